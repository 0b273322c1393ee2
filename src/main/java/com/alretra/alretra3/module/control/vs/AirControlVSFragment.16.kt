package com.alretra.alretra3.module.control.vs

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

// This file shows part 16 of 21 of the AirControlVSFragment class. This part holds the
// connection, battery, GPS, remote signal and obstacle-avoidance display logic, plus the
// drone event handler and the accessors for the shared state fields.
// Members used here but declared in other parts:
//   fun dismissModeDialog()
//   private fun setCamType()
//   private fun setZoomRangeNew(camRes: Int)
//   private fun setZoomRange(resolution: Int)
//   fun sentFocalData(value: Double)
//   fun setWifiStateView(state: Int)
//   class VSFHandler : Handler
class AirControlVSFragment : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(), EditMapTypeFragment.RockMapTypeListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialog.SurroundModeDialogListener, FollowModeDialog.FollowModeDialogListener {

    var avoidClose = -1
    var avoidanceChange = -1
    private var airStatus = 0

    private fun setAirConnectionStatusBg(status: Int) {
        // The views are restyled only when the status differs from the last one applied. airStatus
        // starts at 0, so a first call with 0 changes nothing and the layout's own styling stays.
        // A value outside 0..3 matches no branch but is still stored, so a later call with the
        // previous value repaints.
        if (this.airStatus != status) {
            when (status) {
                0 -> {
                    mVBind.airNameText.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                    mVBind.airNameText.setStrokeColor(R.color.color_808080)
                    mVBind.airNameLine.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                    mVBind.airNameLine.setStrokeColor(R.color.color_808080)
                    mVBind.airConnectionStatus.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                    mVBind.airConnectionStatus.setStrokeColor(R.color.color_808080)
                }
                1 -> {
                    mVBind.airNameText.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff9503))
                    mVBind.airNameText.setStrokeColor(R.color.color_945b17)
                    mVBind.airNameLine.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff9503))
                    mVBind.airNameLine.setStrokeColor(R.color.color_945b17)
                    mVBind.airConnectionStatus.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff9503))
                    mVBind.airConnectionStatus.setStrokeColor(R.color.color_945b17)
                }
                2 -> {
                    mVBind.airNameText.setTextColor(ContextCompat.getColor(context as Context, R.color.color_0fbbfb))
                    mVBind.airNameText.setStrokeColor(R.color.transparent)
                    mVBind.airNameLine.setTextColor(ContextCompat.getColor(context as Context, R.color.color_0fbbfb))
                    mVBind.airNameLine.setStrokeColor(R.color.transparent)
                    mVBind.airConnectionStatus.setTextColor(ContextCompat.getColor(context as Context, R.color.color_0fbbfb))
                    mVBind.airConnectionStatus.setStrokeColor(R.color.transparent)
                }
                3 -> {
                    mVBind.airNameText.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff4949))
                    mVBind.airNameText.setStrokeColor(R.color.transparent)
                    mVBind.airNameLine.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff4949))
                    mVBind.airNameLine.setStrokeColor(R.color.transparent)
                    mVBind.airConnectionStatus.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff4949))
                    mVBind.airConnectionStatus.setStrokeColor(R.color.transparent)
                }
            }
            this.airStatus = status
        }
    }

    private var airStatusName: String? = null
    private fun setairConnectionStatusName(statusName: String) {
        // airStatusName starts null, and null.equals(text) is false, so the first call always sets
        // the text. After that the view is written only when the text changes.
        if (airStatusName.equals(statusName).not()) {
            mVBind.airConnectionStatus.text = statusName
            airStatusName = statusName
        }
    }

    var currentMode = -1

    var topRotateRunning = false
    private fun setTopRotateIconView(isRotate: Boolean) {
        if (isRotate.equals(topRotateRunning).not()) {
            topRotateRunning = isRotate
        }
    }

    var remoteModeType = -1
    var tempBatteryVlaue = -1
    var tempBatteryVoltage = -1

    internal var mVSFHandler: VSFHandler? = null

    var lockBtnRunning = false
    private var frameAnim: AnimationDrawable? = null
    private fun startAnimation(isStart: Boolean) {
        if (isStart) {
            // lockBtnRunning stops a second start while an animation from this method is running.
            // Only stopAnimation clears it.
            if (lockBtnRunning) {
                return
            } else {
                // The drawable depends on airCurrentMode and batteryFunction. With mode 10 and
                // batteryFunction 3 or 4, the lock button is also disabled.
                if (drone.airMode.airCurrentMode == 10) {
                    if (drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4) {
                        mVBind.leftIsUnLock.setImageResource(R.drawable.low_battery_land_anim)
                        setLockButtonEnable(false)
                    } else {
                        mVBind.leftIsUnLock.setImageResource(R.drawable.normal_land_anim)
                    }
                } else {
                    mVBind.leftIsUnLock.setImageResource(R.drawable.back_to_home_anim)
                }
                // Every drawable set above must be an AnimationDrawable, or this cast throws
                // ClassCastException.
                frameAnim = mVBind.leftIsUnLock.drawable as AnimationDrawable
                if (!frameAnim!!.isRunning) {
                    frameAnim!!.start()
                    lockBtnRunning = true
                } else {
                    // If the drawable already reports running, it is stopped and the method is
                    // called again. stopAnimation has cleared lockBtnRunning, so that call rebinds
                    // the drawable and takes the start path.
                    stopAnimation()
                    startAnimation(true)
                }
            }
        } else {
            stopAnimation()
        }
    }

    private fun stopAnimation() {
        lockBtnRunning = false
        if (frameAnim != null && frameAnim!!.isRunning) {
            frameAnim!!.stop()
        }
    }

    private fun setLockButtonEnable(enable: Boolean) {
        // An enable request is honoured only when isDirectLine is not 1. Even then the button
        // stays disabled while the aircraft is connected, passes AirType.isAllAirType, has poor
        // GPS and has its motors stopped. The disabled look is imageAlpha 100 of 255.
        if (enable && drone.airHeartBeat.isDirectLine != 1) {
            if (drone.airConnectionStatus.isAirConnection && AirType.isAllAirType(drone) && !drone.airGPS.isGpsSignalGood && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                mVBind.leftIsUnLock.isClickable = false
                mVBind.leftIsUnLock.isEnabled = false
                mVBind.leftIsUnLock.imageAlpha = 100
            } else {
                mVBind.leftIsUnLock.isClickable = true
                mVBind.leftIsUnLock.isEnabled = true
                mVBind.leftIsUnLock.imageAlpha = 255
            }
        } else {
            mVBind.leftIsUnLock.isClickable = false
            mVBind.leftIsUnLock.isEnabled = false
            mVBind.leftIsUnLock.imageAlpha = 100
        }
    }

    private fun setBatteryVlaue507A(value: Int) {
        // Percentages map to icons in 20-point bands, so 35 shows icon_battery_40. A value of 0
        // changes only the icon and keeps the text colour. Values below 0 or above 100 change
        // nothing.
        when (value) {
            in 1..20 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_20)
            }
            in 21..40 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_40)
            }
            in 41..60 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_60)
            }
            in 61..80 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_80)
            }
            in 81..100 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_100)
            }
            0 -> {
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_10)
            }
        }
    }

    private fun setGPSImgView(value: Int) {
        // Positive counts are shown as they are. Zero or negative shows "0" when connected and
        // "N/S" when not.
        if (value > 0) {
            mVBind.airGPSSignal.text = value.toString()
        } else {
            if (drone.airConnectionStatus.isAirConnection) {
                mVBind.airGPSSignal.text = "0"
            } else {
                mVBind.airGPSSignal.text = "N/S"
            }
        }
        // Icon and text turn red for a count of 0, or when connected with poor GPS. A negative
        // count while disconnected keeps the normal icon.
        if (value == 0 || (drone.airConnectionStatus.isAirConnection && !drone.airGPS.isGpsSignalGood)) {
            mVBind.airGPSSignalImage.setImageResource(R.drawable.icon_title_gps_not_connected)
            mVBind.airGPSSignal.setTextColor(ContextCompat.getColor(context as Context, R.color.red))
        } else {
            mVBind.airGPSSignalImage.setImageResource(R.drawable.icon_title_gps_mormal)
            mVBind.airGPSSignal.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
        }
    }

    private var remoteSignalType = -1
    private fun setRemoteSignalImgView(value: Int) {
        // In 4G mode the remote signal icon is always the not-use icon. Values 0 and 1 show
        // icon_remotecontrol_4, 2 shows icon_statusba_relay_4, and any other value leaves the
        // status icon as it was.
        if (drone.air4GData.isUse4G) {
            mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
            // remoteSignalType is shared by both branches. Switching 4G on or off with an
            // unchanged value therefore refreshes nothing until the value changes.
            if (remoteSignalType != value) {
                remoteSignalType = value
                if (value == 1 || value == 0) {
                    mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                } else if (value == 2) {
                    mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                }
            }
        } else {
            if (remoteSignalType != value) {
                remoteSignalType = value
                // Outside 4G, the level shown comes from remoteMCSClass when isSignalByRemote is
                // 1, and from relaySignal otherwise. The value argument only serves for change
                // detection.
                if (drone.airBaseParameters.isSignalByRemote == 1) {
                    setWifiStateView(drone.airBaseParameters.remoteMCSClass)
                } else {
                    setWifiStateView(drone.relayHeartBeat.relaySignal)
                }
            }
        }
    }

    fun airConnect(conncet: Boolean) {
        if (AirType.isAvoidancePlaneType(drone)) {
            if (conncet && drone.airConnectionStatus.isAirConnection) {
                mVBind.bzFasterRoot.visibility = View.VISIBLE
                // The icon is redrawn only when avoidanceStatus changes. Each isClickAVBt flag,
                // when true, makes its user action be reported once for the new status, and is
                // then cleared. The bypass status reports the open action.
                if (avoidanceChange != drone.airMode.avoidanceStatus) {
                    when (drone.airMode.avoidanceStatus) {
                        AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value -> {
                            mVBind.bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context as Context, R.drawable.bz_faster_close))
                            if (isClickAVBt_close) {
                                AirConstant.setCUserAction(AirConstant.UserAction.UA_Close_ObstacleStop.value)
                                isClickAVBt_close = false
                            }
                        }
                        AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value -> {
                            mVBind.bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context as Context, R.drawable.bz_faster_open))
                            if (isClickAVBt_open) {
                                AirConstant.setCUserAction(AirConstant.UserAction.UA_Open_ObstacleStop.value)
                                isClickAVBt_open = false
                            }
                        }
                        AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_BYPASS_STATUS.value -> {
                            mVBind.bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context as Context, R.drawable.icon_obstacle_avoidance_detour_02))
                            if (isClickAVBt_open) {
                                AirConstant.setCUserAction(AirConstant.UserAction.UA_Open_ObstacleStop.value)
                                isClickAVBt_open = false
                            }
                        }
                    }
                }
                // The status is recorded even when no branch handled it, so that value is not
                // evaluated again.
                avoidanceChange = drone.airMode.avoidanceStatus
            } else {
                // Resetting to -1 makes the next connected call redraw the icon whatever the
                // status is.
                avoidanceChange = -1
                mVBind.bzFasterRoot.visibility = View.GONE
            }
        } else {
            avoidanceChange = -1
            mVBind.bzFasterRoot.visibility = View.GONE
        }
    }

    private var isClickAVBt_open = false
    private var isClickAVBt_close = false

    override fun onDroneViewEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            DroneEventsType.H_DELAY_CAM_STATUS -> {
                // Full screen is closed only when detection mode is off, vertical shooting is off
                // and the DEV_SHOW_VERTICALSCREEN preference is not set (default false).
                if (!isDetectionMode && drone.hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_OFF.value && PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false).not()) {
                    dismissModeDialog()
                    listener?.closeFullscreen(true)
                }
            }
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                setCamType()
                // On 6x-zoom models, timelapse photo mode caps zoom at 1.0 to 2.5. A camZoom above
                // 25 sends maxZoom back to the camera. Other modes take their range from the
                // resolution.
                if (AirType.isSupport6XZoom(drone)) {
                    if (drone.hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                        minZoom = 1.0
                        maxZoom = 2.5
                        if (drone.hCamera.camZoom > 25) {
                            sentFocalData(maxZoom)
                        }
                    } else {
                        // New-protocol aircraft read resolution from sdCardStatus.camRes, older
                        // ones from hCamera.resolution.
                        if (AirType.isNewRESFPSAgreementAir(drone)) {
                            setZoomRangeNew(drone.sdCardStatus.camRes)
                        } else {
                            setZoomRange(drone.hCamera.resolution)
                        }
                    }
                } else {
                    // Models without 6x zoom always get the fixed range 1.0 to 3.0.
                    minZoom = 1.0
                    maxZoom = 3.0
                }
            }
            DroneEventsType.TIMER_CAM_TIME -> {
                // Only the ongoing timer status changes the shutter icon. Other statuses leave it
                // as it was.
                if (drone.hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_01)
                }
            }
        }
    }

}
