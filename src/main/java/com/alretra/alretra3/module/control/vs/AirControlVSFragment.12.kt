package com.alretra.alretra3.module.control.vs

import android.os.Message
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.AirControlActivity
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType
import kotlin.math.abs

class AirControlVSFragment : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(), EditMapTypeFragment.RockMapTypeListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialog.SurroundModeDialogListener,
    FollowModeDialog.FollowModeDialogListener {


    /**
     * This must be assigned before showCameraLeftTools(true) runs, otherwise reading fullScreen
     * throws.
     */
    private lateinit var mActivity: AirControlActivity
    private var mVSFHandler: VSFHandler? = null


    private var airIsConnection = false
    private var beginnerRunning = false
    private var isDetectionMode = false
    private var isMasterLens = false
    private var isGZing = false
    private var runningMode = false
    private var isOriginalityModeClick = false
    private var detectRunningV2 = false
    private var masterLensRunning = false
    private var masterLensShowGo = false
    private var isShowFollowTip = false
    private var followModeDialog: FollowModeDialog? = null
    var roll: Float? = 0f
    var pitch: Float? = 0f
    var yaw: Float? = 0f
    private var currentMode = 0
    var showLatlon = false
    var parameterUnit = 0
    private var listener: VSFOptionListener? = null
    var isCalibrationWrong = false

    private var showingSurroundDialog = false

    fun setairConnectionStatusView(status: Int) {
        // The mode is read once so every branch below sees the same value even if the drone
        // updates it during this call.
        val airCurrentMode = drone.airMode.airCurrentMode
        // Status 101 means disconnected. Beginner mode is cleared on the drone and in the view
        // before the layout is refreshed.
        if (status == 101) {
            airIsConnection = false
            onDisconnectionStatus()
            drone.airMode.setBeginnerMode(false)
            beginnerStartSuccess(false)
        } else {
            // The video size is sent only on the first status after a disconnect, and only when
            // isGZing is false. Repeated connected statuses do not resend it.
            if (!airIsConnection) {
                if (!isGZing) {
                    vsSendSwitchVideoSize(0)
                }
            }
            airIsConnection = true
        }
        setAirConnectionView(status)

        if (airCurrentMode == 21 || detectRunningV2) {
            drone.airMode.setGzType(0)
            if (mVBind.vsfFingerDrawView.visibility != View.VISIBLE) {
                mVBind.vsfFingerDrawView.visibility = View.VISIBLE
            }
            if (mVBind.vsfCreativityDrawView.visibility != View.GONE) {
                mVBind.vsfCreativityDrawView.visibility = View.GONE
            }
        } else if (airCurrentMode == 11 || airCurrentMode == 19 || airCurrentMode == 20 ||
            airCurrentMode == 30 || airCurrentMode == 22) {
            isShowFollowTip = true
            drone.airMode.setGzType(1)
            if (mVBind.vsfFingerDrawView.visibility != View.GONE) {
                mVBind.vsfFingerDrawView.visibility = View.GONE
            }
            if (mVBind.vsfViewFollowModeSelect.visibility != View.GONE) {
                mVBind.vsfViewFollowModeSelect.visibility = View.GONE
            }
            if (mVBind.vsfCreativityDrawView.visibility != View.VISIBLE) {
                mVBind.vsfCreativityDrawView.visibility = View.VISIBLE
            }
        } else {
            isShowFollowTip = true
            if (mVBind.vsfFingerDrawView.visibility != View.GONE) {
                mVBind.vsfFingerDrawView.visibility = View.GONE
            }
            if (mVBind.vsfViewFollowModeSelect.visibility != View.GONE) {
                mVBind.vsfViewFollowModeSelect.visibility = View.GONE
            }
            if (mVBind.vsfCreativityDrawView.visibility != View.GONE) {
                mVBind.vsfCreativityDrawView.visibility = View.GONE
            }
        }

        if (airCurrentMode == 18) {
            setFullSceneryMode(true)
        } else {
            setFullSceneryMode(false)
        }

        if (airCurrentMode == 15) {
            setSceneryVideoMode(true)
        } else {
            setSceneryVideoMode(false)
        }

        if (drone.airMode.isImageWrapping || airCurrentMode == 17) {
            setDelaynMode(true)
        } else {
            setDelaynMode(false)
        }

        // isOriginalityModeClick turns ellipse, rocket, go-away and drift on together, whatever
        // the current mode.
        if (isOriginalityModeClick || airCurrentMode == 19) {
            setEllipseMode(true)
        } else {
            setEllipseMode(false)
        }

        if (isOriginalityModeClick || airCurrentMode == 11) {
            setRoketMode(true)
        } else {
            setRoketMode(false)
        }
        if (isOriginalityModeClick || airCurrentMode == 20) {
            setGoAwayMode(true)
        } else {
            setGoAwayMode(false)
        }

        if (airCurrentMode == 30) {
            setMasterLensMode(true)
        } else {
            // Leaving mode 30 also hides the tip and resets masterLensShowGo, so it starts hidden
            // the next time.
            setMasterLensMode(false)
            if (mVBind.masterLensTip.visibility != View.GONE) {
                mVBind.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }

        if (airCurrentMode == 31) {
            setRangeMode(true)
        } else {
            setRangeMode(false)
        }
        if (airCurrentMode == 32) {
            setAirDropMode(true)
        } else {
            setAirDropMode(false)
        }
        if (isOriginalityModeClick || airCurrentMode == 22) {
            setDriftMode(true)
        } else {
            setDriftMode(false)
        }
        if (beginnerRunning) {
            setBeginnerMode(true)
        } else {
            setBeginnerMode(false)
        }
        setAirMode(status, false)

        // In mode 17, a zoom above 10 is cancelled. App-set zoom is switched off first, then 1.0
        // is sent, e.g. 12 → 1.0.
        if (airCurrentMode == 17) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera.setAppSetCamZoom(false)
                sentFocalData(1.0)
            }
        }
    }



    fun setAirMode(airMode: Int, parking: Boolean) {
        // The camera ball is enabled only when all of these hold: the mode is none of the listed
        // ones, no image wrapping is active, no time-lapse is paused or ongoing, and parking is
        // false. For aircraft where AirType.isFpvCloseTips is true, the motors must also be
        // running.
        val isAirRecord = airMode != 19 && airMode != 11 && airMode != 20 && airMode != 30 && airMode != 22 && airMode != 21 && !drone.airMode.isImageWrapping && drone.hCamera.delayCamStatus != CameraParamenter.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value && drone.hCamera.delayCamStatus != CameraParamenter.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value && airMode != 18 && (!AirType.isFpvCloseTips(drone) || drone.airHeartBeat.isMotorRunning) && !parking
        mVBind.setCameraBall.isEnabled = isAirRecord
    }


    /**
     * The UI update is posted through the handler. If mVSFHandler is still null, the message is
     * dropped.
     */
    fun isCalibrationWrong(status: Boolean) {
        isCalibrationWrong = status
        val message = Message()
        message.what = AirConstant.VSF_HEAD_WHAT_9
        mVSFHandler?.sendMessage(message)
    }

    fun videoWifiSignal(wifiSingal: Int) {
        val wifiTipMsg = Message()
        wifiTipMsg.what = AirConstant.VSF_HEAD_WHAT_10
        wifiTipMsg.arg1 = wifiSingal
        mVSFHandler?.sendMessage(wifiTipMsg)
    }

    fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        // Nothing is updated unless SHOWPICH is set. showLatlon then keeps its last value, and
        // handlerSetRockerData also depends on it.
        if (PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)) {
            showLatlon = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
            if (showLatlon) {
                if (mVBind.attitudeTestLay.visibility != View.VISIBLE) {
                    mVBind.attitudeTestLay.visibility = View.VISIBLE
                }
                // Text is rewritten only on change. Because the fields start at 0f, a first
                // reading of exactly 0 leaves the text untouched. Values are truncated, e.g. 12.7
                // → "12°", -3.9 → "-3°".
                if (this.roll != roll) {
                    mVBind.alretraRoll.text = "${roll.toInt()}°"
                    this.roll = roll
                }
                if (this.pitch != pitch) {
                    mVBind.alretraPitch.text = "${pitch.toInt()}°"
                    this.pitch = pitch
                }
                if (this.yaw != yaw) {
                    mVBind.alretraYaw.text = "${yaw.toInt()}°"
                    this.yaw = yaw
                }
            } else {
                if (mVBind.attitudeTestLay.visibility != View.GONE) {
                    mVBind.attitudeTestLay.visibility = View.GONE
                }
            }
        }
    }

    fun setAirLatLon(data: String) {
        val pilMsg = Message()
        pilMsg.what = AirConstant.ROCKER_WHAT_202
        pilMsg.obj = data
        mVSFHandler?.sendMessage(pilMsg)
    }

    /**
     * Only alitude is posted. alitudeT is only logged.
     */
    fun setHNAValueAlretraHeight(alitude: String, alitudeT: String) {
        LogX.e("jane.doe log setHNAValueAlretraHeight alitudeT:${alitudeT}")
        val pilMsg = Message()
        pilMsg.what = AirConstant.ROCKER_WHAT_208
        pilMsg.obj = alitude
        mVSFHandler?.sendMessage(pilMsg)
    }

    /**
     * Speed and distance go as two separate messages, so the handler may apply them in different
     * passes.
     */
    fun setSpeakAirhight(vx: String, dist: String) {
        val speakMsg = Message()
        speakMsg.what = AirConstant.ROCKER_WHAT_206
        speakMsg.obj = vx
        mVSFHandler?.sendMessage(speakMsg)

        val speakMsg2 = Message()
        speakMsg2.what = AirConstant.ROCKER_WHAT_207
        speakMsg2.obj = dist
        mVSFHandler?.sendMessage(speakMsg2)
    }


    fun setRockerData() {
        val pilMsg = Message()
        pilMsg.what = AirConstant.ROCKER_WHAT_209
        mVSFHandler?.sendMessage(pilMsg)
    }

    fun setAlretraTopRockerLatLon(latlonstr: String) {
        val pilMsg = Message()
        pilMsg.what = AirConstant.ROCKER_WHAT_203
        pilMsg.obj = latlonstr
        mVSFHandler?.sendMessage(pilMsg)
    }



    /**
     * Throttle is always shown as raw × 0.1, truncated, e.g. 455 → "45%". The other three sticks
     * show "0%" inside a dead zone of ±49, but that test reads drone.joystick's current values,
     * not the arguments. Outside it the same scaling applies, e.g. -620 → "-62%".
     */
    private fun handlerSetRockerData(throttleRaw: Int, rudderRaw: Int, elevatorRaw: Int, aileronRaw: Int) {
        if (showLatlon) {
            mVBind.alretraRockerThrottle.text = "${(throttleRaw.times(0.1)).toInt()}%"
            if (abs(drone.joystick.rudderRaw) < 50) {
                mVBind.alretraRockerRudder.text = "0%"
            } else {
                mVBind.alretraRockerRudder.text = "${(rudderRaw.times(0.1)).toInt()}%"
            }
            if (abs(drone.joystick.elevatorRaw) < 50) {
                mVBind.alretraRockerElevator.text = "0%"
            } else {
                mVBind.alretraRockerElevator.text = "${(elevatorRaw.times(0.1)).toInt()}%"
            }
            if (abs(drone.joystick.aileronRaw) < 50) {
                mVBind.alretraRockerAileron.text = "0%"
            } else {
                mVBind.alretraRockerAileron.text = "${(aileronRaw.times(0.1)).toInt()}%"
            }
        }
    }


    fun setLockFly(status: Int) {
        val pilMsg = Message()
        pilMsg.what = AirConstant.FLYOPTION_WHAT_301
        pilMsg.arg1 = status
        mVSFHandler?.sendMessage(pilMsg)
    }


    /**
     * Each dialog is closed only if it is showing, so this is safe to call when neither is open.
     */
    fun closeAllModeDialog() {
        if (followModeDialog != null && followModeDialog!!.isShowing) {
            backFollow()
        }
        if (showingSurroundDialog) {
            backSurround()
        }
    }

    /**
     * In the listed modes the view is marked as timed and running. In any other mode the running
     * state is cleared only when detection mode is off, so an active detection keeps its view.
     */
    fun setRightFragment(window: Int, mode: Int) {
        currentMode = mode
        if (window == 2) {
            isShowGridLine(true)
        } else {
            isShowGridLine(false)
        }

        if (currentMode == 3 || currentMode == 4 || currentMode == 5 || currentMode == 11 || currentMode == 12 || currentMode == 14 || currentMode == 31 || currentMode == 32) {
            modeButtonStatu(2)
            runningMode(true, currentMode)
        } else {
            modeButtonStatu(1)
            if (!isDetectionMode) {
                runningMode(false, currentMode)
            }
        }
        currentStatus(window)
    }

    /**
     * Window 1 hides the camera tools. Any other window shows them, and shows the record time only
     * while recording.
     */
    fun currentStatus(window: Int) {
        if (window == 1) {
            showCameraLeftTools(false)
        } else {
            showCameraLeftTools(true)
            if (drone.airMode.isRecord) {
                showRecTime(true)
            }
        }
    }

    /**
     * Showing does nothing in full screen, but hiding always applies and also hides the record
     * time.
     */
    private fun showCameraLeftTools(show: Boolean) {
        if (show) {
            if (!mActivity.fullScreen) {
                mVBind.cameraPTZAngleTools.visibility = View.VISIBLE
                mVBind.alretraPhotoLay.visibility = View.VISIBLE
            }
        } else {
            mVBind.cameraPTZAngleTools.visibility = View.GONE
            mVBind.alretraPhotoLay.visibility = View.GONE
            showRecTime(false)
        }
    }
    var isModeTime = false
    /**
     * Types other than 1 and 2 leave isModeTime unchanged.
     */
    fun modeButtonStatu(type: Int) {
        when (type) {
            1 -> {
                isModeTime = false
            }
            2 -> {
                isModeTime = true
            }
        }
    }

    /**
     * The shutter is hidden by a message posted 200 ms later. With no handler it stays visible.
     */
    fun showCamShutter() {
        if (mVBind.cameraShutter.visibility != View.VISIBLE) {
            mVBind.cameraShutter.visibility = View.VISIBLE
        }
        val hideMsg = Message()
        hideMsg.what = AirConstant.VSF_CON_WHAT_103
        mVSFHandler?.sendMessageDelayed(hideMsg,200)
    }

    fun setAlretraCameraRecTime(recTime: String) {
        if (mVBind.alretraCameraRecTime.text != recTime) {
            mVBind.alretraCameraRecTime.text = recTime
        }
    }

    fun showRecTime(show: Boolean) {
        if (show) {
            if (mVBind.alretraRecTimeLay.visibility != View.VISIBLE) {
                mVBind.alretraRecTimeLay.visibility = View.VISIBLE
            }
        } else {
            if (mVBind.alretraRecTimeLay.visibility != View.GONE) {
                mVBind.alretraRecTimeLay.visibility = View.GONE
            }
        }
    }

    override fun editorToolChanged(tool: Common.EditorTools) {
        if (tool == Common.EditorTools.stopDetectionMode) {
            if (isDetectionMode) {
                // The cancel action is recorded only if detection is running and the mode is not
                // 4, and it is set before detection is stopped.
                if (drone.airMode.airCurrentMode != 4) {
                    AirConstant.CUserAction = AirConstant.UserAction.UA_CancerImageFollow.value
                }
            }
            startOrStopDetectionMode(false, 12)
        } else if ((tool == Common.EditorTools.PreviewPic && isDetectionMode) || (tool == Common.EditorTools.videoOrPic && isOriginalityModeClick) || ((tool == Common.EditorTools.videoOrPic) && masterLensRunning)) {
            // These tools are ignored while the matching mode is running
        } else {
            listener?.removeVSFItemDetail()
            when (tool) {
                Common.EditorTools.NONE -> {
                    showSelectModle(false)
                }
                Common.EditorTools.stopMasterLens -> {
                    startOrStopDetectionMode(false, 24)
                    listener?.editToolChanged(tool)
                }
                else -> {
                    listener?.editToolChanged(tool)
                }
            }
        }

        // This pass runs even for tools ignored above. With isMasterLens set, stopMasterLens
        // reaches startOrStopDetectionMode(false, 24) here as well as above.
        when (tool) {
            Common.EditorTools.stopMasterLens -> {
                if (isMasterLens) {
                    startOrStopDetectionMode(false, 24)
                }
            }
            Common.EditorTools.stopEllipseMode -> removeOriginalityFrag()
            Common.EditorTools.stopRoket -> removeOriginalityFrag()
            Common.EditorTools.stopGoAway -> removeOriginalityFrag()
            Common.EditorTools.stopRangeMode -> removeOriginalityFrag()
            Common.EditorTools.stopDrift -> removeOriginalityFrag()
            Common.EditorTools.stopSceneryVideo -> removeOriginalityFrag()
            else -> {}
        }

    }

    /**
     * The map type is saved before the listener is told, so it persists even when listener is
     * null.
     */
    override fun maptype(type: Int) {
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, type)
        listener?.setMapType(type)
    }

    override fun findLocationClick(type: Int) {
        findLocation(type)
    }

}
