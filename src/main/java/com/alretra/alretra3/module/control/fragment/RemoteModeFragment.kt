/*
 * Backs a remote-controller settings screen that covers stick mode, an embedded stick-feel page,
 * an unlock-take-off toggle and three speed-limit sliders, all persisted through PreferencesUtils.
 * initWidget wires the click handlers, restores the stored mode selection, shows or hides the
 * unlock row by aircraft type, then configures the sliders and loads their saved values. Each
 * click is routed through onClick, which writes a preference and redraws the affected views. The
 * stick-feel page is a child fragment shown in settingRemodeFarme while the scroll list is hidden,
 * and remoteFeelFragment being non-null marks it as open. droneEvent ignores every event.
 */
package com.alretra.alretra3.module.control.fragment

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentSettingRemoteModeBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

class RemoteModeFragment : BaseSettingFragment<BasePresenter?, FragmentSettingRemoteModeBinding?>(),
    View.OnClickListener {
    /**
     * Non-null exactly while the stick-feel child fragment is attached; toremoteFeelFragment uses
     * it as its open/closed flag.
     */
    private var remoteFeelFragment: RemoteFeelFragment? = null
    /**
     * Called only when the stick-feel page opens, never when it closes.
     */
    var mListerner: RemoteListener? = null
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {

    }

    override fun initWidget() {
        initClickListener()
        setRemoteModeView()
        if (Constants.isForeignDomestic()) {
            mVBind!!.imgRemoteControModel.setImageResource(R.drawable.image_set_page_remote_contro_model_cn)
        } else {
            mVBind!!.imgRemoteControModel.setImageResource(R.drawable.image_set_page_remote_contro_model_en)
        }
        // For aircraft matching this AirType check, the unlock row is hidden and its stored value
        // is not read at all.
        if (AirType.isDetect517or117PlaneType(
                drone.airBaseParameters.airSelectMode
            )
        ) {
            mVBind!!.rlUnlockTakeOff.visibility = View.GONE
        } else {
            mVBind!!.rlUnlockTakeOff.visibility = View.VISIBLE
            val unlockTakeOffStatus: Boolean = PreferencesUtils.getInstance()
                .getBoolean(Constants.H_UNLOCK_TAKE_OFF, false)
            // setUnlockTakeOffStatus also writes the value back, so opening the screen re-stores
            // the value it just read.
            setUnlockTakeOffStatus(unlockTakeOffStatus)
        }
        // Sets slider ranges before loading saved values, so restored progress falls inside
        // 10..100.
        controlInitView()
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    private fun setRemoteModeView() {
        // A missing key falls back to US mode. CN clears both selections, and any other stored
        // value leaves the selection states untouched.
        val remoteMode = PreferencesUtils.getInstance().getInt(
            Constants.H517A_REMOTE_MODE,
            AirConstant.REMOTE_MODE.REMOTE_MODE_US.value
        )
        if (remoteMode == AirConstant.REMOTE_MODE.REMOTE_MODE_US.value) {
            mVBind!!.tvRemoteUsMode.isSelected = true
            mVBind!!.tvRemoteJpMode.isSelected = false
        } else if (remoteMode == AirConstant.REMOTE_MODE.REMOTE_MODE_JP.value) {
            mVBind!!.tvRemoteUsMode.isSelected = false
            mVBind!!.tvRemoteJpMode.isSelected = true
        } else if (remoteMode == AirConstant.REMOTE_MODE.REMOTE_MODE_CN.value) {
            mVBind!!.tvRemoteUsMode.isSelected = false
            mVBind!!.tvRemoteJpMode.isSelected = false
        }
    }

    private fun setRemoteMode(mode: Int) {
        // Saves before redrawing because setRemoteModeView reads the preference rather than taking
        // the argument.
        PreferencesUtils.getInstance().putInt(Constants.H517A_REMOTE_MODE, mode)
        setRemoteModeView()
    }

    private fun initClickListener() {
        mVBind!!.tvRemoteUsMode.setOnClickListener(this)
        mVBind!!.tvRemoteJpMode.setOnClickListener(this)
        mVBind!!.remoteFeel.setOnClickListener(this)
        mVBind!!.isUnlockTakeOff.setOnClickListener(this)
        // No CN button is wired here, so CN mode can only come from an already stored value.
        mVBind!!.cloudDefault.setOnClickListener(this)
    }

    fun setRemoteListener(mListerner: RemoteListener) {
        this.mListerner = mListerner
    }

    interface RemoteListener {
        fun intoFeelSetting()
    }

    /**
     * Runs the same toggle as tapping remoteFeel: it closes the feel page when it is open and
     * opens it when it is closed.
     */
    fun mBack() {
        toremoteFeelFragment()
    }

    // Toggles between the settings list and the embedded stick feel settings
    private fun toremoteFeelFragment() {
        // Opening path: notify the listener, swap the list for the frame, create a fresh fragment,
        // hand it the finish listener and place it in the frame. commitAllowingStateLoss lets the
        // commit proceed even after state is saved instead of throwing.
        if (remoteFeelFragment == null) {
            if (mListerner != null) {
                mListerner!!.intoFeelSetting()
            }
            mVBind!!.hremodeScrollview.visibility = View.GONE
            mVBind!!.settingRemodeFarme.visibility = View.VISIBLE
            remoteFeelFragment = RemoteFeelFragment()
            remoteFeelFragment!!.setDroneSettingFinish(listener)
            childFragmentManager.beginTransaction()
                .replace(R.id.settingRemodeFarme, remoteFeelFragment!!).commitAllowingStateLoss()
        } else {
            // Closing path: remove the fragment and clear the field, so the next toggle builds a
            // new instance.
            childFragmentManager.beginTransaction().remove(remoteFeelFragment!!)
                .commitAllowingStateLoss()
            remoteFeelFragment = null
            mVBind!!.hremodeScrollview.visibility = View.VISIBLE
            mVBind!!.settingRemodeFarme.visibility = View.GONE
        }
    }

    private fun controlInitView() {
        // Each slider runs from 10 to 100 and is shown as a percentage.
        mVBind!!.verticalBar.setMin(10f)
        mVBind!!.verticalBar.setMax(100f)
        mVBind!!.verticalBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // While dragging, only the label changes; nothing is stored until the touch ends.
                // A null seekParams shows "null%".
                mVBind!!.tvVerticalSpeedValue.text = seekParams?.progress.toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // The integer progress is pushed back into the bar and saved. For example, a
                // release at 57 stores 57 and shows "57%".
                val value = seekBar?.progress!!
                mVBind!!.verticalBar.setProgress(value)
                mVBind!!.tvVerticalSpeedValue.text = "$value%"
                PreferencesUtils.getInstance()
                    .putInt("SETTING_MAX_VERTICAL_SPEED", value)
            }
        })
        mVBind!!.horizintalBar.setMin(10f)
        mVBind!!.horizintalBar.setMax(100f)
        mVBind!!.horizintalBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                mVBind!!.tvHorizontalSpeedValue.text = seekParams?.progress.toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Same release handling as the vertical bar, stored under the horizontal key.
                val value = seekBar?.progress!!
                mVBind!!.horizintalBar.setProgress(value)
                mVBind!!.tvHorizontalSpeedValue.text = "$value%"
                PreferencesUtils.getInstance()
                    .putInt("SETTING_MAX_HORIZINTAL_SPEED", value)
            }
        })
        mVBind!!.courseBar.setMin(10f)
        mVBind!!.courseBar.setMax(100f)
        mVBind!!.courseBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                mVBind!!.tvCourseValue.text = seekParams?.progress.toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Same release handling, stored under the course key.
                val value = seekBar?.progress!!
                mVBind!!.courseBar.setProgress(value)
                mVBind!!.tvCourseValue.text = "$value%"
                PreferencesUtils.getInstance().putInt("SETTING_MAX_COURSE_SPEED", value)
            }
        })
        getPrefrence()
    }

    /**
     * Missing keys default to 100, so a fresh install shows all three sliders at "100%".
     */
    private fun getPrefrence() {
        val verticalProgress = PreferencesUtils.getInstance()
            .getInt("SETTING_MAX_VERTICAL_SPEED", 100)
        mVBind!!.verticalBar.setProgress(verticalProgress)
        mVBind!!.tvVerticalSpeedValue.text = "$verticalProgress%"
        val horizontalProgress = PreferencesUtils.getInstance()
            .getInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
        mVBind!!.horizintalBar.setProgress(horizontalProgress)
        mVBind!!.tvHorizontalSpeedValue.text = "$horizontalProgress%"
        val courseProgress = PreferencesUtils.getInstance()
            .getInt("SETTING_MAX_COURSE_SPEED", 100)
        mVBind!!.courseBar.setProgress(courseProgress)
        mVBind!!.tvCourseValue.text = "$courseProgress%"
    }

    /**
     * Writes 100 to the same three keys getPrefrence reads, matching its defaults, and updates
     * each bar and label to match.
     */
    private fun setDefault() {
        PreferencesUtils.getInstance().putInt("SETTING_MAX_VERTICAL_SPEED", 100)
        mVBind!!.verticalBar.setProgress(100f)
        mVBind!!.tvVerticalSpeedValue.text = "100%"
        PreferencesUtils.getInstance().putInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
        mVBind!!.horizintalBar.setProgress(100f)
        mVBind!!.tvHorizontalSpeedValue.text = "100%"
        PreferencesUtils.getInstance().putInt("SETTING_MAX_COURSE_SPEED", 100)
        mVBind!!.courseBar.setProgress(100f)
        mVBind!!.tvCourseValue.text = "100%"
    }

    private fun setUnlockTakeOffStatus(unlockTakeOff: Boolean) {
        // The selected state sits on the row container, not on the clicked isUnlockTakeOff view.
        mVBind!!.rlUnlockTakeOff.setSelected(unlockTakeOff)
        // Both branches store the argument unchanged.
        if (unlockTakeOff) {
            PreferencesUtils.getInstance().putBoolean(Constants.H_UNLOCK_TAKE_OFF, true)
        } else {
            PreferencesUtils.getInstance().putBoolean(Constants.H_UNLOCK_TAKE_OFF, false)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvRemoteUsMode -> setRemoteMode(AirConstant.REMOTE_MODE.REMOTE_MODE_US.value)
            R.id.tvRemoteJpMode -> setRemoteMode(AirConstant.REMOTE_MODE.REMOTE_MODE_JP.value)
            R.id.remoteFeel -> toremoteFeelFragment()
            R.id.isUnlockTakeOff -> {
                // Toggles from the stored preference rather than from the view state. For example,
                // stored false becomes true and the row is shown selected.
                val value = PreferencesUtils.getInstance()
                    .getBoolean(Constants.H_UNLOCK_TAKE_OFF, false)
                if (value) {
                    setUnlockTakeOffStatus(false)
                } else {
                    setUnlockTakeOffStatus(true)
                }
            }
            // Resets only the three speed sliders; the remote mode and unlock setting keep their
            // values.
            R.id.cloudDefault -> setDefault()
        }
    }
}
