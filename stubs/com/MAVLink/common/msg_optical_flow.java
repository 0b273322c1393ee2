// Stand-in for the MAVLink Java library (not served here): common.xml message OPTICAL_FLOW (id 100)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Declares fields only; the library's generated class also has pack() and unpack().
 */
public class msg_optical_flow extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_OPTICAL_FLOW = 100;
    public static final int MAVLINK_MSG_LENGTH = 34;
    public static final int CRC_EXTRA = 175;

    public long time_usec;
    public float flow_comp_m_x;
    public float flow_comp_m_y;
    public float ground_distance;
    public short flow_x;
    public short flow_y;
    public short sensor_id;
    public short quality;
    public float flow_rate_x;
    public float flow_rate_y;

    public msg_optical_flow() {
        super(MAVLINK_MSG_ID_OPTICAL_FLOW, CRC_EXTRA, "uint64_t time_usec", "float flow_comp_m_x", "float flow_comp_m_y", "float ground_distance", "int16_t flow_x", "int16_t flow_y", "uint8_t sensor_id", "uint8_t quality", "+float flow_rate_x", "+float flow_rate_y");
    }
}
