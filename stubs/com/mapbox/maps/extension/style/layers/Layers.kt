// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.extension.style.layers.addLayer (not served).
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.LineLayer

fun Style.addLayer(layer: LineLayer) = addStyleLayer(layer.layerId, layer)
