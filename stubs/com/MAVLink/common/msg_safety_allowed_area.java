// Stand-in for the MAVLink Java library (not served here): common.xml message SAFETY_ALLOWED_AREA (id 55)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Unlike the MAVLink library's class, no constructor here takes a MAVLinkPacket.
 */
public class msg_safety_allowed_area extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA = 55;
    public static final int MAVLINK_MSG_LENGTH = 25;
    public static final int CRC_EXTRA = 3;

    public float p1x;
    public float p1y;
    public float p1z;
    public float p2x;
    public float p2y;
    public float p2z;
    public short frame;

    public msg_safety_allowed_area() {
        super(MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA, CRC_EXTRA, "float p1x", "float p1y", "float p1z", "float p2x", "float p2y", "float p2z", "uint8_t frame");
    }
}
