/*
 * Holds one area's details as a serializable bean: its name, centre point, city, area number,
 * height limit and three kind flags. Every field starts non-null (empty text, 0 or false), so the
 * getters return those defaults until a setter replaces them.
 */
package com.alretra.alretra3.module.forbidFlyArea.bean;

import java.io.Serializable;

public class SelectUnBindInfoBean implements Serializable {

    // 区域信息
    String areaName = "";
    // 中心点位置信息
    String centerPoint = "";
    // 设备的城市
    String city = "";

    /**
     * This field keeps its underscore, unlike the camelCase fields, and so do its getter and
     * setter.
     */
    String area_number = "";

    // 限制高度
    int limitHeight = 0;

    /**
     * The three flags are independent; nothing here stops more than one of them being true at
     * once.
     */
    boolean isAirportArea = false;
    boolean isForbidArea = false;
    boolean isLimitHeightForbidArea = false;

    /**
     * The boolean getters keep the "is" prefix, while the setters drop it, as setAirportArea does.
     */
    public boolean isAirportArea() {
        return isAirportArea;
    }

    public void setAirportArea(boolean airportArea) {
        isAirportArea = airportArea;
    }

    public boolean isForbidArea() {
        return isForbidArea;
    }

    public void setForbidArea(boolean forbidArea) {
        isForbidArea = forbidArea;
    }

    public boolean isLimitHeightForbidArea() {
        return isLimitHeightForbidArea;
    }

    public void setLimitHeightForbidArea(boolean limitHeightForbidArea) {
        isLimitHeightForbidArea = limitHeightForbidArea;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getLimitHeight() {
        return limitHeight;
    }

    public void setLimitHeight(int limitHeight) {
        this.limitHeight = limitHeight;
    }

    public String getArea_number() {
        return area_number;
    }

    public void setArea_number(String area_number) {
        this.area_number = area_number;
    }

    public String getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(String centerPoint) {
        this.centerPoint = centerPoint;
    }
}
