package com.alretra.alretra3.module.control

import android.os.Handler
import android.view.View
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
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
import com.alretra.alretra3.widgets.RaderShowView
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify

class AirControlActivity: BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {
    var test: Int = 0

    private var airControlVSFragment: AirControlVSFragment? = null
    private lateinit var hpresenter: AirControlPresenter;
    private var isMaintenanceDevice: Boolean = false

    private var airMapFragment: AirMapFragment? = null
    private var flyOptionFragment: FlyOptionFragment? = null
    private var modeFragment: ModeFragment? = null
    private var aireAttitudeFragment: AireAttitudeFragment? = null
    private var optionRightDataFragment: OptionRightDataFragment? = null
    private var headDataFragment: BaseHeadFragment<BasePresenter, ViewBinding>? = null
    private var followModeDialog: FollowModeDialog? = null
    private var showingSurroundDialog = false
    private var waypointModeDialog: WaypointModeDialog? = null
    private var waypointHisModeDialog: WaypointHisModeDialog? = null



    /**
     * Created with the activity's thread looper, so the delayed runnable runs on the UI thread.
     */
    private val vbgsDelayedHandler = Handler()

    /**
     * Maps the head mode to the status string given to the track util. Any value without a branch
     * leaves the previous status in place. For example, 65539 truncates to 3 and reports "3",
     * while 65535 truncates to -1 and matches nothing.
     */
    private fun setTrackMode(mAirHeadMode: Int) {
        // The head mode is compared after truncation to a short
        when (mAirHeadMode.toShort().toInt()) {
            0 -> getApp().getMTrackUtil().setAirStatus("0")
            // Both 21 and 47 report the same status, "21".
            21,
            47 -> getApp().getMTrackUtil().setAirStatus("21")
            1 -> getApp().getMTrackUtil().setAirStatus("1")
            2 -> getApp().getMTrackUtil().setAirStatus("2")
            3 -> getApp().getMTrackUtil().setAirStatus("3")
            4 -> getApp().getMTrackUtil().setAirStatus("4")
            5 -> getApp().getMTrackUtil().setAirStatus("5")
            6 -> getApp().getMTrackUtil().setAirStatus("6")
            7 -> getApp().getMTrackUtil().setAirStatus("7")
            8 -> getApp().getMTrackUtil().setAirStatus("8")
            9 -> getApp().getMTrackUtil().setAirStatus("9")
            10 -> getApp().getMTrackUtil().setAirStatus("10")
            11 -> getApp().getMTrackUtil().setAirStatus("11")
            12 -> getApp().getMTrackUtil().setAirStatus("12")
            13 -> getApp().getMTrackUtil().setAirStatus("13")
            14 -> getApp().getMTrackUtil().setAirStatus("14")
            128 -> getApp().getMTrackUtil().setAirStatus("128")
            15 -> getApp().getMTrackUtil().setAirStatus("15")
            16 -> getApp().getMTrackUtil().setAirStatus("16")
            17 -> getApp().getMTrackUtil().setAirStatus("17")
            18 -> getApp().getMTrackUtil().setAirStatus("18")
            19 -> getApp().getMTrackUtil().setAirStatus("19")
            20 -> getApp().getMTrackUtil().setAirStatus("20")
            30 -> getApp().getMTrackUtil().setAirStatus("30")
            31 -> getApp().getMTrackUtil().setAirStatus("31")
            22 -> getApp().getMTrackUtil().setAirStatus("22")
            32 -> getApp().getMTrackUtil().setAirStatus("32")
        }
    }

    override fun isCalibrationWrong(is_success: Boolean) {
        // Calibration and status updates go to the VS fragment in the 717 VS layout, and otherwise
        // to the head fragment. If the target fragment is null, the update is dropped.
        if (is717VsView()) {
                airControlVSFragment?.isCalibrationWrong(is_success)
        } else {
            if (headDataFragment != null) {
                headDataFragment!!.isCalibrationWrong(is_success)
            }
        }
    }

    override fun toCalibration() {
        hpresenter.toCalibrationSetting()
    }

    override fun setGPSNum(gpsNum: Int) {
        if (is717VsView()) {
                airControlVSFragment?.setGPSImg(gpsNum)
        } else {
            if (headDataFragment != null) {
                headDataFragment!!.setGPSImg(gpsNum)
            }
        }
    }


    /**
     * Wi-Fi state is forwarded only while 4G is not in use.
     */
    override fun setWifiState(ping: Int, mBSSID: String?) {
        if (!getDrone().air4GData.isUse4G()) {
            if (is717VsView()) {
                    airControlVSFragment?.setWifiState(ping, mBSSID)
            } else {
                if (headDataFragment != null) {
                    headDataFragment!!.setWifiState(ping, mBSSID)
                }
            }
        }
    }

