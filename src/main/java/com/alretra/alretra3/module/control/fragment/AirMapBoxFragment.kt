/*
 * The fragment extends the base map with restricted-area drawing and flight helpers. It passes
 * gestures to the host activity, which must implement OnMapInteraction and OnCameraCoordListener,
 * because context is cast to both. initWidget draws the fixed areas once and registers every
 * listener. The public methods add, move or remove single annotations on request from the host,
 * and each annotation is kept in a field so the next call replaces it instead of stacking another.
 * The map-centre area check runs only when a pan ends, and it includes the test route stored by
 * setUplaodNoFlyTestStatu once that route has three or more points.
 */
package com.alretra.alretra3.module.control.fragment

import android.view.View
import androidx.core.content.ContextCompat
import com.alretra.alretra3.R
import com.alretra.alretra3.alretraDrone.AirDroneMap
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropCoordItem
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropItem
import com.alretra.alretra3.alretraDrone.bean.FuntionModes
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.alretraDrone.spatialInfo.DrawDDSpatialInfo
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirSpatialCoordItem
import com.alretra.alretra3.databinding.InfowindowAlternateBinding
import com.alretra.alretra3.databinding.InfowindowCustomizeReturnMakerBinding
import com.alretra.alretra3.databinding.InfowindowTemporyNoFlyBinding
import com.alretra.alretra3.module.forbidFlyArea.spatialInfo.DrawMainlandForbidArea
import com.alretra.alretra3.module.forbidFlyArea.spatialInfo.DrawTWForbidArea
import com.alretra.alretra3.module.forbidFlyArea.utils.MapUtil
import com.alretra.alretra3.utils.Utils
import com.alretra.bean.variables.AlternatePointPlanning
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.gestures.OnMoveListener

/**
 * The flight screen's map: mission and airdrop markers (from AirDroneMap), the no-fly and
 * height-limit areas with a tip when the map centre lies in one, the surround circle, the custom
 * return point, the alternate landing points and the no-fly test route. The host activity gets
 * map taps and marker drags (OnMapInteraction) and the zoom and centre (OnCameraCoordListener).
 */
class AirMapBoxFragment : AirDroneMap<BasePresenter>() {

    /**
     * The host activity implements this. Every use casts context to it, so a host without it
     * throws ClassCastException at the first call.
     */
    interface OnCameraCoordListener {
        fun coordValue(bearing: Double)
        fun updateSizeBar(zoom: Double, latitude: Double)
        fun TWForbidAreaTip(msg: String)
        fun setSurroundPoint(lat: Double, lng: Double)
        fun backToAlternatePoint()
        fun setCustomizeReturn()
        fun cancelCustomizeReturn()
    }

    interface OnTemporaryNoFLyTipsShowListener {
        fun show(words: String)
    }

    /**
     * Read-only access to the base class's mapboxMap for callers outside the fragment.
     */
    val airMapboxMap: MapboxMap
        get() = mapboxMap

    private lateinit var drawDDSpatialInfo: DrawDDSpatialInfo
    private lateinit var drawMainlandForbidArea: DrawMainlandForbidArea
    private lateinit var drawTWForbidArea: DrawTWForbidArea
    /**
     * Surround centre, set only by a map tap while surround mode is on.
     */
    private var lastClickPoint: Point? = null
    private var surroundCircle: PolygonAnnotation? = null
    private var customizeReturnMarker: PointAnnotation? = null
    /**
     * Gate for updateCustomizeReturnMarker: reported return points are ignored while this is
     * false.
     */
    private var isCustomizeReturn = false
    /**
     * Alternate landing markers currently drawn; the click listener also uses this list to
     * recognise a tapped alternate marker.
     */
    private val alternateMarkers = mutableListOf<PointAnnotation>()
    /**
     * Route stored for judgeArea; it is compared with the map centre only when it has more than
     * two points.
     */
    private var noFlyTestPoints: List<Point> = emptyList()
    private var noFlyTestLine: PolylineAnnotation? = null
    /**
     * Each of the three view fields holds the single info window of its kind, so the next window
     * of that kind can remove the old one.
     */
    private var temporaryNoFlyView: View? = null
    private var customizeReturnInfo: View? = null
    private var alternateInfo: View? = null

