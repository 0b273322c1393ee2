// Stand-in for the MAVLink Java library (not served here): common.xml message SERIAL_CONTROL (id 126)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Unlike the MAVLink library's class, no constructor here takes a MAVLinkPacket.
 */
public class msg_serial_control extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SERIAL_CONTROL = 126;
    public static final int MAVLINK_MSG_LENGTH = 79;
    public static final int CRC_EXTRA = 220;

    public long baudrate;
    public int timeout;
    public short device;
    public short flags;
    public short count;
    public short[] data = new short[70];

    public msg_serial_control() {
        super(MAVLINK_MSG_ID_SERIAL_CONTROL, CRC_EXTRA, "uint32_t baudrate", "uint16_t timeout", "uint8_t device", "uint8_t flags", "uint8_t count", "uint8_t[70] data");
    }
}
