/*
 * Forwards a temporary no-fly tip text to AirMapBoxFragment, together with the point fixed at
 * construction.
 */
package com.alretra.alretra3.module.control.fragment

import com.mapbox.geojson.Point

class AirMapBoxTemporaryNoFlyListener(private val owner: AirMapBoxFragment, private val point: Point) :
    AirMapBoxFragment.OnTemporaryNoFLyTipsShowListener {
    override fun show(words: String) {
        owner.addTemporaryNoFlyToMap(point, words)
    }
}
