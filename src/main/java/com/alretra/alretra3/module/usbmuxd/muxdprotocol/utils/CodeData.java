/*
 * Frames each outgoing payload for the USB link: an ASCII header of start marker, type,
 * zero-padded length and sequence, then the payload, then the end marker.
 */
package com.alretra.alretra3.module.usbmuxd.muxdprotocol.utils;

import com.MAVLink.MAVLinkPacket;

import java.nio.charset.StandardCharsets;

/**
 * Builds USB link frames (see USBConstant) around outgoing data.
 */
public class CodeData {

    /**
     * Shared by every frame and only changed inside the class-locked encodeData.
     */
    private static int sequence = 0;

    public static byte[] usbSendData(MAVLinkPacket packet, int type) {
        return encodeData(packet.encodePacket(), type);
    }

    public static synchronized byte[] encodeData(byte[] data, int type) {
        // Example: 42 bytes of type 3 at sequence 7 give the start marker plus 300042007; a
        // payload of 100000 bytes or more prints a longer length field.
        String head = USBConstant.mav_startFix + type + String.format("%05d%03d", data.length, sequence);
        // After 999 the count wraps to 0.
        sequence = (sequence + 1) % 1000;
        byte[] headBytes = head.getBytes(StandardCharsets.US_ASCII);
        byte[] endBytes = USBConstant.mav_endFix.getBytes(StandardCharsets.US_ASCII);
        byte[] frame = new byte[headBytes.length + data.length + endBytes.length];
        System.arraycopy(headBytes, 0, frame, 0, headBytes.length);
        System.arraycopy(data, 0, frame, headBytes.length, data.length);
        System.arraycopy(endBytes, 0, frame, headBytes.length + data.length, endBytes.length);
        return frame;
    }
}
