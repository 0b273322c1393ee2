// Stand-in for the MAVLink Java library (not served here): common.xml message FILE_TRANSFER_PROTOCOL (id 110)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Has no pack() or unpack(), which the library's generated class provides.
 */
public class msg_file_transfer_protocol extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL = 110;
    public static final int MAVLINK_MSG_LENGTH = 254;
    public static final int CRC_EXTRA = 84;

    public short target_network;
    public short target_system;
    public short target_component;
    public short[] payload = new short[251];

    public msg_file_transfer_protocol() {
        super(MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL, CRC_EXTRA, "uint8_t target_network", "uint8_t target_system", "uint8_t target_component", "uint8_t[251] payload");
    }
}
