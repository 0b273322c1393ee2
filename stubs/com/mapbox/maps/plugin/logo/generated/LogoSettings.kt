// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.plugin.logo.generated.LogoSettings (not served): settings of the logo.
package com.mapbox.maps.plugin.logo.generated

class LogoSettings {
    var enabled = true
    var marginLeft = 4f
    var marginBottom = 4f
}
