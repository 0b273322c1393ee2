package com.alretra.alretra3.module.control

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.bean.UserInfoBean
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
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.bean.ViewConstant
import com.alretra.alretra3.alretraDrone.listioner.CloundMoveListener
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.dialog.Internal4GEnableDialog
import com.alretra.alretra3.module.communication4G.dialog.Module4GInfoDialog
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.dialog.AirdropPointDialog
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
import com.alretra.alretra3.module.control.vs.VSFOptionListener
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.module.flysch.utils.videoview.JZUtils
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.module.paidMode.bean.PaidModesBean
import com.alretra.alretra3.module.paidMode.bean.PaidModesOrderBean
import com.alretra.alretra3.module.paidMode.bean.WXPayOrderBean
import com.alretra.alretra3.module.paidMode.utils.PaidModesUtil
import com.alretra.alretra3.module.paidMode.view.ModePayDialog
import com.alretra.alretra3.module.paidMode.view.MorePaidModeActivity
import com.alretra.alretra3.module.rid.dialog.RIDInspectDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.utils.AirType
import com.mapbox.geojson.Point
import com.tencent.mm.opensdk.openapi.IWXAPI
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONObject

class AirControlActivity : BasePermissionActivity<BasePresenter?, ActivityAirControlBinding>(), AirControlContract.View, RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {
    private var wxapi: IWXAPI? = null

    private var airMapFragment: AirMapFragment? = null
    private var videoFragment: VideoFragment<BasePresenter, ViewBinding>? = null

    private var screenWidth = 0
    private var playWidth = 0
    private var playHeight = 0
    private var modeFragment: ModeFragment? = null
    private var optionRightDataFragment: OptionRightDataFragment? = null
    private var rangeModeRunning = false
    private var beginnerRunning = false
    private var isPicGZRuning = false
    private var airDropModeRunning = false
    private var airIsConnection = false
    private var editMapTypeFragment: EditMapTypeFragment? = null
    private var module4GInfoDialog: Module4GInfoDialog? = null
    /**
     * This counts consecutive disconnected ticks handled by rtmHandler; 300 of them force an RTM
     * logout.
     */
    private var rtmLoginTimeout = 0
    /**
     * This is the upper limit on recorded air drop points, checked against app.airDrop.airDropList
     * before adding one.
     */
    private var maxAirDropPoint = 50
    private var payResultLauncher: ActivityResultLauncher<Intent>? = null
    private var gson = Gson()
    private lateinit var hpresenter: AirControlPresenter
    private var ISSHOW_INITIALIZING_4G = false
    private var ISSHOW_ONLY_4G_SERIES_INIT_TIP = false
    private var ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = false
    private val rtmHandler: Handler
    private lateinit var mInternal4GEnableDialogEvent: Internal4GEnableDialog.Internal4GEnableDialogEvent
    private lateinit var airdropPointDialogEvent: AirdropPointDialog.AirdropPointDialogEvent
    private lateinit var mRIDInspectDialogEvent: RIDInspectDialog.RIDInspectDialogEvent
    private var airdropPointDialog: AirdropPointDialog? = null
    private lateinit var module4GInfoDialogListener: Module4GInfoDialog.Module4GInfoDialogListener
    private var article = ""
    private var distance = ""
    private var speed = ""
    /**
     * This copies screenWidth once at construction, when it is still 0. Later assignments to
     * screenWidth do not update it.
     */
    private var screenWidth96 = screenWidth
    private var mMyDetetionHandler: MyHandlerDetectin
    private var isLost = false
    private var lostHandler = Handler(Looper.getMainLooper())
    /**
     * The runnable rechecks isLost when it runs, so a target that is reacquired before the delay
     * elapses cancels the effect. The video thread is always stopped. The tip and the delayed
     * drawing reset only happen when originalityType is 1 or 21.
     */
    private var lostRunnable = Runnable {
        if (isLost) {
            videoFragment?.stopThread()
            val originalityType = originalityType
            if (originalityType == 1 || originalityType == 21) {
                noticeTip(getString(R.string.h_gz_error_2), AnimMessage.SUGGEST_TYPE, 3000)
                // This is posted 500 ms after the tip so that the drawing is reset once the tip is
                // on screen.
                delayDrawHandler.postDelayed(delayDrawRunnable, 500L)
            }
        }
    }
    private var delayDrawHandler = Handler(Looper.getMainLooper())
    /**
     * After the finger drawing is cleared, every callback still queued on delayDrawHandler is
     * dropped. Several lost-target posts therefore collapse into a single reset.
     */
    private var delayDrawRunnable = Runnable {
        fingerDrawEnableAndClean(3, true)
        delayDrawHandler.removeCallbacksAndMessages(null)
    }
    private var setRockerTimerHander = Handler(Looper.getMainLooper())
    private var isGZing = false
    private var lastServoRaw = 0

