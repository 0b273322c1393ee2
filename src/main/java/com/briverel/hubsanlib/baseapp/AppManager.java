/*
 * Holds one process-wide stack of activity references, reached through getAppManager; callers add
 * and remove entries, and finishActivity walks the stack to close the matches.
 */
package com.briverel.hubsanlib.baseapp;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Stack of the open activities (BaseActivity adds and removes itself), so one can be finished by
 * class from elsewhere.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Finishes every open activity of that class. */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Only an exact class match counts, so subclasses stay open; removing through the
            // iterator avoids ConcurrentModificationException during the walk.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }
}
