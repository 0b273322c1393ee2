/*
 * Works out the geometry of a seek bar's arc from its bounds and progress: the circle the arc lies
 * on, its bounding rectangle, the thumb point for the current progress and two fixed arrow points.
 * It also maps a touch x to a progress value. Every value is computed once at construction.
 */
package com.briverel.hubsanlib.commonwidget.arcseekbar

import android.graphics.RectF
import kotlin.math.cos
import kotlin.math.sin

/**
 * r is the radius of the circle whose chord is width and whose sagitta is height; for example,
 * width 200 and height 50 give 25 + 40000 / 8 / 50 = 125.
 */
data class ArcSeekBarData(
        val dx: Float,
        val dy: Float,
        val width: Float,
        val height: Float,

        val progress: Int,
        val minProgress: Int,
        val maxProgress: Int
) {

    /**
     * 半径
     */
    val r = height / 2 + (width * width / 8) / height

    /**
     * 圆心x坐标
     */
    val circleCenterX = width / 2 + dx

    /**
     * 圆心y坐标
     */
    val circleCenterY = -dy * 2

    /**
     * 里面的区域
     */
    val arcRect = RectF(circleCenterX - r, circleCenterY - r, circleCenterX + r, circleCenterY + r)


    /**
     * Angles are in degrees in y-down view coordinates, so 90 points straight down from the
     * centre.
     */
    val startAngle = 40f
    val sweepAngle = 100f


    val startProgressAngle = 90f
    /**
     * Five degrees per unit of progress: progress 10 gives 50, which places the thumb at 140
     * degrees, the same angle as arrow1.
     */
    val progressSweepAngle = (50f * (progress / 10f))


    /**
     * 圆上指定点的弧度数
     */
    val radian: Float = Math.toRadians(progressSweepAngle.toDouble() + 90).toFloat()
    val thumbX = (circleCenterX + cos(radian.toDouble()) * r).toInt() //圆上指定点的坐标
    val thumbY = (circleCenterY + sin(radian.toDouble()) * r).toInt() //圆上指定点的坐标


    var arrow1Radian = Math.toRadians((startAngle + sweepAngle).toDouble()).toFloat() //圆上指定点的弧度数
    val arrow1X = (circleCenterX + cos(arrow1Radian.toDouble()) * r).toFloat() //圆上指定点的坐标
    val arrow1Y = (circleCenterY + sin(arrow1Radian.toDouble()) * r).toFloat() //圆上指定点的坐标

    var arrow2Radian = Math.toRadians(startAngle.toDouble()).toFloat() //圆上指定点的弧度数
    val arrow2X = (circleCenterX + cos(arrow2Radian.toDouble()) * r).toFloat() //圆上指定点的坐标
    val arrow2Y = (circleCenterY + sin(arrow2Radian.toDouble()) * r).toFloat() //圆上指定点的坐标


    /**
     * 根据点击位置来确定进度
     */
    fun progressFromClick(x: Float): Int {
        // Maps x linearly over half the width on each side of the centre. With width 200, centre
        // 100, min 0 and max 10, x = 150 gives 10 * 50 / 100 = 5 and x = 50 gives -5. Points
        // beyond the edges return maxProgress or -maxProgress, and the exact centre returns
        // minProgress.
        val left = circleCenterX - (width / 2)
        val right = circleCenterX + (width / 2)
        return when {
            x > circleCenterX -> when {
                x < right -> ((maxProgress - minProgress) * (x - circleCenterX) / (width / 2)).toInt()
                else -> maxProgress
            }
            x < circleCenterX -> when {
                x > left -> ((maxProgress - minProgress) * (x - circleCenterX) / (width / 2)).toInt()
                else -> -maxProgress
            }
            else -> minProgress
        }
    }

    override fun toString(): String {
        return "ArcSeekBarData(dx=$dx, dy=$dy, width=$width, height=$height, progress=$progress, " +
                "minProgress=$minProgress, maxProgress=$maxProgress, r=$r, circleCenterX=$circleCenterX, " +
                "circleCenterY=$circleCenterY, arcRect=$arcRect, startAngle=$startAngle, sweepAngle=$sweepAngle, " +
                "startProgressAngle=$startProgressAngle, progressSweepAngle=$progressSweepAngle, radian=$radian, " +
                "thumbX=$thumbX, thumbY=$thumbY)"
    }


}
