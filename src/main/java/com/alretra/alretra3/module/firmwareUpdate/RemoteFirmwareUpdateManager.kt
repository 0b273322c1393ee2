/*
 * Runs a firmware upgrade of the remote as a fixed message sequence with the drone. The sequence
 * is SET_TOTAL_VER with "upgrading", then for each firmware bean PREPARE, BEGAIN, package transfer
 * driven by index ACKs or lost-package resends, MD5, RESTART and END, and finally SET_TOTAL_VER
 * with the target version. delayedType holds the step still waiting for an answer, and a
 * one-second timer resends that step every few ticks. Each send method sets delayedType, and the
 * onDroneEvent handlers reset it to 100 or move it to the next step. FirmwareFileSend moves the
 * packets and calls back sendMD5, sendFinish and sendProcess, and status text, progress and toasts
 * go out through FirmwareSendListener.
 */
package com.alretra.alretra3.module.firmwareUpdate

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.alretra3.R
import com.alretra.alretra3.module.firmwareUpdate.bean.FirmwareBean
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareCommon
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareCommon.PlaneFW
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareCommon.RemoteFW
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareFileSend
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import java.io.File
import java.util.concurrent.BlockingQueue

/**
 * The init block registers the manager for drone events. Callers then use setListener to start the
 * timer, setFirmwares to load the beans and sendCleanVersion to begin, and ondestroy to stop
 * everything.
 */
