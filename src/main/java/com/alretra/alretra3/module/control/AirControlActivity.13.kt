package com.alretra.alretra3.module.control

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.immersionbar.NotchUtils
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
import com.alretra.alretra3.module.control.intellect.fragment.LineModeStepTwoFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.RaderShowView

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
        AirControlContract.View, RTMLoginUtil.RTMLoginCallback,
        AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
        BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
        AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
        BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener,
        FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener,
        WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener,
        FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
        LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
        BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
        OptionRightDataFragment.OptionRightDataListener, View.OnClickListener,
        DroneSettingFinishListener {

    private var airMapFragment: AirMapFragment? = null

    private var modeFragment: ModeFragment? = null

    private lateinit var hpresenter: AirControlPresenter

    // 正在航线编辑中
    private var showingLine = false

    // 如果是第一次绘制航线，把航线中心点居中
    var firstShowLine = false

    /// 航线编辑管理弹窗
    private fun showLineModeStepTwoDialog() {
        mVBind.originalityLay.visibility = View.VISIBLE
        // The mode view stays blocked while the overlay is open, and every close path unblocks it.
        modeFragment?.setModeViewClick(true)
        lineModeStepTwo = LineModeStepTwoFragment()
        // The listener is set on the same instance after the commit; the transaction runs later,
        // so the fragment has its listener before it is shown.
        supportFragmentManager.beginTransaction().replace(R.id.originalityLay, lineModeStepTwo as LineModeStepTwoFragment).commitAllowingStateLoss()
        lineModeStepTwo?.setClicklistener(object : LineModeStepTwoFragment.LineStepTwoFragmentInterface {
            override fun lmClose() {
                closeLineDialog("exit")
                mVBind.originalityLay.visibility = View.GONE
                modeFragment?.setModeViewClick(false)
                firstShowLine = true
            }

            override fun lineReEdit() {
                reshowLineModeView()
                mVBind.originalityLay.visibility = View.GONE
                modeFragment?.setModeViewClick(false)
                hpresenter.reEditLine()
                firstShowLine = true
            }

            override fun lineStart() {
                hpresenter.sendShowLineStart()
                AirConstant.cUserAction = AirConstant.UserAction.UA_LineFly.value
                firstShowLine = true
            }
        })
    }

    private var lineModeStepTwo: LineModeStepTwoFragment? = null

    override fun closeLineModeTwo() {
        mVBind.originalityLay.visibility = View.GONE
        modeFragment?.setModeViewClick(false)
        closeLineDialog("start")
    }

    /**
     * 更新线路和飞机
     */
    override fun updateLineModeMap(mLat: Double, mLon: Double) {
        // Position updates are ignored unless a line is being shown; cleanLineModeMap turns this
        // off.
        if (showingLine) {
            airMapFragment?.updateLineModeMap(mLat, mLon)
            // Centres on the aircraft once per showing; the dialog callbacks set firstShowLine
            // again so the next showing centres too.
            if (firstShowLine) {
                airMapFragment?.airToCenter()
                firstShowLine = false
            }
        }
    }

    override fun cleanLineModeMap() {
        // Cleared first so updates arriving during the clean are dropped.
        showingLine = false
        airMapFragment?.cleanLineModeMap()
    }

    /**
     * 开始巡线结果
     */
    override fun startLineModeResult(success: Boolean) {
        // On failure the overlay stays visible and the mode view keeps its blocked state.
        if (success) {
            mVBind.originalityLay.visibility = View.GONE
            modeFragment?.setModeViewClick(false)
        }
    }

    /**
     * 初始化摇杆摄像区域数据
     */
    private var leftMargin = 0
    private var topMargin = 0
    private var focusWidth = 0
    private var focusCenterWidth = 0
    private var focusCancelWidth = 0
    private var minWindowWidth = 0
    private var minWindowHeight = 0
    private var windowSpacing = 0

    var screenWidth = 0
    var screenHeight = 0

    /**
     * flag is used only in the log line.
     */
    private fun setCameraDefult(flag: Int, width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
        if (isTestMode()) {
            drone.deBugBean.setScreenInfo(screenWidth, screenHeight)
        }
        LogX.e("sam.rivers log setCameraDefult flag:$flag 屏幕宽高:screenWidth:${screenWidth} screenHeight:${screenHeight}")
        windowSpacing = resources.getDimension(R.dimen.dp4).toInt()
        minWindowWidth = resources.getDimension(R.dimen.dp100).toInt()
        minWindowHeight = resources.getDimension(R.dimen.dp100).toInt()
        //开始做对焦区域 进行坐标计算并显示 做对焦圈布局尺寸设置
        val relativeParams = RelativeLayout.LayoutParams((screenHeight / 3f * 1.2f).toInt(), (screenHeight / 3f).toInt())
        // The focus box is a third of the screen height tall and 1.2 times that wide; a height of
        // 1080 gives 432 x 360.
        mVBind.focusCenter.layoutParams = relativeParams
        if (hpresenter.isVerticalScreen()) {
            // Both orientations store the same screen size so other screens can read it back.
            PreferencesUtils.getInstance().putInt("SCREENWIDTH", screenWidth)
            PreferencesUtils.getInstance().putInt("SCREENHEIGHT", screenHeight)
            leftMargin = 0
            // Integer division runs before the multiply, so a notch of 80 adds 52, not 53, on top
            // of dp40.
            topMargin = if (NotchUtils.hasNotchScreen(activity)) {
                (NotchUtils.getNotchHeight(activity) / 3 * 2 + resources.getDimension(R.dimen.dp40).toInt())
            } else {
                resources.getDimension(R.dimen.dp40).toInt()
            }
        } else {
            PreferencesUtils.getInstance().putInt("SCREENWIDTH", screenWidth)
            PreferencesUtils.getInstance().putInt("SCREENHEIGHT", screenHeight)
            // The focus sizes are derived only in landscape; a portrait call keeps whatever values
            // were set before. A height of 1080 gives 216, 108 and 54.
            val focuslongSide = screenHeight / 5
            focusWidth = focuslongSide
            focusCenterWidth = focuslongSide / 2
            focusCancelWidth = focuslongSide / 4
            // In landscape every left-anchored window is shifted right by the notch height.
            leftMargin = 0+ NotchUtils.getNotchHeight(activity)
            // Puts the switch circle flush with the bottom edge, since the circle is
            // minWindowHeight + 2 * windowSpacing tall.
            topMargin = screenHeight - minWindowHeight - windowSpacing * 2
        }
        if (hpresenter.isVerticalScreen()) {
            mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
            val radarChangeMapParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            radarChangeMapParams.gravity = Gravity.TOP or Gravity.LEFT
            mVBind.radarChangeMap.layoutParams = radarChangeMapParams
            val thumbnailChangeParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            thumbnailChangeParams.gravity = Gravity.TOP or Gravity.RIGHT
            mVBind.thumbnailChange.layoutParams = thumbnailChangeParams
            val radarChangeParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            radarChangeParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            mVBind.radarChange.layoutParams = radarChangeParams
            val thumbnailMapParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp60).toInt(), resources.getDimension(R.dimen.dp60).toInt())
            thumbnailMapParams.topMargin = topMargin + windowSpacing
            // Both leftMargin and rightMargin are set with RIGHT gravity; the thumbnail's right
            // edge ends up windowSpacing from the screen edge.
            thumbnailMapParams.leftMargin = screenWidth - thumbnailMapParams.width - windowSpacing
            thumbnailMapParams.rightMargin = windowSpacing
            thumbnailMapParams.gravity = Gravity.RIGHT
            mVBind.thumbnailMapChange.layoutParams = thumbnailMapParams
            // The switch circle is the minimum window plus windowSpacing on each side, so the
            // radar, offset by one windowSpacing, sits centred inside it.
            val switchCircleParams = FrameLayout.LayoutParams(minWindowWidth + windowSpacing * 2, minWindowHeight + windowSpacing * 2)
            switchCircleParams.gravity = Gravity.RIGHT
            switchCircleParams.topMargin = topMargin
            switchCircleParams.leftMargin = screenWidth - minWindowWidth - windowSpacing * 2
            //初始化雷达地图的控件宽高
            mVBind.switchCircleLay.layoutParams = switchCircleParams
            // One LayoutParams instance is shared by all three views, so mutating it later moves
            // and resizes every one of them together.
            mVBind.radarMapFpvBg.layoutParams = switchCircleParams
            mVBind.radarButton.layoutParams = switchCircleParams

            val floatRradarParams = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            floatRradarParams.gravity = Gravity.RIGHT
            // Leaves one windowSpacing between the radar's right edge and the screen edge, inside
            // the circle placed at screenWidth - minWindowWidth - 2 * windowSpacing.
            floatRradarParams.leftMargin = screenWidth - minWindowWidth - windowSpacing
            floatRradarParams.rightMargin = windowSpacing
            floatRradarParams.topMargin = topMargin + windowSpacing
            mVBind.radarPlane.layoutParams = floatRradarParams
            mVBind.radarBg.layoutParams = floatRradarParams
            // The radar background is resized to the window height before it is attached to the
            // plane view.
            mVBind.radarBg.resetSize(minWindowHeight)
            mVBind.radarBg.resetSuperView(mVBind.radarPlane)
            // Rotation is set in both branches because the view keeps it between calls; landscape
            // resets it to 0 after a portrait call.
            mVBind.thumbnailChange.rotation = 180f
        } else {
            mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tr_bg)
            val radarChangeMapParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            radarChangeMapParams.gravity = Gravity.TOP or Gravity.LEFT
            mVBind.radarChangeMap.layoutParams = radarChangeMapParams
            val thumbnailChangeParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            thumbnailChangeParams.gravity = Gravity.LEFT or Gravity.BOTTOM
            mVBind.thumbnailChange.layoutParams = thumbnailChangeParams
            val radarChangeParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            radarChangeParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            mVBind.radarChange.layoutParams = radarChangeParams
            val thumbnailMapParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp60).toInt(), resources.getDimension(R.dimen.dp60).toInt())
            thumbnailMapParams.leftMargin = leftMargin
            thumbnailMapParams.bottomMargin = windowSpacing
            // topMargin and bottomMargin both put the thumbnail windowSpacing above the bottom
            // edge.
            thumbnailMapParams.topMargin = screenHeight - thumbnailMapParams.height - windowSpacing
            thumbnailMapParams.gravity = Gravity.BOTTOM
            mVBind.thumbnailMapChange.layoutParams = thumbnailMapParams
            val switchCircleParams = FrameLayout.LayoutParams(minWindowWidth + windowSpacing * 2, minWindowHeight + windowSpacing * 2)
            switchCircleParams.leftMargin = leftMargin
            switchCircleParams.topMargin = topMargin
            switchCircleParams.gravity = Gravity.LEFT
            //初始化雷达地图的控件宽高
            mVBind.radarMapFpvBg.layoutParams = switchCircleParams
            mVBind.radarButton.layoutParams = switchCircleParams
            mVBind.switchCircleLay.layoutParams = switchCircleParams

            val floatRradarParams = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            floatRradarParams.leftMargin = leftMargin + windowSpacing
            // Matches the switch circle's top plus one windowSpacing, keeping the radar inset
            // inside the circle.
            floatRradarParams.topMargin = screenHeight - minWindowHeight - windowSpacing
            floatRradarParams.gravity = Gravity.LEFT
            mVBind.radarPlane.layoutParams = floatRradarParams
            mVBind.radarBg.layoutParams = floatRradarParams
            mVBind.radarBg.resetSize(minWindowHeight)
            mVBind.radarBg.resetSuperView(mVBind.radarPlane)
            mVBind.thumbnailChange.rotation = 0f
        }
    }

}
