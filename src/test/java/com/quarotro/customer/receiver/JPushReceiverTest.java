/*
 * Buys parking for a bay sensor, then has the server report the car leaving ninety minutes later.
 * Each push must raise the main badge, and the billing page must switch to its unpaid view. The
 * notices list must show the newest notice first, with the arrears line. Opening the list must
 * hide the badge.
 */
package com.quarotro.customer.receiver;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;

import org.junit.Test;

public class JPushReceiverTest extends AppTest {

    @Test
    public void noticesRaiseTheBadgeListNewestFirstAndAnExitEndsTheBilling() throws Exception {
        // Fixing the server clock first means the later advance lands at a known time.
        server.setTime("2026-12-12 10:00:00");
        loggedIn();
        steps("tap main_parking_button", "type grid_password_view 1000105", "tap parking_okpay_button",
                "tap pay_ment_ok", "tap main_billing_layout");
        // The purchase notice alone brings the badge to 1.
        assertEquals("1", text(R.id.main_msg_mark_icon));
        // 90 * 60 * 1000 is 5,400,000 ms, which is ninety minutes on the server's clock before the
        // sensor reports the car leaving.
        server.advance(90 * 60 * 1000);
        server.leave("1000105");
        phone.settle();
        assertEquals("2", text(R.id.main_msg_mark_icon));
        // After the exit notice, the unpaid page is shown and the paid page is gone.
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.billing_no_pay_page).getVisibility());
        assertEquals(View.GONE, phone.top().findViewById(R.id.billing_pay_page).getVisibility());

        steps("tap main_mine_layout", "tap mine_notify_lyt");
        LinearLayout list = (LinearLayout) phone.top().findViewById(R.id.news_linearlayout);
        assertEquals(2, list.getChildCount());
        // The exit notice is newest, so it comes first, and the purchase notice comes second.
        assertEquals("车辆出场提醒", ((TextView) list.getChildAt(0).findViewById(R.id.message_title_tv)).getText());
        assertEquals("差额退补:欠费1.0元", ((TextView) list.getChildAt(0).findViewById(R.id.message_valie_6)).getText());
        assertEquals("购买成功提醒", ((TextView) list.getChildAt(1).findViewById(R.id.message_title_tv)).getText());
        // Once the notices are opened, the badge is made invisible, not gone.
        assertEquals(View.INVISIBLE, phone.top().findViewById(R.id.main_msg_mark_icon).getVisibility());
    }
}
