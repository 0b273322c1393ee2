/*
 * Contract for objects that supply a map point annotation: build creates its options, and update
 * changes an annotation already on the map.
 */
package com.alretra.alretra3.alretraDrone.waypoint;

import android.content.Context;

import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;

public interface AirMarkerSource {
    PointAnnotationOptions build(Context c);
    void update(PointAnnotation previousAnnotation, Context c);
}
