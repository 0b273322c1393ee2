/*
 * Shows a full-screen camera settings panel that mirrors the drone's camera state and sends the
 * user's choices back to the drone. Taps on rows pass guard checks, then either call
 * sendCameraParameterH717 or ask the listener to switch between photo and video. The drone reports
 * its new state later through droneEvent, which redraws highlights and the single visible option
 * panel. Wheel and slider changes set an isSet flag and post a MyHandler message, which resends
 * every 200 ms until the drone reports the value. While that flag is set, droneEvent leaves the
 * control alone.
 */
package com.alretra.alretra3.module.control.dialog

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogCameraChangeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.control.utils.OverallUtils
import com.alretra.alretra3.utils.FunctionServiceConfig
import com.alretra.alretra3.utils.FunctionServiceConfig.Function
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RadiusViewOutlineProvider
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenter.CamComp
import com.bridalor.drone.bean.CameraParamenter.CamMode
import com.bridalor.drone.bean.CameraParamenter.CamOnOff
import com.bridalor.drone.bean.CameraParamenter.CamSnapMode
import com.bridalor.drone.bean.CameraParamenter.FullSceneryType
import com.bridalor.drone.bean.CameraParamenter.HBS_FPV_MODE
import com.bridalor.drone.bean.CameraParamenter.HBS_RES_E
import com.bridalor.drone.bean.CameraParamenter.VPS_CTIS_ST_E
import com.bridalor.drone.bean.CameraParamenter.VPS_VIDEO_MODE_E
import com.bridalor.drone.bean.CameraParamenterBean
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

/**
 * The dialog uses binding, dialogWindow, inflater, activity and getDrone without declaring them
 * here, and it serves as the click listener for the rows registered in initClickListener, handling
 * them by view id in onClick.
 */
