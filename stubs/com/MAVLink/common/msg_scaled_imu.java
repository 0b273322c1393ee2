// Stand-in for the MAVLink Java library (not served here): common.xml message SCALED_IMU (id 26)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Only a no-argument constructor here; the MAVLink library's class can also be built from a
 * MAVLinkPacket.
 */
public class msg_scaled_imu extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SCALED_IMU = 26;
    public static final int MAVLINK_MSG_LENGTH = 24;
    public static final int CRC_EXTRA = 170;

    public long time_boot_ms;
    public short xacc;
    public short yacc;
    public short zacc;
    public short xgyro;
    public short ygyro;
    public short zgyro;
    public short xmag;
    public short ymag;
    public short zmag;
    public short temperature;

    public msg_scaled_imu() {
        super(MAVLINK_MSG_ID_SCALED_IMU, CRC_EXTRA, "uint32_t time_boot_ms", "int16_t xacc", "int16_t yacc", "int16_t zacc", "int16_t xgyro", "int16_t ygyro", "int16_t zgyro", "int16_t xmag", "int16_t ymag", "int16_t zmag", "+int16_t temperature");
    }
}
