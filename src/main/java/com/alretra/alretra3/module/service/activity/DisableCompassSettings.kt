/*
 * Compass configurator that turns the compass off by setting enabled to false.
 */
package com.alretra.alretra3.module.service.activity

import com.mapbox.maps.plugin.compass.generated.CompassSettings

val DisableCompassSettings: CompassSettings.() -> Unit = {
    enabled = false
}
