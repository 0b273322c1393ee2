/*
 * Shows the installed firmware versions of the aircraft, remote, battery and RID modules, and lets
 * the user start firmware updates for them. initWidget fills names and version labels from the
 * drone model, onResume and droneEvent run the FirmwareUtils checks that set each module's
 * need-update code, and the click handlers use those codes to open an update activity or report
 * that the firmware is current. Each module has a ProductUpdateBean and a main-thread Handler; on
 * a version mismatch the Handler sends the bean's version to the device through sendNewVersion.
 * Disconnection events reset a module's fields so that the next connection starts the detection
 * again.
 */
package com.alretra.alretra3.module.control.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.briverel.hubsanlib.commonwidget.dialog.ModeSelectDarkDialog
import com.alretra.bean.variables.Version
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentSettingVersionsBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.module.firmwareUpdate.AirFirmwareUpdateActivity
import com.alretra.alretra3.module.firmwareUpdate.RemoteFirmwareUpdateActivity
import com.alretra.alretra3.module.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareCommon
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils
import com.alretra.alretra3.module.other.activity.WebUpdateActivity
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonUrl
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalor.utils.BatName
import com.bridalor.utils.RemoteName
import com.bridalor.utils.RidName

/**
 * No presenter is used, since initPresenter returns null; every button click is sent to onClick
 * through View.OnClickListener, and drone updates arrive through droneEvent.
 */
class VersionsFragment : BaseSettingFragment<BasePresenter, FragmentSettingVersionsBinding>(), View.OnClickListener {

    private var versionsDetailFragment: VersionsDetailFragment? = null
    var mListerner: VersionListener? = null
    /**
     * Holds the aircraft's result from FirmwareUtils.checkDroneFWUpdate; clickDroneUpdate treats
     * UPDATE_NORMAL, UPDATE_FORCE and UPDATE_CONTINUE as "update available", and the air
     * disconnection event sets it back to 0. The bat, rid and rm fields below hold the same kind
     * of code for their modules.
     */
    private var airNneedUpdate = 0
    /**
     * These names stay empty until the matching device reports a model name. While a name is
     * empty, its FW check method returns at once, so the update button keeps its default text.
     */
    private var remoteName: String = ""
    private var droneName: String = ""
    private var batName: String = ""
    private var ridName: String = ""
    /**
     * Counts the one-second ticks of airVersionRunnable; once it passes 60 the runnable stops
     * rescheduling itself and sets the count back to 0.
     */
    private var airVersionRequestTime = 0
    /**
     * Stays null until initAirVersion finds a model name and a non-empty FIRMWARE_VERSIONS
     * preference; while it is null the runnable skips the version comparison and stops at once.
     */
    private var airProductBean: ProductUpdateBean? = null
    private var airProductName: String = ""
    private var batNneedUpdate = 0
    private var batVersionRequestTime = 0
    private var batProductBean: ProductUpdateBean? = null
    private var batProductName: String = ""
    private var ridNneedUpdate = 0
    private var ridVersionRequestTime = 0
    private var ridProductBean: ProductUpdateBean? = null
    private var ridProductName: String = ""
    private var rmNneedUpdate = 0
    private var remoteVersionRequestTime = 0
    private var remoteProductBean: ProductUpdateBean? = null
    private var remoteProductName: String = ""
    private val airVersionHandler = Handler(Looper.getMainLooper())
    /**
     * Compares the bean's version with the aircraft's reported base version on the main thread.
     * Example: bean "1.0.5" against reported "1.0.4" gives a mismatch, so sendNewVersion(1) runs
     * and the runnable reposts itself one second later. A match, a null bean or an empty reported
     * version ends the cycle.
     */
    private val airVersionRunnable: Runnable = object : Runnable {
        override fun run() {
            var isDeal = true
            if (airProductBean != null && !TextUtils.isEmpty(drone.airBaseParameters.airBaseVersion)
            ) {
                // Uses String?.equals, which compares by content; a null or different version
                // counts as a mismatch.
                if (airProductBean?.getVersion().equals(drone.airBaseParameters.airBaseVersion) != true) {
                    sendNewVersion(1)
                    isDeal = false
                }
            }
            // Stops after about a minute of mismatches: the counter goes up once per repost, so
            // the 62nd run, with the count at 61, clears the handler.
            if (isDeal || airVersionRequestTime > 60) {
                airVersionRequestTime = 0
                // Passing null removes every pending callback on this handler, including a copy
                // that sendNewVersion posted.
                airVersionHandler.removeCallbacksAndMessages(null)
            } else {
                airVersionRequestTime++
                airVersionHandler.postDelayed(this, 1000)
            }
        }
    }

    private val batVersionHandler = Handler(Looper.getMainLooper())
    /**
     * Same cycle as airVersionRunnable, started once the battery bean exists and reporting type 3
     * on a mismatch. The comparison reads the aircraft base version field, as written.
     */
    private val batVersionRunnable: Runnable = object : Runnable {
        override fun run() {
            var isDeal = true
            if (batProductBean != null && !TextUtils.isEmpty(drone.airBaseParameters.airBaseVersion)
            ) {
                if (batProductBean?.getVersion()
                        .equals(drone.airBaseParameters.airBaseVersion) != true
                ) {
                    sendNewVersion(3)
                    isDeal = false
                }
            }

            if (isDeal || batVersionRequestTime > 60) {
                batVersionRequestTime = 0
                batVersionHandler.removeCallbacksAndMessages(null)
            } else {
                batVersionRequestTime++
                batVersionHandler.postDelayed(this, 1000)
            }
        }
    }

