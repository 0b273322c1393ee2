package com.alretra.alretra3.module.control

import android.content.res.Configuration
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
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
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.widgets.RaderShowView

open class AirControlActivity :
    BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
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
    BaseCamFragment.CameraSetListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener, View.OnClickListener,
    DroneSettingFinishListener {

    private var rtmLoginUtil: RTMLoginUtil? = null

    private lateinit var hpresenter: AirControlPresenter //控制界面的各种管理

    /**
     * Shows the raw heartbeat values for bitrate, rate level and RSSI as debug text.
     */
    override fun updateRCHWSiliconData() {
        mVBind.tvHWSiliconBitrate.setText("码率: " + drone.airHeartBeat.fpv_bitrate)
        mVBind.tvHWRateLevel.setText("rateLevel: " + drone.airHeartBeat.rate_level)
        mVBind.tvHWRSSI.setText("RSSI: " + drone.airHeartBeat.rssi)
    }

    /**
     * Screen size changes on rotation, so the camera view is resized from the real dimensions
     * before the current view is reapplied.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setCameraDefult(9, HViewUtils.getRealWidth(activity), HViewUtils.getRealHeight(activity))
        initMapChange()
        //根据当前的用户selectTag
        if (windowsTag == 1) {
            hpresenter.selectMap()
        } else {
            hpresenter.selectPlayCamera()
        }
    }

    private fun askLocationPermissions() {
        // Unless isProhibit returns 1, an explanation dialog comes before the system request;
        // otherwise the request is made directly.
        if (PermissionUtil.isProhibit(activity, 1) != 1) {
            CommonDefaultDialog.Builder(activity)
                .addTitle(getString(R.string.warm_tip))
                .addContent(getString(R.string.google_shelves_updata_tip))
                .addCancelText(getString(R.string.google_shelves_updata_deny))
                .addConfirmText(getString(R.string.google_shelves_updata_accept))
                .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                    // Cancelling leaves the location state unchanged: neither openLocation nor
                    // closeLocation is called.
                    override fun doCancel() {
                    }

                    override fun doConfirm() {
                        //申请权限
                        PermissionReq.with(activity).permissions(*locationPermissions)
                            .result(object : ResultListener() {
                                override fun onGranted() {
                                    super.onGranted()
                                    drone.gpsManager.openLocation()
                                }

                                // A denial actively turns location off rather than leaving the
                                // previous state in place.
                                override fun onDenied() {
                                    drone.gpsManager.closeLocation()
                                }
                            })
                            .request()
                    }

                }).build().show()
        } else {
            PermissionReq.with(activity).permissions(*locationPermissions)
                .result(object : ResultListener() {
                    override fun onGranted() {
                        super.onGranted()
                        drone.gpsManager.openLocation()
                    }

                    override fun onDenied() {
                        drone.gpsManager.closeLocation()
                    }
                }).request()
        }

    }

    /**
     * Creates a new RTMLoginUtil on every call, replacing the earlier one even when both flags are
     * already non-zero and no login is started.
     */
    private fun loginRTM(from: Int) {
        LogX.e("dev.user log loginRTM from:" + from)
        rtmLoginUtil = RTMLoginUtil(activity, this)
        if (drone.air4GData.isLoginRtmPlane == 0) {
            rtmLoginUtil?.doRTMLoginPhone(drone.air4GData.currentSN)
            // Set to 1 right after the request so a repeated call does not start a second phone
            // login while this one is pending.
            drone.air4GData.isLoginRtmPlane = 1
        }
        if (drone.air4GData.isLoginRtmJoystic == 0) {
            rtmLoginUtil?.doRTMLoginJoystick(drone.air4GData.currentSN)
            // Same guard for the joystick side; the two sessions are tracked independently, so one
            // can be retried without the other.
            drone.air4GData.isLoginRtmJoystic = 1
        }
    }

    private fun logoutRTM(from: Int) {
        LogX.e("dev.user log logoutRTM type:" + from)
        // Logout runs only when the flag is 2; a flag left at 1 is not reset here and blocks any
        // later loginRTM for that side.
        if (rtmLoginUtil != null && drone.air4GData.isLoginRtmPlane == 2) {
            rtmLoginUtil!!.doRTMLogoutPhone()
            drone.air4GData.isLoginRtmPlane = 0
        }
        if (rtmLoginUtil != null && drone.air4GData.isLoginRtmJoystic == 2) {
            rtmLoginUtil!!.doRTMLogoutJoystick()
            drone.air4GData.isLoginRtmJoystic = 0
        }
        // Runs even when neither side was logged out, so a pending login timeout is always
        // dropped.
        removeRTMLoginTimeoutRunnable()
    }

}
