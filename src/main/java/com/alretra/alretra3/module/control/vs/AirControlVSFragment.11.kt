package com.alretra.alretra3.module.control.vs

import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.bean.geoTools.GeoTools
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.bean.FuntionModes
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.AirControlActivity
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.mapbox.geojson.Point

class AirControlVSFragment : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(), EditMapTypeFragment.RockMapTypeListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialog.SurroundModeDialogListener, FollowModeDialog.FollowModeDialogListener {

    private var listener: VSFOptionListener? = null
    private var mVSFHandler: VSFHandler? = null
    private lateinit var mActivity: AirControlActivity

    /**
     * 定位
     */
    private var latitudeSize: Double? = null
    private var zoomSize: Double? = null
    fun updateSizeBar(zoom: Double, latitude: Double) {
        // The values are stored before the message is posted so that the handler reads the new
        // zoom and latitude. If there is no handler yet, the update is dropped.
        zoomSize = zoom
        latitudeSize = latitude
        val message = Message()
        message.what = AirConstant.VSF_CON_WHAT_101
        mVSFHandler?.sendMessage(message)
    }

    private var isFullScreen = false

    /**
     * 导航UI
     *
     */
    private var editMapTypeFragment: EditMapTypeFragment? = null
    private var isOpenLeft = false

    private var phoneGPSNumber = 0f

