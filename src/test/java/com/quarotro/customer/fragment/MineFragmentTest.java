/*
 * Checks the mine tab. The seeded balance and a stored message count appear on it. Each row opens
 * its fragment, and Back returns to the tab. The purse row opens the wallet activity. After a
 * restart, the application must hold exactly two receivers for the badge's message action.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;
import com.quarotro.customer.activity.MainActivity;
import com.quarotro.customer.activity.WalletAndPayActivity;
import com.quarotro.customer.utils.FileUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineFragmentTest extends AppTest {

    @Test
    public void showsPhoneBalanceAndBadgeAndOpensItsScreens() throws Exception {
        // The balance is seeded as 2050 and expected on screen as 20.5, so the tab divides it by
        // 100.
        server.customer("13800000000").put("balance", 2050);
        // The badge count is written to storage before login, so the tab has to read it from
        // there.
        new FileUtils().saveData("messageMark", "3");
        loggedIn();
        steps("tap main_mine_layout");
        assertEquals("13800000000", text(R.id.mine_phone));
        assertEquals("20.5元", text(R.id.mine_purse_txt));
        assertEquals("3", text(R.id.mine_msg_mark_icon));
        // Each pair is a row's id name and the simple name of the fragment it should show. The
        // lookup prefixes the package, so the check depends on each fragment being added with its
        // full class name as its tag.
        String[][] rows = {{"mine_to_userset", "UserProfileFragment"}, {"mine_coupon_lyt", "ParkPromotionFragment"},
                {"mine_park_lyt", "ParkTraceFragment"}, {"mine_notify_lyt", "NewsNotifyFragment"},
                {"mine_apply_for_invoice", "InvoiceApplyFragment"}, {"mine_about_lyt", "AboutFragment"},
                {"mine_about_help", "HelpFragment"}};
        for (String[] row : rows) {
            steps("tap " + row[0]);
            assertTrue(row[1], ((MainActivity) phone.top()).fragmentManager
                    .findFragmentByTag("com.quarotro.customer.fragment." + row[1]).isVisible());
            // Back after each row returns to the mine tab, so the next row can be found on screen.
            steps("back");
        }
        steps("tap mine_purse_lyt");
        assertEquals(WalletAndPayActivity.class, phone.top().getClass());
    }

    @Test
    public void closingTheAppReleasesTheBadgeReceivers() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "restart", "tap main_mine_layout");
        // The restart step destroys every activity and launches again. Receivers that the first
        // run left registered would push this count past two.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(MineFragment.MESSAGE_RECEIVED_ACTION)).size());
    }
}
