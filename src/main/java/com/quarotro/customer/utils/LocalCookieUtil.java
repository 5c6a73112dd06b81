/*
 * Persists one set of cookie strings in a private SharedPreferences file named customerCookie
 * through a single process-wide instance. init must be called with a Context before getInstance,
 * which otherwise throws; later init calls keep the first instance and its preferences.
 */
package com.quarotro.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class LocalCookieUtil {

    public static final String PREFERENCE_NAME = "customerCookie";
    private String SHARED_KEY_COOKIE = "shared_key_customer_cookie";
    /**
     * Static and assigned by the constructor, so every caller shares one preferences handle and
     * editor.
     */
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor editor;
    private static LocalCookieUtil mLocalCookieUtil;

    private LocalCookieUtil(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    public static synchronized void init(Context cxt) {
        if (mLocalCookieUtil == null) {
            mLocalCookieUtil = new LocalCookieUtil(cxt);
        }
    }

    public static synchronized LocalCookieUtil getInstance() {
        if (mLocalCookieUtil == null) {
            throw new RuntimeException("please init first!");
        }
        return mLocalCookieUtil;
    }

    public void setCookie(Set<String> cookies) {
        editor.putStringSet(SHARED_KEY_COOKIE, cookies);
        // commit writes synchronously, so the set is stored when this returns.
        editor.commit();
    }

    public Set<String> getCookie() {
        // Null when no cookie set has been saved yet.
        Set<String> cookie = mSharedPreferences.getStringSet(SHARED_KEY_COOKIE, null);
        return cookie;
    }
}
