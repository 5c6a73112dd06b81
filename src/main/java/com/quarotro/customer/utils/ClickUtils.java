package com.quarotro.customer.utils;

public class ClickUtils {

    private static long lastClickTime = 0;

    private ClickUtils() {}

    // A click within one second of the last accepted click counts as a repeated click
    public static boolean isMultipleClick() {
        long time = System.currentTimeMillis();
        long timeMultiple = time - lastClickTime;
        // A negative gap means the clock moved back; that click is accepted and becomes the new
        // reference.
        if (timeMultiple >= 0 && timeMultiple < 1000) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }
}
