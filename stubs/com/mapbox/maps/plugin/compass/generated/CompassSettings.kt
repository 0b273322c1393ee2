// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.plugin.compass.generated.CompassSettings (not served): settings of the compass.
package com.mapbox.maps.plugin.compass.generated

class CompassSettings {
    var enabled = true
    var fadeWhenFacingNorth = true
}
