/*
 * Wraps the customerUser SharedPreferences. init builds the single instance once from a Context,
 * and getInstance throws until init has run. The user is stored as a JSON string and read back as
 * a JSONObject, or an empty one when none is saved. The alert config is a plain string, null when
 * unsaved.
 */
package com.quarotro.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class LocalUserUtil {

    public static final String PREFERENCE_NAME = "customerUser";
    private String SHARED_KEY_USER = "shared_key_customer_user";
    private String SHARED_KEY_ALERT = "shared_key_customer_alert";
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor editor;
    private static LocalUserUtil mLocalUserUtil;

    private LocalUserUtil(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * A later call with another Context is ignored, because the instance already exists.
     */
    public static synchronized void init(Context cxt) {
        if (mLocalUserUtil == null) {
            mLocalUserUtil = new LocalUserUtil(cxt);
        }
    }

    public static synchronized LocalUserUtil getInstance() {
        if (mLocalUserUtil == null) {
            throw new RuntimeException("please init first!");
        }
        return mLocalUserUtil;
    }

    public void setUserJson(JSONObject userJson) {
        editor.putString(SHARED_KEY_USER, userJson.toJSONString());
        // commit writes to disk on the calling thread before returning.
        editor.commit();
    }

    public JSONObject getUserJson() {
        String user = mSharedPreferences.getString(SHARED_KEY_USER, null);
        return user == null ? new JSONObject() : JSON.parseObject(user);
    }

    public void setAlertConfig(String alertConfig) {
        editor.putString(SHARED_KEY_ALERT, alertConfig);
        editor.commit();
    }

    public String getAlertConfig() {
        return mSharedPreferences.getString(SHARED_KEY_ALERT, null);
    }
}
