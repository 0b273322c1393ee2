/*
 * Callback contract that reports the position of a selected product.
 */
package com.alretra.alretra3.module.home.listener

interface OnProductSelectListener {
    fun onProductSelect(position:Int)
}
