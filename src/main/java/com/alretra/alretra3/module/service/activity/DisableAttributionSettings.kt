/*
 * Attribution configurator that turns the attribution off by setting enabled to false.
 */
package com.alretra.alretra3.module.service.activity

import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

val DisableAttributionSettings: AttributionSettings.() -> Unit = {
    enabled = false
}
