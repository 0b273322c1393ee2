package com.alretra.alretra3.module.control

import android.content.pm.ActivityInfo
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.bean.Common.EditorTools
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.intellect.fragment.DelayCamFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.bridalor.utils.AirType

class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
        AirControlContract.View,
        RTMLoginUtil.RTMLoginCallback,
        AirMapFragment.OnPathFinishedListener,
        FlyOptionFragment.FlyOptionListener,
        ModeFragment.ModeListener,
        BaseRightFragment.RightOptionListener,
        EditMapTypeFragment.RockMapTypeListener,
        OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
        StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener,
        BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
        SurroundModeDialog.SurroundModeDialogListener,
        WaypointModeDialog.WaypointModeDialogListener,
        WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener,
        VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
        LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
        BaseCamFragment.CameraSetListener, CreativityDrawViewListener,
        FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener,
        View.OnClickListener, DroneSettingFinishListener {

    private lateinit var hpresenter: AirControlPresenter
    private var firstLifeCycle = 0
    private var clickGo: Boolean = false

    private var isActive = false
    private var optionRightDataFragment:OptionRightDataFragment?=null
    private var agentDevicePromptTipsDialog: DarkCommonDialog? = null
    private var airMapFragment: AirMapFragment? = null
    private var currentEditorTool: Common.EditorTools? = null
    private var delayCamFragment: DelayCamFragment? = null
    private var isDetectionMode = false
    private var masterLensRunning = false
    private var ellipseRunning = false
    private var roketRunning = false
    private var goAwayRunning = false
    private var driftRunning = false

    private var mOnDataListener: OkHttpUtil.OnDataListener? = null


    override fun editorToolChanged(tool: Common.EditorTools) {
        currentEditorTool = tool
        when (tool) {
            EditorTools.stopDetectionMode -> {
                // The cancel action is recorded only while detection mode is on and airCurrentMode
                // is not 4.
                if (isDetectionMode && drone.airMode.airCurrentMode != 4) {
                    AirConstant.cUserAction = AirConstant.UserAction.UA_CancerImageFollow.value
                }
                // Returns early, so the presenter never receives stopDetectionMode.
                startOrStopDetectionMode(false, 12)
                return
            }
            //如果当前是检测模式
            EditorTools.PreviewPic -> {
                // While detection mode is on, PreviewPic is swallowed before it reaches the
                // presenter.
                if (isDetectionMode) {
                    return
                }
            }

            // videoOrPic is ignored while the originality layout is shown, while any sub-mode
            // runs, while the delay camera is visible, or in mode 17 while image wrapping.
            EditorTools.videoOrPic -> {
                if (mVBind.originalityLay.visibility == View.VISIBLE) {
                    return
                }
                //子模式正在执行
                if (masterLensRunning || ellipseRunning || roketRunning || goAwayRunning || driftRunning) {
                    return
                }

                if (delayCamFragment != null && delayCamFragment!!.isVisible) {
                    return
                }

                if (drone.airMode.airCurrentMode == 17
                    && drone.airMode.isImageWrapping()) {
                    return
                }
            }
            else -> {
            }
        }

        //开始执行模式
        hpresenter.option(tool)
        // The presenter has already handled the tool by this point. The branches below only do
        // follow-up work on the screen.
        when (tool) {
            EditorTools.MODE -> { if (!is717VsView()){
                // An open function-deployment panel is hidden first, but only when windowsTag is
                // 2.
                if (optionRightDataFragment?.isShowFunctionDeployment!! && windowsTag == 2){
                    optionRightDataFragment?.hintFunctionDeployment()
                }

            }
                // The paid-function request replaces the mode dialog only for H717F aircraft with
                // the preference on and test mode active. Its result goes to mOnDataListener.
                if (AirType.isH717FAir(drone) && PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false) && isTestMode()) {
                    SamApi.getPaidFunction(this, mOnDataListener, drone.airBaseParameters.activationSN)
                } else {
                    showModeDialog()
                    showSelectModle(true)
                }
            }
            EditorTools.stopDelayMode -> {
                removeCamFrag(0)
            }
            EditorTools.delayCamSuspend -> {
                // clickGo is set only while image wrapping is in progress.
                if (drone.airMode.isImageWrapping()) {
                    clickGo = true
                }
            }
            EditorTools.restartDelayMode -> {
                if (drone.airMode.isImageWrapping()) {
                    clickGo = true
                }
            }
            EditorTools.stopFullSceneryMode -> {
                removefSceneryPicFrag()
            }
            EditorTools.stopOriginalityModeClick -> {
                // This stop removes both the camera fragment and the originality fragment.
                removeCamFrag(0)
                removeOriginalityFrag()
            }
            EditorTools.stopEllipseMode -> {
                removeOriginalityFrag()
            }
            EditorTools.stopRoket -> {
                removeOriginalityFrag()
            }
            EditorTools.stopGoAway -> {
                removeOriginalityFrag()
            }
            EditorTools.stopMasterLens -> {
                startOrStopDetectionMode(false, 24)

            }
            EditorTools.stopDrift -> {
                removeOriginalityFrag()
            }
            EditorTools.stopSceneryVideo -> {
                removeOriginalityFrag()
            }
            EditorTools.stopAirDropMode -> {
                // The close action sends zero for every numeric argument.
                drone.sendMsgAPIH517A.sendAirDropOperate(Common.USER_ACT_TYPE.USER_ACT_CLOSE.value, 0.0f, 0.0f, 0.0f, 0.0f)
            }
            //新手模式上报
            EditorTools.stopBeginnerMode -> {
                drone!!.sendMsgAPIH517A.sendStopBeginnerMode()
                AirConstant.cUserAction = AirConstant.UserAction.FlyRecord_UserAction_stop_BeginnerMode.value
            }
            EditorTools.stopRangeMode -> {
                removeOriginalityFrag()
                hintRangeModeView()
            }
            else -> {
            }
        }
    }

    override fun startExhaustionModeView() {
        hpresenter.startExhaustionMode(true)
    }

    override fun maintenancePromptTips(crashTime:String) {
        hpresenter.maintenancePromptTips(crashTime)
    }

    override fun initAgentDevicePromptTips(lastCrashTime: Long, limitdays: Long) {
        // Prevents stacking a second tip dialog while one is still on screen.
        if (agentDevicePromptTipsDialog != null && agentDevicePromptTipsDialog!!.isShowing) {
            return
        }
        // limitdays is added to millisecond timestamps, so it must be a millisecond span (7 days
        // is 604,800,000). lastCrashTime + limitdays is also the deadline shown in the message.
        var isTimeOut = System.currentTimeMillis() - lastCrashTime > limitdays
        var msg = String.format(getString(R.string.agent_device_prompt_tips1), TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, lastCrashTime + limitdays))
        if (isTimeOut) {
            msg = getString(R.string.agent_device_prompt_tips2)
        }
        agentDevicePromptTipsDialog = DarkCommonDialog.BuilderType(this)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(msg)
                .setRightButton(R.string.i_got_it) { di, i ->
                    di.dismiss()
                    // Both dismiss paths clear the reference, so the next call can build a fresh
                    // dialog.
                    agentDevicePromptTipsDialog = null
                    if (isTimeOut) {
                        // Once the limit has passed, acknowledging the tip closes this screen.
                        // Before that it only dismisses.
                        mFinish()
                    }
                }.setDisListener { di ->
                    agentDevicePromptTipsDialog = null
                }.build()
        agentDevicePromptTipsDialog?.show()
    }

    override fun onResume() {
        LogX.e("alex.doe log AirControlActivity onResume")
        super.onResume()
        app.mTrackUtil.returnHome = 0
        TypeCommon.isInUpdate = false
        TypeCommon.isInAblum = false
        // Paired with the clear in onStop, so the flags are only held while this screen is
        // visible.
        Utils.addFlagsOrClearFlags(activity!!, true)

        // The orientation is left unchanged for the 717 VS view. The preference picks sensor
        // landscape, which follows the device to either side, over fixed landscape.
        if (!is717VsView()) {
            requestedOrientation =
                    if (PreferencesUtils.getInstance().getBoolean("SETTING_ROTATING_SCREEN_117a", false)) {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
        }


        hpresenter.onResume()
        // The saved map mode is reapplied on each resume and falls back to NORMAL when none is
        // stored.
        maptype(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value))
        setMapLineSeekBar()
        //从后台唤醒，进入前台
        if (!isActive) {
            isActive = true
            // firstLifeCycle counts only the resumes that follow an inactive state, so the first
            // resume sets it to 1 and skips this block. From the second one on, a return from the
            // background is handled here.
            if (++firstLifeCycle > 1) {
                LogX.e("AirControlActivity 从后台唤醒，进入前台")
                // A virtual position is forced when GPS is off, a virtual-position app is on, or
                // the app runs dual-opened.
                if (!Utils.gpsIsOpen(activity) || Utils.isOpenVirtualPosition(activity) || Utils.isDoubleOpen(activity)) {
                    drone.airGPS.setVirtualPosition(true)
                }
                //记录进入前台用户动作
                hpresenter.recordUserBehavior(AirConstant.UserAction.UA_APP_BACK_TO_FOREGROUND.value)
            }
        }
    }

    override fun onStop() {
        LogX.e("alex.doe log AirControlActivity onStop")
        super.onStop()
        Utils.addFlagsOrClearFlags(activity!!, false)
        // isActive is cleared only when the whole app has left the foreground, so moving between
        // this app's own screens never counts as a return to the foreground.
        if (!app.isForegroundMethod()) {//进入后台
            LogX.e("AirControlActivity 进入后台")
            isActive = false
            //记录进入后台用户动作
            hpresenter.recordUserBehavior(AirConstant.UserAction.UA_APP_ENTERS_THE_BACKGROUND.value)
        }
    }

    override fun onPause() {
        LogX.e("alex.doe log AirControlActivity onPause")
        super.onPause()
        // Joystick data is reset on every pause, so old stick input is not kept while the screen
        // is hidden.
        drone.joystick.resetJoystickData(5)
        // Detection-mode follow is stopped on pause, except on DetectV2 aircraft.
        if (!AirType.isDetectV2(drone) && isDetectionMode) {
            //图传跟随。退出时要停止跟随
            fnStopAllMode()
        }
    }


    private fun setMapLineSeekBar() {
        // Does nothing until the map fragment has been created.
        airMapFragment?.resetTolreance()
    }
}
