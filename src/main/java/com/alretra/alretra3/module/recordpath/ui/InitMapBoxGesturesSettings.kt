/*
 * Mapbox gesture settings block that turns on rotating, scrolling, pitching and every zoom gesture
 * it sets, including rotating while pinch-zooming.
 */
package com.alretra.alretra3.module.recordpath.ui

import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

internal val InitMapBoxGesturesSettings: GesturesSettings.() -> Unit = {
    rotateEnabled = true
    pinchToZoomEnabled = true
    scrollEnabled = true
    simultaneousRotateAndPinchToZoomEnabled = true
    pitchEnabled = true
    doubleTapToZoomInEnabled = true
    doubleTouchToZoomOutEnabled = true
    quickZoomEnabled = true
}
