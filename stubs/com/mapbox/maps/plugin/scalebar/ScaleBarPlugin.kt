// Stand-in for the Mapbox Maps SDK v10's the scale bar plugin (com.mapbox.maps.plugin.scalebar, not served): its settings only.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

class ScaleBarPlugin internal constructor() {
    val settings = ScaleBarSettings()

    fun updateSettings(block: ScaleBarSettings.() -> Unit) = settings.block()
}

val MapView.scalebar: ScaleBarPlugin
    get() = getPlugin(ScaleBarPlugin::class.java) { ScaleBarPlugin() }
