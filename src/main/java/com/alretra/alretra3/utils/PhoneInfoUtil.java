package com.alretra.alretra3.utils;

import android.content.Context;

import com.bridalor.drone.AlretraDrone;

public class PhoneInfoUtil {

    public static final int PHONE = 0;
    public static final int TABLET = 1;

    /** PHONE or TABLET, by the smallest screen width (600 dp and up is a tablet). */
    public static int phoneType(Context context, AlretraDrone drone) {
        if (context == null) {
            return PHONE;
        }
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? TABLET : PHONE;
    }
}