    // Keeps polling every 500 ms while the sticks keep reporting movement, then clears the GZ running flag
    private var setRockerTimerRun: Runnable = object : Runnable {
        override fun run() {
            if (!isGZing) {
                // This removes every pending callback on this handler, not just this runnable, so
                // the loop cannot be restarted by a stale post.
                getSetRockerTimerHander().removeCallbacksAndMessages(null)
                drone.airBaseParameters.setGZRuning(false)
            } else {
                // The flag is cleared on every tick, so whatever sets isGZing must set it again
                // within the next 500 ms. Otherwise the following run stops the loop and clears
                // the GZ running state on the drone.
                isGZing = false
                getSetRockerTimerHander().postDelayed(this, 500L)
            }
        }
    }
    private var airControlVSFragment: AirControlVSFragment? = null
    private var firstShowLine = true
    private var isShowFollowTip = true
    private val vbgsDelayedHandler = Handler(Looper.getMainLooper())
    private val vbgsDelayedRunnable = Runnable {
        if (drone.air4GData.isUse4G) {
            mVBind.videoBg.visibility = View.GONE
        } else {
            mVBind.videoBg.visibility = View.VISIBLE
            videoFragment?.closeMinWindow()
        }
    }

    private var currentMode = 1
    private var tempAileronRaw = -1
    private var tempElevatorRaw = -1
    private var tempThrottleRaw = -1
    private var tempRudderRaw = -1
    /**
     * Returning false leaves the touch unconsumed, so the view still handles it after the panels
     * are hidden. The edit-map fragment is removed with commitAllowingStateLoss so this also works
     * after state has been saved. The field itself stays non-null.
     */
    private val onTouchListener = View.OnTouchListener { v, event ->
        Log.d(
            "ActivityTouch",
            "onTouchListener11111"
        )
        hpresenter.onTouchListener()
        mVBind.slidingDrawerContent.visibility = View.GONE
        mVBind.btnClearTrajectory.visibility = View.VISIBLE
        mVBind.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_left_bg)
        if (editMapTypeFragment != null) {
            supportFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
        }
        false
    }
    private var cloundMoveListener: CloundMoveListener = object : CloundMoveListener {
        override fun fullScreenGesture() {
            val airCurrentMode = drone.airMode.airCurrentMode
            // Full screen is only allowed while disconnected, in modes 1-3 without picture tracking, or in mode 16
            if (!airIsConnection || !isPicGZRuning && (airCurrentMode == 3 || airCurrentMode == 2 || airCurrentMode == 1) || airCurrentMode == 16) {
                setFullScreen()
            }
        }

        // The order of checks matters. A tap in full screen only leaves full screen. Taps are
        // ignored during V2 detection, while disconnected, on the VS view, while a dialog shows,
        // or when the 500 ms fast-click check trips.
        override fun focusShow(x: Float, y: Float) {
            if (getFullScreen()) {
                setFullScreen()
                return
            }
            if (getDetectRunningV2()) {
                return
            }
            if (!airIsConnection) {
                return
            }
            if (!is717VsView()) {
                if (isShowViewDialog()) {
                    return
                }
                if (Utils.isFastClick_fwUpdate(500L)) {
                    return
                }
                setFocusShowing(true)
                send_VSF_CON_104()
                showFochView(x, y)
            }
        }

        override fun OnMoved(dis: Float) {
            if (is717VsView()) {
                airControlVSFragment?.sentLTBClound(dis)
            } else {
                sentClound(dis)
            }
        }

        override fun OnDown() {
            if (is717VsView()) {
                airControlVSFragment?.vibrate()
            } else {
                vibrate()
            }
        }

        override fun OnTouch() {
            if (!is717VsView()) {
                val isShowFunctionDeployment = optionRightDataFragment?.isShowFunctionDeployment()
                if (isShowFunctionDeployment!! && getWindowsTag() == 2) {
                    optionRightDataFragment?.hintFunctionDeployment()
                }
            }
        }
    }
    private lateinit var mModePayDialogEvent: ModePayDialog.ModePayDialogEvent
    private var mModePayDialog: ModePayDialog? = null
    private var tempProcessCam = 0
    private var needdelayCamShowFinish = true
    private var needdelayCamTimer = true
    private var delayCamHandler: Handler
    private var delayCamRunnable: Runnable
    private var firstShowSDCam = true
    private var rocketDistance = 10
    private var driftType = 10
    private var ellipseTurn = 1
    internal var photometricLock: Boolean = true
    private var EVSeekNoDone = true
    private lateinit var EVSeekBarChangeListener: SeekBar.OnSeekBarChangeListener
    private val PREF_ACCOUNT_NAME = "accountName"
    private var positons: ArrayList<TargetPositionV2> = ArrayList()
    var vibrate = true
    var originalityType = 1
    var maxDetectLimixTExit = 100
    var maxDetectLimixTTip = 50
    var maxDetectSurfaceLimixT = 100
    var tCount = 30
    var tSurfaceCount = 70
    private var backStr: String = "backStr"
    private var h717VSOptionListener: VSFOptionListener? = null
    private var positonsTemp: ArrayList<TargetPositionV2>
    private var canShowGo = true

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block therefore
     * runs before mOnDataListener and payOrderCallBack further down are assigned. The runnables
     * and listeners created here only touch mVBind, hpresenter and the fragments when they are
     * invoked, which happens after the view is bound.
     */
    init {
        positonsTemp = ArrayList<TargetPositionV2>()
        delayCamHandler = Handler(Looper.getMainLooper())
        mMyDetetionHandler = MyHandlerDetectin(this)
        // The progress view is hidden and tempProcessCam reset only when the view is not already
        // GONE, so repeated runs leave the counter alone.
        delayCamRunnable = Runnable {
            if (mVBind.alretraDelayCamProgress.visibility !=
                View.GONE
            ) {
                mVBind.alretraDelayCamProgress.visibility = View.GONE
                tempProcessCam = 0
            }
        }
        mModePayDialogEvent = object : ModePayDialog.ModePayDialogEvent {
            override fun onModePayDialogEvent(eventType: Int, mPaidMode: PaidModesBean.DataBean) {
                when (eventType) {
                    // The stored login info is parsed with Gson, which yields null for the empty
                    // default. In that case the order is created with an empty email.
                    R.id.btnBuyNow -> {//立即购买
                        showWait(true)
                        var userEmail = ""
                        var loginUserInfo = getGson().fromJson(
                            PreferencesUtils.getInstance().getString(
                                "LOGING_USER_INFO", ""
                            ), UserInfoBean::class.java
                        )
                        if (loginUserInfo != null) {
                            userEmail = loginUserInfo.getEmail()
                        }
                        // The dialog is dismissed right after the order request is sent, without
                        // waiting for the reply. showWait(true) is undone by showWait(false) in
                        // mOnDataListener.onResponse.
                        SamApi.createOrder(
                            getActivity(),
                            getMOnDataListener(),
                            drone.airBaseParameters.activationSN,
                            mPaidMode.getIdentification_code(),
                            userEmail,
                            if (Constants.isForeign()) "cny" else "usd"
                        )
                        if (getMModePayDialog() != null && getMModePayDialog()!!.isShowing) {
                            getMModePayDialog()!!.dismiss()
                        }
                    }

                    R.id.btnContinueExperience -> { //继续体验
                        // A free trial can only be used while the aircraft is connected or in test
                        // mode. The trial count is consumed before the mode starts.
                        if (!drone.airConnectionStatus.isAirConnection &&
                            !isTestMode
                        ) {
                            noticeTip(
                                getString(R.string.disconnected),
                                AnimMessage.SUGGEST_TYPE,
                                3000
                            )
                            return
                        }
                        //消耗一次体验次数
                        consumeModeFreeNum(mPaidMode)
                        if (getMModePayDialog() != null && getMModePayDialog()!!.isShowing) {
                            getMModePayDialog()!!.dismiss()
                        }
                        // Mode types with a dedicated starter are dispatched directly. Every other
                        // identification code falls through to chooseMode.
                        var modeType = PaidModesUtil.getModeType4IdentificationCode(mPaidMode.getIdentification_code())
                        when (modeType) {
                            "FOLLOW_IMAGE_FOLLOW" -> hpresenter.doIntelligenceFollowMode()
                            "SURROUND_IMAGE_SURROUND" -> hpresenter.doImageSurroundMode()
                            "ORIGINALITY_FLYFARAWAY" -> doFlyFarAway()
                            "ORIGINALITY_FLY_COMET" -> doFlyComet()
                            "ORIGINALITY_TRACK_DRIFT" -> doTrackDrift()
                            "ORIGINALITY_FLY_SKY" -> doFlySky()
                            "DELAYCAM_SURROUND_DELAYCAM" -> doNewtipSrroundDelayCam(ViewConstant.NEWTIPSRROUNDDELAYCAM)
                            else -> chooseMode(modeType)
                        }
                    }

                    R.id.btnNotBuyYet -> {//暂不购买
                        if (getMModePayDialog() != null && getMModePayDialog()!!.isShowing) {
                            getMModePayDialog()!!.dismiss()
                        }
                    }

                    R.id.btnShowMorePaidModes -> {//查看更多付费模式
                        if (getMModePayDialog() != null && getMModePayDialog()!!.isShowing) {
                            getMModePayDialog()!!.dismiss()
                        }
                        openActivity(MorePaidModeActivity::class.java)
                    }

                    else -> {}
                }
            }
        }
        // EVSeekNoDone is false while the bar is being dragged and true once it is released.
        // send_VSF_CON_104 is called on every change, so it sees the current drag state.
        EVSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                setEVSeekNoDone(false)
                send_VSF_CON_104()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                setEVSeekNoDone(false)
                send_VSF_CON_104()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setEVSeekNoDone(true)
                send_VSF_CON_104()
            }
        }
        h717VSOptionListener = object : VSFOptionListener {
            override fun editToolChanged(tool: Common.EditorTools) {
                editorToolChanged(tool)
            }

            // This only acts while in vertical screen. It restores the horizontal layout, removes
            // the VS fragment if it is visible, and reselects the map when the window tag is 1 and
            // the camera otherwise.
            override fun closeFullscreen(isTip: Boolean) {
                if (hpresenter.isVerticalScreen) {
                    Jzvd.showSupportActionBar(getActivity()!!)
                    JZUtils.setRequestedOrientation(getActivity()!!, Jzvd.FULLSCREEN_ORIENTATION)
                    mVBind.h717HScreen.visibility = View.VISIBLE
                    mVBind.h717VScreen.visibility = View.GONE
                    hpresenter.isVerticalScreen = false
                    videoFragment?.setScreenMode(false)
                    if (airControlVSFragment != null && airControlVSFragment?.isVisible() == true) {
                        supportFragmentManager.beginTransaction().remove(airControlVSFragment!!).commitAllowingStateLoss()
                    }
                    setCameraDefult(View.GONE, HViewUtils.getRealWidth(getActivity()), HViewUtils.getRealHeight(getActivity()))
                    initMapChange()
                    if (getWindowsTag() == 1) {
                        hpresenter.selectMap()
                    } else {
                        hpresenter.selectPlayCamera()
                    }
                    if (isTip) {
                        noticeTip(getString(R.string.verit_shoot_exit), AnimMessage.DESC_TYPE, 3000)
                    }
                }
            }

            override fun setFollowType(type: Int) {
                hpresenter.setFollowType(type)
            }

            override fun setSurroundType(surroundType: Int) {
                hpresenter.setSurroundType(surroundType)
            }

            override fun setSurroundMapPoint(lat: Double, lng: Double) {
                hpresenter.setSurroundMapPoint(lat, lng)
            }

            override fun showSurroundCircle(airRadius: Double) {
                airMapFragment?.showSurroundCircle(airRadius)
            }

            override fun findLocation(lat: Double, lng: Double) {
                airMapFragment!!.findLocation(lat, lng)
            }

            override fun findAriLoction() {
                hpresenter.findAriLoction()
            }

            override fun onTouchListener() {
                hpresenter.onTouchListener()
            }

            override fun option(tool: Common.EditorTools) {
                hpresenter.option(tool)
            }

            override fun sendCloudPlatform(lastServoRaw: Int) {
                hpresenter.sendCloudPlatform(lastServoRaw)
            }

            override fun sendCloudPlatformClick(lastServoRaw: Int) {
                hpresenter.sendCloudPlatformClick(lastServoRaw)
            }

            override fun setCameraZoom(cameraZoom: Float) {
                hpresenter.setCameraZoom(cameraZoom)
            }

            override fun backToAlternatePoint(backType: Int) {
                hpresenter.backToAlternatePoint(backType)
            }

            override fun setMapType(type: Int) {
                airMapFragment?.setMapType(type)
            }

            override fun showCameraSet() {
                initTopView()
                mVBind.h717VScreen.bringToFront()
            }

            override fun cleanSurroundCircle() {
                airMapFragment?.cleanSurroundCircle()
            }

            override fun switchPlay() {
                hpresenter.switchPlay()
            }

            override fun stopAllMode() {
                hpresenter.stopAllMode()
            }

            override fun vsfCleanLineModeMap() {
                cleanLineModeMap()
            }

            override fun updateSDCamModeMap(mLat: Double, mLon: Double) {
                airMapFragment?.updateSDCamModeMap(mLat, mLon)
            }

            override fun airToCenter() {
                airMapFragment?.airToCenter()
            }

            override fun deleteAllWaypoint() {
                hpresenter.deleteAllWaypoint()
            }

            override fun removeVSFItemDetail() {
                removeItemDetail()
                removeAirDropItemDetail()
                hpresenter.getMission()?.clearSelection()
            }

            override fun setVSFSwitchViewOpt() {
                setSwitchViewOpt()
            }

            override fun optVideoFragment(type: Int) {
                if (type == 0) {
                    videoFragment?.stopThread()
                }
            }

            override fun vsfCleanMapPoint() {
                cleanMapPoint()
            }

            override fun onDisconnectionStatusView() {
                // Pending runs are removed before posting, so only the last disconnection within 3
                // s takes effect. The runnable reads isUse4G when it fires, not when it is posted.
                vbgsDelayedHandler.removeCallbacksAndMessages(null)
                vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, 3000)
            }

            override fun startVSFFollow() {
                hpresenter.startFollow()
            }

            override fun cancelVSFFollow() {
                hpresenter.cancelFollow()
            }

            override fun startVSFSurround() {
                hpresenter.startSurround()
            }

            override fun cancelVSFSurround() {
                hpresenter.cancelSurround()
            }

            override fun suspendVSFSurround() {
                hpresenter.suspendSurroundMode()
            }

            override fun centerVSFSurround() {
                hpresenter.centerSurround()
            }

            override fun setVSFSpeedSurround(speed: Float) {
                hpresenter.setSpeedSurround(speed)
            }

            override fun setShowdSurroundnDialog(show: Boolean) {
                hpresenter.setShowdSurroundnDialog(show)
            }

            override fun setVSFSurroundSpeed(speed: Int) {
                hpresenter.detectSpeedOption(
                    AirConstant.DetectOption.RESTART.getValue(),
                    AirModeConstant.OriginalityMode.DETECT_SEND.getValue().toShort(),
                    speed.toFloat(),
                    1
                )
            }

            override fun onVSFFollowPause(detectMode: Int) {
                hpresenter.detectOption(
                    AirConstant.DetectOption.PAUSE.getValue(),
                    AirModeConstant.OriginalityMode.DETECT_SEND.getValue().toShort(),
                    0f,
                    0f,
                    detectMode
                )
            }

            override fun startVSFSurroundMode() {
                hpresenter.detectOption(
                    AirConstant.DetectOption.BEGIN.getValue(),
                    AirModeConstant.OriginalityMode.DETECT_SEND.getValue().toShort(),
                    0f,
                    0f,
                    1
                )
            }

            override fun startVSFFollowMode(detectMode: Int) {
                hpresenter.detectOption(
                    AirConstant.DetectOption.BEGIN.getValue(),
                    AirModeConstant.OriginalityMode.DETECT_SEND.getValue().toShort(),
                    0f,
                    0f,
                    detectMode
                )
            }

            override fun sendDetectPosition(
                position: TargetPositionV2,
                playWidth: Int,
                playHeight: Int,
                flag: Int
            ) {
                hpresenter.sendDetectPosition(position,playWidth,playHeight,flag)
            }

            override fun sendDetectPosition2(
                x: Int,
                y: Int,
                x2: Int,
                y2: Int,
                imgWidth: Int,
                imgHeight: Int,
                sysTime: Long
            ) {
                hpresenter.sendDetectPosition2(x, y, x2, y2, imgWidth, imgHeight, sysTime)
            }

            override fun detectVSFSpeedOption(
                opt: Int,
                confirmation: Short,
                param: Float,
                param6: Int
            ) {
                hpresenter.detectSpeedOption(opt,confirmation,param,param6)
            }

            override fun detectVSFOption(
                opt: Int,
                confirmation: Short,
                param: Float,
                param2: Float,
                param6: Int
            ) {
                hpresenter.detectOption(opt,confirmation,param,param2,param6)
            }

            override fun videoDetectInit(picX: Int, picY: Int, picX2: Int, picY2: Int, type: Int) {
                if (videoFragment != null) {
                    videoFragment?.gzInit(picX, picY, picX2, picY2, type)
                }
            }

            // Type 1 stops range mode, type 2 beginner mode, and type 3 air drop. Beginner mode
            // sends no stop command and only resets local state. Other types do nothing.
            override fun stopMode(type: Int) {
                if (type == 1) {
                    hpresenter.sendShowRangeStop()
                    rangeModeRunning = false
                    modeFragment?.setRangeMode(false)
                    removeOriginalityFrag()
                    hintRangeModeView()
                } else if (type == 2) {
                    beginnerRunning = false
                    modeFragment?.setBeginnerMode(false)
                } else if (type == 3) {
                    hpresenter.sendShowAirDropStop()
                    airDropModeRunning = false
                    modeFragment?.setAirDropMode(false)
                }
            }
        }
    }

    init {
        val rtmLooper = Looper.getMainLooper()
        // Every message with what == 1 is one tick of the login timeout. Ticks only accumulate
        // while the aircraft is disconnected, and a connected tick resets the count, so only an
        // unbroken run of 300 disconnected ticks triggers logoutRTM(3). The counter is zeroed
        // before logging out so that a later login starts counting from 0.
        rtmHandler = object : Handler(rtmLooper) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    if (!drone.airConnectionStatus.isAirConnection) {
                        rtmLoginTimeout++
                        if (rtmLoginTimeout >= 300) {
                            rtmLoginTimeout = 0
                            logoutRTM(3)
                            removeRTMLoginTimeoutRunnable()
                        }
                    } else {
                        resetRTMLoginTimeout()
                    }
                }
                super.handleMessage(msg)
            }
        }
        mInternal4GEnableDialogEvent = object : Internal4GEnableDialog.Internal4GEnableDialogEvent {
            override fun onInternal4GEnableDialogEvent(type: Int, content: String) {
                if (type == 1) {
                    drone.air4GData.reset4GModuleData()
                    showShortToast(content)
                }
            }
        }
        // Every dialog action first sends USER_ACT_UN_CLOSURE. Only type 3 records a drop point,
        // and the dialog is dismissed for types 1 to 3.
        airdropPointDialogEvent = object : AirdropPointDialog.AirdropPointDialogEvent {
            override fun onAirdropPointDialogEvent(type: Int) {
                when (type) {
                    1 -> {
                        drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_UN_CLOSURE.value)
                        getAirdropPointDialog()?.dismiss()
                    }

                    2 -> {
                        drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_UN_CLOSURE.value)
                        getAirdropPointDialog()?.dismiss()
                    }

                    3 -> {
                        drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_UN_CLOSURE.value)
                        if (drone.airGPS.isGpsSignalGood ) {
                            // A drop point is recorded only with a good GPS signal and while the
                            // list holds fewer than maxAirDropPoint entries. With the default of
                            // 50, the 51st point is refused with a tip.
                            if (app.airDrop.airDropList.size >= maxAirDropPoint) {
                                val tips = String.format(getString(R.string.alretra_airdrip_number_tip), maxAirDropPoint)
                                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 5000)
                            } else {
                                val airLat = drone.airGPS.airLat
                                val airLon = drone.airGPS.airLon
                                // Point.fromLngLat takes longitude first, so the arguments are in
                                // the reverse order of airLat and airLon.
                                val point = Point.fromLngLat(airLon, airLat)
                                hpresenter.addOneAirDrop(point)
                            }
                        } else {
                            noticeTip(getString(R.string.alretra_GPS_weak_record_prohibited), AnimMessage.SUGGEST_TYPE, 5000)
                        }
                        getAirdropPointDialog()?.dismiss()
                    }

                    else -> {}
                }
            }
        }
        mRIDInspectDialogEvent = RIDInspectDialogEventHandler()
        module4GInfoDialogListener = object : Module4GInfoDialog.Module4GInfoDialogListener {
            override fun module4GInfoDialogEvent(type: Int) {
                when (type) {
                    0 -> {
                        if (getModule4GInfoDialog() != null) {
                            if (getModule4GInfoDialog()!!.isShowing) {
                                getModule4GInfoDialog()!!.dismiss()
                            }
                        }
                    }

                    // The close tip is removed only when this activity showed it, and the flag is
                    // cleared so that it is not removed twice.
                    1 -> {
                        if (ISSHOW_ONLY_4G_SERIES_CLOSE_TIP) {
                            removeNoticeTip(
                                getString(R.string.only_4g_series_close_tip),
                                AnimMessage.DESC_TYPE,
                                0
                            )
                            ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = false
                        }
                    }

                    2 -> {
                        noticeTip(
                            getString(R.string.agora_4g_forbidclose_rt_signalweak_tip2),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }

                    // The 30 s tip depends on AirType.isSetShow4GPlaneType. Each variant sets its
                    // own flag, and the initializing dialog is shown in both cases.
                    3 -> {
                        if (AirType.isSetShow4GPlaneType(drone)) {
                            noticeTip(
                                getString(R.string.only_4g_series_init_tip),
                                AnimMessage.DESC_TYPE,
                                30000
                            )
                            ISSHOW_ONLY_4G_SERIES_INIT_TIP = true
                        } else {
                            noticeTip(
                                getString(R.string.Initializing_4G),
                                AnimMessage.DESC_TYPE,
                                30000
                            )
                            ISSHOW_INITIALIZING_4G = true
                        }
                        showInitializing4GDialog()
                    }

                    4 -> {
                        noticeTip(
                            getString(R.string.agora_4g_forbid_open_inflying),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }

                    5 -> {
                        noticeTip(
                            getString(R.string.only_4g_series_close_tip),
                            AnimMessage.DESC_TYPE,
                            30000
                        )
                        ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = true
                    }

                    6 -> {
                        noticeTip(
                            getString(R.string.High_altitude_prompt_4g),
                            AnimMessage.SUGGEST_TYPE,
                            12000
                        )
                        vibrate()
                    }

                    else -> {}
                }
            }

            override fun showToast(msg: String) {
                showShortToast(msg)
            }
        }
    }
    /**
     * All paid-mode and 4G-module responses arrive here and are told apart by a URL substring. The
     * wait indicator is cleared for any response. Malformed or empty JSON throws inside the try
     * block and is only logged, so the UI simply stays as it was.
     */
    private var mOnDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(
            url: String,
            json: String,
            headers: Headers,
            response: Response
        ) {
            try {
                showWait(false)
                if (url.contains("https://functions.vendor.example/index/api/getFunctions.html") && !TextUtils.isEmpty(json)) {
                    LogX.e("dev log 获取机型所有付费功能: $json")
                    val jsonObject = JSONObject(json)
                    if (jsonObject.getInt("code") == 1) {
                        // The raw JSON is cached under PAID_MODES_BEAN only when code is 1 and
                        // Gson produced a bean. The mode dialog is shown from that same bean.
                        setMPaidModesBean(getGson().fromJson(json, PaidModesBean::class.java))
                        if (getMPaidModesBean() != null) {
                            PreferencesUtils.getInstance().putString("PAID_MODES_BEAN", json)
                            showModeDialog()
                            showSelectModle(true)
                        }
                    }
                } else if (url.contains("https://functions.vendor.example/index/api/tryNum.html")) {
                    LogX.e("dev log 消耗一次功能模式体验次数: $json")
                } else if (url.contains("https://functions.vendor.example/index/api/orderForApp.html")) {
                    LogX.e("dev log 付费模式生成订单: $json")
                    //生成订单
                    if (!TextUtils.isEmpty(json)) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.getInt("code") == 1) {
                            val orderBean = getGson().fromJson(json, PaidModesOrderBean::class.java)
                            // An order is only usable when its data string is non-empty; otherwise
                            // the response-type error toast is shown. Payment then branches on
                            // Constants.isForeign(): the WeChat client is used when it is
                            // installed and supported, and the web page is opened otherwise.
                            if (orderBean != null && !TextUtils.isEmpty(orderBean.getData())) {
                                if (Constants.isForeign()) {//国际跳转微信支付
                                    if (Utils.isWxAppInstalledAndSupported(getActivity(), wxapi)) {
                                        // The order data is treated as a query string, and one
                                        // more parameter is appended with '&' before it is sent to
                                        // payOrder.
                                        SamApi.payOrder(getActivity(), getPayOrderCallBack(), orderBean.getData() + "&app_source=sampleapp3")
                                    } else {
                                        showShortToast(R.string.wechat_client_not_installed)
                                    }
                                } else {//国内跳转h5支付
                                    val bundle = Bundle()
                                    if (Constants.isForeignTaiWan()) {
                                        bundle.putString(
                                            "ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL
                                        )
                                    } else {
                                        bundle.putString(
                                            "ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_EN_URL
                                        )
                                    }
                                    openActivity(CommWebActivity::class.java, bundle)
                                }
                            } else {
                                showShortToast(R.string.renew_4g_response_type7)
                            }
                        }
                    }
                } else if (url.contains("https://4g.vendor.example/index/api3/updatePromotionModule.html")) {
                    LogX.e("dev log 更新内置4G模块 jsonStr: $json")
                    // Unlike the other branches, this one does not check for an empty body. An
                    // empty string makes JSONObject throw, and the catch below absorbs it.
                    val jsonObject = JSONObject(json)
                    if (jsonObject.getInt("code") == 1) {
                        showShortToast(getString(R.string.agora_4g_successfully_enabled))
                    }
                }
            } catch (e: Exception) {
                LogX.e("dev log mOnDataListener Exception : $e")
            }
        }

        override fun onFailure(url: String, error: String) {
            LogX.e("dev log mOnDataListener onFailure : $error")
        }
    }
    /**
     * An errorCode of 0 starts the WeChat request with pay type 5. Any other code opens
     * PayResultActivity carrying that code and pay type 5. If payResultLauncher has not been set,
     * nothing is launched.
     */
    private var payOrderCallBack: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(
            url: String,
            json: String,
            headers: Headers,
            response: Response
        ) {
            LogX.e("dev log 付费模式调起支付: $json")
            val wxPayOrderBean = getGson().fromJson(json, WXPayOrderBean::class.java)
            if (wxPayOrderBean != null) {//国际wx支付
                if (wxPayOrderBean.getErrorCode() == 0) {
                    wxPayReq(wxPayOrderBean.getResponseData().getApp_response(), 5)
                } else {
                    val intent = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt(
                        "ALRETRA_NET_CODE",
                        wxPayOrderBean.errorCode
                    )
                    bundle.putInt(
                        "ALRETRA_PAY_TYPE",
                        5
                    )
                    intent.putExtras(bundle)
                    payResultLauncher?.launch(intent)
                }
            }
        }

        override fun onFailure(url: String, error: String) {
            LogX.e("dev log mOnDataListener onFailure : $error")
        }
    }
}
