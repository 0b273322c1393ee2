/*
 * Both public methods ask PackageManager for this app's own package and turn a missing package
 * into a default value instead of an exception.
 */
package com.alretra.bean.variables;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The installed app's version. */
public class Version {

    private static PackageInfo info(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 asks for the basic package record only, without activities, permissions or
        // signatures.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /** versionName, "" when unknown. */
    public static String getVersionNamse(Context context) {
        try {
            return info(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** versionCode, 0 when unknown. */
    public static long getVersionCode(Context context) {
        try {
            // getLongVersionCode also carries versionCodeMajor in its upper 32 bits, so the result
            // can exceed the int versionCode.
            return info(context).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