class RemoteFirmwareUpdateManager(var drone: AlretraDrone, var context: Context) :
    AlretraDroneInterfaces.OnDroneListener, FirmwareFileSend.SendFilelistener {

    /**
     * Receives all status, progress and toast output. It is null until setListener runs, and every
     * call through it uses ?., so events before then change state without reporting.
     */
    private var fsListener: FirmwareSendListener? = null


    /**
     * Package index from the previous progress update. sendCount only grows when a new index
     * differs from it, so repeated ACKs for one index do not inflate progress.
     */
    var tempPackageIndex = 0
    /**
     * Last overall percentage passed to upProcess. Because it starts at -1, the first computed
     * value is reported even when it is 0.
     */
    var temptotalProcess = -1
    /**
     * Filled by setFirmwares: sizes keyed by option number, plus key 100 for the sum. Progress
     * looks up fileTypeName here with !!, so the map must be set before any transfer progress
     * arrives.
     */
    private var filseSizes: HashMap<Int, Long>? = null

    /**
     * Kept so the timer can resend the same MD5 data while the MD5 step is pending.
     */
    var md5S: ShortArray? = null
    var md5SPayload: ShortArray? = null


    /**
     * Files of the current firmware, sent one after another. fileIndex starts at -1 so that the
     * first isHasNextFile call selects index 0.
     */
    private var filePahts: List<String> = mutableListOf()

    private var fileIndex = -1

    /**
     * Packages counted for the current firmware. updateFW resets it to 0 when it starts the next
     * bean.
     */
    private var sendCount = 0L
    /**
     * The step the timer is resending. The code writes 100 whenever no resend should happen, and
     * each reply handler writes 100 or the next step.
     */
    var delayedType = 100
    /**
     * Set by the first PREPARE reply with result 1, so repeated replies do not start BEGAIN twice.
     * sendFirmware clears it for each firmware.
     */
    private var isPrepare = false
    private var isSending = false

    /**
     * Counts timer ticks, about one per second, while USB is down. It is reset when USB
     * reconnects.
     */
    var usbDisconnectTime = 0//us断开的时长
    /**
     * Counts ticks while END or RESTART waits with the relevant link down. Every seventh tick
     * triggers a reminder toast.
     */
    var restartDisconnectTime = 0//us断开的时长

    /**
     * Becomes true after USB has been down for at least 90 ticks. While it is true, the END and
     * RESTART branches skip their own link reminders.
     */
    var showUSBExcepter = false

    /**
     * Millisecond time of the last lost-package resend or accepted index ACK. Both use it for
     * throttling.
     */
    var timeTemp: Long = 0
    private var needSendQueue = false
    private var sendQueueRunning = false
    private var lostQueue: BlockingQueue<ArrayList<Int>>? = null
    /**
     * Last transfer phase seen, BEGAIN or TRANS. An MD5 success only advances while step is one of
     * these. It is then set to MD5, so a duplicate success is ignored.
     */
    private var step = 1
    /**
     * Index of the next bean in firmwares. updateFW increments it right after starting a bean, so
     * during a transfer it is one past the bean being sent.
     */
    private var currentUDSyst: Int = 0
    /**
     * Option number of the current firmware with 0x40 ORed in. It goes with every step message.
     */
    private var fileType: Int = 0//传输的Type
    /**
     * Option number without 0x40. It is the key into filseSizes.
     */
    var fileTypeName: Int = 0 //传输类型
    /**
     * Set by sendNewVersion. After that, sendCleanVersion sends nothing and a SET_TOTAL_VER
     * success no longer calls updateFW.
     */
    private var isFinsih = false
    private var firmwareCount = 0//需要升级的总数
    private var firmwares: ArrayList<FirmwareBean> = ArrayList()
    private var version = ""//需要更新的版本号
    private var currentStep = 1//更新的流程 0开始 1准备升级 2重启 3开始升级 4升级完毕
    private var totalSize: Long = 0//发送文件长度
    /**
     * Appears as the denominator in lost-package and ACK status text.
     */
    private var totalC: Int = 0//发送文件块 个数
    /**
     * Main-looper handler that runs delayedRunnable. Only ondestroy removes its callbacks.
     */
    private val delayedHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Assigned on the PREPARE and BEGAIN threads. sendRestart and sendEnd read its length with !!,
     * so one of those two sends must have run first.
     */
    private var srcFile: File? = null
    /**
     * Path of the file being transferred. isHasNextFile advances it, and every FirmwareFileSend
     * call receives it.
     */
    private var srcPathTest = ""
    /**
     * Payload of the last SET_TOTAL_VER: "upgrading" before the beans are sent, the target version
     * afterwards.
     */
    private var rgstr: String = ""
    private var fType: Int = 1
    /**
     * updateFW sets this short label, and every status string includes it.
     */
    private var cfwStr: String = "" //当前升级的软件English
    /**
     * Number of consecutive index ACKs that repeated the previous index. It appears in status
     * text.
     */
    var indexACKCountTest = 0
    var lastIndexACKTest = 0
    /**
     * One tick counter per resendable step. A branch resends only when its counter hits a multiple
     * of its divisor. Status text shows the counter divided by 2 as the resend number.
     */
    var delayed_UPDATE_SET_TOTAL_VER = 0
    var delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
    var delayed_UPGRADE_BEGAIN = 0
    var delayed_UPGRADE_PREPARE = 0
    var delayed_UPGRADE_RESTART = 0
    var delayed_UPGRADE_END = 0
    var delayed_UPGRADE_MD5 = 0

    /**
     * Set by canShowDisconn. When false, the timer shows no disconnect toasts.
     */
    var canShowUSBDis = true


    /**
     * Each tick adds one to the counter of the step in delayedType and resends that step every few
     * ticks. It then checks USB, reports delayedType through showTips and reposts itself. A step
     * is dropped (delayedType = 100) once its counter passes 500, but this is checked only on
     * resend ticks, so PREPARE stops at counter 502.
     */
    private val delayedRunnable: Runnable = object : Runnable {
        override fun run() {

            if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value) {
                delayed_UPGRADE_END += 1
                // END goes out every 10 ticks for the gimbal firmware and every 2 for the rest.
                // With mod 2, resends happen at counters 2, 4, 6 and so on.
                val mod = if (fileType == (0x40 or FirmwareCommon.getOptionNumber(PlaneFW.PlaneGimbal.value))) {
                    10
                } else {
                    2
                }
                if (delayed_UPGRADE_END % mod == 0) {
                    LogX.e("fw.dev log firmware ===重发 UPGRADE_END  ${fileType} $delayed_UPGRADE_END ")
                    sendEnd()
                    //超时 信息升级失败
                    if (delayed_UPGRADE_END > 500) {
                        delayedType = 100
                        delayed_UPGRADE_END = 0
                    }
                }
                // Only for the remote Wi-Fi firmware: if USB is down while END waits, a reminder
                // shows every 7 ticks. The counter restarts only when the toast is actually shown.
                if (fileType == (0x40 or FirmwareCommon.getOptionNumber(
                        RemoteFW.RemoteWifi.value
                    ))
                ) {
                    if (!drone.airConnectionStatus.isUSBConnect && !showUSBExcepter) {
                        restartDisconnectTime += 1
                        if (restartDisconnectTime % 7 == 0) {
                            if (canShowUSBDis) {
                                fsListener?.showToats(
                                    context.getString(R.string.firmware_update_tips_4),
                                    5000
                                )
                                restartDisconnectTime = 0
                            }
                        }
                    }
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value) {
                // RESTART goes out every second tick. The link reminder below checks the air
                // connection and applies only to the repeater firmware.
                delayed_UPGRADE_RESTART += 1
                if (delayed_UPGRADE_RESTART % 2 == 0) {
                    sendRestart()
                    if (delayed_UPGRADE_RESTART > 500) {
                        delayedType = 100
                        delayed_UPGRADE_RESTART = 0
                    }
                }

                if (fileType == (0x40 or FirmwareCommon.getOptionNumber(PlaneFW.PlaneRepeater.value))) {
                    if (!drone.airConnectionStatus.isAirConnection && !showUSBExcepter) {
                        restartDisconnectTime += 1
                        // This branch never resets restartDisconnectTime, so the toast repeats on
                        // every multiple of 7.
                        if (restartDisconnectTime % 7 == 0) {
                            if (canShowUSBDis) {
                                fsListener?.showToats(
                                    context.getString(R.string.firmware_update_tips_2),
                                    5000
                                )
                            }
                        }
                    }
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value) {
                // Resends the "upgrading" SET_TOTAL_VER every second tick until an INTO_UPDATING
                // reply clears delayedType.
                delayed_UPDATE_SET_TOTAL_VER += 1
                if (delayed_UPDATE_SET_TOTAL_VER % 2 == 0) {
                    LogX.e("fw.dev log firmware ===重发 UPDATE_SET_TOTAL_VER")
                    sendCleanVersion()//先清除掉升级中的版本号

                    if (delayed_UPDATE_SET_TOTAL_VER > 500) {
                        delayedType = 100
                        delayed_UPDATE_SET_TOTAL_VER = 0
                    }

                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value) {
                // MD5 is the only step resent every third tick rather than every second.
                delayed_UPGRADE_MD5 += 1
                if (delayed_UPGRADE_MD5 % 3 == 0) {
                    LogX.e("fw.dev log firmware ===重发 delayed_UPGRADE_MD5")
                    sendMD5(md5S, md5SPayload)
                    if (delayed_UPGRADE_MD5 > 500) {
                        delayedType = 100
                        delayed_UPGRADE_MD5 = 0
                    }
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value) {
                delayed_UPGRADE_PREPARE += 1
                if (delayed_UPGRADE_PREPARE % 2 == 0) {
                    LogX.e("fw.dev log firmware ===重发 delayed_UPGRADE_PREPARE")
                    sendPrepare()
                    if (delayed_UPGRADE_PREPARE > 500) {
                        delayedType = 100
                        delayed_UPGRADE_PREPARE = 0
                    }
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value) {
                delayed_UPGRADE_BEGAIN += 1
                if (delayed_UPGRADE_BEGAIN % 2 == 0) {
                    LogX.e("fw.dev log firmware ===重发 delayed_UPGRADE_BEGAIN")
                    sendBegain()
                    if (delayed_UPGRADE_BEGAIN > 500) {
                        delayedType = 100
                        delayed_UPGRADE_BEGAIN = 0
                    }
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                // Resends the final version string. The FINISH value tells the INTO_UPDATING
                // handler which SET_TOTAL_VER a reply answers.
                delayed_UPDATE_SET_TOTAL_VER_FINISH += 1
                if (delayed_UPDATE_SET_TOTAL_VER_FINISH % 2 == 0) {
                    LogX.e("fw.dev log firmware ===重发 UPDATE_SET_TOTAL_VER")
                    sendNewVersion()
                    if (delayed_UPDATE_SET_TOTAL_VER_FINISH > 500) {
                        delayedType = 100
                        delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
                    }
                }
            }
            // USB is checked on every tick, whatever the step. From the 90th disconnected tick,
            // every seventh tick (91, 98, 105…) sets showUSBExcepter. If toasts are allowed and
            // the update activity is in front, it also shows a toast.
            if (!drone.airConnectionStatus.isUSBConnect) {
                usbDisconnectTime += 1
                if (usbDisconnectTime >= 90 && usbDisconnectTime % 7 == 0) {
                    showUSBExcepter = true
                    if (canShowUSBDis && Utils.isForeground(
                            context,
                            "com.alretra.alretra3.module.firmwareUpdate.RemoteFirmwareUpdateActivity"
                        )
                    ) {//如果用像FirmwareUpdateActivity是名字只是判断activity名字相同 就会一直是true
                        fsListener?.showToats(context.getString(R.string.firmware_update_tips_3), 4000)

                    }
                }
                // Wrapping at 10000 keeps the counter bounded. After the wrap, 90 more ticks must
                // pass before the next toast.
                if (usbDisconnectTime > 10000) {
                    usbDisconnectTime = 0
                }
            } else {
                showUSBExcepter = false
                usbDisconnectTime = 0
            }

                fsListener?.showTips(delayedType)
            // Reposting keeps the loop alive. Each call to setListener posts another chain of
            // ticks.
            delayedHandler.postDelayed(this, 1000)
        }
    }

    init {
        // ondestroy must remove this registration.
        drone.events.addDroneListener(this)
    }


    /**
     * No step is resent before this call, because it posts the first tick.
     */
    fun setListener(listener: FirmwareSendListener) {
        fsListener = listener
        delayedHandler.postDelayed(delayedRunnable, 1000)

    }

    /**
     * Call this before sendCleanVersion. It rewinds currentUDSyst to the first bean, and the
     * firmwareCount it sets divides every progress percentage.
     */
    fun setFirmwares(firmwares: ArrayList<FirmwareBean>, version: String) {
        currentUDSyst = 0
        this.firmwares = firmwares
        this.version = version

        filseSizes = FirmwareUtils.calculationFilesSize(this.firmwares)
        // totalSize is read from key 100 only when the map is non-null and non-empty. Otherwise it
        // keeps its previous value.
        if (filseSizes != null) {
            if (!filseSizes!!.isEmpty()) {
                // 100 为全部文件的总大小
                totalSize = filseSizes!![100]!!
            }
        }
        LogX.e("fw.dev log firmware init $totalSize")
        this.firmwareCount = this.firmwares.size
    }

    fun sendTrans() {

    }


    /**
     * 发送升级命令
     */
    fun sendCleanVersion() {
        // First step of the whole upgrade. The remote's reply to this message is what starts
        // updateFW. Once isFinsih is set, timer resends of this step send nothing.
        rgstr = "upgrading"
        if (!isFinsih) {
            //清空正在升级的版本号
            fType = (MAV_SYSID_REMOTE.value or (1 shl 6))
            LogX.e("fw.dev log firmware  第一步 rgstr=$rgstr  fType=$fType ")
            fsListener?.statusStr("Upgrading··" + cfwStr + " send " + "SET_TOTAL_VER " + delayed_UPDATE_SET_TOTAL_VER / 2)
            // fType is the remote system id with bit 6 set (1 shl 6 = 0x40). The string goes out
            // as its byte length plus its bytes converted to shorts.
            drone.sendMsgAPIH517A.sendFirmwareFile(
                FIRMWARE_UPDATE_SET_TOTAL_VER.value,
                fType,
                rgstr.length, FirmwareUtils.bytesToShort(rgstr.toByteArray())
            )
            // Set after the send, so the timer repeats this step until an INTO_UPDATING reply
            // arrives.
            delayedType = FIRMWARE_UPDATE_SET_TOTAL_VER.value
        }
    }

    /**
     * prepare
     */
    private fun sendPrepare() {
        // The send runs on a new thread. delayedType therefore already reads PREPARE before the
        // message goes out, and each timer resend starts another thread. The message carries the
        // current file's length.
        Thread(Runnable {
            LogX.e("fw.dev log firmware  ====》 第二步 发送 sendPrepare fileType=$fileType ")
            fsListener?.statusStr("Upgrading··" + cfwStr + " send " + "PREPARE " + delayed_UPGRADE_PREPARE / 2)
            srcFile = File(srcPathTest)
            drone.sendMsgAPIH517A.sendFirmwareUpdateStep(
                HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value,
                fileType,
                srcFile!!.length()
            )
            // Example: a 1000-byte file gives 1000 / 240.0 = 4.16, truncated to 4.
            totalC = (srcFile!!.length() / 240.0).toInt()

        }).start()
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value


    }

    /**
     * 开始升级
     */
    private fun sendBegain() {
        // Threaded the same way as sendPrepare. It runs after a PREPARE success and again for each
        // further file of the same firmware.
        Thread(Runnable {
            LogX.e("fw.dev log firmware  ====》第三步 发送 begin fileType=$fileType ")
            fsListener?.statusStr("Upgrading··" + cfwStr + " send " + "BEGAN " + delayed_UPGRADE_BEGAIN / 2)
            srcFile = File(srcPathTest)
            drone.sendMsgAPIH517A.sendFirmwareUpdateStep(
                HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value,
                fileType,
                srcFile!!.length()
            )
            totalC = (srcFile!!.length() / 240.0).toInt()
        }).start()
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value

    }



    /**
     * 传输校验值
     */
    override fun sendMD5(md5S: ShortArray?, md5SPayload: ShortArray?) {
        //MD5校验
        this.md5S = md5S
        // The stored arrays let the timer resend them. md5S must be non-null, because its size is
        // sent as the length while md5SPayload is sent as the data.
        this.md5SPayload = md5SPayload
        LogX.e("fw.dev log firmware  ====》第五步 md5 fileType=" + this.fileType + " ")
        fsListener?.statusStr("Upgrading··" + cfwStr + " send " + "MD5 " + delayed_UPGRADE_MD5 / 2)
        drone.sendMsgAPIH517A.sendFirmwareFile(
            HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value,
            this.fileType,
            this.md5S!!.size, md5SPayload
        )
        // TRANS_LOSE leaves delayedType at MD5, so lost-package handling does not cancel this
        // resend.
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value
    }

    /**
     * restart
     */
    private fun sendRestart() {
        // checkHasNextFile calls this for non-gimbal firmware, and the timer calls it for resends.
        // It needs srcFile from an earlier PREPARE or BEGAIN.
        LogX.e("fw.dev log firmware  ====》第六步 发送 RESTART fileType=$fileType ${delayed_UPGRADE_RESTART / 2}")
        fsListener?.statusStr("Upgrading··" + cfwStr + " send " + "RESTART " + delayed_UPGRADE_RESTART / 2)
        drone.sendMsgAPIH517A.sendFirmwareUpdateStep(
            HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value,
            fileType,
            srcFile!!.length()
        )
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value
    }

    /**
     * Last message for each firmware. Its reply makes updateFW move to the next bean.
     */
    private fun sendEnd() {
        LogX.e("fw.dev log firmware  ====》 第七步 发送 end  fileType=" + fileType + " }")
        this.fsListener?.statusStr("Upgrading··" + cfwStr + " send " + "END " + delayed_UPGRADE_END / 2)
        drone.sendMsgAPIH517A.sendFirmwareUpdateStep(
            HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value,
            fileType,
            srcFile!!.length()
        )
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value
    }

    /**
     * 升级完成，设置版本号
     */
    private fun sendNewVersion() {
        // Runs once every bean is done. It sets isFinsih, so a success reply while FINISH is
        // pending ends the upgrade.
        rgstr = version
        this.isFinsih = true
        fType = (MAV_SYSID_REMOTE.value or (1 shl 6))
        LogX.e("fw.dev log firmware  升级完成设置版本号 version=$version  fType=$fType")
        fsListener?.statusStr("Upgrading··" + cfwStr + " send " + "SET_TOTAL_VER " + delayed_UPDATE_SET_TOTAL_VER_FINISH / 2)
        drone.sendMsgAPIH517A.sendFirmwareFile(
            FIRMWARE_UPDATE_SET_TOTAL_VER.value, fType, rgstr.length,
            FirmwareUtils.bytesToShort((rgstr.toByteArray()))
        )
        delayedType = HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value
    }

    /**
     * 更新当前升级流程
     *
     * @param currentStep
     */
    private fun updateCurrentStep(currentStep: Int) {
        // The callers move the step forward: 1 after PREPARE only while below 3, 3 on BEGAIN only
        // while below 4, 4 on completion, and 2 when the remote asks for a restart.
        this.currentStep = currentStep
        this.fsListener?.upCurrentStep(this.currentStep)
    }


    /**
     * 升级整个固件
     */
    private fun updateFW() {
        // Starts the bean at currentUDSyst, or sends the final version once every bean has been
        // started.
        LogX.e("fw.dev log firmware   currentUDSyst=$currentUDSyst firmwares.size=${firmwares.size}")
        if (currentUDSyst < firmwares.size) {
            val bean = firmwares[currentUDSyst]
            // This path goes to FileUtils.getFilesAllName, and the paths it returns are sent one
            // by one.
            val pathT = Constants.ALRETRA_FIRMWARE + bean.firmwarepath
            val file = File(pathT)
            LogX.e("fw.dev log firmware 开始升级 $currentUDSyst  软件类型=" + bean.softwareName + " path:" + file.path)
            cfwStr = bean.softwareName
            // Known software names get a short label. Any other name is shown unchanged.
            when (bean.softwareName) {
                "PlaneRepeater" -> {
                    cfwStr = "PW"
                }
                "TOFNo1" -> {
                    cfwStr = "TOF"
                }
                "PlaneVideo" -> {
                    cfwStr = "IT"
                }
                "RemoteWifi" -> {
                    cfwStr = "RW"
                }
                "PlaneGimbal" -> {
                    cfwStr = "G"
                }
                "PlaneFlyControl" -> {
                    cfwStr = "FC"
                }
                "RemoteStick" -> {
                    cfwStr = "RS"
                }
                "Battery" -> {
                    cfwStr = "Bat"
                }
            }

            if (file.exists()) {
                LogX.e("fw.dev log firmware 开始升级 ${file.absolutePath}")
                sendFirmware(
                    FirmwareCommon.getOptionNumber(bean.softwareName),
                    pathT
                )
                // This index advances only after the transfer starts. That is why progress treats
                // currentUDSyst - 1 as the number of finished beans.
                currentUDSyst += 1
                sendCount = 0L
            }
        } else {
            sendNewVersion()
        }


    }


    /**
     * Resets FirmwareFileSend for a new firmware and stores the type in memory and in preferences.
     * It then lists the files and sends PREPARE for the first. If the list is empty, nothing is
     * sent.
     */
    private fun sendFirmware(type: Int, path: String) {


        isPrepare = false
        isSending = false
        // exit and then reset clear anything left from the previous firmware before this manager
        // becomes the listener again.
        FirmwareFileSend.getInstance(context).exit(false)
        FirmwareFileSend.getInstance(context).reset()
        FirmwareCommon.sendingType = type
        FirmwareFileSend.getInstance(context).setListener(this)
        fileTypeName = type
        // Example: option number 3 becomes 3 or 0x40 = 0x43.
        fileType = (type or 0x40)

        PreferencesUtils.getInstance().putInt("FIRMWARE_UPDATE_TYPE", fileType)

        filePahts = FileUtils.getFilesAllName(path)
        fileIndex = -1
        if (isHasNextFile()) {
            sendPrepare()
        }
    }


    /**
     * Each handler checks delayedType to match a reply to the step it answers. Setting delayedType
     * to 100 stops the timer from resending that step.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING -> {
                // A reply within 1000 ms of the previous one is dropped, so a burst of duplicates
                // is handled once.
                if (Utils.isFastClick_fw_updatingUpdate(1000)) {
                    return
                }
                // 0 means failure and 1 means success. Other values change nothing.
                val updataSysId: Int = mObject as Int

                // This event answers both SET_TOTAL_VER messages. FINISH means the reply is for
                // the final version; plain SET_TOTAL_VER means it is for "upgrading".
                if (delayedType == FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                    //是否全部升级完成
                    when (updataSysId) {
                        0 -> {
                            LogX.e("fw.dev log firmware   设置版本号 ${this.version} 失败 重传设置版本号")
                            sendNewVersion()
                            return
                        }
                        // sendNewVersion always sets isFinsih before FINISH can be pending, so
                        // this success completes the upgrade.
                        1 -> {
                            delayedType = 100
                            LogX.e("fw.dev log firmware   设置版本号 ${this.version} 完成 全部升级完成  升级状态：$isFinsih")
                            if (isFinsih) {
                                this.fsListener?.statusStr("Finished")
                                updateCurrentStep(4)
                            }
                        }
                        else -> {}
                    }
                } else if (delayedType == FIRMWARE_UPDATE_SET_TOTAL_VER.value) {
                    when (updataSysId) {

                        0 -> {
                            LogX.e("fw.dev log firmware   设置版本号 upgrading 失败 重传设置版本号")
                            sendCleanVersion()
                        }
                        // Success here starts the first firmware.
                        1 -> {
                            LogX.e("fw.dev log firmware   设置版本号 upgrading 完成 开始固件升级  升级状态：$isFinsih")
                            delayedType = 100

                            if (!isFinsih) {
                                updateFW()
                            }
                            return
                        }
                        else -> {
                            return
                        }
                    }


                }

            }

            // A PREPARE reply that arrives once BEGAIN is pending is stale and is ignored.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE -> {
                if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value) {
                    return
                }
                // Any other PREPARE reply stops the PREPARE resend, whatever its value.
                delayedType = 100

                when (mObject as Int) {
                    1 -> {
                        if (!isPrepare) {//只处理一次prepare
                            isPrepare = true
                            sendBegain()
                            if (currentStep < 3) {
                                updateCurrentStep(1)
                            }

                            this.fsListener?.statusStr("prepare")
                            LogX.e("fw.dev log 准备升级")
                        }

                    }
                    // Result 2 only reports that a restart is needed. Because delayedType was set
                    // to 100, nothing is resent afterwards.
                    2 -> {
                        //准备升级后需要重启
                        updateCurrentStep(2)
                        this.fsListener?.statusStr("need restart remote")
                        return
                    }
                }
            }


            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN -> {
                //开始升级
                delayedType =
                    100//有粘包 会触发2次HUBSAN_ZINO_FIRMWARE_BEGAIN
                // A second BEGAIN within 50 ms returns here, after the resend has already been
                // stopped.
                if (Utils.isFastClick_fwUpdate(50)) {
                    return
                }
                LogX.e("fw.dev log firmware 开始升级 currentStep=$currentStep  srcPathTest=$srcPathTest")

                if (currentStep < 4) {
                    updateCurrentStep(3)
                }




                //判断是否有确认ack
                if (FirmwareUtils.isNeetWaitACK(FirmwareCommon.sendingType)) {
                    // For ACK-driven types, sending starts at index -1 and each TRANS_INDEX_ACK
                    // sends the next package. Otherwise the whole file is pushed, and sendFinish
                    // handles what follows.
                    LogX.e("fw.dev log firmware began send OnePackage -1")
                    FirmwareFileSend.getInstance(context)
                        .sendOnePackage(srcPathTest, fileType, drone, -1)//从包头开始发送
                    isSending = true

                } else {
                    LogX.e("fw.dev log firmware began send one file")
                    //没有ACK 通知式
                    FirmwareFileSend.getInstance(context).sendFile(srcPathTest, fileType, drone)
                }

                // Marks the transfer as started, so a later MD5 success is accepted.
                step = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value

            }

            // Any pending step except MD5 stops. Lost lists are resent at most once per 10 ms when
            // TypeCommon.itLessV062 is set and once per 20 ms otherwise. Lists arriving faster are
            // dropped, not queued.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_TRANS_LOSE -> {
                if (delayedType != HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value) {
                    delayedType = 100
                }
                val mod = if (TypeCommon.itLessV062) {
                    10
                } else {
                    20
                }
                if (System.currentTimeMillis() - timeTemp > mod) {
                    val losePackage = mObject as ArrayList<Int>
                    FirmwareFileSend.getInstance(context).sendFileLose(srcPathTest, fileType, drone, losePackage)
                    losePackage.toArray().toString()
                    this.fsListener?.statusStr("Upgrading.. " + cfwStr + " send " + "lost " + losePackage[0] + " / " + totalC)
                    timeTemp = System.currentTimeMillis()
                }
                // step becomes TRANS even when the throttle dropped the list.
                step = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value

            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK -> {
                // Gimbal only: an ACK within 20 ms of the last accepted one returns before it
                // updates the timestamp or sends anything.
                if (fileType == (0x40 or FirmwareCommon.getOptionNumber(PlaneFW.PlaneGimbal.value))) {
                    if (System.currentTimeMillis() - timeTemp < 20) {
                        LogX.e("fw.dev log firmware==========速度过快：${System.currentTimeMillis() - timeTemp}")
                        return
                    }
                }

                timeTemp = System.currentTimeMillis()

                // The first ACK shows the transfer is running, so PREPARE or BEGAIN resends stop.
                if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value || delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value) {
                    delayedType = 100
                }
                val indexACK = mObject as Int
                // Counts one package toward progress for each new index.
                setUPRemoteProcess(indexACK, 1)
                LogX.e(
                    "fw.dev log firmware==========" + " indexACK=" + " " + indexACK +
                            " indexACKCountTest:" + indexACKCountTest + "  lastIndexACKTest = ${lastIndexACKTest}"
                )

                // Counts how many times in a row the same index was ACKed. ACKs 5, 5, 5 give a
                // count of 2.
                if (lastIndexACKTest == indexACK) {
                    indexACKCountTest++
                } else {
                    indexACKCountTest = 0
                }
                this.fsListener?.statusStr(
                    "Upgrading··" + " " + cfwStr +
                            " send " + indexACK + "*" + indexACKCountTest + " " + totalC + "  " + drone.airBaseParameters.isFirmwareStreamOff()
                )
                //有确认ACK
                FirmwareFileSend.getInstance(context)
                    .sendOnePackage(srcPathTest, fileType, drone, indexACK)
                // Each ACK clears the END counter, which restarts END's resend spacing and its
                // 500-tick limit.
                delayed_UPGRADE_END = 0
                lastIndexACKTest = indexACK
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5 -> {
                // An MD5 reply that arrives while RESTART is pending repeats an earlier success.
                if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value) {
                    LogX.e("fw.dev log MD5校验成功 已经在发restart")
                    return
                }
                needSendQueue = false
                delayedType = 100


                val md5Result = mObject as Int
                when (md5Result) {
                    1 -> {
                        // A success advances only after a transfer phase. step then becomes MD5,
                        // so a repeated success does nothing.
                        if (step == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value || step == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value) {
                            checkHasNextFile()
                        }
                        step = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value
                    }
                    else -> {
                        // Any result other than 1 goes to onFailed unchanged. Because delayedType
                        // is 100, nothing is resent afterwards.
                        this.fsListener?.onFailed(md5Result)
                        LogX.e("fw.dev log MD5校验失败")
                        this.fsListener?.statusStr(
                            "Upgrading··" + cfwStr +
                                    " " + "MD5 check false"
                        )
                    }
                }

                // Clears the END counter before END can start.
                delayed_UPGRADE_END = 0
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART -> {
                delayedType = 100
                LogX.e("fw.dev log firmware====  开始发送end $fileType")
                // The remote accepted RESTART, so the timer now resends END until
                // ALRETRA_ZINO_FIRMWARE_END arrives.
                delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value
                LogX.e("fw.dev log firmware==== yes 开始发送end $fileType")


            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_END -> {
                // Only an END reply while END is being resent is handled. A duplicate arriving
                // after updateFW has already moved on must not cancel that resend or advance again.
                if (delayedType != HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value) {
                    return
                }
                delayedType = 100
                this.fsListener?.statusStr(
                    "complete"
                )

                // Starts the next bean, or sends the final version when no beans remain.
                updateFW()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_NEED_SD -> {
                delayedType = 100
                // Stops any resend and reports failure code 2.
                this.fsListener?.onFailed(2)
            }

            else -> {
            }
        }

    }



    /**
     * 取出下一个文件进行传输
     */
    private fun checkHasNextFile() {
        // Runs after an MD5 success. If the firmware has another file, BEGAIN is sent for it;
        // otherwise RESTART follows. For the gimbal, the timer sends RESTART when its counter next
        // reaches an even value, not immediately.
        if (isHasNextFile()) {
            LogX.e("fw.dev log firmware 继续发送文件")
            FirmwareFileSend.getInstance(context).reset()
            sendBegain()
        } else {
            //文件发送完了
            LogX.e("fw.dev log firmware 文件发送完  sendRestart")
            if (fileType == (0x40 or FirmwareCommon.getOptionNumber(PlaneFW.PlaneGimbal.value))) {
                delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value
                LogX.e("fw.dev log firmware==== yes 开始发送restart $fileType")
            } else {
                sendRestart()
            }
        }
    }

    /**
     * FirmwareFileSend calls this when a file is finished, and any further file goes straight to
     * BEGAIN. For ACK-driven types with no files left, RESTART goes to the timer unless END is
     * already pending. For other types, nothing is scheduled here.
     */
    override fun sendFinish() {
        LogX.e("fw.dev log firmware one file")
        if (isHasNextFile()) {
            //还有包需要发
            LogX.e("fw.dev log send another file")
            FirmwareFileSend.getInstance(context).reset()
            sendBegain()
        } else {
            if (FirmwareUtils.isNeetWaitACK(FirmwareCommon.sendingType)) {
                //所有的包都发完了
                LogX.e("fw.dev log firmware send end===")
                if (delayedType != HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value) {
                    delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value
                    LogX.e("fw.dev log firmware==== yes 开始发送restart $fileType")
                }
            }
        }
    }

    /**
     * Progress callback from FirmwareFileSend. Status shows a percentage when sendCount is above 1
     * and index/total otherwise.
     */
    override fun sendProcess(
        ftotalSize: Long,
        packageIndex: Int,
        sendCount: Int,
        perProcess: Int
    ) {
        setUPRemoteProcess(packageIndex, sendCount)
        if (sendCount > 1) {
            this.fsListener?.statusStr(
                "Upgrading···" + cfwStr + " " + perProcess + "% "
            )
        } else {
            this.fsListener?.statusStr("Upgrading···" + cfwStr + " " + packageIndex + "/" + ftotalSize + " ")
        }
    }


    /**
     * 飞机的进度
     * @param packageIndex
     * @param sendCountTemp
     */
    private fun setUPAirProcess(packageIndex: Int, sendCountTemp: Int): Int {
        if (this.sendCount <= filseSizes!![fileTypeName]!!) {
            if (tempPackageIndex != packageIndex) {
                this.sendCount += sendCountTemp
            }
        }
        /** 每个升级包的进度 + (已升级数量 / 需要升级的总数：firmwareCount) 的百分比
         */
        val currentPerProcess =
            (this.sendCount * 240.0 / filseSizes!![fileTypeName]!!.toDouble()).let {
                if (it > 1) {
                    1.0
                } else {
                    it
                }
            }
        val currentFWProcess =
            ((100.0 * currentPerProcess) / (firmwareCount)).toInt()

        val totalProcess =
            ((100.0 / (firmwareCount) * (currentUDSyst - 1)) + ((100.0 * currentPerProcess) / (firmwareCount))).toInt()
        if (temptotalProcess != totalProcess) {
            this.fsListener?.upProcess(totalProcess)
        }

        tempPackageIndex = packageIndex
        temptotalProcess = totalProcess

        return currentFWProcess
    }

    /**
     * 遥控器的进度
     * @param packageIndex
     * @param sendCountTemp
     */
    private fun setUPRemoteProcess(packageIndex: Int, sendCountTemp: Int): Int {
        // sendCount grows only for a new index and while it is not above the firmware's size.
        // Example with 4 firmwares, the second being sent (currentUDSyst = 2), size 24000 and
        // sendCount 50: share = 50*240/24000 = 0.5, and total = 25*1 + 12.5 = 37.5, truncated to
        // 37. The returned per-firmware figure is 12.
        if (this.sendCount <= filseSizes!![fileTypeName]!!) {
            if (tempPackageIndex != packageIndex) {
                this.sendCount += sendCountTemp
            }
        }
        /** 每个升级包的进度 + (已升级数量 / 需要升级的总数：firmwareCount) 的百分比
         */
        val currentPerProcess =
            (this.sendCount * 240.0 / filseSizes!![fileTypeName]!!.toDouble()).let {
                // Capping the ratio at 1 keeps each firmware within its own slice of the total.
                if (it > 1) {
                    1.0
                } else {
                    it
                }
            }
        val currentFWProcess =
            ((100.0 * currentPerProcess) / (firmwareCount)).toInt()

        val totalProcess =
            ((100.0 / (firmwareCount) * (currentUDSyst - 1)) + ((100.0 * currentPerProcess) / (firmwareCount))).toInt()
        // Only changed totals go to upProcess, so repeated ACKs for one index add no callbacks.
        if (temptotalProcess != totalProcess) {
            this.fsListener?.upProcess(totalProcess)
        }

        tempPackageIndex = packageIndex
        temptotalProcess = totalProcess


        return currentFWProcess
    }

    private fun isHasNextFile(): Boolean {
        // Moves to the next file of the current firmware and stores its path in srcPathTest and in
        // preferences. At the end of the list it returns false and changes nothing. With 2 files,
        // fileIndex goes -1, 0, 1, and the third call returns false.
        var hasNextFile = false
        LogX.e("fw.dev log firmware  fileIndex=$fileIndex  size=${filePahts.size} ${fileIndex < filePahts.size - 1}")
        if (fileIndex < filePahts.size - 1) {
            fileIndex++
            srcPathTest = filePahts[fileIndex]
            PreferencesUtils.getInstance().putString("FIRMWARE_UPDATE_URL", srcPathTest)
            hasNextFile = true
        }
        return hasNextFile
    }

    fun ondestroy() {

        // Removes the drone listener, stops the timer, clears the firmware stream flag and shuts
        // down the shared FirmwareFileSend. After this, no step is resent.
        drone.events.removeDroneListener(this)

        delayedHandler.removeCallbacksAndMessages(null)
        drone.airBaseParameters.setFirmwareStreamOff(false)

        FirmwareFileSend.getInstance(context).exit(true)

    }

    fun commNotify(message: String, duration: Int) {
        ToastUitl.show(message, duration)
    }

    /**
     * Callbacks to the screen. upCurrentStep receives stage 1 to 4, onFailed receives the raw
     * result code, and showTips receives delayedType on every tick.
     */
    interface FirmwareSendListener {

        fun showToats(str: String, time: Int)
        fun upProcess(process: Int)
        fun upCurrentStep(step: Int)

        fun onFailed(type: Int)

        fun statusStr(statusStr: String)

        fun showTips(type: Int)
    }


//收到ACK队列解决方案,暂时不用
    private fun queueSendLost() {

        val threadS = Thread(Runnable {
            while (needSendQueue) {
                val list = lostQueue?.take()
                LogX.e("fw.dev log firmware ===》  Lose开始发送文件 lostPackage：一共${lostQueue?.size}")
                FirmwareFileSend.getInstance(context).sendFileLose(srcPathTest, fileType, drone, list)
                Thread.sleep(10)
            }
            sendQueueRunning = false

        })
        threadS.start()
    }


    /**
     * When false, the timer shows no disconnect toasts of any kind.
     */
    fun canShowDisconn(showUSBDis: Boolean) {
        this.canShowUSBDis = showUSBDis
    }


}
