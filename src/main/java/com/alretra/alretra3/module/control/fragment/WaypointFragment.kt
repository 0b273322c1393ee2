/*
 * Shows six waypoint flight limits, each as a seek bar paired with an edit text, and keeps them in
 * preferences. initWidget loads each value from its preference key, with a fallback default,
 * through a setter that writes the text, the bar progress and the preference together. Dragging a
 * bar only mirrors its progress into the text, and releasing it runs the same setter to save the
 * value. The max-height and max-stay-time setters also cap the matching default bar. For that
 * reason each default is loaded before its maximum.
 */
package com.alretra.alretra3.module.control.fragment

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.alretra3.databinding.FragmentSettingFlightDataBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.module.control.utils.TextWatcherUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/** 设置 - 飞行 - 航点 - default */
class WaypointFragment : BaseSettingFragment<BasePresenter, FragmentSettingFlightDataBinding>() {

    /**
     * No presenter is created; every value here goes straight through PreferencesUtils.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * The setter calls and listener attachments run in this order, so every text and bar is filled
     * before any TextWatcherUtils listener exists.
     */
    override fun initWidget() {
        // The fallback height comes from AirType for the current drone, while the other settings
        // use fixed fallbacks. Loading this before setMaxHeight lets setMaxHeight pull a stored
        // default back under the stored maximum.
        setDefaultHeight(
            PreferencesUtils.getInstance()
                .getInt(
                    "DefaultHeight_117a",
                    AirType.isFlightdataDefaultHeight(drone)
                )
        )
        mVBind.defaultHeightSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            //seek changing
            override fun onSeeking(seekParams: SeekParams) {
                // While dragging, only the text is updated and nothing is saved, so a value
                // reaches preferences only when the finger is lifted.
                mVBind.settingDefaultHeight.setText(seekParams.progress.toString())
            }

            //start tracking touch
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            //stop tracking touch
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val myProgress = seekBar.progress
                // Releasing the bar stores its progress through the same setter that initWidget
                // uses.
                setDefaultHeight(myProgress)
                LogX.e("dev.tester log 设置的默认航点高度值：$myProgress")
            }

        })

        // Must follow setDefaultHeight: this call sets the default-height bar's maximum and lowers
        // its progress if needed. The fallback maximum is 500.
        setMaxHeight(PreferencesUtils.getInstance().getInt("MaxHeight_117a", 500))
        mVBind.maxHeightSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            //seek changing
            override fun onSeeking(seekParams: SeekParams) {
                mVBind.settingMaxHeight.setText(seekParams.progress.toString())
            }

            //start tracking touch
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            //stop tracking touch
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val myProgress = seekBar.progress
                setMaxHeight(myProgress)
                LogX.e("dev.tester log 设置的最大航点高度值：$myProgress")
            }

        })

        // The key "WappointMaxHeight_117a" holds the route's maximum length. It must match the key
        // written in setWaypointMaxLong, or saved values are not read back. The fallback is 2500.
        setWaypointMaxLong(
            PreferencesUtils.getInstance()
                .getInt("WappointMaxHeight_117a", 2500))
        mVBind.wappointMaxHeightSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            //seek changing
            override fun onSeeking(seekParams: SeekParams) {
                mVBind.settingWappointMaxHeight.setText(seekParams.progress.toString())
            }

            //start tracking touch
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            //stop tracking touch
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val myProgress = seekBar.progress
                setWaypointMaxLong(myProgress)
                LogX.e("dev.tester log 设置的航线最大长度值：$myProgress")
            }

        })

        // The fallback radius is 2500. The read and write keys are both "MaxRadius_117a".
        setWayPontMaxRadius(
            PreferencesUtils.getInstance()
                .getInt("MaxRadius_117a", 2500))
        mVBind.maxRadiusSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            //seek changing
            override fun onSeeking(seekParams: SeekParams) {
                mVBind.settingMaxRadius.setText(seekParams.progress.toString())
            }

            //start tracking touch
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            //stop tracking touch
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val myProgress = seekBar.progress
                setWayPontMaxRadius(myProgress)
                LogX.e("dev.tester log 设置的航点最大飞行半径值：$myProgress")
            }

        })

        // The default stay time (fallback 2) is loaded before the maximum stay time. This lets
        // setWaypointMaxWaitTime cap it, just as the heights are capped.
        setWaypointDWaitTime(
            PreferencesUtils.getInstance()
                .getInt("WaypointDefaultStayTime_117a", 2))
        mVBind.defaultStayTimeSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            //seek changing
            override fun onSeeking(seekParams: SeekParams) {
                mVBind.settingWaypointDefaultStayTime.setText(seekParams.progress.toString())
            }

            //start tracking touch
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            //stop tracking touch
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val myProgress = seekBar.progress
                setWaypointDWaitTime(myProgress)
                LogX.e("dev.tester log 设置的航点默认停留时间值：$myProgress")
            }

        })

        // The fallback maximum stay time is 30. This call also sets the default-stay bar's
        // maximum.
        setWaypointMaxWaitTime(
            PreferencesUtils.getInstance()
                .getInt("WaypointMaxStayTime_117a", 30))
        mVBind.stayTimeSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            //seek changing
            override fun onSeeking(seekParams: SeekParams) {
                mVBind.settingWaypointStayTime.setText(seekParams.progress.toString())
            }

            //start tracking touch
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            //stop tracking touch
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val myProgress = seekBar.progress
                setWaypointMaxWaitTime(myProgress)
                LogX.e("dev.tester log 设置的航点最大停留时间值：$myProgress")
            }

        })


        // The watchers are attached only after the initial setText calls above, so those calls do
        // not fire them. Later setText calls from the setters and from onSeeking do.
        mVBind.settingDefaultHeight.addTextChangedListener(
            TextWatcherUtils(mVBind.settingDefaultHeight, mVBind.defaultHeightSeekBar)
        )
        mVBind.settingMaxHeight.addTextChangedListener(
            TextWatcherUtils(mVBind.settingMaxHeight, mVBind.maxHeightSeekBar)
        )
        mVBind.settingWappointMaxHeight.addTextChangedListener(
            TextWatcherUtils(mVBind.settingWappointMaxHeight, mVBind.wappointMaxHeightSeekBar)
        )
        mVBind.settingMaxRadius.addTextChangedListener(
            TextWatcherUtils(mVBind.settingMaxRadius, mVBind.maxRadiusSeekBar)
        )
        mVBind.settingWaypointDefaultStayTime.addTextChangedListener(
            TextWatcherUtils(mVBind.settingWaypointDefaultStayTime, mVBind.defaultStayTimeSeekBar)
        )
        mVBind.settingWaypointStayTime.addTextChangedListener(
            TextWatcherUtils(mVBind.settingWaypointStayTime, mVBind.stayTimeSeekBar)
        )

    }


    /**
     * 设置默认航点高度
     * @param wMaxHSize 默认航点高度
     */
    private fun setDefaultHeight(wMaxHSize: Int) {
        // The text, the bar and the preference are written together, so all three stay the same
        // whether the value came from storage or from a released drag.
        mVBind.settingDefaultHeight.setText("$wMaxHSize")// 设置etv的文字
        mVBind.defaultHeightSeekBar.setProgress(wMaxHSize.toFloat())

        //存入shareperferences中
        PreferencesUtils.getInstance()
            .putInt("DefaultHeight_117a", wMaxHSize)
    }

    /**
     * 设置航点最大高度
     * @param wMaxHSize 最大航点高度
     */
    private fun setMaxHeight(wMaxHSize: Int) {
        mVBind.settingMaxHeight.setText("$wMaxHSize")// 设置etv的文字
        mVBind.maxHeightSeekBar.setProgress(wMaxHSize.toFloat())
        // This label shows the current upper limit of the default-height range.
        mVBind.defaultMaxHeight.text = wMaxHSize.toString()// 设置航点高度组的最大值
        // Caps the default height at the new maximum. For example, with a stored default of 120
        // and a new maximum of 100, the default text, the bar and "DefaultHeight_117a" all become
        // 100. A maximum of 150 leaves 120 unchanged.
        if (mVBind.defaultHeightSeekBar.progress > wMaxHSize) {
            // 当最大航点高度改变后，若默认航点高度seekbar处于的进度值大于所设置的最大高度值，
            // 则自动更改默认航点高度
            mVBind.settingDefaultHeight.setText("$wMaxHSize")// 设置默认航点的高度 etv的文字
            mVBind.defaultHeightSeekBar.setProgress(wMaxHSize.toFloat())// seekbar设置进度
            PreferencesUtils.getInstance().putInt("DefaultHeight_117a", wMaxHSize)
        }
        // The new maximum is applied after the cap above, so the default bar is never left showing
        // a progress above its own range.
        mVBind.defaultHeightSeekBar.max = wMaxHSize.toFloat() // seekbar设置最大值
        //存入shareperferences中
        PreferencesUtils.getInstance()
            .putInt("MaxHeight_117a", wMaxHSize)
    }

    /**
     * 设置航线最大长度
     * @param wMaxHSize 航线最大长度值
     */
    private fun setWaypointMaxLong(wMaxHSize: Int) {
        mVBind.settingWappointMaxHeight.setText("$wMaxHSize")// 设置etv的文字
        // Unlike the two height setters, this only updates its own pair and key and touches no
        // other bar.
        mVBind.wappointMaxHeightSeekBar.setProgress(wMaxHSize.toFloat())

        //存入shareperferences中
        PreferencesUtils.getInstance()
            .putInt("WappointMaxHeight_117a", wMaxHSize)
    }

    /**
     * 设置航点最大飞行半径
     * @param maxRSize 航点最大飞行半径值
     */
    private fun setWayPontMaxRadius(maxRSize: Int) {
        mVBind.settingMaxRadius.setText("$maxRSize")// 设置etv的文字
        // This updates its own text, bar and "MaxRadius_117a" only; no other setting depends on
        // the radius.
        mVBind.maxRadiusSeekBar.setProgress(maxRSize.toFloat())

        //存入shareperferences中
        PreferencesUtils.getInstance()
            .putInt("MaxRadius_117a", maxRSize)
    }

    /**
     * 设置航点默认停留时间
     * @param wStayTSize 航点默认停留时间值
     */
    private fun setWaypointDWaitTime(wStayTSize: Int) {
        mVBind.settingWaypointDefaultStayTime.setText("$wStayTSize")// 设置etv的文字
        // This does not check the maximum stay time itself. The cap is applied only when
        // setWaypointMaxWaitTime runs.
        mVBind.defaultStayTimeSeekBar.setProgress(wStayTSize.toFloat())

        //存入shareperferences中
        PreferencesUtils.getInstance()
            .putInt("WaypointDefaultStayTime_117a", wStayTSize)
    }

    /**
     * 设置航点最大停留时间
     * @param defaultValue 航点最大停留时间值
     */
    private fun setWaypointMaxWaitTime(defaultValue: Int) {
        mVBind.settingWaypointStayTime.setText("$defaultValue")// 设置etv的文字
        mVBind.stayTimeSeekBar.setProgress(defaultValue.toFloat())
        // This label shows the upper limit of the default stay-time range.
        mVBind.defaultMaxStayTime.text = defaultValue.toString() // 设置航点停留时间的最大值
        // Caps the default stay time. For example, a default of 10 with a new maximum of 5 becomes
        // 5 in the text, the bar and "WaypointDefaultStayTime_117a". A maximum of 30 leaves 10 as
        // it is.
        if (mVBind.defaultStayTimeSeekBar.progress > defaultValue) {
            mVBind.settingWaypointDefaultStayTime.setText("$defaultValue") // 设置航点默认停留时间etw
            mVBind.defaultStayTimeSeekBar.setProgress(defaultValue.toFloat())
            PreferencesUtils.getInstance().putInt("WaypointDefaultStayTime_117a", defaultValue)
        }
        // Set after the cap, so that the default-stay bar's range ends at the saved maximum.
        mVBind.defaultStayTimeSeekBar.max = defaultValue.toFloat()

        //存入shareperferences中
        PreferencesUtils.getInstance()
            .putInt("WaypointMaxStayTime_117a", defaultValue)
    }

    /**
     * Drone events are received but not acted on; values change only through the widgets above.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
    }
}
