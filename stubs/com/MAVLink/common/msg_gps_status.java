// Stand-in for the MAVLink Java library (not served here): common.xml message GPS_STATUS (id 25)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Fields only; the library's class also has pack() and unpack().
 */
public class msg_gps_status extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_GPS_STATUS = 25;
    public static final int MAVLINK_MSG_LENGTH = 101;
    public static final int CRC_EXTRA = 23;

    public short satellites_visible;
    public short[] satellite_prn = new short[20];
    public short[] satellite_used = new short[20];
    public short[] satellite_elevation = new short[20];
    public short[] satellite_azimuth = new short[20];
    public short[] satellite_snr = new short[20];

    public msg_gps_status() {
        super(MAVLINK_MSG_ID_GPS_STATUS, CRC_EXTRA, "uint8_t satellites_visible", "uint8_t[20] satellite_prn", "uint8_t[20] satellite_used", "uint8_t[20] satellite_elevation", "uint8_t[20] satellite_azimuth", "uint8_t[20] satellite_snr");
    }
}
