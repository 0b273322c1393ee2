/*
 * Carries message 53, two uint8 values held in shorts; the constructor passes the id, CRC extra
 * and field descriptors to MAVLinkMessage.
 */
package com.MAVLink.alretra;

import com.MAVLink.Messages.MAVLinkMessage;

/** Drone dialect message ALRETRA_QUAD_MODE (id 53). */
public class msg_alretra_quad_mode extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ALRETRA_QUAD_MODE = 53;
    public static final int MAVLINK_MSG_LENGTH = 2;
    public static final int CRC_EXTRA = 125;

    public short alretra_quad_mode;
    public short target_component;

    public msg_alretra_quad_mode() {
        super(MAVLINK_MSG_ID_ALRETRA_QUAD_MODE, CRC_EXTRA, "uint8_t alretra_quad_mode", "uint8_t target_component");
    }
}
