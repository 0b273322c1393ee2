// Stand-in for the Mapbox Maps SDK v10's generated annotation types (com.mapbox.maps.plugin.annotation.generated, not
// served): point, polyline, polygon and circle annotations, their options and managers, created from an AnnotationPlugin.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

interface OnPointAnnotationDragListener {
    fun onAnnotationDragStarted(annotation: Annotation<*>)
    fun onAnnotationDrag(annotation: Annotation<*>)
    fun onAnnotationDragFinished(annotation: Annotation<*>)
}

class PointAnnotationOptions : AnnotationOptions<Point, PointAnnotation> {
    var point: Point? = null
    var iconImageBitmap: Bitmap? = null
    var iconImage: String? = null
    var iconAnchor: IconAnchor? = null
    var iconRotate: Double? = null
    var draggable: Boolean = false

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(bitmap: Bitmap) = apply { iconImageBitmap = bitmap }
    fun withIconImage(image: String) = apply { iconImage = image }
    fun withIconAnchor(anchor: IconAnchor) = apply { iconAnchor = anchor }
    fun withIconRotate(rotate: Double) = apply { iconRotate = rotate }
    fun withDraggable(draggable: Boolean) = apply { this.draggable = draggable }

    override fun build(id: Long) = PointAnnotation(id, point!!).also {
        it.iconImageBitmap = iconImageBitmap
        it.iconImage = iconImage
        it.iconAnchor = iconAnchor
        it.iconRotate = iconRotate
        it.isDraggable = draggable
    }
}

class PointAnnotationManager :
    AnnotationManager<Point, PointAnnotation, PointAnnotationOptions, OnPointAnnotationClickListener, OnPointAnnotationDragListener>()

class PolylineAnnotation(id: Long, lineString: LineString) : Annotation<LineString>(id, lineString) {
    var points: List<Point>
        get() = geometry.coordinates()
        set(value) {
            geometry = LineString.fromLngLats(value)
        }
    var lineColorInt: Int? = null
    var lineColorString: String? = null
    var lineWidth: Double? = null
    var lineJoin: LineJoin? = null
}

class PolylineAnnotationOptions : AnnotationOptions<LineString, PolylineAnnotation> {
    var points: List<Point> = emptyList()
    var lineColorInt: Int? = null
    var lineColorString: String? = null
    var lineWidth: Double? = null
    var lineJoin: LineJoin? = null
    var draggable: Boolean = false

    fun withPoints(points: List<Point>) = apply { this.points = points }
    fun withLineColor(color: Int) = apply { lineColorInt = color }
    fun withLineColor(color: String) = apply { lineColorString = color }
    fun withLineWidth(width: Double) = apply { lineWidth = width }
    fun withLineJoin(join: LineJoin) = apply { lineJoin = join }
    fun withDraggable(draggable: Boolean) = apply { this.draggable = draggable }

    override fun build(id: Long) = PolylineAnnotation(id, LineString.fromLngLats(points)).also {
        it.lineColorInt = lineColorInt
        it.lineColorString = lineColorString
        it.lineWidth = lineWidth
        it.lineJoin = lineJoin
        it.isDraggable = draggable
    }
}

/**
 * The click and drag listener types are Unit, so no usable listener can be added, unlike the
 * Mapbox SDK, which has its own click and drag listener interfaces for polylines.
 */
class PolylineAnnotationManager :
    AnnotationManager<LineString, PolylineAnnotation, PolylineAnnotationOptions, Unit, Unit>()

class PolygonAnnotation(id: Long, polygon: Polygon) : Annotation<Polygon>(id, polygon) {
    var points: List<List<Point>>
        get() = geometry.coordinates()
        set(value) {
            geometry = Polygon.fromLngLats(value)
        }
    var fillColorInt: Int? = null
    var fillColorString: String? = null
    var fillOutlineColorInt: Int? = null
    var fillOutlineColorString: String? = null
}

class PolygonAnnotationOptions : AnnotationOptions<Polygon, PolygonAnnotation> {
    var points: List<List<Point>> = emptyList()
    var fillColorInt: Int? = null
    var fillColorString: String? = null
    var fillOutlineColorInt: Int? = null
    var fillOutlineColorString: String? = null
    var draggable: Boolean = false

    fun withPoints(points: List<List<Point>>) = apply { this.points = points }
    fun withGeometry(geometry: Polygon) = apply { points = geometry.coordinates() }
    fun withFillColor(color: Int) = apply { fillColorInt = color }
    fun withFillColor(color: String) = apply { fillColorString = color }
    fun withFillOutlineColor(color: Int) = apply { fillOutlineColorInt = color }
    fun withFillOutlineColor(color: String) = apply { fillOutlineColorString = color }
    fun withDraggable(draggable: Boolean) = apply { this.draggable = draggable }

    override fun build(id: Long) = PolygonAnnotation(id, Polygon.fromLngLats(points)).also {
        it.fillColorInt = fillColorInt
        it.fillColorString = fillColorString
        it.fillOutlineColorInt = fillOutlineColorInt
        it.fillOutlineColorString = fillOutlineColorString
        it.isDraggable = draggable
    }
}

/**
 * As with polylines, Unit listener types leave polygons without usable click or drag listeners,
 * which the Mapbox SDK does provide.
 */
class PolygonAnnotationManager :
    AnnotationManager<Polygon, PolygonAnnotation, PolygonAnnotationOptions, Unit, Unit>()

class CircleAnnotation(id: Long, point: Point) : Annotation<Point>(id, point) {
    var point: Point
        get() = geometry
        set(value) {
            geometry = value
        }
    var circleColorString: String? = null
    var circleRadius: Double? = null
    var circleStrokeColorString: String? = null
    var circleStrokeWidth: Double? = null
}

class CircleAnnotationOptions : AnnotationOptions<Point, CircleAnnotation> {
    var point: Point? = null
    var circleColorString: String? = null
    var circleRadius: Double? = null
    var circleStrokeColorString: String? = null
    var circleStrokeWidth: Double? = null
    var draggable: Boolean = false

    fun withPoint(point: Point) = apply { this.point = point }
    fun withCircleColor(color: String) = apply { circleColorString = color }
    fun withCircleRadius(radius: Double) = apply { circleRadius = radius }
    fun withCircleStrokeColor(color: String) = apply { circleStrokeColorString = color }
    fun withCircleStrokeWidth(width: Double) = apply { circleStrokeWidth = width }
    fun withDraggable(draggable: Boolean) = apply { this.draggable = draggable }

    override fun build(id: Long) = CircleAnnotation(id, point!!).also {
        it.circleColorString = circleColorString
        it.circleRadius = circleRadius
        it.circleStrokeColorString = circleStrokeColorString
        it.circleStrokeWidth = circleStrokeWidth
        it.isDraggable = draggable
    }
}

/**
 * As with polylines, Unit listener types leave circles without usable click or drag listeners,
 * which the Mapbox SDK does provide.
 */
class CircleAnnotationManager :
    AnnotationManager<Point, CircleAnnotation, CircleAnnotationOptions, Unit, Unit>()

fun AnnotationPlugin.createPointAnnotationManager() = PointAnnotationManager().also { managers.add(it) }

fun AnnotationPlugin.createPolylineAnnotationManager() = PolylineAnnotationManager().also { managers.add(it) }

fun AnnotationPlugin.createPolygonAnnotationManager() = PolygonAnnotationManager().also { managers.add(it) }

fun AnnotationPlugin.createCircleAnnotationManager() = CircleAnnotationManager().also { managers.add(it) }
