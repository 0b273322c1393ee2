// Stand-in for the MAVLink Java library (not served here): common.xml message CHANGE_OPERATOR_CONTROL (id 5)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Lacks the pack() and unpack() methods the library's generated class has.
 */
public class msg_change_operator_control extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_CHANGE_OPERATOR_CONTROL = 5;
    public static final int MAVLINK_MSG_LENGTH = 28;
    public static final int CRC_EXTRA = 217;

    public short target_system;
    public short control_request;
    public short version;
    public byte[] passkey = new byte[25];

    public msg_change_operator_control() {
        super(MAVLINK_MSG_ID_CHANGE_OPERATOR_CONTROL, CRC_EXTRA, "uint8_t target_system", "uint8_t control_request", "uint8_t version", "char[25] passkey");
    }
}
