package com.quarotro.customer.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.App;
import com.quarotro.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void withNoStoredUserTheGuideOpens() throws Exception {
        Phone phone = new Phone();
        phone.launch();
        assertEquals(IndicatorActivity.class, phone.top().getClass());
    }

    @Test
    public void aStoredUserWithoutPasswordGetsTheLoginForm() throws Exception {
        App.getInstance().setUserJson(JSONObject.parseObject("{\"loginName\":\"13800000001\",\"password\":\"\"}"));
        Phone phone = new Phone();
        phone.launch();
        assertEquals(LoginActivity.class, phone.top().getClass());
        EditText phoneEdt = (EditText) phone.top().findViewById(R.id.login_phone_edt);
        assertEquals("13800000001", phoneEdt.getText().toString());
    }
}
