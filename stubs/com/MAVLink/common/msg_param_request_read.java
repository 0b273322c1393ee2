// Stand-in for the MAVLink Java library (not served here): common.xml message PARAM_REQUEST_READ (id 20)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * No getParam_Id() helper, pack() or unpack(), unlike the library's class.
 */
public class msg_param_request_read extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_PARAM_REQUEST_READ = 20;
    public static final int MAVLINK_MSG_LENGTH = 20;
    public static final int CRC_EXTRA = 214;

    public short param_index;
    public short target_system;
    public short target_component;
    public byte[] param_id = new byte[16];

    public msg_param_request_read() {
        super(MAVLINK_MSG_ID_PARAM_REQUEST_READ, CRC_EXTRA, "int16_t param_index", "uint8_t target_system", "uint8_t target_component", "char[16] param_id");
    }
}
