/*
 * Runs a multi-file firmware upgrade of the aircraft as a step machine. Each send method transmits
 * one protocol step and records it in delayedType, and onDroneEvent moves on only when the
 * acknowledgement for that same step arrives. The order is: a version write of "upgrading", then
 * PREPARE, then for each file BEGIN, the data transfer through FirmwareFileSendV2 and its MD5,
 * then RESTART, repeated status polls, and a final version write that ends at step 4. A one-second
 * main-looper Handler loop, started by setListener, resends the pending step, recomputes progress,
 * resends lost packets and raises USB, disconnection and tip toasts. setFirmwares must run before
 * sendCleanVersion so the file list and package total exist, and ondestroy unregisters everything
 * and stops the loop.
 */
package com.alretra.alretra3.module.firmwareUpdate

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.module.firmwareUpdate.bean.FirmwareBean
import com.alretra.alretra3.module.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareFileSendV2
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * Listens to drone events from construction on. It becomes the FirmwareFileSendV2 listener in
 * setFirmwares, which is how sendMD5 is reached once a file's data has gone out.
 */
class AirFirmwareUpdateManager(var drone: AlretraDrone, var context: Context) :
    AlretraDroneInterfaces.OnDroneListener,
    FirmwareFileSendV2.SendFilelistener {

    /**
     * Holds the step that is waiting for an acknowledgement. It selects which send the loop
     * retries and which drone event onDroneEvent accepts. It starts at 100 and goes back to 100 on
     * completion or the SD failure, and the loop's light check treats 100 as idle.
     */
    var delayedType: Int = 100
        private set
    /**
     * Counts loop ticks in the status-poll step while the aircraft link is down, and every seventh
     * such tick shows a reconnect toast. Nothing in this class resets it.
     */
    var restartDisconnectTime: Int = 0
    /**
     * Because this Handler is bound to the main looper, the tick loop and the listener calls it
     * makes run on the main thread.
     */
    private val delayedHandler = Handler(Looper.getMainLooper())
    private var firmwares: ArrayList<FirmwareBean> = ArrayList()
    private var productType = 1
    private var fileType = 0
    private var version = ""
    private var currentStep = 1
    private var rgstr = ""
    private var fType = 1
    /**
     * Set only by sendBegain from sendFileInfos[currentIndex], and read by the transfer, MD5 and
     * lost-packet resend.
     */
    private var currentFile: SendFileInfoBean? = null
    /**
     * Set when the final version write starts. After that, sendCleanVersion does nothing, and the
     * next INTO_UPDATING acknowledgement means the whole upgrade is complete.
     */
    private var isFinsih = false
    private var sendFileInfos: ArrayList<SendFileInfoBean> = ArrayList()
    /**
     * Keeps the last MD5 array so the loop can resend it without the file sender.
     */
    private var md5S: ShortArray? = null
    private var currentIndex = 0
    private var currentUDSyst = 0
    /**
     * The last value passed to upProcess. Along with the aircraft percentage it came from
     * (lastPerFProcessTemp) and that firmware's ID (lastPerFID), it holds the bar steady while the
     * same firmware's percentage does not rise.
     */
    private var lastPerFProcess: Double = 0.0
    private var lastPerFProcessTemp: Double = 0.0
    private var lastPerFID = 0
    /**
     * While this is true in wireless mode, the PREPARE acknowledgement is ignored, so the upgrade
     * stays in PREPARE resends until it is set to false.
     */
    private var notClickUpdateBtn = true
    fun setNotClickUpdateBtn(click: Boolean) {
        notClickUpdateBtn = click
    }

    /**
     * When true, the PREPARE and status events are checked against the heartbeat's wireless mode
     * before they are acted on.
     */
    private var isWirelessUpdate = false
    fun setIsWirelessUpdate(isWireless: Boolean) {
        isWirelessUpdate = isWireless
    }

    /**
     * Paired with removeDroneListener in ondestroy.
     */
    init {
        drone.events.addDroneListener(this)
    }

    /**
     * Starts the tick loop, with its first tick one second later. The loop posts itself again on
     * every tick until ondestroy clears the Handler.
     */
    fun setListener(listener: FirmwareSendListener) {
        fsListener = listener
        delayedHandler.postDelayed(delayedRunnable, 1000)
    }

    private var fsListener: FirmwareSendListener? = null

    interface FirmwareSendListener {
        fun statusStr(statusStr: String)
        fun onFailed(type: Int)
        fun upCurrentStep(currentStep: Int)
        fun sentFileFinish()
        fun upProcess(value: Int, firmWareType: Int)
        fun showToats(str: String, time: Int)
    }

    private val delayedRunnable: Runnable =
        object : Runnable {
            override fun run() {

                // Each step's counter goes up on every tick spent in that step and is never reset,
                // so most steps resend about every two seconds. Half the counter is shown as the
                // attempt number in the status strings.
                when (delayedType) {
                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value -> {
                        delayed_UPDATE_SET_TOTAL_VER++
                        if (delayed_UPDATE_SET_TOTAL_VER % 2 == 0) {
                            LogX.e("john.doe log firmware ===重发 UPDATE_SET_TOTAL_VER")
                            sendCleanVersion()
                        }
                    }

                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value -> {
                        delayed_UPGRADE_PREPARE++
                        if (delayed_UPGRADE_PREPARE % 2 == 0) {
                            LogX.e("john.doe log firmware ===重发 delayed_UPGRADE_PREPARE")
                            sendPrepare()
                        }
                    }

                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value -> {
                        delayed_UPGRADE_BEGAIN++
                        if (delayed_UPGRADE_BEGAIN % 2 == 0) {
                            LogX.e("john.doe log firmware ===重发 delayed_UPGRADE_BEGAIN")
                            sendBegain()
                        }
                    }

                    // MD5 is resent every third tick. It is held back while
                    // FirmwareFileSendV2.needSendLost is set, and sendMD5 clears that flag.
                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value -> {
                        delayed_UPGRADE_MD5++
                        if (delayed_UPGRADE_MD5 % 3 == 0 && !FirmwareFileSendV2.needSendLost) {
                            LogX.e("john.doe log firmware ===重发 delayed_UPGRADE_MD5")
                            sendMD5(md5S)
                        }
                    }

                    // Each resend also calls sendRestart again, which notifies
                    // WIRELESS_UPDATE_RESTART once more.
                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value -> {
                        delayed_UPGRADE_RESTART++
                        if (delayed_UPGRADE_RESTART % 2 == 0) {
                            sendRestart()
                        }
                    }

                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value -> {
                        delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS++
                        if (delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS % 2 == 0) {
                            LogX.e("john.doe log firmware ===重发 delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS")
                            requestStatus()
                        }

                        // A disconnection during status polling brings up a toast every seventh
                        // tick and stops the updating tips. This is skipped while the USB toast
                        // state is active, so only one of the two warnings is raised.
                        if (!drone!!.airConnectionStatus.isAirConnection && !showUSBExcepter) {
                            restartDisconnectTime++
                            if (restartDisconnectTime % 7 == 0) {
                                needShowUpdating = false
                                LogX.e("john.doe log needShowUpdating3:$needShowUpdating")
                                fsListener?.showToats(
                                    context.getString(com.alretra.alretra3.R.string.firmware_update_tips_2),
                                    5000
                                )
                            }
                        }

                    }

                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value -> {
                        delayed_UPDATE_SET_TOTAL_VER_FINISH++
                        if (delayed_UPDATE_SET_TOTAL_VER_FINISH % 2 == 0) {
                            LogX.e("john.doe log firmware ===重发 UPDATE_SET_TOTAL_VER")
                            sendNewVersion()
                        }
                    }

                    else -> {
                    }
                }
                // During any active step the upgrade light is set to 1 on every tick, except for
                // product types 2 and 3. It is turned off with 0 when INTO_UPDATING completes.
                if (delayedType != 100 && productType != 2 && productType != 3) {
                    drone.sendMsgAPIH517A.firmwareUpdateLight(1)
                }

                // Counts seconds without USB. The toast first appears at tick 63 (the first
                // multiple of 7 at or above 60), then at 70, 77 and so on, and only while
                // RemoteFirmwareUpdateActivity is in the foreground. The counter starts over after
                // 10000, and a USB reconnect clears it and the flag.
                if (!drone!!.airConnectionStatus.isUSBConnect) {

                    usbDisconnectTime++
                    if (usbDisconnectTime >= 60 &&
                        usbDisconnectTime % 7 == 0
                    ) {
                        showUSBExcepter = true
                        if (Utils.isForeground(
                                context,
                                "com.alretra.alretra3.module.firmwareUpdate.RemoteFirmwareUpdateActivity"
                            )
                        ) {
                            fsListener?.showToats(
                                context.getString(com.alretra.alretra3.R.string.firmware_update_tips_3),
                                4000
                            )
                        }
                    }
                    if (usbDisconnectTime > 10000) {
                        usbDisconnectTime = 0
                    }

                } else {
                    showUSBExcepter = false
                    usbDisconnectTime = 0
                }

                // Lost packets are resent once, on the fifth tick with needSendLost set. sendMD5
                // and ALRETRA_FIRMWARE_SEND_LOST reset the count to zero, so a later loss is
                // handled again.
                if (FirmwareFileSendV2.needSendLost) {
                    sendLostCount++
                    if (sendLostCount == 5) {
                        FirmwareFileSendV2.getInstance(context).sendFileLost(currentFile, drone)
                    }
                }

                // Progress is only recomputed during the transfer and the status polling, which
                // are the two halves of the progress bar.
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value || delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value) {
                    setUPAirProcess()
                }

                // checkHasNextFile sets tipCount to 15, so the tip shows on the next tick (15 % 15
                // == 0) and then every 15 ticks after that.
                if (needShowUpdating == true) {
                    LogX.e("john.doe log needShowUpdating4:tipCount$tipCount")
                    if (tipCount % 15 == 0) {
                        tipCount = 0
                        showUpdatingTips()
                    }
                    tipCount++
                }

                // Reschedules the loop. Only removeCallbacksAndMessages in ondestroy ends it.
                delayedHandler.postDelayed(this, 1000)

            }
        }

    /**
     * These are the per-step tick counters used by the loop for resend timing. They last for the
     * whole life of the object.
     */
    private var delayed_UPDATE_SET_TOTAL_VER = 0
    private var delayed_UPGRADE_PREPARE = 0
    private var delayed_UPGRADE_BEGAIN = 0
    private var delayed_UPGRADE_MD5 = 0
    private var delayed_UPGRADE_RESTART = 0
    private var delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS = 0
    private var delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
    /**
     * Recomputed from finishState on every status progress pass, because setUPAirProcess zeroes it
     * first.
     */
    private var needUpdateCount = 0
    private var firmwareCount = 0
    /**
     * The number of packets across all files, computed once in setFirmwares and compared with
     * FirmwareFileSendV2.totalSendPackage.
     */
    private var totalPackage = 0L
    private var tipCount = 0
    /**
     * Ticks since lost packets were flagged. The loop resends them when it reaches 5.
     */
    private var sendLostCount = 0
    private var showUSBExcepter = false
    private var usbDisconnectTime = 0
    private var hasRestart = false
    private var needShowUpdating = false
    private var hasPlaneVideo = false

    /**
     * Replaces the file list and derives everything the upgrade steps read from it. If the size
     * map is empty, totalPackage keeps its previous value (0 at first), and transfer progress is
     * then not computed. A non-empty map must contain key 100, otherwise the !! throws. For
     * example, 5,000,000 bytes / 2048 gives 2441 packets after integer division.
     */
    fun setFirmwares(
        tempFirmwares: ArrayList<FirmwareBean>,
        productType: Int,
        version: String,
        hasPlaneVideo: Boolean
    ) {
        LogX.e("john.doe log firmware firmwares=${firmwares.size}  version=$version")
        this.hasPlaneVideo = hasPlaneVideo
        currentUDSyst = 0
        this.productType = productType
        firmwares.clear()
        firmwares.addAll(tempFirmwares)
        this.version = version
        firmwareCount = firmwares.size
        sendFileInfos = FirmwareUtils.getSendFileInfo(firmwares)
        FirmwareFileSendV2.getInstance(context).setListener(this)
        var size = FirmwareUtils.calculationFilesSizeV2(firmwares)
        if (!size.isNullOrEmpty()) {
            //key 100 为total文件大小，每包大小为2048
            totalPackage = size[100]!!.toLong() / 2048
        }
    }

    //方法1
    fun sendCleanVersion() {
        // rgstr is updated even when the upgrade is finished, but nothing is sent then. The
        // payload is the string's length plus its bytes packed by FirmwareUtils.bytesToShort.
        // fType is the repeater type ORed with 0x40, the same as in sendNewVersion.
        rgstr = "upgrading"
        if (!isFinsih) {
            fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40

            LogX.e("john.doe log firmware " + " 第一步 rgstr = $rgstr" + "  fType=$fType ")

            fsListener?.statusStr("Upgrading··1 send SET_TOTAL_VER " + delayed_UPDATE_SET_TOTAL_VER / 2)
            drone.sendMsgAPIH517A.sendFirmwareFile(
                FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value,
                fType,
                rgstr.length,
                FirmwareUtils.bytesToShort(rgstr.toByteArray())
            )
            // Setting delayedType after the send makes the loop resend this step and lets the
            // INTO_UPDATING acknowledgement through.
            delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value

        }
    }

    //方法2
    fun sendPrepare() {
        LogX.e("john.doe log firmware " + " ====》 第二步 发送 sendPrepare fileType=$fileType ")
        fsListener?.statusStr("Upgrading·· send PREPARE " + delayed_UPGRADE_PREPARE / 2)
        // Has no guard of its own. It is reached from the INTO_UPDATING acknowledgement and from
        // loop resends while PREPARE is pending.
        drone.sendMsgAPIH517A.sendFirmwareUpdateStepV2(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value)
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value

    }

    //方法3
    private fun sendBegain() {
        LogX.e("john.doe log firmware " + " ====》第三步 发送 begin currentIndex = $currentIndex" + " size = ${sendFileInfos!!.size}")
        // Requires a non-empty list and an index in range, otherwise this indexing throws.
        // fileSize must also be non-null for the !! below.
        currentFile = sendFileInfos!![currentIndex]
        LogX.e("john.doe log firmware " + " ====》第三步 发送 begin currentFile = ${currentFile?.toString()}")
        LogX.e("john.doe log firmware " + " ====》第三步 发送 begin fileType=$fileType ")
        fsListener?.statusStr(
            "Upgrading·· " +
                    FirmwareUtils.getCusFirmwareName(currentFile!!.sysID) +
                    " send BEGAN " + delayed_UPGRADE_BEGAIN / 2 + " " + currentFile!!.fileSize + " "
        )
        drone.sendMsgAPIH517A.sendFirmwareBegin(
            currentFile!!.sysID,
            currentFile!!.fileSize!!.toInt(),
            currentFile!!.name,
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value,
            currentFile!!.id
        )
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value
    }

    //方法4
    private fun transFile() {
        LogX.e("john.doe log firmware " + " ====》第四步 transFile")
        // exit(false) and then reset are called on the shared sender before every file.
        // delayedType is set to TRANS before sending so the loop reports transfer progress while
        // the data goes out.
        FirmwareFileSendV2.getInstance(context).exit(false)
        FirmwareFileSendV2.getInstance(context).reset()
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value
        LogX.e("john.doe log firmware " + " ====》第四步 " + currentFile?.name + "    " + currentFile?.fileSize)
        // An H717K aircraft whose heartbeat reports wireless mode 1 gets the wireless send
        // routine. Every other aircraft gets sendFile.
        if (AirType.isH717KAir(drone) && drone.airHeartBeat.isWirelessMode == 1L) {
            FirmwareFileSendV2.getInstance(context).sendFileWireless(currentFile, drone)
        } else {
            FirmwareFileSendV2.getInstance(context).sendFile(currentFile, drone)
        }
        fsListener?.statusStr(
            "trans·· " + FirmwareUtils.getCusFirmwareName(currentFile!!.sysID) +
                    " send  " + currentFile!!.id + " " + currentFile!!.fileSize + " "
        )
    }

    /**
     * Called by the file sender through SendFilelistener when a file's data is sent, and by the
     * loop with the stored array. Clearing needSendLost and sendLostCount here stops any pending
     * lost-packet resend, and it also allows MD5 resends in the loop.
     */
    override fun sendMD5(md5S: ShortArray?) {
        this.md5S = md5S
        sendLostCount = 0
        LogX.e("john.doe log firmware " + " ====》第五步 md5  ")
        FirmwareFileSendV2.needSendLost = false
        fsListener?.statusStr(
            "Upgrading·· " + FirmwareUtils.getCusFirmwareName(currentFile!!.sysID) +
                    " send MD5 " + delayed_UPGRADE_MD5 / 2 + " " + currentFile!!.fileSize + " "
        )
        drone.sendMsgAPIH517A.sendFirmwareMD5(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value,
            currentFile!!.id,
            md5S
        )
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value

    }

    //方法5
    private fun sendRestart() {
        // Marks that RESTART was sent, so ALRETRA_FIRMWARE_STATUS is accepted afterwards even when
        // wireless mode reads 0.
        hasRestart = true
        drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.WIRELESS_UPDATE_RESTART,
            ""
        )
        LogX.e("john.doe log firmware " + " ====》第六步 发送 RESTART fileType=$fileType ${delayed_UPGRADE_RESTART / 2}")
        fsListener?.statusStr(
            "Upgrading·· " + FirmwareUtils.getCusFirmwareName(drone.firmwareUpdateInfo.firmwareID) +
                    " send RESTART ${delayed_UPGRADE_RESTART / 2}"
        )
        // Sends the RESTART step with no per-file data. The firmware name shown comes from the
        // drone's update info, not from currentFile.
        drone.sendMsgAPIH517A.sendFirmwareUpdateStepV2(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value)
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value
    }

    //方法6
    fun requestStatus() {
        LogX.e("john.doe log firmware " + "  ====》 第七步 发送 requestStatus  ")
        // Status text is only shown once the aircraft reports a percentage above 0, but the poll
        // is sent every time.
        if (drone.firmwareUpdateInfo.process > 0) {
            fsListener?.statusStr(
                "Upgrading·· " + FirmwareUtils.getCusFirmwareName(drone?.firmwareUpdateInfo!!.firmwareID) +
                        "  " + drone?.firmwareUpdateInfo!!.process +
                        "%  status = " + drone?.firmwareUpdateInfo!!.finishState
            )
        }
        drone.sendMsgAPIH517A.sendFirmwareUpdateStepV2(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value)
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value
    }


    //方法7
    private fun sendNewVersion() {
        // isFinsih is set before sending. With delayedType at FINISH, the loop resends this write,
        // status events are dropped, and the INTO_UPDATING acknowledgement completes the upgrade.
        rgstr = version
        isFinsih = true

        fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40

        LogX.e("john.doe log firmware " + " 升级完成设置版本号 version=$version" + "  fType=$fType")
        fsListener?.statusStr("Upgrading··2 send SET_TOTAL_VER " + delayed_UPDATE_SET_TOTAL_VER_FINISH / 2)
        drone.sendMsgAPIH517A.sendFirmwareFile(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value,
            fType,
            rgstr.length,
            FirmwareUtils.bytesToShort(rgstr.toByteArray())
        )
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value

    }


    /**
     * Step 1 is shown after PREPARE is acknowledged, 2 when the transfer starts, 3 once progress
     * is reported, and 4 when the upgrade is complete.
     */
    private fun updateCurrentStep(value: Int) {
        currentStep = value
        fsListener?.upCurrentStep(currentStep)
    }

    /**
     * 此方法计算升级过程中的进度
     */
    private fun setUPAirProcess() {
        // Status polling maps to 50–100 on the bar, and the transfer maps to 0–50.
        needUpdateCount = 0
        var process = 0.0
        if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value) {
            // For firmware ID 100 the method returns early, without updating the step or calling
            // upProcess, so the bar keeps its previous value.
            if (drone.firmwareUpdateInfo.firmwareID == 100) {
                return
            }

            // For each of the six firmware types checked, a set finishState bit at that type's
            // position is subtracted from firmwareCount when finishCount is computed.
            if (((drone.firmwareUpdateInfo.finishState.toInt() shr FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value) and 1) == 1) {
                needUpdateCount++
            }
            if (((drone.firmwareUpdateInfo.finishState.toInt() shr FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.value) and 1) == 1) {
                needUpdateCount++
            }
            if (((drone.firmwareUpdateInfo.finishState.toInt() shr FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value) and 1) == 1) {
                needUpdateCount++
            }
            if (((drone.firmwareUpdateInfo.finishState.toInt() shr FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_GIMBAL.value) and 1) == 1) {
                needUpdateCount++
            }
            if (((drone.firmwareUpdateInfo.finishState.toInt() shr FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.value) and 1) == 1) {
                needUpdateCount++
            }
            if (((drone.firmwareUpdateInfo.finishState.toInt() shr FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.value) and 1) == 1) {
                needUpdateCount++
            }
            // For example, with 4 files, 2 bits set and the aircraft reporting 40%: finishCount is
            // 2, and the bar is 2*50/4 + 50 + 40/4/2 = 25 + 50 + 5 = 80.
            var finishCount = (firmwareCount - needUpdateCount).toDouble()
            LogX.e("john.doe log firmware " + " 进度 needUpdateCount:" + needUpdateCount + " firmwareCount：" + firmwareCount + " finishCount：" + finishCount)
            LogX.e("john.doe log firmware " + " 进度 process:" + drone.firmwareUpdateInfo.process + " finishCount：" + finishCount)

            // If the same firmware's reported percentage has not risen above the one last used,
            // the previous bar value is reused, so a repeated or lower report never moves the bar
            // back.
            if (lastPerFID == drone.firmwareUpdateInfo.firmwareID &&
                drone.firmwareUpdateInfo.process.toInt() <= lastPerFProcessTemp.toInt()
            ) {
                process = if (lastPerFProcess > 0) {
                    lastPerFProcess
                } else {
                    0.0
                }
                LogX.e("john.doe log firmware " + " 进度 不更新 lastPerFProcess:" + process + " ")

            } else {
                process = finishCount * 50.0 / firmwareCount + 50.0 + drone.firmwareUpdateInfo.process.toDouble() / firmwareCount / 2.0
                LogX.e("john.doe log firmware " + "升级 进度 sendProcess:" + process + " ")
                lastPerFProcess = process
                lastPerFProcessTemp = drone.firmwareUpdateInfo.process.toDouble()

                LogX.e("john.doe log firmware " + " 进度 更新Per lastPerFProcessTemp:" + lastPerFProcessTemp + " ")

            }

            // Updating tips stop once a status names a firmware other than 100 and other than
            // video, and the firmware before it was not video either.
            if (drone.firmwareUpdateInfo.firmwareID != 100
                && lastPerFID != FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value
                && drone.firmwareUpdateInfo.firmwareID != FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value
            ) {

                needShowUpdating = false
                LogX.e("john.doe log needShowUpdating1:false" + "  lastPerFID:$lastPerFID firmwareID:${drone.firmwareUpdateInfo.firmwareID}")
            }
            lastPerFID = drone.firmwareUpdateInfo.firmwareID
            LogX.e("john.doe log firmware " + "升级 进度 sendProcess:$process " + "")

        } else {
            // For example, 300 of 1000 packets sent gives tP 30 and a bar value of 15. tP is
            // capped at 100 for the text, and the bar is capped at 50.
            if (totalPackage != 0L) {
                var tP = 100 * FirmwareFileSendV2.totalSendPackage / totalPackage
                process = (tP / 2).toDouble()
                if (process >= 50) {
                    process = 50.toDouble()
                }
                if (tP >= 100) {
                    tP = 100
                }
                fsListener?.statusStr("Upgrading·· " + FirmwareUtils.getCusFirmwareName(currentFile!!.sysID) + " Trans  " + tP + " %  ")
            }
        }
        // Overwritten in both phases, so the first status pass starts from the last transfer
        // value.
        lastPerFProcess = process
        LogX.e("john.doe log firmware " + " 进度 tSend=" + FirmwareFileSendV2.totalSendPackage + "  tP=$totalPackage pr:$process ")

        if (currentStep != 3) {
            updateCurrentStep(3)
        }
        fsListener?.upProcess(process.toInt(), lastPerFID)
    }

    private fun showUpdatingTips() {
        fsListener?.showToats(context.getString(com.alretra.alretra3.R.string.firmware_update_tips_7), 5000)
    }


    /**
     * Each case acts only when delayedType matches the step it acknowledges, so late or repeated
     * acknowledgements from earlier steps are logged and dropped.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING -> {
                // An event is dropped when the Utils.isFastClick check for its stage returns true.
                // The intervals passed are 3000, 500 and 50 ms.
                if (Utils.isFastClick_fw_updatingUpdate(3000)) {
                    LogX.e("john.doe log ALRETRA_ZINO_FIRMWARE_INTO_UPDATING 拦截")
                    return
                }

                // This acknowledges both version writes. Before isFinsih it moves the upgrade on
                // to PREPARE, and after it the upgrade ends: idle state, light off, finish text
                // and step 4.
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value ||
                    delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value
                ) {
                    if (!isFinsih) {
                        sendPrepare()
                    } else {
                        delayedType = 100
                        needShowUpdating = false
                        LogX.e("john.doe log firmware " + " " + "  全部升级完成")
                        drone.sendMsgAPIH517A.firmwareUpdateLight(0)

                        fsListener?.statusStr(context.resources.getString(com.alretra.alretra3.R.string.firmware_finish_tip1))
                        updateCurrentStep(4)
                    }
                } else {
                    // 过滤的是不处于连续升级的那个阶段
                    LogX.e("john.doe log ALRETRA_ZINO_FIRMWARE_INTO_UPDATING 拦截")
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE -> {
                if (Utils.isFastClick_fw_prepareUpdate(500)) {
                    LogX.e("john.doe log ALRETRA_ZINO_FIRMWARE_PREPARE 拦截")
                    return
                }
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value) {

                    // In a wireless update, the acknowledgement waits until the heartbeat reports
                    // wireless mode 1 and setNotClickUpdateBtn(false) has been called. Until then
                    // the loop keeps resending PREPARE.
                    if (isWirelessUpdate && drone!!.airHeartBeat.isWirelessMode == 0L) {
                        return
                    }

                    if (isWirelessUpdate && drone!!.airHeartBeat.isWirelessMode == 1L && notClickUpdateBtn) {
                        return
                    }

                    // Every accepted PREPARE starts again from the first file.
                    currentIndex = 0
                    sendBegain()
                    updateCurrentStep(1)
                } else {
                    LogX.e("john.doe log ALRETRA_ZINO_FIRMWARE_PREPARE 拦截")
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN -> {
                if (Utils.isFastClick_fwUpdate(50)) {
                    LogX.e("john.doe log ALRETRA_ZINO_FIRMWARE_BEGAIN 拦截")
                    return
                }
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value) {
                    LogX.e("john.doe log " + "firmware 开始升传文件")
                    updateCurrentStep(2)
                    // A BEGIN acknowledgement starts the data transfer for currentFile.
                    transFile()
                } else {
                    LogX.e("john.doe log ALRETRA_ZINO_FIRMWARE_BEGAIN 拦截")
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5 -> {
                if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value) {
                    LogX.e("john.doe log ALRETRA_ZINO_FIRMWARE_MD5 拦截")
                    return
                }
                // mObject must be an Int here. With 0 the next file begins. With any other value,
                // currentIndex is lowered first, so checkHasNextFile raises it again and resends
                // the same file: index 2 becomes 1 and then 2 again. This also applies to the last
                // file, because the lowered index is below size - 1.
                if (mObject as Int == 0) {
                    checkHasNextFile()
                } else {
                    currentIndex--
                    LogX.e("john.doe log " + "MD5校验失败")
                    checkHasNextFile()
                }
            }

            // 收到此事件认为文件发送完成 ，开始发送 HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS 询问进度
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART -> {
                // There is no step check here, so any RESTART event switches the upgrade to status
                // polling right away.
                requestStatus()
            }

            // 返回升级进度
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_FIRMWARE_STATUS -> {
                // The aircraft's command acks (AirRelayAck.setAirACK) share this event; only the
                // status step's remaining count (a Float) is a status.
                if (mObject !is Float) return

                // Once the final version write has started, status events must not pull
                // delayedType back to polling.
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                    LogX.e("john.doe log ALRETRA_FIRMWARE_STATUS 拦截")
                    return
                }

                if (!hasRestart && isWirelessUpdate && drone!!.airHeartBeat.isWirelessMode == 0L) {
                    return
                }
                // Every status that is accepted locks the upgrade into polling. A remaining count
                // of 0 then decides how it ends.
                delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value

                if (mObject as Float == 0f) {
                    // Product types 2 and 3 finish here without the final version write or the
                    // light reset. All other products go on to sendNewVersion.
                    if (productType == 2 || productType == 3) {
                        rgstr = version
                        isFinsih = true
                        delayedType = 100
                        needShowUpdating = false
                        fsListener?.statusStr(context.resources.getString(com.alretra.alretra3.R.string.firmware_finish_tip1))
                        updateCurrentStep(4)
                        LogX.e("john.doe log " + " " + "  电池全部升级完成")
                    } else {
                        sendNewVersion()
                    }
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_NEED_SD -> {
                // The upgrade becomes idle and the listener gets failure type 2. The loop keeps
                // running for USB and tips.
                delayedType = 100
                fsListener?.onFailed(2)
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_FIRMWARE_SEND_LOST -> {
                // Restarts the lost-packet count, so the loop resends the lost packets five ticks
                // after this event.
                sendLostCount = 0
            }

            else -> {
            }
        }
    }

    /**
     * When the list is exhausted, the listener is told and RESTART is sent, and when the video
     * firmware is present the updating tips start.
     */
    private fun checkHasNextFile() {
        if (isHasNextFile) {
            currentIndex++
            LogX.e("john.doe log " + "firmware 继续发送文件")
            sendBegain()
        } else {
            LogX.e("john.doe log " + "firmware 文件发送完  sendRestart")
            fsListener?.sentFileFinish()
            sendRestart()

            if (hasPlaneVideo) {
                needShowUpdating = true
                LogX.e("john.doe log needShowUpdating2:$needShowUpdating")
                tipCount = 15
            }
        }
    }

    /**
     * For a list of 3, indexes 0 and 1 give true and index 2 gives false. An empty list gives
     * false for index 0.
     */
    private val isHasNextFile: Boolean
        get() {
            LogX.e("john.doe log " + "****************  currentIndex =  " + currentIndex + "       sendFileInfos.size = " + sendFileInfos!!.size)
            return currentIndex < sendFileInfos!!.size - 1
        }

    /**
     * Unregisters first, then removes every pending tick so the loop cannot resend. It then turns
     * the firmware stream off and calls exit(true) on the shared sender.
     */
    fun ondestroy() {
        drone?.events?.removeDroneListener(this)
        delayedHandler.removeCallbacksAndMessages(null)
        drone?.airBaseParameters!!.setFirmwareStreamOff(false)
        FirmwareFileSendV2.getInstance(context).exit(true)
    }

    override fun sendProcess(totalSize: Long, packageIndex: Int, sendCount: Int, perProcess: Int) {
    }

}
