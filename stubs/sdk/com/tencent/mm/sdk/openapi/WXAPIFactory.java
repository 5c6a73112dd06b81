/*
 * Stand-in for the old WeChat SDK (package com.tencent.mm.sdk, not served by any registry).
 * WeChat Pay is billing: the stand-in never pays.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    /**
     * Ignores both arguments, unlike WeChat's factory.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI();
    }
}
