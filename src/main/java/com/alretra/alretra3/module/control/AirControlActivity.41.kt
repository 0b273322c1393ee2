package com.alretra.alretra3.module.control

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.bean.HandlerResult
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
import com.alretra.alretra3.module.control.fragment.AireAttitudeFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.joystick.AirControlRCFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utility
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.mapbox.geojson.Point
import java.lang.ref.WeakReference

class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View,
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
    SurroundModeDialog.SurroundModeDialogListener,//环绕
    WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {

    private var headDataFragment: BaseHeadFragment<BasePresenter, ViewBinding>? = null
    private var aireAttitudeFragment: AireAttitudeFragment? = null
    private var rcFragment: AirControlRCFragment? = null
    private var airControlVSFragment: AirControlVSFragment? = null
    private var airMapFragment: AirMapFragment? = null
    private var droneSettingFragment: DroneSettingFragment? = null
    var zoomSize: Double? = null
    var latitudeSize: Double? = null

    private lateinit var hpresenter: AirControlPresenter
    private var bat170aTipsDialog: DarkCommonDialog? = null
    //----surface自研-----
    private var avoidanceVideoTypeTemp = Utils.getAvoidanceVideoChannelType()
    private var dealTime = 0L
    private var maxDetectSurfaceLimixT = 0
    private var overCountExt: Int = 0
    private var overCountTip: Int = 0
    private var isInitMouseViewAvoidVideo: Boolean = false
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * The settings fragment is removed before anything resumes. Map type and line settings are
     * then reapplied from preferences, because the settings screen may have changed them.
     */
    override fun finishSet() {
        val upoutanim = AnimationUtils.loadAnimation(activity, R.anim.stv_fadeout);
        mVBind.fragmentOptionSet.visibility = View.GONE
        mVBind.fragmentOptionSet.startAnimation(upoutanim);
        if (droneSettingFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            // Allows the removal even after state has been saved, accepting that it may not
            // survive a restore. The field is cleared so a later finishSet skips this block.
            transaction.remove(droneSettingFragment!!).commitAllowingStateLoss()
            droneSettingFragment = null
        }
        hpresenter.onResume()
        // Falls back to NORMAL when no map mode has been stored.
        maptype(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value))
        setMapLineSeekBar()
        if (aireAttitudeFragment != null) aireAttitudeFragment!!.updateUnit()
        if (rcFragment != null) rcFragment!!.resumeControlRC()
        if (airControlVSFragment != null) airControlVSFragment!!.resumeControlVS()
        if (airMapFragment != null) airMapFragment!!.resumeAirMapBox()
    }

    override fun updateAvoidanceVideo() {
        // Acts only when the channel type crosses into or out of MAIN_SNS. avoidanceVideoTypeTemp
        // holds the last type that was applied, so repeated calls with an unchanged type do
        // nothing.
        if (Utils.getAvoidanceVideoChannelType() != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value &&
            avoidanceVideoTypeTemp == AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value) {
            if (drone.airBaseParameters.isSupportVideoMultichannel() && windowsTag == 2) {
                // The stored type is updated only once the view can actually be shown. If
                // multichannel is unsupported or windowsTag is not 2, the switch away from
                // MAIN_SNS is retried on the next call.
                avoidanceVideoTypeTemp = Utils.getAvoidanceVideoChannelType()
                // initMouseViewAvoid builds the avoidance view the first time. After that, only
                // the root's visibility and the drone flag are switched back on.
                if (isInitMouseViewAvoidVideo) {
                    mVBind.AvoidanceVideoRoot.visibility = View.VISIBLE
                    drone.airBaseParameters.isAvoidanceVideoVisible = true
                } else {
                    initMouseViewAvoid()
                }
            }
        } else if (Utils.getAvoidanceVideoChannelType() == AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value &&
            avoidanceVideoTypeTemp != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value) {
            // Switching to MAIN_SNS hides the avoidance video under any window or support
            // condition.
            avoidanceVideoTypeTemp = Utils.getAvoidanceVideoChannelType()
            mVBind.AvoidanceVideoRoot.visibility = View.GONE
            drone.airBaseParameters.isAvoidanceVideoVisible = false
        }
    }

    override fun closeAvoidanceVideo() {
        // Skips the update when the view is already gone, so the drone flag is written only on a
        // real change.
        if (mVBind.AvoidanceVideoRoot.visibility != View.GONE) {
            mVBind.AvoidanceVideoRoot.visibility = View.GONE
            drone.airBaseParameters.isAvoidanceVideoVisible = false
        }
    }

    override fun supportVideoMultichannel() {
        // Shows the avoidance video only in window 2, with multichannel support, on a channel
        // other than MAIN_SNS, and only when it is not already visible.
        if (windowsTag == 2 && drone.airBaseParameters.isSupportVideoMultichannel() &&
            Utils.getAvoidanceVideoChannelType() != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value &&
            mVBind.AvoidanceVideoRoot.visibility != View.VISIBLE) {
            if (isInitMouseViewAvoidVideo) {
                mVBind.AvoidanceVideoRoot.visibility = View.VISIBLE
                drone.airBaseParameters.isAvoidanceVideoVisible = true
            } else {
                initMouseViewAvoid()
            }
        }
    }

    override fun setPresenter(presenter: AirControlContract.Presenter) {

    }

    override fun clearTrajectory() {
        airMapFragment!!.clearTrajectory()
    }

    override fun messageReceived4G() {
        // Requests a token only while not logged in (flag 0) and when a serial number is known.
        if (drone.air4GData.isLoginRtmJoystic == 0 && !TextUtils.isEmpty(drone.air4GData.currentSN)) {
            requestRTMToken(10)
        }
    }

    override fun updateWirelessStatus() {
        if (headDataFragment != null) headDataFragment!!.updateWirelessStatus()
    }

    override fun logAvoid(log: String?) {
    }

    override fun updateMap(newPath: List<Point>) {
    }

    override fun updateAvoidVideoWH(videoType: Int, width: Int, height: Int) {

    }

    /**
     * Holds the activity weakly and drops messages once that reference is cleared. It runs on the
     * main looper, so views can be touched directly.
     */
    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    AirConstant.DETETION_WHAT_1 -> {
                        if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                            // DETETION_WHAT_1 messages must carry a HandlerResult in obj, or this
                            // cast throws.
                            val result = msg.obj as HandlerResult
                            drone.deBugBean.detectLog2 = result.result_b
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG2_INFO, CommonNotify.DEFAUL)
                            drone.deBugBean.detectLog3 = result.result_a
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG3_INFO, CommonNotify.DEFAUL)
                        }
                        // Runs on every DETETION_WHAT_1 message. The log steps around it apply
                        // only in test mode.
                        dealDetectionPosition()
                        if (isTestMode() && isDetectLog()) {
                            drone.deBugBean.setDetectLog(dealTime, pjDetectTime, getDealTime2Temp(), pjSurfaceTime2, overCountExt, overCountTip)
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG1_INFO, CommonNotify.DEFAUL)
                        }
                    }
                    AirConstant.DETETION_WHAT_2 -> {
                        // pinjun2 runs first, so the check below uses the updated pjSurfaceTime2.
                        // obj must be a Long.
                        pinjun2(msg.obj as Long)
                        // Warns only for values from maxDetectSurfaceLimixT + 1 up to, but not
                        // including, 1000. The warning also needs detection mode and something
                        // already drawn.
                        if ((maxDetectSurfaceLimixT + 1 <= pjSurfaceTime2 && pjSurfaceTime2 < 1000) && isDetectionMode && hadDraw) {
                            // The tip is suppressed whenever isCheckGZFastTips(10000) returns
                            // true.
                            if (!Utils.isCheckGZFastTips(10000)) noticeTip(getString(R.string.detection_error_1), AnimMessage.WARNING_TYPE, 5000)
                        }
                    }
                }
            }
        }
    }

    override fun setFragmentBgStatus(playing: Boolean, windowsTag: Int) {

    }

    override fun initViews(view: View) {

    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun screeUpdateTimeAvoid(dealTime: Long?) {

    }


    override fun receiveInstructions(msg: Message) {

    }

    fun getAirControlActivity(): AirControlActivity {
        return this
    }

    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when {
                    msg.what == AirConstant.H717_HEAD_WHAT_1 -> {
                        // Redraws the scale only for a positive zoom. This assumes latitudeSize is
                        // set whenever zoomSize is, otherwise the !! throws.
                        if (zoomSize != null && zoomSize!! > 0) mVBind.scaleView.update(zoomSize!!, latitudeSize!!)
                    }
                    msg.what == AirConstant.H717_HEAD_WHAT_2 -> {
                        if (isTestMode() && isDetectLog()) {
                            drone.deBugBean.detectLog7 = msg.obj as String
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG7_INFO, CommonNotify.DEFAUL)
                        }
                    }
                    msg.what == AirConstant.VSF_CON_WHAT_103 -> {
                        mVBind.cameraShutter.visibility = View.GONE
                    }
                    msg.what == AirConstant.VSF_CON_WHAT_104 -> {
                        // The focus panel is hidden only when eVSeekNoDone is set. Otherwise this
                        // message leaves the exposure UI unchanged.
                        if (eVSeekNoDone) {
                            mVBind.focusLay.visibility = View.GONE
                            mVBind.focusTouch.setImageDrawable((ContextCompat.getDrawable(activity, R.drawable.exposure_locked_pre)))
                            setFocusShowing(false)
                        }
                    }
                }
            }
        }
    }

    private var h170ATipsDialog: DarkCommonDialog? = null
    private var isDetectionMode = false
    private var hadDraw = false
    override fun needShow170ABatTips() {
        // Returns early while the dialog is on screen, so repeated calls do not stack dialogs. The
        // reference is not cleared on dismiss, so later calls build a new dialog.
        if (bat170aTipsDialog != null && bat170aTipsDialog!!.isShowing) return
        val builder = DarkCommonDialog.BuilderType(activity)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent("当前电池，为了飞行安全，请勿在温度低于0°C的环境下使用！")
                .setDisListener { dialog: DialogInterface? -> }
                .setRightButton(com.alretra.alretra3.R.string.i_got_it) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        bat170aTipsDialog = builder.build()
        bat170aTipsDialog!!.show()
    }

    private var pjDetectTime = 0L
    private var pjSurfaceTime2 = 0L

    private fun isShowH170ATips() {
        // Offered only while connected with motors stopped.
        if (drone.airConnectionStatus.isAirConnection && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            if (DataHolder.getInstance().isFirstShowH170ADialog) {
                // The flag is cleared before the dialog is shown, so the tip appears at most once
                // for as long as DataHolder keeps the flag.
                DataHolder.getInstance().isFirstShowH170ADialog = false
                showH170ATipsDialog()
                if (Constants.isForeign()) Utility.playSound(app, R.raw.max_payload_tip_cn)
                else Utility.playSound(app, R.raw.max_payload_tip_en)
            }
        }
    }

    private fun showH170ATipsDialog() {
        // Same guard as the battery tip. Here the dismiss listener also nulls the reference.
        if (h170ATipsDialog != null && h170ATipsDialog!!.isShowing) return
        val builder = DarkCommonDialog.BuilderType(activity)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.h170a_first_connect_tips)
                .setRightButton(com.alretra.alretra3.R.string.i_got_it) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .setDisListener { h170ATipsDialog = null }
        h170ATipsDialog = builder.build()
        if (h170ATipsDialog != null) h170ATipsDialog!!.show()
    }

    private fun remoteDirectiontips() {
    }
}
