package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens an app's page in an app store.
 */
public class MarketUtil {
    private static final String GOOGLE_PLAY = "com.android.vending";

    public static boolean checkGoogleMarket(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app's market page in the given store app; false when that fails. */
    public static boolean toMarket(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        // setPackage limits the intent to that store, so a missing store makes startActivity
        // throw, and the catch below returns false.
        intent.setPackage(marketPkg);
        // NEW_TASK is needed because the context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
