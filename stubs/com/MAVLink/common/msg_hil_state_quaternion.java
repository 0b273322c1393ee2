// Stand-in for the MAVLink Java library (not served here): common.xml message HIL_STATE_QUATERNION (id 115)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Declares fields only, whereas the library's generated class also provides pack(), unpack() and a
 * constructor from a packet.
 */
public class msg_hil_state_quaternion extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_HIL_STATE_QUATERNION = 115;
    public static final int MAVLINK_MSG_LENGTH = 64;
    public static final int CRC_EXTRA = 4;

    public long time_usec;
    public float[] attitude_quaternion = new float[4];
    public float rollspeed;
    public float pitchspeed;
    public float yawspeed;
    public int lat;
    public int lon;
    public int alt;
    public short vx;
    public short vy;
    public short vz;
    public int ind_airspeed;
    public int true_airspeed;
    public short xacc;
    public short yacc;
    public short zacc;

    public msg_hil_state_quaternion() {
        super(MAVLINK_MSG_ID_HIL_STATE_QUATERNION, CRC_EXTRA, "uint64_t time_usec", "float[4] attitude_quaternion", "float rollspeed", "float pitchspeed", "float yawspeed", "int32_t lat", "int32_t lon", "int32_t alt", "int16_t vx", "int16_t vy", "int16_t vz", "uint16_t ind_airspeed", "uint16_t true_airspeed", "int16_t xacc", "int16_t yacc", "int16_t zacc");
    }
}
