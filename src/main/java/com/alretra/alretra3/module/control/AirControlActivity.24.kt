package com.alretra.alretra3.module.control

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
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
import com.alretra.alretra3.alretraDrone.hutils.CommonTools
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.ModeChooseDialog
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
import com.alretra.alretra3.module.paidMode.bean.PaidModesBean
import com.alretra.alretra3.module.paidMode.utils.PaidModesUtil
import com.alretra.alretra3.module.paidMode.view.ModePayDialog
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.utils.FunctionServiceConfig
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    RTMLoginUtil.RTMLoginCallback, AirMapBoxFragment.OnCameraCoordListener,
    OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {

    private lateinit var hpresenter: AirControlPresenter

    private var airMapFragment: AirMapFragment? = null

    private var globalHorShow = false
    private var hadDraw = false

    var modeChooseDialog: ModeChooseDialog? = null

    var mModePayDialog: ModePayDialog? = null
    lateinit var mModePayDialogEvent: ModePayDialog.ModePayDialogEvent

    private var originalityType: Int = 0
    private var airHeightBelow = 0.0f
    private var isMaintenanceDevice = false


    /**
     * Called on every TOF update. In test mode or on a maintenance device the raw TOF event is
     * also re-broadcast before any of the display logic below.
     */
    override fun refreshTOF() {
        if (isTestMode || isMaintenanceDevice) {
            getDrone().events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.TEST_REFRESHTOF_INFO,
                CommonNotify.DEFAUL
            )
        }

        // The ground-clearance panel only shows while the motors spin and the bottom distance is
        // at most 5 m. Above that, or on the ground, it is hidden.
        if (getDrone().tofParameterV2.getBottomDis() > 5 || (getDrone().airMode.getMotorStatus()
                    != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value)
        ) {
            if (mVBind.llHeightBelow.visibility != View.GONE) {
                mVBind.llHeightBelow.visibility = View.GONE
                // Clearing the cached distance forces the text and colour to be rewritten the next
                // time the panel appears.
                airHeightBelow = 0.0f
            }
            return
        }

        // The user setting can hide the panel too. The cached distance is kept here, so the shown
        // text still matches it when re-enabled.
        if (!PreferencesUtils.getInstance().getBoolean("HEIGHT_ABOVE_GROUND_OPTION", false)) {
            if (mVBind.llHeightBelow.visibility != View.GONE) mVBind.llHeightBelow.visibility =
                View.GONE
            return
        }

        if (mVBind.llHeightBelow.visibility != View.VISIBLE) {
            mVBind.llHeightBelow.visibility = View.VISIBLE
        }
        // Skip the string formatting and resource updates when the distance has not changed since
        // the last draw.
        if (getDrone().tofParameterV2.getBottomDis() != airHeightBelow) {
            mVBind.tvHeightBelow.text =
                (getString(R.string.air_below_height) + " " + CommonTools.floatFormatOneFloat(
                    getDrone().tofParameterV2.getBottomDis()
                ) + "m")

            // Bands are tested in order, so a shared edge goes to the earlier band: 1.0 m is red,
            // 2.5 m is orange, 3.0 m is yellow. A negative distance matches no band; the text
            // updates but colour and icon keep their previous values.
            if (0.0 <= getDrone().tofParameterV2.getBottomDis() && getDrone().tofParameterV2.getBottomDis() <= 1) {
                mVBind.tvHeightBelow.setTextColor(
                    activity!!.let {
                        ContextCompat.getColor(
                            it,
                            R.color.red
                        )
                    }
                )
                mVBind.imgHeightBelow.setImageResource(R.drawable.image_drone_ground_clearance_red)
            } else if (1.0 <= getDrone().tofParameterV2.getBottomDis() && getDrone().tofParameterV2.getBottomDis() <= 2.5) {
                mVBind.tvHeightBelow.setTextColor(
                    activity!!.let {
                        ContextCompat.getColor(
                            it,
                            R.color.orange
                        )
                    }
                )
                mVBind.imgHeightBelow.setImageResource(R.drawable.image_drone_ground_clearance_orange)
            } else if (2.5 <= getDrone().tofParameterV2.getBottomDis() && getDrone().tofParameterV2.getBottomDis() <= 5) {
                mVBind.tvHeightBelow.setTextColor(
                    activity!!.let {
                        ContextCompat.getColor(
                            it,
                            R.color.yellow
                        )
                    }
                )
                mVBind.imgHeightBelow.setImageResource(R.drawable.image_drone_ground_clearance_yellow)
            }
            airHeightBelow = getDrone().tofParameterV2.getBottomDis()
        }
    }

    /**
     * The mode picker is not opened while globalHorShow is set.
     */
    private fun showModeDialog() {
        if (!globalHorShow) {
            modeChooseDialog()
        }
    }

    private fun modeChooseDialog() {
        // Any surround circle on the map is removed before the picker opens, whether or not a mode
        // is then chosen.
        airMapFragment?.cleanSurroundCircle()
        // The dialog is built once and reused until it is dismissed. Dismissal nulls the field, so
        // the next call builds a new one.
        if (modeChooseDialog == null) {
            modeChooseDialog = ModeChooseDialog(this@AirControlActivity)
            modeChooseDialog!!.setClicklistener(object :
                ModeChooseDialog.OnCommonClickListenerInterface {
                override fun selectMode(type: String?) {
                    // The paid-mode check only runs for H717F aircraft with the paid-function
                    // preference on and in test mode. Otherwise every mode is chosen directly.
                    if (AirType.isH717FAir(drone) && PreferencesUtils.getInstance().getBoolean(
                            "ALRETRA_IS_SHOW_PAIDFUNCTION",
                            false
                        ) && Utils.isTestMode()
                    ) {
                        // The dialog is expected to always pass a non-null type; a null here
                        // throws.
                        val mPaidMode: PaidModesBean.DataBean? =
                            PaidModesUtil.isNeedPaid(type!!, PaidModesUtil.paidModesBean)
                        LogX.e("alex.doe log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(mPaidMode))
                        if (PaidModesUtil.isNotEmpty(mPaidMode)) {
                            showModePayDialog(mPaidMode!!)
                        } else {
                            chooseMode(type)
                        }
                    } else {
                        chooseMode(type!!)
                    }

                    // The dismiss listener below also clears the field and resets the mode-select
                    // state. Nulling it here as well leaves no stale reference.
                    if (modeChooseDialog != null) {
                        modeChooseDialog!!.dismiss()
                    }
                    modeChooseDialog = null
                }

                override fun event(type: String?) {
                    if (modeChooseDialog != null) {
                        modeChooseDialog!!.dismiss()
                    }
                    modeChooseDialog = null
                }
            })
            if (modeChooseDialog != null) {
                modeChooseDialog!!.setOnDismissListener {
                    showSelectModle(false)
                    modeChooseDialog = null
                }
            }
        }
        if (modeChooseDialog != null) {
            modeChooseDialog!!.show()
        }
    }


    override fun showPaidModesDialog(mPaidMode: PaidModesBean.DataBean) {
        showModePayDialog(mPaidMode)
    }

    /**
     * Dispatches on the picker's type strings. An unknown type does nothing.
     */
    private fun chooseMode(type: String) {
        if (type == "NORMAL") {
            editorToolChanged(Common.EditorTools.NONE)
            setMode(1)
        } else if (type == "WAYPOINT") {
            selectWaypointMode()
        } else if (type == "FOLLOW") {
            selectFollowMode()
        } else if (type == "SURROUND") {
            selectSurroundMode()
        } else if (type == "ORIGINALITY") {
            selectOriginalityMode()
        } else if (type == "LINE") {
            chooseLineMode()
        } else if (type == "MASTER_LENS") {
            selectMasterMode()
        } else if (type == "DELAYCAM") {
            selectDelaycamMode()
        } else if (type == "RANGE_MOD") {
            // Range mode needs a live aircraft link, unless developer mode or developer test is
            // on.
            if (!isDeveloperMode() && !isDeveloperTest() && !getDrone().airConnectionStatus.isAirConnection) {
                noticeTip(
                    getString(R.string.disconnected),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
            } else {
                editorToolChanged(Common.EditorTools.NONE)
                setMode(16)
            }
        } else if (type == "FULLSCENERY") {
            chooseFullScreenPicMode()
        } else if (type == AirConstant.getHelixCameraStr()) {
            chooseOriginalMode(2)
        }
    }

    /**
     * Only one pay dialog is shown at a time. A new dialog is created for each call when none is
     * showing.
     */
    private fun showModePayDialog(mPaidMode: PaidModesBean.DataBean) {
        if ((mModePayDialog != null) && mModePayDialog!!.isShowing) {
            return
        }
        mModePayDialog =
            ModePayDialog(this@AirControlActivity, mModePayDialogEvent, mPaidMode)
        mModePayDialog!!.show()
    }


    /**
     * 选择智能跟随模式
     */
    private fun selectFollowMode() {
        // Follow mode is refused while the 4G link is on, except in test mode.
        if (getDrone().air4GData.isOnoff4G && !isTestMode) {
            noticeTip(
                getString(R.string.agora_4g_no_feature_tip),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return
        }

        // Follow needs the phone position sent to the aircraft; gz type 0 is set before the mode
        // switch.
        TypeCommon.sendPhoneLat = true
        editorToolChanged(Common.EditorTools.NONE)
        getDrone().airMode.setGzType(0)
        setMode(11)
        hadDraw = false
    }

    /**
     * 选择航点模式
     */
    private fun selectWaypointMode() {
        editorToolChanged(Common.EditorTools.NONE)
        setMode(10)
    }

    /**
     * 选择环绕模式
     */
    private fun selectSurroundMode() {
        editorToolChanged(Common.EditorTools.NONE)
        TypeCommon.sendPhoneLat = true
        // Aircraft of the surround plane type, or the NEW_IT_SURROUNDDELAY preference, use mode 15
        // instead of 4.
        if (AirType.isSurroundTypePlaneType(drone) || PreferencesUtils.getInstance()
                .getBoolean("NEW_IT_SURROUNDDELAY", false)
        ) {
            setMode(15)
        } else {
            setMode(4)
        }
    }

    /**
     * 选择定时拍摄模式
     */
    private fun selectDelaycamMode() {
        // When the config reports TimeLapse for this model name, the mode is refused with a tip.
        // The checks run in order: config, connection, then camera state.
        if (FunctionServiceConfig.showFunction(
                getDrone().airBaseParameters.getModelName(),
                FunctionServiceConfig.Function.TimeLapse
            )
        ) {
            noticeTip(
                getString(R.string.cam_unuse_text1),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return
        }
        if (!isDeveloperMode() && !isDeveloperTest() && !getDrone().airConnectionStatus.isAirConnection
        ) {
            noticeTip(
                getString(R.string.disconnected),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return
        }

        // A time-lapse snap mode in photo mode blocks this mode until it is turned off.
        if ((getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                    ) && (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                    )
        ) {
            noticeTip(
                getString(R.string.Fuc_Operation_NeedCloseCTtis),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return
        }
        chooseDelayCamMode()
    }

    /**
     * 【创意摄影】
     */
    private fun selectOriginalityMode() {
        // The checks run in a fixed order and only the first failing one shows a tip. The last
        // check requires a non-empty gimbal version that also reports good.
        if (!getDrone().airConnectionStatus.isAirConnection) {
            noticeTip(
                getString(R.string.disconnected),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if (getDrone().air4GData.isOnoff4G && !isTestMode) {
            noticeTip(
                getString(R.string.agora_4g_no_feature_tip),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if ((getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                    ) && (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                    )
        ) {
            noticeTip(
                getString(R.string.Fuc_Operation_NeedCloseCTtis),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if (!TextUtils.isEmpty(getDrone().airBaseParameters.getCloudVersion())
            && getDrone().airBaseParameters.isCloudGood()
        ) {
            // Vertical shooting blocks the mode; its tip stays up for 5 s rather than 3 s.
            if (getDrone().hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                noticeTip(
                    getString(R.string.Fuc_notopen_vershot),
                    AnimMessage.SUGGEST_TYPE,
                    5000
                )
            } else {
                chooseOriginalMode(1)
            }
        } else {
            noticeTip(
                getString(R.string.Fuc_notopen_gimbalerror),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        }
        // Reset on every path, including the refused ones.
        hadDraw = false
    }

    private var masterLensShowGo = false

    /**
     * 【飞轨摄影】
     */
    private fun selectMasterMode() {
        // The same connection, 4G, time-lapse and gimbal checks apply as in selectOriginalityMode.
        if (!getDrone().airConnectionStatus.isAirConnection) {
            noticeTip(
                getString(R.string.disconnected),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if (getDrone().air4GData.isOnoff4G && !isTestMode) {
            noticeTip(
                getString(R.string.agora_4g_no_feature_tip),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if ((getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                    ) && (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                    )
        ) {
            noticeTip(
                getString(R.string.Fuc_Operation_NeedCloseCTtis),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if (!TextUtils.isEmpty(getDrone().airBaseParameters.getCloudVersion())
            && getDrone().airBaseParameters.isCloudGood()
        ) {
            if (getDrone().hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                noticeTip(
                    getString(R.string.Fuc_notopen_vershot),
                    AnimMessage.SUGGEST_TYPE,
                    5000
                )
            } else {
                // An SD-card request is sent before the line-mode check, so it goes out even if
                // the mode is then refused.
                getDrone().sendMsgAPIH517A.sendSDCardRequestd()
                if (hpresenter.checkCanLineMode()) {
                    val heigt = getDrone().airBaseParameters.getAltitude()
                    // Below 5 m altitude the mode is refused.
                    if (heigt < 5) {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    } else if (getDrone().airMode.isRecord) {
                        noticeTip(
                            getString(R.string.full_scenery_tips4),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    } else {
                        // This is the only refusal that returns early, so hadDraw is not reset on
                        // this path.
                        if (getDrone().hCamera.fpvMode == CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
                            noticeTip(
                                getString(R.string.need_close_27kfpv),
                                AnimMessage.SUGGEST_TYPE,
                                3000
                            )
                            return
                        }
                        // A missing SD card on a non-storage aircraft only shows a tip; setup
                        // still continues.
                        if (!AirType.isStoragePlaneType(
                                drone
                            ) && !getDrone().sdCardStatus.isSdcardStatus
                        ) {
                            noticeTip(
                                getString(R.string.hbs_sdcard_absence),
                                AnimMessage.SUGGEST_TYPE,
                                3000
                            )
                        }

                        // Photo mode is switched with recording mode 12 before the mode is
                        // prepared.
                        if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                        ) {
                            getDrone().sendMsgAPIH517A.sendRecordingMode(12)
                        }
                        // The tip dialog is shown and masterLensShowGo cleared before the PREPARE
                        // request, so the request goes out with that state in place.
                        showTipMasterLensDialog()
                        AirConstant.obtModeSwitchRxTime()
                        originalityType = 30
                        getDrone().airMode.setGzType(1)
                        masterLensShowGo = false
                        // PREPARE carries only the great-master-lens mode id; the two floats and
                        // the last int are sent as zero.
                        hpresenter.detectOption(
                            AirConstant.DetectOption.PREPARE.value,
                            AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                            0.0f,
                            0.0f,
                            0
                        )
                    }
                }
            }
        } else {
            noticeTip(
                getString(R.string.Fuc_notopen_gimbalerror),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        }
        hadDraw = false
    }

}
