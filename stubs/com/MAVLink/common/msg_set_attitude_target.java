// Stand-in for the MAVLink Java library (not served here): common.xml message SET_ATTITUDE_TARGET (id 82)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Only a no-argument constructor here; the MAVLink library's class can also be built from a
 * received MAVLinkPacket.
 */
public class msg_set_attitude_target extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SET_ATTITUDE_TARGET = 82;
    public static final int MAVLINK_MSG_LENGTH = 51;
    public static final int CRC_EXTRA = 49;

    public long time_boot_ms;
    public float[] q = new float[4];
    public float body_roll_rate;
    public float body_pitch_rate;
    public float body_yaw_rate;
    public float thrust;
    public short target_system;
    public short target_component;
    public short type_mask;
    public float[] thrust_body = new float[3];

    public msg_set_attitude_target() {
        super(MAVLINK_MSG_ID_SET_ATTITUDE_TARGET, CRC_EXTRA, "uint32_t time_boot_ms", "float[4] q", "float body_roll_rate", "float body_pitch_rate", "float body_yaw_rate", "float thrust", "uint8_t target_system", "uint8_t target_component", "uint8_t type_mask", "+float[3] thrust_body");
    }
}
