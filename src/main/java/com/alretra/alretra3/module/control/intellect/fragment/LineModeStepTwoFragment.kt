/*
 * Second step of a line flight mode: three buttons forward re-edit, start and close requests to
 * the host through LineStepTwoFragmentInterface, with no state or logic of their own. Taps made
 * before setClicklistener is called are dropped, because each handler calls the listener with ?..
 */
package com.alretra.alretra3.module.control.intellect.fragment

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.databinding.FragmentModeLineStep2Binding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment

class LineModeStepTwoFragment : BasePermissionFragment<BasePresenter, FragmentModeLineStep2Binding>() {


    private var listener: LineStepTwoFragmentInterface? = null

    override fun initWidget() {

        mVBind.reEdit.setOnClickListener {
            listener?.lineReEdit()
        }

        mVBind.startLine.setOnClickListener {
            listener?.lineStart()
        }
        mVBind.lmClose.setOnClickListener {
            listener?.lmClose()
        }

    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    fun setClicklistener(clickListenerInterface: LineStepTwoFragmentInterface) {
        listener = clickListenerInterface
    }

    interface LineStepTwoFragmentInterface {
        fun lineReEdit()
        fun lineStart()
        fun lmClose()
    }
}
