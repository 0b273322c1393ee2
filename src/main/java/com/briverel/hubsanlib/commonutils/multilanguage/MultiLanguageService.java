/*
 * Forces the system's first locale onto app resources. init registers two callbacks: one sets it
 * on each activity as that activity is created, and one sets it on the application whenever the
 * configuration changes. Call init once from the Application. Each extra call registers a second
 * pair of callbacks.
 */
package com.briverel.hubsanlib.commonutils.multilanguage;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;

/**
 * Keeps every activity's resources in the app language: it is set on each activity as it is
 * created, and again on the application when the configuration changes.
 */
public class MultiLanguageService {

    public static void init(final Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // This runs while the activity is being created, so layouts and strings it loads
                // afterwards resolve in the locale.
                setLocale(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        application.registerComponentCallbacks(new android.content.ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // After a configuration change, such as the user switching system language, the
                // application's resources are reset to the system's first locale.
                setLocale(application);
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    private static void setLocale(android.content.Context context) {
        // The resources' current configuration object is changed in place and then pushed back
        // with updateConfiguration, so later lookups on these resources use the locale.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(LocaleLibUtil.getSysLanguage());
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
