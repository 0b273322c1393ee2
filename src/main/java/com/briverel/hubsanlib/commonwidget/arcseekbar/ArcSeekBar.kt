/*
 * Custom View that keeps an integer progress and redraws from a cached ArcSeekBarData. updateData
 * rebuilds that cache from the view size, padding and progress whenever the size or progress
 * changes. onDraw and onTouchEvent read only the cache, so both do nothing until the first size
 * change. Touches turn the finger's x into a progress through the cache and go through
 * setProgress, which notifies the listener and redraws.
 */
package com.briverel.hubsanlib.commonwidget.arcseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Seek bar drawn along the bottom of a circle: the progress runs from -10 on the left through 0 at
 * the bottom to 10 on the right, with a thumb on the arc and arrow marks at both ends. A touch
 * moves the thumb under the finger.
 */
class ArcSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val minProgress = -10
    private val maxProgress = 10
    private val density = context.resources.displayMetrics.density
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
        color = Color.parseColor("#66FFFFFF")
    }
    private val progressPaint = Paint(arcPaint).apply { color = Color.parseColor("#00DEFF") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var onProgressChangedListener: ProgressListener? = null

    private var progress = 0
    private var drawData: ArcSeekBarData? = null

    fun getProgress(): Int = progress

    fun setProgress(progress: Int) {
        // The listener is called on every set, including each touch move and values equal to the
        // current progress.
        this.progress = bound(minProgress, progress, maxProgress)
        onProgressChangedListener?.invoke(this.progress)
        updateData()
        invalidate()
    }

    /**
     * An internal function's JVM name gets a module suffix; JvmName keeps the plain name for Java
     * callers.
     */
    @JvmName("setOnProgressChangedListener")
    internal fun setOnProgressChangedListener(listener: ProgressListener?) {
        onProgressChangedListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateData()
    }

    private fun updateData() {
        val thumbRadius = 8 * density
        // Both sizes are floats in pixels, with room for the thumb's radius kept on every edge.
        val width = this.width - paddingLeft - paddingRight - 2 * thumbRadius
        val height = this.height - paddingTop - paddingBottom - 2 * thumbRadius
        // A view too small for the thumb keeps its previous cache, or none.
        if (width <= 0 || height <= 0) return
        // The circle's lowest point is put on the bottom of the drawing area.
        val r = height / 2 + (width * width / 8) / height
        // r above is the radius of a circle whose arc is width wide and height tall: for 200 by
        // 50, r = 25 + 5000 / 50 = 125.
        val dy = (r - (paddingTop + thumbRadius + height)) / 2
        drawData = ArcSeekBarData(paddingLeft + thumbRadius, dy, width, height, progress, minProgress, maxProgress)
    }

    override fun onDraw(canvas: Canvas) {
        val data = drawData ?: return
        canvas.drawArc(data.arcRect, data.startAngle, data.sweepAngle, false, arcPaint)
        canvas.drawArc(data.arcRect, data.startProgressAngle, data.progressSweepAngle, false, progressPaint)
        canvas.drawCircle(data.arrow1X, data.arrow1Y, 3 * density, arcPaint)
        canvas.drawCircle(data.arrow2X, data.arrow2Y, 3 * density, arcPaint)
        canvas.drawCircle(data.thumbX.toFloat(), data.thumbY.toFloat(), 8 * density, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before the first size change there is no cache, so touches are not consumed.
        val data = drawData ?: return false
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking over the gesture once the finger is down.
                parent.requestDisallowInterceptTouchEvent(true)
                setProgress(data.progressFromClick(event.x))
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> true
            else -> super.onTouchEvent(event)
        }
    }
}
