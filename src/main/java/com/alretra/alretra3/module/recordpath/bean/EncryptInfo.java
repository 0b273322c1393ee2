/*
 * Groups seven string sections that RecordConfig carries, named header, footer, items, PRY, motor,
 * real info and RTCM. Fields are public and also have getters and setters, so field access and the
 * accessors read and write the same value. Nothing here transforms the strings.
 */
package com.alretra.alretra3.module.recordpath.bean;

public class EncryptInfo {

    public String flyHeader;
    public String flyFooter;
    public String flyItems;
    public String flyPRY;
    public String flyMotor;
    public String realInfo;
    public String flyRTCM;

    /**
     * Every getter returns null until its setter or a direct field write supplies a value.
     */
    public String getFlyRTCM() {
        return flyRTCM;
    }

    public void setFlyRTCM(String flyRTCM) {
        this.flyRTCM = flyRTCM;
    }

    public String getFlyItems() {
        return flyItems;
    }

    public void setFlyItems(String flyItems) {
        this.flyItems = flyItems;
    }

    public String getFlyHeader() {
        return flyHeader;
    }

    public void setFlyHeader(String flyHeader) {
        this.flyHeader = flyHeader;
    }

    public String getFlyFooter() {
        return flyFooter;
    }

    public void setFlyFooter(String flyFooter) {
        this.flyFooter = flyFooter;
    }

    public String getFlyPRY() {
        return flyPRY;
    }

    public void setFlyPRY(String flyPRY) {
        this.flyPRY = flyPRY;
    }

    public String getFlyMotor() {
        return flyMotor;
    }

    public void setFlyMotor(String flyMotor) {
        this.flyMotor = flyMotor;
    }

    public String getRealInfo() {
        return realInfo;
    }

    public void setRealInfo(String realInfo) {
        this.realInfo = realInfo;
    }
}
