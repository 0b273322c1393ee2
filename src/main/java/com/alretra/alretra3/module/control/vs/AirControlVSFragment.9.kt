package com.alretra.alretra3.module.control.vs

import android.os.Bundle
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.common.AirConstant
import com.alretra.common.AirConstant.DeStatus
import com.alretra.common.AirConstant.MastercamStatus
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.AirControlActivity
import com.alretra.alretra3.module.control.dialog.ChooseFollowTypeDialog
import com.alretra.alretra3.module.control.dialog.ChooseSurroundTypeDialog
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.detection.DetectUtils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalor.utils.AirType

class AirControlVSFragment : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>, EditMapTypeFragment.RockMapTypeListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialog.SurroundModeDialogListener, FollowModeDialog.FollowModeDialogListener {
  private var airMode = 0

  private var chooseFollowTypeWDialog: ChooseFollowTypeDialog? = null

  private var chooseSurroundTypeWDialog: ChooseSurroundTypeDialog? = null

  private var cFTypeWDigShowing = false

  private var cSTypeWDigShowing = false

  private var clickCancel = false

  private var clickGo = false

  private var detectRunningV2 = false

  private var isDetectionMode = false

  private var isPicGZRuning = false

  private var listener: VSFOptionListener? = null

  private var masterLensShowGo = false

  private var playHeight = 0

  private var playWidth = 0

  private var sendCancle817C = false

  private var vsfDetect96Height = 0

  private var vsfScreenHeight = 0

  private var vsfScreenWidth = 0

  private var originalityType = 1

  private var canShowGo = true

  private var airDetectStatus: Int = 0

  private var tipImageWrappingDialog: DarkCommonDialog? = null

  private var tipFllowDialog: DarkCommonDialog? = null

  companion object {
    fun newInstance(activity: AirControlActivity, picWidth: Int, picHeight: Int): AirControlVSFragment? {
      mFragment = AirControlVSFragment(activity)
      val bundle = Bundle()
      bundle.putInt("VSF_PIC_WIDTH", picWidth)
      bundle.putInt("VSF_PIC_HEIGHT", picHeight)
      mFragment!!.arguments = bundle
      return mFragment
    }
  }

  /**
   * Handles every detection status report from the drone. Steps run in order: dismiss choosers,
   * post a tip, update the master-lens tip, re-arm or send the cancel, refresh the draw views,
   * then show the GO and tracking prompts.
   */
  fun fkDetectStatus(status: DetectStatusBean) {

    // Any incoming status closes an open follow-type or surround-type chooser, so a chooser never
    // stays over a changed detection state.
    if (cFTypeWDigShowing) {
      if (chooseFollowTypeWDialog != null) {
        chooseFollowTypeWDialog!!.dismiss()
      }
      cFTypeWDigShowing = false
    }

    if (cSTypeWDigShowing) {
      if (chooseSurroundTypeWDialog != null) {
        chooseSurroundTypeWDialog!!.dismiss()
      }
      cSTypeWDigShowing = false
    }

    // Only a change of status is logged, and only in test mode with the DETECT_LOG preference on.
    // Repeated identical reports stay silent.
    if (airDetectStatus != status.detectStatus) {
      if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
        noticeTip("图像跟踪状态 param1:" + status.detectStatus, AnimMessage.SUGGEST_TYPE, 2000)
      }
      airDetectStatus = status.detectStatus
    }

