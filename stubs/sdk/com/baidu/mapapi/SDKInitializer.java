/*
 * Stand-in for Baidu's map SDK (not served by any registry); the map is a renderer, so
 * initializing it does nothing here.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
