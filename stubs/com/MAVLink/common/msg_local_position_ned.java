// Stand-in for the MAVLink Java library (not served here): common.xml message LOCAL_POSITION_NED (id 32)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * No pack() or unpack() here, unlike the library's generated class.
 */
public class msg_local_position_ned extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_LOCAL_POSITION_NED = 32;
    public static final int MAVLINK_MSG_LENGTH = 28;
    public static final int CRC_EXTRA = 185;

    public long time_boot_ms;
    public float x;
    public float y;
    public float z;
    public float vx;
    public float vy;
    public float vz;

    public msg_local_position_ned() {
        super(MAVLINK_MSG_ID_LOCAL_POSITION_NED, CRC_EXTRA, "uint32_t time_boot_ms", "float x", "float y", "float z", "float vx", "float vy", "float vz");
    }
}
