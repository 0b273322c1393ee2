package com.alretra.alretra3.module.control

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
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
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.view.dialog.CPUTemperatureDialog
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.detection.DetectUtils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType

class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View, RTMLoginUtil.RTMLoginCallback,
        AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
        ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener,
        OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
        BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener,
        FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener,
        WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener,
        FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener,
        RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener, CreativityDrawViewListener,
        FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener,
        View.OnClickListener, DroneSettingFinishListener {
    private var airControlVSFragment: AirControlVSFragment? = null
    private lateinit var hpresenter: AirControlPresenter
    private var orgVideoMemuFragment: OriginalityVideoDialogH717Fragment? = null
    private var screenWidth = 0
    private var screenHeight = 0
    var parkStatus = 0
    // play 实际高宽
    private var playWidth = 0
    private var playHeight = 0
    var clickCancel = false

    private var privTimeTask: Long = 0
    private var showStepTwo = false
    private var modeFragment: ModeFragment? = null

    private var detect96Width = 0
    var canShowGo = false
    private var screenWidth96 = 0
    private var positons = ArrayList<TargetPositionV2>()
    var positonsTemp = ArrayList<TargetPositionV2>()
    private var originalityType = 0
    //标靶用
    private var masterLensShowGo = false

    /**
     * Status 4 ends parking only while the parking layout is showing, so a repeated status 4 after
     * it is hidden does nothing.
     */
    override fun autoParkStatus(status: Int) {
        if (status == 4) {
            if (mVBind.parkingLay.visibility == View.VISIBLE) {
                stopPark()
            }
        }
    }


    private var tipImageWrappingDialog: DarkCommonDialog? = null//图传包饰技巧弹框

    private fun showTipImageWrappingDialog() {
        // Skips rebuilding while a previous tip is still on screen; the dismiss listener nulls the
        // field so the next call can build a fresh one.
        if (tipImageWrappingDialog != null && tipImageWrappingDialog!!.isShowing) {
            return
        }
        tipImageWrappingDialog = DarkCommonDialog.BuilderType(activity).setDialogType(DarkCommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.affecting_surrounding_effect)
                .setPicGif(R.drawable.pop_follow_page_image_wrapping)
                .setRightButton(R.string.i_got_it) { di, _ -> di.dismiss() }
                .setDisListener { tipImageWrappingDialog = null }
                .build()
        tipImageWrappingDialog?.show()
        // Marks the tip as shown once it has been displayed.
        drone.airMode.tipImageWrapping = true
    }

    private var tipFllowDialog: DarkCommonDialog? = null//智能跟随tip弹框

    private fun showTipFllowDialog() {
        // Same guard as the image-wrapping tip: at most one instance on screen, and the field is
        // cleared on dismiss.
        if (tipFllowDialog != null && tipFllowDialog!!.isShowing) {
            return
        }
        tipFllowDialog = DarkCommonDialog.BuilderType(activity).setDialogType(DarkCommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.horizontal_plane_greater_25)
                .setPicGif(R.drawable.pop_follow_page_image_follow)
                .setRightButton(R.string.i_got_it) { di, _ -> di.dismiss() }
                .setDisListener { tipFllowDialog = null }
                .build()
        tipFllowDialog?.show()
        drone.airMode.tipFllow = true
    }

    override fun updateDetectPosition() {
        // These drone types take no position updates here at all.
        if (AirType.isDetect817DorC9or717DHistory(drone)) {
            return
        }
        if (is717VsView()) {
            // The VS layout draws its own boxes, so the update is handed to that fragment and the
            // local views are not touched.
            airControlVSFragment?.updateDetectPosition()
            return
        }
        val pPos = drone.airMode.detectMode.targetPositionV2
        // Maps the target box from the 640x360 detection frame onto the phone preview, using the
        // width of the 96 area and the screen height.
        val phPos = DetectUtils.pic2PhonePosition(pPos, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)
        if (isTestMode() && isDetectLog()) {
            drone.deBugBean.detectLog6 = "screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",playWidth:" + playWidth + ",playHeight:" + playHeight + ",screenWidth96:" + screenWidth96 + ",detect96Width:" + detect96Width
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG6_INFO, CommonNotify.DEFAUL)
            val d1 = "pPos:$pPos"
            val d2 = "phPos:$phPos"
            drone.deBugBean.detectLog7 = d1 + "\n" + d2
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG7_INFO, CommonNotify.DEFAUL)
        }
        // custom == 2 means a target is locked: drop the candidate boxes and draw only the locked
        // one.
        if (pPos.custom == 2) {
            if (positons.size > 0) {
                positons.clear()
                mVBind.fingerDrawView.setPositons(positons)
            }
            if (originalityType == 11 && showStepTwo) {
                modeFragment?.setModeViewClick(true)
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                // The step-two call runs only when the menu is not already in the matching mode
                // (1/3/4/5 for types 11/19/20/22). With no menu fragment the safe call does
                // nothing.
                if (!(orgVideoMemuFragment != null && orgVideoMemuFragment!!.originalityMode == 1)) {
                    orgVideoMemuFragment?.rocketStepTwo()
                }
            }
            if (originalityType == 19 && showStepTwo) {
                modeFragment?.setModeViewClick(true)
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuFragment != null && orgVideoMemuFragment!!.originalityMode == 3)) {
                    orgVideoMemuFragment?.ellipseStepTwo()
                }
            }
            if (originalityType == 20 && showStepTwo) {
                modeFragment?.setModeViewClick(true)
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuFragment != null && orgVideoMemuFragment!!.originalityMode == 4)) {
                    orgVideoMemuFragment?.goawayStepTwo()
                }
            }
            if (originalityType == 22 && showStepTwo) {
                modeFragment?.setModeViewClick(true)
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuFragment != null && orgVideoMemuFragment!!.originalityMode == 5)) {
                    orgVideoMemuFragment?.goDriftStepTwo()
                }
            }
            if (drone.airMode.gzType == 0) {//手指
                mVBind.fingerDrawView.setPositon(phPos.phX1, phPos.phY1, phPos.phX2, phPos.phY2)
            } else if (drone.airMode.gzType == 1) {//创意
                if (originalityType == 30) {
                    // Target-lens mode with Go shown draws a fixed 60x60 box at screen centre
                    // instead of the tracked box, e.g. on 1920x1080: (930,510)-(990,570).
                    if (masterLensShowGo) {//标靶中心
                        val x1 = screenWidth / 2 - 30
                        val y1 = screenHeight / 2 - 30
                        val x2 = screenWidth / 2 + 30
                        val y2 = screenHeight / 2 + 30
                        mVBind.creativityDrawView.setPositon(x1, y1, x2, y2)
                    } else {//标靶选中目标
                        mVBind.creativityDrawView.setPositon(phPos.phX1, phPos.phY1, phPos.phX2, phPos.phY2)
                    }
                } else {
                    mVBind.creativityDrawView.setPositon(phPos.phX1, phPos.phY1, phPos.phX2, phPos.phY2)
                }
            }
            // phY1 of 0 is treated as "no box", so drawing stays enabled until a real box arrives.
            if (phPos.phY1 != 0) {
                if (originalityType != 21) {
                    // After the user cancels, a locked box must not turn drawing off again, so the
                    // user can draw a new frame.
                    if (!clickCancel) {
                        if (drone.airMode.gzType == 0) {//手指
                            fingerDrawEnable(false)
                        } else if (drone.airMode.gzType == 1) {//创意
                            creativityDrawEnable(false)
                        }
                    }
                } else {
                    if (!clickCancel) {
                        if (drone.airMode.gzType == 0) {//手指
                            fingerDrawEnable(false)
                        } else if (drone.airMode.gzType == 1) {//创意
                            creativityDrawEnable(false)
                        }
                    }
                }
            }
            // Candidate boxes are cleared after the locked box is drawn so they do not linger
            // behind it.
            if (positonsTemp.size > 0) {
                positonsTemp.clear()
                mVBind.fingerDrawView.setPositons(positonsTemp)
            }
        } else {
            if (drone.airMode.gzType == 0) {//手指
                val rect = mVBind.fingerDrawView.rect
                if (rect != null) {
                    // A non-empty frame the user drew is removed once the lock is gone. 6 and 7
                    // tell the finger and creativity cases apart.
                    if (!mVBind.fingerDrawView.isCleanFrame) {
                        val width = rect.right - rect.left
                        val hight = rect.bottom - rect.top
                        if (width != 0 && hight != 0) {
                            fingerDrawEnableAndClean(6, true)
                        }
                    }
                }
            } else if (drone.airMode.gzType == 1) {//创意
                val rect = mVBind.creativityDrawView.rect
                if (rect != null) {
                    if (!mVBind.creativityDrawView.isCleanFrame) {
                        val width = rect.right - rect.left
                        val hight = rect.bottom - rect.top
                        if (width != 0 && hight != 0) {
                            fingerDrawEnableAndClean(7, true)
                        }
                    }
                }
            }

            // A new usec marks a new batch of detections. The finished batch becomes positons and
            // collection starts over in positonsTemp.
            if (pPos.usec != privTimeTask) {//收到新坐标
                positons.clear()
                positons.addAll(positonsTemp)
                positonsTemp.clear()
            }
            dealAutoTag(phPos)
            // Only the batch still being collected is drawn, so boxes appear as they arrive in the
            // current batch.
            mVBind.fingerDrawView.setPositons(positonsTemp)
            // Stored after the comparison above so the next call can tell whether its timestamp is
            // new.
            privTimeTask = pPos.usec
        }
        // In mode 21 a zero corner means the target was lost, so the frame is cleared even while a
        // lock is reported.
        if ((phPos.phX1 == 0 || phPos.phY1 == 0) && originalityType == 21) {
            fingerDrawEnableAndClean(8, true)
        }
    }

    private fun dealAutoTag(tag: TargetPositionV2) {
        // A box with zero or negative size means nothing is detected. All candidates, both the
        // current and the previous batch, are cleared instead of added.
        if (tag.phW > 0 && tag.phH > 0) {
            positonsTemp.add(tag)
        } else {
            positons.clear()
            positonsTemp.clear()
            mVBind.fingerDrawView.setPositons(positonsTemp)
        }
    }

    override fun fingerClickPosition(tag: TargetPositionV2) {
        // Resets the lock flag so the tapped box is treated as a user selection until the drone
        // reports a lock.
        tag.custom = 0
        if (drone.airMode.gzType == 0){
            fingerDrawEnable(false)
            if (AirType.isDetectV2(drone)){
                // Only V2 detection accepts a position. The last argument is 0 for finger
                // selection and 3 for creativity selection.
                hpresenter.sendDetectPosition(tag, 0, 0, 0)
            }
        }else if (drone.airMode.gzType == 1){
            creativityDrawEnable(false)
            if (AirType.isDetectV2(drone)){
                hpresenter.sendDetectPosition(tag, 0, 0, 3)
            }
        }
        // Setting clickCancel false lets later locked positions disable drawing again.
        canShowGo = true

        clickCancel = false
    }

    override fun fingerCancel() {
        AirConstant.closeRefresh = false
        commNiticeMessage(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)
        startFingerDraw()
        // Blocks updateDetectPosition from disabling drawing while the user re-selects a target.
        clickCancel = true
        canShowGo = false

        // Tells the drone to drop the current target; the local state above is reset first.
        hpresenter.detectOption(AirConstant.DetectOption.CANCEL.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, getDetectMode())
    }

    override fun showTemperature() {
        CPUTemperatureDialog.showDialog(this)
    }


}
