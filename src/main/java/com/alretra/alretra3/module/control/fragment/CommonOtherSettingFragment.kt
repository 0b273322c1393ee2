/*
 * Builds a settings screen that shows the RID, aircraft, remote and 4G module identifiers, two
 * switches stored in preferences, and a camera switch that sends a command to the drone.
 * initWidget fills every field once from the current drone state, and droneEvent refreshes those
 * fields when the drone reports new values. The versions page and the live-stream page each open
 * in the commonFragment container in place of the scroll view. Each page's add method also closes
 * that page when it is called again, and while a page is open that method is also what the back
 * button calls.
 */
package com.alretra.alretra3.module.control.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentSettingCommonBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter

/**
 * Implements VersionListener so the versions page can report when it enters a detail page, and
 * OnClickListener so the single onClick handles every view registered in initClickListener.
 */
class CommonOtherSettingFragment : BaseSettingFragment<BasePresenter, FragmentSettingCommonBinding>(), VersionsFragment.VersionListener, View.OnClickListener {

  /**
   * addVersion reads non-null as "versions page is open" and null as "closed".
   */
  private var versionsFragment: VersionsFragment? = null
  /**
   * Set by intoVersionSetting while the versions page shows a detail page. The back button then
   * steps back inside that page instead of closing it.
   */
  var isIntoDetail = false
  /**
   * Plays the same open/closed role for addLiveStream that versionsFragment plays for addVersion.
   */
  private var liveStreamFragment: LiveStreamFragment? = null


  override fun initPresenter(): BasePresenter? {
    return  null
  }


  override fun initWidget() {
    setHead(
      mVBind.settingBack,
      mVBind.settingTitle,
      mVBind.settingClose,
      mVBind.tvAllDetele,
      false,
      "",
      true, false
    )

    // The FPV switch row is shown only when OQC is open and the device is an OQC device. Every
    // other combination hides it.
    if (Utils.isOpenOQC()) {
      if (Utils.isOQCODevice()) {
        mVBind.llAlretraFpvSwitch.visibility = View.VISIBLE
      } else if (Utils.isTestDevice()) {
        mVBind.llAlretraFpvSwitch.visibility = View.GONE
      } else if (Utils.isLiveDevice()) {
        mVBind.llAlretraFpvSwitch.visibility = View.GONE
      }
    } else {
      mVBind.llAlretraFpvSwitch.visibility = View.GONE
    }

    // droneEvent repeats this check for HBS_GET_RID_SN, so both places must stay the same.
    val ridsn = drone.ridData.getRIDSN()
    if (ridsn.isNullOrEmpty()) {
      mVBind.fcSNLay.visibility = View.GONE
    } else {
      mVBind.fcSNLay.visibility = View.VISIBLE
      mVBind.fcSN.text = drone.ridData.getRIDSN()
    }

    // If a value fails its check, the field keeps its laid-out text. The AIR_SN and REMOTE_SN
    // events apply the same checks later.
    if (Utils.isContainNumber(drone.airBaseParameters.activationSN)) {
      mVBind.ariSN.text = drone.airBaseParameters.activationSN
    }

    if (!TextUtils.isEmpty(drone.airBaseParameters.controlSN)) {
      mVBind.remoteSN.text = drone.airBaseParameters.controlSN
    }

    if (drone.air4GData.isRenewFlowPath) {
      mVBind.rl4GModuleId.visibility = View.VISIBLE
      try {
        // Each IMEI digit is shown shifted by one (mod 10)
        var str: String = "";
        // A null or empty imei leaves str empty, so the field is cleared. Worked example: "1289"
        // is shown as "2390". A non-digit character makes toInt throw, and the catch then skips
        // the assignment, so the field keeps its previous text.
        if ((drone.air4GData?.imei?.length ?: 0) > 0) {
            var imeistr = drone.air4GData.imei
            for (index in imeistr!!.indices) {
               str =str.plus((imeistr[index].toString().toInt() + 1) % 10)
            }
        }
        mVBind.tv4GModuleId.text = str
      } catch (e: Exception) {

      }
    } else {
      mVBind.rl4GModuleId.visibility = View.GONE
    }
    initClickListener()
    // Switch states mirror the stored preferences. If a key was never written, its default
    // applies: false for rotation, true for the status list.
    mVBind.alretraScreenIsOpen.isSelected = PreferencesUtils.getInstance()
      .getBoolean("SETTING_ROTATING_SCREEN_117a", false)
    mVBind.statusListOpen.isSelected =
      PreferencesUtils.getInstance().getBoolean("STATUS_LIST_SHOW", true)
  }

  private fun initClickListener() {
    mVBind.newGuide.setOnClickListener(this)
    mVBind.versions.setOnClickListener(this)
    mVBind.alretraScreenIsOpen.setOnClickListener(this)
    mVBind.alretraFpvSwitch.setOnClickListener(this)
    mVBind.statusListOpen.setOnClickListener(this)
    mVBind.liveStreamingLay.setOnClickListener(this)
  }

