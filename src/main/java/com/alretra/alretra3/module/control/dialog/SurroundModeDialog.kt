/*
 * Shows a full-screen, three-panel surround dialog. `initWidget` picks the starting panel from
 * `step`, and `stepOne`, `stepTwo` and `stepThree` switch panels later. The dialog issues no
 * flight commands itself; it reports the user's choices through `SurroundModeDialogListener`. Its
 * owner pushes live data in: altitude and distance set the `hightEnough` and `radiusEnough` flags
 * that gate the start button, the drawn radius feeds the time estimate, and `setSpeek` mirrors the
 * current speed unless the user is dragging. While shown, a 500 ms poll of the surround status
 * flips `isSurrounding` and the pause button text until `onStop` cancels it.
 */
package com.alretra.alretra3.module.control.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogModeSurroundBinding
import com.alretra.alretra3.alretraDrone.BaseParamDialog
import com.alretra.alretra3.alretraDrone.bean.FuntionModes
import com.alretra.alretra3.alretraDrone.hutils.CommonTools
import com.alretra.alretra3.utils.Utils
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 环绕飞行
 */
class SurroundModeDialog(activity: FragmentActivity,  var step: Int) :
    BaseParamDialog<DialogModeSurroundBinding>(activity, R.style.TranslucentDialogStyle) {
    /**
     * True from the moment a speed drag starts until the cooldown runnable clears it. While it is
     * set, `setSpeek` ignores speeds pushed in from outside, so the bar is not pulled away from
     * the user's finger.
     */
    var isSendding = false
    /**
     * Refreshed every 500 ms by `suspendkRun` from the surround status. The pause button reads it
     * to choose between `suspendSurround` and `startSurround`.
     */
    var isSurrounding = true
    var listener: SurroundModeDialogListener? = null
    /**
     * Set by `setSrroundAriRadiusData`. Together with `hightEnough`, it must be true before the
     * start button in step two calls `stepThteeSurround`.
     */
    var radiusEnough = false
    /**
     * Filled only by `setSrroundAriRadiusDataShow` and read by `showTime`. It stays 0 until that
     * setter runs.
     */
    var radius = 0f
    /**
     * Both thresholds are strict: a reading of exactly 5 counts as not enough.
     */
    var heightRequest = 5f
    var radiusRequest = 5.0
    var hightEnough = false
    private val setSpeekHandler = Handler(Looper.getMainLooper())
    var totoalsecond = 0
    /**
     * Cooldown after a speed drag. It is posted 1000 ms after release. The first run raises the
     * counter to 1 and reposts itself; the second run makes it 2, clears the handler, resets the
     * counter and clears `isSendding`. Incoming speeds are therefore ignored for about two seconds
     * after the finger lifts.
     */
    private val setSpeekRun = object : Runnable {
        override fun run() {
            totoalsecond++
            if (totoalsecond > 1) {
                setSpeekHandler.removeCallbacksAndMessages(null)
                totoalsecond = 0
                isSendding = false
            } else {
                setSpeekHandler.postDelayed(this, 1000)
            }
        }
    }
    /**
     * Starts at -1 so the first altitude pushed in is drawn unless it is exactly -1.
     */
    private var tempHight = -1f
    var typePlace = 2   //1  当前位置，2，摇杆点，3地图点
    private val clickHandler = Handler(Looper.getMainLooper())
    /**
     * Re-enables the pause/resume button one second after a tap, so two commands cannot be sent
     * back to back.
     */
    private val clickRun = Runnable {
        binding.suspendMode.isEnabled = true
        clickHandler.removeCallbacksAndMessages(null)
    }
    private val suspendHandler = Handler(Looper.getMainLooper())

    /**
     * Runs every 500 ms from `initWidget` until `onStop`. A status of 4 makes `isSurrounding`
     * false and shows the recovery text. Any other value shows the suspend text.
     */
    private val suspendkRun = object : Runnable {
        override fun run() {
            if (drone.airMode.getSurroundMode().getSurroundStatus() == 4){
                isSurrounding = false
                binding.suspendMode.setText(getString(R.string.h501m_recovery))
            } else {
                isSurrounding = true
                binding.suspendMode.setText(getString(R.string.h501m_suspend))
            }
            suspendHandler.postDelayed(this,500)
        }
    }

    fun setSurroundModeDialogListener(mListener: SurroundModeDialogListener) {
        listener = mListener
    }
    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.fs_right_200_anim)
    }

    override fun initWidget() {
        // Taps on the outer layout close the dialog. The empty listener below makes the inner
        // layout clickable, so its taps are consumed without action.
        binding.mainSurroundModeLay.setOnClickListener { dismiss() }
        binding.rootSurroundModeLay.setOnClickListener { }
        // Step 22 enters step two with the map point already chosen as the centre. Any other
        // unlisted value leaves panel visibility as the layout inflates it.
        when (step) {
            1 -> stepOne()
            2 -> stepTwo()
            22 ->{
                typePlace = 3
                stepTwo()
            }
            3 -> stepThree()
        }
        // The range is -3 to 3, so negative speeds are valid; `showTime` takes the absolute value.
        binding.alretraMapSeekbar.setMin(-3f)
        binding.alretraMapSeekbar.setMax(3f)
        binding.alretraMapSeekbar.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Every progress change is forwarded, so the listener receives a stream of values
                // while the user drags. Only the release updates the time estimate.
                var fspeek = seekParams.progress.toFloat()
                listener?.setSpeedSurround(fspeek)
                var forwardstr = CommonTools.floatFormatOnePoint(fspeek)
                binding.setSpeed.setText(forwardstr + "m/s")
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                isSendding = true
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                var fspeek = seekBar.progress.toFloat()
                listener?.setSpeedSurround(fspeek)
                var forwardstr = CommonTools.floatFormatOnePoint(fspeek)
                binding.setSpeed.setText(forwardstr + "m/s")
                // Starts the two-tick cooldown; `isSendding` stays true until it ends.
                setSpeekHandler.postDelayed(setSpeekRun, 1000)
                isSendding = true
                showTime(fspeek)
            }
        }
        // Reports the initial centre source: 2 by default, or 3 when the dialog opens at step 22.
        listener?.setSurroundType(typePlace)

        suspendHandler.postDelayed(suspendkRun,0)
    }

    override fun initViewBinding(): DialogModeSurroundBinding {
        return DialogModeSurroundBinding.inflate(inflater)
    }

    fun setSuspendText(isSurrounding: Boolean) {
    }

    fun setRestart(status: Boolean) {
    }


    /**
     * 高度
     */
    fun setSrroundAriHightData(hight: Float) {
        // Skips the redraw when the value equals the last stored one. Above `heightRequest`, all
        // three labels turn `color_05e5ff`; otherwise they turn red and the start button gets
        // `main_color`. For example, 5.0 shows red and 5.1 does not.
        if (tempHight != hight){
            if (hight > heightRequest) {
                hightEnough = true
                binding.ariHight.setTextColor(ContextCompat.getColor(activity, R.color.color_05e5ff))
                binding.ariHightTwo.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_05e5ff
                    )
                )
                binding.ariHightThree.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_05e5ff
                    )
                )
            } else {
                hightEnough = false
                binding.ariHight.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.cube_holo_red_dark
                    )
                )
                binding.ariHightTwo.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.cube_holo_red_dark
                    )
                )
                binding.ariHightThree.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.cube_holo_red_dark
                    )
                )
                binding.startSurround.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.main_color
                    )
                )
            }
            // The formatted value is stored for the next comparison and shown with an "m" suffix.
            tempHight = CommonTools.floatFormatOneFloat(hight)
            var hightStr = tempHight.toString() + "m"
            binding.ariHight.setText(hightStr)
            binding.ariHightTwo.setText(hightStr)
            binding.ariHightThree.setText(hightStr)
        }



    }

    //第二个界面,飞行高度，距离，总时间
    /** 距离
     * @param radius 获取当前无人机距离目标点的距离
     */
    fun setSrroundAriRadiusData(radius: Double) {
        // A radius above 5 shows white; otherwise it shows red. Under 1000 the label shows
        // truncated meters, so 523.9 gives "523m". From 1000 on it shows truncated kilometres, so
        // 1999 gives "1km".
        if (radius > radiusRequest) {
            radiusEnough = true
            binding.radius.setTextColor(ContextCompat.getColor(activity, R.color.white))
        } else {
            radiusEnough = false
            binding.radius.setTextColor(ContextCompat.getColor(activity, R.color.cube_holo_red_dark))
            binding.startSurround.setBackgroundColor(ContextCompat.getColor(activity, R.color.main_color))
        }
        if (radius < 1000) {
            var radiuStr = radius.toInt().toString() + "m"
            binding.radius.setText(radiuStr)
        } else {
            var radiuStr = (radius / 1000).toInt().toString() + "km"
            binding.radius.setText(radiuStr)
        }
    }

    //第三个界面
    /**设置距离
     * @param radius 返回的你画的设计离
     */
    fun setSrroundAriRadiusDataShow(radius: Float) {
        // The formatted radius is kept for the time estimate, while the label is rounded and
        // clamped. For example, 3.2 rounds to 3 and displays as "5m", yet `showTime` still uses
        // 3.2. A radius of 2500 displays as "2km" by integer division.
        this.radius=CommonTools.floatFormatOneFloat(radius)

        var radiu = radius.roundToInt()
        if (radiu < 5) {
            radiu = 5
        }
        binding.radiusTwo.setTextColor(ContextCompat.getColor(activity, R.color.white))
        if (radiu < 1000) {
            var radiuStr = radiu.toString() + "m"
            binding.radiusTwo.setText(radiuStr)
        } else {
            var radiuStr = (radiu / 1000).toString() + "km"
            binding.radiusTwo.setText(radiuStr)
        }
    }


    /**
     * 第一步，
     */
    fun stepOne() {
        binding.modedialogBack.visibility = View.GONE
        binding.shutdown.visibility = View.VISIBLE
        binding.steptone.visibility = View.VISIBLE
        binding.steptwo.visibility = View.GONE
        binding.stepthree.visibility = View.GONE
        // This uses `listener!!`, so a listener must be set before the close button is tapped.
        binding.shutdown.setOnClickListener {
            listener!!.backSurround()
        }
        // The three centre-source buttons act as a radio group. Each one highlights itself, resets
        // the other two to white, stores its `typePlace` code and reports that code at once.
        binding.rockPlace.setOnClickListener {
            binding.rockPlace.setBackgroundResource(R.drawable.shape_cblack_r4_s05e5ff_1)
            binding.rockPlace.setTextColor(ContextCompat.getColor(activity, R.color.color_05e5ff))
            // 当前位置
            binding.currentPlace.setBackgroundResource(R.drawable.shape_cblack_r4_swhite_1)
            binding.currentPlace.setTextColor(ContextCompat.getColor(activity, R.color.white))
            // 地图范围
            binding.mapPlace.setBackgroundResource(R.drawable.shape_cblack_r4_swhite_1)
            binding.mapPlace.setTextColor(ContextCompat.getColor(activity, R.color.white))
            typePlace = 2
            listener?.setSurroundType(2)
        }
        binding.currentPlace.setOnClickListener {
            // 摇杆那个点
            binding.rockPlace.setBackgroundResource(R.drawable.shape_cblack_r4_swhite_1)
            binding.rockPlace.setTextColor(ContextCompat.getColor(activity, R.color.white))
            // 当前位置
            binding.currentPlace.setBackgroundResource(R.drawable.shape_cblack_r4_s05e5ff_1)
            binding.currentPlace.setTextColor(ContextCompat.getColor(activity, R.color.color_05e5ff))
            // 地图范围
            binding.mapPlace.setBackgroundResource(R.drawable.shape_cblack_r4_swhite_1)
            binding.mapPlace.setTextColor(ContextCompat.getColor(activity, R.color.white))
            typePlace = 1
            listener?.setSurroundType(1)
        }
        binding.mapPlace.setOnClickListener {
            // 摇杆那个点
            binding.rockPlace.setBackgroundResource(R.drawable.shape_cblack_r4_swhite_1)
            binding.rockPlace.setTextColor(ContextCompat.getColor(activity, R.color.white))
            // 当前位置
            binding.currentPlace.setBackgroundResource(R.drawable.shape_cblack_r4_swhite_1)
            binding.currentPlace.setTextColor(ContextCompat.getColor(activity, R.color.white))
            // 地图范围
            binding.mapPlace.setBackgroundResource(R.drawable.shape_cblack_r4_s05e5ff_1)
            binding.mapPlace.setTextColor(ContextCompat.getColor(activity, R.color.color_05e5ff))
            typePlace = 3
            listener?.setSurroundType(3)
        }
        binding.nextOne.setOnClickListener {
            // The shared map-point flag is true only when the map is the centre source (3) and
            // false otherwise. The listener is then asked to advance; this method does not call
            // `stepTwo` itself.
            FuntionModes.isSurroundModeMapPoint = typePlace == 3
            listener?.stepTwoSurround()
        }
    }

    /**
     * 第二步，
     */
    fun stepTwo() {
        binding.modedialogBack.visibility = View.VISIBLE
        binding.shutdown.visibility = View.VISIBLE
        binding.steptone.visibility = View.GONE
        binding.steptwo.visibility = View.VISIBLE
        binding.stepthree.visibility = View.GONE

        // Back clears any map point before returning to step one.
        binding.modedialogBack.setOnClickListener {
            listener?.cleanMapPoint()
            stepOne()
        }
        // Close switches the panel back to step one first, then calls `backSurround`.
        binding.shutdown.setOnClickListener {
            stepOne()
            listener!!.backSurround()
        }
        binding.startSurround.setOnClickListener {
            // The checks run in order: radius, height, then the fast-click guard. The first
            // failure ends the tap, and the two range failures show a 2-second notice.
            if (!radiusEnough) {
                var hintstr = getString(R.string.h501m_air_radius_notenough)
                commNotify(hintstr, 2000)
                return@setOnClickListener
            }
            if (!hightEnough) {
                var hintstr = getString(R.string.h501m_air_height_notenough)
                commNotify(hintstr, 2000)
                return@setOnClickListener
            }
            if (Utils.isFastClick("startSurround", 1000)) {
                // 快速操作屏蔽
                return@setOnClickListener
            }
            listener?.stepThteeSurround()
        }
    }

    /**
     * 第三步，
     */
    fun stepThree() {
        // Step three hides back and close, so the only controls left are the buttons wired below.
        binding.modedialogBack.visibility = View.GONE
        binding.shutdown.visibility = View.GONE
        binding.steptone.visibility = View.GONE
        binding.steptwo.visibility = View.GONE
        binding.stepthree.visibility = View.VISIBLE

        binding.leftBtn.setOnClickListener {
            listener?.cancelSurround()
        }
        binding.rightBtn.setOnClickListener {
            listener?.hintSurround(2)
        }
        // The command is chosen from `isSurrounding` as last polled. The button is then disabled
        // until `clickRun` fires one second later.
        binding.suspendMode.setOnClickListener {
            if (isSurrounding) {
                listener?.suspendSurround()
            } else {
                listener?.startSurround()
            }
            binding.suspendMode.isEnabled = false
            clickHandler.postDelayed(clickRun, 1000)
        }
        binding.centerMode.setOnClickListener {
            listener?.centerSurround()
        }
    }

    fun surroundSuspend(status: Boolean) {
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    fun cancelFollow() {
        // Returns to step one and keeps `typePlace` as it was last chosen.
        stepOne()
    }

    /**
     * Applies a speed pushed from outside to the text, the seekbar and the time estimate, unless a
     * drag or its cooldown is in progress.
     */
    fun setSpeek(fspeek: Float) {
        if (!isSendding) {
            var fspeekStr = CommonTools.floatFormatOnePoint(fspeek)
            binding.setSpeed.setText(fspeekStr + "m/s")
            binding.alretraMapSeekbar.setProgress(fspeek)
            showTime(fspeek)
        }
    }

    fun setMaxSpeek(speek: Float) {
        // Clears `isSendding` first so this value is always applied, even during a cooldown. A
        // pending cooldown runnable still runs later.
        isSendding = false
        setSpeek(speek)
    }

    // 设置时间
    fun showTime(speek: Float) {
        // 半径乘以 6.32 再除以速度，等于多少时间
        if (speek == 0f) {
            binding.surroundTime.setText("--:--")
        } else {
            // For example, radius 10 and speed -2 give abs(-31.6) = 31 seconds. A speed of 0, or a
            // result of 3600 seconds or more, shows "--:--".
            val time = abs(radius * 6.32f / speek).toInt()
            if (time < 3600) {
                var mTime = CommonTools.secToMinuteSecond(time)
                binding.surroundTime.setText(mTime)
            } else {
                binding.surroundTime.setText("--:--")
            }
        }

    }

    /**
     * Only the status poll is cancelled here. The button text is reset to the suspend label.
     */
    override fun onStop() {
        binding.suspendMode.setText(getString(R.string.h501m_suspend))
        suspendHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * Callbacks to the dialog's owner. The surround type codes passed to `setSurroundType` match
     * `typePlace`.
     */
    interface SurroundModeDialogListener {
        fun setSurroundType(surroundType: Int)
        fun stepTwoSurround()
        fun stepThteeSurround()
        fun backSurround()
        fun cancelSurround()
        fun hintSurround(type: Int)
        fun cleanMapPoint()
        fun suspendSurround()//  暂停环绕
        fun centerSurround()//  设置中心点
        fun startSurround()
        fun forwardSurround()//  机头朝前
        fun setSpeedSurround(speed: Float)
    }
}