    var tipMessage = ""
    if (status.detectStatus == DeStatus.CANCEL.value) {
      // A cancel position (custom = 2) is sent once per cancel. The flag is re-armed at the bottom
      // only by a non-CANCEL report, so a stream of CANCEL reports sends a single cancel.
      if (AirType.isDetectV2(getDrone()) && sendCancle817C) {
        sendCancle817C = false
        val cancelTaPos = TargetPositionV2()
        cancelTaPos.custom = 2
        listener?.sendDetectPosition(cancelTaPos, playWidth, playHeight, 0)
      }


    } else if (status.detectStatus == DeStatus.TOO_MIN.value) {
      tipMessage = getString(R.string.h_gz_error_5)

    } else if (status.detectStatus == DeStatus.TOO_MAX.value) {
      tipMessage = getString(R.string.h_gz_error_4)
    } else if (status.detectStatus == DeStatus.TOO_LOW.value) {
      tipMessage = getString(R.string.h501m_air_height_notenough)
    } else if (status.detectStatus == DeStatus.NOT_GPS_MODE.value) {
      tipMessage = getString(R.string.h501m_start_mode_false)
    } else if (status.detectStatus == DeStatus.BATTERY_LOW.value) {
      tipMessage = getString(R.string.Low_battery_exit_tip)
    } else if (status.detectStatus == DeStatus.NOT_FLY.value) {
      tipMessage = getString(R.string.alretra_501_open_fly)
    } else if (status.detectStatus == DeStatus.CLOUD_LOW.value) {
      tipMessage = getString(R.string.detect_2)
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
    } else if (status.detectStatus == DeStatus.TOO_LOW2.value) {
      tipMessage = getString(R.string.detect_1)
    } else if (status.detectStatus == DeStatus.GIMBAL_ERROR.value) {
      tipMessage = getString(R.string.tips51)
    } else if (status.detectStatus == DeStatus.SURROUND_MODE.value) {
      tipMessage = getString(R.string.current_surround_radius_too_small)
      if (drone.airMode.airCurrentMode == 21 && drone.airMode.userOptDetectState == 2) {
        if (!drone.airMode.isTipImageWrapping) {
          showTipImageWrappingDialog()
        }
      }
    } else if (status.detectStatus == DeStatus.TARGET_FAR_AWAY.value) {
      tipMessage = getString(R.string.track_dragTooFaraway)
    } else if (status.detectStatus == DeStatus.MASTER_LENS_QUIT.value) {
      tipMessage = getString(R.string.greate_master_exti_obs)
    }

    // An empty message means the status has no tip. Tips are also suppressed while clickCancel is
    // set.
    if ("" != tipMessage && !clickCancel) {
      noticeTip(tipMessage, AnimMessage.SUGGEST_TYPE, 2000)
    }

