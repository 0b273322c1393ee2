// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.plugin.gestures.generated.GesturesSettings (not served).
package com.mapbox.maps.plugin.gestures.generated

class GesturesSettings {
    var rotateEnabled = true
    var pinchToZoomEnabled = true
    var scrollEnabled = true
    var simultaneousRotateAndPinchToZoomEnabled = true
    var pitchEnabled = true
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true
    var quickZoomEnabled = true
    var pinchToZoomDecelerationEnabled = true
    var scrollDecelerationEnabled = true
    var rotateDecelerationEnabled = true
}
