package com.alretra.alretra3.module.control.vs

import android.view.MotionEvent
import android.widget.FrameLayout
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.devMode.dialog.DebugDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.detection.DetectUtils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType

/**
 * Takes finger and creativity box selections or taps on the video view, converts them from screen
 * to image coordinates, passes them to listener, then restarts the lost-target check.
 */
class AirControlVSFragment :
    BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(),
    EditMapTypeFragment.RockMapTypeListener, //地图兴趣点
    FingerDrawViewListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialog.SurroundModeDialogListener, //环绕点兴趣点
    FollowModeDialog.FollowModeDialogListener //跟随模式
     {

    private var clickCancel = false
    private var totalSurfaceTime2 = 0L
    private var pjSurfaceTime2 = 0L
    private var mMyDetetionHandler: MyHandlerDetectin? = null
    private var isGZing = false
    // Stays 0 until the first image size arrives, and several paths treat 0 as an unknown size.
    private var playWidth = 0     // 回调图像宽  注意这里目标检测框(变焦下除外) 和  点选框都是全图只是尺寸不一样， 尺寸是回调图像实际宽度
    private var playHeight = 0    // 回调图像高  注意这里目标检测框(变焦下除外) 和  点选框都是全图只是尺寸不一样，尺寸是回调图像实际高度
    private var vsfScreenWidth = 0 //点选框    默认组件尺寸 和 检框的除外  检测框尺寸为实际的  当输入
    private var vsfScreenHeight = 0 //点选框   默认组件尺寸 和 检框的除外  检测框尺寸为实际的
    private var vsfScreenHeight96 = 0


    //处理检测类型 图像识别 或 图像获取位置  检测信息
    private var originalityType: Int = 1

    private var vsfDetect96Height = 0

    private var lastDeBugX = 0
    private var lastDeBugY = 0
    private var vsfScale = 0.0f
    private var clickDeBugTime: Long = 0
    private var debugDialog: DebugDialog? = null
    private var hadDraw: Boolean = false

    private var listener: VSFOptionListener? = null

    private var canShowGo: Boolean = true//轨迹是否能显示图标

    // Makes the log overlay draggable inside showLogInfoLay and opens the debug view on a short
    // press.
    private fun initMouseDeBugView() {
        mVBind.showLogInfoLay.bringToFront()
        mVBind.showLogInfo.setOnTouchListener { view, event ->
            if (view.id == R.id.showLogInfo) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                        clickDeBugTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val offsetX = x - lastDeBugX
                        val offsetY = y - lastDeBugY
                        var paddingLeft = mVBind.showLogInfo.left + offsetX
                        var paddingRight = mVBind.showLogInfo.right + offsetX
                        var paddingTop = mVBind.showLogInfo.top + offsetY
                        var paddingBottom = mVBind.showLogInfo.bottom + offsetY
                        if (paddingLeft < 0) {
                            paddingLeft = 0
                            paddingRight = mVBind.showLogInfo.width
                        }
                        if (paddingTop < 0) {
                            paddingTop = 0
                            paddingBottom = mVBind.showLogInfo.height
                        }
                        // Only left and top reach setMargins, so overflow on the right or bottom
                        // is handled by moving left or top back inside the parent.
                        if (paddingRight > mVBind.showLogInfoLay.width) {
                            paddingLeft = mVBind.showLogInfoLay.width - mVBind.showLogInfo.width
                        }
                        if (paddingBottom > mVBind.showLogInfoLay.height) {
                            paddingTop = mVBind.showLogInfoLay.height - mVBind.showLogInfo.height
                        }
                        val filterLayoutParams = FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                        filterLayoutParams.setMargins(paddingLeft, paddingTop, 0, 0)
                        mVBind.showLogInfo.layoutParams = filterLayoutParams
                        // The last position is updated on each move so the offsets stay
                        // incremental.
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                    }
                    MotionEvent.ACTION_UP -> {
                        // On release the laid-out position is written back as margins, so the view
                        // stays where it was dropped.
                        val paddingTop = mVBind.showLogInfo.top
                        val paddingLeft = mVBind.showLogInfo.left
                        val filterLayoutParams = FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                        filterLayoutParams.setMargins(paddingLeft, paddingTop, 0, 0)
                        mVBind.showLogInfo.layoutParams = filterLayoutParams
                        // 短按时打开调试视图
                        val pressTime = System.currentTimeMillis() - clickDeBugTime
                        // Only presses longer than 30 ms and shorter than 300 ms open the debug
                        // view, so 150 ms opens it and 300 ms does not. Time runs from ACTION_DOWN
                        // even if the view was dragged meanwhile.
                        if (pressTime > 30 && pressTime < 300) {
                            debugDialog?.showDebugView()
                        }
                    }
                }
            }
            // Every event is consumed, so the view gets no click callbacks, and the tap is
            // detected by timing instead.
            return@setOnTouchListener true
        }
    }


    /**
     * 屏幕更新时间
     *
     * @param screeT 屏幕的更新一次的时间
     */
    fun screeUpdateTime(screeT: Long) {
        // This requires mMyDetetionHandler to be set, because the !! throws otherwise. The time is
        // posted as a boxed Long with what DETETION_WHAT_2.
        val messageDetect = mMyDetetionHandler?.obtainMessage()
        messageDetect!!.what = AirConstant.DETETION_WHAT_2
        messageDetect.obj = screeT
        mMyDetetionHandler?.sendMessage(messageDetect)
    }


    /**
     *  完成画框
     */
    override fun fingerDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        // A drawn box is rejected, with a throttled tip, only when the image size is known, the
        // drone is neither detect V2 nor an 817/717 DR type, and the stream size differs from the
        // 717 detection size. A size of 0 lets the box through.
        if (!AirType.isDetectV2(drone) && (playWidth != 0) && (playHeight != 0) && !AirType.is817or717DRModePlaneType(
                drone
            ) &&
            (playWidth != Constants.DETECTION_VS_PIC_717_WIDTH || playHeight != Constants.DETECTION_VS_PIC_717_HEIGHT)
        ) {
            // The "DRAWOVER_FPVTIP" key and 3000 ms window are shared with creativityDrawOver, so
            // both paths throttle the same tip together.
            if (!Utils.isFastClick(
                    "DRAWOVER_FPVTIP",
                    3000L
                )
            ) {
                noticeTip(getString(R.string.tips41), AnimMessage.SUGGEST_TYPE, 3000)
            }
            mVBind.vsfFingerDrawView.resetDrawingFrame()
            return
        }

        if (AirType.isDetectV2(drone)) {
            fingerDrawEnable(false)

            // Vertical coordinates have vsfDetect96Height removed before conversion, and the same
            // height is also passed to phone2PicPositionVS.
            val top = top - vsfDetect96Height
            val bottom = bottom - vsfDetect96Height

            val toPicPositionVS = DetectUtils.phone2PicPositionVS(
                TargetPositionV2(
                    left,
                    top,
                    right,
                    bottom,
                    System.currentTimeMillis()
                ),
                vsfScreenWidth, vsfScreenHeight, playWidth, playHeight,
                vsfDetect96Height
            )

            // custom 1 marks a drawn box, while fingerClickPosition sets 0 for a tap. The !!
            // requires phone2PicPositionVS to return a position.
            toPicPositionVS!!.custom = 1
            // The last argument is 0 for finger drawing, while the creativity paths send 3.
            listener?.sendDetectPosition(toPicPositionVS, playWidth, playHeight, 0)

            if (isTestMode() && isDetectLog()) {
                val logStr = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight," +
                        "playWidth:$playWidth,playHeight:$playHeight," +
                        "vsfScreenHeight96:$vsfScreenHeight96," +
                        "vsfDetect96Height:$vsfDetect96Height"
                drone!!.deBugBean.setDetectLog4(logStr)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                    CommonNotify.DEFAUL
                )

                var logStr2 = "屏幕画框去黑边的坐标： x1:$left,y1:$top,x2:$right,y2:$bottom"
                logStr2 += "\n图像识别的坐标：picP:$toPicPositionVS"
                drone!!.deBugBean.setDetectLog5(logStr2)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                    CommonNotify.DEFAUL
                )
            }
        } else {
            fingerDrawEnable(false)
            // vsfScale is screen pixels per image pixel, so dividing maps the box back to image
            // pixels. Example: left 400, top 300, vsfDetect96Height 60 and vsfScale 2.0 give x11
            // 200 and y11 120. While vsfScale is still 0, a positive value becomes Infinity and
            // clamps to playWidth - 1, and 0 / 0 is NaN, which fails both tests and converts to 0.
            val x11 = left / vsfScale
            val y11 = (top - vsfDetect96Height) / vsfScale

            val x22 = right / vsfScale
            val y22 = (bottom - vsfDetect96Height) / vsfScale
            // Each corner is clamped to 0..playWidth - 1 (0..playHeight - 1 for y). While the size
            // is still 0 the upper bound is -1, so any non-negative value becomes -1.
            val x1: Int =
                if (x11 < 0) {
                    0
                } else if (x11 > playWidth - 1) {
                    playWidth - 1
                } else {
                    x11.toInt()
                }

            val y1: Int =
                if (y11 < 0) {
                    0
                } else if (y11 > playHeight - 1) {
                    playHeight - 1
                } else {
                    y11.toInt()
                }

            val x2: Int = if (x22 < 0) {
                0
            } else if (x22 > playWidth - 1) {
                playWidth - 1
            } else {
                x22.toInt()
            }
            val y2: Int = if (y22 < 0) {
                0
            } else if (y22 > playHeight - 1) {
                playHeight - 1
            } else {
                y22.toInt()
            }

            listener?.videoDetectInit(x1, y1, x2, y2, 0)
            if (isTestMode() && isDetectLog()) {
                val logStr = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight," +
                        "playWidth:$playWidth,playHeight:$playHeight," +
                        "vsfScreenHeight96:$vsfScreenHeight96," +
                        "vsfDetect96Height:$vsfDetect96Height"
                drone!!.deBugBean.setDetectLog4(logStr)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                    CommonNotify.DEFAUL
                )

                var logStr2 = "屏幕画框的坐标： left:$left,top:$top,right:$right,bottom:$bottom"
                logStr2 += "\n图像识别的坐标：x1:$x11,y1:$y11,x2:$x22,y2:$y22"
                drone!!.deBugBean.setDetectLog5(logStr2)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                    CommonNotify.DEFAUL
                )
            }
        }
        // Every completed selection resets the lost state. removeCallbacksAndMessages(null) drops
        // every pending task on checkLostHandler, so only one lost check runs, starting 200 ms
        // later.
        canShowGo = true

        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)


        // Timing totals restart from zero for the new target.
        totalSurfaceTime2 = 0L
        pjSurfaceTime2 = 0L
        hadDraw = true
    }

    private var lostCount = 0

    fun getLostCount(): Int {
        return lostCount
    }

    fun setLostCount(lostCount: Int) {
        this.lostCount = lostCount
    }

    /**
     * 正在画框
     */
    override fun fingerDrawing() {
        // While isGZing is set, each drawing callback notifies the listener with 0.
        if (isGZing) {
            listener?.optVideoFragment(0)
        }
    }

    /**
     * 点击选取目标
     */
    override fun fingerClickPosition(tag: TargetPositionV2) {
        // This changes the caller's tag to mark a tap. gzType 0 sends with mode 0 and gzType 1
        // with mode 3. Any other gzType, or a null drone, sends nothing, yet the lost check below
        // still restarts.
        tag.custom = 0
        if (drone?.airMode?.gzType == 0) {
            fingerDrawEnable(false)

            if (AirType.isDetectV2(drone)) {
                //点击获取图像位置
                listener?.sendDetectPosition(tag, playWidth, playHeight, 0)
            }
        } else if (drone?.airMode?.gzType == 1) {
            creativityDrawEnable(false)
            if (AirType.isDetectV2(drone)) {
                //点击获取图像位置
                listener?.sendDetectPosition(tag, playWidth, playHeight, 3)
            }
        }

        canShowGo = true
        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)
    }

    /**
     * 取消画框
     */
    override fun fingerCancel() {
        // Cancelling clears the global refresh flag, restarts finger drawing and hides the track
        // icon through canShowGo. The detect mode comes from getDetectMode(), while
        // creativityCancel sends 0 instead.
        AirConstant.closeRefresh = false
        noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)
        startFingerDraw()
        clickCancel = true
        canShowGo = false
        listener?.detectVSFOption(
            AirConstant.DetectOption.CANCEL.value,
            AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
            0.0f,
            0.0f,
            getDetectMode()
        )
    }

    /**
     * 完成画框
     */
    override fun creativityDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        if ((playWidth != 0) && (playHeight != 0) && !AirType.isDetectV2(drone) && !AirType.is817or717DRModePlaneType(
                drone
            ) &&
            (playWidth != Constants.DETECTION_VS_PIC_717_WIDTH || playHeight != Constants.DETECTION_VS_PIC_717_HEIGHT)
        ) {
            if (!Utils.isFastClick("DRAWOVER_FPVTIP", 3000L)
            ) {
                noticeTip(getString(R.string.tips41), AnimMessage.SUGGEST_TYPE, 3000)
            }
            mVBind.vsfCreativityDrawView.resetDrawingFrame()
            return
        }

        // The point is hidden only after the size check passes, so a rejected box leaves it
        // visible.
        mVBind.vsfCreativityDrawView.setPointShow(false)

        if (AirType.isDetectV2(drone)) {
            creativityDrawEnable(false)
            val top = top - vsfDetect96Height
            val bottom = bottom - vsfDetect96Height

            val toPicPositionVS = DetectUtils.phone2PicPositionVS(
                TargetPositionV2(
                    left,
                    top,
                    right,
                    bottom,
                    System.currentTimeMillis()
                ),
                vsfScreenWidth, vsfScreenHeight, playWidth, playHeight,
                vsfDetect96Height
            )
            toPicPositionVS!!.custom = 1
            listener?.sendDetectPosition(toPicPositionVS, playWidth, playHeight, 3)

            if (isTestMode() && isDetectLog()) {
                val logStr = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight," +
                        "playWidth:$playWidth,playHeight:$playHeight," +
                        "vsfScreenHeight96:$vsfScreenHeight96," +
                        "vsfDetect96Height:$vsfDetect96Height"
                drone!!.deBugBean.setDetectLog4(logStr)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                    CommonNotify.DEFAUL
                )

                var logStr2 = "屏幕画框的坐标： x1:$left,y1:$top,x2:$right,y2:$bottom"
                logStr2 += "\n图像识别的坐标：picP:$toPicPositionVS"
                drone!!.deBugBean.setDetectLog5(logStr2)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                    CommonNotify.DEFAUL
                )
            }
        } else {
            creativityDrawEnable(false)
            val x11 = left / vsfScale
            val y11 = (top - vsfDetect96Height) / vsfScale

            val x22 = right / vsfScale
            val y22 = (bottom - vsfDetect96Height) / vsfScale


            val x1: Int = if (x11 < 0) {
                0
            } else if (x11 > playWidth - 1) {
                playWidth - 1
            } else {
                x11.toInt()
            }

            val y1: Int = if (y11 < 0) {
                0
            } else if (y11 > playHeight - 1) {
                playHeight - 1
            } else {
                y11.toInt()
            }

            val x2: Int = if (x22 < 0) {
                0
            } else if (x22 > playWidth - 1) {
                playWidth - 1
            } else {
                x22.toInt()
            }

            val y2: Int = if (y22 < 0) {
                0
            } else if (y22 > playHeight - 1) {
                playHeight - 1
            } else {
                y22.toInt()
            }

            // originalityType 19 selects model 1, and the default 1 or any other value selects 0.
            // Finger drawing always sends 0.
            val model = if (originalityType == 19) 1 else 0
            listener?.videoDetectInit(x1, y1, x2, y2, model)

            if (isTestMode() && isDetectLog()) {
                val logStr = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight," +
                        "playWidth:$playWidth,playHeight:$playHeight," +
                        "vsfScreenHeight96:$vsfScreenHeight96," +
                        "vsfDetect96Height:$vsfDetect96Height"
                drone!!.deBugBean.setDetectLog4(logStr)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                    CommonNotify.DEFAUL
                )

                val logStr2 = "x:$x11,y:$y11,x2:$x22,y2:$y22"
                val logStr3 = "left:$left,top:$top,right:$right,bottom:$bottom"
                drone!!.deBugBean.setDetectLog5("$logStr2\n$logStr3")
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                    CommonNotify.DEFAUL
                )
            }
        }
        canShowGo = true

        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)
    }

    /**
     * 正在画框
     */
    override fun creativityDrawing() {
        if (isGZing) {
            listener?.optVideoFragment(0)
        }
    }

    /**
     * 取消画框
     */
    override fun creativityCancel() {
        // This works like fingerCancel and also restarts finger drawing, but it sends detect mode
        // 0.
        AirConstant.closeRefresh = false
        noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)
        startFingerDraw()
        clickCancel = true
        canShowGo = false
        listener?.detectVSFOption(
            AirConstant.DetectOption.CANCEL.value,
            AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
            0.0f,
            0.0f,
            0
        )
    }

}
