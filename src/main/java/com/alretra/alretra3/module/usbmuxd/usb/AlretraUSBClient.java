/*
 * Creates one DataEngine lazily on the first open request and keeps it until stopBindService drops
 * it. Both open methods call startService first, so no separate setup call is needed. Closing
 * always clears the USB flag in the application's drone state, even when no engine exists.
 */
package com.alretra.alretra3.module.usbmuxd.usb;

import android.content.Context;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.DataEngine;
import com.bridalor.application.AlretraApplication;

/**
 * The app's USB link: owns the DataEngine that reads and writes the accessory.
 */
public class AlretraUSBClient {

    private final Context context;
    private DataEngine dataEngine;

    public AlretraUSBClient(Context context) {
        this.context = context;
    }

    public void startService() {
        // A second call finds the engine already set and reuses it instead of starting another.
        if (dataEngine == null) {
            dataEngine = new DataEngine(context);
            dataEngine.start();
        }
    }

    /**
     * Forces a connection attempt; from is the caller's code, logged to trace who asked.
     */
    public void opneConnectedUSB(int from) {
        LogX.e("AlretraUSBClient open from " + from);
        startService();
        dataEngine.openUSBAsync(true);
    }

    /**
     * Tries to connect unless an attempt is already pending.
     */
    public void openUsb(int from) {
        LogX.e("AlretraUSBClient openUsb from " + from);
        startService();
        dataEngine.openUSBAsync(false);
    }

    /**
     * Closes the accessory; packets go over Wi-Fi again from then on.
     */
    public void closeUsbOnActivityStop() {
        if (dataEngine != null) {
            dataEngine.closeUSB();
        }
        AlretraApplication.getApplication().drone.airConnectionStatus.setUSBConnect(false);
    }

    public void stopBindService() {
        closeUsbOnActivityStop();
        // Cleared after closing, so the next open builds and starts a fresh engine.
        dataEngine = null;
    }
}
