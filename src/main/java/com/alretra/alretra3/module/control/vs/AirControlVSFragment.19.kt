package com.alretra.alretra3.module.control.vs

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.bean.HandlerResult
import com.alretra.bean.variables.AlternatePointPlanning
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.AirControlActivity
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

class AirControlVSFragment() :
    BasePermissionFragment<BasePresenter<*, *>, FragmentAirControlVsBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    FingerDrawViewListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialog.SurroundModeDialogListener,
    FollowModeDialog.FollowModeDialogListener{

    private var originalityType = 1
    /**
     * Lower bound for the surface-time warning: averages must exceed this value before the tip can
     * show.
     */
    private var maxDetectSurfaceLimixT = 100   //检测面最大限制

    override fun initPresenter(): BasePresenter<*, *>? = null

    override fun creativityGO() {
        // clickGo is cleared first and set true only when a mode really starts, so a blocked
        // launch or an unlisted originalityType leaves it false.
        clickGo = false
        when(originalityType){
            30 -> {
                // A photo-mode camera is switched to a recording mode before the checks below run;
                // each originality type sends its own value.
                if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)
                    drone.sendMsgAPIH517A.sendRecordingMode(8)

                // While airMode reports recording, nothing is started and only a tip is shown.
                if(drone.airMode.isRecord()){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE,3000)
                }else if(drone.airBaseParameters.altitude > 5){
                    clickGo = true

                    // The third argument depends on the mode: rocketDistance for types 30, 11 and
                    // 20, ellipseTurn for 19, flickMode for 22.
                    listener?.detectVSFOption(
                            AirConstant.DetectOption.BEGIN.value,
                            AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                            rocketDistance,
                            0f,
                            0
                    )
                    // With V2 detection the target is marked custom = 1 before it goes out with
                    // the play size; the creative modes pass 4, while follow and surround pass 5.
                    if(AirType.isDetectV2(drone)){
                        val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                        targetPositionV2.custom = 1
                        listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,4)
                    }
                    AirConstant.setCUserAction(AirConstant.UserAction.UA_OPEN_MASTER_LENS.value)
                    // Both detection flags are cleared only after a mode has been started.
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.isGZRuning = false
                }else{
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE,3000)
                }
            }
            11 -> {
                if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)
                    drone.sendMsgAPIH517A.sendRecordingMode(6)

                if(drone.airMode.isRecord()){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE,3000)
                }else if(drone.airBaseParameters.altitude> 5f){
                    clickGo = true

                    listener?.detectVSFOption(AirConstant.DetectOption.BEGIN.value,
                            AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                            rocketDistance,
                            0f,
                            0)

                    if(AirType.isDetectV2(drone)){
                        val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                        targetPositionV2.custom = 1
                        listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,4)
                    }
                    // Unlike type 30, the other creative modes remove the originality fragment
                    // once they start.
                    removeOriginalityFrag()

                    AirConstant.setCUserAction(AirConstant.UserAction.UA_ROKET.value)
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.isGZRuning = false
                }else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE,3000)
                }
            }
            19 -> {
                if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)
                    drone.sendMsgAPIH517A.sendRecordingMode(5)

                if(drone.airMode.isRecord()){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE,3000)
                }else if(drone.airBaseParameters.altitude > 5){
                    clickGo = true

                    listener?.detectVSFOption(
                            AirConstant.DetectOption.BEGIN.value,
                            AirModeConstant.OriginalityMode.ELLIPSE.value.toShort(),
                            ellipseTurn,
                            0f,
                            0
                    )
                    if(AirType.isDetectV2(drone)){
                        val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                        targetPositionV2.custom = 1
                        listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,4)
                    }
                    removeOriginalityFrag()

                    AirConstant.setCUserAction(AirConstant.UserAction.UA_ELLIPSE.value)
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.isGZRuning = false
                }else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE,3000)
                }
            }
            22 -> {
                if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)
                    drone.sendMsgAPIH517A.sendRecordingMode(9)

                if(drone.airMode.isRecord()){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE,3000)
                }else if(drone.airBaseParameters.altitude > 5){
                    clickGo = true

                    listener?.detectVSFOption(AirConstant.DetectOption.BEGIN.value,
                            AirModeConstant.OriginalityMode.DRIFT_DIGICAM.value.toShort(),
                            flickMode,
                            0f,
                            0)

                    if(AirType.isDetectV2(drone)){
                        val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                        targetPositionV2.custom = 1
                        listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,4)
                    }

                    removeOriginalityFrag()

                    AirConstant.setCUserAction(AirConstant.UserAction.UA_DRIFT_DIGICAM.value)
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.isGZRuning = false
                }else{
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE,3000)
                }
            }
            20 -> {
                if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)
                    drone.sendMsgAPIH517A.sendRecordingMode(7)

                if(drone.airMode.isRecord()){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE,3000)
                }else if(drone.airBaseParameters.altitude> 5f){
                    clickGo = true

                    listener?.detectVSFOption(
                            AirConstant.DetectOption.BEGIN.value,
                            AirModeConstant.OriginalityMode.GO_AWAY.value.toShort(),
                            rocketDistance, 0f, 0)

                    if(AirType.isDetectV2(drone)){
                        val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                        targetPositionV2.custom = 1
                        listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,4)
                    }
                    removeOriginalityFrag()

                    AirConstant.setCUserAction(AirConstant.UserAction.UA_GOAWAY.value)

                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.isGZRuning = false
                }else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE,3000)
                }
            }
        }
    }



    private fun setCreativityPointShow(left: Int, top: Int, right: Int, bottom: Int){
        // The point and its box are applied 3000 ms later, under the timer key "H717VSFragment_1".
        RxTimerUtil.timer("H717VSFragment_1",3000){
            mVBind.vsfCreativityDrawView.pointShow = true
            mVBind.vsfCreativityDrawView.setPositon(
                left,top,right,bottom
            )
        }
    }

    override fun startFollowMode() {

        clickGo = false
        // The obstacle-speed tip shows only when avoidance status is HBS_STOP_STATUS, and clearing
        // isShowFollowTip keeps it from showing again until the flag is set once more.
        if(isShowFollowTip && drone.airMode.avoidanceStatus == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value){
            noticeTip(getString(R.string.maxspeed_under_obs_around), AnimMessage.SUGGEST_TYPE,5000)
            isShowFollowTip = false
        }
        // Only type 21 starts follow; for any other type the call does nothing beyond clearing
        // clickGo.
        when(originalityType){
            21->{
                listener?.startVSFFollowMode(detectMode)
                if(AirType.isDetectV2(drone)){
                    val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                    targetPositionV2.custom = 1
                    listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,5)
                }
                AirConstant.setCUserAction(AirConstant.UserAction.UA_ImageFollow.value)
                drone.airBaseParameters.isDetectioning = false
                drone.airBaseParameters.isGZRuning = false
            }
        }
    }
    override fun startSurroundMode() {
        clickGo = false

        // As with follow, only type 21 starts surround.
        when(originalityType){
            21->{
                listener?.startVSFSurroundMode()

                if(AirType.isDetectV2(drone)){
                    val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                    targetPositionV2.custom = 1
                    listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,5)
                }
                // Surround records the same user action as follow.
                AirConstant.setCUserAction(AirConstant.UserAction.UA_ImageFollow.value)
                drone.airBaseParameters.isDetectioning = false
                drone.airBaseParameters.isGZRuning = false
            }
        }
    }

    override fun setSurroundSpeed(speed: Int) {
        listener?.setVSFSurroundSpeed(speed)
    }
    override fun onFollowPause() {

        listener?.onVSFFollowPause(this.detectMode)
    }

    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
    }

    override fun clearAlternateLanding() {
    }

    private fun remoteDirectiontips() {
    }

    override fun clearTrajectory() {
    }


    var listener: VSFOptionListener? = null
    private var playWidth = 0
    private var playHeight = 0

    private var isDetectionMode = false
    private var hadDraw = false
    private var clickGo = false
    private var flickMode = 0
    /**
     * These defaults are sent as the per-mode parameter: a rocket distance of 10, one ellipse
     * turn, flick mode 0.
     */
    private var rocketDistance = 10
    private var ellipseTurn = 1
    private var isShowFollowTip = false


    private var pjDetectTime = 0L

    private var pjSurfaceTime2 = 0L

    private var dealTime = 0L


    companion object{
        private var mFragment: AirControlVSFragment? = null
        /**
         * The picture size travels in the arguments under "VSF_PIC_WIDTH" and "VSF_PIC_HEIGHT";
         * the companion keeps only the most recently created instance.
         */
        fun newInstance(activity: AirControlActivity,picWidth: Int,picHeight: Int): AirControlVSFragment?{
            mFragment = AirControlVSFragment(activity)
            val bundle = Bundle()
            bundle.putInt("VSF_PIC_WIDTH",picWidth)
            bundle.putInt("VSF_PIC_HEIGHT",picHeight)
            mFragment!!.arguments = bundle
            return mFragment
        }
    }
    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> =
            WeakReference<Activity>(activity)
        override fun handleMessage(msg: Message) {
            // Messages that arrive after the activity is gone are dropped, because the handler
            // holds it only weakly.
            val activity = mActivityReference.get()
            if (activity != null) {
                if(msg.what== AirConstant.DETETION_WHAT_1){
                    dealDetectionPosition()
                    if(isTestMode && isDetectLog){
                        // For DETETION_WHAT_1 the object is read as a HandlerResult only when test
                        // mode and detect logging are both on.
                        val dataMessage = msg.obj as HandlerResult
                        drone.deBugBean.detectLog2 = dataMessage.result_b
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG2_INFO, CommonNotify.DEFAUL)
                        drone.deBugBean.detectLog3 = dataMessage.result_a
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG3_INFO, CommonNotify.DEFAUL)
                        drone.deBugBean.setDetectLog(dealTime,pjDetectTime,dealTime2Temp,pjSurfaceTime2,overCountExt,overCountTip)
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG1_INFO, CommonNotify.DEFAUL)
                    }
                }else if(msg.what== AirConstant.DETETION_WHAT_2){
                    // For DETETION_WHAT_2 the message object must be a Long; it is folded into
                    // pjSurfaceTime2 before the check below reads it.
                    pinjun2(msg.obj as Long)
                    // warn only while the averaged surface time lies between the limit and 1000
                    if(!(maxDetectSurfaceLimixT+1 > pjSurfaceTime2 || pjSurfaceTime2 >= 1000)){
                        // The tip also needs detection mode on and a box already drawn, and it is
                        // skipped whenever Utils.isCheckGZFastTips(10000) returns true.
                        if(isDetectionMode && hadDraw){
                            if(!Utils.isCheckGZFastTips(10000))
                                noticeTip(getString(R.string.detection_error_1), AnimMessage.WARNING_TYPE,5000)
                        }
                    }
                }
            }
        }
    }



    /**
     * The loop resends the latest stored box, image size and time every Constants.detect_time
     * while detection mode stays on.
     */
    inner class SendDetectDataThread: Thread(){
        override fun run() {
            while (isDetectionMode){
                listener?.sendDetectPosition2(xTemp,yTemp,x2Temp,y2Temp,imgWidthTemp,imgHeightTemp,sysTimeTemp)
                sleep(Constants.detect_time)
            }
            // When the loop ends, the thread clears its own reference in sendDetectThread.
            sendDetectThread = null
        }
    }

    private var overCountExt = 0
    private var overCountTip = 0
}
