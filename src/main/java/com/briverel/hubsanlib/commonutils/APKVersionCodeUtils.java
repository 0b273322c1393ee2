/*
 * Reads this package's version code from the PackageManager. It returns 0 if the package lookup
 * throws NameNotFoundException.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version code.
 */
public class APKVersionCodeUtils {

    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
