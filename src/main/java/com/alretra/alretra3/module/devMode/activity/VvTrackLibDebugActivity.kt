/*
 * Runs a developer screen that shows the live camera feed, lets the user draw a box for the
 * tracker, and prints tracking coordinates and timings. Detection results arrive through
 * updateGZTagPosition, surface timings through screeUpdateTime, and text through log. Each of
 * these posts a message to MyHandlerDetectin on the main looper, which updates the labels; for
 * detections it also calls dealDetectionPosition, which maps the box back onto the screen and
 * sends a HEIGHT_LOAD detect option to the drone. The reverse direction starts in fingerDrawOver,
 * which turns a drawn screen box into video-pixel coordinates and hands it to the video fragment.
 * Both directions share vsfScale and vsfDetect96Height, which initWidget and updateVideoWH
 * recompute. updateGZTagPosition sets targetPosition before posting, and dealDetectionPosition
 * depends on that order.
 */
package com.alretra.alretra3.module.devMode.activity

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.bean.HandlerResult
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActTrackLibDebugBinding
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.bean.ViewConstant
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.video.CustomVideoFragment
import com.alretra.alretra3.module.control.video.FFVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter.STREAM_ON_OFF
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.utils.USBConstant
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter.COMP_FPV_RES
import com.bridalor.drone.bean.CameraParamenter.CamComp
import com.bridalor.drone.bean.CameraParamenter.CamOnOff
import com.bridalor.service.VideoLocalSocket
import com.bridalor.service.VideoSocketClient
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

/**
 * Listens to the video fragment for detection, timing and size callbacks, and to the finger-draw
 * view for the user's box; both feed the same scale fields.
 */
class VvTrackLibDebugActivity : BaseToolActivity<BasePresenter, ActTrackLibDebugBinding>(), VideoFragment.VideoFragmentListener, FingerDrawViewListener {
    /**
     * Callbacks post through this handler so that view updates run on the main looper.
     */
    private var mMyDetetionHandler = MyHandlerDetectin(this)
    /**
     * Screen pixels per video pixel, equal to screen width divided by playWidth; it is used to map
     * in both directions between the feed and the screen.
     */
    private var vsfScale = 0f
    /**
     * Flipped by setInitTrack; true while the drawing overlay is shown.
     */
    private var isInitTrack = false
    private var playWidth = 0
    private var playHeight = 0
    /**
     * Set by updateGZTagPosition before it posts DETETION_WHAT_1, so dealDetectionPosition reads
     * the box that the message belongs to; reading it before the first detection throws, because
     * it is lateinit.
     */
    private lateinit var targetPosition: TargetPosition
    private var isAirConnect = false
    private var isRemoteConnect = false

    //记录屏幕宽高
    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0
    /**
     * Height the video takes on screen when it is scaled to the full screen width.
     */
    private var vsfScreenHeight96 = 0
    /**
     * Top offset of the scaled video when it is centred vertically; it is added when mapping video
     * y to screen y and subtracted for the reverse.
     */
    private var vsfDetect96Height = 0

    /**
     * Size of the drawable region in video pixels; initWidget and updateVideoWH scale it and
     * centre it on the screen into the min, max and real fields below.
     */
    private var paintableAreaWidth = 480
    private var paintableAreaHeight = 720
    private var paintableAreaMinWidth = 0
    private var paintableAreaMinHeight = 0
    private var paintableAreaMaxWidth = 0
    private var paintableAreaMaxHeight = 0
    private var paintableAreaRealWidth = 0
    private var paintableAreaRealHeight = 0
    private var videoFragment: VideoFragment<BasePresenter, *>? = null


    /**
     * True when initVideo picked FFVideoFragment; shown as the decode mode in the info label.
     */
    private var ffDecode = false
    private var dealTime = 0L
    var dealTime2Temp = 0L
    private var pjDetectTime = 0L
    private var pjSurfaceTime2 = 0L
    private var total_detect_time = 0L
    private var total_surface_time2 = 0L
    /**
     * Thresholds for the average detection time, in the same units as dealTime: averages above 100
     * count toward an automatic exit, and averages above 50 count toward a warning tip.
     */
    private var maxDetectLimixTExit = 100
    private var maxDetectLimixTTip = 50
    private var overCountExt = 0
    private var overCountTip = 0

    /**
     * Window sizes for the two running averages: pinjun averages 30 detection times and pinjun2
     * averages 70 surface times.
     */
    private var tCount = 30
    private var tSurfaceCount = 70
    private var count = 0
    private var count2 = 0

