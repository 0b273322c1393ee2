package com.alretra.alretra3.module.control

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.bean.LiveResultBus
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.bean.MessageBean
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
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.instructions.helpers.StartActivityManager
import com.alretra.alretra3.module.livestream.LiveStreamModel
import com.alretra.alretra3.module.livestream.utils.YoutubeLoginUtils
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.utils.USBConstant
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.service.VideoLocalSocket
import com.bridalor.utils.AirName
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback,
    AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener,
    StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener,
    WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener,
    VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener,
    DroneSettingFinishListener {

    //微信支付
    private lateinit var wxapi: IWXAPI

    private var mOnDataListener: OkHttpUtil.OnDataListener? = null

    private var flyOptionFragment: FlyOptionFragment? = null

    private lateinit var hpresenter: AirControlPresenter

    private var isRequestRTMToken = false

    private lateinit var mMyHandler: MyHandler

    private lateinit var parkHandler: MyparkHandler

    var noFlyTestIsOpen : Boolean = false
    private lateinit var registerActivity: ActivityResultLauncher<Intent>
    private lateinit var payResultLauncher: ActivityResultLauncher<Intent>

    /**保存数据*/
    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read back in initWidget. "AIR_NAME" restores the product
        // mode and "WINDOWS_TAG" restores the presenter's window tag.
        outState.putString("AIR_NAME",getDrone().airBaseParameters.airSelectMode)
        outState.putInt("WINDOWS_TAG", hpresenter.getWindowsTag())
        super.onSaveInstanceState(outState)
    }

    override fun initWidget() {
        LogX.e("luca.zhong log AirControlActivity onCreate")
        // The AV service is started only when DataHolder reports it is not already running.
        if (!DataHolder.getInstance().isStartService) {
            getApp().mAVClient.startService()
        }
        //保存界面直接重新设置
        if (mSavedInstanceState != null) {
            // After recreation, the product mode comes from the bundle written in
            // onSaveInstanceState, not from preferences. The control activity is then restarted
            // for that mode.
            val airName = mSavedInstanceState.getString("AIR_NAME", "")
            drone.airBaseParameters.setAirSelectMode(airName)
            AirName.lastProductChoose(activity, drone)
            StartActivityManager.getActivityManager().startControlActivity(activity, drone.airBaseParameters.airSelectMode, false)
        } else {
            // On a fresh start with no mode selected, the mode falls back to the stored
            // "ALRETRA_AIR_NAME" preference. If that preference is also unset, the mode is set to
            // an empty string.
            if (TextUtils.isEmpty(drone.airBaseParameters.airSelectMode)) {
                val airName = PreferencesUtils.getInstance().getString("ALRETRA_AIR_NAME", "")
                drone.airBaseParameters.setAirSelectMode(airName)
                AirName.lastProductChoose(activity, drone)
                StartActivityManager.getActivityManager().startControlActivity(activity, drone.airBaseParameters.airSelectMode, false)
            }
        }
        AirModeConstant.isInControlView = true //在控制界面
        Utils.ALRETRA_AOA_APP_IS_START = 1
        TypeCommon.isInAblum = false
        drone.airMode.setCurrentBackType(0)
        // The joystick sender thread is started only while the UDP thread's exit flag is false.
        if (!getApp().getmUDPthread().isExitUDPSendJoystick) {
            getApp().getmUDPthread().startSendJoystickThread()
        }
        mMyHandler = MyHandler(this)

        drone.commonButtonStatus.addPageValue(2)
        TypeCommon.sendPhoneLat = true//默认打开使用手机的定位设置
        // The alternate latitude and longitude are reset to 0 each time the control screen opens.
        PreferencesUtils.getInstance().putFloat("ALTERNATE_LAT",0f)
            .putFloat("ALTERNATE_LNG",0f)

        Utils.addFlagsOrClearFlags(activity, true)

        //启动directl发送
        drone.mavLinkClient.startDirectL()

        //无GPS时也能解锁
        PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)

        LogX.e("luca.zhong log USB是否连接   ${drone.airConnectionStatus.isUSBConnect}")

        drone.lifeHandler.setZinoInControl(true)
        USBConstant.openFpvCalculation = true
        VideoLocalSocket.getInstance().stopRunning(1)
        VideoLocalSocket.getInstance().cancelInterval()
        parkHandler = MyparkHandler(this)
        Utils.ALRETRA_AOA_APP_IS_START = 1
        // The temporary picture directory is emptied on every entry to this screen.
        FileUtil.deleteDir(PicFileParameter.tempFilePath)
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(getApp().mUSBBroadcastReceiver.getMUSBUpdateReceiver(), getApp().mUSBBroadcastReceiver.mUSBIntentFilter())

        askLocationPermissions()

        //获取IWXAPI实例
        wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        // Any one of three conditions marks the drone's GPS as virtual: GPS is off, a
        // mock-location provider is on, or isDoubleOpen reports true.
        if (!Utils.gpsIsOpen(activity) || Utils.isOpenVirtualPosition(activity) || Utils.isDoubleOpen(activity)) {
            drone.airGPS.setVirtualPosition(true)
        }

        initView()

        hpresenter = AirControlPresenter(this, this)
        // Restoring flips the saved tag: a saved 1 becomes 2 and any other value becomes 1. A
        // bundle without the key reads as 1 and so sets 2.
        if (mSavedInstanceState != null) {
            val windowsTag = mSavedInstanceState.getInt("WINDOWS_TAG", 1)
            if (windowsTag == 1) {
                hpresenter.setWindowsTag(2)
            } else {
                hpresenter.setWindowsTag(1)
            }
        }
        initCameraWH()
        change2RadarView()

        initMouseView()
        initMouseViewAvoid()

        // The flag limits the RTM token request to once per activity instance, and only when a 4G
        // serial number is present.
        if (!TextUtils.isEmpty(drone.air4GData.currentSN) && !isRequestRTMToken) {
            requestRTMToken(1)
            isRequestRTMToken = true
        }
        // registerForActivityResult has to run before the activity reaches STARTED, otherwise
        // AndroidX throws. That is why both launchers are registered here during setup.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Returning with RESULT_OK re-runs the location permission request. Any other result
            // leaves permissions as they are.
            if (it.resultCode == Activity.RESULT_OK) {
                askLocationPermissions()
            }
        }

        //支付完成后，刷新购买状态
        payResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = it.data
                intent?.let {
                    val payType = intent.getIntExtra("ALRETRA_PAY_TYPE", 0)
                    val wxPayType = intent.getIntExtra("WX_PAY_TYPE", -1)
                    // Pay type 6 clears the cached 4G data, dismisses the dialog and resets the
                    // module's local data. Pay type 7 resets both data sets and then pushes the
                    // promotion update.
                    if (payType == 6) {
                        if (wxPayType == 1) {
                            reset4GDataAndDismissDialog()
                        }
                        reset4GDataAndDismissDialog()
                        drone.air4GData.reset4GModuleLocalData()
                    }  else if (payType == 7) {//更新推广海报的信息
                        drone.air4GData.reset4GModuleData()
                        drone.air4GData.reset4GModuleLocalData()
                        // A null IMEI is sent as an empty string rather than null.
                        SamApi.updatePromotionModule(activity, mOnDataListener, drone.air4GData.iMEI ?: "", drone.airBaseParameters.activationSN)
                    }
                }
            }
        }

        initRTMRxbusObservable()
        initRTCRxbusObservable()
        initRTCStateRxbusObservable()

        val disposable = RxBus.getDefault().toObservableSticky(LiveResultBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 处理接收到的事件
                if (it == null) {
                    return@subscribe
                }
                // The live-stream indicator is refreshed on every event, before the empty-result
                // check. An event with an empty result still updates it.
                if (!TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
                    flyOptionFragment?.showLive(true)
                } else {
                    flyOptionFragment?.showLive(false)
                }

                if (TextUtils.isEmpty(it.result)) {
                    return@subscribe
                }
                // Known commands are handled here and return. Any other non-empty result falls
                // through and is shown as a suggestion notice.
                when(it.result) {
                    "loginYoutube" -> {
                        loginYoutube()
                        return@subscribe
                    }
                    "deleteBroad" -> {
                        flyOptionFragment?.showLive(false)
                        return@subscribe
                    }
                    "resetloginYoutube" -> {
                        // Clearing the selected account makes the next YouTube login ask for an
                        // account again instead of reusing the previous one.
                        if (YoutubeLoginUtils.mCredential != null) {
                            YoutubeLoginUtils.mCredential.selectedAccountName = null
                        }
                        loginYoutube()
                        return@subscribe
                    }
                    "getResultsFromApi" -> {
                        getResultsFromApi()
                        return@subscribe
                    }
                }

                hpresenter.noticeTip(it.result, AnimMessage.SUGGEST_TYPE, 3000)
            }

        addSubscription(disposable)

        val disposable2 = RxBus.getDefault().toObservableSticky(MessageBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.type == MessageBean.CLICK_NO_FLY_TEST) {
                    // The cast assumes CLICK_NO_FLY_TEST messages carry a Boolean. Any other
                    // payload throws ClassCastException inside the subscriber.
                    noFlyTestIsOpen = it.message as Boolean
                    isGestureDetectionNoFlyTest(noFlyTestIsOpen)
                    if (noFlyTestIsOpen) {//打开了禁飞测试，取消发送禁飞定位的超时计时
                        RxTimerUtil.cancel("sendNoFlyLocationToAirTimeOut")
                    }
                }
            }
        addSubscription(disposable2)

    }

    private fun aboutHWSiliconTest() {
        val hwSiliconTest = PreferencesUtils.getInstance().getBoolean("HW_SILICON_TEST", false)
        // The HW silicon test panel is shown only when the "HW_SILICON_TEST" preference is true.
        // Otherwise it stays hidden.
        if (hwSiliconTest) {
            mVBind.llHWSiliconTest.visibility = View.VISIBLE

            // The icon mapping is inverted: while the test is open, the "off" drawable is shown,
            // and while it is closed, the "on" drawable is shown.
            if (getApp().mTrackUtil.isHWSiliconTestIsOpen) {
                mVBind.ivHWSiliconTest.setImageResource(R.drawable.zino_grid_line_swith_off)
            } else {
                mVBind.ivHWSiliconTest.setImageResource(R.drawable.zino_grid_line_swith_on)
            }
            mVBind.ivHWSiliconTest.setOnClickListener {
                if (getApp().mTrackUtil.isHWSiliconTestIsOpen) {
                    getApp().mTrackUtil.isHWSiliconTestIsOpen = false
                    // Closing the test clears the file name. Opening it again takes a fresh
                    // directory name from FileRecord.
                    getApp().mTrackUtil.hwSiliconTestFileName = ""
                    mVBind.ivHWSiliconTest.setImageResource(R.drawable.zino_grid_line_swith_on)
                } else {
                    getApp().mTrackUtil.isHWSiliconTestIsOpen = true
                    getApp().mTrackUtil.hwSiliconTestFileName = FileRecord.getHWSiliconTestDirName()
                    mVBind.ivHWSiliconTest.setImageResource(R.drawable.zino_grid_line_swith_off)
                }
            }

            mVBind.btnSetHWChennel.setOnClickListener {
                // The channel is sent only when the field has text, and it is sent trimmed.
                if (mVBind.etHWChennel.text.toString().isNotEmpty()) {
                    drone.sendMsgAPIH517A.sendHWChennel(mVBind.etHWChennel.text.trim().toString())
                }
            }

        } else {
            mVBind.llHWSiliconTest.visibility = View.GONE
        }
    }


    override fun updateAirHWSiliconData() {
        // Because of the safe calls, a missing camera or heartbeat makes toString() print "null".
        // For example, the label would read "CPU温度: null".
        mVBind.tvHWCPUTemperature.text = "CPU温度: " + drone.hCamera?.camTemperature.toString()
        mVBind.tvHWAirRSSI.text = "飞行器RSSI: " + drone.airHeartBeat?.air_rssi.toString()
        mVBind.tvHWAirRateLevel.text = "飞行器rateLevel: " + drone.airHeartBeat?.air_rate_level.toString()
        mVBind.tvHWChennel.text = "信道: " + drone.airHeartBeat?.air_channel.toString()
    }

}
