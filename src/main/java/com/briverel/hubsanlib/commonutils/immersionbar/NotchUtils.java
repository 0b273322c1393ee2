/*
 * Reads the window's display-cutout insets to tell whether an activity's screen has a notch and
 * how deep the notch reaches. Both methods need the decor view to be attached to a window. Before
 * that, the root insets are null, and the methods report no notch and a height of 0.
 */
package com.briverel.hubsanlib.commonutils.immersionbar;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Display cutout (notch) detection from the window insets.
 */
public class NotchUtils {

    private static DisplayCutout cutout(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // A null cutout means either insets that are not yet available or a display without a
        // cutout.
        return insets == null ? null : insets.getDisplayCutout();
    }

    public static boolean hasNotchScreen(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    /** The cutout's depth: its largest safe inset. */
    public static int getNotchHeight(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        if (cutout == null) {
            return 0;
        }
        // The largest safe inset covers a notch on any edge. For example, a top inset of 80 with 0
        // elsewhere gives 80, and in landscape the same notch shows up as a left or right inset.
        return Math.max(Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetBottom()),
                Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()));
    }
}
