// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings (not served): settings of the scale bar.
package com.mapbox.maps.plugin.scalebar.generated

class ScaleBarSettings {
    var enabled = true
    var useContinuousRendering = false
    var marginLeft = 4f
}
