package com.alretra.alretra3;

/**
 * The app as Robolectric hosts it. Robolectric calls onTerminate after every run, where the app
 * would release what it never took here and end the process: the host skips that.
 */
public class AppHost extends AlretraDroneApplication {
    @Override
    public void onTerminate() {
    }
}
