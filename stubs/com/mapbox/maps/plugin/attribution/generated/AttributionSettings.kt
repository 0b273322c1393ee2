// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.plugin.attribution.generated.AttributionSettings (not served): settings of the attribution button.
package com.mapbox.maps.plugin.attribution.generated

class AttributionSettings {
    var enabled = true
    var clickable = true
    var marginLeft = 92f
    var marginTop = 4f
}
