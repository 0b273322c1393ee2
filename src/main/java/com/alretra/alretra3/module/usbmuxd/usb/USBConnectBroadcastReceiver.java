/*
 * Maps system accessory broadcasts onto the application's USB client. Attach forces an open tagged
 * 5, detach closes the link and clears the USB connected flag, and any other action is ignored.
 */
package com.alretra.alretra3.module.usbmuxd.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

import com.alretra.alretra3.AlretraDroneApplication;

/**
 * System USB accessory broadcasts: attaching reconnects, detaching closes the link.
 */
public class USBConnectBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The client is looked up on each broadcast from the application instance.
        AlretraUSBClient client = AlretraDroneApplication.Companion.getInstance().mAlretraUSBClient;
        if (UsbManager.ACTION_USB_ACCESSORY_ATTACHED.equals(intent.getAction())) {
            client.opneConnectedUSB(5);
        } else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(intent.getAction())) {
            client.closeUsbOnActivityStop();
        }
    }
}
