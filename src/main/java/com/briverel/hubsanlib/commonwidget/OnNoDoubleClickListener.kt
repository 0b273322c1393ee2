/*
 * Drops any click that arrives within MIN_CLICK_DELAY_TIME milliseconds of the last accepted click
 * and passes the rest to onNoDoubleClick.
 */
package com.briverel.hubsanlib.commonwidget

import android.view.View
import java.util.Calendar

abstract class OnNoDoubleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val currentClickTime = Calendar.getInstance().timeInMillis
        // A dropped click leaves lastClickTime unchanged, and its starting value of 0 lets the
        // first click through.
        if (currentClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentClickTime
            onNoDoubleClick(v)
        }
    }

    /**
     * 单击事件
     */
    protected abstract fun onNoDoubleClick(v: View)

    companion object {
        const val MIN_CLICK_DELAY_TIME = 800
    }
}
