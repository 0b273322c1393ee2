/*
 * Settings block that turns off the Mapbox map compass.
 */
package com.alretra.alretra3.module.recordpath.ui

import com.mapbox.maps.plugin.compass.generated.CompassSettings

internal val InitMapBoxCompassSettings: CompassSettings.() -> Unit = {
    enabled = false
}
