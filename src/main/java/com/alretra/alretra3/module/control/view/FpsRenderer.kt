/*
 * Per-frame callback that sums instantaneous FPS into caller-owned Ref holders, so the running
 * totals last across calls and stay visible to the caller.
 */
package com.alretra.alretra3.module.control.view

import java.math.BigDecimal
import kotlin.jvm.internal.Ref

// Averages the frame rate over `count` frames (timestamps in nanoseconds) and reports it rounded to two decimals.
internal class FpsRenderer(
    val currTime: Ref.DoubleRef,
    val fpsSum: Ref.DoubleRef,
    val tempCount: Ref.IntRef,
    val count: Int,
    val fpsResult: (Double) -> Unit
): Function2<CustomView.SyncedRenderer, Long, Unit> {
    override fun invoke(renderer: CustomView.SyncedRenderer, timeUtil: Long) {
        // Skips the first frame, which has no earlier timestamp to measure from.
        if (currTime.element != 0.0) {
            // Example: frames 16,666,667 ns apart give cost ≈ 16.67 ms, adding 1000 / 16.67 ≈ 60
            // to fpsSum.
            var cost = timeUtil / 1000000.0 - currTime.element
            fpsSum.element += (1000 / cost)
            if (--tempCount.element <= 0) {
                renderer.stop()
                // Divides by count rather than by the frames actually summed.
                val fps = fpsSum.element / count
                val bd = BigDecimal(fps)
                val f2 = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                fpsResult(f2)
            }
        }
        currTime.element = timeUtil / 1000000.0
    }
}
