/*
 * Lazily creates one shared instance bound to the application context and reads boolean flags
 * through it.
 */
package com.briverel.hubsanlib;

import android.content.Context;
import android.content.SharedPreferences;

import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * Reads the app's default shared preferences (the same file the app's own preference helper uses).
 */
public class BasePreferencesUtils {
    private static BasePreferencesUtils instance;
    private final SharedPreferences sp;

    private BasePreferencesUtils(Context context) {
        // packageName + "_preferences" is the same file name the platform uses for default shared
        // preferences.
        sp = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized BasePreferencesUtils getInstance() {
        if (instance == null) {
            instance = new BasePreferencesUtils(BaseApplication.getAppContext());
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return sp.getBoolean(key, false);
    }
}
