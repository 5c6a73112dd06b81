/*
 * Fills the register form reached from the login screen. One test registers with a referrer and
 * the SMS code the server issued. It then logs in and expects plate binding. The other test
 * checks, in order, the password mismatch, the unticked agreement, a wrong code and a phone number
 * that is already registered.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.activity.BindCarNumActivity;

import org.junit.Test;

public class RegisterFragmentTest extends AppTest {

    /**
     * Requests a code for the new number and fills both passwords. Each test then fills or spoils
     * the code field itself.
     */
    private void openRegistering() throws Exception {
        storeUser("");
        phone.launch();
        steps("tap login_register_txt", "type register_phone_txt 13900001111", "tap register_code_btn",
                "type register_psd_txt abc123", "type register_psd_txt_re abc123");
    }

    @Test
    public void aNewCustomerRegistersAndLogsIn() throws Exception {
        openRegistering();
        // The code is read from the server for this number instead of being typed as a fixed
        // value.
        steps("type register_recommend_txt 13800000000", "type register_code_txt " + server.smsCode("13900001111"), "tap register_btn");
        assertEquals("注册成功,请登录", toast());
        assertEquals("13800000000", server.customer("13900001111").getString("referAccount"));
        steps("type login_phone_edt 13900001111", "type login_psd_edt abc123", "tap login_btn");
        // A new customer's first login opens plate binding, not the main screen.
        assertEquals(BindCarNumActivity.class, phone.top().getClass());
    }

    @Test
    public void theFormAndTheServerRefuseBadInput() throws Exception {
        openRegistering();
        // The password mismatch must be reported while the code is also wrong, so the form checks
        // it before the code goes to the server.
        steps("type register_code_txt 000000", "type register_psd_txt_re abc124", "tap register_btn");
        assertEquals("二次密码输入不一致,请重新输入", toast());
        // The first tap on the agreement box unticks it, and the tap two steps later ticks it
        // again.
        steps("type register_psd_txt_re abc123", "tap register_protocol_img", "tap register_btn");
        assertEquals("请勾选用户使用协议", toast());
        steps("tap register_protocol_img", "tap register_btn");
        assertEquals("验证码错误", toast());
        // A wrong code must create no customer on the server.
        assertNull(server.customer("13900001111"));
        // Only the phone number is changed, to the seeded one. The server must answer that it is
        // taken and leave that customer in place.
        steps("type register_phone_txt 13800000000", "tap register_btn");
        assertEquals("该手机号已注册", toast());
        assertNotNull(server.customer("13800000000"));
    }
}
