// Stand-in for the Mapbox Maps SDK v10's annotation plugin (com.mapbox.maps.plugin.annotation, not served): annotations
// and the managers that keep them (create/update/delete), with click and drag listeners. Nothing is drawn.
package com.mapbox.maps.plugin.annotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.MapView

abstract class Annotation<T : Geometry>(val id: Long, var geometry: T) {
    var isDraggable: Boolean = false
    val featureIdentifier: String get() = id.toString()
}

interface AnnotationOptions<G : Geometry, T : Annotation<G>> {
    fun build(id: Long): T
}

open class AnnotationManager<G : Geometry, T : Annotation<G>, O : AnnotationOptions<G, T>, C, D> {
    private var nextId = 0L
    private val kept = ArrayList<T>()
    val clickListeners = ArrayList<C>()
    val dragListeners = ArrayList<D>()

    val annotations: List<T> get() = kept.toList()

    fun create(option: O): T = option.build(nextId++).also { kept.add(it) }

    fun create(options: List<O>): List<T> = options.map { create(it) }

    fun update(annotation: T) {
        val i = kept.indexOfFirst { it.id == annotation.id }
        if (i >= 0) kept[i] = annotation
    }

    fun delete(annotation: T) {
        kept.removeAll { it.id == annotation.id }
    }

    fun delete(annotations: List<T>) = annotations.forEach { delete(it) }

    fun deleteAll() = kept.clear()

    /**
     * Listeners are only stored and nothing here ever calls them, whereas the Mapbox SDK calls
     * them when an annotation is tapped or dragged.
     */
    fun addClickListener(listener: C): Boolean = clickListeners.add(listener)

    fun addDragListener(listener: D): Boolean = dragListeners.add(listener)

    fun onDestroy() {
        kept.clear()
        clickListeners.clear()
        dragListeners.clear()
    }
}

class AnnotationPlugin internal constructor(val mapView: MapView) {
    val managers = ArrayList<AnnotationManager<*, *, *, *, *>>()

    fun cleanup() {
        managers.forEach { it.onDestroy() }
        managers.clear()
    }
}

val MapView.annotations: AnnotationPlugin
    get() = getPlugin(AnnotationPlugin::class.java) { AnnotationPlugin(this) }
