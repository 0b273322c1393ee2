// Stand-in for the MAVLink Java library (not served here): common.xml message LOG_DATA (id 120)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Lacks the library class's pack() and unpack().
 */
public class msg_log_data extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_LOG_DATA = 120;
    public static final int MAVLINK_MSG_LENGTH = 97;
    public static final int CRC_EXTRA = 134;

    public long ofs;
    public int id;
    public short count;
    public short[] data = new short[90];

    public msg_log_data() {
        super(MAVLINK_MSG_ID_LOG_DATA, CRC_EXTRA, "uint32_t ofs", "uint16_t id", "uint8_t count", "uint8_t[90] data");
    }
}
