// Stand-in for the MAVLink Java library (not served here): common.xml message PARAM_REQUEST_LIST (id 21)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Lacks pack() and unpack(), unlike the library's class.
 */
public class msg_param_request_list extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_PARAM_REQUEST_LIST = 21;
    public static final int MAVLINK_MSG_LENGTH = 2;
    public static final int CRC_EXTRA = 159;

    public short target_system;
    public short target_component;

    public msg_param_request_list() {
        super(MAVLINK_MSG_ID_PARAM_REQUEST_LIST, CRC_EXTRA, "uint8_t target_system", "uint8_t target_component");
    }
}
