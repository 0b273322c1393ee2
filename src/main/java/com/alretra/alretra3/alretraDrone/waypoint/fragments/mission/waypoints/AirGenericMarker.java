/*
 * Builds draggable point-annotation options for a given map point, anchored at the icon's bottom
 * so that the icon's base sits on the coordinate.
 */
package com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints;

import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;

public class AirGenericMarker {

    public static PointAnnotationOptions build(Point point) {
        return new PointAnnotationOptions()
                .withPoint(point)
                .withDraggable(true)
                .withIconAnchor(IconAnchor.BOTTOM);
    }
}
