/*
 * Provides a debug screen for the drone's target-tracking library. It hosts a video fragment, lets
 * the user draw a box over the live picture, sends that box to the tracker, and draws and logs the
 * boxes the tracker returns. Drone events update the connection labels, and both initWidget and
 * ALRETRA_AIR_CONNECTION send 0 for ALRETRA_ZINO3_COMP_CAM_VER_SHOT when it is reported on, and
 * request the picture stream when mainCam is reported off. Tracker and video callbacks post
 * messages to a main-looper handler, which writes the log labels and calls dealDetectionPosition.
 * Screen and frame coordinates are converted with one scale (screen height over frame height) plus
 * a horizontal border, and running averages of recognition time decide which detectOption is sent.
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
import androidx.viewbinding.ViewBinding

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
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.utils.USBConstant
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.service.MAVLinkUDPSendJoystick
import com.bridalor.service.VideoLocalSocket
import com.bridalor.service.VideoSocketClient
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

/**
 * 跟踪库调试
 */
class HvTrackLibDebugActivity : BaseToolActivity<BasePresenter, ActTrackLibDebugBinding>(),
    VideoFragment.VideoFragmentListener, FingerDrawViewListener {
    
    /**
     * Created once in initVideo as either the hardware or software decoding fragment, and also the
     * target of the gzInit and stopThread calls made by the drawing callbacks.
     */
    private var videoFragment: VideoFragment<BasePresenter, ViewBinding>? = null
    /**
     * Size of the decoded video frame, set only by updateVideoWH. It stays 0 until the first frame
     * size is reported, and every coordinate conversion divides by these values, so they must be
     * set before boxes can be mapped.
     */
    private var playWidth = 0
    private var playHeight = 0
    private var isInitTrack: Boolean = false// 是否开启画框
    /**
     * Main-looper handler that receives data from the tracker and video callbacks, so that all
     * label and overlay updates run on the UI thread.
     */
    private val mMyDetetionHandler = MyHandlerDetectin(this@HvTrackLibDebugActivity)
    /**
     * Assigned in updateGZTagPosition before the message that leads to dealDetectionPosition is
     * sent, so the handler never reads it unset.
     */
    private lateinit var targetPosition: TargetPosition
    /**
     * Real display size from HViewUtils, read in initWidget and combined with the frame size to
     * place boxes.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Latest single recognition time from updateGZTagPosition, shown by detectLog.
     */
    private var dealTime: Long = 0
    private var isAirConnect = false
    private var isRemoteConnect = false
    private var ffDecode = false
    /**
     * Counts consecutive dealDetectionPosition calls whose average recognition time is above
     * maxDetectLimixTExit. overCountTip does the same against maxDetectLimixTTip.
     */
    private var overCountExt = 0
    /**
     * Last raw touch position for dragging the log panel. clickDeBugTime holds the press time and
     * is compared on ACTION_UP to tell a tap from a drag.
     */
    private var lastDeBugX = 0
    private var lastDeBugY = 0
    private var clickDeBugTime: Long = 0
    private var overCountTip = 0
    private var blackScale = 0f
    private var blackBorderW = 0f
    /**
     * Paints the status bar black to match the video screen.
     */
    override fun setStatusBar() {
        StatusBarUtil.setColor(this@HvTrackLibDebugActivity, ContextCompat.getColor(this,R.color.black))
        StatusBarUtil.changStatusIconCollor(this@HvTrackLibDebugActivity, false)
    }
    /**
     * No presenter is used on this screen.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Keeps the two connection labels in step with link events. A heartbeat marks both links
     * connected. A relay-only connection marks the controller connected and the aircraft not
     * connected, but only while no heartbeat has set isAirConnect, so it never overwrites a live
     * aircraft status.
     */
    override fun droneEvent( event: AlretraDroneInterfaces.DroneEventsType,  alretraDrone :AlretraDrone,  bundle: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isAirConnect = true
                mVBind.controlConnectStatus.text ="已连接"
                mVBind.airConnectStatus.text ="已连接"
                mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this,R.color.main_color))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this,R.color.main_color))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                isAirConnect = false
                mVBind.airConnectStatus.text ="未连接"
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this,R.color.color_c4c4c4))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                isRemoteConnect = true
                if (!isAirConnect) {
                    mVBind.controlConnectStatus.text ="已连接"
                    mVBind.airConnectStatus.text ="未连接"
                    mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this,R.color.main_color))
                    mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this,R.color.color_c4c4c4))
                }
            }
            // Losing the relay clears both labels but leaves isAirConnect unchanged.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                isRemoteConnect = false
                mVBind.controlConnectStatus.text ="未连接"
                mVBind.airConnectStatus.text ="未连接"
                mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this,R.color.color_c4c4c4))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this,R.color.color_c4c4c4))
            }
            // When the aircraft reconnects, repeats the camera setup from initWidget so the stream
            // and camera state are restored after a reconnect.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_CONNECTION -> {
                if (alretraDrone.hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                    alretraDrone.sendMsgAPIH517A.sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value,
                        0
                    )
                }
                if (alretraDrone.airBaseParameters.mainCam == CameraParamenter.CamOnOff.VPS_CAM_OFF.value) {
                    alretraDrone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
                }
            }
            else -> {
            }
        }
    }
    /**
     * Order matters here: the screen size is read before initVideo so the info label and later
     * conversions use it, and the notice container is registered before any noticeTip call can
     * queue a message.
     */
    override fun initWidget() {
        screenWidth = HViewUtils.getRealWidth(activity)
        screenHeight = HViewUtils.getRealHeight(activity)
        mVBind.rlPictureTranRoot.setOnClickListener(object :OnNoDoubleClickListener(){
        override fun onNoDoubleClick(v: View) {
                finish()
        }})
        initVideo()
        NoticeAnimationManager.getInstance(activity)
        NoticeAnimationManager.getInstance(activity).addGiftContainer(mVBind.noitceLayout)
        mVBind.fingerDrawView.setFingerDrawListener(this)
        mVBind.initTrack.setOnClickListener { setInitTrack() }
        // Ending tracking resets the overlay to status 0, sends a video-size switch with argument
        // 0, and stops the fragment's tracking thread.
        mVBind.endTrack.setOnClickListener {
            mVBind.fingerDrawView.setDetectStatus(0)
            drone.sendMsgAPIH517A.sendSwichVideoSize(0)
            videoFragment?.stopThread()
        }
        // Each resolution button sends one FPV resolution value through the same camera-parameter
        // command. The resulting frame size change comes back later through updateVideoWH.
        mVBind.tv480P.setOnClickListener {
            drone.sendMsgAPIH517A.sendCameraParameterH717(
                CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                CameraParamenter.COMP_FPV_RES.FPV480.value
            )
        }
        mVBind.tv720P.setOnClickListener {
            drone.sendMsgAPIH517A.sendCameraParameterH717(
                CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                CameraParamenter.COMP_FPV_RES.FPV720.value
            )
        }
        mVBind.tv1080P.setOnClickListener {
            drone.sendMsgAPIH517A.sendCameraParameterH717(
                CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                CameraParamenter.COMP_FPV_RES.FPV1080.value
            )
        }
        mVBind.initTrack.text = "开启画框"
        mVBind.fingerDrawView.visibility = View.GONE
        // Setting progress from code does not call onStopTrackingTouch, so the test view's alpha
        // is set directly here to match the starting value of 50.
        mVBind.bgTrans.setOnSeekBarChangeListener(onBarChange)
        mVBind.bgTrans.progress = 50
        mVBind.testView.alpha = 0.5f
        if (drone.hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
            drone.sendMsgAPIH517A.sendCameraParameterH717(
                CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value,
                0
            )
        }
        if (drone.airBaseParameters.mainCam == CameraParamenter.CamOnOff.VPS_CAM_OFF.value) {
            drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
        }
        initMouseDeBugView()
    }

    /**
     * Makes the log panel draggable inside showLogInfoLay by rewriting its left and top margins on
     * each move. The listener returns true, so the panel consumes the whole gesture.
     */
    private fun initMouseDeBugView() {
        mVBind.showLogInfo.setOnTouchListener { view, event ->
            when (view.id) {
                R.id.showLogInfo -> {
                    when (event.action) {
                        // Remembers where the gesture started, because ACTION_MOVE works from
                        // deltas against these raw screen coordinates.
                        MotionEvent.ACTION_DOWN -> {
                            lastDeBugX = event.rawX.toInt()
                            lastDeBugY = event.rawY.toInt()
                            clickDeBugTime = System.currentTimeMillis()
                        }
                        MotionEvent.ACTION_UP -> {
                            // setMargins takes left first, so (viewLeft, viewTop) keeps the view
                            // where it was dropped instead of letting the layout move it back.
                            val viewTop: Int = mVBind.showLogInfo.top                      //获取到整个布局的上左右下的坐标
                            val viewLeft: Int = mVBind.showLogInfo.left
                            val params = FrameLayout.LayoutParams(
                                mVBind.showLogInfo.width,
                                mVBind.showLogInfo.height
                            )
                            params.setMargins(viewLeft, viewTop, 0, 0)                                           //放到它之前的位置上
                            mVBind.showLogInfo.layoutParams = params
                            // For example, a 150 ms press toggles the view, while a 500 ms press,
                            // or a press under 30 ms, leaves it as it is.
                            val timeLong =
                                System.currentTimeMillis() - clickDeBugTime
                            // a short tap toggles the test view
                            if (timeLong > 30 && timeLong < 300) {
                                if (mVBind.testView.visibility != View.VISIBLE) {
                                    mVBind.testView.visibility = View.VISIBLE
                                } else {
                                    mVBind.testView.visibility = View.GONE
                                }
                            }
                        }
                        // Shifts all four edges by the finger's movement since the last event,
                        // then clamps the result. For example, a left of -12 becomes 0, with right
                        // reset to the panel width. If right passes the container width, left
                        // becomes containerWidth - panelWidth, so the panel sits flush against the
                        // right edge.
                        MotionEvent.ACTION_MOVE -> {
                            val offsetX = event.rawX.toInt() - lastDeBugX
                            val offsetY = event.rawY.toInt() - lastDeBugY
                            var left = mVBind.showLogInfo.left + offsetX
                            var right = mVBind.showLogInfo.right + offsetX
                            var top = mVBind.showLogInfo.top + offsetY
                            var bottom = mVBind.showLogInfo.bottom + offsetY
                            if (left < 0) {
                                right = mVBind.showLogInfo.width
                                left = 0
                            }
                            if (top < 0) {
                                bottom = mVBind.showLogInfo.height
                                top = 0
                            }
                            if (right > mVBind.showLogInfoLay.width) {
                                left = mVBind.showLogInfoLay.width - mVBind.showLogInfo.width
                            }
                            if (bottom > mVBind.showLogInfoLay.height) {
                                top = mVBind.showLogInfoLay.height - mVBind.showLogInfo.height
                            }
                            val params = FrameLayout.LayoutParams(
                                mVBind.showLogInfo.width,
                                mVBind.showLogInfo.height
                            )
                            params.setMargins(left, top, 0, 0)
                            mVBind.showLogInfo.layoutParams = params
                            // Storing the position after each move keeps the offsets incremental
                            // rather than cumulative from the press.
                            lastDeBugX = event.rawX.toInt()
                            lastDeBugY = event.rawY.toInt()
                        }
                    }
                }
            }
            true
        }
    }

    /**
     * Toggles the drawing overlay and its button text. In both cases drawing is re-enabled and the
     * overlay's detect status returns to 0, so a new box can be drawn.
     */
    private fun setInitTrack() {
        if (isInitTrack) {
            isInitTrack = false
            mVBind.initTrack.text = "开启画框"
            mVBind.fingerDrawView.visibility = View.GONE
        } else {
            isInitTrack = true
            mVBind.initTrack.text = "关闭画框"
            mVBind.fingerDrawView.visibility = View.VISIBLE
        }
        fingerDrawEnable(true)
        mVBind.fingerDrawView.setDetectStatus(0)
    }

    /**
     * Adds the video fragment only on the first call. Utils.usSoftwareDecode picks FFVideoFragment
     * (ffDecode true) or CustomVideoFragment (ffDecode false). commitAllowingStateLoss lets the
     * transaction go through even if the activity state has already been saved.
     */
    private fun initVideo() {
        if (videoFragment == null) {
            if (!Utils.usSoftwareDecode(drone)) {
                videoFragment = CustomVideoFragment() as VideoFragment<BasePresenter, ViewBinding>
                ffDecode = false
            } else {
                videoFragment = FFVideoFragment() as VideoFragment<BasePresenter, ViewBinding>
                ffDecode = true
            }
            videoFragment?.setScreenMode(false)
            supportFragmentManager.beginTransaction().add(R.id.alretraPlayCamera, videoFragment!!)
                .commitAllowingStateLoss()
        }
        // At this point playWidth and playHeight are usually still 0. updateVideoWH refreshes the
        // label once the real frame size arrives.
        setItImageInfo(screenWidth, screenHeight, playWidth, playHeight, ffDecode)
    }

    /**
     * Writes the screen size, frame size and decode mode into the info label.
     */
    fun setItImageInfo(sWidth: Int, sHeight: Int, width: Int, height: Int, ffDecode: Boolean) {
        val decodeMode = if (ffDecode) "软解码" else "硬解码"
        mVBind.itImageTnfo.text =
            "屏幕宽度:$sWidth\n屏幕高度:$sHeight\n图传宽度:$width\n图传高度:$height\n解码方式：$decodeMode"
    }

    /**
     * Utils.addFlagsOrClearFlags is called with true each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        Utils.addFlagsOrClearFlags(this@HvTrackLibDebugActivity, true)
    }

    /**
     * Shuts the stream and its helpers down before super.onDestroy. It turns off the picture
     * stream, stops the UDP video client, the local socket runners and the joystick thread, and
     * clears the FPV calculation flag. It then releases the notice manager and removes every
     * pending handler message, so no queued update reaches the views after destruction.
     */
    override fun onDestroy() {
        mVBind.slideViewController.onDetached()
        drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        VideoSocketClient.getInstance().stopVideoUdop()
        VideoLocalSocket.getInstance().stopRunning(6)
        USBConstant.openFpvCalculation = false
        val mJoyStickThread: MAVLinkUDPSendJoystick? = app.getmUDPthread()
        mJoyStickThread?.stopSendJoystickThread()
        NoticeAnimationManager.getInstance(activity).release()
        VideoLocalSocket.getInstance().stopRunning(7)
        mMyDetetionHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        System.gc()
    }

    /**
     * Runs on the main looper and dispatches on msg.what. DETETION_WHAT_1 carries a HandlerResult
     * from updateGZTagPosition, DETETION_WHAT_2 a Long surface time from screeUpdateTime, and
     * DETETION_WHAT_3 a log String from log. Nothing is done once the weakly held activity is
     * gone.
     */
    inner class MyHandlerDetectin(activity: Activity) :
        Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    AirConstant.DETETION_WHAT_1 ->{
                        val result = msg.obj as HandlerResult
                        // Each label has its own Utils.isFastClick key with a 1000 ms argument, so
                        // labels update independently and are skipped whenever that check returns
                        // true. dealDetectionPosition itself runs for every message.
                        if (!Utils.isFastClick("detectLog3", 1000)) {
                            mVBind.tvTrackFollowLog3.text = result.result_a
                        }
                        if (!Utils.isFastClick("detectLog2", 1000)) {
                            mVBind.tvTrackFollowLog2.text = result.result_b
                        }
                        dealDetectionPosition()
                        // The "detectLog" key is shared with pinjun2, so both paths go through the
                        // same isFastClick check before calling detectLog.
                        if (!Utils.isFastClick("detectLog", 1000)) {
                            mVBind.tvTrackFollowLog1.text = result.result_b
                            detectLog(
                                dealTime,
                                pjDetectTime,
                                dealTime2Temp,
                                pjSurfaceTime2,
                                overCountExt,
                                overCountTip
                            )
                        }
                    }
                    AirConstant.DETETION_WHAT_2 -> pinjun2(msg.obj as Long)
                    AirConstant.DETETION_WHAT_3 ->{
                        val log = msg.obj as String
                        if (!Utils.isFastClick("detectLog7", 1000)) {
                            mVBind.tvTrackFollowLog7.text = log
                        }
                    }
                }
            }
        }

    }
    /**
     * Forwards a surface time to the handler, where pinjun2 averages it on the UI thread.
     */
    override fun screeUpdateTime(dealTime2: Long) {
        val m = mMyDetetionHandler.obtainMessage()
        m.what = AirConstant.DETETION_WHAT_2
        m.obj = dealTime2
        mMyDetetionHandler.sendMessage(m)
    }

    /**
     * Most recent surface time, kept so detectLog can show it from either call path.
     */
    var dealTime2Temp :Long= 0

    /**
     * Stores the tracker box and its recognition time, and adds that time to the running average.
     * It then converts the box from frame coordinates into the detection picture size given by
     * Constants.DT_PIC_WIDTH_640_V2 and DT_PIC_HEIGHT_360_V2 for the log text. The posted message
     * later draws the box through dealDetectionPosition.
     */
    override fun updateGZTagPosition(trackPosition: TargetPosition, dealTime: Long) {
        targetPosition = trackPosition
        this.dealTime = dealTime
        pinjun(dealTime)
        val picX =(targetPosition.x1 * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
        val picY =(targetPosition.y1 * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
        val picX2= (targetPosition.x2 * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
        val picY2 =   (targetPosition.y2 * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
        val m = mMyDetetionHandler.obtainMessage()
        m.what = AirConstant.DETETION_WHAT_1
        val result_b =
            "x1=" + targetPosition.x1 + ", y1=" + targetPosition.y1 + ", x2=" + targetPosition.x2 + ", y2=" + targetPosition.y2
        // w and h are the size of the converted box, and the logged centre is picX + w/2, picY +
        // h/2. For example, picX 100 and picX2 180 give w 80 and a centre x of 140.
        val w = picX2 - picX
        val h = picY2 - picY
        val result_a = "x1 = $picX y1 = $picY x2 = $picX2 y2 = $picY2"
        val handlerResult =
            HandlerResult("转换前：$result_b \n转换后：$result_a", "发送:($picX,$picY)\n中心:(${w / 2 + picX},${h / 2 + picY})\nw:$w  h:$h")
        m.obj = handlerResult
        mMyDetetionHandler.sendMessage(m)
    }

    /**
     * Rolling frame-time average over ViewConstant.perFrameTimeTemp: twenty samples are summed,
     * then perFTPJ is set to their mean and both counters restart.
     */
    var perFTCount = 0
    var perFTTotal:Long = 0
    var perFTPJ:Long = 0
    /**
     * Takes one frame-time sample on each call and writes all timing figures and both stall
     * counters into the first log label. Because callers pass the fields themselves, the label
     * shows the values as they stand at the moment of the call.
     */
    fun detectLog(
        dealTime: Long,
        pjDeteTime: Long,
        dealTime2Temp: Long,
        pjSurface: Long,
        overCountExt: Int,
        overCountTip: Int
    ) {
        perFTCount++
        perFTTotal += ViewConstant.perFrameTimeTemp.toLong()
        // For example, twenty samples totalling 660 ms give a perFTPJ of 33. Between windows,
        // perFTPJ keeps its old value.
        if (perFTCount == 20) {
            perFTPJ = perFTTotal / perFTCount
            perFTTotal = 0
            perFTCount = 0
        }
        mVBind.tvTrackFollowLog1.text = "单次识别:$dealTime" +
                "  平均时长:$pjDeteTime" +
                "  surface:$dealTime2Temp" +
                "  平均:$pjSurface" +
                "  帧:${ViewConstant.perFrameTimeTemp}" +
                "  帧平均:$perFTPJ" +
                "   卡顿次数:$overCountExt" +
                "  卡顿提示次数:$overCountTip"
    }

    /**
     * Running averages: recognition time is averaged over tCount samples and surface time over
     * tSurfaceCount samples.
     */
    private var pjDetectTime = 0L
    private var pjSurfaceTime2: Long = 0
    private var totalDetectTime: Long = 0
    private var totalSurfaceTime2: Long = 0
    private var tCount = 30
    private var tSurfaceCount = 70
    private var count2 = 0
    private var count = 0
    /**
     * Adds a sample while ++count is 1 to 30. The 31st call does not add its own sample; instead
     * it divides the total by 30 and restarts. The average is replaced only when the total is
     * under 5000. For example, 30 samples of 40 ms total 1200 and give a pjDetectTime of 40, while
     * 30 samples of 200 ms total 6000 and keep the previous average.
     */
    private fun pinjun(dealTime: Long) {
        if (++count < tCount + 1) {
            totalDetectTime += dealTime
        } else {
            if (totalDetectTime < 5000) {
                pjDetectTime = totalDetectTime / tCount
            }
            totalDetectTime = 0
            count = 0
        }
    }


    /**
     * Uses the same scheme with 70 samples and no upper limit: the 71st call sets pjSurfaceTime2
     * to the total divided by 70 and resets. The latest sample is always stored in dealTime2Temp
     * first.
     */
    private fun pinjun2(dealTime2: Long) {
        dealTime2Temp = dealTime2.toLong()
        if (++count2 < tSurfaceCount + 1) {
            totalSurfaceTime2 += dealTime2
        } else {
            pjSurfaceTime2 = totalSurfaceTime2 / tSurfaceCount
            totalSurfaceTime2 = 0
            count2 = 0
        }
        if (!Utils.isFastClick("detectLog", 1000)) {
            detectLog(
                dealTime,
                pjDetectTime,
                dealTime2Temp,
                pjSurfaceTime2,
                overCountExt,
                overCountTip
            )
        }
    }

    /**
     * Stall thresholds are compared against pjDetectTime with + 1 added, so an average must exceed
     * them (101 and up, or 51 and up) to count.
     */
    private var maxDetectLimixTExit = 100
    private var maxDetectLimixTTip = 50
    private fun fingerDrawEnable(enable: Boolean) {
        mVBind.fingerDrawView.fingerDrawEnable(enable)
    }
    /**
     * Maps the tracker box from frame to screen coordinates, reversing fingerDrawOver with the
     * same scale and border, and clamps each corner to the screen before drawing it. It then
     * updates the stall counters, which choose which detectOption is sent.
     */
    private fun dealDetectionPosition() {
        // A y2 of 0 clears the recognition average and total, so stale timings cannot trigger
        // stall handling. count is left unchanged.
        if (targetPosition.y2 == 0) {
            pjDetectTime = 0
            totalDetectTime = 0
        }
        // Worked example: a 2400x1080 screen and a 1280x720 frame give a scale of 1.5 and a
        // borderW of (2400 - 1920) / 2 = 240. Frame x1 200 then lands at screen x 540, and y1 100
        // at screen y 150.
        val scale = screenHeight.toFloat() / playHeight
        val borderW = (screenWidth - playWidth * scale) / 2
        var picX = (targetPosition.x1 * scale + borderW).toInt()
        var picY = (targetPosition.y1 * scale).toInt()
        var picX2 = (targetPosition.x2 * scale + borderW).toInt()
        var picY2 = (targetPosition.y2 * scale).toInt()
        if (picX < 0) {
            picX = 0
        } else if (picX > screenWidth - 1) {
            picX = screenWidth - 1
        }
        if (picY < 0) {
            picY = 0
        } else if (picY > screenHeight - 1) {
            picY = screenHeight - 1
        }
        if (picX2 < 0) {
            picX2 = 0
        } else if (picX2 > screenWidth - 1) {
            picX2 = screenWidth - 1
        }
        if (picY2 < 0) {
            picY2 = 0
        } else if (picY2 > screenHeight - 1) {
            picY2 = screenHeight - 1
        }
        if (!Utils.isFastClick("detectLog4", 1000)) {
            mVBind.tvTrackFollowLog4.text = "跟踪库返回的坐标： x1 = " + targetPosition.x1 + " y1 = " + targetPosition.y1 +
                    " x2 = " + targetPosition.x2 + " y2 = " + targetPosition.y2 +
                    " \n 转换后的坐标：" + " picX = " + picX + " picY = " + picY + " picX2 = " + picX2 + " picY2 = " + picY2
        }
        mVBind.fingerDrawView.setPositon(picX, picY, picX2, picY2)
        // Averages of 1500 ms or more count for neither counter. Since pjDetectTime changes only
        // once per averaging window, each frame adds 1 while the average stays high, and any frame
        // below the threshold resets the counter to 0.
        val surface = pjDetectTime >= maxDetectLimixTExit + 1 && pjDetectTime < 1500
        val tip = pjDetectTime >= maxDetectLimixTTip + 1 && pjDetectTime < 1500
        if (surface) {
            overCountExt++
        } else {
            overCountExt = 0
        }
        if (tip) {
            overCountTip++
        } else {
            overCountTip = 0
        }
        // More than five consecutive high frames enter this branch. The exit branch is checked
        // first, so with a pjDetectTime of 120 both counters rise but only this branch runs. It
        // sends HEIGHT_LOAD with param 1 and shows the automatic-exit notice for 10000, guarded by
        // Utils.isCheckGZFastTips2 with a 15000 argument.
        if (overCountExt > 5) {
            if (!Utils.isCheckGZFastTips2(15 * 1000.toLong())) {
                detectOption(
                    AirConstant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),1F,0F, 0
                )
                noticeTip(
                    resources.getString(R.string.automatically_exited),
                    AnimMessage.WARNING_TYPE,
                    10000
                )
            }
        } else if (overCountTip > 5) {
            // The tip branch warns and sends HEIGHT_LOAD with param 1 only while
            // drone.airBaseParameters.isDetectioning is set.
            if (!Utils.isCheckGZFastTips3(15 * 1000.toLong())) {
                if (drone.airBaseParameters.isDetectioning){
                 noticeTip( resources.getString(R.string.h_gz_error_9)
                     , AnimMessage.WARNING_TYPE,
                     5000
                 )
                 detectOption(
                     AirConstant.DetectOption.HEIGHT_LOAD.value,
                     AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),1F,0F, 0)
             }
            }
        } else {
            // Otherwise HEIGHT_LOAD goes out with param 0, only when the "detect_t" isFastClick
            // check with a 2000 argument returns false.
            if (!Utils.isFastClick("detect_t", 2000)) {
                detectOption(
                    AirConstant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),0F,0F, 0
                )
            }
        }
    }

    /**
     * Sends nothing when the confirmation is not AUTO_PARK_SEND and the drone's airCurrentMode is
     * 4 or 10. Otherwise it sends the detect command, and for a V2 detection drone a QUIT option
     * is also sent through detectOptionTest.
     */
    fun detectOption(opt: Int, confirmation: Short, param: Float, param2: Float, param6: Int) {
        if (confirmation != AirModeConstant.OriginalityMode.AUTO_PARK_SEND.value.toShort()) {
            if (drone.airMode.airCurrentMode == 4 || drone.airMode.airCurrentMode == 10) {
                return
            }
        }
        drone.sendMsgAPIH517A.detectOption(opt,confirmation,param,param2,param6)
        if (AirType.isDetectV2(drone) && opt == AirConstant.DetectOption.QUIT.value)
        {
            sendDetectPositionTest(AirConstant.DetectOption.QUIT.value)
        }
    }
    fun sendDetectPositionTest(position: Int) { drone.sendMsgAPIH517A.detectOptionTest(position) }

    /**
     * Both arguments are ignored: drawing is re-enabled and the fragment's tracking thread is
     * stopped on every call.
     */
    override fun fingerDrawEnableAndClean(from: Int, enable: Boolean) {
            fingerDrawEnable(true)
            videoFragment?.stopThread()
    }


    /**
     * Only a real size change updates the fields and the label, so repeated reports of the same
     * size do nothing.
     */
    override fun updateVideoWH(mFrom: Int, dstWidth: Int, dstHeight: Int) {
        if (playWidth != dstWidth || playHeight != dstHeight ) {
            playWidth = dstWidth
            playHeight = dstHeight
            setItImageInfo(screenWidth, screenHeight, dstWidth, dstHeight, ffDecode)
        }
    }

    /**
     * Posts the text to the handler, which shows it in the seventh log label on the UI thread.
     */
    override fun log(mess: String?) {
        val m = mMyDetetionHandler.obtainMessage()
        m.what = AirConstant.DETETION_WHAT_3
        m.obj = mess
        mMyDetetionHandler.sendMessage(m)
    }

    override fun updateParkPosition(mFrom: Int, picInfo: ParkPosition, dealTime: Long) {
    }

    /**
     * Converts the drawn screen rectangle back to frame coordinates by removing the side border
     * and dividing by the height-based scale. Each value is clamped to 0..size-1, and tracking
     * starts with gzInit. For example, with a scale of 1.5 and a borderW of 240, left 540 gives x1
     * = (540 - 240) / 1.5 = 200, while a left of 100 inside the border gives a negative value that
     * is clamped to 0.
     */
    override fun fingerDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        mVBind.fingerDrawView.setDetectStatus(1)
        val scale = screenHeight.toFloat() / playHeight
        blackScale = scale
        val borderW = (screenWidth - playWidth * scale) / 2
        blackBorderW = borderW
        val x1f = (left - borderW) / scale
        val y1f = top / scale
        val x2f = (right - borderW) / scale
        val y2f = bottom / scale
        var x1 = if (x1f < 0) 0 else if (x1f > playWidth - 1) playWidth - 1 else x1f.toInt()
        var y1 = if (y1f < 0) 0 else if (y1f > playHeight - 1) playHeight - 1 else y1f.toInt()
        var x2 = if (x2f < 0) 0 else if (x2f > playWidth - 1) playWidth - 1 else x2f.toInt()
        var y2 = if (y2f < 0) 0 else if (y2f > playHeight - 1) playHeight - 1 else y2f.toInt()
        videoFragment?.gzInit(x1, y1, x2, y2, 0)
        if (!Utils.isFastClick("detectLog5", 1000)) {
            val s =  "屏幕画框的坐标：" + " left:" + left + ",top:" + top + ",right:" + right + ",bottom:" + bottom
            val s2 = "图像识别的坐标：" + "x1:" + x1 + ",y1:" + y1 + ",x2:" + x2 + ",y2:" + y2
            mVBind.tvTrackFollowLog5.text = "$s\n$s2"
        }
        // Clears the surface average and total so the next figures reflect the new target. count2
        // keeps its value.
        pjSurfaceTime2 = 0
        totalSurfaceTime2 = 0
    }

    /**
     * Starting a new box stops the current tracking thread first.
     */
    override fun fingerDrawing() {
        videoFragment?.stopThread()
    }

    /**
     * Re-enables drawing, clears AirConstant.isCloseRefresh and shows a suggestion notice.
     */
    override fun fingerCancel() {
        fingerDrawEnable(true)
        AirConstant.isCloseRefresh = false
        noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)
    }

    override fun fingerClickPosition(tag: TargetPositionV2) {
    }
    /**
     * Queues an AnimMessage with the given type and show time on the notice manager registered in
     * initWidget.
     */
    fun noticeTip(
        tipContent: String,
        tipType: Int,
        tipShowTime: Int
    ) {
        NoticeAnimationManager.getInstance(activity).addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime))
    }
    var onBarChange: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }
        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }
        // Only the final position is applied. Values above 5 are stored under BG_TRANCE and used
        // as the alpha, so progress 40 gives 0.4. Values of 5 or less are stored as 5 and give an
        // alpha of 0.05, so the test view never becomes fully transparent.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (seekBar.progress > 5) {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", seekBar.progress)
                mVBind?.testView?.alpha = (seekBar.progress / 100.0).toFloat()
            } else {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", 5)
                mVBind?.testView?.alpha = 0.05f
            }

        }


    }
}
