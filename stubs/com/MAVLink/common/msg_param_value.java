// Stand-in for the MAVLink Java library (not served here): common.xml message PARAM_VALUE (id 22)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Lacks getParam_Id(), pack() and unpack(), unlike the library's generated class.
 */
public class msg_param_value extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_PARAM_VALUE = 22;
    public static final int MAVLINK_MSG_LENGTH = 55;
    public static final int CRC_EXTRA = 220;

    public float param_value;
    public int param_count;
    public int param_index;
    public byte[] param_id = new byte[16];
    public short param_type;
    public byte[] param_value2 = new byte[30];

    public msg_param_value() {
        super(MAVLINK_MSG_ID_PARAM_VALUE, CRC_EXTRA, "float param_value", "uint16_t param_count", "uint16_t param_index", "char[16] param_id", "uint8_t param_type", "+char[30] param_value2");
    }
}
