/*
 * Opens the coupon list from the mine tab. It checks that three coupons appear, with the flag
 * shown on the last row but not the first. It checks that picking the first coupon keeps the
 * coupon fragment and leaves no pending coupon on the server. It also checks that the rules page
 * opens, and that the title's back removes it rather than just hiding it.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;
import com.quarotro.customer.activity.MainActivity;

import org.junit.Test;

public class ParkPromotionFragmentTest extends AppTest {

    /**
     * This looks the fragment up by its full class name used as a tag. It throws a
     * NullPointerException when no fragment carries that tag.
     */
    private boolean shown(Class<?> fragment) {
        return ((MainActivity) phone.top()).fragmentManager.findFragmentByTag(fragment.getName()).isVisible();
    }

    @Test
    public void listsValidAndExpiredCouponsApartAndOpensTheRules() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "tap mine_coupon_lyt");
        ListView list = (ListView) phone.top().findViewById(R.id.common_listview);
        assertEquals(3, list.getChildCount());
        // The flag view is gone on row 0 but visible on row 2. That flag is what sets the two
        // kinds of coupon apart on screen.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.park_promotion_flag_txt).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.park_promotion_flag_txt).getVisibility());
        steps("item common_listview 0");
        assertTrue(shown(ParkPromotionFragment.class));
        // Picking a coupon from this entry must not set a pending coupon on the server.
        assertNull(server.customer("13800000000").get("pendingCoupon"));
        steps("tap park_promotion_rule_txt");
        assertTrue(shown(PromotionRuleFragment.class));
        steps("tap title_left");
        assertTrue(shown(ParkPromotionFragment.class));
        // After the title's back, the rules fragment must be gone from the manager entirely, not
        // merely hidden.
        assertNull(((MainActivity) phone.top()).fragmentManager.findFragmentByTag(PromotionRuleFragment.class.getName()));
    }
}
