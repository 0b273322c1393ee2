package com.alretra.alretra3.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class LocationCommonUtil {

    /** The phone is located in the restricted area (mainland China). */
    public static boolean isInArea() {
        return Constants.isForeign();
    }

    public static boolean checkGooglePlayServices(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
