/*
 * USBHelper.openAsync calls these from its worker thread; a failure carries null when no accessory
 * is attached.
 */
package com.alretra.alretra3.module.usbmuxd.usb;

import android.hardware.usb.UsbAccessory;

/**
 * Outcome of opening the USB accessory.
 */
public interface OnUSBConnStatusChanged {

    void onUSBConnect(UsbAccessory accessory);

    void onUSBConnectFailed(UsbAccessory accessory);

    void onUSBDisconnect(UsbAccessory accessory);
}
