package com.quarotro.customer.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HttpMethodsTest extends AppTest {
    private final AtomicReference<String> next = new AtomicReference<>();

    private ProgressSubscriber<String> subscriber() {
        return new ProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                next.set(s);
            }
        }, RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void anErrorReplyReachesOnErrorWithTheServersMessage() throws Exception {
        HttpMethods.getInstance().getToLogin(subscriber(), "13800000000", "wrong");
        phone.settle();
        assertEquals("手机号或密码错误", toast());
        assertNull(next.get());
    }

    @Test
    public void aCallThatNeedsACustomerFailsWithoutSession() throws Exception {
        HttpMethods.getInstance().getToJPushId(subscriber(), "abc");
        phone.settle();
        assertEquals("请先登录", toast());
        HttpMethods.getInstance().getToLogin(subscriber(), "13800000000", "123456");
        phone.settle();
        HttpMethods.getInstance().getToJPushId(subscriber(), "abc");
        phone.settle();
        assertEquals("abc", server.customer("13800000000").getString("registrationId"));
    }
}
