/*
 * Carries MAVLink message 52's five fields as public values, with uint8 kept in short and uint16
 * in int so Java's signed types hold the full unsigned range.
 */
package com.MAVLink.alretra;

import com.MAVLink.Messages.MAVLinkMessage;

/** Drone dialect message ALRETRA_ACK (id 52). */
public class msg_alretra_ack extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ALRETRA_ACK = 52;
    /**
     * Three uint16 params (6 bytes) plus two uint8 fields (2 bytes) give 8.
     */
    public static final int MAVLINK_MSG_LENGTH = 8;
    public static final int CRC_EXTRA = 9;

    public short target_system;
    public short ack_msgid;
    public int param1;
    public int param2;
    public int param3;

    public msg_alretra_ack() {
        // The descriptor lists the 16-bit params ahead of the 8-bit fields, matching MAVLink's
        // largest-first wire order rather than the declaration order above.
        super(MAVLINK_MSG_ID_ALRETRA_ACK, CRC_EXTRA, "uint16_t param1", "uint16_t param2", "uint16_t param3", "uint8_t target_system", "uint8_t ack_msgid");
    }
}
