package com.alretra.alretra3.module.control

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.bean.AvoidanceShow
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.OriginalityGuideDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.intellect.fragment.GlobalHorFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.utils.AirType

class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback,
    AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener,
    StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener,
    WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener,
    VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener
    , DroneSettingFinishListener {

    private lateinit var hpresenter: AirControlPresenter

    //当前飞机连接状态
    private var airIsConnection = false

    private var modeFragment: ModeFragment? = null

    private var originalityType = 0
    private var roketRunning = false
    private var ellipseRunning = false
    private var goAwayRunning = false
    private var masterLensRunning = false
    private var airDropModeRunning = false
    private var rangeModeRunning = false
    private var driftRunning = false
    private var delayDigicamRunning = false
    private var beginnerRunning = false

    private var optionRightDataFragment: OptionRightDataFragment? = null
    private var rightOptionFragment: BaseRightFragment<BasePresenter, ViewBinding>? = null

    //Global Calib Hor

    var globalC: GlobalHorFragment? = null
    var globalHorShow = false

    // 717 控制类
    private var airControlVSFragment: AirControlVSFragment? = null

    var avod: AvoidanceShow? = null

    var timerShow =false

    // Each start callback below follows the same pattern. The 717 VS layout hands the result to
    // its own fragment. Otherwise a success pulls camera zoom above 10 back to 1.0 and runs the
    // one-time UI setup only on the first success, so repeated success reports do not redraw. A
    // failure stops detection with a code that differs from the type number set on success; for
    // example, ellipse sets 19 but stops with 15.
    override fun ellipseStartSuccess(ellipseSuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.ellipseStartSuccess(ellipseSuccess)
        } else {
            if (ellipseSuccess) {
                // Zoom above 10 is reset to 1.0 before the mode starts.
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!ellipseRunning) {
                    goEllipseDraw()
                    mVBind.originalityLay.visibility = View.GONE
                    modeFragment?.setModeViewClick(false)
                }
                ellipseRunning = true
                originalityType = 19
            } else {
                startOrStopDetectionMode(false, 15)
            }
        }
    }

    override fun rocketStartSuccess(rocketSuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.rocketStartSuccess(rocketSuccess)
        } else {
            if (rocketSuccess) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!roketRunning) {
                    goEllipseDraw()
                    mVBind.originalityLay.visibility = View.GONE
                    modeFragment?.setModeViewClick(false)
                }
                roketRunning = true
                originalityType = 11
            } else {
                startOrStopDetectionMode(false, 16)
            }
        }
    }

    override fun goAwayStartSuccess(goAwaySuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.goAwayStartSuccess(goAwaySuccess)
        } else {
            if (goAwaySuccess) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!goAwayRunning) {
                    goEllipseDraw()
                    mVBind.originalityLay.visibility = View.GONE
                    modeFragment?.setModeViewClick(false)
                }
                goAwayRunning = true
                originalityType = 20
            } else {
                startOrStopDetectionMode(false, 17)
            }
        }
    }

    override fun masterLensStartSuccess(masterSuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.masterLensStartSuccess(masterSuccess)
        } else {
            if (masterSuccess) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                // Unlike ellipse, rocket, go-away and drift, this mode leaves originalityLay
                // visible and the mode view clickable.
                if (!masterLensRunning) {
                    goEllipseDraw()
                }
                masterLensRunning = true
                originalityType = 30
            } else {
                startOrStopDetectionMode(false, 22)
            }
        }
    }

    override fun rangeModeStartSuccess(isStart: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.rangeModeStartSuccess(isStart)
        } else {
            if (isStart) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!rangeModeRunning) {
                    noticeTip(getString(R.string.start_stretching_distance), AnimMessage.SUGGEST_TYPE, 3000)
                    removeOriginalityFrag()
                    hintRangeModeView()
                }
                rangeModeRunning = true
            } else {
                hpresenter.sendShowRangeStop()
                rangeModeRunning = false
                removeOriginalityFrag()
                hintRangeModeView()
            }
        }
    }

    //空投模式开关回调
    override fun startAirDropModeResult(isStart: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.startAirDropModeResult(isStart)
        } else {
            if (isStart) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!airDropModeRunning) {
                    noticeTip(getString(R.string.pointing_flight_distance), AnimMessage.SUGGEST_TYPE, 3000)
                }
                airDropModeRunning = true
            } else {
                hpresenter.sendShowAirDropStop()
                airDropModeRunning = false
            }
        }
    }

    override fun driftStartSuccess(driftSuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.driftStartSuccess(driftSuccess)
        } else {
            if (driftSuccess) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!driftRunning) {
                    goEllipseDraw()
                    mVBind.originalityLay.visibility = View.GONE
                    modeFragment?.setModeViewClick(false)
                }
                driftRunning = true
                originalityType = 22
            } else {
                startOrStopDetectionMode(false, 20)
            }
        }
    }

    // This callback has no 717 VS branch, so it always runs the standard-layout handling.
    override fun delayDigicamSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
            if (!delayDigicamRunning) {
                goEllipseDraw()
            }
            delayDigicamRunning = true
            originalityType = 17
        } else {
            startOrStopDetectionMode(false, 21)
        }
    }

    override fun beginnerStartSuccess(isSuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.beginnerStartSuccess(isSuccess)
        } else {
            if (isSuccess) {
                beginnerRunning = true
            } else {
                beginnerRunning = false
                modeFragment?.setBeginnerMode(false)
            }
        }
    }

    override fun updateAvoidanceView() {
        // The panel shows only when the drone is connected, avoidance status is not
        // HBS_CLOSE_UNKOWN, and at least one of the forward or back sensors reports a non-zero
        // health value.
        if (AirType.isAvoidancePlaneType(drone)) {
            if (airIsConnection && drone.airMode.avoidanceStatus !=
                AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value &&
                (drone.avoidanceData.forward.isHealth != 0 || drone.avoidanceData.back.isHealth != 0)) {
                // AvoidanceShow is created once and reused on later updates.
                if (avod == null) avod = AvoidanceShow()
                if (mVBind.clBzRoot.visibility != View.VISIBLE) {
                    mVBind.clBzRoot.visibility = View.VISIBLE
                    // The WIND_OPTION preference is cleared only when the panel first becomes
                    // visible, not on every update.
                    if (PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false)) {
                        PreferencesUtils.getInstance().putBoolean("WIND_OPTION", false)
                    }
                }
                avod?.updateAvoidanceView(drone, activity, mVBind, isTestMode)
            } else {
                // stop() runs only when the panel goes from visible to gone, not on every hidden
                // update.
                if (mVBind.clBzRoot.visibility != View.GONE) {
                    mVBind.clBzRoot.visibility = View.GONE
                    avod?.stop()
                }
            }
        }
    }


    private fun showOriginalityGuide(type: String) {
        // Any type other than ellipse or helix opens the dialog with empty title and text.
        var title = ""; var text = ""
        when (type) {
            AirConstant.ellipseStr -> {//环绕
                title = getString(R.string.circleCamera)
                text = getString(R.string.h_rocket_mode_guide_2)
            }
            AirConstant.helixCameraStr -> {//螺旋
                title = getString(R.string.helixCamera)
                text = getString(R.string.h_rocket_mode_guide_3)
            }
        }
        val originalityGuideDialog = OriginalityGuideDialog(activity, title, text, 2)
        originalityGuideDialog.show()
        originalityGuideDialog.setClicklistener(OriginalityGuideListener(originalityGuideDialog,type,this))
    }

    //停止所有的模式
    override fun fnStopAllMode() {
        if (is717VsView()) {
            airControlVSFragment?.fnStopAllMode()
        } else {
            // The three specific stops are sent before the general STOP_ALLMODE.
            editorToolChanged(Common.EditorTools.stopDetectionMode)
            editorToolChanged(Common.EditorTools.stopDelayMode)
            editorToolChanged(Common.EditorTools.stopFullSceneryMode)
            editorToolChanged(Common.EditorTools.STOP_ALLMODE)
        }
    }

    override fun showCameraSet() {
        // rightOptionFragment must be set here; the !! throws if it is null.
        if (!rightOptionFragment?.isShowCameraSet()!!) {
            if (isShowViewDialog()) {
                removeOriginalityFrag()
            }
            rightOptionFragment?.showCameraSet()
            optionRightDataFragment?.showPhotometric(false)
        } else {
            cancelFragment()
        }
    }

    override fun cancelFragment() {
        if (is717VsView()) {
            airControlVSFragment?.cancelFragment()
        } else {
            // Camera settings close only if they are open, and photometric display is restored
            // first.
            if (rightOptionFragment?.isShowCameraSet()!!) {
                optionRightDataFragment?.showPhotometric(true)
                rightOptionFragment?.cancelFragment()
            }
        }
    }

    private var tempTimerCamTime: Int = 0//延时拍照
    override fun updateTimerCamera(timerCamShow: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.updateTimerCamera(timerCamShow)
        } else if (!timerShow) {
            if (timerCamShow) {//延时拍照
                // The text is rewritten only when the count changes; tempTimerCamTime holds the
                // last value shown.
                if (tempTimerCamTime != drone.hCamera.timerCamTime) {
                    if (mVBind.timerCamera.visibility != View.VISIBLE) mVBind.timerCamera.visibility = View.VISIBLE
                    mVBind.timerCamera.text = "" + drone.hCamera.timerCamTime
                    tempTimerCamTime = drone.hCamera.timerCamTime
                }
            } else {
                if (mVBind.timerCamera.visibility != View.GONE) mVBind.timerCamera.visibility = View.GONE
            }
        }
    }


    var closeTime = 0

    override fun closeAirTimer(timerShow: Boolean) {
        // The flag is stored before the 717 check, so updateTimerCamera sees it on both layouts.
        this.timerShow = timerShow
        if (is717VsView()) {
            airControlVSFragment?.closeAirTimer(timerShow)
        } else {
            if (timerShow) {
                // A close time of 0 hides the countdown even while timerShow is true.
                if (drone.airMode.closeTime == 0) {
                    if (mVBind.timerCamera.visibility != View.GONE) mVBind.timerCamera.visibility = View.GONE
                } else {
                    if (mVBind.timerCamera.visibility != View.VISIBLE) mVBind.timerCamera.visibility = View.VISIBLE
                    // For example, if closeTime is 5 and the drone reports 5 again, the view is
                    // left unchanged. A report of 4 rewrites the text to "4".
                    if (closeTime != drone.airMode.closeTime) {
                        mVBind.timerCamera.text = "" + drone.airMode.closeTime
                        closeTime = drone.airMode.closeTime
                    }
                }
            } else {
                if (mVBind.timerCamera.visibility != View.GONE) mVBind.timerCamera.visibility = View.GONE
            }
        }
    }

    override fun globalSet() {
        // Calibration needs a live connection; when disconnected, the user gets a tip and nothing
        // opens.
        if (!drone.airConnectionStatus.isAirConnection) {
            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
            return
        }

        showGlobalHorCalib()
    }

    override fun showGlobalHorCalib() {
        // When the window tag is 1, switchPlay runs before the calibration overlay is shown.
        if (getWindowsTag() == 1) {
            hpresenter.switchPlay()
        }
        mVBind.globalCalibFrame.visibility = View.VISIBLE
        mVBind.globalLine.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_landscape_mode_grid_lines))
        mVBind.globalLine.visibility = View.VISIBLE
        if (!is717VsView()) initTopView()
        // A new GlobalHorFragment replaces any fragment already in globalCalibFrame on every call.
        globalC = GlobalHorFragment()
        // commitAllowingStateLoss lets this run after state has been saved; the transaction may
        // then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.globalCalibFrame, globalC!!).commitAllowingStateLoss()
        globalHorShow = true
        globalC?.setClicklistener(object : GlobalHorFragment.GlobalHorFragmentInterface {
            // Closing from inside the fragment goes through removeGlobalHorF.
            override fun lmClose() {
                removeGlobalHorF()
            }
        })
    }


}
