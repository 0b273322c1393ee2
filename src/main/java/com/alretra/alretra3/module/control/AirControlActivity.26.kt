package com.alretra.alretra3.module.control

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.immersionbar.NotchUtils
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.bean.ViewConstant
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
import com.alretra.alretra3.module.control.intellect.fragment.DelayCamFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.devMode.dialog.DebugDialog
import com.alretra.alretra3.module.paidMode.utils.PaidModesUtil
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

open class AirControlActivity : BasePermissionActivity<BasePresenter<*, *>, ActivityAirControlBinding>(), AirControlContract.View, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener
    , ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener
    , BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener
    , WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener
    , RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener
    , OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener, RTMLoginUtil.RTMLoginCallback {

    private var screenWidth = 0
    private var screenHeight = 0
    private var playWidth = 0
    var videoFragment: VideoFragment<BasePresenter<*, *>, ViewBinding>? = null
    private var playHeight = 0
    private var speed: String? = null
    private var airMapFragment: AirMapFragment? = null
    private var modeFragment: ModeFragment? = null
    private var quitAutoPark = false
    private var firstShowSDCam = false

    private var delayCamFragment: DelayCamFragment? = null
    private var debugDialog: DebugDialog? = null
    private var ffDecode = false
    private lateinit var hpresenter: AirControlPresenter
    var isMaintenanceDevice = false

    // Takes a park target given in video pixels. It rescales it for both the on-screen marker and
    // the detection box, then forwards the box to the presenter.
    open fun updateParkPosition(videoType: Int, position: ParkPosition, dealTime: Long) {
        // DetectV2 drones skip this path entirely: no box is sent and no handler message is
        // posted.
        if (AirType.isDetectV2(getDrone())){
            return
        }
        // Only opt_code 1 carries a target. Any other code clears the box to zeros.
        if (position.opt_code == 1) {
            // Maps video pixels to screen pixels. With screenWidth 2400, playWidth 1280 and c_x
            // 640, tagX is 1200.
            tagX = (screenWidth.toDouble() * position.c_x / playWidth).toInt()
            tagY = (screenHeight.toDouble() * position.c_y / playHeight).toInt()
            // The box edges are c_x ± radius and c_y ± radius, rescaled from the play size to the
            // fixed DT_PIC size passed to sendDetectPosition.
            parkX = ((position.c_x - position.radius).toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            parkX2 = ((position.c_x + position.radius).toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            parkY = ((position.c_y - position.radius).toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            parkY2 = ((position.c_y + position.radius).toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            // The box is computed and sent even when this fails. Only the PARK_WHAT_2 message
            // needs a positive center and radius.
            if (position.c_x > 0 && position.c_y > 0 && position.radius > 0) {
                val event = parkHandler!!.obtainMessage()
                event.what = AirConstant.PARK_WHAT_2
                parkHandler?.sendMessage(event)
            }
        } else {
            // A zero box still reaches sendDetectPosition below, so the presenter always gets one
            // update per call.
            parkX = 0
            parkX2 = 0
            parkY = 0
            parkY2 = 0
            val event = parkHandler!!.obtainMessage()
            event.what = AirConstant.PARK_WHAT_3
            parkHandler?.sendMessage(event)
        }
        //参数分别是标记框的左上角坐标(x,y)，右下角坐标(x.y)，画面分辨率(长，宽)，以及时间戳
        hpresenter.sendDetectPosition(parkX, parkY, parkX2, parkY2, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, System.currentTimeMillis())
        // dealTime only goes into this log message. The position sent above is stamped with the
        // current time instead.
        val msg = parkHandler!!.obtainMessage()
        msg.what = AirConstant.PARK_WHAT_1
        msg.obj = "position = $position time = $dealTime"
        parkHandler?.sendMessage(msg)
    }

    var tagX = 0
    var tagY = 0
    var tagRadius = 0
    var parkX = 0
    var parkY = 0
    var parkX2 = 0
    var parkY2 = 0
    private var parkHandler: MyparkHandler? = null

    // Hiding the layout, sending QUIT and setting quitAutoPark always happen. The presenter and
    // video fragment are only told to stop when a park is in progress.
    override fun stopPark() {
        val parking = hpresenter.isAutoParking
        if (parking) {
            hpresenter.isParking(false)
            videoFragment?.stopPark()
        }
        mVBind.parkingLay.visibility = View.GONE
        hpresenter.detectOption(AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.AUTO_PARK_SEND.value.toShort(), 0f, 0f, 0)
        quitAutoPark = true
    }

    // Both flags on airBaseParameters are reset before detection mode 14 is turned off.
    override fun quickParkMode() {
        drone.airBaseParameters.setGZRuning(false)
        drone.airBaseParameters.setParkDownSpeek(-1)
        startOrStopDetectionMode(false, 14)
    }

    override fun updateHomeMarker(latitude: Double, longitude: Double) {
        // The map fragment may not exist yet. The radar home location is updated regardless.
        airMapFragment?.updateHomeMarker(latitude, longitude)
        mVBind.radarBg.setHomeLocation(latitude, longitude)
    }

    override fun updateCustomizeReturnMarker(latitude: Double, longitude: Double) {
        airMapFragment?.updateCustomizeReturnMarker(latitude, longitude)
    }

    /**
     * 測試功能
     */
    private fun initTest() {
        // With no service config, isMaintenanceDevice keeps whatever value it had before.
        val serviceConfigBean = PreferencesUtils.getInstance().serviceConfig
        serviceConfigBean?.let {
            val mIds = it.config.maintenance_equipment
            val testerID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
            // Reset before each check, so a device dropped from the list loses maintenance status.
            isMaintenanceDevice = false
            if(!TextUtils.isEmpty(testerID)){
                if(!TextUtils.isEmpty(mIds)){
                    // This is a text match, so a tester ID found anywhere in maintenance_equipment
                    // counts.
                    if(mIds.contains(testerID)){
                        LogX.e("dev.tester log testerID----- 维修设备$testerID")
                        isMaintenanceDevice = true
                    }
                }
            }
        }
        if (isTestMode() || isMaintenanceDevice) {
            // The debug info and dialog are created once. Screen, play size and decode type are
            // captured at that moment and not refreshed on later calls.
            if (debugDialog == null) {
                drone.deBugBean.setItImageInfo(screenWidth, screenHeight, NotchUtils.hasNotchScreen(activity), NotchUtils.getNotchHeight(activity), playWidth, playHeight, if (ffDecode) "软解码" else "硬解码")
                debugDialog = DebugDialog(activity)
                mVBind.showLogInfoLay.visibility = View.VISIBLE
                initMouseDeBugView()
            }
        } else {
            mVBind.showLogInfoLay.visibility = View.GONE
        }
    }

    private fun delayCamDialog() {
        drone.airMode.isImageWrapping = false
        hpresenter.focusChangeCam(true)
        mVBind.delayCamLay.visibility = View.VISIBLE
        modeFragment?.setModeViewClick(true)
        delayCamFragment = DelayCamFragment()
        // Each call replaces the previous fragment with a fresh one. commitAllowingStateLoss
        // avoids an exception when the activity state is already saved, at the cost of losing the
        // transaction on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.delayCamLay, delayCamFragment!!).commitAllowingStateLoss()
        delayCamFragment?.setClicklistener(object : DelayCamFragment.OnCommonClickListenerInterface {
            override fun onDelayClose() {
                editorToolChanged(Common.EditorTools.stopDelayMode)
            }
            override fun selectCamMode(type: Int) {
                // With 4G on, only the free delay mode is allowed, except in test mode.
                if (drone.air4GData.isOnoff4G && type != ViewConstant.TIPSFREEDELAYCAM && !isTestMode()){
                    noticeTip(getString(R.string.agora_4g_no_feature_tip), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (type == ViewConstant.NEWTIPSRROUNDDELAYCAM) {
                    if (hpresenter.lowBatteryNumber()) return
                    if (!hpresenter.isGPSMode) return
                    if (drone.airBaseParameters.altitude < 5) {
                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    // Surround delay needs enough battery, GPS mode, at least 5 altitude units and
                    // no UHD FPV. Each failed check returns, and only the altitude and FPV checks
                    // show a tip.
                    if (drone.hCamera.fpvMode == CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
                        noticeTip(getString(R.string.need_close_27kfpv), AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    // The paid-mode lookup only runs on H717F with the paid-function flag set and
                    // in test mode. Every other case starts the mode directly.
                    if (AirType.isH717FAir(drone) && PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)){
                        if (isTestMode()){
                            val modeBean = PaidModesUtil.surroundDelaycamIsNeedPaid(PaidModesUtil.getPaidModesBean())
                            LogX.e("dev.tester log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(modeBean))
                            if (PaidModesUtil.isNotEmpty(modeBean)){
                                showModePayDialog(modeBean)
                            }else{
                                doNewtipSrroundDelayCam(type)
                            }
                        }else{
                            doNewtipSrroundDelayCam(type)
                        }
                    }else{
                        doNewtipSrroundDelayCam(type)
                    }


                } else {
                    hpresenter.showDelayTips(type)
                }
            }
            override fun startDelayMode(
                shutterSpeed: Int,
                videoLength: Int,
                speed: Float,
                radius: Int,
                turnDirection: Int,
                yaw: Int,
                type: Int,
                action: Int
            ) {
                if (hpresenter.lowBatteryNumber()) return
                // Free and image delay types skip the GPS and altitude checks. The battery check
                // applies to every type.
                if (type == CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_FREE.value ||
                    type == CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_IMAGE.value
                ) {
                } else {
                    if (!hpresenter.isGPSMode) return
                    if (drone.airBaseParameters.altitude < 5) {
                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                }
                hpresenter.focusChangeCam(true)
                hpresenter.startDelayMode(
                    shutterSpeed,
                    videoLength,
                    speed,
                    radius,
                    turnDirection,
                    yaw,
                    type,
                    action
                )
            }

            override fun setSurroundRadio(radio: Int) {
                firstShowSDCam = true
                hpresenter.setSurroundRadio(radio)
            }
        })

        if (AirType.isDetect817DorC9or717D(drone)) {
            // Stabilization counts as on when the preference was never stored.
            if (PreferencesUtils.getInstance()
                    .getBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)
            ) {
                noticeTip(
                    getString(R.string.Timelapse_image_stability_openedtip),
                    AnimMessage.DESC_TYPE,
                    5000
                )
            } else {
                noticeTip(
                    getString(R.string.Timelapse_image_stability_closedtip),
                    AnimMessage.DESC_TYPE,
                    5000
                )
            }
        }
    }

}
