/*
 * Checks buying parking time for a bay. The quote follows the hours, minutes, car type and time of
 * day, and can be lowered by a coupon. Payment goes from the balance or to the pay app, and wrong
 * input is refused. Balances are in hundredths of a yuan, so the seeded 5000 shows as 50.0.
 */
package com.quarotro.customer.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ParkingActivityTest extends AppTest {

    /**
     * Reads the quoted fee shown on the parking screen.
     */
    private String fee() {
        return text(R.id.parking_should_pay_tv);
    }

    /**
     * Sets the server clock before login so that quotes are made for that time, then opens parking
     * and types the seven-digit bay.
     */
    private void openParkingAt(String time) throws Exception {
        server.setTime(time);
        loggedIn();
        steps("tap main_parking_button", "type grid_password_view 1000105");
    }

    @Test
    public void buysAnHourForTheBayFromTheBalance() throws Exception {
        openParkingAt("2026-12-12 10:00:00");
        assertEquals("账户余额 ¥ 50.0元", text(R.id.parking_balance_tv));
        assertEquals("2.0元", fee());
        steps("tap parking_okpay_button", "tap pay_ment_ok");
        assertEquals(MainActivity.class, phone.top().getClass());
        JSONObject customer = server.customer("13800000000");
        // Paying 2.0 from the balance takes 200 hundredths: 5000 − 200 = 4800.
        assertEquals(4800, customer.getIntValue("balance"));
        // Three orders are seeded, so the new order sits at index 3.
        JSONObject order = server.data.getJSONArray("orders").getJSONObject(3);
        assertEquals("1000105", order.getString("berth"));
        assertEquals("川A12345", order.getString("plate"));
        assertEquals(60, order.getIntValue("minutes"));
    }

    @Test
    public void theQuoteFollowsTheHoursAndTheCarTypeAcrossDayAndNight() throws Exception {
        // In the evening, one hour quotes 2.0, two hours quote 3.5, and ticking the big car raises
        // it to 6.0.
        openParkingAt("2026-12-12 19:00:00");
        assertEquals("2.0元", fee());
        steps("swipe parking_select_hours up");
        assertEquals("3.5元", fee());
        steps("tap big_car_cb");
        assertEquals("6.0元", fee());
    }

    @Test
    public void aHalfHourIsQuotedAsChargedAndOnlyTheSmallCarBuysIt() throws Exception {
        openParkingAt("2026-12-12 10:00:00");
        // One more half hour raises the quote from 2.0 to 3.0.
        steps("swipe parking_select_minute up");
        assertEquals("3.0元", fee());
        // After ticking the big car and then the low car, the minute picker stays shown and the
        // quote falls to 2.0.
        steps("tap big_car_cb", "tap low_car_cb");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.parking_select_minute).getVisibility());
        assertEquals("2.0元", fee());
        steps("tap big_car_cb", "tap parking_okpay_button", "tap pay_ment_ok");
        // After one more tap on the big-car box, paying takes 300 (5000 − 300 = 4700), while the
        // stored order holds 60 minutes.
        assertEquals(4700, server.customer("13800000000").getIntValue("balance"));
        assertEquals(60, server.data.getJSONArray("orders").getJSONObject(3).getIntValue("minutes"));
    }

    @Test
    public void unknownBaysMissingNumbersAndShortBalancesAreRefused() throws Exception {
        server.customer("13800000000").put("balance", 100);
        server.setTime("2026-12-12 10:00:00");
        loggedIn();
        // A five-digit number is not taken as a bay, so paying is refused with a toast.
        steps("tap main_parking_button", "type grid_password_view 10001", "tap parking_okpay_button");
        assertEquals("请确认地磁号和停放时间！", toast());
        // Typing a full bay number looks it up at once, so an unknown bay gets its toast without
        // pay being tapped.
        steps("type grid_password_view 9999999");
        assertEquals("该泊位不存在,请核对地磁号", toast());
        // A balance of 100 can't cover the 2.0 quote (200), so payment is refused. The pay app
        // then fails as well, which leaves three orders and the balance unchanged.
        steps("type grid_password_view 1000105", "tap parking_okpay_button", "tap pay_ment_ok");
        assertEquals("余额不足,请充值", toast());
        steps("tap parking_okpay_button", "tap pay_ment_alipay", "tap pay_ment_ok");
        assertEquals("支付失败,请检查支付宝APP", toast());
        assertEquals(ParkingActivity.class, phone.top().getClass());
        assertEquals(3, server.data.getJSONArray("orders").size());
        assertEquals(100, server.customer("13800000000").getIntValue("balance"));
    }

    @Test
    public void aValidCouponLowersThePriceAndAnExpiredOneIsRefused() throws Exception {
        openParkingAt("2026-12-12 10:00:00");
        // The third coupon in the list has expired and is refused as soon as it is chosen.
        steps("swipe parking_select_hours up", "tap parking_goto_vertical", "item common_listview 2");
        assertEquals("已过期!", toast());
        steps("item common_listview 0");
        assertEquals("2元", text(R.id.parking_cheap_tv));
        // The first coupon takes 2 off, and the pay dialog shows the same 3.0 as the screen.
        assertEquals("3.0元", fee());
        steps("tap parking_okpay_button");
        assertEquals("3.0元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pay_ment_total_fee)).getText().toString());
        steps("tap pay_ment_ok");
        assertEquals(4700, server.customer("13800000000").getIntValue("balance"));
        // Paying marks the coupon as used and takes 300 from the balance.
        assertEquals(true, server.customer("13800000000").getJSONArray("coupons").getJSONObject(0).getBooleanValue("used"));
    }
}
