/*
 * Settings block that turns off the Mapbox map logo.
 */
package com.alretra.alretra3.module.recordpath.ui

import com.mapbox.maps.plugin.logo.generated.LogoSettings

internal val InitMapBoxLogoSettings: LogoSettings.() -> Unit = {
    enabled = false
}
