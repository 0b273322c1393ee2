/*
 * Ties the app's language to the system's first locale. One method reports that locale's language
 * code, and the other wraps a context so that its resources resolve in that locale.
 */
package com.briverel.hubsanlib.commonutils.language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app follows the system language: its code, and a context configured with it.
 */
public class AppLanguageUtils {

    /** The language code of the system locale, e.g. "zh" or "en". */
    public static String getAppLanguage(Context context) {
        return LocaleLibUtil.getSysLanguage().getLanguage();
    }

    public static Context attachBaseContext(Context context) {
        Locale locale = LocaleLibUtil.getSysLanguage();
        // A copy of the configuration is edited, so the passed context's own configuration stays
        // unchanged. Only the returned context uses the locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
