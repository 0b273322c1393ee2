package com.alretra.alretra3.utils;

import android.content.Context;

public class ResourcesUtils {

    /** Id of the drawable called `name`, 0 when there is none. */
    public static int getDrableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
