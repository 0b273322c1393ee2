/*
 * Runs the remote-controller firmware upgrade screen. It reads the controller model from the relay
 * heartbeat and builds the list of firmware pieces that controller needs. It then checks which of
 * those files are already on disk and downloads the missing ones before installation is allowed.
 * The integer upgradeStatus (0 idle to 6 finished) is the shared state: download, install and
 * server callbacks change it, and setUpgradeStatus repaints the single action button from it.
 * Manager, downloader and drone-event callbacks are not applied directly; each becomes a Message
 * posted to MyHandler, whose handleMessage updates the views. Once install starts, a one-second
 * runnable counts ticks and shows a timeout dialog after 480 of them.
 */
package com.alretra.alretra3.module.firmwareUpdate

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.immersionbar.NotchUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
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
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utility
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.RemoteImage
import com.bridalor.utils.RemoteName

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList

import net.tsz.afinal.http.AjaxCallBack

/**
 * <p>Description: Remote控制端固件升级
 * */
class RemoteFirmwareUpdateActivity : BaseParamEventActivity<BasePresenter, ActivityFirmwareUpdateBinding>(),
    RemoteFirmwareUpdateManager.FirmwareSendListener, FinalDownFile.DownFileCallBack, View.OnClickListener {

    /**
     * Reset to 0 on every remote-controller heartbeat event in droneEvent.
     */
    var disconnectTime = 0
    /**
     * Last connection state painted by connectStatus: 0 nothing painted yet, 1 "not connected"
     * shown, 2 "connected" shown, so the label and button are repainted only when the state
     * changes.
     */
    private var hasShowTip = 0
    /**
     * Created in initWidget before any callback can post to it; every use goes through ?. because
     * it is null until then.
     */
    internal var mMyHandler: MyHandler? = null
    private var mRvAdapter: RvCommonAdapter<String>? = null
    /**
     * Built in initProductData from the resolved product name; later code dereferences it with !!,
     * so initProductData must run before initData, readyUpdate or downLoadF.
     */
    private var productBean: ProductUpdateBean? = null
    private var remoteFirmwareUpdateManager: RemoteFirmwareUpdateManager? = null

    /**
     * Seconds elapsed since install started, incremented once per delayedRunnable run; passing 480
     * triggers the timeout dialog.
     */
    var testStr = 0

    /**
     * Values from 3 up are protected: the "if (upgradeStatus < 3)" checks before resetting to 0
     * keep a finished download or running install from falling back to idle after a later failure
     * or recheck.
     */
    private var upgradeStatus = 0 // 0 未操作  1 连接中 2 下载中 3 下载成功 4 准备文件完成 5 开始安装 6 升级完成
    private var productName = ""

    /**
     * Firmware pieces this controller needs, rebuilt by initData through
     * getRemoteNeedUpateFirmware; readyUpdate only queues downloads for entries in this list, and
     * the install click hands it to the manager.
     */
    private var firmwares: ArrayList<FirmwareBean> = ArrayList()

    /**
     * Message codes dispatched by MyHandler.handleMessage; the timer tick uses the literal 122
     * instead of a named constant.
     */
    private val WHAT_STATUS = 1
    private val WHAT_DOWLOAD_PROCESS = 2
    private val WHAT_DOWLOAD_SUCCES = 3
    private val WHAT_DOWLOAD_FALSE = 4
    private val WHAT_STEP = 5
    private val WHAT_UPDATE_PROCESS = 6
    private val WHAT_CONNECT_STATUS = 8
    private val WHAT_FIRMWARE_CLEAN = 11

    /**
     * Backing list of the log RecyclerView; the adapter holds this same instance, so each change
     * must be followed by a notify call.
     */
    private val mLogList = mutableListOf<String>()
    /**
     * Always true, so every log change scrolls to the newest entry.
     */
    private val isLogBottom = true
    /**
     * Cleared by tipDialog, so the timeout dialog appears at most once and never after another tip
     * dialog has been shown.
     */
    var showTimeout = true
    var timeTemp1: Long = 0
    var timeTemp2: Long = 0
    var timeTemp3: Long = 0

    /**
     * Re-posts itself every 1000 ms on mMyHandler until removeCallbacksAndMessages(null) clears
     * it. Each run posts a 122 message so the tick count is logged. Example: on the 481st run
     * testStr becomes 481, 481 > 480 is true, so a dialog that cannot be closed is shown once.
     */
    private val delayedRunnable: Runnable = object : Runnable {
        override fun run() { // Do something after 1s = 1000ms
            testStr++
            val message = Message()
            message.what = 122
            message.arg1 = testStr
            mMyHandler?.sendMessage(message)

            if (testStr > 480 && showTimeout) {
                showTimeout = false
                // Called on the manager before the timeout dialog is built.
                remoteFirmwareUpdateManager?.canShowDisconn(false)
                val resId: Int = if (Constants.isForeign()) R.raw.remote_upgrate_failed_cn else R.raw.remote_upgrate_failed_en
                Utility.playSound(getApp(), resId)
                tipDialog(
                    getString(R.string.h517_fw_19),
                    getString(R.string.firmware_update_tips_9),
                    getString(R.string.tips38),
                    2
                )
            }
            // The re-post does not depend on the timeout, so ticks keep being logged after the
            // dialog until updateStep(4) or onDestroy clears the handler.
            mMyHandler?.postDelayed(this, 1000)
        }
    }


    /**
     * Order matters: the handler must exist before callbacks post, productBean before the folder
     * cleanup and initData, and the manager is created only after the first readyUpdate has set
     * the button.
     */
    override fun initWidget() {
        Utils.addFlagsOrClearFlags(this, true)
        // Must precede every path below that can post a message.
        mMyHandler = MyHandler(this)
        Utils.ALRETRA_AOA_APP_IS_START = 1
        /** 初始化固件信息 */
        initProductData()

        // Removes stale firmware folders: any entry whose name contains the product name but is
        // not exactly name+version is deleted. Example: name "HT018F", version "1.2" keeps
        // "HT018F1.2" but deletes "HT018F1.1" and "HT018F1.2-temp".
        val FirmwarePath = Constants.ALRETRA_FIRMWARE
        val targetFile = File(FirmwarePath)
        if (targetFile.exists()) {
            val files2: Array<File?> = targetFile.listFiles()
            var dirs2: File
            for (i in files2.indices) {
                dirs2 = files2[i]!!
                if (dirs2.name.contains(productBean?.getProductName()!!)) {
                    if (dirs2.name != productBean?.getProductName() + productBean?.getVersion()) {
                        FileUtils.deleteDir(dirs2)
                    }
                }
            }
        }

        /**
         * 获取固件信息
         */
        getFirmwareUpdate()
        /*初始化界面*/
        initData()

        /** 初始化固件管理类 */
        remoteFirmwareUpdateManager = RemoteFirmwareUpdateManager(drone, this@RemoteFirmwareUpdateActivity)
        // Registers this activity as the FirmwareSendListener, so statusStr, upCurrentStep,
        // upProcess, showTips and onFailed are called here.
        remoteFirmwareUpdateManager!!.setListener(this)

        /** 设置界面 */
        mVBind.stepLay.setUpdateStep(0)
        // Close and back stay hidden until updateStep(4) shows them; the hardware back key is
        // consumed in onKeyDown as well.
        mVBind.imgFirmwareUpdateClose.visibility = View.GONE
        mVBind.imgFirmwareUpdateBack.visibility = View.GONE

        initAdapter()

        /**
         * 点击事件
         */
        initClickListener()

        // Step 0 matches no highlight case, so all three step labels are drawn grey and normal.
        updateStep(0)
        // Turns the picture stream off with the STREAM_OFF value; TypeCommon.isInUpdate stays true
        // until onDestroy.
        getDrone().sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        TypeCommon.isInUpdate = true

        // Compares the air unit's softwareVersion against "0","6","2"; the log below prints the
        // negation of the result.
        TypeCommon.itLessV062 = Utils.checkFKVersion(arrayOf("0","6","2"), drone.airBaseParameters.softwareVersion)
        LogX.e("alex.wu log 使用旧升级方式：${!TypeCommon.itLessV062}")

        // 适配异形屏手机
        if (NotchUtils.hasNotchScreen(this)) {
            // On notched screens the left padding is the notch height plus dp18; otherwise a fixed
            // dp40 is used.
            mVBind.llUpdateTip.setPadding(
                NotchUtils.getNotchHeight(this) + resources.getDimension(R.dimen.dp18)
                    .toInt(),
                resources.getDimension(R.dimen.dp18).toInt(),
                resources.getDimension(R.dimen.dp18).toInt(),
                resources.getDimension(R.dimen.dp18).toInt()
            )
        }else {
            mVBind.llUpdateTip.setPadding(
                resources.getDimension(R.dimen.dp40).toInt(),
                resources.getDimension(R.dimen.dp18).toInt(),
                resources.getDimension(R.dimen.dp18).toInt(),
                resources.getDimension(R.dimen.dp18).toInt()
            )
        }
        
    }

    /** 关闭与开始按钮初始化 */
    private fun initClickListener() {
        // Both buttons go to onClick, which finishes the activity for either id.
        mVBind.imgFirmwareUpdateClose.setOnClickListener(this)
        mVBind.imgFirmwareUpdateBack.setOnClickListener(this)
    }

    /**
     * 更新进度时间
     */
    private fun addLogListData(
        type: Int, // 0：添加 1：更新进度
        log: String
    ) {
        // Every entry is prefixed with the current time in TimeUtil.dateFormatHMSS3 format.
        val str = TimeUtil.getCurrentDate(TimeUtil.dateFormatHMSS3) + "：$log"

        /* 更新进度时间 */
        if (type == 1 && mLogList.isNotEmpty()) {
            // With type 1 the last entry is overwritten in place when it contains "更新进度", so a
            // progress line is refreshed instead of appended; in any other case a new line is
            // added. Callers in this class pass 0, so they always append.
            if (mLogList[mLogList.size - 1].contains("更新进度")) {
                mLogList[mLogList.size - 1] = str
                // Only the changed row is rebound here, while an append below rebinds the whole
                // list.
                mRvAdapter?.notifyItemChanged(mLogList.size - 1)
                if (isLogBottom) {
                    mVBind.rvUpdateLog.scrollToPosition(mLogList.size - 1)
                }
                return
            }
        }

        mLogList.add(str)
        mRvAdapter?.notifyDataSetChanged()
        if (isLogBottom) {
            mVBind.rvUpdateLog.scrollToPosition(mLogList.size - 1)
        }
    }

    /**
     * 初始化日志rv
     */
    private fun initAdapter() {
        // 设置线性布局
        mVBind.rvUpdateLog.layoutManager = LinearLayoutManager(this)

        // Anonymous adapter binding each log string to tvUpdateLog; apply stores it in mRvAdapter
        // and attaches it in one step.
        object : RvCommonAdapter<String>(
            this,
            mLogList,
            R.layout.item_firmware_update_log
        ) {
            override fun convert(holder: RvViewHolder, log: String, position: Int) {
                holder.setText(R.id.tvUpdateLog, log)
            }
        }.apply {
            mRvAdapter = this
            mVBind.rvUpdateLog.adapter = this
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initProductData() {
        // Can run twice: from initWidget and again after a successful server response, so each run
        // overwrites productName and productBean.
        mVBind.tvFirmwareUpdateTitle.text = getString(R.string.h517_fw_2)
        // 显示升级信息
        if (!TextUtils.isEmpty(getDrone().relayHeartBeat.h501m_modelName)) {
            // productName comes from RemoteName only when the heartbeat has a model name;
            // otherwise it keeps its previous value ("" on the first run) before being normalized
            // below.
            this.productName = RemoteName.optRemoteName(getDrone(), false)
            mVBind.imgAirPic.let { RemoteImage.optRemoteImage(this, getDrone(), it) }
            mVBind.airName.text =
                RemoteName.optRemotaNameAppShowText(getDrone().relayHeartBeat.h501m_modelName)
        }

        LogX.e("alex.wu log 遥控器名称：${getDrone().relayHeartBeat.h501m_modelName}  $productName")

        this.productName = RemoteName.optRemoteProductNameText(this.productName)
        // Every getter used later (version, sizes, update text, getFirmware) reads from this new
        // object.
        productBean = ProductUpdateBean(this, this.productName)
    }


    /**
     * Clears and refills firmwares, fills the tips text by language, shows version and size, then
     * calls readyUpdate, which relies on the list just filled.
     */
    fun initData() {
        firmwares.clear()
        if (Utils.isLunarSetting()) {
            mVBind.updateTips.text = productBean?.getCn_update_info()
        } else {
            mVBind.updateTips.text = productBean?.getEn_update_info()
        }

        getRemoteNeedUpateFirmware()
        mVBind.firmwareVersion.text = productBean?.getVersion()
        // The size text is left unchanged when the bean has no total size.
        if (productBean?.getTotal_size() != null) {
            mVBind.firmwareSize.text =
                Utils.FormetFileSize(productBean?.getTotal_size()!!)
        }


        readyUpdate()
    }

    /**
     * 找到当前遥控器需升级的固件
     */
    private fun getRemoteNeedUpateFirmware() {
        // A stored ALL_FIRMWARE_UPDATE flag skips the version check and lists every RemoteFW entry
        // the bean has a firmware for.
        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE",false)) { // 显示所有固件
            getRemoteNeedUpateFirmwareDev()
            return
        }

        val openList: ArrayList<String>
        // HT016M and HT016MJ use a separate checking routine; every other name uses the general
        // one. Both return keys for getFirmware.
        if("HT016M" == productName || "HT016MJ" == productName){
            openList = FirmwareUtils.checkRemoteNeedFWUpdateHT061M(drone, productBean!!)
        }else{
            openList = FirmwareUtils.checkRemoteNeedFWUpdate(drone, productBean!!)
        }
        // Keys without a matching bean are skipped, so firmwares holds only non-null entries.
        for (key in openList) {
            val firmwareBean: FirmwareBean? = productBean?.getFirmware(key)
            if (firmwareBean != null) {
                firmwares.add(firmwareBean)
            }
        }
    }

    private fun getRemoteNeedUpateFirmwareDev() {
        for (item : FirmwareCommon.RemoteFW in FirmwareCommon.RemoteFW.values()) {
            // The elvis continue skips enum entries that have no firmware in this product's bean.
            val firmwareBean: FirmwareBean = productBean?.getFirmware(item.value) ?: continue
            firmwares.add(firmwareBean)
        }
    }

    /**
     * 固件数据获取
     */
    private fun getFirmwareUpdate() {
        // Picks one of two servers by Constants.isForeign().
        var URL  = if (Constants.isForeign()) {
            "https://cnfirmware.vendor.example/index/index/info"
        }else{
            "https://firmware.vendor.example/index/index/info"
        }
        // Asynchronous; the response is handled by getFirmwareCallBack, never returned here.
        HubApi.getFirmwareUpdate(URL, getFirmwareCallBack)
    }

    /**
     * 固件数据信息请求回调
     */
    private val getFirmwareCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        // Stores the raw response under FIRMWARE_VERSIONS, then rebuilds the product data and
        // lists on the UI thread. If the user pressed download (status 1), it goes straight to
        // downLoadF with the refreshed downFirmwares.
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            runOnUiThread {
                LogX.e("alex.wu log 固件信息：$t")

                PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS",t)

                initProductData()
                initData()
                if (upgradeStatus == 1) {
                    downLoadF()
                }
            }
        }

        // A failed request returns status to 0 unless a download already finished, which
        // re-enables the button through setUpgradeStatus.
        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            runOnUiThread {
                LogX.e("alex.wu log onFailure----------------$errorNo  $strMsg")
                showShortToast(getString(R.string.alretra_alretra_home_title_share_download_failure))
                if (upgradeStatus < 3) {
                    upgradeStatus = 0
                }
                setUpgradeStatus(1)
            }
        }
    }

    /**
     * Pieces that are needed but missing or empty on disk, filled by readyUpdate and consumed by
     * downLoadF.
     */
    var downFirmwares: ArrayList<FirmwareBean> = ArrayList()

    /**
     * Hands a separate copy to FinalDownFile, so readyUpdate clearing downFirmwares after a
     * download does not change the list already handed over. No reference to the downloader is
     * kept; this activity, passed as the callback, gets downProcess, downSuccess and downFailure.
     */
    private fun downLoadF() {
        if (downFirmwares.size > 0) {
            val files =
                ArrayList<FirmwareBean>()
            files.addAll(downFirmwares)
            FinalDownFile(productBean!!, files, this@RemoteFirmwareUpdateActivity)
            upgradeStatus = 2
            setUpgradeStatus(2)
        } else {
            // Nothing to download: status drops to 0 unless it is already at 3 or above.
            if (upgradeStatus < 3) {
                upgradeStatus = 0
            }
            setUpgradeStatus(3)
        }
    }

    /**
     * 准备更新
     */
    private fun readyUpdate() {
        // Decides between "download" and "install" mode. It removes a leftover -temp folder,
        // rebuilds downFirmwares from what is missing on disk, then sets the button text, status
        // and click action for that mode.
        val FirmwarePath = Constants.ALRETRA_FIRMWARE
        val targetFile = File(FirmwarePath)
        if (targetFile.exists()) {
            var aPath =
                FirmwarePath + productBean?.getProductName() + productBean?.getVersion() + "-temp"

            val targetFile11 = File(aPath)
            if (targetFile11.exists()) {
                FileUtils.deleteDir(targetFile11)
            }
        }
        downFirmwares.clear()

        // Expected file path is firmware root + product name + version + "/" + enum value, e.g.
        // ".../HT018F1.2/" + item.value. A piece is queued only if it is in firmwares and its file
        // is missing or zero bytes.
        for (item : FirmwareCommon.RemoteFW in FirmwareCommon.RemoteFW.values()) {
            val firmwareBean: FirmwareBean = productBean?.getFirmware(item.value) ?: continue
            val aPath =
                FirmwarePath + productBean?.getProductName() + productBean?.getVersion() + "/" + item.value
            val targetFile1 = File(aPath)
            if (!targetFile1.exists()) {
                if (firmwares.contains(firmwareBean)) {
                    downFirmwares.add(firmwareBean)
                }
            } else {
                if (targetFile1.exists() && targetFile1.length() == 0L) {
                    // Zero-length files are deleted first, so the download writes a fresh file.
                    FileUtils.deleteDir(targetFile1)
                    if (firmwares.contains(firmwareBean)) {
                        downFirmwares.add(firmwareBean)
                    }
                }
            }
        }


        if (downFirmwares.size > 0) {
            // Status 1 means a download request is in flight, so it is left alone; otherwise it
            // drops to 0 unless 3 or above.
            if (upgradeStatus != 1) {
                if (upgradeStatus < 3) {
                    upgradeStatus = 0
                }
                setUpgradeStatus(4)
            }
            mVBind.fDownLoad.text = getString(R.string.h517_fw_15_2)

            // Sets status 1 and refetches firmware info; the download itself starts from onSuccess
            // because the status is 1 then.
            mVBind.fDownLoad.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) { // 先下载固件 在线下载固件
                    upgradeStatus = 1
                    setUpgradeStatus(5)
                    getFirmwareUpdate()
                }
            })
        } else {
            // All files present: status is raised to 3 unless it is already past it, and the
            // button becomes "start upgrade".
            if (upgradeStatus < 3) {
                upgradeStatus = 3
            }
            setUpgradeStatus(6)
            mVBind.fDownLoad.text = getString(R.string.h517_fw_4)

            mVBind.fDownLoad.setOnClickListener(object : OnNoDoubleClickListener() {
                // Needs a USB connection; an empty firmwares list shows a toast and finishes.
                // Otherwise it hides close/back, gives the manager the list and version, sends the
                // clean-version request, moves status through 4 to 5, and starts the 1 s timer.
                override fun onNoDoubleClick(v: View) { // 开始升级固件
                    // 固件更新
                    if (!getDrone().airConnectionStatus.isUSBConnect) {
                        showShortToast(R.string.h117_relay_no_connect)
                        return
                    }
                    if (firmwares.size == 0) {
                        showShortToast(R.string.no_firmware_upgrade)
                        finish()
                        return
                    }

                    mVBind.imgFirmwareUpdateClose.visibility = View.GONE
                    mVBind.imgFirmwareUpdateBack.visibility = View.GONE

                    upgradeStatus = 4
                    setUpgradeStatus(7)
                    // 设置升级
                    remoteFirmwareUpdateManager?.setFirmwares(
                        firmwares,
                        productBean?.getVersion()!!
                    )
                    // The FIRMWARE_CLEAN event sent back for this request becomes a success or
                    // failure toast in MyHandler.
                    remoteFirmwareUpdateManager?.sendCleanVersion()
                    upgradeStatus = 5
                    setUpgradeStatus(8)

                    // Clearing the handler first means only one timer chain runs even after
                    // repeated clicks; it also drops any queued status messages.
                    mMyHandler?.removeCallbacksAndMessages(null)
                    mMyHandler?.postDelayed(delayedRunnable, 1000)
                }
            })
        }
    }

    /**
     * 连接状态显示
     */
    @SuppressLint("UseCompatLoadingForColorStateLists", "SetTextI18n")
    private fun connectStatus() {
        // Shows "not connected" and greys the button, or shows "connected", each only on a change
        // of state tracked by hasShowTip.
        if (!getDrone().airConnectionStatus.isRelayControl) { // 遥控器连接 空中未连接
            if (hasShowTip == 0 || hasShowTip == 2) {
                mVBind.usbConn.text = getString(R.string.h517_fw_21)
                mVBind.usbConn.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_b3b3b3
                    )
                )
                // Repaints the button, which matters at status 3, where its enabled state depends
                // on isRelayControl.
                setUpgradeStatus(9)
            }
            hasShowTip = 1
        } else { // 遥控器已连接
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
    }

    /**
     * Records when the last status arrived in timeTemp1 and posts the text, which MyHandler
     * appends to the log.
     */
    override fun statusStr(statusStr: String) {
        timeTemp1 = System.currentTimeMillis()
        val message = Message()
        message.obj = statusStr
        message.what = WHAT_STATUS
        mMyHandler?.sendMessage(message)
    }

    /**
     * The step number travels in arg1; MyHandler passes it to updateStep.
     */
    override fun upCurrentStep(step: Int) {
        timeTemp2 = System.currentTimeMillis()
        val message = Message()
        message.arg1 = step
        message.what = WHAT_STEP
        mMyHandler?.sendMessage(message)
    }

    /**
     * Progress travels in arg1; MyHandler ignores values above 100.
     */
    override fun upProcess(process: Int) {
        timeTemp3 = System.currentTimeMillis()
        val message = Message()
        message.arg1 = process
        message.what = WHAT_UPDATE_PROCESS
        mMyHandler?.sendMessage(message)
    }

    /**
     * Download progress travels as a boxed Int in obj, not arg1, and is read back as text in
     * MyHandler.
     */
    override fun downProcess(process: Int) {
        val message = Message()
        message.obj = process
        message.what = WHAT_DOWLOAD_PROCESS
        mMyHandler?.sendMessage(message)
    }

    override fun downSuccess() {
        val message = Message()
        message.what = WHAT_DOWLOAD_SUCCES
        mMyHandler?.sendMessage(message)
    }

    /**
     * The error text is not put in the message; the handler shows a generic failure toast.
     */
    override fun downFailure(err: String) {
        val message = Message()
        message.what = WHAT_DOWLOAD_FALSE
        mMyHandler?.sendMessage(message)
    }

    /**
     * 更新步骤
     */
    private fun updateStep(step: Int) {
        // Resets all three step labels to grey, normal weight and 4-unit size, then highlights
        // one: step 1 the first, 2 or 3 the second, 4 the third plus completion. Any other value
        // leaves all grey.
        LogX.e("alex.wu log 当前升级步骤 $step")

        mVBind.stepLay.setUpdateStep(step)
        mVBind.step1.text = getString(R.string.h517_fw_5)
        mVBind.step1.setTextColor(ContextCompat.getColor(this, R.color.color_b3b3b3))
        mVBind.step1.setTextSize(DisplayUtil.sp2px(this, 4.0f).toFloat())
        mVBind.step1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        mVBind.step2.text = getString(R.string.h517_fw_6)
        mVBind.step2.setTextColor(ContextCompat.getColor(this, R.color.color_b3b3b3))
        mVBind.step2.setTextSize(DisplayUtil.sp2px(this, 4f).toFloat())
        mVBind.step2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        mVBind.step3.text = getString(R.string.h517_fw_8)
        mVBind.step3.setTextColor(ContextCompat.getColor(this, R.color.color_b3b3b3))
        mVBind.step3.setTextSize(DisplayUtil.sp2px(this, 4f).toFloat())
        mVBind.step3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

        when (step) {
            1 -> {
                mVBind.step1.setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                mVBind.step1.setTextSize(DisplayUtil.sp2px(this, 5.0f).toFloat())
                mVBind.step1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            2, 3 -> {
                mVBind.step2.setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                mVBind.step2.setTextSize(DisplayUtil.sp2px(this, 5f).toFloat())
                mVBind.step2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            // Completion: status 6 enables the button, which now only finishes the activity, and
            // close/back become visible again.
            4 -> {
                mVBind.step3.setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                mVBind.step3.setTextSize(DisplayUtil.sp2px(this, 5f).toFloat())
                mVBind.step3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                mVBind.imgFirmwareUpdateClose.visibility = View.VISIBLE
                mVBind.imgFirmwareUpdateBack.visibility = View.VISIBLE
                mVBind.fDownLoad.text = getString(R.string.firmware_finish_tip1)
                upgradeStatus = 6
                setUpgradeStatus(14)

                mVBind.fDownLoad.setOnClickListener { view -> finish() }

                // Removes delayedRunnable and every pending message, so the timeout dialog cannot
                // follow success; tipDialog also clears showTimeout.
                mMyHandler?.removeCallbacksAndMessages(null)

                // 升级成功
                tipDialog(
                    getString(R.string.firmware_finish_tip1),
                    getString(R.string.h501m_waypoint_his_ok),
                    getString(R.string.firmware_finish_tip2)
                )
            }
        }
    }

    /**
     * Relay and air disconnections and both heartbeats only trigger a repaint of the connection
     * state; FIRMWARE_CLEAN forwards its result code.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                LogX.e("alex.wu log firmware 中继断开")
                var message = Message()
                message.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION  -> {
                val message = Message()
                message.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                val message = Message()
                message.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> { // 遥控器
                val message = Message()
                message.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(message)
                // Only the remote-controller heartbeat resets disconnectTime.
                disconnectTime = 0
            }
            AlretraDroneInterfaces.DroneEventsType.FIRMWARE_CLEAN -> {
                // The event payload must be an Int; any other type throws ClassCastException here.
                val errorCode = mObject as Int
                val message = Message()
                message.what = WHAT_FIRMWARE_CLEAN
                message.obj = errorCode
                mMyHandler?.sendMessage(message)
            }
            else -> { }
        }
    }



    /**
     * Resets the shared update flags and sends FIRMWARE_UPDATE_SUCCESS on every destroy. It then
     * stops the handler, including the timer, before destroying the manager.
     */
    override fun onDestroy() {
        TypeCommon.updatingType = 0 // 标记目前处于无更新状态
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0
        getDrone().events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.FIRMWARE_UPDATE_SUCCESS,
            CommonNotify.DEFAUL
        )

        mMyHandler?.removeCallbacksAndMessages(null)
        remoteFirmwareUpdateManager?.ondestroy()
        FirmwareCommon.sendingType = 0 // 标记目前处于无更新状态
        TypeCommon.isInUpdate = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Flags set on resume and cleared on stop, so they apply only while the screen is visible.
        Utils.addFlagsOrClearFlags(this, true)
    }

    override fun onStop() {
        super.onStop()
        Utils.addFlagsOrClearFlags(this, false)
    }

    /**
     * Types 1 and 3 show the same text (h517_fw_27), type 2 shows h517_fw_13, and any other type
     * shows nothing.
     */
    override fun onFailed(type: Int) {
        when (type) {
            3 -> tipDialog(
                getString(R.string.title_alert),
                getString(R.string.setting_map_calibration_close), getString(R.string.h517_fw_27)
            )
            2 -> tipDialog(
                getString(R.string.title_alert),
                getString(R.string.setting_map_calibration_close), getString(R.string.h517_fw_13)
            )
            1 -> tipDialog(
                getString(R.string.title_alert),
                getString(R.string.setting_map_calibration_close), getString(R.string.h517_fw_27)
            )
        }
    }

    /**
     * Any tip dialog disables the timeout dialog. Its single button sends COMPLETE_UPDATE and
     * finishes the activity; a non-zero type also makes the dialog impossible to close.
     */
    private fun tipDialog(title: String, btn: String?, message: String?, type: Int = 0) { // 0:可关闭 其他: 不可关闭
        showTimeout = false
        val builder: FirmwareUpdateTipsDialog.Builder = FirmwareUpdateTipsDialog.Builder(
            this@RemoteFirmwareUpdateActivity)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(
            btn
        ) { dialog, which ->
            getDrone().events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.COMPLETE_UPDATE,
                CommonNotify.DEFAUL
            )
            dialog.dismiss()
            this@RemoteFirmwareUpdateActivity.finish()
        }
        if (type != 0)
            builder.setCanClose(false)

        builder.create().show()
        builder.setCancelable(false)
    }

    /**
     * Back is always consumed, so the user can leave only through the close/back icons, a dialog
     * or the finish button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun showToats(str: String, time: Int) {
        showShortToast(str)
    }

    /**
     * Only for HT018F: the h081fTip hint is shown while the reported step equals the RESTART step
     * and hidden for any other step.
     */
    override fun showTips(type: Int) {
        when (productName) {
            "HT018F" -> {
                if (type == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value) {
                    mVBind.h081fTip.visibility = View.VISIBLE
                } else {
                    mVBind.h081fTip.visibility = View.GONE
                }
            }
        }
    }

    override fun initPreData(): BasePresenter? = null

    override fun isUseFullScreenMode(): Boolean = true

    override fun isLandscapeMode(): Boolean = true

    /**
     * Both icons simply finish; onDestroy does the cleanup.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgFirmwareUpdateBack -> {
                finish()
            }
            R.id.imgFirmwareUpdateClose -> finish()
        }
    }

    /**
     * 设置升级状态
     */
    fun setUpgradeStatus(from: Int) {
        // The from argument is only logged to identify the caller; the drawing depends on
        // upgradeStatus alone.
        LogX.e("alex.wu log setUpgradeStatus upgradeStatus:${upgradeStatus} from:${from}")
        // States 0 and 6 enable the button with the main background; 1, 2, 4 and 5 disable it with
        // the lighter background; 3 depends on the connection; other values change nothing.
        when (upgradeStatus) {
            0 -> { // 未操作
                mVBind.fDownLoad.isEnabled = true
                mVBind.fDownLoad.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                mVBind.fDownLoad.setBackgroundResource(
                    R.drawable.shape_cmain_r5
                )
            }

            1 -> { // 连接中
                mVBind.fDownLoad.isEnabled = false
                mVBind.fDownLoad.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                mVBind.fDownLoad.setBackgroundResource(
                    R.drawable.shape_ccde9ff_r5
                )
            }

            2 -> { // 下载中
                mVBind.fDownLoad.isEnabled = false
                mVBind.fDownLoad.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                mVBind.fDownLoad.setBackgroundResource(
                    R.drawable.shape_ccde9ff_r5
                )
            }

            3 -> { // 下载成功
                // Read at call time, so status 3 is repainted correctly only because connectStatus
                // calls this on each connection change.
                if (getDrone().airConnectionStatus.isRelayControl) {
                    mVBind.fDownLoad.isEnabled = true

                    mVBind.fDownLoad.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    mVBind.fDownLoad.setBackgroundResource(
                        R.drawable.shape_cmain_r5
                    )
                } else {
                    mVBind.fDownLoad.isEnabled = false

                    mVBind.fDownLoad.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    mVBind.fDownLoad.setBackgroundResource(
                        R.drawable.shape_ccde9ff_r5
                    )
                }
            }

            4 -> { // 准备文件完成
                mVBind.fDownLoad.isEnabled = false
                mVBind.fDownLoad.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                mVBind.fDownLoad.setBackgroundResource(
                    R.drawable.shape_ccde9ff_r5
                )
            }

            5 -> { // 开始安装
                mVBind.fDownLoad.isEnabled = false
                mVBind.fDownLoad.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                mVBind.fDownLoad.setBackgroundResource(
                    R.drawable.shape_ccde9ff_r5
                )
            }

            6 -> { // 升级完成
                mVBind.fDownLoad.isEnabled = true
                mVBind.fDownLoad.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                mVBind.fDownLoad.setBackgroundResource(
                    R.drawable.shape_cmain_r5
                )
            }

            else -> {}
        }
    }

    /**
     * Runs on the main looper; handleMessage does nothing once the weak reference returns null.
     */
    inner class MyHandler constructor(activity: Activity) : Handler(Looper.getMainLooper()) {
        // 持有弱引用Activity,GC回收时会被回收掉.
        val mActivityReference: WeakReference<Activity>

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                if (msg.what == WHAT_STATUS) {
                    // The handler already runs on the main looper, so runOnUiThread executes the
                    // block immediately.
                    runOnUiThread {
                        addLogListData(0, msg.obj.toString())
                    }
                } else if (msg.what == WHAT_DOWLOAD_PROCESS) {
                    runOnUiThread {
                        // The first progress message while the button is still enabled switches to
                        // state 2; later ones only update the percentage text.
                        if (mVBind.fDownLoad.isEnabled) {
                            upgradeStatus = 2
                            setUpgradeStatus(11)
                        }

                        mVBind.fDownLoad.text =
                            (getString(R.string.update_tips3) + ":"
                                    ) + msg.obj + "%"
                    }
                } else if (msg.what == WHAT_DOWLOAD_SUCCES) {
                    // After a download, readyUpdate rechecks the disk: if every file is now
                    // present, status stays 3 and the button becomes "start upgrade".
                    runOnUiThread {
                        upgradeStatus = 3
                        setUpgradeStatus(12)
                        readyUpdate()
                    }
                } else if (msg.what == WHAT_DOWLOAD_FALSE) {
                    runOnUiThread {
                        showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                        mVBind.fDownLoad.text =
                            getString(R.string.h517_fw_15_2)
                        // Download failure puts the button back to "download" and re-enables it
                        // unless a download already finished.
                        if (upgradeStatus < 3) {
                            upgradeStatus = 0
                        }
                        setUpgradeStatus(13)
                    }
                } else if (msg.what == WHAT_STEP) {
                    runOnUiThread {
                        updateStep(msg.arg1)
                    }
                } else if (msg.what == WHAT_UPDATE_PROCESS) {
                    runOnUiThread {
                        // Values above 100 are dropped, so the step bar never gets more than 100.
                        if (msg.arg1 <= 100) {
                            mVBind.stepLay.setUpdateProcess(msg.arg1)
                        }
                    }
                }else if (msg.what == WHAT_CONNECT_STATUS) {
                    runOnUiThread {
                        connectStatus()
                    }
                } else if (msg.what == WHAT_FIRMWARE_CLEAN) {
                    runOnUiThread {
                        val errorCode: Int = msg.obj as Int
                        // Code 0 means the clean succeeded; any other code shows the failure
                        // toast.
                        if (errorCode == 0) { // 成功
                            showShortToast(getString(R.string.upgrade_clear_success))
                        } else {
                            showShortToast(getString(R.string.upgrade_clear_failed))
                        }
                    }
                } else if (msg.what == 122) {
                    // Appends the elapsed-seconds count as a new log line on each tick.
                    runOnUiThread {
                        addLogListData(0, msg.arg1.toString())
                    }
                }
            }
        }

        init{
            // Only a weak reference is kept here; handleMessage checks it before handling each
            // message.
            mActivityReference = WeakReference(activity)
        }
    }
}
