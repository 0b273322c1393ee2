/*
 * Runs the firmware update screen for the aircraft, its battery or its RID module, chosen by the
 * "updateType" intent extra: 3 means RID, 2 means battery, and any other value means aircraft. On
 * start it builds a ProductUpdateBean, fetches version info from a server, works out which
 * firmware the connected device needs, and downloads any files that are missing or empty through
 * FinalDownFile. Once every needed file is local, the update button hands the list to
 * AirFirmwareUpdateManager. The manager sends the files and reports status, step and progress back
 * through listener callbacks, and drone events arrive through droneEvent. Callbacks and events are
 * turned into Messages for MyHandler, which updates the log list, step bar and action button on
 * the main looper, and the integer upgradeStatus decides the button state in setUpgradeStatus.
 */
package com.alretra.alretra3.module.firmwareUpdate

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.immersionbar.NotchUtils
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.DefaultDialog
import com.briverel.hubsanlib.commonwidget.LoadingDialog
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.briverel.hubsanlib.commonwidget.dialog.ModeSelectDarkDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityFirmwareUpdateBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.HubApi
import com.alretra.alretra3.module.firmwareUpdate.bean.FirmwareBean
import com.alretra.alretra3.module.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareCommon
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter
import com.alretra.alretra3.module.firmwareUpdate.dialog.FirmwareUpdateTipsDialog
import com.alretra.alretra3.module.firmwareUpdate.utils.FinalDownFile
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareFileSendV2
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils
import com.alretra.alretra3.module.other.activity.WebUpdateActivity
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.module.welcome.activity.WelcomeActivity
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.utils.ConnectWifiUtils
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.CommonUrl
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalor.utils.BatImage
import com.bridalor.utils.BatName
import com.bridalor.utils.RidImage
import com.bridalor.utils.RidName
import com.thanosfisherman.wifiutils.WifiUtils

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList

import net.tsz.afinal.http.AjaxCallBack

/**
 * Acts as the listener for both the send manager and the file downloader, and as the click
 * listener for the clear, close and back views. One action button (fDownLoad) gets a different
 * click handler depending on the stage: download, start update or finish. A one-second runnable
 * watches for updates that never complete.
 */
