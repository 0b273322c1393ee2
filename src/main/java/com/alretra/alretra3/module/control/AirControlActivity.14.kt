package com.alretra.alretra3.module.control

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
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
import com.alretra.alretra3.widgets.OvalViewOutlineProvider
import com.alretra.alretra3.widgets.RaderShowView
import com.tandong.swichlayout.SwitchLayout

open class AirControlActivity:BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
                                AirControlContract.View, RTMLoginUtil.RTMLoginCallback,
                                AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
                                ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
                                EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
                                StudyFragment.OnStudyVoerListener,BaseHeadFragment.HeadDataListener,
                                BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
                                SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener,
                                WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener,
                                VideoFragment.VideoFragmentListener,BaseAvoidVideoFragment.VideoFragmentListener,
                                LineModeDialog.LineModeDialogListener,
                                RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener,
                                CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
                                OptionRightDataFragment.OptionRightDataListener, View.OnClickListener,
                                DroneSettingFinishListener {
    private lateinit var hpresenter:AirControlPresenter
    private var airMapFragment:AirMapFragment?=null
    var videoFragment:VideoFragment<BasePresenter, ViewBinding>?=null
    private var airControlVSFragment:AirControlVSFragment?=null
    private var screenWidth = 0
    private var windowSpacing:Int=0
    private var frontType = 0   //0显示地图 1 显示视频
    private var topMargin=0//视频窗口 被临时移动的时候记录原来的top margin
    private var leftMargin=0//视频窗口 被临时移动的时候记录原来的left margin
    private var minWindowWidth = 0
    private var minWindowHeight = 0
    override fun selectMap() {
        cancelFullScreen()
        // The current windows tag is saved under SHOW_WINDOW_TAG before any view is rearranged.
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", getWindowsTag())
        mVBind.radarChangeMap.visibility = View.GONE
        mVBind.thumbnailChange.visibility = View.GONE
        mVBind.ClearTrajectoryRight.visibility = View.VISIBLE
        mVBind.scaleView.visibility = View.VISIBLE
        if (hpresenter.isVerticalScreen()) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            mVBind.mapview.layoutParams = layoutParams
            // The oval outline now belongs to the camera window below, so the full-screen map gets
            // no outline provider.
            mVBind.mapview.setOutlineProvider(null)
            val childLayoutParams = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            // topMargin holds the top margin recorded when the window was moved temporarily.
            // windowSpacing adds a gap from the edge.
            childLayoutParams.topMargin = topMargin+windowSpacing
            // With screenWidth 1080, minWindowWidth 300 and windowSpacing 20, leftMargin is 760,
            // so the window's right edge lands at 1060. Under Gravity.RIGHT, FrameLayout places
            // the view from rightMargin, which gives that same edge.
            childLayoutParams.leftMargin = screenWidth-minWindowWidth-windowSpacing
            childLayoutParams.rightMargin = windowSpacing
            childLayoutParams.bottomMargin = windowSpacing
            childLayoutParams.gravity = Gravity.RIGHT
            mVBind.cameraCircleLay.layoutParams = childLayoutParams
            mVBind.cameraCircleLay.setOutlineProvider(OvalViewOutlineProvider())


            // The video view and videoFragment are given the same min-window size, so the
            // fragment's notion of its size matches the view.
            val childLayoutParamsVideo = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            childLayoutParamsVideo.gravity = Gravity.RIGHT
            mVBind.alretraPlayCamera.layoutParams = childLayoutParamsVideo
            videoFragment?.setMinWindow(minWindowWidth, minWindowHeight)

            // Order matters here. The map is raised first and the screen overlay after it, so the
            // overlay controls stay drawn above the full-screen map.
            mVBind.mapview.bringToFront()
            mVBind.h717VScreen.bringToFront()
            airControlVSFragment?.selectMap()
        }
        else{//横屏
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            mVBind.mapview.layoutParams = layoutParams
            mVBind.mapview.setOutlineProvider(null)
            val childLayoutParams = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            childLayoutParams.leftMargin = leftMargin+windowSpacing
            childLayoutParams.topMargin = topMargin+windowSpacing
            childLayoutParams.rightMargin = windowSpacing
            childLayoutParams.bottomMargin = windowSpacing
            childLayoutParams.gravity = Gravity.TOP
            mVBind.cameraCircleLay.layoutParams = childLayoutParams
            mVBind.cameraCircleLay.setOutlineProvider(OvalViewOutlineProvider())

            val childLayoutParamsVideo = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            childLayoutParamsVideo.gravity = Gravity.LEFT
            mVBind.alretraPlayCamera.layoutParams = childLayoutParamsVideo
            videoFragment?.setMinWindow(minWindowWidth, minWindowHeight)

            mVBind.AvoidanceVideoRoot.visibility = View.GONE//隐藏避障
            // The drone parameter is cleared along with the view, so the avoidance video stays
            // marked as not visible.
            drone.airBaseParameters.setAvoidanceVideoVisible(false)

            // Order matters here. The map is raised first and h717HScreen after it, so the overlay
            // layer stays above the map.
            mVBind.mapview.bringToFront()
            mVBind.h717HScreen.bringToFront()
            // 0 marks the map as the front view.
            frontType = 0
            // Each bringChildToFront puts the child on top of its siblings, so the order of these
            // calls sets the stacking. otherLay ends topmost, and all of them sit above the map
            // that was just raised.
            mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionHeadView)
            mVBind.h717HScreen.bringChildToFront(mVBind.optionRightDataFragment)
            mVBind.h717HScreen.bringChildToFront(mVBind.optionLeftDataFragment)
            mVBind.h717HScreen.bringChildToFront(mVBind.llHeightBelow)
            mVBind.h717HScreen.bringChildToFront(mVBind.contextLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.alretra501FiveMode)
            mVBind.h717HScreen.bringChildToFront(mVBind.delayShow)
            mVBind.h717HScreen.bringChildToFront(mVBind.delayShowFullPic)
            mVBind.h717HScreen.bringChildToFront(mVBind.flCalHistogramRoot)
            mVBind.h717HScreen.bringChildToFront(mVBind.masterLensTip)
            mVBind.h717HScreen.bringChildToFront(mVBind.showLogInfoLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionSet)
            mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
        }
        initTopView()
        // The map fades in over 500 ms after the layout changes.
        SwitchLayout.getFadingIn(mVBind.mapview, 500) //淡入效果
    }

    /**
     * 切换小地图标记并刷新地图显示
     */
    private fun selectMapChange() {
        // Any tag other than "show", including no tag at all, switches to "show".
        if (mVBind.thumbnailMapChange.tag == "show") //地图到小地图
        {
            mVBind.thumbnailMapChange.tag = "hide"
        } else  //小地图到地图
        {
            mVBind.thumbnailMapChange.tag = "show"
        }
        initMapChange()
    }

    /**
     * 切换地图的显示
     */
    private fun initMapChange() {
        // Only the exact tag "show" takes the thumbnail branch. A missing tag is treated like
        // "hide".
        if (mVBind.thumbnailMapChange.tag == "show") //地图到小地图
        {
            mVBind.mapview.visibility = View.GONE
            airMapFragment?.showMap(false)

            mVBind.radarMapFpvBg.visibility = View.GONE
            mVBind.radarButton.visibility = View.GONE
            mVBind.radarBg.visibility = View.GONE
            mVBind.radarPlane.visibility = View.GONE

            mVBind.thumbnailMapChange.visibility = View.VISIBLE
            // The panel size is 273 x 80 in dp resources, converted to whole pixels.
            var layoutParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp273).toInt(), resources.getDimension(R.dimen.dp80).toInt())
            // This keeps the left data panel to the right of the thumbnail. getDimension returns
            // pixels as Float, and the total is truncated once at the end. Example: thumbnail
            // width 200, leftMargin 0, windowSpacing 10, dp16 = 32 px gives 252.
            layoutParams.leftMargin = (mVBind.thumbnailMapChange.layoutParams.width + leftMargin + windowSpacing*2 + resources.getDimension(
                R.dimen.dp16)).toInt()
            layoutParams.gravity = Gravity.BOTTOM or Gravity.LEFT
            mVBind.optionLeftDataFragment.layoutParams = layoutParams
        } else  //小地图到地图
        {
            if (getWindowsTag() == 1){
                mVBind.cameraCircleLay.visibility = View.VISIBLE
            }
            else{
                mVBind.mapview.visibility = View.VISIBLE
                airMapFragment?.showMap(true)
            }
            mVBind.radarMapFpvBg.visibility = View.VISIBLE
            mVBind.radarButton.visibility = View.VISIBLE
            mVBind.radarBg.visibility = View.VISIBLE
            mVBind.radarPlane.visibility = View.VISIBLE

            mVBind.thumbnailMapChange.visibility = View.GONE
            var layoutParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp273).toInt(), resources.getDimension(R.dimen.dp80).toInt())
            // With the thumbnail gone, the panel is offset past the small window (minWindowWidth)
            // instead of past the thumbnail width.
            layoutParams.leftMargin = (minWindowWidth + leftMargin + windowSpacing*2 + resources.getDimension(
                R.dimen.dp16)).toInt()
            layoutParams.gravity = Gravity.BOTTOM or Gravity.LEFT
            mVBind.optionLeftDataFragment.layoutParams = layoutParams
        }
    }
}
