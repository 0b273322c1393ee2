/*
 * Gesture configurator that turns on every listed map gesture: rotate, pinch, scroll, combined
 * rotate-pinch, pitch, double-tap, double-touch and quick zoom.
 */
package com.alretra.alretra3.module.service.activity

import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

val EnableGesturesSettings: GesturesSettings.() -> Unit = {
    rotateEnabled = true
    pinchToZoomEnabled = true
    scrollEnabled = true
    simultaneousRotateAndPinchToZoomEnabled = true
    pitchEnabled = true
    doubleTapToZoomInEnabled = true
    doubleTouchToZoomOutEnabled = true
    quickZoomEnabled = true
}
