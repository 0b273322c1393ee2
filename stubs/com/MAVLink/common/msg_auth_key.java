// Stand-in for the MAVLink Java library (not served here): common.xml message AUTH_KEY (id 7)
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;

/**
 * No pack() or unpack(), unlike the library.
 */
public class msg_auth_key extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_AUTH_KEY = 7;
    public static final int MAVLINK_MSG_LENGTH = 32;
    public static final int CRC_EXTRA = 119;

    public byte[] key = new byte[32];

    public msg_auth_key() {
        super(MAVLINK_MSG_ID_AUTH_KEY, CRC_EXTRA, "char[32] key");
    }
}
