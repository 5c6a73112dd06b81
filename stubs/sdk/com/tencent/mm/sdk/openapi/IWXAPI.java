/*
 * Stand-in for the old WeChat SDK (not served by any registry). WeChat Pay is billing: as on a
 * phone without WeChat, a request is not sent and sendReq answers false, so nothing is paid.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public class IWXAPI {
    IWXAPI() {
    }

    /**
     * Always false; WeChat's registers when installed.
     */
    public boolean registerApp(String appId) {
        return false;
    }

    public boolean sendReq(PayReq req) {
        return false;
    }
}
