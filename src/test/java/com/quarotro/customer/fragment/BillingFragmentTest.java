/*
 * Checks the billing tab. After an hour is bought, it shows the order, counts down the bought time
 * and then counts up overtime with its price. Renewing adds time and takes its fee from the
 * balance, and without an order the tab shows its empty page.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;
import com.quarotro.customer.activity.MainActivity;

import org.junit.Test;

public class BillingFragmentTest extends AppTest {

    /** Logged in at 10:00, an hour bought on bay 1000105 from the balance, the billing tab open. */
    private void billingAfterBuying() throws Exception {
        server.setTime("2026-12-12 10:00:00");
        loggedIn();
        steps("tap main_parking_button", "type grid_password_view 1000105", "tap parking_okpay_button",
                "tap pay_ment_ok", "tap main_billing_layout");
    }

    @Test
    public void theTabShowsTheOrderAndItsClockRunsIntoOvertime() throws Exception {
        billingAfterBuying();
        assertEquals("车牌号:川A12345", text(R.id.billing_carnum_tv));
        assertEquals("泊位编号:1000105", text(R.id.billing_parknum_tv));
        assertEquals("购买时长1小时0分钟", text(R.id.billing_have_time_tv));
        assertEquals("¥2.0", text(R.id.billing_sport_price_tv));
        // Ten waited seconds take the one-hour countdown to 0:59:50.
        steps("wait 10");
        assertEquals("0:59:50", text(R.id.billing_time_tv));
        // 3600 more seconds make 3610 in all, 10 past the hour, so the overtime panel shows
        // 0:00:10.
        steps("wait 3600");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.billing_time_just_framelayout).getVisibility());
        assertEquals("0:00:10", text(R.id.billing_time_just_tv));
        // Leaving and reopening the tab reloads the order, which brings up the overtime price of
        // 1.0.
        steps("tap main_parkmap_layout", "tap main_billing_layout");
        assertEquals("¥1.0", text(R.id.billing_sport_overtime_price_tv));
    }

    @Test
    public void withNoOrderTheTabStaysOnItsEmptyPage() throws Exception {
        loggedIn();
        steps("tap main_billing_layout");
        assertEquals("暂无停车订单", toast());
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.billing_no_pay_page).getVisibility());
    }

    @Test
    public void renewingAddsTheHoursAndTakesTheirFee() throws Exception {
        billingAfterBuying();
        // Moving the renewal picker up by one hour and one half hour quotes 5.0.
        steps("tap billing_renew_button", "swipe buytime_select_hours up", "swipe buytime_select_minute up");
        assertEquals("5.0元", text(R.id.buytime_should_pay_tv));
        steps("tap buytime_alipay_layout", "tap buytime_okpay_button");
        assertEquals("支付失败,请检查支付宝APP", toast());
        // The failed pay-app attempt leaves the balance at the 4800 left after the first purchase.
        assertEquals(4800, server.customer("13800000000").getIntValue("balance"));
        steps("tap buytime_balance_layout", "tap buytime_okpay_button");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("购买时长4小时30分钟", text(R.id.billing_have_time_tv));
        // Paying 5.0 from the balance takes 500 (4800 − 500 = 4300), and the bought time grows
        // from 1 hour to 4 hours 30 minutes.
        assertEquals(4300, server.customer("13800000000").getIntValue("balance"));
    }

    @Test
    public void renewingWithTooLittleBalanceIsRefused() throws Exception {
        billingAfterBuying();
        // Dropping the balance to 100 after the purchase makes the renewal fail, so the order
        // keeps its 60 minutes.
        server.customer("13800000000").put("balance", 100);
        steps("tap billing_renew_button", "swipe buytime_select_hours up", "tap buytime_balance_layout", "tap buytime_okpay_button");
        assertEquals("余额不足,请充值", toast());
        assertEquals(60, server.data.getJSONArray("orders").getJSONObject(3).getIntValue("minutes"));
    }
}
