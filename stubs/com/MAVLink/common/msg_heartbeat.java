// Stand-in for the MAVLink Java library (not served here): common.xml message HEARTBEAT (id 0)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Lacks pack() and unpack(), which the library's generated class has.
 */
public class msg_heartbeat extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_HEARTBEAT = 0;
    public static final int MAVLINK_MSG_LENGTH = 9;
    public static final int CRC_EXTRA = 50;

    public long custom_mode;
    public short type;
    public short autopilot;
    public short base_mode;
    public short system_status;
    public short mavlink_version;

    public msg_heartbeat() {
        super(MAVLINK_MSG_ID_HEARTBEAT, CRC_EXTRA, "uint32_t custom_mode", "uint8_t type", "uint8_t autopilot", "uint8_t base_mode", "uint8_t system_status", "uint8_t mavlink_version");
    }
}
