package com.alretra.alretra3.module.control.vs

import android.os.Bundle
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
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
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.module.control.vs.dialog.VSFModeChooseDialog
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter
import java.util.ArrayList

class AirControlVSFragment : BasePermissionFragment<BasePresenter<Nothing>, FragmentAirControlVsBinding>(), EditMapTypeFragment.RockMapTypeListener, FingerDrawViewListener,
        CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialog.SurroundModeDialogListener, FollowModeDialog.FollowModeDialogListener {

    private lateinit var mActivity: AirControlActivity


    private var modeChooseDialog: VSFModeChooseDialog? = null

    private var isRoket: Boolean = false
    private var isDrift: Boolean = false
    private var isDetectionMode: Boolean = false
    private var isAirDropMode: Boolean = false
    private var isGoAway: Boolean = false
    private var isEllipse: Boolean = false
    private var isBeginnerMode: Boolean = false
    private var beginnerRunning: Boolean = false
    private var isDelayMode: Boolean = false
    private var isFullScenery: Boolean = false
    private var isSceneryVideo: Boolean = false
    private var airMode: Int = 0
    private var runningMode: Boolean = false
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    var isOriginalityModeClick = false
    private var isMasterLens: Boolean = false
    private var isRangeMode: Boolean = false

    var privTimeTask = 0L

    private var originalityType = 1
    /**
     * Defaults sent by helixStart until the menu changes them.
     */
    private var fullScenerySetAngle = 90f
    private var fullScenerySetSpeed = 10f


    var positons = ArrayList<TargetPositionV2>()

    var detectRunningV2 = false

    private var showStepTwo: Boolean = false

    var listener: VSFOptionListener? = null

    var vibrate = true

    private var gzDeveloperMode = false

    /**
     * Sentinel mode string that selectMode ignores.
     */
    internal var backStr = "backStr"

    var canShowGo = true

    var clickCancel = false

    var rocketDistance = 10

    var flickMode = 0

    var ellipseTurn = 1




    fun showRightMapHistoryView(show: Boolean) {
        // The right drawer shows only when the history view is being hidden and the window tag is
        // 1.
        if (!show && mActivity.getWindowsTag() == 1) {
            showSlidingDrawerRight(true)
        } else {
            showSlidingDrawerRight(false)
        }
    }



    fun dismissModeDialog() {
        // The dialog is dismissed only while it is showing, so calling this with no dialog or a
        // closed one does nothing.
        if (modeChooseDialog != null) {
            if (modeChooseDialog!!.isShowing == true) {
                modeChooseDialog!!.dismiss()
            }
        }
    }

    private fun hintLeftView(hint: Boolean) {
        // INVISIBLE keeps the views' layout space, so the surrounding layout does not shift.
        if (hint) {
            mVBind!!.alretraModeLayout.visibility = View.INVISIBLE
            mVBind!!.h501mOptionLeftFragment.visibility = View.INVISIBLE
        } else {
            mVBind!!.alretraModeLayout.visibility = View.VISIBLE
            mVBind!!.h501mOptionLeftFragment.visibility = View.VISIBLE
        }
    }


    fun detectionMode(status: Boolean) {
        // The flag is written after runningMode, so runningMode still sees the old value. Calling
        // again with the same status does nothing, so repeated mode callbacks do not re-run
        // runningMode.
        if (isDetectionMode != status)
            runningMode(status, 0)
        isDetectionMode = status
    }

    fun setEllipseMode(status: Boolean) {
        if (isEllipse != status)
            runningMode(status, 0)
        isEllipse = status
    }

    fun setRoketMode(status: Boolean) {
        if (isRoket != status)
            runningMode(status, 0)
        isRoket = status
    }

    fun setMasterLensMode(status: Boolean) {
        if (isMasterLens != status)
            runningMode(status, 0)
        isMasterLens = status
    }

    fun setRangeMode(status: Boolean) {
        if (isRangeMode != status)
            runningMode(status, 0)
        isRangeMode = status
    }

    fun setAirDropMode(status: Boolean) {
        if (isAirDropMode != status)
            runningMode(status, 0)
        isAirDropMode = status
    }

    fun setGoAwayMode(status: Boolean) {
        if (isGoAway != status)
            runningMode(status, 0)
        isGoAway = status
    }

    fun setDriftMode(status: Boolean) {
        if (isDrift != status)
            runningMode(status, 0)
        isDrift = status
    }

    fun setBeginnerMode(status: Boolean) {
        if (isBeginnerMode != status)
            // Only this setter uses the one-argument runningMode overload; the others pass 0
            // explicitly.
            runningMode(status)
        isBeginnerMode = status
    }

    fun setDelaynMode(status: Boolean) {
        if (isDelayMode != status)
            runningMode(status, 0)
        isDelayMode = status
    }

    fun setFullSceneryMode(status: Boolean) {
        if (isFullScenery != status)
            runningMode(status, 0)
        isFullScenery = status
    }

    fun setSceneryVideoMode(status: Boolean) {
        if (isSceneryVideo != status)
            runningMode(status, 0)
        isSceneryVideo = status
    }

    fun setModeViewClick(status: Boolean) {
        // Unlike the other setters, this flag is updated before runningMode is called.
        if (isOriginalityModeClick != status) {
            isOriginalityModeClick = status
            runningMode(status, 0)
        }
    }


    var driftType = 10

    private fun showOriginalityVideoMemuDialog(type: Int) {
        isOriginalityModeClick = true
        mVBind!!.originalityLay.visibility = View.VISIBLE
        orgVideoMemuDialog = OriginalityVideoDialogH717Fragment()
        //设置参数到bundle
        val bundle = Bundle()
        bundle.putString("args", type.toString())
        orgVideoMemuDialog?.arguments = bundle
        // In photo mode the camera is switched to recording before the menu appears.
        if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)   //切视频模式
            drone.sendMsgAPIH517A.sendRecordingMode(3)
        // commitAllowingStateLoss lets this run after state is saved; the menu is then not
        // restored with the fragment.
        childFragmentManager.beginTransaction().replace(R.id.originalityLay, orgVideoMemuDialog!!).commitAllowingStateLoss()

        orgVideoMemuDialog?.setClicklistener(object : OriginalityVideoDialogH717Fragment.OnCommonClickListenerInterface {


            override fun selectMode(type: String) {
                // Choosing backStr is ignored, so none of the mode setup below runs.
                if (backStr != type) {
                    when (type) {

                        AirConstant.helixCameraStr -> {
                            // Below 5 m the selection is refused and originalityType keeps its
                            // previous value.
                            if (drone.airBaseParameters.getAltitude() < 5f) {
                                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                            originalityType = 18
                            if (PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)) {
                                showOriginalityGuide(AirConstant.helixCameraStr)
                            }
                        }
                        AirConstant.ellipseStr -> {
                            AirConstant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 19
                            drone.airMode.gzType = 1
                            listener?.detectVSFOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.ELLIPSE.value.toShort(), 0.0f, 0.0f, 0)
                        }
                        "11" -> {
                            AirConstant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 11
                            drone.airMode.gzType = 1
                            listener?.detectVSFOption(AirConstant.DetectOption.PREPARE.value,
                                    AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(), 0.0f, 0.0f, 0)
                        }
                        "20" -> {
                            AirConstant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 20
                            drone.airMode.gzType = 1
                            listener?.detectVSFOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.GO_AWAY.value.toShort(), 0.0f, 0.0f, 0)
                        }
                        "22" -> {
                            AirConstant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 22
                            drone.airMode.gzType = 1
                            listener?.detectVSFOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.DRIFT_DIGICAM.value.toShort(), 0.0f, 0.0f, 0)
                        }
                    }
                }
            }

            override fun startFlickMode(type: Int) {
                flickMode = type
            }

            override fun setRocketDistance(dis: Int) {
                rocketDistance = dis
            }

            override fun ellipseTurn(type: Int) {
                ellipseTurn = type
            }

            override fun helixStart() {
                // A helix start is refused while recording is already running.
                if (drone.airMode.isRecord) {
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                // Uses the last angle and speed set through the menu, or 90 and 10 if none were
                // set.
                drone.sendMsgAPIH517A.sendFullSceneryStart(fullScenerySetAngle, fullScenerySetSpeed)
                AirConstant.cUserAction = AirConstant.UserAction.UA_FullScreen.value
            }

            override fun helixSetAngle(angle: Int) {
                // Stored as well as sent, so a later helixStart resends the same angle.
                fullScenerySetAngle = angle.toFloat()
                drone.sendMsgAPIH517A.sendFullScenerySetAngle(fullScenerySetAngle)
            }

            override fun helixSetSpeed(speed: Int) {
                fullScenerySetSpeed = speed.toFloat()
                drone.sendMsgAPIH517A.sendFullScenerySetSpeed(fullScenerySetSpeed)
            }
        })
        // Type 2 opens the menu straight into helix mode. It applies the same 5 m check, but
        // without returning, so the menu stays shown either way.
        if (type == 2) {
            if (drone.airBaseParameters.getAltitude() < 5f) {
                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                originalityType = 18
                if (PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)) {
                    showOriginalityGuide(AirConstant.helixCameraStr)
                }
            }

        }
    }

    /**
     * The layout is hidden and the flag cleared even when no menu fragment exists.
     */
    private fun removeOriginalityFrag() {
        isOriginalityModeClick = false
        mVBind!!.originalityLay.visibility = View.GONE
        if (orgVideoMemuDialog == null) return
        // A fragment that is already being removed is not removed again. The field is cleared so
        // the next menu builds a fresh fragment.
        if (!orgVideoMemuDialog!!.isRemoving)
            childFragmentManager.beginTransaction().remove(orgVideoMemuDialog!!).commitAllowingStateLoss()
        orgVideoMemuDialog = null
    }

    internal fun goEllipseDraw() {
        // This threshold is above 4 m, while the menu rejects below 5 m, so an altitude of 4.5 m
        // passes here but not there. gzDeveloperMode skips the altitude check entirely.
        if (drone.airBaseParameters.getAltitude() > 4f || gzDeveloperMode) {
            // With window tag 1, switchPlay runs before the drawing starts.
            if (mActivity.getWindowsTag() == 1) {
                listener?.switchPlay()
            }
            noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
            startOrStopDetectionMode(true)
            startFingerDraw()

        } else {
            noticeTip(getString(R.string.tips49), AnimMessage.SUGGEST_TYPE, 3000)
        }

    }

    private var ellipseRunning = false
    private var roketRunning = false
    private var goAwayRunning = false
    private var driftRunning = false

    fun ellipseStartSuccess(success: Boolean) {
        if (success) {
            // Zoom above 10 is reset to 1.0, with appSetCamZoom cleared first, before drawing
            // starts.
            if (drone.hCamera.camZoom > 10) {  //关闭变焦
                drone.hCamera.appSetCamZoom = false
                sentFocalData(1.0)
            }
            // Drawing opens only on the first success; later success callbacks for the same mode
            // just refresh the running flag and originalityType.
            if (!ellipseRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind!!.originalityLay.visibility = View.GONE
            }
            ellipseRunning = true
            originalityType = 19
            return
        }
        // On failure, detection mode stops with a per-mode code: 15 for ellipse, 16 for rocket, 17
        // for go-away, 20 for drift.
        startOrStopDetectionMode(false, 15)

    }

    fun rocketStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {  //关闭变焦
                drone.hCamera.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!roketRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind!!.originalityLay.visibility = View.GONE
            }
            roketRunning = true
            originalityType = 11
            return
        }
        startOrStopDetectionMode(false, 16)
    }

    fun goAwayStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {  //关闭变焦
                drone.hCamera.appSetCamZoom = false
                sentFocalData(1.0)
            }

            if (!goAwayRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind!!.originalityLay.visibility = View.GONE
            }
            goAwayRunning = true
            originalityType = 20
            return
        }
        startOrStopDetectionMode(false, 17)
    }

    fun driftStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {  //关闭变焦
                drone.hCamera.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!driftRunning)
                // Drift also skips drawing when the creativity draw view has cancelFrame set, but
                // it is still marked as running.
                if (!mVBind!!.vsfCreativityDrawView.cancelFrame) {
                    goEllipseDraw()
                    isOriginalityModeClick = false
                    mVBind!!.originalityLay.visibility = View.GONE
                }
            driftRunning = true
            originalityType = 22
            return
        }
        startOrStopDetectionMode(false, 20)
    }

    fun beginnerStartSuccess(success: Boolean) {
        if (success) {
            beginnerRunning = true
        } else {
            // On failure, beginner mode is left through setBeginnerMode, which only calls
            // runningMode if the mode was on. Mode 2 is then stopped through the listener.
            beginnerRunning = false
            setBeginnerMode(false)
            listener?.stopMode(2)
        }
    }

}
