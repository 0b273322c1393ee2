package com.alretra.alretra3.module.control

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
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
import com.alretra.alretra3.module.control.activity.DroneSettingFragment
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
import com.alretra.alretra3.module.control.intellect.fragment.GlobalHorFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.widgets.FocusRelativeLayout
import com.alretra.alretra3.widgets.RaderShowView
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View, RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
        EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener,
        FollowModeDialog.FollowModeDialogListener,SurroundModeDialog.SurroundModeDialogListener,WaypointModeDialog.WaypointModeDialogListener,
        WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener,
        RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener, View.OnClickListener,DroneSettingFinishListener {
    private var screenWidth = 0
    private var screenHeight = 0
    private var playWidth = 0
    private var playHeight = 0
    private var mMyHandler: MyHandler? = null
    /**
     * 画面 或者对焦控件的宽度
     */
    private var focusCenterWidth = 0
    private var focusWidth = 0
    private var focusCancelWidth = 0
    /**
     * 画点测光是否已锁定
     */
    var focusCamLock = false
    /**
     * 中央测光是否已锁定
     */
    var focusCamLockAuto = false
    var photometricLock = false

    var EVSeekNoDone = false

    /**
     * 对焦框 是否显示
     */
    var focusShowing = false
    /**
     * 画点区域
     */
    private var focusArea: FocusRelativeLayout? = null

    /**
     * 是否全屏
     */
    var fullScreen = false
    /**
     * 无人机设置的 fragment
     */
    private var droneSettingFragment: DroneSettingFragment? = null
    private var globalHorShow = false
    private var globalC: GlobalHorFragment? = null

    fun removeGlobalHorF() {
        // The null check and reset make repeated calls harmless. commitAllowingStateLoss lets
        // removal proceed even after the activity state is saved.
        if (globalC != null) {
            globalHorShow = false
            mVBind.globalLine.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(globalC!!).commitAllowingStateLoss()
            mVBind.globalCalibFrame.visibility = View.GONE
            globalC = null
        }

    }

    override fun photometricFocus(auto: Boolean) {
        // The frame is always placed at the screen centre, not where the user touched, so the
        // camera point sent below is the middle of the preview.
        val touchX = screenWidth / 2f
        val touchY = screenHeight / 2f
        photometricLock = auto
        removeFocusArea()
        // Raising the focus layer only while the settings panel is hidden keeps the frame from
        // covering that panel.
        if (mVBind.fragmentOptionSet.visibility != View.VISIBLE) {
            mVBind.h717HScreen.bringChildToFront(mVBind.focusLay) //放置置顶一层
        }
        mVBind.focusLay.visibility = View.VISIBLE

        if (photometricLock) {
            mVBind.touchFocusLay.visibility = View.GONE
            mVBind.centerFocusLay.visibility = View.VISIBLE
        } else {
            mVBind.touchFocusLay.visibility = View.VISIBLE
            mVBind.centerFocusLay.visibility = View.GONE
        }
        // The touch frame is focusWidth square and centred on the point. The cancel button shares
        // its top edge and is right-aligned to it, e.g. focusWidth 200, focusCancelWidth 60,
        // touchX 1200 gives frame left 1100 and cancel left 1240.
        val rlp = RelativeLayout.LayoutParams(focusWidth, focusWidth)
        rlp.leftMargin = (touchX - focusWidth / 2.0).toInt()
        rlp.topMargin = (touchY - focusWidth / 2.0).toInt()
        mVBind.focusTouch.layoutParams = rlp
        val rlp1 = RelativeLayout.LayoutParams(focusCancelWidth, focusCancelWidth)
        rlp1.leftMargin = (touchX + focusWidth / 2.0 - focusCancelWidth).toInt()
        rlp1.topMargin = (touchY - focusWidth / 2.0).toInt()
        mVBind.cancelFocus.layoutParams = rlp1
        val rlp2 = RelativeLayout.LayoutParams(focusCenterWidth, focusCenterWidth)
        rlp2.leftMargin = (touchX - focusCenterWidth / 2.0).toInt()
        rlp2.topMargin = (touchY - focusCenterWidth / 2.0).toInt()
        mVBind.lockRes.layoutParams = rlp2
        //光度测量锁定不改变实际的对焦点 就是对焦框对焦框到了中央 也是对中央点进行对焦

        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            sendCamFocusPosition(touchX, touchY)
        }

        // Removing first leaves at most one pending 104 message, so each call pushes the deadline
        // 3000 ms past the latest interaction.
        mMyHandler?.removeMessages(AirConstant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed (AirConstant.VSF_CON_WHAT_104, 3000)

    }

    private fun focusInit() {

        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            sendCamFocusPosition(screenWidth / 2f, screenHeight / 2f)
        }

        // Both EV bars share one listener, so either bar sends the same custom metering command.
        mVBind.EVSeek.setOnSeekBarChangeListener(EVSeekBarChangeListener)
        mVBind.EVSeekDef.setOnSeekBarChangeListener(EVSeekBarChangeListener)
    }

    private fun send_VSF_CON_104() {
        mMyHandler?.removeMessages(AirConstant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed(AirConstant.VSF_CON_WHAT_104, 3000)
    }

    private var EVSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Sends only when EVSeekNoDone is set and the change came from a drag, so setting
            // progress in code never sends a command to the camera.
            if (EVSeekNoDone) {
                if (fromUser) {
                    // Each drag step restarts the 3000 ms timer, so the frame stays up while the
                    // user keeps adjusting.
                    send_VSF_CON_104()
                    sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value, progress)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * 恢复默认的中央测光
     */
    private fun vps_blc_mode_default() {
        // Marked as showing because cancelFocus below makes the centre frame visible. The default
        // mode is sent with value 0.
        focusShowing = true //锁定点以后 就是显示状态
        send_VSF_CON_104()
        cancelFocus()
        sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_DEFAULT.value, 0)
        drone.deBugBean.meteringInfo="自动测光 默认正中央测光 0"
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_METERING_INFO, CommonNotify.DEFAUL)

    }

    /**
     * 隐藏画点对焦框 显示中央测光框
     */
    private fun cancelFocus() {
        mVBind.touchFocusLay.visibility = View.GONE
        mVBind.centerFocusLay.visibility = View.VISIBLE
    }

    /**
     * 发送相机测光设置指令
     */
    private fun sendSettingparam(type: Int, value: Int) {
        // Mode changes go through sendCamFocusLock, while point metering goes through
        // sendCamFocusParameter. Both target the BLC component.
        drone.sendMsgAPIH517A.sendCamFocusLock(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value, type, value)
    }

    /**
     * 设置对焦位置
     */
    private fun sendCamFocusPosition(touchX: Float, touchY: Float) {
        val touchXcam = xToCamPostion(touchX)
        val touchYcam = yToCamPostion(touchY)
        val s = "x:" + touchX + " tX:" + touchXcam + " y:" + touchY + " tY:" + touchYcam
        drone.deBugBean.meteringInfo=s
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_METERING_INFO, CommonNotify.DEFAUL)
        drone.sendMsgAPIH517A.sendCamFocusParameter(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value, CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value, touchXcam, touchYcam)
    }

    /**
     * 将画面的x轴 转换回相机的x轴
     *
     * @param touchX
     * @return
     */
    private fun xToCamPostion(touchX: Float): Int {
        // Any ratio other than 4:3 is treated as 16:9. The preview is fitted to screen height,
        // with equal bars left and right. For example, screen 2400x1080 at 16:9 gives a picture
        // 1920 wide and winPlus 240, so touchX 1200 becomes 0.5 of playWidth. A touch inside a bar
        // gives a negative value.
        var winPlus = 0f
        var fs = 0f
        if (drone.hCamera.picratio != CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            winPlus = (screenWidth - screenHeight * (16.0f / 9.0f)) / 2f
            fs = playWidth * (touchX - winPlus) / (screenHeight * (16.0f / 9.0f))
        } else {
            winPlus = (screenWidth - screenHeight * (4.0f / 3.0f)) / 2f
            fs = playWidth * (touchX - winPlus) / (screenHeight * (4.0f / 3.0f))
        }
        return fs.toInt()
    }

    private fun yToCamPostion(touchY: Float): Int {
        var fs1 = 0f
        if (drone.hCamera.picratio == CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            // Only the ratio of the scale is used, e.g. touchY 540 on a 1080-high screen with
            // playHeight 1080 gives 540.
            fs1 = playHeight * touchY / screenHeight
        } else {
            fs1 = playHeight * touchY / screenHeight
        }
        return fs1.toInt()
    }

    /**
     * 测光模式
     */
    override fun focusLock(mode: Int) {
        // This runs in single-view mode only. Lock flags change even when the icon is hidden, and
        // only visible icons get a new drawable.
        if (!is717VsView()) { //单画面
            if (mode == CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value) { //自定义测光模式
                focusCamLockAuto = false
                if (mVBind.focusCenter.visibility == View.VISIBLE) {
                    mVBind.focusCenter.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_m_unlocked))
                }
            } else if (mode == CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value) { //锁定测光模式
                if (photometricLock) { //光度模式
                    focusCamLockAuto = false
                    if (mVBind.focusCenter.visibility == View.VISIBLE) {
                        mVBind.focusCenter.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_m_unlocked))
                    }
                } else { //画面点 测量
                    focusCamLock = false
                    if (mVBind.focusTouch.visibility == View.VISIBLE) { //圆形点离可能被隐藏
                        mVBind.focusTouch.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_locked_pre))
                    }
                }
            } else if (mode == CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_BUTT.value) { //切换锁定状态
                // BUTT flips the lock of whichever metering mode is active: the centre lock in
                // photometric mode, the point lock otherwise.
                if (photometricLock) { //光度模式
                    if (focusCamLockAuto) {
                        focusCamLockAuto = false
                        mVBind.focusCenter.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_m_unlocked))
                    } else {
                        focusCamLockAuto = true
                        mVBind.focusCenter.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_m_locked))
                    }
                } else { //画点
                    if (focusCamLock) {
                        focusCamLock = false //发送自定义测光 隐藏指针 有可能已经被隐藏了
                        if (mVBind.focusTouch.visibility == View.VISIBLE) {
                            mVBind.focusTouch.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_locked_pre))
                        }
                    } else { //发送锁定测光
                        focusCamLock = true
                        if (mVBind.focusTouch.visibility == View.VISIBLE) { //圆形点离可能被隐藏
                            mVBind.focusTouch.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_locked))
                        }
                    }
                }

            }
        }
    }

    /**
     * 判断点击的x y 是否在合理的画点区域内
     * @param x
     * @param y
     */
    private fun checkFocusIsInArea(x: Float, y: Float): Boolean {
        // The valid area spans 2/15 to 13/15 of the 16:9 picture in both axes, offset by the side
        // bar d1. For 2400x1080 that is x 496..1904 and y 144..936.
        val picWidth = screenHeight * (16 / 9.0) //按高计算画面宽
        val d1 = (screenWidth - picWidth) / 2.0 //计算横向差值
        LogX.e("dev.tester log sTemp=$d1")
        var left = (2 * picWidth / 15.0 + d1).toInt()
        val top = (screenHeight * 2 / 15.0).toInt()
        var right = (13 * picWidth / 15.0 + d1).toInt()
        val bottom = (screenHeight * 13 / 15.0).toInt()
        // In vertical shooting the horizontal range narrows to 5.5/15..9.5/15 of the picture
        // width.
        if (drone.hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) { //竖拍
            left = (5.5 * picWidth / 15.0 + d1).toInt()
            right = (9.5 * picWidth / 15.0 + d1).toInt()
        }
        var inArea = false
        // The x test keeps a 1 px margin inside left and right. The y bounds are exclusive.
        if (x > left + 1 && x < right - 1 && y > top && y < bottom) {
            inArea = true
        }
        if (!inArea) {
            // The hint grid is added once, at index 0, for an outside touch and kept until a touch
            // lands inside.
            if (focusArea == null) {
                focusArea = FocusRelativeLayout(activity, left, top, right, bottom)
                mVBind.focusLay.addView(focusArea, 0)
            }
        } else {
            removeFocusArea()
        }
        LogX.e("dev.tester log sTemp:$d1 $picWidth screenWidth:$screenWidth isIn$inArea")
        return inArea
    }

    /**
     * 移除测光区域提示
     */
    private fun removeFocusArea() {
        if (focusArea != null) { //已添加测光栅格
            // This relies on the grid being child 0 of focusLay. Inserting another view at index 0
            // would remove the wrong child.
            mVBind.focusLay.removeViewAt(0)
        }
        focusArea = null
    }

    override fun cancelFullScreen() {
        // This acts only while fullScreen is set.
        if (fullScreen) {
            setFullScreen()
        }
    }

    /**
     * 设置面板
     *
     * @param todo
     */
    override fun toSetting(todo: String) {
        // otherLay is raised after the settings container so it stays above it.
        mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionSet)
        mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)

        if (droneSettingFragment != null) {
            supportFragmentManager.beginTransaction().remove(droneSettingFragment!!).commitAllowingStateLoss()
            droneSettingFragment = null
        }

        droneSettingFragment = DroneSettingFragment()
        val bundle = Bundle()
        bundle.putString("todo", todo)
        droneSettingFragment?.arguments = bundle

        supportFragmentManager.beginTransaction().replace(R.id.fragmentOptionSet, droneSettingFragment!!).commitAllowingStateLoss()
        // The callback is assigned right after the transaction is scheduled.
        // commitAllowingStateLoss runs it later on the main thread, so the fragment has the
        // listener once attached.
        droneSettingFragment?.droneSettingFinish = this

        val optionAnim: Animation = AnimationUtils.loadAnimation(activity, R.anim.stv_fadein)
        mVBind.fragmentOptionSet.visibility = View.VISIBLE
        mVBind.fragmentOptionSet.startAnimation(optionAnim)

    }

}
