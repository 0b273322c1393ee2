/*
 * Replaces the application for the tests. onCreate writes a device id into secure settings before
 * the app's own onCreate runs, so the app finds one during startup, and onTerminate is left empty.
 */
package com.alretra.alretra3;

import android.provider.Settings;

/**
 * The app as Robolectric hosts it, on a device that has an id as every phone does. Robolectric calls
 * onTerminate after every run, where the app would release what it never took here and end the
 * process: the host skips that.
 */
public class AppHost extends AlretraDroneApplication {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a1b9e8d7c60");
        super.onCreate();
    }

    @Override
    public void onTerminate() {
    }
}
