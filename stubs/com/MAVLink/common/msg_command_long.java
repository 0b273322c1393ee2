// Stand-in for the MAVLink Java library (not served here): common.xml message COMMAND_LONG (id 76)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Unlike the library's generated class, there is no pack(), unpack() or constructor from a packet.
 */
public class msg_command_long extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_COMMAND_LONG = 76;
    public static final int MAVLINK_MSG_LENGTH = 33;
    public static final int CRC_EXTRA = 152;

    public float param1;
    public float param2;
    public float param3;
    public float param4;
    public float param5;
    public float param6;
    public float param7;
    public int command;
    public short target_system;
    public short target_component;
    public short confirmation;

    public msg_command_long() {
        super(MAVLINK_MSG_ID_COMMAND_LONG, CRC_EXTRA, "float param1", "float param2", "float param3", "float param4", "float param5", "float param6", "float param7", "uint16_t command", "uint8_t target_system", "uint8_t target_component", "uint8_t confirmation");
    }
}
