package com.alretra.alretra3.module.service.activity

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * The output runs from 0.6 at zoom 0 to 1.0 at zoom 20. For example, zoom 10 gives 0.8.
 */
val LinearZoomInterpolator: Expression.InterpolatorBuilder.() -> Unit = {
    // linear interpolation
    linear()
    // the input is the map zoom level
    zoom()
    // specify interpolation stops
    stop(ExpressionStopZeroPointSix)
    stop(ExpressionStopTwentyToOne)
}
