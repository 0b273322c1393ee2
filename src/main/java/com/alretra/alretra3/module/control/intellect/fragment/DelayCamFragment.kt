/*
 * Drives a time-lapse setup panel: a mode menu, parameter sliders, a direction toggle and a GO
 * button. Tapping a mode runs checkCanOpen against live drone state. It then either switches the
 * panel itself or asks the listener to select a mode, and a later DELAYCAM_SHOW event routes
 * through droneEvent to freeMode, surroundMode or photographyMode. Those set type and reveal the
 * parameter layout. Slider callbacks write into the fields, and startDelayMode runs
 * checkGoDelayCam before passing every field to the listener, so setClicklistener must be called
 * before the user interacts or those calls are skipped.
 */
package com.alretra.alretra3.module.control.intellect.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentDelayCamBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment
import com.alretra.alretra3.alretraDrone.bean.ViewConstant
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

/**
 * Shows one time-lapse panel and sends its results out only through
 * OnCommonClickListenerInterface.
 */
class DelayCamFragment:
    BaseParamEventFragment<BasePresenter, FragmentDelayCamBinding>(),
    View.OnClickListener {

    /**
     * Set by setClicklistener. Every outgoing call uses ?., so while this is null, mode selection,
     * radius updates, close and start do nothing.
     */
    private var listener: OnCommonClickListenerInterface? = null
    private var type = 0              //延时摄影类型
    private var yaw = 0                //是否跟航向
    /**
     * The defaults for shutterSpeed, videoLength, speed and radius match the slider positions that
     * paramsInit sets and resets, so the fields and sliders agree until the user moves a slider.
     */
    private var shutterSpeed = 2
    private var videoLength = 5
    private var speed = 0.5f
    private var radius = 50
    /**
     * 1 is set by turnRight (clockwise) and 0 by turnLeft (anticlockwise). It is sent as is in
     * startDelayMode.
     */
    private var turnDirection = 1

    /**
     * The payload's string form must parse as an Int, or toInt throws NumberFormatException.
     * Values that match none of the three constants are ignored. Each branch hides the menu and
     * shows the parameter layout for its mode.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW -> mVBind.run {
                when(mObject.toString().toInt()){
                    ViewConstant.TIPSFREEDELAYCAM -> {
                        freeMode()
                    }
                    ViewConstant.TIPSRROUNDDELAYCAM -> {
                        surroundMode()
                    }
                    ViewConstant.NEWTIPSRROUNDDELAYCAM -> {
                        photographyMode()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The fragment needs no presenter; all logic runs in the fragment itself.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Every target routes to onClick. rootDelayCam has no branch there, but registering a listener
     * makes it clickable, so taps on the panel background are consumed without effect.
     */
    private fun initClickListener() {
        mVBind.rootDelayCam.setOnClickListener(this)                        //点击主界面
        mVBind.imgCloseDialog.setOnClickListener(this)                      //关闭事件
        mVBind.llFreeModeLay.setOnClickListener(this)                       //自由模式
        mVBind.llDirectModeLay.setOnClickListener(this)                     //定向模式
        mVBind.llSurroundModeLay.setOnClickListener(this)                   //环绕模式
        mVBind.llTracktModeLay.setOnClickListener(this)                     //轨迹模式
        mVBind.llTurnRightLay.setOnClickListener(this)                       //顺时针
        mVBind.llTurnLeftLay.setOnClickListener(this)                       //逆时针
        mVBind.GOText.setOnClickListener(this)                              //GO按钮
        mVBind.delayBack.setOnClickListener(this)                           //退栈
    }

    /**
     * Starts in menu state: the menu and close button are visible and the parameters are hidden.
     * The surround label is touched only on H717F aircraft, where only H717S types show it; other
     * aircraft keep the layout's default. paramsInit ends in turnRight, which uses context!!, so
     * this must run while the fragment is attached.
     */
    override fun initWidget() {
        mVBind.run {
            menuLay.visibility = View.VISIBLE
            imgCloseDialog.visibility = View.VISIBLE
            parameterLay.visibility = View.GONE

            if (AirType.isH717FAir(getDrone())) {
                if (AirType.isTypesOfH717SAir(getDrone())){
                    tvSurroundMode.visibility = View.VISIBLE
                }else{
                    tvSurroundMode.visibility = View.GONE
                }
            }

            paramsInit()                    //参数重置
            initClickListener()             //点击事件
        }
    }

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface) {
        this.listener = clickListenerInterface
    }

    /**
     * Hides only the menu and close button. The parameter layout is shown by the mode functions or
     * by droneEvent, not here.
     */
    fun parameterMode() {
        mVBind.run {
            menuLay.visibility = View.GONE
            imgCloseDialog.visibility = View.GONE
        }
    }

    //自由模式
    private fun freeMode() {
        // The type chosen here is what startDelayMode sends. Free mode hides radius and direction
        // and shows recording length.
        type = CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_FREE.value
        mVBind.run {
            menuLay.visibility = View.GONE
            imgCloseDialog.visibility = View.GONE
            parameterBar.visibility = View.VISIBLE
            parameterLay.visibility = View.VISIBLE
            radiusLay.visibility = View.GONE            //拍摄半径
            optionLay.visibility = View.GONE            //顺时针
            videoLay.visibility = View.VISIBLE           // 录制时长
        }
    }

    //定向模式      航向锁定
    private fun directMode() {
        // Unlike the other modes, this leaves videoLay's visibility as a previous mode left it.
        // checkGoDelayCam rejects this type with delay_cam_tips4, so GO never starts a run while
        // it is selected.
        type = CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_COURSELOCK.value
        mVBind.run {
            menuLay.visibility = View.GONE
            imgCloseDialog.visibility = View.GONE
            parameterBar.visibility = View.VISIBLE
            parameterLay.visibility = View.VISIBLE
            radiusLay.visibility = View.GONE            //拍摄半径
            optionLay.visibility = View.GONE            //顺时针
        }
    }

    //环绕模式
    private fun surroundMode() {
        // The only mode that shows both the radius slider and the direction toggle.
        type = CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_CIRCLE.value
        mVBind.run {
            menuLay.visibility = View.GONE
            imgCloseDialog.visibility = View.GONE
            parameterBar.visibility = View.VISIBLE
            parameterLay.visibility = View.VISIBLE
            radiusLay.visibility = View.VISIBLE         //拍摄半径
            optionLay.visibility = View.VISIBLE         //顺时针
            videoLay.visibility = View.VISIBLE           // 录制时长
        }
    }

    //This is photo mode
    private fun photographyMode() {
        // GO and back are hidden, so a start in this mode can only come through the public
        // startDelayMode.
        type = CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_IMAGE.value
        mVBind.run {
            menuLay.visibility = View.GONE
            imgCloseDialog.visibility = View.GONE
            parameterBar.visibility = View.VISIBLE
            parameterLay.visibility = View.VISIBLE
            optionLay.visibility = View.VISIBLE        //顺时针
            videoLay.visibility = View.VISIBLE           // 录制时长
            GOText.visibility = View.GONE
            delayBack.visibility = View.GONE
            radiusLay.visibility = View.GONE          //拍摄半径
        }
        // The radius is zeroed without moving radiusBar, so the slider still shows its old value.
        // A later stop-touch on radiusBar overwrites this 0.
        radius = 0
    }

    /**
     * Sets each slider's range and start position and resets the matching field, so re-running it
     * restores defaults. For example, shutterBar becomes 2..15 at 2, with shutterSpeed set to 2.
     * The fields change only in onStopTrackingTouch, so dragging has no effect until the finger
     * lifts.
     */
    private fun paramsInit() {
        //拍摄间隔
        mVBind.shutterBar.min = 2.0f
        mVBind.shutterBar.max = 15.0f
        mVBind.shutterBar.setProgress(2.0f)
        shutterSpeed = 2
        mVBind.shutterBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // progress yields an Int. For the shutter, video and radius sliders only whole
                // values reach the fields.
                val position = seekBar.progress
                this@DelayCamFragment.run {
                    shutterSpeed = position
                }
            }

        })
        //录制时长
        mVBind.videoBar.min = 3.0f
        mVBind.videoBar.max = 30.0f
        mVBind.videoBar.setProgress(5.0f)
        videoLength = 5
        mVBind.videoBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val position = seekBar.progress
                this@DelayCamFragment.run {
                    videoLength = position
                }
            }

        })
        //速度
        mVBind.speedBar.min = 0.5f
        mVBind.speedBar.max = 2.0f
        mVBind.speedBar.setProgress(0.5f)
        speed = 0.5f
        mVBind.speedBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // progressFloat keeps the fraction, so a speed such as 1.5 reaches the listener
                // intact, where progress would give an Int.
                val position = seekBar.progressFloat
                this@DelayCamFragment.run {
                    speed = position
                }
            }

        })
        //半径
        mVBind.radiusBar.min = 10.0f
        mVBind.radiusBar.max = 500.0f
        mVBind.radiusBar.setProgress(50.0f)
        radius = 50
        mVBind.radiusBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val position = seekBar.progress
                this@DelayCamFragment.run {
                    // Besides storing the radius, this pushes it to the listener at once, so the
                    // surround preview follows each slider release.
                    radius = position
                    listener?.setSurroundRadio(radio = radius)
                }
            }
        })
        // The direction always restarts as clockwise, with the UI highlighted to match.
        turnRight()
    }

    /**
     * Public entry to start recording. It also serves photographyMode, where GO is hidden. The
     * action constant marks this as a start command; every other parameter comes from the current
     * fields.
     */
    fun startDelayMode() {
        if (checkGoDelayCam()){
            this@DelayCamFragment.listener?.startDelayMode(
                shutterSpeed = shutterSpeed, videoLength = videoLength, speed = speed,
                radius = radius, turnDirection = turnDirection, yaw = yaw, type =  type,
                action = CameraParamenter.DelayCamStatus.TLAPSE_CMD_START.value
            )
        }
    }

    private fun turnRight() {
        turnDirection = 1
        mVBind.run {
            // The selected side gets main_color and the _02 icon, and the other side white and
            // _01. context!! throws if the fragment is detached.
            tvTurnRight.setTextColor(ContextCompat.getColor(context!!, R.color.main_color))
            imgTurnRight.setImageResource(R.drawable.icon_clockwise_sm_02)
            tvTurnLeft.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            imgTurnLeft.setImageResource(R.drawable.icon_anticlockwise_sm_01)
        }
    }

    private fun turnLeft() {
        turnDirection = 0
        mVBind.run {
            tvTurnRight.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            imgTurnRight.setImageResource(R.drawable.icon_clockwise_sm_01)
            tvTurnLeft.setTextColor(ContextCompat.getColor(context!!, R.color.main_color))
            imgTurnLeft.setImageResource(R.drawable.icon_anticlockwise_sm_02)
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, which shows one tip and returns
     * false, so the user sees only one message. The checks cover the link, a time-lapse snap in
     * photo mode, the SD card (skipped on DetectV2 and storage planes), recording, and gimbal
     * health. isFly only adds a motors-off notice and never blocks.
     */
    private fun checkCanOpen(isFly: Boolean): Boolean {
        if (!getDrone().airConnectionStatus.isAirConnection) {
            val tips: String = getString(R.string.disconnected)
            commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
            && getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
        ) {
            val tips: String = getString(R.string.Fuc_Operation_NeedCloseCTtis)
            commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        if (!AirType.isDetectV2(getDrone()) && !AirType.isStoragePlaneType(getDrone())) {
            if (!getDrone().sdCardStatus.isSdcardStatus) {
                val tips: String = getString(R.string.hbs_sdcard_absence)
                commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }
        if (getDrone().airMode.isRecord) {
            val tips: String = getString(R.string.full_scenery_tips4)
            commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        // The gimbal counts as usable only with a non-empty cloudVersion and isCloudGood.
        // Otherwise the else branch reports a gimbal error. The vertical-shot and timer checks
        // below run only for a usable gimbal.
        if (!TextUtils.isEmpty(getDrone().airBaseParameters.cloudVersion)
            && getDrone().airBaseParameters.isCloudGood
        ) {
            if (getDrone().hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                var tips = getString(R.string.Fuc_notopen_vershot)
                // Uses a 5000 ms notice, longer than the 3000 ms used elsewhere in this method.
                commNotify(tips, AnimMessage.SUGGEST_TYPE, 5000)
                return false
            }
            if (getDrone().hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                val tips: String = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
            //开启延播时电机状态，仅提示
            if (isFly) {
                if (AirType.isDetect817DorC9or717D(getDrone())) {
                    if (!getDrone().airHeartBeat.isMotorRunning) {
                        val tips: String = getString(R.string.alretra_501_open_fly)
                        commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                }
            }
            return true
        } else {
            val tips: String = getString(R.string.Fuc_notopen_gimbalerror)
            commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
    }

    /**
     * An extra gate for the newer surround flow. Certain types must not be in video mode, and free
     * storage must exceed 420. A value of exactly 420 fails, since the test is <=.
     */
    private fun checkSrroundDelayCam(): Boolean {
        if (AirType.isDetect817DorC9or717D(getDrone())) {
            if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_VIDEO.value) {
                var tips: String = getString(R.string.Fuc_Operation_NeedSnapMode)
                commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }
        if (AirType.isSDAndInternalStoragePlaneType(getDrone()) || AirType.isInternalStorageDrone(
                getDrone())) {
            // On dual-storage or internal-storage drones, the storage mode decides whether
            // drone_surplus or sd_surplus is compared.
            if (getDrone().sdCardStatus.getStorageMode() == CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
                if (getDrone().sdCardStatus.drone_surplus <= 420) {
                    val tips: String = getString(R.string.download_error_sdcard_not_free_817D)
                    commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return false
                }
            } else {
                if (getDrone().sdCardStatus.sd_surplus <= 420) {
                    //提示SD卡空间不足
                    val tips: String = getString(R.string.download_error_sdcard_not_free_817D)
                    commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return false
                }
            }
        } else {
            // Other drones fail on low sd_surplus or when sdStatus equals 7. isFpvCloseTips only
            // swaps which message string is shown.
            if (getDrone().sdCardStatus.sd_surplus <= 420 || getDrone().sdCardStatus.sdStatus == 7) {
                //提示SD卡空间不足
                var tips: String = getString(R.string.download_error_sdcard_not_free)
                if (AirType.isFpvCloseTips(getDrone())) {
                    tips = getString(R.string.download_error_sdcard_not_free_817D)
                }
                commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }
        return true
    }

    /**
     * The GO gate, which differs from checkCanOpen. It has no gimbal checks. It skips the SD
     * presence test only for storage planes, not DetectV2. It exempts H817YCY from the video-mode
     * block. It then adds the storage and type checks, and the first failure stops with its own
     * tip.
     */
    private fun checkGoDelayCam(): Boolean {
        if (!getDrone().airConnectionStatus.isAirConnection) {
            val tips: String = getString(R.string.disconnected)
            commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        // 录像中无法操作
        if (getDrone().airMode.isRecord) {
            val tips: String = getString(R.string.full_scenery_tips4)
            commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        // 没有SD卡的逻辑处理
        if (!AirType.isStoragePlaneType(getDrone())) {
            if (!getDrone().sdCardStatus.isSdcardStatus) {
                val tips: String = getString(R.string.hbs_sdcard_absence)
                commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }
        if (AirType.isDetect817DorC9or717D(getDrone()) && !AirType.isH817YCYAir(getDrone())) {
            if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_VIDEO.value) {
                val tips: String = getString(R.string.Fuc_Operation_NeedSnapMode)
                commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }
        if (AirType.isSDAndInternalStoragePlaneType(getDrone()) || AirType.isInternalStorageDrone(
                getDrone())) {
            if (getDrone().sdCardStatus.getStorageMode() == CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
                if (getDrone().sdCardStatus.drone_surplus <= 420) {
                    val tips: String = getString(R.string.download_error_sdcard_not_free_817D)
                    commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return false
                }
            } else {
                if (getDrone().sdCardStatus.sd_surplus <= 420) {
                    //提示SD卡空间不足
                    val tips: String = getString(R.string.download_error_sdcard_not_free_817D)
                    commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return false
                }
            }
        } else {
            if (getDrone().sdCardStatus.sd_surplus <= 420 || getDrone().sdCardStatus.sdStatus == 7) {
                //提示SD卡空间不足
                var tips: String = getString(R.string.download_error_sdcard_not_free)
                if (AirType.isFpvCloseTips(getDrone())) {
                    tips = getString(R.string.download_error_sdcard_not_free_817D)
                }
                commNotify(tips, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }
        // Checked last, so a course-lock run still gets its link, recording and storage problems
        // reported first.
        if(type == CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_COURSELOCK.value){
            val tips: String = getString(R.string.delay_cam_tips4)
            commNotify(tips, AnimMessage.SUGGEST_TYPE, 2000)
            return false
        }
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.GOText -> {
                // Ignores a second GO tap within 1000 ms under this key, so one press sends one
                // start command.
                if (Utils.isFastClick("DelayCamGOText", 1000L)) {
                    return
                }
                startDelayMode()
            }
            R.id.delayBack ->{
                // Returns to the menu but keeps type and the slider fields, so they carry over
                // into the next run.
                mVBind.run {
                    menuLay.visibility = View.VISIBLE
                    imgCloseDialog.visibility = View.VISIBLE
                    parameterLay.visibility = View.GONE
                }
            }

            R.id.imgCloseDialog -> {    // 关闭延播界面
                this@DelayCamFragment.listener?.onDelayClose()
            }

            R.id.llFreeModeLay -> {     // 自由模式   //优先检查模式
                // isFly is false here, so no motors-off notice appears for free mode. The
                // parameter layout appears only when the listener's selection comes back as a
                // DELAYCAM_SHOW event.
                if (checkCanOpen(false)) {
                    this.listener?.selectCamMode(ViewConstant.TIPSFREEDELAYCAM)
                    parameterMode()
                }
            }
            R.id.llDirectModeLay -> {   // 定向模式
                // Directional mode never goes through the listener; it switches the panel locally.
                if (checkCanOpen(true)) {
                    parameterMode()
                    directMode()
                }
            }
            R.id.llSurroundModeLay -> {  //环绕模式
                if (checkCanOpen(true)) {
                    // The newer surround flow is used on 817DR-and-later planes or when the
                    // NEW_V_SURROUNDDELAY preference is true. It runs the extra storage check and
                    // leaves the menu up until the NEWTIPSRROUNDDELAYCAM event arrives through
                    // droneEvent.
                    if (AirType.is817DRAfterPlaneType(getDrone()) || PreferencesUtils.getInstance().getBoolean("NEW_V_SURROUNDDELAY",false)){
                        if (checkSrroundDelayCam()){
                            this.listener?.selectCamMode(ViewConstant.NEWTIPSRROUNDDELAYCAM)
                        }
                    }else{
                        // The older surround flow hides the menu at once and sends the current
                        // radius, 50 unless the slider has moved, so the listener starts with a
                        // value.
                        this.listener?.selectCamMode(ViewConstant.TIPSRROUNDDELAYCAM)
                        parameterMode()
                        this.listener?.setSurroundRadio(radio = radius)
                    }
                }
            }
            R.id.llTurnRightLay -> {    // 顺时针
                turnRight()
            }
            R.id.llTurnLeftLay -> {     // 逆时针
                turnLeft()
            }
        }
    }

    /**
     * The host implements this to act on the panel. selectCamMode receives a ViewConstant mode.
     * setSurroundRadio is called both from the radius slider and from the older surround path.
     * startDelayMode receives the full parameter set along with a command action.
     */
    interface OnCommonClickListenerInterface {
        fun onDelayClose()
        fun selectCamMode(type: Int)
        fun setSurroundRadio(radio : Int)
        fun startDelayMode(
            shutterSpeed : Int, videoLength : Int, speed : Float,
            radius : Int,  turnDirection : Int, yaw : Int, type : Int, action : Int
        )
    }
}
