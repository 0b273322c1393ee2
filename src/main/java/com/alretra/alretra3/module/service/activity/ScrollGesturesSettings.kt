/*
 * Gesture configurator used as a function: one flag switches rotate, pinch-zoom, scroll, combined
 * rotate-pinch and pitch together, while double-tap and quick zoom keep their current settings.
 */
package com.alretra.alretra3.module.service.activity

import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

class ScrollGesturesSettings(private val isScroll: Boolean): (GesturesSettings) -> Unit {
    override fun invoke(gesturesSettings: GesturesSettings) {
        gesturesSettings.rotateEnabled = isScroll
        gesturesSettings.pinchToZoomEnabled = isScroll
        gesturesSettings.scrollEnabled = isScroll
        gesturesSettings.simultaneousRotateAndPinchToZoomEnabled = isScroll
        gesturesSettings.pitchEnabled = isScroll
    }
}
