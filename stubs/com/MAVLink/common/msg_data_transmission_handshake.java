// Stand-in for the MAVLink Java library (not served here): common.xml message DATA_TRANSMISSION_HANDSHAKE (id 130)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * The uint8_t fields type, payload and jpg_quality are int here; the library types them short.
 */
public class msg_data_transmission_handshake extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE = 130;
    public static final int MAVLINK_MSG_LENGTH = 13;
    public static final int CRC_EXTRA = 29;

    public long size;
    public int width;
    public int height;
    public int packets;
    public int type;
    public int payload;
    public int jpg_quality;

    public msg_data_transmission_handshake() {
        super(MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE, CRC_EXTRA, "uint32_t size", "uint16_t width", "uint16_t height", "uint16_t packets", "uint8_t type", "uint8_t payload", "uint8_t jpg_quality");
    }
}