class CameraChangeDialog(activity: FragmentActivity) :
    BaseParamEventDialog<DialogCameraChangeBinding>(activity, R.style.TranslucentDialogStyle),
    View.OnClickListener {
    /**
     * Created in initWidget; until then the safe calls drop any post, and afterwards it carries
     * the resend loops for message codes 1 to 5.
     */
    private var myHandler: MyHandler? = null
    /**
     * Last camera mode drawn into the view; -1 makes the first comparison in initWidget or
     * droneEvent redraw, unless the drone itself reports -1.
     */
    private var currentCameraMode = -1
    /**
     * Like currentCameraMode, the fields down to currentTimeLapse hold the last drone value
     * written into the view and start at -1, so the first status event draws them.
     */
    private var currentSnapMode = -1
    private var currentEnPanoMode = -1
    private var currentHdrTime = -1
    private var currentContinueCnt = -1
    private var currentAEBCtiFrmCnt = -1
    private var currentTimeLapse = -1
    /**
     * Doubles as the star slider's target: onStopTrackingTouch and the plus/minus buttons write
     * the user's value here before message 5 sends it, so while a user change is pending it holds
     * that target rather than the drone's value.
     */
    private var currentStarlightShoot = -1
    /**
     * Wheel choices waiting to be confirmed by the drone; each holds the chosen bean's index
     * field, which is the value sent, not the wheel position.
     */
    private var selectedhdrParam = 0
    private var selectedContinuousShoot = 0
    private var selectedAebContinuousShoot = 0
    private var selectedCameraTimer = 0
    /**
     * While one of these flags is true, a user change is in flight. droneEvent skips redrawing
     * that wheel, and MyHandler keeps resending until the drone reports the chosen value, then
     * clears the flag.
     */
    private var isSetHdrParam = false
    private var isSetContinuousShoot = false
    private var isSetAebContinuousShoot = false
    private var isSetCameraTimer = false
    /**
     * Range of the star slider and the clamp applied in setStarlightShoot; for example, a reported
     * 120 is stored as 100 and a reported -5 as 0.
     */
    private var maxZoom: Int = 100
    private var minZoom: Int = 0
    /**
     * Set when the user touches the slider or a plus/minus button; it blocks drone-driven slider
     * and label updates until message 5 finds the drone's value equal to the target.
     */
    private var isSetStarlightShoot = false
    /**
     * Receives the photo/video switch requests from the two mode rows; when null, those taps pass
     * their checks but nothing is switched.
     */
    var listener: CameraChangeListener? = null
    /**
     * Items behind the four wheels. setItems is given these lists and the onSelected callbacks
     * index into them by wheel position, so each list must stay in step with its wheel.
     */
    private var hdrParamArray: ArrayList<CameraParamenterBean> = ArrayList()
    private var continuousShootArray: ArrayList<CameraParamenterBean> = ArrayList()
    private var aebContinuousShootArray: ArrayList<CameraParamenterBean> = ArrayList()
    private var cameraTimerArray: ArrayList<CameraParamenterBean> = ArrayList()

    /**
     * isVerShoot value last drawn in video mode; it starts at 0, so a first report of 0 does not
     * trigger a redraw through droneEvent.
     */
    private var verShoot: Int = 0

    /**
     * Forwards the tool to the listener in both branches; with no listener set the call does
     * nothing.
     */
    private fun setTool(tool: Common.EditorTools) {
        if (tool === Common.EditorTools.NONE)
            listener?.editorToolChanged(tool)
        else {
            listener?.editorToolChanged(tool)
        }
    }

    override fun initViewBinding(): DialogCameraChangeBinding {
        return DialogCameraChangeBinding.inflate(inflater)
    }


    /**
     * Applies the slide animation and, 200 ms later on the main thread, clears the shared
     * OverallUtils.isShowDialog flag, which the outer-area tap in onClick also clears.
     */
    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.fs_right_200_anim)
        //延时重置弹窗显示标记
        Handler(Looper.getMainLooper()).postDelayed({
            OverallUtils.isShowDialog = false
        }, 200)
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Order matters here. The handler must exist before any wheel or slider callback can post to
     * it, and each init step fills its list before the matching set step looks up the drone's
     * current value. The camera mode is drawn last, so setCameraMode picks the visible rows and
     * option panel.
     */
    override fun initWidget() {
        myHandler = MyHandler(activity)
        // Fills the screen with a zero dim amount, so the content behind the dialog is not
        // darkened.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialogWindow.setDimAmount(0F)
        //设置圆角
        binding.rlCameraChange.outlineProvider =
            RadiusViewOutlineProvider(0, (activity.resources.getDimension(R.dimen.dp8)));
        binding.rlCameraChangeType.outlineProvider =
            RadiusViewOutlineProvider(0, (activity.resources.getDimension(R.dimen.dp8)));
        binding.rlCameraTypeContext.outlineProvider =
            RadiusViewOutlineProvider(0, (activity.resources.getDimension(R.dimen.dp8)));
        initClickListener()
        initHdrShoot()
        initContinuousShoot()
        initAebContinuousShoot()
        initCameraTimer()
        initStarlightShoot()
        // Draws the mode once at open and records it, so the first H_DELAY_CAM_STATUS reporting
        // the same mode does not redraw the rows again.
        if (currentCameraMode != getDrone().hCamera.cameraMode) {
            setCameraMode(getDrone())
            currentCameraMode = getDrone().hCamera.cameraMode
        }
    }

    /**
     * Registers the dialog as click listener for the outer layouts, the mode and snap rows, the
     * panorama sub-modes, the video rows and the star plus/minus images.
     */
    private fun initClickListener() {
        binding.mainCameraChangeLay.setOnClickListener(this)
        binding.rootCameraChangeLay.setOnClickListener(this)

        binding.rlCameraPhotos.setOnClickListener(this)
        binding.rlCameraVideo.setOnClickListener(this)

        binding.rlCameraSingleBeat.setOnClickListener(this)
        binding.rlCameraHdr.setOnClickListener(this)
        binding.rlCameraContinuousShooting.setOnClickListener(this)
        binding.rlCameraAeb.setOnClickListener(this)
        binding.rlCameraTimer.setOnClickListener(this)
        binding.rlCamera360.setOnClickListener(this)
        binding.rlCameraStarlightShooting.setOnClickListener(this)
        binding.rlCamera48MP.setOnClickListener(this)
        binding.rlCamera20MP.setOnClickListener(this)

        binding.rlVideoOrdinary.setOnClickListener(this)
        binding.rlVideoVerticalBeat.setOnClickListener(this)

        binding.rlCamera360Sphere.setOnClickListener(this)
        binding.rlCamera360180.setOnClickListener(this)
        binding.rlCamera360VerticalBeat.setOnClickListener(this)
        binding.rlCamera360WideAngle.setOnClickListener(this)

        binding.imgStarlightShootDes.setOnClickListener(this)
        binding.imgStarlightShootAdd.setOnClickListener(this)
    }

    /**
     * 初始化HDR模式
     */
    private fun initHdrShoot() {
        setWheelViewStyle(binding.wvHdrParameter)
        // Clearing before refilling keeps a repeated call from duplicating wheel items.
        hdrParamArray.clear()
        hdrParamArray.addAll(CameraParamenter.getHdrParamDatas(activity, 0))
        // The wheel starts at position 0; setHdrTime at the end of this method moves it to the
        // drone's reported value when a matching item exists.
        binding.wvHdrParameter.setItems(hdrParamArray, 0)
        binding.wvHdrParameter.setOnItemSelectListener(object : WheelView.OnItemSelectListener {
            override fun onSelected(index: Int) {
                isSetHdrParam = true
                // Stores the bean's index field, so picking position 2 records
                // hdrParamArray[2].index, not the number 2.
                selectedhdrParam = hdrParamArray[index].index
                LogX.e("sam.lee log 设置 selectedhdrParam = $selectedhdrParam}")
                // Even with zero delay the message goes through the main looper, so the send runs
                // after this callback returns; code 1 is the HDR branch of MyHandler.
                myHandler?.sendEmptyMessageDelayed(1, 0)
            }
        })
        setHdrTime(getDrone())
    }

    /**
     * 初始化连拍
     */
    private fun initContinuousShoot() {
        setWheelViewStyle(binding.wvContinuousShoot)
        // Same pattern as the HDR wheel, feeding message 2, which resends through the continuous
        // component until getCtiFrmCnt matches.
        continuousShootArray.clear()
        continuousShootArray.addAll(CameraParamenter.getContinuousShootDatas(activity, 0))
        binding.wvContinuousShoot.setItems(continuousShootArray, 0)
        binding.wvContinuousShoot.setOnItemSelectListener(object : WheelView.OnItemSelectListener {
            override fun onSelected(index: Int) {
                isSetContinuousShoot = true
                selectedContinuousShoot = continuousShootArray[index].index
                LogX.e("sam.lee log 设置 selectedContinuousShoot = $selectedContinuousShoot}")
                myHandler?.sendEmptyMessageDelayed(2, 0)
            }
        })
        setContinueCnt(getDrone())
    }

    /**
     * 初始化AEB连拍
     */
    private fun initAebContinuousShoot() {
        setWheelViewStyle(binding.wvAebContinuousShoot)
        aebContinuousShootArray.clear()
        // The AEB wheel uses the same item source as the continuous wheel but its own list, and
        // its choice goes out as message 3 checked against getAEBctiFrmCnt.
        aebContinuousShootArray.addAll(CameraParamenter.getContinuousShootDatas(activity, 0))
        binding.wvAebContinuousShoot.setItems(aebContinuousShootArray, 0)
        binding.wvAebContinuousShoot.setOnItemSelectListener(object : WheelView.OnItemSelectListener {
            override fun onSelected(index: Int) {
                isSetAebContinuousShoot = true
                selectedAebContinuousShoot = aebContinuousShootArray[index].index
                LogX.e("sam.lee log 设置 selectedAebContinuousShoot = $selectedAebContinuousShoot")
                myHandler?.sendEmptyMessageDelayed(3, 0)
            }
        })
        setAEBCtiFrmCnt(getDrone())
    }

    /**
     * 初始化定时拍摄
     */
    private fun initCameraTimer() {
        setWheelViewStyle(binding.wvCameraTimer)
        cameraTimerArray.clear()
        // The timer items depend on the 48MP state when the dialog opens: the list is built with a
        // first argument of 4 when is48MpShoot is on, otherwise 1. In the code shown, the list is
        // only refilled here or when empty, not when that state changes later.
        if (getDrone().hCamera.is48MpShoot == CamOnOff.VPS_CAM_ON.value) {
            cameraTimerArray.addAll(CameraParamenter.getCameraTimerDatas(activity, 4, 0))
        } else
            cameraTimerArray.addAll(CameraParamenter.getCameraTimerDatas(activity, 1, 0))
        binding.wvCameraTimer.setItems(cameraTimerArray, 0)
        binding.wvCameraTimer.setOnItemSelectListener(object : WheelView.OnItemSelectListener {
            override fun onSelected(index: Int) {
                isSetCameraTimer = true
                selectedCameraTimer = cameraTimerArray[index].index
                LogX.e("sam.lee log selectedCameraTimer = $selectedCameraTimer")
                // Message 4 resends through the time-lapse component until getTimeLapse matches.
                myHandler?.sendEmptyMessageDelayed(4, 0)
            }
        })
        setTimeLapse(getDrone())
    }

    /**
     * Gives all four wheels one look: bold 12sp text that may shrink to fit, two text colours, a
     * shadowed divider at 0.8 ratio, offset 3, cycling disabled and weighted sizing.
     */
    private fun setWheelViewStyle(mWheelView: WheelView) {
        mWheelView.setLineSpaceMultiplier(3f)
        mWheelView.setTextPadding(0)
        mWheelView.setTextSize(12f)
        mWheelView.setTextColor(ContextCompat.getColor(activity, R.color.color_cccccc), ContextCompat.getColor(activity, R.color.color_05e5ff))
        mWheelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        mWheelView.setDividerConfig(WheelView.DividerConfig()
            .setColor(ContextCompat.getColor(activity, R.color.color_05e5ff))
            .setAlpha(255)
            .setDividerShadow(true)
            .setDividerShadowColor(ContextCompat.getColor(activity, R.color.color_05e5ff))
            .setVisible(true)
            .setRatio(0.8F)
            .setDividerShadowStyle(10, -2, 2)
            .setThick(5F))
        mWheelView.setOffset(3)
        mWheelView.setCycleDisable(true)
        mWheelView.setUseWeight(true)
        mWheelView.setTextSizeAutoFit(true)
    }

    //初始化星空拍照调节初始值
    private fun initStarlightShoot() {
        // The bounds are set before setStarlightShoot, so its setProgress lands inside 0 to 100.
        binding.vsbStarlightShoot.setMin(minZoom)
        binding.vsbStarlightShoot.setMax(maxZoom)
        setStarlightShoot(getDrone())
        // The label follows each progress change reported to this listener, but the drone is told
        // only when the finger lifts.
        binding.vsbStarlightShoot.setListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvStarlightShoot.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Raising the flag on touch-down stops droneEvent from moving the thumb or label
                // while the user drags.
                isSetStarlightShoot = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Only the final position is sent, as message 5; positions passed while dragging
                // are never sent.
                currentStarlightShoot = seekBar.progress
                myHandler?.sendEmptyMessageDelayed(5, 0)
            }

        })
    }

    /**
     * Drops queued sends and pending 200 ms retries for all codes, so the handler stops commanding
     * the drone after the dialog stops.
     */
    override fun onStop() {
        myHandler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * Single-value camera command: logs type and value, then hands them to
     * sendMsgAPIH517A.sendCameraParameterH717. Every send in onClick and MyHandler uses this
     * overload.
     */
    private fun sendCameraParameterH717(type: Int, value: Int) {
        LogX.e("sam.lee log =========相机设置====type:$type value:$value")
        getDrone().sendMsgAPIH517A.sendCameraParameterH717(type, value)
    }

    /**
     * Two-value form of the command, passed to sendCameraValueH717 after logging.
     */
    private fun sendCameraParameterH717(type: Int, param1: Int, param2: Int) {
        LogX.e("sam.lee log =========相机设置====type:$type param1:$param1 param2:$param2")
        getDrone().sendMsgAPIH517A.sendCameraValueH717(type, param1, param2)
    }

    /**
     * Only H_DELAY_CAM_STATUS is handled, and all other events fall to the empty branch. Each
     * handled event compares the drone's values with the last drawn ones, so views are rebuilt
     * only on change and repeated identical reports cost nothing.
     */
    override fun droneEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            DroneEventsType.H_DELAY_CAM_STATUS -> {
                if (currentCameraMode != drone.hCamera.cameraMode) {
                    setCameraMode(drone)
                    currentCameraMode = drone.hCamera.cameraMode
                }
                //当模式是照片的时候需要初始化界面选中状态
                if (drone.hCamera.cameraMode == CamMode.VPS_CAM_MODE_PHOTOS.value) {
                    // A snap mode change redraws the snap highlights and switches the option panel
                    // through setCameraType.
                    if (currentSnapMode != drone.hCamera.snap_mode) {
                        setCameraType(drone)
                        currentSnapMode = drone.hCamera.snap_mode
                    }

                    // A panorama sub-mode change only moves the panorama highlight; the panel
                    // stays as setCameraType left it.
                    if (currentEnPanoMode != drone.hCamera.enPanoMode) {
                        setCamera360(drone)
                        currentEnPanoMode = drone.hCamera.enPanoMode
                    }

                    // Runs on every photo status event; the guards inside decide whether the label
                    // and slider are touched.
                    setStarlightShoot(drone)

                    // Skipped while a user HDR choice is pending, so the wheel is not pulled back
                    // to the old drone value before the drone applies the new one; the same rule
                    // holds for the next three wheels.
                    if (!isSetHdrParam && currentHdrTime != drone.hCamera.getHDRTimes()) {
                        setHdrTime(drone)

                    }

                    if (!isSetContinuousShoot && currentContinueCnt != drone.hCamera.getCtiFrmCnt()) {
                        setContinueCnt(drone)
                    }

                    if (!isSetAebContinuousShoot && currentAEBCtiFrmCnt != drone.hCamera.getAEBctiFrmCnt()) {
                        setAEBCtiFrmCnt(drone)
                    }

                    if (!isSetCameraTimer && currentTimeLapse != drone.hCamera.getTimeLapse()) {
                        setTimeLapse(drone)
                    }

                }
                //当模式是视频的时候需要初始化界面选中状态
                else if (drone.hCamera.cameraMode == CamMode.VPS_CAM_MODE_VIDEO.value) {

                    // In video mode the star layout is enabled and fully opaque. The exception is
                    // when AirType.isDetectV2 is true and the video mode is not zoom: then it is
                    // disabled and drawn at half alpha. The isEnabled checks skip rewriting a
                    // state that is already set.
                    if (AirType.isDetectV2(drone)) {
                        if (VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value != drone.hCamera.videoMode) {
                            if (binding.llStarlightShootLay.isEnabled) {
                                binding.llStarlightShootLay.isEnabled = false
                                binding.llStarlightShootLay.alpha = 0.5f
                            }
                        } else {
                            if (!binding.llStarlightShootLay.isEnabled) {
                                binding.llStarlightShootLay.isEnabled = true
                                binding.llStarlightShootLay.alpha = 1.0f
                            }
                        }
                    } else {
                        if (!binding.llStarlightShootLay.isEnabled) {
                            binding.llStarlightShootLay.isEnabled = true
                            binding.llStarlightShootLay.alpha = 1.0f
                        }
                    }
                    // A vertical-shot change redraws the two video rows and hides every photo
                    // option panel, then records the new value.
                    if (verShoot != drone.hCamera.isVerShoot) {
                        setVideoType(drone)
                        setShowContextView(0)
                        verShoot = drone.hCamera.isVerShoot
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Redraws the mode tabs and which rows are visible; a camera mode other than photo or video
     * leaves the view unchanged.
     */
    private fun setCameraMode(drone: AlretraDrone) {
        val cameraMode = drone.hCamera.cameraMode
        if (cameraMode == CamMode.VPS_CAM_MODE_PHOTOS.value) {
            binding.rlCameraPhotos.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.main_color
                )
            )
            binding.rlCameraVideo.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.transparent
                )
            )

            //切换到照片模式可显示的内容
            binding.rlCameraSingleBeat.visibility = View.VISIBLE
            binding.rlCameraContinuousShooting.visibility = View.VISIBLE
            binding.rlCameraTimer.visibility = View.VISIBLE
            binding.rlCamera360.visibility = View.VISIBLE
            // The star row is hidden for the three air types checked here and shown for all
            // others.
            if (AirType.isH170AAir(drone) || AirType.isH817FAAndH817FBAir(drone) || AirType.isH817YCYAir(drone)) {
                binding.rlCameraStarlightShooting.visibility = View.GONE
            } else {
                binding.rlCameraStarlightShooting.visibility = View.VISIBLE
            }
            // The HDR and AEB rows are hidden when is817or717DRModePlaneType matches and shown
            // otherwise.
            if (AirType.is817or717DRModePlaneType(drone)) {
                binding.rlCameraHdr.visibility = View.GONE
                binding.rlCameraAeb.visibility = View.GONE
            } else {
                binding.rlCameraHdr.visibility = View.VISIBLE
                binding.rlCameraAeb.visibility = View.VISIBLE
            }
            // Both resolution rows are set GONE in this branch, as they are in the video branch.
            if (AirType.is20MPAir(drone) && Utils.isTestMode()) {
                binding.rlCamera48MP.visibility = View.GONE
                binding.rlCamera20MP.visibility = View.GONE
            } else {
                binding.rlCamera48MP.visibility = View.GONE
                binding.rlCamera20MP.visibility = View.GONE
            }

            //切换到视频模式可显示的内容
            binding.rlVideoOrdinary.visibility = View.GONE
            binding.rlVideoVerticalBeat.visibility = View.GONE

            // Selects the current snap mode, which also chooses the option panel shown beneath.
            setCameraType(drone)
        } else if (cameraMode == CamMode.VPS_CAM_MODE_VIDEO.value) {
            binding.rlCameraPhotos.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.transparent
                )
            )
            binding.rlCameraVideo.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.main_color
                )
            )

            //切换到视频模式不可显示的内容
            binding.rlCameraSingleBeat.visibility = View.GONE
            binding.rlCameraContinuousShooting.visibility = View.GONE
            binding.rlCameraTimer.visibility = View.GONE
            binding.rlCamera360.visibility = View.GONE
            binding.rlCameraStarlightShooting.visibility = View.GONE
            binding.rlCameraHdr.visibility = View.GONE
            binding.rlCameraAeb.visibility = View.GONE
            binding.rlCamera48MP.visibility = View.GONE
            binding.rlCamera20MP.visibility = View.GONE

            //切换到视频模式可显示的内容
            binding.rlVideoOrdinary.visibility = View.VISIBLE
            binding.rlVideoVerticalBeat.visibility = View.VISIBLE

            // After selecting the video row, type 0 hides the option container and all photo
            // panels.
            setVideoType(drone)
            setShowContextView(0)
        }
    }

    /**
     * 拍照类型
     */
    private fun setCameraType(drone: AlretraDrone) {
        // Clears all seven snap highlights first, so at most one stays selected. Each listed mode
        // also picks its panel number, for example HDR gives 3. A snap mode not listed leaves
        // everything unselected and the panel unchanged.
        resetCameraType()
        val snapMode: Int = drone.hCamera.snap_mode
        when (snapMode) {
            CamSnapMode.VPS_SNAP_MODE_NORMAL.value -> {
                binding.imgCameraSingleBeat.isSelected = true
                binding.tvCameraSingleBeat.isSelected = true
                setShowContextView(0)
            }

            CamSnapMode.VPS_SNAP_MODE_PANORAMA.value -> {
                binding.imgCamera360.isSelected = true
                binding.tvCamera360.isSelected = true
                setShowContextView(1)
            }

            CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value -> {
                binding.imgCameraStarlightShooting.isSelected = true
                binding.tvCameraStarlightShooting.isSelected = true
                setShowContextView(2)
            }

            CamSnapMode.VPS_SNAP_MODE_HDR.value -> {
                binding.imgCameraHdr.isSelected = true
                binding.tvCameraHdr.isSelected = true
                setShowContextView(3)
            }

            CamSnapMode.VPS_SNAP_MODE_CTI.value -> {
                binding.imgCameraContinuousShooting.isSelected = true
                binding.tvCameraContinuousShooting.isSelected = true
                setShowContextView(4)
            }

            CamSnapMode.VPS_SNAP_MODE_AEBCTI.value -> {
                binding.imgCameraAeb.isSelected = true
                binding.tvCameraAeb.isSelected = true
                setShowContextView(5)
            }

            CamSnapMode.VPS_SNAP_MODE_TLAPSE.value -> {
                binding.imgCameraTimer.isSelected = true
                binding.tvCameraTimer.isSelected = true
                setShowContextView(6)
            }
        }
    }

    /**
     * Resets the same seven image/text pairs that setCameraType may select.
     */
    private fun resetCameraType() {
        binding.imgCameraSingleBeat.isSelected = false
        binding.tvCameraSingleBeat.isSelected = false

        binding.imgCameraHdr.isSelected = false
        binding.tvCameraHdr.isSelected = false

        binding.imgCameraContinuousShooting.isSelected = false
        binding.tvCameraContinuousShooting.isSelected = false

        binding.imgCameraAeb.isSelected = false
        binding.tvCameraAeb.isSelected = false

        binding.imgCameraTimer.isSelected = false
        binding.tvCameraTimer.isSelected = false

        binding.imgCamera360.isSelected = false
        binding.tvCamera360.isSelected = false

        binding.imgCameraStarlightShooting.isSelected = false
        binding.tvCameraStarlightShooting.isSelected = false
    }

    /**
     * 360多模式
     */
    private fun setCamera360(drone: AlretraDrone) {
        // Same reset-then-select pattern for the four panorama sub-modes; an unlisted value leaves
        // none selected.
        resetCamera360()
        val enPanoMode: Int = drone.hCamera.enPanoMode
        when (enPanoMode) {
            FullSceneryType.PANORAMA_SPHERE.type -> {//球型
                binding.imgCamera360Sphere.isSelected = true
                binding.tvCamera360Sphere.isSelected = true
            }

            FullSceneryType.PANORAMA_180.type -> {//180
                binding.imgCamera360180.isSelected = true
                binding.tvCamera360180.isSelected = true
            }

            FullSceneryType.PANORAMA_VERTICALGRIP.type -> {//垂直拍摄
                binding.imgCamera360VerticalBeat.isSelected = true
                binding.tvCamera360VerticalBeat.isSelected = true
            }

            FullSceneryType.PANORAMA_ULTRA_WIDE_ANGLE.type -> {//超级广角
                binding.imgCamera360WideAngle.isSelected = true
                binding.tvCamera360WideAngle.isSelected = true
            }
        }
    }

    private fun resetCamera360() {
        binding.imgCamera360Sphere.isSelected = false
        binding.tvCamera360Sphere.isSelected = false

        binding.imgCamera360180.isSelected = false
        binding.tvCamera360180.isSelected = false

        binding.imgCamera360VerticalBeat.isSelected = false
        binding.tvCamera360VerticalBeat.isSelected = false

        binding.imgCamera360WideAngle.isSelected = false
        binding.tvCamera360WideAngle.isSelected = false
    }

    //视频拍摄类型，普通拍摄与垂直拍摄
    private fun setVideoType(drone: AlretraDrone) {
        resetVideoType()
        // Any value other than ON, including OFF and unexpected ones, selects the ordinary row.
        when (drone.hCamera.isVerShoot) {
            CamOnOff.VPS_CAM_ON.value -> {
                binding.imgVideoVerticalBeat.isSelected = true
                binding.tvVideoVerticalBeat.isSelected = true
            }

            CamOnOff.VPS_CAM_OFF.value -> {
                binding.imgVideoOrdinary.isSelected = true
                binding.tvVideoOrdinary.isSelected = true
            }

            else -> {
                binding.imgVideoOrdinary.isSelected = true
                binding.tvVideoOrdinary.isSelected = true
            }
        }
    }

    private fun resetVideoType() {
        binding.imgVideoOrdinary.isSelected = false
        binding.tvVideoOrdinary.isSelected = false

        binding.imgVideoVerticalBeat.isSelected = false
        binding.tvVideoVerticalBeat.isSelected = false
    }


    /**
     * 设置HDR
     */
    private fun setHdrTime(drone: AlretraDrone) {
        // Fills the list when empty, so the lookup has items even if this runs without the init
        // step.
        if (hdrParamArray.isEmpty()) {
            hdrParamArray.addAll(CameraParamenter.getHdrParamDatas(activity, 0))
        }
        // indexOf compares with CameraParamenterBean equality against a bean built from the raw
        // HDR value; with no match it returns -1 and the wheel keeps its position.
        val index = hdrParamArray.indexOf(CameraParamenterBean(drone.hCamera.getHDRTimes()))
        if (index >= 0)
            binding.wvHdrParameter.selectedIndex = index
        // Recorded even when no item matched, so the same unknown value is not looked up again on
        // the next status event.
        currentHdrTime = drone.hCamera.getHDRTimes()
    }

    /**
     * 连拍
     */
    private fun setContinueCnt(drone: AlretraDrone) {
        if (continuousShootArray.isEmpty()) {
            continuousShootArray.addAll(CameraParamenter.getContinuousShootDatas(activity, 0))
        }
        // Same lookup as setHdrTime, keyed on the reported continuous frame count.
        val index = continuousShootArray.indexOf(CameraParamenterBean(drone.hCamera.getCtiFrmCnt()))
        if (index >= 0)
            binding.wvContinuousShoot.selectedIndex = index
        currentContinueCnt = drone.hCamera.getCtiFrmCnt()
    }

    /**
     * AEB连拍
     */
    private fun setAEBCtiFrmCnt(drone: AlretraDrone) {
        if (aebContinuousShootArray.isEmpty()) {
            aebContinuousShootArray.addAll(CameraParamenter.getContinuousShootDatas(activity, 0))
        }
        // Same lookup again, keyed on the reported AEB frame count.
        val index = aebContinuousShootArray.indexOf(CameraParamenterBean(drone.hCamera.getAEBctiFrmCnt()))
        if (index >= 0)
            binding.wvAebContinuousShoot.selectedIndex = index
        currentAEBCtiFrmCnt = drone.hCamera.getAEBctiFrmCnt()
    }

    /**
     * 定时拍摄
     */
    private fun setTimeLapse(drone: AlretraDrone) {
        // Rebuilds only when empty, choosing the item list by is48MpShoot as initCameraTimer does.
        if (cameraTimerArray.isEmpty()) {
            if (drone.hCamera.is48MpShoot == CamOnOff.VPS_CAM_ON.value) {
                cameraTimerArray.addAll(CameraParamenter.getCameraTimerDatas(activity, 4, 0))
            } else
                cameraTimerArray.addAll(CameraParamenter.getCameraTimerDatas(activity, 1, 0))
        }
        val index = cameraTimerArray.indexOf(CameraParamenterBean(drone.hCamera.getTimeLapse()))
        if (index >= 0)
            binding.wvCameraTimer.selectedIndex = index
        currentTimeLapse = drone.hCamera.getTimeLapse()
    }

    private fun setStarlightShoot(drone: AlretraDrone) {
        // Adopts the drone's exposure value only when the user is not adjusting and the value
        // changed. The label shows the raw value, while the stored value is clamped to
        // minZoom..maxZoom: a report of 120 shows "120%" and stores 100.
        if (!isSetStarlightShoot && currentStarlightShoot != drone.hCamera.getLongExposureValue()) {
            binding.tvStarlightShoot.text = "${drone.hCamera.getLongExposureValue()}%"
            currentStarlightShoot = if (drone.hCamera.getLongExposureValue() > maxZoom) {
                maxZoom
            } else if (drone.hCamera.getLongExposureValue() < minZoom) {
                minZoom
            } else {
                drone.hCamera.getLongExposureValue()
            }
        }
        // Moves the thumb only when it differs from the stored value and no user change is
        // pending.
        if (currentStarlightShoot != binding.vsbStarlightShoot.progress) {
            if (!isSetStarlightShoot)
                binding.vsbStarlightShoot.setProgress(currentStarlightShoot)
        }

    }

    /**
     * 根据相机拍摄类型决定展示内容内容界面
     */
    private fun setShowContextView(type: Int) {
        // Maps numbers to panels: 1 panorama, 2 star, 3 HDR, 4 continuous, 5 AEB, 6 timer. Each of
        // these shows the container plus exactly that panel. Any other number, including 0, hides
        // the container and all six panels.
        when (type) {
            1 -> {//360全景
                binding.rlCameraTypeContext.visibility = View.VISIBLE
                binding.llCamera360Item.visibility = View.VISIBLE
                binding.llStarlightShootLay.visibility = View.GONE
                binding.wvHdrParameter.visibility = View.GONE
                binding.wvContinuousShoot.visibility = View.GONE
                binding.wvAebContinuousShoot.visibility = View.GONE
                binding.wvCameraTimer.visibility = View.GONE
            }

            2 -> {//星点拍照
                binding.rlCameraTypeContext.visibility = View.VISIBLE
                binding.llCamera360Item.visibility = View.GONE
                binding.llStarlightShootLay.visibility = View.VISIBLE
                binding.wvHdrParameter.visibility = View.GONE
                binding.wvContinuousShoot.visibility = View.GONE
                binding.wvAebContinuousShoot.visibility = View.GONE
                binding.wvCameraTimer.visibility = View.GONE
            }

            3 -> {//HDR拍照
                binding.rlCameraTypeContext.visibility = View.VISIBLE
                binding.llCamera360Item.visibility = View.GONE
                binding.llStarlightShootLay.visibility = View.GONE
                binding.wvHdrParameter.visibility = View.VISIBLE
                binding.wvContinuousShoot.visibility = View.GONE
                binding.wvAebContinuousShoot.visibility = View.GONE
                binding.wvCameraTimer.visibility = View.GONE
            }

            4 -> {//普通连拍
                binding.rlCameraTypeContext.visibility = View.VISIBLE
                binding.llCamera360Item.visibility = View.GONE
                binding.llStarlightShootLay.visibility = View.GONE
                binding.wvHdrParameter.visibility = View.GONE
                binding.wvContinuousShoot.visibility = View.VISIBLE
                binding.wvAebContinuousShoot.visibility = View.GONE
                binding.wvCameraTimer.visibility = View.GONE
            }

            5 -> {//AEB连拍
                binding.rlCameraTypeContext.visibility = View.VISIBLE
                binding.llCamera360Item.visibility = View.GONE
                binding.llStarlightShootLay.visibility = View.GONE
                binding.wvHdrParameter.visibility = View.GONE
                binding.wvContinuousShoot.visibility = View.GONE
                binding.wvAebContinuousShoot.visibility = View.VISIBLE
                binding.wvCameraTimer.visibility = View.GONE
            }

            6 -> {//定时拍摄
                binding.rlCameraTypeContext.visibility = View.VISIBLE
                binding.llCamera360Item.visibility = View.GONE
                binding.llStarlightShootLay.visibility = View.GONE
                binding.wvHdrParameter.visibility = View.GONE
                binding.wvContinuousShoot.visibility = View.GONE
                binding.wvAebContinuousShoot.visibility = View.GONE
                binding.wvCameraTimer.visibility = View.VISIBLE
            }

            else -> {
                binding.rlCameraTypeContext.visibility = View.GONE
                binding.llCamera360Item.visibility = View.GONE
                binding.llStarlightShootLay.visibility = View.GONE
                binding.wvHdrParameter.visibility = View.GONE
                binding.wvContinuousShoot.visibility = View.GONE
                binding.wvAebContinuousShoot.visibility = View.GONE
                binding.wvCameraTimer.visibility = View.GONE
            }
        }
    }

    /**
     * Most rows check the connection and return early when the drone already reports the requested
     * state, so a repeat tap sends nothing. The view changes only after droneEvent sees the
     * drone's new state.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Tapping the outer area closes the dialog and clears the shared dialog flag at once,
            // without waiting for the delayed reset.
            R.id.mainCameraChangeLay -> {
                dismiss()
                OverallUtils.isShowDialog = false
            }

            R.id.rlCameraPhotos -> {
                if(!airIsConnection()) return
                // Switching is refused while usAirUSB is 1, while the timed capture status is
                // ongoing, or while the air mode equals 18, each with a 3 s notice.
                if(this.getDrone().hCamera.cameraMode == CamMode.VPS_CAM_MODE_PHOTOS.value) return
                //USB插入时不允许切换
                if (getDrone().airHeartBeat.usAirUSB == 1) {
                    commNotify(getString(R.string.zino_album_tip4), 3000)
                    return
                }
                //长时定拍进行中时禁止切换
                if (this.getDrone().hCamera.getTimerCamStatus() == VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    commNotify(getString(R.string.Fuc_Operation_NeedCloseCTtis), 3000)
                    return
                }
                if (this.getDrone().airMode.getAirCurrentMode() == 18) {
                    commNotify(getString(R.string.full_scenery_tips3), 3000)
                    return
                }
                // No camera command is sent here; the listener receives NONE and then videoOrPic,
                // in that order, and carries out the switch.
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.videoOrPic)
            }

            R.id.rlCameraVideo -> {
                if(!airIsConnection()) return
                if(this.getDrone().hCamera.cameraMode == CamMode.VPS_CAM_MODE_VIDEO.value) return
                //USB插入时不允许切换
                if (getDrone().airHeartBeat.usAirUSB == 1) {
                    commNotify(getString(R.string.zino_album_tip4), 3000)
                    return
                }
                //长时定拍进行中时禁止切换
                if (this.getDrone().hCamera.getTimerCamStatus() == VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    commNotify(getString(R.string.Fuc_Operation_NeedCloseCTtis), 3000)
                    return
                }
                if (this.getDrone().airMode.getAirCurrentMode() == 18) {
                    commNotify(getString(R.string.full_scenery_tips3), 3000)
                    return
                }
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.videoOrPic)
            }

            R.id.rlCameraSingleBeat -> {
                if(!airIsConnection()) return
                if(this.getDrone().hCamera.snap_mode == CamSnapMode.VPS_SNAP_MODE_NORMAL.value) return
                // The snap rows all send the snap-mode component with a different CamSnapMode
                // value; the highlight follows from the next status event.
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                )
            }

            R.id.rlCameraHdr -> {
                if(!airIsConnection()) return
                if (this.getDrone().hCamera.snap_mode == CamSnapMode.VPS_SNAP_MODE_HDR.value) return
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    CamSnapMode.VPS_SNAP_MODE_HDR.value
                )
            }

            R.id.rlCameraContinuousShooting -> {
                if(!airIsConnection()) return
                // Continuous shooting is refused while 48MP shooting is on, and the notice text
                // depends on whether is20MPAir matches.
                if (this.getDrone().hCamera.is48MpShoot == CamOnOff.VPS_CAM_ON.value) {
                    if (AirType.is20MPAir(this.getDrone())) {
                        commNotify(getString(R.string.cam_tlapse_forbid_in_20mp), 2000)
                    } else {
                        commNotify(getString(R.string.cam_tlapse_forbid_in_48mp), 2000)
                    }
                    return
                }
                if(this.getDrone().hCamera.snap_mode == CamSnapMode.VPS_SNAP_MODE_CTI.value) return
                // A true result from showFunction for this model name and ctnShoot blocks the mode
                // with an unavailable notice.
                if (FunctionServiceConfig.showFunction(
                        this.getDrone().airBaseParameters.getModelName(),
                        Function.ctnShoot
                    )
                ) {
                    commNotify(getString(R.string.cam_unuse_text1), 3000)
                    return
                }
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    CamSnapMode.VPS_SNAP_MODE_CTI.value
                )
            }

            R.id.rlCameraAeb -> {
                if(!airIsConnection()) return
                if(this.getDrone().hCamera.snap_mode == CamSnapMode.VPS_SNAP_MODE_AEBCTI.value) return
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    CamSnapMode.VPS_SNAP_MODE_AEBCTI.value
                )
            }

            R.id.rlCameraTimer -> {
                if(!airIsConnection()) return
                if(this.getDrone().hCamera.snap_mode == CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) return
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                )
            }

            R.id.rlCamera360 -> {
                if(!airIsConnection()) return
                // Panorama needs the motors running, lowBatteryNumber returning false, an air mode
                // other than 16, and 48MP off. Unlike the other snap rows, it has no early return
                // when panorama is already active.
                if (!this.getDrone().airHeartBeat.isMotorRunning) {
                    commNotify(getString(R.string.alretra_501_open_fly), 3000)
                    return
                }
                if (lowBatteryNumber()) return
                if (this.getDrone().airMode.getAirCurrentMode() == 16) {
                    commNotify(activity?.resources?.getString(R.string.h501m_start_mode_false)!!,2000)
                    return
                }
                if (this.getDrone().hCamera.is48MpShoot == CamOnOff.VPS_CAM_ON.value) {
                    if (AirType.is20MPAir(this.getDrone())) {
                        commNotify(getString(R.string.cam_tlapse_forbid_in_20mp), 2000)
                    } else {
                        commNotify(getString(R.string.cam_tlapse_forbid_in_48mp), 2000)
                    }
                    return
                }
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    CamSnapMode.VPS_SNAP_MODE_PANORAMA.value
                )
            }

            R.id.rlCamera360180 -> {
                if(!airIsConnection()) return
                // Sub-mode rows send the pano component, and setCamera360 moves the highlight once
                // the drone reports the new enPanoMode.
                if (this.getDrone().hCamera.enPanoMode == FullSceneryType.PANORAMA_180.type) return
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                    FullSceneryType.PANORAMA_180.type
                )
            }

            R.id.rlCamera360Sphere -> {
                if(!airIsConnection()) return
                if (this.getDrone().hCamera.enPanoMode == FullSceneryType.PANORAMA_SPHERE.type) return
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                    FullSceneryType.PANORAMA_SPHERE.type
                )
            }

            R.id.rlCamera360VerticalBeat -> {
                if(!airIsConnection()) return
                if (this.getDrone().hCamera.enPanoMode == FullSceneryType.PANORAMA_VERTICALGRIP.type) return
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                    FullSceneryType.PANORAMA_VERTICALGRIP.type
                )
            }

            R.id.rlCamera360WideAngle -> {
                if(!airIsConnection()) return
                if (this.getDrone().hCamera.enPanoMode == FullSceneryType.PANORAMA_ULTRA_WIDE_ANGLE.type) return
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                    FullSceneryType.PANORAMA_ULTRA_WIDE_ANGLE.type
                )
            }

            R.id.rlCameraStarlightShooting -> {
                if(!airIsConnection()) return
                // Star mode is refused while 48MP is on or the video mode is HDR.
                if (this.getDrone().hCamera.is48MpShoot == CamOnOff.VPS_CAM_ON.value) {
                    if (AirType.is20MPAir(this.getDrone())) {
                        commNotify(getString(R.string.tip_20mp_forbid_open_starphoto), 3000)
                    } else {
                        commNotify(getString(R.string.tip_48mp_forbid_open_starphoto), 3000)
                    }
                    return
                }
                if (this.getDrone().hCamera.videoMode == VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                    commNotify(getString(R.string.fuc_operation_needclosehdr), 3000)
                    return
                }
                // The 7 s tip appears only when entering long exposure, yet the command below is
                // sent even when that mode is already active.
                if (this.getDrone().hCamera.snap_mode != CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                    commNotify(getString(R.string.star_photo_tip), 7000)
                }
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value
                )
            }

            R.id.rlCamera48MP -> {
                if(!airIsConnection()) return
                // Acts as a toggle: with 48MP on, it sends 0 with no further checks. Turning it on
                // is refused in HDR video mode or in the continuous, panorama or long-exposure
                // snap modes.
                if (this.getDrone().hCamera.is48MpShoot == CamOnOff.VPS_CAM_ON.value) {
                    sendCameraParameterH717(CamComp.ALRETRA_ZINO3_COMP_CAM_48M_SHOT.value, 0)
                } else {
                    if (this.getDrone().hCamera.videoMode == VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                        commNotify(getString(R.string.fuc_operation_needclosehdr), 3000)
                        return
                    }
                    if (this.getDrone().hCamera.snap_mode == CamSnapMode.VPS_SNAP_MODE_CTI.value) {
                        commNotify(getString(R.string.fuc_operation_needclosectishot), 3000)
                        return
                    }
                    if (this.getDrone().hCamera.snap_mode == CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                        commNotify(getString(R.string.full_scenery_tips3), 3000)
                        return
                    }
                    if (this.getDrone().hCamera.snap_mode == CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                        if (AirType.is20MPAir(this.getDrone())) {
                            commNotify(getString(R.string.starphoto_forbid_open_20mp), 3000)
                        } else {
                            commNotify(getString(R.string.starphoto_forbid_open_48mp), 3000)
                        }
                        return
                    }
                    // An active HLog only adds a notice; the command still goes out.
                    if (this.getDrone().hCamera.isHLog == CamOnOff.VPS_CAM_ON.value) {
                        if (AirType.is20MPAir(this.getDrone())) {
                            commNotify(getString(R.string.HLog_invalid_in_mode2), 3000)
                        } else {
                            commNotify(getString(R.string.HLog_invalid_in_mode), 3000)
                        }
                    }
                    sendCameraParameterH717(
                        CamComp.ALRETRA_ZINO3_COMP_CAM_48M_SHOT.value,
                        CamOnOff.VPS_CAM_ON.value
                    )
                }
            }

            R.id.rlCamera20MP -> {
                if(!airIsConnection()) return
                // Same toggle, checks and component as the 48MP row.
                if (this.getDrone().hCamera.is48MpShoot == CamOnOff.VPS_CAM_ON.value) {
                    sendCameraParameterH717(CamComp.ALRETRA_ZINO3_COMP_CAM_48M_SHOT.value, 0)
                } else {
                    if (this.getDrone().hCamera.videoMode == VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                        commNotify(getString(R.string.fuc_operation_needclosehdr), 3000)
                        return
                    }
                    if (this.getDrone().hCamera.snap_mode == CamSnapMode.VPS_SNAP_MODE_CTI.value) {
                        commNotify(getString(R.string.fuc_operation_needclosectishot), 3000)
                        return
                    }
                    if (this.getDrone().hCamera.snap_mode == CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                        commNotify(getString(R.string.full_scenery_tips3), 3000)
                        return
                    }
                    if (this.getDrone().hCamera.snap_mode == CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                        if (AirType.is20MPAir(this.getDrone())) {
                            commNotify(getString(R.string.starphoto_forbid_open_20mp), 3000)
                        } else {
                            commNotify(getString(R.string.starphoto_forbid_open_48mp), 3000)
                        }
                        return
                    }
                    if (this.getDrone().hCamera.isHLog == CamOnOff.VPS_CAM_ON.value) {
                        if (AirType.is20MPAir(this.getDrone())) {
                            commNotify(getString(R.string.HLog_invalid_in_mode2), 3000)
                        } else {
                            commNotify(getString(R.string.HLog_invalid_in_mode), 3000)
                        }
                    }
                    sendCameraParameterH717(
                        CamComp.ALRETRA_ZINO3_COMP_CAM_48M_SHOT.value,
                        CamOnOff.VPS_CAM_ON.value
                    )
                }
            }

            R.id.imgStarlightShootDes -> {//星空拍照，减
                if(!airIsConnection()) return
                isSetStarlightShoot = true
                // Steps from the drone's reported value, not from the slider: a report of 50 gives
                // a target of 49, which message 5 resends until the drone reports 49.
                currentStarlightShoot = this.getDrone().hCamera.getLongExposureValue() - 1
                myHandler?.sendEmptyMessageDelayed(5, 0)
            }

            R.id.imgStarlightShootAdd -> {//星空拍照，加
                if(!airIsConnection()) return
                isSetStarlightShoot = true
                // Plus step from the reported value: 50 becomes 51.
                currentStarlightShoot = this.getDrone().hCamera.getLongExposureValue() + 1
                myHandler?.sendEmptyMessageDelayed(5, 0)
            }

            R.id.rlVideoOrdinary -> {//普通拍摄,关闭垂直拍摄
                if(!airIsConnection()) return
                // Turns vertical shot off; skipped when it is already off.
                if (this.getDrone().hCamera.isVerShoot == CamOnOff.VPS_CAM_OFF.value) return
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value,
                    CamOnOff.VPS_CAM_OFF.value
                )
            }

            R.id.rlVideoVerticalBeat -> {//垂直拍摄，开启垂直拍摄
                // The feature and FPV checks run before the connection check. Turning vertical
                // shot on then needs 4K and 4G off. The 4K test reads sdCardStatus.camRes when
                // isNewRESFPSAgreementAir is true, and hCamera.resolution otherwise.
                if (FunctionServiceConfig.showFunction(
                        this.getDrone().airBaseParameters.getModelName(),
                        Function.VERSHOT
                    )
                ) {
                    commNotify(getString(R.string.cam_unuse_text1), 3000)
                    return
                }
                if (this.getDrone().hCamera.getFpvMode() == HBS_FPV_MODE.HBS_FPV_UHD.value) {
                    commNotify(getString(R.string.need_close_27kfpv), 3000)
                    return
                }
                if(!airIsConnection()) return
                if (this.getDrone().hCamera.isVerShoot == CamOnOff.VPS_CAM_ON.value) return
                if (AirType.isNewRESFPSAgreementAir(this.getDrone())) {
                    if (this.getDrone().sdCardStatus.camRes != HBS_RES_E.HBS_RES_4K.value) {
                        commNotify(getString(R.string.cam_vertical_shot_limt), 3000)
                        return
                    }
                } else {
                    if (!CameraParamenter.isResolution4K(this.getDrone().hCamera.resolution)) {
                        commNotify(getString(R.string.cam_vertical_shot_limt), 3000)
                        return
                    }
                }
                if (this.getDrone().air4GData.isOnoff4G()) {
                    commNotify(getString(R.string.signal_enhancement_mode_vertical_shot), 3000)
                    return
                }
                sendCameraParameterH717(
                    CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value,
                    CamOnOff.VPS_CAM_ON.value
                )
                AirConstant.obtModeSwitchRxTime()
            }
        }
    }

    /**
     * Implemented by whoever sets listener; it is called only from setTool.
     */
    interface CameraChangeListener {
        fun editorToolChanged(tool: Common.EditorTools)
    }

    /**
     * Runs on the main looper and, as an inner class, reads and writes the dialog's flags and
     * values directly. The activity is held weakly, and messages are ignored once it has been
     * collected.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val contextReflect = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (contextReflect.get() == null) {
                return
            }
            // Codes are 1 HDR, 2 continuous, 3 AEB, 4 timer and 5 star exposure, and each branch
            // works the same way. It removes queued copies of its code, sends if the drone's value
            // still differs and checks again in 200 ms, or else clears the flag. Choosing HDR 3
            // while the drone reports 2 sends 3 every 200 ms until the status shows 3.
            when (msg.what) {
                1 -> {
                    if (isSetHdrParam) {
                        // Removing queued copies first means rapid wheel flicks collapse into one
                        // pending send that carries the latest selected value.
                        myHandler?.removeMessages(1)
                        if (selectedhdrParam != getDrone().hCamera.getHDRTimes()) {
                            sendCameraParameterH717(
                                CamComp.ALRETRA_ZINO3_COMP_CAM_HDR.value,
                                selectedhdrParam
                            )
                            // The retry has no count limit; it stops when the drone matches or
                            // when onStop clears the queue.
                            myHandler?.sendEmptyMessageDelayed(1, 200)
                        } else {
                            // Clearing the flag lets droneEvent resume syncing this wheel from
                            // drone reports.
                            isSetHdrParam = false
                        }
                    }
                }

                2 -> {
                    if (isSetContinuousShoot) {
                        myHandler?.removeMessages(2)
                        if (selectedContinuousShoot != getDrone().hCamera.getCtiFrmCnt()) {
                            sendCameraParameterH717(
                                CamComp.ALRETRA_ZINO3_COMP_CAM_CTI.value,
                                selectedContinuousShoot
                            )
                            myHandler?.sendEmptyMessageDelayed(2, 200)
                        } else {
                            isSetContinuousShoot = false
                        }
                    }
                }

                3 -> {
                    if (isSetAebContinuousShoot) {
                        myHandler?.removeMessages(3)
                        if (selectedAebContinuousShoot != getDrone().hCamera.getAEBctiFrmCnt()) {
                            sendCameraParameterH717(
                                CamComp.ALRETRA_ZINO3_COMP_CAM_AEBCTI.value,
                                selectedAebContinuousShoot
                            )
                            myHandler?.sendEmptyMessageDelayed(3, 200)
                        } else {
                            isSetAebContinuousShoot = false
                        }
                    }
                }

                4 -> {
                    if (isSetCameraTimer) {
                        myHandler?.removeMessages(4)
                        if (selectedCameraTimer != getDrone().hCamera.getTimeLapse()) {
                            sendCameraParameterH717(
                                CamComp.ALRETRA_ZINO3_COMP_CAM_TLAPSE.value,
                                selectedCameraTimer
                            )
                            myHandler?.sendEmptyMessageDelayed(4, 200)
                        } else {
                            isSetCameraTimer = false
                        }
                    }
                }

                5 -> {
                    if (isSetStarlightShoot) {
                        myHandler?.removeMessages(5)
                        // Compares the user's target with the reported exposure value; equal
                        // values end the loop and let setStarlightShoot track the drone again.
                        if (currentStarlightShoot != getDrone().hCamera.getLongExposureValue()) {
                            sendCameraParameterH717(
                                CamComp.ALRETRA_COMP_LONG_EXPOSURE.value,
                                currentStarlightShoot
                            )
                            myHandler?.sendEmptyMessageDelayed(5, 200)
                        } else {
                            isSetStarlightShoot = false
                        }
                    }
                }
            }
        }
    }

}
