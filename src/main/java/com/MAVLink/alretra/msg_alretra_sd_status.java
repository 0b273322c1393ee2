/*
 * Carries message 57: two floats for capacity and surplus plus two uint8 fields held in shorts,
 * registered with MAVLinkMessage by id and descriptors.
 */
package com.MAVLink.alretra;

import com.MAVLink.Messages.MAVLinkMessage;

/** Drone dialect message ALRETRA_SD_STATUS (id 57). */
public class msg_alretra_sd_status extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ALRETRA_SD_STATUS = 57;
    /**
     * Two 4-byte floats (8) plus two uint8 fields (2) give 10, with the floats listed first in the
     * descriptor.
     */
    public static final int MAVLINK_MSG_LENGTH = 10;
    public static final int CRC_EXTRA = 47;

    public float sd_capacity;
    public float sd_surplus;
    public short sd_status;
    public short target_component;

    public msg_alretra_sd_status() {
        super(MAVLINK_MSG_ID_ALRETRA_SD_STATUS, CRC_EXTRA, "float sd_capacity", "float sd_surplus", "uint8_t sd_status", "uint8_t target_component");
    }
}
