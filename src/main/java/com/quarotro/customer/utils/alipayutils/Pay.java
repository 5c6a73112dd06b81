package com.quarotro.customer.utils.alipayutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Pays an order through Alipay off the main thread and posts the result string to the handler
 * with what SDK_PAY_FLAG.
 */
public class Pay {
    public static final int SDK_PAY_FLAG = 1;

    private Activity activity;

    public Pay(Activity activity) {
        this.activity = activity;
    }

    public void pay(final Handler handler, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask blocks until the payment ends, so it runs on its own thread.
                String result = new PayTask(activity).pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result reaches the handler's thread, and the handler tells it apart by
                // SDK_PAY_FLAG.
                handler.sendMessage(msg);
            }
        }).start();
    }
}
