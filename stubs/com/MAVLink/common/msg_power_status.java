// Stand-in for the MAVLink Java library (not served here): common.xml message POWER_STATUS (id 125)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

public class msg_power_status extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_POWER_STATUS = 125;
    public static final int MAVLINK_MSG_LENGTH = 6;
    public static final int CRC_EXTRA = 203;

    public int Vcc;
    public int Vservo;
    public int flags;

    public msg_power_status() {
        super(MAVLINK_MSG_ID_POWER_STATUS, CRC_EXTRA, "uint16_t Vcc", "uint16_t Vservo", "uint16_t flags");
    }
}
