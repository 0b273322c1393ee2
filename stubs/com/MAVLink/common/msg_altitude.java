// Stand-in for the MAVLink Java library (not served here): common.xml message ALTITUDE (id 141)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Holds fields only; the library's generated class adds pack() and unpack().
 */
public class msg_altitude extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ALTITUDE = 141;
    public static final int MAVLINK_MSG_LENGTH = 32;
    public static final int CRC_EXTRA = 47;

    public long time_usec;
    public float altitude_monotonic;
    public float altitude_amsl;
    public float altitude_local;
    public float altitude_relative;
    public float altitude_terrain;
    public float bottom_clearance;

    public msg_altitude() {
        super(MAVLINK_MSG_ID_ALTITUDE, CRC_EXTRA, "uint64_t time_usec", "float altitude_monotonic", "float altitude_amsl", "float altitude_local", "float altitude_relative", "float altitude_terrain", "float bottom_clearance");
    }
}
