// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.extension.style.sources.addSource (not served).
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

fun Style.addSource(source: GeoJsonSource) = addStyleSource(source.sourceId, source)
