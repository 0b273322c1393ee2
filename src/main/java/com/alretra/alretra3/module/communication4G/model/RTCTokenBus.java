/*
 * A mutable event object. Only code is fixed at construction; sn, channelName, uid and uidStr are
 * filled afterwards by setters to match it. A receiver reads only the fields that its code
 * implies.
 */
package com.alretra.alretra3.module.communication4G.model;

/**
 * Sticky bus event asking for an RTC (4G video) token. code 1 asks by the aircraft's serial
 * number (sn); code 2 carries the channel and uid the aircraft announced.
 */
public class RTCTokenBus {

    private final int code;
    private String sn;
    private String channelName;
    /**
     * uid and uidStr are separate fields with no link between them, so setting one leaves the
     * other unchanged.
     */
    private int uid;
    private String uidStr;

    /**
     * The other fields stay null or 0 until their setters are called.
     */
    public RTCTokenBus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUidStr() {
        return uidStr;
    }

    public void setUidStr(String uidStr) {
        this.uidStr = uidStr;
    }
}
