// Stand-in for the Mapbox Maps SDK v10's style layers (com.mapbox.maps.extension.style.layers, not served): a line layer
// and its properties, added to a Style by id.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

class LineLayer(val layerId: String, val sourceId: String) {
    var lineCap: LineCap? = null
    var lineJoin: LineJoin? = null
    var lineOpacity: Double? = null
    var lineWidth: Double? = null
    var lineColor: Int? = null

    fun lineCap(value: LineCap) = apply { lineCap = value }
    fun lineJoin(value: LineJoin) = apply { lineJoin = value }
    fun lineOpacity(value: Double) = apply { lineOpacity = value }
    fun lineWidth(value: Double) = apply { lineWidth = value }
    fun lineColor(value: Int) = apply { lineColor = value }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit) = LineLayer(layerId, sourceId).apply(block)
