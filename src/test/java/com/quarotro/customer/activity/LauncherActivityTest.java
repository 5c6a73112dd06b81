/*
 * Checks where launching leads for each state of the stored user. Nothing stored opens the guide,
 * and a stored name without a password opens login with the name filled in. A stored password logs
 * in silently, going home, or to plate binding when the account has no plate.
 */
package com.quarotro.customer.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;
import com.quarotro.customer.common.ConstantValue;

import org.junit.Test;

public class LauncherActivityTest extends AppTest {

    @Test
    public void withNoStoredUserTheGuideOpens() throws Exception {
        phone.launch();
        assertEquals(IndicatorActivity.class, phone.top().getClass());
    }

    @Test
    public void aStoredUserWithoutPasswordGetsTheLoginForm() throws Exception {
        storeUser("");
        phone.launch();
        assertEquals(LoginActivity.class, phone.top().getClass());
        EditText phoneEdt = (EditText) phone.top().findViewById(R.id.login_phone_edt);
        assertEquals("13800000000", phoneEdt.getText().toString());
    }

    @Test
    public void aStoredUserWithPasswordLogsInSilentlyAndSendsThePushId() throws Exception {
        storeUser("123456");
        phone.launch();
        assertEquals(MainActivity.class, phone.top().getClass());
        // The server keeps the push registration id that the silent login sends.
        assertEquals(ConstantValue.JPUSH_REGISTER_ID, server.customer("13800000000").getString("registrationId"));
    }

    @Test
    public void aSilentLoginWithoutPlateGoesToBinding() throws Exception {
        // With no plate on the account, the silent login ends on binding, not home.
        server.customer("13800000000").getJSONArray("plates").clear();
        storeUser("123456");
        phone.launch();
        assertEquals(BindCarNumActivity.class, phone.top().getClass());
    }
}
