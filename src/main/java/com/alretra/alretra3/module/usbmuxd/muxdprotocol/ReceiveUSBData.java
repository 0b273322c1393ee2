/*
 * Lazily created singleton that hands outgoing byte arrays to one registered listener;
 * DataEngine's listener writes them to the USB accessory.
 */
package com.alretra.alretra3.module.usbmuxd.muxdprotocol;

public class ReceiveUSBData {

    private static class SingletonInstance {
        private static final ReceiveUSBData INSTANCE = new ReceiveUSBData();
    }

    public static ReceiveUSBData getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public interface ReceiveUSBDataListener {
        void sendReceiveData(byte[] buffer);
    }

    ReceiveUSBDataListener listener;

    public void setListener(ReceiveUSBDataListener listener) {
        this.listener = listener;
    }

    /**
     * Throws NullPointerException before setListener is called; a later setListener replaces the
     * earlier listener.
     */
    public void receiveData(byte[] bytes) {
        listener.sendReceiveData(bytes);
    }
}
