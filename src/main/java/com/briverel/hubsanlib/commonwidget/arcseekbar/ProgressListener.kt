/*
 * Callback for a new progress value; the operator modifier lets an instance be called like a
 * function.
 */
package com.briverel.hubsanlib.commonwidget.arcseekbar

internal interface ProgressListener {
    operator fun invoke(progress: Int)
}
