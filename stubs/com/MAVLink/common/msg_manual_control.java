// Stand-in for the MAVLink Java library (not served here): common.xml message MANUAL_CONTROL (id 69)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * No pack() or unpack(), unlike the library's class.
 */
public class msg_manual_control extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_MANUAL_CONTROL = 69;
    public static final int MAVLINK_MSG_LENGTH = 11;
    public static final int CRC_EXTRA = 243;

    public short x;
    public short y;
    public short z;
    public short r;
    public int buttons;
    public short target;

    public msg_manual_control() {
        super(MAVLINK_MSG_ID_MANUAL_CONTROL, CRC_EXTRA, "int16_t x", "int16_t y", "int16_t z", "int16_t r", "uint16_t buttons", "uint8_t target");
    }
}
