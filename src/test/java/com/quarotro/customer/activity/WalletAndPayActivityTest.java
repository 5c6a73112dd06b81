/*
 * Checks the wallet opened from the mine tab. Recharges go to the pay apps without being paid, so
 * the balance stays at 5000, and a non-whole amount is refused. The details page lists the
 * recharges, or shows its empty panel when there are none.
 */
package com.quarotro.customer.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;

import org.junit.Test;

public class WalletAndPayActivityTest extends AppTest {

    private void openWallet() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "tap mine_purse_lyt");
    }

    @Test
    public void rechargesReachThePayAppsUnpaidAndTheDetailsListTheRecharges() throws Exception {
        openWallet();
        assertEquals("50.0", text(R.id.wallet_balance_value_tv));
        // The preset 50 goes to the pay app, which fails and changes nothing.
        steps("tap wallet_check_50yuan", "tap wallet_alipay_layout", "tap wallet_okpay_button");
        assertEquals("支付失败,请检查支付宝APP", toast());
        steps("type wallet_edittext 35", "tap wallet_wachat_layout", "tap wallet_okpay_button");
        // A typed 35 sent with the other pay app also leaves the seeded 5000 unchanged.
        assertEquals(5000, server.customer("13800000000").getIntValue("balance"));
        // An amount of 1.5 is refused before any payment starts.
        steps("type wallet_edittext 1.5", "tap wallet_okpay_button");
        assertEquals("请输入正确的金额", toast());
        steps("tap wallet_pay_detail_tv");
        View row = ((ListView) phone.top().findViewById(R.id.pay_detail_listview)).getChildAt(0);
        assertEquals("充值时间2026-11-02 09:12:30", ((TextView) row.findViewById(R.id.pay_detail_time_tv)).getText().toString());
        assertEquals("50元", ((TextView) row.findViewById(R.id.pay_detail_value_tv)).getText().toString());
    }

    @Test
    public void withoutRechargesTheDetailsShowTheNoPaymentsPanel() throws Exception {
        server.customer("13800000000").getJSONArray("recharges").clear();
        openWallet();
        steps("tap wallet_pay_detail_tv");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.pay_history_no_pay).getVisibility());
        // With no recharges, the empty panel replaces the list.
        assertEquals(View.GONE, phone.top().findViewById(R.id.pay_detail_listview).getVisibility());
    }
}
