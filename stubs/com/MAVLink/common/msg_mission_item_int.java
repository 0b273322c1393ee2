// Stand-in for the MAVLink Java library (not served here): common.xml message MISSION_ITEM_INT (id 73)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Only fields are declared; the library's generated class adds pack(), unpack() and a constructor
 * taking a packet.
 */
public class msg_mission_item_int extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_MISSION_ITEM_INT = 73;
    public static final int MAVLINK_MSG_LENGTH = 38;
    public static final int CRC_EXTRA = 38;

    public float param1;
    public float param2;
    public float param3;
    public float param4;
    public int x;
    public int y;
    public float z;
    public int seq;
    public int command;
    public short target_system;
    public short target_component;
    public short frame;
    public short current;
    public short autocontinue;
    public short mission_type;

    public msg_mission_item_int() {
        super(MAVLINK_MSG_ID_MISSION_ITEM_INT, CRC_EXTRA, "float param1", "float param2", "float param3", "float param4", "int32_t x", "int32_t y", "float z", "uint16_t seq", "uint16_t command", "uint8_t target_system", "uint8_t target_component", "uint8_t frame", "uint8_t current", "uint8_t autocontinue", "+uint8_t mission_type");
    }
}
