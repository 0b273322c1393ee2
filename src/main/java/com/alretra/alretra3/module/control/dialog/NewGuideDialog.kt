/*
 * Runs a full-screen, step-by-step guide in which each tap on the root layout hides all twelve
 * guide views and shows the next one, and a tap after the last step closes the dialog. The counter
 * currentShow is the only state that carries over between taps, and showNext reads it and then
 * advances it. Two checks skip a step: one depends on the inherited drone and one on
 * airSelectMode. The window is sized in landscape from stored screen dimensions.
 */
package com.alretra.alretra3.module.control.dialog

import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogNewGuideBinding
import com.alretra.alretra3.alretraDrone.BaseParamDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.utils.AirType

class NewGuideDialog(mActivity : FragmentActivity, private val airSelectMode: String ) : BaseParamDialog<DialogNewGuideBinding>(mActivity, R.style.CommonDialogStyle) {

    private var clickListenerInterface: OnCommonClickListenerInterface? = null

    override fun initViewBinding(): DialogNewGuideBinding {
        return DialogNewGuideBinding.inflate(inflater)
    }

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface?) {
        this.clickListenerInterface = clickListenerInterface
    }

    /**
     * At value n, the next tap shows guide(n+1), so the first tap shows guide2; at 12 or above the
     * tap dismisses the dialog.
     */
    private var currentShow = 1
    override fun initWidget() {
        val params = dialogWindow.attributes
        params.height = DisplayUtil.getScreenHeight(context)
        params.width = DisplayUtil.getScreenWidth(context)
        params.gravity = Gravity.CENTER
        dialogWindow.attributes = params

        binding.newGuideLay.setOnClickListener {
            // Returns early when Utils.isFastClick flags this tap for the "newGuideLay" key within
            // 300L, so rapid taps do not advance several steps.
            if (Utils.isFastClick("newGuideLay", 300L)) return@setOnClickListener
            showNext()
        }

        // These stored values overwrite the DisplayUtil size set above, and a missing entry reads
        // as 0.
        var screenHeight = PreferencesUtils.getInstance().getInt(Constants.SCREEN_HEIGHT, 0)
        var screenWidth = PreferencesUtils.getInstance().getInt(Constants.SCREEN_WIDTH, 0)
        // Make the dialog landscape: the longer side becomes the width
        if (screenHeight <= screenWidth) {
            val t = screenWidth
            screenWidth = screenHeight
            screenHeight = t
        }
        // Example: stored height 1080 and width 2340 are swapped, so the window gets width 2340
        // and height 1080.
        params.width = screenHeight
        params.height = screenWidth
        dialogWindow.attributes = params
        dialogWindow.setGravity(Gravity.LEFT)
    }

    private fun showNext() {
        // Every guide view is hidden first, so only the one chosen below stays visible.
        reSet()
        when (currentShow) {
            1 -> binding.guide2.setVisibility(View.VISIBLE)
            2 -> binding.guide3.setVisibility(View.VISIBLE)
            3 -> binding.guide4.setVisibility(View.VISIBLE)
            4 -> binding.guide5.setVisibility(View.VISIBLE)
            5 -> binding.guide6.setVisibility(View.VISIBLE)
            6 -> binding.guide7.setVisibility(View.VISIBLE)
            7 -> binding.guide8.setVisibility(View.VISIBLE)
            8 -> binding.guide9.setVisibility(View.VISIBLE)
            9 -> binding.guide10.setVisibility(View.VISIBLE)
            10 -> binding.guide11.setVisibility(View.VISIBLE)
            11 -> binding.guide12.setVisibility(View.VISIBLE)
            else -> this@NewGuideDialog.dismiss()
        }
        // Runs after guide6 is shown: the counter goes 5→6 here and to 7 below, so the next tap
        // shows guide8 and guide7 is skipped.
        if(currentShow == 5 && AirType.isDetect817DorC9or717D(drone))
            currentShow ++
        if(currentShow == 7 && AirType.isDetect517or117PlaneType(airSelectMode))
            currentShow ++
        currentShow++
    }

    private fun reSet() {
        binding.guide1.setVisibility(View.GONE)
        binding.guide2.setVisibility(View.GONE)
        binding.guide3.setVisibility(View.GONE)
        binding.guide4.setVisibility(View.GONE)
        binding.guide5.setVisibility(View.GONE)
        binding.guide6.setVisibility(View.GONE)
        binding.guide7.setVisibility(View.GONE)
        binding.guide8.setVisibility(View.GONE)
        binding.guide9.setVisibility(View.GONE)
        binding.guide10.setVisibility(View.GONE)
        binding.guide11.setVisibility(View.GONE)
        binding.guide12.setVisibility(View.GONE)
    }


    interface OnCommonClickListenerInterface {
        fun selectMode(type: String)
    }


    override fun isFullScreen(): Boolean {
        return true
    }


    private fun hideSystemUI() {
    }

}
