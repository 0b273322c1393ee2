/*
 * Shows a full-screen panel of four sliders for a straight-line flight (article, distance, height,
 * speed) and hands the chosen values to a LineModeDialogListener. initWidget sets each slider's
 * range, seeds the sliders and labels from the public fields, then attaches the slider listeners.
 * While a slider is dragged only its label follows it; the matching field is written when the drag
 * stops, so showLine sends the last released values. The close button and the start button both
 * report to the listener rather than acting on the flight themselves.
 */
package com.alretra.alretra3.module.control.dialog

import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogModeLineBinding
import com.alretra.alretra3.alretraDrone.BaseParamDialog
import com.bridalor.utils.AirType

class LineModeDialog(activity: FragmentActivity) : BaseParamDialog<DialogModeLineBinding>(activity, R.style.TranslucentDialogStyle) {

    /**
     * Receives the start and close actions and can also be set through setLineModeDialogListener;
     * while it is null every call on it is skipped.
     */
    var listener: LineModeDialogListener? = null
    /**
     * Current slider values, which the caller can set before the widget is built so the panel
     * opens at them; the defaults sit inside the ranges set in initWidget, e.g. distance 10 equals
     * the distance slider's minimum.
     */
    var article = 0
    var distance = 10
    var height = 0
    var speed = 1

    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.fs_right_200_anim)
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initWidget() {
        // Taps on the outer layout close the dialog; the empty listener on the inner layout takes
        // taps on the panel itself so they do not fall through and close it.
        binding.mainLineModeLay.setOnClickListener {
            dismiss()
        }
        binding.rootLineModeLay.setOnClickListener { }

        binding.lineArticle.setMin(0f)
        binding.lineArticle.setMax(360f)
        binding.lineDistance.setMin(10f)
        binding.lineDistance.setMax(6000f)
        binding.lineHeight.setMin(0f)
        binding.lineHeight.setMax(300f)
        binding.lineSpeed.setMax(0f)
        // The top speed depends on the drone type: 8 m/s when AirType.isDetectV2 reports true,
        // otherwise 5 m/s, and the label beside the slider shows the same limit.
        if (AirType.isDetectV2(drone)){
            binding.lineSpeed.setMax(8f)
            binding.maxSpeedText.text = "8m/s"
        }else{
            binding.lineSpeed.setMax(5f)
            binding.maxSpeedText.text = "5m/s"
        }
        // Each slider and its label are seeded from the same field, so they agree before any drag.
        binding.lineArticle.setProgress(article.toFloat())
        binding.showArticle.text = article.toString()
        binding.lineDistance.setProgress(distance.toFloat())
        binding.showDistance.text = distance.toString()
        binding.lineHeight.setProgress(height.toFloat())
        binding.showHeight.text = height.toString()
        binding.lineSpeed.setProgress(speed.toFloat())
        binding.showSpeed.text = speed.toString()

        binding.lineArticle.onSeekChangeListener = articleListener
        binding.lineDistance.onSeekChangeListener = distanceListener
        binding.lineHeight.onSeekChangeListener = heightListener
        binding.lineSpeed.onSeekChangeListener = speedListener

        // Only reports "exit" to the listener; the dialog does not dismiss itself here, so closing
        // is left to the listener.
        binding.shutdown.setOnClickListener {
            listener?.closeLineDialog("exit")
        }

        binding.showLine.setOnClickListener {
            // When AntiShake.check returns true for this view id the tap is dropped and nothing is
            // sent.
            if (AntiShake.check(it.id)){
                return@setOnClickListener
            }
            LogX.e("dev.user log 射线飞行  article = $article, distance = $distance, height = $height, speed = $speed")
            listener?.showLine(article, distance, height, speed)
        }

    }

    fun setLineModeDialogListener(mListener: LineModeDialogListener) {
        this.listener = mListener
    }

    /**
     * Seeking updates only the label with the live progress, and the field changes on release; the
     * other three listeners follow the same pattern for their own field and label.
     */
    private var articleListener: OnSeekChangeListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams?) {
            var mProcess = seekParams?.progress!!
            binding.showArticle.text = "$mProcess"
            LogX.e("dev.user log 角度：$mProcess")
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        }

        // Release commits the slider's progress to article, which is the value the start button
        // sends.
        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            article = seekBar?.progress!!
            binding.showArticle.text = "$article"
        }
    }

    private var distanceListener: OnSeekChangeListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams?) {
            var mProcess = seekParams?.progress!!
            binding.showDistance.text = "$mProcess"
            LogX.e("dev.user log 距离：$mProcess")
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            distance = seekBar?.progress!!
            binding.showDistance.text = "$distance"
        }
    }

    private var heightListener: OnSeekChangeListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams?) {
            var mProcess = seekParams?.progress
            binding.showHeight.text = "$mProcess"
            LogX.e("dev.user log 相对高度:$mProcess")
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            height = seekBar?.progress!!
            binding.showHeight.text = "$height"
        }
    }

    private var speedListener: OnSeekChangeListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams?) {
            var mProcess = seekParams?.progress!!
            binding.showSpeed.text = "$mProcess"
            LogX.e("dev.user log 速度:$mProcess")
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            speed = seekBar?.progress!!
            binding.showSpeed.text = "$speed"
        }
    }

    /**
     * showLine receives the four committed values in the order article, distance, height, speed;
     * closeLineDialog receives a type string, which this dialog only ever passes as "exit".
     */
    interface LineModeDialogListener {
        fun showLine(article:Int, distance:Int, height:Int, speed:Int)
        fun closeLineDialog(type:String)
    }

    override fun initViewBinding(): DialogModeLineBinding {
        return DialogModeLineBinding.inflate(inflater)
    }

}
