// Stand-in for the MAVLink Java library (not served here): common.xml message RAW_PRESSURE (id 28)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Unlike the MAVLink library's class, no constructor here takes a MAVLinkPacket.
 */
public class msg_raw_pressure extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_RAW_PRESSURE = 28;
    public static final int MAVLINK_MSG_LENGTH = 16;
    public static final int CRC_EXTRA = 67;

    public long time_usec;
    public short press_abs;
    public short press_diff1;
    public short press_diff2;
    public short temperature;

    public msg_raw_pressure() {
        super(MAVLINK_MSG_ID_RAW_PRESSURE, CRC_EXTRA, "uint64_t time_usec", "int16_t press_abs", "int16_t press_diff1", "int16_t press_diff2", "int16_t temperature");
    }
}
