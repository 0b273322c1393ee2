/*
 * build gives the options for a new draggable annotation at the point, with its icon centred on
 * it. update moves an existing annotation to the point's current coord and leaves its icon and
 * drag setting as build set them.
 */
package com.alretra.bean.markers;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.waypoint.polygon.PolygonPoint;
import com.alretra.alretra3.utils.Utils;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;

/** Map marker of a polygon vertex, centred on the point. */
public class PolygonMarker {

    public static PointAnnotationOptions build(Context context, PolygonPoint point) {
        return new PointAnnotationOptions()
                .withPoint(point.coord)
                .withDraggable(true)
                .withIconAnchor(IconAnchor.CENTER)
                .withIconImage(Utils.drawableToBitamp(ContextCompat.getDrawable(context, R.drawable.icon_no_fly_map_point)));
    }

    public static void update(Context context, PointAnnotation annotation, PolygonPoint point) {
        annotation.setPoint(point.coord);
    }
}
