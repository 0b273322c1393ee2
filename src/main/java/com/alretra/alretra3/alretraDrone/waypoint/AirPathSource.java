/*
 * Contract for objects that expose two point lists: a path and a no-fly path.
 */
package com.alretra.alretra3.alretraDrone.waypoint;

import com.mapbox.geojson.Point;

import java.util.List;

public interface AirPathSource {
    List<Point> getPathPoints();
    List<Point> getNoFlyPathPoints();
}
