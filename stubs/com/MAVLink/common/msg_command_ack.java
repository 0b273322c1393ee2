// Stand-in for the MAVLink Java library (not served here): common.xml message COMMAND_ACK (id 77)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Has no pack() or unpack(); the library's generated class has both.
 */
public class msg_command_ack extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_COMMAND_ACK = 77;
    public static final int MAVLINK_MSG_LENGTH = 10;
    public static final int CRC_EXTRA = 143;

    public int command;
    public short result;
    public short progress;
    public int result_param2;
    public short target_system;
    public short target_component;

    public msg_command_ack() {
        super(MAVLINK_MSG_ID_COMMAND_ACK, CRC_EXTRA, "uint16_t command", "uint8_t result", "+uint8_t progress", "+int32_t result_param2", "+uint8_t target_system", "+uint8_t target_component");
    }
}
