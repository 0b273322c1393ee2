// Stand-in for the MAVLink Java library (not served here): common.xml message CONTROL_SYSTEM_STATE (id 146)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Field holder only: the library's generated class also has pack(), unpack() and a constructor
 * taking a received packet.
 */
public class msg_control_system_state extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE = 146;
    public static final int MAVLINK_MSG_LENGTH = 100;
    public static final int CRC_EXTRA = 103;

    public long time_usec;
    public float x_acc;
    public float y_acc;
    public float z_acc;
    public float x_vel;
    public float y_vel;
    public float z_vel;
    public float x_pos;
    public float y_pos;
    public float z_pos;
    public float airspeed;
    public float[] vel_variance = new float[3];
    public float[] pos_variance = new float[3];
    public float[] q = new float[4];
    public float roll_rate;
    public float pitch_rate;
    public float yaw_rate;

    public msg_control_system_state() {
        super(MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE, CRC_EXTRA, "uint64_t time_usec", "float x_acc", "float y_acc", "float z_acc", "float x_vel", "float y_vel", "float z_vel", "float x_pos", "float y_pos", "float z_pos", "float airspeed", "float[3] vel_variance", "float[3] pos_variance", "float[4] q", "float roll_rate", "float pitch_rate", "float yaw_rate");
    }
}
