/*
 * Carries message 59, a target component plus fixed 30-byte SSID and key arrays; the string
 * setters and the getter convert between Java strings and those arrays through the inherited
 * helpers chars and text.
 */
package com.MAVLink.alretra;

import com.MAVLink.Messages.MAVLinkMessage;

/** Drone dialect message ALRETRA_SET_WIFI (id 59). */
public class msg_alretra_set_wifi extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ALRETRA_SET_WIFI = 59;
    /**
     * One uint8 (1) plus two 30-char arrays (60) give 61.
     */
    public static final int MAVLINK_MSG_LENGTH = 61;
    public static final int CRC_EXTRA = 96;

    public short target_component;
    public byte[] wifi_ssid = new byte[30];
    public byte[] wifi_key = new byte[30];

    public msg_alretra_set_wifi() {
        super(MAVLINK_MSG_ID_ALRETRA_SET_WIFI, CRC_EXTRA, "uint8_t target_component", "char[30] wifi_ssid", "char[30] wifi_key");
    }

    public void setWifi_Ssid(String value) {
        // Passes the current array length, so the helper is given the 30-byte width the descriptor
        // declares.
        wifi_ssid = chars(value, wifi_ssid.length);
    }

    public String getWifi_Ssid() {
        return text(wifi_ssid);
    }

    public void setWifi_Key(String value) {
        wifi_key = chars(value, wifi_key.length);
    }
}
