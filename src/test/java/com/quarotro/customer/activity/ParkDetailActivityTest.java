/*
 * Checks a park's page opened from the first home row: its fee table per car type, the rating, the
 * comment count and the comments. It also checks that, when no map app is found, the navigation
 * button offers to install one.
 */
package com.quarotro.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ParkDetailActivityTest extends AppTest {

    @Test
    public void showsTheFeesPerCarTypeTheRatingAndTheComments() throws Exception {
        loggedIn();
        steps("item common_pullToRefreshListView 0");
        // There is one fee row per car type, two here, each holding its day and night fees.
        LinearLayout fees = (LinearLayout) phone.top().findViewById(R.id.fee_type_linearlayout);
        assertEquals(2, fees.getChildCount());
        assertEquals("小汽车", ((TextView) fees.getChildAt(0).findViewById(R.id.fee_type_car_type)).getText());
        assertEquals("2.0元", ((TextView) fees.getChildAt(0).findViewById(R.id.fee_type_daytime_first_fee)).getText());
        assertEquals("0.5元/小时", ((TextView) fees.getChildAt(0).findViewById(R.id.fee_type_nighttime_after_fee)).getText());
        assertEquals("大汽车", ((TextView) fees.getChildAt(1).findViewById(R.id.fee_type_car_type)).getText());
        assertEquals("4.0分", text(R.id.p_detail_score));
        assertEquals("2", text(R.id.park_detail_comments));
        // The total is shown after a slash and matches the twelve empty bays listed on home.
        assertEquals("/12", text(R.id.p_detail_total));
        assertEquals(2, ((android.widget.ListView) phone.top().findViewById(R.id.textlistview)).getAdapter().getCount());
    }

    @Test
    public void withoutBaiduMapsNavigationOffersToInstallIt() throws Exception {
        loggedIn();
        // Without the map app installed, tapping navigation shows a dialog instead of navigating.
        steps("item common_pullToRefreshListView 0", "tap parkdetail_navigation_button_layout");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        steps("tap \"取消\"");
        assertFalse(dialog.isShowing());
        // Confirming hands out a market intent, which the phone records in handedOut instead of
        // opening it.
        steps("tap parkdetail_navigation_button_layout", "tap \"确认\"");
        assertEquals("market://details?id=com.baidu.BaiduMap", phone.handedOut.get(0).getDataString());
    }
}
