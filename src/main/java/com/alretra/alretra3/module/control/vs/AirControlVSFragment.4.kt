package com.alretra.alretra3.module.control.vs

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.AirControlActivity
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.vs.dialog.VSFModeChooseDialog
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

class AirControlVSFragment : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(),
    FingerDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    EditMapTypeFragment.RockMapTypeListener, SurroundModeDialog.SurroundModeDialogListener,
    FollowModeDialog.FollowModeDialogListener, CreativityDrawViewListener {

    private var hadDraw = false
    private var gzDeveloperMode = false
    private var isBeginnerMode = false
    private var isFullScenery = false
    private var isDetectionMode = false
    private var isAirDropMode = false
    private var isRoket = false
    private var isGoAway = false
    private var isDrift = false
    private var isEllipse = false
    private var isRangeMode = false
    private var isSceneryVideo = false
    private var isDelayMode = false
    private var isMasterLens = false
    private var isPicGZRuning = false
    private var masterLensShowGo = false

    private var listener: VSFOptionListener? = null
    private var editMapTypeFragment: EditMapTypeFragment? = null
    private lateinit var mActivity: AirControlActivity

    private var originalityType = 1
    private var isOriginalityModeClick = false
    var runningMode = false
    var airMode = 0
    private var maxDetectLimixTExit: Int = 100


    /**
     * The maximum detection time is read from preferences only in test mode; otherwise it keeps
     * the default of 100.
     */
    private fun initDetection() {
        gzDeveloperMode = PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)
        if (isTestMode())
            maxDetectLimixTExit = PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 100)
        mVBind.vsfFingerDrawView.setFingerDrawListener(this@AirControlVSFragment)
        mVBind.vsfCreativityDrawView.setCreativityDrawListener(this)
        mVBind.vsfViewFollowModeSelect.setOnModeListener(this)
    }

    companion object {

        private var mFragment: AirControlVSFragment? = null

        /**
         * Each call replaces the single shared instance held in the companion object. The picture
         * width and height travel as arguments under the keys VSF_PIC_WIDTH and VSF_PIC_HEIGHT.
         */
        fun newInstance(activity: AirControlActivity, picWidth: Int, picHeight: Int): AirControlVSFragment? {
            mFragment = AirControlVSFragment(activity)
            val args = Bundle()
            args.putInt("VSF_PIC_WIDTH", picWidth)
            args.putInt("VSF_PIC_HEIGHT", picHeight)
            mFragment!!.arguments = args
            return mFragment
        }
    }

    fun choosePicFollow() {
        isPicGZRuning = true
        // These originality types skip the image-follow intro and only get a hint
        if (originalityType == 19 || originalityType == 11 || originalityType == 20 || originalityType == 30
            || originalityType == 22) {
            val str = getString(R.string.zino_gz_tips1)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 5000)
        }

        val show = PreferencesUtils.getInstance().getBoolean("SHOW_IMAG_FOLLOW", false)
        // This is the same type list as above, inverted. The intro appears only when it has not
        // been shown before and the type is not in the list; every other case goes straight to
        // goImageFollow.
        if (!show && originalityType != 19 && originalityType != 11 && originalityType != 20
            && originalityType != 30 && originalityType != 22)
            showImageFollowMe()
        else
            goImageFollow()
    }

    fun runningMode(mRunning: Boolean, mode: Int) {
        var running = mRunning
        // Any active mode flag forces the running state, so the stop button stays visible even
        // when the caller passes false.
        if (isOriginalityModeClick || isDetectionMode || isDelayMode || isFullScenery || isEllipse || isSceneryVideo
            || isRoket || isGoAway || isDrift || isMasterLens || isBeginnerMode || isRangeMode || isAirDropMode) {
            running = true
        }
        airMode = mode
        if (running) {
            // Visibility is written only when it differs, so repeated calls with the same state do
            // not touch the views.
            if (mVBind.imgStopMode.visibility != View.VISIBLE)
                mVBind.imgStopMode.visibility = View.VISIBLE
            if (mVBind.imgOpenMode.visibility != View.GONE)
                mVBind.imgOpenMode.visibility = View.GONE
        } else {
            if (mVBind.imgStopMode.visibility != View.GONE)
                mVBind.imgStopMode.visibility = View.GONE
            if (mVBind.imgOpenMode.visibility != View.VISIBLE)
                mVBind.imgOpenMode.visibility = View.VISIBLE
            // runningMode is cleared before showModeView is called, so its not-running check
            // passes. This only happens on a change from running to stopped.
            if (runningMode) {
                runningMode = running
                showModeView()
            }
        }
        runningMode = running
    }

    fun runningMode(mRunning: Boolean) {
        var running = mRunning
        // Unlike the two-argument overload, only the detection and master lens flags override the
        // argument here, and airMode is left unchanged.
        if (isDetectionMode || isMasterLens) {
            running = true
        }
        if (running) {
            if (mVBind.imgStopMode.visibility != View.VISIBLE)
                mVBind.imgStopMode.visibility = View.VISIBLE
            if (mVBind.imgOpenMode.visibility != View.GONE)
                mVBind.imgOpenMode.visibility = View.GONE
        } else {
            if (mVBind.imgStopMode.visibility != View.GONE)
                mVBind.imgStopMode.visibility = View.GONE
            if (mVBind.imgOpenMode.visibility != View.VISIBLE)
                mVBind.imgOpenMode.visibility = View.VISIBLE
            if (runningMode) {
                runningMode = running
                showModeView()
            }
        }
        runningMode = running
    }

    /**
     * This only acts when nothing is running, and then shows the open button in place of the stop
     * button.
     */
    fun showModeView() {
        if (!runningMode) {
            if (mVBind.imgStopMode.visibility != View.GONE)
                mVBind.imgStopMode.visibility = View.GONE
            if (mVBind.imgOpenMode.visibility != View.VISIBLE)
                mVBind.imgOpenMode.visibility = View.VISIBLE
        }
    }

    fun opentBtnEnable(enable: Boolean) {
        // Enabled state is written only when it changes.
        if (mVBind.imgOpenMode.isEnabled != enable)
            mVBind.imgOpenMode.isEnabled = enable
    }

    var modeChooseDialog: VSFModeChooseDialog? = null
    private fun showModeDialog() {
        // Any surround circle is cleared before the mode picker opens.
        if (listener != null) {
            listener!!.cleanSurroundCircle()
        }

        // The dialog and its click handler are built once and reused. Every branch ends by
        // dismissing it.
        if (modeChooseDialog == null) {
            modeChooseDialog = VSFModeChooseDialog(context)
            modeChooseDialog?.setClicklistener {
                if ("NORMAL" == it) {
                    editorToolChanged(Common.EditorTools.NONE)
                    setMode(1)
                } else if ("FOLLOW" == it) {
                    TypeCommon.sendPhoneLat = true
                    editorToolChanged(Common.EditorTools.NONE)
                    drone.airMode.gzType = 0
                    setMode(11)
                    hadDraw = false
                } else if ("SURROUND" == it) {
                    editorToolChanged(Common.EditorTools.NONE)
                    TypeCommon.sendPhoneLat = true
                    // Surround-type planes, or the NEW_IT_SURROUNDDELAY preference, select mode
                    // 15; all others use mode 4.
                    if (AirType.isSurroundTypePlaneType(drone)
                        || PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false)) {
                        setMode(15)
                    } else {
                        setMode(4)
                    }
                } else if ("ORIGINALITY" == it) {
                    // The order of checks is connection, then time-lapse photo mode, then gimbal
                    // version and health. Only the first failure shows a hint.
                    if (!drone.airConnectionStatus.isAirConnection) {
                        val str = getString(R.string.disconnected)
                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        if (drone.hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera.cameraMode
                            == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                            val str = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)
                            || !drone.airBaseParameters.isCloudGood) {
                            val str = getString(R.string.Fuc_notopen_gimbalerror)
                            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        } else {
                            chooseOriginalMode(1)
                        }
                    }
                    hadDraw = false
                } else if ("MASTER_LENS" == it) {
                    if (!drone.airConnectionStatus.isAirConnection) {
                        val str = getString(R.string.disconnected)
                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        if (drone.hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera.cameraMode
                            == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                            val str = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)
                            || !drone.airBaseParameters.isCloudGood) {
                            val str = getString(R.string.Fuc_notopen_gimbalerror)
                            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        } else {
                            // This repeats the checks of chooseOriginalMode, but on success it
                            // starts master lens directly. It sets originalityType 30 and gzType 1
                            // and sends BEGINMASTERLENS instead of opening the originality menu.
                            drone.sendMsgAPIH517A.sendSDCardRequestd()
                            if (checkCanLineMode()) {
                                if (drone.airBaseParameters.altitude < 5) {
                                    val str = getString(R.string.gz_low_heigt_error_one)
                                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                                } else if (drone.airMode.isRecord) {
                                    val str = getString(R.string.full_scenery_tips4)
                                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                                } else {
                                    // Missing SD card only produces a hint; the mode still starts
                                    if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
                                        val str = getString(R.string.hbs_sdcard_absence)
                                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                                    }
                                    if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                                        // Master lens sends recording mode 1 when the camera is in
                                        // photo mode, while chooseOriginalMode sends 2.
                                        drone.sendMsgAPIH517A.sendRecordingMode(1)
                                    }
                                    showTipMasterLensDialog()
                                    AirConstant.obtModeSwitchRxTime()
                                    originalityType = 30
                                    drone.airMode.gzType = 1
                                    masterLensShowGo = false
                                    listener?.detectVSFOption(
                                        AirConstant.DetectOption.BEGINMASTERLENS.value,
                                        AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                                        0f, 0f, 0)
                                }
                            }
                        }
                    }
                    hadDraw = false
                } else if (AirConstant.getHelixCameraStr() == it) {
                    // The helix camera choice goes to chooseOriginalMode(2) without the
                    // connection, time-lapse or gimbal checks above.
                    chooseOriginalMode(2)
                }
                if (modeChooseDialog != null) modeChooseDialog!!.dismiss()
            }
        }
        modeChooseDialog?.window?.setWindowAnimations(R.style.pic_scale_anim)
        modeChooseDialog?.show()
        // In window layout 1 the map type fragment is removed and the sliding drawer is collapsed.
        // commitAllowingStateLoss keeps the removal from throwing if the state has already been
        // saved.
        if (mActivity.windowsTag == 1) {
            if (editMapTypeFragment != null) {
                val fragmentTransaction = childFragmentManager.beginTransaction()
                fragmentTransaction.remove(editMapTypeFragment!!).commitAllowingStateLoss()
            }
            mVBind.slidingDrawerContent.visibility = View.GONE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_left_bg)
        }
    }

    private var tipMasterLensDialog: DarkCommonDialog? = null

    private fun showTipMasterLensDialog() {
        // The tip is skipped once the user has chosen not to be prompted again.
        if (PreferencesUtils.getInstance().getBoolean("NOTTIP_TIPMASTERLENS", false)) return
        // Only one tip dialog is shown at a time. The dismiss listener clears the reference, so
        // the next call builds a fresh dialog.
        if (tipMasterLensDialog != null) {
            if (tipMasterLensDialog!!.isShowing) return
        }
        tipMasterLensDialog =
            DarkCommonDialog.BuilderType(context).setDialogType(DarkCommonDialog.PIC_TIPS)
                .setContent(R.string.originality_master_lens_tip).setPicGif(R.drawable.image_master_lens_tips)
                .setLeftButton(R.string.title_dont_prompt_again) { dialog, _ ->
                    PreferencesUtils.getInstance().putBoolean("NOTTIP_TIPMASTERLENS", true)
                    dialog.dismiss()
                }.setRightButton(R.string.i_got_it) { dialog, _ -> dialog.dismiss() }.setDisListener { _ ->
                    tipMasterLensDialog = null
                }
                .build()
        tipMasterLensDialog?.show()
    }

    private fun chooseOriginalMode(type: Int) {
        // SD card status is requested before the checks below read sdCardStatus.
        drone.sendMsgAPIH517A.sendSDCardRequestd()
        if (checkCanLineMode()) {
            // Each failed precondition shows only a hint, and the menu is not opened.
            if (drone.airBaseParameters.altitude < 5) {
                val str = getString(R.string.gz_low_heigt_error_one)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            } else if (drone.airMode.isRecord) {
                val str = getString(R.string.full_scenery_tips4)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                // A missing SD card on a non-storage plane only produces a hint; the menu still
                // opens.
                if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
                    val str = getString(R.string.hbs_sdcard_absence)
                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                }
                if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                    drone.sendMsgAPIH517A.sendRecordingMode(2)
                }
                showOriginalityVideoMemuDialog(type)
            }
        }
        // Mode 12 is set after the checks whatever their outcome.
        setMode(12)
    }

    fun showSelectModle(show: Boolean) {
        showModeView()
        showRightMapHistoryView(show)
    }

    fun checkCanLineMode(): Boolean {
        // The detection test preference bypasses every flight check. Otherwise the checks run in
        // order, connection, flying, battery not low, GPS mode, then height, and stop at the first
        // that fails.
        return if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) {
            true
        } else airISConnection() && airIsFly() && !lowBatteryNumber() && isGPSMode() && heightCheck()
    }


}
