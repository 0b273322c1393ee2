// Stand-in for the MAVLink Java library (not served here): common.xml message V2_EXTENSION (id 248)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Unlike the library class, this stub defines no pack or unpack method.
 */
public class msg_v2_extension extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_V2_EXTENSION = 248;
    public static final int MAVLINK_MSG_LENGTH = 254;
    public static final int CRC_EXTRA = 8;

    public int message_type;
    public short target_network;
    public short target_system;
    public short target_component;
    public short[] payload = new short[249];

    public msg_v2_extension() {
        super(MAVLINK_MSG_ID_V2_EXTENSION, CRC_EXTRA, "uint16_t message_type", "uint8_t target_network", "uint8_t target_system", "uint8_t target_component", "uint8_t[249] payload");
    }
}
