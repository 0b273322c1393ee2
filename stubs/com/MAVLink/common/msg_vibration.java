// Stand-in for the MAVLink Java library (not served here): common.xml message VIBRATION (id 241)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Unlike the library class, this stub defines no pack or unpack method.
 */
public class msg_vibration extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_VIBRATION = 241;
    public static final int MAVLINK_MSG_LENGTH = 32;
    public static final int CRC_EXTRA = 90;

    public long time_usec;
    public float vibration_x;
    public float vibration_y;
    public float vibration_z;
    public long clipping_0;
    public long clipping_1;
    public long clipping_2;

    public msg_vibration() {
        super(MAVLINK_MSG_ID_VIBRATION, CRC_EXTRA, "uint64_t time_usec", "float vibration_x", "float vibration_y", "float vibration_z", "uint32_t clipping_0", "uint32_t clipping_1", "uint32_t clipping_2");
    }
}
