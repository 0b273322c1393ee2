/*
 * Keeps the aircraft and relay endpoints and the help and policy page links as constants. System
 * properties can override the two hosts, and the album hosts are copied from them.
 */
package com.bridalor.drone.bean;

import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter;

/**
 * Addresses and ports of the drone link, and the web pages the app opens.
 */
public class CommonUrl {

    /**
     * The aircraft (head) address; the system property "alretra.drone.host" overrides it.
     */
    public static final String alretraHeadIp = System.getProperty("alretra.drone.host", "192.168.31.111");
    public static final String alretraHeadPort = "8870";
    /**
     * The relay (link) address, which also serves the album in relay mode; the system property "alretra.relay.host" overrides it.
     */
    public static final String alretraRelayIp = System.getProperty("alretra.relay.host", PicFileParameter.Link_IP);
    public static final int H_JOYSTICK_RECEIVE_PORT = 8812;

    /**
     * Album addresses: picIp through the relay, picIp2 straight to the aircraft in wireless mode.
     */
    public static final String picIp = alretraRelayIp;
    /**
     * Both album hosts are fixed when the class initializes, so setting the host properties after
     * CommonUrl is first used changes neither them nor the host fields.
     */
    public static final String picIp2 = alretraHeadIp;

    /**
     * The terms links end in lang=, so the caller appends a language code, while the help pages
     * come as fixed English and Chinese pairs instead.
     */
    public static final String term_us = "https://www.vendor.example/terms/user?lang=";
    public static final String term_private = "https://www.vendor.example/terms/privacy?lang=";
    public static final String USB_CONNECT_EN = "https://www.vendor.example/help/usb-connect/en";
    public static final String USB_CONNECT_CN = "https://www.vendor.example/help/usb-connect/zh";
    public static final String UPDATE_TIPS_EN = "https://www.vendor.example/help/update-tips/en";
    public static final String UPDATE_TIPS_CN = "https://www.vendor.example/help/update-tips/zh";
}
