/*
 * Scale-bar configurator that turns the scale bar off by setting enabled to false.
 */
package com.alretra.alretra3.module.service.activity

import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

val DisableScaleBarSettings: ScaleBarSettings.() -> Unit = {
    enabled = false
}
