// Stand-in for the Mapbox Maps SDK v10's the attribution button plugin (com.mapbox.maps.plugin.attribution, not served): its settings only.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

class AttributionPlugin internal constructor() {
    val settings = AttributionSettings()

    fun updateSettings(block: AttributionSettings.() -> Unit) = settings.block()
}

val MapView.attribution: AttributionPlugin
    get() = getPlugin(AttributionPlugin::class.java) { AttributionPlugin() }
