/*
 * onCreate publishes this instance in baseApp, runs the base setup, then builds the drone. Until
 * onCreate runs, both baseApp and drone are null.
 */
package com.bridalor.application;

import com.briverel.hubsanlib.baseapp.BaseApplication;
import com.bridalor.drone.AlretraDrone;

/**
 * The app's base Application: holds the one drone model and the process-wide instance.
 */
public class AlretraApplication extends BaseApplication {

    public static AlretraApplication baseApp;

    public AlretraDrone drone;

    /**
     * getApplication and getInstance return the same static field.
     */
    public static AlretraApplication getApplication() {
        return baseApp;
    }

    public static AlretraApplication getInstance() {
        return baseApp;
    }

    public AlretraDrone getDrone() {
        return drone;
    }

    @Override
    public void onCreate() {
        // baseApp is set before the drone is built, because the drone's state objects read the
        // application in their constructors.
        baseApp = this;
        // The base setup runs before the drone exists, so it cannot use drone.
        super.onCreate();
        drone = new AlretraDrone(this);
    }
}
