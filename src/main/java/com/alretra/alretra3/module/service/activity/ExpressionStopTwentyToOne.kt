/*
 * Interpolation stop that pairs zoom 20.0 with output 1.0; at zoom 10 the output interpolates to
 * 0.8.
 */
package com.alretra.alretra3.module.service.activity

import com.mapbox.maps.extension.style.expressions.generated.Expression

val ExpressionStopTwentyToOne: Expression.ExpressionBuilder.() -> Unit = {
    literal(20.0)
    literal(1.0)
}
