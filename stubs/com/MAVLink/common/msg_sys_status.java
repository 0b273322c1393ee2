// Stand-in for the MAVLink Java library (not served here): common.xml message SYS_STATUS (id 1)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Only a no-argument constructor here, while the MAVLink library's class also has one that builds
 * the message from a received MAVLinkPacket.
 */
public class msg_sys_status extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SYS_STATUS = 1;
    public static final int MAVLINK_MSG_LENGTH = 31;
    public static final int CRC_EXTRA = 124;

    public long onboard_control_sensors_present;
    public long onboard_control_sensors_enabled;
    public long onboard_control_sensors_health;
    public int load;
    public int voltage_battery;
    public short current_battery;
    public int drop_rate_comm;
    public int errors_comm;
    public int errors_count1;
    public int errors_count2;
    public int errors_count3;
    public int errors_count4;
    public byte battery_remaining;

    public msg_sys_status() {
        super(MAVLINK_MSG_ID_SYS_STATUS, CRC_EXTRA, "uint32_t onboard_control_sensors_present", "uint32_t onboard_control_sensors_enabled", "uint32_t onboard_control_sensors_health", "uint16_t load", "uint16_t voltage_battery", "int16_t current_battery", "uint16_t drop_rate_comm", "uint16_t errors_comm", "uint16_t errors_count1", "uint16_t errors_count2", "uint16_t errors_count3", "uint16_t errors_count4", "int8_t battery_remaining");
    }
}
