/*
 * Watches the device's physical angle through an OrientationEventListener and reports 0, 90, 180
 * or 270 to one callback. init must run first: it stores the callback, builds the sensor listener
 * and enables it, after which enable and disable switch that listener on and off. Each sensor
 * reading is matched to a window around a quadrant and checked against the display's current
 * rotation. A value is reported only once per change, with currentType remembering the last value
 * sent.
 */
package com.briverel.hubsanlib.commonutils

import android.content.Context
import android.view.OrientationEventListener
import android.view.WindowManager

/**
 * 手机传感器方向监听帮助类
 *
 */
class ScreenOrientationHelper {


    private var mScreenOrientationChangeListener: ScreenOrientationChangeListener? = null
    var ORIENTATION_TYPE_0 = 0
        private set
    val ORIENTATION_TYPE_90 = 90
    val ORIENTATION_TYPE_180 = 180
    val ORIENTATION_TYPE_270 = 270
    /**
     * Starts at 0, so holding the device upright right after init produces no callback until
     * another angle has been reported first.
     */
    private var currentType = ORIENTATION_TYPE_0

    private var mOrientationEventListener: OrientationEventListener? = null

    interface ScreenOrientationChangeListener {
        //接口回调出去，注意需要设置屏幕是否旋转
        fun onChange(orientation: Int)
    }

    //初始化数据
    fun init(context: Context, listener: ScreenOrientationHelper.ScreenOrientationChangeListener) {
        mScreenOrientationChangeListener = listener
        mOrientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                if (mScreenOrientationChangeListener == null) {
                    return
                }
                // The upright window wraps past 360, covering 341..359 and 0..19; the -1 that
                // OrientationEventListener passes for a flat device is also below 20 and lands
                // here.
                if (orientation > 340 || orientation < 20) {
                    if (currentType == ORIENTATION_TYPE_0) {
                        return
                    }
                    if (getScreenRotation(context) == 0) {
                        mScreenOrientationChangeListener!!.onChange(ORIENTATION_TYPE_0)//设置为直屏模式
                        currentType = ORIENTATION_TYPE_0
                    }
                } else if (orientation in 71..109) {//横屏，屏幕旋转270
                    if (currentType == ORIENTATION_TYPE_90) {
                        return
                    }
                    // Display rotation 3 is Surface.ROTATION_270. For example, sensor 90 with
                    // rotation 3 calls onChange(90) and sets currentType to 90, so later readings
                    // in 71..109 return early. Readings outside every window, such as 45, are
                    // ignored.
                    if (getScreenRotation(context) == 3) {
                        mScreenOrientationChangeListener!!.onChange(ORIENTATION_TYPE_90)//设置为横屏模式
                        currentType = ORIENTATION_TYPE_90
                    }
                } else if (orientation in 161..199) {//倒置竖屏180
                    if (currentType == ORIENTATION_TYPE_180) {
                        return
                    }
                    if (getScreenRotation(context) == 2) {
                        mScreenOrientationChangeListener!!.onChange(ORIENTATION_TYPE_180)//设置为直屏模式
                        currentType = ORIENTATION_TYPE_180
                    }
                } else if (orientation in 251..289) {//横屏，屏幕旋转90
                    if (currentType == ORIENTATION_TYPE_270) {
                        return
                    }

                    if (getScreenRotation(context) == 1) {
                        mScreenOrientationChangeListener!!.onChange(ORIENTATION_TYPE_270)//设置为横屏模式
                        currentType = ORIENTATION_TYPE_270
                    }
                }
            }
        }
        //默认打开监听器，实时监听设备方向。
        enable()
    }

    /**
     * Reads Display.rotation, falling back to 0 when there is no default display.
     */
    private fun getScreenRotation(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = wm.defaultDisplay
        return dm?.rotation ?: 0

    }

    fun enable() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener!!.enable()
        }
    }

    fun disable() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener!!.disable()
        }
    }
}
