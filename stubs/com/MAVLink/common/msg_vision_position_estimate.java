// Stand-in for the MAVLink Java library (not served here): common.xml message VISION_POSITION_ESTIMATE (id 102)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Unlike the library class, this stub defines no pack or unpack method.
 */
public class msg_vision_position_estimate extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_VISION_POSITION_ESTIMATE = 102;
    public static final int MAVLINK_MSG_LENGTH = 117;
    public static final int CRC_EXTRA = 158;

    public long usec;
    public float x;
    public float y;
    public float z;
    public float roll;
    public float pitch;
    public float yaw;
    public float[] covariance = new float[21];
    public short reset_counter;

    public msg_vision_position_estimate() {
        super(MAVLINK_MSG_ID_VISION_POSITION_ESTIMATE, CRC_EXTRA, "uint64_t usec", "float x", "float y", "float z", "float roll", "float pitch", "float yaw", "+float[21] covariance", "+uint8_t reset_counter");
    }
}
