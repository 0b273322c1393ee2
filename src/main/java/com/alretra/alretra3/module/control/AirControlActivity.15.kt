package com.alretra.alretra3.module.control

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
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
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.OvalViewOutlineProvider
import com.alretra.alretra3.widgets.RaderShowView
import com.tandong.swichlayout.SwitchLayout

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View, RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener,
    WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener, DroneSettingFinishListener {
    private var airControlVSFragment: AirControlVSFragment? = null
    private lateinit var hpresenter: AirControlPresenter
    private var isInitMouseViewAvoidVideo = false
    private var optionRightDataFragment: OptionRightDataFragment? = null
    var videoFragment: VideoFragment<BasePresenter, ViewBinding>? = null
    private var screenWidth = 0
    private var frontType = 0//1是在前置雷达图
    private var windowSpacing = 0
    private var minWindowHeight = 0
    private var minWindowWidth= 0
    private var topMargin = 0
    private var leftMargin = 0
    private var isOnRadarView = false
    override fun selectPlayCamera() {
        // Persist the current window tag before any layout changes so the selected layout can be
        // restored later.
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", getWindowsTag())
        if (!is717VsView()) {
            if (optionRightDataFragment?.isShowFunctionDeployment!!
                && getWindowsTag() == 2
            ) {
                optionRightDataFragment?.hintFunctionDeployment()
            }
        }
        mVBind.radarChangeMap.visibility = View.VISIBLE
        mVBind.thumbnailChange.visibility = View.VISIBLE
        mVBind.ClearTrajectoryRight.visibility = View.GONE
        mVBind.scaleView.visibility = View.GONE
        if (hpresenter.isVerticalScreen()) {
            //竖屏播放策略
            var ll = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ll.gravity = Gravity.CENTER
            mVBind.cameraCircleLay.layoutParams = ll
            mVBind.cameraCircleLay.setOutlineProvider(null)
            ll = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ll.gravity = Gravity.CENTER
            mVBind.alretraPlayCamera.layoutParams = ll
            if (videoFragment != null) {
                videoFragment!!.closeMinWindow()
            }
            // Floating mini map in portrait, pinned top-right. With screenWidth 1080,
            // minWindowWidth 300 and windowSpacing 20, leftMargin is 760, so the window spans
            // 760..1060 and leaves 20 px at the right edge.
            ll = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            ll.topMargin = topMargin + windowSpacing
            ll.leftMargin = screenWidth - minWindowWidth - windowSpacing
            ll.rightMargin = windowSpacing
            ll.bottomMargin = windowSpacing
            ll.gravity = Gravity.RIGHT
            mVBind.mapview.layoutParams = ll
            // Only the small map gets the oval clip. The full-screen camera layer had its outline
            // cleared above so the video is not clipped.
            mVBind.mapview.outlineProvider = OvalViewOutlineProvider()
            // Order matters: the camera layer is raised first, then the overlay screen, so the
            // overlay controls stay above the video.
            mVBind.cameraCircleLay.bringToFront()
            mVBind.h717VScreen.bringToFront()
            if (airControlVSFragment != null) {
                airControlVSFragment!!.selectPlayCamera()
            }
        } else {
            // In landscape, detail popups are cleared before the map and video swap places.
            removeItemDetail()
            removeAirDropItemDetail()
            //横屏播放策略
            var ll = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ll.gravity = Gravity.CENTER
            mVBind.cameraCircleLay.layoutParams = ll
            mVBind.cameraCircleLay.outlineProvider = null
            ll = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ll.gravity = Gravity.CENTER
            mVBind.alretraPlayCamera.layoutParams = ll
            if (videoFragment != null) {
                videoFragment!!.closeMinWindow()
            }
            // Landscape mini map sits top-left, offset by leftMargin and topMargin plus the
            // spacing. For example, leftMargin 0 and spacing 20 put it 20 px from the left.
            ll = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            ll.leftMargin = leftMargin + windowSpacing
            ll.topMargin = topMargin + windowSpacing
            ll.rightMargin = windowSpacing
            ll.bottomMargin = windowSpacing
            ll.gravity = Gravity.TOP
            mVBind.mapview.layoutParams = ll
            mVBind.mapview.outlineProvider = OvalViewOutlineProvider()

            // The avoidance video is only shown again when it was already initialised, window tag
            // is 2, the drone supports multichannel video and the avoidance channel is not the
            // main one. In every other case it is set up from scratch.
            if (isInitMouseViewAvoidVideo && getWindowsTag() == 2 &&
                drone.airBaseParameters.isSupportVideoMultichannel && Utils.getAvoidanceVideoChannelType() != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value) {
                mVBind.AvoidanceVideoRoot.visibility = View.VISIBLE
                drone.airBaseParameters.setAvoidanceVideoVisible(true)
            } else {
                initMouseViewAvoid()
            }
            mVBind.cameraCircleLay.bringToFront()
            mVBind.h717HScreen.bringToFront()
            // Set to 1 because the overlay screen was just raised above the camera layer.
            frontType = 1
            // Each bringChildToFront puts its child on top, so the last call wins.
            // fragmentOptionSet comes last so the settings panel covers all other overlays, and
            // AvoidanceVideoRoot sits just under it.
            mVBind.h717HScreen.bringChildToFront(mVBind.focusLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.alretraZinoGridLine)
            mVBind.h717HScreen.bringChildToFront(mVBind.globalLine)
            mVBind.h717HScreen.bringChildToFront(mVBind.detetionTest)
            mVBind.h717HScreen.bringChildToFront(mVBind.clBzRoot)
            mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionHeadView)
            mVBind.h717HScreen.bringChildToFront(mVBind.optionRightDataFragment)
            mVBind.h717HScreen.bringChildToFront(mVBind.optionLeftDataFragment)
            mVBind.h717HScreen.bringChildToFront(mVBind.llHeightBelow)
            mVBind.h717HScreen.bringChildToFront(mVBind.contextLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.alretra501FiveMode)
            mVBind.h717HScreen.bringChildToFront(mVBind.timerCamera)
            mVBind.h717HScreen.bringChildToFront(mVBind.cameraShutter)
            mVBind.h717HScreen.bringChildToFront(mVBind.delayShow)
            mVBind.h717HScreen.bringChildToFront(mVBind.delayShowFullPic)
            mVBind.h717HScreen.bringChildToFront(mVBind.flCalHistogramRoot)
            mVBind.h717HScreen.bringChildToFront(mVBind.masterLensTip)
            mVBind.h717HScreen.bringChildToFront(mVBind.showLogInfoLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.AvoidanceVideoRoot)
            mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionSet)
        }
        // 地图视图和播放视图换了，顶部这些窗口初始化也变了
        initTopView()
        // Fade the camera layer in over 500 ms to hide the layout jump.
        SwitchLayout.getFadingIn(mVBind.cameraCircleLay, 500L)
    }

    /**
     * Toggles between the radar view and the previous map or camera view. Each call flips
     * isOnRadarView, so two calls return to the starting state.
     */
    private fun change2RadarView() {
        if (is717VsView()) {
            mVBind.h717VScreen.bringToFront()
            frontType = 1
        } else {
            mVBind.h717HScreen.bringToFront()
            frontType = 1
            // Only raise these two layers when the settings panel is hidden, so they never cover
            // it.
            if (mVBind.fragmentOptionSet.visibility != View.VISIBLE) {
                // 主页面才显示 这两个，设置里不显示
                mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
                mVBind.h717HScreen.bringChildToFront(mVBind.showLogInfoLay)
            }
        }
        // Leaving radar. Window tag 1 restores the camera layer on top, and any other tag restores
        // the map view.
        if (isOnRadarView) {
            isOnRadarView = false
            if (getWindowsTag() == 1) {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    // In landscape the background shape depends on the window tag: tlr for tag 1,
                    // tr otherwise.
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tlr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBind.radarChange.visibility = View.VISIBLE
                // With tag 1 only the radar toggle stays visible. The thumbnail and map switches
                // appear only in the other branch.
                mVBind.thumbnailChange.visibility = View.GONE
                mVBind.radarChangeMap.visibility = View.GONE
                mVBind.cameraCircleLay.bringToFront()
                mVBind.switchCircleLay.bringToFront()
                mVBind.radarButton.bringToFront()
                mVBind.thumbnailMapChange.bringToFront()
            } else {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBind.thumbnailChange.visibility = View.VISIBLE
                mVBind.radarChangeMap.visibility = View.VISIBLE
                mVBind.mapview.bringToFront()
                mVBind.switchCircleLay.bringToFront()
                mVBind.radarButton.bringToFront()
                mVBind.thumbnailMapChange.bringToFront()
            }
        } else {
            // Entering radar. The toggle icon shows where the next tap leads: fpv for tag 1, the
            // attitude-ball map icon otherwise.
            isOnRadarView = true
            mVBind.radarChange.visibility = View.VISIBLE
            if (getWindowsTag() == 1) {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tlr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_fpv_new)
            } else {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.icon_main_interface_page_attitude_ball_map)
            }
            mVBind.thumbnailChange.visibility = View.GONE
            mVBind.radarChangeMap.visibility = View.GONE
            // The radar layers are raised background first, then the plane icon, and the switch
            // controls last so they stay clickable above the radar.
            mVBind.radarMapFpvBg.bringToFront()
            mVBind.radarBg.bringToFront()
            mVBind.radarPlane.bringToFront()
            mVBind.switchCircleLay.bringToFront()
            mVBind.radarButton.bringToFront()
            mVBind.thumbnailMapChange.bringToFront()
        }
    }

}
