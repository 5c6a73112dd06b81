/*
 * Checks the home screen after login: the car-park list sorted by distance, pull-to-refresh, and
 * the links to park pages, parking and search. It also checks the bottom tabs, the double back
 * needed to leave, and the message badge fed by a broadcast.
 */
package com.quarotro.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;
import com.quarotro.customer.fragment.MainFragment;
import com.quarotro.customer.utils.FileUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTest {

    /**
     * Reads a text view of a list row. getChildAt counts only laid-out children, so the index adds
     * the list's header views and subtracts the first visible position; with one header and the
     * top row showing, position 1 is child 2.
     */
    private String row(int position, int id) {
        ListView list = ((PullToRefreshListView) phone.top().findViewById(R.id.common_pullToRefreshListView)).getRefreshableView();
        View row = list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsTheParksNearTheNearestFirstAndOpensTheirPages() throws Exception {
        loggedIn();
        // Row 0 is the nearest park, 0.1km away, ahead of the next one at 1.3km.
        assertEquals("人民南路停车场", row(0, R.id.parklist_parkname));
        assertEquals("0.1km", row(0, R.id.parklist_milk));
        assertEquals("12", row(0, R.id.parklist_emptypark_value));
        assertEquals("2.0", row(0, R.id.parklist_price));
        assertEquals("春熙路停车场", row(1, R.id.parklist_parkname));
        assertEquals("1.3km", row(1, R.id.parklist_milk));
        ListView list = ((PullToRefreshListView) phone.top().findViewById(R.id.common_pullToRefreshListView)).getRefreshableView();
        // The adapter count includes header and footer views, so both are taken off to count the
        // three parks.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // Renaming park 2 on the server shows up in row 1 only after the pull-down refresh reloads
        // the list.
        server.park(2).put("park_name", "春熙路南停车场");
        steps("swipe common_pullToRefreshListView down");
        assertEquals("春熙路南停车场", row(1, R.id.parklist_parkname));

        steps("item common_pullToRefreshListView 1");
        assertEquals(ParkDetailActivity.class, phone.top().getClass());
        // The second row opens park 2's page and passes its id as a string extra.
        assertEquals("2", phone.top().getIntent().getStringExtra("parkId"));
        steps("back", "tap main_parking_button");
        assertEquals(ParkingActivity.class, phone.top().getClass());
        steps("back", "tap main_map_search_edit");
        assertEquals(SearchActivity.class, phone.top().getClass());
    }

    @Test
    public void theTabsSwitchAndBackTwiceLeaves() throws Exception {
        loggedIn();
        MainFragment main = (MainFragment) ((MainActivity) phone.top()).fragmentManager.findFragmentById(R.id.main_content);
        steps("tap main_billing_layout");
        // The child fragments are looked up with their class name used as the tag.
        assertTrue(main.getChildFragmentManager().findFragmentByTag("com.quarotro.customer.fragment.BillingFragment").isVisible());
        steps("tap main_mine_layout");
        assertTrue(main.getChildFragmentManager().findFragmentByTag("com.quarotro.customer.fragment.MineFragment").isVisible());
        assertTrue(phone.top().findViewById(R.id.main_mine_button).isSelected());
        // The first back only warns with a toast and keeps the activity; the second back closes
        // it, leaving no top activity.
        steps("tap main_parkmap_layout", "back");
        assertEquals("再按一次退出程序", toast());
        assertEquals(false, phone.top().isFinishing());
        steps("back");
        assertNull(phone.topOrNull());
    }

    @Test
    public void theBadgeShowsTheStoredCountOnlyWhenThereIsOne() throws Exception {
        loggedIn();
        View badge = phone.top().findViewById(R.id.main_msg_mark_icon);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // The badge count is read from stored data when the broadcast arrives; before any count is
        // stored, the badge stays hidden.
        new FileUtils().saveData("messageMark", "3");
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(MainFragment.MESSAGE_RECEIVED_ACTION));
        phone.settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", ((TextView) badge).getText().toString());
    }
}
