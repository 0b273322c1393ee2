/*
 * A settings screen for remote-control and aircraft preferences. initWidget reads each stored
 * value from PreferencesUtils, shows or hides rows by aircraft type, and routes most taps to
 * onClick. Most setters both update the selected state of their views and write the value back, so
 * the preference store is the shared state and the views mirror it. Two child screens, stick mode
 * and relay Wi-Fi, share the remoteMode container and are opened and closed by calling the same
 * method again. Relay version events refresh the shown model name, and disconnection-behavior
 * changes go through a confirmation dialog.
 */
package com.alretra.alretra3.module.control.fragment

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentSettingRemoteControlBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.utils.AirType
import com.bridalor.utils.RemoteName

class RemoteControlFragment : BaseSettingFragment<BasePresenter?, FragmentSettingRemoteControlBinding?>(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener,
    RemoteModeFragment.RemoteListener {
    /**
     * Non-null only while the relay Wi-Fi child screen is open; addWifiList uses null versus
     * non-null to decide whether to open or close it.
     */
    private var mRelayWifiFragment: RelayWifiFragment? = null
    /**
     * Non-null only while the stick-mode child screen is open; toRockControlMode toggles on this
     * value in the same way.
     */
    private var modeFragment: RemoteModeFragment? = null
    /**
     * True after RemoteModeFragment reports its feel sub-screen through intoFeelSetting; the back
     * button then steps back one level instead of closing stick mode.
     */
    private var isinFeelFragment = false
    /**
     * Held so that showDisconnectionBehaviorDialog can return early while a dialog is still
     * showing, which stops repeated taps from stacking dialogs.
     */
    private var disconnectionBehaviorDialog: DarkCommonDialog? = null
    /**
     * Overwritten from SETTING_RELAYCONTROL_TYPE (default 2) on each remoteControlToAir tap; only
     * the value 2 lets the relay Wi-Fi screen open.
     */
    private var connectType = 2

    override fun initWidget() {
        // Header for the top-level list; toRockControlMode and addWifiList restore this same
        // false-and-empty-title form when they close a child screen.
        setHead(
            mVBind!!.settingBack,
            mVBind!!.settingTitle,
            mVBind!!.settingClose,
            mVBind!!.tvAllDetele,
            false,
            "",
            true,
            false
        )
        initClickListener()
        // When AirType.isRemoteControlFNSetAir is false, the stored FN_FUNCTION (default 0, the
        // first button) is shown, and setFnSpiner writes it back.
        if (AirType.isRemoteControlFNSetAir(drone)) {
            mVBind!!.fnLayout.setVisibility(View.GONE)
        } else {
            mVBind!!.fnLayout.setVisibility(View.VISIBLE)
            setFnSpiner(PreferencesUtils.getInstance().getInt("FN_FUNCTION", 0))
        }
        // There is no else branch, so on other aircraft both rows keep the visibility set in the
        // layout.
        if (AirType.isH170AAir(drone)) {
            mVBind!!.prlGPSSafe.setVisibility(View.GONE)
            mVBind!!.payloadStabilityLay.setVisibility(View.VISIBLE)
        }
        if (isKXWDesign) {
            mVBind!!.remoteControlToAir.setVisibility(View.GONE)
        } else {
            mVBind!!.remoteControlToAir.setVisibility(View.VISIBLE)
        }
        // Payload stability is stored as an int: 1 means on and any other value means off, so the
        // default 0 shows it off.
        mVBind!!.ivPayloadStability
            .setSelected(PreferencesUtils.getInstance().getInt("AIRCRAFT_PAYLOAD_STABILITY", 0) == 1)
        // The model name comes from the relay heartbeat and is refreshed when
        // ALRETRA_RELAYER_VERSION_INFO arrives.
        val h501mModelName = drone.relayHeartBeat.h501m_modelName
        // Shows the name from the current relay heartbeat; droneEvent repeats this when newer
        // relay version info arrives.
        setName(h501mModelName)
        mVBind!!.remoteControlNetwork.setText(getString(R.string.synchLeas_text5))
        // Defaults to AIR_MOTOR_STOP_ONLY_ERROR. Because setEmergency also stores its argument,
        // the first open saves that default.
        setEmergency(
            PreferencesUtils.getInstance().getInt(
                "AIR_EMERGENCY_STOP_MODE",
                AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value
            )
        )
        // Follows the same read-then-write pattern: with nothing stored, setIsNeedGpsStatus saves
        // true.
        setIsNeedGpsStatus(PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true))
        // Image stabilization appears only for the aircraft types that
        // AirType.isDetect817DorC9or717D matches; for them the stored value, default true, is
        // shown and written back.
        if (AirType.isDetect817DorC9or717D(drone)) {
            mVBind!!.llImageStabilization.setVisibility(View.VISIBLE)
            setIsImageStabilization(PreferencesUtils.getInstance().getBoolean(Constants.H_IS_IMAGE_STABILIZATION, true))
        } else {
            mVBind!!.llImageStabilization.setVisibility(View.GONE)
        }
        if (arguments != null) {
            val todo = arguments?.getString("todo")
            if (AirConstant.TO_CONNECT_SET == todo) {
                addWifiList()
            }
        }
        if (AirType.isDisconnectionBehavior(drone)) {
            mVBind!!.rlDisconnectionBehavior.setVisibility(View.VISIBLE)
        } else {
            mVBind!!.rlDisconnectionBehavior.setVisibility(View.GONE)
        }
        // This runs even when the row is hidden. A stored value that matches neither RETURN nor
        // HOVER leaves both options unselected and the tip text unchanged.
        setDisconnectionBehavior(
            PreferencesUtils.getInstance().getInt("AIR_DISCONNECTION_BEHAVIOR", 0)
        )
        // The acceleration bar spans 1 to 100, shown as a percent.
        mVBind!!.sbAirAcceleration.setMin(1f)
        mVBind!!.sbAirAcceleration.setMax(100f)
        mVBind!!.sbAirAcceleration.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // Only the label follows the finger; the value is saved in onStopTrackingTouch.
                mVBind!!.tvAirAcceleration.setText(seekParams?.progress.toString() + "%")
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                LogX.e("sam.lee log onStartTrackingTouch  " + seekBar?.progress)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                LogX.e("sam.lee log onStopTrackingTouch  " + seekBar?.progress)
                // On release, the bar and label are set to the integer progress and that same
                // value is saved. For example, releasing at 73 stores 73 under
                // AIRCRAFT_FLIGHT_ACCELERATION.
                val threeProgress = seekBar!!.progress
                mVBind!!.sbAirAcceleration.setProgress(threeProgress.toFloat())
                mVBind!!.tvAirAcceleration.setText("$threeProgress%")
                PreferencesUtils.getInstance().putInt("AIRCRAFT_FLIGHT_ACCELERATION", seekBar.progress)
            }
        })

        // Defaults to 50 when nothing is stored, which is also the value the
        // tvAirAccelerationDefault button writes.
        val shacheState = PreferencesUtils.getInstance().getInt("AIRCRAFT_FLIGHT_ACCELERATION", 50)
        mVBind!!.sbAirAcceleration.setProgress(shacheState.toFloat())
        mVBind!!.tvAirAcceleration.setText("$shacheState%")
    }

    /**
     * Asks for confirmation before switching the disconnection behavior. The text is chosen by
     * type, and any other type gets empty text. On OK, a spinner shows on the chosen option, both
     * options are dimmed to 0.3 and disabled, and a 1500 ms timer restores them. Cancel only
     * dismisses the dialog.
     */
    private fun showDisconnectionBehaviorDialog(type: Int) {
        if (disconnectionBehaviorDialog != null && disconnectionBehaviorDialog!!.isShowing) {
            return
        }
        val disconnectionBehaviorTip = if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value) {
            getString(R.string.disconnection_behavior_des1)
        } else if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value) {
            getString(R.string.disconnection_behavior_des2)
        } else {
            ""
        }
        // activity!! throws if the fragment is not attached when the dialog is built.
        disconnectionBehaviorDialog = DarkCommonDialog.BuilderType(activity!!)
            .setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(disconnectionBehaviorTip)
            .setRightButton(R.string.cancel) { view, dialogRightClick -> disconnectionBehaviorDialog!!.dismiss() }
            .setLeftButton(R.string.ok) { view, dialogLeftClick ->
                if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value) {
                    mVBind!!.returnProgress.setVisibility(View.VISIBLE)
                    mVBind!!.hoverProgress.setVisibility(View.GONE)
                    mVBind!!.disconnectionBehaviorContent.setAlpha(0.3f)
                    mVBind!!.tvReturn.setEnabled(false)
                    mVBind!!.tvHover.setEnabled(false)
                    // The preference and the selected state below are applied immediately; this
                    // timer only restores the spinner, alpha and enabled state after 1500 ms.
                    RxTimerUtil.timer("returnProgress", 1500) { along ->
                        mVBind!!.returnProgress.setVisibility(View.GONE)
                        mVBind!!.hoverProgress.setVisibility(View.GONE)
                        mVBind!!.disconnectionBehaviorContent.setAlpha(1f)
                        mVBind!!.tvReturn.setEnabled(true)
                        mVBind!!.tvHover.setEnabled(true)
                    }
                    PreferencesUtils.getInstance().putInt(
                        "AIR_DISCONNECTION_BEHAVIOR",
                        CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value
                    )
                    setDisconnectionBehavior(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value)
                } else if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value) {
                    mVBind!!.returnProgress.setVisibility(View.GONE)
                    mVBind!!.hoverProgress.setVisibility(View.VISIBLE)
                    mVBind!!.disconnectionBehaviorContent.setAlpha(0.3f)
                    mVBind!!.tvReturn.setEnabled(false)
                    mVBind!!.tvHover.setEnabled(false)
                    RxTimerUtil.timer("hoverProgress", 1500) { along ->
                        mVBind!!.returnProgress.setVisibility(View.GONE)
                        mVBind!!.hoverProgress.setVisibility(View.GONE)
                        mVBind!!.disconnectionBehaviorContent.setAlpha(1f)
                        mVBind!!.tvReturn.setEnabled(true)
                        mVBind!!.tvHover.setEnabled(true)
                    }
                    PreferencesUtils.getInstance().putInt(
                        "AIR_DISCONNECTION_BEHAVIOR",
                        CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value
                    )
                    setDisconnectionBehavior(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value)
                }
                disconnectionBehaviorDialog!!.dismiss()
            }
            .build()

        disconnectionBehaviorDialog!!.show()
    }

    /**
     * Marks one of the two options selected and sets the matching description; any other type
     * leaves the views as they were.
     */
    private fun setDisconnectionBehavior(type: Int) {
        if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value) {
            mVBind!!.tvReturn.setSelected(true)
            mVBind!!.tvHover.setSelected(false)
            mVBind!!.disconnectionBehaviorTip.setText(getString(R.string.disconnection_behavior_des1))
        } else if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value) {
            mVBind!!.tvReturn.setSelected(false)
            mVBind!!.tvHover.setSelected(true)
            mVBind!!.disconnectionBehaviorTip.setText(getString(R.string.disconnection_behavior_des2))
        }
    }

    /**
     * Every listener here is this fragment, so each tap lands in onClick and is dispatched by view
     * id.
     */
    private fun initClickListener() {
        mVBind!!.remoteControlToAir.setOnClickListener(this)
        mVBind!!.rockSetting.setOnClickListener(this)
        mVBind!!.fnSpiner1.setOnClickListener(this)
        mVBind!!.fnSpiner2.setOnClickListener(this)
        mVBind!!.fnSpiner3.setOnClickListener(this)
        mVBind!!.airEmergencyStopModeAny.setOnClickListener(this)
        mVBind!!.airEmergencyStopModeFault.setOnClickListener(this)
        mVBind!!.isNeedGps.setOnClickListener(this)
        mVBind!!.isImageStabilization.setOnClickListener(this)
        mVBind!!.tvReturn.setOnClickListener(this)
        mVBind!!.tvHover.setOnClickListener(this)
        mVBind!!.tvAirAccelerationDefault.setOnClickListener(this)
        mVBind!!.ivPayloadStability.setOnClickListener(this)
    }

    // H717F is never treated as a KXW design
    private val isKXWDesign: Boolean
        get() = if (AirType.isH717FAir(drone)) false else AirType.isKXWDesign(drone)

    /**
     * Updates the switch and tip text and saves the flag under H_NO_GPS_CAN_UNLOCK_117A, so
     * onClick can later toggle from the stored value.
     */
    private fun setIsNeedGpsStatus(isNeedGps: Boolean) {
        mVBind!!.isNeedGps.setSelected(isNeedGps)
        if (isNeedGps) {
            mVBind!!.isNeedGpsTip.setText(getString(R.string.h517_setting_aircraft_32))
            PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
        } else {
            mVBind!!.isNeedGpsTip.setText(getString(R.string.gps_tip2))
            PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)
        }
        setGPSTips(isNeedGps)
    }

    /**
     * Saves the flag, which onClick reads back to decide the next toggle.
     */
    private fun setIsImageStabilization(isImageStabilization: Boolean) {
        mVBind!!.isImageStabilization.setSelected(isImageStabilization)
        if (isImageStabilization) {
            PreferencesUtils.getInstance().putBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)
        } else {
            PreferencesUtils.getInstance().putBoolean(Constants.H_IS_IMAGE_STABILIZATION, false)
        }
    }

    private fun setGPSTips(isNeedGps: Boolean) {
        if (isNeedGps) {
            mVBind!!.isNeedGpsTip.setText(getString(R.string.h517_setting_aircraft_32))
        } else {
            mVBind!!.isNeedGpsTip.setText(getString(R.string.gps_tip2))
        }
    }

    /**
     * Types 0, 1 and 2 select fnSpiner1, 2 and 3. For example, setFnSpiner(1) selects only
     * fnSpiner2. Any other value deselects all three but is still saved.
     */
    private fun setFnSpiner(type: Int) {
        mVBind!!.fnSpiner1.setSelected(type == 0)
        mVBind!!.fnSpiner2.setSelected(type == 1)
        mVBind!!.fnSpiner3.setSelected(type == 2)
        PreferencesUtils.getInstance().putInt("FN_FUNCTION", type)
    }

    /**
     * Selection follows equality with the two motor-behavior constants. A value that matches
     * neither deselects both and leaves the stored preference untouched.
     */
    private fun setEmergency(type: Int) {
        mVBind!!.airEmergencyStopModeAny.setSelected(type == AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value)
        mVBind!!.airEmergencyStopModeFault.setSelected(type == AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value)
        if (type == AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value) {
            PreferencesUtils.getInstance().putInt(
                "AIR_EMERGENCY_STOP_MODE",
                AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value
            )
        } else if (type == AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value) {
            PreferencesUtils.getInstance().putInt(
                "AIR_EMERGENCY_STOP_MODE",
                AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value
            )
        }
    }

    /**
     * The raw heartbeat name goes through RemoteName.optRemotaNameAppShowText before it is
     * displayed.
     */
    private fun setName(name: String) {
        mVBind!!.remoteControlModel.setText(RemoteName.optRemotaNameAppShowText(name))
    }

    /**
     * Works as a toggle. With no modeFragment, it hides the list, shows the container, attaches a
     * new RemoteModeFragment, sets the stick-mode header and takes over the back button. With a
     * modeFragment already open, it restores the top-level header, removes the child and shows the
     * list again.
     */
    private fun toRockControlMode() {
        if (modeFragment == null) {
            mVBind!!.hubsanbleScrollview.setVisibility(View.GONE)
            mVBind!!.remoteMode.setVisibility(View.VISIBLE)
            modeFragment = RemoteModeFragment()
            modeFragment!!.setDroneSettingFinish(listener)
            // commitAllowingStateLoss avoids an exception if the transaction runs after the
            // activity state has been saved.
            childFragmentManager.beginTransaction().replace(R.id.remoteMode, modeFragment!!).commitAllowingStateLoss()
            setHead(
                mVBind!!.settingBack,
                mVBind!!.settingTitle,
                mVBind!!.settingClose,
                mVBind!!.tvAllDetele,
                true,
                getString(R.string.h517_setting_aircraft_20),
                true,
                false
            )
            // Back first leaves the feel sub-screen, through mBack and the stick-mode header.
            // Otherwise it calls toRockControlMode, which closes stick mode because modeFragment
            // is then non-null.
            mVBind!!.settingBack.setOnClickListener { view ->
                if (isinFeelFragment) {
                    isinFeelFragment = false
                    if (modeFragment != null) {
                        modeFragment!!.mBack()
                    }
                    setHead(
                        mVBind!!.settingBack,
                        mVBind!!.settingTitle,
                        mVBind!!.settingClose,
                        mVBind!!.tvAllDetele,
                        true,
                        getString(R.string.h517_setting_aircraft_20),
                        true,
                        false
                    )
                } else {
                    toRockControlMode()
                }
            }
            if (modeFragment != null) {
                // Registers this fragment so RemoteModeFragment can report entry into its feel
                // sub-screen through intoFeelSetting.
                modeFragment!!.setRemoteListener(this)
            }
        } else {
            setHead(
                mVBind!!.settingBack,
                mVBind!!.settingTitle,
                mVBind!!.settingClose,
                mVBind!!.tvAllDetele,
                false,
                "",
                true,
                false
            )
            if (modeFragment != null) {
                childFragmentManager.beginTransaction().remove(modeFragment!!).commitAllowingStateLoss()
                modeFragment = null
                mVBind!!.hubsanbleScrollview.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Called by RemoteModeFragment. It sets the flag that makes the back button step back one
     * level, and switches the title to the feel setting.
     */
    override fun intoFeelSetting() {
        isinFeelFragment = true
        setHead(
            mVBind!!.settingBack,
            mVBind!!.settingTitle,
            mVBind!!.settingClose,
            mVBind!!.tvAllDetele,
            true,
            getString(R.string.h517_setting_aircraft_30),
            true,
            false
        )
    }

    /**
     * Toggles the same way as toRockControlMode, but the back button simply calls addWifiList
     * again, which closes the relay Wi-Fi screen.
     */
    private fun addWifiList() {
        if (mRelayWifiFragment == null) {
            mVBind!!.hubsanbleScrollview.setVisibility(View.GONE)
            mRelayWifiFragment = RelayWifiFragment()
            mRelayWifiFragment!!.setDroneSettingFinish(listener)
            childFragmentManager.beginTransaction().replace(R.id.remoteMode, mRelayWifiFragment!!).commitAllowingStateLoss()
            setHead(
                mVBind!!.settingBack,
                mVBind!!.settingTitle,
                mVBind!!.settingClose,
                mVBind!!.tvAllDetele,
                true,
                getString(R.string.alretra_501_relay_wifi_dialog_first_title),
                true,
                false
            )
            mVBind!!.settingBack.setOnClickListener { view -> addWifiList() }
        } else {
            setHead(
                mVBind!!.settingBack,
                mVBind!!.settingTitle,
                mVBind!!.settingClose,
                mVBind!!.tvAllDetele,
                false,
                "",
                true,
                false
            )
            if (mRelayWifiFragment != null) {
                mVBind!!.hubsanbleScrollview.setVisibility(View.VISIBLE)
                childFragmentManager.beginTransaction().remove(mRelayWifiFragment!!).commitAllowingStateLoss()
                mRelayWifiFragment = null
            }
        }
    }

    /**
     * Only relay version info is handled. The name is reread from the drone passed with the event.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_VERSION_INFO -> {
                val h501mModelName = drone.relayHeartBeat.h501m_modelName
                setName(h501mModelName)
            }
            else -> {
            }
        }
    }

    /**
     * This screen uses no presenter.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Dispatches on the id of the tapped view; ids not listed are ignored.
     */
    override fun onClick(v: View) {
        val id = v.getId()
        if (id == R.id.rockSetting) {
            toRockControlMode()
        } else if (id == R.id.fnSpiner1) {
            setFnSpiner(0)
        } else if (id == R.id.fnSpiner2) {
            setFnSpiner(1)
        } else if (id == R.id.fnSpiner3) {
            setFnSpiner(2)
        } else if (id == R.id.airEmergencyStopModeAny) {
            setEmergency(AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value)
        } else if (id == R.id.airEmergencyStopModeFault) {
            setEmergency(AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value)
        } else if (id == R.id.isNeedGps) {
            // Toggles from the stored flag (default true) rather than from the view's selected
            // state.
            if (PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)) {
                setIsNeedGpsStatus(false)
            } else {
                setIsNeedGpsStatus(true)
            }
        } else if (id == R.id.isImageStabilization) {
            if (PreferencesUtils.getInstance().getBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)) {
                setIsImageStabilization(false)
            } else {
                setIsImageStabilization(true)
            }
        } else if (id == R.id.remoteControlToAir) {
            // Relay Wi-Fi opens only when the stored type is 2, the connection type is 1, and the
            // motors are neither rotating nor idling. Otherwise a toast explains why, and any type
            // other than 2 does nothing.
            connectType = PreferencesUtils.getInstance()
                .getInt("SETTING_RELAYCONTROL_TYPE", 2)
            if (connectType == 2) {
                if (drone.airConnectionStatus.getConnectionType() == 1) {
                    if (drone.airMode.getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value &&
                        drone.airMode.getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
                        addWifiList()
                    } else {
                        showShortToast(R.string.alretra_501_air_is_running)
                    }
                } else {
                    showShortToast(R.string.h117_relay_no_connect)
                }
            }
        } else if (id == R.id.tvHover) {
            // The dialog opens only if airIsConnectionToast returns true.
            if (airIsConnectionToast()) {
                showDisconnectionBehaviorDialog(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value)
            }
        } else if (id == R.id.tvReturn) {
            if (airIsConnectionToast()) {
                showDisconnectionBehaviorDialog(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value)
            }
        } else if (id == R.id.tvAirAccelerationDefault) {
            // Restores the default of 50 used in initWidget, updating the store, the bar and the
            // label together.
            PreferencesUtils.getInstance().putInt("AIRCRAFT_FLIGHT_ACCELERATION", 50)
            LogX.e("sam.lee log setSeekBarValue = \$50")
            mVBind!!.sbAirAcceleration.setProgress(50f)
            mVBind!!.tvAirAcceleration.setText("50%")
        } else if (id == R.id.ivPayloadStability) {
            // Toggles from the stored int, so the view always mirrors the saved 0 or 1.
            if (PreferencesUtils.getInstance().getInt("AIRCRAFT_PAYLOAD_STABILITY", 0) == 1) {
                mVBind!!.ivPayloadStability.setSelected(false)
                PreferencesUtils.getInstance().putInt("AIRCRAFT_PAYLOAD_STABILITY", 0)
            } else {
                mVBind!!.ivPayloadStability.setSelected(true)
                PreferencesUtils.getInstance().putInt("AIRCRAFT_PAYLOAD_STABILITY", 1)
            }
        }
    }
}
