/*
 * Checks password recovery from the login screen. The server sends a code to the phone, and the
 * code plus a new password typed twice replace the stored password. After that, only the new
 * password logs in.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.activity.LoginActivity;
import com.quarotro.customer.activity.MainActivity;

import org.junit.Test;

public class BackPasswordFragmentTest extends AppTest {

    @Test
    public void aNewPasswordReplacesTheOld() throws Exception {
        storeUser("");
        phone.launch();
        steps("tap login_forget_txt", "type backpsd_phone_txt 13800000000", "tap backpsd_code_btn");
        // The code is read from the server for the phone number the code button just sent it to.
        steps("type backpsd_code_txt " + server.smsCode("13800000000"), "type new_psd_1 654321",
                "type new_psd_2 654321", "tap backpsd_btn");
        assertEquals("密码修改成功,请登录!", toast());
        steps("type login_phone_edt 13800000000", "type login_psd_edt 123456", "tap login_btn");
        assertEquals("手机号或密码错误", toast());
        assertEquals(LoginActivity.class, phone.top().getClass());
        steps("type login_psd_edt 654321", "tap login_btn");
        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
