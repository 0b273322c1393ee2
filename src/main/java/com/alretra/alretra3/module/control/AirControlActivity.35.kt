package com.alretra.alretra3.module.control

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.common.AirConstant.DeStatus
import com.alretra.common.AirConstant.MastercamStatus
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
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.detection.DetectUtils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalor.utils.AirType

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
        AirControlContract.View, RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener,
        FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
        EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
        StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener,
        FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener,
        WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener,
        FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
        LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener,
        CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
        OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {

    private var airControlVSFragment: AirControlVSFragment? = null//VS效果的界面

    private lateinit var hpresenter: AirControlPresenter

    /** 图传跟踪引导状态 **/
    var airDetectStatus = 0
    var sendCancle817C = false
    var delayDrawing: Boolean = false

    private var isPicGZRuning = false

    private var clickGo: Boolean = false//是否可以执行GO状态，如果是true，在跟踪状态之前还是提示Go状态
    private var clickCancel: Boolean = false//是否手动点击取消了跟踪
    private var masterLensShowGo: Boolean = false//大师镜是否显示GO
    private var canShowGo: Boolean = false

    private var originalityType: Int = 0//创新引导线类型

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var screenWidth96: Int = 0//96版缩放到手机里的宽度
    private var detect96Width: Int = 0//留出的偏移距离

    private var detectRunningV2 = false

    /**
     * Handles each detect status report. The VS view takes the whole report and nothing below runs
     * for it. Otherwise this one report drives the tips, the master lens tip, the draw views and
     * the target box.
     */
    override fun fkDetectStatus(status: DetectStatusBean) {
        if (is717VsView()) {
            airControlVSFragment?.fkDetectStatus(status)
            return
        }

        // Logs only when the status changes, so a repeated status is not logged again.
        if (airDetectStatus != status.detectStatus) {
            if (isTestMode() && isDetectLog()) noticeTip("图像跟踪状态 param1:" + status.detectStatus, AnimMessage.SUGGEST_TYPE, 2000)
            airDetectStatus = status.detectStatus
        }

        val string = when (status.detectStatus) {
            DeStatus.CANCEL.value -> {
                // sendCancle817C is set by any non-CANCEL report further down. A run of CANCEL
                // reports therefore sends the custom-2 position only once per tracking session,
                // and only on V2 detect drones.
                if (AirType.isDetectV2(drone) && sendCancle817C) {
                    sendCancle817C = false
                    val v = TargetPositionV2()
                    v.setCustom(2)
                    hpresenter.sendDetectPosition(v, 0, 0, 0)
                }
                ""
            }
            DeStatus.TOO_MIN.value -> getString(R.string.h_gz_error_5)
            DeStatus.TOO_MAX.value -> getString(R.string.h_gz_error_4)
            DeStatus.TOO_LOW.value -> getString(R.string.h501m_air_height_notenough)
            DeStatus.NOT_GPS_MODE.value -> getString(R.string.h501m_start_mode_false)
            DeStatus.BATTERY_LOW.value -> getString(R.string.Low_battery_exit_tip)
            DeStatus.NOT_FLY.value -> getString(R.string.alretra_501_open_fly)
            DeStatus.CLOUD_LOW.value -> {
                // The follow/wrapping dialogs are only offered when airCurrentMode is 21. Each
                // dialog is skipped once its isTip flag is already true.
                if (drone.airMode.airCurrentMode == 21) {
                    if (drone.airMode.userOptDetectState == 2) {
                        if (!drone.airMode.isTipImageWrapping) {
                            showTipImageWrappingDialog()
                        }
                    } else {
                        if (!drone.airMode.isTipFllow) {
                            showTipFllowDialog()
                        }
                    }
                }
                getString(R.string.detect_2)
            }
            DeStatus.TOO_LOW2.value -> getString(R.string.detect_1)
            DeStatus.GIMBAL_ERROR.value -> getString(R.string.tips51)
            DeStatus.SURROUND_MODE.value -> {
                if (drone.airMode.airCurrentMode == 21 && drone.airMode.userOptDetectState == 2
                        && !drone.airMode.isTipImageWrapping) {
                    showTipImageWrappingDialog()
                }
                getString(R.string.current_surround_radius_too_small)
            }
            DeStatus.TARGET_FAR_AWAY.value -> getString(R.string.track_dragTooFaraway)
            DeStatus.MASTER_LENS_QUIT.value -> getString(R.string.greate_master_exti_obs)
            else -> ""
        }

        // An empty string means this status has no tip. All tips are held back once the user has
        // cancelled tracking by hand.
        if ("" != string && !clickCancel) noticeTip(string, AnimMessage.SUGGEST_TYPE, 2000)

        // The master lens tip is shown only for originality type 30 with a positive
        // mastercamStatus. In every other case it is hidden and masterLensShowGo is cleared.
        if (originalityType == 30) {//大师镜特殊处理
            if (status.mastercamStatus > 0) {
                if (mVBind.masterLensTip.visibility != View.VISIBLE) {
                    mVBind.masterLensTip.visibility = View.VISIBLE
                }
                when (status.mastercamStatus) {
                    MastercamStatus.POSITION_ADJUSTMENT.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_location))//调整位置
                    MastercamStatus.READY_START.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_ready))
                    MastercamStatus.DRIFT_AWAY.value -> mVBind.masterLensTip.setText(getString(R.string.originality_drift_away_tip))
                    MastercamStatus.SURROUNDING.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_farSurround))
                    MastercamStatus.FLY_FORWARD.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_snapForward))
                    MastercamStatus.CLOSE_UP_SURROUND.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_nearSurround))
                    MastercamStatus.ASYMPTOTIC_SURROUND.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_middleSurround))
                    MastercamStatus.SOAR.value -> mVBind.masterLensTip.setText(getString(R.string.originality_soar_tip))//拉高
                    MastercamStatus.FLY_BEFORE.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_snapForwardFly))
                    MastercamStatus.SPIRAL_UP.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_spiralAsc))
                    MastercamStatus.FLAT_BEAT_DOWN.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_flatBeatDesc))
                    MastercamStatus.SLAP_DOWN.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_climpDown))
                    MastercamStatus.BACK_TO_START.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_backOrigin))
                    MastercamStatus.EXIT_MASTER_SHOT.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_finished))
                }
                // From mastercamStatus 3 upward the target box is drawn at the screen centre
                // instead of the reported target position.
                masterLensShowGo = status.mastercamStatus >= 3
            } else {
                if (mVBind.masterLensTip.visibility != View.GONE) {
                    mVBind.masterLensTip.visibility = View.GONE
                }
                masterLensShowGo = false
            }
        } else {
            if (mVBind.masterLensTip.visibility != View.GONE) {
                mVBind.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }

        if (status.detectStatus != DeStatus.CANCEL.value) {
            sendCancle817C = true
        } else {//和结束和取消复位
            // Throttled by Utils.isFastClick under its own key with a 500 ms window. Repeated
            // CANCEL reports therefore do not re-enable and clean the draw view each time.
            if (!Utils.isFastClick("FKDETECTSTATUS_CANCEL", 500)) {
                if (drone.airMode.getGzType() == 0) {//正方形跟踪画框
                    if (!mVBind.fingerDrawView.isDrawEnable) {
                        fingerDrawEnableAndClean(4, true)
                    }
                } else if (drone.airMode.getGzType() == 1) {//创新四边形跟踪
                    if (!mVBind.creativityDrawView.isDrawEnable) {
                        fingerDrawEnableAndClean(5, true)
                    }
                }
            }
        }
        // The follow mode selector follows the finger frame. It is shown only while fingerDrawView
        // has a frame.
        if (drone.airMode.getGzType() == 0) {
            //取消跟踪时，不再显示跟踪锁定框状态
            if (mVBind.fingerDrawView.isShowFrame) {
                if (mVBind.viewFollowModeSelect.visibility != View.VISIBLE) {
                    mVBind.viewFollowModeSelect.visibility = View.VISIBLE
                }
            } else {
                if (mVBind.viewFollowModeSelect.visibility != View.GONE) {
                    mVBind.viewFollowModeSelect.visibility = View.GONE
                }
            }

            mVBind.viewFollowModeSelect.setImageWrappingMode(drone)

            // When not tracking and the camera is in VPS_CAM_MODE_PHOTOS, recording mode 15 is
            // sent again on every such report.
            if (status.detectStatus != DeStatus.TRACKING.value) {//当前没有自动录制，显示照相机
                if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                    //跟踪失败时，会关闭录像，录像切换到拍照
                    drone.sendMsgAPIH517A.sendRecordingMode(15)
                }
            }
        }

        // While canShowGo is false, a SHOW_GO report reaches the draw views as status 0.
        if (status.detectStatus == DeStatus.SHOW_GO.value && !canShowGo) {
            if (drone.airMode.getGzType() == 0) {//正方形跟踪画框
                setFingerDetectStatus(0)
            } else if (drone.airMode.getGzType() == 1) {//创新四边形跟踪
                setCreativityStatus(0)
            }
        } else {
            if (status.detectStatus == DeStatus.TRACKING.value) {
                // closeRefresh is only ever set to true here, never cleared.
                AirConstant.closeRefresh = true
            }
            if (drone.airMode.getGzType() == 0) {//正方形跟踪画框
                setFingerDetectStatus(status.detectStatus)
            } else if (drone.airMode.getGzType() == 1) {//创新四边形跟踪
                setCreativityStatus(status.detectStatus)
            }
        }

        // Picture follow is switched only for V2 detect runs, and not while picture follow is
        // already running.
        if (detectRunningV2 && !isPicGZRuning) {
            if (status.detectStatus == DeStatus.TRACKING.value) {
                goImageFollow()
            } else if (status.detectStatus == DeStatus.NO_TRACK.value) {
                choosePicFollow()
            }
        }

        // Throttled by Utils.isFastClick with an 8000 ms window, so the GO tip is not repeated on
        // every SHOW_GO report.
        if (status.detectStatus == DeStatus.SHOW_GO.value && !Utils.isFastClick("DETECT_GO", 8000)) {
            noticeTip(getString(R.string.go_tip1), AnimMessage.SUGGEST_TYPE, 3000)
        }

        if (DeStatus.TRACKING.value == status.detectStatus) {
            // Without a pending GO click, the rest is skipped, including the target box update
            // below. The box is only positioned for reports that arrive after GO.
            if (!clickGo) {
                return
            }
            // Each type shows its tip once and clears clickGo. Type 17 clears it only once image
            // wrapping is on, so it keeps checking on later reports. Types not listed leave
            // clickGo true, so every later TRACKING report still reaches the box update.
            when (originalityType) {
                11 -> {
                    noticeTip(getString(R.string.originalityText_3), AnimMessage.DESC_TYPE, 3000)
                    clickGo = false//已提示，可以重置
                }
                17 -> {
                    if (drone.airMode.isImageWrapping) {
                        noticeTip(getString(R.string.turn_surround_time_lapse), AnimMessage.DESC_TYPE, 3000)
                        clickGo = false//已提示，可以重置
                    }
                }
                19 -> {
                    noticeTip(getString(R.string.ellipse_mode_tips), AnimMessage.DESC_TYPE, 3000)
                    clickGo = false//已提示，可以重置
                }
                30 -> {
                    noticeTip(getString(R.string.greate_master_start), AnimMessage.DESC_TYPE, 3000)
                    clickGo = false//已提示，可以重置
                }
                22 -> {
                    noticeTip(getString(R.string.drift_mode_tips), AnimMessage.DESC_TYPE, 3000)
                    clickGo = false//已提示，可以重置
                }
                20 -> {
                    noticeTip(getString(R.string.originality_tip2), AnimMessage.DESC_TYPE, 3000)
                    clickGo = false//已提示，可以重置
                }
            }
            if (drone.airMode.getGzType() == 1) {
                val targetPositionV2 = drone.airMode.detectMode.targetPositionV2
                if (originalityType == 30) {//大师镜特殊处理
                    // For a 1920×1080 screen this box is (930, 510, 990, 570).
                    if (masterLensShowGo) {//屏幕中心60*60矩形框
                        setCreativityPointShow(screenWidth / 2 - 30, screenHeight / 2 - 30, screenWidth / 2 + 30, screenHeight / 2 + 30)
                    } else {
                        // Maps the target rectangle from the detect picture size
                        // (DT_PIC_WIDTH_640_V2 × DT_PIC_HEIGHT_360_V2) into phone coordinates. It
                        // uses screenWidth96 as the width and detect96Width as the horizontal
                        // offset.
                        val v = DetectUtils.pic2PhonePosition(
                                targetPositionV2, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)
                        setCreativityPointShow(v.phX1, v.phY1, v.phX2, v.phY2)
                    }
                } else {
                    val v = DetectUtils.pic2PhonePosition(
                            targetPositionV2, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)
                    setCreativityPointShow(v.phX1, v.phY1, v.phX2, v.phY2)
                }
            }
        } else if (drone.airMode.getGzType() == 1) {//创新跟踪
            // Outside tracking, the target box is hidden again so a stale position is not left on
            // screen.
            if (mVBind.creativityDrawView.isPointShow) {//其他状态取消自动跟踪框偏移量展示
                mVBind.creativityDrawView.isPointShow = false
            }
        }
    }
}
