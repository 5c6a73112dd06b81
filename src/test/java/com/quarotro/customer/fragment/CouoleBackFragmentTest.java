/*
 * Checks feedback reached through the about page: an empty message is refused, and a typed one is
 * stored on the server under the customer before the about page returns.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;

import org.junit.Test;

public class CouoleBackFragmentTest extends AppTest {

    @Test
    public void theAboutPagesFeedbackRefusesEmptyTextAndStoresTheRest() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "tap mine_about_lyt", "tap about_feedback_lyt", "tap couple_back_btn");
        assertEquals("请输入您要反馈的内容!", toast());
        steps("type couple_back_edt 希望增加更多停车场");
        // The counter shows 191 after the nine typed characters, so it counts down from 200.
        assertEquals("191", ((TextView) shown().getView().findViewById(R.id.couple_back_count_txt)).getText().toString());
        steps("tap couple_back_btn");
        JSONObject feedback = server.data.getJSONArray("feedbacks").getJSONObject(0);
        assertEquals("希望增加更多停车场", feedback.getString("content"));
        // The feedback is stored under the logged-in customer, whose id is 1.
        assertEquals(1, feedback.getLongValue("customer"));
        assertEquals(AboutFragment.class, shown().getClass());
    }
}
