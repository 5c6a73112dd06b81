/*
 * The constructor registers the app id with a WeChat API instance and copies the seven signed
 * fields into one PayReq. sendPayReq then sends that same request object, so it can be sent again
 * without rebuilding.
 */
package com.quarotro.customer.utils.wxpay;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Sends a WeChat payment request built from the fields the server signed.
 */
public class WxPay {
    private IWXAPI api;
    private PayReq req = new PayReq();

    public WxPay(Activity activity, String appid, String partnerid, String packageValue, String prepayid,
                 String nonceStr, String timestamp, String sign) {
        api = WXAPIFactory.createWXAPI(activity, appid);
        // Registered before any send, with the same id that is placed in the request.
        api.registerApp(appid);
        req.appId = appid;
        req.partnerId = partnerid;
        req.packageValue = packageValue;
        req.prepayId = prepayid;
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.sign = sign;
    }

    public void sendPayReq() {
        api.sendReq(req);
    }
}
