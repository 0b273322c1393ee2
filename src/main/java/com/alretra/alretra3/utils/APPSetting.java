/*
 * Process-wide static values that any class can read and write directly: a no-fly area list, UI
 * and update flags, media path prefixes, connection flags and many debug log strings. There is no
 * locking, and nothing resets the values except code that assigns them, so they last until the
 * process ends.
 */
package com.alretra.alretra3.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * app设置
 */

public class APPSetting {

    /**
     * A single shared list; every caller that adds to it changes the same instance.
     */
    public static List<String> noflyAreaList = new ArrayList<>();
    /**
     * 170
     * 低电压提示标志位
     */
    public static boolean needShow170BatTips = true;

    public static String videoPathPrefix = "";
    public static String picPathPrefix = "";


    public static boolean switchCircleLayCanClick = true;

    public static boolean isUpdatePage = false;  // APP更新检测


    public static boolean isSocketConnectWireless = false;
    public static boolean isSocketConnectWirelessFile = false;

    public static String heartRemoveLog = "";
    public static String heartRemoveLog2 = "";
    public static String heartRunLog = "";

    /**
     * The log strings that start as "无" hold text rather than being empty before anything is
     * written.
     */
    public static String connectLog = "无";
    public static String updateLog = "";


    public static boolean isSendAdd = false;
    public static String sendBufferLog = "";
    public static String sendFileBufferLog = "";
    public static String sendFileBufferLog1 = "";
    public static String sendFileBufferLog2 = "";
    public static String sendHeartLog = "无";

    public static String ReceiverLog = "无";
    public static String ReceiverLogOld = "无";
    public static String ReceiverHandler = "无";
    public static String MAVLinkServiceMessage = "无";

    /**
     * Stays 0 until some code records a touch-down time.
     */
    public static long fingerActionDownTime = 0L;


}
