// Stand-in for the MAVLink Java library (not served here): common.xml message SERVO_OUTPUT_RAW (id 36)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Only a no-argument constructor here, while the MAVLink library's class also has one that builds
 * the message from a received MAVLinkPacket.
 */
public class msg_servo_output_raw extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SERVO_OUTPUT_RAW = 36;
    public static final int MAVLINK_MSG_LENGTH = 37;
    public static final int CRC_EXTRA = 222;

    public long time_usec;
    public int servo1_raw;
    public int servo2_raw;
    public int servo3_raw;
    public int servo4_raw;
    public int servo5_raw;
    public int servo6_raw;
    public int servo7_raw;
    public int servo8_raw;
    public short port;
    public int servo9_raw;
    public int servo10_raw;
    public int servo11_raw;
    public int servo12_raw;
    public int servo13_raw;
    public int servo14_raw;
    public int servo15_raw;
    public int servo16_raw;

    public msg_servo_output_raw() {
        super(MAVLINK_MSG_ID_SERVO_OUTPUT_RAW, CRC_EXTRA, "uint32_t time_usec", "uint16_t servo1_raw", "uint16_t servo2_raw", "uint16_t servo3_raw", "uint16_t servo4_raw", "uint16_t servo5_raw", "uint16_t servo6_raw", "uint16_t servo7_raw", "uint16_t servo8_raw", "uint8_t port", "+uint16_t servo9_raw", "+uint16_t servo10_raw", "+uint16_t servo11_raw", "+uint16_t servo12_raw", "+uint16_t servo13_raw", "+uint16_t servo14_raw", "+uint16_t servo15_raw", "+uint16_t servo16_raw");
    }
}
