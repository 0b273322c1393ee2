/*
 * Links a Mapbox polygon annotation to the area number, area type and height-limit flag of the
 * zone it draws, so code that holds the annotation can find out which zone it belongs to. The
 * fields are package-private and mutable through setters.
 */
package com.alretra.alretra3.module.forbidFlyArea.bean;

import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation;

public class AirportAnnotationInfoBean {

    PolygonAnnotation polygonAnnotation;

    String area_number;

    int areaType;

    /**
     * Exposed as isLimitHeightArea and setLimitHeightArea rather than by its field name.
     */
    boolean isLimitHeightArea;

    /**
     * Stores all four values as given, with no null checks, so a null annotation or area number is
     * kept.
     */
    public AirportAnnotationInfoBean(PolygonAnnotation polygonAnnotation,String area_number,int areaType,boolean isLimitHeightArea){
        this.polygonAnnotation=polygonAnnotation;
        this.area_number=area_number;
        this.areaType=areaType;
        this.isLimitHeightArea=isLimitHeightArea;
    }

    public PolygonAnnotation getPolygonAnnotation() {
        return polygonAnnotation;
    }

    public void setPolygonAnnotation(PolygonAnnotation polygonAnnotation) {
        this.polygonAnnotation = polygonAnnotation;
    }

    public String getArea_number() {
        return area_number;
    }

    public void setArea_number(String area_number) {
        this.area_number = area_number;
    }

    public boolean isLimitHeightArea() {
        return isLimitHeightArea;
    }

    public void setLimitHeightArea(boolean limitHeightArea) {
        isLimitHeightArea = limitHeightArea;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }
}
