/*
 * Shows a full-screen choice of return destination with four rows: takeoff point, custom point,
 * land in place and mobile point. Tapping a row highlights only that row's icon and label, swaps
 * the content text to a matching tip and records the matching AirConstant value in backType.
 * Confirm passes the last recorded backType to the registered listener, and cancel just notifies
 * it. Opening the dialog also writes a preference flag and sets a flag on the drone's GPS object.
 */
package com.alretra.alretra3.module.control.dialog

import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogReturnBackBinding
import com.alretra.alretra3.alretraDrone.BaseParamDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils

class ReturnBackDialog(
    activity: FragmentActivity,
    private val title: String,
    private val content: String,
    private val confirmButtonText: String,
    private val cacelButtonText: String,
    private val imgId: Int
) : BaseParamDialog<DialogReturnBackBinding>(
    activity, R.style.DarkCommonDialogStyle
) {
    private var clickListenerInterface: OnCommonClickListenerInterface? = null
    /**
     * Stays at 2 until a row is tapped, so confirming right away sends 2 even though the takeoff
     * row is shown as selected.
     */
    private var backType: Int = 2

    override fun initViewBinding(): DialogReturnBackBinding {
        return DialogReturnBackBinding.inflate(inflater)
    }

    override fun initWidget() {
        // These two writes run whenever initWidget runs, before any choice is made, and do not
        // depend on what the user later confirms.
        PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_DOWNNEW, false)
        drone.locationGPS.setAirUpFlyPoint(true)
        binding.alretraReturnCommonTitle.setText(title)
        binding.alretraReturnCommonConfirm.setText(confirmButtonText)
        binding.alretraReturnCommonCancel.setText(cacelButtonText)
        binding.alretraReturnCommonContent.setText(content)
        // Multi-line content is top-aligned, single-line content is centered horizontally at the top
        binding.alretraReturnCommonContent.getViewTreeObserver().addOnPreDrawListener {
            if (binding.alretraReturnCommonContent.getLineCount() > 1) {
                binding.alretraReturnCommonContent.setGravity(Gravity.TOP)
            } else {
                binding.alretraReturnCommonContent.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            }
            true
        }
        // Each view gets its own listener instance, but all of them read and write the outer
        // dialog's binding and backType.
        binding.alretraReturnCommonConfirm.setOnClickListener(OnClickListener())
        binding.alretraReturnCommonCancel.setOnClickListener(OnClickListener())
        binding.alretraReturnCommonCancel.setOnClickListener(OnClickListener())

        binding.llReturnCustomizePoint.setOnClickListener(OnClickListener())
        binding.llReturnInSitu.setOnClickListener(OnClickListener())
        binding.llReturnTakeoffPoint.setOnClickListener(OnClickListener())
        binding.llReturnMobilePoint.setOnClickListener(OnClickListener())

        // The takeoff-point row starts out highlighted and the other three start out cleared.
        binding.ivReturnTakeoffPoint.setSelected(true)
        binding.tvReturnTakeoffPoint.setSelected(true)
        binding.ivReturnCustomizePoint.setSelected(false)
        binding.tvReturnCustomizePoint.setSelected(false)
        binding.ivReturnInSitu.setSelected(false)
        binding.tvReturnInSitu.setSelected(false)
        binding.ivReturnMobilePoint.setSelected(false)
        binding.tvReturnMobilePoint.setSelected(false)
        // The custom row shows only when the drone's stored return type is 2; INVISIBLE hides it
        // but keeps its space in the layout, so the other rows do not shift.
        if (drone.airBaseParameters.getReturnType() == 2) {
            binding.llReturnCustomizePoint.setVisibility(View.VISIBLE)
        } else {
            binding.llReturnCustomizePoint.setVisibility(View.INVISIBLE)
        }
    }

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface?) {
        this.clickListenerInterface = clickListenerInterface
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    private inner class OnClickListener() : View.OnClickListener {
        override fun onClick(v: View) {
            // Each row branch sets selected on its own icon and label and clears the other three
            // pairs, so exactly one row stays highlighted.
            when (v.id) {
                R.id.llReturnTakeoffPoint -> {
                    binding.ivReturnTakeoffPoint.setSelected(true)
                    binding.tvReturnTakeoffPoint.setSelected(true)
                    binding.ivReturnCustomizePoint.setSelected(false)
                    binding.tvReturnCustomizePoint.setSelected(false)
                    binding.ivReturnInSitu.setSelected(false)
                    binding.tvReturnInSitu.setSelected(false)
                    binding.ivReturnMobilePoint.setSelected(false)
                    binding.tvReturnMobilePoint.setSelected(false)
                    binding.alretraReturnCommonContent.setText(getString(R.string.alretra_air_returnback_up_point))
                    backType = AirConstant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value
                }

                R.id.llReturnCustomizePoint -> {
                    binding.ivReturnTakeoffPoint.setSelected(false)
                    binding.tvReturnTakeoffPoint.setSelected(false)
                    binding.ivReturnCustomizePoint.setSelected(true)
                    binding.tvReturnCustomizePoint.setSelected(true)
                    binding.ivReturnInSitu.setSelected(false)
                    binding.tvReturnInSitu.setSelected(false)
                    binding.ivReturnMobilePoint.setSelected(false)
                    binding.tvReturnMobilePoint.setSelected(false)
                    binding.alretraReturnCommonContent.setText(getString(R.string.custom_rh_select_tip))
                    backType = AirConstant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM.value
                }

                R.id.llReturnInSitu -> {
                    binding.ivReturnTakeoffPoint.setSelected(false)
                    binding.tvReturnTakeoffPoint.setSelected(false)
                    binding.ivReturnCustomizePoint.setSelected(false)
                    binding.tvReturnCustomizePoint.setSelected(false)
                    binding.ivReturnInSitu.setSelected(true)
                    binding.tvReturnInSitu.setSelected(true)
                    binding.ivReturnMobilePoint.setSelected(false)
                    binding.tvReturnMobilePoint.setSelected(false)
                    binding.alretraReturnCommonContent.setText(getString(R.string.h501m_down_now_tips))
                    backType = AirConstant.H117SRETURN_TYPE.H117SDERECT_LAND.value
                }

                R.id.llReturnMobilePoint -> {
                    binding.ivReturnTakeoffPoint.setSelected(false)
                    binding.tvReturnTakeoffPoint.setSelected(false)
                    binding.ivReturnCustomizePoint.setSelected(false)
                    binding.tvReturnCustomizePoint.setSelected(false)
                    binding.ivReturnInSitu.setSelected(false)
                    binding.tvReturnInSitu.setSelected(false)
                    binding.ivReturnMobilePoint.setSelected(true)
                    binding.tvReturnMobilePoint.setSelected(true)
                    binding.alretraReturnCommonContent.setText(getString(R.string.alretra_501_trunback_dialog_title))
                    backType = AirConstant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value
                    // Choosing the mobile point warns when the phone's location accuracy value is
                    // above 5; the choice is still recorded.
                    if (app.localLatLon.locationAccuracy > 5f) {
                        commNotify(getString(R.string.alretra_gps_accuracy), 1000)
                    }
                }

                // With no listener registered, confirm and cancel do nothing because of the safe
                // call.
                R.id.alretraReturnCommonConfirm -> clickListenerInterface?.doConfirm(backType)
                R.id.alretraReturnCommonCancel -> clickListenerInterface?.doCancel()
            }
        }
    }

    interface OnCommonClickListenerInterface {
        fun doConfirm(backType: Int)
        fun doCancel()
    }
}
