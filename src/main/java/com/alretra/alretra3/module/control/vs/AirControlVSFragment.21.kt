package com.alretra.alretra3.module.control.vs

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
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
import com.alretra.alretra3.utils.Constants
import com.bridalor.drone.bean.Joystick
import java.lang.ref.WeakReference

class AirControlVSFragment : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(), EditMapTypeFragment.RockMapTypeListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialog.SurroundModeDialogListener,
    FollowModeDialog.FollowModeDialogListener {
    private var airMode = 0
    private var angelDev = 0f
    var isCalibrationWrong = false
    private var joystick: Joystick? = null
    private var landType = 0
    var latitudeSize: Double? = null
    var pitch: Float? = null
    var roll: Float? = null
    private var showCount = 0
    var yaw: Float? = null
    var zoomSize: Double? = null
    private var remoteSignalType = 0

    // Updates the battery, signal, remote, GPS, rocker and flight-option views from incoming messages.
    inner class VSFHandler(private val mActivityReference: WeakReference<Activity>) : Handler() {
        override fun handleMessage(msg: Message) {
            // Messages that arrive after the activity has been collected are dropped, so no view
            // is touched.
            if (mActivityReference.get() == null) {
                return
            } else {
                val what = msg.what
                if (what == AirConstant.VSF_HEAD_WHAT_0) {
                    mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_level_normal)
                    mVBind.alretraBatteryLevel.text = "N/A"
                    mVBind.batteryV.text = "N/A"
                    mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context, R.color.white))
                    setGPSImg(0)
                    when (remoteSignalType) {
                        0, 1 -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                        2 -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                    }
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                    mVBind.alretraPicSingalImg.setImageResource(R.drawable.icon_imagetransmission_4)
                    mVBind.airPicSingal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                    // The cached values are set to -1 so the next battery message differs from the
                    // cache and always redraws, even when it repeats the reading shown before the
                    // disconnect.
                    tempBatteryVlaue = -1
                    tempBatteryVoltage = -1
                    // This is reset only after the icon choice above has used the previous signal
                    // type. A value of -1 matches none of its branches.
                    remoteSignalType = -1
                } else if (what == AirConstant.VSF_HEAD_WHAT_1) {
                    setAirConnectionView(msg.arg1)
                } else if (what == AirConstant.VSF_HEAD_WHAT_2) {
                    setBatteryView(msg.arg1, msg.arg2)
                } else if (what == AirConstant.VSF_HEAD_WHAT_3) {
                    setWifiStateView(msg.arg1)
                } else if (what == AirConstant.VSF_HEAD_WHAT_4) {
                    setRemoteSignalImgView(msg.arg1)
                } else if (what == AirConstant.VSF_HEAD_WHAT_5) {
                    setGPSImgView(msg.arg1)
                } else if (what == AirConstant.VSF_HEAD_WHAT_7) {
                    setTopRotateIconView((msg.obj as Boolean))
                } else if (what == AirConstant.VSF_HEAD_WHAT_8) {
                    // The level is redrawn only when it changes. A negative level means no reading
                    // and is shown as N/A.
                    if (tempBatteryVlaue != msg.arg1) {
                        if (msg.arg1 >= 0) {
                            mVBind.alretraBatteryLevel.text = msg.arg1.toString() + "%"
                            setBatteryVlaue507A(msg.arg1)
                        } else {
                            mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_level_normal)
                            mVBind.alretraBatteryLevel.text = "N/A"
                        }
                        tempBatteryVlaue = msg.arg1
                    }
                    // The voltage is cached apart from the level and read from the drone, not from
                    // the message. It is in hundredths of a volt: 1520 gives "15.2V". It still
                    // shows N/A while the level in arg1 is negative.
                    if (tempBatteryVoltage != drone.battery.voltage1) {
                        if (msg.arg1 >= 0) {
                            mVBind.batteryV.text = (drone.battery.voltage1 / 100.0f).toString() + "V"
                        } else {
                            mVBind.batteryV.text = "N/A"
                        }
                        tempBatteryVoltage = drone.battery.voltage1
                    }
                } else if (what == AirConstant.VSF_HEAD_WHAT_9) {
                    if (isCalibrationWrong) {
                        setAirConnectionView(109)
                    }
                } else if (what == AirConstant.VSF_HEAD_WHAT_10) {
                    setVideoSignal(msg.arg1)
                } else if (what == AirConstant.VSF_HEAD_WHAT_11) {
                    // obj must be an Int. A mode matching none of the three types leaves the
                    // current icon unchanged.
                    remoteModeType = (msg.obj as Int)
                    if (remoteModeType == Constants.RemoteModeType.remote_mode_normal.value) {
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remote_normal))
                    } else if (remoteModeType == Constants.RemoteModeType.remote_mode_sport.value) {
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remote_s))
                    } else if (remoteModeType == Constants.RemoteModeType.remote_mode_film.value) {
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remote_f))
                    }
                } else if (what == AirConstant.VSF_HEAD_WHAT_12) {
                    // obj must be a Float here. The direction tip is recomputed from the new angle
                    // right away.
                    angelDev = msg.obj as Float
                    remoteDirectiontips()
                } else if (what == AirConstant.VSF_CON_WHAT_101) {
                    // The scale view is updated only for a positive zoom. latitudeSize must be
                    // non-null whenever zoomSize is set.
                    if (zoomSize != null && zoomSize!! > 0) {
                        mVBind.scaleView.update(zoomSize!!, latitudeSize!!)
                    }
                } else if (what == AirConstant.VSF_CON_WHAT_103) {
                    mVBind.cameraShutter.visibility = View.GONE
                }else if (what == AirConstant.ROCKER_WHAT_201) {
                    if (showLatlon) {
                        mVBind.alretraPitch.text = "" + pitch?.toInt().toString() + "°"
                        mVBind.alretraRoll.text = "" + roll?.toInt().toString() + "°"
                        mVBind.alretraYaw.text = "" + yaw?.toInt().toString() + "°"
                    }
                } else if (what == AirConstant.ROCKER_WHAT_202) {
                    // The text is set only when it differs, which skips redundant view updates for
                    // repeated coordinates.
                    if (mVBind.alretraTopAirLatLon.text != msg.obj.toString()) {
                        mVBind.alretraTopAirLatLon.text = msg.obj.toString()
                    }
                } else if (what == AirConstant.ROCKER_WHAT_203) {
                    if (mVBind.alretraTopRockerLatLon.text != msg.obj.toString()) {
                        mVBind.alretraTopRockerLatLon.text =  msg.obj.toString()
                    }
                } else if (what == AirConstant.ROCKER_WHAT_206) {
                    // Null or empty payloads are ignored so the last shown value stays.
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setSpeakView(msg.obj.toString())
                    }
                } else if (what == AirConstant.ROCKER_WHAT_207) {
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setAirhightView(msg.obj.toString())
                        // The direction tip also depends on height, so it is refreshed after each
                        // height update.
                        remoteDirectiontips()
                    }
                } else if (what == AirConstant.ROCKER_WHAT_208) {
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setHNAValueView(msg.obj.toString())
                    }
                } else if (what == AirConstant.ROCKER_WHAT_209) {
                    val throttleRaw = joystick?.throttleRaw
                    val rudderRaw = joystick?.rudderRaw
                    val elevatorRaw = joystick?.elevatorRaw
                    val aileronRaw = joystick?.aileronRaw
                    // Stick values are redrawn on every third message (count 0, 3, 6...), but a
                    // reading with all four raw axes at zero is drawn at once so a neutral stick
                    // is never left stale on screen. After a draw the counter is reset to 0 and
                    // then incremented to 1, so the next regular draw comes two messages later.
                    if ((showCount % 3 == 0) || (throttleRaw == 0 && rudderRaw == 0 && elevatorRaw == 0 && aileronRaw == 0)) {
                        handlerSetRockerData(throttleRaw!!, rudderRaw!!, elevatorRaw!!, aileronRaw!!)
                        showCount = 0
                    }
                    showCount++
                } else if (what == AirConstant.FLYOPTION_WHAT_301) {
                    // States outside 1 to 5 change nothing here, but the landType check below
                    // still runs.
                    when (msg.arg1) {
                        1 -> {
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.icon_unlocks)
                            setLockButtonEnable(true)
                        }
                        2 -> {
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.icon_locks)
                            setLockButtonEnable(true)
                        }
                        3 -> {
                            landType = 0
                            startAnimation(true)
                            setLockButtonEnable(true)
                        }
                        4 -> {
                            // landType moves from 0 to 1 below when airCurrentMode is 10, and here
                            // from 1 to 2. Only that step stops the animation. Otherwise the
                            // animation runs, and the lock button is disabled while
                            // batteryFunction is 3 or 4.
                            if (landType == 1 && (drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4)) {
                                landType = 2
                                startAnimation(false)
                                setLockButtonEnable(true)
                            } else {
                                startAnimation(true)
                                if ((drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4)) {
                                    setLockButtonEnable(false)
                                } else {
                                    setLockButtonEnable(true)
                                }
                            }
                        }
                        5 -> {
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.icon_unlocks)
                            setLockButtonEnable(false)
                        }
                    }
                    // This runs after the state branch above, so a state that resets landType to 0
                    // can set it back to 1 in the same message.
                    if (drone.airMode.airCurrentMode == 10 && landType == 0) {
                        landType = 1
                    }
                } else if (what == AirConstant.CAMZOOM_WHAT_1001) {
                    mVBind.cameraZoom.visibility = View.GONE
                }
            }
        }
    }


}
