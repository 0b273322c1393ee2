/*
 * Shows the drone's live speed, distance, height and gimbal pitch, and gives the user a zoom
 * slider panel that sends the chosen zoom to the camera. Telemetry can be pushed from any thread
 * through setSpeak, setAirhight and setHNAValue; each posts a message to a main-looper Handler,
 * which then calls the matching view setter. Those setters format the value in the unit read from
 * preferences and cache the last string so unchanged values skip a redraw. Camera-parameter events
 * set the slider's range for the aircraft type and resolution, and sync the slider to the camera's
 * zoom. While the panel is open, the app owns the zoom and a 5-second timer hides the panel after
 * the last touch.
 */
package com.alretra.alretra3.module.control.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentOptionHeadDataBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment
import com.alretra.alretra3.alretraDrone.hutils.CommonTools
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenter.CamMode
import com.bridalor.drone.bean.CameraParamenter.CamOnOff
import com.bridalor.drone.bean.CameraParamenter.CamSnapMode
import com.bridalor.drone.bean.CameraParamenter.HBS_RES_E
import com.bridalor.drone.bean.CameraParamenter.Resolution
import com.bridalor.drone.bean.CameraParamenter.VPS_TLAPSE_ST_E
import com.bridalor.drone.bean.CameraParamenter.VPS_VIDEO_MODE_E
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

class AireAttitudeFragment : BaseParamEventFragment<BasePresenter, FragmentOptionHeadDataBinding>() {

    /**
     * Created in initWidget and cleared in onDestroy, so every post uses ?. and is dropped outside
     * that span.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Last zoom multiple sent to the camera. The slider listener compares against it so that
     * repeating a value sends nothing.
     */
    private var takeZoomValue = 0f


    /**
     * Sends the zoom as a multiple times 100, e.g. 2.5 becomes 250. takeZoomValue is updated
     * first, so a later slider callback with the same value is skipped.
     */
    fun sentFocalData(value: Float) {
        takeZoomValue = value
        drone.sendMsgAPIH517A
            .sendCameraZoomH717(
                CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.value,
                (value * 100).toInt()
            )
    }

