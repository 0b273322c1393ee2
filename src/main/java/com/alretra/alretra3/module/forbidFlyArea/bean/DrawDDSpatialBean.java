/*
 * Holds the polygons of one parsed area set and a flag the caller sets after drawing them. The
 * getters never return null: a missing list becomes a fresh empty list that is detached from the
 * bean, so adding to it has no effect.
 */
package com.alretra.alretra3.module.forbidFlyArea.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Spatial areas read from the bundled area file: polygons of "lat,lng" points; a polygon with a
 * limitHeight above 0 is a height-limit area, otherwise a no-fly area. isDraw records that they
 * are already on the map.
 */
public class DrawDDSpatialBean {
    private List<PolygonBean> polygon = new ArrayList<>();
    private boolean isDraw;

    public List<PolygonBean> getPolygon() {
        return polygon == null ? new ArrayList<>() : polygon;
    }

    public boolean isDraw() {
        return isDraw;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    public static class PolygonBean {
        private List<String> points = new ArrayList<>();
        /**
         * 0 when the entry has no height.
         */
        private int limitHeight;

        public List<String> getPoints() {
            return points == null ? new ArrayList<>() : points;
        }

        public int getLimitHeight() {
            return limitHeight;
        }
    }
}
