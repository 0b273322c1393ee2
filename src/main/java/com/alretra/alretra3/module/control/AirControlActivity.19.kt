package com.alretra.alretra3.module.control

import android.view.View
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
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
import com.alretra.alretra3.module.control.fragment.AireAttitudeFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.intellect.fragment.DelayCamFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View, RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener,
    FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {

    private var modeFragment: ModeFragment? = null
    private var flyOptionFragment: FlyOptionFragment? = null
    private var aireAttitudeFragment: AireAttitudeFragment? = null
    private var airControlVSFragment: AirControlVSFragment? = null
    private var headDataFragment: BaseHeadFragment<BasePresenter, ViewBinding>? = null
    private lateinit var hpresenter: AirControlPresenter
    private var airIsConnection: Boolean = false
    private var isFSceneryPicModeClick: Boolean = false
    private var isGZing: Boolean = false
    private var isPicGZRuning: Boolean = false
    private var beginnerRunning: Boolean = false
    private var detectRunningV2: Boolean = false
    private var playWidth: Int = 0
    private var playHeight: Int = 0
    private var isShowFollowTip: Boolean = false
    private var quitAutoPark: Boolean = false
    private var masterLensShowGo: Boolean = false
    private var delayCamFragment: DelayCamFragment? = null

    // Reacts to a new air connection status: updates the fragments, the draw views,
    // the mode flags, the FPV resolution and the auto-park state.
    override fun setairConnectionStatusView(status: Int) {
        // The mode is read once, so every branch below works on the same value; isImageWrapping()
        // is re-read on each use and so sees the reset made in the non-17 branch.
        val airCurrentMode = getDrone().airMode.getAirCurrentMode()
        // Every status except 101 leaves full screen. In modes 3, 2, 1 and 16 with no picture
        // tracking running, it does so only while the presenter's toggle is open.
        if (status != 101) {
            if ((!isPicGZRuning) && (airCurrentMode == 3 || airCurrentMode == 2 || airCurrentMode == 1 || airCurrentMode == 16)) {
                if (hpresenter.isToggleOpen()) {
                    cancelFullScreen()
                }
            } else {
                cancelFullScreen()
            }
        }
        // On the VS layout only the VS fragment gets the status. The mode flags, draw views and
        // head data below are skipped, but the FPV resolution and auto-park steps still run.
        if (is717VsView()) {
            airControlVSFragment?.setairConnectionStatusView(status)
        } else {
            // Outside modes 16, 2, 3, 17 and image wrapping, a visible delay-cam fragment is
            // removed, unless the originality mode was clicked in the mode fragment.
            if (!(airCurrentMode == 16 || airCurrentMode == 2 || airCurrentMode == 3 || airCurrentMode == 17 || getDrone().airMode.isImageWrapping())) {
                if (delayCamFragment != null && (delayCamFragment?.isVisible() == true) && !modeFragment!!.isOriginalityModeClick()) {
                    mVBind.delayCamLay.visibility = View.GONE
                    // The reference is cleared after removal, so later checks in this method see
                    // no fragment.
                    supportFragmentManager.beginTransaction().remove(delayCamFragment!!).commitAllowingStateLoss()
                    delayCamFragment = null
                }
            }

            if (status == 101) {
                airIsConnection = false
                onDisconnectionStatus()
            } else {
                // Status 1012 also resets the 4G data and closes dialogs, then is handled like any
                // other connected status.
                if (status == 1012) {
                    reset4GDataAndDismissDialog()
                }
                // The video size switch is sent only on the change from disconnected to connected
                // and not while tracking, so repeated connected statuses do not resend it.
                if ((!airIsConnection) && (!isGZing)) {
                    sendSwichVideoSize(0)
                }
                airIsConnection = true
                flyOptionFragment?.airConnect(true)
            }
            headDataFragment?.setairConnectionStatusView(status)
            // Mode 21 or a running detect v2 uses gz type 0 with finger drawing. The modes in the
            // next branch use gz type 1 with the creativity draw view. All other modes hide both
            // draw views.
            if (airCurrentMode == 21 || detectRunningV2) {
                getDrone().airMode.setGzType(0)
                // Each visibility is written only when it differs, so repeated statuses leave
                // unchanged views alone.
                if (mVBind.fingerDrawView.visibility != View.VISIBLE) {
                    mVBind.fingerDrawView.visibility = View.VISIBLE
                }
                if (mVBind.creativityDrawView.visibility != View.GONE) {
                    mVBind.creativityDrawView.visibility = View.GONE
                }
            } else {
                if (airCurrentMode == 11 || airCurrentMode == 19 || airCurrentMode == 20 ||
                    airCurrentMode == 30 || airCurrentMode == 22 || getDrone().airMode.isImageWrapping()) {
                    isShowFollowTip = true
                    getDrone().airMode.setGzType(1)
                    if (mVBind.fingerDrawView.visibility != View.GONE) {
                        mVBind.fingerDrawView.visibility = View.GONE
                    }
                    if (mVBind.viewFollowModeSelect.visibility != View.GONE) {
                        mVBind.viewFollowModeSelect.visibility = View.GONE
                    }
                    if (mVBind.creativityDrawView.visibility != View.VISIBLE) {
                        mVBind.creativityDrawView.visibility = View.VISIBLE
                    }
                } else {
                    isShowFollowTip = true
                    if (mVBind.fingerDrawView.visibility != View.GONE) {
                        mVBind.fingerDrawView.visibility = View.GONE
                    }
                    if (mVBind.viewFollowModeSelect.visibility != View.GONE) {
                        mVBind.viewFollowModeSelect.visibility = View.GONE
                    }
                    if (mVBind.creativityDrawView.visibility != View.GONE) {
                        mVBind.creativityDrawView.visibility = View.GONE
                    }
                }
            }

            if (airCurrentMode == 17) {
                modeFragment?.setDelaynMode(true)
                // In mode 17 a zoom above 10 is dropped back to 1.0 and app-set zoom is cleared.
                if (airCurrentMode == 17 && getDrone().hCamera.getCamZoom() > 10) {
                    getDrone().hCamera.setAppSetCamZoom(false)
                    sentFocalData(1.0)
                }
            } else {
                // Leaving mode 17 stops the surround and clears image wrapping. It also removes
                // the cam fragment unless the originality mode was clicked.
                hpresenter.stopDCamSurround()
                modeFragment?.setDelaynMode(false)
                getDrone().airMode.setImageWrapping(false)
                if (delayCamFragment != null || mVBind.delayCamLay.visibility == View.VISIBLE) {
                    if (!modeFragment!!.isOriginalityModeClick()) {
                        removeCamFrag(0)
                    }
                }
            }

            // Every status sets every mode-fragment flag: true for the one matching the current
            // mode, false for the rest. Full scenery also stays on while its click flag is set.
            if (isFSceneryPicModeClick || airCurrentMode == 18) {
                modeFragment?.setFullSceneryMode(true)
            } else {
                modeFragment?.setFullSceneryMode(false)
            }
            if (airCurrentMode == 19) {
                modeFragment?.setEllipseMode(true)
            } else {
                modeFragment?.setEllipseMode(false)
            }
            if (airCurrentMode == 11) {
                modeFragment?.setRoketMode(true)
            } else {
                modeFragment?.setRoketMode(false)
            }
            if (airCurrentMode == 20) {
                modeFragment?.setGoAwayMode(true)
            } else {
                modeFragment?.setGoAwayMode(false)
            }
            if (airCurrentMode == 30) {
                modeFragment?.setMasterLensMode(true)
            } else {
                modeFragment?.setMasterLensMode(false)
                if (mVBind.masterLensTip.visibility != View.GONE) {
                    mVBind.masterLensTip.visibility = View.GONE
                }
                // Leaving mode 30 hides the master lens tip and clears its go flag.
                masterLensShowGo = false
            }
            if (airCurrentMode == 31) {
                modeFragment?.setRangeMode(true)
            } else {
                modeFragment?.setRangeMode(false)
            }
            if (airCurrentMode == 22) {
                modeFragment?.setDriftMode(true)
            } else {
                modeFragment?.setDriftMode(false)
            }
            if (airCurrentMode == 15) {
                modeFragment?.setSceneryVideoMode(true)
            } else {
                modeFragment?.setSceneryVideoMode(false)
            }
            if (beginnerRunning) {
                modeFragment?.setBeginnerMode(true)
            } else {
                modeFragment?.setBeginnerMode(false)
            }
            if (airCurrentMode == 32) {
                modeFragment?.setAirDropMode(true)
            } else {
                modeFragment?.setAirDropMode(false)
            }
            // The attitude fragment gets the raw status together with the auto-park state.
            aireAttitudeFragment?.setAirMode(status, hpresenter.isAutoParking())
        }

        // Picks the FPV stream resolution for the current mode and video resolution.
        if (AirType.isDetect817DorC9or717D(getDrone())) {
            // The FPV stream size is only adjusted while connected and not on DR-mode plane types.
            if (airIsConnection && (!AirType.is817or717DRModePlaneType(getDrone()))) {
                when (getDrone().hCamera.getIsVerShoot()) {
                    // With vertical shooting on, the current FPV resolution is kept.
                    CameraParamenter.CamOnOff.VPS_CAM_ON.getValue() -> {
                        // Vertical shooting keeps the current FPV resolution.
                    }
                    else -> {
                        // This branch handles modes other than 21, 19, 11, 20, 30, 22 and image
                        // wrapping. When not parking and unable to park, a 720p video resolution
                        // with a 720x480 stream requests FPV720. Any other video resolution with a
                        // 1280x720 or 720x480 stream requests FPV1080.
                        if (airCurrentMode != 21 && airCurrentMode != 19 && airCurrentMode != 11 && airCurrentMode != 20 &&
                            airCurrentMode != 30 && airCurrentMode != 22 && !getDrone().airMode.isImageWrapping()) {
                            if (!hpresenter.isAutoParking() && !hpresenter.checkCanPark()) {
                                if (AirType.isResolution720P25FPS(getDrone()) || AirType.isResolution720P30FPS(getDrone()) || AirType.isResolution720P60FPS(getDrone()) || AirType.isResolution720P90FPS(getDrone()) ||
                                        AirType.isResolution720P120FPS(getDrone())) {
                                    // All resolution requests use the same "fpvRes" key, so they
                                    // share one throttle window.
                                    if (playWidth == 720 && playHeight == 480 && !Utils.isFastClick("fpvRes", 200)) {
                                        getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.getValue(), CameraParamenter.COMP_FPV_RES.FPV720.getValue())
                                    }
                                } else if ((playWidth == 1280 && playHeight == 720) || (playWidth == 720 && playHeight == 480) && (!Utils.isFastClick("fpvRes", 200))) {
                                    getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.getValue(), CameraParamenter.COMP_FPV_RES.FPV1080.getValue())
                                }
                            } else if (playWidth != 1280 && playHeight != 720 && playWidth != 0 && playHeight != 0 && !Utils.isFastClick("fpvRes", 200)) {
                                getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.getValue(), CameraParamenter.COMP_FPV_RES.FPV720.getValue())
                            }
                        } else if (airCurrentMode == 30) {
                            if (AirType.isResolution720P25FPS(getDrone()) || AirType.isResolution720P30FPS(getDrone()) || AirType.isResolution720P60FPS(getDrone()) || AirType.isResolution720P90FPS(getDrone()) ||
                                    AirType.isResolution720P120FPS(getDrone())) {
                                if (playWidth == 720 && playHeight == 480 && !Utils.isFastClick("fpvRes", 200)) {
                                    getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.getValue(), CameraParamenter.COMP_FPV_RES.FPV720.getValue())
                                }
                            } else if ((playWidth == 1280 && playHeight == 720) || (playWidth == 720 && playHeight == 480) && (!Utils.isFastClick("fpvRes", 200))) {
                                getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.getValue(), CameraParamenter.COMP_FPV_RES.FPV1080.getValue())
                            }
                        } else if (playWidth != 720 && playHeight != 480 && playWidth != 0 && playHeight != 0 && !Utils.isFastClick("fpvRes", 200)) {
                            getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.getValue(), CameraParamenter.COMP_FPV_RES.FPV480.getValue())
                        }
                    }
                }
            }
        }

        // Any mode other than 4 and 10 clears quitAutoPark. If auto-parking is active, it is
        // stopped and quick park mode is applied. This runs on the VS layout and on disconnection
        // too.
        if (airCurrentMode != 4 && airCurrentMode != 10) {
            quitAutoPark = false
            if (hpresenter.isAutoParking()) {
                stopPark()
                quickParkMode()
            }
        }
        // Track mode is set last, after the flags and views above have been updated.
        setTrackMode(status)
    }

}
