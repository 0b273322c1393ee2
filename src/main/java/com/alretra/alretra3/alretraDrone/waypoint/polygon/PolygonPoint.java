/*
 * Wraps one map coordinate as a polygon vertex and passes itself to PolygonMarker to create or
 * refresh its map annotation through the AirMarkerSource interface.
 */
package com.alretra.alretra3.alretraDrone.waypoint.polygon;

import android.content.Context;

import com.alretra.bean.markers.PolygonMarker;
import com.alretra.alretra3.alretraDrone.waypoint.AirMarkerSource;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;

public class PolygonPoint implements AirMarkerSource {

    public Point coord;

    /**
     * Takes latitude first, but Point wants longitude first, so the arguments are swapped when
     * passed to fromLngLat.
     */
    public PolygonPoint(Double lat, Double lng) {
        coord = Point.fromLngLat(lng, lat);
    }

    public PolygonPoint(Point p) {
        coord = p;
    }

    @Override
    public PointAnnotationOptions build(Context context) {
        return PolygonMarker.build(context, this);
    }

    @Override
    public void update(PointAnnotation mid, Context context) {
        PolygonMarker.update(context, mid, this);
    }
}