class AirFirmwareUpdateActivity : BaseParamEventActivity<BasePresenter, ActivityFirmwareUpdateBinding>(),
    AirFirmwareUpdateManager.FirmwareSendListener, FinalDownFile.DownFileCallBack, View.OnClickListener {

    /**
     * Created in initWidget before the manager and downloader exist. Every sender uses a safe call
     * on it, so a message sent before initWidget is dropped rather than crashing.
     */
    internal var mMyHandler: MyHandler? = null
    private var modeSelectDialog: ModeSelectDarkDialog?=null
    /**
     * Holds the clean-confirmation dialog while it is shown; its dismiss listener sets it back to
     * null.
     */
    private var fwUpTipsDialgo: BaseCommonDialog? = null
    /**
     * Stage of the flow, read by setUpgradeStatus: 0 idle, 1 download clicked and waiting for
     * fresh version info, 2 downloading, 3 files ready, 4 and 5 sending to the device, 6 finished.
     * Several failure paths lower it to 0 only while it is below 3, so a failed refetch never
     * undoes a completed download.
     */
    private var upgradeStatus = 0
    /**
     * Read once from the intent with a default of 1. It selects the title, product name, picture
     * and firmware check, and it is passed on to the manager and the step layout.
     */
    private var updateType = 1
    private var isOpenWirelessMode = false
    /**
     * Taken from the "isWirelessUpdate" extra. When true, readyUpdate drives the aircraft into or
     * out of wireless mode, and onDestroy resets the direct-line flag.
     */
    private var isWirelessUpdate=false
    /**
     * Last connection text drawn by connectStatus: 0 none yet, 1 disconnected, 2 connected. It
     * lets the label and button change only when the state flips, not on every heartbeat.
     */
    private var hasShowTip = 0
    /**
     * Set to false only by the dialog that closes the page because wireless mode is off. In that
     * case onDestroy skips the FIRMWARE_UPDATE_SUCCESS event.
     */
    private var isNormalClosePage: Boolean = true
    private var firmwareUpdateManager: AirFirmwareUpdateManager? = null
    /**
     * Set per update type in initWidget. It names the ProductUpdateBean and the local firmware
     * folders, and one specific value changes which timeout dialog is shown.
     */
    private var productName: String = ""
    /**
     * Firmware the connected device needs. initData clears it and getAirNeedUpdaetFirmware refills
     * it, so it always reflects the latest check.
     */
    private val firmwares = arrayListOf<FirmwareBean>()
    /**
     * First built from local data in initWidget, then rebuilt in the server callback after the
     * version JSON is stored.
     */
    private var productBean: ProductUpdateBean? = null
    private var loadingDialog: DefaultDialog? = null
    private var wirelessTipsDialog: DarkCommonDialog? = null
    private var checkWifiDialog: DarkCommonDialog? = null
    var needRepairDialog: BaseCommonDialog? = null
    /**
     * Message "what" codes handled by MyHandler. onFailed posts the literal code 9 directly.
     */
    private val WHAT_STATUS = 1
    private val WHAT_DOWLOAD_PROCESS = 2
    private val WHAT_DOWLOAD_SUCCES = 3
    private val WHAT_DOWLOAD_FALSE = 4
    private val WHAT_STEP = 5
    private val WHAT_UPDATE_PROCESS = 6
    private val WHAT_CONNECT_STATUS = 8
    private val WHAT_FIRMWARE_CLEAN = 10
    private val AIR_CONNECTION = 11
    private val WHAT_SEND_IT_LOST_FILE = 12

    /**
     * Counts 1.5 s polls while waiting for wireless mode. Past 10 polls the open command is sent
     * again and the count restarts.
     */
    private var checkWirelessOpenCount = 0
    /**
     * Wall-clock time of the latest statusStr, upCurrentStep and upProcess callbacks, in that
     * order.
     */
    var timeTemp1: Long = 0
    var timeTemp2: Long = 0
    var timeTemp3: Long = 0
    /**
     * Seconds since updateClick started delayedRunnable. Each tick adds one, and the value is
     * compared with limitTime.
     */
    var testStr = 0
    private var isWirelessMode: Long? = null
    /**
     * Firmware type from the latest upProcess callback. The timeout check uses it to choose
     * between a failure dialog and a plain notice.
     */
    private var currentUpFirmwareType:Int=0

    /**
     * Adapter over mLogList, created in initAdapter. Until then addLogListData only changes the
     * list.
     */
    private var mRvAdapter: RvCommonAdapter<String>? = null

    /**
     *是否包含PlaneVideo固件
     */
    private var hasPlaneVideo = false

    //超时秒数，文件发送完成后延长
    private var limitTime = 480

    /**
     * 超时检测是否还未提示
     */
    private var needCheckFalse = true

     // 日志列表
    private val mLogList: MutableList<String> = ArrayList()

    //是否自动滚动到底部
    private var isLogBottom = true

    //是否发送丢失文件
    private var itLostFileIsSending = 0

    //每秒计时，超过limitTime仍未完成则提示升级异常
    private val delayedRunnable: Runnable = object : Runnable {
        // Adds one per tick, posts a message, then schedules itself again one second later. It
        // therefore runs until the handler's callbacks are removed, either at step 4 or in
        // onDestroy. With limitTime at 480 the check fires on tick 481, about eight minutes after
        // updateClick.
        override fun run() {
            testStr++
            val message = Message()
            message.what = 122
            message.arg1 = testStr
            mMyHandler?.sendMessage(message)
            mMyHandler?.postDelayed(this, 1000)

            // needCheckFalse is cleared before any dialog is shown, so at most one timeout dialog
            // appears per attempt.
            if (testStr>limitTime&&needCheckFalse){
                needCheckFalse=false

                if (!fileSendFinish){
                    //文件未能传输完成
                    val faliseCount =  PreferencesUtils.getInstance().getInt("UPDATE_FAILE_COUNT", 0)
                    PreferencesUtils.getInstance().putInt("UPDATE_FAILE_COUNT",faliseCount+1)
                    if (faliseCount+1>=3){
                        // For one specific product name, the dialog button opens the help guide
                        // and the dialog cannot be closed (type 4). Other products get a closable
                        // dialog with a plain acknowledge button.
                        if (productName=="H517P"){
                            tipDialog(getString(R.string.h517_fw_19),getString(R.string.firmware_update_tips_8)
                                ,getString(R.string.firmware_update_tips_6),4)
                        }else {
                            tipDialog(getString(R.string.h517_fw_19),getString(R.string.i_got_it)
                                ,getString(R.string.firmware_update_tips_11))
                        }
                    }else {
                        // Fewer than three timeouts in a row: a non-closable dialog whose button
                        // also sends CLOSE_APP through tipDialog.
                        tipDialog(getString(R.string.h517_fw_19),getString(R.string.firmware_update_tips_9)
                            ,getString(R.string.firmware_update_tips_5),4)
                    }
                }else {
                    // Files were fully sent but the step never finished. If the firmware in
                    // progress is not gimbal, flight control or battery, this is reported like a
                    // send failure; for those three types a non-closable type 3 notice is shown
                    // instead.
                    if (currentUpFirmwareType!=FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_GIMBAL.value
                        &&currentUpFirmwareType!=FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.value
                        &&currentUpFirmwareType!=FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.value){
                        if (productName=="H517P"){
                            tipDialog(getString(R.string.h517_fw_19),getString(R.string.firmware_update_tips_8)
                                ,getString(R.string.firmware_update_tips_6),4)
                        }else {
                            tipDialog(getString(R.string.h517_fw_19),getString(R.string.i_got_it)
                                ,getString(R.string.firmware_update_tips_11))
                        }
                    }else {
                        tipDialog(getString(R.string.h517_fw_19),getString(R.string.ok)
                            ,getString(R.string.firmware_update_tips_10),3)
                    }
                }
            }


        }
    }
    /**
     * Shows at most one repair notice. It returns early while the previous dialog is still
     * visible, so the firmware loop can call it again without stacking dialogs.
     */
    private fun updateNeedRepairTip() {
        if (activity != null && !activity!!.isFinishing) {
            if (needRepairDialog != null && needRepairDialog!!.isShowing) {
                return
            }
            needRepairDialog = BaseCommonDialog.BuilderType(activity)
                .setDialogType(BaseCommonDialog.TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.update_need_repair_tip)
                .setLeftButton(R.string.i_got_it
                ) { dialog, which -> dialog.dismiss() }
                .build()
            // The activity is checked again after building, because building the dialog happens
            // after the first check.
            if (!activity!!.isFinishing) {
                needRepairDialog?.show()
            }
        }
    }
    /**
     * @param type 为3或4时提示框不可关闭
     */
    private fun tipDialog(
        title: String,
        btn: String,
        message: String,
        type: Int = 1
    ) {
        // Every button of this dialog ends the page. Depending on the button label it first opens
        // the help guide or sends CLOSE_APP, then it always sends COMPLETE_UPDATE, dismisses and
        // finishes. Types 3 and 4 make the dialog non-closable; the default 1 leaves it closable.
        val builder = FirmwareUpdateTipsDialog.Builder(this)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setButtonVisibility(false)
        // The action is chosen by comparing the button text with string resources, so callers
        // choose the behaviour by the label they pass.
        builder.setPositiveButton(
            btn
        ) { dialog, which ->
            if (btn == getString(R.string.firmware_update_tips_8)) {
                //进入帮助文档
                gotoUpdateGuid()
            } else if (btn == getString(R.string.firmware_update_tips_9)) {
                //通知退出app
                drone.events.notifyDroneEvent(DroneEventsType.CLOSE_APP, CommonNotify.DEFAUL)
            }
            drone.events.notifyDroneEvent(
                DroneEventsType.COMPLETE_UPDATE,
                CommonNotify.DEFAUL
            )
            dialog.dismiss()
            finish()
        }

        if (type == 3 || type == 4) {
            builder.setCanClose(false)
        } else {
            //可以关闭
            builder.setCanClose(true)
        }
        val dialog = builder.create()
        dialog.show()
        builder.setCancelable(false)
    }

    /**
     * 跳转帮助文档页面
     */
    private fun gotoUpdateGuid() {
        // Loads the Chinese or English guide page into WebUpdateActivity, depending on
        // Utils.isLunarSetting.
        val info = Bundle()
        info.putString("termUrl", if(Utils.isLunarSetting()) CommonUrl.UPDATE_TIPS_CN else CommonUrl.UPDATE_TIPS_EN)
        info.putString("termType", "")
        startActivity(Intent(activity, WebUpdateActivity::class.java).putExtras(info))
    }
    /**
     * Runs the follow-up work on the UI thread because it touches views and the firmware lists. On
     * success it stores the JSON under FIRMWARE_VERSIONS, rebuilds productBean, reruns initData
     * and, if the user had pressed download (status 1), starts downloading with the fresh data.
     */
    private val getFirmwareCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            runOnUiThread {
                LogX.e("dev.user log 固件信息：$t")
                PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS", t)
                productBean = ProductUpdateBean(activity, productName)
                initData()
                if (upgradeStatus == 1) {
                    //点击了升级
                    downLoadF()
                }
            }
        }

        // A failed fetch drops back to idle unless files were already downloaded (status 3 or
        // above), then redraws the button so the user can try again.
        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            runOnUiThread { LogX.e("dev.user log onFailure----------------$errorNo  $strMsg")
                if (upgradeStatus < 3) {
                    upgradeStatus = 0
                }
                setUpgradeStatus(1)
            }
        }
    }

    /**
     * Becomes true in sentFileFinish and is reset in initWidget and initUpdateView. The timeout
     * check uses it to tell a stalled transfer from a stalled install.
     */
    private var fileSendFinish = false
    /**
     * Turns drone events into handler messages. The only event handled in place is
     * WIRELESS_UPDATE_RESTART, which closes the Wi-Fi warning and stops its timer, and only during
     * a wireless update.
     */
    override fun droneEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            DroneEventsType.WIRELESS_UPDATE_RESTART -> if (isWirelessUpdate) {
                if (checkWifiDialog != null && checkWifiDialog!!.isShowing) {
                    checkWifiDialog!!.dismiss()
                }
                RxTimerUtil.cancel("checkWifiConnect")
            }
            // Disconnect and heartbeat events for both relay and aircraft all lead to the same
            // recomputation in connectStatus.
            DroneEventsType.ALRETRA_RELAY_DISCONNECTION, DroneEventsType.ALRETRA_AIR_DISCONNECTION, DroneEventsType.ALRETRA_RELAYER_HEARTBEAT, DroneEventsType.ALRETRA_HEARTBEAT -> {
                val msg2 = Message()
                msg2.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(msg2)
            }
            DroneEventsType.FIRMWARE_CLEAN -> {
                // The payload is the clean result as an Int; the handler treats 0 as success.
                val type = mObject as Int
                val msg = Message()
                msg.what = WHAT_FIRMWARE_CLEAN
                msg.obj = type
                mMyHandler?.sendMessage(msg)
            }

            DroneEventsType.ALRETRA_AIR_CONNECTION -> {
                val msg7 = Message()
                msg7.what = AIR_CONNECTION
                mMyHandler?.sendMessage(msg7)
            }
            DroneEventsType.ALRETRA_IT_SENDING_LOST_FILE -> {
                // Stored before the message is posted, because runnableSendLost reads this field
                // on each run to decide whether to keep going.
                itLostFileIsSending = mObject as Int
                val msg8 = Message()
                msg8.what = WHAT_SEND_IT_LOST_FILE
                mMyHandler?.sendMessage(msg8)
            }

            else -> {}
        }
    }


    /**
     * Shown after a successful firmware clean. Its button clears the stored battery SN and
     * restarts the app at WelcomeActivity in a new task that clears the back stack.
     */
    private fun clearDialog() {
        val dialog = BaseCommonDialog.BuilderType(activity)
            .setDialogType(BaseCommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.clear_firmware_file_tip)
            .setLeftButton(R.string.i_got_it
            ) { dialog, which ->
                dialog.dismiss()
                drone.airBaseParameters.setBatSN("")
                val intent = Intent(activity, WelcomeActivity::class.java)
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
            .build()
        if (!activity!!.isFinishing) {
            dialog.show()
        }
    }

    /**
     * The order matters here. The handler and manager must exist before anything can call back.
     * productName must be set before ProductUpdateBean is built. initFiles needs productBean, and
     * initData runs at once on local data while the server fetch is still pending.
     */
    override fun initWidget() {
        Utils.addFlagsOrClearFlags(this, true)
        updateType = intent.getIntExtra("updateType", 1)
        if (intent.hasExtra("isWirelessUpdate")) {
            isWirelessUpdate=intent.getBooleanExtra("isWirelessUpdate",false)
        }
        fileSendFinish=false
        needCheckFalse=true
        // A global flag that is set to 1 when this screen opens.
        Utils.ALRETRA_AOA_APP_IS_START = 1
        mMyHandler = MyHandler(this)
        firmwareUpdateManager = AirFirmwareUpdateManager(drone, this)
        firmwareUpdateManager!!.setListener(this)
        firmwareUpdateManager?.setIsWirelessUpdate(isWirelessUpdate)
        // Each type sets its own title, product name, picture and model label. The clear-firmware
        // button is always visible for batteries; for RID and aircraft it depends on
        // AirType.isCleanAirUpdatePlaneType.
        if (updateType == 3) {
            //rid升级
            mVBind.tvFirmwareUpdateTitle.setText(getString(R.string.h517_fw_38))
            productName = RidName.optRidName(drone)
            mVBind.imgAirPic.setImageResource(RidImage.getRidPicture(drone))
            if (AirType.isDetect817DorC9or717D(drone)) {
                mVBind.fTis.setText(getString(R.string.tip3))
            } else {
                mVBind.fTis.setText(getString(R.string.upgrade_aircraft_notice2))
            }

            mVBind.tvClearFirmware.visibility =
                if (AirType.isCleanAirUpdatePlaneType(drone)) View.VISIBLE else View.GONE
            mVBind.airName.text= drone.ridData.ridModeName
        } else if (updateType == 2) {
            //电池升级
            mVBind.tvFirmwareUpdateTitle.setText(getString(R.string.h517_fw_33))
            productName = BatName.optBatName(drone)
            mVBind.imgAirPic.setImageResource(BatImage.getBatteryPicture(drone))

            if (AirType.isDetect817DorC9or717D(drone)) {
                mVBind.fTis.setText(getString(R.string.tip3))
            } else {
                mVBind.fTis.setText(getString(R.string.upgrade_aircraft_notice2))
            }
            mVBind.tvClearFirmware.visibility = View.VISIBLE
            mVBind.airName.text= drone.airBaseParameters.batModeName
        } else {
            //飞机固件升级
            mVBind.tvFirmwareUpdateTitle.setText(getString(R.string.h517_fw_1))
            productName = AirName.optAirModeProductName(drone, false)
            AirImage.optAirNameSetAirUpdate(  this,
                drone,
                mVBind.imgAirPic
                )
            if (AirType.isDetect817DorC9or717D(drone)) {
                mVBind.fTis.setText(getString(R.string.tip3))
            } else {
                mVBind.fTis.setText(getString(R.string.upgrade_aircraft_notice2))
            }

            mVBind.tvClearFirmware.visibility =
                if (AirType.isCleanAirUpdatePlaneType(drone)) View.VISIBLE else View.GONE
            mVBind.airName.text=AirName.optGetSettingAirModel517a(drone)
        }
        // Built from local data, so the screen shows something before the server reply;
        // getFirmwareCallBack replaces it later.
        productBean = ProductUpdateBean(this, productName)
        // Deletes folders of older versions before deciding which files still need downloading.
        initFiles()
        // Asynchronous. Its reply reruns initData, so readyUpdate can run twice.
        getFirmwareUpdate()
        initData()
        initAdapter()
        mVBind.stepLay.setUpateType(updateType)
        mVBind.stepLay.setUpdateStep(0)
        // Close and back stay hidden until step 4. Together with onKeyDown swallowing the back
        // key, this keeps the user on the page while an update runs.
        mVBind.imgFirmwareUpdateClose.visibility = View.GONE
        mVBind.imgFirmwareUpdateBack.visibility = View.GONE
        updateStep(0)
        // Stops the picture stream for the whole update.
        drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        // Global flag for other screens, reset to false in onDestroy.
        TypeCommon.isInUpdate = true
        FirmwareFileSendV2.totalSendPackage = 0L
        initClickListener()
        // On notched screens the tip panel's left padding is the notch height plus 18dp. Otherwise
        // it is a fixed 40dp.
        if (NotchUtils.hasNotchScreen(this)) {
            mVBind.llUpdateTip.setPadding(
                NotchUtils.getNotchHeight(this) + resources.getDimension(R.dimen.dp18).toInt(),
                resources.getDimension(R.dimen.dp18).toInt(),
                resources.getDimension(R.dimen.dp18).toInt(),
                resources.getDimension(R.dimen.dp18).toInt()
            )
        } else {
            mVBind.llUpdateTip.setPadding(
                resources.getDimension(R.dimen.dp40).toInt(),
                resources.getDimension(R.dimen.dp18).toInt(),
                resources.getDimension(R.dimen.dp18).toInt(),
                resources.getDimension(R.dimen.dp18).toInt()
            )
        }
        // In test mode a 500 ms timer under the key "isWirelessMode" writes connection and socket
        // debug strings into two text views. Exceptions are swallowed so the dump cannot break the
        // page. onDestroy cancels the timer.
        if (Utils.isTestMode()){
            mVBind.showLogInfoLay.visibility=View.VISIBLE
            RxTimerUtil.interval("isWirelessMode", 500) { value: Long? ->
              runOnUiThread {
                  try {
                      val strLog=  APPSetting.updateLog+"\n"+APPSetting.connectLog+"\n"+
                              "当前连接的Wi-Fi是："+ConnectWifiUtils.getConnectedWifiSSID(mBContext)+"\n"+
                              "消息收发连接状态："+APPSetting.isSocketConnectWireless+"\n"+
                              "文件收发连接状态："+APPSetting.isSocketConnectWirelessFile+"\n"+
                              "无线模式状态："+drone.airHeartBeat.isWirelessMode+"\n"+
                              APPSetting.sendHeartLog+"\n"+ APPSetting.heartRunLog+"\n"+ APPSetting.heartRemoveLog+"\n"+
                              APPSetting.ReceiverLog+"\n"+APPSetting.ReceiverLogOld+"\n"+
                              APPSetting.ReceiverHandler+"\n"+APPSetting.MAVLinkServiceMessage
                      mVBind.showLogInfo.text =strLog

                      // The second pane is refreshed only while APPSetting.isSendAdd is false.
                      if (!APPSetting.isSendAdd) {
                          val strLog2 = APPSetting.sendFileBufferLog + "\n" +
                                  APPSetting.sendFileBufferLog1 + "\n" +
                                  APPSetting.sendFileBufferLog2 + "\n"
                          mVBind.showLogInfo2.text =strLog2
                      }
                  }catch (e:Exception){
                  }
              }
            }
        }

    }

    /**
     * The button stays disabled until the aircraft's Wi-Fi name is known. Every 1.5 s it asks the
     * aircraft for the name; once it arrives, the poll stops, the spinner hides, the button is
     * enabled and the socket watch starts. If the name is already known, the same steps run at
     * once.
     */
    private fun checkWifiName() {
        if (drone.airBaseParameters.wifiName.isEmpty()) {
            RxTimerUtil.interval("checkWirelessWifiName", 1500) {
                if (drone.airBaseParameters.wifiName.isEmpty()) {
                    //重新拉起-----向飞机申请Wiff名字
                    drone.sendMsgAPIH517A.getWifiName()
                } else {
                    RxTimerUtil.cancel("checkWirelessWifiName")
                    mVBind.fDownLoadProgress.visibility=View.GONE
                    mVBind.fDownLoad.isEnabled=true
                    mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_cmain_r5)
                    createTimerCheckConnectSocketStatus()
                }
            }
        }else {
            mVBind.fDownLoadProgress.visibility=View.GONE
            mVBind.fDownLoad.isEnabled=true
            mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
            mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_cmain_r5)
            createTimerCheckConnectSocketStatus()
        }

    }

    /**
     * 定时获取连接状态
     */
    private fun createTimerCheckConnectSocketStatus(){
        // Only runs for the product type checked by AirType.isH717KAir while wireless mode is 1.
        // The timer is cancelled first, so repeated calls keep a single timer under the key
        // "checkWifiConnect".
        if (AirType.isH717KAir(drone)&&drone.airHeartBeat.isWirelessMode==1L){
            RxTimerUtil.cancel("checkWifiConnect")
            RxTimerUtil.interval("checkWifiConnect", 6000) {
                // The check runs only while sending (status 4 or 5) and only while the aircraft
                // link is up. Every 6 s it compares the phone's SSID with the aircraft's Wi-Fi
                // name.
                if (upgradeStatus==5||upgradeStatus==4){
                    //升级中
                    if (drone.airConnectionStatus.isAirConnection){
                        runOnUiThread {
                            //手机当前连接的Wi-Fi是否为飞机Wi-Fi
                            if (ConnectWifiUtils.getConnectedWifiSSID(mBContext)!! != drone.airBaseParameters.wifiName) {
                                // Keeps one warning at a time. The buttons set the field back to
                                // null so a later mismatch can build a new dialog.
                                if (checkWifiDialog != null && checkWifiDialog!!.isShowing) {
                                    return@runOnUiThread
                                }
                                checkWifiDialog = DarkCommonDialog.BuilderType(activity)
                                    .setDialogType(DarkCommonDialog.TITLE_TIPS)
                                    .setTitle(R.string.warm_tip)
                                    .setContent(
                                        String.format(
                                            getString(R.string.alretra_wifi_disconnect),
                                            drone.airBaseParameters.wifiName
                                        )
                                    )
                                    .setLeftButton(R.string.cancel
                                    ) { dialog, _ ->
                                        checkWifiDialog!!.dismiss()
                                        checkWifiDialog = null
                                    }
                                    .setRightButton(R.string.go_to_setting
                                    ) { dialog, _ ->
                                        checkWifiDialog!!.dismiss()
                                        checkWifiDialog = null
                                        // Above Android Q the Wi-Fi settings panel is opened, if
                                        // any activity can handle it. On older versions the full
                                        // Wi-Fi settings screen opens.
                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                            val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                                            if (panelIntent.resolveActivity(packageManager) != null) {
                                                startActivity(panelIntent)
                                            }
                                        } else {
                                            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                        }
                                    }
                                    .setDisListener { }
                                    .build()
                                if (!checkWifiDialog!!.isShowing) {
                                    checkWifiDialog!!.show()
                                }
                            } else {
                                // Back on the aircraft network: the warning closes and, if the
                                // message socket is down, WIRELESS_WIFI_CONNECT_SUCCESS is sent.
                                if (null != checkWifiDialog && checkWifiDialog!!.isShowing ) {
                                    checkWifiDialog!!.dismiss()
                                }
                                if (!APPSetting.isSocketConnectWireless) {
                                    drone.events.notifyDroneEvent(DroneEventsType.WIRELESS_WIFI_CONNECT_SUCCESS, "")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Binds mLogList to the recycler. From then on addLogListData changes both the list and the
     * adapter.
     */
    private fun initAdapter() {
        mVBind.rvUpdateLog.setLayoutManager(LinearLayoutManager(this))

        mRvAdapter = FirmwareLogAdapter(this, mLogList)
        mVBind.rvUpdateLog.setAdapter(mRvAdapter)
    }
    //日志列表添加数据
    private fun addLogListData(type: Int, data: String) {
        // Adds a timestamp to each line. With type 1, if the last entry holds the progress marker
        // text it is replaced instead of added. For example, 0% to 100% progress updates then
        // leave one line rather than a hundred.
        val log: String = TimeUtil.getCurrentDate(TimeUtil.dateFormatHMSS3)+ "："+ data
        if (type == 1 && !mLogList.isEmpty() && mLogList[mLogList.size - 1].contains("更新进度")) {
            // 替换最后一条进度日志
            mLogList[mLogList.size - 1] = log
            mRvAdapter?.notifyItemChanged(mLogList.size - 1)
            // Scrolls to the newest entry only while isLogBottom is true.
            if (isLogBottom) {
                mVBind.rvUpdateLog.scrollToPosition(mLogList.size - 1)

            }
        } else {
            mLogList.add(log)
            mRvAdapter?.notifyDataSetChanged()
            if (isLogBottom) {
                mVBind.rvUpdateLog.scrollToPosition(mLogList.size - 1)
            }
        }
    }
    private fun initClickListener(){
        mVBind.tvClearFirmware.setOnClickListener(this)
        mVBind.imgFirmwareUpdateClose.setOnClickListener(this)
        mVBind.imgFirmwareUpdateBack.setOnClickListener(this)
    }
    /**
     * Resets the send state after a clean request: the finish and timeout flags, the firmware
     * stream flag, the FirmwareFileSendV2 singleton and FirmwareCommon.sendingType.
     */
    private fun initUpdateView(){
        fileSendFinish=false
        needCheckFalse=true
        drone.airBaseParameters.setFirmwareStreamOff(false)
        FirmwareFileSendV2.getInstance(this).exit(true)
        FirmwareCommon.sendingType = 0
    }
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Once every file is sent, the device still has to install them, so the timeout grows from 480
     * to 1020 ticks, about seventeen minutes from the start.
     */
    override fun sentFileFinish() {
        fileSendFinish=true
        limitTime=1020
    }

    /**
     * Deletes every entry whose name contains the product name but is not exactly product name
     * plus version. Example: for product X at version 1.2, "X1.1" and "X1.2-temp" are deleted and
     * "X1.2" is kept.
     */
    private fun initFiles() {
        val file = File(Constants.ALRETRA_FIRMWARE)
        if (file.exists()) {
            val files = file.listFiles()
            for (files1 in files!!) {
                if (files1.name.contains(productBean?.productName!!)) {
                    if (files1.name != productBean?.productName + productBean?.version) {
                        FileUtils.deleteDir(files1)
                    }
                }
            }
        }
    }

     /**
      * Public so the server callback and the air-connection message can rerun it. The list is
      * cleared before the firmware check, so reruns never add duplicates. readyUpdate then decides
      * between download and update.
      */
     fun initData() {
        if (Utils.isLunarSetting()) {
            mVBind.updateTips.text = productBean?.cn_update_info
        } else {
            mVBind.updateTips.text = productBean?.en_update_info
        }

         // The size label is set only when productBean is non-null.
         mVBind.firmwareVersion.text = productBean?.version
        if (productBean != null) {
             mVBind.firmwareSize.text = Utils.FormetFileSize(productBean!!.total_size)
        }
        firmwares.clear()
        getAirNeedUpdaetFirmware()
        readyUpdate()
    }

    /**
     * With the developer preference ALL_FIRMWARE_UPDATE set, every firmware the bean knows about
     * is queued. Otherwise the needed list is queued, which requires a live link: the aircraft
     * link for types matched by AirType.isDetect817DorC9or717D, USB for the rest. A missing link
     * shows a toast and returns with the list empty.
     */
    private fun getAirNeedUpdaetFirmware() {
        val isSetDevAllFirmwareValue =
            PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)
        if (isSetDevAllFirmwareValue) {
            //如果开发者模式已打开
            getAirNeedUpdateFirmwareDev()
            LogX.e("dev.user log 开发 需要升级的固件：" + firmwares.size)
            // In developer mode, hasPlaneVideo is true only for aircraft updates, never for
            // battery (2) or RID (3).
            hasPlaneVideo=!(updateType==2||updateType==3)
        } else {
            if (AirType.isDetect817DorC9or717D(drone)) {
                if (!drone.airConnectionStatus.isAirConnection) {
                    showShortToast(R.string.h117_air_no_connect)
                    return
                }
            } else {
                if (!drone.airConnectionStatus.isUSBConnect) {
                    showShortToast(R.string.h117_relay_no_connect)
                    return
                }
            }
            //获取当前页面包含的固件类型
            val fireList =  if (updateType == 3) {
                //RID固件升级
                FirmwareUtils.checkRidNeedUpdate(drone, productBean!!)
            } else if (updateType == 2) {
                //电池固件升级
                FirmwareUtils.checkBatNeedUpdate(drone, productBean!!)
            } else {
                //飞机固件升级，型号为空时使用所选机型
                val modelName = drone.airBaseParameters.modelName
                // If the aircraft has not reported a model name, the check uses the model selected
                // in the app.
                if (modelName.isNullOrEmpty()) {
                    FirmwareUtils.checkAirNeedUpdate(
                        drone,
                        productBean!!,
                        drone.airBaseParameters.airSelectMode!!
                    )
                } else {
                    var productName = AirName.optAirModeProductName(drone, true)
                    FirmwareUtils.checkAirNeedUpdate(
                        drone,
                        productBean!!,
                        productName
                    )
                }
            }
            // Reset before the loop. It becomes true if any needed name equals PlaneVideo, and may
            // also be set inside the branches below.
            hasPlaneVideo = false
            for (i in fireList.indices) {
                val updateFm: String = fireList.get(i)
                val firmware = productBean?.getFirmware(updateFm)
                if (firmware != null) {
                    // For this official type, if PlaneVideo is needed and Utils.checkFKVersion
                    // rejects the aircraft software version against the given triple, only
                    // PlaneVideo is queued and the method returns at once. The other firmware
                    // waits for a later pass.
                    if (AirType.isH817CYOfficialAir(drone)) {
                        if (firmware.softwareName == FirmwareCommon.PlaneFW.PlaneVideo.value) {
                            if (!Utils.checkFKVersion(
                                    arrayOf("0", "6", "7"),
                                    drone.airBaseParameters.softwareVersion
                                )
                            ) {
                                hasPlaneVideo=!(updateType==2||updateType==3)
                                firmwares.clear()
                                firmwares.add(firmware)
                                LogX.e("dev.user log 正常 需要升级的固件：$fireList firmwares：${firmwares.size}")
                                return
                            }
                        }
                        firmwares.add(firmware)
                    } else {
                        // For this other official type the same version check only shows the
                        // repair notice. All needed firmware is still queued.
                        if (AirType.isH817YPOfficialAir(drone)) {
                            if (firmware.softwareName == FirmwareCommon.PlaneFW.PlaneVideo.value) {
                                if (!Utils.checkFKVersion(
                                        arrayOf("0", "0", "9"),
                                        drone.airBaseParameters.softwareVersion
                                    )
                                ) {
                                    hasPlaneVideo=!(updateType==2||updateType==3)
                                    updateNeedRepairTip()
                                }
                            }
                            firmwares.add(firmware)
                        } else {
                            firmwares.add(firmware)
                        }
                    }
                }
                hasPlaneVideo = hasPlaneVideo || (updateFm ==FirmwareCommon.PlaneFW.PlaneVideo.value)
            }
            LogX.e("dev.user log 正常 需要升级的固件：$fireList firmwares：${firmwares.size}")
        }
    }

    /**
     * Walks every PlaneFW value and queues each one the bean provides. The repeater firmware is
     * queued only when the selected mode passes AirType.isDetect517or117PlaneType.
     */
    private fun getAirNeedUpdateFirmwareDev() {
        for (fmType: FirmwareCommon.PlaneFW in FirmwareCommon.PlaneFW.values()) {
            val firmware = productBean?.getFirmware(fmType.value)
            if (firmware != null) {
                if (fmType.value == FirmwareCommon.PlaneFW.PlaneRepeater.value) {
                    if (AirType.isDetect517or117PlaneType(drone.airBaseParameters.airSelectMode)) {
                        firmwares.add(firmware)
                    }
                } else {
                    firmwares.add(firmware)
                }
            }
        }
    }

    /**
     * 获取固件版本信息
     */
    private fun getFirmwareUpdate() {
        // Picks one of two version-info endpoints according to Constants.isForeign; the reply
        // lands in getFirmwareCallBack.
        val url: String = if (Constants.isForeign()) "https://cnfirmware.dronemaker.example/index/index/info"
        else "https://firmware.dronemaker.example/index/index/info"
        HubApi.getFirmwareUpdate(url, getFirmwareCallBack)
    }

    /**
     * Gives FinalDownFile a copy of downFirmwares, so the downloader's list is not touched when
     * readyUpdate clears downFirmwares again. With nothing to download it only redraws the button
     * from the current status.
     */
    private fun downLoadF() {
        if (downFirmwares.size > 0) {
            val fs = ArrayList<FirmwareBean>()
            fs.addAll(downFirmwares)
            FinalDownFile(productBean!!, fs, this)
            upgradeStatus = 2
            setUpgradeStatus(2)
        } else {
            if (upgradeStatus < 3) {
                upgradeStatus = 0
            }
            setUpgradeStatus(3)
        }
    }

    /**
     * The part of firmwares that has no local file or only a zero-length file. readyUpdate
     * rebuilds it.
     */
    var downFirmwares=arrayListOf<FirmwareBean>()
    /**
     * First removes any leftover "-temp" folder for this version. It then checks
     * dir/productName+version/firmwareName for each firmware the bean provides; a missing or empty
     * file is queued when the device needs it. Example: an empty PlaneVideo file is deleted and
     * PlaneVideo is downloaded again.
     */
    private fun readyUpdate() {
        var file = File(Constants.ALRETRA_FIRMWARE)
        if (file.exists()) {
            file = File(
                Constants.ALRETRA_FIRMWARE + productBean?.productName + productBean?.version + "-temp"
            )
            if (file.exists()) {
                FileUtils.deleteDir(file)
            }
        }
        downFirmwares.clear()
        for (fmType: FirmwareCommon.PlaneFW in FirmwareCommon.PlaneFW.values()) {
            val firmware = productBean?.getFirmware(fmType.value)
            if (firmware != null) {
                file = File(
                    Constants.ALRETRA_FIRMWARE + productBean?.productName + productBean?.version + "/" + fmType.value
                )
                if (!file.exists()) {
                    if (firmwares.contains(firmware)) {
                        downFirmwares.add(firmware)
                    }
                } else {
                    if (file.length() == 0L) {
                        FileUtils.deleteDir(file)
                        if (firmwares.contains(firmware)) {
                            downFirmwares.add(firmware)
                        }
                    }
                }
            }
        }

        // Some files are missing, so the button becomes "download". A click sets status 1 and
        // fetches version info again; onSuccess then calls downLoadF, so downloads always use the
        // latest server data.
        if (downFirmwares.size > 0) {
            //需要下载
            if (upgradeStatus != 1) {
                if (upgradeStatus < 3) {
                    upgradeStatus = 0
                }
                setUpgradeStatus(4)
            }
            mVBind.fDownLoad.text = getString(R.string.h517_fw_15_2)
            mVBind.fDownLoad.setOnClickListener { v: View? ->
                if (Utils.isFastClick("fDownLoad", 2000L)) return@setOnClickListener
                upgradeStatus = 1
                setUpgradeStatus(5)
                getFirmwareUpdate()
            }
            // During a wireless update, if the aircraft is in wireless mode the close-wireless
            // command is sent, at most once per second because of isFastClick.
            if (isWirelessUpdate){
                if (drone.airHeartBeat.isWirelessMode==1L) {
                    if (!Utils.isFastClick("sendOpenWirelessMode", 1000L)) {
                        drone.sendMsgAPIH517A.sendOpenWirelessMode(false)
                    }
                }
            }
        } else {
            // All files are local. The status becomes 3 and the list, type, version and PlaneVideo
            // flag go to the manager so the next click can start sending.
            upgradeStatus = 3
            //不要下载
            if (mVBind.fDownLoadProgress.visibility!=View.VISIBLE){
                setUpgradeStatus(6)
            }else {
                mVBind.fDownLoad.isEnabled=false
                mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
            }
            mVBind.fDownLoad.text = getString(R.string.h517_fw_4)
            if (null != firmwareUpdateManager) {
                firmwareUpdateManager!!.setFirmwares(firmwares, updateType,productBean?.version!!, hasPlaneVideo)
            }
            //如果是无线升级
            if (!Utils.isFastClick("wirelessClick", 1000L)) {
                if (isWirelessUpdate){
                    // Not yet in wireless mode: the button is disabled, wireless mode is
                    // requested, and the heartbeat is polled every 1.5 s. Example: after 11 polls,
                    // about 16.5 s, without success the request is sent again and the count
                    // restarts.
                    if (drone.airHeartBeat.isWirelessMode==0L){
                        //发送开启无线模式
                        mVBind.fDownLoad.isEnabled=false
                        mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
                        drone.sendMsgAPIH517A.sendOpenWirelessMode(true)
                        mVBind.fDownLoadProgress.visibility=View.VISIBLE
                        RxTimerUtil.interval("checkWirelessModeConnect", 1500) {
                            checkWirelessOpenCount++
                            if (checkWirelessOpenCount>10){
                                //再次重新发送无线模式
                                checkWirelessOpenCount=0
                                drone.sendMsgAPIH517A.sendOpenWirelessMode(true)
                                return@interval
                            }
                            if (drone.airHeartBeat.isWirelessMode==1L){
                                //已进入无线模式
                                RxTimerUtil.cancel("checkWirelessModeConnect")
                                checkWifiName()
                            }
                        }
                    }else {
                        if (drone.airBaseParameters.wifiName.isEmpty()) {
                            mVBind.fDownLoadProgress.visibility=View.VISIBLE
                            mVBind.fDownLoad.isEnabled=false
                            mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                            mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
                        }
                        checkWifiName()
                    }

                }
            }
            // Start-update handler. In order it checks the link, checks that a wireless update
            // still has wireless mode, finishes if no firmware is needed, then starts the update,
            // joining the aircraft Wi-Fi first when in wireless mode.
            mVBind.fDownLoad.setOnClickListener { v: View? ->
                if (Utils.isFastClick("fUpdate", 2000L)) return@setOnClickListener
                if (AirType.isDetect817DorC9or717D(drone)) {
                    if (!drone.airConnectionStatus.isAirConnection) {
                        showShortToast(R.string.h117_air_no_connect)
                        return@setOnClickListener
                    }
                } else {
                    if (!drone.airConnectionStatus.isUSBConnect) {
                        showShortToast(R.string.h117_relay_no_connect)
                        return@setOnClickListener
                    }
                }
                if (AirType.isH717KAir(drone)){
                    if ( drone.airHeartBeat.isWirelessMode == 0L) {
                        if (isWirelessUpdate)  {
                            // Wireless mode was lost for a wireless update. Confirming resets the
                            // global update flags, marks the close as abnormal, finishes the page
                            // and sends WIRELESS_MODE_CLOSE with the update type.
                            wirelessTipsDialog = DarkCommonDialog.BuilderType(activity)
                                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                                .setTitle(R.string.warm_tip)
                                .setContent(R.string.wireless_close_update_page_tips)
                                .setLeftButton(R.string.ok
                                ) { dialog, which ->
                                    dialog.dismiss()
                                    TypeCommon.updatingType=0
                                    TypeCommon.firmwareAutoUpdating=0
                                    TypeCommon.firmwareUpdatingType=0
                                    isNormalClosePage=false
                                    finish()
                                    drone.events.notifyDroneEvent(
                                        DroneEventsType.WIRELESS_MODE_CLOSE, updateType
                                    )
                                }
                                .setDisListener {
                                    wirelessTipsDialog = null
                                }
                                .build()
                            wirelessTipsDialog!!.show()
                            return@setOnClickListener
                        }
                    }
                }
                // Nothing needs updating, so the page closes.
                if (firmwares.size == 0) {
                    showShortToast(R.string.no_firmware_upgrade)
                    finish()
                    return@setOnClickListener
                }
                //无线模式下需先连接飞机Wi-Fi
                if (AirType.isH717KAir(drone)&&drone.airHeartBeat.isWirelessMode==1L){
                    // Wireless updates need the phone's Wi-Fi on. The relay SSID and key are
                    // stored first. If the phone is already on the aircraft network the update
                    // starts at once; otherwise a loading dialog shows and WifiUtils tries to
                    // connect for up to 40 s, with the result going to
                    // ReadyUpdateConnectionListener. If the name is still empty, the click does
                    // nothing.
                    if (Utils.isOpenWifi(mBContext)) {
                        //先赋值wifi名称
                        val wifiName: String = drone.getAirBaseParameters().getWifiName()
                        drone.getRelayList().setRelayerKey("12345678")
                        drone.getRelayList().setRelayerSSID(wifiName)
                        if (drone.getAirBaseParameters().getWifiName().isNotEmpty()) {
                            //已经拿到wifi名字继续下面逻辑
                            val connectedWifiSSID = ConnectWifiUtils.getConnectedWifiSSID(mBContext)!!
                            if(connectedWifiSSID==drone.getAirBaseParameters().getWifiName()){
                                //已经连接飞机Wiff
                                drone.events.notifyDroneEvent( DroneEventsType.WIRELESS_WIFI_CONNECT_SUCCESS,"")
                                updateClick()

                            }else{
                                //连接飞机wifi
                                firmwareUpdateManager!!.setNotClickUpdateBtn(false)
                                loadingDialog = LoadingDialog.showDialogForLoading(
                                    mBContext as Activity,
                                    3000L
                                )

                                WifiUtils.withContext(mBContext)
                                    .connectWith(wifiName, "12345678")
                                    .setTimeout(40000)
                                    .onConnectionResult(ReadyUpdateConnectionListener(this))
                                    .start()
                            }
                        }

                    } else {
                        //没有打开wifi，提示打开wifi
                        showShortToast(getResources().getString(R.string.please_open_wifi))
                    }

                }else {
                    updateClick()
                }
            }
            // When an automatic update is under way, the manager is asked for the current status
            // right after setup.
            if (TypeCommon.firmwareAutoUpdating==1){
                firmwareUpdateManager?.requestStatus()
            }
        }
    }
    /**
     * Locks the page, moves the status to 4, asks the manager to prepare sending, moves the status
     * to 5, then starts the one-second timeout runnable after one second.
     */
    fun updateClick(){
        mVBind.imgFirmwareUpdateClose.visibility = View.GONE
        mVBind.imgFirmwareUpdateBack.visibility = View.GONE
        upgradeStatus = 4
        setUpgradeStatus(7)
        if (AirType.isH717KAir(drone) && drone.airHeartBeat.isWirelessMode==1L) {
            //无线升级
            firmwareUpdateManager?.sendPrepare()
        } else {
            //有线升级
            firmwareUpdateManager?.sendPrepare()
        }
        upgradeStatus = 5
        setUpgradeStatus(8)
        if (null != mMyHandler) {
            mMyHandler?.postDelayed(delayedRunnable, 1000)
        }
    }
    /**
     * Edge-triggered through hasShowTip. Example: the first disconnected event draws the text and
     * sets 1, later disconnected events change nothing, and the next connected event redraws and
     * sets 2. Each redraw also refreshes the button through setUpgradeStatus.
     */
    private fun connectStatus() {
        if (AirType.isDetect817DorC9or717D(drone)) {
            if (!drone.airConnectionStatus.isAirConnection) {
                //已经断开连接
                if (hasShowTip == 0 || hasShowTip == 2) {
                    mVBind.usbConn.text = getString(R.string.h_air_disconnected)
                    mVBind.usbConn.setTextColor(ContextCompat.getColor(activity, R.color.color_b3b3b3))
                    setUpgradeStatus(9)
                }
                hasShowTip = 1
            } else {
                //已经连接
                if (hasShowTip == 0 || hasShowTip == 1) {
                    mVBind.usbConn.text = getString(R.string.h517_fw_22)
                    mVBind.usbConn.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.main_color
                        )
                    )
                    setUpgradeStatus(10)
                }
                hasShowTip = 2
            }
        } else {
            // Relay products have a third case: the relay is connected but the aircraft is not,
            // shown with the disconnected text in a separate colour.
            if (!drone.airConnectionStatus.isRelayControl) {
                //已经断开连接
                if (hasShowTip == 0 || hasShowTip == 2) {
                    mVBind.usbConn.text = getString(R.string.h517_fw_21)
                    mVBind.usbConn.setTextColor(ContextCompat.getColor(activity, R.color.color_b3b3b3))
                    setUpgradeStatus(11)
                }
                hasShowTip = 1
            } else {
                //已经连接
                if (hasShowTip == 0 || hasShowTip == 1) {
                    if (drone.airConnectionStatus.isAirConnection) {
                        mVBind.usbConn.text = getString(R.string.h517_fw_22)
                        mVBind.usbConn.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.main_color
                            )
                        )
                        setUpgradeStatus(12)
                    } else {
                        mVBind.usbConn.text = getString(R.string.h_air_disconnected)
                        mVBind.usbConn.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.v2_photo_editor_save_color
                            )
                        )
                        setUpgradeStatus(13)
                    }
                }
                hasShowTip = 2
            }
        }
    }

    /**
     * The manager may call these from any thread. Each one only records a timestamp or value and
     * posts a message, so all view work happens in MyHandler.
     */
    override fun statusStr(status: String) {
        timeTemp1 = System.currentTimeMillis()
        val msg = Message()
        msg.obj = status
        msg.what = WHAT_STATUS
        mMyHandler?.sendMessage(msg)
    }

    override fun upCurrentStep(step: Int) {
        timeTemp2 = System.currentTimeMillis()
        val msg2 = Message()
        msg2.arg1 = step
        msg2.what = WHAT_STEP
        mMyHandler?.sendMessage(msg2)
    }

    /**
     * The firmware type is stored before the message is posted, so the timeout check always sees
     * the latest type.
     */
    override fun upProcess(process: Int,firmwareType:Int) {
        currentUpFirmwareType=firmwareType
        timeTemp3 = System.currentTimeMillis()
        val msg3 = Message()
        msg3.arg1 = process
        msg3.what = WHAT_UPDATE_PROCESS
        mMyHandler?.sendMessage(msg3)
    }

    /**
     * Download progress arrives as a percentage, passed in msg.obj and shown on the button.
     */
    override fun downProcess(process: Int) {
        val msg = Message()
        msg.obj = process
        msg.what = WHAT_DOWLOAD_PROCESS
        mMyHandler?.sendMessage(msg)
    }

    override fun downSuccess() {
        val msg = Message()
        msg.what = WHAT_DOWLOAD_SUCCES
        mMyHandler?.sendMessage(msg)
    }

    override fun downFailure(err: String) {
        LogX.e("dev.user log downFailure = $err")
        val msg = Message()
        msg.what = WHAT_DOWLOAD_FALSE
        mMyHandler?.sendMessage(msg)
    }
    /**
     * Runs on the main looper. The activity is held through a weak reference and each message is
     * skipped once it is gone. runOnUiThread inside runs the block at once because the handler is
     * already on the main thread.
     */
    inner class MyHandler(activity: Activity) : Handler(
        Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference<Activity>(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    WHAT_STATUS -> runOnUiThread {
                        addLogListData(0, msg.obj.toString())
                    }
                    WHAT_DOWLOAD_PROCESS -> runOnUiThread {
                        // The first progress message disables and restyles the button. Later ones
                        // only update the percentage text.
                        if (mVBind.fDownLoad.isEnabled) {
                            mVBind.fDownLoad.isEnabled = false
                            mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.color_1987dd))
                            mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
                        }
                        mVBind.fDownLoad.text = this@AirFirmwareUpdateActivity.getString(R.string.update_tips3) + ":" + msg.obj + "%"
                    }
                    // Download done: the status becomes 3 and readyUpdate checks the files again,
                    // which normally turns the button into "start update".
                    WHAT_DOWLOAD_SUCCES -> runOnUiThread {
                        upgradeStatus = 3
                        setUpgradeStatus(14)
                        readyUpdate()
                    }
                    // The button text returns to "download" so the user can retry. A status of 3
                    // or above is kept.
                    WHAT_DOWLOAD_FALSE -> runOnUiThread {
                        showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                        if (upgradeStatus < 3) {
                            upgradeStatus = 0
                        }
                        setUpgradeStatus(15)
                        mVBind.fDownLoad.text = getString(R.string.h517_fw_15_2)
                    }
                    WHAT_STEP -> runOnUiThread {
                        val step=msg.arg1
                        // Steps 2 and 3 are the sending phase, so exit and the button are locked
                        // before the step bar moves.
                        if (step==2||step==3){
                            mVBind.imgFirmwareUpdateClose.setVisibility(View.GONE)
                            mVBind.imgFirmwareUpdateBack.setVisibility(View.GONE)
                            mVBind.fDownLoad.setEnabled(false)
                            mVBind.fDownLoad.setTextColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                            mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
                        }
                        updateStep(step)
                    }
                    WHAT_UPDATE_PROCESS -> runOnUiThread {
                        // Values above 100 are ignored, so the step bar never overflows.
                        if (msg.arg1 <= 100) {
                            mVBind.stepLay.setUpdateProcess(msg.arg1)
                        }
                    }
                    WHAT_CONNECT_STATUS -> runOnUiThread { connectStatus() }
                    WHAT_FIRMWARE_CLEAN -> runOnUiThread {
                        if (msg.obj as Int == 0) {
                            clearDialog()
                        } else {
                            showShortToast(getString(R.string.upgrade_clear_failed))
                        }
                    }
                    // A reconnect before sending starts (status 3 or below) reruns the firmware
                    // check. During or after sending it is ignored.
                    AIR_CONNECTION -> runOnUiThread {
                        if (upgradeStatus <= 3) {
                            initData()
                        }
                    }
                    // Failure codes from onFailed. Codes 1 and 3 share one message and 2 has
                    // another; all use a closable dialog whose button closes the page. Other codes
                    // show nothing.
                    9 -> runOnUiThread {
                        when (msg.obj as Int) {
                            1 -> {
                                val strTitle = getString(R.string.title_alert)
                                val content = getString(R.string.setting_map_calibration_close)
                                val content1 = getString(R.string.h517_fw_27)
                                tipDialog(
                                    strTitle,
                                    content,content1
                                )
                            }
                            2 -> {
                                val strTitle = getString(R.string.title_alert)
                                val content = getString(R.string.setting_map_calibration_close)
                                val content1 = getString(R.string.h517_fw_13)
                                tipDialog(
                                    strTitle,
                                    content,content1
                                )
                            }
                            3 -> {
                                val strTitle = getString(R.string.title_alert)
                                val content = getString(R.string.setting_map_calibration_close)
                                val content1 = getString(R.string.h517_fw_27)
                                tipDialog(
                                    strTitle,
                                    content,content1
                                )
                            }
                        }
                    }
                    // Starts the repeating notice. runnableSendLost stops itself once the flag is
                    // no longer 1.
                    WHAT_SEND_IT_LOST_FILE -> {
                        handlerSendLost.postDelayed(runnableSendLost,0)
                    }
                }
            }
        }
    }
    var handlerSendLost: Handler = Handler(Looper.getMainLooper())
    /**
     * Every 3 s, while the lost-file flag is 1, shows a long toast. When the flag changes, all
     * pending work on handlerSendLost is removed and the loop ends.
     */
    var runnableSendLost: Runnable = object : Runnable {
        override fun run() {
            if (itLostFileIsSending==1){
                showLongToast(
                    getString(R.string.sending_it_lost_file_tips)
                )
                handlerSendLost.postDelayed(this, 3000)
            }else{
                handlerSendLost.removeCallbacksAndMessages(null)
            }
        }
    }
    /**
     * Undoes the page's global state: the update flags, the named timers, the handler queue, the
     * manager, sendingType, isInUpdate, the battery SN and the wireless socket flags. It then
     * sends CLOSE_UPDATE_PAGE, plus FIRMWARE_UPDATE_SUCCESS unless the wireless-close dialog ended
     * the page. super.onDestroy runs last, after all cleanup.
     */
    override fun onDestroy() {
        TypeCommon.updatingType=0
        TypeCommon.firmwareAutoUpdating=0
        TypeCommon.firmwareUpdatingType=0
        RxTimerUtil.cancel("checkWirelessModeConnect")
        RxTimerUtil.cancel("checkWirelessWifiName")

        if ( isNormalClosePage){
            drone.events.notifyDroneEvent(
                DroneEventsType.FIRMWARE_UPDATE_SUCCESS, CommonNotify.DEFAUL
            )
        }
        // Also cancels delayedRunnable, which is posted on this handler.
        mMyHandler?.removeCallbacksAndMessages(null)
        if (null != firmwareUpdateManager) {
            firmwareUpdateManager!!.ondestroy()
        }
        FirmwareCommon.sendingType = 0
        TypeCommon.isInUpdate=false
        drone.airBaseParameters.setBatSN("")
        RxTimerUtil.cancel("isWirelessMode")
        RxTimerUtil.cancel("checkWifiConnect")
        APPSetting.isSocketConnectWirelessFile=false
        APPSetting.isSocketConnectWireless=false
        drone.events.notifyDroneEvent( DroneEventsType.CLOSE_UPDATE_PAGE, CommonNotify.DEFAUL)

        if (isWirelessUpdate){
            drone.airHeartBeat.setIsDirectLine(0)
        }
        handlerSendLost.removeCallbacks(runnableSendLost)
        super.onDestroy()
    }

    /**
     * When the user comes back from Wi-Fi settings already on the aircraft network, a still-open
     * Wi-Fi warning is closed.
     */
    override fun onResume() {
        super.onResume()
        Utils.addFlagsOrClearFlags(this, true)
        if (drone.airHeartBeat.isWirelessMode==1L){
            val netWiFiName = ConnectWifiUtils.getConnectedWifiSSID(mBContext)!!
            if(netWiFiName==drone.airBaseParameters.wifiName){
                if (checkWifiDialog!=null&&checkWifiDialog!!.isShowing) {
                    checkWifiDialog!!.dismiss()
                }
            }
        }
    }
    override fun onStop() {
        super.onStop()
        Utils.addFlagsOrClearFlags(this, false)
    }
    /**
     * Passes the error code to MyHandler as msg.obj under code 9.
     */
    override fun onFailed(errType: Int) {
        val msg2 = Message()
        msg2.obj = errType
        msg2.what = 9
        mMyHandler?.sendMessage(msg2)
    }
    /**
     * First resets all three step labels to normal grey, then highlights the active one: 1
     * highlights step1, 2 or 3 highlight step2, 4 highlights step3 and runs the completion work.
     * Example: step 3 leaves step1 and step3 grey and step2 bold.
     */
    private fun updateStep(step: Int) {
        LogX.e("dev.user log 当前升级步骤 $step")
        mVBind.stepLay.setUpdateStep(step)
        mVBind.step1.text = getString(R.string.h517_fw_5)
        mVBind.step1.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        mVBind.step1.textSize = 12f
        mVBind.step1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mVBind.step2.text = getString(R.string.h517_fw_6)
        mVBind.step2.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        mVBind.step2.textSize = 12f
        mVBind.step2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mVBind.step3.text = getString(R.string.h517_fw_10)
        mVBind.step3.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        mVBind.step3.textSize = 12f
        mVBind.step3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        when (step) {
            1 -> {
                mVBind.step1.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.login_bg
                    )
                )
                mVBind.step1.textSize = 12f
                mVBind.step1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            2, 3 -> {
                mVBind.step2.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.login_bg
                    )
                )
                mVBind.step2.textSize = 12f
                mVBind.step2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            4 -> {
                //升级完成
                if (wirelessTipsDialog!=null&&wirelessTipsDialog!!.isShowing) return
                mVBind.step3.setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                mVBind.step3.textSize = 12f
                mVBind.step3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mVBind.imgFirmwareUpdateClose.visibility = View.VISIBLE
                mVBind.imgFirmwareUpdateBack.visibility = View.VISIBLE
                mVBind.fDownLoad.text = getString(R.string.login_ok)
                // Status 6 enables the button, which from now on only finishes the page.
                upgradeStatus = 6
                setUpgradeStatus(16)
                mVBind.fDownLoad.setOnClickListener { v: View? ->
                    if (Utils.isFastClick("fFinish", 2000L)) return@setOnClickListener
                    finish()
                }
                // Stops the timeout: the flag blocks a late check, and removing the handler
                // callbacks stops delayedRunnable.
                needCheckFalse=false
                mMyHandler?.removeCallbacksAndMessages(null)
                //重置失败次数
                PreferencesUtils.getInstance().putInt("UPDATE_FAILE_COUNT", 0)
                val content = getString(R.string.firmware_finish_tip1)
                val content2 = getString(R.string.h501m_waypoint_his_ok)
                val content3 = getString(R.string.firmware_finish_tip3)
                tipDialog(content,content2, content3)
                if (checkWifiDialog!=null&&checkWifiDialog!!.isShowing) {
                    checkWifiDialog!!.dismiss()
                }
                RxTimerUtil.cancel("checkWifiConnect")
                drone.events.notifyDroneEvent(
                    DroneEventsType.WIRELESS_UPDATE_FINISH, ""
                )
                drone.airBaseParameters.setBatSN("")
                TypeCommon.updatingType=0
                TypeCommon.firmwareAutoUpdating=0
                TypeCommon.firmwareUpdatingType=0
            }
            else -> {}
        }
    }

    /**
     * The back key is consumed, so the page can only be left through the close or back views or a
     * dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Manager messages become toasts only while this screen is in the foreground; otherwise they
     * are dropped.
     */
    override fun showToats(msg: String, duration: Int) {
        if (Utils.isForeground(this, AirFirmwareUpdateActivity::class.java.name)) {
            showShortToast(msg)
        }
    }
    override fun isLandscapeMode(): Boolean {
        return true
    }



    /**
     * Asks before cleaning. Confirming sends the FILE_CLEAN step and resets the send state; the
     * result comes back as a FIRMWARE_CLEAN event and leads to clearDialog or a failure toast.
     */
    private fun dialogTips() {
        fwUpTipsDialgo = BaseCommonDialog.BuilderType(activity)
            .setDialogType(BaseCommonDialog.TITLE_TIPS)
            .setTitle(R.string.firmware_tip1)
            .setContent(R.string.firmware_tip3)
            .setLeftButton(R.string.cancel
            ) { dialog, which -> dialog.dismiss() }
            .setRightButton(R.string.firmware_tip2
            ) { dialog, _ ->
                drone.sendMsgAPIH517A.sendFirmwareUpdateStepV2(
                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_CLEAN.value
                )
                initUpdateView()
                dialog.dismiss()
            }
            .setDisListener {
                fwUpTipsDialgo = null
            }
            .build()
        fwUpTipsDialgo?.show()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvClearFirmware -> dialogTips()
            R.id.imgFirmwareUpdateClose -> finish()
            R.id.imgFirmwareUpdateBack -> finish()

        }
    }

     /**
      * Maps upgradeStatus to the button's enabled state and style; "from" is only logged to show
      * which caller triggered the redraw. Example: at status 3 on a relay product with the relay
      * and aircraft both connected and step 0, the button is enabled with the main style and the
      * link text turns connected.
      */
     fun setUpgradeStatus(from:Int) {
        LogX.e("dev.user log AirFirmwareUpdateActivity setUpgradeStatus upgradeStatus:$upgradeStatus from:$from")
        when (upgradeStatus) {
            // Even when idle, the button stays disabled once the step bar is past step 1.
            0 ->
                //默认未点击升级
                if (mVBind.stepLay.currentStep > 1) {
                    mVBind.fDownLoad.isEnabled = false
                    mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
                } else {
                    mVBind.fDownLoad.isEnabled = true
                    mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_cmain_r5)
                }
            1, 2 -> {
                //点击了升级，或者下载中
                mVBind.fDownLoad.isEnabled = false
                mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
            }
            // Files ready: the button is enabled only when the link this product type needs is up
            // and no step beyond 1 has started.
            3 -> {
                //固件下载完成
                if (!AirType.isDetect817DorC9or717D(drone)) {
                    if (!drone.airConnectionStatus.isRelayControl) {
                        mVBind.fDownLoad.isEnabled = false
                        mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
                    } else {
                        if (drone.airConnectionStatus.isAirConnection) {
                            mVBind.usbConn.text = getString(R.string.h517_fw_22)
                            mVBind.usbConn.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.main_color
                                )
                            )
                            if (mVBind.stepLay.currentStep > 1) {
                                mVBind.fDownLoad.isEnabled = false
                                mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                                mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
                            } else {
                                mVBind.fDownLoad.isEnabled = true
                                mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                                mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_cmain_r5)
                            }
                        } else {
                            mVBind.usbConn.text = getString(R.string.h_air_disconnected)
                            mVBind.usbConn.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.v2_photo_editor_save_color
                                )
                            )
                            mVBind.fDownLoad.isEnabled = false
                            mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                            mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
                        }
                    }
                } else {
                    if (!drone.airConnectionStatus.isAirConnection) {
                        mVBind.fDownLoad.isEnabled = false
                        mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
                    } else if (mVBind.stepLay.currentStep > 1) {
                        mVBind.fDownLoad.isEnabled = false
                        mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
                    } else {
                        mVBind.fDownLoad.isEnabled = true
                        mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_cmain_r5)
                    }
                }
            }
            4 -> {
                //正在升级中
                mVBind.fDownLoad.isEnabled = false
                mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
            }
            5 -> {
                mVBind.fDownLoad.isEnabled = false
                mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_ccde9ff_r5)
            }
            // Finished: the button is enabled again, and from here its click finishes the page.
            6 -> {
                //升级完成
                mVBind.fDownLoad.isEnabled = true
                mVBind.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mVBind.fDownLoad.setBackgroundResource(R.drawable.shape_cmain_r5)
            }
        }
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }
}
