/*
 * View contract: initViews gets a nullable root view, setPresenter injects T.
 */
package com.alretra.alretra3.alretraDrone

import android.view.View

/**
 * 基础视图
 *
 * @param T
 */
interface BaseView<T> {
    fun initViews(view: View?)
    fun setPresenter(presenter: T)
}
