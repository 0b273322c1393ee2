package com.alretra.alretra3.module.control

import android.view.View
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.briverel.hubsanlib.commonutils.LogX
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
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.intellect.fragment.DelayCamFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.vs.VSFOptionListener
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.flysch.utils.videoview.JZUtils
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.detection.DetectUtils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType

// Excerpt: this file shows one part of the AirControlActivity class. It holds the
// screen-switching, park-position, camera-parameter and creativity-draw handling.
// Members declared in other parts that this excerpt uses:
//   fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int)
//   fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int, showState: Int)
//   fun removeItemDetail()
//   fun removeAirDropItemDetail()
//   private fun setCameraDefult(flag: Int, width: Int, height: Int)
//   fun selectPlayCamera()
//   fun sentFocalData(value: Double)
//   fun fingerDrawEnableAndClean(from: Int, enable: Boolean)
//   private fun creativityDrawEnable(enable: Boolean)
//   private fun is717VsView(): Boolean
//   fun getWindowsTag(): Int
//   inner class MyparkHandler : Handler
class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View, RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener,BaseAirMapFragment.MapFragmentListener,FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener,WaypointModeDialog.WaypointModeDialogListener,WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener,VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener,RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener,FollowModeSelectView.OnFollowModeClickListener,OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener,DroneSettingFinishListener {

    private lateinit var hpresenter : AirControlPresenter
    private var videoFragment : VideoFragment<BasePresenter, ViewBinding>? = null
    private var modeFragment: ModeFragment?= null//上侧面板
    private var airControlVSFragment: AirControlVSFragment ?= null//H717双屏
    private var delayCamFragment: DelayCamFragment ?= null//延时摄影
    private var originalityType = 0
    private var parkHandler: MyparkHandler? = null
    var tempProcessCam = 0//记录延时摄影进度条的当前位置
    private var playWidth = 0
    private var playHeight = 0
    private var screenHeight = 0
    private var screenWidth = 0
    private var screenWidth96 = 0
    private var detect96Width = 0
    private var detect96WidthPark = 0
    var clickCancel =false
    var clickGo =false
    private var isDetectionMode = false//是否为检测模式
    private var isGZing = false
    private var tagX = 0//坐标
    private var tagY = 0
    private var quitAutoPark = false
    private var canShowGo = false
    private var h717VSOptionListener: VSFOptionListener ?= null
    override fun showScreenSwitching() {
        Jzvd.showSupportActionBar(activity)
        JZUtils.setRequestedOrientation(activity, Jzvd.NORMAL_ORIENTATION)
        mVBind.h717HScreen.visibility = View.GONE
        mVBind.h717VScreen.visibility = View.VISIBLE
        // Any visible vertical-screen fragment is removed before a fresh one is created, so two
        // never sit in h717VScreen together.
        if (airControlVSFragment != null) {
            if (airControlVSFragment!!.isVisible) supportFragmentManager.beginTransaction()
                .remove(airControlVSFragment!!).commitAllowingStateLoss()
        }
        // The presenter is told the screen is vertical before the new fragment is created and the
        // camera defaults are applied.
        hpresenter.isVerticalScreen = true//更新竖屏的状态
        videoFragment?.setScreenMode(true)
        mVBind.h717VScreen.bringToFront()
        airControlVSFragment = AirControlVSFragment.newInstance(this,playWidth,playHeight)
        supportFragmentManager.beginTransaction().replace(R.id.h717VScreen, airControlVSFragment!!)
            .commitAllowingStateLoss()
        // The listener is set after the replace is queued. commitAllowingStateLoss does not run at
        // once, so the listener is in place before the fragment is attached.
        airControlVSFragment?.setListener(h717VSOptionListener)
        setCameraDefult(7, HViewUtils.getRealWidth(activity), HViewUtils.getRealHeight(activity))
        selectPlayCamera()
        removeItemDetail()//从横屏切到竖屏的时候，竖屏不展示点选画线
        removeAirDropItemDetail()
        hpresenter.getMission()?.clearSelection()
        // The time of leaving full screen is stored in a shared constant for code that reads it
        // elsewhere.
        Constants.ALRETRA_CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis()
    }

