/*
 * A full-screen debug dialog where a tester can flip persisted developer switches, send test
 * commands to the aircraft and watch live telemetry. Button taps go to onClick. Most taps invert
 * one boolean in PreferencesUtils, then updateSetImg repaints every switch from storage and starts
 * or stops the loops tied to them. Telemetry arrives through droneEvent, which checks each value
 * against a cached temp field or a keyed rate limit before rewriting its TextView. Three
 * main-looper handlers run self-rescheduling loops: MyHandler for status text and the detection
 * image, yuntaiTestHandler and daikuanHandler for periodic commands; onStart starts them and
 * onDetached clears them.
 */
package com.alretra.alretra3.module.devMode.dialog

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.MAVLink.common.msg_manual_control
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.bean.VideoInfoBean
import com.alretra.common.AirConstant
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogTestLayoutBinding
import com.alretra.alretra3.alretraDrone.BasePEBackgroundDialog
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.bean.SaveVideoBus
import com.alretra.alretra3.alretraDrone.bean.ViewConstant
import com.alretra.alretra3.alretraDrone.hutils.CommonTools
import com.alretra.alretra3.module.control.adapter.TestArrayAdapter
import com.alretra.alretra3.module.devMode.activity.DevLoginActivity
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.YUVUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * Uses the DialogTestLayoutBinding layout with the CommonDialogStyle theme. The dialog is its own
 * click listener, so every view registered in initWidget is handled in onClick. It also overrides
 * droneEvent to receive aircraft events.
 */