    override fun videoWifiSignal(wifiSingal: Int) {
        // This check uses isShow4G, not isUse4G, yet the background timer is reset either way.
        if (!getDrone().air4GData.isShow4G()) {
            if (is717VsView()) {
                    airControlVSFragment?.videoWifiSignal(wifiSingal)
            } else {
                if (headDataFragment != null) {
                    headDataFragment!!.videoWifiSignal(wifiSingal)
                }
            }
        }
        // Each signal report pushes the background show back by another 3000 ms, so it appears 3 s
        // after the last report.
        showVideoBackground(3000);
    }

    private val vbgsDelayedRunnable = Runnable {
        if (mVBind.videoBg.visibility != View.VISIBLE) {
            mVBind.videoBg.visibility = View.VISIBLE
        }
    }

    /**
     * When FPV is shown, the background is hidden at once and nothing is scheduled. Otherwise, any
     * pending show is cancelled and rescheduled, so the background appears only after `delayed` ms
     * pass with no further call.
     */
    override fun showVideoBackground(delayed: Long) {
        if (getDrone().airBaseParameters.isShowFpv()) {
            if (mVBind.videoBg.visibility != View.GONE) {
                mVBind.videoBg.visibility = View.GONE
            }
            return
        }
        // This handler posts only vbgsDelayedRunnable, so clearing all of its callbacks cancels
        // just the pending background show.
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, delayed)
    }

    override fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        // The radar view is updated in every layout, before the update is routed to a fragment.
        mVBind.radarBg.setRollAngle(roll);
        mVBind.radarBg.setPitchAngle(pitch);
        mVBind.radarBg.setYawAngle(yaw);
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setAttitude(roll, pitch, yaw)
            }
        } else {
            if (optionRightDataFragment != null) {
                optionRightDataFragment!!.setAttitude(roll, pitch, yaw)
            }
        }
        // Attitude debug data is published only in test mode, while ELE and barometer data are
        // also published for maintenance devices.
        if (isTestMode()) {
            getDrone().deBugBean.setAttitude(roll, pitch, yaw)
            getDrone().events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_ATTITUDE_INFO, CommonNotify.DEFAUL)
        }
    }

    override fun setELE(elw39: Long, elw35: Long, speed: Int, isEen: Short) {
        if (isTestMode() || isMaintenanceDevice) {
            getDrone().deBugBean.setELE(elw39, elw35, speed, isEen)
            getDrone().events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_ELE_INFO, CommonNotify.DEFAUL)
        }
    }

    override fun setBarometerHeight(barometerH: Float) {
        if (isTestMode() || isMaintenanceDevice) {
            getDrone().deBugBean.setBarometerH(barometerH)
            getDrone().events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_BAROMETERHEIGHT_INFO, CommonNotify.DEFAUL)
        }
    }

    override fun isExhaustionMode(isExhaustionMode: Boolean, isFollowMode: Boolean) {
        if (modeFragment != null) {
            modeFragment!!.opentBtnShow(isExhaustionMode, isFollowMode)
        }
    }

    private var remoteTypeChangeOne = false
    /**
     * Coordinates are shown only in the VS layout; other layouts ignore them.
     */
    override fun setAirLatLon(lat_lon: String) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setAirLatLon(lat_lon)
            }
        }
    }

    override fun setHNAValueAlretraHeight(hnaValue: String, altitudeV1: String) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setHNAValueAlretraHeight(hnaValue, altitudeV1)
            }
        } else {
            if (waypointHisModeDialog != null && waypointHisModeDialog != null) {
                waypointHisModeDialog!!.setAirHight(altitudeV1)
            }
            if (aireAttitudeFragment != null) {
                aireAttitudeFragment!!.setHNAValue(hnaValue)
            }
        }
    }

    override fun setSpeakAirhight(annunciatorSpeed: String, airhightValue: String) {
        // The radar distance is set in every layout.
        mVBind.radarBg.setDistance(airhightValue)
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setSpeakAirhight(annunciatorSpeed, airhightValue)
            }
        } else {
            if (aireAttitudeFragment != null) {
                aireAttitudeFragment!!.setSpeak(annunciatorSpeed)
            }
            if (aireAttitudeFragment != null) {
                aireAttitudeFragment!!.setAirhight(airhightValue)
            }
            // Direction tips are refreshed only in the non-VS layout.
            remoteDirectiontips()
        }
    }


    override fun showSelectModle(isModle: Boolean) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.showSelectModle(isModle)
            }
        } else {
            if (modeFragment != null) {
                modeFragment!!.showModeView()
            }
            // In the non-VS layout, the mode view is shown and the right drawer is then updated
            // from the same flag.
            showRightMapHistoryView(isModle)
        }
    }

    override fun showRightMapHistoryView(isShow: Boolean) {
        // The right drawer opens only when isShow is false and the window tag is 1.
        if (isShow || getWindowsTag() != 1) {
            showSlidingDrawerRight(false)
        } else {
            showSlidingDrawerRight(true)
        }
    }

    override fun setMode(mode: Int) {
        hpresenter.setMode(mode)
    }

    override fun openOrCloseRocker(isOpen: Boolean, type: Int) {
        // The status is recorded before the views change, so it holds even if a later fragment
        // call fails.
        rockerStatus = isOpen;
        if (isOpen) {
            openRocker()
        } else {
            closeRocker(type)
        }
    }

    private fun openRocker() {
        setOpenRockerView(true)
        touchRockerOne(true)
        if (flyOptionFragment != null) {
            flyOptionFragment!!.showVirtualRocker(true)
        }
        if (flyOptionFragment != null) {
            flyOptionFragment!!.openVirtualRocker(true)
        }
    }

    /**
     * A type of 0 hides the rocker button; any other type keeps the button visible while the
     * rocker itself closes.
     */
    private fun closeRocker(type: Int) {
        setOpenRockerView(false)
        touchRockerOne(false)
        if (type == 0) {
            if (flyOptionFragment != null) {
                flyOptionFragment!!.showVirtualRocker(false)
            }
        } else {
            if (flyOptionFragment != null) {
                flyOptionFragment!!.showVirtualRocker(true)
            }
        }
        if (flyOptionFragment != null) {
            flyOptionFragment!!.openVirtualRocker(false)
        }
    }

    private var rockerStatus = false
    private fun setOpenRockerView(isRocker: Boolean) {
        if (flyOptionFragment != null) {
            flyOptionFragment!!.openVirtualRocker(isRocker)
        }
    }

    private var rcFragment: AirControlRCFragment? = null
    /**
     * Shows the virtual rocker fragment, creating it on demand, or hides it. If a remote type
     * change was flagged, the old fragment is dropped and rebuilt on the next show.
     */
    private fun touchRockerOne(isCreate: Boolean) {
        if (isCreate) {
            if (remoteTypeChangeOne) {
                supportFragmentManager.beginTransaction().remove(rcFragment!!).commitAllowingStateLoss()
                // The flag is consumed here, so one type change causes exactly one rebuild.
                remoteTypeChangeOne = false
                rcFragment = null
            }
            if (rcFragment == null) {
                rcFragment = AirControlRCFragment()
                // commitAllowingStateLoss lets these transactions run after state is saved without
                // throwing, but such a change may not survive recreation.
                supportFragmentManager.beginTransaction()
                    .add(R.id.virtualRockerView, rcFragment!!).commitAllowingStateLoss()
            }
            if (rcFragment!!.isHidden) {
                supportFragmentManager.beginTransaction().show(rcFragment!!).commitAllowingStateLoss()
            }
        } else {
            if (rcFragment != null) {
                // Hide failures are logged and swallowed so closing the rocker never aborts the
                // caller.
                try {
                    if (rcFragment!!.isVisible) {
                        supportFragmentManager.beginTransaction().hide(rcFragment!!).commitAllowingStateLoss()
                    }
                } catch (e: java.lang.Exception) {
                    LogX.e(e.message)
                }
            }
        }
    }

    /**
     * Only records the change; the fragment is rebuilt the next time the rocker opens.
     */
    override fun remoteTypeChange(isChange: Boolean) {
        remoteTypeChangeOne = isChange
    }

    override fun setLockFly(type: Int) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setLockFly(type)
            }
        } else {
            if (flyOptionFragment != null) {
                flyOptionFragment!!.setLockFly(type)
            }
            if (optionRightDataFragment != null) {
                // The album button is enabled only when the lock type is 1.
                optionRightDataFragment!!.albumBtEnable(type == 1)
            }
        }
    }

    /**
     * Each open mode dialog is closed through its back handler rather than being dismissed
     * directly.
     */
    override fun closeAllModeDialog() {
        if (is717VsView()) {
            airControlVSFragment?.closeAllModeDialog()
        } else {
            if (followModeDialog != null) {
                if (followModeDialog!!.isShowing) {
                    backFollow()
                }
            }
            // The surround dialog is tracked by a flag instead of a dialog reference.
            if (showingSurroundDialog) {
                backSurround()
            }
            if (waypointModeDialog != null) {
                if (waypointModeDialog!!.isShowing) {
                    backWaypoint()
                }
            }
        }
    }

    /**
     * airMapFragment must already be set, or the !! throws.
     */
    override fun clearWaypointLine() {
        airMapFragment!!.clearWaypointLine()
    }
}
