/*
 * Checks the help page in the mine tab. It shows the latest order, first a seeded arrears order
 * and then a new one bought and left, with its fee and refund. It also links to an appeal for that
 * order, the parking history and a guide of five topics.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;

import org.junit.Test;

public class HelpFragmentTest extends AppTest {

    /**
     * Reads a text view inside the fragment shown now, not inside the activity.
     */
    private String shownText(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLatestOrderAndLinksToItsAppealTheHistoryAndTheGuide() throws Exception {
        server.setTime("2026-12-12 10:00:00");
        loggedIn();
        steps("tap main_mine_layout", "tap mine_about_help");
        // Before anything is bought, the latest order is the seeded one on bay 3000104 with 1.0 in
        // arrears.
        assertEquals("3000104 欠费1.0元", shownText(R.id.help_park_num_value_tv) + " " + shownText(R.id.help_park_value_fee));
        // Buying an hour and then leaving the bay right away creates a new latest order.
        steps("back", "tap main_parkmap_layout", "tap main_parking_button", "type grid_password_view 1000105",
                "tap parking_okpay_button", "tap pay_ment_ok", "leave 1000105", "tap main_mine_layout", "tap mine_about_help");
        assertEquals("川A12345", shownText(R.id.help_car_id_value_tv));
        assertEquals("人民南路停车场 1000105", shownText(R.id.help_park_value_tv) + " " + shownText(R.id.help_park_num_value_tv));
        assertEquals("2026-12-12 10:00", shownText(R.id.help_enter_time_value_tv).substring(0, 16));
        // The 2.0 paid from the balance is refunded in full, which leaves a fee of 0.0.
        assertEquals("0.0元(账户余额支付2.0元)退费2.0元", shownText(R.id.help_park_value_fee) + shownText(R.id.help_park_value_fee_detail));
        steps("tap help_send_issue");
        // The appeal page receives the new order's id, which sits at index 3 after the three
        // seeded orders.
        assertEquals(server.data.getJSONArray("orders").getJSONObject(3).getLongValue("id"), shown().getArguments().getLong("orderID"));
        steps("back", "tap help_order_issue");
        assertEquals(ParkTraceFragment.class, shown().getClass());
        steps("back", "tap employ_help_to_btn");
        // Each guide row opens a page with the matching title and an image, and back returns to
        // the guide.
        String[] rows = {"how_park", "how_check_history", "how_check_user_profile", "how_change_car_no", "how_send_suggest"};
        String[] titles = {"如何缴费", "如何查看停车记录", "如何查看个人资料", "如何修改车牌", "如何申诉"};
        for (int i = 0; i < rows.length; i++) {
            steps("tap " + rows[i]);
            assertEquals(titles[i], shownText(R.id.title_center));
            assertNotNull(((ImageView) shown().getView().findViewById(R.id.help_imageview_2)).getDrawable());
            steps("back");
        }
        assertEquals(EmployHelpFragment.class, shown().getClass());
    }
}
