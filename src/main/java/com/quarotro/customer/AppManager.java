package com.quarotro.customer;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open screens, so one can be found and closed from another.
 */
public class AppManager {
    /**
     * Lives for the whole process, so a screen stays here until finishActivity removes it.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Closes the activity; a null activity is ignored.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finishing, so getActivity no longer finds it.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Returns the first kept activity whose class is exactly cls, not a subclass, or null when
     * none matches.
     */
    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }
}
