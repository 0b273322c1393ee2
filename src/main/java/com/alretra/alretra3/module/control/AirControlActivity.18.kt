package com.alretra.alretra3.module.control

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxBus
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
import com.alretra.alretra3.module.communication4G.dialog.Module4GInfoDialog
import com.alretra.alretra3.module.communication4G.model.RTCTokenBus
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
import com.alretra.alretra3.utils.Utility
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.Air4GData
import com.bridalor.utils.AirType

class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener,
    WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener,View.OnClickListener, DroneSettingFinishListener{

    private lateinit var hpresenter: AirControlPresenter

    private var headDataFragment: BaseHeadFragment<BasePresenter,ViewBinding>? = null
    private var airControlVSFragment: AirControlVSFragment? = null

    private var module4GInfoDialog: Module4GInfoDialog? = null

    private var isRequestRTCToken = false

    private var isRequestRTMToken = false
    override fun onDrone4GHeartbeat(air4GData: Air4GData) {
        // View refresh is gated by Utils.isFastClick keyed on this method name with 800 ms; the
        // token logic below still runs on every heartbeat.
        if (Utils.isFastClick("onDrone4GHeartbeat",800)) {
            headDataFragment?.set4GViewData(air4GData)
            module4GInfoDialog?.set4GDataView(air4GData)
        }
        if (air4GData.isOnoff4G) {
            if (!TextUtils.isEmpty(air4GData.currentSN)) {
                // The flag latches, so the sticky RTCTokenBus for this SN is posted once rather
                // than on every heartbeat.
                if (!isRequestRTCToken) {
                    val rtcTokenBus = RTCTokenBus(1)
                    rtcTokenBus.sn = air4GData.currentSN
                    RxBus.getDefault().postSticky(rtcTokenBus)
                    isRequestRTCToken = true
                }
                if (!isRequestRTMToken) {
                    // The RTM token is requested only while the plane or the joystick is not
                    // logged in (value 0), and only once per flag latch.
                    if (drone.air4GData.isLoginRtmPlane == 0 || drone.air4GData.isLoginRtmJoystic == 0) {
                        requestRTMToken(6)
                        isRequestRTMToken = true
                    }
                }
            }
            // This runs on every heartbeat with 4G on, even when currentSN is empty.
            showVideoBackground(3000)
        } else {
            agoraStateMessage(0)
        }
    }

    /**
     * Cleared once the tip has been removed, so the removal happens once per time the flag is set.
     */
    private var ISSHOW_ONLY_4G_SERIES_INIT_TIP = false


    override fun isShow4GIT(isShow: Boolean) {
        if (isShow && AirType.isSetShow4GPlaneType(drone) && ISSHOW_ONLY_4G_SERIES_INIT_TIP) {
            removeNoticeTip(getString(R.string.only_4g_series_init_tip), AnimMessage.DESC_TYPE, 0)
            ISSHOW_ONLY_4G_SERIES_INIT_TIP = false
        }
        if (headDataFragment != null) {
            this.headDataFragment!!.isShow4GIT(isShow)
        }
    }

    var isTipSwitchUseVirtualJoystick = false
    private var isOpenVirtualRocker = false
    override fun setRemoteSignalImg(status: Int, type: Int) {
        if (status == 0) {
            // The local val shadows the property, so every access below in this branch uses one
            // reference.
            val drone = drone
            drone.airBaseParameters.aircraftMCSClass = 0
            drone.airBaseParameters.remoteMCSClass = 0
            // Because the relay flag was just set false, signal parameters are reset only when
            // use4GState is not AUTO and isUse4G is false.
            drone.airConnectionStatus.isRelayConnection=(false)
            if ((AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value == drone.air4GData.use4GState && !drone.airConnectionStatus.isRelayConnection) || drone.air4GData.isUse4G) {
            } else {
                drone.air4GData.resetSignalParameters(1)
            }
            if (Utils.isFastClick("setRemoteSignalImg",800)) {
                if (headDataFragment != null) {
                    headDataFragment!!.set4GViewData(drone.air4GData)
                }
                module4GInfoDialog?.set4GDataView(drone.air4GData)
            }
        } else {
            // A non-zero status mirrors the repeater state into isRelayConnection, which drives
            // every joystick decision below.
            drone.airConnectionStatus.isRelayConnection=(drone.airConnectionStatus.isRepeaterConnection)
        }
        app.mTrackUtil.setIsUSB(Utils.boolean2IntStr(drone.relayHeartBeat.isUSBConected))
        if (!drone.airConnectionStatus.isRelayConnection) {
            // Plays once per loss of relay connection in AUTO mode; the flag is cleared when the
            // relay returns, so the tip can play again after a reconnect.
            if (!isTipSwitchUseVirtualJoystick && drone.air4GData.use4GState == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
                noticeTip(
                    getString(R.string.switch_use_virtual_joystick_tip),
                    AnimMessage.DESC_TYPE,
                    10000
                )
                if (Utils.isLunarSetting()) {
                    Utility.playSound(app, R.raw.switch_use_virtual_joystick_tip_cn)
                } else {
                    Utility.playSound(app, R.raw.switch_use_virtual_joystick_tip_en)
                }
                isTipSwitchUseVirtualJoystick = true
            }
        } else {
            isTipSwitchUseVirtualJoystick = false
        }
        // The virtual rocker is shown only with no relay connection and 4G state OPEN; in any
        // other state it is hidden and closed.
        if (!drone.airConnectionStatus.isRelayConnection
            && AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value == drone.air4GData.use4GState
        ) {
            if (mVBind.virtualRockerView.visibility != View.VISIBLE) {
                mVBind.virtualRockerView.visibility = View.VISIBLE
            }

            // Both guards keep repeated signal updates from reopening the rocker or replaying the
            // tip and sound.
            if (!hpresenter.isToggleOpen && !isOpenVirtualRocker) {
                initJoystick()
                hpresenter.openOrCloseRocker(true, 0)
                noticeTip(
                    getString(R.string.virtual_joystick_opened_tip),
                    AnimMessage.DESC_TYPE,
                    10000
                )
                if (Utils.isLunarSetting()) {
                    Utility.playSound(app, R.raw.virtual_joystick_opened_tip_cn)
                } else {
                    Utility.playSound(app, R.raw.virtual_joystick_opened_tip_en)
                }
                drone.joystick.resetJoystickData(10)

            }
            // Joystick data is reset with 10 whenever the joystick is not in use, not only on
            // first open.
            if (!drone.airBaseParameters.isUsingJoystick) {
                drone.joystick.resetJoystickData(10)
            }
            // Set after the open branch, so later calls in the same state skip the announcement.
            isOpenVirtualRocker = true
        } else {
            if (mVBind.virtualRockerView.visibility != View.GONE) {
                mVBind.virtualRockerView.visibility = View.GONE
            }
            // Closing is announced only if the presenter reports the rocker open.
            if (hpresenter.isToggleOpen) {
                hpresenter.openOrCloseRocker(false, 0)
                noticeTip(
                    getString(R.string.virtual_joystick_closeed_tip),
                    AnimMessage.DESC_TYPE,
                    10000
                )
                if (Utils.isLunarSetting()) {
                    Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_cn)
                } else {
                    Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_en)
                }
            }
            isOpenVirtualRocker = false
        }
        // Signal status goes to the VS fragment on the 717 VS view, otherwise to the head
        // fragment; a null target drops the update.
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setRemoteSignalImg(status)
            }
        } else {
            if (headDataFragment != null) {
                headDataFragment!!.setRemoteSignalImg(status)
            }
        }
    }

    /**
     * Hides and closes the virtual rocker when a remote connects.
     */
    override fun connectRemote() {
        if (mVBind.virtualRockerView.visibility != View.GONE) {
            mVBind.virtualRockerView.visibility = View.GONE
        }
        // isToggleOpen is read after this close request, so whether the tip plays depends on
        // presenter state after the call.
        hpresenter.openOrCloseRocker(false, 0)
        if (hpresenter.isToggleOpen) {
            noticeTip(
                getString(R.string.virtual_joystick_closeed_tip),
                AnimMessage.DESC_TYPE,
                10000
            )
            if (Utils.isLunarSetting()) {
                Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_cn)
            } else {
                Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_en)
            }
        }
        // Cleared so that the next switch to OPEN state in setRemoteSignalImg announces the rocker
        // again.
        isOpenVirtualRocker = false
    }

    override fun setBatteryView(mBattery: Int, dist: Int) {
        // Same routing as signal status: the VS fragment on the 717 VS view, otherwise the head
        // fragment.
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setBatteryView(mBattery, dist)
            }
        } else {
            if (headDataFragment != null) {
                headDataFragment!!.setBatteryView(mBattery, dist)
            }
        }
    }
}
