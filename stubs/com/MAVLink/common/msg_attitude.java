// Stand-in for the MAVLink Java library (not served here): common.xml message ATTITUDE (id 30)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Fields only: no pack(), unpack() or packet-taking constructor, unlike the library class.
 */
public class msg_attitude extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ATTITUDE = 30;
    public static final int MAVLINK_MSG_LENGTH = 28;
    public static final int CRC_EXTRA = 39;

    public long time_boot_ms;
    public float roll;
    public float pitch;
    public float yaw;
    public float rollspeed;
    public float pitchspeed;
    public float yawspeed;

    public msg_attitude() {
        super(MAVLINK_MSG_ID_ATTITUDE, CRC_EXTRA, "uint32_t time_boot_ms", "float roll", "float pitch", "float yaw", "float rollspeed", "float pitchspeed", "float yawspeed");
    }
}
