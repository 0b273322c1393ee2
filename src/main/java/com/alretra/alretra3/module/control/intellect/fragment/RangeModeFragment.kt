/*
 * Lets the user pick a maximum height on a seek bar limited to 120 to 500 and sends it to the host
 * through RangeModeDialogListener when goRange is tapped. The seek listener keeps rangeMaxHeight
 * in step with the bar, so the button sends the last value the bar reported.
 */
package com.alretra.alretra3.module.control.intellect.fragment

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.databinding.FragmentModeRangeBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment

class RangeModeFragment:BasePermissionFragment<BasePresenter, FragmentModeRangeBinding>() {
    override fun initPresenter(): BasePresenter? {
       return null
    }

    private var listener: RangeModeDialogListener? = null
    /**
     * Starts equal to SEEK_DEFAULT_VALUE, so tapping go without touching the bar sends 500.
     */
    private var rangeMaxHeight = 500f
    private var SEEK_MIN_VALUE = 120f
    private var SEEK_MAX_VALUE = 500f
    private var SEEK_DEFAULT_VALUE = 500f

    fun setRangeModeDialogListener(mListener: RangeModeDialogListener) {
        listener = mListener
    }

    override fun initWidget() {

        // These are reset on each initWidget, so a recreated view starts from the same limits and
        // default.
        SEEK_MIN_VALUE = 120f
        SEEK_MAX_VALUE = 500f
        SEEK_DEFAULT_VALUE = 500f
        mVBind.sbRangeHeight.min = SEEK_MIN_VALUE
        mVBind.sbRangeHeight.max = SEEK_MAX_VALUE
        mVBind.sbRangeHeight.setProgress(SEEK_DEFAULT_VALUE)
        mVBind.sbRangeHeight.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                val progress = seekParams?.seekBar?.getProgress()
                // Updated during the drag as well as on release below.
                rangeMaxHeight = progress!!.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progress = seekBar?.getProgress()
                rangeMaxHeight = progress!!.toFloat()
            }
        })
        mVBind.goRange.setOnClickListener {
            // The tap is dropped when AntiShake.check reports true for this view id, so goRange is
            // not sent for it.
            if (AntiShake.check(it.id)) {
                return@setOnClickListener }
            listener?.goRange(rangeMaxHeight)
        }


    }




    interface RangeModeDialogListener {
        fun goRange(height: Float)
        fun closeRangeDialog(type: String)
    }



}
