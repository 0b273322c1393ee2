// Stand-in for the MAVLink Java library (not served here): common.xml message MISSION_CLEAR_ALL (id 45)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Has no pack() or unpack(), unlike the library class.
 */
public class msg_mission_clear_all extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_MISSION_CLEAR_ALL = 45;
    public static final int MAVLINK_MSG_LENGTH = 3;
    public static final int CRC_EXTRA = 232;

    public short target_system;
    public short target_component;
    public short mission_type;

    public msg_mission_clear_all() {
        super(MAVLINK_MSG_ID_MISSION_CLEAR_ALL, CRC_EXTRA, "uint8_t target_system", "uint8_t target_component", "+uint8_t mission_type");
    }
}
