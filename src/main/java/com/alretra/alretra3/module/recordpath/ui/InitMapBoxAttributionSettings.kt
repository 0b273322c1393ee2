/*
 * Settings block that turns off the Mapbox attribution display.
 */
package com.alretra.alretra3.module.recordpath.ui

import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

internal val InitMapBoxAttributionSettings: AttributionSettings.() -> Unit = {
    enabled = false
}
