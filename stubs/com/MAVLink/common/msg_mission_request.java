// Stand-in for the MAVLink Java library (not served here): common.xml message MISSION_REQUEST (id 40)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * No pack() or unpack(), which the library's class has.
 */
public class msg_mission_request extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_MISSION_REQUEST = 40;
    public static final int MAVLINK_MSG_LENGTH = 5;
    public static final int CRC_EXTRA = 230;

    public int seq;
    public short target_system;
    public short target_component;
    public short mission_type;

    public msg_mission_request() {
        super(MAVLINK_MSG_ID_MISSION_REQUEST, CRC_EXTRA, "uint16_t seq", "uint8_t target_system", "uint8_t target_component", "+uint8_t mission_type");
    }
}
