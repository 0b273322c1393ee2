package com.alretra.alretra3.module.control

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.immersionbar.NotchUtils
import com.alretra.bean.variables.AlternatePointPlanning
import com.alretra.common.AirConstant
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
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.module.paidMode.bean.PaidModesBean
import com.alretra.alretra3.module.paidMode.bean.WXPayOrderBean
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.alretra.alretra3.wxapi.WXPayEntryActivity
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener,
    FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener,
    WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {

    private lateinit var hpresenter: AirControlPresenter
    private var airMapFragment: AirMapFragment? = null
    private var airControlVSFragment: AirControlVSFragment? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var playWidth = 0
    private var playHeight = 0
    private var detect96Width = 0
    private var detect96WidthPark = 0
    private var widthT = 0f
    private var ffDecode = false
    private var driftRunning = false
    private var focusCamLock = false
    private var focusCamLockAuto = false
    private var focusShowing = false
    private var globalHorShow = false
    private var goAwayRunning = false
    private var isDetectionMode = false
    private var isOnRadarView = false
    private var masterLensRunning = false
    private var optionRightDataFragment: OptionRightDataFragment? = null
    /**
     * Read once at construction. The imgCloseView click refreshes it after changing the stored
     * channel.
     */
    private var avoidanceVideoTypeTemp = Utils.getAvoidanceVideoChannelType()
    private var photometricLock = false
    private var screenWidth96 = 0

    private var payResultLauncher: ActivityResultLauncher<Intent>? = null
    private var wxapi: IWXAPI? = null

    override fun updateVideoWH(videoType: Int, width: Int, height: Int) {
        // The VS layout forwards every size report, along with the current decode flag, and skips
        // the change check.
        if (is717VsView()) {
            airControlVSFragment?.updateVideoWH(width, height, ffDecode)
        } else if (playWidth != width || playHeight != height) {
            playWidth = width
            playHeight = height
            // Video width scaled to fill the screen height while keeping aspect ratio. Example: a
            // 1280x720 stream on a 1080-px-high screen gives 1280*1080/720 = 1920. The product is
            // computed in Int before the float divide.
            widthT = (playWidth * screenHeight!!) / (playHeight * 1.0f)
            // Left margin of the scaled video. On a 2340-px-wide screen with widthT 1920, this is
            // (2340 - 1920) / 2 = 210. It goes negative when the scaled video is wider than the
            // screen.
            detect96Width = ((screenWidth - widthT) / 2.0).toInt()
            screenWidth96 = widthT.toInt()
            // Same formula as detect96Width, so the two margins always hold equal values here.
            detect96WidthPark = ((screenWidth - widthT) / 2.0).toInt()
            if (isTestMode()) {
                getDrone().deBugBean
                    .setItImageInfo(
                        screenWidth,
                        screenHeight,
                        NotchUtils.hasNotchScreen(getActivity() as Activity?),
                        NotchUtils.getNotchHeight(getActivity() as Activity?),
                        playWidth,
                        playHeight,
                        if (ffDecode) "软解码" else "硬解码"
                    )
                getDrone().events
                    .notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.TEST_ITIMAGE_INFO,
                        CommonNotify.DEFAUL
                    )
            }
        }
    }

    override fun log(log: String) {
        if (is717VsView()) {
            airControlVSFragment?.log(log)
        } else {
            // mMyHandler must be set before this runs, or the !! throws. The log text is posted
            // through the handler instead of being shown directly.
            val message = mMyHandler?.obtainMessage()!!
            message.what = AirConstant.H717_HEAD_WHAT_2
            message.obj = log
            mMyHandler?.sendMessage(message)
        }
    }

    override fun clearAlternateLanding() {
        // airMapFragment must be set, or the !! throws.
        airMapFragment!!
            .alternateLandingClear()
    }

    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
        // airMapFragment must be set, or the !! throws.
        airMapFragment!!
            .alternateLandingItemClick(alternatePointPlanning)
    }

    override fun consumeMode1FreeNum(mPaidMode: PaidModesBean.DataBean) {
        // Delegates to consumeModeFreeNum, which sends the activation SN and the mode's
        // identification code.
        consumeModeFreeNum(mPaidMode)
    }

    private fun consumeModeFreeNum(mPaidMode: PaidModesBean.DataBean) {
        SamApi.consumeModeFreeNum(
            getActivity() as Context,
            mOnDataListener,
            getDrone().airBaseParameters.getActivationSN(),
            mPaidMode.getIdentification_code()
        )
    }


    var mPaidModesBean: PaidModesBean? = null

    /**
     * call this function to pay wechat type.
     */
    fun wxPayReq(weixinPay: WXPayOrderBean.ResponseDataBean.AppResponseBean, wxType: Int) {
        // Kept in a static field so that onNewIntent can copy it into ALRETRA_PAY_TYPE once the
        // payment result comes back.
        WXPayEntryActivity.WXTYPE = wxType
        val req: PayReq = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = weixinPay.getPartnerid()
        req.prepayId = weixinPay.getPrepayid()
        req.packageValue = weixinPay.getPackageX()
        req.nonceStr = weixinPay.getNoncestr()
        // The timestamp is sent as a string.
        req.timeStamp = weixinPay.getTimestamp().toString() + ""
        req.sign = weixinPay.getSign()
        // The app is registered before the request is sent. If wxapi is null, neither call runs
        // and no payment request goes out.
        wxapi?.registerApp("YOUR_WECHAT_APP_ID")
        wxapi?.sendReq(req)
    }

    /**
     * wechat pay result callback function.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra reads as -1 and a null intent gives null. Both match no branch, so no
        // result screen opens.
        val integer = intent?.getIntExtra("WX_PAY_TYPE", -1)
        // Result code 2 is passed on as WX_PAY_TYPE 1. Codes 1 and 0 below are both passed on as
        // 0.
        if (integer != null && integer == 2) {
            val bundle: Bundle = Bundle()
            bundle.putInt("WX_PAY_TYPE", 1)
            bundle.putInt("ALRETRA_PAY_TYPE", WXPayEntryActivity.WXTYPE)
            val intent = Intent(getActivity() as Context?, PayResultActivity::class.java)
            intent.putExtras(bundle)
            // Nothing opens if payResultLauncher has not been set.
            payResultLauncher?.launch(intent)
        } else if (integer != null && integer == 1) {
            val bundle: Bundle = Bundle()
            bundle.putInt("WX_PAY_TYPE", 0)
            bundle.putInt("ALRETRA_PAY_TYPE", WXPayEntryActivity.WXTYPE)
            val intent = Intent(getActivity() as Context?, PayResultActivity::class.java)
            intent.putExtras(bundle)
            payResultLauncher?.launch(intent)
        } else if (integer != null && integer == 0) {
            val bundle: Bundle = Bundle()
            bundle.putInt("WX_PAY_TYPE", 0)
            bundle.putInt("ALRETRA_PAY_TYPE", WXPayEntryActivity.WXTYPE)
            val intent = Intent(getActivity() as Context?, PayResultActivity::class.java)
            intent.putExtras(bundle)
            payResultLauncher?.launch(intent)
        }
    }




    /**
     * The RID SN label becomes visible only on OQC or test devices with OQC turned on. Otherwise
     * the label is left as it is.
     */
    override fun showRIDSN4OQC() {
        //show sn
        if ((Utils.isOQCODevice() || Utils.isTestDevice())
            && Utils.isOpenOQC()
        ) {
            mVBind.tvRIDSN.setVisibility(View.VISIBLE)
            // A null or empty RID SN is shown as unknown in red. Any other value is shown in light
            // blue.
            if (getDrone().ridData
                    .getRIDSN() == null || getDrone().ridData
                    .getRIDSN().isEmpty()
            ) {
                mVBind.tvRIDSN.setText("RID SN:未知")
                mVBind.tvRIDSN
                    .setTextColor(
                        ContextCompat.getColor(
                            (getActivity() as Context?)!!,
                            R.color.red
                        )
                    )
            } else {
                mVBind.tvRIDSN
                    .setText(
                        ("RID SN:"
                                + getDrone().ridData.getRIDSN())
                    )
                mVBind.tvRIDSN
                    .setTextColor(
                        ContextCompat.getColor(
                            (getActivity() as Context?)!!,
                            R.color.light_blue
                        )
                    )
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnClearTrajectory -> {
                // airMapFragment must be set, or the !! throws.
                airMapFragment!!.clearTrajectory()
            }

            R.id.cancelFocus -> {
                LogX.e("alex.chen log cancelFocus  click 取消")
                // The three focus actions all set focusShowing and call send_VSF_CON_104 before
                // sending their camera setting.
                focusShowing = true
                send_VSF_CON_104()
                cancelFocus()
                // Cancelling resets the BLC mode to default and turns the photometric switch back
                // on.
                sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_DEFAULT.getValue(), 0)

                // optionRightDataFragment must exist when this button is clicked.
                optionRightDataFragment!!
                    .setPhotometricSwitch(true)
                photometricLock = true
            }

            R.id.centerLock -> {
                focusShowing = true
                send_VSF_CON_104()
                // When focusCamLockAuto is true, the same LOCK mode is sent with 0 to release it.
                // When false, 1 is sent to engage it.
                if (focusCamLockAuto) {
                    LogX.e("alex.chen log cancelFocus  lockcenter 解锁")
                    sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.getValue(), 0)
                } else {
                    LogX.e("alex.chen log cancelFocus  lockcenter 锁定")
                    sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.getValue(), 1)
                }
            }

            R.id.globalCalibFrame -> {
                if (mVBind.globalCalibFrame.getVisibility() == View.VISIBLE) {
                    removeGlobalHorF()
                }
            }

            R.id.imgCalHistogramclose -> {
                PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)
                mVBind.flCalHistogramRoot.setVisibility(View.GONE)
                getDrone().events
                    .notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM,
                        CommonNotify.DEFAUL
                    )
            }

            // The main-lens channel is written to preferences first. The cached channel type below
            // is then re-read from that stored value.
            R.id.imgCloseView -> {
                // fall back to the main lens stream
                PreferencesUtils.getInstance()
                    .putInt(
                        "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                        AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.getValue()
                    )
                // This keeps avoidanceVideoTypeTemp in step with the stored preference.
                avoidanceVideoTypeTemp = Utils.getAvoidanceVideoChannelType()
                mVBind.AvoidanceVideoRoot.setVisibility(View.GONE)
                getDrone().airBaseParameters.setAvoidanceVideoVisible(false)

                noticeTip(
                    getString(R.string.avoidance_video_str6),
                    AnimMessage.DESC_TYPE,
                    6 * 1000
                )
            }

            R.id.lockRes -> {
                focusShowing = true
                send_VSF_CON_104()
                // Same toggle as centerLock, but driven by focusCamLock.
                if (focusCamLock) {
                    LogX.e("alex.chen log cancelFocus  lock 解锁")
                    sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.getValue(), 0)
                } else {
                    LogX.e("alex.chen log cancelFocus  lock 锁定")
                    sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.getValue(), 1)
                }
            }

            R.id.radarChange -> {
                change2RadarView()
            }

            R.id.radarChangeMap -> {
                // Toggles the stored value between 1 and 2. When nothing is stored it reads as 1,
                // so the first click stores 2. The value is written before switchRadarChangeMap
                // runs.
                if (PreferencesUtils.getInstance().getInt("CURRENT_MAP_RADARCHANGE", 1)
                    == 1
                ) {
                    PreferencesUtils.getInstance().putInt("CURRENT_MAP_RADARCHANGE", 2)
                    switchRadarChangeMap()
                } else {
                    PreferencesUtils.getInstance().putInt("CURRENT_MAP_RADARCHANGE", 1)
                    switchRadarChangeMap()
                }
            }

            R.id.slideButtonLeft -> {
                hpresenter.isOpenDrawer()
            }

            // Clicks are ignored while the thumbnail map's tag is "show".
            R.id.switchCircleLay -> if (mVBind.thumbnailMapChange.getTag() == "show") {
            } else if (isOnRadarView) {
                change2RadarView()
            } else {
                // Detection mode blocks switching only on drones that are not DetectV2. Which tip
                // appears depends on masterLensRunning and air mode 30.
                if (!AirType.isDetectV2(getDrone()) && isDetectionMode) {
                    if (!masterLensRunning && getDrone().airMode.getAirCurrentMode() != 30) {
                        noticeTip(
                            getString(R.string.h_detectioning_mode),
                            AnimMessage.SUGGEST_TYPE,
                            3 * 1000
                        )
                    } else {
                        noticeTip(
                            getString(R.string.originality_tip7),
                            AnimMessage.SUGGEST_TYPE,
                            3 * 1000
                        )
                    }
                } else if (globalHorShow) {
                } else if (driftRunning || getDrone().airMode
                        .getAirCurrentMode() == 22
                ) {
                    noticeTip(
                        getString(R.string.track_notswitchmapmodeindrift),
                        AnimMessage.SUGGEST_TYPE,
                        3 * 1000
                    )
                } else if (goAwayRunning || getDrone().airMode
                        .getAirCurrentMode() == 20
                ) {
                    noticeTip(
                        getString(R.string.originality_tip1),
                        AnimMessage.SUGGEST_TYPE,
                        3 * 1000
                    )
                } else if (masterLensRunning || getDrone().airMode
                        .getAirCurrentMode() == 30
                ) {
                    noticeTip(
                        getString(R.string.originality_tip7),
                        AnimMessage.SUGGEST_TYPE,
                        3 * 1000
                    )
                } else {
                    // Reached only when none of the blocking states above apply.
                    hpresenter.switchPlay()
                }
            }

            R.id.thumbnailMapChange, R.id.thumbnailChange -> {
                selectMapChange()
            }

            else -> {}
        }
    }

    /**
     * Map window tag kept by the presenter.
     */
    val windowsTag: Int
        get() = hpresenter.getWindowsTag()

    /**
     * Stays null unless it is assigned. log() depends on it outside the VS layout.
     */
    private var mMyHandler: MyHandler? = null

    lateinit var mOnDataListener: OkHttpUtil.OnDataListener
    lateinit var payOrderCallBack: OkHttpUtil.OnDataListener
}