    override fun fkParkPosition() {
        startParkH817C()
        //根据返回结果计算展示X,Y坐标
        val userPoint = DetectUtils.pic2PhonePosition(drone.airMode.detectMode.parkPosition,
            screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96WidthPark)
        // The tag is placed at the centre of the mapped park box. Example: phX1 100 and phX2 300
        // give tagX 200.
        tagX = userPoint.phX1 + (userPoint.phX2 - userPoint.phX1) / 2
        tagY = userPoint.phY1 + (userPoint.phY2 - userPoint.phY1) / 2
        mVBind.parkingLay.setTagPosition(tagX, tagY, 0)
        val msgp = parkHandler?.obtainMessage()
        msgp?.what = AirConstant.PARK_WHAT_2
        // PARK_WHAT_2 follows one second after the tag is placed. When parkHandler is null, the
        // safe call skips the send, so msgp!! is never evaluated.
        parkHandler?.sendMessageDelayed(msgp!!, 1000)
        if (isTestMode && isDetectLog) {
            drone.deBugBean.detectLog2="tagX:$tagX\ntagY$tagY"
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG2_INFO,
                CommonNotify.DEFAUL
            )
        }

    }


    override fun cameraParamenter() {
        // While the delay-cam panel is visible, or in air mode 17, a photo snap mode other than
        // normal is forced back to normal.
        if (delayCamFragment != null && delayCamFragment!!.isVisible && drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value && drone.hCamera.snap_mode != CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
            LogX.e("sam.lee log cameraParamenter 准备进入延时摄影模式")
            sendCamSettingparam(
               CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
            )
        } else if (drone.airMode.airCurrentMode == 17 && drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value && drone.hCamera.snap_mode != CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
            LogX.e("sam.lee log cameraParamenter 延时摄影模式")
            sendCamSettingparam(
               CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
            )
        }
        // When time-lapse reports idle, the progress bar is hidden and its saved position is reset
        // to 0.
        if (drone.hCamera.delayCamStatus == CameraParamenter.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value && mVBind.alretraDelayCamProgress.visibility != View.GONE) {
            mVBind.alretraDelayCamProgress.visibility = View.GONE
            tempProcessCam = 0
        }
    }
    override fun switchFollowMode() {
        if (is717VsView()) {
            airControlVSFragment?.switchFollowMode()
        }else{
            fingerDrawEnableAndClean(9,false)
        }
    }

    override fun switchFocalData(value: Double) {
        if (is717VsView()) {
            airControlVSFragment?.switchFocalData(value)
        }else{
            // Outside the dual-screen view, focal data is sent only when camZoom is above 10.
            if (drone.hCamera.camZoom > 10) {
                sentFocalData(value)
            }
        }
    }
    override fun cancelFrameDrawView() {
        if (is717VsView()) {
           airControlVSFragment?.cancelFrameDrawView()
        }else{
            mVBind.creativityDrawView.setCancelFrame(true)
        }
    }

    override fun showAbnormalData() {
        modeFragment?.showPromptTips()
    }

    override fun showPromptTipsView(crashTime: String) {
        modeFragment?.initPromptTipsView(crashTime)
    }

    private fun sendCamSettingparam(type: Int, value: Int) {
        drone.sendMsgAPIH517A.sendCameraParameterH717(type, value)
    }


    private fun startParkH817C() {
        // Parking starts only once: not while detection mode is already on, and not after auto
        // park was quit.
        if (!isDetectionMode && !quitAutoPark) {
            val windowTag = getWindowsTag()
            // With window tag 1 the playback view is switched first, so detection starts on the
            // switched view.
            if (windowTag == 1) {
                hpresenter.switchPlay()
            }
            startOrStopDetectionMode(true)
            mVBind.parkingLay.setParkLayListener(screenWidth, screenHeight)
            hpresenter.isParking(true)
            commNiticeMessage(getString(R.string.park_tips1), AnimMessage.SUGGEST_TYPE, 2000)
        }
    }

    /*
  创意绘制画正方形框选模式中。
  left：起始点X
  top：起始点Y
  right：终点X
  bottom：终点Y
   */
    override fun creativityDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        // A box is rejected only when the play size is known (both non-zero), the drone is neither
        // detect V2 nor track-contrast HW, and the play size differs from the detection picture
        // size. The drawing frame is then reset instead of being sent.
        if (!AirType.isDetectV2(drone) && playWidth != 0 && playHeight != 0 && !AirType.isTrackContrastHW(drone) &&
                    (playWidth != Constants.DETECTION_PIC_WIDTH || playHeight != Constants.DETECTION_PIC_HEIGHT)
        ) {
            // The tip is skipped while isFastClick reports a repeat under this key within 3000 ms,
            // so repeated rejected boxes do not stack the same notice.
            if (!Utils.isFastClick("DRAWOVER_FPVTIP", 3000)) {
                noticeTip(getString(R.string.tips41),
                   AnimMessage.SUGGEST_TYPE,
                    3000
                )
            }
            mVBind.creativityDrawView.resetDrawingFrame()
        } else {
            mVBind.creativityDrawView.setPointShow(false)
            if (AirType.isDetectV2(drone)) {

                creativityDrawEnable(false)
                // Screen X is shifted left by detect96Width so it is measured from the start of
                // the screenWidth96 area. A box starting inside that offset is pinned to 0 rather
                // than going negative.
                var startX = left - detect96Width
                var endX = right - detect96Width
                if (startX < 0) startX = 0
                if (endX < 0) endX = 0
                val drawPosition = TargetPositionV2(startX, top, endX, bottom, System.currentTimeMillis())
                val userPoint = DetectUtils.phone2PicPosition(
                    drawPosition, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2)
                // The position is marked custom = 1 before sending, setting it apart from
                // positions built elsewhere.
                userPoint.custom = 1
                hpresenter.sendDetectPosition(userPoint, 0, 0, 3)
                if (isTestMode && isDetectLog) {
                    drone.deBugBean.detectLog4 =
                        "screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",playWidth:" + playWidth + ",playHeight:" + playHeight + ",screenWidth96:" + screenWidth96 + ",detect96Width:" + detect96Width
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                        CommonNotify.DEFAUL
                    )
                    val log1 = "屏幕画框的坐标： left:$left,top:$top,right:$right,bottom:$bottom"
                    val log2 =
                        "图像识别的坐标：x1:$startX,y1:$top,x2:$endX,y2:$bottom"
                    drone.deBugBean.detectLog5 =
                        """
                        $log1
                        $log2
                        """.trimIndent()
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                        CommonNotify.DEFAUL
                    )
                }
            } else {
                creativityDrawEnable(false)
                // The box is mapped back from screen to frame pixels, assuming the frame is scaled
                // to full screen height and centred with equal side bars. Example: screenHeight
                // 1080 and playHeight 720 give scale 1.5; screenWidth 2340 and playWidth 1280 give
                // bars of (2340 - 1920) / 2 = 210, so left 510 maps to (510 - 210) / 1.5 = 200.
                val scaleSizeH = screenHeight.toFloat() / playHeight
                val blackSize = (screenWidth - playWidth * scaleSizeH) / 2
                val startX = (left - blackSize) / scaleSizeH
                val startY = top / scaleSizeH
                val endX = (right - blackSize) / scaleSizeH
                val endY = bottom / scaleSizeH
                // Each corner is clamped to 0..playWidth-1 or 0..playHeight-1, so a box drawn over
                // a side bar or past the frame edge still reaches gzInit with in-frame
                // coordinates.
                val x1 = when {
                    startX < 0 -> 0
                    startX > playWidth - 1 -> playWidth - 1
                    else -> startX.toInt()
                }
                val y1 = when {
                    startY < 0 -> 0
                    startY > playHeight - 1 -> playHeight - 1
                    else -> startY.toInt()
                }
                val x2 = when {
                    endX < 0 -> 0
                    endX > playWidth - 1 -> playWidth - 1
                    else -> endX.toInt()
                }
                val y2 = when {
                    endY < 0 -> 0
                    endY > playHeight - 1 -> playHeight - 1
                    else -> endY.toInt()
                }
                // Tracking type 1 is used only when originalityType is 19; every other type sends
                // 0.
                val trackType =
                    if (originalityType == 19) 1 else 0
                videoFragment?.gzInit(x1, y1, x2, y2, trackType)
                if (isTestMode && isDetectLog) {
                    drone.deBugBean.detectLog4 = "screenWidth:$screenWidth,screenHeight:$screenHeight,playWidth:$playWidth,playHeight:$playHeight,detect96Width:$detect96Width"
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO, CommonNotify.DEFAUL)
                    val log1 = "x:$x1,y:$y1,x2:$x2,y2:$y2"
                    val log2 = "x1:$startX,y1:$top,x2:$endX,y2:$bottom"
                    drone.deBugBean.detectLog5 = """
                   $log1
                   $log2
                   """.trimIndent()
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO, CommonNotify.DEFAUL)
                }
            }
            // Go becomes clickable, and the delay-cam layout shows, only in originalityType 17
            // while image wrapping is on.
            if (originalityType == 17&&drone.airMode.isImageWrapping) {//目标锁定模式下框选
                clickGo = true //表示是可点击Go功能的
                mVBind.delayCamLay.visibility = View.VISIBLE//延时摄影的图标UI一直需要显示
                modeFragment?.setModeViewClick(true)
            }
            // Any accepted box, on either branch, allows Go to show and clears an earlier cancel.
            canShowGo = true
            clickCancel = false

        }

    }
    override fun creativityDrawing() {
        // An ongoing drag stops the tracking thread while tracking is active.
        if (isGZing) videoFragment?.stopThread()
    }
}
