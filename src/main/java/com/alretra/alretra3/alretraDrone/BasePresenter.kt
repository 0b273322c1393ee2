/*
 * Minimal presenter contract with one start() entry point.
 */
package com.alretra.alretra3.alretraDrone

interface BasePresenter {
    fun start()
}
