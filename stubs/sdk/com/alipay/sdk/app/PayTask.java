/*
 * Stand-in for Alipay's SDK (com.alipay.sdk, not served by any registry). Alipay is billing: the
 * stand-in never pays and answers every order with a not-paid result status (6001, not
 * completed).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Returns at once, with no checkout shown, unlike Alipay's blocking call.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
