/*
 * Converts dp to px as dp times the system density, rounded by adding 0.5 before truncating: 10 dp
 * at density 2.625 gives 26.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display density.
 */
public class ConvertUtils {

    public static int toPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
