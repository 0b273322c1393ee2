/*
 * Shows the map screen's flight-mode controls: an open button, a stop button, a maintenance-prompt
 * icon and an exhaustion-mode button. Mode setters called from outside flip one boolean flag each
 * and route through runningMode, which swaps the open and stop buttons and forces the running
 * state on while any flag is still set. Taps on the buttons are turned into Common.EditorTools
 * values and sent to the host activity through ModeListener. On creation, showPromptTips reads the
 * aircraft's crash and repair records and may switch the open icon to its prompt variant.
 * ALRETRA_AIR_GPS events dim the stop button and set phoneGPSGood, which decides whether beginner
 * mode may be exited.
 */
package com.alretra.alretra3.module.control.fragment

import android.text.TextUtils
import android.view.View

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentFiveModeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * 在MAP内预览基础模式
 */
class ModeFragment :
    BaseParamEventFragment<BasePresenter, FragmentFiveModeBinding>(),
    AlretraDroneInterfaces.OnDroneListener {
    /**
     * True while the stop button is the one shown. Both runningMode overloads write it, and
     * showModeView acts only while it is false.
     */
    var running: Boolean = false
    /**
     * Set in initWidget from the host activity. Every callback checks it for null before use.
     */
    var listener: ModeListener? = null

    /**
     * Each of these flags is written only by its matching set...Mode method. While any of them is
     * true, runningMode(Boolean, Int) keeps the stop button shown even when asked to stop.
     */
    private var isFullScenery = false
    private var isSceneryVideo = false
    private var isEllipse = false
    private var isRoket = false
    private var isGoAway = false
    private var isDrift = false
    private var isMasterLens = false
    /**
     * Also read by runningMode(Boolean, Int). Its own setter, however, goes through the
     * one-argument runningMode, which ignores all flags.
     */
    private var isBeginnerMode = false
    private var isRangeMode = false
    private var isAirDropMode = false

    private var isDelayMode = false

    // 是否启动AI侦察
    private var isDetectionMode = false

    /**
     * Overwritten with 0 whenever a flag setter changes a flag. So the numeric checks in the stop
     * handler only match a value passed to runningMode(Boolean, Int) directly by another caller.
     */
    var mode: Int = 0

    //模式功能结束时关闭模式按钮
    var isOriginalityModeClick: Boolean = false
    /**
     * Written only by droneEvent. It is false while the aircraft reports a good GPS signal. The
     * stop handler exits beginner mode only while it is false.
     */
    var phoneGPSGood: Boolean = true // App定位信号是否异常

    /**
     * True after initPromptTipsView has run, false after any branch that hides the prompt. It
     * chooses which stop icon runningMode puts up.
     */
    var isPrompt = false


    /**
     * The host activity must implement this. initWidget casts the activity to it, and that cast
     * throws ClassCastException otherwise.
     */
    interface ModeListener {
        fun setMode(mode: Int)
        fun editorToolChanged(tool: Common.EditorTools)
        fun startExhaustionModeView()

        fun maintenancePromptTips(crashTime: String)
        fun initAgentDevicePromptTips(lastCrashTime: Long, limitdays: Long)
    }


    /**
     * Forwards a tool choice to the listener. Nothing happens when no listener is attached.
     */
    private fun setTool(tool: Common.EditorTools) {
        if (listener != null) {
            listener!!.editorToolChanged(tool)
        }
    }

    override fun initWidget() {
        // Must run before the click handlers fire, because they read listener.
        listener = activity as ModeListener
        onclickOption()
        showModeView()

        // Only in the branch where Constants.isForeign() is true are the crash records checked.
        // Otherwise the prompt icon is hidden and the plain open icon is set.
        if (Constants.isForeign()) {
            showPromptTips()
        } else {
            mVBind.imgMaintenancePrompt.visibility = View.GONE
            isPrompt = false
            mVBind.imgOpenMode.setImageResource(R.drawable.icon_mode_close)
        }
    }

    private fun onclickOption() {
        mVBind.imgOpenMode.setOnClickListener { l: View? ->
            if (Utils.isFastClick("clickMenu", 2000L)) {
                return@setOnClickListener
            }

            // Mode selection is blocked in beginner mode. A suggestion notice shows for 5000 ms
            // instead.
            if (drone.airMode.isBeginnerMode) {
                val notice = getString(R.string.beginner_mode_forbid_open)
                commNotify(
                    notice,
                    AnimMessage.SUGGEST_TYPE,
                    5000
                )
                return@setOnClickListener
            }

            // NONE is sent before MODE, so the listener receives both values in that order on
            // every accepted tap.
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.MODE)
        }

        mVBind.imgExhaustionMode.setOnClickListener { l: View? ->
            if (listener != null) {
                listener!!.startExhaustionModeView()
            }
        }

        mVBind.imgStopMode.setOnClickListener { l: View? ->
            if (drone.airMode.isBeginnerMode) {
                if (!phoneGPSGood) {
                    setTool(Common.EditorTools.NONE)
                    setTool(Common.EditorTools.stopBeginnerMode)
                } else {
                    val notice = getString(R.string.exit_beginnermode_forbid_poorgps)
                    commNotify(
                        notice,
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                }
            } else {
                LogX.e("dev.user log =====modeRunningLay=停止模式=======")
                // NONE always goes out first, before any stop tool.
                setTool(Common.EditorTools.NONE)
                // 这些模式与AI侦察一样通过stopDetectionMode停止
                if (isDetectionMode || mode == 15 || mode == 19 || mode == 11 ||
                    mode == 20 || mode == 30 || mode == 22) {
                    setTool(Common.EditorTools.stopDetectionMode)
                    if (drone.airMode.isImageWrapping || isDelayMode) {
                        setTool(Common.EditorTools.stopDelayMode)
                    }

                    if (isOriginalityModeClick) {
                        setTool(Common.EditorTools.stopOriginalityModeClick)
                    }

                    if (isRangeMode) {
                        setTool(Common.EditorTools.stopRangeMode)
                    }

                    if (isAirDropMode) {
                        setTool(Common.EditorTools.stopAirDropMode)
                    }
                    // setModeViewClick(false) changes the buttons only if isOriginalityModeClick
                    // was true. Otherwise the buttons change later, when the matching
                    // set...Mode(false) call clears the mode's flag.
                    setModeViewClick(false)

                } else {
                    // Priority order matters. With both isFullScenery and isRoket true, one tap
                    // sends only stopFullSceneryMode, and a second tap is needed for stopRoket.
                    if (isOriginalityModeClick) {
                        setTool(Common.EditorTools.stopOriginalityModeClick)
                        setModeViewClick(false)
                    } else if (isDelayMode) {
                        setTool(Common.EditorTools.stopDelayMode)
                        setModeViewClick(false)
                    } else if (isFullScenery) {
                        setTool(Common.EditorTools.stopFullSceneryMode)
                        setModeViewClick(false)
                    } else if (isEllipse) {
                        setTool(Common.EditorTools.stopEllipseMode)
                        setModeViewClick(false)
                    } else if (isSceneryVideo) {
                        setTool(Common.EditorTools.stopSceneryVideo)
                        setModeViewClick(false)
                    } else if (isRoket) {
                        setTool(Common.EditorTools.stopRoket)
                        setModeViewClick(false)
                    } else if (isGoAway) {
                        setTool(Common.EditorTools.stopGoAway)
                        setModeViewClick(false)
                    } else if (isMasterLens) {
                        setTool(Common.EditorTools.stopMasterLens)
                        setModeViewClick(false)
                    } else if (isRangeMode) {
                        setTool(Common.EditorTools.stopRangeMode)
                        setModeViewClick(false)
                    } else if (isAirDropMode) {
                        setTool(Common.EditorTools.stopAirDropMode)
                        setModeViewClick(false)
                    } else if (isDrift) {
                        setTool(Common.EditorTools.stopDrift)
                        setModeViewClick(false)
                    } else if (drone.airMode.isImageWrapping) {
                        setTool(Common.EditorTools.stopDelayMode)
                        setModeViewClick(false)
                    } else {
                        // Reached only when no flag is set and the aircraft is not image wrapping.
                        // Here running is cleared directly, so showModeView brings the open button
                        // back at once.
                        setTool(Common.EditorTools.STOP_ALLMODE)
                        running = false
                        showModeView()
                        setModeViewClick(false)
                    }
                }
            }
        }
    }

    /**
     * Requires a non-empty crash list. When any level of airAbnormalList is null or the list is
     * empty, every else-branch below hides the prompt the same way. The first entry of crash and
     * of repairs is used as the reference time, and each entry's addtime must be non-null because
     * of the !! operators.
     */
    fun showPromptTips() {
        if (drone.airBaseParameters.airAbnormalList != null) {
            if (drone.airBaseParameters.airAbnormalList?.data != null) {
                if (drone.airBaseParameters.airAbnormalList?.data?.crash != null && drone.airBaseParameters.airAbnormalList?.data?.crash?.size!! > 0) {
                    // Parsed with dateFormatYMDHMS after getFallRecordTime strips the record
                    // suffix.
                    var lastCrashMillis = TimeUtil.getDateMills(
                        TimeUtil.dateFormatYMDHMS,
                        getFallRecordTime(drone.airBaseParameters.airAbnormalList?.data?.crash!!.get(0).addtime!!)
                    )
                    // The stored day count is an Int, multiplied by a Long, so the product is
                    // computed in Long. With the default of 3 days: 3 × 86,400,000 = 259,200,000
                    // ms.
                    var limitdays: Long =
                        PreferencesUtils.getInstance().getInt("USER_TYPE_AGENT_DEVICE_LIMIT_DAYS", 3) * (24 * 60 * 60 * 1000L)

                    if (drone.airBaseParameters.airAbnormalList?.data?.repairs != null && drone.airBaseParameters.airAbnormalList?.data?.repairs?.size!! > 0) {
                        // Although named crashTime, this holds the time of the first repair entry.
                        val crashTime = TimeUtil.getDateMills(
                            TimeUtil.dateFormatYMDHMS,
                            getFallRecordTime(drone.airBaseParameters.airAbnormalList?.data?.repairs!!.get(0).addtime!!)
                        )

                        // The prompt is shown only when that repair is earlier than the first
                        // crash entry. A repair at the same time or later hides it.
                        if (crashTime < lastCrashMillis) {
                            initPromptTipsView(
                                getFallRecordTime(
                                    drone.airBaseParameters.airAbnormalList?.data?.crash!!.get(0).addtime!!
                                )
                            )

                            // Ends as the highest index whose crash time is after the repair.
                            // Example: crash times [T3, T2, T1] with T2 > repair > T1. Indices 0
                            // and 1 qualify, so the index becomes 1.
                            var lastCrashIndex: Int = 0
                            for (i in drone.airBaseParameters.airAbnormalList?.data?.crash!!.indices) {
                                val dateMills = TimeUtil.getDateMills(
                                    TimeUtil.dateFormatYMDHMS,
                                    getFallRecordTime(drone.airBaseParameters.airAbnormalList?.data?.crash!!.get(i).addtime!!)
                                )
                                if (dateMills > crashTime) {
                                    lastCrashIndex = i
                                }
                            }
                            // Only agent devices pass the chosen crash time and the limit in
                            // milliseconds on to the activity.
                            if (Utils.isAgentDevice()) {
                                if (listener != null) {
                                    listener!!.initAgentDevicePromptTips(
                                        TimeUtil.getDateMills(
                                            TimeUtil.dateFormatYMDHMS,
                                            getFallRecordTime(drone.airBaseParameters.airAbnormalList?.data?.crash!!.get(lastCrashIndex).addtime!!)
                                        ),
                                        limitdays
                                    )
                                }
                            }
                        } else {
                            mVBind.imgMaintenancePrompt.visibility = View.GONE
                            isPrompt = false
                            mVBind.imgOpenMode.setImageResource(R.drawable.icon_mode_close)
                        }

                    } else {
                        // With no repair records, the first crash entry always triggers the
                        // prompt.
                        initPromptTipsView(
                            getFallRecordTime(
                                drone.airBaseParameters.airAbnormalList?.data?.crash!!.get(0)
                                    .addtime!!
                            )
                        )
                        // Here the test is only that the parsed time is above 0. The index ends at
                        // the last entry that parsed to a positive time, and stays 0 if none did.
                        var lastCrashIndex: Int = 0
                        for (i in drone.airBaseParameters.airAbnormalList?.data?.crash!!.indices) {
                            val dateMills = TimeUtil.getDateMills(
                                TimeUtil.dateFormatYMDHMS,
                                getFallRecordTime(drone.airBaseParameters.airAbnormalList?.data?.crash!!.get(i).addtime!!)
                            )
                            if (dateMills > 0) {
                                lastCrashIndex = i
                            }
                        }
                        if (Utils.isAgentDevice()) {
                            if (listener != null) {
                                listener!!.initAgentDevicePromptTips(
                                    TimeUtil.getDateMills(
                                        TimeUtil.dateFormatYMDHMS,
                                        getFallRecordTime(drone.airBaseParameters.airAbnormalList?.data?.crash!!.get(lastCrashIndex).addtime!!)
                                    ),
                                    limitdays
                                )
                            }
                        }
                    }
                } else {
                    mVBind.imgMaintenancePrompt.visibility = View.GONE
                    isPrompt = false
                    mVBind.imgOpenMode.setImageResource(R.drawable.icon_mode_close)
                }
            } else {
                mVBind.imgMaintenancePrompt.visibility = View.GONE
                isPrompt = false
                mVBind.imgOpenMode.setImageResource(R.drawable.icon_mode_close)
            }
        } else {
            mVBind.imgMaintenancePrompt.visibility = View.GONE
            isPrompt = false
            mVBind.imgOpenMode.setImageResource(R.drawable.icon_mode_close)
        }
    }

    /**
     * Strips the ".alretraRecord" suffix so the remaining text can be parsed with
     * TimeUtil.dateFormatYMDHMS. Empty input returns "".
     */
    private fun getFallRecordTime(time: String): String {
        if (TextUtils.isEmpty(time)) return ""

        // replace removes every occurrence of the suffix, not only one at the end.
        return time.replace(".alretraRecord", "")
    }

    /**
     * isPrompt and the prompt-style open icon are set even when the maintenance icon stays hidden.
     * That happens on non-agent devices whose aircraft is not an 817-series type. Each call
     * installs a new click listener that holds the given crashTime.
     */
    fun initPromptTipsView(crashTime: String) {
        isPrompt = true
        if (Utils.isAgentDevice()) {
            mVBind.imgMaintenancePrompt.visibility = View.VISIBLE
            mVBind.imgMaintenancePrompt.setOnClickListener {
                if (listener != null) {
                    listener!!.maintenancePromptTips(crashTime)
                }
            }
        } else {
            if (AirType.is817SeriesPlaneType(drone)) {
                mVBind.imgMaintenancePrompt.visibility = View.VISIBLE
                mVBind.imgMaintenancePrompt.setOnClickListener {
                    if (listener != null) {
                        listener!!.maintenancePromptTips(crashTime)
                    }
                }
            } else {
                mVBind.imgMaintenancePrompt.visibility = View.GONE
            }
        }
        mVBind.imgOpenMode.setImageResource(R.drawable.icon_mode_close_prompt)
    }


    /**
     * 未运行模式时隐藏停止按钮并显示开启按钮
     */
    fun showModeView() {
        // Does nothing while running, so callers that stop a mode clear running before calling
        // this.
        if (!running) {
            if (mVBind?.imgStopMode?.visibility != View.GONE) {
                mVBind?.imgStopMode?.visibility = View.GONE
            }
            if (mVBind?.imgOpenMode?.visibility != View.VISIBLE) {
                mVBind?.imgOpenMode?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 启动模式
     */
    fun runningMode(mRunning: Boolean, mode: Int) {
        // Example: setFullSceneryMode(false) while isDelayMode is true. The incoming false is
        // forced to true, and the stop button stays.
        var runings = mRunning
        if (isOriginalityModeClick || isDetectionMode || isDelayMode || isFullScenery || isEllipse ||
            isSceneryVideo || isRoket || isGoAway || isDrift || isMasterLens || isBeginnerMode || isRangeMode || isAirDropMode
        ) {
            runings = true
        }

        // Stored before the visibility check, so the mode value is updated even when the buttons
        // do not change.
        this.mode = mode
        if (runings) {
            // The stop icon is chosen only when the button becomes visible. A later change of
            // isPrompt does not repaint a stop button that is already shown.
            if (mVBind.imgStopMode.visibility != View.VISIBLE) {
                if (isPrompt) {
                    mVBind.imgStopMode.setImageResource(R.drawable.icon_mode_stop_2)
                } else {
                    mVBind.imgStopMode.setImageResource(R.drawable.icon_mode_stop)
                }
                mVBind.imgStopMode.visibility = View.VISIBLE
            }
            if (mVBind.imgOpenMode.visibility != View.GONE) {
                mVBind.imgOpenMode.visibility = View.GONE
            }
        } else {
            if (mVBind.imgStopMode.visibility != View.GONE) {
                mVBind.imgStopMode.visibility = View.GONE
            }
            if (mVBind.imgOpenMode.visibility != View.VISIBLE) {
                mVBind.imgOpenMode.visibility = View.VISIBLE
            }

            if (running) {
                running = runings
                showModeView()
            }
        }
        running = runings
    }

    /**
     * 启动模式
     */
    fun runningMode(mRunning: Boolean) {
        // Same button swap as the two-argument overload, except that it ignores all mode flags and
        // leaves mode unchanged. So the incoming value alone decides which button shows.
        if (mRunning) {
            if (mVBind.imgStopMode.visibility != View.VISIBLE) {
                if (isPrompt) {
                    mVBind.imgStopMode.setImageResource(R.drawable.icon_mode_stop_2)
                } else {
                    mVBind.imgStopMode.setImageResource(R.drawable.icon_mode_stop)
                }
                mVBind.imgStopMode.visibility = View.VISIBLE
            }
            if (mVBind.imgOpenMode.visibility != View.GONE) {
                mVBind.imgOpenMode.visibility = View.GONE
            }
        } else {
            if (mVBind.imgStopMode.visibility != View.GONE) {
                mVBind.imgStopMode.visibility = View.GONE
            }
            if (mVBind.imgOpenMode.visibility != View.VISIBLE) {
                mVBind.imgOpenMode.visibility = View.VISIBLE
            }
            if (running) {
                running = mRunning
                showModeView()
            }
        }
        running = mRunning
    }

    // AI侦察
    fun detectionMode(status: Boolean) {
        // This setter and those below act only when the flag actually changes, so repeated calls
        // with the same status do not re-run runningMode. Each passes 0, resetting mode.
        if (isDetectionMode != status) {
            isDetectionMode = status
            runningMode(status, 0)
        }
    }

    /**
     * 间隔拍照
     */
    fun setDelaynMode(status: Boolean) {
        if (isDelayMode != status) {
            isDelayMode = status
            runningMode(status, 0)
        }
    }

    /**
     * 全景模式
     */
    fun setFullSceneryMode(status: Boolean) {
        if (isFullScenery != status) {
            isFullScenery = status
            runningMode(status, 0)
        }
    }

    /**
     * 航拍视频
     */
    fun setSceneryVideoMode(status: Boolean) {
        if (isSceneryVideo != status) {
            isSceneryVideo = status
            runningMode(status, 0)
        }
    }

    /**
     * 椭圆模式
     */
    fun setEllipseMode(status: Boolean) {
        if (isEllipse != status) {
            isEllipse = status
            runningMode(status, 0)
        }
    }

    /**
     * 火箭模式
     */
    fun setRoketMode(status: Boolean) {
        if (isRoket != status) {
            isRoket = status
            runningMode(status, 0)
        }
    }

    /**
     * 大师镜模式
     */
    fun setMasterLensMode(status: Boolean) {
        if (isMasterLens != status) {
            isMasterLens = status
            runningMode(status, 0)
        }
    }

    fun setRangeMode(status: Boolean) {
        if (isRangeMode != status) {
            isRangeMode = status
            runningMode(status, 0)
        }
    }

    /**
     * 空投模式
     */
    fun setAirDropMode(status: Boolean) {
        if (isAirDropMode != status) {
            isAirDropMode = status
            runningMode(status, 0)
        }
    }

    fun setGoAwayMode(status: Boolean) {
        if (isGoAway != status) {
            isGoAway = status
            runningMode(status, 0)
        }
    }

    fun setDriftMode(status: Boolean) {
        if (isDrift != status) {
            isDrift = status
            runningMode(status, 0)
        }
    }

    /**
     * 打开初学者模型
     */
    fun setBeginnerMode(status: Boolean) {
        if (isBeginnerMode != status) {
            isBeginnerMode = status
            // Uses the one-argument overload. Turning beginner mode off shows the open button even
            // if another mode flag is still set.
            runningMode(status)
        }
    }

    /**
     * 设置模式 隐藏打开模式
     */
    fun setModeViewClick(status: Boolean) {
        // Toggles isOriginalityModeClick, the flag that the stop handler clears through this
        // method after most stop tools.
        if (isOriginalityModeClick != status) {
            isOriginalityModeClick = status
            runningMode(status, 0)
        }
    }

    /**
     * 开启模式功能
     */
    fun opentBtnEnable(enable: Boolean) {
        // The view is written only when the state differs. The same pattern is used for
        // visibility, alpha and selection throughout the fragment.
        if (mVBind.imgOpenMode.isEnabled != enable) {
            mVBind.imgOpenMode.isEnabled = enable
        }
    }

    fun opentBtnShow(isShow: Boolean, isStart: Boolean) {
        if (isShow) {
            // When isShow is true but this aircraft check fails, the exhaustion button is left
            // exactly as it was.
            if (AirType.isNotShowExhaustionModeAir(drone)) {
                if (mVBind.imgExhaustionMode.visibility != View.VISIBLE) {
                    mVBind.imgExhaustionMode.visibility = View.VISIBLE
                }

                // The selected state mirrors isStart, so the view can draw its started look.
                if (mVBind.imgExhaustionMode.isSelected != isStart) {
                    mVBind.imgExhaustionMode.isSelected = isStart
                }
            }
        } else {
            if (mVBind.imgExhaustionMode.visibility != View.GONE) {
                mVBind.imgExhaustionMode.visibility = View.GONE
            }
        }
    }

    /**
     * On each ALRETRA_AIR_GPS event the stop button is dimmed to half alpha while the aircraft
     * reports a weak signal. phoneGPSGood is set to the opposite of isGpsSignalGood, and the stop
     * button reads it: beginner mode is only exited while the flag is false.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        // Only GPS events are handled. The drone used here is the event's parameter, which hides
        // the fragment's own drone property inside this method.
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_GPS -> {
                //GPS弱状态设备
                if (drone.airGPS.isGpsSignalGood) {
                    if (mVBind.imgStopMode.alpha != 1f) {
                        mVBind.imgStopMode.alpha = 1f
                    }
                    phoneGPSGood = false
                } else {
                    if (mVBind.imgStopMode.alpha != 0.5f) {
                        mVBind.imgStopMode.alpha = 0.5f
                    }
                    phoneGPSGood = true
                }
            }
            else -> {}
        }
    }


    /**
     * This fragment uses no presenter.
     */
    override fun initPresenter(): BasePresenter? {
        return  null
    }

}