    /**
     * Message codes: 1 speed, 2 distance, 3 height, each with a String in obj, and 4 to hide the
     * zoom panel. Every view update therefore runs on the main thread.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment>

        init {
            mActivityReference = WeakReference<Fragment>(activity)
        }

        override fun handleMessage(msg: Message) {
            // Drops the message once the referenced fragment is gone.
            if (mActivityReference.get() == null) {
                return
            }
            when (msg.what) {
                // A null or empty obj is ignored, so the last shown value stays on screen.
                1 -> if (!TextUtils.isEmpty(msg.obj?.toString())) {
                    setSpeakView(msg.obj.toString(), false)
                }
                2 -> if (!TextUtils.isEmpty(msg.obj?.toString())) {
                    setAirhightView(msg.obj.toString(), false)
                }
                3 -> if (!TextUtils.isEmpty(msg.obj?.toString())) {
                    setHNAValueView(msg.obj.toString(), false)
                }
                4 -> {
                    setShowRootZoomLay(false)
                }
            }
        }
    }

    /**
     * Must run before any setter posts a message, because mMyHandler is null until this line.
     */
    override fun initWidget() {
        mMyHandler = MyHandler(this)
        // Shows the default zero values in the current unit. parameterUnit starts at -1, so this
        // first call always redraws.
        updateUnit()
        mVBind.imgPTZAngle.setRotation(0f)
        //初始化获取缩放最大最小值
        if (AirType.isSupport64XZoom(drone)) {
            mVBind.zrvZoomView.setMinValue(10)
            mVBind.zrvZoomView.setMaxValue(60)
        } else if (AirType.isSupport6XFixedZoom(drone)) {
            mVBind.zrvZoomView.setMaxValue(60)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (AirType.isSupport3XFixedZoom(drone)) {
            mVBind.zrvZoomView.setMaxValue(30)
            mVBind.zrvZoomView.setMinValue(10)
        } else {
            mVBind.zrvZoomView.setMaxValue(60)
            mVBind.zrvZoomView.setMinValue(10)
        }

        // currentValue is a multiple, not tenths, so 1f means 1x.
        mVBind.zrvZoomView.currentValue = 1f
        mVBind.cameraZoom.text = "${mVBind.zrvZoomView.currentValue}x"
        // Each slider move restarts the 5-second auto-hide (message 4). The camera is only sent a
        // value that differs from the last one sent.
        mVBind.zrvZoomView.setOnValueChangedListener { value: Float ->
            if (takeZoomValue != value) {
                mVBind.cameraZoom.text = "${value}x"
                sentFocalData(value)
            }
            mMyHandler?.removeMessages(4)
            mMyHandler?.sendEmptyMessageDelayed(4, 5000)
        }


        // Any tap cancels the pending auto-hide. The tap then either opens the panel, after the
        // checks, or closes it.
        mVBind.cameraZoom.setOnClickListener {
            mMyHandler?.removeMessages(4)
            if (mVBind.rootZoomLay.visibility == View.GONE) {

                // For this aircraft type, the panel stays closed until the aircraft is connected
                // and its motors are running; a notice shows for 3 seconds instead.
                if (AirType.is817ENotTakeOff(drone)) {
                    if (!drone.airConnectionStatus.isAirConnection) {
                        val connectStr: String = getString(R.string.h_air_disconnected)
                        commNotify(connectStr, 3000)
                        return@setOnClickListener
                    }
                    if (!drone.airHeartBeat.isMotorRunning) {
                        val useStr: String = getString(R.string.alretra_501_open_fly)
                        commNotify(useStr, 3000)
                        return@setOnClickListener
                    }
                }

                // When the aircraft reports mode 17, the panel is refused with a notice.
                if (drone.airMode.airCurrentMode == 17) {
                    val useStr: String = getString(R.string.zino_album_tip3)
                    commNotify(useStr, 3000)
                    return@setOnClickListener
                }
                setShowRootZoomLay(true)
                mMyHandler?.sendEmptyMessageDelayed(4, 5000)
            } else {
                setShowRootZoomLay(false)
            }
        }
    }


    /**
     * The isAppSetCamZoom flag flips only when the fade animation ends. So while the fade-in runs,
     * droneEvent can still move the slider to the camera's zoom, and the sync resumes only once
     * the fade-out ends.
     */
    private fun setShowRootZoomLay(isShow: Boolean) {
        if (isShow) {
            val mAnimationShow = AnimationUtils.loadAnimation(
                context,
                R.anim.act_fade_in_center_100
            )
            // INVISIBLE keeps the panel's layout space while it fades in. VISIBLE is set only when
            // the animation ends.
            mVBind.rootZoomLay.visibility = View.INVISIBLE
            //添加动画监听
            mAnimationShow.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    mVBind.rootZoomLay.visibility = View.VISIBLE
                    // From now on droneEvent stops overwriting the slider with the camera's zoom,
                    // so the user's drag is not pulled back.
                    drone.hCamera.isAppSetCamZoom = true
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            //启动动画
            mVBind.rootZoomLay.startAnimation(mAnimationShow)
        } else {
            val mAnimationShow = AnimationUtils.loadAnimation(
                context,
                R.anim.act_fade_out_center_100
            )
            // Forced VISIBLE so the fade-out is drawn even if the panel was mid fade-in.
            mVBind.rootZoomLay.visibility = View.VISIBLE
            //添加动画监听
            mAnimationShow.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    mVBind.rootZoomLay.visibility = View.GONE
                    drone.hCamera.isAppSetCamZoom = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            //启动动画
            mVBind.rootZoomLay.startAnimation(mAnimationShow)
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks up a unit changed elsewhere while this fragment was paused. The redraw happens
        // only if the unit actually differs.
        updateUnit()
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    fun showPTZandZoom(isShow: Boolean) {
        if (isShow) {
            mVBind.llPTZandZoomRoot.visibility = View.VISIBLE
        } else {
            mVBind.llPTZandZoomRoot.visibility = View.GONE
        }
    }

    /**
     * Cached unit code. The -1 start value never matches a stored code, so the first updateUnit
     * always redraws.
     */
    private var parameterUnit: Int = -1 //0-m/s 2-km/h 其他-英制

    /**
     * 刷新单位
     */
    fun updateUnit() {
        // With no saved preference, code 0 (m/s and metres) is used.
        val tmpUnit = PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)
        if (tmpUnit != parameterUnit) {
            parameterUnit = tmpUnit
            // On a unit change, all three fields reset to "0.0" in the new unit until fresh
            // telemetry arrives.
            setSpeakView("0.0", true)
            setAirhightView("0.0", true)
            setHNAValueView("0.0", true)
        }
    }

    /**
     * Raw last speed string, not the converted one. Equal input skips both conversion and redraw.
     */
    private var tempSpeak = ""
    /**
     * Safe to call from a non-UI thread. The text is applied later by MyHandler on the main
     * looper.
     */
    fun setSpeak(speed: String) {
        val msg = Message()
        msg.what = 1
        msg.obj = speed
        mMyHandler?.sendMessage(msg)
    }

    private fun setSpeakView(speak: String, isUnitChange: Boolean) {
        if (isUnitChange) {//如果单位编好,强行设置新单位
            when (parameterUnit) {
                0 -> {
                    mVBind.tvHSNAValue.text =
                        "${getString(R.string.speed)}${speak}m/s"
                }
                2 -> {
                    mVBind.tvHSNAValue.text =
                        "${getString(R.string.speed)}${
                            CommonTools.floatDoubleOnePoint(
                                Utils.ms2km(
                                    speak.toDouble()
                                )
                            )
                        }km/h"
                }
                else -> {
                    mVBind.tvHSNAValue.text =
                        "${getString(R.string.speed)}${
                            CommonTools.floatDoubleOnePoint(
                                Utils.ms2mph(
                                    speak.toDouble()
                                )
                            )
                        }mph"
                }
            }
            // Stores the new string so the next telemetry with the same value is skipped.
            tempSpeak = speak
        } else {
            when (parameterUnit) {
                0 -> {
                    if (tempSpeak != speak) {
                        mVBind.tvHSNAValue.text = "${getString(R.string.speed)}${speak}m/s"
                        tempSpeak = speak
                    }
                }
                2 -> {
                    if (tempSpeak != speak) {
                        mVBind.tvHSNAValue.text =
                            "${getString(R.string.speed)}${
                                CommonTools.floatDoubleOnePoint(
                                    Utils.ms2km(
                                        speak.toDouble()
                                    )
                                )
                            }km/h"
                        tempSpeak = speak
                    }
                }
                else -> {
                    if (tempSpeak != speak) {
                        mVBind.tvHSNAValue.text =
                            "${getString(R.string.speed)}${
                                CommonTools.floatDoubleOnePoint(
                                    Utils.ms2mph(
                                        speak.toDouble()
                                    )
                                )
                            }mph"
                        tempSpeak = speak
                    }
                }
            }
        }
    }

    private var tempAirhight = ""
    fun setAirhight(dist: String) {
        val msg = Message()
        msg.what = 2
        msg.obj = dist
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Writes to tvVSNAValue with the distance label. Units 0 and 2 both show metres; any other
     * unit converts metres to feet. isRefresh forces the write even when the string has not
     * changed.
     */
    fun setAirhightView(dist: String, isRefresh: Boolean) {
        if (isRefresh) {//如果单位编好,强行设置新单位
            when (parameterUnit) {
                0, 2 -> {
                    mVBind.tvVSNAValue.text =
                        "${getString(R.string.distance)}${dist}m"
                }
                else -> {
                    mVBind.tvVSNAValue.text =
                        "${getString(R.string.distance)}${
                            CommonTools.floatDoubleOnePoint(
                                Utils.meters2Feet(
                                    dist.toDouble()
                                )
                            )
                        }ft"
                }
            }
            tempAirhight = dist
        } else {
            when (parameterUnit) {
                0, 2 -> {
                    if (tempAirhight != dist) {
                        mVBind.tvVSNAValue.text =
                            "${getString(R.string.distance)}${dist}m"
                        tempAirhight = dist
                    }
                }
                else -> {
                    if (tempAirhight != dist) {
                        mVBind.tvVSNAValue.text =
                            "${getString(R.string.distance)}${
                                CommonTools.floatDoubleOnePoint(
                                    Utils.meters2Feet(
                                        dist.toDouble()
                                    )
                                )
                            }ft"
                        tempAirhight = dist
                    }
                }
            }
        }
    }

    private var tempHNAValue = ""
    fun setHNAValue(dist: String) {
        val msg = Message()
        msg.what = 3
        msg.obj = dist
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Same rules as setAirhightView, but writes to tvHNAValue with the height label and uses its
     * own cache, tempHNAValue.
     */
    fun setHNAValueView(dist: String, isRefresh: Boolean) {
        if (isRefresh) {//如果单位编好,强行设置新单位
            when (parameterUnit) {
                0, 2 -> {
                    mVBind.tvHNAValue.text =
                        "${getString(R.string.height)}${dist}m"
                }
                else -> {
                    mVBind.tvHNAValue.text =
                        "${getString(R.string.height)}${
                            CommonTools.floatDoubleOnePoint(
                                Utils.meters2Feet(
                                    dist.toDouble()
                                )
                            )
                        }ft"
                }
            }
            tempHNAValue = dist
        } else {
            when (parameterUnit) {
                0, 2 -> {
                    if (tempHNAValue != dist) {
                        mVBind.tvHNAValue.text =
                            "${getString(R.string.height)}${dist}m"
                        tempHNAValue = dist
                    }
                }
                else -> {
                    if (tempHNAValue != dist) {
                        mVBind.tvHNAValue.text =
                            "${getString(R.string.height)}${
                                CommonTools.floatDoubleOnePoint(
                                    Utils.meters2Feet(
                                        dist.toDouble()
                                    )
                                )
                            }ft"
                        tempHNAValue = dist
                    }
                }
            }
        }
    }

    /**
     * Gets the drone as a parameter, which shadows the fragment's drone property inside this
     * method. The helpers called from here read the property instead.
     */
    override fun droneEvent(eventType: DroneEventsType, drone: AlretraDrone, obj: Any) {
        when (eventType) {
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // Hides the zoom button on these aircraft types while the camera records video,
                // except for the first type in zoom video mode. Otherwise the button is shown.
                if (AirType.iTParamParseAs817CY(drone) && drone.hCamera.cameraMode == CamMode.VPS_CAM_MODE_VIDEO.value && VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value != drone.hCamera.videoMode) {
                    mVBind.cameraZoom.visibility = View.GONE
                } else if (AirType.iTParamParseAsMiniProCY(drone) && drone.hCamera.cameraMode == CamMode.VPS_CAM_MODE_VIDEO.value) {
                    mVBind.cameraZoom.visibility = View.GONE
                } else if (mVBind.cameraZoom.getVisibility() != View.VISIBLE) {
                    mVBind.cameraZoom.setVisibility(View.VISIBLE)
                }

                // Range choice for 6X-zoom aircraft: fixed 10..60 for 64X support; 10..25 for
                // timelapse photo; otherwise by resolution, using the protocol these helpers pick
                // for the aircraft.
                if (AirType.isSupport6XZoom(drone)) {
                    if (AirType.isSupport64XZoom(drone)) {
                        mVBind.zrvZoomView.setMinValue(10)
                        mVBind.zrvZoomView.setMaxValue(60)
                    } else if (drone.hCamera.getSnap_mode() == CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera.cameraMode == CamMode.VPS_CAM_MODE_PHOTOS.value) {
                        //定时拍
                        mVBind.zrvZoomView.setMaxValue(25)
                        mVBind.zrvZoomView.setMinValue(10)
                        // camZoom is in tenths. Above 25 it is outside the new range, so the
                        // camera is sent the range maximum, 25 / 10f = 2.5x.
                        if (drone.hCamera.camZoom > 25) {
                            sentFocalData(mVBind.zrvZoomView.getMaxValue() / 10f)
                        }
                    } else {
                        if (AirType.isNewRESFPSAgreementAir(drone)) {
                            setZoomRangeNew(drone.sdCardStatus.camRes)
                        } else {
                            setZoomRange(drone.hCamera.getResolution())
                        }
                    }
                } else if (AirType.isSupport64XZoom(drone)) {
                    mVBind.zrvZoomView.setMinValue(10)
                    mVBind.zrvZoomView.setMaxValue(60)
                } else if (AirType.isSupport3XFixedZoom(drone)) {
                    mVBind.zrvZoomView.setMinValue(10)
                    mVBind.zrvZoomView.setMaxValue(30)
                } else {
                    mVBind.zrvZoomView.setMaxValue(60)
                    mVBind.zrvZoomView.setMinValue(10)
                }

                // The camera's zoom is mirrored into the slider only while the user is not
                // controlling it, and only at 1x (10) or more.
                if (!drone.hCamera.isAppSetCamZoom && drone.hCamera.camZoom >= 10) {
                    setCameraZoomView(drone.hCamera.camZoom)
                }
            }
            DroneEventsType.ALRETRA_OUT_NEW_RAW -> {
                // Gimbal pitch arrives in hundredths of a degree as an unsigned 16-bit value.
                // Anything above 9000 is taken as negative, e.g. 65000 - 65536 = -536, which is
                // -5.36°.
                val payLoad = obj as Int
                var payLoadNew: Int
                payLoadNew = if (payLoad > 9000) {
                    payLoad - 65536
                } else {
                    payLoad
                }
                // Pitch is clamped at -15°. For example, 64036 gives -1500, so the label shows
                // -15° and the icon rotation is 375.
                if (payLoadNew < -1500) {
                    payLoadNew = -1500
                }
                // toInt truncates toward zero, so -5.36 is shown as -5°.
                mVBind.tvPTZAngle.text="${(payLoadNew/100f).toInt()}\u00B0"// 度
                mVBind.imgPTZAngle.rotation =
                    360-(payLoadNew/100f)
            }
            else -> {
            }
        }
    }

    /**
     * camerZoom is in tenths, e.g. 35 puts the slider at 3.5 and the label at "3.5x". The slider
     * keeps its position while the user is dragging it, but the label still follows the camera.
     * takeZoomValue is not updated here.
     */
    private fun setCameraZoomView(camerZoom: Int) {
        if (mVBind.zrvZoomView.currentValue != camerZoom / 10f) {
            if (!mVBind.zrvZoomView.isSlide()) {
                mVBind.zrvZoomView.currentValue = camerZoom / 10f
            }
            mVBind.cameraZoom.text = "${camerZoom / 10f}x"
            LogX.e("alex.morgan log camZoom = $camerZoom")
        }
    }


    /**
     * For 4K while recording, the range depends on the current zoom: up to 25 it is 10..25, above
     * 25 it is 26..60. So while recording the slider cannot cross the 2.5x border. 4K without
     * recording gets 10..60; every other resolution gets 10..25.
     */
    private fun setZoomRangeNew(HbsRes: Int) {
        if (HbsRes == HBS_RES_E.HBS_RES_4K.value) {
            if (drone.airMode.isRecord) {
                if (drone.hCamera.camZoom <= 25) {
                    mVBind.zrvZoomView.setMinValue(10)
                    mVBind.zrvZoomView.setMaxValue(25)
                } else {
                    mVBind.zrvZoomView.setMinValue(26)
                    mVBind.zrvZoomView.setMaxValue(60)
                }
            } else {
                mVBind.zrvZoomView.setMinValue(10)
                mVBind.zrvZoomView.setMaxValue(60)
            }
        } else {
            mVBind.zrvZoomView.setMinValue(10)
            mVBind.zrvZoomView.setMaxValue(25)
        }
    }

    /**
     * Same rules as setZoomRangeNew, keyed on the older per-frame-rate resolution codes. A
     * resolution not listed here leaves the previous range in place.
     */
    private fun setZoomRange(resolution: Int) {
        if (resolution == Resolution.RES_4K_25FPS.value) {
            if (drone.airMode.isRecord) {
                if (drone.hCamera.camZoom <= 25) {
                    mVBind.zrvZoomView.setMaxValue(25)
                    mVBind.zrvZoomView.setMinValue(10)
                } else {
                    mVBind.zrvZoomView.setMaxValue(60)
                    mVBind.zrvZoomView.setMinValue(26)
                }
            } else {
                mVBind.zrvZoomView.setMaxValue(60)
                mVBind.zrvZoomView.setMinValue(10)
            }
        } else if (resolution == Resolution.RES_4K_30FPS.value) {
            if (drone.airMode.isRecord) {
                if (drone.hCamera.camZoom <= 25) {
                    mVBind.zrvZoomView.setMaxValue(25)
                    mVBind.zrvZoomView.setMinValue(10)
                } else {
                    mVBind.zrvZoomView.setMaxValue(60)
                    mVBind.zrvZoomView.setMinValue(26)
                }
            } else {
                mVBind.zrvZoomView.setMaxValue(60)
                mVBind.zrvZoomView.setMinValue(10)
            }
        } else if (resolution == Resolution.RES_4K_60FPS.value) {
            if (drone.airMode.isRecord) {
                if (drone.hCamera.camZoom <= 25) {
                    mVBind.zrvZoomView.setMaxValue(25)
                    mVBind.zrvZoomView.setMinValue(10)
                } else {
                    mVBind.zrvZoomView.setMaxValue(60)
                    mVBind.zrvZoomView.setMinValue(26)
                }
            } else {
                mVBind.zrvZoomView.setMaxValue(60)
                mVBind.zrvZoomView.setMinValue(10)
            }
        } else if (resolution == Resolution.RES_2K7_25FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_2K7_30FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_2K7_60FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_1080P_25FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_1080P_30FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_1080P_60FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_1080P_90FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_1080P_120FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_720P_25FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_720P_30FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_720P_60FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_720P_90FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        } else if (resolution == Resolution.RES_720P_120FPS.value) {
            mVBind.zrvZoomView.setMaxValue(25)
            mVBind.zrvZoomView.setMinValue(10)
        }
    }


    /**
     * Called with the current flight mode and parking state. While disconnected, it returns
     * without touching the button, so it keeps its last enabled state.
     */
    fun setAirMode(airMode: Int, parking: Boolean) {
        if (!drone.airConnectionStatus.isAirConnection) {
            return
        }
        // Zoom is only allowed outside these flight modes and camera states
        val isoDelay =
            airMode != 19 && airMode != 11 && airMode != 20 && airMode != 30 && airMode != 22 && airMode != 21 && !drone.airMode.isImageWrapping && drone.hCamera.getDelayCamStatus() != VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value && drone.hCamera.getDelayCamStatus() != VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value && drone.hCamera.getIsVerShoot() != CamOnOff.VPS_CAM_ON.value && airMode != 18 && (!AirType.isFpvCloseTips(drone) || drone.airHeartBeat.isMotorRunning) && !parking
        // Enabling only the button leaves an already open panel and its slider usable.
        mVBind.cameraZoom.setEnabled(isoDelay)
        if (!isoDelay) {
            // Reset the zoom to 1x while zooming is not allowed
            if (!Utils.isFastClick("sentFocalData", 1000)) {
                if (drone.hCamera.camZoom > 10) {
                    sentFocalData(1f)
                }
            }
        }
    }

    override fun onDestroy() {
        if (mMyHandler != null) {
            // Removes pending telemetry and auto-hide messages so none run against the binding
            // after destruction.
            mMyHandler?.removeCallbacksAndMessages(null)
        }
        mMyHandler = null
        super.onDestroy()
    }
}
