/*
 * Drives a settings screen for the aircraft's video link, covering a Wi-Fi channel bar chart and
 * channel buttons, FPV stream and quality options, anti-flicker, the avoidance video channel, a 4G
 * parameter switch and power strategy levels. initWidget registers the fragment as a drone
 * listener, starts a 5-second poll for the signal list, and sets each section's visibility from
 * AirType checks on the drone. Drone events reach droneEvent, become message codes 1 to 6, and are
 * handled on the main looper by MyHandler, which refreshes the chart, the selections and the
 * visibility. Clicks in onClick check connection and flight state, then either send a command or
 * store a preference, and lock the touched group behind a spinner until an RxTimerUtil timer
 * restores it. onDestroy removes the listener, clears both handlers' queues and cancels the
 * FPV-mode and anti-flicker timers.
 */
package com.alretra.alretra3.module.control.fragment

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.alretra.common.AirConstant
import com.alretra.decode.DataReceive
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentSettingWifiSignalBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FunctionServiceConfig
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.service.VideoLocalSocket
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

/**
 * Acts as its own click listener for every button wired in initClickListener, and as the drone
 * listener registered in initWidget. The channel buttons instead get their own lambdas from
 * setChannalNumber, because their value depends on the band.
 */
class WifiSignalSettingFragment :
    BaseSettingFragment<BasePresenter, FragmentSettingWifiSignalBinding>(),
    View.OnClickListener, OnDroneListener {
    private var application: AlretraDroneApplication? = null
    private var myDrone: AlretraDrone? = null
    /**
     * Holds the isDirectLine value seen last. MyHandler case 3 compares each new heartbeat with it
     * and closes the screen on any change.
     */
    private var lastDirectStatus = 0 //上一次的直连状态
    /**
     * Created in initWidget. droneEvent posts through it with a ?. call, so events that arrive
     * before it exists are dropped.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Read once from the relay heartbeat in initWidget and not refreshed afterwards. It picks
     * either the 2.4G channels 1 to 14 or the 5G set 36 to 165, for both the buttons and the chart
     * axis.
     */
    private var isChannel2_4G //是否是2.4G频道
            = false

    /**
     * Bound to the main looper. onDestroy clears all of its callbacks, and that is the only place
     * the signal poll below stops.
     */
    private val updateSignalHandler = Handler(Looper.getMainLooper())
    /**
     * Asks the drone for the signal list, using the channel-list request when
     * AirType.isWifiSignalChannalList says this drone uses it and the plain list request
     * otherwise. The chart is redrawn when ALRETRA_ZINO_UPDATE_SIGNAL_WIFI reaches droneEvent.
     */
    private val updateSignalRunnable = object : Runnable {
        override fun run() {
            if (AirType.isWifiSignalChannalList(drone)) {
                myDrone!!.sendMsgAPIH517A.getWifiSignalChannalList()
            } else {
                myDrone!!.sendMsgAPIH517A.getWifiSignalList()
            }
            // Reposting itself every 5000 ms keeps the poll alive until onDestroy removes it. The
            // first run is posted with zero delay from initWidget.
            updateSignalHandler.postDelayed(this, 5000)
        }
    }
    /**
     * Last FPV mode drawn by setFpvModeView. Starting at -1 means the first call does not return
     * early, unless the drone itself reports -1.
     */
    var tempFPVMode: Int = -1
    /**
     * Last anti-flicker status drawn by updateAntiFlickerStatus, with the same -1 start so the
     * first status message repaints the buttons.
     */
    var antiFlickerStatusTemp = -1

    /**
     * No presenter is used; the screen talks to the drone directly through myDrone.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * The order matters. The listener, the direct-line baseline and the handler are ready before
     * the poll starts, and isChannel2_4G is read before setChannalNumber uses it. After that, each
     * section's visibility is chosen from the drone type, and the saved switches are drawn from
     * PreferencesUtils.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initWidget() {
        // The cast requires the activity's application to be a AlretraDroneApplication. The !! uses
        // of myDrone below require its drone to be set.
        application = activity?.application as AlretraDroneApplication
        myDrone = application?.drone
        myDrone?.events?.addDroneListener(this)
        // A shared flag in TypeCommon; this screen resets it to false each time it opens.
        TypeCommon.userCloseDirectLine = false
        // Baseline for MyHandler case 3. A later heartbeat with a different isDirectLine closes
        // the screen.
        lastDirectStatus = myDrone!!.airHeartBeat.isDirectLine
        mMyHandler = MyHandler(this)
        // Zero delay runs the first signal request on a later main-loop turn rather than inside
        // initWidget.
        updateSignalHandler.postDelayed(updateSignalRunnable, 0)
        isChannel2_4G = myDrone!!.relayHeartBeat.isChannel2_4G == 1
        setHead(
            mVBind.settingBack,
            mVBind.settingTitle,
            mVBind.settingClose,
            mVBind.tvAllDetele,
            false,
            "",
            true,
            false
        )
        // The channel section shows for drones AirType lists for channel setting, and for the
        // H817CR only while isTestMode is on. Every other drone hides it.
        if (AirType.isChannelSetPlaneType(drone)){
            mVBind.llChannelSetLay.visibility = View.VISIBLE
        } else if (AirType.isH817CRAir(drone) && isTestMode) {
            mVBind.llChannelSetLay.visibility = View.VISIBLE
        } else {
            mVBind.llChannelSetLay.visibility = View.GONE
        }
        if (AirType.isFpvModePlaneType(drone)){
            mVBind.fpvModeLay.visibility = View.VISIBLE
        } else {
            mVBind.fpvModeLay.visibility = View.GONE
        }
        if (AirType.isAntiFlicker(drone)){
            mVBind.rlAntiFlicker.visibility = View.VISIBLE
        } else {
            mVBind.rlAntiFlicker.visibility = View.GONE
        }

        // The test is inverted: FPVLay is hidden when AirType.isFPVParametersSet is true and shown
        // otherwise.
        if (AirType.isFPVParametersSet(drone)){
            mVBind.FPVLay.visibility = View.GONE
        } else {
            mVBind.FPVLay.visibility = View.VISIBLE
        }

        initClickListener()

        //如果该飞机具有功率策略相关 同时 当前为测试模式打开
        if (Utils.isTesterMode() && AirType.isWakeUpAir(drone)){
            mVBind.rlPowerStrategy.visibility = View.VISIBLE
        }
        // Must run after isChannel2_4G is set above, since both the label set and the chart axis
        // come from it.
        setChannalNumber()
        // 初始化FPV开关按钮
        mVBind.FPVIsOpen.isSelected = PreferencesUtils.getInstance().getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
        // Selected when the camera reports 720P. MyHandler case 2 repeats this check on each
        // camera status event.
        isFPVHVH(myDrone!!.hCamera.fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value)
        setAuthenTypeView()
        // Only a stored 1 shows the low-latency switch as on. The default 0 and the value 2 both
        // show it off.
        mVBind.fpvLowLatencyBut.isSelected =
            PreferencesUtils.getInstance().getInt("FPV_LOW_LAT_TYPE", 0) == 1
        // The 4G parameter switch exists only on drones AirType lists for it, and its stored
        // default is on.
        if (AirType.isSetShow4GPlaneType(drone)) {
            mVBind.setShow4GLay.visibility = View.VISIBLE
            mVBind.setShow4GBut.isSelected =
                PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)
        } else {
            mVBind.setShow4GLay.visibility = View.GONE
        }

        // This is only the initial state; MyHandler case 5 updates the row when the multichannel
        // support event arrives.
        if (myDrone!!.airBaseParameters.isSupportVideoMultichannel()) {
            mVBind.rlAvoidanceVideo.visibility = View.VISIBLE
        } else {
            mVBind.rlAvoidanceVideo.visibility = View.GONE
        }
        // Draws the avoidance-video selection from the stored channel type and leaves all six
        // buttons enabled.
        initAvoidanceVideoStatus()
    }

    /**
     * 飞机事件转发到主线程处理
     */
    override fun droneEvent(type: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        // Only posts a message code: 1 for the signal list, 2 for camera status, 3 for heartbeat,
        // 4 for the 4G switch, 5 for multichannel support and 6 for closing avoidance video. Views
        // are touched only in MyHandler on the main looper, whatever thread delivers the event.
        // Other event types are ignored, including ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,
        // which this fragment sends itself.
        when (type) {
            DroneEventsType.ALRETRA_ZINO_UPDATE_SIGNAL_WIFI -> {
                val message = Message()
                message.what = 1
                mMyHandler?.sendMessage(message)
            }
            DroneEventsType.H_DELAY_CAM_STATUS -> {
                val message = Message()
                message.what = 2
                mMyHandler?.sendMessage(message)
            }
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                /**飞机直连状态发生变更了  */
                val message = Message()
                // A message with no direct-line change does nothing, because case 3 compares
                // against lastDirectStatus.
                message.what = 3
                mMyHandler?.sendMessage(message)
            }
            DroneEventsType.SETSHOW4GBUS -> {
                val message = Message()
                message.what = 4
                mMyHandler?.sendMessage(message)
            }

            /** 设置开关多路视频包  */
            DroneEventsType.ALRETRA_SUPPORT_VIDEO_MULTICHANNEL -> {
                val message = Message()
                message.what = 5
                mMyHandler?.sendMessage(message)
            }

            /** 关闭避障视频按钮  */
            DroneEventsType.ALRETRA_CLOSE_AVOIDANCE_VIDEO -> {
                val message = Message()
                message.what = 6
                mMyHandler?.sendMessage(message)
            }
            else -> {}
        }
    }

    /**
     * Wires the fixed buttons to onClick. The channel buttons are left to setChannalNumber.
     */
    private fun initClickListener() {
        mVBind.FPVIsOpen.setOnClickListener(this)
        mVBind.fpvHD.setOnClickListener(this)
        mVBind.fpvLowLatencyBut.setOnClickListener(this)
        mVBind.setShow4GBut.setOnClickListener(this)

        // 画质模式
        mVBind.tvFpvUHDMode.setOnClickListener(this)
        mVBind.tvFpvHdMode.setOnClickListener(this)
        mVBind.tvFpvSmoothMode.setOnClickListener(this)

        // 频点设置
        mVBind.tvAuthenFcc.setOnClickListener(this)
        mVBind.tvAuthenCe.setOnClickListener(this)

        // 抑制闪烁
        mVBind.tvAntiFlickerClose.setOnClickListener(this)
        mVBind.tvAntiFlicker50hz.setOnClickListener(this)
        mVBind.tvAntiFlicker60hz.setOnClickListener(this)

        // 避障视频宽带包开关
        mVBind.btnAvoidanceVideoClose.setOnClickListener(this)
        mVBind.btnAvoidanceVideo1.setOnClickListener(this)
        mVBind.btnAvoidanceVideo2.setOnClickListener(this)
        mVBind.btnAvoidanceVideo3.setOnClickListener(this)
        mVBind.btnAvoidanceVideo4.setOnClickListener(this)
        mVBind.btnAvoidanceVideo5.setOnClickListener(this)

        // 功率策略
        mVBind.tvPowerStrategyClose.setOnClickListener(this)
        mVBind.tvPowerStrategyLevel0.setOnClickListener(this)
        mVBind.tvPowerStrategyLevel1.setOnClickListener(this)
        mVBind.tvPowerStrategyLevel2.setOnClickListener(this)
    }

    // 设置信道编号
    private fun setChannalNumber() {
        // Each branch fills the chart axis and the button labels from the same channel order, so
        // button n and bar n name the same channel. showChannalSelect depends on this mapping.
        if (isChannel2_4G) {
            val list: ArrayList<Int> = ArrayList()
            // In 2.4G, channels 1 to 14 get one button each, so channal5 is labelled 5 and sends
            // 5.
            for (i in 1..14) {
                list.add(i)
            }
            mVBind.mBarChart.setChannalNumbers(list)
            mVBind.channal1.text = "1"
            mVBind.channal1.setOnClickListener { setChannal(1) }
            mVBind.channal2.text = "2"
            mVBind.channal2.setOnClickListener { setChannal(2) }
            mVBind.channal3.text = "3"
            mVBind.channal3.setOnClickListener { setChannal(3) }
            mVBind.channal4.text = "4"
            mVBind.channal4.setOnClickListener { setChannal(4) }
            mVBind.channal5.text = "5"
            mVBind.channal5.setOnClickListener { setChannal(5) }
            mVBind.channal6.text = "6"
            mVBind.channal6.setOnClickListener { setChannal(6) }
            mVBind.channal7.text = "7"
            mVBind.channal7.setOnClickListener { setChannal(7) }
            mVBind.channal8.text = "8"
            mVBind.channal8.setOnClickListener { setChannal(8) }
            mVBind.channal9.text = "9"
            mVBind.channal9.setOnClickListener { setChannal(9) }
            mVBind.channal10.text = "10"
            mVBind.channal10.setOnClickListener { setChannal(10) }
            mVBind.channal11.text = "11"
            mVBind.channal11.setOnClickListener { setChannal(11) }
            mVBind.channal12.text = "12"
            mVBind.channal12.setOnClickListener { setChannal(12) }
            mVBind.channal13.text = "13"
            mVBind.channal13.setOnClickListener { setChannal(13) }
            mVBind.channal14.text = "14"
            mVBind.channal14.setOnClickListener { setChannal(14) }
            //显示
            mVBind.channal10.visibility = View.VISIBLE
            mVBind.channal11.visibility = View.VISIBLE
            mVBind.channal12.visibility = View.VISIBLE
            mVBind.channal13.visibility = View.VISIBLE
            mVBind.channal14.visibility = View.VISIBLE
        } else {
            // In 5G, nine channels go on channal1 to channal9; for example, channal5 is labelled
            // and sends 149. channal10 to channal14 are hidden below.
            val list: ArrayList<Int> = ArrayList()
            list.add(36)
            list.add(40)
            list.add(44)
            list.add(48)
            list.add(149)
            list.add(153)
            list.add(157)
            list.add(161)
            list.add(165)
            mVBind.mBarChart.setChannalNumbers(list)
            mVBind.channal1.text = "36"
            mVBind.channal1.setOnClickListener { setChannal(36) }
            mVBind.channal2.text = "40"
            mVBind.channal2.setOnClickListener { setChannal(40) }
            mVBind.channal3.text = "44"
            mVBind.channal3.setOnClickListener { setChannal(44) }
            mVBind.channal4.text = "48"
            mVBind.channal4.setOnClickListener { setChannal(48) }
            mVBind.channal5.text = "149"
            mVBind.channal5.setOnClickListener { setChannal(149) }
            mVBind.channal6.text = "153"
            mVBind.channal6.setOnClickListener { setChannal(153) }
            mVBind.channal7.text = "157"
            mVBind.channal7.setOnClickListener { setChannal(157) }
            mVBind.channal8.text = "161"
            mVBind.channal8.setOnClickListener { setChannal(161) }
            mVBind.channal9.text = "165"
            mVBind.channal9.setOnClickListener { setChannal(165) }
            //隐藏
            mVBind.channal10.visibility = View.GONE
            mVBind.channal11.visibility = View.GONE
            mVBind.channal12.visibility = View.GONE
            mVBind.channal13.visibility = View.GONE
            mVBind.channal14.visibility = View.GONE
        }
    }

    /**
     * Only stores the chosen value under AUTHEN_TYPE and redraws the two buttons. No command goes
     * to the drone here.
     */
    private fun setAuthenType(selectVal: Int) {
        PreferencesUtils.getInstance().putInt("AUTHEN_TYPE", selectVal) //保存频段信息
        setAuthenTypeView()
    }

    /**
     * Shows or hides the UHD button, vFpvUHDMode and the UHD progress row, and swaps the tip text.
     * Testing tvFpvUHDMode's current visibility first means each camera status message changes the
     * views only when the answer flips.
     */
    private fun setFPVMode(isSupportUltraHDMode: Boolean){
        if (isSupportUltraHDMode) {
            if (mVBind.tvFpvUHDMode.visibility != View.VISIBLE) {
                mVBind.tvFpvUHDMode.visibility = View.VISIBLE
                mVBind.vFpvUHDMode.visibility = View.VISIBLE
                mVBind.llFPVUHDModeProgress.visibility = View.VISIBLE
                mVBind.fpvModeTip.text = getString(R.string.fpv_mode_new_des)
            }
        } else {
            if (mVBind.tvFpvUHDMode.visibility != View.GONE) {
                mVBind.tvFpvUHDMode.visibility = View.GONE
                mVBind.vFpvUHDMode.visibility = View.GONE
                mVBind.llFPVUHDModeProgress.visibility = View.GONE
                mVBind.fpvModeTip.text = getString(R.string.setting_wifi_fpv_mode_tip)
            }
        }
    }

    /**
     * FCC is used when nothing is stored. A stored value that is neither FCC nor CE leaves both
     * buttons as they were.
     */
    private fun setAuthenTypeView() {
        val selectVal: Int = PreferencesUtils.getInstance().getInt(
            "AUTHEN_TYPE",
            Common.WifiAuthenType.AUTHEN_TYPE_FCC.value
        )
        if (selectVal == Common.WifiAuthenType.AUTHEN_TYPE_FCC.value) {
            mVBind.tvAuthenFcc.isSelected = true
            mVBind.tvAuthenCe.isSelected = false
        } else if (selectVal == Common.WifiAuthenType.AUTHEN_TYPE_CE.value) {
            mVBind.tvAuthenFcc.isSelected = false
            mVBind.tvAuthenCe.isSelected = true
        }
    }

    /**
     * Takes the current stored flag and flips it. true means the stream is on, so it stores false,
     * sends STREAM_OFF and shows the switch off; false does the reverse. The switch always ends as
     * the negation of the argument.
     */
    private fun isOPenFPV(isOPen: Boolean) {
        mVBind.FPVIsOpen.isSelected = !isOPen
        if (isOPen) {
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_IS_PLAY_H517A, false)
            myDrone!!.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        } else {
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
            myDrone!!.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
        }
    }

    /**
     * 频点区分
     */
    private fun getFrequencyBand(frequencyBand: Int): String {
        // Maps a band code to a label with a leading space, such as " 2.4G". An unknown code falls
        // through to its number, so 7 gives " 7".
        var frequency_band: String
        if (frequencyBand == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value) {
            frequency_band = " 2.3G"
        } else if (frequencyBand == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value) {
            frequency_band = " 2.4G"
        } else if (frequencyBand == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_5_8G.value) {
            frequency_band = " 5.8G"
        } else {
            frequency_band = " " + frequencyBand
        }
        return frequency_band
    }

    /**
     * 设置通道
     */
    private fun setChannal(channalId: Int?) {
        // The && binds first, so this reads channalId == null || (!airIsConnection() &&
        // !isTestMode). In test mode a disconnected drone still passes, and a null id always stops
        // here.
        if (channalId == null || !airIsConnection() && !isTestMode) {
            return
        }
        // The checks then run in order: no signal data (null or empty list), motors running,
        // recording. The first that fails shows its toast and stops, and only when all pass is the
        // confirm dialog shown.
        if (myDrone!!.airRelayAck.signalWifiList == null || myDrone!!.airRelayAck
                .signalWifiList.size < 1
        ) {
            showShortToast(R.string.zino_setting_wifi_signal_nodata)
            return
        }
        if (myDrone!!.airHeartBeat.isMotorRunning) {
            showShortToast(R.string.alretra_501_air_is_running)
            return
        }
        if (myDrone!!.airMode.isRecord) {
            showShortToast(R.string.zino_setting_wifi_signal_on_record)
            return
        }
        showChangeDialog(channalId)
    }

    /**
     * 数据变更
     */
    fun updateChoose() {
        // Finds the selected channel in the drone's signal list and recolours the buttons. Every
        // entry is scanned, and wifiIndex is overwritten on each entry whose param_value is 1, so
        // the last such entry wins. For example, with param_value 0,1,0,1 and param_id 1,6,11,13
        // the highlight goes to 13. With no selected entry wifiIndex stays 0, which matches no
        // button.
        var select_val = 0
        val listData = myDrone!!.airRelayAck.signalWifiList
        val tempSize = myDrone!!.airRelayAck.signalWifiList?.size
        var i: Int = 0
        var wifiIndex = 0
        // A null list leaves the colors untouched. An empty list still resets buttons 1 to 14 to
        // white with nothing highlighted.
        if (tempSize != null) {
            if (tempSize > 0) {
                while (i < tempSize) {
                    // An entry that is null or has a param_value other than 1 counts as not
                    // selected.
                    select_val = if (listData?.get(i) != null && listData[i]!!.param_value == 1) 1 else 0
                    if (select_val == 1) {
                        wifiIndex = if (listData?.get(i)?.param_id == null) 0 else listData[i]!!.param_id
                    }
                    i++
                }
            }
            // All fourteen buttons are reset to white first, including channal10 to channal14
            // while they are hidden in 5G mode. That way only the button chosen below stays
            // highlighted.
            mVBind.channal1.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal2.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal3.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal4.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal5.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal6.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal7.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal8.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal9.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal10.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal11.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal12.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal13.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.channal14.setTextColor(ContextCompat.getColor(context, R.color.white))
            showChannalSelect(wifiIndex)
        }
    }

    /**
     * 显示选择通道
     */
    private fun showChannalSelect(channalNumber: Int) {
        // Colours the button for channalNumber with signal_3, following the order setChannalNumber
        // laid out. In 2.4G the number is the button index; in 5G, 36 maps to channal1 and so on
        // up to 165 on channal9. A number outside the current band, such as 0, or 36 in 2.4G mode,
        // changes nothing.
        if (isChannel2_4G) {
            when (channalNumber) {
                1 -> mVBind.channal1.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                2 -> mVBind.channal2.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                3 -> mVBind.channal3.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                4 -> mVBind.channal4.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                5 -> mVBind.channal5.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                6 -> mVBind.channal6.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                7 -> mVBind.channal7.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                8 -> mVBind.channal8.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.signal_3
                    )
                )
                9 -> mVBind.channal9.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.signal_3
                    )
                )
                10 -> mVBind.channal10.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                11 -> mVBind.channal11.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                12 -> mVBind.channal12.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                13 -> mVBind.channal13.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                14 -> mVBind.channal14.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
            }
        } else {
            when (channalNumber) {
                36 -> mVBind.channal1.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                40 -> mVBind.channal2.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                44 -> mVBind.channal3.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                48 -> mVBind.channal4.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                149 -> mVBind.channal5.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.signal_3
                    )
                )
                153 -> mVBind.channal6.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.signal_3
                    )
                )
                157 -> mVBind.channal7.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.signal_3
                    )
                )
                161 -> mVBind.channal8.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.signal_3
                    )
                )
                165 -> mVBind.channal9.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.signal_3
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        // The listener is removed first so no new messages are queued. Then pending messages and
        // the signal poll are dropped, and the FPV-mode and anti-flicker timers are cancelled by
        // tag before the base class runs.
        myDrone?.events?.removeDroneListener(this)
        mMyHandler?.removeCallbacksAndMessages(null)
        updateSignalHandler.removeCallbacksAndMessages(null)
        RxTimerUtil.cancel("pbAntiFlickerClose")
        RxTimerUtil.cancel("pbAntiFlicker50hz")
        RxTimerUtil.cancel("pbAntiFlicker60hz")
        RxTimerUtil.cancel("fpvModeProgress")
        super.onDestroy()
    }

    /**
     * 提示框
     */
    private fun showChangeDialog(channalId: Int) {
        // Asks for confirmation before changing the Wi-Fi channel; cancel does nothing. On
        // confirm, the same AirType check as the poll picks the channel-list or the plain command.
        DarkCommonDefaultDialog.Builder(context)
            .addTitle(getString(R.string.zino_setting_wifi_signal_title))
            .addContent(getString(R.string.zino_setting_wifi_signal_tip3))
            .addConfirmText(getString(R.string.settings))
            .addCancelText(getString(R.string.cancel))
            .addClickListener(object : DarkCommonDefaultDialog.OnCommonClickListener {
                override fun doConfirm() {
                    if (AirType.isWifiSignalChannalList(drone)) {
                        myDrone!!.sendMsgAPIH517A.setWifiSignalChannalList(channalId)
                    } else {
                        myDrone!!.sendMsgAPIH517A.setWifiSignalList(channalId)
                    }
                    // The screen closes right after sending, without waiting for the drone to
                    // report the new channel.
                    finishActivity()
                }
                override fun doCancel() {}
            })
            .build().show()
    }

    //切换画质模式展示界面
    private fun setFpvModeView(fpvMode: Int) {
        // Skips the work when the mode has not changed since the last call. A value matching none
        // of UHD, HD or NOR leaves the buttons as they were, but is still cached in tempFPVMode.
        if (tempFPVMode == fpvMode) {
            return
        }
        if (fpvMode == CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
            mVBind.tvFpvUHDMode.isSelected = true
            mVBind.tvFpvHdMode.isSelected = false
            mVBind.tvFpvSmoothMode.isSelected = false
        } else if (fpvMode == CameraParamenter.HBS_FPV_MODE.HBS_FPV_HD.value) {
            mVBind.tvFpvUHDMode.isSelected = false
            mVBind.tvFpvHdMode.isSelected = true
            mVBind.tvFpvSmoothMode.isSelected = false
        } else if (fpvMode == CameraParamenter.HBS_FPV_MODE.HBS_FPV_NOR.value) {
            mVBind.tvFpvUHDMode.isSelected = false
            mVBind.tvFpvHdMode.isSelected = false
            mVBind.tvFpvSmoothMode.isSelected = true
        }
        tempFPVMode = fpvMode
    }

    //切换画质模式
    private fun setFpvMode(fpvMode: Int) {
        // The selection is not set here. It changes when the camera status comes back through
        // MyHandler case 2 and setFpvModeView.
        sendCameraParameter(CameraParamenter.CamComp.ALRETRA_COMP_FPV_MODE.value, fpvMode)
    }

    /**
     * 是否显示高清还是普清
     */
    private fun isFPVHVH(isHSD: Boolean) {
        // true means the camera is at 720P, so the HD switch shows on with hd_tips1; otherwise it
        // shows off with hd_tips2.
        mVBind.fpvHD.isSelected = isHSD
        if (isHSD) {
            mVBind.fpvTip.text = getText(R.string.hd_tips1)
        } else {
            mVBind.fpvTip.text = getText(R.string.hd_tips2)
        }
    }

    //切换抑制闪烁模式模式
    private fun updateAntiFlickerStatus(antiFlickerStatus: Int) {
        // Uses the same caching as setFpvModeView. AUTO deselects all three buttons, and an
        // unknown value leaves them unchanged.
        if (antiFlickerStatusTemp == antiFlickerStatus) {
            return
        }
        if (antiFlickerStatus == CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_OFF.value) {
            mVBind.tvAntiFlickerClose.isSelected = true
            mVBind.tvAntiFlicker50hz.isSelected = false
            mVBind.tvAntiFlicker60hz.isSelected = false
        } else if (antiFlickerStatus == CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_AUTO.value) {
            mVBind.tvAntiFlickerClose.isSelected = false
            mVBind.tvAntiFlicker50hz.isSelected = false
            mVBind.tvAntiFlicker60hz.isSelected = false
        } else if (antiFlickerStatus == CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_50Hz.value) {
            mVBind.tvAntiFlickerClose.isSelected = false
            mVBind.tvAntiFlicker50hz.isSelected = true
            mVBind.tvAntiFlicker60hz.isSelected = false
        } else if (antiFlickerStatus == CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_60Hz.value) {
            mVBind.tvAntiFlickerClose.isSelected = false
            mVBind.tvAntiFlicker50hz.isSelected = false
            mVBind.tvAntiFlicker60hz.isSelected = true
        }
        antiFlickerStatusTemp = antiFlickerStatus
    }

    /**
     *  设置高清普清 控制
     */
    private fun sendH517PFPV(isHSD: Boolean) {
        // The argument says whether the camera is at 720P now, so true sends 480P and false sends
        // 720P. For example, with fpvRes at 720P, a click on fpvHD requests 480P.
        if (isHSD) {
            sendCameraParameter(
                CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                CameraParamenter.CamFPVRes.CAM_FPV_480P.value
            )
        } else {
            sendCameraParameter(
                CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                CameraParamenter.CamFPVRes.CAM_FPV_720P.value
            )
        }
    }

    /**
     * 发送设置指令
     *
     * @param type 键
     * @param value 值
     */
    private fun sendCameraParameter(type: Int, value: Int) {
        // Every FPV mode and anti-flicker change passes through here and is logged before it is
        // sent.
        LogX.e("alex.sample log sendCameraParameter type:$type value:$value")
        myDrone!!.sendMsgAPIH517A.sendCameraParameter(type, value)
    }

    private fun showDeleteDialog(tips: String) {
        // Confirms the low-latency switch, using the given tips as the content; cancel leaves
        // everything as it was.
        DarkCommonDefaultDialog.Builder(context)
                .addTitle(getString(R.string.title_alert))
                .addContent(tips)
                .addConfirmText(getString(R.string.ok))
                .addCancelText(getString(R.string.cancel))
                .addClickListener(object : DarkCommonDefaultDialog.OnCommonClickListener {
                    override fun doConfirm() {
                        // Flips the stored FPV_LOW_LAT_TYPE. A stored 2 becomes 1 and shows the
                        // switch on; 0 or 1 becomes 2 and shows it off. Starting from the default
                        // 0, the first confirm stores 2 and a second one stores 1.
                        val type = PreferencesUtils.getInstance().getInt("FPV_LOW_LAT_TYPE", 0)
                        mVBind.fpvLowLatencyBut.isSelected = type == 2
                        if (type == 2) {
                            PreferencesUtils.getInstance().putInt("FPV_LOW_LAT_TYPE", 1)
                        } else {
                            PreferencesUtils.getInstance().putInt("FPV_LOW_LAT_TYPE", 2)
                        }
                        // Stops video decoding and the local video socket, closes the screen, and
                        // then sends RESTART_CONTROL carrying the current airSelectMode for other
                        // listeners.
                        DataReceive.getInstance().setIsNeedDecoding(false)
                        VideoLocalSocket.getInstance().stopRunning(5)
                        finishActivity()
                        // 发送需要重新获取模式
                        myDrone!!.events.notifyDroneEvent(
                            DroneEventsType.RESTART_CONTROL,
                            myDrone!!.airBaseParameters.airSelectMode
                        )
                    }

                    override fun doCancel() {
                    }
                })
                .build().show()
    }

    override fun onClick(v: View) {
        // Dispatches on the view id. Most camera and link options follow one pattern: check the
        // connection with airIsConnectionToast, run any option-specific checks that show a notice
        // and return, then show that option's spinner, dim and disable its group, send the
        // command, and restore the group after a fixed delay with an RxTimerUtil timer. For FPV
        // mode and anti-flicker, the selection follows the camera status the drone reports back,
        // not the click.
        when (v.id) {
            // 画质模式
            R.id.tvFpvUHDMode -> {
                if (!airIsConnectionToast()) {
                    return
                }
                // On the H717E, H717F and H717K, UHD mode is refused when FunctionServiceConfig
                // enables the fpv27k function for this model name.
                if ((AirType.isH717EAir(drone) || AirType.isH717FAir(drone) || AirType.isH717KAir(
                        drone
                    )) && FunctionServiceConfig.showFunction(
                        myDrone!!.airBaseParameters.modelName, FunctionServiceConfig.Function.fpv27k
                    )
                ) {
                    commNotify(
                        getString(R.string.cam_unuse_text1),
                        AnimMessage.SUGGEST_TYPE, 3000
                    )
                    return
                }
                // In video mode, UHD needs 4K at 30 fps, and either check failing shows the same
                // notice. Other camera modes skip both checks.
                if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_VIDEO.value) {
                    if (drone.sdCardStatus.camRes !=
                        CameraParamenter.HBS_RES_E.HBS_RES_4K.value
                    ) {
                        // 分辨率需为4K
                        commNotify(
                            getString(R.string.Fuc_NeedResolution_30fps_4k),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                        return
                    }
                    if (drone.sdCardStatus.camFPS
                        != CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
                    ) {
                        // 帧率为30
                        commNotify(
                            getString(R.string.Fuc_NeedResolution_30fps_4k),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                        return
                    }
                }
                // Further refusals, in order: vertical shooting on, recording, and image detection
                // or auto parking running.
                if (drone.hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                    commNotify(
                        getString(R.string.Fuc_notopen_vershot),
                        AnimMessage.SUGGEST_TYPE, 3000
                    )
                    return
                }
                if (drone.airMode.isRecord) {
                    // 录像时请先关闭录像
                    var touchTip = getString(R.string.full_scenery_tips4)
                    commNotify(
                        touchTip, AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                    return
                }
                if (drone.airMode.isDetectRunningTemp || drone.airMode.isAutoParking) {
                    var touchTip = getString(R.string.forbid_in_imageRecognition)
                    commNotify(
                        touchTip, AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                    return
                }
                // Locks the mode group: only the UHD spinner shows, the group is dimmed to 0.3,
                // and all three buttons are disabled. The timer below restores them after 2000 ms
                // whether or not the drone has answered.
                mVBind.fpvUHDModeProgress.visibility = View.VISIBLE
                mVBind.fpvHdModeProgress.visibility = View.GONE
                mVBind.fpvSmoothModeProgress.visibility = View.GONE
                mVBind.fpvModeContent.alpha = 0.3f
                mVBind.tvFpvUHDMode.isEnabled = false
                mVBind.tvFpvHdMode.isEnabled = false
                mVBind.tvFpvSmoothMode.isEnabled = false
                setFpvMode(CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value)
                // All three mode handlers use the tag fpvModeProgress, which onDestroy cancels.
                RxTimerUtil.timer("fpvModeProgress", 2000) { aLong: Long? ->
                    mVBind.fpvUHDModeProgress.visibility = View.GONE
                    mVBind.fpvHdModeProgress.visibility = View.GONE
                    mVBind.fpvSmoothModeProgress.visibility = View.GONE
                    mVBind.fpvModeContent.alpha = 1.0f
                    mVBind.tvFpvUHDMode.isEnabled = true
                    mVBind.tvFpvHdMode.isEnabled = true
                    mVBind.tvFpvSmoothMode.isEnabled = true
                }
            }
            // Same lock and restore as UHD, but the only precondition is a connection.
            R.id.tvFpvHdMode -> {
                if (!airIsConnectionToast()) {
                    return
                }
                mVBind.fpvUHDModeProgress.visibility = View.GONE
                mVBind.fpvHdModeProgress.visibility = View.VISIBLE
                mVBind.fpvSmoothModeProgress.visibility = View.GONE
                mVBind.fpvModeContent.alpha = 0.3f
                mVBind.tvFpvUHDMode.isEnabled = false
                mVBind.tvFpvHdMode.isEnabled = false
                mVBind.tvFpvSmoothMode.isEnabled = false
                setFpvMode(CameraParamenter.HBS_FPV_MODE.HBS_FPV_HD.value)
                RxTimerUtil.timer("fpvModeProgress", 2000) { aLong: Long? ->
                    mVBind.fpvUHDModeProgress.visibility = View.GONE
                    mVBind.fpvHdModeProgress.visibility = View.GONE
                    mVBind.fpvSmoothModeProgress.visibility = View.GONE
                    mVBind.fpvModeContent.alpha = 1.0f
                    mVBind.tvFpvUHDMode.isEnabled = true
                    mVBind.tvFpvHdMode.isEnabled = true
                    mVBind.tvFpvSmoothMode.isEnabled = true
                }
            }
            // Smooth mode sends HBS_FPV_NOR and, like HD, needs only a connection.
            R.id.tvFpvSmoothMode -> {
                if (!airIsConnectionToast()) {
                    return
                }
                mVBind.fpvUHDModeProgress.visibility = View.GONE
                mVBind.fpvHdModeProgress.visibility = View.GONE
                mVBind.fpvSmoothModeProgress.visibility = View.VISIBLE
                mVBind.fpvModeContent.alpha = 0.3f
                mVBind.tvFpvUHDMode.isEnabled = false
                mVBind.tvFpvHdMode.isEnabled = false
                mVBind.tvFpvSmoothMode.isEnabled = false
                setFpvMode(CameraParamenter.HBS_FPV_MODE.HBS_FPV_NOR.value)
                RxTimerUtil.timer("fpvModeProgress", 2000) { aLong: Long? ->
                    mVBind.fpvUHDModeProgress.visibility = View.GONE
                    mVBind.fpvHdModeProgress.visibility = View.GONE
                    mVBind.fpvSmoothModeProgress.visibility = View.GONE
                    mVBind.fpvModeContent.alpha = 1.0f
                    mVBind.tvFpvUHDMode.isEnabled = true
                    mVBind.tvFpvHdMode.isEnabled = true
                    mVBind.tvFpvSmoothMode.isEnabled = true
                }
            }
            // 4G 参数显示开关
            R.id.setShow4GBut -> {
                // Hiding the 4G parameters is refused while 4G is on and they are shown. Showing
                // them is always allowed.
                if (myDrone!!.air4GData.isOnoff4G && PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)) {
                    showShortToast(R.string.view_forbidclose_in_open_4g)
                    return
                }
                // Flips the stored flag (default true), then notifies SETSHOW4GBUS. The button's
                // selected state is updated when that event reaches droneEvent and MyHandler case
                // 4.
                if (PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)) {
                    PreferencesUtils.getInstance().putBoolean("SET_SHOW_4G_PARAMETER", false)
                } else {
                    PreferencesUtils.getInstance().putBoolean("SET_SHOW_4G_PARAMETER", true)
                }
                myDrone!!.events.notifyDroneEvent(
                    DroneEventsType.SETSHOW4GBUS,
                    CommonNotify.DEFAUL
                )
            }
            // Passes the stored play flag (default true), so isOPenFPV flips it.
            R.id.FPVIsOpen -> isOPenFPV(
                PreferencesUtils.getInstance().getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true))
            // Changing FPV resolution is refused while recording or in photo mode. Otherwise the
            // current 720P state is passed, so sendH517PFPV requests the other resolution.
            R.id.fpvHD -> if (myDrone!!.airMode.isRecord) {
                showShortToast(R.string.full_scenery_tips4)
            } else if (myDrone!!.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                showShortToast(R.string.zino_camera_setting_swith_video_model)
            } else {
                sendH517PFPV(myDrone!!.hCamera.fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value)
            }
            R.id.fpvLowLatencyBut -> {
                //低延迟开关
                val touchTip = getString(R.string.fpv_mode_tip2)
                showDeleteDialog(touchTip)
            }
            // The band buttons only change the stored AUTHEN_TYPE and need no connection.
            R.id.tvAuthenFcc -> setAuthenType(Common.WifiAuthenType.AUTHEN_TYPE_FCC.value)
            R.id.tvAuthenCe -> setAuthenType(Common.WifiAuthenType.AUTHEN_TYPE_CE.value)
            // The three anti-flicker handlers follow the mode-group pattern, each with its own
            // spinner and timer tag, and onDestroy cancels all three tags. The selection follows
            // antiFlickerStatus from MyHandler case 2.
            R.id.tvAntiFlickerClose -> {
                // 关闭抑制闪烁
                if (!airIsConnectionToast()) {
                    return
                }
                mVBind.pbAntiFlickerClose.visibility = View.VISIBLE
                mVBind.pbAntiFlicker50hz.visibility = View.GONE
                mVBind.pbAntiFlicker60hz.visibility = View.GONE
                mVBind.rlAntiFlickerBtns.alpha = 0.3f
                mVBind.tvAntiFlickerClose.isEnabled = false
                mVBind.tvAntiFlicker50hz.isEnabled = false
                mVBind.tvAntiFlicker60hz.isEnabled = false
                sendCameraParameter(CameraParamenter.CamComp.ALRETRA_COMP_ANTI_FLICKER.value,
                    CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_OFF.value)
                RxTimerUtil.timer("pbAntiFlickerClose", 2000) { aLong: Long? ->
                    mVBind.pbAntiFlickerClose.visibility = View.GONE
                    mVBind.pbAntiFlicker50hz.visibility = View.GONE
                    mVBind.pbAntiFlicker60hz.visibility = View.GONE
                    mVBind.rlAntiFlickerBtns.alpha = 1.0f
                    mVBind.tvAntiFlickerClose.isEnabled = true
                    mVBind.tvAntiFlicker50hz.isEnabled = true
                    mVBind.tvAntiFlicker60hz.isEnabled = true
                }
            }
            R.id.tvAntiFlicker50hz -> {
                // 50Hz抑制闪烁
                if (!airIsConnectionToast()) {
                    return
                }
                mVBind.pbAntiFlickerClose.visibility = View.GONE
                mVBind.pbAntiFlicker50hz.visibility = View.VISIBLE
                mVBind.pbAntiFlicker60hz.visibility = View.GONE
                mVBind.rlAntiFlickerBtns.alpha = 0.3f
                mVBind.tvAntiFlickerClose.isEnabled = false
                mVBind.tvAntiFlicker50hz.isEnabled = false
                mVBind.tvAntiFlicker60hz.isEnabled = false
                sendCameraParameter(CameraParamenter.CamComp.ALRETRA_COMP_ANTI_FLICKER.value,
                    CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_50Hz.value
                )
                RxTimerUtil.timer("pbAntiFlicker50hz", 2000) { aLong: Long? ->
                    mVBind.pbAntiFlickerClose.visibility = View.GONE
                    mVBind.pbAntiFlicker50hz.visibility = View.GONE
                    mVBind.pbAntiFlicker60hz.visibility = View.GONE
                    mVBind.rlAntiFlickerBtns.alpha = 1.0f
                    mVBind.tvAntiFlickerClose.isEnabled = true
                    mVBind.tvAntiFlicker50hz.isEnabled = true
                    mVBind.tvAntiFlicker60hz.isEnabled = true
                }
            }
            R.id.tvAntiFlicker60hz -> {
                // 60Hz抑制闪烁
                if (!airIsConnectionToast()) {
                    return
                }
                mVBind.pbAntiFlickerClose.visibility = View.GONE
                mVBind.pbAntiFlicker50hz.visibility = View.GONE
                mVBind.pbAntiFlicker60hz.visibility = View.VISIBLE
                mVBind.rlAntiFlickerBtns.alpha = 0.3f
                mVBind.tvAntiFlickerClose.isEnabled = false
                mVBind.tvAntiFlicker50hz.isEnabled = false
                mVBind.tvAntiFlicker60hz.isEnabled = false
                sendCameraParameter(CameraParamenter.CamComp.ALRETRA_COMP_ANTI_FLICKER.value,
                    CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_60Hz.value
                )
                RxTimerUtil.timer("pbAntiFlicker60hz", 2000) { aLong: Long? ->
                    mVBind.pbAntiFlickerClose.visibility = View.GONE
                    mVBind.pbAntiFlicker50hz.visibility = View.GONE
                    mVBind.pbAntiFlicker60hz.visibility = View.GONE
                    mVBind.rlAntiFlickerBtns.alpha = 1.0f
                    mVBind.tvAntiFlickerClose.isEnabled = true
                    mVBind.tvAntiFlicker50hz.isEnabled = true
                    mVBind.tvAntiFlicker60hz.isEnabled = true
                }
            }
            // The close option stores MULTI_STREAM_CHAN_MAIN_SNS and needs only a connection.
            // Unlike options 1 to 5, it is allowed with 4G on.
            R.id.btnAvoidanceVideoClose -> {
                if (!airIsConnectionToast()) {
                    return
                }
                mVBind.pbAvoidanceVideoClose.visibility = View.VISIBLE
                mVBind.pbAvoidanceVideo1.visibility = View.GONE
                mVBind.pbAvoidanceVideo2.visibility = View.GONE
                mVBind.pbAvoidanceVideo3.visibility = View.GONE
                mVBind.pbAvoidanceVideo4.visibility = View.GONE
                mVBind.pbAvoidanceVideo5.visibility = View.GONE
                // Dims and disables all six buttons; they come back only when
                // initAvoidanceVideoStatus runs from the timer below.
                setAvoidVideoBtnsEnabledNo()
                PreferencesUtils.getInstance().putInt(
                    "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                    AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value
                )
                // Other listeners learn of the new stored channel type through this event.
                myDrone!!.events.notifyDroneEvent(
                    DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,
                    CommonNotify.DEFAUL
                )
                // After 600 ms, initAvoidanceVideoStatus redraws the selection from
                // Utils.getAvoidanceVideoChannelType() and re-enables the buttons. All six
                // avoidance handlers share the pbAvoidanceVideoClose tag.
                RxTimerUtil.timer("pbAvoidanceVideoClose", 600) {
                    initAvoidanceVideoStatus()
                    RxTimerUtil.cancel("pbAvoidanceVideoClose")
                }
            }
            // Options 1 to 5 store front left, front right, rear left, rear right and bottom left
            // in that order. Each is refused while the drone has 4G and it is switched on.
            R.id.btnAvoidanceVideo1 -> {
                if (!airIsConnectionToast()) {
                    return
                }
                if (drone.air4GData.isHas4G && drone.air4GData.isOnoff4G) {
                    var touchTip: String = getString(R.string.fun_forbid_in_4g_tip2)
                    commNotify(touchTip, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                mVBind.pbAvoidanceVideoClose.visibility = View.GONE
                mVBind.pbAvoidanceVideo1.visibility = View.VISIBLE
                mVBind.pbAvoidanceVideo2.visibility = View.GONE
                mVBind.pbAvoidanceVideo3.visibility = View.GONE
                mVBind.pbAvoidanceVideo4.visibility = View.GONE
                mVBind.pbAvoidanceVideo5.visibility = View.GONE
                setAvoidVideoBtnsEnabledNo()
                PreferencesUtils.getInstance().putInt(
                    "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                    AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_FRONT_LEFT.value
                )
                myDrone!!.events.notifyDroneEvent(
                    DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,
                    CommonNotify.DEFAUL
                )
                RxTimerUtil.timer("pbAvoidanceVideoClose", 600) {
                    initAvoidanceVideoStatus()
                    RxTimerUtil.cancel("pbAvoidanceVideoClose")
                }
            }
            R.id.btnAvoidanceVideo2 -> {
                if (!airIsConnectionToast()) {
                    return
                }
                if (drone.air4GData.isHas4G && drone.air4GData.isOnoff4G) {
                    var touchTip = getString(R.string.fun_forbid_in_4g_tip2)
                    commNotify(touchTip, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                mVBind.pbAvoidanceVideoClose.visibility = View.GONE
                mVBind.pbAvoidanceVideo1.visibility = View.GONE
                mVBind.pbAvoidanceVideo2.visibility = View.VISIBLE
                mVBind.pbAvoidanceVideo3.visibility = View.GONE
                mVBind.pbAvoidanceVideo4.visibility = View.GONE
                mVBind.pbAvoidanceVideo5.visibility = View.GONE
                setAvoidVideoBtnsEnabledNo()
                PreferencesUtils.getInstance().putInt(
                    "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                    AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_FRONT_RIGHT.value
                )
                myDrone!!.events.notifyDroneEvent(
                    DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,
                    CommonNotify.DEFAUL
                )
                RxTimerUtil.timer("pbAvoidanceVideoClose", 600) {
                    initAvoidanceVideoStatus()
                    RxTimerUtil.cancel("pbAvoidanceVideoClose")
                }
            }
            R.id.btnAvoidanceVideo3 -> {
                if (!airIsConnectionToast()) {
                    return
                }
                if (drone.air4GData.isHas4G && drone.air4GData.isOnoff4G) {
                    var touchTip  = getString(R.string.fun_forbid_in_4g_tip2)
                    commNotify(touchTip, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                mVBind.pbAvoidanceVideoClose.visibility = View.GONE
                mVBind.pbAvoidanceVideo1.visibility = View.GONE
                mVBind.pbAvoidanceVideo2.visibility = View.GONE
                mVBind.pbAvoidanceVideo3.visibility = View.VISIBLE
                mVBind.pbAvoidanceVideo4.visibility = View.GONE
                mVBind.pbAvoidanceVideo5.visibility = View.GONE
                setAvoidVideoBtnsEnabledNo()
                PreferencesUtils.getInstance().putInt(
                    "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                    AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_REAR_LEFT.value
                )
                myDrone!!.events.notifyDroneEvent(
                    DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,
                    CommonNotify.DEFAUL
                )
                RxTimerUtil.timer("pbAvoidanceVideoClose", 600) {
                    initAvoidanceVideoStatus()
                    RxTimerUtil.cancel("pbAvoidanceVideoClose")
                }
            }
            R.id.btnAvoidanceVideo4 -> {
                if (!airIsConnectionToast()) {
                    return
                }
                if (drone.air4GData.isHas4G && drone.air4GData.isOnoff4G) {
                    var touchTip  = getString(R.string.fun_forbid_in_4g_tip2)
                    commNotify(touchTip, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                mVBind.pbAvoidanceVideoClose.visibility = View.GONE
                mVBind.pbAvoidanceVideo1.visibility = View.GONE
                mVBind.pbAvoidanceVideo2.visibility = View.GONE
                mVBind.pbAvoidanceVideo3.visibility = View.GONE
                mVBind.pbAvoidanceVideo4.visibility = View.VISIBLE
                mVBind.pbAvoidanceVideo5.visibility = View.GONE
                setAvoidVideoBtnsEnabledNo()
                PreferencesUtils.getInstance().putInt(
                    "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                    AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_REAR_RIGHT.value
                )
                myDrone!!.events.notifyDroneEvent(
                    DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,
                    CommonNotify.DEFAUL
                )
                RxTimerUtil.timer("pbAvoidanceVideoClose", 600) {
                    initAvoidanceVideoStatus()
                    RxTimerUtil.cancel("pbAvoidanceVideoClose")
                }
            }
            R.id.btnAvoidanceVideo5 -> {
                if (!airIsConnectionToast()) {
                    return
                }
                if (drone.air4GData.isHas4G && drone.air4GData.isOnoff4G) {
                    var touchTip  = getString(R.string.fun_forbid_in_4g_tip2)
                    commNotify(touchTip, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                mVBind.pbAvoidanceVideoClose.visibility = View.GONE
                mVBind.pbAvoidanceVideo1.visibility = View.GONE
                mVBind.pbAvoidanceVideo2.visibility = View.GONE
                mVBind.pbAvoidanceVideo3.visibility = View.GONE
                mVBind.pbAvoidanceVideo4.visibility = View.GONE
                mVBind.pbAvoidanceVideo5.visibility = View.VISIBLE
                setAvoidVideoBtnsEnabledNo()
                PreferencesUtils.getInstance().putInt(
                    "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                    AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_BOTTOM_LEFT.value
                )
                myDrone!!.events.notifyDroneEvent(
                    DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,
                    CommonNotify.DEFAUL
                )
                RxTimerUtil.timer("pbAvoidanceVideoClose", 600) {
                    initAvoidanceVideoStatus()
                    RxTimerUtil.cancel("pbAvoidanceVideoClose")
                }
            }

            // 功率策略
            R.id.tvPowerStrategyClose -> {
                if (!airIsConnectionToast()) {
                    return
                }
                // The button works as a mode switch keyed on its own label text. While it reads
                // "自动", a click locks the group and sends level 0 with true as the second
                // argument; after 2000 ms it relabels the button "手动" and hides the level buttons,
                // lines and level progress holders. With any other label, the click sends nothing
                // and only restores "自动" and shows the levels again.
                if (mVBind.tvPowerStrategyClose.text.toString() == "自动"){
                    mVBind.powerStrategyClose.visibility = View.VISIBLE
                    mVBind.ProgressLevel0.visibility = View.GONE
                    mVBind.ProgressLevel1.visibility = View.GONE
                    mVBind.ProgressLevel2.visibility = View.GONE
                    mVBind.rlPowerStrategyLevel.alpha = 0.3f
                    mVBind.tvPowerStrategyClose.isEnabled = false
                    mVBind.tvPowerStrategyLevel0.isEnabled = false
                    mVBind.tvPowerStrategyLevel1.isEnabled = false
                    mVBind.tvPowerStrategyLevel2.isEnabled = false
                    drone.sendMsgAPIH517A.sendFpvStrategyLevel(0,true)
                    // This timer uses the tag PowerStrategyLevel1, the same tag as the level 1
                    // button's timer.
                    RxTimerUtil.timer("PowerStrategyLevel1", 2000) { aLong: Long? ->
                        mVBind.powerStrategyClose.visibility = View.GONE
                        mVBind.ProgressLevel0.visibility = View.GONE
                        mVBind.ProgressLevel1.visibility = View.GONE
                        mVBind.ProgressLevel2.visibility = View.GONE
                        mVBind.rlPowerStrategyLevel.alpha = 1.0f
                        mVBind.tvPowerStrategyClose.isEnabled = true
                        mVBind.tvPowerStrategyLevel0.isEnabled = true
                        mVBind.tvPowerStrategyLevel1.isEnabled = true
                        mVBind.tvPowerStrategyLevel2.isEnabled = true
                        // 切换按钮
                        mVBind.tvPowerStrategyClose.text = "手动"
                        mVBind.tvPowerStrategyLevel0.visibility = View.GONE
                        mVBind.tvPowerStrategyLevel1.visibility = View.GONE
                        mVBind.tvPowerStrategyLevel2.visibility = View.GONE
                        mVBind.line1.visibility = View.GONE
                        mVBind.line2.visibility = View.GONE
                        mVBind.line3.visibility = View.GONE
                        mVBind.ProgressLevelLin0.visibility = View.GONE
                        mVBind.ProgressLevelLin1.visibility = View.GONE
                        mVBind.ProgressLevelLin2.visibility = View.GONE
                    }
                }else {
                    mVBind.tvPowerStrategyClose.text = "自动"
                    mVBind.tvPowerStrategyLevel0.visibility = View.VISIBLE
                    mVBind.tvPowerStrategyLevel1.visibility = View.VISIBLE
                    mVBind.tvPowerStrategyLevel2.visibility = View.VISIBLE
                    mVBind.line1.visibility = View.VISIBLE
                    mVBind.line2.visibility = View.VISIBLE
                    mVBind.line3.visibility = View.VISIBLE
                    mVBind.ProgressLevelLin0.visibility = View.VISIBLE
                    mVBind.ProgressLevelLin1.visibility = View.VISIBLE
                    mVBind.ProgressLevelLin2.visibility = View.VISIBLE
                }
            }
            // The level buttons call sendFpvStrategyLevel with levels 0, 1 and 2 and false as the
            // second argument. Each locks the group for 2000 ms like the other options.
            R.id.tvPowerStrategyLevel0 -> {
                if (!airIsConnectionToast()) {
                    return
                }
                mVBind.powerStrategyClose.visibility = View.GONE
                mVBind.ProgressLevel0.visibility = View.VISIBLE
                mVBind.ProgressLevel1.visibility = View.GONE
                mVBind.ProgressLevel2.visibility = View.GONE
                mVBind.rlPowerStrategyLevel.alpha = 0.3f
                mVBind.tvPowerStrategyClose.isEnabled = false
                mVBind.tvPowerStrategyLevel0.isEnabled = false
                mVBind.tvPowerStrategyLevel1.isEnabled = false
                mVBind.tvPowerStrategyLevel2.isEnabled = false
                drone.sendMsgAPIH517A.sendFpvStrategyLevel(0,false)
                RxTimerUtil.timer("PowerStrategyLevel0", 2000) { aLong: Long? ->
                    mVBind.ProgressLevel0.visibility = View.GONE
                    mVBind.ProgressLevel1.visibility = View.GONE
                    mVBind.ProgressLevel2.visibility = View.GONE
                    mVBind.rlPowerStrategyLevel.alpha = 1.0f
                    mVBind.tvPowerStrategyClose.isEnabled = true
                    mVBind.tvPowerStrategyLevel0.isEnabled = true
                    mVBind.tvPowerStrategyLevel1.isEnabled = true
                    mVBind.tvPowerStrategyLevel2.isEnabled = true
                }
            }
            R.id.tvPowerStrategyLevel1 -> {
                if (!airIsConnectionToast()) {
                    return
                }
                mVBind.powerStrategyClose.visibility = View.GONE
                mVBind.ProgressLevel0.visibility = View.GONE
                mVBind.ProgressLevel1.visibility = View.VISIBLE
                mVBind.ProgressLevel2.visibility = View.GONE
                mVBind.rlPowerStrategyLevel.alpha = 0.3f
                mVBind.tvPowerStrategyClose.isEnabled = false
                mVBind.tvPowerStrategyLevel0.isEnabled = false
                mVBind.tvPowerStrategyLevel1.isEnabled = false
                mVBind.tvPowerStrategyLevel2.isEnabled = false
                drone.sendMsgAPIH517A.sendFpvStrategyLevel(1,false)
                RxTimerUtil.timer("PowerStrategyLevel1", 2000) { aLong: Long? ->
                    mVBind.ProgressLevel0.visibility = View.GONE
                    mVBind.ProgressLevel1.visibility = View.GONE
                    mVBind.ProgressLevel2.visibility = View.GONE
                    mVBind.rlPowerStrategyLevel.alpha = 1.0f
                    mVBind.tvPowerStrategyClose.isEnabled = true
                    mVBind.tvPowerStrategyLevel0.isEnabled = true
                    mVBind.tvPowerStrategyLevel1.isEnabled = true
                    mVBind.tvPowerStrategyLevel2.isEnabled = true
                }
            }
            R.id.tvPowerStrategyLevel2 -> {
                if (!airIsConnectionToast()) {
                    return
                }
                mVBind.powerStrategyClose.visibility = View.GONE
                mVBind.ProgressLevel0.visibility = View.GONE
                mVBind.ProgressLevel1.visibility = View.GONE
                mVBind.ProgressLevel2.visibility = View.VISIBLE
                mVBind.rlPowerStrategyLevel.alpha = 0.3f
                mVBind.tvPowerStrategyClose.isEnabled = false
                mVBind.tvPowerStrategyLevel0.isEnabled = false
                mVBind.tvPowerStrategyLevel1.isEnabled = false
                mVBind.tvPowerStrategyLevel2.isEnabled = false
                drone.sendMsgAPIH517A.sendFpvStrategyLevel(2,false)
                RxTimerUtil.timer("PowerStrategyLevel2", 2000) { aLong: Long? ->
                    mVBind.ProgressLevel0.visibility = View.GONE
                    mVBind.ProgressLevel1.visibility = View.GONE
                    mVBind.ProgressLevel2.visibility = View.GONE
                    mVBind.rlPowerStrategyLevel.alpha = 1.0f
                    mVBind.tvPowerStrategyClose.isEnabled = true
                    mVBind.tvPowerStrategyLevel0.isEnabled = true
                    mVBind.tvPowerStrategyLevel1.isEnabled = true
                    mVBind.tvPowerStrategyLevel2.isEnabled = true
                }
            }
        }
    }

    /**
     * 设置避障按钮都为不可用
     */
    private fun setAvoidVideoBtnsEnabledNo() {
        // Called from each avoidance-video click before the command; only initAvoidanceVideoStatus
        // undoes it.
        mVBind.rlAvoidanceVideoBtns.alpha = 0.3f
        mVBind.btnAvoidanceVideoClose.isEnabled = false
        mVBind.btnAvoidanceVideo1.isEnabled = false
        mVBind.btnAvoidanceVideo2.isEnabled = false
        mVBind.btnAvoidanceVideo3.isEnabled = false
        mVBind.btnAvoidanceVideo4.isEnabled = false
        mVBind.btnAvoidanceVideo5.isEnabled = false
    }

    /**
     * 初始避障图传链路状态
     */
    private fun initAvoidanceVideoStatus() {
        // Resets the group to idle: spinners hidden, full alpha, all six buttons enabled. The
        // selection then follows Utils.getAvoidanceVideoChannelType(), and a type that matches
        // none of the six channels leaves every button's selected state as it was.
        mVBind.pbAvoidanceVideoClose.visibility = View.GONE
        mVBind.pbAvoidanceVideo1.visibility = View.GONE
        mVBind.pbAvoidanceVideo2.visibility = View.GONE
        mVBind.pbAvoidanceVideo3.visibility = View.GONE
        mVBind.pbAvoidanceVideo4.visibility = View.GONE
        mVBind.pbAvoidanceVideo5.visibility = View.GONE

        mVBind.rlAvoidanceVideoBtns.alpha = 1.0f
        mVBind.btnAvoidanceVideoClose.isEnabled = true
        mVBind.btnAvoidanceVideo1.isEnabled = true
        mVBind.btnAvoidanceVideo2.isEnabled = true
        mVBind.btnAvoidanceVideo3.isEnabled = true
        mVBind.btnAvoidanceVideo4.isEnabled = true
        mVBind.btnAvoidanceVideo5.isEnabled = true

        val type = Utils.getAvoidanceVideoChannelType()
        if (type == AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value) {
            mVBind.btnAvoidanceVideoClose.isSelected = true
            mVBind.btnAvoidanceVideo1.isSelected = false
            mVBind.btnAvoidanceVideo2.isSelected = false
            mVBind.btnAvoidanceVideo3.isSelected = false
            mVBind.btnAvoidanceVideo4.isSelected = false
            mVBind.btnAvoidanceVideo5.isSelected = false
        } else if (type == AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_FRONT_LEFT.value) {
            mVBind.btnAvoidanceVideoClose.isSelected = false
            mVBind.btnAvoidanceVideo1.isSelected = true
            mVBind.btnAvoidanceVideo2.isSelected = false
            mVBind.btnAvoidanceVideo3.isSelected = false
            mVBind.btnAvoidanceVideo4.isSelected = false
            mVBind.btnAvoidanceVideo5.isSelected = false
        } else if (type == AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_FRONT_RIGHT.value) {
            mVBind.btnAvoidanceVideoClose.isSelected = false
            mVBind.btnAvoidanceVideo1.isSelected = false
            mVBind.btnAvoidanceVideo2.isSelected = true
            mVBind.btnAvoidanceVideo3.isSelected = false
            mVBind.btnAvoidanceVideo4.isSelected = false
            mVBind.btnAvoidanceVideo5.isSelected = false
        } else if (type == AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_REAR_LEFT.value) {
            mVBind.btnAvoidanceVideoClose.isSelected = false
            mVBind.btnAvoidanceVideo1.isSelected = false
            mVBind.btnAvoidanceVideo2.isSelected = false
            mVBind.btnAvoidanceVideo3.isSelected = true
            mVBind.btnAvoidanceVideo4.isSelected = false
            mVBind.btnAvoidanceVideo5.isSelected = false
        } else if (type == AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_REAR_RIGHT.value) {
            mVBind.btnAvoidanceVideoClose.isSelected = false
            mVBind.btnAvoidanceVideo1.isSelected = false
            mVBind.btnAvoidanceVideo2.isSelected = false
            mVBind.btnAvoidanceVideo3.isSelected = false
            mVBind.btnAvoidanceVideo4.isSelected = true
            mVBind.btnAvoidanceVideo5.isSelected = false
        } else if (type == AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_BOTTOM_LEFT.value) {
            mVBind.btnAvoidanceVideoClose.isSelected = false
            mVBind.btnAvoidanceVideo1.isSelected = false
            mVBind.btnAvoidanceVideo2.isSelected = false
            mVBind.btnAvoidanceVideo3.isSelected = false
            mVBind.btnAvoidanceVideo4.isSelected = false
            mVBind.btnAvoidanceVideo5.isSelected = true
        }
        // Cancels the shared click timer, so running this from that timer's callback also ends the
        // timer.
        RxTimerUtil.cancel("pbAvoidanceVideoClose")
    }

    /**
     * Main-looper handler that performs the view updates for the message codes droneEvent posts.
     * As an inner class it reads mVBind and myDrone from the enclosing fragment directly. The weak
     * reference is checked only to skip messages once it has been cleared.
     */
    inner class MyHandler(activity: Fragment) : Handler(
        Looper.getMainLooper()
    ) {
        val mActivityReference: WeakReference<Fragment>
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null) {
                return
            }
            when (msg.what) {
                // Redraws the bar chart from the latest list, then the highlighted button.
                1 -> {
                    mVBind.mBarChart.setData(myDrone!!.airRelayAck.signalWifiList)
                    //更新选择信息
                    updateChoose()
                }
                2 -> {
                    //更改高清流畅模式
                    isFPVHVH(myDrone!!.hCamera.fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value)
                    // The UHD button shows when the drone supports UHD, except that the H717E also
                    // needs isExternal4G equal to 1. Drones failing isSetFpvModeView skip this
                    // block, so their mode buttons stay as drawn.
                    if (AirType.isSetFpvModeView(drone)) {
                        if (AirType.isSupportUltraHDModeAir(drone) ) {
                            if (AirType.isH717EAir(drone)) {
                                if (drone.air4GData.isExternal4G == 1) {
                                    setFPVMode(true)
                                } else {
                                    setFPVMode(false)
                                }
                            } else {
                                setFPVMode(true)
                            }
                        } else {
                            setFPVMode(false)
                        }

                        setFpvModeView(myDrone!!.hCamera.fpvMode)
                    }
                    // Anti-flicker buttons are refreshed only on drones AirType marks for
                    // anti-flicker.
                    if (AirType.isAntiFlicker(drone)) {
                        updateAntiFlickerStatus(myDrone!!.hCamera.antiFlickerStatus)
                    }
                }
                3 -> {
                    // 飞机更新直连状态，根据当前进程触发UI变更
                    if (myDrone!!.airHeartBeat.isDirectLine != lastDirectStatus) {
                        var touchTip = getString(R.string.direct_line_tip6)
                        if (myDrone!!.airHeartBeat.isDirectLine == 1) {
                            touchTip = getString(R.string.direct_line_tip5)
                        }
                        commNotify(
                            touchTip, AnimMessage.SUGGEST_TYPE,
                            10000
                        )
                        finishActivity()
                    }
                    // Updated even when the screen is closing, so a second message with the same
                    // value does not notify again.
                    lastDirectStatus = myDrone!!.airHeartBeat.isDirectLine
                }
                // Mirrors the stored SET_SHOW_4G_PARAMETER flag after the toggle in onClick.
                4 -> mVBind.setShow4GBut.isSelected =
                    PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER",true)

                // Follows the multichannel support flag, and touches visibility only when it
                // changes.
                5 -> {
                    if (myDrone!!.airBaseParameters.isSupportVideoMultichannel) {
                        if (mVBind.rlAvoidanceVideo.visibility != View.VISIBLE) {
                            mVBind.rlAvoidanceVideo.visibility = View.VISIBLE
                        }
                    } else {
                        if (mVBind.rlAvoidanceVideo.visibility != View.GONE) {
                            mVBind.rlAvoidanceVideo.visibility = View.GONE
                        }
                    }
                }
                // Hides the avoidance-video row; only case 5 can show it again.
                6 -> {
                    if (mVBind.rlAvoidanceVideo.visibility != View.GONE) {
                        mVBind.rlAvoidanceVideo.visibility = View.GONE
                    }
                }
            }
        }

        init {
            mActivityReference = WeakReference(activity)
        }
    }
}
