/*
 * A full-screen, cancelable dialog that shows a coordinate pair and sends taps from six layout
 * views to a single click handler. The base dialog supplies binding, dialogWindow, inflater and
 * the drone event hook. initWidget sizes the window, creates a handler on the main looper and then
 * wires the clicks, so binding must already exist by then. Of the wired views, only
 * mainLoseSetParamLay closes the dialog. onStop clears anything still queued on the handler.
 */
package com.alretra.alretra3.module.findPlane.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogLoseSetParamBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

import java.lang.ref.WeakReference

class LoseSetParamDialog(activity: FragmentActivity) : BaseParamEventDialog<DialogLoseSetParamBinding>(
    activity,
    R.style.CommonDialogStyle
), View.OnClickListener {

    interface LoseSetParamListener {
        fun onLoseSet()
    }

    var listener: LoseSetParamListener? = null

    /**
     * Runs on the main looper, so its messages are handled on the UI thread. It keeps the activity
     * only through a weak reference, so a queued message does not keep a finished activity
     * reachable, and it skips handling once that reference has been cleared.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val contextReflect: WeakReference<Activity> = WeakReference<Activity>(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (contextReflect.get() != null) {
                when (msg.what) {

                }
            }
        }
    }

    private var myHandler: MyHandler? = null
    override fun initViewBinding(): DialogLoseSetParamBinding {
        return DialogLoseSetParamBinding.inflate(inflater)
    }

    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.fs_right_200_anim)
    }

    override fun initWidget() {
        // -1 is the value of MATCH_PARENT, so the window fills the screen in both directions, and
        // a dim amount of 0 leaves the content behind it undimmed.
        val width = -1
        val height = -1
        dialogWindow.setLayout(width, height)
        dialogWindow.setDimAmount(0f)

        // Whatever this handler has queued is removed again in onStop.
        myHandler = MyHandler(activity)
        initClickListener()
    }


    /**
     * Builds the text from Double's default toString with no rounding, so 22.5 and 113.9 show as
     * 22.5,113.9.
     */
    fun setLatLng(lat: Double, lng: Double) {
        binding.tvMisalignmentCoordinates.text = "$lat,$lng"
    }

    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any,
    ) {
        when (event) {

            else -> {}
        }
    }


    private fun initClickListener() {
        binding.mainLoseSetParamLay.setOnClickListener(this)
        binding.rootLoseSetParamLay.setOnClickListener(this)
        binding.headingLightFlashingSwith.setOnClickListener(this)
        binding.buzzerSoundsSwith.setOnClickListener(this)
        binding.mapCorrectionSwith.setOnClickListener(this)
        binding.tvReleaseLoss.setOnClickListener(this)

    }

    /**
     * Taps on the other registered views reach this method but match no branch, so they have no
     * effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mainLoseSetParamLay -> {
                dismiss()
            }
        }

    }


    /**
     * The two overloads differ by arity: this one forwards a single value through
     * sendCameraParameterH717, and the other forwards two values through sendCameraValueH717. Both
     * log before sending.
     */
    private fun sendCameraParameterH717(type: Int, value: Int) {
        LogX.e("dev.tester log =========相机设置===="+ "type:\$type value:\$value")
        drone.sendMsgAPIH517A.sendCameraParameterH717(type, value)
    }

    private fun sendCameraParameterH717(type: Int, param1: Int, param2: Int) {
        LogX.e("dev.tester log =========相机设置===="+ "type:$type param1:$param1 param2:$param2")
        drone.sendMsgAPIH517A.sendCameraValueH717(type, param1, param2)
    }

    override fun onStop() {
        // Passing null removes every pending callback and message, so nothing posted to the
        // handler runs after the dialog stops.
        myHandler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
