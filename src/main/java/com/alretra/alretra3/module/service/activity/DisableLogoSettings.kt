/*
 * Logo configurator that turns the map logo off by setting enabled to false.
 */
package com.alretra.alretra3.module.service.activity

import com.mapbox.maps.plugin.logo.generated.LogoSettings

val DisableLogoSettings: LogoSettings.() -> Unit = {
    enabled = false
}
