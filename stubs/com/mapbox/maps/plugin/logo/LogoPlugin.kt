// Stand-in for the Mapbox Maps SDK v10's the logo plugin (com.mapbox.maps.plugin.logo, not served): its settings only.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.logo.generated.LogoSettings

class LogoPlugin internal constructor() {
    val settings = LogoSettings()

    fun updateSettings(block: LogoSettings.() -> Unit) = settings.block()
}

val MapView.logo: LogoPlugin
    get() = getPlugin(LogoPlugin::class.java) { LogoPlugin() }