    fun selectMap() {
        if (mVBind == null) {
            return
        }
        mActivity.cancelFullScreen()
        mVBind!!.scaleView.visibility = View.VISIBLE
        showSlidingDrawerRight(true)
        // The notice layout is raised last, so it stays above the content layer in map mode.
        mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay)
        mVBind!!.rootView.bringChildToFront(mVBind!!.noitceLayout)
    }

    //打开拍照
    fun selectPlayCamera() {
        if (mVBind == null) {
            return
        }
        mVBind!!.scaleView.visibility = View.GONE
        mVBind!!.rootView.bringChildToFront(mVBind!!.alretraZinoGridLine)
        // Each bringChildToFront raises that child above all the others, so the last call wins.
        // Here alretraPhotoLay ends up topmost and the grid line lowest of these views.
        mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay)
        mVBind!!.rootView.bringChildToFront(mVBind!!.timerCamera)
        mVBind!!.rootView.bringChildToFront(mVBind!!.cameraZoom)
        mVBind!!.rootView.bringChildToFront(mVBind!!.cameraShutter)
        mVBind!!.rootView.bringChildToFront(mVBind!!.noitceLayout)
        mVBind!!.rootView.bringChildToFront(mVBind!!.alretraPhotoLay)
        showSlidingDrawerRight(false)
    }

    //--------------跟随----------------------
    //--------------环绕----------------------
    private var surrowDialog: SurroundModeDialog? = null
    private var followModeDialog: FollowModeDialog? = null

    fun initView() {
        // Starts in camera mode, which also hides the right-hand drawer and the scale bar.
        selectPlayCamera()
        // 左侧抽屉开关
        mVBind!!.slideButtonLeft.setOnClickListener {
            if (!isOpenLeft) {
                isOpenLeft = true
                isOpenDrawer(true, true)
            } else {
                isOpenLeft = false
                isOpenDrawer(false, false)
            }
        }
    }

    fun setTopRotateIcon(running: Boolean) {
        val message = Message()
        message.what = AirConstant.VSF_HEAD_WHAT_7
        // The state is boxed into obj because arg1 and arg2 only carry ints.
        message.obj = running
        mVSFHandler?.sendMessage(message)
    }

    fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        if (openLeft) {
            // Any earlier instance is removed so the drawer container holds at most one
            // EditMapTypeFragment. commitAllowingStateLoss lets the change commit even after state
            // has been saved.
            if (editMapTypeFragment != null) {
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            editMapTypeFragment = EditMapTypeFragment()
            editMapTypeFragment!!.setOpenWaypointh(isOpenWaypointh)
            editMapTypeFragment?.setVerticalScreen(true)
            childFragmentManager.beginTransaction().replace(R.id.sliding_drawer_content, editMapTypeFragment!!).commitAllowingStateLoss()
            mVBind!!.slidingDrawerContent.visibility = View.VISIBLE
            mVBind!!.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_right_bg)
            mVBind!!.slidingDrawerContent.animation = AnimationUtils.makeInAnimation(context, false)
            mVBind!!.slideButtonLeft.animation = AnimationUtils.makeInAnimation(context, false)
        } else {
            if (editMapTypeFragment != null) {
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            mVBind!!.slidingDrawerContent.visibility = View.GONE
            mVBind!!.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_left_bg)
        }
    }

    /**
     * 环绕飞行 START
     */
    private var surroundLat = 0.0
    private var surroundLon = 0.0
    private var airHeight = 0f
    private var airRadius = 0.0
    private var airDistance = 0.0

    fun setFollowGpsSign(gpsSign: Float) {
        // The value is cached even while the follow dialog is hidden, and it is pushed only to a
        // dialog that is showing.
        phoneGPSNumber = gpsSign
        if (followModeDialog != null && followModeDialog!!.isShowing) {
            followModeDialog?.setFollowGpsSign(phoneGPSNumber)
        }
    }

    fun setFollowAirHight(airHight: Float) {
        airHeight = airHight
        if (followModeDialog != null && followModeDialog!!.isShowing) {
            followModeDialog?.setFollowAirHight(airHeight)
        }
    }

    fun setFollowAirDistance(dist: Double) {
        airDistance = dist
        if (followModeDialog != null && followModeDialog!!.isShowing) {
            followModeDialog?.setFollowAirDastinct(airDistance)
        }
    }

    private var chooseSurroundType = 0

    private var showingSurroundDialog = false

    /**
     * 环绕功能 弹框
     *
     * @param type 弹框类型，2 或 22 时直接进入第二步
     */
    fun showSurroundModeView(type: Int) {
        // Any open dialog is dismissed first so that only one surround dialog exists. Its dismiss
        // listener also restores the side views.
        if (surrowDialog != null && surrowDialog!!.isShowing) {
            surrowDialog?.dismiss()
        }

        showSelectModle(false)
        hintLeftRightView(true)
        mVBind!!.modeDialogView.visibility = View.VISIBLE

        this.surrowDialog = SurroundModeDialog(context, type)
        surrowDialog!!.setSurroundModeDialogListener(this)
        surrowDialog?.setOnDismissListener { hintLeftRightView(false) }
        surrowDialog?.show()
        isShowingSurroundDialog(true)

        //地图选点 第二步 绘制页面
        if (surrowDialog != null && (type == 2 || type == 22)) {
            stepTwoSurround()
        }
    }

    fun hintLeftRightView(show: Boolean) {
        isFullScreen = show
        showSlidingDrawerRightEnable(show)
        // Closing the views always resets the defaults to follow type 2 and surround type 1.
        if (!show) {
            //关闭后恢复默认跟随与环绕类型
            listener?.setFollowType(2)
            listener?.setSurroundType(1)
        }
    }

    private fun removeSurrouwModeDialogFragment() {
        // This clears the showing flag and also tells the listener the dialog is gone.
        isShowingSurroundDialog(false)
        surrowDialog?.dismiss()
        showingSurroundDialog = false
    }

    //地图选点或默认选点返回
    override fun backSurround() {
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        cleanMapPoint()
    }

    // 选择 默认选点 || 地图选点
    override fun setSurroundType(surroundType: Int) {
        LogX.e("sam.lee log AirControlActivity setSurroundType")
        chooseSurroundType = surroundType

        // Type 1 centres the orbit on the aircraft's own position. Type 2 centres it on the
        // location fix, and the radius is the distance in metres from that point to the aircraft.
        // Any other value leaves the previous centre unchanged.
        when (surroundType) {
            1 -> {
                surroundLat = drone.airGPS.airLat
                surroundLon = drone.airGPS.airLon
            }
            2 -> {
                surroundLat = drone.locationGPS.locationLat
                surroundLon = drone.locationGPS.locationLon
                airRadius = GeoTools.getDistance(
                        Point.fromLngLat(surroundLon, surroundLat),
                        Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
                ).valueInMeters()
                setSrroundAriRadiusData(airRadius)
            }
        }
    }

    //第一步 默认选点
    override fun forwardSurround() {
        surrowDialog?.stepOne()
    }

    //地图选点
    override fun stepTwoSurround() {
        if (FuntionModes.isSurroundModeMapPoint) {
            // When windowsTag is 2, the view is switched before the map-point tip is shown, so the
            // point is picked on the map.
            if (mActivity.windowsTag == 2) {
                //切换页面响应
                listener?.setVSFSwitchViewOpt()

                listener?.switchPlay()
            }
            //地图上选择环绕界面
            noticeTip(getString(R.string.sorround_tip4), AnimMessage.SUGGEST_TYPE, 4000)
            hintSurround(2)

        } else {
            // showSurroundModeView(1) does not advance the dialog by itself, so stepTwo is still
            // called afterwards.
            if (!showingSurroundDialog) {
                showSurroundModeView(1)
            }
            surrowDialog?.stepTwo()
        }
    }

    private fun surroundMapstepTwo() {
        if (!showingSurroundDialog) {
            showSurroundModeView(22)
        }
        surrowDialog?.stepTwo()
    }

    //第二步完 起飞
    override fun stepThteeSurround() {
        listener?.startVSFSurround()
    }

    override fun cleanMapPoint() {
        listener?.vsfCleanMapPoint()
    }

    /**
     * 飞行开启环绕动画
     * @param status
     */
    fun startSurroundCallBack(status: Boolean) {
        if (status) {
            surrowDialog?.stepThree()
        }
    }

    /**
     * 飞行关闭环绕动画
     * @param status
     */
    fun cancelSurroundCallBack(status: Boolean) {
        // Nothing is torn down unless the cancel succeeded.
        if (status) {
            surrowDialog?.cancelFollow()
            hintLeftRightView(false)
            backSurround()
            showingSurroundDialog = false
        }
    }

    //第三步取消
    override fun cancelSurround() {
        listener?.cancelVSFSurround()
    }

    //隐藏View
    override fun hintSurround(type: Int) {
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        hintLeftRightView(false)
    }

    //暂停
    override fun suspendSurround() {
        listener?.suspendVSFSurround()
    }

    //开始环绕
    override fun startSurround() {
        listener?.startVSFSurround()
    }

    /**
     * 暂停飞行
     *
     * @param suspend
     */
    fun surroundSuspend(suspend: Boolean) {
        surrowDialog?.surroundSuspend(suspend)
    }

    override fun centerSurround() {
        listener?.centerVSFSurround()
    }

    /**
     * 环绕 速度设置
     *
     * @param speed
     */
    override fun setSpeedSurround(speed: Float) {
        listener?.setVSFSpeedSurround(speed)
    }

    fun setMaxSpeek(speed: Float) {
        surrowDialog?.setMaxSpeek(speed)
    }

    fun setSurrowAirHight(airHight: Float) {
        if (surrowDialog != null && surrowDialog!!.isShowing) {
            surrowDialog?.setSrroundAriHightData(airHight)
        }
    }

    fun setSrroundAriRadiusData(airRadius: Double) {
        surrowDialog?.setSrroundAriRadiusData(airRadius)
    }

    fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        surrowDialog?.setSrroundAriRadiusDataShow(radiu)
        surrowDialog?.setSpeek(speed)
    }

    private fun isShowingSurroundDialog(show: Boolean) {
        showingSurroundDialog = show
        listener?.setShowdSurroundnDialog(show)
    }

    fun setSurroundPoint(lat: Double, lng: Double, airRadius: Double) {
        // 半径须在 5 ~ 500 米之间
        val i = airRadius.toInt()
        if (i < 5) {
            noticeTip(getString(R.string.sorround_tip8), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        if (i > 1000) {
            noticeTip(getString(R.string.sorround_tip6), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        if (i > 500) {
            noticeTip(String.format(getString(R.string.sorround_tip7), i.toString()), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        // This flag is cleared before surroundMapstepTwo. Otherwise stepTwoSurround, reached
        // through showSurroundModeView(22), would take the map-point branch again instead of
        // moving the dialog to step two.
        FuntionModes.isSurroundModeMapPoint = false
        listener?.setSurroundMapPoint(lat, lng)
        surroundMapstepTwo()
        // The circle is drawn with the unrounded radius, not the truncated value that was checked.
        listener?.showSurroundCircle(airRadius)
    }

    private fun findLocation(type: Int) {
        if (type == 1) {
            // A live coordinate is used only when it is greater than zero. Otherwise the stored
            // float from preferences is used, and it defaults to 0 when nothing is stored.
            val lat: Number = if (app.localLatLon.notifyLat > 0.0) app.localLatLon.notifyLat
            else PreferencesUtils.getInstance().getFloat("GET_LAT", 0f)
            val lng: Number = if (app.localLatLon.notifyLon > 0.0) app.localLatLon.notifyLon
            else PreferencesUtils.getInstance().getFloat("GET_LNG", 0f)
            listener?.findLocation(lat.toDouble(), lng.toDouble())
        } else {
            listener?.findAriLoction()
        }
    }

    fun setRemoteIconIcon(modeType: Int) {
        val message = Message()
        message.what = AirConstant.VSF_HEAD_WHAT_11
        message.obj = modeType
        mVSFHandler?.sendMessage(message)
    }

    fun setRemoteSignalImg(type: Int) {
        val message = Message()
        message.what = AirConstant.VSF_HEAD_WHAT_4
        message.arg1 = type
        mVSFHandler?.sendMessage(message)
    }

    fun setBatteryView(mBattery: Int, dist: Int) {
        val message = Message()
        message.what = AirConstant.VSF_HEAD_WHAT_8
        // arg1 carries the battery level and arg2 the distance.
        message.arg1 = mBattery
        message.arg2 = dist
        mVSFHandler?.sendMessage(message)
    }
}
