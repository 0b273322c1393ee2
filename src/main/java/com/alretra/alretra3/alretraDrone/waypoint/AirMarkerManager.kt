/*
 * Keeps Mapbox point markers in step with marker sources through a map from each created
 * annotation to its source. For a source already in the map, updateMarkers refreshes the existing
 * annotation and its draggable flag. Other sources build their own options, get a new annotation
 * and are recorded. clean deletes markers by kind. Every lookup from source to annotation is a
 * linear scan of the map values.
 */
package com.alretra.alretra3.alretraDrone.waypoint

import android.content.Context
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropItem
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AirMarkerManager(pointAnnotationManager: PointAnnotationManager) {
    /**
     * Holds one entry per annotation created here. Sources are matched by equals, not by identity.
     */
    private val hashMap = HashMap<PointAnnotation, AirMarkerSource>()
    private val mPointAnnotationManager = pointAnnotationManager
    fun <T : AirMarkerSource> updateMarkers(
        list: List<T>, draggable: Boolean,
        context: Context
    ) {
        for (mapObject in list) {
            updateMarker(mapObject, draggable, context)
        }
    }

    private fun updateMarker(mapObject: AirMarkerSource, draggable: Boolean, context: Context) {
        // containsValue scans every entry, so each update is linear in the number of markers.
        if (hashMap.containsValue(mapObject)) {
            val pointAnnotation = getMarkerFromSource(mapObject)
            mapObject.update(pointAnnotation, context)
            pointAnnotation?.isDraggable = draggable
        } else {
            addMarker(mapObject, draggable, context)
        }
    }

    fun clean(type: Int) {
        // Matches are gathered first and removed afterwards, because removing from hashMap while
        // iterating it would throw ConcurrentModificationException.
        val objectList: MutableList<AirMarkerSource> = ArrayList()
        for (pointMarker in hashMap) {
            val obj = getSourceFromMarker(pointMarker.key)
            if (obj != null) {
                // 0 removes every marker, 1 only AirMissionItem sources and 2 only AirDropItem
                // sources. Any other value removes nothing.
                when (type) {
                    0 -> objectList.add(obj)
                    1 -> if (obj is AirMissionItem) {
                        objectList.add(obj)
                    }
                    2 -> if (obj is AirDropItem) {
                        objectList.add(obj)
                    }
                }
            }
        }
        for (obj in objectList) {
            removeMarker(obj)
        }
    }

    private fun removeMarker(mapObject: AirMarkerSource?): Boolean {
        var result = false
        // A null argument throws NullPointerException here.
        if (hashMap.containsValue(mapObject!!)) {
            val pointAnnotation = getMarkerFromSource(mapObject)
            if (pointAnnotation != null) {
                mPointAnnotationManager.delete(pointAnnotation)
                hashMap.remove(pointAnnotation)
            }
            result = true
        }
        return result
    }

    private fun addMarker(mapObject: AirMarkerSource, draggable: Boolean, context: Context) {
        // If build returns null, no annotation or entry is made, and the next updateMarkers call
        // tries again.
        val pointOptions = mapObject.build(context)
        if (pointOptions != null) {
            val pointAnnotation = mPointAnnotationManager.create(
                pointOptions.withDraggable(draggable)
            )
            // Runs after create so the source can apply its state to the new annotation, just as
            // it does on later refreshes.
            mapObject.update(pointAnnotation, context)
            hashMap[pointAnnotation] = mapObject
        }
    }

    private fun getMarkerFromSource(mapObject: AirMarkerSource): PointAnnotation? {
        for (marker in hashMap) {
            val obj = getSourceFromMarker(marker.key)
            if (obj != null) {
                // Returns the first annotation whose source equals mapObject.
                if (obj == mapObject) {
                    return marker.key
                }
            }
        }
        return null
    }

    /**
     * Returns null for an annotation not created by this manager or already removed.
     */
    fun getSourceFromMarker(marker: PointAnnotation): AirMarkerSource? {
        return hashMap[marker]
    }
}
