// Stand-in for the MAVLink Java library (not served here): common.xml message RESOURCE_REQUEST (id 142)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Unlike the MAVLink library's class, no constructor here takes a MAVLinkPacket.
 */
public class msg_resource_request extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_RESOURCE_REQUEST = 142;
    public static final int MAVLINK_MSG_LENGTH = 243;
    public static final int CRC_EXTRA = 72;

    public short request_id;
    public short uri_type;
    public short[] uri = new short[120];
    public short transfer_type;
    public short[] storage = new short[120];

    public msg_resource_request() {
        super(MAVLINK_MSG_ID_RESOURCE_REQUEST, CRC_EXTRA, "uint8_t request_id", "uint8_t uri_type", "uint8_t[120] uri", "uint8_t transfer_type", "uint8_t[120] storage");
    }
}
