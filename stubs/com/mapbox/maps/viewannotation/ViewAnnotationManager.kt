// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.viewannotation (not served): views pinned to map points. The
// views are added to the MapView and placed at their point's pixel (MapboxMap's projection) by their anchor and offset.
package com.mapbox.maps.viewannotation

import android.view.LayoutInflater
import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions

class ViewAnnotationManager(private val mapView: MapView) {
    private val annotations = LinkedHashMap<View, ViewAnnotationOptions>()

    fun addViewAnnotation(resId: Int, options: ViewAnnotationOptions): View =
        addViewAnnotation(LayoutInflater.from(mapView.context).inflate(resId, mapView, false), options)

    fun addViewAnnotation(view: View, options: ViewAnnotationOptions): View {
        annotations[view] = options
        mapView.addView(view)
        view.post { place(view, options) }
        return view
    }

    fun updateViewAnnotation(view: View, options: ViewAnnotationOptions): Boolean {
        val old = annotations[view] ?: return false
        val merged = ViewAnnotationOptions.Builder().geometry(options.geometry ?: old.geometry)
            .associatedFeatureId(options.associatedFeatureId ?: old.associatedFeatureId)
            .anchor(options.anchor ?: old.anchor).offsetX(options.offsetX ?: old.offsetX)
            .offsetY(options.offsetY ?: old.offsetY).build()
        annotations[view] = merged
        place(view, merged)
        return true
    }

    fun removeViewAnnotation(view: View): Boolean {
        if (annotations.remove(view) == null) return false
        mapView.removeView(view)
        return true
    }

    fun removeAllViewAnnotations() {
        annotations.keys.forEach { mapView.removeView(it) }
        annotations.clear()
    }

    /**
     * Placement runs only when a view is added or updated, so the view stays where it is when the
     * camera later moves, whereas the Mapbox SDK keeps it on its point.
     */
    private fun place(view: View, options: ViewAnnotationOptions) {
        val point = options.geometry as? Point ?: return
        val pixel = mapView.getMapboxMap().pixelForCoordinate(point)
        val anchor = options.anchor ?: ViewAnnotationAnchor.CENTER
        val dx = when (anchor) {
            ViewAnnotationAnchor.LEFT, ViewAnnotationAnchor.TOP_LEFT, ViewAnnotationAnchor.BOTTOM_LEFT -> 0.0
            ViewAnnotationAnchor.RIGHT, ViewAnnotationAnchor.TOP_RIGHT, ViewAnnotationAnchor.BOTTOM_RIGHT -> view.width.toDouble()
            else -> view.width / 2.0
        }
        val dy = when (anchor) {
            ViewAnnotationAnchor.TOP, ViewAnnotationAnchor.TOP_LEFT, ViewAnnotationAnchor.TOP_RIGHT -> 0.0
            ViewAnnotationAnchor.BOTTOM, ViewAnnotationAnchor.BOTTOM_LEFT, ViewAnnotationAnchor.BOTTOM_RIGHT -> view.height.toDouble()
            else -> view.height / 2.0
        }
        view.x = (pixel.x - dx + (options.offsetX ?: 0)).toFloat()
        view.y = (pixel.y - dy - (options.offsetY ?: 0)).toFloat()
    }
}

fun viewAnnotationOptions(block: ViewAnnotationOptions.Builder.() -> Unit): ViewAnnotationOptions =
    ViewAnnotationOptions.Builder().apply(block).build()