class DebugDialog constructor(activity: FragmentActivity) :
    BasePEBackgroundDialog<DialogTestLayoutBinding>(activity, R.style.CommonDialogStyle),
    View.OnClickListener {
    /**
     * Drives message 2 (status text every 2000 ms) and message 3 (detection image every 100 ms).
     * It is created in initWidget, and calls made through ?. are skipped while it is still null.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Mirrors DEV_DEVELOPER_WIFI_SET and is refreshed in updateSetImg. daikuanRunnable keeps
     * rescheduling itself only while this is true.
     */
    private var daikuanTest: Boolean = false
    /**
     * Mirrors DEV_DEVELOPER_YUNTAI_TEST and is refreshed in updateSetImg. Every 2000 ms,
     * yuntaiTestRunnable reads it to choose between sending 1 and 0.
     */
    private var yuntaiTest: Boolean = false
    /**
     * Stays true until the first txSpinner selection callback. That first callback comes from the
     * spinner's initial selection, not from a user tap, so it is swallowed instead of sending a
     * test command. isFirstInCpu does the same for cpuSpinner.
     */
    private var isFirstInTx: Boolean = true
    private var isFirstInCpu: Boolean = true
    /**
     * Copy of DETECT_LOG. The detectLog writers draw nothing while it is false. updateSetImg uses
     * it to show or hide the eight detection views and to start or stop message 3.
     */
    private var detectLog: Boolean = false
    /**
     * Created on first use and reused afterwards. Once it exists, setVideoInfo also feeds it each
     * new line, even while it is not showing.
     */
    private var showVideoInfoDialog: ShowVideoInfoDialog? = null
    private var showRealDataInfoDialog: RealDataInfoDialog? = null
    /**
     * Copy of SHOWPICH. It gates the stick percentages in handlerSetRockerData and the combined
     * attitude text in setAttitude.
     */
    private var showRocket: Boolean = false
    /**
     * The temp fields hold the last value drawn for each telemetry item, so droneEvent rewrites a
     * TextView only when its value changes. A first reading equal to the starting cache (0f, -1 or
     * false) is not drawn until it changes.
     */
    private var tempPitch = 0f
    private var tempRoll = 0f
    private var tempYaw = 0f
    private var tempNewRemoteFrequencyband = -1
    private var tempNewAirFrequencyband = -1
    private var tempBatPower = -1
    private var tempMotilityAbnormalAlertParam3 = -1
    private var tempMotilityAbnormalAlert = -1
    private var tempIsMotilityAbnormalAlert = false
    private var tempBitrate4G = -1
    private var tempYtTemperatrue = -1
    private var tempMainCam = -1
    private var tempCeva = -1
    private var tempPzlx = -1
    private var tempTxsf = -1
    private var tempCupRate = -1
    private var tempEle1: Long = -1
    private var tempEle2: Long = -1
    private var tempEle3 = -1
    private var tempEle4: Short = -1
    private var tempHilstateAttiQuat2 = 0f
    private var tempHilstateAttiQuat3 = 0f
    private var tempIsRecord = false
    private var tempBarometerH = 0f
    private var tempSmartDetectStatus = -1
    /**
     * Set in initWidget when the tester phone ID occurs inside the configured maintenance list.
     * When it is set, onStart hides every data section except the rocker one unless isTestMode is
     * true.
     */
    private var isMaintenanceDevice: Boolean = false

    /**
     * Reads the persisted switches and the maintenance list, forces the two loop switches off, and
     * wires every button and spinner. All click listeners registered here lead to onClick.
     */
    override fun initWidget() {
        showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false);
        detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
        // Maintenance detection is a substring test on one string. With maintenance_equipment
        // "A1,B22", a tester ID of "B2" also matches. A missing service config leaves
        // isMaintenanceDevice at its default false.
        var serviceConfig = PreferencesUtils.getInstance().serviceConfig
        if (null != serviceConfig) {
            val maintenance_equipment: String = serviceConfig.config.maintenance_equipment
            // An empty or missing PHONE_ID_FORTEST leaves isMaintenanceDevice false and is only
            // logged.
            var testerID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
            isMaintenanceDevice = false
            if (testerID == null || "" == testerID) {
                LogX.e("jane.doe log testerID 无tPhoneID用户")
            } else if ("" != maintenance_equipment && maintenance_equipment.contains(testerID)) {
                LogX.e("jane.doe log testerID----- 维修设备" + testerID)
                isMaintenanceDevice = true
            }
        }
        // The handler keeps only a weak reference to the activity, so queued messages stop doing
        // work once the activity is gone.
        mMyHandler = MyHandler(activity)
        // Both loop switches are forced off each time the dialog is built. The frequency loop and
        // the yuntai value 1 therefore never carry over from an earlier dialog.
        PreferencesUtils.getInstance()
            .putBoolean("DEV_DEVELOPER_WIFI_SET", false)
            .putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
        // The real-data switch is restored from REALDATASET and broadcast at once, so
        // SHOW_SLIDEVIEW listeners match the stored state before any tap.
        binding.realDataSet.isSelected =
            PreferencesUtils.getInstance().getBoolean("REALDATASET", false)
        drone?.events?.notifyDroneEvent(DroneEventsType.SHOW_SLIDEVIEW, binding.realDataSet.isSelected)
        binding.focusUpdate.setOnClickListener(this)
        binding.allUpdate.setOnClickListener(this)
        binding.flyLog.setOnClickListener(this)
        binding.closeDC.setOnClickListener(this)
        binding.showFPV.setOnClickListener(this)
        binding.showRocket.setOnClickListener(this)
        binding.detectTest.setOnClickListener(this)
        binding.frequencyTest.setOnClickListener(this)
        binding.usbReCon.setOnClickListener(this)
        binding.daikuanData.setOnClickListener(this)
        binding.showVerticalScreen.setOnClickListener(this)
        binding.h24g.setOnClickListener(this)
        binding.h58g.setOnClickListener(this)
        binding.fb23g.setOnClickListener(this)
        binding.fb24g.setOnClickListener(this)
        binding.fb58g.setOnClickListener(this)
        binding.saveStartBt.setOnClickListener(this)
        binding.saveStopBt.setOnClickListener(this)
        binding.goDevMode.setOnClickListener(this)
        binding.goTestMode.setOnClickListener(this)
        binding.detetTimeBt.setOnClickListener(this)
        binding.imgCloseDialog.setOnClickListener(this)
        binding.mainCameSet.setOnClickListener(this)
        binding.videoInfoSet.setOnClickListener(this)
        binding.newVSurroundDelay.setOnClickListener(this)
        binding.newITSurround.setOnClickListener(this)
        binding.campicSet.setOnClickListener(this)
        binding.videoInfoAllSet.setOnClickListener(this)
        binding.sysTime.setOnClickListener(this)
        binding.tvRealDataShow.setOnClickListener(this)
        binding.realDataSet.setOnClickListener(this)
        // Items 0, 1 and 2 are sent unchanged as the TEST_ANTENNASET value.
        binding.txSpinner.setAdapter(TestArrayAdapter(context, arrayOf("0", "1", "2")))
        binding.txSpinner.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Later picks send the position through setApiData and restyle the chosen view.
                // The cast expects the adapter's item view to be a TextView.
                if (!isFirstInTx) {
                    LogX.e("jane.doe log 选中：$position")
                    setApiData(
                        CameraParamenter.TEST_CAM_VALUE.TEST_ANTENNASET.value,
                        position
                    )
                    val textView = view as TextView
                    textView.setTextColor(ContextCompat.getColor(context, R.color.home_text))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.sp13))
                }
                // Cleared after every callback, so only the very first one is ignored.
                isFirstInTx = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        // The position is offset by two when sent. Index 0 sends 2 and index 8 sends 10, which
        // matches the labels in this array.
        val strings = arrayOf("2", "3", "4", "5", "6", "7", "8", "9", "10")
        binding.cpuSpinner.adapter = TestArrayAdapter(activity, strings)
        binding.cpuSpinner.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (!isFirstInCpu) {
                    LogX.e("jane.doe log 选中2：$position")
                    setApiData(
                        CameraParamenter.TEST_CAM_VALUE.TEST_CPUFREQ_VALUE.value,
                        position + 2
                    )
                    val textView = view as TextView
                    // Unlike the tx spinner, only the colour is changed here; the text size stays
                    // as the adapter set it.
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.home_text))
                }
                isFirstInCpu = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        // A long press copies the current video info text to the clipboard. Returning false leaves
        // the long click unconsumed.
        binding.tvVideoInfo.setOnLongClickListener { view ->
            CopyUtils.copyStringToClipBoard(activity, binding.tvVideoInfo.text.toString())
            showShortToast("已复制")
            false
        }
    }

    /**
     * Runs each time the dialog is shown. It refills the interval field, repaints the switches,
     * restarts the yuntai loop, schedules the first status refresh, resets the video info panel
     * and picks which sections are visible.
     */
    override fun onStart() {
        super.onStart()


        binding.detetTime.setText(Constants.detect_time.toString())
        updateSetImg()
        // Clearing the queue first stops repeated shows from stacking a second 2000 ms yuntai loop
        // on the running one.
        yuntaiTestHandler.removeCallbacksAndMessages(null)
        yuntaiTestHandler.postDelayed(yuntaiTestRunnable, 0)
        // The first status refresh comes after 4000 ms; message 2 then reschedules itself every
        // 2000 ms.
        mMyHandler?.sendEmptyMessageDelayed(2, 4000)
        // The video info toggle always starts off here. The "no"/"yes" tag on tvVideoInfo is the
        // state that onClick reads.
        setImgStatus(binding.videoInfoSet, false)
        setImgStatus(
            binding.newVSurroundDelay,
            PreferencesUtils.getInstance().getBoolean("NEW_V_SURROUNDDELAY", false)
        )
        setImgStatus(
            binding.newITSurround,
            PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false)
        )
        binding.tvVideoInfo.tag = "no"
        binding.tvVideoInfo.visibility = View.GONE

        // Maintenance devices outside test mode see only the rocker section; in every other case
        // all ten sections are shown.
        if (isMaintenanceDevice) {
            if (isTestMode) {
                binding.videoDataTitle.visibility = View.VISIBLE
                binding.videoDataRoot.visibility = View.VISIBLE
                binding.air4GDataTitle.visibility = View.VISIBLE
                binding.air4GDataRoot.visibility = View.VISIBLE
                binding.airDataTitle.visibility = View.VISIBLE
                binding.airDataRoot.visibility = View.VISIBLE
                binding.remoteDataTitle.visibility = View.VISIBLE
                binding.remoteDataRoot.visibility = View.VISIBLE
                binding.rockerDataTitle.visibility = View.VISIBLE
                binding.rockerDataRoot.visibility = View.VISIBLE
                binding.avoidingDataTitle.visibility = View.VISIBLE
                binding.avoidingDataRoot.visibility = View.VISIBLE
                binding.detectDataTitle.visibility = View.VISIBLE
                binding.detectDataRoot.visibility = View.VISIBLE
                binding.upgradeDataTitle.visibility = View.VISIBLE
                binding.upgradeDataRoot.visibility = View.VISIBLE
                binding.flyLogDataTitle.visibility = View.VISIBLE
                binding.flyLogDataRoot.visibility = View.VISIBLE
                binding.otherDataTitle.visibility = View.VISIBLE
                binding.otherDataRoot.visibility = View.VISIBLE
            } else {
                binding.videoDataTitle.visibility = View.GONE
                binding.videoDataRoot.visibility = View.GONE
                binding.air4GDataTitle.visibility = View.GONE
                binding.air4GDataRoot.visibility = View.GONE
                binding.airDataTitle.visibility = View.GONE
                binding.airDataRoot.visibility = View.GONE
                binding.remoteDataTitle.visibility = View.GONE
                binding.remoteDataRoot.visibility = View.GONE
                binding.rockerDataTitle.visibility = View.VISIBLE
                binding.rockerDataRoot.visibility = View.VISIBLE
                binding.avoidingDataTitle.visibility = View.GONE
                binding.avoidingDataRoot.visibility = View.GONE
                binding.detectDataTitle.visibility = View.GONE
                binding.detectDataRoot.visibility = View.GONE
                binding.upgradeDataTitle.visibility = View.GONE
                binding.upgradeDataRoot.visibility = View.GONE
                binding.flyLogDataTitle.visibility = View.GONE
                binding.flyLogDataRoot.visibility = View.GONE
                binding.otherDataTitle.visibility = View.GONE
                binding.otherDataRoot.visibility = View.GONE
            }
        } else {
            binding.videoDataTitle.visibility = View.VISIBLE
            binding.videoDataRoot.visibility = View.VISIBLE
            binding.air4GDataTitle.visibility = View.VISIBLE
            binding.air4GDataRoot.visibility = View.VISIBLE
            binding.airDataTitle.visibility = View.VISIBLE
            binding.airDataRoot.visibility = View.VISIBLE
            binding.remoteDataTitle.visibility = View.VISIBLE
            binding.remoteDataRoot.visibility = View.VISIBLE
            binding.rockerDataTitle.visibility = View.VISIBLE
            binding.rockerDataRoot.visibility = View.VISIBLE
            binding.avoidingDataTitle.visibility = View.VISIBLE
            binding.avoidingDataRoot.visibility = View.VISIBLE
            binding.detectDataTitle.visibility = View.VISIBLE
            binding.detectDataRoot.visibility = View.VISIBLE
            binding.upgradeDataTitle.visibility = View.VISIBLE
            binding.upgradeDataRoot.visibility = View.VISIBLE
            binding.flyLogDataTitle.visibility = View.VISIBLE
            binding.flyLogDataRoot.visibility = View.VISIBLE
            binding.otherDataTitle.visibility = View.VISIBLE
            binding.otherDataRoot.visibility = View.VISIBLE
        }
        // Fires TEST_ITIMAGE_INFO with CommonNotify.DEFAUL. The matching droneEvent branch fills
        // itImageInfo with screen and video sizes from deBugBean.
        drone?.events?.notifyDroneEvent(
            DroneEventsType.TEST_ITIMAGE_INFO,
            CommonNotify.DEFAUL
        )
    }

    override fun initViewBinding(): DialogTestLayoutBinding? {
        return DialogTestLayoutBinding.inflate(inflater)
    }

    /** 刷新ToF的数据  */
    private fun refreshTOF() {
        // The text is built by string concatenation, so any missing drone part prints as "null"
        // instead of failing. The same tof value feeds both tofTestInfo and tvTOF.
        val tof: Float? = drone?.tofParameterV2?.bottomDis
        binding.tofTestInfo.text =
            ("高度:" + tof + "\n光流质量:" + drone?.opticalFlowData?.quality
                    + "\n飞机温度:" + drone?.hCamera?.camTemperature + "\nTOF温度:"
                    + drone?.tofParameterV2?.temperature + "\n电量状态:" + drone?.battery?.batteryFunction)
        // The three satellite counts come straight from airGPS; no totals are computed here.
        binding.gpsLog.text = ("信噪比>38:" + drone?.airGPS?.count1 + "颗"
                + "\n信噪比>34:" + drone?.airGPS?.count2 + "颗"
                + "\n信噪比>30:" + drone?.airGPS?.count3 + "颗")
        binding.tvTOF.text = "TOF:$tof"
        binding.tvLightFlow.text = "Light Flow:" + drone?.opticalFlowData?.quality
    }


    /**
     * Releases everything this dialog schedules or listens to: the drone listener and all three
     * handlers. Messages 2 and 3, the yuntai loop and the frequency loop all repost themselves, so
     * without this call they keep running.
     */
    fun onDetached() {
        drone?.events?.removeDroneListener(this)
        mMyHandler?.removeCallbacksAndMessages(null)
        daikuanHandler.removeCallbacksAndMessages(null)
        yuntaiTestHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 显示Debug窗口
     */
    fun showDebugView() {
        if (isShowing) {
            dismiss()
        } else {
            show()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Most branches invert one boolean preference. The final updateSetImg then repaints all
     * switches from storage and starts or stops the loops tied to them. A branch that finds the
     * aircraft disconnected shows the disconnected notice for 3000 ms and returns early, which
     * skips that repaint.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.focusUpdate -> {
                // Each toggle reads the stored value with default false and writes its inverse, so
                // the first tap on a key that was never set stores true.
                PreferencesUtils.getInstance().putBoolean(
                    "CLOSE_FORCE_UPDATE",
                    !PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
                )
            }

            R.id.allUpdate -> {
                PreferencesUtils.getInstance().putBoolean(
                    "ALL_FIRMWARE_UPDATE",
                    !PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)
                )
            }

            R.id.flyLog -> {
                PreferencesUtils.getInstance().putBoolean(
                    "AIR_RECORD_DEBUG",
                    !PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false)
                )
            }

            R.id.closeDC -> {
                PreferencesUtils.getInstance().putBoolean(
                    "SHOW_DICI",
                    !PreferencesUtils.getInstance().getBoolean("SHOW_DICI", false)
                )
            }

            R.id.detectTest -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DETECT_LOG",
                    !PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
                )
            }

            // Turning this on makes updateSetImg restart daikuanRunnable at once. Turning it off
            // lets the runnable stop itself on its next tick.
            R.id.daikuanData -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DEV_DEVELOPER_WIFI_SET",
                    !PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET", false)
                )
            }

            // Reopens USB through the application's USB client. No preference changes, but the
            // switches are still repainted afterwards.
            R.id.usbReCon -> {
                (AlretraDroneApplication.application as AlretraDroneApplication)
                    .mAlretraUSBClient.openUsb(1)
            }
            // Changes what the running yuntai loop sends on its next 2000 ms tick, once
            // updateSetImg has refreshed yuntaiTest.
            R.id.frequencyTest -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DEV_DEVELOPER_YUNTAI_TEST",
                    !PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
                )
            }
            // The two save buttons each post a SaveVideoBus through postSticky. They differ only
            // in option: 1 here, 0 for stop.
            R.id.saveStartBt -> {
                val bus = SaveVideoBus()
                bus.option = 1
                RxBus.getDefault().postSticky(bus)
            }
            R.id.saveStopBt -> {
                val bus = SaveVideoBus()
                bus.option = 0
                RxBus.getDefault().postSticky(bus)
            }
            R.id.imgCloseDialog -> {
                //关闭Dialog
                dismiss()
            }
            // Sends the opposite of the current main camera state: 0 when mainCam equals
            // VPS_CAM_ON, otherwise 1. The switch image is not set here; it follows the next
            // AIR_LOG event.
            R.id.mainCameSet -> {
                if (!(drone?.airConnectionStatus?.isAirConnection!!)) {//判断是否已连接
                    val content = context.getString(R.string.disconnected)
                    commNotify(content, 3000)
                    return
                }
                if (drone?.airBaseParameters?.mainCam == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                    setApiData(CameraParamenter.TEST_CAM_VALUE.TEST_SWICTH_MAINPHOTO.value, 0)
                } else {
                    setApiData(CameraParamenter.TEST_CAM_VALUE.TEST_SWICTH_MAINPHOTO.value, 1)
                }
            }

            // Each tap flips the tag, shows or hides the panel, and sends sendVideoLogParam with 1
            // or 0. The returned data arrives as VIDEO_LOG_DATA and is drawn by setVideoInfo.
            R.id.videoInfoSet -> {
                if (binding.tvVideoInfo.tag == "no") {
                    binding.tvVideoInfo.tag = "yes"
                    setImgStatus(binding.videoInfoSet, true)
                    binding.tvVideoInfo.visibility = View.VISIBLE
                    drone?.sendMsgAPIH517A?.sendVideoLogParam(1)
                } else {
                    binding.tvVideoInfo.tag = "no"
                    setImgStatus(binding.videoInfoSet, false)
                    binding.tvVideoInfo.visibility = View.GONE
                    drone?.sendMsgAPIH517A?.sendVideoLogParam(0)
                }
            }

            // Both surround-delay switches are explicit if/else toggles that also repaint their
            // own image. updateSetImg does not cover these two keys; onStart restores them.
            R.id.newVSurroundDelay -> {
                if (PreferencesUtils.getInstance().getBoolean("NEW_V_SURROUNDDELAY", false)) {
                    PreferencesUtils.getInstance().putBoolean("NEW_V_SURROUNDDELAY", false)
                    setImgStatus(binding.newVSurroundDelay, false)
                } else {
                    PreferencesUtils.getInstance().putBoolean("NEW_V_SURROUNDDELAY", true)
                    setImgStatus(binding.newVSurroundDelay, true)
                }
            }

            R.id.newITSurround -> {
                if (PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false)) {
                    PreferencesUtils.getInstance().putBoolean("NEW_IT_SURROUNDDELAY", false)
                    setImgStatus(binding.newITSurround, false)
                } else {
                    PreferencesUtils.getInstance().putBoolean("NEW_IT_SURROUNDDELAY", true)
                    setImgStatus(binding.newITSurround, true)
                }
            }

            // Like mainCameSet, this sends 0 when pzlx is 1 and 1 otherwise. The image follows the
            // next AIR_LOG event.
            R.id.campicSet -> {
                if (!(drone?.airConnectionStatus?.isAirConnection!!)) {//判断是否已连接
                    val content = context.getString(R.string.disconnected)
                    commNotify(content, 3000)
                    return
                }
                if (drone?.airBaseParameters?.pzlx == 1) {
                    setApiData(CameraParamenter.TEST_CAM_VALUE.TEST_SWICTH_CAMERA.value, 0)
                } else {
                    setApiData(CameraParamenter.TEST_CAM_VALUE.TEST_SWICTH_CAMERA.value, 1)
                }
            }

            R.id.showFPV -> {
                PreferencesUtils.getInstance().putBoolean(
                    "SHOW_FPV_RATE",
                    !PreferencesUtils.getInstance().getBoolean("SHOW_FPV_RATE", false)
                )
            }

            R.id.showRocket -> {
                PreferencesUtils.getInstance().putBoolean(
                    "SHOWPICH",
                    !PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
                )
            }

            R.id.showVerticalScreen -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DEV_SHOW_VERTICALSCREEN",
                    !PreferencesUtils.getInstance()
                        .getBoolean("DEV_SHOW_VERTICALSCREEN", false)
                )
            }

            R.id.videoInfoAllSet -> {
                showVideoInfoAllDialog()
            }

            R.id.sysTime -> {
                drone?.sendMsgAPIH517A?.sendFKSysTime()
            }

            R.id.tvRealDataShow -> {
                showRealDataInfoDialog()
            }

            // Only broadcasts the inverted selection. The view and the REALDATASET preference are
            // changed in the SHOW_SLIDEVIEW branch of droneEvent, not here.
            R.id.realDataSet -> {
                drone?.events?.notifyDroneEvent(
                    DroneEventsType.SHOW_SLIDEVIEW,
                    !binding.realDataSet.isSelected
                )
            }

            // Opens DevLoginActivity with inType 1 and closes this dialog. goDevMode below does
            // the same with inType 12.
            R.id.goTestMode -> {
                val bundle = Bundle()
                bundle.putInt("inType", 1)
                activity.startActivity(
                    Intent(
                        activity,
                        DevLoginActivity::class.java
                    )
                        .putExtras(bundle)
                )
                dismiss()
            }

            R.id.goDevMode -> {
                val bundle = Bundle()
                bundle.putInt("inType", 12)
                activity.startActivity(
                    Intent(
                        activity,
                        DevLoginActivity::class.java
                    )
                        .putExtras(bundle)
                )
                dismiss()
            }

            R.id.detetTimeBt -> {
                // An empty or non-integer field keeps the current interval.
                Constants.detect_time = binding.detetTime.text.toString().toLongOrNull() ?: Constants.detect_time
                LogX.e("jane.doe log 间隔时间${Constants.detect_time}")
            }

            // Both band buttons pass their value to one of two senders, chosen by
            // AirType.isWifiSignalChannalList for this drone.
            R.id.h24g -> {
                if (drone?.airConnectionStatus?.isAirConnection!!) {
                    if (AirType.isWifiSignalChannalList(drone)) {
                        drone?.sendMsgAPIH517A?.setWifiSignalChannalList(2400)
                    } else {
                        drone?.sendMsgAPIH517A?.setWifiSignalList(2400)
                    }
                } else {
                    val content = context.getString(R.string.disconnected)
                    commNotify(content, 3000)
                    return
                }
            }

            R.id.h58g -> {
                if (drone?.airConnectionStatus?.isAirConnection!!) {
                    if (AirType.isWifiSignalChannalList(drone)) {
                        drone?.sendMsgAPIH517A?.setWifiSignalChannalList(5800)
                    } else {
                        drone?.sendMsgAPIH517A?.setWifiSignalList(5800)
                    }
                } else {
                    val content = context.getString(R.string.disconnected)
                    commNotify(content, 3000)
                    return
                }
            }

            // These three buttons are visible only when ALRETRA_SWITCH_23_G_24_G is set; see
            // updateSetImg.
            R.id.fb23g -> {
                // The new band appears in the heartbeat labels once a heartbeat reports it,
                // formatted by getFrequencyBand.
                if (drone?.airConnectionStatus?.isAirConnection!!) {
                    drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value)
                } else {
                    val content = context.getString(R.string.disconnected)
                    commNotify(content, 3000)
                    return
                }
            }

            R.id.fb24g -> {
                if (drone?.airConnectionStatus?.isAirConnection!!) {
                    drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value)
                } else {
                    val content = context.getString(R.string.disconnected)
                    commNotify(content, 3000)
                    return
                }
            }

            R.id.fb58g -> {
                if (drone?.airConnectionStatus?.isAirConnection!!) {
                    drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_5_8G.value)
                } else {
                    val content = context.getString(R.string.disconnected)
                    commNotify(content, 3000)
                    return
                }
            }
        }
        // Reached by every branch that does not return early, including branches that change no
        // preference.
        updateSetImg()
    }

    /**
     * Opens the video info list dialog, creating it once and reusing it. A tap while it is showing
     * does nothing.
     */
    private fun showVideoInfoAllDialog() {
        if (null != showVideoInfoDialog && showVideoInfoDialog?.isShowing!!) {
            return
        }
        if (null == showVideoInfoDialog) {
            showVideoInfoDialog = ShowVideoInfoDialog(activity)
        }
        showVideoInfoDialog?.show()
    }

    /**
     * Uses the same create-once, ignore-while-showing pattern for RealDataInfoDialog.
     */
    private fun showRealDataInfoDialog() {
        if (null != showRealDataInfoDialog && showRealDataInfoDialog?.isShowing!!) {
            return
        }
        if (null == showRealDataInfoDialog) {
            showRealDataInfoDialog = RealDataInfoDialog(activity)
        }
        showRealDataInfoDialog?.show()
    }

    /**
     * Repaints every preference-backed switch and reloads showRocket, detectLog, yuntaiTest and
     * daikuanTest from storage, so this is where a toggle takes effect. It also starts or stops
     * message 3 and restarts the frequency loop when needed, which is why onClick calls it after
     * each tap.
     */
    private fun updateSetImg() {
        setImgStatus(
            binding.focusUpdate,
            PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        )
        setImgStatus(
            binding.allUpdate,
            PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)
        )
        setImgStatus(
            binding.flyLog,
            PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false)
        )
        setImgStatus(binding.closeDC, PreferencesUtils.getInstance().getBoolean("SHOW_DICI", false))
        setImgStatus(
            binding.detectTest,
            PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
        )
        setImgStatus(
            binding.daikuanData,
            PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET", false)
        )
        setImgStatus(
            binding.showVerticalScreen,
            PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)
        )
        setImgStatus(binding.showFPV, PreferencesUtils.getInstance().getBoolean("SHOW_FPV_RATE", false))
        setImgStatus(binding.showRocket, PreferencesUtils.getInstance().getBoolean("SHOWPICH", false))
        showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
        if (!showRocket) {
            binding.rocketData.visibility = View.GONE
            binding.rollData.visibility = View.GONE
        } else {
            binding.rocketData.visibility = View.VISIBLE
            binding.rollData.visibility = View.VISIBLE
        }
        // Removing message 3 before deciding keeps at most one 100 ms image loop. When DETECT_LOG
        // is on, a fresh message is posted; when it is off, none remains.
        mMyHandler?.removeMessages(3)
        detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
        if (detectLog) {
            binding.detectLog.visibility = View.VISIBLE
            binding.detectLog2.visibility = View.VISIBLE
            binding.detectLog3.visibility = View.VISIBLE
            binding.detectLog4.visibility = View.VISIBLE
            binding.detectLog5.visibility = View.VISIBLE
            binding.detectLog6.visibility = View.VISIBLE
            binding.detectLog7.visibility = View.VISIBLE
            binding.detectLog8.visibility = View.VISIBLE
            mMyHandler?.sendEmptyMessageDelayed(3, 100)
        } else {
            binding.detectLog.visibility = View.GONE
            binding.detectLog2.visibility = View.GONE
            binding.detectLog3.visibility = View.GONE
            binding.detectLog4.visibility = View.GONE
            binding.detectLog5.visibility = View.GONE
            binding.detectLog6.visibility = View.GONE
            binding.detectLog7.visibility = View.GONE
            binding.detectLog8.visibility = View.GONE
        }
        // The three band buttons appear only when ALRETRA_SWITCH_23_G_24_G is set. Nothing in this
        // dialog writes that key.
        if (PreferencesUtils.getInstance().getBoolean(
                "ALRETRA_SWITCH_23_G_24_G",
                false
            )
        ) {
            binding.fb23g.visibility = View.VISIBLE
            binding.fb24g.visibility = View.VISIBLE
            binding.fb58g.visibility = View.VISIBLE
        } else {
            binding.fb23g.visibility = View.GONE
            binding.fb24g.visibility = View.GONE
            binding.fb58g.visibility = View.GONE
        }
        yuntaiTest =
            PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
        setImgStatus(binding.frequencyTest, yuntaiTest)
        daikuanTest =
            PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET", false)
        // Restarts from a clean queue so repeated taps never run two frequency loops. When the
        // flag is false nothing is posted, and a running loop ends itself on its next tick.
        if (daikuanTest) {
            daikuanHandler.removeCallbacksAndMessages(null)
            daikuanHandler.postDelayed(daikuanRunnable, 0)
        }
        setImgStatus(binding.daikuanData, daikuanTest)
        setImgStatus(
            binding.showVerticalScreen,
            PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)
        )
    }

    /**
     * The switch state lives only in the view's selected flag.
     */
    private fun setImgStatus(img: ImageView, open: Boolean) {
        img.setSelected(open)
    }


    /**
     * Sends each aircraft event to its views. Most branches either rate-limit on a string key,
     * drawing only when Utils.isFastClick(key, 500) returns false, or compare against a temp cache
     * field. Either way, fast streams do not rewrite the TextViews on every packet. Events not
     * listed fall into the empty else.
     */
    override fun droneEvent(
        event: DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        when (event) {
            DroneEventsType.TEST_BAROMETERHEIGHT_INFO -> {
                if (!Utils.isFastClick("setBarometerHeight", 500)) {
                    setBarometerHeight(drone.deBugBean.barometerH)
                }
            }

            DroneEventsType.TEST_ELE_INFO -> {
                if (!Utils.isFastClick("setELE", 500)) {
                    setELE(
                        drone.deBugBean.ele1,
                        drone.deBugBean.ele2,
                        drone.deBugBean.ele3,
                        drone.deBugBean.ele4
                    )
                }
            }

            DroneEventsType.TEST_ATTITUDE_INFO -> {
                if (!Utils.isFastClick("setAttitude", 500)) {
                    setAttitude(
                        drone.deBugBean.roll,
                        drone.deBugBean.pitch,
                        drone.deBugBean.yaw
                    )
                }
            }

            // No rate limit here; handlerSetRockerData draws only while showRocket is true.
            DroneEventsType.TEST_HANDLERSETROCKERDATA_INFO -> {
                handlerSetRockerData()
            }

            DroneEventsType.TEST_REFRESHTOF_INFO -> {
                if (!Utils.isFastClick("refreshTOF", 500)) {
                    refreshTOF()
                }
            }

            DroneEventsType.TEST_DETECTLOG1_INFO -> {
                if (!Utils.isFastClick("detectLog1", 500)) {
                    detectLog(
                        drone.deBugBean.dealTime, drone.deBugBean.pjDetectTime,
                        drone.deBugBean.dealTime2Temp, drone.deBugBean.pjSurfaceTime2,
                        drone.deBugBean.overCountExt, drone.deBugBean.overCountTip
                    )
                }
            }

            DroneEventsType.TEST_DETECTLOG2_INFO -> {
                if (!Utils.isFastClick("detectLog2", 500)) {
                    detectLog2(drone.deBugBean.detectLog2)
                }
            }

            DroneEventsType.TEST_DETECTLOG3_INFO -> {
                if (!Utils.isFastClick("detectLog3", 500)) {
                    detectLog3(drone.deBugBean.detectLog3)
                }
            }

            DroneEventsType.TEST_DETECTLOG4_INFO -> {
                if (!Utils.isFastClick("detectLog4", 500)) {
                    detectLog4(drone.deBugBean.detectLog4)
                }
            }

            DroneEventsType.TEST_DETECTLOG5_INFO -> {
                if (!Utils.isFastClick("detectLog5", 500)) {
                    detectLog5(drone.deBugBean.detectLog5)
                }
            }

            DroneEventsType.TEST_DETECTLOG6_INFO -> {
                if (!Utils.isFastClick("detectLog6", 500)) {
                    detectLog6(drone.deBugBean.detectLog6)
                }
            }

            DroneEventsType.TEST_DETECTLOG7_INFO -> {
                if (!Utils.isFastClick("detectLog7", 500)) {
                    detectLog7(drone.deBugBean.detectLog7)
                }
            }
            // Written on every event with no cache.
            DroneEventsType.TEST_ITIMAGE_INFO -> {
                binding.itImageInfo.text =
                    "屏幕宽度:" + drone.deBugBean.screenWidth + "\n" + "屏幕高度:" + drone.deBugBean.screenHeight + "\n" + "刘海屏:" + drone.deBugBean.hasNotchScreen + "\n" + "刘海屏高度:" + drone.deBugBean.notchHeight + "\n" + "图传宽度:" + drone.deBugBean.playWidth + "\n" + "图传高度:" + drone.deBugBean.playHeight + "\n" + "解码方式：" + drone.deBugBean.ffDecode
            }

            DroneEventsType.TEST_METERING_INFO -> {
                if (!Utils.isFastClick("metering_info", 500)) {
                    binding.tvMeteringInfo.text = drone.deBugBean.metering_info
                }
            }

            DroneEventsType.VIDEO_LOG_DATA -> {
                if (!Utils.isFastClick("setVideoInfo", 500)) {
                    setVideoInfo()
                }
            }

            // The payload must be a Boolean. It becomes both the switch's selected state and the
            // stored REALDATASET value.
            DroneEventsType.SHOW_SLIDEVIEW -> {
                var tempShow = mObject as Boolean
                binding.realDataSet.isSelected = tempShow
                PreferencesUtils.getInstance().putBoolean("REALDATASET", tempShow)
            }

            // Caches bitrate4G so that repeated equal values skip the redraw.
            DroneEventsType.BITRATE4G_SHOW -> {
                if (tempBitrate4G != drone.air4GData.bitrate4G) {
                    binding.fpv4GRateInfo.text =
                        "4G图传码率\n" + drone.air4GData.bitrate4G + " KB"
                    tempBitrate4G = drone.air4GData.bitrate4G
                }
            }

            // Redrawn when either field changes. Both are rounded to two decimals by
            // getBigDecimalValue, so 0.125f shows as 0.13.
            DroneEventsType.QUATERNION_HIL_STATE -> {
                if (tempHilstateAttiQuat2 != drone.airBaseParameters.hilstate_atti_quat2 || tempHilstateAttiQuat3 != drone.airBaseParameters.hilstate_atti_quat3) {
                    binding.hilstateAttiQuatLog.text =
                        "精度值:" +
                                "\n速度精度:" + getBigDecimalValue(drone.airBaseParameters.hilstate_atti_quat2.toString()) +
                                "\n位置精度:" + getBigDecimalValue(drone.airBaseParameters.hilstate_atti_quat3.toString())
                    tempHilstateAttiQuat2 = drone.airBaseParameters.hilstate_atti_quat2
                    tempHilstateAttiQuat3 = drone.airBaseParameters.hilstate_atti_quat3
                }
            }

            // The aircraft band uses airHeartBeat.newRemoteFrequencyband with its own cache,
            // separate from the relay band below. The three motility alert values are redrawn
            // together when any one differs, and battery power has its own cache.
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                if (tempNewAirFrequencyband != drone.airHeartBeat.newRemoteFrequencyband) {
                    binding.airFrequencyBand.text =
                        "飞行器 频段" + getFrequencyBand(drone.airHeartBeat.newRemoteFrequencyband)
                    tempNewAirFrequencyband = drone.airHeartBeat.newRemoteFrequencyband
                }
                if (tempMotilityAbnormalAlertParam3 != drone.airMode.motilityAbnormalAlertParam3
                    || tempMotilityAbnormalAlert != drone.airMode.motilityAbnormalAlert
                    || tempIsMotilityAbnormalAlert != drone.airMode.isMotilityAbnormalAlert
                ) {
                    binding.testLog.text =
                        "Param3 : " + drone.airMode.motilityAbnormalAlertParam3 +
                                "\nmotilityAbnormalAlert : " + drone.airMode.motilityAbnormalAlert +
                                "\nisMotilityAbnormalAlert : " + drone.airMode.isMotilityAbnormalAlert
                    tempMotilityAbnormalAlertParam3 = drone.airMode.motilityAbnormalAlertParam3
                    tempMotilityAbnormalAlert = drone.airMode.motilityAbnormalAlert
                    tempIsMotilityAbnormalAlert = drone.airMode.isMotilityAbnormalAlert
                }

                //电池功率
                if (tempBatPower != drone.airMode.bat_power) {
                    binding.batPowerStatus.text =
                        "电池功率：" + drone.airMode.bat_power
                    tempBatPower = drone.airMode.bat_power
                }
            }

            // Relay heartbeat band, cached in tempNewRemoteFrequencyband.
            DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> {
                if (tempNewRemoteFrequencyband != drone.relayHeartBeat.newRemoteFrequencyband) {
                    binding.relayFrequencyBand.text =
                        "遥控器 频段" + getFrequencyBand(drone.relayHeartBeat.newRemoteFrequencyband)
                    tempNewRemoteFrequencyband = drone.relayHeartBeat.newRemoteFrequencyband
                }
            }

            DroneEventsType.H_DELAY_CAM_STATUS -> {
                setSmartDetectStatus()
            }

            // Both record events share tempIsRecord. The label depends on which event arrived, but
            // it is redrawn only when isRecord itself changed.
            DroneEventsType.ALRETRA_YES_RECORD -> {
                //录像状态
                if (tempIsRecord != drone.airMode.isRecord) {
                    binding.recordState.text =
                        "录像状态--在录像：" + drone.airMode.isRecord + " "
                    tempIsRecord = drone.airMode.isRecord

                }
            }

            DroneEventsType.ALRETRA_NO_RECORD -> {
                //录像状态
                if (tempIsRecord != drone.airMode.isRecord) {
                    binding.recordState.text =
                        "录像状态--不在录像：" + drone.airMode.isRecord + " "
                    tempIsRecord = drone.airMode.isRecord

                }
            }

            DroneEventsType.ALRETRA_OUT_NEW_RAW -> {
                if (tempYtTemperatrue != drone.airBaseParameters.ytTemperatrue) {
                    binding.ytTemperatrue.text =
                        "云台温度：" + drone.airBaseParameters.ytTemperatrue + " "
                    tempYtTemperatrue = drone.airBaseParameters.ytTemperatrue
                }
            }

            // The summary is rebuilt when ceva, pzlx, txsf or cupRate differs from its temp field,
            // and pzlx also sets the campicSet image. txsf 0, 1 and 2 map to antenna lines; any
            // other value adds no antenna line.
            DroneEventsType.AIR_LOG -> {
                if (tempCeva != drone.airBaseParameters.ceva ||
                    tempPzlx != drone.airBaseParameters.pzlx ||
                    tempTxsf != drone.airBaseParameters.txsf ||
                    tempCupRate != drone.airBaseParameters.cupRate
                ) {
                    var airlogText =
                        if (drone.airBaseParameters.ceva == 1) "CEVA:开\n" else "CEVA:关\n"
                    if (drone.airBaseParameters.pzlx == 1) {
                        airlogText += "拍照录像:开\n"
                        setImgStatus(binding.campicSet, true)
                    } else {
                        airlogText += "拍照录像:关\n"
                        setImgStatus(binding.campicSet, false)
                    }
                    airlogText += when (drone.airBaseParameters.txsf) {
                        0 -> "天线:关\n"
                        1 -> "天线:一发一收\n"
                        2 -> "天线:两发两收\n"
                        else -> ""
                    }
                    airlogText += "cpu频率:" + drone.airBaseParameters.cupRate
                    binding.airLogData.text = airlogText
                }

                // The main camera line and the mainCameSet image follow mainCam compared with
                // VPS_CAM_ON, redrawn only when mainCam changes.
                if (tempMainCam != drone.airBaseParameters.mainCam) {
                    val mainCam: String
                    if (drone.airBaseParameters.mainCam == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                        mainCam = "主摄:开\n"
                        setImgStatus(binding.mainCameSet, true)
                    } else {
                        mainCam = "主摄:关\n"
                        setImgStatus(binding.mainCameSet, false)
                    }
                    binding.airlog2.text = mainCam
                    tempMainCam = drone.airBaseParameters.mainCam
                }
            }

            // The line is stamped with the current time in dateFormatHMSS3, followed by air4GData
            // in its string form.
            DroneEventsType.ALRETRA_4G_HEARTBEAT -> {
                //接收4G心跳包 数据
                if (!Utils.isFastClick("4GInfoLog", 500)) {
                    binding.g4Info.text = TimeUtil.strFormatData(
                        TimeUtil.dateFormatHMSS3,
                        System.currentTimeMillis()
                    ) + " 4GInfo: " + drone.air4GData
                }
            }

            // The payload must be a msg_manual_control; its x, y, z and r fields are shown
            // unscaled.
            DroneEventsType.ALRETRA_4G_SEND_ROCKER_TEST -> {
                val control = mObject as msg_manual_control
                binding.send4gRocker.text =
                    "4G下通过RTM发送摇杆数据到飞机：\nxx:" + control.x +
                            "  yy:" + control.y +
                            "  zz:" + control.z +
                            "  rr:" + control.r
            }

            DroneEventsType.REMOTE_LOG -> {
                //遥控器信息回传
                if (Utils.isFastClick("RemoteLog", 500)) {
                    binding.remoteLog.text = "agcValue0:" + drone.airBaseParameters.agcValue0 +
                            "\nagcValue1:" + drone.airBaseParameters.agcValue1 +
                            "\nskyAgc0:" + drone.airBaseParameters.skyAgc0 +
                            "\nskyAgc1:" + drone.airBaseParameters.skyAgc1
                }
            }

            else -> {}
        }
    }

    /**
     * Maps a band code to its label. An unknown code is printed raw after the leading space, so 7
     * gives " 7".
     */
    private fun getFrequencyBand(state: Int): String {
        return if (state == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value) {
            " 2.3G"
        } else if (state == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value) {
            " 2.4G"
        } else if (state == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_5_8G.value) {
            " 5.8G"
        } else {
            " $state"
        }
    }


    /**
     * Rounds a float's string form to two decimals, half up. Trace: "2.50" becomes "2.5", then
     * 2.50, returned as 2.5f; "0.125" becomes 0.13.
     */
    private fun getBigDecimalValue(value: String): Float {
        val valueTemp = subZeroAndDot(value)
        val org = BigDecimal(valueTemp)
        val one = org.setScale(2, BigDecimal.ROUND_HALF_UP);
        return one.toFloat()
    }

    /**
     * 使用正则表达式去掉多余的.与0
     */
    private fun subZeroAndDot(s: String): String {

        var s = s;
        // Trims only when a dot exists past the first character. "12.300" becomes "12.3" and "5.0"
        // becomes "5", while "100" and ".50" come back unchanged; without this check "100" would
        // lose its zeros.
        if (s.indexOf(".") > 0) {

            s = s.replace("0+?$".toRegex(), "");//去掉多余的0

            s = s.replace("[.]$".toRegex(), "");//如最后一位是.则去掉

        }

        return s;

    }

    /**
     * The combined rollData check must run before the per-axis blocks, because those blocks
     * overwrite the temp caches; placed after them, it would always see equal values. toInt
     * truncates toward zero, so -12.7 shows as -12.
     */
    private fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        if (showRocket && (tempPitch != pitch || tempYaw != yaw || tempRoll != roll)) {
            binding.rollData.text =
                "Pitch:" + pitch.toInt() + "\nRoll:" + roll.toInt() + "\nYaw:" + yaw.toInt()
        }

        if (tempPitch != pitch) {
            binding.tvPitch.text = "Pitch:" + pitch.toInt()
            tempPitch = pitch
        }
        if (tempYaw != yaw) {
            binding.tvYaw.text = "Yaw:" + yaw.toInt()
            tempYaw = yaw
        }
        if (tempRoll != roll) {
            binding.tvRoll.text = "Roll:" + roll.toInt()
            tempRoll = roll
        }
    }

    /**
     * Only changed values are redrawn. ele1 and ele2 are Long, and toInt keeps their low 32 bits,
     * so 4294967297 would show as 1.
     */
    private fun setELE(ele1: Long, ele2: Long, ele3: Int, ele4: Short) {
        if (tempEle1 != ele1) {
            binding.tvEle1.text = "ELE1:" + ele1.toInt()
            tempEle1 = ele1
        }
        if (tempEle2 != ele2) {
            binding.tvEle2.text = "ELE2:" + ele2.toInt()
            tempEle2 = ele2
        }
        if (tempEle3 != ele3) {
            binding.tvEle3.text = "ELE3:" + ele3
            tempEle3 = ele3
        }
        if (tempEle4 != ele4) {
            binding.tvEle4.text = "ELE4:" + ele4.toInt()
            tempEle4 = ele4
        }

    }

    /**
     * The height is truncated by toInt, so 12.9 shows as 12; equal readings skip the redraw.
     */
    private fun setBarometerHeight(barometerH: Float) {
        if (tempBarometerH != barometerH) {
            binding.tvBarometer.text = "Barometer:" + barometerH.toInt()
            tempBarometerH = barometerH
        }
    }

    private fun setSmartDetectStatus() {
        // The text is redrawn when hCamera is present and its smartDetectStatus differs from the
        // cached value.
        if (null != drone?.hCamera && tempSmartDetectStatus != drone?.hCamera?.smartDetectStatus) {
            binding.smartDetectStatus.text =
                "自动夜景：" + drone?.hCamera?.smartDetectStatus
            tempSmartDetectStatus = drone?.hCamera?.smartDetectStatus!!
        }
    }

    /**
     * Raw stick values are scaled by 0.1 and truncated: a raw 1000 shows 100% and 995 shows 99%.
     * While showRocket is false the text keeps its last value.
     */
    private fun handlerSetRockerData() {
        if (showRocket) {
            val T = (drone?.joystick?.throttleRaw!! * 0.1).toInt()
            val R = (drone?.joystick?.rudderRaw!! * 0.1).toInt()
            val E = (drone?.joystick?.elevatorRaw!! * 0.1).toInt()
            val A = (drone?.joystick?.aileronRaw!! * 0.1).toInt()
            binding.rocketData.text = "T:" + T + "%\nR:" + R + "%\nE:" + E + "%\nA:" + A + "%"
        }
    }

    /**
     * Every spinner and camera test command goes through testCamSet as a type code plus a value.
     */
    private fun setApiData(type: Int, position: Int) {
        drone?.sendMsgAPIH517A?.testCamSet(type, position)
    }

    /**
     * Frame-time averaging state for detectLog. Per-frame times are summed over 20 calls, then
     * perFTPJ takes their integer average and the sum and count restart.
     */
    var perFTPJ = 0L
    var perFTCount = 0
    var perFTTotal = 0L
    private fun detectLog(
        detectTime: Long,
        pjDeteTime: Long,
        dealTime2Temp: Long,
        pjSurface: Long,
        overCountExt: Int,
        overCountTip: Int
    ) {
        // With the switch off, frames are neither counted nor drawn. Trace: 20 frames summing to
        // 330 give perFTPJ 16, which stays on screen until the next 20 are done.
        if (detectLog) {
            perFTCount++
            perFTTotal += ViewConstant.perFrameTimeTemp
            if (perFTCount == 20) {
                perFTPJ = perFTTotal / perFTCount
                perFTTotal = 0
                perFTCount = 0
            }

            binding.detectLog.text =
                "单次识别:" + detectTime + "  平均时长:" + pjDeteTime + "  surface:" + dealTime2Temp + "  平均:" + pjSurface + "  帧:" + ViewConstant.perFrameTimeTemp + "  帧平均:" + perFTPJ + "   卡顿次数:" + overCountExt + "  卡顿提示次数:" + overCountTip
        }
    }

    private fun detectLog2(detectLog2: String) {
        // testX advances on every call, even with the log hidden, and wraps after 350. 350 becomes
        // 351, which resets to 0, so shown values run from 0 to 350.
        AirConstant.testX++
        if (AirConstant.testX > 350) {
            AirConstant.testX = 0
        }
        if (detectLog) {
            binding.detectLog2.text = detectLog2 + "\ntestX:" + AirConstant.testX
        }
    }

    /**
     * detectLog3 through detectLog7 only copy their string into the matching view while the
     * DETECT_LOG switch is on.
     */
    private fun detectLog3(detectLog3: String) {
        if (detectLog) {
            binding.detectLog3.text = detectLog3
        }
    }

    private fun detectLog4(detectLog4: String) {
        if (detectLog) {
            binding.detectLog4.text = detectLog4
        }
    }

    private fun detectLog5(detectLog5: String) {
        if (detectLog) {
            binding.detectLog5.text = detectLog5
        }
    }

    private fun detectLog6(detectLog6: String) {
        if (detectLog) {
            binding.detectLog6.text = detectLog6
        }
    }

    private fun detectLog7(detectLog7: String) {
        if (detectLog) {
            binding.detectLog7.text = detectLog7
        }
    }

    /**
     * Builds the line "ofs_id_count:data". With ofs 12, id 3, count 5 and data "ab", it reads
     * "12_3_5:ab". The line goes to tvVideoInfo and, once the dialog exists, to the video info
     * list.
     */
    private fun setVideoInfo() {
        val videoInfoBean: VideoInfoBean? =
            drone?.deBugBean?.videoInfoBean
        // Nothing is drawn without a videoInfoBean; null fields inside it still print as "null".
        if (videoInfoBean != null) {
            val ofs = drone?.deBugBean?.videoInfoBean?.ofs?.toLong()
            val id = drone?.deBugBean?.videoInfoBean?.id
            val count = drone?.deBugBean?.videoInfoBean?.count
            val data = drone?.deBugBean?.videoInfoBean?.data
            val videoStr =
                ofs.toString() + "_" + id + "_" + count + ":" + data
            if (null != showVideoInfoDialog) {
                showVideoInfoDialog?.addInfoData(videoStr)
            }
            binding.tvVideoInfo.text = videoStr
        }
    }

    /**
     * Builds one text block of obstacle readings for six directions. Avoidance types get, per
     * direction, a status, five formatted distances, the health flag and avoidanceStatus. Other
     * types get only five forward and five backward distances from airBaseParameters, with empty
     * strings for the rest.
     */
    private fun setUpdatOBSFInfo() {
        val avoidanceStatus = drone?.airMode?.avoidanceStatus
        var forwardStr = ""
        var leftStr = ""
        var behindStr = ""
        var rightStr = ""
        var upStr = ""
        var downStr = ""
        if (AirType.isAvoidancePlaneType(drone)) {
            // Without five forward and five backward readings every direction stays empty
            if (null != drone?.avoidanceData?.forward?.dis && drone?.avoidanceData?.forward?.dis?.size!! >= 5 && null != drone?.avoidanceData?.back?.dis && drone?.avoidanceData?.back?.dis?.size!! >= 5) {
                val smQStatus = drone?.airMode?.smQStatus
                val forDis1 = Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![0])
                val forDis2 = Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![1])
                val forDis3 = Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![2])
                val forDis4 = Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![3])
                val forDis5 = Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![4])
                val forwardAvoida = drone?.avoidanceData?.forward?.isHealth
                forwardStr =
                    smQStatus.toString() + "，" + forDis1 + "，" + forDis2 + "，" + forDis3 + "，" + forDis4 + "，" + forDis5 + "，" + forwardAvoida + "，" + avoidanceStatus
                val smHStatus = drone?.airMode?.smHStatus
                val backDis1 = Utils.formateFloat(drone?.avoidanceData?.back?.dis!![0])
                val backDis2 = Utils.formateFloat(drone?.avoidanceData?.back?.dis!![1])
                val backDis3 = Utils.formateFloat(drone?.avoidanceData?.back?.dis!![2])
                val backDis4 = Utils.formateFloat(drone?.avoidanceData?.back?.dis!![3])
                val backDis5 = Utils.formateFloat(drone?.avoidanceData?.back?.dis!![4])
                val backAvoida = drone?.avoidanceData?.back?.isHealth
                behindStr =
                    smHStatus.toString() + "，" + backDis1 + "，" + backDis2 + "，" + backDis3 + "，" + backDis4 + "，" + backDis5 + "，" + backAvoida + "，" + avoidanceStatus
                val smLStatus = drone?.airMode?.smLStatus
                val leftDis1 = Utils.formateFloat(drone?.avoidanceData?.left?.dis!![0])
                val leftDis2 = Utils.formateFloat(drone?.avoidanceData?.left?.dis!![1])
                val leftDis3 = Utils.formateFloat(drone?.avoidanceData?.left?.dis!![2])
                val leftDis4 = Utils.formateFloat(drone?.avoidanceData?.left?.dis!![3])
                val leftDis5 = Utils.formateFloat(drone?.avoidanceData?.left?.dis!![4])
                val leftAvoida = drone?.avoidanceData?.left?.isHealth
                leftStr =
                    smLStatus.toString() + "，" + leftDis1 + "，" + leftDis2 + "，" + leftDis3 + "，" + leftDis4 + "，" + leftDis5 + "，" + leftAvoida + "，" + avoidanceStatus
                val smRStatus = drone?.airMode?.smRStatus
                val rightDis1 = Utils.formateFloat(drone?.avoidanceData?.right?.dis!![0])
                val rightDis2 = Utils.formateFloat(drone?.avoidanceData?.right?.dis!![1])
                val rightDis3 = Utils.formateFloat(drone?.avoidanceData?.right?.dis!![2])
                val rightDis4 = Utils.formateFloat(drone?.avoidanceData?.right?.dis!![3])
                val rightDis5 = Utils.formateFloat(drone?.avoidanceData?.right?.dis!![4])
                val rightAvoida = drone?.avoidanceData?.right?.isHealth
                rightStr =
                    smRStatus.toString() + "，" + rightDis1 + "，" + rightDis2 + "，" + rightDis3 + "，" + rightDis4 + "，" + rightDis5 + "，" + rightAvoida + "，" + avoidanceStatus
                val smSStatus = drone?.airMode?.smSStatus
                val topDis1 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![0])
                val topDis2 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![1])
                val topDis3 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![2])
                val topDis4 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![3])
                val topDis5 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![4])
                val topAvoida = drone?.avoidanceData?.top?.isHealth
                upStr =
                    smSStatus.toString() + "，" + topDis1 + "，" + topDis2 + "，" + topDis3 + "，" + topDis4 + "，" + topDis5 + "，" + topAvoida + "，" + avoidanceStatus
                val smXStatus = drone?.airMode?.smXStatus
                val bottomDis1 = Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![0])
                val bottomDis2 = Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![1])
                val bottomDis3 = Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![2])
                val bottomDis4 = Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![3])
                val bottomDis5 = Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![4])
                val bottomAvoida = drone?.avoidanceData?.bottom?.isHealth
                downStr =
                    smXStatus.toString() + "，" + bottomDis1 + "，" + bottomDis2 + "，" + bottomDis3 + "，" + bottomDis4 + "，" + bottomDis5 + "，" + bottomAvoida + "，" + avoidanceStatus
            }
        } else {
            // Each of the five forward and five backward values passes through Utils.formateFloat
            // and is joined with full-width commas.
            val forDis1 = Utils.formateFloat(drone?.airBaseParameters?.getfDis1()!!)
            val forDis2 = Utils.formateFloat(drone?.airBaseParameters?.getfDis2()!!)
            val forDis3 = Utils.formateFloat(drone?.airBaseParameters?.getfDis3()!!)
            val forDis4 = Utils.formateFloat(drone?.airBaseParameters?.getfDis4()!!)
            val forDis5 = Utils.formateFloat(drone?.airBaseParameters?.getfDis5()!!)
            forwardStr = "$forDis1，$forDis2，$forDis3，$forDis4，$forDis5"

            val backDis1 = Utils.formateFloat(drone?.airBaseParameters?.getbDis1()!!)
            val backDis2 = Utils.formateFloat(drone?.airBaseParameters?.getbDis2()!!)
            val backDis3 = Utils.formateFloat(drone?.airBaseParameters?.getbDis3()!!)
            val backDis4 = Utils.formateFloat(drone?.airBaseParameters?.getbDis4()!!)
            val backDis5 = Utils.formateFloat(drone?.airBaseParameters?.getbDis5()!!)
            behindStr = "$backDis1，$backDis2，$backDis3，$backDis4，$backDis5"
        }
        // All six direction labels are always present; a direction without data shows nothing
        // after its colon.
        binding.bzOBSFInfo.text = "前向避障:$forwardStr\n后向避障:$behindStr\n左向避障:$leftStr\n右向避障:$rightStr\n上向避障:$upStr\n下向避障:$downStr"
    }

    /**
     * Runs on the main looper and holds the activity weakly. Once the activity is collected, every
     * message is ignored. Because rescheduling happens inside the branches, both loops then end.
     */
    inner class MyHandler(activity: FragmentActivity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<FragmentActivity>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    // Status refresh: flight mode, video link flags and three coordinate pairs at
                    // seven decimals. It reposts itself every 2000 ms.
                    2 -> {

                        // Alternate landing coordinates read as 0 when they were never stored.
                        val alternateLat = PreferencesUtils.getInstance().getFloat("ALTERNATE_LAT", 0f)
                        val alternateLng = PreferencesUtils.getInstance().getFloat("ALTERNATE_LNG", 0f)

                        binding.airCurrentMode.text =
                            "飞机当前状态：" + drone?.airMode?.airCurrentMode
                        binding.fpvRateInfo.text =
                            "USB图传码率：" + AirConstant.fpvRate +
                                    "，图传是否显示:" + drone?.airBaseParameters?.isShowFpv +
                                    "，USB默认图是否显示:" + drone?.airBaseParameters?.isShowDefaultUSB +
                                    "，4G默认图是否显示:" + drone?.airBaseParameters?.isShowDefault4G +
                                    "，硬解码输入状态:" + drone?.airBaseParameters?.decodeInputState
                        binding.fpvSignalInfo.text = "新版信号格\n"
                        binding.tvDeviceLocation.text =
                            "飞机经纬度:\n" +
                                    "${CommonTools.floatDoubleOnePoint(drone?.airGPS?.airLat!!, 7)},${
                                        CommonTools.floatDoubleOnePoint(
                                            drone?.airGPS?.airLon!!,
                                            7
                                        )
                                    }" +
                                    "\n遥控器及移动设备经纬度:\n${
                                        CommonTools.floatDoubleOnePoint(
                                            app?.localLatLon?.notifyLat!!,
                                            7
                                        )
                                    },${
                                        CommonTools.floatDoubleOnePoint(
                                            app?.localLatLon?.notifyLon!!,
                                            7
                                        )
                                    }" +
                                    "\n备降点经纬度:\n${CommonTools.floatDoubleOnePoint(alternateLat.toDouble(),7)},${CommonTools.floatDoubleOnePoint(alternateLng.toDouble(),7)}"
                        mMyHandler?.sendEmptyMessageDelayed(2, 2000)
                    }
                    // Converts the current decoded frame to a bitmap of playWidth by playHeight
                    // and reposts every 100 ms. A missing or empty frame skips only the drawing,
                    // not the repost. updateSetImg removes this message when DETECT_LOG is off.
                    3 -> {
                        if (app!!.videoDecode.getImgData() != null && app!!.videoDecode.getImgData().isNotEmpty()) {
                            binding.detectLog8.setImageBitmap(
                                YUVUtils.rgb2Bitmap(
                                    app!!.videoDecode.getImgData(),
                                    drone!!.deBugBean.playWidth,
                                    drone!!.deBugBean.playHeight
                                )
                            )
                        }
                        mMyHandler?.sendEmptyMessageDelayed(3, 100)
                    }
                }
            }
        }
    }

    /**
     * Runs yuntaiTestRunnable from onStart until onDetached.
     */
    private val yuntaiTestHandler = Handler(Looper.getMainLooper())
    /**
     * Every 2000 ms it sends 1 while yuntaiTest is on and 0 otherwise, so the off value is sent
     * repeatedly too; the loop never stops itself.
     */
    private val yuntaiTestRunnable: Runnable = object : Runnable {
        override fun run() {
            if (yuntaiTest) {
                sendYuntaiTest(1)
            } else {
                sendYuntaiTest(0)
            }
            yuntaiTestHandler.postDelayed(this, 2000)
        }
    }

    private fun sendYuntaiTest(open: Int) {
        drone?.sendMsgAPIH517A?.sendYunTaiTest(open)
    }

    /**
     * Used only for daikuanRunnable, which updateSetImg restarts.
     */
    private val daikuanHandler = Handler(Looper.getMainLooper())
    /**
     * While daikuanTest is on, it checks every 1000 ms that frequency equals
     * HBS_FREQUENCY_RANGE_20M and sends setFrequency(20) when the value differs or is null. With
     * the flag off it clears its queue and does not repost, which ends the loop.
     */
    private val daikuanRunnable: Runnable = object : Runnable {
        override fun run() {
            if (daikuanTest) {
                val nowFrequency =
                    drone?.airBaseParameters?.frequency
                val targetFrequency =
                    CameraParamenter.HBS_FREQUENCY_RANGE.HBS_FREQUENCY_RANGE_20M.value
                if (nowFrequency == null || nowFrequency != targetFrequency) {
                    drone?.sendMsgAPIH517A?.setFrequency(20)
                }
                daikuanHandler.postDelayed(this, 1000)
            } else {
                daikuanHandler.removeCallbacksAndMessages(null)
            }
        }
    }

}
