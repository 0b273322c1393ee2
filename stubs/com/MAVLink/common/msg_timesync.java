// Stand-in for the MAVLink Java library (not served here): common.xml message TIMESYNC (id 111)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

public class msg_timesync extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_TIMESYNC = 111;
    public static final int MAVLINK_MSG_LENGTH = 16;
    public static final int CRC_EXTRA = 34;

    public long tc1;
    public long ts1;

    public msg_timesync() {
        super(MAVLINK_MSG_ID_TIMESYNC, CRC_EXTRA, "int64_t tc1", "int64_t ts1");
    }
}
