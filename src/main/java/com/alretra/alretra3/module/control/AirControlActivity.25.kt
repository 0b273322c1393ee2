package com.alretra.alretra3.module.control

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.ModeChooseDialog
import com.alretra.alretra3.module.control.dialog.NewGuideDialog
import com.alretra.alretra3.module.control.dialog.OriginalityGuideDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.AireAttitudeFragment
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
import com.alretra.alretra3.module.livestream.utils.YoutubeLoginUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
        AirControlContract.View, RTMLoginUtil.RTMLoginCallback,
    AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
        ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
        EditMapTypeFragment.RockMapTypeListener,
        OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener,
        FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener,
        WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener,
        FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
        BaseCamFragment.CameraSetListener, CreativityDrawViewListener,
        FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener, DroneSettingFinishListener {
    private val PREF_ACCOUNT_NAME: String
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var screenHeight = 0
    private var screenWidth = 0
    private lateinit var hpresenter: AirControlPresenter
    private var utils: YoutubeLoginUtils? = null
    var videoFragment: VideoFragment<BasePresenter, ViewBinding>? = null
    private var isDetectionMode = false
    private var aireAttitudeFragment: AireAttitudeFragment? = null

    private var modeChooseDialog: ModeChooseDialog? = null
    private var tipMasterLensDialog: DarkCommonDialog? = null
    private var airControlVSFragment: AirControlVSFragment?=null

    override fun dismissModeDialog() {
        // On the 717 VS view, the VS fragment owns the mode dialog. Otherwise the local chooser is
        // dismissed.
        if (is717VsView()){
            airControlVSFragment?.dismissModeDialog()
        }else{
            modeChooseDialog?.dismiss()
        }
    }

    /**
     * 显示大师镜头提示
     */
    private fun showTipMasterLensDialog() {
        // Once the user picks "don't prompt again", this flag keeps the dialog from showing on any
        // later call.
        if (PreferencesUtils.getInstance().getBoolean("NOTTIP_TIPMASTERLENS", false)) return
        // This check stops a second dialog from being stacked while one is visible.
        if (tipMasterLensDialog != null && tipMasterLensDialog!!.isShowing) return
        tipMasterLensDialog = DarkCommonDialog.BuilderType(activity)
            .setDialogType(DarkCommonDialog.PIC_TIPS)
            .setContent(R.string.originality_master_lens_tip)
            .setPicGif(R.drawable.image_master_lens_tips)
            .setLeftButton(R.string.title_dont_prompt_again) { di, _ ->
                PreferencesUtils.getInstance()
                    .putBoolean("NOTTIP_TIPMASTERLENS", true)
                di.dismiss()
            }.setRightButton(R.string.i_got_it) { di, _ ->
                di.dismiss()
            }.setDisListener { tipMasterLensDialog = null }
            .build()
        tipMasterLensDialog?.show()
    }

    private fun chooseOriginalMode(type: Int) {
        // The card request is sent on every call, before the checks below that may still reject
        // the mode.
        getDrone().sendMsgAPIH517A.sendSDCardRequestd() //判断是否有卡
        if (hpresenter.checkCanLineMode()) {
            // Altitude under 5.0 ends the attempt with a tip. The recording and UHD FPV checks
            // that follow also return early.
            if (getDrone().airBaseParameters.getAltitude() < 5.0f) {
                noticeTip(
                        getString(R.string.gz_low_heigt_error_one),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                return
            }
            if (getDrone().airMode.isRecord) {
                noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                return
            }
            if (getDrone().hCamera.getFpvMode() == CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
                noticeTip(
                        getString(R.string.need_close_27kfpv),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                return
            }
            // A missing SD card only shows a tip here and does not return, so the mode menu still
            // opens. Storage plane types skip this check.
            if (!AirType.isStoragePlaneType(getDrone()) && !getDrone().sdCardStatus.isSdcardStatus) {
                noticeTip(
                        getString(R.string.hbs_sdcard_absence),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
            }
            // The switch to recording mode is sent without waiting, and the menu opens straight
            // after.
            if (getDrone().hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                // 如果相机是在拍照模式,切换成录像模式
                getDrone().sendMsgAPIH517A.sendRecordingMode(13)
            }
            showOriginalityVideoMemuDialog(type)
        }
    }

    /**
     * 显示全景拍照提示
     */
    private fun chooseFullScreenPicMode() {
        // Every later check also tests canRun, so only the first failing condition shows a tip and
        // the rest stay silent.
        var canRun = true
        if (!getDrone().airConnectionStatus.isAirConnection) {
            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
            canRun = false
        }
        if (canRun && !AirType.isStoragePlaneType(getDrone()) && !getDrone().sdCardStatus.isSdcardStatus) {
            noticeTip(
                    getString(R.string.hbs_sdcard_absence),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            canRun = false
        }
        if (canRun) {
            if (getDrone().hCamera.getFormat() == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.getValue()) {
                noticeTip(
                        getString(R.string.camera_tip4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                canRun = false
            }
        }

        // Both branches below always overwrite this default. Newer protocol planes report
        // resolution and frame rate separately in the SD card status. Older ones encode both in
        // one resolution value. Either way, 1080p at any frame rate other than 30 is rejected.
        var is1080p = true //1080p 30帧才能全景拍照
        if (AirType.isNewRESFPSAgreementAir(getDrone())) {
            val sdCardResolution1 = getDrone().sdCardStatus.camRes
            val sdCardFrame = getDrone().sdCardStatus.camFPS
            is1080p = sdCardResolution1 == CameraParamenter.HBS_RES_E.HBS_RES_1080P.value && sdCardFrame == CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
            if (canRun && !is1080p) {
                noticeTip(
                        getString(R.string.delay_cam_tips8),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                canRun = false
            }
        } else {
            val hResolution1 = getDrone().hCamera.getResolution()
            is1080p = hResolution1 == CameraParamenter.Resolution.RES_1080P_30FPS.value
            if (canRun && !is1080p) {
                noticeTip(
                        getString(R.string.delay_cam_tips8),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                canRun = false
            }
        }


        //判断快门优先，就不能全景拍照
        if (canRun && CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value == getDrone().hCamera.getAeMode()) {
            noticeTip(
                    getString(R.string.h517_tip31),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            canRun = false
        }

        if (canRun) {
            // When this fails, this method shows no tip of its own.
            if (!hpresenter.isGPSMode()) {
                canRun = false
            }
        }
        if (canRun) {
            hpresenter.showFullSceneryPicTips()
        }
    }

    /**
     * 延时摄影判断
     */
    private fun chooseDelayCamMode() {
        var canRun = true
        if (!getDrone().airConnectionStatus.isAirConnection) {
            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
            canRun = false
        }
        // DetectV2 planes skip the SD card check entirely.
        if (!AirType.isDetectV2(getDrone())) {
            if (canRun && !AirType.isStoragePlaneType(getDrone()) && !getDrone().sdCardStatus.isSdcardStatus) {
                noticeTip(
                        getString(R.string.hbs_sdcard_absence),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                canRun = false
            }
        }

        //判断是否正在拍摄
        if (canRun && getDrone().airMode.isRecord) {
            noticeTip(
                    getString(R.string.full_scenery_tips4),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            canRun = false
        }

        //判断云台版本号是否OK，是否开机自检通过
        if (canRun && (TextUtils.isEmpty(getDrone().airBaseParameters.getCloudVersion())
                        || !getDrone().airBaseParameters.isCloudGood)
        ) {
            noticeTip(
                    getString(R.string.Fuc_notopen_gimbalerror),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            canRun = false
        }
        //判断是否开启竖拍
        if (canRun && getDrone().hCamera.getIsVerShoot() == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
            // This tip uses 5000 instead of 3000, so it stays up longer than the others.
            noticeTip(
                    getString(R.string.Fuc_notopen_vershot),
                    AnimMessage.SUGGEST_TYPE,
                    5000
            )
            canRun = false
        }
        //判断是否在定时拍照
        if (canRun && getDrone().hCamera.getTimerCamStatus() == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            noticeTip(
                    getString(R.string.Fuc_Operation_NeedCloseCTtis),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            canRun = false
        }
        if (canRun) {
            delayCamDialog()
        }
        // 延时摄影模式
        setMode(13)
    }

    /**
     * 判断航线状态到航线模式
     */
    private fun chooseLineMode() {
        // The editor tool is cleared before the line mode check, so it is cleared even when line
        // mode is refused.
        editorToolChanged(Common.EditorTools.NONE)
        if (hpresenter.checkCanLineMode()) {
            // 航线模式
            setMode(7)
            // A missing card only warns, and the mode has already been set to 7 by this point.
            if (!AirType.isStoragePlaneType(getDrone()) && !getDrone().sdCardStatus.isSdcardStatus) {
                noticeTip(
                        getString(R.string.hbs_sdcard_absence),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
            }
        }
    }

    private fun showGuideDialog() {
        val tempMode = getDrone().airBaseParameters.getAirSelectMode()
        val guideDialog = NewGuideDialog(activity,
                tempMode)
        // The presenter is told the guide is over however the dialog was closed.
        guideDialog.setOnDismissListener {
            hpresenter.showGuideOver()
        }
        guideDialog.show()
    }


    private fun openGPSTips() {

        // Below API 23, no GPS prompt is shown at all.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkGPSIsOpen()) {
            } else {
                val cancelDialog = DarkCommonDefaultDialog.Builder(activity)
                        .addTitle(getString(R.string.title_alert))
                        .addContent(getString(R.string.alretra_GPS_dont_opoen))
                        .addConfirmText(getString(R.string.go_to_setting))
                        .addCancelText(getString(R.string.cancel))
                        .addClickListener(object : DarkCommonDefaultDialog.OnCommonClickListener {
                            override fun doConfirm() {
                                val intent =
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // If the launcher was never registered, the confirm button does
                                // nothing.
                                registerActivity?.launch(intent)
                            }

                            override fun doCancel() {
                            }
                        }).build()
                cancelDialog.show()
            }
        }
    }

    private fun checkGPSIsOpen(): Boolean {
        var isOpen = false
        if (Utils.hasGPSDevice(activity)) {
            val locationManager = getSystemService(
                    Context.LOCATION_SERVICE
            ) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                isOpen = true
            }
        } else {
            noticeTip(
                    getString(R.string.alretra_no_gps_drvier),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            // With no GPS hardware, the tip is shown and true is returned, so openGPSTips never
            // offers the location settings dialog on such devices.
            isOpen = true
        }


        return isOpen
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            5002 -> {
                // Request codes 5001 and 5002 only retry the API call. utils must already be set
                // when these results arrive, or the !! throws.
                utils!!.getResultsFromApi(activity, false)
            }
            5001 -> {
                utils!!.getResultsFromApi(activity, false)
            }
            5000 -> {
                // Only request code 5000 carries an account. The name is saved under
                // PREF_ACCOUNT_NAME in this activity's private preferences before the retry. A
                // null name changes nothing.
                if (data != null && data.extras != null) {
                    val accountName =
                        data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    accountName?.let {
                        val settings: SharedPreferences = getPreferences(MODE_PRIVATE)
                        val editor = settings.edit()
                        editor.putString(PREF_ACCOUNT_NAME, it)
                        editor.apply()
                        utils!!.setAccountName(it)
                        utils!!.getResultsFromApi(activity, false)
                    }
                }
            }
        }
    }

    /**
     * 显示跟随拍摄提示
     */
    private fun showImageFollowMe() {
        hpresenter.disChooseFollowTypeWDialog()
        val content = getString(R.string.h501m_choose_fllow)
        val title = getString(R.string.alretra_image_follow_dialog)
        val dialog = OriginalityGuideDialog(activity, content, title, 1)
        dialog.show()
        dialog.setClicklistener(ImageFollowMeClickListener(dialog, this))
    }

    private var lastServoRaw = 0;
    private fun sendCloudData(lat: Int) {
        // Both entry points store the raw value before sending it, so lastServoRaw holds the last
        // value sent.
        lastServoRaw = lat;
        hpresenter.sendCloudPlatform(lat)
    }

    fun sendCloudPlatform(lastServo_raw: Int) {
        lastServoRaw = lastServo_raw
        hpresenter.sendCloudPlatform(lastServo_raw)
    }

    /**
     * 启动智能停车
     */
    override fun startPark() {
        // Repeated calls while detection mode is already on do nothing.
        if (!isDetectionMode) {
            val tag: Int = getWindowsTag()
            // With window tag 1, the presenter switches play before detection mode starts.
            if (tag == 1) {
                hpresenter.switchPlay()
            }
            startOrStopDetectionMode(true)
            mVBind.parkingLay.setParkLayListener(screenWidth, screenHeight)
            if (videoFragment != null){
                videoFragment!!.parkInit()
            }
            hpresenter.isParking(true)
            aireAttitudeFragment?.setAirMode(getDrone().airMode.airCurrentMode,hpresenter.isAutoParking)
            val notiecTxt = getString(R.string.park_tips1)
            commNiticeMessage(notiecTxt, AnimMessage.SUGGEST_TYPE, 2000)
        }
    }
}
