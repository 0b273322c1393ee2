// Stand-in for the MAVLink Java library (not served here): common.xml message BATTERY_STATUS (id 147)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Only public fields and a field list for super; the library's generated class also has pack() and
 * unpack().
 */
public class msg_battery_status extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_BATTERY_STATUS = 147;
    public static final int MAVLINK_MSG_LENGTH = 54;
    public static final int CRC_EXTRA = 154;

    public int current_consumed;
    public int energy_consumed;
    public short temperature;
    public int[] voltages = new int[10];
    public short current_battery;
    public short id;
    public short battery_function;
    public short type;
    public byte battery_remaining;
    public int time_remaining;
    public short charge_state;
    public int[] voltages_ext = new int[4];
    public short mode;
    public long fault_bitmask;

    public msg_battery_status() {
        super(MAVLINK_MSG_ID_BATTERY_STATUS, CRC_EXTRA, "int32_t current_consumed", "int32_t energy_consumed", "int16_t temperature", "uint16_t[10] voltages", "int16_t current_battery", "uint8_t id", "uint8_t battery_function", "uint8_t type", "int8_t battery_remaining", "+int32_t time_remaining", "+uint8_t charge_state", "+uint16_t[4] voltages_ext", "+uint8_t mode", "+uint32_t fault_bitmask");
    }
}