    private val ridVersionHandler = Handler(Looper.getMainLooper())
    /**
     * Same cycle for the RID bean, reporting type 4 on a mismatch and reading the same aircraft
     * base version field.
     */
    private val ridVersionRunnable: Runnable = object : Runnable {
        override fun run() {
            var isDeal = true
            if (ridProductBean != null && !TextUtils.isEmpty(drone.airBaseParameters.airBaseVersion)
            ) {
                if (ridProductBean?.getVersion()
                        .equals(drone.airBaseParameters.airBaseVersion) != true
                ) {
                    sendNewVersion(4)
                    isDeal = false
                }
            }

            if (isDeal || ridVersionRequestTime > 60) {
                ridVersionRequestTime = 0
                ridVersionHandler.removeCallbacksAndMessages(null)
            } else {
                ridVersionRequestTime++
                ridVersionHandler.postDelayed(this, 1000)
            }
        }
    }

    private val remoteVersionHandler = Handler(Looper.getMainLooper())
    /**
     * Runs the same cycle against the relay heartbeat's base version. It also needs the bean's own
     * version to be non-empty before it counts a mismatch and sends type 2.
     */
    private val remoteVersionRunnable: Runnable = object : Runnable {
        override fun run() {
            var isDeal = true
            if (remoteProductBean != null && !TextUtils.isEmpty(drone.relayHeartBeat.remotoBaseVersion)
            ) {
                if (!remoteProductBean?.getVersion().isNullOrEmpty()
                    && remoteProductBean?.getVersion()
                        .equals(drone.relayHeartBeat.remotoBaseVersion) != true
                ) {
                    sendNewVersion(2)
                    isDeal = false
                }
            }

            if (isDeal || remoteVersionRequestTime > 60) {
                remoteVersionRequestTime = 0
                remoteVersionHandler.removeCallbacksAndMessages(null)
            } else {
                remoteVersionRequestTime++
                remoteVersionHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Remote names are taken whenever the relay heartbeat carries a model name, but aircraft,
     * battery and RID names are read only while the aircraft link is up. Any name missing here is
     * filled later by droneEvent.
     */
    override fun initWidget() {
        if (!drone.relayHeartBeat.h501m_modelName.isNullOrEmpty()) {
            remoteName = RemoteName.optRemoteName(drone, true)
        }
        if (drone.airConnectionStatus.isAirConnection) {
            if (!drone.airBaseParameters.modelName.isNullOrEmpty()) {
                droneName = AirName.optAirModeProductName(drone, true)
            }
        }
        if (drone.airConnectionStatus.isAirConnection) {
            if (!drone.airBaseParameters.batModeName.isNullOrEmpty()) {
                batName = BatName.optBatName(drone)
            }
        }
        if (drone.airConnectionStatus.isAirConnection) {
            if (!drone.ridData.ridModeName.isNullOrEmpty()) {
                ridName = RidName.optRidName(drone)
            }
        }
        initClickListener()

        // Shows the app's own version, prefixed with " V ".
        mVBind.otherVersion.text = " V " + Version.getVersionNamse(context)

        mVBind.versionText.text = drone.airBaseParameters.airBaseVersion
        mVBind.remoteVersionText.text = drone.relayHeartBeat.remotoBaseVersion

        mVBind.batVersionText.text = drone.airBaseParameters.batteryVersion
        mVBind.ridVersionText.text = drone.ridData.ridVer
        // The battery row is shown only for aircraft that AirType reports as supporting battery
        // upgrades.
        if (AirType.isSupportedBatteryUpgrade(drone)) {
            mVBind.batVersionLay.visibility = View.VISIBLE
        } else {
            mVBind.batVersionLay.visibility = View.GONE
        }
        // The RID row needs both an installed RID module and test mode; otherwise it stays hidden
        // even when a RID version is known.
        if (drone.ridData.isRIDIsInstalled && Utils.isTestMode()) {
            mVBind.ridVersionLay.visibility = View.VISIBLE
        } else {
            mVBind.ridVersionLay.visibility = View.GONE
        }
        // Runs after the names above are set, because the init methods use droneName, remoteName,
        // batName and ridName as fallbacks.
        initVersion()
    }


    private fun initClickListener() {
        mVBind.fkV.setOnClickListener(this)
        mVBind.tcV.setOnClickListener(this)
        mVBind.droneUpdate.setOnClickListener(this)
        mVBind.batUpdate.setOnClickListener(this)
        mVBind.ridUpdate.setOnClickListener(this)
        mVBind.remoteUpdate.setOnClickListener(this)
        mVBind.updateTips.setOnClickListener(this)
    }

    /**
     * Builds the four product beans; each one is created only when its device reports a model name
     * and the FIRMWARE_VERSIONS preference is non-empty.
     */
    private fun initVersion() {
        initAirVersion()
        initRemoteVersion()
        initBatVersion()
        initRidVersion()
    }

    private fun initAirVersion() {
        // The bean is named after the product name when it has one and after droneName otherwise;
        // with neither, airProductBean stays null and the air runnable does nothing.
        if (!drone.airBaseParameters.modelName.isNullOrEmpty()){
        airProductName = AirName.optAirModeProductName(drone,true)

        if (!PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS","").isNullOrEmpty()){
            if (!airProductName.isNullOrEmpty()) {
                airProductBean = ProductUpdateBean(context, airProductName)
            } else {
                if (!droneName.isNullOrEmpty()) {
                    airProductBean = ProductUpdateBean(context, droneName)
                }
            }
        }}
    }

    private fun initRemoteVersion() {
        if (!drone.relayHeartBeat.h501m_modelName.isNullOrEmpty()) {
            // The product name is the remote name passed through optRemoteProductNameText; the raw
            // remoteName is used only when that gives an empty string.
            remoteProductName =
                RemoteName.optRemoteProductNameText(RemoteName.optRemoteName(drone, true))
            if (!PreferencesUtils.getInstance()
                    .getString("FIRMWARE_VERSIONS", "")
                    .isNullOrEmpty()
            ) {
                if (!remoteProductName.isNullOrEmpty()) {
                    remoteProductBean = ProductUpdateBean(
                        context,
                        remoteProductName)
                } else if (!remoteName.isNullOrEmpty()) {
                    remoteProductBean = ProductUpdateBean(context, remoteName)
                }
            }
        }
    }

    private fun initBatVersion() {
        // Same rule for the battery: BatName.optBatName first, then batName as a fallback, and no
        // bean while FIRMWARE_VERSIONS is empty.
        if (!drone.airBaseParameters.batModeName.isNullOrEmpty()) {
            batProductName = BatName.optBatName(drone)
            if (!PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "").isNullOrEmpty()) {
                if (!batProductName.isNullOrEmpty()) {
                    batProductBean = ProductUpdateBean(context, batProductName)
                } else if (!batName.isNullOrEmpty()) {
                    batProductBean = ProductUpdateBean(context, batName)
                }
            }
        }
    }

    private fun initRidVersion() {
        // Same rule for the RID module, using RidName.optRidName and then ridName.
        if (!drone.ridData.ridModeName.isNullOrEmpty()) {
            ridProductName = RidName.optRidName(drone)
            if (!PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "").isNullOrEmpty()) {
                if (!ridProductName.isNullOrEmpty()) {
                    ridProductBean = ProductUpdateBean(context, ridProductName)
                } else if (!ridName.isNullOrEmpty()) {
                    ridProductBean = ProductUpdateBean(context, ridName)
                }
            }
        }
    }

    /**
     * productType picks the module: 1 aircraft, 2 remote, 3 battery, 4 RID. The matching bean must
     * be non-null with a version, because of the !! calls; the runnables check the bean before
     * calling. Any other productType sends an empty version with type 0.
     */
    private fun sendNewVersion(productType: Int) {
        var version = ""
        var fType = 0
        if (productType == 1) {
            version = airProductBean?.getVersion()!!
            // The firmware type is the enum value with bit 0x40 ORed in, for each of the four
            // modules.
            fType =
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue() or 0x40
        } else if (productType == 2) {
            version = remoteProductBean?.getVersion()!!
            fType =
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.getValue() or 0x40
        } else if (productType == 3) {
            version = batProductBean?.getVersion()!!
            fType =
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.getValue() or 0x40
        } else if (productType == 4) {
            version = ridProductBean?.getVersion()!!
            fType =
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue() or 0x40
        }
        LogX.e("sam.lee log firmware  设置版本号 version=$version  fType=$fType")
        // Sends a FIRMWARE_UPDATE_SET_TOTAL_VER step with the version string's length and its
        // bytes as packed by FirmwareUtils.bytesToShort.
        drone.sendMsgAPIH517A.sendFirmwareFile(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue(),
            fType,
            version.length,
            FirmwareUtils.bytesToShort(version.toByteArray())
        )
        // Clears the cached version after sending. On its next run the runnable sees an empty
        // version and ends, unless the device reports a new version in the meantime.
        if (productType == 1) {
            drone.airBaseParameters.airBaseVersion = ""
        } else if (productType == 2) {
            drone.relayHeartBeat.remotoBaseVersion = ""
        } else if (productType == 3) {
            drone.airBaseParameters.batteryVersion = ""
        } else if (productType == 4) {
            drone.ridData.ridVer = ""
        }
        // Whatever productType was passed, the air and remote counters go up by one and both
        // runnables are posted again after one second.
        airVersionRequestTime++
        airVersionHandler.postDelayed(airVersionRunnable, 1000)
        remoteVersionRequestTime++
        remoteVersionHandler.postDelayed(remoteVersionRunnable, 1000)
    }

    private fun clickRemoteUpdate() {
        // The remote battery limit is 9 when FirmwareUtils.ITNeddUpdate is set and 7 otherwise;
        // the 4G check follows.
        if (!checkRemotePower(if (FirmwareUtils.ITNeddUpdate) 9 else 7)) return
        if (!checkNeedClose4G()) return
        // When ALL_FIRMWARE_UPDATE is set, the need-update code is ignored; the remote update
        // opens only while the aircraft is not connected and the remote is on USB with a known
        // model name.
        if (PreferencesUtils.getInstance()
                .getBoolean("ALL_FIRMWARE_UPDATE", false)
        ) {
            if (drone.airConnectionStatus.isAirConnection) {
                //设备端不能进行升级操作
                showShortToast(R.string.h517_fw_31)
                return
            }
            if (drone.airConnectionStatus.isUSBConnect) {
                if (!drone.relayHeartBeat.h501m_modelName.isNullOrEmpty()) {
                    openActivity(RemoteFirmwareUpdateActivity::class.java)
                    finishActivity()
                    return
                }
            }
            showShortToast(R.string.firmware_update_tips_3)
            return
        }
        // For an available update the remote checks run in this order: the aircraft must be
        // disconnected, the motors stopped, the remote battery at least 10, then the USB link with
        // a known model name.
        if (rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value ||
            rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value ||
            rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
        ) {
            if (drone.airConnectionStatus.isAirConnection) {
                showShortToast(R.string.h517_fw_31)
                return
            }
            if (!drone.airHeartBeat.isMotorRunning) {
                if (!checkRemotePower(10)) return
                if (drone.airConnectionStatus.isUSBConnect) {
                    if (!drone.relayHeartBeat.h501m_modelName.isNullOrEmpty()) {
                        openActivity(RemoteFirmwareUpdateActivity::class.java)
                        finishActivity()
                        return
                    }
                }
                showShortToast(R.string.firmware_update_tips_3)
            } else {
                showShortToast(R.string.alretra_501_air_is_running)
            }
        } else {
            // With no update available, the button is dimmed to half opacity, the check runs
            // again, and mRunnable restores the button after 300 ms.
            mHandler.postDelayed(mRunnable, 300)
            remoteFWCheck()
            mVBind.remoteUpdate.alpha = 0.5f
            showShortToast(R.string.lxj_latest_version)
        }
    }

    private fun clickDroneUpdate() {
        if (!checkNeedClose4G()) return
        // With ALL_FIRMWARE_UPDATE set, the need-update code is skipped and the aircraft update
        // page opens directly as type 1.
        if (PreferencesUtils.getInstance()
                .getBoolean("ALL_FIRMWARE_UPDATE", false)
        ) {
            intoFirmwareActivity(1)
            return
        }
        if (airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value ||
            airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value ||
            airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
        ) {
            // With ITNeddUpdate set, the SD card is checked first: exFAT is refused except on the
            // 817D/C9/717D family, and non-717 aircraft need a card with sd_surplus above 200.
            if (FirmwareUtils.ITNeddUpdate) {
                if (!AirType.isDetect817DorC9or717D(drone) && drone.sdCardStatus.isEXFAT) {
                    showShortToast(R.string.h517_fw_32)
                    return
                }
                if (!AirType.isH717Type(drone) && !drone.sdCardStatus.isSdcardStatus) {
                    showShortToast(R.string.hbs_sdcard_absence)
                    return
                }
                if (!AirType.isH717Type(drone) && drone.sdCardStatus.sd_surplus <= 200) {
                    showShortToast(R.string.download_error_sdcard_not_free_817D)
                    return
                }
            }
            // Motors must be stopped and checkAirPower must pass. For the 817D/C9/717D history
            // family with ITNeddUpdate set, backupTips asks for confirmation before
            // intoFirmwareActivity runs.
            if (!drone.airHeartBeat.isMotorRunning) {
                if (!checkAirPower()) return
                LogX.e("sam.lee log 进入升级 airNneedUpdate：$airNneedUpdate")
                if (AirType.isDetect817DorC9or717DHistory(drone)
                    && FirmwareUtils.ITNeddUpdate
                ) {
                    backupTips(1)
                } else {
                    intoFirmwareActivity(1)
                }
            } else {
                showShortToast(R.string.alretra_501_air_is_running)
            }
        } else {
            mHandler.postDelayed(mRunnable, 300)
            airFWCheck()
            mVBind.droneUpdate.alpha = 0.5f
            showShortToast(R.string.lxj_latest_version)
        }
    }

    private fun clickBatUpdate() {
        if (!checkNeedClose4G()) return
        if (PreferencesUtils.getInstance()
                .getBoolean("ALL_FIRMWARE_UPDATE", false)
        ) {
            intoFirmwareActivity(2)
            return
        }
        // The battery path follows the aircraft path but needs airIsConnectionToast to pass first.
        // It uses checkBatPower's fixed 30 limit and asks for confirmation through backupTips(2)
        // on the 817D/C9/717D family.
        if (batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value ||
            batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value ||
            batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
        ) {
            if (airIsConnectionToast()) {
                if (!drone.airHeartBeat.isMotorRunning) {
                    if (!checkBatPower()) return
                    LogX.e("sam.lee log Versions 进入升级 batNneedUpdate：$batNneedUpdate")
                    if (AirType.isDetect817DorC9or717D(drone)
                    ) {
                        backupTips(2)
                    } else {
                        intoFirmwareActivity(2)
                    }
                } else {
                    //电机在转动中，不能进行升级操作
                    showShortToast(R.string.alretra_501_air_is_running)
                }
            }
        } else {
            mHandler.postDelayed(mRunnable, 300)
            batFWCheck()
            mVBind.batUpdate.alpha = 0.5f
            showShortToast(R.string.lxj_latest_version)
        }
    }

    private fun clickRidUpdate() {
        if (!checkNeedClose4G()) return
        if (PreferencesUtils.getInstance()
                .getBoolean("ALL_FIRMWARE_UPDATE", false)
        ) {
            intoFirmwareActivity(3)
            return
        }
        // The RID path mirrors the battery path with checkRidPower, and on the 817D/C9/717D family
        // asks for confirmation through backupTips(3).
        if (ridNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value ||
            ridNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value ||
            ridNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
        ) {
            if (airIsConnectionToast()) {
                if (!drone.airHeartBeat.isMotorRunning) {
                    if (!checkRidPower()) return
                    LogX.e("sam.lee log Versions 进入升级 ridNneedUpdate：$ridNneedUpdate")
                    if (AirType.isDetect817DorC9or717D(drone)
                    ) {
                        backupTips(3)
                    } else {
                        intoFirmwareActivity(3)
                    }
                } else {
                    //电机在转动中，不能进行升级操作
                    showShortToast(R.string.alretra_501_air_is_running)
                }
            }
        } else {
            mHandler.postDelayed(mRunnable, 300)
            ridFWCheck()
            mVBind.ridUpdate.alpha = 0.5f
            showShortToast(R.string.lxj_latest_version)
        }
    }

    /**
     * 跳转到固件升级页面
     *
     * @param type 升级类型 1：air_main_board 2：bat_main_board 3：rid
     */
    private fun intoFirmwareActivity(type: Int) {
        // For the 817D/C9/717D history family the update needs the USB link (usAirUSB == 1);
        // without it, fwUpTips shows the connection instructions and nothing is launched.
        if (AirType.isDetect817DorC9or717DHistory(drone) &&
            drone.airHeartBeat.usAirUSB != 1
        ) {
            //817D,uno+机型连接时通过USB升级连接,要先将发射机USB连接好
            fwUpTips(type)
            return
        }
        if (airIsConnectionToast()) {
            if (!drone.airBaseParameters.modelName.isNullOrEmpty()) {
                if (!checkNeedClose4G()) return
                // Aircraft that can update without a cable get a choice dialog. The others go
                // straight to AirFirmwareUpdateActivity with the type as "updateType", and this
                // activity is finished.
                if (AirType.isH717KWirelessUpdateAir(drone)) {
                    showWirelessChoiceDialog(type)
                } else {
                    context!!.startActivity(
                        Intent().setClass(context!!, AirFirmwareUpdateActivity::class.java)
                            .putExtra("updateType", type)
                    )
                    finishActivity()
                }
            } else {
                showShortToast(R.string.equ_text2)
            }
        }
    }

    private var modeSelectDialog: ModeSelectDarkDialog? = null

    /**
     * 显示无线升级选择框
     */
    private fun showWirelessChoiceDialog(type: Int) {
        // The right listener gets an action code from the dialog. Codes 1 and 3 reset the wireless
        // status to 0 and turn the image off, 2 turns the image on, 4 switches wireless on unless
        // 4G is in use, and 5 confirms the choice.
        modeSelectDialog = ModeSelectDarkDialog.BuilderType(activity)
            .setDialogType(ModeSelectDarkDialog.TITLE_TIPS)
            .setRightListener { i ->
                when (i) {
                    1 -> {
                        modeSelectDialog!!.updateWireLessStatus(0)
                        modeSelectDialog!!.updateWireLessImageStatus(false)
                    }
                    2 -> modeSelectDialog!!.updateWireLessImageStatus(true)
                    3 -> {
                        isOpenWirelessMode = false
                        modeSelectDialog!!.updateWireLessStatus(0)
                        modeSelectDialog!!.updateWireLessImageStatus(false)
                    }
                    4 -> {
                        // Wireless mode is refused while any of the three 4G flags shows 4G
                        // switched on or in use.
                        if (drone.air4GData.isOnoff4G || drone.air4GData.use4GState == 2 || drone.air4GData.isUse4G) {
                            showShortToast(getString(R.string.can_not_open_wifi_mode_when_4g_open))
                        } else {
                            isOpenWirelessMode = true
                            modeSelectDialog!!.updateWireLessStatus(1)
                            modeSelectDialog!!.updateWireLessImageStatus(true)
                        }
                    }
                    5 -> {
                        // Reads the choice before dismissing, since the dialog reference is set to
                        // null right after.
                        val isChoiceWirelessMode = modeSelectDialog!!.isChoiceWirelessMode()
                        modeSelectDialog!!.dismiss()
                        modeSelectDialog = null
                        // A wireless choice launches the update with isWirelessUpdate=true if 4G
                        // is off, the aircraft is connected and has a model name. Otherwise the
                        // wired path runs through fwUpTips with the same type.
                        if (isChoiceWirelessMode) {
                            if (drone.air4GData.isOnoff4G) {
                                showShortToast(getString(R.string.can_not_open_wifi_mode_when_4g_open))
                            } else {
                                if (drone.airConnectionStatus.isAirConnection) {
                                    if (!drone.airBaseParameters.modelName.isNullOrEmpty()) {
                                        context!!.startActivity(
                                            Intent().setClass(
                                                context!!,
                                                AirFirmwareUpdateActivity::class.java
                                            )
                                                .putExtra("updateType", type)
                                                .putExtra("isWirelessUpdate", true)
                                        )
                                        finishActivity()
                                    }
                                } else {
                                    showShortToast(getString(R.string.h_air_disconnected))
                                }
                            }
                        } else {
                            fwUpTips(type)
                        }
                    }
                }
            }
            .setDisListener { dialog -> modeSelectDialog = null }
            .build()
        if (modeSelectDialog != null) {
            modeSelectDialog!!.show()
        }
        // After showing, the dialog copies the aircraft's current state: a non-zero isWirelessMode
        // is passed to the status, and the image is on only when isWirelessMode equals 1.
        modeSelectDialog!!.showCancel(true)
        if (drone.airHeartBeat.isWirelessMode != 0L) {
            modeSelectDialog!!.updateWireLessStatus(drone.airHeartBeat.isWirelessMode)
        }
        modeSelectDialog!!.updateWireLessImageStatus(drone.airHeartBeat.isWirelessMode == 1L)
    }

    /**
     * Checks are run again on every resume, so a firmware list or device state that changed while
     * away is reflected in the buttons.
     */
    override fun onResume() {
        super.onResume()
        airFWCheck()
        batFWCheck()
        ridFWCheck()
        remoteFWCheck()
    }

    /**
     * Each FW check returns at once while its device name is empty. An available update turns the
     * button text red. For the aircraft and the remote, a "no update" result instead starts the
     * version runnable one second later.
     */
    private fun airFWCheck() {
        if (droneName.isNullOrEmpty()) return
        airNneedUpdate = FirmwareUtils.checkDroneFWUpdate(drone, context, droneName)
        if (airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value ||
            airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value ||
            airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
        ) {
            mVBind.droneUpdate.text = getString(R.string.h517_fw_4)
            mVBind.droneUpdate.setTextColor(ContextCompat.getColor(context!!, R.color.red))
        } else {
            airVersionHandler.postDelayed(airVersionRunnable, 1000)
        }
    }

    private fun batFWCheck() {
        if (batName.isNullOrEmpty()) return
        batNneedUpdate = FirmwareUtils.checkBatFWUpdate(drone, context, batName)
        if (batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value ||
            batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value ||
            batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
        ) {
            mVBind.batUpdate.text = getString(R.string.h517_fw_4)
            mVBind.batUpdate.setTextColor(ContextCompat.getColor(context!!, R.color.red))
        }
    }

    private fun ridFWCheck() {
        if (ridName.isNullOrEmpty()) return
        ridNneedUpdate = FirmwareUtils.checkRidFWUpdate(drone, context, ridName)
        if (ridNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value ||
            ridNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value ||
            ridNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
        ) {
            mVBind.ridUpdate.text = getString(R.string.h517_fw_4)
            mVBind.ridUpdate.setTextColor(ContextCompat.getColor(context!!, R.color.red))
        }
    }

    private fun remoteFWCheck() {
        // The remote check uses the product name text derived from remoteName, not the raw name.
        if (remoteName.isNullOrEmpty()) return
        rmNneedUpdate = FirmwareUtils.checkRemoteFWUpdate(
            drone, context,
            RemoteName.optRemoteProductNameText(remoteName)
        )
        if (rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value ||
            rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value ||
            rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
        ) {
            mVBind.remoteUpdate.text = getString(R.string.h517_fw_4)
            mVBind.remoteUpdate.setTextColor(ContextCompat.getColor(context!!, R.color.red))
        } else {
            remoteVersionHandler.postDelayed(remoteVersionRunnable, 1000)
        }
    }


    /**
     * A tips dialog whose one button runs intoFirmwareActivity with the same type and then
     * dismisses itself.
     */
    private fun backupTips(type: Int) {
        DarkCommonDialog.BuilderType(context)
            .setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setContent(R.string.firmware_tip4)
            .setLeftButton(
                R.string.h501m_surround_study_tip14
            ) { dialog, which -> intoFirmwareActivity(type); dialog.dismiss() }
            .build().show()
    }

    /**
     * Told the detail type ("air", "remote" or "") just before the detail fragment is shown; it is
     * not called when the fragment is removed.
     */
    interface VersionListener {
        fun intoVersionSetting(type: String)
    }

    fun setVersionListener(listerner: VersionListener) {
        mListerner = listerner
    }

    /**
     * Toggles the detail view: removes the detail fragment if one is showing, and otherwise opens
     * one with an empty type.
     */
    fun mBack() {
        toDetailFragment("")
    }

    private fun toDetailFragment(type: String) {
        // With no detail fragment, the scroll view is hidden and a new VersionsDetailFragment is
        // placed in settingFarme with "type" in its arguments; with one present, it is removed and
        // the list shown again.
        if (versionsDetailFragment == null) {
            if (mListerner != null) {
                mListerner!!.intoVersionSetting(type)
            }
            mVBind.aircraftScrollView.visibility = View.GONE
            mVBind.settingFarme.visibility = View.VISIBLE
            val mBundle = Bundle()
            mBundle.putString("type", type)
            versionsDetailFragment = VersionsDetailFragment()
            versionsDetailFragment!!.setDroneSettingFinish(listener)
            versionsDetailFragment?.arguments = mBundle
            // commitAllowingStateLoss lets the transaction run even after the state has been
            // saved, at the cost of losing it if the fragment is restored.
            childFragmentManager.beginTransaction()
                .replace(R.id.settingFarme, versionsDetailFragment!!).commitAllowingStateLoss()
        } else {
            if (versionsDetailFragment == null || activity == null) {
                return
            }
            childFragmentManager.beginTransaction()
                .remove(versionsDetailFragment!!)
                .commitAllowingStateLoss()
            versionsDetailFragment = null
            mVBind.aircraftScrollView.visibility = View.VISIBLE
            mVBind.settingFarme.visibility = View.GONE
        }
    }

    var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Runs 300 ms after a "latest version" tap: restores full opacity on all four update buttons,
     * clears every pending callback on mHandler and hides the wait indicator.
     */
    var mRunnable: Runnable = Runnable {
        mVBind.droneUpdate.alpha = 1f
        mVBind.remoteUpdate.alpha = 1f
        mVBind.batUpdate.alpha = 1f
        mVBind.ridUpdate.alpha = 1f
        mHandler.removeCallbacksAndMessages(null)
        showWait(false)
    }

    private fun checkAirPower(): Boolean {
        // The limit is 50 with ITNeddUpdate set and 30 otherwise. The update is blocked only when
        // the battery is below it and both the autopilot and air remote versions are known.
        // Example: battery 40 with the flag set gives a toast and false.
        val limit = if (FirmwareUtils.ITNeddUpdate) 50 else 30
        if (drone.battery.batteryValue < limit && !TextUtils.isEmpty(drone.airBaseParameters.autopilotVer)
            && !TextUtils.isEmpty(drone.airBaseParameters.airRemoteVersion)
        ) {
            // The limit and a "%" sign are filled into the R.string.h517_fw_26 text.
            showShortToast(String.format(getString(R.string.h517_fw_26), limit.toString(), "%"))
            return false
        }
        return true
    }

    private fun checkBatPower(): Boolean {
        // The battery and RID checks use a fixed 30 limit with no version condition, so a reading
        // of 29 blocks the update.
        val limit = 30
        LogX.e("sam.lee log Versions BatteryValue:" + drone.battery.batteryValue + " limit:" + limit)
        if (drone.battery.batteryValue < limit) {
            showShortToast(String.format(getString(R.string.h517_fw_26), limit.toString(), "%"))
            return false
        }
        return true
    }

    private fun checkRidPower(): Boolean {
        val limit = 30
        LogX.e("sam.lee log Versions BatteryValue:" + drone.battery.batteryValue + " limit:" + limit)
        if (drone.battery.batteryValue < limit) {
            showShortToast(String.format(getString(R.string.h517_fw_26), limit.toString(), "%"))
            return false
        }
        return true
    }

    private fun checkRemotePower(limit: Int): Boolean {
        // Returns false only when the remote battery is below the limit and both stick and
        // software versions are known. Example: a reading of 5 against limit 7 with both versions
        // present blocks; with either version empty it passes.
        if (drone.battery.remoteBatteryValue < limit && !TextUtils.isEmpty(
                drone
                    .relayHeartBeat.remotoStickVer
            )
            && !TextUtils.isEmpty(drone.relayHeartBeat.softwareVer)
        ) {
            showShortToast(R.string.h517_fw_25)
            return false
        }
        return true
    }

    /**
     * Every update path calls this before starting, because an update is not started while
     * isOnoff4G is set.
     */
    private fun checkNeedClose4G(): Boolean {
        if (drone.air4GData.isOnoff4G) {
            showShortToast(R.string.upgrate_need_close_4g)
            return false
        }
        return true
    }

    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        when (event) {
            // Refreshes the three aircraft-side labels. The first time a name appears, its FW
            // check runs once; beans still null are built now that model names may be known.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                mVBind.versionText.text = drone.airBaseParameters.airBaseVersion
                mVBind.batVersionText.text = drone.airBaseParameters.batteryVersion
                mVBind.ridVersionText.text = drone.ridData.ridVer
                if (droneName.isEmpty() && !drone.airBaseParameters.modelName.isNullOrEmpty()) {
                    droneName = AirName.optAirModeProductName(drone, true)
                    airFWCheck()
                }
                if (batName.isEmpty() && !drone.airBaseParameters.batModeName.isNullOrEmpty()) {
                    batName = BatName.optBatName(drone)
                    batFWCheck()
                }
                if (ridName.isEmpty() && !drone.ridData.ridModeName.isNullOrEmpty()) {
                    ridName = RidName.optRidName(drone)
                    ridFWCheck()
                }
                if (airProductBean == null) {
                    initAirVersion()
                }
                if (batProductBean == null) {
                    initBatVersion()
                }
                if (ridProductBean == null) {
                    initRidVersion()
                }
            }
            // Relay version info only refreshes the remote label and builds the remote bean if
            // missing; remoteName is not set here.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_VERSION_INFO -> {
                mVBind.remoteVersionText.text = drone.relayHeartBeat.remotoBaseVersion
                if (remoteProductBean == null) {
                    initRemoteVersion()
                }
            }
            // Clears all aircraft, battery and RID state so the next connection redoes name
            // lookup, checks and bean creation. The version labels keep their last text.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                droneName = ""
                airProductName = ""
                airProductBean = null
                airNneedUpdate = 0
                airVersionRequestTime = 0
                batName = ""
                batProductName = ""
                batProductBean = null
                batNneedUpdate = 0
                batVersionRequestTime = 0
                ridName = ""
                ridProductName = ""
                ridProductBean = null
                ridNneedUpdate = 0
                ridVersionRequestTime = 0
            }
            // Clears the remote's name, bean, need-update code and counter on relay disconnection.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                remoteName = ""
                remoteProductName = ""
                remoteProductBean = null
                rmNneedUpdate = 0
                remoteVersionRequestTime = 0
            }
            else -> {
            }
        }
    }

    private var fwUpTipsDialgo: DarkCommonDialog? = null

    /**
     * Drops the dialog reference before the base class tears down.
     */
    override fun onDestroy() {
        fwUpTipsDialgo = null
        super.onDestroy()
    }

    /**
     * Set by the wireless choice dialog's action codes 3 and 4.
     */
    private var isOpenWirelessMode = false

    /**
     * 固件升级前提示
     *
     */
    private fun fwUpTips(type: Int) {
        // The dialog is rebuilt on each call that is not already showing it, so its Next button
        // uses the type of the current call.
        if (fwUpTipsDialgo != null && fwUpTipsDialgo!!.isShowing) return
        fwUpTipsDialgo = null
        if (fwUpTipsDialgo == null) {
            // The dialog shows a GIF from AirImage and a tip text that depends on whether
            // AirType.isUpdate717DParams matches.
            val fwGifLink = AirImage.optFwUpdate717Gif(drone)
            val tips = if (AirType.isUpdate717DParams(drone))
                getString(R.string.h717d_conusb_tip1) + "\n" + getString(R.string.h717d_conusb_tip3)
            else
                getString(R.string.tip2) + "\n" + getString(R.string.h717d_conusb_tip3)
            fwUpTipsDialgo = DarkCommonDialog.BuilderType(context)
                .setDialogType(DarkCommonDialog.PIC_TIPS)
                .setContent(tips)
                .setPicGif(fwGifLink)
                .setLeftButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
                .setRightButton(R.string.hubsna_zino_exit_next) { dialog, which ->
                    if (drone.airHeartBeat.usAirUSB == 1 && airIsConnectionToast()) {
                        // Next acts only while usAirUSB is 1 and the aircraft is connected;
                        // otherwise the tap does nothing and the dialog stays open.
                        if (!checkNeedClose4G()) return@setRightButton
                        // Types 1 to 3 need the matching aircraft, battery or RID model name. With
                        // it, the update activity opens and this activity finishes; without it,
                        // execution falls through to the equ_text2 toast.
                        if (type == 1) {
                            if (!drone.airBaseParameters.modelName.isNullOrEmpty()) {
                                context!!.startActivity(
                                    Intent().setClass(context!!, AirFirmwareUpdateActivity::class.java)
                                        .putExtra("updateType", 1)
                                )
                                dialog.dismiss()
                                finishActivity()
                                return@setRightButton
                            }
                        }
                        if (type == 2) {
                            if (!drone.airBaseParameters.batModeName.isNullOrEmpty()) {
                                context!!.startActivity(
                                    Intent().setClass(context!!, AirFirmwareUpdateActivity::class.java)
                                        .putExtra("updateType", 2)
                                )
                                dialog.dismiss()
                                finishActivity()
                                return@setRightButton
                            }
                        }
                        if (type == 3) {
                            if (!drone.ridData.ridModeName.isNullOrEmpty()) {
                                context!!.startActivity(
                                    Intent().setClass(context!!, AirFirmwareUpdateActivity::class.java)
                                        .putExtra("updateType", 3)
                                )
                                dialog.dismiss()
                                finishActivity()
                                return@setRightButton
                            }
                        }
                        showShortToast(R.string.equ_text2)
                    }
                }
                .build()
        }
        if (fwUpTipsDialgo != null) {
            fwUpTipsDialgo!!.show()
        }
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * The update buttons check motor status first: drone, battery and RID updates are refused
     * while rotating or idling, the remote update while not fully stopped.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fkV -> {
                toDetailFragment("air")
            }
            R.id.tcV -> {
                toDetailFragment("remote")
            }
            R.id.droneUpdate -> if (airIsConnectionToast()) {
                if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION
                        .value
                    || drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING
                        .value
                ) {
                    showShortToast(R.string.alretra_501_air_is_running)
                } else {
                    // The 817D/C9/717D family goes straight to clickDroneUpdate. Other aircraft
                    // need a relay model name, a link that is not direct, and enough remote
                    // battery (9 or 7).
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        clickDroneUpdate()
                    } else {
                        if (drone.relayHeartBeat.modelName != ""
                            && drone.airHeartBeat.isDirectLine != 1
                        ) {
                            if (checkRemotePower(if (FirmwareUtils.ITNeddUpdate) 9 else 7)) clickDroneUpdate()
                        } else {
                            showShortToast(R.string.disconnected)
                        }
                    }
                }
            }
            R.id.remoteUpdate -> {
                // On a WiFi link the remote button does nothing and shows no message.
                if (drone.airHeartBeat.usAirUSB == AirConstant.HBS_LINK_METHOD.HBS_LINK_WIFI
                        .value
                ) {
                    return
                }
                if (drone.airMode.getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    showShortToast(R.string.alretra_501_air_is_running)
                } else {
                    if (drone.relayHeartBeat.h501m_modelName != ""
                        && drone.airHeartBeat.isDirectLine != 1
                    ) {
                        clickRemoteUpdate()
                    } else {
                        showShortToast(R.string.disconnected)
                    }
                }
            }
            R.id.batUpdate -> {
                if (airIsConnectionToast()) {
                    if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION
                            .value
                        || drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING
                            .value
                    ) {
                        showShortToast(R.string.alretra_501_air_is_running)
                    } else {
                        if (AirType.isDetect817DorC9or717D(drone)) {
                            clickBatUpdate()
                        } else {
                            // On other aircraft the battery update needs a relay model name, a
                            // link that is not direct, and remote battery of at least 7; if any
                            // condition fails, the tap is ignored without a message.
                            if (drone.relayHeartBeat.modelName != ""
                                && drone.airHeartBeat.isDirectLine != 1
                                && checkRemotePower(7)
                            ) clickBatUpdate()
                        }
                    }
                }
            }
            R.id.ridUpdate -> {
                if (airIsConnectionToast()) {
                    if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION
                            .value
                        || drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING
                            .value
                    ) {
                        showShortToast(R.string.alretra_501_air_is_running)
                    } else {
                        if (AirType.isDetect817DorC9or717D(drone)) {
                            clickRidUpdate()
                        } else {
                            if (drone.relayHeartBeat.modelName != ""
                                && drone.airHeartBeat.isDirectLine != 1
                                && checkRemotePower(7)
                            ) clickRidUpdate()
                        }
                    }
                }
            }
            R.id.updateTips -> {
                // The English page is the default; the CN page is chosen when Utils.isLunarSetting
                // is true. It opens in WebUpdateActivity with an empty termType.
                var webUrl: String? = CommonUrl.UPDATE_TIPS_EN
                if (Utils.isLunarSetting()) {
                    webUrl = CommonUrl.UPDATE_TIPS_CN
                }
                val bundle = Bundle()
                bundle.putString("termUrl", webUrl)
                bundle.putString("termType", "")
                startActivity(Intent(context, WebUpdateActivity::class.java).putExtras(bundle))
            }
            else -> {}
        }
    }
}
