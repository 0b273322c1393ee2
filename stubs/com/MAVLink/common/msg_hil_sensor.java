// Stand-in for the MAVLink Java library (not served here): common.xml message HIL_SENSOR (id 107)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Holds fields and a layout list only; the library's generated class adds pack(), unpack() and a
 * packet constructor.
 */
public class msg_hil_sensor extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_HIL_SENSOR = 107;
    public static final int MAVLINK_MSG_LENGTH = 65;
    public static final int CRC_EXTRA = 108;

    public long time_usec;
    public float xacc;
    public float yacc;
    public float zacc;
    public float xgyro;
    public float ygyro;
    public float zgyro;
    public float xmag;
    public float ymag;
    public float zmag;
    public float abs_pressure;
    public float diff_pressure;
    public float pressure_alt;
    public float temperature;
    public long fields_updated;
    public short id;

    public msg_hil_sensor() {
        super(MAVLINK_MSG_ID_HIL_SENSOR, CRC_EXTRA, "uint64_t time_usec", "float xacc", "float yacc", "float zacc", "float xgyro", "float ygyro", "float zgyro", "float xmag", "float ymag", "float zmag", "float abs_pressure", "float diff_pressure", "float pressure_alt", "float temperature", "uint32_t fields_updated", "+uint8_t id");
    }
}
