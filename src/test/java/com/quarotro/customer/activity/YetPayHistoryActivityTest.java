/*
 * Checks the arrears list reached from parking. It shows the rows with their fees and a total that
 * follows the ticked rows and select-all, and a row opens its detail page. Paying the ticked
 * arrears from the balance clears them, while a short balance, the pay app or nothing ticked is
 * refused.
 */
package com.quarotro.customer.activity;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;

import org.junit.Test;

public class YetPayHistoryActivityTest extends AppTest {

    private void openUnpaid() throws Exception {
        loggedIn();
        steps("tap main_parking_button", "tap parking_to_ment_tv");
    }

    @Test
    public void listsTheArrearsSumsTheTickedAndPaysThemFromTheBalance() throws Exception {
        openUnpaid();
        // The two seeded arrears come to 4; the second is 3.0, so the first is 1.0.
        assertEquals("4元", text(R.id.yetpay_total));
        LinearLayout rows = (LinearLayout) phone.top().findViewById(R.id.yetpay_layoutlistview);
        assertEquals(2, rows.getChildCount());
        assertEquals("欠费3.0元", ((TextView) rows.getChildAt(1).findViewById(R.id.yetpay_pricetag_tv)).getText().toString());
        // Ticking only the second row totals 3, and select-all then adds the first for a total of
        // 4.
        rows.getChildAt(1).findViewById(R.id.yetpay_cb).performClick();
        assertEquals("合计：¥3", text(R.id.yetpay_totalfee_tv));
        steps("tap yetpay_checked_cb");
        assertEquals("合计：¥4", text(R.id.yetpay_totalfee_tv));
        // Tapping a park's name opens that order's detail.
        steps("tap \"春熙路停车场\"");
        assertEquals(YetPayDetailActivity.class, phone.top().getClass());
        steps("back", "tap yetpay_button");
        assertEquals(PayNoPayActivity.class, phone.top().getClass());
        assertEquals("4元", text(R.id.paynopay_totalfee));
        steps("tap paynotpay_balance_layout", "tap paynotpay_okpay_button");
        assertEquals(ParkingActivity.class, phone.top().getClass());
        // Paying 4 from the balance takes 400 (5000 − 400 = 4600), and reopening the list then
        // shows no rows.
        assertEquals(4600, server.customer("13800000000").getIntValue("balance"));
        steps("tap parking_to_ment_tv");
        assertEquals(0, ((LinearLayout) phone.top().findViewById(R.id.yetpay_layoutlistview)).getChildCount());
    }

    @Test
    public void aShortBalanceOrAlipayLeavesTheArrears() throws Exception {
        server.customer("13800000000").put("balance", 100);
        openUnpaid();
        // With a balance of 100, the 4 can't be paid and the pay app fails too, so the screen and
        // the balance stay as they were.
        steps("tap yetpay_checked_cb", "tap yetpay_button", "tap paynotpay_balance_layout", "tap paynotpay_okpay_button");
        assertEquals("余额不足,请充值", toast());
        steps("tap paynotpay_alipay_layout", "tap paynotpay_okpay_button");
        assertEquals("支付失败,请检查支付宝APP", toast());
        assertEquals(PayNoPayActivity.class, phone.top().getClass());
        assertEquals(100, server.customer("13800000000").getIntValue("balance"));
    }

    @Test
    public void withNothingLoadedOrLeftTickedThereIsNothingToPay() throws Exception {
        JSONArray orders = server.data.getJSONArray("orders");
        // Changes the amounts of the two arrears orders on the server before login.
        orders.getJSONObject(1).put("payMoney", 590);
        orders.getJSONObject(2).put("payMoney", 230);
        loggedIn();
        steps("tap main_parking_button");
        // The list is opened and left while this thread holds the server object's lock. Select-all
        // and pay then find nothing chosen and show a toast.
        synchronized (server) {
            steps("tap parking_to_ment_tv", "back");
        }
        steps("tap yetpay_checked_cb", "tap yetpay_button");
        assertEquals("请选择欠费订单", toast());
        steps("back", "tap parking_to_ment_tv", "tap yetpay_checked_cb");
        LinearLayout rows = (LinearLayout) phone.top().findViewById(R.id.yetpay_layoutlistview);
        // Select-all ticks both rows, so clicking each row's box unticks it and brings the total
        // to 0; pay then stays on the list.
        rows.getChildAt(0).findViewById(R.id.yetpay_cb).performClick();
        rows.getChildAt(1).findViewById(R.id.yetpay_cb).performClick();
        assertEquals("合计：¥0", text(R.id.yetpay_totalfee_tv));
        steps("tap yetpay_button");
        assertEquals(YetPayHistoryActivity.class, phone.top().getClass());
    }
}
