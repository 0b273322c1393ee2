// Stand-in for the MAVLink Java library (not served here): common.xml message SET_ACTUATOR_CONTROL_TARGET (id 139)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Unlike the MAVLink library's class, no constructor here takes a MAVLinkPacket.
 */
public class msg_set_actuator_control_target extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET = 139;
    public static final int MAVLINK_MSG_LENGTH = 43;
    public static final int CRC_EXTRA = 168;

    public long time_usec;
    public float[] controls = new float[8];
    public short group_mlx;
    public short target_system;
    public short target_component;

    public msg_set_actuator_control_target() {
        super(MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET, CRC_EXTRA, "uint64_t time_usec", "float[8] controls", "uint8_t group_mlx", "uint8_t target_system", "uint8_t target_component");
    }
}
