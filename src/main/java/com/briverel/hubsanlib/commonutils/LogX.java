/*
 * Writes error and debug lines to logcat under the tag "LogX" while the public enabled flag is
 * true. String.valueOf turns a null message into "null".
 */
package com.briverel.hubsanlib.commonutils;

import android.util.Log;

/**
 * App log: writes to logcat under one tag while enabled.
 */
public class LogX {
    private static final String TAG = "LogX";
    public static boolean enabled = true;

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void doLog(String msg) {
        if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
