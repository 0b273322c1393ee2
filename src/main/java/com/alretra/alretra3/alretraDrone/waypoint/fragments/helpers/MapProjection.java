/*
 * Converts screen pixel coordinates into geographic points by passing them to the map's
 * coordinatesForPixels and returning its list.
 */
package com.alretra.alretra3.alretraDrone.waypoint.fragments.helpers;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ScreenCoordinate;

import java.util.List;

public class MapProjection {

    public static List<Point> projectPathIntoMap(List<ScreenCoordinate> screenCoordinates, MapboxMap map) {
        return map.coordinatesForPixels(screenCoordinates);
    }

}
