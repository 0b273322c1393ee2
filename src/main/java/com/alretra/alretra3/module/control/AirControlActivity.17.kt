package com.alretra.alretra3.module.control

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.bean.CalHistogramBean
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropPointh
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.dialog.Module4GInfoDialog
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
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.Air4GData
import com.bridalor.utils.AirType
import lecho.lib.hellocharts.model.PointValue

class AirControlActivity :
    BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View, RTMLoginUtil.RTMLoginCallback,
    AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener,View.OnClickListener,DroneSettingFinishListener{

    private var noFlyTestSendSuccess = false

    private lateinit var hpresenter: AirControlPresenter

    private var airMapFragment: AirMapFragment? = null

    /*固件版本717 特定飞行视图*/
    private var airControlVSFragment: AirControlVSFragment?=null

    private var rightOptionFragment: BaseRightFragment<BasePresenter, ViewBinding>? = null
    private var headDataFragment: BaseHeadFragment<BasePresenter, ViewBinding>? = null

    var videoFragment: VideoFragment<BasePresenter, ViewBinding>? = null

    private var leftMargin = 0
    private var minWindowWidth = 0
    private var minWindowHeight = 0
    private var windowSpacing = 0

    private var isQueryAirDropPoint = false

    /**
     * Enabling detection turns off map scrolling, so drags reach the detector instead of panning
     * the map.
     */
    fun isGestureDetectionNoFlyTest(enable: Boolean) {
        airMapFragment?.isGestureDetection(enable)
        airMapFragment?.isScrollGestures(!enable)
    }

    override fun setRemoteIconIcon(modeType: Int) {
        //遥控信号图标
        if(is717VsView()){
            // The icon is only pushed when the mode actually changes, which avoids redrawing on
            // every identical update.
            if(modeType!=airControlVSFragment?.getRemoteModeType()){
                airControlVSFragment?.setRemoteIconIcon(modeType)
            }
        }else{
            if(modeType!=headDataFragment?.getRemoteModeType()){
                headDataFragment?.setRemoteIconIcon(modeType)
            }
        }
    }

    override fun showCalHistogram() {
        initMouseView()
    }

    override fun setCalHistogram(calHistogramArray: CalHistogramBean) {
        val data: MutableList<PointValue> = ArrayList()
        // If the histogram is hidden or has no array, the chart is left as it was rather than
        // cleared.
        if (!calHistogramArray.isShow){
            return
        }
        if ( calHistogramArray.histogramArray == null ) {
            return
        }
        var index = 0
        // The x value is the sample position and the y value is the count, so [5, 9] becomes
        // points (0, 5) and (1, 9).
        for (i in 0 until calHistogramArray.histogramArray.size) {
            val pointValue: PointValue = PointValue(index.toFloat(), calHistogramArray.histogramArray[i].toFloat())
            data.add(pointValue)
            index++
        }
        setCalhistogramData(data)

    }

    private var aircraftMaxMountTipsDig: DarkCommonDialog?=null

    fun aircraftMaxMountTips(){
        // Only one tips dialog exists at a time. The dismiss listener nulls the field so the next
        // call can build a fresh one, and calls made while it is open do nothing.
        if (aircraftMaxMountTipsDig==null){
            aircraftMaxMountTipsDig= DarkCommonDialog.BuilderType(activity as Context)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.airdropper_mount_weight_reminder)
                .setLeftButton("",{dialog, which -> dialog.dismiss()})
                .setRightButton(R.string.i_got_it,{dialog, which -> dialog.dismiss()})
                .setDisListener({ aircraftMaxMountTipsDig = null })
                .build()
            aircraftMaxMountTipsDig?.show()
        }
    }

    override fun onDroneViewEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        /*固件版本为717时 单独响应操作*/
        if(is717VsView()){
            airControlVSFragment?.onDroneViewEvent(event, drone, mObject)
        }
        when (event) {
            DroneEventsType.ALRETRA_HEARTBEAT_NO_FLY_TEST -> {
                // This acknowledges that the aircraft received the no-fly test. Cancelling the
                // named timer stops the repeated sending of the no-fly location.
                noFlyTestSendSuccess = true
                RxTimerUtil.cancel("sendNoFlyLocationToAir")
            }
            DroneEventsType.ALRETRA_HEARTBEAT_NO_FLY_TEST_TOAST -> {
                // The payload must be an Int status. Status 0 shows nothing and 1 to 4 show a
                // fixed tip for 6 s. Any other code is shown with its raw number for 3 s.
                val status = mObject as Int
                when (status) {
                     0x0 -> {  }
                    0x1 -> noticeTip(getString(R.string.tw_forbid_area_tip), AnimMessage.SUGGEST_TYPE,6000)
                    0x2 -> noticeTip(getString(R.string.fly_caution_dueto_no_fly_zone), AnimMessage.SUGGEST_TYPE,6000)
                    0x3 -> noticeTip(getString(R.string.forbid_fly_in_dueto_no_fly_zone), AnimMessage.SUGGEST_TYPE,6000)
                    0x4 -> noticeTip(getString(R.string.forced_land_dueto_no_fly_zone), AnimMessage.SUGGEST_TYPE,6000)
                    else -> {
                        noticeTip(String.format(getString(R.string.no_fly_zone_status), status), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                }
            }
            DroneEventsType.AIR_SN -> {
                val airActivationSN: String? = drone.airBaseParameters.activationSN
                // An empty 4G SN means there is no session to tear down. Otherwise a mismatch with
                // the activation SN ends the RTM login and leaves the RTC channel.
                if (!TextUtils.isEmpty(drone.air4GData.currentSN) && airActivationSN != drone.air4GData.currentSN) {
                    logoutRTM(7)
                    videoFragment?.rtcLeaveChannel(3)
                }
            }
            DroneEventsType.MODULE4GINFODIALOG_SHOW -> {
                reset4GDataAndDismissDialog()
            }
            DroneEventsType.ALRETRA_AIRDROP_HB -> {
                if (drone.airdropData.isAirdropperIsInstalled()) {
                    rightOptionFragment?.setAirdropData()
                    // 查找投弹器点
                    if (!isQueryAirDropPoint) {
                        initAirDropPoint()
                    }
                } else {
                    // This also hides any drop points already on the map, because they no longer
                    // apply once the airdropper is gone.
                    isQueryAirDropPoint = false
                    if (!app.airDrop.isEmpty()) {
                        app.airDrop.hintAirDrop()
                    }
                }
            }
            DroneEventsType.ALRETRA_AIRDROP_TIP -> {
                if (drone.airdropData.isAirdropperIsInstalled()) {
                    showAirdropPointDialog(1)
                }
            }
            DroneEventsType.ALRETRA_AIRDROP_CLOSE_WINDOW -> {
                removeAirDropItemDetail()
            }
            DroneEventsType.ALRETRA_AIRDROP_CLEAR -> {
                // The payload must be an AirDropPointh, or the cast throws.
                val airDropPointh = mObject as AirDropPointh
                app.airDrop.removeAirDrop(airDropPointh)
                removeAirDropItemDetail()
            }
            DroneEventsType.ALRETRA_AIRDROP_CLEAR_ALL -> {
                hpresenter.deleteAllAirDrop()
                removeAirDropItemDetail()
            }
            DroneEventsType.ALRETRA_AIRDROP_START -> {
                val airStartPoint = mObject as AirDropPointh
                // Altitude and speed are sent in meters. Latitude and longitude are narrowed to
                // Float, which keeps only about seven significant digits.
                drone.sendMsgAPIH517A.sendAirDropOperate(
                    Common.USER_ACT_TYPE.USER_ACT_OPEN.getValue(),
                    airStartPoint.getAltitude().valueInMeters().toFloat(),
                    airStartPoint.getSpeed().valueInMeters().toFloat(),
                    airStartPoint.getCoordinate().latitude().toFloat(),
                    airStartPoint.getCoordinate().longitude().toFloat()
                )
                removeAirDropItemDetail()
            }
            DroneEventsType.ALRETRA_HEARTBEAT->{
                //H170AC 官方机型提示
                if(AirType.isH170ACOfficialAir(drone)){
                    isShowH170ATips()
                }
            }
            else -> {}
        }
    }

    override fun reset4GModuleDataAndDismissDialog() {
        reset4GDataAndDismissDialog()
    }

    /**
     * 4G信息管理对话框
     */
    private var module4GInfoDialog: Module4GInfoDialog? = null

    private fun reset4GDataAndDismissDialog() {
        drone.air4GData.reset4GModuleData()
        // The dialog is dismissed only while it is showing. The 4G data above is reset regardless.
        if (module4GInfoDialog != null) {
            if (module4GInfoDialog!!.isShowing) {
                if (module4GInfoDialog != null) module4GInfoDialog!!.dismiss()
            }
        }
    }

    override fun setSwitchViewOpt() {
        /*隐藏操作*/
        if(mVBind.thumbnailMapChange.tag=="show"){
            // Window tag 1 restores the camera circle; any other tag restores the map and tells
            // the map fragment to show it.
            when (getWindowsTag()){
                1->mVBind.cameraCircleLay.visibility =View.VISIBLE
                else-> {
                    mVBind.mapview.visibility =View.VISIBLE
                    airMapFragment?.showMap(true)
                }
            }
            mVBind.radarMapFpvBg.visibility =View.VISIBLE //地图背景
            mVBind.radarButton.visibility =View.VISIBLE //雷达
            mVBind.radarBg.visibility =View.VISIBLE  //小球
            mVBind.radarPlane.visibility =View.VISIBLE //小飞机
            mVBind.thumbnailMapChange.visibility =View.GONE //隐藏按钮
            mVBind.thumbnailMapChange.tag="hide"

            //调整左侧数据面板位置
            var mFly1Params = FrameLayout.LayoutParams(
                resources.getDimension(R.dimen.dp273).toInt(),
                resources.getDimension(R.dimen.dp80).toInt()
            )
            // The panel is placed past the small window plus two spacings and 16 dp. For example,
            // 200 + 10 + 2·8 + 16 gives a margin of 242 px.
            mFly1Params.leftMargin = (
                minWindowWidth + leftMargin + windowSpacing*2 + resources.getDimension(R.dimen.dp16)
            ).toInt()
            mFly1Params.gravity = Gravity.BOTTOM or Gravity.LEFT
            mVBind.optionLeftDataFragment.layoutParams = mFly1Params

            mFly1Params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Integer division runs before the multiply, so 100 gives 33·2 = 66, and so does 101.
            mFly1Params.height = minWindowHeight/3*2
            mFly1Params.gravity =Gravity.BOTTOM or Gravity.RIGHT
            mVBind.optionRightDataFragment.layoutParams = mFly1Params
        }
    }

    override fun isOpen4GHeartbeat(air4GData: Air4GData) {
        // Aircraft types that support the 4G setting follow the stored preference, which defaults
        // to shown. Other types show the 4G view when a module is present or switched on.
        if (AirType.isSetShow4GPlaneType(drone)) {
            isShow4GSet(
                PreferencesUtils.getInstance().getBoolean(
                    "SET_SHOW_4G_PARAMETER",
                    true
                )
            )
        } else {
            headDataFragment?.set4GViewShow(air4GData.isHas4G() || air4GData.isOnoff4G)
        }
    }

    override fun agoraStateMessage(state: Int) {
        when (state) {
            // State 0 is the full teardown: it clears the stored SN, logs out RTM, leaves RTC,
            // resets the token flags and resets the 4G parameters. States 1 and 2 keep the stored
            // SN and parameters, and state 3 only resets the token flags.
            0 -> {
                if (!TextUtils.isEmpty(
                        PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", "")
                    )
                ) {
                    LogX.e("alex.chen log agoraStateMessage 清除本地存储的SN码")
                    PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", "")
                }
                // Logout happens only when either login state equals 2.
                if (drone.air4GData.getIsLoginRtmPlane() == 2
                    || drone.air4GData.getIsLoginRtmJoystic() == 2
                ) {
                    LogX.e("alex.chen log agoraStateMessage 退出RTM登录")
                    logoutRTM(4)
                }
                if (videoFragment != null && videoFragment!!.isJoined()) {
                    LogX.e("alex.chen log agoraStateMessage 退出RTC通道")
                    videoFragment?.rtcLeaveChannel(1)
                }
                if (isRequestRTCToken) {
                    LogX.e("alex.chen log agoraStateMessage RTCtoken 请求重置")
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    LogX.e("alex.chen log agoraStateMessage RTCtoken 请求重置")
                    isRequestRTMToken = false
                }
                drone.air4GData.resetParameters()
            }
            1, 2 -> {
                if (drone.air4GData.getIsLoginRtmPlane() == 2
                    || drone.air4GData.getIsLoginRtmJoystic() == 2
                ) {
                    logoutRTM(5)
                }
                // This assumes videoFragment is set here. If it is null, the `!!` throws rather
                // than skipping the channel leave.
                val joined = videoFragment?.isJoined()!!
                if (joined) {
                    videoFragment?.rtcLeaveChannel(2)
                }
                if (isRequestRTCToken) {
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    isRequestRTMToken = false
                }
            }
            3 -> {
                if (isRequestRTCToken) {
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    isRequestRTMToken = false
                }
            }
            else -> {}
        }
    }

    override fun isShow4GSet(isShow: Boolean) {
        headDataFragment?.set4GViewShow(isShow)
    }

    var isRequestRTCToken = false


    override fun againLoginRTM() {
        // A re-login is requested only once a 4G SN is known.
        if (!TextUtils.isEmpty(drone.air4GData.currentSN)) {
            requestRTMToken(8)
        }
    }

    var isRequestRTMToken = false

}
