package com.alretra.alretra3.module.control

import android.os.Handler
import android.os.Message
import android.view.View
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
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.bean.AvoidanceShow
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
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify

/**
 * Main flight-control screen. In the 717 VS layout most calls are forwarded to
 * airControlVSFragment; otherwise the fragments held below are driven directly. Any fragment
 * reference may be null, and each call is skipped when it is.
 */
open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,OptionRightDataFragment.OptionRightDataListener,View.OnClickListener,DroneSettingFinishListener {
    // fragment and windows
    private var rightOptionFragment: BaseRightFragment<BasePresenter, ViewBinding>? = null
    private var airMapFragment: AirMapFragment? = null
    private var flyOptionFragment: FlyOptionFragment? = null
    private var modeFragment: ModeFragment? = null
    private var airControlVSFragment: AirControlVSFragment? = null
    private var aireAttitudeFragment: AireAttitudeFragment? = null
    private var headDataFragment: BaseHeadFragment<BasePresenter, ViewBinding>? = null
    private var optionRightDataFragment: OptionRightDataFragment? = null

    // handler
    private var mMyHandler: MyHandler? = null
    private lateinit var vbgsDelayedHandler: Handler
    private lateinit var vbgsDelayedRunnable: Runnable

    // presenter
    private lateinit var hpresenter: AirControlPresenter

    // other
    private var avod: AvoidanceShow? = null
    private var airHeightBelow = 0f
    private var airIsConnection = false
    private var isFullScreen = false
    private var tempTimerCamTime = 0
    private var isDetectionMode = false
    private var detectRunningV2 = false
    private var ellipseRunning = false
    private var roketRunning = false
    private var goAwayRunning = false
    private var driftRunning = false
    private var delayDigicamRunning = false
    private var masterLensRunning = false
    private var currentMode = 0
    /**
     * Last joystick axis values passed on by setRockerData. They start at 0, so the first call
     * runs unless all four raw axes are 0.
     */
    private var tempAileronRaw = 0
    private var tempElevatorRaw = 0
    private var tempThrottleRaw = 0
    private var tempRudderRaw = 0

    override fun setRightFragment(window: Int, mode: Int) {
        currentMode = mode
        // The window is saved before the layout branch, so both the VS and the normal layout
        // record the last selected window.
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", window)
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setRightFragment(window, currentMode)
            }
        } else {
            // Window 2 turns on the grid lines. The photometric overlay appears only while the
            // camera settings panel is not open.
            if (window == 2) {
                setGridLine(true)
                val isShowCameraSet = rightOptionFragment?.isShowCameraSet()
                if (!isShowCameraSet!!) {
                    if (optionRightDataFragment != null) {
                        optionRightDataFragment!!.showPhotometric(true)
                    }
                }
            } else {
                setGridLine(false)
                if (optionRightDataFragment != null) {
                    optionRightDataFragment!!.showPhotometric(false)
                }
            }
            // modes that count as a running flight mode
            if (currentMode != 3 && currentMode != 4 && currentMode != 5 && currentMode != 11 && currentMode != 12
                && currentMode != 15 && currentMode != 18 && currentMode != 14 && currentMode != 32
                && currentMode != 17 && currentMode != 19 && currentMode != 20 && currentMode != 21
                && currentMode != 22 && currentMode != 30 && currentMode != 31 && currentMode != 47
            ) {
                // Modes outside the list get button state 1 and runningMode(false). Listed modes
                // get state 2 and runningMode(true). Adding a mode value means extending this
                // condition.
                if (flyOptionFragment != null) {
                    flyOptionFragment!!.modeButtonStatu(1)
                }
                if (modeFragment != null) {
                    modeFragment!!.runningMode(false, currentMode)
                }
            } else {
                if (flyOptionFragment != null) {
                    flyOptionFragment!!.modeButtonStatu(2)
                }
                if (modeFragment != null) {
                    modeFragment!!.runningMode(true, currentMode)
                }
            }
            if (rightOptionFragment != null) {
                rightOptionFragment!!.setModeImage(currentMode)
            }
            if (rightOptionFragment != null) {
                rightOptionFragment!!.currentStatus(window, currentMode)
            }
        }
    }

    override fun sendWayPointResult(result: Boolean) {
        showWaitDialogLay(false)
        // The wait layer is hidden before either notice. The third argument is 5000 for success
        // and 3000 for failure.
        if (result) {
            noticeTip(
                getString(R.string.tip_send_successfully),
                AnimMessage.DESC_TYPE, 5000
            )
        } else {
            noticeTip(
                getString(R.string.tip_send_fail),
                AnimMessage.SUGGEST_TYPE, 3000
            )
        }
    }

    override fun showWaitDialogLay(show: Boolean) {
        //显示隐藏 alretraWaypointDialog
        if (show) {
            // The wait layer is raised only while the settings panel is hidden, so an open
            // settings panel stays on top of it.
            if (mVBind!!.fragmentOptionSet.visibility != View.VISIBLE) {
                mVBind!!.h717HScreen.bringChildToFront(mVBind!!.otherLay)
                mVBind!!.otherLay.bringChildToFront(mVBind!!.alretraWaypointDialogLay)
            }
            mVBind!!.alretraWaypointDialogLay.visibility = View.VISIBLE
        } else {
            mVBind!!.alretraWaypointDialogLay.visibility = View.GONE
        }
    }

    override fun showWaitDialogLay(show: Boolean, textStr: String) {
        if (show) {
            if (mVBind!!.fragmentOptionSet.visibility != View.VISIBLE) {
                mVBind!!.h717HScreen.bringChildToFront(mVBind!!.otherLay)
                mVBind!!.otherLay.bringChildToFront(mVBind!!.alretraWaypointDialogLay)
            }
            mVBind!!.alretraWaypointDialogLay.visibility = View.VISIBLE
            mVBind!!.alretraCommTitle.text = textStr
        } else {
            mVBind!!.alretraWaypointDialogLay.visibility = View.GONE
            // Hiding restores the default title, so a later show without text does not display the
            // previous custom title.
            mVBind!!.alretraCommTitle.text = getString(R.string.alretra_603_coordinates_ing)
        }
    }

    override fun showCamShutter() {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.showCamShutter()
            }
        } else {
            var message: Message? = null
            if (mVBind!!.cameraShutter.visibility != View.VISIBLE) {
                mVBind!!.cameraShutter.visibility = View.VISIBLE
            }
            if (mMyHandler != null) {
                message = mMyHandler!!.obtainMessage()
            }
            message!!.what = AirConstant.VSF_CON_WHAT_103
            if (mMyHandler != null) {
                // The shutter overlay is made visible at once, and MyHandler receives
                // VSF_CON_WHAT_103 100 * 2 = 200 ms later.
                mMyHandler!!.sendMessageDelayed(message, 100 * 2.toLong())
            }
        }
    }

    override fun setUplaodStatu(enable: Boolean) {
        if (rightOptionFragment != null) {
            rightOptionFragment!!.setUplaodStatu(enable)
        }
    }

    override fun setAlretraCameraRecTime(recTime: String) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setAlretraCameraRecTime(recTime)
            }
        } else {
            if (rightOptionFragment != null) {
                rightOptionFragment!!.setAlretraCameraRecTime(recTime)
            }
        }
    }

    override fun showRecTime(show: Boolean) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.showRecTime(show)
            }
        } else {
            if (rightOptionFragment != null) {
                rightOptionFragment!!.showRecTime(show)
            }
        }
    }

    /**
     * 地图回调监听.
     */
    override fun maptype(type: Int) {
        // The map type is saved before it is applied, so it is kept even when airMapFragment is
        // null.
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, type)
        if (airMapFragment != null) {
            airMapFragment!!.setMapType(type)
        }
    }

    /**
     * 定位回调监听.
     */
    override fun findLocationClick(type: Int) {
        findLocation(type)
    }

    override fun setHeadModel(status: Int) {
        if (rightOptionFragment != null) {
            rightOptionFragment!!.showhubsanHeadImage(status)
        }
    }

    override fun setRockerData()  {
        // Runs only when at least one of the four raw axes differs from the cached value, so
        // repeated identical stick samples trigger no view update and no test event.
        if (tempAileronRaw != drone.joystick.aileronRaw
            || tempElevatorRaw != drone.joystick.elevatorRaw
            || tempThrottleRaw != drone.joystick.throttleRaw
            || tempRudderRaw != drone.joystick.rudderRaw
        ) {
            if (is717VsView()) {
                if (airControlVSFragment != null) {
                    airControlVSFragment!!.setRockerData()
                }
            }
            if (isTestMode) {
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_HANDLERSETROCKERDATA_INFO,
                    CommonNotify.DEFAUL
                )
            }
            // The cache is refreshed only after forwarding. A sample that matches the cache is
            // never forwarded again.
            tempAileronRaw = drone.joystick.aileronRaw
            tempElevatorRaw = drone.joystick.elevatorRaw
            tempThrottleRaw = drone.joystick.throttleRaw
            tempRudderRaw = drone.joystick.rudderRaw
        }
    }


    override fun setAlretraTopRockerLatLon(latlonstr: String) {
        // Returns early whenever Utils.isFastClick reports true for this key and a 500 ms window,
        // so rapid coordinate strings are dropped rather than queued.
        if (Utils.isFastClick("setAlretraTopRockerLatLon", 500)) {
            return
        }
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setAlretraTopRockerLatLon(latlonstr)
            }
        }
    }

    override fun dismissRightOption() {
        if (rightOptionFragment != null) {
            rightOptionFragment!!.dismissAllSecondView()
        }
    }

    private fun onDisconnectionStatus() {
        if (airMapFragment != null) {
            airMapFragment!!.airDisconnection()
        }
        if (flyOptionFragment != null) {
            flyOptionFragment!!.airConnect(false)
        }
        drone.airMode.isBeginnerMode = false
        beginnerStartSuccess(false)
        // The height-below row is hidden and its value reset only if it is showing. A hidden row
        // leaves airHeightBelow untouched.
        if (mVBind!!.llHeightBelow.visibility != View.GONE) {

            mVBind!!.llHeightBelow.visibility = View.GONE
            airHeightBelow = 0f
        }
        if (mVBind!!.timerCamera.visibility != View.GONE) {
            mVBind!!.timerCamera.visibility = View.GONE
            tempTimerCamTime = 0
        }

        if (headDataFragment != null) {
            headDataFragment!!.disconnectionStatus()
        }

        if (rightOptionFragment != null) {
            rightOptionFragment!!.onDisconnection()
        }
        if (optionRightDataFragment != null) {
            optionRightDataFragment!!.onDisconnection()
        }
        airIsConnection = false
        // avod is stopped only when its root view was visible.
        if(mVBind!!.clBzRoot.visibility!=View.GONE){
            mVBind!!.clBzRoot.visibility=View.GONE
            avod?.stop()
        }
        // Clears the stored coordinate and the identity, version and mode fields of the aircraft,
        // so values from this link are not kept into the next connection.
        app.freshcoordinate.lat = 0.0
        app.freshcoordinate.lon = 0.0
        drone.airConnectionStatus.airConnection = false
        drone.air4GData.resetSignalParameters(2)
        drone.avoidanceData.avoidanceTargetSystem = AirConstant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value
        drone.airBaseParameters.tmepAirSN = ""
        drone.airBaseParameters.batSN = ""
        drone.airBaseParameters.tmepBatSN = ""
        drone.airBaseParameters.activationSN = ""
        drone.airMode.isRecord = false
        drone.airConnectionStatus.isReceiveBSSID = false
        drone.airMode.isReturnBackMode = false
        drone.airMode.isSurroundFly = false
        drone.airMode.isFollowMode = false
        drone.airMode.isWaypointMode = false
        drone.airBaseParameters.autopilotVer = ""
        drone.airBaseParameters.cloudVersion = ""
        drone.airBaseParameters.airBaseVersion = ""
        drone.relayHeartBeat.remotoBaseVersion = ""
        drone.compassCalibration.horizontalCalibration = false
        drone.airBaseParameters.isSupportVideoMultichannel = false
        drone.air4GData.isExternal4G = 0
        // isAvoidanceVideoVisible is reset only together with hiding a visible avoidance video
        // view.
        if(mVBind!!.AvoidanceVideoRoot.visibility!=View.GONE){
            mVBind!!.AvoidanceVideoRoot.visibility=View.GONE
            drone.airBaseParameters.isAvoidanceVideoVisible = false
        }
        if (rightOptionFragment != null)
            rightOptionFragment!!.showRecTime(false)
        drone.hCamera.cameraVessionID = 0
        drone.hCamera.cameraMode = CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
        drone.hCamera.delayCamStatus = CameraParamenter.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value
        isDelayCamRUn(-1)
        fullSceneryCamOnDisC()
        // Any running detection or creative mode is stopped with argument 11. When none is
        // running, startOrStopDetectionMode is not called.
        if (isDetectionMode || detectRunningV2 || ellipseRunning
            || roketRunning || goAwayRunning || driftRunning
            || delayDigicamRunning || masterLensRunning
        ) {
            startOrStopDetectionMode(false, 11)

        }
        drone.airMode.originalityMode.isFullSceneryCamRunning = false
        drone.airMode.originalityMode.isDelayCamRunning = false
        // Pending vbgs callbacks are removed first, so repeated disconnects leave a single run
        // scheduled 3 * 1000 = 3000 ms after the last one.
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, (3 * 1000).toLong())
        hpresenter.disconnectionSaveRealImage()
    }

    fun showSlidingDrawerRight(show: Boolean) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.showSlidingDrawerRight(show)
            }
        } else {
            if (show) {
                // The drawer is raised only while the settings panel is hidden, the same rule as
                // for the wait layer.
                if (mVBind!!.fragmentOptionSet.visibility != View.VISIBLE) {
                    mVBind!!.h717HScreen.bringChildToFront(mVBind!!.contextLay)
                    mVBind!!.contextLay.bringChildToFront(mVBind!!.SlidingDrawerRight)
                }
                mVBind!!.SlidingDrawerRight.visibility = View.VISIBLE
                mVBind!!.ClearTrajectoryRight.visibility = View.VISIBLE
                // In full screen the drawer is shown but its slide button is disabled.
                if (isFullScreen) {
                    showSlidingDrawerRightEnable(false)
                } else {
                    showSlidingDrawerRightEnable(true)
                }
            } else {
                mVBind!!.SlidingDrawerRight.visibility = View.GONE
                mVBind!!.ClearTrajectoryRight.visibility = View.GONE
            }
        }
    }

    /**
     * Showing the drawer hides the PTZ/zoom controls and the right data panel. Hiding the drawer
     * brings both back.
     */
    override fun showMapOrFpvChange(show: Boolean) {
        showSlidingDrawerRight(show)
        if (show) {
            if (aireAttitudeFragment != null) {
                aireAttitudeFragment!!.showPTZandZoom(false)
            }
            mVBind!!.optionRightDataFragment!!.visibility=View.GONE
        } else {
            if (aireAttitudeFragment != null) {
                aireAttitudeFragment!!.showPTZandZoom(true)
            }
            mVBind!!.optionRightDataFragment!!.visibility=View.VISIBLE
        }
    }

    private fun showSlidingDrawerRightEnable(isSlidingDrawerRightEnable: Boolean) {
        mVBind!!.slideButtonLeft.isEnabled = isSlidingDrawerRightEnable
    }

}
