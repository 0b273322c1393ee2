// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps, not served; a renderer): a box of two corner points.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public class CoordinateBounds {
    private final Point southwest;
    private final Point northeast;
    private final boolean infiniteBounds;

    public CoordinateBounds(Point southwest, Point northeast, boolean infiniteBounds) {
        this.southwest = southwest;
        this.northeast = northeast;
        this.infiniteBounds = infiniteBounds;
    }

    public Point getSouthwest() {
        return southwest;
    }

    public Point getNortheast() {
        return northeast;
    }

    public boolean getInfiniteBounds() {
        return infiniteBounds;
    }
}
