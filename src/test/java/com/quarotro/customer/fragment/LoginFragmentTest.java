/*
 * Drives the login screen step by step and checks both what it shows and what reaches the server.
 * One test tries an empty password, then a wrong one, then the right one for the seeded customer.
 * The other starts with no stored user and follows the guide pages through to the register form.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.activity.LoginActivity;
import com.quarotro.customer.activity.MainActivity;
import com.quarotro.customer.common.ConstantValue;

import org.junit.Test;

public class LoginFragmentTest extends AppTest {

    @Test
    public void logsInWithTheRightPasswordOnly() throws Exception {
        // The user is stored before launch so that it is in place when the launcher activity
        // starts.
        storeUser("");
        phone.launch();
        steps("type login_phone_edt 13800000000", "tap login_btn");
        assertEquals("请输入密码", toast());
        steps("type login_psd_edt 111111", "tap login_btn");
        assertEquals("手机号或密码错误", toast());
        // A failed login must leave the login activity on top. Only the attempt with the right
        // password is expected to reach the main activity.
        assertEquals(LoginActivity.class, phone.top().getClass());
        steps("type login_psd_edt 123456", "tap login_btn");
        assertEquals(MainActivity.class, phone.top().getClass());
        // After a successful login, the customer's server record must hold the push registration
        // id that the app keeps as a constant.
        assertEquals(ConstantValue.JPUSH_REGISTER_ID, server.customer("13800000000").getString("registrationId"));
    }

    @Test
    public void withNoStoredUserThePromptOffersRegistering() throws Exception {
        phone.launch();
        // Three left swipes page past the guide pages. The next target is in quotes, so it is
        // matched by its text rather than by an id.
        steps("swipe indicator_viewpage left", "swipe indicator_viewpage left", "swipe indicator_viewpage left",
                "tap \"立即体验\"", "tap login_promotion_register_btn");
        LoginActivity login = (LoginActivity) phone.top();
        // The register form is looked up as the fragment in the activity's container. The check
        // passes only if that form took the login form's place there.
        assertEquals(RegisterFragment.class, login.fragmentManager.findFragmentById(login.getResourceId()).getClass());
    }
}
