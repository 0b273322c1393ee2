// Stand-in for the Mapbox Maps SDK v10's location component settings (com.mapbox.maps.plugin.locationcomponent.generated,
// not served).
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearingSource

class LocationComponentSettings {
    var enabled = false
    var pulsingEnabled = false
    var locationPuck: LocationPuck = LocationPuck2D()
}

class LocationComponentSettings2 {
    var puckBearingSource = PuckBearingSource.HEADING
    var puckBearingEnabled = false
    var showAccuracyRing = false
}
