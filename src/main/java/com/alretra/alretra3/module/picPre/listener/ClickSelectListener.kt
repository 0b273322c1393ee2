/*
 * Declares one callback that reports a selection click with a type, a select-all flag and a long
 * value.
 */
package com.alretra.alretra3.module.picPre.listener

interface ClickSelectListener {
    fun onSelectClick(type: Int, selectAll: Boolean, data: Long)
}
