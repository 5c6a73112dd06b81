/*
 * Stand-in for JPush's SDK (cn.jiguang.sdk:jpush, not served by any registry). It plays the push
 * service on this machine: init gives this install a registration id, kept in the app's
 * preferences, so the app can tell its server who it is; deliver hands a custom message pushed to
 * that id to the app, as JPush does, in an ACTION_MESSAGE_RECEIVED broadcast.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String registrationId = "";
    private static Context context;

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        registrationId = preferences.getString("registrationId", null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registrationId", registrationId).commit();
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /**
     * Ignored here: the callback is never called, whereas JPush reports the tag result through it.
     */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
    }

    /** The push service delivers a custom message whose extras are JSON to the install with that id. */
    public static void deliver(final String toRegistrationId, final String extras) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (context != null && registrationId.equals(toRegistrationId)) {
                    Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
                    intent.addCategory(context.getPackageName());
                    intent.putExtra(EXTRA_EXTRA, extras);
                    context.sendBroadcast(intent, context.getPackageName() + ".permission.JPUSH_MESSAGE");
                }
            }
        });
    }
}