    // The master-lens tip applies only when originalityType is 30. In every other case it is
    // hidden and masterLensShowGo is cleared.
    if (originalityType == 30) {
      if (status.mastercamStatus > 0) {
        // Visibility is compared before it is set, so the repeated status reports don't reassign
        // an unchanged value.
        if (mVBind!!.masterLensTip.visibility != View.VISIBLE) {
          mVBind!!.masterLensTip.visibility = View.VISIBLE
        }

        if (status.mastercamStatus == MastercamStatus.POSITION_ADJUSTMENT.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_location)
        } else if (status.mastercamStatus == MastercamStatus.READY_START.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_ready)
        } else if (status.mastercamStatus == MastercamStatus.DRIFT_AWAY.value) {
          mVBind!!.masterLensTip.text = getString(R.string.originality_drift_away_tip)
        } else if (status.mastercamStatus == MastercamStatus.SURROUNDING.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_farSurround)
        } else if (status.mastercamStatus == MastercamStatus.FLY_FORWARD.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_snapForward)
        } else if (status.mastercamStatus == MastercamStatus.CLOSE_UP_SURROUND.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_nearSurround)
        } else if (status.mastercamStatus == MastercamStatus.ASYMPTOTIC_SURROUND.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_middleSurround)
        } else if (status.mastercamStatus == MastercamStatus.SOAR.value) {
          mVBind!!.masterLensTip.text = getString(R.string.originality_soar_tip)
        } else if (status.mastercamStatus == MastercamStatus.FLY_BEFORE.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_snapForwardFly)
        } else if (status.mastercamStatus == MastercamStatus.SPIRAL_UP.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_spiralAsc)
        } else if (status.mastercamStatus == MastercamStatus.FLAT_BEAT_DOWN.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_flatBeatDesc)
        } else if (status.mastercamStatus == MastercamStatus.SLAP_DOWN.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_climpDown)
        } else if (status.mastercamStatus == MastercamStatus.BACK_TO_START.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_backOrigin)
        } else if (status.mastercamStatus == MastercamStatus.EXIT_MASTER_SHOT.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_finished)
        }

        // masterLensShowGo is true only for mastercamStatus 3 and above. It decides below whether
        // the creativity point is centred or taken from the target position.
        if (status.mastercamStatus >= 3) {
          masterLensShowGo = true
        } else {
          masterLensShowGo = false
        }
      } else {
        if (mVBind!!.masterLensTip.visibility != View.GONE) {
          mVBind!!.masterLensTip.visibility = View.GONE
        }
        masterLensShowGo = false
      }
    } else {
      if (mVBind!!.masterLensTip.visibility != View.GONE) {
        mVBind!!.masterLensTip.visibility = View.GONE
      }
      masterLensShowGo = false
    }

    // Any status other than CANCEL arms the one-shot cancel send above.
    if (status.detectStatus != DeStatus.CANCEL.value) {
      sendCancle817C = true
    } else {
      // This is skipped when Utils.isFastClick flags a repeat for this key within 500 ms. That
      // limits how often drawing is re-enabled and cleared after a cancel.
      if (!Utils.isFastClick("FKDETECTSTATUS_CANCEL", 500)) {
        if (drone.airMode.getGzType() == 0) {
          if (!mVBind!!.vsfFingerDrawView.isDrawEnable) {
            fingerDrawEnableAndClean(102, true)
          }
        } else if (drone.airMode.getGzType() == 1) {
          if (!mVBind!!.vsfCreativityDrawView.isDrawEnable) {
            fingerDrawEnableAndClean(103, true)
          }
        }
      }
    }

    // The follow-mode selector shows only for gzType 0, when a frame is drawn and detection mode
    // is on.
    if (drone.airMode.getGzType() == 0) {
      if (mVBind!!.vsfFingerDrawView.isShowFrame && isDetectionMode) {
        if (mVBind!!.vsfViewFollowModeSelect.visibility != View.VISIBLE) {
          mVBind!!.vsfViewFollowModeSelect.visibility = View.VISIBLE
        }
      } else {
        if (mVBind!!.vsfViewFollowModeSelect.visibility != View.GONE) {
          mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
        }
      }
      mVBind!!.vsfViewFollowModeSelect.setImageWrappingMode(drone)
      // This runs on every non-TRACKING report while the camera is in photo mode, so
      // sendRecordingMode(4) is resent with each status update.
      if (status.detectStatus != DeStatus.TRACKING.value) {
        if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
          drone.sendMsgAPIH517A.sendRecordingMode(4)
        }
      }
    }

    // While canShowGo is false, a SHOW_GO report reaches the draw views as status 0, so the GO
    // control stays hidden.
    if (status.detectStatus == DeStatus.SHOW_GO.value && !canShowGo) {
      // go is not shown yet
      if (drone.airMode.getGzType() == 0) {
        setFingerDetectStatus(0)
      } else if (drone.airMode.getGzType() == 1) {
        setCreativityStatus(0)
      }
    } else {
      if (status.detectStatus == DeStatus.TRACKING.value) {
        // closeRefresh is set on TRACKING and never cleared here.
        AirConstant.closeRefresh = true
      }

      if (drone.airMode.getGzType() == 0) {
        setFingerDetectStatus(status.detectStatus)
      } else if (drone.airMode.getGzType() == 1) {
        setCreativityStatus(status.detectStatus)
      }
    }

    // The image-follow or choose-follow step runs only while detectRunningV2 is set and
    // isPicGZRuning is not.
    if (detectRunningV2 && !isPicGZRuning) {
      if (status.detectStatus == DeStatus.TRACKING.value) {
        goImageFollow()
      } else if (status.detectStatus == DeStatus.NO_TRACK.value) {
        choosePicFollow()
      }
    }

    if (status.detectStatus == DeStatus.SHOW_GO.value) {
      // The GO tip is rate-limited through Utils.isFastClick under its own key with an 8000 ms
      // window, so frequent SHOW_GO reports don't repeat it.
      if (!Utils.isFastClick("DETECT_GO", 8000)) {
        val tipGo = getString(R.string.go_tip1)
        noticeTip(tipGo, AnimMessage.SUGGEST_TYPE, 3000)
      }
    }
    if (DeStatus.TRACKING.value == status.detectStatus) {
      // clickGo is cleared only for originalityType 30, 11, 22, 19 and 20. For any other type it
      // stays set, and the creativity point is recomputed on every TRACKING report.
      if (clickGo) {
        when (originalityType) {
          30 -> {
            val tipClickme = getString(R.string.greate_master_start)
            noticeTip(tipClickme, AnimMessage.DESC_TYPE, 3000)
            clickGo = false
          }
          11 -> {
            val tipText = getString(R.string.originalityText_3)
            noticeTip(tipText, AnimMessage.DESC_TYPE, 3000)
            clickGo = false
          }
          22 -> {
            val tips = getString(R.string.drift_mode_tips)
            noticeTip(tips, AnimMessage.DESC_TYPE, 3000)
            clickGo = false
          }
          19 -> {
            val tips = getString(R.string.ellipse_mode_tips)
            noticeTip(tips, AnimMessage.DESC_TYPE, 3000)
            clickGo = false
          }
          20 -> {
            val tips = getString(R.string.originality_tip2)
            noticeTip(tips, AnimMessage.DESC_TYPE, 3000)
            clickGo = false
          }
        }
        if (drone.airMode.getGzType() == 1) {
          var viewW: Int
          var viewH: Int
          val c1x: Int
          val c1y: Int
          val detectBean = drone.airMode.detectMode
          val pos1 = detectBean.targetPositionV2
          // The master-lens point is a fixed 60 px box around the screen centre. For example, on a
          // 1080x1920 screen it spans (510, 930) to (570, 990).
          if (masterLensShowGo) {
            viewW = vsfScreenWidth / 2 - 30
            viewH = vsfScreenHeight / 2 - 30
            c1x = vsfScreenWidth / 2 + 30
            c1y = vsfScreenHeight / 2 + 30
          } else {
             // 手机屏幕（v96）
            val phonePos = DetectUtils.pic2PhonePositionVS(pos1, vsfScreenWidth,
                    vsfScreenHeight, playWidth, playHeight, vsfDetect96Height)
            // The target position is mapped from picture coordinates to screen coordinates using
            // the play size and vsfDetect96Height.
            viewW = phonePos.phX1
            viewH = phonePos.phY1
            c1x = phonePos.phX2
            c1y = phonePos.phY2
          }
          setCreativityPointShow(viewW, viewH, c1x, c1y)
        }
      }
    } else if (drone.airMode.getGzType() == 1 && mVBind!!.vsfCreativityDrawView.isPointShow) {
      // Any report other than TRACKING hides a shown creativity point.
      mVBind!!.vsfCreativityDrawView.setPointShow(false)
    }
  }

  /**
   * If the dialog is already showing, this returns without rebuilding it. The dismiss listener
   * drops the reference so a later call builds a new one.
   */
  private fun showTipImageWrappingDialog() {
    if (tipImageWrappingDialog != null && tipImageWrappingDialog!!.isShowing) {
      return
    }
    tipImageWrappingDialog = DarkCommonDialog.BuilderType(context)
      .setDialogType(DarkCommonDialog.PIC_TITLE_TIPS)
      .setTitle(R.string.warm_tip)
      .setContent(R.string.affecting_surrounding_effect)
      .setPicGif(R.drawable.pop_follow_page_image_wrapping)
      .setRightButton(R.string.i_got_it) { di, _ ->
        di.dismiss()
      }
      .setDisListener {
        this.tipImageWrappingDialog = null
      }
      .build()
    tipImageWrappingDialog?.show()
    // Setting this flag stops the CLOUD_LOW and SURROUND_MODE branches from showing the dialog
    // again while it stays set.
    drone.airMode.isTipImageWrapping = true
  }

  /**
   * This follows the same rules as showTipImageWrappingDialog, using the isTipFllow flag and
   * tipFllowDialog.
   */
  private fun showTipFllowDialog() {
    if (tipFllowDialog != null && tipFllowDialog!!.isShowing) {
      return
    }
    tipFllowDialog = DarkCommonDialog.BuilderType(context)
      .setDialogType(DarkCommonDialog.PIC_TITLE_TIPS)
      .setTitle(R.string.warm_tip)
      .setContent(R.string.horizontal_plane_greater_25)
      .setPicGif(R.drawable.pop_follow_page_image_follow)
      .setRightButton(R.string.i_got_it) { di, _ ->
        di.dismiss()
      }
      .setDisListener {
        this.tipFllowDialog = null
      }
      .build()
    tipFllowDialog?.show()
    // While this flag is set, the CLOUD_LOW branch won't show this dialog again.
    drone.airMode.isTipFllow = true
  }
}
