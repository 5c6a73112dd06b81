/*
 * Checks changing the password from the user settings. A wrong old password is refused and the
 * server keeps the old one. The right one changes it, clears the stored password and returns to
 * login, where only the new password works.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;

import com.quarotro.customer.App;
import com.quarotro.customer.AppTest;
import com.quarotro.customer.activity.LoginActivity;
import com.quarotro.customer.activity.MainActivity;

import org.junit.Test;

public class ChangePasswordFragmentTest extends AppTest {

    /**
     * Fills the three password fields with the given old password and 654321 twice, then confirms.
     */
    private void changeFrom(String oldPassword) throws Exception {
        steps("type change_password_origin_txt " + oldPassword, "type change_password_new_txt 654321",
                "type change_password_confirm_txt 654321", "tap change_password_confirm_btn");
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "tap mine_to_userset", "tap user_profile_password_lyt");
        changeFrom("111111");
        assertEquals("原密码错误", toast());
        assertEquals("123456", server.customer("13800000000").getString("password"));
        changeFrom("123456");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertEquals("", App.getInstance().getUserJson().getString("password"));
        // The login form comes back with the phone number still stored, so only the password is
        // typed.
        steps("type login_psd_edt 123456", "tap login_btn");
        assertEquals("手机号或密码错误", toast());
        steps("type login_psd_edt 654321", "tap login_btn");
        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
