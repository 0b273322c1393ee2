// Stand-in for the MAVLink Java library (not served here): common.xml message PARAM_SET (id 23)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * Has no getParam_Id(), pack() or unpack(), which the library's generated class provides.
 */
public class msg_param_set extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_PARAM_SET = 23;
    public static final int MAVLINK_MSG_LENGTH = 53;
    public static final int CRC_EXTRA = 168;

    public float param_value;
    public short target_system;
    public short target_component;
    public byte[] param_id = new byte[16];
    public short param_type;
    public byte[] param_value2 = new byte[30];

    public msg_param_set() {
        super(MAVLINK_MSG_ID_PARAM_SET, CRC_EXTRA, "float param_value", "uint8_t target_system", "uint8_t target_component", "char[16] param_id", "uint8_t param_type", "+char[30] param_value2");
    }

    public String getParam_Value2() {
        return text(param_value2);
    }
}
