// Stand-in for the MAVLink Java library (not served here): common.xml message SET_MODE (id 11)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

public class msg_set_mode extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SET_MODE = 11;
    public static final int MAVLINK_MSG_LENGTH = 6;
    public static final int CRC_EXTRA = 89;

    public long custom_mode;
    public short target_system;
    public short base_mode;

    public msg_set_mode() {
        super(MAVLINK_MSG_ID_SET_MODE, CRC_EXTRA, "uint32_t custom_mode", "uint8_t target_system", "uint8_t base_mode");
    }
}
