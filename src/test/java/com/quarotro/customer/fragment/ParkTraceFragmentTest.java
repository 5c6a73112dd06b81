/*
 * Exercises the parking history reached from the mine tab. Pull-to-refresh reloads the list. Each
 * row's appeal form files an appeal for that row's own order. A comment marks its order and enters
 * the park's score. An unpaid row's pay button opens payment for that order. Server data is
 * changed between steps through server.data, which shows that a reload picks up the change.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;
import com.quarotro.customer.activity.MainActivity;
import com.quarotro.customer.activity.PayNoPayActivity;

import org.junit.Test;

public class ParkTraceFragmentTest extends AppTest {

    private void openHistory() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "tap mine_park_lyt");
    }

    /**
     * Counts the rows of the adapter wrapped inside the header adapter, so the pull-to-refresh
     * list's header views are left out.
     */
    private int rows() {
        ListView list = (ListView) shown().getView().findViewById(R.id.common_pullToRefreshListView).findViewById(android.R.id.list);
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void pullingDownReloadsAndEachRowOpensTheAppealForItsOwnOrder() throws Exception {
        openHistory();
        assertEquals(1, rows());
        // Only one row is listed at first. After arrearsPaid is set on the second stored order,
        // the pull-down must show two rows.
        server.data.getJSONArray("orders").getJSONObject(1).put("arrearsPaid", 300);
        steps("swipe common_pullToRefreshListView down");
        assertEquals(2, rows());
        // Row 1 files the first appeal and row 0 the second. The checks expect orders 1 and 2 in
        // that sequence, so order 2 is listed above order 1.
        steps("item common_pullToRefreshListView 1", "type feedback_edt 离场时间不对");
        // The counter shows the characters left. Six typed characters leave 194, so the limit is
        // 200.
        assertEquals("194", text(R.id.feedback_count_txt));
        steps("tap feedback_btn");
        // Submitting text with no type chosen brings the prompt and files nothing. Only the two
        // later submissions reach the server's appeals.
        assertEquals("请选择问题类型和输入您要反馈的内容", toast());
        steps("tap \"车位号填错\"", "tap feedback_btn", "item common_pullToRefreshListView 0",
                "tap \"计费有误\"", "type feedback_edt 收费太高", "tap feedback_btn");
        JSONArray appeals = server.data.getJSONArray("appeals");
        assertEquals(2, appeals.size());
        assertEquals(1, appeals.getJSONObject(0).getLongValue("order"));
        // The type option tapped for the first appeal is stored as type 2.
        assertEquals(2, appeals.getJSONObject(0).getLongValue("type"));
        assertEquals("离场时间不对", appeals.getJSONObject(0).getString("content"));
        assertEquals(2, appeals.getJSONObject(1).getLongValue("order"));
        // Filing appeals must not change the list, which still shows two rows.
        assertEquals(2, rows());
    }

    @Test
    public void aCommentMarksTheOrderAndCountsInItsParksRating() throws Exception {
        openHistory();
        steps("tap history_to_comment", "swipe comment_star_button left", "type comment_edittext_et 车位太窄", "tap comment_ok_button");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.history_commented).getVisibility());
        // The new comment is expected at index 3 of the stored comments. Its id must be written
        // back as the first order's commentId.
        assertEquals(server.data.getJSONArray("comments").getJSONObject(3).getLongValue("id"),
                server.data.getJSONArray("orders").getJSONObject(0).getLongValue("commentId"));
        steps("back", "tap main_parkmap_layout", "item common_pullToRefreshListView 0");
        // The score is shown unrounded. Three comments whose points add up to 10 give 3.3333333.
        assertEquals("3.3333333分", text(R.id.p_detail_score));
        assertEquals("3", text(R.id.park_detail_comments));
        View comment = ((ListView) phone.top().findViewById(R.id.textlistview)).getChildAt(2);
        assertEquals("老王", ((TextView) comment.findViewById(R.id.evaluate_user_name)).getText().toString());
        assertEquals("2分", ((TextView) comment.findViewById(R.id.evaluate_list_score)).getText().toString());
    }

    @Test
    public void anUnpaidRowsPayOpensPayingThatOrder() throws Exception {
        openHistory();
        steps("tap park_trace_not_pay_layout", "tap history_to_pay_else");
        assertEquals(PayNoPayActivity.class, phone.top().getClass());
        // The order id arrives as a string extra. The unpaid row belongs to order 2, which has 3
        // yuan due.
        assertEquals("2", phone.top().getIntent().getStringExtra("orderId"));
        assertEquals("3元", text(R.id.paynopay_totalfee));
        // Back closes the pay activity, and the main activity must be on top again.
        steps("back");
        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
