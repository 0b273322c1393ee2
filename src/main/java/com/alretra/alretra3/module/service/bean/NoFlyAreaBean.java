/*
 * Carries one restricted area as a serializable value: a name, a list of map points, a list of
 * related selection beans, a paint style and a radius distance. Getters and setters read and write
 * each field directly, and unset fields keep Java's defaults of null, 0 and 0.0.
 */
package com.alretra.alretra3.module.service.bean;

import com.alretra.alretra3.module.forbidFlyArea.bean.SelectUnBindInfoBean;
import com.mapbox.geojson.Point;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes both lists with their elements, so it throws NotSerializableException
 * if an element's type does not implement Serializable.
 */
public class NoFlyAreaBean implements Serializable {
    String areaName;
    /**
     * The setter keeps the given list itself rather than a copy, so a caller that keeps editing it
     * changes this bean too.
     */
    List<Point> points;
    List<SelectUnBindInfoBean> selectUnBindInfoBeans;

    int paintStyle;
    double radiusDistance;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<Point> getPoints() {
        return points;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public int getPaintStyle() {
        return paintStyle;
    }

    public void setPaintStyle(int paintStyle) {
        this.paintStyle = paintStyle;
    }

    public double getRadiusDistance() {
        return radiusDistance;
    }

    public void setRadiusDistance(double radiusDistance) {
        this.radiusDistance = radiusDistance;
    }

    public List<SelectUnBindInfoBean> getSelectUnBindInfoBeans() {
        return selectUnBindInfoBeans;
    }

    public void setSelectUnBindInfoBeans(List<SelectUnBindInfoBean> selectUnBindInfoBeans) {
        this.selectUnBindInfoBeans = selectUnBindInfoBeans;
    }
}
