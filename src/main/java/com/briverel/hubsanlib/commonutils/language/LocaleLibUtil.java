/*
 * Reports the first locale in the system's preference list.
 */
package com.briverel.hubsanlib.commonutils.language;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Locale of the system.
 */
public class LocaleLibUtil {

    public static Locale getSysLanguage() {
        // Resources.getSystem() reads the system configuration rather than the app's, so a locale
        // the app has forced on its own resources does not affect this value.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
