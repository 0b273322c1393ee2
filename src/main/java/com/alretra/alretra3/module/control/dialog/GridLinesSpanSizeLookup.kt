/*
 * Gives position 2 three spans and every other position two, so that one item is wider in the
 * grid.
 */
package com.alretra.alretra3.module.control.dialog

import androidx.recyclerview.widget.GridLayoutManager

class GridLinesSpanSizeLookup constructor() : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (position == 2) {
            3
        } else {
            2
        }
    }
}
