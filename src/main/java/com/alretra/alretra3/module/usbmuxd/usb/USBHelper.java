/*
 * openAsync looks up the accessory on a new thread, checks permission and opens its descriptor. It
 * wraps that one descriptor in an input and an output stream, then notifies the status listener
 * and the optional data listener in that order. Writes and close are synchronized on the helper,
 * so close cannot release a stream in the middle of a write. The helper never reads the input
 * stream; only whoever receives it does.
 */
package com.alretra.alretra3.module.usbmuxd.usb;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the first attached USB accessory (Android Open Accessory) and hands out its streams.
 */
public class USBHelper {

    public interface OnDataTranPrepared {
        void onDataTranPrepared(FileInputStream inputStream, FileOutputStream outputStream);
    }

    private final UsbManager usbManager;
    private OnDataTranPrepared onDataTranPrepared;
    private ParcelFileDescriptor fileDescriptor;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;

    public USBHelper(Context context) {
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public void setOnDataTranPrepared(OnDataTranPrepared onDataTranPrepared) {
        this.onDataTranPrepared = onDataTranPrepared;
    }

    /**
     * Opens on a worker thread and reports the result to listener.
     */
    public void openAsync(final OnUSBConnStatusChanged listener) {
        new Thread(() -> {
            UsbAccessory[] accessories = usbManager.getAccessoryList();
            // Only the first listed accessory is tried; a null or empty list counts as none.
            UsbAccessory accessory = accessories == null || accessories.length == 0 ? null : accessories[0];
            // With no accessory, the failure is reported with null.
            if (accessory == null || !usbManager.hasPermission(accessory)) {
                listener.onUSBConnectFailed(accessory);
                return;
            }
            fileDescriptor = usbManager.openAccessory(accessory);
            // openAccessory gives null when the accessory cannot be opened.
            if (fileDescriptor == null) {
                listener.onUSBConnectFailed(accessory);
                return;
            }
            inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
            outputStream = new FileOutputStream(fileDescriptor.getFileDescriptor());
            // Both callbacks run on this worker thread, the status callback first.
            listener.onUSBConnect(accessory);
            if (onDataTranPrepared != null) {
                onDataTranPrepared.onDataTranPrepared(inputStream, outputStream);
            }
        }).start();
    }

    public synchronized void writeSyncToUSB(byte[] data, int offset, int length) {
        // Before open or after close, data is dropped; a failed write is only logged.
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.write(data, offset, length);
        } catch (IOException e) {
            LogX.e("USBHelper write failed: " + e.getMessage());
        }
    }

    public synchronized void close() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            if (fileDescriptor != null) {
                fileDescriptor.close();
            }
        } catch (IOException e) {
            LogX.e("USBHelper close failed: " + e.getMessage());
        }
        // Cleared even if a close threw, so later writes do nothing and the next open starts over.
        inputStream = null;
        outputStream = null;
        fileDescriptor = null;
    }
}
