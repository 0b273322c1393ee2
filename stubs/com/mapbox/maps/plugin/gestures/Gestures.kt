// Stand-in for the Mapbox Maps SDK v10's gestures plugin (com.mapbox.maps.plugin.gestures, not served): its settings and
// the listeners the app registers (kept; this map has no gesture recognition of its own).
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

interface OnScaleListener {
    fun onScaleBegin(detector: StandardScaleGestureDetector)
    fun onScale(detector: StandardScaleGestureDetector)
    fun onScaleEnd(detector: StandardScaleGestureDetector)
}

interface OnRotateListener {
    fun onRotateBegin(detector: RotateGestureDetector)
    fun onRotate(detector: RotateGestureDetector)
    fun onRotateEnd(detector: RotateGestureDetector)
}

class GesturesPlugin internal constructor() {
    val settings = GesturesSettings()
    val mapClickListeners = ArrayList<OnMapClickListener>()
    val moveListeners = ArrayList<OnMoveListener>()
    val scaleListeners = ArrayList<OnScaleListener>()
    val rotateListeners = ArrayList<OnRotateListener>()

    /**
     * Changing these settings enables or disables nothing here, because no gesture is ever
     * recognised, while in the Mapbox SDK they switch the matching gestures.
     */
    fun updateSettings(block: GesturesSettings.() -> Unit) = settings.block()

    fun addOnMapClickListener(listener: OnMapClickListener) = mapClickListeners.add(listener)
    fun removeOnMapClickListener(listener: OnMapClickListener) = mapClickListeners.remove(listener)
    fun addOnMoveListener(listener: OnMoveListener) = moveListeners.add(listener)
    fun removeOnMoveListener(listener: OnMoveListener) = moveListeners.remove(listener)
    fun addOnScaleListener(listener: OnScaleListener) = scaleListeners.add(listener)
    fun removeOnScaleListener(listener: OnScaleListener) = scaleListeners.remove(listener)
    fun addOnRotateListener(listener: OnRotateListener) = rotateListeners.add(listener)
    fun removeOnRotateListener(listener: OnRotateListener) = rotateListeners.remove(listener)

    fun cleanup() {
        mapClickListeners.clear()
        moveListeners.clear()
        scaleListeners.clear()
        rotateListeners.clear()
    }
}

val MapView.gestures: GesturesPlugin
    get() = getPlugin(GesturesPlugin::class.java) { GesturesPlugin() }
