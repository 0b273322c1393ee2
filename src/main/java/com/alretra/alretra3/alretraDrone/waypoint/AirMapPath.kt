/*
 * Draws a route on a Mapbox map as polylines, using one lasting line for the main path and one
 * short-lived line for no-fly points, both in the same color and pixel width. update creates the
 * main line the first time it gets a non-empty point list. After that it swaps the points on the
 * same annotation and sends it back to the manager. cancelPolyline deletes the main line so the
 * next update creates a new one. updateNoFlyPoint draws the same way but schedules its line for
 * deletion shortly afterwards.
 */
package com.alretra.alretra3.alretraDrone.waypoint

import android.content.res.Resources
import android.os.Handler
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

class AirMapPath {
    private var polylineAnnotationManager: PolylineAnnotationManager? = null
    private var polylineAnnotation: PolylineAnnotation? = null
    private var polyNoFlyTestlineAnnotation: PolylineAnnotation? = null
    private var color: Int
    private var width: Double

    /**
     * Delegates with DEFAULT_WITDH, so the line is 1 dp wide before conversion to pixels.
     */
    constructor(polylineManager: PolylineAnnotationManager, color: Int, resources: Resources) : this(polylineManager, color, DEFAULT_WITDH.toDouble(), resources) {}
    constructor(
        polylineManager: PolylineAnnotationManager, color: Int, width: Double,
        resources: Resources
    ) {
        polylineAnnotationManager = polylineManager
        this.color = color
        // Width is stored in pixels. For example, 1 dp at a density of 2.75 rounds to 3 px.
        this.width = scaleDpToPixels(width, resources).toDouble()
    }

    fun update(pathSource: AirPathSource?) {
        if (pathSource == null) {
            return
        }
        val pathPoints = pathSource.pathPoints ?: return
        // An empty or missing list returns early and leaves any line already drawn in place, so it
        // does not clear the path.
        if (pathPoints.size == 0) {
            return
        }
        if (polylineAnnotation == null) {
            polylineAnnotation = polylineAnnotationManager?.create(
                PolylineAnnotationOptions()
                    .withPoints(pathPoints)
                    .withLineColor(color)
                    .withLineWidth(width)
                    .withLineJoin(LineJoin.ROUND)
            )
        } else {
            // The annotation object is reused. Setting its points and then calling the manager's
            // update refreshes the existing line instead of stacking a new one.
            polylineAnnotation?.points = pathPoints
            polylineAnnotationManager?.update(polylineAnnotation!!)
        }
    }

    fun updateNoFlyPoint(pathSource: AirPathSource?) {
        if (pathSource == null) {
            return
        }
        val pathPoints = pathSource.noFlyPathPoints
        if (pathPoints == null || pathPoints.size == 0) {
            return
        }
        if (polyNoFlyTestlineAnnotation == null) {
            polyNoFlyTestlineAnnotation = polylineAnnotationManager?.create(
                PolylineAnnotationOptions()
                    .withPoints(pathPoints)
                    .withLineColor(color)
                    .withLineWidth(width)
                    .withLineJoin(LineJoin.ROUND)
            )
        } else {
            polyNoFlyTestlineAnnotation?.points = pathPoints
            polylineAnnotationManager?.update(polyNoFlyTestlineAnnotation!!)
        }
        Handler().postDelayed({
            polyNoFlyTestlineAnnotation?.let { polylineAnnotationManager?.delete(it) }
            polyNoFlyTestlineAnnotation = null
        }, 50)
    }

    /**
     * Only the main path is removed; the no-fly line is not touched here.
     */
    fun cancelPolyline() {
        if (polylineAnnotation != null) {
            polylineAnnotationManager?.delete(polylineAnnotation!!)
            polylineAnnotation = null
        }
    }

    /**
     * Converts density independent pixels to the actual physical screen pixels.
     *
     * @param dp  A value in dp units.
     * @param res the resources object which manages the display density.
     * @return int value representing the physical pixel value
     */
    private fun scaleDpToPixels(dp: Double, res: Resources): Int {
        val scale = res.displayMetrics.density
        // Rounds to the nearest pixel, so 1.4 gives 1 and 1.5 gives 2.
        return Math.round(dp * scale).toInt()
    }

    companion object {
        private const val DEFAULT_WITDH = 1
    }
}
