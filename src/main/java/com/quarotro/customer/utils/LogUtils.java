/*
 * Thin wrappers over android.util.Log that write each message under one fixed tag after converting
 * the argument with toString, so a null argument throws NullPointerException.
 */
package com.quarotro.customer.utils;

import android.util.Log;

public class LogUtils {

    private static final String tag = "EASY_PARKING_CUSTOMER";

    private LogUtils() {
    }

    public static void info(Object object) {
        Log.i(tag, object.toString());
    }

    public static void debug(Object object) {
        Log.d(tag, object.toString());
    }

    public static void error(Object object) {
        Log.e(tag, object.toString());
    }

    public static void error(Object object, Throwable tr) {
        Log.e(tag, object.toString(), tr);
    }
}
