package com.briverel.hubsanlib.commonutils.rxusb;

/**
 * Shared USB connection state.
 */
public class ConnectStatus {
    /** True once the USB connection has been stopped. */
    public static volatile boolean mIsStoped = false;
}
