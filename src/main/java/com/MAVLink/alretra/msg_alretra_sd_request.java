/*
 * Carries message 56, a request naming a target system and component, each a uint8 held in a
 * short; the constructor registers the id, CRC extra and field descriptors.
 */
package com.MAVLink.alretra;

import com.MAVLink.Messages.MAVLinkMessage;

/** Drone dialect message ALRETRA_SD_REQUEST (id 56). */
public class msg_alretra_sd_request extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ALRETRA_SD_REQUEST = 56;
    public static final int MAVLINK_MSG_LENGTH = 2;
    public static final int CRC_EXTRA = 158;

    public short target_system;
    public short target_component;

    public msg_alretra_sd_request() {
        super(MAVLINK_MSG_ID_ALRETRA_SD_REQUEST, CRC_EXTRA, "uint8_t target_system", "uint8_t target_component");
    }
}
