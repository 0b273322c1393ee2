/*
 * Interpolation stop that pairs zoom 0.0 with output 0.6, the lower end of the linear zoom ramp.
 */
package com.alretra.alretra3.module.service.activity

import com.mapbox.maps.extension.style.expressions.generated.Expression

val ExpressionStopZeroPointSix: Expression.ExpressionBuilder.() -> Unit = {
    literal(0.0)
    literal(0.6)
}
