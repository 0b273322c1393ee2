/*
 * ASCII frame markers, frame type numbers and a static debug switch that any code can flip at
 * runtime.
 */
package com.alretra.alretra3.module.usbmuxd.muxdprotocol.utils;

/**
 * Frame markers of the USB (AOA) link and its debug switches. A frame is: start marker, 1-digit
 * type, 5-digit payload length, 3-digit sequence, payload, end marker.
 */
public class USBConstant {

    public static final String mav_startFix = "HMAV";
    public static final String mav_endFix = "VAMH";
    /**
     * CodeData always frames with the MAVLink pair, never with these.
     */
    public static final String img_startFix = "HIMG";
    public static final String img_endFix = "GMIH";

    /** Frame types. */
    public static final int TYPE_VIDEO = 1;
    /**
     * Constants.USB_ALBUM fills type 2.
     */
    public static final int TYPE_MAVLINK = 3;

    /** When true, the FPV stream's frame rate is measured and logged. */
    public static boolean openFpvCalculation = false;
}
