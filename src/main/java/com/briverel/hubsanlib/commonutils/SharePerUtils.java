/*
 * Reads and writes ints in the private preferences file "share_data" through BaseApplication's
 * context. Writes use apply, so they reach disk asynchronously, but a read right after already
 * sees the new value.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * Int values in the library's own shared preferences file.
 */
public class SharePerUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getSharedInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setSharedInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