    override fun initPresenter(): BasePresenter? = null

    override fun initWidget() {
        // The base setup runs first because the annotation managers and gesture plugin used below
        // are inherited from it.
        super.initWidget()
        // All three area drawers share the polygon and point managers with the rest of the map's
        // annotations.
        drawDDSpatialInfo = DrawDDSpatialInfo(context, polygonAnnotationManager, pointAnnotationManager)
        drawDDSpatialInfo.drawDDSpatialInfo()
        drawMainlandForbidArea = DrawMainlandForbidArea(context, polygonAnnotationManager, pointAnnotationManager)
        drawMainlandForbidArea.drawDrawMainlandForbidArea()
        drawTWForbidArea = DrawTWForbidArea(context, polygonAnnotationManager, pointAnnotationManager)
        drawTWForbidArea.drawTWSpatialInfo()

        val interaction = context as OnMapInteraction
        // Returning true marks the tap as handled in both branches.
        gesturesPlugin.addOnMapClickListener { point ->
            // While the surround centre is being picked, a tap sets it instead of acting as a
            // normal map tap.
            if (FuntionModes.isSurroundModeMapPoint) {
                lastClickPoint = point
                (context as OnCameraCoordListener).setSurroundPoint(point.latitude(), point.longitude())
            } else {
                interaction.onMapClick(point)
            }
            true
        }
        gesturesPlugin.addOnMoveListener(object : OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {}
            // Returning false leaves the move gesture to the map, so panning still works.
            override fun onMove(detector: MoveGestureDetector): Boolean = false
            override fun onMoveEnd(detector: MoveGestureDetector) {
                // The area check runs once per pan, when the gesture ends, not on every frame.
                judgeArea(mapboxMap.cameraState.center)
            }
        })
        // Fires on every camera change, not only user pans, so the compass and size bar also
        // follow camera moves made in code.
        mapboxMap.addOnCameraChangeListener {
            val state = mapboxMap.cameraState
            val coordListener = context as OnCameraCoordListener
            coordListener.coordValue(state.bearing)
            coordListener.updateSizeBar(state.zoom, state.center.latitude())
        }
        pointAnnotationManager.addClickListener { annotation ->
            val source = markers.getSourceFromMarker(annotation)
            // Checked in order: mission item, then airdrop item, then the focus mark, then
            // alternate markers. Anything else returns false, so the tap is left unhandled for
            // other listeners.
            when {
                source is AirMissionItem -> interaction.onItemClick(source)
                source is AirDropItem -> interaction.onAirDropItemClick(source)
                annotation == interaction.focusMark -> interaction.onFocusClick()
                annotation in alternateMarkers -> showAlternateInfo(annotation.point)
                else -> return@addClickListener false
            }
            true
        }
        pointAnnotationManager.addDragListener(object : OnPointAnnotationDragListener {
            override fun onAnnotationDragStarted(annotation: Annotation<*>) {
                interaction.onMarkerDrag()
            }

            override fun onAnnotationDrag(annotation: Annotation<*>) {}

            override fun onAnnotationDragFinished(annotation: Annotation<*>) {
                // The listener is registered on the point manager, so the annotation it receives
                // is a PointAnnotation.
                val marker = annotation as PointAnnotation
                // Only spatial and airdrop coordinate items take the new position; for any other
                // source the marker moves on the map but no item is updated.
                when (val source = markers.getSourceFromMarker(marker)) {
                    is AirSpatialCoordItem -> source.setCoordinate(marker.point)
                    is AirDropCoordItem -> source.setCoordinate(marker.point)
                }
                // The host is told the drag ended even when no item was updated.
                interaction.onMarkerDragFinished()
            }
        })
    }

    /**
     * Mission and airdrop markers can be moved only while the aircraft is on the ground.
     */
    override fun isMissionDraggable(): Boolean = !drone.airHeartBeat.isMotorRunning

    override fun isAirDropDraggable(): Boolean = !drone.airHeartBeat.isMotorRunning

    /**
     * Tells the host about an area under the map centre: the no-fly test route (when drawn), the
     * bundled areas, Taiwan and mainland areas (the last may carry a temporary no-fly time).
     */
    private fun judgeArea(center: Point) {
        val coordListener = context as OnCameraCoordListener
        // The test route is checked only when it has three or more points; with fewer it is
        // skipped.
        if (noFlyTestPoints.size > 2) {
            drawDDSpatialInfo.doJudgeArea(center, noFlyTestPoints, coordListener)
        }
        // All checks run at the end of every pan; none of them stops the others.
        drawDDSpatialInfo.doJudgeArea(center, coordListener)
        drawTWForbidArea.doTaiWanArea(center, coordListener)
        drawMainlandForbidArea.doJudgeArea(center, coordListener, AirMapBoxTemporaryNoFlyListener(this, center))
    }

    /**
     * Shows the temporary no-fly period as a label at the point, replacing the previous one.
     */
    fun addTemporaryNoFlyToMap(point: Point, words: String) {
        temporaryNoFlyView?.let { viewAnnotationManager.removeViewAnnotation(it) }
        val view = viewAnnotationManager.addViewAnnotation(
            R.layout.infowindow_tempory_no_fly,
            ViewAnnotationOptions.Builder().geometry(point).build()
        )
        InfowindowTemporyNoFlyBinding.bind(view).addr.text = words
        temporaryNoFlyView = view
    }

    fun resumeAirMapBox() {
        // Restarts the map view before the mission and airdrop markers are redrawn; unlike
        // airReconnect, this does not refresh the no-fly drawing.
        mapView.onStart()
        update()
        updateAirdrop()
    }

    /**
     * After the flight controller reconnects the markers and route are drawn again.
     */
    fun airReconnect() {
        update()
        updateAirdrop()
        updateNoFly()
    }

    fun clearLine() {
        clearLines()
        markers.clean(1)
    }

    /**
     * The path is stored for judgeArea as well as drawn, and any earlier test line is deleted
     * first so only one exists.
     */
    fun setUplaodNoFlyTestStatu(path: List<Point>) {
        noFlyTestPoints = path
        noFlyTestLine?.let { polylineAnnotationManager.delete(it) }
        // The line is drawn 3 pixels wide with round joins between segments.
        noFlyTestLine = polylineAnnotationManager.create(
            PolylineAnnotationOptions()
                .withPoints(path)
                .withLineColor(ContextCompat.getColor(context, R.color.color_ffba00))
                .withLineWidth(3.0)
                .withLineJoin(LineJoin.ROUND)
        )
    }

    fun clearNoFlyTest() {
        // Emptying the route also stops judgeArea from checking it.
        noFlyTestPoints = emptyList()
        noFlyTestLine?.let { polylineAnnotationManager.delete(it) }
        noFlyTestLine = null
    }

    /**
     * Circle of the given radius in metres around the point last picked on the map.
     */
    fun showSurroundCircle(radius: Double) {
        // Nothing is drawn until a surround centre has been tapped.
        val center = lastClickPoint ?: return
        // This builds 73 points at bearings 0, 5, ... 360 degrees. The last step lands on 360, the
        // same bearing as 0, so the ring closes on its first point; with radius 100 every point
        // lies 100 m from the centre.
        val ring = (0..72).map { MapUtil.moveLocation(center, radius, it * 5.0) }
        // The old circle is deleted first, so repeated calls keep a single circle.
        surroundCircle?.let { polygonAnnotationManager.delete(it) }
        surroundCircle = polygonAnnotationManager.create(
            PolygonAnnotationOptions()
                .withPoints(listOf(ring))
                .withFillColor("#3305e5ff")
                .withFillOutlineColor("#05e5ff")
        )
    }

    fun cancelSurround() {
        // lastClickPoint is kept, so a later showSurroundCircle call redraws around the same
        // centre.
        surroundCircle?.let { polygonAnnotationManager.delete(it) }
        surroundCircle = null
    }

    /**
     * From now on the return point reported by the aircraft is shown.
     */
    fun setCustomizeReturnPoint() {
        // Only the flag changes; the marker appears on the next updateCustomizeReturnMarker call
        // with a non-zero position.
        isCustomizeReturn = true
    }

    fun cancelCustomizeReturn() {
        // Clearing the flag makes later position reports do nothing until setCustomizeReturnPoint
        // is called again.
        isCustomizeReturn = false
        customizeReturnMarker?.let { pointAnnotationManager.delete(it) }
        customizeReturnMarker = null
        customizeReturnInfo?.let { viewAnnotationManager.removeViewAnnotation(it) }
        customizeReturnInfo = null
    }

    fun updateCustomizeReturnMarker(lat: Double, lon: Double) {
        // A report with latitude or longitude exactly 0.0 is dropped, as is any report while the
        // custom return is off.
        if (!isCustomizeReturn || lat == 0.0 || lon == 0.0) {
            return
        }
        // GeoJSON order: longitude first, then latitude.
        val point = Point.fromLngLat(lon, lat)
        val marker = customizeReturnMarker
        // The first report creates the marker and its window; later reports move both to the new
        // point instead of creating more.
        if (marker == null) {
            // drawableToBitamp's result is asserted with !!, so a null bitmap throws here.
            customizeReturnMarker = pointAnnotationManager.create(
                PointAnnotationOptions()
                    .withPoint(point)
                    .withIconImage(Utils.drawableToBitamp(ContextCompat.getDrawable(context, R.drawable.icon_alternate_pop))!!)
                    .withIconAnchor(IconAnchor.BOTTOM)
            )
            // The window over the return point has a close button that cancels the custom return.
            val view = viewAnnotationManager.addViewAnnotation(
                R.layout.infowindow_customize_return_maker,
                ViewAnnotationOptions.Builder().geometry(point).build()
            )
            InfowindowCustomizeReturnMakerBinding.bind(view).btnClose.setOnClickListener {
                (context as OnCameraCoordListener).cancelCustomizeReturn()
            }
            customizeReturnInfo = view
        } else {
            marker.point = point
            // The new point reaches the map through the manager's update call.
            pointAnnotationManager.update(marker)
            // The window moves with the marker so it stays over the return point.
            customizeReturnInfo?.let {
                viewAnnotationManager.updateViewAnnotation(it, ViewAnnotationOptions.Builder().geometry(point).build())
            }
        }
    }

    /**
     * Window over a tapped alternate landing point; its navigation button asks to fly there.
     */
    private fun showAlternateInfo(point: Point) {
        // Only one alternate window exists, so the previous one is removed even when a different
        // marker is tapped.
        alternateInfo?.let { viewAnnotationManager.removeViewAnnotation(it) }
        val view = viewAnnotationManager.addViewAnnotation(
            R.layout.infowindow_alternate,
            ViewAnnotationOptions.Builder().geometry(point).build()
        )
        // backToAlternatePoint takes no argument, so the tapped point is not passed on.
        InfowindowAlternateBinding.bind(view).navigation.setOnClickListener {
            (context as OnCameraCoordListener).backToAlternatePoint()
        }
        alternateInfo = view
    }

    fun showAlternateLandingMarkers(alternatePointPlanning: AlternatePointPlanning) {
        // Old markers and their window are cleared first, so calling this again replaces the whole
        // set.
        cleanAlternateLandingMarkers()
        // One bitmap is created and shared by all markers; !! throws if the drawable cannot be
        // converted.
        val icon = Utils.drawableToBitamp(
            ContextCompat.getDrawable(context, R.drawable.icon_flight_record_information_page_alternate_landing_point)
        )!!
        for (alternate in alternatePointPlanning.alternatePoints) {
            val point = Point.fromLngLat(alternate.alternate_lon, alternate.alternate_lat)
            alternateMarkers.add(
                pointAnnotationManager.create(
                    PointAnnotationOptions().withPoint(point).withIconImage(icon).withIconAnchor(IconAnchor.BOTTOM)
                )
            )
        }
        // The first alternate point, if there is one, is passed to findWaypointLocation; with an
        // empty plan nothing is drawn and that call is skipped.
        alternateMarkers.firstOrNull()?.let { findWaypointLocation(it.point.latitude(), it.point.longitude()) }
    }

    fun cleanAlternateLandingMarkers() {
        // A copy of the list is deleted before the list is emptied. The open window is removed
        // too, since it belongs to one of these markers.
        pointAnnotationManager.delete(alternateMarkers.toList())
        alternateMarkers.clear()
        alternateInfo?.let { viewAnnotationManager.removeViewAnnotation(it) }
        alternateInfo = null
    }
}
