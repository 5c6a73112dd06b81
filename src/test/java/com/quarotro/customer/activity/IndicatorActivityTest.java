package com.quarotro.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.quarotro.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class IndicatorActivityTest {

    @Test
    public void theGuideShowsFourPagesAndItsLastOpensLogin() throws Exception {
        Phone phone = new Phone();
        phone.launch();
        ViewPager pager = (ViewPager) phone.top().findViewById(R.id.indicator_viewpage);
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            phone.step("swipe indicator_viewpage left");
        }
        assertEquals(3, pager.getCurrentItem());
        assertTrue(phone.top().findViewById(R.id.indicator_img3).isSelected());
        assertFalse(phone.top().findViewById(R.id.indicator_img0).isSelected());
        phone.step("tap \"立即体验\"");
        phone.settle();
        assertEquals(LoginActivity.class, phone.top().getClass());
    }
}
