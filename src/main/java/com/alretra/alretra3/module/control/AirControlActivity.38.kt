package com.alretra.alretra3.module.control

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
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
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

/**
 * Flight-control screen that implements the listener interfaces for its fragments, dialogs and
 * views. Drone commands go out through hpresenter and drone.sendMsgAPIH517A.
 */
open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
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
                BaseCamFragment.CameraSetListener,
                CreativityDrawViewListener,
                FollowModeSelectView.OnFollowModeClickListener,
                OptionRightDataFragment.OptionRightDataListener,
                View.OnClickListener,
                DroneSettingFinishListener {

        // Set on creativity cancel and not cleared anywhere in this file.
        private var clickCancel = false
        // True only after a GO request has passed the recording and altitude checks.
        private var clickGo = false
        private var delayCamFragment: DelayCamFragment? = null
        // Passed as the float parameter when case 22 starts.
        private var flickMode = 0
        private lateinit var hpresenter: AirControlPresenter
        private var isShowFollowTip = false
        // Passed as the float parameter for cases 11, 20 and 30.
        private var rocketDistance = 0
        // Passed as the float parameter when case 19 starts.
        private var ellipseTurn = 0
        // Selects the branch in creativityGO, and gates the follow and surround starts at 21.
        private var originalityType = 0
        private var canShowGo = false

        // Cancels the current creativity mode. The notice stays for 5000 ms and finger drawing is
        // restarted. clickCancel is set and canShowGo is cleared so the GO control does not come
        // back.
        override fun creativityCancel(  ) {
                AirConstant.closeRefresh = false
                commNiticeMessage(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)
                startFingerDraw()
                clickCancel = true
                canShowGo = false
                // While time-lapse image capture is active, the cancel goes to the camera as a
                // delay-cam stop. Otherwise it goes to the detect channel with zero parameters.
                if (drone.airMode.isImageWrapping) { //延时拍摄取消
                        drone.sendMsgAPIH517A.delayCamStop717(CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_IMAGE.value, CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_CANCEL.value)
                } else {
                        hpresenter.detectOption(AirConstant.DetectOption.CANCEL.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0.0f, 0.0f, 0)
                }
        }

        // Dispatches on originalityType. The values 19, 11, 20, 30, 22 and 17 each start a
        // different mode. Any other value does nothing and leaves clickGo false. clickGo is
        // cleared first, so it ends up true only when a mode really started.
        override fun creativityGO(  ) {
                clickGo = false
                when (originalityType) {
                        19 -> {
                                // The recording-mode command goes out before the isRecord check
                                // below. So a photo-mode camera is switched even when the start is
                                // then refused. Each case sends its own value: 16, 17, 18, 19 or
                                // 20.
                                if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                                        drone.sendMsgAPIH517A.sendRecordingMode(16)
                                }
                                if (drone.airMode.isRecord) {
                                        noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                                        return
                                }
                                // The altitude must be strictly above 5. Exactly 5 is refused with
                                // the low-height tip and nothing is sent.
                                if (drone.airBaseParameters.getAltitude() > 5f) {
                                        clickGo = true
                                        // ellipseTurn goes into the float parameter here. The
                                        // cases below pass rocketDistance or flickMode in the same
                                        // slot.
                                        hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.ELLIPSE.value.toShort(), ellipseTurn.toFloat(), 0.0f, 0)
                                        if (AirType.isDetectV2(drone)) {
                                                // Only detect-V2 drones get a separate position
                                                // message. The target is marked with custom = 1
                                                // before sending, and the last argument is 4 for
                                                // these modes. The follow and surround starts below
                                                // use 5.
                                                var firstPoint = drone.airMode.detectMode.targetPositionV2
                                                firstPoint.custom = 1
                                                hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                                        }
                                        removeOriginalityFrag()
                                        AirConstant.cUserAction = AirConstant.UserAction.UA_ELLIPSE.value
                                        // Once a mode has started, both detection flags are
                                        // cleared so the detecting state ends together with the
                                        // hand-off.
                                        drone.airBaseParameters.isDetectioning = false
                                        drone.airBaseParameters.setGZRuning(false)
                                } else {
                                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                                }
                        }
                        11 -> {
                                if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                                        drone.sendMsgAPIH517A.sendRecordingMode(17)
                                }
                                if (drone.airMode.isRecord) {
                                        noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                                        return
                                }
                                if (drone.airBaseParameters.getAltitude() > 5f) {
                                        clickGo = true
                                        hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(), rocketDistance.toFloat(), 0.0f, 0)
                                        if (AirType.isDetectV2(drone)) {
                                                var firstPoint = drone.airMode.detectMode.targetPositionV2
                                                firstPoint.custom = 1
                                                hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                                        }
                                        removeOriginalityFrag()
                                        AirConstant.cUserAction = AirConstant.UserAction.UA_ROKET.value
                                        drone.airBaseParameters.isDetectioning = false
                                        drone.airBaseParameters.setGZRuning(false)
                                } else {
                                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                                }
                        }
                        20 -> {
                                if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                                        drone.sendMsgAPIH517A.sendRecordingMode(18)
                                }
                                if (drone.airMode.isRecord) {
                                        noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                                        return
                                }
                                if (drone.airBaseParameters.getAltitude() > 5f) {
                                        clickGo = true
                                        hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.GO_AWAY.value.toShort(), rocketDistance.toFloat(), 0.0f, 0)
                                        if (AirType.isDetectV2(drone)) {
                                                var firstPoint = drone.airMode.detectMode.targetPositionV2
                                                firstPoint.custom = 1
                                                hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                                        }
                                        removeOriginalityFrag()
                                        AirConstant.cUserAction = AirConstant.UserAction.UA_GOAWAY.value
                                        drone.airBaseParameters.isDetectioning = false
                                        drone.airBaseParameters.setGZRuning(false)
                                } else {
                                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                                }
                        }
                        // This case sets the same state as the others but does not call
                        // removeOriginalityFrag().
                        30 -> {
                                if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                                        drone.sendMsgAPIH517A.sendRecordingMode(19)
                                }
                                if (drone.airMode.isRecord) {
                                        noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                                        return
                                }
                                if (drone.airBaseParameters.getAltitude() > 5f) {
                                        clickGo = true
                                        hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.value.toShort(), rocketDistance.toFloat(), 0.0f, 0)
                                        if (AirType.isDetectV2(drone)) {
                                                var firstPoint = drone.airMode.detectMode.targetPositionV2
                                                firstPoint.custom = 1
                                                hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                                        }
                                        AirConstant.cUserAction = AirConstant.UserAction.UA_OPEN_MASTER_LENS.value
                                        drone.airBaseParameters.isDetectioning = false
                                        drone.airBaseParameters.setGZRuning(false)
                                } else {
                                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                                }
                        }
                        22 -> {
                                if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                                        drone.sendMsgAPIH517A.sendRecordingMode(20)
                                }
                                if (drone.airMode.isRecord) {
                                        noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                                        return
                                }
                                if (drone.airBaseParameters.getAltitude() > 5f) {
                                        clickGo = true
                                        hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.DRIFT_DIGICAM.value.toShort(), flickMode.toFloat(), 0.0f, 0)
                                        if (AirType.isDetectV2(drone)) {
                                                var firstPoint = drone.airMode.detectMode.targetPositionV2
                                                firstPoint.custom = 1
                                                hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                                        }
                                        removeOriginalityFrag()
                                        AirConstant.cUserAction = AirConstant.UserAction.UA_DRIFT_DIGICAM.value
                                        drone.airBaseParameters.isDetectioning = false
                                        drone.airBaseParameters.setGZRuning(false)
                                } else {
                                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                                }
                        }
                        // Time-lapse starts only while isImageWrapping is set. Otherwise case 17
                        // does nothing at all. There is no camera-mode switch here.
                        17 -> if (drone.airMode.isImageWrapping) {
                                if (drone.airMode.isRecord) {
                                        noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                                        return
                                }
                                if (drone.airBaseParameters.getAltitude() > 5f) { //延时拍摄
                                        clickGo = true
                                        // The delay-cam layout is hidden before the fragment
                                        // starts. If the fragment is null, the layout is still
                                        // hidden and the action still recorded.
                                        mVBind.delayCamLay.setVisibility(View.GONE)
                                        delayCamFragment?.startDelayMode()
                                        AirConstant.cUserAction = AirConstant.UserAction.Delay_Photography_image.value
                                        if (AirType.isDetectV2(drone)) {
                                                var firstPoint = drone.airMode.detectMode.targetPositionV2
                                                firstPoint.custom = 1
                                                hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                                        }
                                        drone.airBaseParameters.isDetectioning = false
                                        drone.airBaseParameters.setGZRuning(false)
                                } else {
                                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                                }
                        }
                }
        }

        // The point is moved at once if it is already visible. Otherwise it is shown and placed
        // only after a 3000 ms delay. The four edges are captured now, so a later call with new
        // edges only affects its own timer.
        private fun setCreativityPointShow(left: Int, top: Int, right: Int, bottom: Int) {
                if (mVBind.creativityDrawView.isPointShow()) {
                        mVBind.creativityDrawView.setPositon(left, top, right, bottom)
                } else { //定时器器
                        // Timer tag for RxTimerUtil. Any other call that uses the same tag refers
                        // to this timer.
                        RxTimerUtil.timer("AirControlActivity_1", 3000) { l ->
                                mVBind.creativityDrawView.setPointShow(true)
                                mVBind.creativityDrawView.setPositon(left, top, right, bottom)
                        }
                }
        }

        // Starts image follow only when originalityType is 21. For other types it only clears
        // clickGo and may show the tip.
        override fun startFollowMode(  ) {
                clickGo = false
                // The bypass-avoidance speed tip is shown at most once per time isShowFollowTip is
                // set. It is cleared right after showing.
                if (isShowFollowTip && drone.airMode.getAvoidanceStatus() == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_BYPASS_STATUS.value) {
                        noticeTip(getString(R.string.maxspeed_under_obs_around), AnimMessage.SUGGEST_TYPE, 5000)
                        isShowFollowTip = false
                }
                if (originalityType == 21) {
                        // The follow start passes getDetectMode() as its last argument. The
                        // surround start passes a fixed 1.
                        hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0.0f, 0.0f, getDetectMode())
                        if (AirType.isDetectV2(drone)) {
                                var firstPoint = drone.airMode.detectMode.targetPositionV2
                                firstPoint.custom = 1
                                hpresenter.sendDetectPosition(firstPoint, 0, 0, 5)
                        }
                        AirConstant.cUserAction = AirConstant.UserAction.UA_ImageFollow.value
                        drone.airBaseParameters.isDetectioning = false
                        drone.airBaseParameters.setGZRuning(false)
                }
        }

        // Surround is started only when originalityType is 21. It records the same user action as
        // follow, UA_ImageFollow.
        override fun startSurroundMode(  ) {
                clickGo = false
                if (originalityType == 21) {
                        hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0.0f, 0.0f, 1)
                        if (AirType.isDetectV2(drone)) {
                                var firstPoint = drone.airMode.detectMode.targetPositionV2
                                firstPoint.custom = 1
                                hpresenter.sendDetectPosition(firstPoint, 0, 0, 5)
                        }
                        AirConstant.cUserAction = AirConstant.UserAction.UA_ImageFollow.value
                        drone.airBaseParameters.isDetectioning = false
                        drone.airBaseParameters.setGZRuning(false)
                }
        }

        // A speed change is sent as a RESTART on the detect channel with mode argument 1. This is
        // the same value the surround start uses.
        override fun setSurroundSpeed( speed : Int ) {
                hpresenter.detectSpeedOption(AirConstant.DetectOption.RESTART.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), speed, 1)
        }

        // Pause uses getDetectMode(), so it goes out with the value current at the time of the
        // pause.
        override fun onFollowPause(  ) {
                hpresenter.detectOption(AirConstant.DetectOption.PAUSE.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0.0f, 0.0f, getDetectMode())
        }
}
