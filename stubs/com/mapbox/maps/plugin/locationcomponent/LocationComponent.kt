// Stand-in for the Mapbox Maps SDK v10's location component plugin (com.mapbox.maps.plugin.locationcomponent, not served):
// settings and position listeners (kept; there is no location source here, so no position is reported).
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings2

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class LocationComponentPlugin internal constructor() {
    val settings = LocationComponentSettings()
    val positionListeners = ArrayList<OnIndicatorPositionChangedListener>()

    /**
     * Here the block only changes the settings object, while the SDK's updateSettings also applies
     * the result, such as showing or hiding the puck.
     */
    fun updateSettings(block: LocationComponentSettings.() -> Unit) = settings.block()

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) = positionListeners.add(listener)

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) = positionListeners.remove(listener)

    fun cleanup() = positionListeners.clear()
}

class LocationComponentPlugin2 internal constructor() {
    val settings2 = LocationComponentSettings2()

    fun updateSettings2(block: LocationComponentSettings2.() -> Unit) = settings2.block()

    fun cleanup() {}
}

val MapView.location: LocationComponentPlugin
    get() = getPlugin(LocationComponentPlugin::class.java) { LocationComponentPlugin() }

val MapView.location2: LocationComponentPlugin2
    get() = getPlugin(LocationComponentPlugin2::class.java) { LocationComponentPlugin2() }
