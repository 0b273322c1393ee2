// Stand-in for the MAVLink Java library (not served here): common.xml message DATA_STREAM (id 67)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * No pack() or unpack(), unlike the library class.
 */
public class msg_data_stream extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_DATA_STREAM = 67;
    public static final int MAVLINK_MSG_LENGTH = 4;
    public static final int CRC_EXTRA = 21;

    public int message_rate;
    public short stream_id;
    public short on_off;

    public msg_data_stream() {
        super(MAVLINK_MSG_ID_DATA_STREAM, CRC_EXTRA, "uint16_t message_rate", "uint8_t stream_id", "uint8_t on_off");
    }
}
