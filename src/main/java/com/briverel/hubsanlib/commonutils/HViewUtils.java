/*
 * Reads the activity's real display width and height from getRealMetrics, system bars included.
 * The status bar height comes from StatusBarUtil's resource lookup, which gives 0 when the dimen
 * does not exist.
 */
package com.briverel.hubsanlib.commonutils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Real screen size (system bars included) and status bar height.
 */
public class HViewUtils {

    public static int getRealWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static int getRealHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarUtil.getStatusBarHeight(activity);
    }
}
