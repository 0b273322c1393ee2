/*
 * Horizontal linear layout manager that refuses scrolling in both directions, so the list stays
 * fixed and shows only the items that fit.
 */
package com.alretra.alretra3.module.control.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

class CameraOtherParamLayoutManager constructor(activity: FragmentActivity) :
    LinearLayoutManager(activity, HORIZONTAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

}
