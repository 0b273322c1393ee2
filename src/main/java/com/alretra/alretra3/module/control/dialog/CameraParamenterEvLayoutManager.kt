/*
 * Lays items out in a single horizontal row and refuses scrolling on both axes, so the user cannot
 * drag the list in either direction.
 */
package com.alretra.alretra3.module.control.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CameraParamenterEvLayoutManager(activity: FragmentActivity) :
    LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
