/*
 * Supplies a receiver and a matching filter for the app's own reconnect action, and whoever
 * registers the pair decides when it listens. On that action, the application-wide USB client
 * forces an open tagged with caller code 4.
 */
package com.alretra.alretra3.module.usbmuxd.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alretra.alretra3.AlretraDroneApplication;

/**
 * Local broadcasts about the USB link: ACTION_USB_UPDATE asks the app's USB client to reconnect.
 */
public class USBBroadcastReceiver {

    public static final String ACTION_USB_UPDATE = "com.alretra.alretra3.USB_UPDATE";

    public final BroadcastReceiver mUSBUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_USB_UPDATE.equals(intent.getAction())) {
                AlretraDroneApplication.Companion.getInstance().mAlretraUSBClient.opneConnectedUSB(4);
            }
        }
    };

    public BroadcastReceiver getMUSBUpdateReceiver() {
        return mUSBUpdateReceiver;
    }

    /**
     * Returns a new filter on each call, and it matches only that one action.
     */
    public IntentFilter mUSBIntentFilter() {
        return new IntentFilter(ACTION_USB_UPDATE);
    }
}
