/*
 * Shows only its bound layout: there is no presenter, and initWidget wires nothing.
 */
package com.alretra.alretra3.module.rid.ui

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.databinding.ActivityTest1Binding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity

/**
 * Test page opened from the home screen's head image in test mode; it shows activity_test1.
 */
class Test1Activity : BasePermissionActivity<BasePresenter, ActivityTest1Binding>() {

    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Empty, so no view on the page reacts to input.
     */
    override fun initWidget() {
    }
}
