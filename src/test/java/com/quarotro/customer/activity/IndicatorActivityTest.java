/*
 * Checks the guide shown when nothing is stored: its pager has four pages, the dots follow the
 * page, and the last page's button opens login.
 */
package com.quarotro.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;

import org.junit.Test;

public class IndicatorActivityTest extends AppTest {

    @Test
    public void theGuideShowsFourPagesAndItsLastOpensLogin() throws Exception {
        phone.launch();
        ViewPager pager = (ViewPager) phone.top().findViewById(R.id.indicator_viewpage);
        assertEquals(4, pager.getAdapter().getCount());
        // Three left swipes move from page 0 to the last page, index 3, so dot 3 must be selected
        // and dot 0 cleared.
        steps("swipe indicator_viewpage left", "swipe indicator_viewpage left", "swipe indicator_viewpage left");
        assertEquals(3, pager.getCurrentItem());
        assertTrue(phone.top().findViewById(R.id.indicator_img3).isSelected());
        assertFalse(phone.top().findViewById(R.id.indicator_img0).isSelected());
        steps("tap \"立即体验\"");
        assertEquals(LoginActivity.class, phone.top().getClass());
    }
}
