/*
 * Draws the current flight mission and airdrop task on a Mapbox map and keeps them in step with
 * drone events. initWidget takes both tasks from the application, builds one marker manager and
 * two paths on the shared polyline manager, and then registers for drone events. Each event
 * redraws one group: it clears its markers and then draws them again. The camera is restored in
 * onStart and saved in onStop through PreferencesUtils.
 */
package com.alretra.alretra3.alretraDrone

import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.R
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDrop
import com.alretra.alretra3.alretraDrone.waypoint.AirMapPath
import com.alretra.alretra3.alretraDrone.waypoint.AirMarkerManager
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMission
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions

abstract class AirDroneMap<P: BasePresenter> : BaseAirMapFragment<P>() , AlretraDroneInterfaces.OnDroneListener {
    /**
     * Same object as app.airMission, assigned in initWidget, and read again on every redraw.
     */
    protected lateinit var mission: AirMission       // 飞行任务
    protected lateinit var airDrop: AirDrop          // 空投任务

    protected lateinit var markers: AirMarkerManager
    protected lateinit var missionPath: AirMapPath
    protected lateinit var noFlyTestPath: AirMapPath

    override fun initWidget() {
        // 加载飞行数据
        mission = app.airMission
        airDrop = app.airDrop

        markers = AirMarkerManager(pointAnnotationManager)
        listener.setCameraFocus(pointAnnotationManager)

        missionPath = AirMapPath(polylineAnnotationManager, ContextCompat.getColor(context, R.color.color_05e5ff), resources)
        noFlyTestPath = AirMapPath(polylineAnnotationManager, ContextCompat.getColor(context, R.color.color_05e5ff), resources)

        drone.events.addDroneListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Re-registers after onStop removed the listener, and update() then redraws the mission in
        // case it changed while stopped.
        drone.events.addDroneListener(this)

        loadCameraPosition()
        update()
    }

    override fun onStop() {
        super.onStop()
        drone.events.removeDroneListener(this)

        saveCameraPosition()
    }



    private fun saveCameraPosition() {
        // Values are stored as Float, so the restored centre, bearing, pitch and zoom keep only
        // float precision.
        val cameraState = mapboxMap.cameraState

        PreferencesUtils.getInstance()
            .putFloat(MAPBOX_LAT, cameraState.center.latitude().toFloat())
            .putFloat(MAPBOX_LNG, cameraState.center.longitude().toFloat())
            .putFloat(MAPBOX_BEARING, cameraState.bearing.toFloat())
            .putFloat(MAPBOX_PITCH, cameraState.pitch.toFloat())
            .putFloat(MAPBOX_ZOOM, cameraState.zoom.toFloat())
    }

    private fun loadCameraPosition() {
        val position = CameraOptions.Builder()

        position.bearing(PreferencesUtils.getInstance().getFloat(MAPBOX_BEARING, 0f).toDouble())
        position.pitch(PreferencesUtils.getInstance().getFloat(MAPBOX_PITCH, 0f).toDouble())


        // With nothing saved, zoom falls back to app.localLatLon.mapZoom and bearing, pitch and
        // centre fall back to 0, so a first run centres on longitude 0, latitude 0.
        position.zoom(PreferencesUtils.getInstance().getFloat(MAPBOX_ZOOM, app.localLatLon.mapZoom.toFloat()).toDouble())
        // Point.fromLngLat takes longitude first, hence MAPBOX_LNG before MAPBOX_LAT.
        position.center(Point.fromLngLat(PreferencesUtils.getInstance().getFloat(MAPBOX_LNG, 0f).toDouble(), PreferencesUtils.getInstance().getFloat(MAPBOX_LAT, 0f).toDouble()))
        mapboxMap.setCamera(position.build())
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        // Drag-change events redraw like plain updates, using the subclass's draggable setting.
        // The two OPEN_*_SUCCESS events redraw with dragging forced off, and any other event is
        // ignored.
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_MISSION_UPDATE -> update()
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_FLY_TEST_UPDATE -> updateNoFly()
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_UPDATE -> updateAirdrop()
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_OPEN_WAYPOINT_SUCCESS -> updateNoDrage()
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_WAYPOINT_DRAGE_CHANGE -> update()
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_DRAGE_CHANGE -> updateAirdrop()
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_OPEN_AIRDROP_SUCCESS -> updateAirdropNoDrage()
            else -> { }
        }
    }

    fun clearLines() {
        // Removes only the mission polyline, and leaves the no-fly path and all markers in place.
        missionPath.cancelPolyline()
    }

    open fun update() {
        // 1: 航点标记
        markers.clean(1)
        missionPath.update(mission)
        markers.updateMarkers(mission.markers, isMissionDraggable(), context)
    }

    open fun updateNoFly() {
        noFlyTestPath.updateNoFlyPoint(mission)
    }


    /**
     * Same steps as update(), but with draggable fixed to false.
     */
    private fun updateNoDrage() {
        markers.clean(1)
        missionPath.update(mission)
        markers.updateMarkers(mission.markers, false, context)
    }

    open fun updateAirdrop() {
        // 2: 空投标记
        markers.clean(2)
        markers.updateMarkers(airDrop.markers, isAirDropDraggable(), context)
    }

    private fun updateAirdropNoDrage() {
        markers.clean(2)
        markers.updateMarkers(airDrop.markers, false, context)
    }


    override fun onDestroy() {
        // 0: 清除全部标记
        markers.clean(0)
        super.onDestroy()
    }

    /**
     * Asked on every update() and updateAirdrop() call, so a change in the subclass's answer takes
     * effect on the next redraw.
     */
    protected abstract fun isAirDropDraggable(): Boolean
    protected abstract fun isMissionDraggable(): Boolean

    /**
     * Keys shared by saveCameraPosition and loadCameraPosition, so renaming one loses the saved
     * camera value.
     */
    companion object {
        private const val MAPBOX_LAT = "MAPBOX_LAT"
        private const val MAPBOX_LNG = "MAPBOX_LNG"
        private const val MAPBOX_BEARING = "MAPBOX_BEARING"
        private const val MAPBOX_PITCH = "MAPBOX_PITCH"
        private const val MAPBOX_ZOOM = "MAPBOX_ZOOM"
    }


}