  /**
   * The parameter is the value stored right now. Both the stored and the shown state become its
   * inverse, so each click flips the setting. Worked example: stored false becomes true and the
   * switch becomes selected.
   */
  private fun setIsOpenScreen(isOpenScreen: Boolean) {
    PreferencesUtils.getInstance().putBoolean("SETTING_ROTATING_SCREEN_117a", !isOpenScreen)
    mVBind.alretraScreenIsOpen.isSelected = !isOpenScreen
  }

  /**
   * Only changes what is shown. It is called from the AIR_LOG event, not from the click that sends
   * the command.
   */
  private fun setFpvSwitch(isOpen: Boolean) {
    mVBind.alretraFpvSwitch.isSelected = isOpen
  }

  private fun setIsOpenStatusList(isOpenScreen: Boolean) {
    PreferencesUtils.getInstance().putBoolean("STATUS_LIST_SHOW", !isOpenScreen)
    mVBind.statusListOpen.isSelected = !isOpenScreen
  }


  /**
   * Fields set in initWidget are refreshed here as the drone reports new values. Other event types
   * are ignored.
   */
  override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
    when (event) {
      AlretraDroneInterfaces.DroneEventsType.AIR_SN -> if (Utils.isContainNumber(drone.airBaseParameters.activationSN)) {
        mVBind.ariSN.text = drone.airBaseParameters.activationSN
      }

      AlretraDroneInterfaces.DroneEventsType.REMOTE_SN -> if (!TextUtils.isEmpty(drone.airBaseParameters.controlSN)) {
        mVBind.remoteSN.text = drone.airBaseParameters.controlSN
      }
      // The switch is selected only when mainCam equals VPS_CAM_ON.
      AlretraDroneInterfaces.DroneEventsType.AIR_LOG -> setFpvSwitch(
        drone.airBaseParameters.mainCam == CameraParamenter.CamOnOff.VPS_CAM_ON.value
      )

      AlretraDroneInterfaces.DroneEventsType.HBS_GET_RID_SN -> {
        val ridsn = drone.ridData.getRIDSN()
        if (ridsn.isNullOrEmpty()) {
          mVBind.fcSNLay.visibility = View.GONE
        } else {
          mVBind.fcSNLay.visibility = View.VISIBLE
          mVBind.fcSN.text = drone.ridData.getRIDSN()
        }
      }
      else -> {}
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.newGuide -> {
        // The beginner guide can only be restarted while the motors are stopped
        if (drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value || drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
          showShortToast(R.string.alretra_501_air_is_running)
        } else {
          // All three guide flags are written before finishActivity closes the screen.
          PreferencesUtils.getInstance().putBoolean(
            Constants.H517A_USER_NEW_GUIDE, true
          )
          PreferencesUtils.getInstance().putBoolean(
            "SHOW_GUIDE_FULLSCENERY", true
          )
          PreferencesUtils.getInstance().putBoolean(
            "SHOW_IMAG_FOLLOW", true
          )
          finishActivity()
        }

      }
      R.id.versions -> {
        addVersion()
      }
      R.id.alretraScreenIsOpen -> setIsOpenScreen(
        PreferencesUtils.getInstance().getBoolean("SETTING_ROTATING_SCREEN_117a", false)
      )

      // Sends the opposite of the current mainCam state. The switch changes its look only when a
      // later AIR_LOG event brings the new mainCam value to setFpvSwitch.
      R.id.alretraFpvSwitch -> {
        if (drone.airBaseParameters.mainCam == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
          drone.sendMsgAPIH517A.testCamSet(
            CameraParamenter.TEST_CAM_VALUE.TEST_SWICTH_MAINPHOTO.value, CameraParamenter.CamOnOff.VPS_CAM_OFF.value
          )
        } else {
          drone.sendMsgAPIH517A.testCamSet(
            CameraParamenter.TEST_CAM_VALUE.TEST_SWICTH_MAINPHOTO.value, CameraParamenter.CamOnOff.VPS_CAM_ON.value
          )
        }
      }

      // Flips the setting the same way as the screen rotation switch, with the default true.
      R.id.statusListOpen -> setIsOpenStatusList(
        PreferencesUtils.getInstance().getBoolean("STATUS_LIST_SHOW", true)
      )
      R.id.liveStreamingLay -> {
        addLiveStream()
      }
    }
  }

  /**
   * Replacing this reference from outside decides whether the next addVersion call opens or closes
   * the page.
   */
  fun getVersionsFragment(): VersionsFragment? {
    return versionsFragment
  }

  fun setVersionsFragment(versionsFragment: VersionsFragment?) {
    this.versionsFragment = versionsFragment
  }

  /**
   * First call: hides the scroll view, puts a new VersionsFragment in commonFragment and sets the
   * header title. Next call: restores the header, removes the fragment and shows the scroll view
   * again.
   */
  private fun addVersion() {
    if (this.versionsFragment == null) {
      mVBind.commonScrollView.visibility = View.GONE
      mVBind.commonFragment.visibility = View.VISIBLE
      this.versionsFragment = VersionsFragment()
      this.versionsFragment!!.setDroneSettingFinish(listener)
      this.versionsFragment!!.setVersionListener(this)
      childFragmentManager.beginTransaction().replace(R.id.commonFragment, this.versionsFragment!!)
        .commitAllowingStateLoss()
      setHead(
        mVBind.settingBack,
        mVBind.settingTitle,
        mVBind.settingClose,
        mVBind.tvAllDetele,
        true,
        getString(R.string.lxj_dialog_up_version),
        true, false
      )
      // Replaces the back listener while the page is open. In a detail page it calls mBack and
      // restores the versions title. Otherwise it calls addVersion, which takes the closing
      // branch.
      mVBind.settingBack.setOnClickListener {
        if (isIntoDetail) {
          isIntoDetail = false
          this.versionsFragment?.mBack()
          setHead(
            mVBind.settingBack,
            mVBind.settingTitle,
            mVBind.settingClose,
            mVBind.tvAllDetele,
            true,
            getString(R.string.lxj_dialog_up_version),
            true, false
          )
        } else {
          addVersion()
        }
      }
    } else {
      // Same arguments as in initWidget, which puts the header back to its initial look.
      setHead(
        mVBind.settingBack,
        mVBind.settingTitle,
        mVBind.settingClose,
        mVBind.tvAllDetele,
        false,
        "",
        true, false
      )
      if (this.versionsFragment == null || context == null) return
      mVBind.commonFragment.visibility = View.GONE
      this.childFragmentManager
        .beginTransaction()
        .remove(this.versionsFragment!!)
        .commitAllowingStateLoss()
      // Clearing the field lets the next addVersion call open a fresh page.
      this.versionsFragment = null
      mVBind.commonScrollView.visibility = View.VISIBLE
    }


  }

  /**
   * Called by VersionsFragment with "remote" or another type to pick the header title. It also
   * sets isIntoDetail, so the next back press goes to mBack.
   */
  override fun intoVersionSetting(type: String) {
    isIntoDetail = true
    if ("remote" == type) {
      setHead(
        mVBind.settingBack,
        mVBind.settingTitle,
        mVBind.settingClose,
        mVBind.tvAllDetele,
        true,
        getString(R.string.remote_control_settings),
        true, false
      )
    } else {
      setHead(
        mVBind.settingBack,
        mVBind.settingTitle,
        mVBind.settingClose,
        mVBind.tvAllDetele,
        true,
        getString(R.string.h517_setting_menu_1),
        true, false
      )
    }

  }

  /**
   * Replacing this reference decides whether the next addLiveStream call opens or closes the page.
   */
  fun getLiveStreamFragment(): LiveStreamFragment? {
    return liveStreamFragment
  }

  fun setLiveStreamFragment(liveStreamFragment: LiveStreamFragment?) {
    this.liveStreamFragment = liveStreamFragment
  }

  /**
   * Works like addVersion for the live-stream page, but the header background is black while the
   * page is open and transparent after it closes. There is no detail level here, so back always
   * closes the page.
   */
  private fun addLiveStream() {
    if (this.liveStreamFragment == null) {
      mVBind.commonScrollView.visibility = View.GONE
      mVBind.commonFragment.visibility = View.VISIBLE
      this.liveStreamFragment = LiveStreamFragment()
      this.liveStreamFragment!!.setDroneSettingFinish(listener)
      childFragmentManager.beginTransaction().replace(R.id.commonFragment, this.liveStreamFragment!!)
        .commitAllowingStateLoss()
      setHead(
        mVBind.settingBack,
        mVBind.settingTitle,
        mVBind.settingClose,
        mVBind.tvAllDetele,
        true,
        getString(R.string.Living_select_platform),
        true, false
      )
      mVBind.rlHeadRoot.setBackgroundColor(ContextCompat.getColor(context!!, R.color.black))
      // Back calls addVersion's counterpart for this page, addLiveStream, which finds the field
      // set and closes the page.
      mVBind.settingBack.setOnClickListener {
        addLiveStream()

      }
    } else {
      setHead(
        mVBind.settingBack,
        mVBind.settingTitle,
        mVBind.settingClose,
        mVBind.tvAllDetele,
        false,
        "",
        true, false
      )
      mVBind.rlHeadRoot.setBackgroundColor(ContextCompat.getColor(context!!, R.color.transparent))
      if (this.liveStreamFragment == null || context == null) return
      mVBind.commonFragment.visibility = View.GONE
      this.childFragmentManager
        .beginTransaction()
        .remove(this.liveStreamFragment!!)
        .commitAllowingStateLoss()
      // Clearing the field lets the next addLiveStream call open a new page.
      this.liveStreamFragment = null
      mVBind.commonScrollView.visibility = View.VISIBLE
    }


  }
}
