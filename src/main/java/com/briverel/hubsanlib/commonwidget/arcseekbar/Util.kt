/*
 * Clamps value to min..max by comparing the numbers as Double and returns one of the given
 * arguments, so bound(0, 15, 10) returns 10.
 */
package com.briverel.hubsanlib.commonwidget.arcseekbar

internal fun <T : Number> bound(min: T, value: T, max: T): T {
    return when {
        value.toDouble() > max.toDouble() -> max
        value.toDouble() < min.toDouble() -> min
        else -> value
    }
}
