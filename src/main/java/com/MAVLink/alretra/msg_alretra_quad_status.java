/*
 * Carries message 58, three uint8 status and target values held in Java shorts so the full 0–255
 * range fits, registered with MAVLinkMessage by id, CRC extra and descriptors.
 */
package com.MAVLink.alretra;

import com.MAVLink.Messages.MAVLinkMessage;

/** Drone dialect message ALRETRA_QUAD_STATUS (id 58). */
public class msg_alretra_quad_status extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ALRETRA_QUAD_STATUS = 58;
    /**
     * Three one-byte fields give 3.
     */
    public static final int MAVLINK_MSG_LENGTH = 3;
    public static final int CRC_EXTRA = 60;

    public short quad_mode_status;
    public short recording_status;
    public short target_component;

    public msg_alretra_quad_status() {
        super(MAVLINK_MSG_ID_ALRETRA_QUAD_STATUS, CRC_EXTRA, "uint8_t quad_mode_status", "uint8_t recording_status", "uint8_t target_component");
    }
}
