// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.extension.style.sources.generated.GeoJsonSource (not served): a
// source holding GeoJSON data, replaced by feature / featureCollection / geometry.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry

class GeoJsonSource(val sourceId: String) {
    var data: String? = null
        private set

    fun featureCollection(value: FeatureCollection) = apply { data = value.toJson() }
    fun feature(value: Feature) = apply { data = value.toJson() }
    fun geometry(value: Geometry) = apply { data = value.toJson() }
}

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit) = GeoJsonSource(id).apply(block)
