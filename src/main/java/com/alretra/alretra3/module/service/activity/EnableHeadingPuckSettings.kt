/*
 * Location-component configurator that enables the puck bearing and takes its rotation from the
 * HEADING bearing source.
 */
package com.alretra.alretra3.module.service.activity

import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings2

val EnableHeadingPuckSettings: LocationComponentSettings2.() -> Unit = {
    this.puckBearingSource = PuckBearingSource.HEADING
    this.puckBearingEnabled = true
}
