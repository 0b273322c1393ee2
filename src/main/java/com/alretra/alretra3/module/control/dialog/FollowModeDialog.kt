/*
 * Drives a two-step follow-mode panel. Step one checks the phone GPS signal, the drone height and
 * the drone distance before it lets the user start following, and step two shows cancel and hint
 * buttons. Readings arrive from outside through the setFollow methods, and each one updates its
 * label and one of the flags phoneGPSGood, hightEnough and distanctEnough. Each method skips all
 * work when a reading equals the last one. Callers move to step two with stepTwo and go back with
 * cancelFollow, and every button action goes out through FollowModeDialogListener.
 */
package com.alretra.alretra3.module.control.dialog

import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogModeFollowBinding
import com.alretra.alretra3.alretraDrone.BaseParamDialog
import com.alretra.alretra3.utils.Utils

class FollowModeDialog(activity: FragmentActivity) : BaseParamDialog<DialogModeFollowBinding>(
    activity,
    R.style.TranslucentDialogStyle
) {
    var type: Int = 2
    /**
     * Starting at -1 makes the first height reading always render, unless that reading is exactly
     * -1.
     */
    private var tempAirHight = -1.0f
    /**
     * Starting at 0.0 means a first reading of 0.0 is skipped, so the label keeps its layout text
     * and distanctEnough stays false.
     */
    private var tempAirDistance = 0.0

    /**
     * A first reading of exactly 0 matches this default and is ignored, which leaves phoneGPSGood
     * false.
     */
    var gpsSign: Float = 0f
    //手机GPS信号是否良好
    var phoneGPSGood: Boolean = false
    // 飞机距离是否正常
    var distanctEnough: Boolean = false

    //飞机高度是否正常
    var hightEnough: Boolean = false
    var listener: FollowModeDialogListener?=null


    /**
     * The buttons map to these callbacks as follows: shutdown calls backFollow, leftBtn calls
     * startFollow, leftBtnTwo calls cancelFollow and rightBtnTwo calls hintFollow(2).
     */
    interface FollowModeDialogListener {
        /**
         * 跟随模式
         */
        fun backFollow()

        /**
         * 开始跟随
         */
        fun startFollow()

        /**
         * 停止跟随
         */
        fun cancelFollow()
        fun setFollowType(type: Int)

        fun hintFollow(type: Int)
    }

    fun setFollowModeDialogListener(mListener: FollowModeDialogListener) {
        listener = mListener
    }

    override fun setDialogAnimations() {
        val window = dialogWindow
        window.setWindowAnimations(R.style.fs_right_200_anim) //添加动画
    }

    override fun initViewBinding(): DialogModeFollowBinding {
        return DialogModeFollowBinding.inflate(inflater)
    }

    override fun initWidget() {
        // Tapping the outer layout dismisses the dialog. The empty handler on rootFollowModeLay
        // makes that view clickable, so its taps are consumed there and do nothing.
        binding.mainFollowModeLay.setOnClickListener(View.OnClickListener { view: View? -> dismiss() })
        binding.rootFollowModeLay.setOnClickListener(View.OnClickListener { view: View? -> })
        // Starts in step one, so the start button is wired as soon as the views exist.
        stepOne()
    }

    /**
     * @param gpsSign GPS信号强度
     */
    fun setFollowGpsSign(gpsSign: Float) {//设置GPS信号
        // Only values strictly above 6 count as good. A reading of 6.5 shows the strong text in
        // white and sets phoneGPSGood, while 6.0 shows the weak text in red and clears it.
        if (this.gpsSign != gpsSign) {
            if (gpsSign > 6.0f) {
                binding.GPSSignal.setText(getString(R.string.h501m_strong))
                binding.GPSSignal
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
                phoneGPSGood = true
                // The start button background is repainted here only when the height and distance
                // checks already pass.
                if (hightEnough && distanctEnough) {
                    binding.leftBtn
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.main_color
                            )
                        )
                }
            } else {
                binding.GPSSignal.setText(getString(R.string.h501m_weak))
                binding.GPSSignal
                    .setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.cube_holo_red_dark
                        )
                    )
                phoneGPSGood = false
                binding.leftBtn
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.main_color
                        )
                    )
            }
            // Stored only after the UI update, so the same value arriving again does nothing.
            this.gpsSign = gpsSign
        }
    }


    fun setFollowAirHight(airHight: Float) {
        //设置飞行高度
        if (tempAirHight != airHight) {
            // Heights strictly above 5 pass. For example, 12.7 gives white text, sets hightEnough
            // and shows the label 12m, because toInt truncates toward zero.
            if (airHight > 5.0f) {
                binding.ariHight
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
                hightEnough = true
                if (phoneGPSGood && distanctEnough) {
                    binding.leftBtn
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.main_color
                            )
                        )
                }
            } else {
                binding.ariHight
                    .setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.cube_holo_red_dark
                        )
                    )
                hightEnough = false
                binding.leftBtn
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.main_color
                        )
                    )
            }
            binding.ariHight
                .setText(
                    StringBuilder().append(airHight.toInt()).append("m")
                        .toString()
                )
            tempAirHight = airHight
        }
    }


    fun setFollowAirDastinct(airDistance: Double) {    //飞机距离
        if (tempAirDistance != airDistance) {
            // Distances strictly above 5 pass, so exactly 5.0 turns red and clears distanctEnough.
            // A distance of 5.9 passes but still displays as 5m after truncation.
            if (airDistance > 5.0) {
                binding.ariDistanct
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
                distanctEnough = true

                if (phoneGPSGood && hightEnough) {
                    binding.leftBtn
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.main_color
                            )
                        )
                }
            } else {
                binding.ariDistanct
                    .setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.cube_holo_red_dark
                        )
                    )
                distanctEnough = false
                binding.leftBtn
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.main_color
                        )
                    )
            }

            binding.ariDistanct
                .setText(StringBuilder().append(airDistance.toInt()).append("m").toString())
            this.tempAirDistance = airDistance.toDouble()
        }
    }

    /**
     * Shows shutdown and the start button, hides steptwoBt and rebinds their handlers. Calling it
     * again replaces those handlers rather than adding more.
     */
    fun stepOne() {
        binding.shutdown.setVisibility(View.VISIBLE)
        binding.leftBtn.setVisibility(View.VISIBLE)
        binding.steptwoBt.setVisibility(View.GONE)
        // Uses listener!!, so setFollowModeDialogListener must be called before shutdown is
        // tapped.
        binding.shutdown.setOnClickListener(View.OnClickListener { view: View? ->
            listener!!.backFollow()
        })
        binding.leftBtn.setOnClickListener { view: View? ->
            if (!phoneGPSGood) {
                commNotify(
                    getString(R.string.h501m_phone_weekGPS),
                    1000
                )
                return@setOnClickListener
            }
            if (!hightEnough) {
                commNotify(
                    getString(R.string.h501m_air_height_notenough),
                    1000
                )
                return@setOnClickListener
            }
            if (!distanctEnough) {
                commNotify(
                    getString(R.string.h501m_air_distance_notenough),
                    1000
                )
                return@setOnClickListener
            }
            // The fast-click guard is consulted only after all three checks pass. A true result
            // drops the tap, and startFollow is not called.
            if (Utils.isFastClick_fwUpdate(1000L)) {
                return@setOnClickListener
            }
            listener?.startFollow()
        }
    }

    /**
     * Hides the step-one buttons and shows steptwoBt with the cancel and hint buttons. Nothing in
     * this class calls it, so callers must switch to step two themselves.
     */
    fun stepTwo() {
        binding.shutdown.setVisibility(View.GONE)
        binding.leftBtn.setVisibility(View.GONE)
        binding.leftBtnTwo.setVisibility(View.VISIBLE)
        binding.rightBtnTwo.setVisibility(View.VISIBLE)
        binding.steptwoBt.setVisibility(View.VISIBLE)

        binding.leftBtnTwo.setOnClickListener { view: View? ->
            listener?.cancelFollow()
        }
        binding.rightBtnTwo.setOnClickListener { view: View? ->
            listener?.hintFollow(2)
        }
    }

    /**
     * Returns to step one only by calling stepOne, which rebinds the step-one handlers. It does
     * not call listener.cancelFollow.
     */
    fun cancelFollow() {
        stepOne()
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
