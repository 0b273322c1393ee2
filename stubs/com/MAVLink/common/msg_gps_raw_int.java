// Stand-in for the MAVLink Java library (not served here): common.xml message GPS_RAW_INT (id 24)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Only the fields and their layout list; the library's generated class also provides pack() and
 * unpack().
 */
public class msg_gps_raw_int extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_GPS_RAW_INT = 24;
    public static final int MAVLINK_MSG_LENGTH = 52;
    public static final int CRC_EXTRA = 24;

    public long time_usec;
    public int lat;
    public int lon;
    public int alt;
    public int eph;
    public int epv;
    public int vel;
    public int cog;
    public short fix_type;
    public short satellites_visible;
    public int alt_ellipsoid;
    public long h_acc;
    public long v_acc;
    public long vel_acc;
    public long hdg_acc;
    public int yaw;

    public msg_gps_raw_int() {
        super(MAVLINK_MSG_ID_GPS_RAW_INT, CRC_EXTRA, "uint64_t time_usec", "int32_t lat", "int32_t lon", "int32_t alt", "uint16_t eph", "uint16_t epv", "uint16_t vel", "uint16_t cog", "uint8_t fix_type", "uint8_t satellites_visible", "+int32_t alt_ellipsoid", "+uint32_t h_acc", "+uint32_t v_acc", "+uint32_t vel_acc", "+uint32_t hdg_acc", "+uint16_t yaw");
    }
}
