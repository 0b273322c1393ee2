/*
 * Drives a screen that writes serial numbers to a connected aircraft and its remote controller and
 * shows their activation and link state. Drone events arrive in droneEvent, which sets the
 * connection flags, refreshes the status text and asks again for the stored SNs every few
 * heartbeats; click handlers check those flags through checkAirSN and checkRCSn before anything is
 * sent. An aircraft SN is scanned, looked up on a server from a worker thread, then sent in an OQC
 * statistics request whose onResponse callback writes it to the aircraft and records it online. A
 * remote SN from a scan is accepted only if the server configuration's fixsn contains it; that
 * configuration is read first from a local JSON file and then replaced by a network fetch or by
 * its cached preference copy.
 */
package com.alretra.alretra3.module.home.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.SaveObjectUtils
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActSnSetBinding
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.api.bean.ServiceConfigBean
import com.alretra.alretra3.module.devMode.activity.BaseToolActivity
import com.alretra.alretra3.module.devMode.activity.DevLoginActivity
import com.alretra.alretra3.module.other.activity.ScanCodeActivity
import com.alretra.alretra3.module.service.bean.OQCBaseDataBean
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SnSetActivity : BaseToolActivity<BasePresenter, ActSnSetBinding>(), View.OnClickListener,
    OkHttpUtil.OnDataListener {
    /**
     * Set on the aircraft heartbeat and cleared on aircraft disconnection; checkAirSN refuses to
     * proceed while it is false.
     */
    private var isAirConnect = false
    /**
     * Set only by ALRETRA_CONNECTION_RELAY and cleared by ALRETRA_RELAY_DISCONNECTION; relay
     * heartbeats do not touch it, so checkRCSn depends on the connection event having arrived.
     */
    private var isRemoteConnect = false

    /**
     * Hold the SNs last read by checkAirSN and checkRCSn; the asynchronous callbacks later read
     * these fields, not the text boxes.
     */
    private var inputAirSNStr = ""
    private var inputRCSNStr = ""

    private var gson = Gson()
    private var activationStatus = 0
    /**
     * Set by readerJson from the local file and then by initServerConfig from the network or the
     * preference cache; whichever runs last wins, and it stays null if neither finds content.
     */
    private var serviceConfigBean: ServiceConfigBean? = null

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun onClick(v: View) {
        // Both scan buttons ask for the camera permission first and open the scanner only when it
        // is granted; a denial just shows a toast.
        when (v.id) {
            R.id.phoneSearch -> PermissionReq.with(this).permissions(
                Manifest.permission.CAMERA
            ).result(object : ResultListener() {
                override fun onGranted() {
                    super.onGranted()
                    goScanAirSN()
                }

                override fun onDenied() {
                    super.onDenied()
                    ToastUitl.showShort("你拒绝了权限申请，可能无法打开相机扫码哟！")
                }
            }).request()

            // actionBt is visible only while the aircraft reports ACTIVATION_FILISHED, so this
            // sends the HBS_ACTIVATION_SERIALNUM_CANCER option with an empty SN.
            R.id.actionBt -> sendActivationAPI(
                CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCER.value, ""
            )

            // The remote SN is sent only after checkRCSn passes, meaning the text is non-empty, at
            // most 70 characters long, and the remote is connected.
            R.id.inputControlSn -> if (checkRCSn()) {
                writeCommandToControl(
                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_SET.value,
                    inputRCSNStr
                )
            }

            R.id.phoneSearchRC -> PermissionReq.with(this).permissions(
                Manifest.permission.CAMERA
            ).result(object : ResultListener() {
                override fun onGranted() {
                    super.onGranted()
                    goScanRCSN()
                }

                override fun onDenied() {
                    super.onDenied()
                    showShortToast("你拒绝了权限申请，可能无法打开相机扫码哟！")
                }
            }).request()

            // Starts the aircraft SN chain: the statistics request reports back through onResponse
            // below, and only a reply with code 1 goes on to write the SN.
            R.id.set -> if (checkAirSN()) {
                SamApi.OQCDetectStatistics(this, this, inputAirSNStr)

            }
        }
    }

    private fun goScanAirSN() {
        scanAirSNResultLauncher?.launch(Intent(getActivity(), ScanCodeActivity::class.java))
    }

    private fun goScanRCSN() {
        scanRCSNResultLauncher?.launch(Intent(getActivity(), ScanCodeActivity::class.java))
    }

    /**
     * Registered in initWidget; the goScan methods use safe calls, so a click before registration
     * does nothing.
     */
    private var scanAirSNResultLauncher: ActivityResultLauncher<Intent>? = null
    private var scanRCSNResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Created lazily by the first lookup or record request and then shared by both, so they use
     * one client.
     */
    var http: OkHttpClient? = null


    //把字符串传给服务器查询
    private fun checkOnlineCodeString(codestring: String) {
        if (http == null) {
            http = OkHttpClient()
        }

        // The synchronous execute() below would block the caller, so the request runs on a new
        // thread and its result is posted back with runOnUiThread.
        val thread = Thread {
            try {
                // addPathSegment adds the scanned code as one encoded path segment, so characters
                // such as '/' in it do not change the path.
                val url = "http://sn-server.example:8066/hsProc/hsSnDbOpFind/".toHttpUrl()
                    .newBuilder()
                    .addPathSegment(codestring)
                    .build()

                val request: Request = Request.Builder().url(url).get().build()
                val call = http!!.newCall(request)
                val response = call.execute()

                // Only status 200 is handled; any other status ends the thread without a dialog,
                // and the field keeps the scanned code.
                if (response.code == 200) {
                    val s = String(response.body!!.bytes())

                    println()

                    runOnUiThread(Runnable {
                        popdialogAir(s)
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including a network failure, clears the field and passes the
                // marker "异常" so popdialogAir shows the network-error dialog.
                runOnUiThread(Runnable {
                    mVBind.inputSN.setText("")
                    popdialogAir("异常")
                })
            }
        }
        thread.start()
    }

    /**
     * Chooses its dialog by substring, checked in this order: "104" (already recorded), "100"
     * (normal, no dialog), "异常" (network error), "非法" (bad format). A reply holding both "104" and
     * "100" therefore shows the duplicate warning, and text matching none of them shows nothing.
     */
    private fun popdialogAir(string: String) {
        try {
            if (string.contains("104")) {
                mVBind.inputSN.setText("")
                val ab = AlertDialog.Builder(this)
                ab.setTitle("警告")
                ab.setMessage("已存在，禁止重复录入")
                ab.setCancelable(false)
                // Each dialog cannot be cancelled; its button clears the field and clicks
                // phoneSearch again, which repeats the permission check and opens the scanner for
                // a new code.
                ab.setPositiveButton("确定") { dialog1, which ->
                    mVBind.inputSN.setText("")
                    mVBind.phoneSearch.performClick()
                }
                ab.show()
            } else if (string.contains("100")) {
                // 100：查询正常，不提示
            } else if (string.contains("异常")) {
                mVBind.inputSN.setText("")
                val ab = AlertDialog.Builder(this)
                ab.setTitle("警告")
                ab.setMessage("网络异常,无法查询")
                ab.setCancelable(false)
                ab.setPositiveButton("确定") { dialog1, which ->
                    mVBind.inputSN.setText("")
                    mVBind.phoneSearch.performClick()
                }
                ab.show()
            } else if (string.contains("非法")) {
                mVBind.inputSN.setText("")
                val ab = AlertDialog.Builder(this)
                ab.setTitle("警告")
                ab.setMessage("SN码格式异常")
                ab.setCancelable(false)
                ab.setPositiveButton("确定") { dialog1, which ->
                    mVBind.inputSN.setText("")
                    mVBind.phoneSearch.performClick()
                }
                ab.show()
            }
        } catch (e: Exception) {
            LogX.e(e.message)
        }
    }

    /**
     * Sends the SN to the aircraft first and only then records it on the server, so a failed
     * device write skips the server call.
     */
    private fun writeSn2DeviceAndOnline(sn: String) {
        val ok = writeSn2Device()
        if (!ok) {
            ToastUitl.showShort("写入设备失败")
            return
        }
        if (http == null) {
            http = OkHttpClient()
        }
        val thread = Thread {
            try {
                val url = "http://sn-server.example:8066/hsProc/hsSnDbOp/".toHttpUrl()
                    .newBuilder()
                    .addPathSegment(sn)
                    .build()
                val request: Request = Request.Builder().url(url).get().build()
                val call = http!!.newCall(request)
                val response = call.execute()
                // Only a 200 reply produces a toast, and only for the codes 100, 101 or 104 found
                // as substrings; other replies and exceptions are silent apart from the stack
                // trace.
                if (response.code == 200) {
                    val s = String(response.body!!.bytes())

                    println()

                    runOnUiThread {
                        if (ok) {
                            if (s.contains("100")) {
                                // The message shows inputAirSNStr, the field set by checkAirSN,
                                // not the sn parameter; both come from the same value when called
                                // from onResponse.
                                ToastUitl.showShort("${inputAirSNStr}写入设备成功，同步云端成功")
                            } else if (s.contains("101")) {
                                ToastUitl.showShort("${inputAirSNStr}写入设备成功，同步录入异常")
                            } else if (s.contains("104")) {
                                ToastUitl.showShort("${inputAirSNStr}写入设备成功，云端重复录入")
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        thread.start()
    }

    /**
     * Returns true as soon as the SET message has been passed to sendActivationAPI; no reply from
     * the aircraft is awaited.
     */
    private fun writeSn2Device(): Boolean {
        sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_SET.value, inputAirSNStr)
        // 这里假设已执行写入成功
        return true
    }

    /**
     * Reads the remote SN from inputRSN and stores it in inputRCSNStr even when a later check
     * fails.
     */
    private fun checkRCSn(): Boolean {
        inputRCSNStr = mVBind.inputRSN.text.toString()
        if (inputRCSNStr.isEmpty()) {
            showShortToast("请先输入sn码")
            return false
        }
        // Length limit of 70 characters: a 71-character entry shows the error toast and nothing is
        // sent.
        if (inputRCSNStr.length > 70) {
            showShortToast("SN码有误")
            return false
        }
        if (!isRemoteConnect) {
            showShortToast("遥控器未连接")
            return false
        }
        return true
    }

    /**
     * The check order matters: the text is saved before the connection check, and the colon split
     * happens only after both checks pass.
     */
    private fun checkAirSN(): Boolean {
        inputAirSNStr = mVBind.inputSN.text.toString()
        if (inputAirSNStr.isEmpty()) {
            ToastUitl.showShort("请先输入sn码")
            return false
        }
        if (!isAirConnect) {
            ToastUitl.showShort(getString(R.string.h_air_disconnected))
            return false
        }
        // Keeps only the part between the first and second colon, for example "SN:ABC123" becomes
        // "ABC123" and "A:B:C" becomes "B"; text ending in its only colon becomes empty.
        if (inputAirSNStr.contains(":")) {
            inputAirSNStr = inputAirSNStr.split(":")[1]
        }
        return true
    }

    /**
     * Always shows the success toast, because writeToControl returns true once the message is
     * passed on.
     */
    private fun writeCommandToControl(actionMsg: Int, sn: String) {
        val ok = writeToControl(actionMsg, sn)
        if (!ok) {
            showShortToast("录入失败")
            return
        }
        showShortToast("录入成功")
    }

    private fun writeToControl(actionMsg: Int, sn: String): Boolean {
        sendActionControlSnAPI(actionMsg, sn)
        return true
    }

    /**
     * Both senders forward the option code and SN to drone.sendMsgAPIH517A: activationAir for the
     * aircraft and remoteActivation for the remote.
     */
    private fun sendActivationAPI(option: Int, sn: String) {
        drone.sendMsgAPIH517A.activationAir(option, sn)
    }

    private fun sendActionControlSnAPI(option: Int, sn: String) {
        drone.sendMsgAPIH517A.remoteActivation(option, sn)
    }

    /**
     * Heartbeat counters that throttle the periodic SN queries in droneEvent.
     */
    private var airHeartCount = 0
    private var relayHeartCount = 0

    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                // The firmware version event carries the activation data, so it refreshes the
                // stored aircraft SN, the remote SN and the activation controls in one place.
                activationStatus = drone.airBaseParameters.activationStatus
                mVBind.currentSN.text = drone.airBaseParameters.activationSN
                mVBind.currentControlSN.text = drone.airBaseParameters.controlSN
                // Three cases: not activated hides actionBt, activated shows it as a cancel
                // button, and any other status shows "不支持" with the button hidden.
                if (activationStatus
                    == CommonActivation.ActicationStatus.ACTIVATION_NOT_FILISHED.value
                ) {//未激活
                    mVBind.jhStatus.text = "未激活"
                    mVBind.actionBt.text = "激活"
                    mVBind.actionBt.visibility = View.GONE
                } else if (activationStatus
                    == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value
                ) {//激活
                    mVBind.jhStatus.text = "已激活"
                    mVBind.actionBt.text = "取消激活"
                    mVBind.actionBt.visibility = View.VISIBLE
                } else {
                    mVBind.jhStatus.text = "不支持"
                    mVBind.actionBt.text = "不支持"
                    mVBind.actionBt.visibility = View.GONE
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isAirConnect = true
                mVBind.connectStatus.text = "已连接"
                mVBind.connectStatus.setTextColor(
                    ContextCompat.getColor(
                        getActivity(), R.color.main_color
                    )
                )
                // Example: starting from 0, the 5th heartbeat sends the GET query and resets the
                // count to 1, so after that a query goes out on every 4th heartbeat.
                if (++airHeartCount % 5 == 0) {
                    airHeartCount = 1
                    sendActivationAPI(
                        CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, ""
                    )
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                isAirConnect = false
                mVBind.connectStatus.text = "未连接"
                mVBind.connectStatus.setTextColor(
                    ContextCompat.getColor(
                        getActivity(), R.color.black_70
                    )
                )
            }

            // Marks the remote as connected on screen but leaves isRemoteConnect unchanged; it
            // runs the same throttled query as the aircraft branch, on its own counter.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> {
                mVBind.controlConnectStatus.text = "已连接"
                mVBind.controlConnectStatus.setTextColor(
                    ContextCompat.getColor(
                        getActivity(), R.color.main_color
                    )
                )
                if (++relayHeartCount % 5 == 0) {
                    relayHeartCount = 1
                    sendActionControlSnAPI(
                        CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, ""
                    )
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                isRemoteConnect = true
                mVBind.controlConnectStatus.text = "已连接"
                mVBind.controlConnectStatus.setTextColor(
                    ContextCompat.getColor(
                        getActivity(), R.color.main_color
                    )
                )
                // When the remote connects before any aircraft heartbeat, the aircraft status
                // shows the disconnected string instead of keeping earlier text.
                if (!isAirConnect) {
                    mVBind.connectStatus.text = getString(R.string.h_air_disconnected)
                    mVBind.connectStatus.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.black_70
                        )
                    )
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                isRemoteConnect = false
                mVBind.controlConnectStatus.text = "未连接"
                mVBind.controlConnectStatus.setTextColor(
                    ContextCompat.getColor(
                        getActivity(), R.color.black_70
                    )
                )

                // Losing the remote link also sets the aircraft status text to not connected, but
                // isAirConnect keeps its value until the aircraft's own disconnect event.
                mVBind.connectStatus.text = "未连接"
                mVBind.connectStatus.setTextColor(
                    ContextCompat.getColor(
                        getActivity(), R.color.black_70
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Counts long presses on bg2; no code in this class lowers it, so the login screen opens on
     * the fourth long press and on every one after it.
     */
    var tochuCount = 0
    private val intoTestHandler = Handler(Looper.getMainLooper())
    /**
     * Runs 5 seconds after each long press and only clears this handler's queued callbacks and
     * messages.
     */
    private val intoTestRunnable = Runnable {
        intoTestHandler.removeCallbacksAndMessages(null)
    }

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so the three
     * launchers are registered here during setup and not inside click handlers.
     */
    override fun initWidget() {
        mVBind.ntbSnSet.setNtbWhiteBg(false)
        mVBind.ntbSnSet.setTitleText("SN码设置")//设置标题
        // The aircraft SN box starts read-only; only a successful result from DevLoginActivity
        // makes it editable, so normally the SN comes from a scan.
        Utils.isEdit(false, mVBind.inputSN)  //默认不可编辑

        mVBind.ntbSnSet.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })

        // Register the onClick listener with the implementation above
        mVBind.phoneSearch.setOnClickListener(this)
        mVBind.phoneSearchRC.setOnClickListener(this)
        mVBind.inputControlSn.setOnClickListener(this)
        mVBind.actionBt.setOnClickListener(this)
        mVBind.set.setOnClickListener(this)

        // The cached config file is read first, so fixsn and the rlControl2 visibility are ready
        // before the network fetch below finishes.
        val jsonPath = FileUtil.getAppParameTxtDir(this) + FileUtil.getTxtFileName("jsonfile")
        val pathFile: File = File(jsonPath)
        if (pathFile.exists()) {
            //读取本地缓存的服务器配置
            readerJson()
        }

        // Asks the aircraft and the remote for their stored SNs right away; the replies come back
        // through droneEvent.
        sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, "")
        sendActionControlSnAPI(
            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, ""
        )
        getServiceConfig()


        //飞机sn回调
        scanAirSNResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // getStringExtra is non-null-asserted, so a RESULT_OK reply without
                    // "scanResult" throws; spaces are removed after trimming before any check.
                    if (result.data != null) {
                        val bundle: Intent = result.data!!
                        val strQRCode = bundle.getStringExtra("scanResult")!!.trim()
                        val strQRCode2 = strQRCode.replace(" ", "")

                        // A scanned code must contain a colon; the part after the first colon is
                        // the SN and must be at most 21 characters, so a 22-character part leads
                        // to the "非法" dialog.
                        if (strQRCode2.contains(":")) {
                            val brcCode = strQRCode2.split(":")[1]
                            if (brcCode.length > 21) {
                                popdialogAir("非法")
                            } else {

                                // The log shows the trimmed scan with its spaces, while the SN
                                // that is shown and looked up has had the spaces removed.
                                LogX.e("你扫描到的内容是：$strQRCode")

                                //显示sn码
                                mVBind.inputSN.setText(brcCode)
                                //把sn码传递去服务器端
                                checkOnlineCodeString(brcCode)
                            }

                        } else {
                            popdialogAir("非法")
                        }
                    }
                }
            }


        //遥控器sn回调
        scanRCSNResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data != null) {
                        val bundle: Intent = result.data!!
                        val strQRCode = bundle.getStringExtra("scanResult")!!.trim()
                        val strQRCode2 = strQRCode.replace(" ", "")

                        // Uses the same colon and 21-character rules as the aircraft scan, but
                        // reports through popdialogRC.
                        if (strQRCode2.contains(":")) {
                            val brcCode = strQRCode2.split(":")[1]
                            if (brcCode.length > 21) {
                                popdialogRC("非法")
                            } else {

                                LogX.e("你扫描到的内容是：$strQRCode")

                                //与服务器配置中的fixsn对比
                                val firstKey = serviceConfigBean?.config?.fixsn
                                // Acceptance is a substring test against fixsn, so any part of the
                                // configured text matches; an empty or missing fixsn rejects every
                                // scan with the "不存在" dialog.
                                if (!TextUtils.isEmpty(
                                        firstKey
                                    ) && serviceConfigBean?.config?.fixsn!!.contains(brcCode)
                                ) {
                                    inputRCSNStr = brcCode
                                    mVBind.inputRSN.setText(brcCode)
                                } else {
                                    popdialogRC("不存在")
                                }
                            }

                        } else {
                            popdialogRC("非法")
                        }
                    }
                }
            }

        //密码页
        devResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result that is not RESULT_OK changes nothing; with RESULT_OK, a missing
                // DEVLOGIN_RESULT defaults to 0, which keeps the box read-only.
                if (result.data == null) return@registerForActivityResult
                val bundle: Intent? = result.data
                val result = bundle!!.getIntExtra("DEVLOGIN_RESULT", 0)
                if (result == 1) {
                    //解锁输入框可编辑
                    Utils.isEdit(true, mVBind.inputSN)
                } else {
                    Utils.isEdit(false, mVBind.inputSN)  //密码弹窗取消，进来还是不可编辑
                }
            }
        }

        // Each long press schedules the cleanup runnable and raises the counter; returning false
        // leaves the event unconsumed.
        mVBind.bg2.setOnLongClickListener {
            intoTestHandler.postDelayed(intoTestRunnable, 5000)
            tochuCount++
            if (tochuCount > 3) {//多次长按后进入密码页
                // inType 2 is passed in a Bundle, and the reply is handled by devResultLauncher
                // above.
                val intent = Intent(getActivity(), DevLoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("inType", 2)
                intent.putExtras(bundle)
                devResultLauncher?.launch(intent)
            }
            false
        }
    }

    private var devResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Acts only on the markers "非法" (bad format) and "不存在" (SN not allowed); any other text shows
     * nothing. As with popdialogAir, the button clears inputRSN and opens the remote scanner
     * again.
     */
    private fun popdialogRC(string: String) {
        try {
            if (string.contains("非法")) {
                mVBind.inputRSN.setText("")
                val ab = AlertDialog.Builder(this)
                ab.setTitle("提示")
                ab.setMessage("SN码格式异常")
                ab.setCancelable(false)
                ab.setPositiveButton("确定") { dialog1, which ->
                    mVBind.inputRSN.setText("")
                    mVBind.phoneSearchRC.performClick()
                }
                ab.show()
            } else if (string.contains("不存在")) {
                mVBind.inputRSN.setText("")
                val ab = AlertDialog.Builder(this)
                ab.setTitle("提示")
                ab.setMessage("当前SN码禁止录入，请连接网络状态下重启APP后重试，或联系示例售后处理！")
                ab.setCancelable(false)
                ab.setPositiveButton("确定") { dialog1, which ->
                    mVBind.inputRSN.setText("")
                    mVBind.phoneSearchRC.performClick()
                }

                ab.show()
            }
        } catch (e: Exception) {
            LogX.e(e.message)
        }
    }

    /**
     * Builds the same path that initServerConfig writes to, so a config saved on one run is read
     * here on the next.
     */
    private fun readerJson() {
        val jsonPath = FileUtil.getAppParameTxtDir(this) + FileUtil.getTxtFileName("jsonfile")
        val fileAll =
            SaveObjectUtils.getFileContent(File(jsonPath))

        // Empty file content leaves serviceConfigBean as it was; otherwise rlControl2 is shown
        // only when fixsn is not empty.
        if (!TextUtils.isEmpty(fileAll)) {
            serviceConfigBean = gson.fromJson(fileAll, ServiceConfigBean::class.java)
            if (serviceConfigBean != null) {
                if (TextUtils.isEmpty(serviceConfigBean?.config?.fixsn)) {
                    mVBind.rlControl2.visibility = View.GONE
                } else {
                    mVBind.rlControl2.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Posts the account form to the config endpoint; the reply is handled in the callbacks below,
     * which switch to the UI thread before touching views or serviceConfigBean.
     */
    private fun getServiceConfig() {
        val formBody: FormBody.Builder = FormBody.Builder()
        formBody.add("username", "appuser")//传递键值对参数
        formBody.add("password", "YOUR_PASSWORD")
        val body = formBody.build()
        RxOkHttpUtil.getInstance().postBody(
            "https://www.vendor.example/account/Home/Appconfig/index.html", body, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // On a network failure the last reply saved in preferences is applied instead;
                    // with no saved reply, the local-file config from readerJson stays in use.
                    runOnUiThread { //上一次的缓存
                        val serverConfigText =
                            PreferencesUtils.getInstance().getString("SERVICE_CONFIG_TEXT", "")
                        if (!TextUtils.isEmpty(serverConfigText)) {
                            initServerConfig(serverConfigText)
                        }
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is read on the callback thread before switching threads; a
                    // non-empty body is saved to preferences before it is applied, so it also
                    // serves as the fallback for a later failure.
                    val data = response.body!!.string()
                    runOnUiThread {
                        if (!TextUtils.isEmpty(data)) {
                            LogX.e("alex.doe log 服务器配置信息：$data")
                            PreferencesUtils.getInstance().putString("SERVICE_CONFIG_TEXT", data)
                            initServerConfig(data)
                        }
                    }
                }
            })
    }

    /**
     * Replaces serviceConfigBean and, only when its config part is non-null, updates rlControl2,
     * makes sure the directory exists, and writes the config back as JSON for readerJson to use
     * next time.
     */
    private fun initServerConfig(data: String) {
        serviceConfigBean = gson.fromJson(data, ServiceConfigBean::class.java)

        if (serviceConfigBean?.config != null) {
            if (TextUtils.isEmpty(serviceConfigBean?.config!!.fixsn)) {
                mVBind.rlControl2.visibility = View.GONE
            } else {
                mVBind.rlControl2.visibility = View.VISIBLE
            }
            FileUtils.fileDirExists(FileUtil.getAppParameTxtDir(this))
            val gson = gson.toJson(serviceConfigBean)
            SaveObjectUtils.writeTxtToFileNoTip(
                /* strcontent = */ gson,
                /* filePath = */ FileUtil.getAppParameTxtDir(this),
                /* fileName = */ FileUtil.getTxtFileName("jsonfile")
            )

            // popdialogRC shows a dialog only if the config's text form contains "非法" or "不存在".
            popdialogRC(serviceConfigBean.toString())
        }

    }

    /**
     * Receives the reply to the statistics request made by the set button; replies from other URLs
     * are ignored apart from showWait(false).
     */
    override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
        showWait(false)
        if (url == "https://after-sale.vendor.example/index/oqc/statistics.html"){
            LogX.e("OQC检测操作记录数据: $json")
            val baseBean = gson.fromJson(json, OQCBaseDataBean::class.java)
            showShortToast(baseBean.message)
            // The server message is shown as a toast in every case, and only code 1 goes on to
            // write the SN to the device and record it online.
            if (baseBean.code == 1) {
                writeSn2DeviceAndOnline(inputAirSNStr)
            }

        }
    }

    /**
     * Any failed request from this listener shows the generic network-error toast, and the SN is
     * not written.
     */
    override fun onFailure(url: String?, error: String?) {
        showWait(false)
        showShortToast(R.string.net_error_tip)
    }
}
