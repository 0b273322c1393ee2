/*
 * getDistance turns the metre result of Turf's distance into a Length, so callers can format it
 * with Length.toString.
 */
package com.alretra.bean.geoTools;

import com.alretra.bean.units.Length;
import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;

public class GeoTools {

    /** Great-circle distance between two points. */
    public static Length getDistance(Point from, Point to) {
        return new Length(TurfMeasurement.distance(from, to, TurfConstants.UNIT_METERS));
    }
}
