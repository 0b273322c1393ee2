// Stand-in for the Mapbox Maps SDK v10's the compass plugin (com.mapbox.maps.plugin.compass, not served): its settings only.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.compass.generated.CompassSettings

class CompassPlugin internal constructor() {
    val settings = CompassSettings()

    fun updateSettings(block: CompassSettings.() -> Unit) = settings.block()
}

val MapView.compass: CompassPlugin
    get() = getPlugin(CompassPlugin::class.java) { CompassPlugin() }
