/*
 * Holds parsed area data as a polygon list and a circle list, each with its own drawn flag, so
 * polygons and circles can be put on the map independently. Every list getter and every string
 * getter except getTitle substitutes an empty value for null, so callers need no null checks
 * there. A replacement list is a fresh object, so additions to it are lost. getTitle returns the
 * field as is and may give null.
 */
package com.alretra.alretra3.module.forbidFlyArea.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * No-fly polygons and circles read from the bundled Taiwan area file. Points and centres are
 * "lat,lng" strings. The draw flags record that the areas are already on the map.
 */
public class TWForbidAreaBean {
    private List<PolygonBean> polygon = new ArrayList<>();
    private List<CircleBean> circle = new ArrayList<>();
    /**
     * Both flags are set only by callers; nothing in this class changes them.
     */
    private boolean isCircleDraw;
    private boolean isPolygonDraw;

    public List<PolygonBean> getPolygon() {
        return polygon == null ? new ArrayList<>() : polygon;
    }

    public List<CircleBean> getCircle() {
        return circle == null ? new ArrayList<>() : circle;
    }

    public boolean isCircleDraw() {
        return isCircleDraw;
    }

    public void setCircleDraw(boolean circleDraw) {
        isCircleDraw = circleDraw;
    }

    public boolean isPolygonDraw() {
        return isPolygonDraw;
    }

    public void setPolygonDraw(boolean polygonDraw) {
        isPolygonDraw = polygonDraw;
    }

    public static class PolygonBean {
        private String title;
        /**
         * Defaults to an empty string, and the getter also maps a parsed null to an empty string.
         */
        private String area_number = "";
        private List<String> points = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public String getArea_number() {
            return area_number == null ? "" : area_number;
        }

        public List<String> getPoints() {
            return points == null ? new ArrayList<>() : points;
        }
    }

    public static class CircleBean {
        private String title;
        private String area_number = "";
        private String center = "";
        /**
         * 0 when the entry has no radius.
         */
        private double radius;

        public String getTitle() {
            return title;
        }

        public String getArea_number() {
            return area_number == null ? "" : area_number;
        }

        public String getCenter() {
            return center == null ? "" : center;
        }

        public double getRadius() {
            return radius;
        }
    }
}