    /**
     * Running total and count for a 20-call average of ViewConstant.perFrameTimeTemp; the result
     * is kept in perFTPJ.
     */
    var perFTTotal = 0L
    var perFTPJ = 0L
    var perFTCount = 0


    //鼠标点击使用的几个字段
    private var lastDeBugX = 0
    /**
     * Pointer position from the previous touch event, so each move applies only the change since
     * the last event.
     */
    private var lastDeBugY = 0
    /**
     * Time of the last ACTION_DOWN; ACTION_UP uses it to tell a tap from a drag.
     */
    private var clickDeBugTime = 0L
    /**
     * 设置透明度
     */
    var onBarChange: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val bTansId = seekBar.progress
            // Progress is floored at 5, so the test view never drops below 0.05 alpha; for
            // example, 40 gives 0.4, while 3 is stored as 5 and shown as 0.05.
            if (bTansId > 5) {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", bTansId)
                mVBind?.testView?.setAlpha((bTansId / 100.0).toFloat())
            } else {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", 5)
                mVBind?.testView?.setAlpha(.05f)
            }
        }
    }

    /**
     * Keeps the two status labels and the connection flags in step with drone link events.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            // A heartbeat marks both the controller and the aircraft as connected.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isAirConnect = true
                mVBind!!.controlConnectStatus.text = "已连接"
                mVBind!!.airConnectStatus.text = "已连接"
                mVBind!!.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                mVBind!!.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                isAirConnect = false
                mVBind!!.airConnectStatus.text = "未连接"
                mVBind!!.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
            }
            // A relay connection repaints the labels only while no heartbeat has set isAirConnect,
            // so it never downgrades an aircraft already shown as connected.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                isRemoteConnect = true
                if (!isAirConnect) {
                    mVBind!!.controlConnectStatus.text = "已连接"
                    mVBind!!.airConnectStatus.text = "未连接"
                    mVBind!!.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                    mVBind!!.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
                }
            }
            // Losing the relay shows both links as down, whatever isAirConnect holds; the flag
            // itself is left unchanged.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                isRemoteConnect = false
                mVBind!!.controlConnectStatus.text = "未连接"
                mVBind!!.airConnectStatus.text = "未连接"
                mVBind!!.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
                mVBind!!.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
            }
            // When the aircraft connects, vertical shooting and the picture stream are requested
            // again if they are off, repeating the checks made in initWidget.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_CONNECTION -> {
                if (drone.hCamera.isVerShoot == CamOnOff.VPS_CAM_OFF.value) {
                    drone.sendMsgAPIH517A.sendCameraParameterH717(CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value.toInt(), 1)
                }
                if (drone.airBaseParameters.mainCam == CamOnOff.VPS_CAM_OFF.value) {
                    drone.sendMsgAPIH517A.requestPicStream(STREAM_ON_OFF.STREAM_ON.value)
                }
            }
            else -> {}
        }
    }

    /**
     * Dispatches the three DETETION_WHAT message kinds posted by the callbacks below, running each
     * on the main looper.
     */
    inner class MyHandlerDetectin : Handler {
        val mActivityReference: WeakReference<Activity>

        constructor(activity: Activity) : super(Looper.getMainLooper()) {
            mActivityReference = WeakReference<Activity>(activity)
        }

        override fun handleMessage(msg: Message) {
            // Drops messages once the activity is no longer reachable through the weak reference.
            if (mActivityReference.get() == null) {
                return
            }
            if (msg.what == AirConstant.DETETION_WHAT_1) {
                val handlerResult = msg.obj as HandlerResult
                // Each label write is skipped while Utils.isFastClick returns true for its own key
                // with 1000, so each log label refreshes independently of the others.
                if (!Utils.isFastClick("detectLog3", 1000)) {
                    mVBind!!.tvTrackFollowLog3.text = handlerResult.result_a
                }
                if (!Utils.isFastClick("detectLog2", 1000)) {
                    mVBind!!.tvTrackFollowLog2.text = handlerResult.result_b
                }
                // Runs on every detection message, unlike the gated label writes around it.
                dealDetectionPosition()
                // Uses the same key as pinjun2, so detection and surface messages share one gate
                // for the summary line; detectLog then overwrites the result_b text just placed in
                // tvTrackFollowLog1.
                if (!Utils.isFastClick("detectLog", 1000)) {
                    mVBind!!.tvTrackFollowLog1.text = handlerResult.result_b
                    detectLog(dealTime, pjDetectTime, dealTime2Temp, pjSurfaceTime2, overCountExt, overCountTip)
                }
            } else if (msg.what == AirConstant.DETETION_WHAT_2) {
                // Surface timing from screeUpdateTime, folded into the 70-sample average.
                val dealTime2 = msg.obj as Long
                pinjun2(dealTime2)
            } else if (msg.what == AirConstant.DETETION_WHAT_3) {
                val log = msg.obj as String
                if (!Utils.isFastClick("detectLog7", 1000)) {
                    mVBind!!.tvTrackFollowLog7.text = log
                }
            }
        }
    }

    /**
     * Posts the surface time instead of handling it here, so pinjun2 and its label update run on
     * the main looper.
     */
    override fun screeUpdateTime(dealTime: Long) {
        val screeMsg = mMyDetetionHandler.obtainMessage()
        screeMsg.what = AirConstant.DETETION_WHAT_2
        screeMsg.obj = dealTime
        mMyDetetionHandler.sendMessage(screeMsg)
    }

    /**
     * Records the box and its detection time, updates the 30-sample average, then posts a message
     * carrying two text lines so the label work and dealDetectionPosition run on the main looper.
     */
    override fun updateGZTagPosition(position: TargetPosition, dealTime: Long) {
        targetPosition = position
        this.dealTime = dealTime
        pinjun(dealTime)
        // Rescales each coordinate from the current playWidth by playHeight video size to the
        // DT_PIC_WIDTH_640_V2 by DT_PIC_HEIGHT_360_V2 frame; the result only appears in the log
        // text and is not sent anywhere.
        val x1 = (position.x1 * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
        val y1 = (position.y1 * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
        val x2 = (position.x2 * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
        val y2 = (position.y2 * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
        val detectMsg = mMyDetetionHandler.obtainMessage()
        detectMsg.what = AirConstant.DETETION_WHAT_1
        val result_a: String = "x1=" + position.x1 + ", y1=" + position.y1 + ", x2=" + position.x2 + ", y2=" + position.y2
        // Width and height of the rescaled box; the centre shown is x1 + w / 2 with integer
        // division, so x1 = 10 and w = 5 prints 12.
        var w = x2 - x1
        var h = y2 - y1
        detectMsg.obj = HandlerResult(
                "转换前：$result_a \n转换后：x1 = $x1 y1 = $y1 x2 = $x2 y2 = $y2",
                "发送:($x1,$y1)\n中心:(${x1 + w / 2},${y1 + h / 2})\nw:$w  h:$h")
        mMyDetetionHandler.sendMessage(detectMsg)
    }

    /**
     * Parking positions are not shown on this screen.
     */
    override fun updateParkPosition(videoType: Int, position: ParkPosition, dealTime: Long) {}
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(
                this, R.color.black))
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    /**
     * Computes the screen-to-video mapping before any callback uses it, falling back to a 540 by
     * 1080 video until updateVideoWH reports a different size.
     */
    override fun initWidget() {
        vsfScreenWidth = HViewUtils.getRealWidth(activity)
        vsfScreenHeight = HViewUtils.getRealHeight(activity)
        playWidth = if (playWidth == 0) 540 else playWidth
        playHeight = if (playHeight == 0) 1080 else playHeight
        // Example: a 1080 by 2400 screen with the 540 by 1080 default gives vsfScale 2.0; the
        // video then covers 2160 rows, and vsfDetect96Height is (2400 - 2160) / 2 = 120.
        vsfScale = vsfScreenWidth.toFloat() / playWidth
        vsfScreenHeight96 = (playHeight * vsfScale).toInt()
        vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2
        // In that example the 480 by 720 region scales to 960 by 1440, spanning x 60 to 1020 and y
        // 480 to 1920; updateVideoWH repeats these formulas, so both places must change together.
        paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
        paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()
        paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
        paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
        paintableAreaMaxWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2 + paintableAreaRealWidth
        paintableAreaMaxHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2 + paintableAreaRealHeight

        // Tapping the root layout closes the screen.
        mVBind!!.rlPictureTranRoot.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        // Adds the video fragment and fills the info label using the sizes computed just above.
        initVideo()
        NoticeAnimationManager.getInstance(activity)
        NoticeAnimationManager.getInstance(activity).addGiftContainer(mVBind!!.noitceLayout)
        mVBind!!.fingerDrawView.setFingerDrawListener(this)
        mVBind!!.initTrack.setOnClickListener { setInitTrack() }
        // Ending tracking resets the drawing view's detect status, sends video size 0 to the drone
        // and stops the fragment's thread.
        mVBind!!.endTrack.setOnClickListener {
            mVBind!!.fingerDrawView.setDetectStatus(0);
            drone.sendMsgAPIH517A.sendSwichVideoSize(0)
            videoFragment?.stopThread()
        }
        // The three buttons differ only in the FPV resolution value sent with the camera
        // parameter.
        mVBind!!.tv480P.setOnClickListener { drone.sendMsgAPIH517A.sendCameraParameterH717(CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value.toInt(), COMP_FPV_RES.FPV480.value.toInt()) }
        mVBind!!.tv720P.setOnClickListener { drone.sendMsgAPIH517A.sendCameraParameterH717(CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value.toInt(), COMP_FPV_RES.FPV720.value.toInt()) }
        mVBind!!.tv1080P.setOnClickListener { drone.sendMsgAPIH517A.sendCameraParameterH717(CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value.toInt(), COMP_FPV_RES.FPV1080.value.toInt()) }

        // Sets the closed state first; setInitTrack then flips it, so the screen opens with the
        // drawing overlay visible and the button reading 关闭画框.
        mVBind!!.initTrack.text = "开启画框"
        mVBind!!.fingerDrawView.visibility = View.GONE
        setInitTrack()
        mVBind!!.bgTrans.setOnSeekBarChangeListener(onBarChange)
        // The initial opacity is applied directly; setting progress from code does not fire
        // onStopTrackingTouch, so BG_TRANCE is not written here.
        mVBind!!.bgTrans.progress = 50
        mVBind!!.testView.alpha = 0.5f
        // Turns on vertical shooting and the picture stream when the drone reports them off;
        // droneEvent repeats this when the aircraft connects.
        if (drone.hCamera.isVerShoot == CamOnOff.VPS_CAM_OFF.value) {
            drone.sendMsgAPIH517A.sendCameraParameterH717(CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value.toInt(), 1)
        }
        if (drone.airBaseParameters.mainCam == CamOnOff.VPS_CAM_OFF.value) {
            drone.sendMsgAPIH517A.requestPicStream(STREAM_ON_OFF.STREAM_ON.value)
        }
        initMouseDeBugView()
    }

    /**
     * Makes the log panel draggable inside showLogInfoLay, and treats a short press as a tap that
     * shows or hides testView.
     */
    private fun initMouseDeBugView() {

        // The listener returns true for every event, so it keeps receiving the MOVE and UP events
        // that follow a DOWN.
        mVBind!!.showLogInfo.setOnTouchListener l@{ view, event ->
            var newLeft: Int
            var newRight: Int
            var newTop: Int
            var newBottom: Int
            if (view.getId() == R.id.showLogInfo) {
                val action = event.getAction()
                when (action) {

                    MotionEvent.ACTION_MOVE -> {

                        //获取触摸点的坐标事件
                        val x = event.getRawX().toInt()
                        val y = event.getRawY().toInt()
                        //移动的偏移量
                        val dx = x - lastDeBugX
                        val dy = y - lastDeBugY

                        //原始位置加上移动的偏移量
                        newLeft = mVBind!!.showLogInfo.left + dx
                        // Only newLeft and newTop become margins; newRight and newBottom serve
                        // only the bounds checks below.
                        newRight = mVBind!!.showLogInfo.right + dx
                        newTop = mVBind!!.showLogInfo.top + dy
                        newBottom = mVBind!!.showLogInfo.bottom + dy
                        // Clamps to the left and top edges: dragging a panel at left 100 by dx
                        // -150 gives newLeft -50, which becomes 0, with newRight set to the panel
                        // width.
                        if (newLeft < 0) {
                            newRight = mVBind!!.showLogInfo.width
                            newLeft = 0
                        }
                        if (newTop < 0) {
                            newBottom = mVBind!!.showLogInfo.height
                            newTop = 0
                        }
                        // Clamps to the container's right and bottom edges by pulling the start
                        // back until the far edge touches the edge.
                        val maxWidth = mVBind!!.showLogInfoLay.width
                        newLeft = if (newRight > maxWidth) {
                            maxWidth - mVBind!!.showLogInfo.width
                        } else {
                            newLeft
                        }
                        val maxHeight = mVBind!!.showLogInfoLay.height
                        newTop = if (newBottom > maxHeight) {
                            maxHeight - mVBind!!.showLogInfo.height
                        } else {
                            newTop
                        }

                        //将新坐标赋值给视图，并设置左上边距
                        val params = FrameLayout.LayoutParams(mVBind!!.showLogInfo.width, mVBind!!.showLogInfo.height)
                        params.setMargins(newLeft, newTop, 0, 0)
                        mVBind!!.showLogInfo.layoutParams = params
                        //更新位置
                        lastDeBugX = event.rawX.toInt()
                        // Saving the position after each move keeps dx and dy incremental.
                        lastDeBugY = event.rawY.toInt()
                    }

                    // Re-applies the current layout position as margins, so the panel stays where
                    // it was dropped.
                    MotionEvent.ACTION_UP -> {
                        newLeft = mVBind!!.showLogInfo.left
                        newTop = mVBind!!.showLogInfo.top
                        val params2 = FrameLayout.LayoutParams(mVBind!!.showLogInfo.width, mVBind!!.showLogInfo.height)
                        params2.setMargins(newLeft, newTop, 0, 0)
                        mVBind!!.showLogInfo.layoutParams = params2

                        val dTime = System.currentTimeMillis() - clickDeBugTime
                        // A press released 31 to 299 milliseconds after DOWN counts as a tap and
                        // toggles testView; shorter or longer presses only move the panel.
                        if (dTime in 31..299){
                            if (mVBind!!.testView.visibility!=View.VISIBLE){
                                mVBind!!.testView.visibility = View.VISIBLE
                            }else{
                                mVBind!!.testView.visibility = View.GONE
                            }
                        }
                    }

                    // Starts a drag or a tap by recording where and when the pointer went down.
                    MotionEvent.ACTION_DOWN -> {
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                        clickDeBugTime = System.currentTimeMillis()
                    }

                    else -> {}
                }
            }
            true
        }

    }

    /**
     * Toggles the drawing overlay and its button text; in both states drawing stays enabled and
     * the detect status is reset to 0.
     */
    private fun setInitTrack() {
        if (isInitTrack) {
            isInitTrack = false
            mVBind!!.initTrack.text = "开启画框"
            mVBind!!.fingerDrawView.visibility = View.GONE
        } else {
            isInitTrack = true
            mVBind!!.initTrack.text = "关闭画框"
            mVBind!!.fingerDrawView.visibility = View.VISIBLE
        }
        fingerDrawEnable(true)
        mVBind!!.fingerDrawView.setDetectStatus(0)
    }

    /**
     * Creates the video fragment only once: FFVideoFragment when Utils.usSoftwareDecode returns
     * true for the drone, CustomVideoFragment otherwise, with the choice recorded in ffDecode.
     */
    private fun initVideo() {
        if (videoFragment == null) {
            ffDecode = if (!Utils.usSoftwareDecode(drone)) {
                videoFragment = CustomVideoFragment()
                false
            } else {
                videoFragment = FFVideoFragment()
                true
            }
            videoFragment?.setScreenMode(true)
            val videoTransaction = supportFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved.
            videoTransaction.add(R.id.alretraPlayCamera, videoFragment as Fragment).commitAllowingStateLoss()
        }
        // Runs on every call, even when the fragment already exists.
        setItImageInfo(vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, ffDecode)
    }

    /**
     * Shows screen size, video size and decode mode in the info label; the ffDecode parameter
     * shadows the field of the same name.
     */
    fun setItImageInfo(sWidth: Int, sHeight: Int, width: Int, height: Int, ffDecode: Boolean) {
        val s = if (ffDecode) "软解码" else "硬解码"
        mVBind!!.itImageTnfo.text = "屏幕宽度:" + sWidth +
                "\n屏幕高度:" + sHeight +
                "\n图传宽度:" + width +
                "\n图传高度:" + height +
                "\n解码方式：" + s
    }

    /**
     * Averages detection times over windows of tCount calls: calls 1 to 30 add to the total, and
     * call 31 computes the average and resets without adding its own sample.
     */
    private fun pinjun(dealTime: Long) {
        count++
        if (count < tCount + 1) {
            total_detect_time += dealTime
        } else {
            // A window totalling 5000 or more leaves the previous average in place; for example,
            // 30 samples of 40 give 1200 and an average of 40, while 30 samples of 200 give 6000
            // and are discarded.
            if (total_detect_time < 5000) {
                pjDetectTime = total_detect_time / tCount
            }
            total_detect_time = 0
            count = 0
        }
    }

    /**
     * Same scheme as pinjun with a window of 70 and no upper bound on the total; call 71 sets
     * pjSurfaceTime2 and resets without adding its own sample.
     */
    private fun pinjun2(dealTime2: Long) {
        // The latest raw surface time is kept for the summary line, whatever point the window has
        // reached.
        dealTime2Temp = dealTime2
        count2++
        if (count2 < tSurfaceCount + 1) {
            total_surface_time2 += dealTime2
        } else {
            pjSurfaceTime2 = total_surface_time2 / tSurfaceCount
            total_surface_time2 = 0
            count2 = 0
        }
        // Shares the detectLog gate key with the detection message path.
        if (!Utils.isFastClick("detectLog", 1000)) {
            detectLog(dealTime, pjDetectTime, dealTime2Temp, pjSurfaceTime2, overCountExt, overCountTip)
        }
    }

    /**
     * Writes the summary line to tvTrackFollowLog1 and keeps a 20-call average of
     * ViewConstant.perFrameTimeTemp; the timing parameters are shown exactly as passed.
     */
    fun detectLog(detectTime: Long, pjDeteTime: Long, dealTime2Temp: Long, pjSurface: Long, overCountExt: Int, overCountTip: Int) {
        perFTCount++
        perFTTotal += ViewConstant.perFrameTimeTemp
        // Every 20th call sets perFTPJ and starts a new window; for example, a total of 600 over
        // 20 calls gives 30.
        if (perFTCount == 20){
            perFTPJ = perFTTotal / perFTCount
            perFTTotal = 0
            perFTCount = 0
        }
        mVBind!!.tvTrackFollowLog1.text = "单次识别:$detectTime  平均时长:$pjDeteTime" +
                "  surface:$dealTime2Temp" +
                "  平均:$pjSurface" +
                "  帧:${ViewConstant.perFrameTimeTemp}" +
                "  帧平均:$perFTPJ" +
                "   卡顿次数:$overCountExt" +
                "  卡顿提示次数:$overCountTip"
    }

    private fun fingerDrawEnable(enable: Boolean) {
        mVBind!!.fingerDrawView.fingerDrawEnable(enable)
    }

    /**
     * Maps the latest detection box from video pixels onto the screen, draws it, updates the
     * slow-detection counters and sends the drone a HEIGHT_LOAD option that reflects them.
     */
    private fun dealDetectionPosition() {
        // A box with y2 of 0 clears the detection average, which also resets both over counters
        // below in this same call.
        if (targetPosition.y2 == 0) {
            pjDetectTime = 0
            total_detect_time = 0
        }
        // Reverses fingerDrawOver's mapping: with scale 2.0 and offset 120, video point (50, 100)
        // lands at screen point (100, 320).
        var gz_x1: Int = (targetPosition.x1 * vsfScale).toInt()
        var gz_y1: Int = (targetPosition.y1 * vsfScale + vsfDetect96Height).toInt()
        var gz_x2: Int = (targetPosition.x2 * vsfScale).toInt()
        var gz_y2: Int = (targetPosition.y2 * vsfScale + vsfDetect96Height).toInt()
        // Each coordinate is clamped to the screen, from 0 to the width or height minus 1.
        gz_x1 = if (gz_x1 < 0) 0 else if (gz_x1 > vsfScreenWidth - 1) vsfScreenWidth - 1 else gz_x1
        gz_y1 = if (gz_y1 < 0) 0 else if (gz_y1 > vsfScreenHeight - 1) vsfScreenHeight - 1 else gz_y1
        gz_x2 = if (gz_x2 < 0) 0 else if (gz_x2 > vsfScreenWidth - 1) vsfScreenWidth - 1 else gz_x2
        gz_y2 = if (gz_y2 < 0) 0 else if (gz_y2 > vsfScreenHeight - 1) vsfScreenHeight - 1 else gz_y2

        if (!Utils.isFastClick("detectLog4", 1000)) {
            mVBind!!.tvTrackFollowLog4.text = "跟踪库返回的坐标：" +
                    " x1 = " + targetPosition.x1 + " y1 = " + targetPosition.y1 + " x2 = " + targetPosition.x2 + " y2 = " + targetPosition.y2 +
                    " \n 转换后的坐标：" +
                    " picX = " + gz_x1 + " picY = " + gz_y1 + " picX2 = " + gz_x2 + " picY2 = " + gz_y2
        }

        mVBind!!.fingerDrawView.setPositon(gz_x1, gz_y1, gz_x2, gz_y2)


        // Counts consecutive calls whose average lies between 101 and 1499, and restarts the count
        // on any other value; pjDetectTime changes only once per 31 detections, so one slow
        // average is counted across many calls.
        if (pjDetectTime >= maxDetectLimixTExit + 1 && pjDetectTime < 1500) {
            overCountExt++
        } else {
            overCountExt = 0
        }
        // The tip counter starts at 51 instead of 101 and resets whenever the exit counter does,
        // so it is never below overCountExt.
        if (pjDetectTime >= maxDetectLimixTTip + 1 && pjDetectTime < 1500) {
            overCountTip++
        } else {
            overCountTip = 0
        }
        // More than five slow calls in a row send HEIGHT_LOAD with param 1 and show an auto-exit
        // notice, only when Utils.isCheckGZFastTips2 with 15000 returns false.
        if (overCountExt > 5) {
            if (!Utils.isCheckGZFastTips2(15000)) {
                detectOption(AirConstant.DetectOption.HEIGHT_LOAD.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 1f, 0f, 0)
                val tipContent = resources.getString(R.string.automatically_exited)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 10000)
            }
        } else if (overCountTip > 5) {
            // Reached only when the average stays between 51 and 100 for more than five calls,
            // because overCountExt above 5 is checked first; it also needs
            // drone.airBaseParameters.isDetectioning.
            if (!Utils.isCheckGZFastTips3(15000) && drone.airBaseParameters.isDetectioning) {
                val tipContent = resources.getString(R.string.h_gz_error_9)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 5000)
                detectOption(AirConstant.DetectOption.HEIGHT_LOAD.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 1f, 0f, 0)
            }
        } else {
            // With neither counter above five, HEIGHT_LOAD is sent with param 0, gated by the
            // detect_t key with 2000.
            if (!Utils.isFastClick("detect_t", 2000)) {
                detectOption(AirConstant.DetectOption.HEIGHT_LOAD.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 0)
            }
        }
    }

    /**
     * Sends a detect option to the drone unless airCurrentMode is 4 or 10; AUTO_PARK_SEND
     * confirmations skip that check.
     */
    fun detectOption(opt: Int, confirmation: Short, param: Float, param2: Float, param6: Int) {
        if (confirmation != AirModeConstant.OriginalityMode.AUTO_PARK_SEND.value.toShort()) {
            if (drone.airMode.airCurrentMode == 4 || drone.airMode.airCurrentMode == 10) return
        }

        drone.sendMsgAPIH517A.detectOption(opt, confirmation, param, param2, param6)

        // For detect V2 drones a QUIT is also sent through detectOptionTest; the calls in
        // dealDetectionPosition pass HEIGHT_LOAD and never reach this branch.
        if (AirType.isDetectV2(drone) && opt == AirConstant.DetectOption.QUIT.value) {
            sendDetectPositionTest(AirConstant.DetectOption.QUIT.value)
        }
    }

    fun sendDetectPositionTest(position: Int) {
        drone.sendMsgAPIH517A.detectOptionTest(position)
    }

    override fun onResume() {
        super.onResume()
        Utils.addFlagsOrClearFlags(this, true)
    }

    /**
     * This screen uses no presenter.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Both arguments are ignored: every call re-enables drawing and stops the fragment's thread.
     */
    override fun fingerDrawEnableAndClean(from: Int, enable: Boolean) {
        fingerDrawEnable(true)
        videoFragment?.stopThread()
    }

    /**
     * Recomputes the mapping only when the size changes, using the same formulas as initWidget; a
     * 1280 by 720 video on a 1080 by 2400 screen gives vsfScale 0.84375, 607 video rows and
     * vsfDetect96Height (2400 - 607) / 2 = 896.
     */
    override fun updateVideoWH(videoType: Int, width: Int, height: Int) {
        val currentSoftDecode = ffDecode
        if (playWidth != width || playHeight != height) {
            playWidth = width
            playHeight = height
            vsfScale = vsfScreenWidth.toFloat() / playWidth
            vsfScreenHeight96 = (playHeight * vsfScale).toInt()
            vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2
            paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
            paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()
            paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
            paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
            paintableAreaMaxWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2 + paintableAreaRealWidth
            paintableAreaMaxHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2 + paintableAreaRealHeight
            setItImageInfo(vsfScreenWidth, vsfScreenHeight, width, height, currentSoftDecode)
        }
    }

    /**
     * Posts log text for tvTrackFollowLog7 through the main-looper handler.
     */
    override fun log(log: String) {
        val screeMsg = mMyDetetionHandler.obtainMessage()
        screeMsg.what = AirConstant.DETETION_WHAT_3
        screeMsg.obj = log
        mMyDetetionHandler.sendMessage(screeMsg)
    }

    /**
     * Converts the box the user drew from screen pixels to video pixels and starts tracking on it
     * through gzInit; this is the inverse of dealDetectionPosition.
     */
    override fun fingerDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        mVBind!!.fingerDrawView.setDetectStatus(1)
        var picX = (left / vsfScale)
        // Subtracts the vertical offset before dividing: with scale 2.0 and offset 120, a screen
        // top of 320 becomes video y 100, and a left of 100 becomes x 50.
        var picY = ((top - vsfDetect96Height) / vsfScale)
        var picX2 = (right / vsfScale)
        var picY2 = ((bottom - vsfDetect96Height) / vsfScale)
        // Coordinates are clamped to 0 through playWidth - 1 or playHeight - 1 before truncation
        // to Int.
        picX = if (picX < 0) 0f else if (picX > playWidth - 1) playWidth - 1.toFloat() else picX
        picY = if (picY < 0) 0f else if (picY > playHeight - 1) playHeight - 1.toFloat() else picY
        picX2 = if (picX2 < 0) 0f else if (picX2 > playWidth - 1) playWidth - 1.toFloat() else picX2
        picY2 = if (picY2 < 0) 0f else if (picY2 > playHeight - 1) playHeight - 1.toFloat() else picY2
        videoFragment?.gzInit(picX.toInt(), picY.toInt(), picX2.toInt(), picY2.toInt(), 0)

        if (!Utils.isFastClick("detectLog5", 1000)) {
            val string1 = "屏幕画框的坐标：" +
                    " left:" + left + ",top:" + top + ",right:" + right + ",bottom:" + bottom
            val string2 = "图像识别的坐标：" +
                    "x1:" + picX.toInt() + ",y1:" + picY.toInt() + ",x2:" + picX2.toInt() + ",y2:" + picY2.toInt()
            mVBind?.tvTrackFollowLog5?.text = string1 + "\n" + string2
        }

        // A new box restarts the surface average; pjDetectTime keeps its value.
        pjSurfaceTime2 = 0
        total_surface_time2 = 0
    }


    /**
     * Stops the fragment's thread while a box is being drawn.
     */
    override fun fingerDrawing() {
        videoFragment?.stopThread()
    }

    /**
     * Cancelling a drawing re-enables drawing, clears AirConstant.isCloseRefresh and shows a
     * suggestion notice for 5000.
     */
    override fun fingerCancel() {
        fingerDrawEnable(true)
        AirConstant.isCloseRefresh = false
        val tipContent = getString(R.string.h_gz_error_6)
        noticeTip(tipContent, AnimMessage.SUGGEST_TYPE, 5000)
    }

    /**
     * Single-point clicks are not handled on this screen.
     */
    override fun fingerClickPosition(tag: TargetPositionV2) {}


    /**
     * Queues a notice on the shared NoticeAnimationManager, whose container initWidget registers.
     */
    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        NoticeAnimationManager.getInstance(activity).addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime))
    }
    /**
     * Stops the picture stream, video sockets, joystick sending and notices, then removes pending
     * handler messages before super.onDestroy, so no queued label update runs after that point.
     */
    override fun onDestroy() {
        mVBind!!.slideViewController.onDetached()
        drone.sendMsgAPIH517A.requestPicStream(STREAM_ON_OFF.STREAM_OFF.value)
        VideoSocketClient.getInstance().stopVideoUdop()
        VideoLocalSocket.getInstance().stopRunning(8)
        USBConstant.openFpvCalculation = false
        // When no joystick thread exists, there is nothing to stop.
        val joystick = app.getmUDPthread()
        if (joystick != null) {
            joystick.stopSendJoystickThread()
        }
        NoticeAnimationManager.getInstance(activity).release()
        VideoLocalSocket.getInstance().stopRunning(9)
        mMyDetetionHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        System.gc()
    }
}
