/*
 * Shows a full-screen status sheet for the drone and its relay or remote: firmware versions,
 * storage, battery, calibration, optical flow and TOF health, gimbal state, battery exhaustion
 * count and RID status. It also offers buttons for calibration, connection settings and the user
 * guide. initWidget runs once: it sets per-model row visibility, wires the buttons, then calls
 * initDialogData to fill in the values. After that, droneEvent re-runs initDialogData on
 * connection, version and battery events, and updates single rows for cloud, calibration,
 * avoidance and RID events. The callCalibrationWrong flag is written by droneEvent and read by
 * initDialogData. title and errorType are read only inside initWidget, so set them before it runs.
 */
package com.alretra.alretra3.module.control.dialog

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogStatusListBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.alretra.alretra3.alretraDrone.api.bean.ServiceConfigBean
import com.alretra.alretra3.module.control.activity.EquipmentCertificationActivity
import com.alretra.alretra3.module.rid.bean.RIDData
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.TOFParameterH517
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType

/**
 * Gets drone, binding, activity and inflater from BaseParamEventDialog, and overrides droneEvent
 * to react to drone events while the dialog is registered. mDismiss removes that registration.
 */
class StatusListDialog(activity: FragmentActivity) :
    BaseParamEventDialog<DialogStatusListBinding>(activity, R.style.CommonDialogStyle) {
    /**
     * Text for dialogTittleTxt, copied once in initWidget. If it is still null there, the title
     * view shows no text.
     */
    private var title: String? = null
    /**
     * Zero by default. Any nonzero value set through setError makes initWidget measure the list
     * and header heights after layout.
     */
    private var errorType = 0
    /**
     * Height of statusLay, recorded 200 ms after initWidget and only when errorType is nonzero. It
     * stays 0 otherwise.
     */
    private var scrollHeight = 0
    /**
     * Height of the statusHeadHeight header view, recorded after the next layout pass and only
     * when errorType is nonzero.
     */
    private var statusHeadHeight = 0
    /**
     * Passed to setCancelable. No code in this class assigns it, so it stays false: back-press
     * cancelling is off, and dialogCancel or the action buttons close the dialog.
     */
    private var isDismiss = false
    /**
     * Set by ALRETRA_CALIBRATION_WRONG and cleared by ALRETRA_CALIBRATION_NORMAL. Offline
     * refreshes leave it untouched, so a wrong state carries over a reconnect until a NORMAL event
     * arrives.
     */
    private var callCalibrationWrong = false

    /**
     * Called only from the settingAirModel button with AirConstant.TO_CONNECT_SET. When it is
     * null, that button still dismisses the dialog.
     */
    var listener: StatusModeDialogListener? = null

    override fun isFullScreen(): Boolean {
        return true
    }

    public override fun initViewBinding(): DialogStatusListBinding {
        return DialogStatusListBinding.inflate(inflater)
    }

    /**
     * Order matters here: visibility first, then click handlers, then initDialogData.
     * initDialogData fills only the fields that match these visibility choices, for example
     * sdRam/droneRam versus sdCapacity.
     */
    override fun initWidget(){

        // H117M aircraft drop the rs, light and TOF rows. Later checks in this method do not touch
        // these three layouts, so they stay hidden.
        if (AirType.isH117MAir(drone)) {
            binding.rsLay.setVisibility(View.GONE)
            binding.lightLayout.setVisibility(View.GONE)
            binding.tofLayout.setVisibility(View.GONE)
        }

        // The pw row is hidden only for the H717 family and is made visible again for every other
        // model.
        if (AirType.isH717Type(drone)) {
            binding.pwLay.setVisibility(View.GONE)
        } else {
            binding.pwLay.setVisibility(View.VISIBLE)
        }

        // The check is negated: the battery exhaustion row stays only when
        // isNotShowExhaustionModeAir returns true for this drone.
        if (!AirType.isNotShowExhaustionModeAir(drone)) {
            binding.rlBatteryStruggles.setVisibility(View.GONE)
            binding.rlBatteryStruggles.setVisibility(View.GONE)
        }

        //云台陀螺仪校准只在517/117机型显示
        if (AirType.isDetect517or117PlaneType(drone.airBaseParameters.getAirSelectMode())) {
            binding.otherGyroscopeCalibrationRoot.setVisibility(View.VISIBLE)
        } else {
            binding.otherGyroscopeCalibrationRoot.setVisibility(View.GONE)
        }

        //支持RID，并且在美国或欧盟才显示
        if (drone.ridData
                .isRIDIsInstalled() && (drone.ridData
                .getReginID() == RIDData.COUNTRY_REGION.COUNTRY_REGION_US.value() || drone.ridData
                .getReginID() == RIDData.COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value())
        ) {
            binding.rlRIDFunctionStatus.setVisibility(View.VISIBLE)
        } else {
            binding.rlRIDFunctionStatus.setVisibility(View.GONE)
        }

        // Remaining exhaustion chances = batteryDrainOpportunity − exhaustionModeTimes, clamped at
        // 0. Example: allowance 3 and 1 used shows "2"; 5 used shows "0" instead of −2. The
        // context line always shows "1%" and the allowance.
        if (drone.airConnectionStatus.isAirConnection()) {
            if (drone.airMode.getExhaustionModeTimes() >= AirType.batteryDrainOpportunity(
                    drone
                )
            ) {
                binding.batteryStruggles.setText(getString(R.string.status_list_text33) + "0")
                binding.batteryStrugglesContext.setText(
                    String.format(
                        getString(R.string.status_list_text32),
                        "1%",
                        AirType.batteryDrainOpportunity(drone).toString() + ""
                    )
                )
            } else {
                binding.batteryStruggles.setText(
                    getString(R.string.status_list_text33) + (AirType.batteryDrainOpportunity(
                        drone
                    ) - drone.airMode.getExhaustionModeTimes())
                )
                binding.batteryStrugglesContext.setText(
                    String.format(
                        getString(R.string.status_list_text32),
                        "1%",
                        AirType.batteryDrainOpportunity(drone).toString() + ""
                    )
                )
            }
        } else {
            // This "0" is short-lived when the aircraft is offline, because initDialogData runs
            // below and replaces it with "--".
            binding.batteryStruggles.setText(getString(R.string.status_list_text33) + "0")
            binding.batteryStrugglesContext.setText(
                String.format(
                    getString(R.string.status_list_text32),
                    "1%",
                    AirType.batteryDrainOpportunity(drone).toString() + ""
                )
            )
        }
        // This runs after every branch above and sets the same formatted context text, with "1%"
        // and the drain count.
        binding.batteryStrugglesContext.setText(
            String.format(
                getString(R.string.status_list_text32),
                "1%",
                AirType.batteryDrainOpportunity(drone).toString() + ""
            )
        )

        // The calibration root row is hidden when isCalibrationRootPlaneType is true and shown
        // otherwise.
        if (AirType.isCalibrationRootPlaneType(drone)) {
            binding.callCalibrationRoot.setVisibility(View.GONE)
        } else {
            binding.callCalibrationRoot.setVisibility(View.VISIBLE)
        }

        //防撞信息界面控制，支持就显示，否则隐藏
        if (AirType.isAvoidancePlaneType(drone)) {
            binding.bzTipLine.setVisibility(View.VISIBLE)
            binding.bzTipLay.setVisibility(View.VISIBLE)

            // AirImage picks the animation for this drone and loads it into picGif. Nothing is
            // loaded for models without avoidance.
            AirImage.optBzTipsPicGif(activity, drone, binding.picGif)

        } else {
            binding.bzTipLine.setVisibility(View.GONE)
            binding.bzTipLay.setVisibility(View.GONE)
        }

        //遥控器天线提示，只在h717支持，通过type来判断
        if (AirType.isH717Type(drone)) {
            binding.remoteControlAntennaTipsLay.setVisibility(View.VISIBLE)
            binding.remoteControlAntennaTipsLine.setVisibility(View.VISIBLE)

            // Glide.with(activity) ties the animated drawable's loading to the activity's
            // lifecycle rather than the dialog's.
            Glide.with(activity)
                .load(R.drawable.image_equipment_status_list_page_717ly)
                .into(binding.remoteControlAntennaGif)
        } else {
            binding.remoteControlAntennaTipsLay.setVisibility(View.GONE)
            binding.remoteControlAntennaTipsLine.setVisibility(View.GONE)
        }

        //无人机ram及SDRAM
        if (AirType.isSDAndInternalStoragePlaneType(drone)) {
            // Models with both SD and internal storage show drone storage and, except H817E, the
            // SD row in place of the single sdCLay row. Other models show only sdCLay.
            binding.droneRamLay.setVisibility(View.VISIBLE)
            //h817EAir隐藏tf卡状态
            if (AirType.isH817EAir(drone)) {
                binding.sdRamLay.setVisibility(View.GONE)
            } else {
                binding.sdRamLay.setVisibility(View.VISIBLE)
            }
            binding.sdCLay.setVisibility(View.GONE)
        } else {
            binding.droneRamLay.setVisibility(View.GONE)
            binding.sdRamLay.setVisibility(View.GONE)
            binding.sdCLay.setVisibility(View.VISIBLE)
        }

        // The empty listener makes the header clickable, so taps on it are absorbed and do
        // nothing.
        binding.statusHeadHeight.setOnClickListener(View.OnClickListener { })

        binding.dialogTittleTxt.text = title
        binding.dialogCancel.setOnClickListener(View.OnClickListener {
            this@StatusListDialog.dismiss()
        })
        // With isDismiss false, back-press cannot close the dialog; it closes through dialogCancel
        // or an action that calls dismiss.
        this.setCancelable(isDismiss)

        //九轴校准
        binding.callCalibrationGeomagnetic.setOnClickListener(View.OnClickListener {
            if (!this@StatusListDialog.airIsConnection()) {
                return@OnClickListener
            }
            if (!this@StatusListDialog.airIsEquipmentCertification()) {
                return@OnClickListener
            }

            if (!checkDo()) {
                return@OnClickListener
            }

            // Calibration is allowed only while motors are neither rotating nor idling. This
            // button does not calibrate itself: it stores
            // H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC as true and dismisses, and code that reads
            // that preference takes over.
            if (this@StatusListDialog.drone.airMode.getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && this@StatusListDialog.drone.airMode
                    .getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
            ) {
                PreferencesUtils.getInstance()
                    .putBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, true)
                this@StatusListDialog.dismiss()
            } else {
                this@StatusListDialog.showShortToast(R.string.alretra_501_air_is_running)
            }
        })
        //水平校准
        binding.callCalibrationLevel.setOnClickListener(View.OnClickListener {
            if (!this@StatusListDialog.airIsConnection()) {
                return@OnClickListener
            }
            if (!this@StatusListDialog.airIsEquipmentCertification()) {
                return@OnClickListener
            }

            if (!checkDo()) {
                return@OnClickListener
            }

            if (this@StatusListDialog.drone.airMode.getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && this@StatusListDialog.drone.airMode
                    .getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
            ) {
                // Same flow as the geomagnetic button, but the stored flag is
                // H517A_CALLCALIBRATION_LEVEL.
                PreferencesUtils.getInstance()
                    .putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                this@StatusListDialog.dismiss()
            } else {
                this@StatusListDialog.showShortToast(R.string.alretra_501_air_is_running)
            }
        })
        //其他云台陀螺仪校准
        binding.otherGyroscopeCalibration.setOnClickListener(View.OnClickListener {
            if (!this@StatusListDialog.airIsConnection()) {
                return@OnClickListener
            }
            if (!this@StatusListDialog.airIsEquipmentCertification()) {
                return@OnClickListener
            }
            if (!checkDo()) {
                return@OnClickListener
            }
            if (this@StatusListDialog.drone.airMode.getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && this@StatusListDialog.drone.airMode
                    .getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
            ) {
                // Unlike the other two calibrations, the gimbal calibration is sent straight to
                // the drone here. Drone event listeners then get ALRETRA_YUNTAI_CALIBRATION_STATUS
                // with -1 before the dialog closes.
                this@StatusListDialog.drone.sendMsgAPIH517A.sendYunTaiCalibration()
                this@StatusListDialog.drone.events
                    .notifyDroneEvent(DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS, -1)
                this@StatusListDialog.dismiss()
            } else {
                this@StatusListDialog.showShortToast(R.string.alretra_501_air_is_running)
            }
        })

        // The connection settings button does nothing for the models matched by
        // isDetect817DorC9or717. It skips the certification and checkDo gates that the calibration
        // buttons use.
        binding.settingAirModel.setOnClickListener(View.OnClickListener {
            if(AirType.isDetect817DorC9or717(drone))
                return@OnClickListener
            // Only connection type 1 moves on to the motor check. Any other type shows
            // h117_relay_no_connect and keeps the dialog open.
            if (drone.airConnectionStatus.getConnectionType() == 1) {
                if (drone.airMode.getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && drone.airMode
                        .getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
                ) {
                    if (listener != null) {
                        // The dialog dismisses after this whether or not a listener was set. The
                        // listener must handle TO_CONNECT_SET itself.
                        listener!!.toSetting(AirConstant.TO_CONNECT_SET)
                    }
                    dismiss()
                } else {
                    showShortToast(R.string.alretra_501_air_is_running)
                }
            } else {
                showShortToast(R.string.h117_relay_no_connect)
            }
        })

        // The guide button checks only the motor state, with no connection or certification gate.
        // It stores H517A_USER_NEW_GUIDE as true and dismisses.
        binding.newGuide.setOnClickListener(View.OnClickListener {
            if (!this@StatusListDialog.drone.airMode.getMotorStatus()
                    .equals(AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value)
                && !this@StatusListDialog.drone.airMode.getMotorStatus()
                    .equals(AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value)
            ) {
                PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, true)
                this@StatusListDialog.dismiss()
            } else {
                showShortToast(R.string.alretra_501_air_is_running)
            }
        })

        // Runs after every visibility choice above, so it fills the visible rows. When offline it
        // also replaces the battery exhaustion text with "--".
        initDialogData()

        // SCREENHEIGHT (default 1) is read only for the log line. Heights are not read right away
        // because a view that has not been laid out reports 0.
        if (errorType != 0) {
            val sHeight =
                PreferencesUtils.getInstance().getInt("SCREENHEIGHT", 1)
            // Waits 200 ms so statusLay has been laid out before its height is stored in
            // scrollHeight.
            binding.statusLay.postDelayed({
                LogX.e("sam.lee log 状态列表高度2：" + binding.statusLay.getHeight() + "  sHeight:" + sHeight)
                scrollHeight = binding.statusLay.getHeight()

            }, 200)

            // post runs after the current layout pass, which is enough for the fixed header's
            // height.
            binding.statusHeadHeight.post {
                LogX.e("sam.lee log 状态列表高度2：" + binding.statusHeadHeight.getHeight())
                statusHeadHeight = binding.statusHeadHeight.getHeight()
            }
        }

        //H717dr传过来的服务配置信息特殊处理一下
        if (AirType.isH717DRAir(drone)) {
            // The open-time row appears only when the service config exists and both the Chinese
            // and English texts are non-empty. Otherwise openTimeLay keeps its layout-default
            // visibility. Utils.isLunarSetting picks which text to show.
            val mConfig: ServiceConfigBean? =
                PreferencesUtils.getInstance().getServiceConfig()
            if (mConfig != null && mConfig.getConfig() != null
                && !TextUtils.isEmpty(mConfig.getConfig().getH717dr_fuc_openTime_cn())
                && !TextUtils.isEmpty(mConfig.getConfig().getH717dr_fuc_openTime_en())
            ) {
                binding.openTimeLay.setVisibility(View.VISIBLE)
                if (Utils.isLunarSetting()) {
                    binding.openTime.setText(mConfig.getConfig().getH717dr_fuc_openTime_cn())
                } else {
                    binding.openTime.setText(mConfig.getConfig().getH717dr_fuc_openTime_en())
                }
            }

        }
    }

    /**
     * Uses the drone passed with the event, which shadows the class's drone field. Structural
     * events re-run initDialogData; the rest patch single rows; any other event type is ignored.
     */
    override fun droneEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            // Relay disconnect, relay version, aircraft disconnect, aircraft version and battery
            // events all trigger a full refresh, because they can change several rows at once.
            DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                initDialogData()
            }

            DroneEventsType.ALRETRA_RELAYER_VERSION_INFO -> {
                initDialogData()
            }

            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> initDialogData()
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                initDialogData()
            }

            DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS -> {
                // A good cloud shows the plain good text. Otherwise backCloudStatus writes the
                // cloud error code plus a padded gimbal exception code in red.
                if (drone.airBaseParameters.isCloudGood()) {
                    binding.cloudStatus.setText(getString(R.string.cloudStatusGood))
                    binding.cloudStatus.setTextColor(ContextCompat.getColor(activity, R.color.white))
                } else {
                    backCloudStatus(drone)
                }
            }

            // The flag stays set until ALRETRA_CALIBRATION_NORMAL arrives. initDialogData reads it
            // for sysStatus, so the overall status only changes on the next full refresh.
            DroneEventsType.ALRETRA_CALIBRATION_WRONG -> {
                binding.callCalibrationWrong.setText(getString(R.string.cloudStatusBad))
                binding.callCalibrationWrong.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.red
                    )
                )
                // The geomagnetic button turns to its error background so the wrong state is
                // visible on the button itself, not only in the row text.
                binding.callCalibrationGeomagnetic.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.h517a_setting_button_error_bg
                    )
                )
                callCalibrationWrong = true
            }

            DroneEventsType.ALRETRA_CALIBRATION_NORMAL -> {
                // Undoes the WRONG event: good text, white colour, normal button background, and
                // the flag cleared for the next sysStatus computation.
                binding.callCalibrationWrong.setText(getString(R.string.cloudStatusGood))
                binding.callCalibrationWrong.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                binding.callCalibrationGeomagnetic.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.h517a_setting_button_bg
                    )
                )
                callCalibrationWrong = false
            }

            DroneEventsType.ALRETRA_BATTERY -> initDialogData()
            // Recomputes the exhaustion count with the same clamp-at-zero rule as initWidget. It
            // does not check the connection first, unlike initWidget.
            DroneEventsType.AVOIDANCE_STATUS -> {
                if (drone.airMode.getExhaustionModeTimes() >= AirType.batteryDrainOpportunity(
                        drone
                    )
                ) {
                    binding.batteryStruggles.setText(getString(R.string.status_list_text33) + "0")
                    binding.batteryStrugglesContext.setText(
                        String.format(
                            getString(R.string.status_list_text32),
                            "1%",
                            AirType.batteryDrainOpportunity(drone).toString() + ""
                        )
                    )
                } else {
                    binding.batteryStruggles.setText(
                        getString(R.string.status_list_text33) + (AirType.batteryDrainOpportunity(
                            drone
                        ) - drone.airMode.getExhaustionModeTimes())
                    )
                    binding.batteryStrugglesContext.setText(
                        String.format(
                            getString(R.string.status_list_text32),
                            "1%",
                            AirType.batteryDrainOpportunity(drone).toString() + ""
                        )
                    )
                }
            }
            //RID健康状态
            DroneEventsType.ALRETRA_RID_HB -> {
                // Three independent checks on the RID heartbeat. isChecked 1 with BLE_WORK_NOR
                // shows good in white. isChecked 1 with any other code shows bad with the hex code
                // in red. isChecked 0 shows rid_not_ready in yellow. Any other isChecked value
                // leaves the text as it was.
                if (drone.ridData
                        .getIsChecked() == 1 && drone.ridData
                        .getErrorCode() == RIDData.MAVBLEMsgErr.BLE_WORK_NOR.value()
                ) {
                    binding.tvRIDFunctionStatus.text = getContext().getString(R.string.cloudStatusGood)
                    binding.tvRIDFunctionStatus.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                }
                if (drone.ridData
                        .getIsChecked() == 1 && drone.ridData
                        .getErrorCode() != RIDData.MAVBLEMsgErr.BLE_WORK_NOR.value()
                ) {
                    // Integer.toHexString gives lowercase hex without padding, so error code 26
                    // shows as the bad text followed by " -code: 0x1a".
                    binding.tvRIDFunctionStatus.text =
                        getString(R.string.cloudStatusBad) + " -code: 0x" + Integer.toHexString(
                            drone.ridData.getErrorCode()
                        )
                    binding.tvRIDFunctionStatus.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.red
                        )
                    )
                }
                if (drone.ridData.getIsChecked() == 0) {
                    binding.tvRIDFunctionStatus.setText(getString(R.string.rid_not_ready))
                    binding.tvRIDFunctionStatus.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.yellow
                        )
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Only stores the title. initWidget copies it to the view once, so calling this later does not
     * change the shown title.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * Only stores the value. initWidget decides from it whether to measure heights, so call this
     * before the widget is set up.
     */
    fun setError(error: Int) {
        this.errorType = error
    }

    /**
     * Same as assigning listener directly.
     */
    fun setStatusModeDialogListener(listener: StatusModeDialogListener) {
        this@StatusListDialog.listener = listener
    }

    interface StatusModeDialogListener {
        fun toSetting(todo: String)
    }

    /**
     * Unregisters this dialog from drone events but does not close it. Callers call dismiss
     * separately.
     */
    fun mDismiss() {
        drone.events.removeDroneListener(this)
    }

    /**
     * Blocks calibration while the aircraft's current mode is 17 or a timer-camera capture is
     * ongoing. It shows zino_album_tip3 and returns false; otherwise it returns true.
     */
    private fun checkDo(): Boolean {
        if (drone.airMode.getAirCurrentMode() == 17 || drone.hCamera
                .getTimerCamStatus() == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
        ) {
            showShortToast(R.string.zino_album_tip3)
            return false
        }
        return true
    }

    /**
     * Fills two independent sections. The relay/remote rows depend on connection type 1 together
     * with a repeater connection. The aircraft rows depend on isAirConnection. In each version
     * row, an empty value shows status_list_text20 in red, otherwise the value in white.
     */
    private fun initDialogData() {
        if (drone.airConnectionStatus.getConnectionType() == 1 && drone.airConnectionStatus
                .isRepeaterConnection()
        ) {
            binding.relayNameText.setText(getString(R.string.h517_fw_22))
            binding.relayNameText.setTextColor(ContextCompat.getColor(activity, R.color.white))
            if (TextUtils.isEmpty(drone.relayHeartBeat.getSoftwareVer())) {
                binding.remoteRW.setText(getString(R.string.status_list_text20))
                binding.remoteRW.setTextColor(ContextCompat.getColor(activity, R.color.red))
            } else {
                // The emptiness check uses the raw heartbeat version, but the displayed text comes
                // from AirName.optGetSoftwareVer.
                binding.remoteRW.setText(AirName.optGetSoftwareVer(drone))
                binding.remoteRW.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }

            if (TextUtils.isEmpty(drone.relayHeartBeat.getRemotoStickVer())) {
                binding.remoteRS.setText(getString(R.string.status_list_text20))
                binding.remoteRS.setTextColor(ContextCompat.getColor(activity, R.color.red))
            } else {
                binding.remoteRS.setText(AirName.optGetRemotoStickVer(drone))
                binding.remoteRS.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }

            //遥控器wifi版本控制
            if (AirType.isHT018FPlaneType(drone)) {
                binding.remoteRW1002Lay.setVisibility(View.VISIBLE)
                binding.remoteRW1002Ver.setText(drone.relayHeartBeat.getWifiVersion())
                binding.remoteRW1002Ver.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
            } else {
                binding.remoteRW1002Lay.setVisibility(View.GONE)
            }
        } else {
            // Relay offline: red status, blank version texts. The HT018F row stays visible with an
            // empty value so the layout does not jump.
            binding.relayNameText.setText(getString(R.string.h517_fw_21))
            binding.relayNameText.setTextColor(ContextCompat.getColor(activity, R.color.red))

            binding.remoteRW.setText("")
            binding.remoteRS.setText("")

            //遥控器wifi版本控制
            if (AirType.isHT018FPlaneType(drone)) {
                binding.remoteRW1002Lay.setVisibility(View.VISIBLE)
                binding.remoteRW1002Ver.setText("")
            } else {
                binding.remoteRW1002Lay.setVisibility(View.GONE)
            }
        }

        if (drone.airConnectionStatus.isAirConnection()) {
            binding.settingAirModel.setText(getString(R.string.h517_fw_22))
            binding.settingAirModel.setTextColor(ContextCompat.getColor(activity, R.color.white))

            // Note the pairing: settingAirVersion shows autopilotVer, and settingAutopilotVer
            // shows softwareVersion.
            if (TextUtils.isEmpty(drone.airBaseParameters.autopilotVer)) {
                binding.settingAirVersion.setText(getString(R.string.status_list_text20))
                binding.settingAirVersion.setTextColor(ContextCompat.getColor(activity, R.color.red))
            } else {
                binding.settingAirVersion.setText(drone.airBaseParameters.autopilotVer)
                binding.settingAirVersion.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
            }

            if (TextUtils.isEmpty(drone.airBaseParameters.softwareVersion)) {
                binding.settingAutopilotVer.setText(getString(R.string.status_list_text20))
                binding.settingAutopilotVer.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.red
                    )
                )
            } else {
                binding.settingAutopilotVer.setText(drone.airBaseParameters.softwareVersion)
                binding.settingAutopilotVer.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
            }

            //无人机wifi版本控制
            if (AirType.isCantainPW1002VerPlaneType(drone)) {
                binding.settingPW1002VerLay.setVisibility(View.VISIBLE)
                binding.settingPW1002Ver.setText(drone.airBaseParameters.getPW1002Var())
                binding.settingPW1002Ver.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
            } else {
                binding.settingPW1002VerLay.setVisibility(View.GONE)
            }

            if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)) {
                binding.cloudVersion.setText(getString(R.string.status_list_text20))
                binding.cloudVersion.setTextColor(ContextCompat.getColor(activity, R.color.red))
            } else {
                binding.cloudVersion.setText(drone.airBaseParameters.cloudVersion)
                binding.cloudVersion.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }

            // Storage text is free/total after Utils.MBtoGB conversion. A missing SD card shows
            // status_list_text21, in red on internal-storage models and in yellow on the others.
            if (AirType.isSDAndInternalStoragePlaneType(drone)) {
                if (drone.sdCardStatus.isSdcardStatus()) {
                    binding.sdRam.setText(
                        Utils.MBtoGB(drone.sdCardStatus.getSd_surplus()) + "/" + Utils.MBtoGB(
                            drone.sdCardStatus.getSd_capacity()
                        )
                    )
                    binding.sdRam.setTextColor(ContextCompat.getColor(activity, R.color.white))
                } else {
                    binding.sdRam.setText(getString(R.string.status_list_text21))
                    binding.sdRam.setTextColor(ContextCompat.getColor(activity, R.color.red))
                }

                // Internal drone storage is shown regardless of the SD card state.
                binding.droneRam.setText(
                    Utils.MBtoGB(drone.sdCardStatus.getDrone_surplus()) + "/" + Utils.MBtoGB(
                        drone.sdCardStatus.getDrone_capacity()
                    )
                )
                binding.droneRam.setTextColor(ContextCompat.getColor(activity, R.color.white))

            } else {
                if (drone.sdCardStatus.isSdcardStatus()) {
                    binding.sdCapacity.setText(
                        Utils.MBtoGB(drone.sdCardStatus.getSd_surplus()) + "/" + Utils.MBtoGB(
                            drone.sdCardStatus.getSd_capacity()
                        )
                    )
                    binding.sdCapacity.setTextColor(ContextCompat.getColor(activity, R.color.white))
                } else {
                    binding.sdCapacity.setText(getString(R.string.status_list_text21))
                    binding.sdCapacity.setTextColor(ContextCompat.getColor(activity, R.color.yellow))
                }

            }

            // Voltage is divided by 100 as a float, so a reading of 1165 shows "11.65V". The
            // charge percentage is shown as given.
            binding.batteryV.setText((drone.battery.getVoltage1() / 100.0f).toString() + "V")
            binding.batteryM.setText(drone.battery.getBatteryValue().toString() + "%")

            // The level calibration row is good only when no horizontal calibration is needed and
            // the 3D gyro check passed. Anything else shows bad and gives the level button its
            // error background.
            if (!drone.compassCalibration
                    .isNeedHorizontalCalibration && drone.airSysStatus.isSENSOR_3D_GYRO_PASS
            ) {
                binding.callCalibrationStatus.text = getString(R.string.cloudStatusGood)
                binding.callCalibrationStatus
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
                binding.callCalibrationLevel.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.h517a_setting_button_bg
                    )
                )
            } else {
                binding.callCalibrationStatus.text = getString(R.string.cloudStatusBad)
                binding.callCalibrationStatus.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.red
                    )
                )
                binding.callCalibrationLevel.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.h517a_setting_button_error_bg
                    )
                )
            }

            if (TextUtils.isEmpty(drone.airBaseParameters.airRemoteVersion)) {
                binding.pwVersion.setText(getString(R.string.status_list_text20))
                binding.pwVersion.setTextColor(ContextCompat.getColor(activity, R.color.red))
            } else {
                binding.pwVersion.setText(drone.airBaseParameters.airRemoteVersion)
                binding.pwVersion.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }


            // The overall system status combines the cloud health, the callCalibrationWrong flag
            // from events and the horizontal calibration need. It does not look at the gyro,
            // optical flow or TOF results.
            if (drone.airBaseParameters.isCloudGood()
                && !callCalibrationWrong && !drone.compassCalibration
                    .isNeedHorizontalCalibration()
            ) {
                binding.sysStatus.setText(getString(R.string.cloudStatusGood))
                binding.sysStatus.setTextColor(ContextCompat.getColor(activity, R.color.white))
            } else {
                binding.sysStatus.text = getString(R.string.cloudStatusBad)
                binding.sysStatus.setTextColor(ContextCompat.getColor(activity, R.color.red))
            }


            // H717 reads optical-flow health from opticalFlowData; other models use tofParameter.
            // Both are compared against TOFParameterH517.OPTFLOW_STATUS values, and a value
            // matching none of them leaves the previous text.
            var glStatus = 0
            if (AirType.isH717Type(drone)) {
                glStatus = drone.opticalFlowData.getIsHealth()
            } else {
                glStatus = drone.tofParameter.getGlStatus()
            }
            //光流状态
            if (glStatus == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_NORMAL.getValue()) {
                binding.glStatu.setText(getString(R.string.cloudStatusGood))
                binding.glStatu.setTextColor(ContextCompat.getColor(activity, R.color.white))
            } else if (glStatus == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_LOW_LIGHT.getValue()) {
                binding.glStatu.setText(getString(R.string.status_list_text26))
                binding.glStatu.setTextColor(ContextCompat.getColor(activity, R.color.yellow))
            } else if (glStatus == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_RANGE_LIMIT.getValue()) {
                binding.glStatu.setText(getString(R.string.status_list_text27))
                binding.glStatu.setTextColor(ContextCompat.getColor(activity, R.color.yellow))
            } else if (glStatus == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_ERROR.getValue()) {
                binding.glStatu.setText(getString(R.string.cloudStatusBad))
                binding.glStatu.setTextColor(ContextCompat.getColor(activity, R.color.yellow))
            }

            if (AirType.isH717Type(drone)) {
                // H717 treats any nonzero isHealth as good. Other models count only tofStatus == 1
                // as good.
                if (drone.tofParameterV2.getIsHealth() != 0) {
                    binding.tofStatu.setText(getString(R.string.cloudStatusGood))
                    binding.tofStatu.setTextColor(ContextCompat.getColor(activity, R.color.white))
                } else {
                    binding.tofStatu.setText(getString(R.string.cloudStatusBad))
                    binding.tofStatu.setTextColor(ContextCompat.getColor(activity, R.color.red))
                }
            } else {
                if (drone.tofParameter.getTofStatus() == 1) {
                    binding.tofStatu.setText(getString(R.string.cloudStatusGood))
                    binding.tofStatu.setTextColor(ContextCompat.getColor(activity, R.color.white))
                } else {
                    binding.tofStatu.setText(getString(R.string.cloudStatusBad))
                    binding.tofStatu.setTextColor(ContextCompat.getColor(activity, R.color.red))
                }
            }
        } else {
            // Aircraft offline: versions cleared, storage and battery set to the default
            // placeholder, status rows blanked. The exhaustion row gets "--", replacing the "0"
            // set in initWidget.
            binding.settingAirModel.setText(getString(R.string.h517_fw_21))
            binding.settingAirModel.setTextColor(ContextCompat.getColor(activity, R.color.red))

            binding.settingAirVersion.setText("")
            binding.settingAutopilotVer.setText("")
            binding.cloudVersion.setText("")
            binding.pwVersion.setText("")

            if (AirType.isSDAndInternalStoragePlaneType(drone)) {
                binding.sdRam.setText(getString(R.string.record_defaul_text_value))
                binding.sdRam.setTextColor(ContextCompat.getColor(activity, R.color.white))
                binding.droneRam.setText(getString(R.string.record_defaul_text_value))
                binding.droneRam.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
            } else {
                binding.sdCapacity.setText(getString(R.string.record_defaul_text_value))
                binding.sdCapacity.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
            binding.batteryV.setText(getString(R.string.record_defaul_text_value))
            binding.batteryM.setText(getString(R.string.record_defaul_text_value))

            // These rows are cleared rather than marked bad. Later events or a full refresh refill
            // them once the aircraft reports again.
            binding.callCalibrationWrong.setText("")
            binding.callCalibrationStatus.setText("")
            binding.cloudStatus.setText("")
            binding.sysStatus.setText("")
            binding.glStatu.setText("")
            binding.tofStatu.setText("")

            //无人飞机wifi版本控制
            if (AirType.isCantainPW1002VerPlaneType(drone)) {
                binding.settingPW1002VerLay.setVisibility(View.VISIBLE)
                binding.settingPW1002Ver.setText("")
            } else {
                binding.settingPW1002VerLay.setVisibility(View.GONE)
            }

            binding.batteryStruggles.setText(getString(R.string.status_list_text33) + "--")
        }
    }

    /**
     * Opens EquipmentCertificationActivity and dismisses only when neither the aircraft nor the
     * repeater is certified. If either one is certified, the action goes ahead.
     */
    private fun airIsEquipmentCertification(): Boolean {
        // 判断遥控和飞机都没认证的情况下，才去认证
        if (!drone.airRelayEquipmentCertification
                .isAirEquipmentCertification() && !drone.airRelayEquipmentCertification
                .isRepeaterEquipmentCertification()
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    EquipmentCertificationActivity::class.java
                )
            )
            this.dismiss()
            return false
        }
        return true
    }

    private fun backCloudStatus(drone: AlretraDrone) {
        // Left-pads the hex gimbal exception to four characters. If Utils.IntToHex returned "1A",
        // the text would become "001A". Results of four or more characters are kept as they are.
        var yTErrorCode = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
        if (yTErrorCode.length < 4) {
            if (yTErrorCode.length >= 3) {
                yTErrorCode = "0$yTErrorCode"
            } else if (yTErrorCode.length >= 2) {
                yTErrorCode = "00$yTErrorCode"
            } else if (yTErrorCode.length >= 1) {
                yTErrorCode = "000$yTErrorCode"
            }
        }
        // The parts are joined with no separator: bad text, then cloudErrorCode, then "0x", then
        // the padded gimbal code.
        binding.cloudStatus.text = (getString(R.string.cloudStatusBad)
                + drone.airBaseParameters.cloudErrorCode + "0x" + yTErrorCode)
        binding.cloudStatus.setTextColor(ContextCompat.getColor(activity, R.color.red))
    }
}
