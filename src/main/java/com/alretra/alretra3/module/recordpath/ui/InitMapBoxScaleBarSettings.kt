/*
 * Settings block that turns off the Mapbox scale bar.
 */
package com.alretra.alretra3.module.recordpath.ui

import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

internal val InitMapBoxScaleBarSettings: ScaleBarSettings.() -> Unit = {
    enabled = false
}
