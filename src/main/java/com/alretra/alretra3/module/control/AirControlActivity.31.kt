package com.alretra.alretra3.module.control

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.DefaultDialog
import com.alretra.common.AirConstant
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
import com.alretra.alretra3.module.livestream.LiveStreamModel
import com.alretra.alretra3.module.livestream.dialog.YoutobeHelpDialog
import com.alretra.alretra3.module.livestream.utils.CreateBroadcast
import com.alretra.alretra3.module.livestream.utils.YoutubeLoginUtils
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage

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
  BaseCamFragment.CameraSetListener, CreativityDrawViewListener,
  FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener,
  View.OnClickListener, DroneSettingFinishListener {

  private var autoVideoSize = 50

  private var airControlVSFragment: AirControlVSFragment? = null

  private var airMapFragment: AirMapFragment? = null

  private var airIsConnection = false

  private var fullScreen = false

  private lateinit var hpresenter: AirControlPresenter

  private val PREF_ACCOUNT_NAME: String

  private var utils: YoutubeLoginUtils? = null

  var helpdialogs: YoutobeHelpDialog? = null

  private val lostHandler: Handler

  private val lostRunnable: Runnable

  private fun setFullScreen() {
    // fullScreen true means the controls are currently hidden, so this branch brings them back and
    // clears the flag.
    if (fullScreen) {
      if (is717VsView()) {
        airControlVSFragment?.setFullScreen()
      } else {
        mVBind.fragmentOptionHeadView.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(activity, R.anim.fs_head_in)
        mVBind.fragmentOptionHeadView.startAnimation(animation)
        val animation1 = AnimationUtils.loadAnimation(activity, R.anim.fs_btm_in)
        mVBind.optionLeftDataFragment.visibility = View.VISIBLE
        mVBind.optionLeftDataFragment.startAnimation(animation1)
        mVBind.optionRightDataFragment.visibility = View.VISIBLE
        mVBind.optionRightDataFragment.startAnimation(animation1)
        mVBind.optionLeftFragment.visibility = View.VISIBLE
        val animation2 = AnimationUtils.loadAnimation(activity, R.anim.fs_left_in)
        mVBind.optionLeftFragment.startAnimation(animation2)
        mVBind.optionRightFragment.visibility = View.VISIBLE
        val animation3 = AnimationUtils.loadAnimation(activity, R.anim.fs_right_in)
        mVBind.optionRightFragment.startAnimation(animation3)
        mVBind.alretra501FiveMode.visibility = View.VISIBLE
        val animation4 = AnimationUtils.loadAnimation(activity, R.anim.fs_left2_in)
        mVBind.alretra501FiveMode.startAnimation(animation4)
      }
      // A "hide" tag on the thumbnail switch means the map and radar were showing before; they are
      // restored. Otherwise the map stays hidden and only the switch button returns.
      if (mVBind.thumbnailMapChange.tag == "hide") {
        mVBind.cameraCircleLay.visibility = View.VISIBLE
        mVBind.mapview.visibility = View.VISIBLE
        airMapFragment?.showMap(true)
        mVBind.radarMapFpvBg.visibility = View.VISIBLE
        mVBind.radarButton.visibility = View.VISIBLE
        mVBind.radarBg.visibility = View.VISIBLE
        mVBind.radarPlane.visibility = View.VISIBLE
        mVBind.thumbnailMapChange.visibility = View.GONE
      } else {
        mVBind.mapview.visibility = View.GONE
        airMapFragment?.showMap(false)
        mVBind.radarMapFpvBg.visibility = View.GONE
        mVBind.radarButton.visibility = View.GONE
        mVBind.radarBg.visibility = View.GONE
        mVBind.radarPlane.visibility = View.GONE
        mVBind.thumbnailMapChange.visibility = View.VISIBLE
      }
      fullScreen = false
    } else {
      // The 717 VS layout handles its own full-screen toggle; the map and radar handling below
      // still applies.
      if (is717VsView()) {
        airControlVSFragment?.setFullScreen()
      } else {
        mVBind.fragmentOptionHeadView.visibility = View.GONE
        val animation = AnimationUtils.loadAnimation(activity, R.anim.fs_head_out)
        mVBind.fragmentOptionHeadView.startAnimation(animation)
        val animation1 = AnimationUtils.loadAnimation(activity, R.anim.fs_btm_out)
        mVBind.optionLeftDataFragment.visibility = View.GONE
        mVBind.optionLeftDataFragment.startAnimation(animation1)
        mVBind.optionRightDataFragment.visibility = View.GONE
        mVBind.optionRightDataFragment.startAnimation(animation1)
        mVBind.optionLeftFragment.visibility = View.GONE
        val animation2 = AnimationUtils.loadAnimation(activity, R.anim.fs_left_out)
        mVBind.optionLeftFragment.startAnimation(animation2)
        mVBind.optionRightFragment.visibility = View.GONE
        val animation3 = AnimationUtils.loadAnimation(activity, R.anim.fs_right_out)
        mVBind.optionRightFragment.startAnimation(animation3)
        mVBind.alretra501FiveMode.visibility = View.GONE
        val animation4 = AnimationUtils.loadAnimation(activity, R.anim.fs_left2_out)
        mVBind.alretra501FiveMode.startAnimation(animation4)
      }
      // When windowsTag is 1 the camera circle is hidden; otherwise the map is, so the small
      // window goes away in both cases.
      if (windowsTag == 1) {
        mVBind.cameraCircleLay.visibility = View.GONE
      } else {
        mVBind.mapview.visibility = View.GONE
        airMapFragment?.showMap(false)
      }
      mVBind.radarMapFpvBg.visibility = View.GONE
      mVBind.radarButton.visibility = View.GONE
      mVBind.radarBg.visibility = View.GONE
      mVBind.radarPlane.visibility = View.GONE
      mVBind.thumbnailMapChange.visibility = View.GONE
      fullScreen = true
    }
  }

  /**
   * 图传大小
   */
  fun sendSwichVideoSize(size: Int) {
    if (!airIsConnection) {
      return
    }
    // Only a size different from the last one recorded is sent. Since the field starts at 50, a
    // first request of 50 is never sent; while disconnected nothing is sent or recorded.
    if (autoVideoSize != size) {
      autoVideoSize = size
      LogX.e("dev.user log 设置码流大小：$size")

      drone.sendMsgAPIH517A.sendSwichVideoSize(size)
    }
  }

  private fun getResultsFromApi() {
    if (utils == null) {
      val dialog = DefaultDialog(activity)
      dialog.showDialogForLoading(getString(R.string.Living_start_auth))
      utils = YoutubeLoginUtils(activity, dialog)
    }

    val preferences = getPreferences(Context.MODE_PRIVATE)
    val authtoken = preferences.getString("authtoken", "")
    val authresult = preferences.getString("authresult", "")
    val authtime = preferences.getLong("authtime", 0L)
    // Re-authorise when the token or result is missing or the stored time is 30 minutes old or
    // more (30 * 60 * 1000 = 1,800,000 ms). A missing "authtime" reads as 0, so it always counts
    // as expired.
    if (TextUtils.isEmpty(authtoken) || TextUtils.isEmpty(authresult)
      || System.currentTimeMillis() - authtime >= 30 * 60 * 1000) {
      utils!!.getResultsFromApi(activity, true)
    } else {
      // With a valid cached login, a broadcast is requested only when none exists or no RTMP
      // address is set; otherwise nothing is done.
      if (CreateBroadcast.broadcast == null || TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
        val accountName = preferences.getString(PREF_ACCOUNT_NAME, "")
        // An empty stored account name is not passed on, so the helper keeps whatever account it
        // already holds.
        if (!TextUtils.isEmpty(accountName)) {
          utils!!.setAccountName(accountName)
        }
        utils!!.sendBroadcast()
      }
    }
  }

  fun showYoutobehelp() {
    // The help dialog is created once and reused on later calls.
    if (helpdialogs == null) {
      helpdialogs = YoutobeHelpDialog(activity)
    }
    helpdialogs!!.show()
  }

  fun loginYoutube() {
    // Needs getResultsFromApi to have run first, because utils is created only there.
    utils!!.getResultsFromApi(activity, false)
  }

  fun sentFocalData(value: Double) {
    LogX.e("dev.user log AirControlActivity 设置飞机的相机焦距 value = $value")
    drone.hCamera.setAppSetCamZoom(false)
    // The drone takes the zoom value scaled by 100, e.g. 1.5 becomes 150f.
    hpresenter.setCameraZoom((value * 100).toFloat())
  }

  override fun camZoomUpdate() {
    if (is717VsView()) {
      airControlVSFragment?.camZoomUpdate(drone.hCamera.camZoom)
    }
  }

  override fun backToAlternatePoint() {
    if (is717VsView()) {
      airControlVSFragment?.backToAlternatePoint()
    } else if (airIsConnection) {
      // Returning to the alternate point is only sent while the motors run; on the ground a tip is
      // shown instead.
      if (!drone.airHeartBeat.isMotorRunning) {
        noticeTip(getString(R.string.alretra_501_open_fly), AnimMessage.SUGGEST_TYPE, 3000)
      } else {
        hpresenter.backToAlternatePoint(2)
      }
    } else {
      noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
    }
  }

  override fun setCustomizeReturn() {
    hpresenter.setCustomizeReturn()
  }

  override fun cancelCustomizeReturn() {
    hpresenter.cancelCustomizeReturn()
  }

  override fun setCustomizeReturnSuc() {
    airMapFragment?.setCustomizeReturnPoint()
  }

  override fun cancelCustomizeReturnSuc() {
    airMapFragment?.cancelCustomizeReturnPoint()
  }

  override fun TWForbidAreaTip(msg: String) {
    noticeTip(msg, AnimMessage.SUGGEST_TYPE, 3000)
  }

  var gzDeveloperMode = false

  var vibrate: Boolean = false

  var privTimeTask: Long = 0

  var positons: ArrayList<TargetPositionV2> = ArrayList()

  var detectRunningV2 = false

  var maxDetectLimixTExit = 0

  /**
   * 人脸跟随
   */
  private fun initDetection() {
    gzDeveloperMode =
      PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)

    if (isTestMode()) {
      // Read only in test mode, with 100 as the default; otherwise it keeps its initial 0.
      maxDetectLimixTExit =
        PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 100)
    }
    // Copies the libraries the detection needs before the draw and mode-select listeners are
    // attached.
    initDetectionSO()
    mVBind.fingerDrawView.setFingerDrawListener(this)
    mVBind.creativityDrawView.setCreativityDrawListener(this)
    mVBind.viewFollowModeSelect.setOnModeListener(this)
  }

  private fun initDetectionSO() {
    FileUtils.copySo(activity)
  }

  override fun choosePicFollow() {
    // Set before any check, so it is already true when the intro is shown and the method returns
    // early.
    isPicGZRuning = true

    // These extension types and image wrapping get a warning tip, but image following still starts
    // below.
    if (originalityType == 19
        || originalityType == 11
        || originalityType == 20
        || originalityType == 30
        || originalityType == 22
        || originalityType == 17
        || drone.airMode.isImageWrapping) {
      val string = getString(R.string.zino_gz_tips1)
      commNiticeMessage(string, AnimMessage.SUGGEST_TYPE, 5000)
    }
    // Until the "SHOW_IMAG_FOLLOW" preference is true, supported modes show the intro and return
    // without starting detection. Unsupported modes skip the intro and go straight on.
    if (!PreferencesUtils.getInstance()
        .getBoolean("SHOW_IMAG_FOLLOW", false)){
      if (originalityType != 19
          && originalityType != 11
          && originalityType != 20
          && originalityType != 30
          && originalityType != 22
          && originalityType != 17
          && !drone.airMode.isImageWrapping){
        showImageFollowMe()
        return
          }
          }
    goImageFollow()
  }

  internal var isPicGZRuning = false

  private var originalityType = -1//扩展类型

  fun goImageFollow(){
    // When windowsTag is 1, playback is switched before detection starts.
    if (windowsTag == 1){
      hpresenter.switchPlay()
    }
    startOrStopDetectionMode(true)
    startFingerDraw()
    isPicGZRuning = true

  }

  private fun setCreativityStatus(status: Int) {
    // Status 3 is the lost state. The warning and the delayed runnable fire only when entering it,
    // not on every repeated 3. They also need AirConstant.isCloseRefresh.
    if (status == 3) {
      if (!isLost && AirConstant.isCloseRefresh) {
        val notice = getString(R.string.h_gz_error_1)
        noticeTip(notice, AnimMessage.WARNING_TYPE, 5000)
        lostHandler.postDelayed(lostRunnable, 5000)
      }
      // isLost is shared with setFingerDetectStatus, so a loss already flagged by one view
      // silences the warning from the other.
      isLost = true
    } else {
      isLost = false
    }
    mVBind.creativityDrawView.setDetectStatus(status)
  }

  private var isLost = false

  private fun setFingerDetectStatus(status: Int) {
    // Same rule as setCreativityStatus: warn and post lostRunnable after 5000 ms only when
    // entering status 3 from a non-lost state.
    if (status == 3) {
      if (!isLost && AirConstant.isCloseRefresh) {
        val notice = getString(R.string.h_gz_error_1)
        noticeTip(notice, AnimMessage.WARNING_TYPE, 5000)
        lostHandler.postDelayed(lostRunnable, 5000)
      }
      isLost = true
    } else {
      isLost = false
    }
    mVBind.fingerDrawView.setDetectStatus(status)
    // The mode selector also receives every status so it stays in step with the finger draw view.
    mVBind.viewFollowModeSelect.setDetectStatus(drone, status)
  }
}
