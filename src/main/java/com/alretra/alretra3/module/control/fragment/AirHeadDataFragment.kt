/*
 * Drives the flight screen's top status bar: connection and flight-mode text with its colour
 * scheme, battery level and voltage, GPS count, remote-control and image-transmission signal
 * icons, a 4G panel, a wireless panel and a RID indicator. The overridden setters called by the
 * base fragment and the drone layer only pack values into a Message and post it to MyHandler on
 * the main looper. handleMessage then dispatches by message code to the private view-updating
 * methods. Several renderers cache the last value drawn and redraw only on change, and the
 * disconnection message resets those caches so the next reading is drawn. Click listeners set up
 * in initWidget hand navigation to the host listener.
 */
package com.alretra.alretra3.module.control.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.baseadapter.drag.utils.VibratorUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.DefaultDialog
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirOptionHeadBinding
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.module.control.dialog.CommonDialog
import com.alretra.alretra3.utils.BaseNetworkManager
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utility
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Air4GData
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

//Handler消息类型
private const val MSG_WHAT_SET_DISCONNECTION_STATUS = 0
private const val MSG_WHAT_SET_AIRCONNECTION_STATUS = 1
/**
 * When handled, this code calls setBatteryView with the same two arguments, which posts a fresh
 * MSG_WHAT_SET_BATTERY message; the battery view is drawn only when that second message is
 * handled.
 */
private const val MSG_WHAT_SET_BATTERY_PRECENT = 2
private const val MSG_WHAT_SET_WIFI_SIGNAL = 3
private const val MSG_WHAT_SET_REMOTE_SIGNAL = 4
private const val MSG_WHAT_SET_GPS_SIGNAL_CHANGE = 5
private const val MSG_WHAT_SET_ROTATE_STATUS = 7
private const val MSG_WHAT_SET_BATTERY = 8
private const val MSG_WHAT_SET_CALIBRATION_WRONG_STATUS = 9
private const val MSG_WHAT_SET_VIDEO_SIGNAL = 10
private const val MSG_WHAT_SET_REMOTE_ICON = 11
private const val MSG_WHAT_SET_4G_VIEW_SHOW = 12
private const val MSG_WHAT_SET_4G_VIEW_DATA = 13
private const val MSG_WHAT_SET_SHOW_4G_IT = 14
/**
 * Posted only from droneEvent on a 4G air-signal event, with the sky level boxed in obj.
 */
private const val MSG_WHAT_SET_4G_SIGNAL_CHANGED = 15
private const val MSG_WHAT_SET_RID_STATE = 16
/**
 * Posted on each ALRETRA_4G_HEARTBEAT event; its handler branch only re-runs setBuiltIn.
 */
private const val MESSAGE_STATUS_BAR_4G_CHARGING_STOP = 17

/**
 * The fragment has no presenter and reads live aircraft state from drone while rendering. Every
 * view write goes through mVBind!!, so the binding must exist when a message is handled or a
 * method is called directly.
 */
class AirHeadDataFragment : BaseHeadFragment<BasePresenter, FragmentAirOptionHeadBinding>() {
    /**
     * Created in initWidget and set to null in cleanHandler. Every setter posts through
     * mMyHandler?., so calls made before initWidget or after onDestroy are silently dropped.
     */
    internal var mMyHandler: MyHandler? = null
    private var wirelessTipsDialog: DarkCommonDefaultDialog? = null
    /**
     * Set true by the disconnection message and false by any connection-status message whose code
     * is not 101; setGPSImgView uses it to show N/S instead of 0 when the satellite count is not
     * positive.
     */
    var isDisconnect = true//Whether to disconnect
    /**
     * Last colour code applied by setAirConnectionStatusBg. It starts at 0, so a first request for
     * code 0 changes nothing and the layout's own colours stay.
     */
    private var airStatus: Int = 0
    /**
     * Last value passed to set4GViewShow. Wireless mode hides the 4G panel without touching this
     * flag, so updateWirelessStatus can restore the panel once wireless mode ends.
     */
    private var show4G: Boolean = false
    /**
     * Last 4G sky level handled by the signal-change message; -1 means nothing drawn yet, so any
     * real level differs and is drawn. Reset to -1 on disconnection.
     */
    private var temp4GSignal: Int = -1
    /**
     * Battery percentage and raw voltage1 last drawn; -1 forces a redraw on the next battery
     * message. Both are reset on disconnection.
     */
    private var tempBatteryVlaue: Int = -1
    private var tempBatteryVoltage: Int = -1
    /**
     * Link type last seen by setRemoteSignalImgView. In setWifiStateView 0 and 1 select
     * remote-control icons, 2 selects relay icons, and any other value, including the -1 start,
     * leaves the small signal image unchanged.
     */
    private var remoteSignalType: Int = -1
    /**
     * Text currently shown in airConnectionStatus; setairConnectionStatusName skips the write when
     * the new text equals it by content.
     */
    private var airStatusName: String = ""
    private var ALRETRA_WIFI_STATU_10: Int = 0
    private var ALRETRA_WIFI_STATU_30: Int = 0
    /**
     * Mode code derived in setairConnectionView from the reported status, e.g. status 5 stores 2,
     * status 6 stores 5 and status 7 stores 3; the disconnect and idle paths put it back to 1.
     */
    var currentMode = 1
    var loadingDialog: DefaultDialog? = null
    /**
     * True once the abnormal-battery icon has been drawn for a modified battery, so that icon is
     * set once per episode; cleared by a normal battery message and on disconnection.
     */
    private var tempIsModifiedBattery: Boolean = false
    /**
     * Creates mMyHandler first, so every setter works only after this runs. It then wires the
     * click listeners, queues the disconnected look, and sets the 4G and wireless panels from
     * current drone data.
     */
    override fun initWidget() {
        mMyHandler = MyHandler(this)
        mVBind!!.settingBtn.setOnClickListener {
            // While the H501M_ROCKER_DOING preference is true the settings button does nothing;
            // otherwise the tap returns early when Utils.isFastClick reports a repeat for the key
            // settingBtn within 1000L, and only then opens settings with an empty target.
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                if (Utils.isFastClick("settingBtn", 1000L)) return@setOnClickListener
                listener?.toSetting("")
            }
        }
        mVBind!!.airBackBtn.setOnClickListener {
            LogX.e("alex.doe log 电机状态：" + "head " + drone.airMode.getMotorStatus())
            // With motors in the rotation state and the aircraft connected, leaving needs
            // confirmation through showExitDialog; in any other state exitActivity runs directly,
            // which still respects the H501M_ROCKER_DOING preference.
            if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                && drone.airConnectionStatus.isAirConnection
            ) {
                showExitDialog()
            } else {
                exitActivity()
            }
        }

        // Same preference and fast-click guard as the settings button, using its own key 4GModule.
        mVBind!!.rl4GModule.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                if (Utils.isFastClick("4GModule", 1000L)) return@setOnClickListener
                listener?.toSet4GModule()
            }
        }
        // Unlike the settings and 4G buttons, the RID area has no preference or fast-click guard.
        mVBind!!.rllRID.setOnClickListener {
            listener?.toRIDInspect()
        }
        mVBind!!.airConnectionStatusFra.setOnClickListener {
            //如果是直连模式跳转到WIFI页面，否则跳到校准页面
            if (drone.airHeartBeat.isDirectLine == 1 && AirType.isH517PAir(drone)) {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } else {
                listener?.toCalibration()
            }
        }

        //跳转到飞行器设置页
        mVBind!!.topThree.setOnClickListener {
            listener?.toSetting(AirConstant.TO_IT_SET)
        }

        //跳转到遥控器设置页
        mVBind!!.topTwo.setOnClickListener {
            listener?.toSetting(AirConstant.TO_REMOTE_SET)
        }
        //跳转到地图设置页
        mVBind!!.topOne.setOnClickListener {
            listener?.toSetting(AirConstant.TO_MAP_SET)
        }
        //跳转到电池设置页
        mVBind!!.batteryBtn.setOnClickListener {
            listener?.toSetting(AirConstant.TO_BATTERY_SET)
        }
        //初始化状态
        disconnectionStatus()
        //初始化4g模块
        mVBind!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)
        // disconnectionStatus above only queued its message, so this visibility is set at once
        // while the N/A battery and N/S GPS texts appear later, when the main looper reaches that
        // message.
        setBuiltIn()
        // Initial 4G bars: both levels 0, marked connected, with one neutral colour for all four
        // parts; the data message draws the same look when the 4G module is switched off.
        mVBind!!.sv4GSignal.Builder()
            .setTerNetLevel(0)
            .setSkyNetLevel(0)
            .setConnected(true)
            .setSkyNetPrimaryColor(ContextCompat.getColor(context, R.color.home_text))
            .setSkyNetLevelColor(ContextCompat.getColor(context, R.color.home_text))
            .setTerNetPrimaryColor(ContextCompat.getColor(context, R.color.home_text))
            .setTerNetLevelColor(ContextCompat.getColor(context, R.color.home_text))
            .build()
        // For plane types picked by AirType.isSetShow4GPlaneType the panel follows the
        // SET_SHOW_4G_PARAMETER preference, default true; otherwise it shows when the drone
        // reports a 4G module or 4G switched on. set4GViewShow records the choice in show4G before
        // posting.
        if (AirType.isSetShow4GPlaneType(drone)) {
            set4GViewShow(
                PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)
            )
        } else {
            set4GViewShow(drone.air4GData.isHas4G || drone.air4GData.isOnoff4G)
        }
        // With wireless mode 1L, this hide message is queued after the one from set4GViewShow, and
        // the main looper handles them in order, so the panel ends hidden while show4G keeps the
        // earlier choice. The handler also refuses to show the panel while wireless mode is 1.
        if (drone.airHeartBeat.isWirelessMode == 1L) {
            val msg = Message()
            msg.what = MSG_WHAT_SET_4G_VIEW_SHOW
            msg.obj = false//默认关闭
            mMyHandler?.sendMessage(msg)
            setWirelessViewShow(true)
        } else {
            setWirelessViewShow(false)
        }
        mVBind!!.rlWirelessModule.setOnClickListener {
            if (Utils.isFastClick("wirelessModule", 1000L)) return@setOnClickListener
            // Skips building a second dialog while one is already showing; the last built dialog
            // is kept in wirelessTipsDialog only for this check.
            if (wirelessTipsDialog != null && wirelessTipsDialog!!.isShowing) {
                return@setOnClickListener
            }
            wirelessTipsDialog = DarkCommonDefaultDialog.Builder(context)
                .addTitle(getString(R.string.warm_tip))
                .addContent(getString(R.string.wireless_close_tips))
                .addConfirmText(getString(R.string.tips8))
                .addCancelText(getString(R.string.cancel))
                .addClickListener(WirelessTipsClickListener(this))
                .build()
            wirelessTipsDialog!!.show()
        }

        // Fills airNameText from the drone; its colour is later driven by setAirConnectionStatusBg
        // together with the status text.
        AirName.optAirNameText(context, drone, mVBind!!.airNameText)
    }

    /**
     * Re-evaluates wireless mode after the base class has handled it. Entering mode 1 hides the 4G
     * panel and shows the wireless one; leaving it hides the wireless panel and reposts a show
     * only when show4G is true, so a panel that was never requested stays hidden.
     */
    override fun updateWirelessStatus() {
        super.updateWirelessStatus()
        if (drone.airHeartBeat.isWirelessMode == 1L) {
            val msg = Message()
            msg.what = MSG_WHAT_SET_4G_VIEW_SHOW
            msg.obj = false//默认关闭
            mMyHandler?.sendMessage(msg)
            setWirelessViewShow(true)
        } else {
            setWirelessViewShow(false)
            if (show4G) {
                val msg = Message()
                msg.what = MSG_WHAT_SET_4G_VIEW_SHOW
                msg.obj = show4G
                mMyHandler?.sendMessage(msg)
            }
        }
    }

    /**
     * Returns null; this fragment runs without a presenter.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Finishing is left to the host through listener.mFinish and is skipped while the
     * H501M_ROCKER_DOING preference is true, even after the exit dialog was confirmed.
     */
    private fun exitActivity() {
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            listener?.mFinish()
        }
    }

    /**
     * Shows tv4GState only when air4GData.isExternal4G equals 1; any other value hides it with
     * GONE. Re-run on every 4G data message and on each 4G heartbeat event.
     */
    private fun setBuiltIn() {
        val isBuiltIn = drone.air4GData.isExternal4G
        mVBind!!.tv4GState.visibility = if (isBuiltIn == 1) View.VISIBLE else View.GONE
    }

    /**
     * Calls the base implementation first, then posts the flag in obj and the status in arg1 so
     * setRIDInspectState runs on the main thread.
     */
    override fun setRIDInspectStutas(isShow: Boolean, status: Int) {
        super.setRIDInspectStutas(isShow, status)
        val msg = Message()
        msg.what = MSG_WHAT_SET_RID_STATE
        msg.obj = isShow
        msg.arg1 = status
        mMyHandler?.sendMessage(msg)
    }

    /**
     * A hidden RID area uses INVISIBLE, so it keeps its layout space. Status 1, 2 and 3 select the
     * normal, detecting and abnormal icons; any other status leaves the current icon in place.
     */
    private fun setRIDInspectState(isShow: Boolean, status: Int) {
        if (isShow) {
            mVBind!!.rllRID.visibility = View.VISIBLE
        } else {
            mVBind!!.rllRID.visibility = View.INVISIBLE
        }

        when (status) {
            1 -> {
                mVBind!!.ivRID.setImageResource(R.drawable.icon_main_interface_page_rid_normal)
            }

            2 -> {
                mVBind!!.ivRID.setImageResource(R.drawable.icon_main_interface_page_rid_detecting)
            }

            3 -> {
                mVBind!!.ivRID.setImageResource(R.drawable.icon_main_interface_page_rid_abnormal)
            }
        }
    }

    /**
     * Colour for the sky part of sv4GSignal by level: 2 and 3 share one colour, 4 gives white, and
     * every other level, including 0, 1 and values above 4, falls to a third colour.
     * getSkyNetLevelColorLevel below follows the same three-way split.
     */
    private fun getSkyNetPrimaryColorLevel(level: Int): Int {
        when (level) {
            2, 3 -> {
                return ContextCompat.getColor(context, R.color.color_7fffea00)
            }

            4 -> {
                return ContextCompat.getColor(context, R.color.white)
            }

            else -> {
                return ContextCompat.getColor(context, R.color.color_7fffc0cb)
            }
        }
    }

    private fun getSkyNetLevelColorLevel(level: Int): Int {
        return when (level) {
            2, 3 -> {
                ContextCompat.getColor(context, R.color.color_ffea00)
            }

            4 -> {
                ContextCompat.getColor(context, R.color.white)
            }

            else -> {
                ContextCompat.getColor(context, R.color.color_ff0d0d)
            }
        }
    }

    /**
     * Ground colours return white only for level 4 and the same colour for every other level, so
     * for example ground level 1 and ground level 3 render alike; getTerNetLevelColorLevel below
     * behaves the same way.
     */
    private fun getTerNetPrimaryColorLevel(level: Int): Int {
        when (level) {
            2, 3 -> {
                return ContextCompat.getColor(context, R.color.color_7fffea00)
            }

            4 -> {
                return ContextCompat.getColor(context, R.color.white)
            }

            else -> {
                return ContextCompat.getColor(context, R.color.color_7fffea00)
            }
        }
    }

    private fun getTerNetLevelColorLevel(level: Int): Int {
        return when (level) {
            2, 3 -> {
                ContextCompat.getColor(context, R.color.color_ffea00)
            }

            4 -> {
                ContextCompat.getColor(context, R.color.white)
            }

            else -> {
                ContextCompat.getColor(context, R.color.color_ffea00)
            }
        }
    }

    //AIR断开连接时状态
    override fun disconnectionStatus() {
        // Carries no data; the handler branch for this code resets every indicator to its no-link
        // look and clears the cached values.
        val msg = Message()
        msg.what = MSG_WHAT_SET_DISCONNECTION_STATUS
        mMyHandler?.sendMessage(msg)
    }

    //设置AIR旋转图标显示
    override fun setTopRotateIcon(running: Boolean) {
        val msg = Message()
        msg.what = MSG_WHAT_SET_ROTATE_STATUS
        msg.obj = running
        mMyHandler?.sendMessage(msg)
    }

    //设置遥控器图标类型
    override fun setRemoteIconIcon(rmoteType: Int) {
        // The type travels boxed in obj and is cast back to Int in the handler. Only values equal
        // to the three Constants.RemoteModeType entries change the icon, but any new value is
        // still stored in remoteModeType.
        val msg = Message()
        msg.what = MSG_WHAT_SET_REMOTE_ICON
        msg.obj = rmoteType
        mMyHandler?.sendMessage(msg)
    }

    override fun isCalibrationWrong(status: Boolean) {
        // The flag is stored before posting so the handler sees the current value. The handler
        // redraws only when the flag is true, so clearing it leaves the compass text on screen
        // until the next connection-status message.
        isCalibrationWrong = status
        val msg = Message()
        msg.what = MSG_WHAT_SET_CALIBRATION_WRONG_STATUS
        mMyHandler?.sendMessage(msg)
    }

    //切换模式名称显示
    override fun setairConnectionStatusView(status: Int) {
        // The status code rides in arg1; the handler marks the link as up for any code except 101
        // before rendering the mode text.
        val msg = Message()
        msg.what = MSG_WHAT_SET_AIRCONNECTION_STATUS
        msg.arg1 = status
        mMyHandler?.sendMessage(msg)
    }

    /**
     * The link type in arg1 reaches setRemoteSignalImgView, which redraws only when it differs
     * from remoteSignalType.
     */
    override fun setRemoteSignalImg(type: Int) {
        val msg = Message()
        msg.what = MSG_WHAT_SET_REMOTE_SIGNAL
        msg.arg1 = type
        mMyHandler?.sendMessage(msg)
    }

    /**
     * show4G is written here, on the calling thread, before the message is posted, so
     * updateWirelessStatus sees the request even before the handler runs.
     */
    override fun set4GViewShow(isShow: Boolean) {
        show4G = isShow
        val msg = Message()
        msg.what = MSG_WHAT_SET_4G_VIEW_SHOW
        msg.obj = isShow
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Changes visibility only from GONE to VISIBLE or back; if the wireless panel is INVISIBLE,
     * neither branch touches it. Called directly rather than through the handler, so callers must
     * already be on the main thread.
     */
    fun setWirelessViewShow(isShow: Boolean) {
        if (isShow) {
            if (mVBind!!.rlWirelessModule.visibility == View.GONE) {
                mVBind!!.rlWirelessModule.visibility = View.VISIBLE
            }
        } else {
            if (mVBind!!.rlWirelessModule.visibility == View.VISIBLE) {
                mVBind!!.rlWirelessModule.visibility = View.GONE
            }
        }
    }

    /**
     * The whole Air4GData object is posted, and the handler reads its fields when the message is
     * handled.
     */
    override fun set4GViewData(air4GData: Air4GData) {
        val msg = Message()
        msg.what = MSG_WHAT_SET_4G_VIEW_DATA
        msg.obj = air4GData
        mMyHandler?.sendMessage(msg)
    }

    override fun isShow4GIT(isShow: Boolean) {
        val msg = Message()
        msg.what = MSG_WHAT_SET_SHOW_4G_IT
        msg.obj = isShow
        mMyHandler?.sendMessage(msg)
    }

    /**
     * While 4G carries the link, the large remote-signal image is greyed and the small icon shows
     * full bars for the link type, redrawn only when the type changes. Without 4G, a change of
     * type redraws through setWifiStateView with the remote's MCS class when isSignalByRemote is
     * 1, else with the relay signal. remoteSignalType is set before that call so setWifiStateView
     * picks remote or relay icons. If the type stays the same, nothing is redrawn.
     */
    private fun setRemoteSignalImgView(type: Int) {
        //使用4g链路
        if (drone.air4GData.isUse4G) {
            mVBind!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
            if (remoteSignalType != type) {
                remoteSignalType = type
                when (type) {
                    0, 1 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                    2 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                }
            }
        } else {
            if (remoteSignalType != type) {
                remoteSignalType = type
                if (drone.airBaseParameters.isSignalByRemote == 1) { //WiFi信号仓是遥控器
                    setWifiStateView(drone.airBaseParameters.remoteMCSClass)
                } else {
                    setWifiStateView(drone.relayHeartBeat.relaySignal)
                }
            }
        }
    }


    //GPS信号
    override fun setGPSImg(gps: Int) {
        // Also called from the disconnection branch with 0, which queues a second message rather
        // than drawing at once.
        val msg = Message()
        msg.what = MSG_WHAT_SET_GPS_SIGNAL_CHANGE
        msg.arg1 = gps
        mMyHandler?.sendMessage(msg)
    }

    //切换模式状态
    fun setairConnectionView(status: Int) {
        var modeStatusName: String
        //USB
        if (status == AirModeConstant.ALRETRA_DISCONNECT || status == AirModeConstant.ALRETRA_AIR_DISCONNECT
        ) {//AIR连接已断开
            // Without USB the text reads USB disconnected in colour 0; with USB it reads aircraft
            // disconnected in colour 1. Both set currentMode to 1 and return, so no later check
            // runs for these codes.
            if (!drone.airConnectionStatus.isUSBConnect) {
                modeStatusName = getString(R.string.usb_disconnected)
                setairConnectionStatusName(modeStatusName)
                setAirConnectionStatusBg(0)
                //init状态
                currentMode = 1
                return
            }
            if (drone.airConnectionStatus.isUSBConnect) {
                modeStatusName = getString(R.string.h_air_disconnected)
                setairConnectionStatusName(modeStatusName)
                setAirConnectionStatusBg(1)
                //init状态
                currentMode = 1
                return
            }
        } else if (status == 2012) {
            // Code 2012 shows the battery_tip4 text in colour 3 with no further guard and without
            // touching currentMode.
            modeStatusName = getString(R.string.battery_tip4)
            setairConnectionStatusName(modeStatusName)
            setAirConnectionStatusBg(3)
        } else if (!AirType.isH117MAir(drone) && !drone.battery.isBatteryReady)
        {
            // Reached for any other status while the aircraft is not an H117M and the battery is
            // not ready, so it hides flight-mode and warning texts alike.
            modeStatusName = getString(R.string.h517_battery_tip3)
            setairConnectionStatusName(modeStatusName)
            setAirConnectionStatusBg(3)
        } else if (drone.battery.isSystemProtection)
        {
            // System protection takes priority over every status code tested below it.
            modeStatusName = getString(R.string.h501m_sys_hot_ready)
            setairConnectionStatusName(modeStatusName)
            setAirConnectionStatusBg(3)
        } else if (status == AirModeConstant.ALRETRA_AIR_LOW_BATTERY)//电池电量异常
        {
            // The low-battery text appears only with a known battery, calibration not flagged
            // wrong and motors stopped; otherwise the previous text remains.
            if (!drone.battery.isUnKnowBattery && !isCalibrationWrong && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                setAirConnectionStatusBg(3)
                modeStatusName = getString(R.string.h501m_low_battery)
                setairConnectionStatusName(modeStatusName)
            }
        } else if (status == AirModeConstant.ALRETRA_COMPASS_EXCEPTION && !drone.battery.isUnKnowBattery) {//校准异常
            // This branch is entered only when the battery is known; with an unknown battery the
            // compass code falls through to the later tests. The 717LY aircraft get the
            // magnetic-field text instead of the calibration one.
            if (AirType.is717LYAir(drone)) {
                modeStatusName = getString(R.string.aceser_magnetic_field_abnormal_tip)
            } else {
                modeStatusName = getString(R.string.calibration_wrong)
            }
            setairConnectionStatusName(modeStatusName)
            setAirConnectionStatusBg(3)
        } else if (status == AirModeConstant.ALRETRA_RID_ABNORMAL) {
            // Example: beginner mode with airCurrentMode 2 fails the second clause, so the RID
            // error is suppressed. With beginner mode off, the error shows when GPS is good, the
            // battery is unknown or not enough, calibration is wrong or the motors are not
            // stopped.
            if ((drone.airGPS.isGpsSignalGood
                        || drone.airMode.isBeginnerMode || drone.battery.isUnKnowBattery
                        || !drone.battery.isBatteryEnough || isCalibrationWrong || drone.airMode.motorStatus != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value)
                && (!drone.airMode.isBeginnerMode || drone.airMode.airCurrentMode != 2)
            ) {
                setAirConnectionStatusBg(3)
                modeStatusName = getString(R.string.rid_status_error)
                setairConnectionStatusName(modeStatusName)
            }
        } else if (status == AirModeConstant.ALRETRA_WEAK_GPS_SIGNAL) {//未知电池,低GPS不显示模式名称
            // The weak-GPS text shows only with a known and sufficient battery, calibration not
            // wrong and motors stopped, so other problems keep their own text.
            if (!drone.battery.isUnKnowBattery && drone.battery.isBatteryEnough && !isCalibrationWrong && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                setAirConnectionStatusBg(3)
                modeStatusName = getString(R.string.h501m_GPS_is_too_weak)
                setairConnectionStatusName(modeStatusName)
            }
        } else if (status == AirModeConstant.ALRETRA_MOTOR_LOCK) {
            // Motor lock is the one warning drawn in colour 0, and only when battery, GPS and
            // calibration all look fine.
            if (!drone.battery.isUnKnowBattery && drone.battery.isBatteryEnough && drone.airGPS.isGpsSignalGood && !isCalibrationWrong) {
                setAirConnectionStatusBg(0)
                modeStatusName = getString(R.string.h501m_lock_mode)
                setairConnectionStatusName(modeStatusName)
            }
        } else if (status == AirModeConstant.ALRETRA_IDLE_SPEED) {
            // The idle text uses colour 0 with enough battery and colour 3 otherwise; currentMode
            // becomes 1 even when the guard hides the text.
            if (!drone.battery.isUnKnowBattery && !isCalibrationWrong) {
                modeStatusName = getString(R.string.h501m_idling)
                setairConnectionStatusName(modeStatusName)
                if (drone.battery.isBatteryEnough) {//电量正常
                    setAirConnectionStatusBg(0)
                } else {
                    setAirConnectionStatusBg(3)
                }
            }
            //当前模式更改
            currentMode = 1
        } else if (drone.airMode.isBeginnerMode) {
            // Builds the beginner-mode label with a sub-mode suffix in parentheses: airCurrentMode
            // 2 gives the attitude suffix in colour 3, 16, 3, 4 and 10 give their suffixes in
            // colour 0, and any other value shows the bare label in colour 3. This branch ignores
            // the status code.
            if (drone.airMode.airCurrentMode == 2) {
                modeStatusName =
                    getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_attitude) + ")"
                setAirConnectionStatusBg(3)
            } else if (drone.airMode.airCurrentMode == 16) {
                modeStatusName =
                    getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_Visual) + ")"
                setAirConnectionStatusBg(0)
            } else if (drone.airMode.airCurrentMode == 3) {
                modeStatusName =
                    getString(R.string.h517_setting_newuser_mode) + "(" + "GPS" + ")"
                setAirConnectionStatusBg(0)
            } else if (drone.airMode.airCurrentMode == 4) {
                modeStatusName =
                    getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_return) + ")"
                setAirConnectionStatusBg(0)
            } else if (drone.airMode.airCurrentMode == 10) {
                modeStatusName =
                    getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_landing) + ")"
                setAirConnectionStatusBg(0)
            } else {
                modeStatusName = getString(R.string.h517_setting_newuser_mode)
                setAirConnectionStatusBg(3)
            }
            setairConnectionStatusName(modeStatusName)
        } else {
            // Every mode case shares one guard: known battery, motors in rotation and calibration
            // not wrong; when it holds, colour 0 means enough battery and 3 otherwise. currentMode
            // is set after the guard, so it changes even when the text does not. A status with no
            // case here, such as 13, leaves both text and currentMode untouched.
            when (status) {
                // The stored currentMode is not always the status code: 5 stores 2, 6 stores 5, 7
                // stores 3, and 1, 2, 3, 8, 9, 10, 16 and 128 store 1, while 4, 11, 12, 47 and the
                // remaining codes from 14 up keep their own value.
                47
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_choose_fllow_pic)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 47
                }
                128
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_free_head_mode)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 1
                }
                1
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        modeStatusName = getString(R.string.h501m_mode_sel)
                        setairConnectionStatusName(modeStatusName)
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                    }
                    //当前模式更改
                    currentMode = 1
                }
                2
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_altitude_hold_mode)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 1
                }
                3
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_mode_hover)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 1
                }
                4
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_turn_back)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 4
                }
                5
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_follow_mode)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 2
                }
                6
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_waypoint_mode)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 5
                }
                7
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.alretra_603_surround_fly_mode)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 3
                }
                8
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_mode_sports)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 1
                }
                9
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_mode_skill)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 1
                }
                10
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_mode_landing)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 1
                }
                11
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.rocketCamera)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 11
                }
                12
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.circleCamera)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 12
                }
                14
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_line_mode)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 14
                }
                15
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.helixCamera)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 15
                }
                16
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.h501m_mode_vision)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 1
                }
                17
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.delay_cam_mode)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 17
                }
                18
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.full_scenery_mode)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 18
                }
                19
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.ellipse_mode)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 19
                }
                20
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.originality_go_away)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 20
                }
                // Case 21 also checks userOptDetectState: 2 shows the image-wrapping text, any
                // other value the follow-picture prompt also used by case 47.
                21
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        if (drone.airMode.userOptDetectState == 2) {//图片追踪包裹
                            modeStatusName = getString(R.string.h501m_image_wrapping)
                            setairConnectionStatusName(modeStatusName)
                        } else {
                            modeStatusName = getString(R.string.h501m_choose_fllow_pic)
                            setairConnectionStatusName(modeStatusName)
                        }
                    }
                    //当前模式更改
                    currentMode = 21
                }
                22
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.track_drift_mode)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 22
                }
                30
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.greate_master_mode)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 30
                }
                31
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.auto_long_range_fly)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 31
                }
                32
                -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {//电量正常
                            setAirConnectionStatusBg(0)
                        } else {
                            setAirConnectionStatusBg(3)
                        }
                        modeStatusName = getString(R.string.pointing_flight_mode_fly)
                        setairConnectionStatusName(modeStatusName)
                    }
                    //当前模式更改
                    currentMode = 32
                }
            }
        }
    }

    //切换状态图标
    private fun setAirConnectionStatusBg(status: Int) {
        // Recolours airNameText, airNameLine and airConnectionStatus together, so the aircraft
        // name always matches the status text. Nothing happens when the code equals airStatus; a
        // code outside 0 to 3 is still stored in airStatus without recolouring anything.
        if (airStatus != status) {
            when (status) {
                1//黄色
                -> {
                    mVBind!!.airNameText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ff9503
                        )
                    )
                    mVBind!!.airNameText.setStrokeColor(R.color.color_945b17)
                    mVBind!!.airNameLine.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ff9503
                        )
                    )
                    mVBind!!.airNameLine.setStrokeColor(R.color.color_945b17)
                    mVBind!!.airConnectionStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ff9503
                        )
                    )
                    mVBind!!.airConnectionStatus.setStrokeColor(R.color.color_945b17)
                }
                0//白色
                -> {
                    mVBind!!.airNameText.setTextColor(ContextCompat.getColor(context, R.color.white))
                    mVBind!!.airNameText.setStrokeColor(R.color.color_808080)
                    mVBind!!.airNameLine.setTextColor(ContextCompat.getColor(context, R.color.white))
                    mVBind!!.airNameLine.setStrokeColor(R.color.color_808080)
                    mVBind!!.airConnectionStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    mVBind!!.airConnectionStatus.setStrokeColor(R.color.color_808080)
                }
                2//蓝色
                -> {
                    mVBind!!.airNameText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_0fbbfb
                        )
                    )
                    mVBind!!.airNameText.setStrokeColor(R.color.transparent)
                    mVBind!!.airNameLine.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_0fbbfb
                        )
                    )
                    mVBind!!.airNameLine.setStrokeColor(R.color.transparent)
                    mVBind!!.airConnectionStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_0fbbfb
                        )
                    )
                    mVBind!!.airConnectionStatus.setStrokeColor(R.color.transparent)
                }
                3//红色
                -> {
                    mVBind!!.airNameText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ff4949
                        )
                    )
                    mVBind!!.airNameText.setStrokeColor(R.color.transparent)
                    mVBind!!.airNameLine.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ff4949
                        )
                    )
                    mVBind!!.airNameLine.setStrokeColor(R.color.transparent)
                    mVBind!!.airConnectionStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ff4949
                        )
                    )
                    mVBind!!.airConnectionStatus.setStrokeColor(R.color.transparent)
                }
            }
            airStatus = status
        }
    }

    private fun setairConnectionStatusName(statusName: String) {
        // Comparing by content means re-sending the same status string leaves the TextView
        // untouched.
        if (airStatusName != statusName) {
            mVBind!!.airConnectionStatus.text = statusName
            airStatusName = statusName
        }
    }

    /**
     * The percentage goes in arg1 and dist in arg2; the handler's battery branch takes the voltage
     * from drone.battery.voltage1 when the message is handled.
     */
    override fun setBatteryView(mBattery: Int, dist: Int) {
        val msg = Message()
        msg.what = MSG_WHAT_SET_BATTERY
        msg.arg1 = mBattery
        msg.arg2 = dist
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Maps a percentage to one of five icons in 20-point bands, e.g. 55 falls in 41..60. Zero sets
     * the lowest icon but leaves the text colour as it was, and values above 100 match no band,
     * leaving icon and colour unchanged. The handler calls it only with non-negative values.
     */
    private fun setBatteryVlaue507A(battery: Int) {
        when (battery) {
            in 81..100 -> {
                mVBind!!.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context, R.color.white))
                mVBind!!.alretraBatteryImg.setImageResource(R.drawable.icon_battery_100)
            }
            in 61..80 -> {
                mVBind!!.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context, R.color.white))
                mVBind!!.alretraBatteryImg.setImageResource(R.drawable.icon_battery_80)
            }
            in 41..60 -> {
                mVBind!!.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context, R.color.white))
                mVBind!!.alretraBatteryImg.setImageResource(R.drawable.icon_battery_60)
            }
            in 21..40 -> {
                mVBind!!.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context, R.color.white))
                mVBind!!.alretraBatteryImg.setImageResource(R.drawable.icon_battery_40)
            }
            in 1..20 -> {
                mVBind!!.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context, R.color.white))
                mVBind!!.alretraBatteryImg.setImageResource(R.drawable.icon_battery_20)
            }
            0 -> {
                mVBind!!.alretraBatteryImg.setImageResource(R.drawable.icon_battery_10)
            }
        }
    }

    /**
     * The state in arg1 reaches setWifiStateView on the main thread.
     */
    override fun setWifiState(state: Int, addressIp: String?) {
        val msg = Message()
        msg.what = MSG_WHAT_SET_WIFI_SIGNAL
        msg.arg1 = state
        msg.obj = addressIp
        mMyHandler?.sendMessage(msg)
    }

    //设置WIFI信号强度状态
    fun setWifiStateView(state: Int) {
        // Per the existing comments, state 1 lights the four-bar icon and 2 the three-bar one; 3
        // uses icon_signal_02, 4 and 5 share icon_signal_01, and 0 shows the not-in-use image with
        // a full small icon. The small icon style follows remoteSignalType. The state is then
        // reported to mTrackUtil with 5 and above clamped to 4, e.g. 5 is tracked as 4; values
        // outside 0 to 5 leave the icons alone but are still reported.
        when (state) {
            5 -> {
                mVBind!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_signal_01)
                when (remoteSignalType) {
                    0, 1 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_1)
                    2 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_1)
                }
            }
            4 -> {
                mVBind!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_signal_01)
                when (remoteSignalType) {
                    0, 1 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_1)
                    2 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_1)
                }
            }
            3 -> {
                mVBind!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_signal_02)
                when (remoteSignalType) {
                    0, 1 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_2)
                    2 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_2)
                }
            }
            2 -> {
                // ALRETRA_WIFI_STATU_30 counts consecutive state-2 readings and
                // ALRETRA_WIFI_STATU_10 counts consecutive state-1 readings. Each counter is zeroed
                // by the other state. States 0, 3, 4 and 5 leave both counters unchanged.
                this.ALRETRA_WIFI_STATU_30++
                this.ALRETRA_WIFI_STATU_10 = 0
                //点亮WiFi的三格图标
                mVBind!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_signal_03)
                when (remoteSignalType) {
                    0, 1 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_3)
                    2 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_3)
                }
            }
            1 -> {
                this.ALRETRA_WIFI_STATU_10++
                this.ALRETRA_WIFI_STATU_30 = 0
                //点亮WiFi的四格图标
                mVBind!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_signal_04)
                when (remoteSignalType) {
                    0, 1 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                    2 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                }
            }
            0 -> {
                mVBind!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                when (remoteSignalType) {
                    0, 1 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                    2 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                }
            }
        }
        val wifiState = if (state >= 5) 4 else state
        getApp().mTrackUtil.setAirWifiSignal(wifiState)

    }

    override fun videoWifiSignal(state: Int) {
        val msg = Message()
        msg.what = MSG_WHAT_SET_VIDEO_SIGNAL
        msg.arg1 = state
        mMyHandler?.sendMessage(msg)
    }

    //设置图传信号强度状态
    fun setVideoSignal(state: Int) {
        // Uses the same state-to-icon scale as setWifiStateView for the image-transmission icons,
        // without counters or link-type choice. The 4G handler branches also call it directly with
        // the sky level. The tracked value clamps anything above 4 to 4, e.g. 5 becomes 4.
        when (state) {
            5 -> {
                mVBind!!.airPicSingal.setImageResource(R.drawable.icon_signal_01)
                mVBind!!.alretraPicSingalImg.setImageResource(R.drawable.icon_imagetransmission_1)
            }
            4 -> {
                mVBind!!.airPicSingal.setImageResource(R.drawable.icon_signal_01)
                mVBind!!.alretraPicSingalImg.setImageResource(R.drawable.icon_imagetransmission_1)
            }
            3 -> {
                mVBind!!.airPicSingal.setImageResource(R.drawable.icon_signal_02)
                mVBind!!.alretraPicSingalImg.setImageResource(R.drawable.icon_imagetransmission_2)
            }
            2 -> {
                //点亮WiFi的三格图标
                mVBind!!.airPicSingal.setImageResource(R.drawable.icon_signal_03)
                mVBind!!.alretraPicSingalImg.setImageResource(R.drawable.icon_imagetransmission_3)
            }
            1 -> {
                //点亮WiFi的四格图标
                mVBind!!.airPicSingal.setImageResource(R.drawable.icon_signal_04)
                mVBind!!.alretraPicSingalImg.setImageResource(R.drawable.icon_imagetransmission_4)
            }
            0 -> {
                mVBind!!.airPicSingal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                mVBind!!.alretraPicSingalImg.setImageResource(R.drawable.icon_imagetransmission_4)
            }
        }
        val wifiState = if (state > 4) 4 else state
        getApp().mTrackUtil.setAirHdSignal(wifiState)
    }

    private fun vibrate() {
        VibratorUtil.Vibrate(context, 1000) //震动1s
    }

    /**
     * Alerts only while the heartbeat reports running motors: a one-second vibration, a toast
     * built by formatting the battery value into the string resource and appending a percent sign,
     * and the low-battery sound.
     */
    private fun notifyLowbattery(battery: Int) {
        if (drone.airHeartBeat.isMotorRunning) {
            vibrate()
            val str = getString(R.string.alretra_501_low_battery_notify)
            val lowMsgNotify = String.format(
                str,
                battery
            )
            showShortToast("$lowMsgNotify%")
            Utility.playSoundLowBattery(getActivity(), R.raw.alretra_low_battery)
        }
    }


    /**
     * A positive count is shown as is; zero or negative shows 0 while linked and N/S otherwise.
     * Icon and text turn red when the count is 0 or the aircraft is connected without a good GPS
     * signal, e.g. 9 satellites with isGpsSignalGood false is red, while a negative count with a
     * good signal stays white.
     */
    private fun setGPSImgView(gps: Int) {
        if (gps > 0) {
            mVBind!!.airGPSSignal.text = gps.toString()
        } else {
            mVBind!!.airGPSSignal.text = if (!isDisconnect) "0" else "N/S"
        }
        if (gps == 0 || (drone.airConnectionStatus.isAirConnection && !drone.airGPS.isGpsSignalGood)) {
            mVBind!!.airGPSSignalImage.setImageResource(R.drawable.icon_title_gps_not_connected)
            mVBind!!.airGPSSignal.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            mVBind!!.airGPSSignalImage.setImageResource(R.drawable.icon_title_gps_mormal)
            mVBind!!.airGPSSignal.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Bound to the main looper, so every branch touches views on the UI thread whatever thread
     * posted the message. It holds the fragment in a WeakReference and drops messages once that
     * reference is cleared; as an inner class it reads and writes the outer fragment's cache
     * fields directly.
     */
    inner class MyHandler constructor(activity: Fragment) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null) return
            when (msg.what) {
                MSG_WHAT_SET_BATTERY_PRECENT
                -> {
                    setBatteryView(msg.arg1, msg.arg2)
                }
                MSG_WHAT_SET_WIFI_SIGNAL//WIFI信号
                -> setWifiStateView(msg.arg1)
                MSG_WHAT_SET_VIDEO_SIGNAL//图传信号
                -> setVideoSignal(msg.arg1)
                MSG_WHAT_SET_GPS_SIGNAL_CHANGE//GPS信号
                -> setGPSImgView(msg.arg1)
                MSG_WHAT_SET_AIRCONNECTION_STATUS//连接状态
                -> {
                    //AIR连接已断开
                    if (msg.arg1 != 101) {
                        // Only the disconnection branch sets this flag back to true.
                        isDisconnect = false
                    }
                    setairConnectionView(msg.arg1)
                }
                MSG_WHAT_SET_REMOTE_SIGNAL -> setRemoteSignalImgView(msg.arg1)
                // Resets the bar to its no-link look: N/A battery and voltage, N/S GPS, zeroed red
                // 4G bars, greyed remote and image-transmission icons. It also writes zero into
                // the sky and ground levels held by drone.air4GData, so later reads of that object
                // see no signal.
                MSG_WHAT_SET_DISCONNECTION_STATUS -> {
                    isDisconnect = true
                    mVBind!!.alretraBatteryImg.setImageResource(R.drawable.icon_battery_level_normal)
                    if (mVBind!!.alretraBatteryLevel.visibility != View.VISIBLE) {
                        mVBind!!.alretraBatteryLevel.visibility = View.VISIBLE
                    }
                    if (mVBind!!.batteryV.visibility != View.VISIBLE) {
                        mVBind!!.batteryV.visibility = View.VISIBLE
                    }
                    mVBind!!.alretraBatteryLevel.text = "N/A"
                    mVBind!!.batteryV.text = "N/A"
                    mVBind!!.airGPSSignal.text = "N/S"
                    // setGPSImg below queues another message rather than drawing now; since
                    // isDisconnect is already true, that message shows N/S in red unless a
                    // connection-status message is handled first.
                    mVBind!!.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context, R.color.white))
                    //GPS无信号值置为0
                    setGPSImg(0)
                    //初始化4g状态
                    drone.air4GData.setSkySignal4G(0)
                    drone.air4GData.setRxGroundSignal4G(0)
                    mVBind!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)
                    mVBind!!.sv4GSignal.Builder()
                        .setSkyNetLevel(0)
                        .setTerNetLevel(0)
                        .setConnected(false)
                        .setSkyNetPrimaryColor(ContextCompat.getColor(context, R.color.color_7fffc0cb))
                        .setSkyNetLevelColor(ContextCompat.getColor(context, R.color.color_ff0d0d))
                        .setTerNetPrimaryColor(ContextCompat.getColor(context, R.color.color_7fffc0cb))
                        .setTerNetLevelColor(ContextCompat.getColor(context, R.color.color_ff0d0d))
                        .build()
                    //遥控器信号
                    mVBind!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                    // Uses remoteSignalType before it is reset to -1 below, so the small icon
                    // keeps the last link type's style.
                    when (remoteSignalType) {
                        0, 1 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                        2 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                    }
                    //图传信号
                    mVBind!!.alretraPicSingalImg.setImageResource(R.drawable.icon_imagetransmission_4)
                    mVBind!!.airPicSingal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                    // Each cache goes back to its start value so the first reading after the link
                    // returns is redrawn even if it equals the last one seen before the drop.
                    temp4GSignal = -1
                    tempBatteryVlaue = -1
                    tempBatteryVoltage = -1
                    tempIsModifiedBattery = false
                    remoteSignalType = -1
                }
                MSG_WHAT_SET_ROTATE_STATUS -> setTopRotateIconView(msg.obj as Boolean)
                MSG_WHAT_SET_CALIBRATION_WRONG_STATUS -> {
                    if (isCalibrationWrong) setairConnectionView(AirModeConstant.ALRETRA_COMPASS_EXCEPTION)
                }
                MSG_WHAT_SET_REMOTE_ICON -> {
                    val rmoteType = msg.obj as Int
                    if (rmoteType != remoteModeType) {
                        when (rmoteType) {
                            Constants.RemoteModeType.remote_mode_normal.value -> {
                                mVBind!!.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remote_normal))
                            }
                            Constants.RemoteModeType.remote_mode_sport.value -> {
                                mVBind!!.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remote_s))
                            }
                            Constants.RemoteModeType.remote_mode_film.value -> {
                                mVBind!!.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remote_f))
                            }
                        }
                        remoteModeType = rmoteType
                    }
                }
                // Showing needs the panel not VISIBLE and wireless mode not 1L. Hiding acts only
                // on a real change to GONE, and only then raises MODULE4GINFODIALOG_SHOW with
                // CommonNotify.DEFAUL through getDrone().events, so repeated hide messages raise
                // it once.
                MSG_WHAT_SET_4G_VIEW_SHOW -> {
                    val show = msg.obj as Boolean
                    if (show) {
                        if (mVBind!!.rl4GModule.visibility != View.VISIBLE) {
                            if (drone.airHeartBeat.isWirelessMode != 1L)
                                mVBind!!.rl4GModule.visibility = View.VISIBLE
                        }
                    } else {
                        if (mVBind!!.rl4GModule.visibility != View.GONE) {
                            mVBind!!.rl4GModule.visibility = View.GONE
                            getDrone().events.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.MODULE4GINFODIALOG_SHOW,
                                CommonNotify.DEFAUL
                            )
                        }
                    }
                }

                // The bars depend on BaseNetworkManager.isNetworkConnected() and the module
                // switch: result 2 with 4G on draws the live levels, or red bars marked
                // disconnected when both levels are 0; result 2 with 4G off draws neutral zero
                // bars marked connected; any other result draws neutral zero bars marked
                // disconnected. This branch can show img4GIT but never hides it.
                MSG_WHAT_SET_4G_VIEW_DATA -> {
                    var useData = msg.obj as Air4GData
                    if (useData.isUse4G) {
                        if (mVBind!!.img4GIT.visibility != View.VISIBLE) {
                            mVBind!!.img4GIT.visibility = View.VISIBLE
                        }

                        //遥控器信号
                        mVBind!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                        when (remoteSignalType) {
                            0, 1 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                            2 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                        }

                    }
                    //内置或外置模块
                    setBuiltIn()
                    val wifiState = BaseNetworkManager.getInstance().isNetworkConnected()
                    if (wifiState == 2) {
                        if (useData.isOnoff4G) {
                            if (useData.skySignal4G == 0 && useData.rxGroundSignal4G == 0) {
                                mVBind!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)
                                mVBind!!.sv4GSignal.Builder()
                                    .setSkyNetLevel(0)
                                    .setTerNetLevel(0)
                                    .setConnected(false)
                                    .setSkyNetPrimaryColor(ContextCompat.getColor(context, R.color.color_7fffc0cb))
                                    .setSkyNetLevelColor(ContextCompat.getColor(context, R.color.color_ff0d0d))
                                    .setTerNetPrimaryColor(ContextCompat.getColor(context, R.color.color_7fffc0cb))
                                    .setTerNetLevelColor(ContextCompat.getColor(context, R.color.color_ff0d0d))
                                    .build()
                            } else {
                                mVBind!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_white)
                                mVBind!!.sv4GSignal.Builder()
                                    .setSkyNetLevel(useData.skySignal4G)
                                    .setTerNetLevel(useData.rxGroundSignal4G)
                                    .setConnected(true)
                                    .setSkyNetPrimaryColor(getSkyNetPrimaryColorLevel(useData.skySignal4G))
                                    .setSkyNetLevelColor(getSkyNetLevelColorLevel(useData.skySignal4G))
                                    .setTerNetPrimaryColor(getTerNetPrimaryColorLevel(useData.rxGroundSignal4G))
                                    .setTerNetLevelColor(getTerNetLevelColorLevel(useData.rxGroundSignal4G))
                                    .build()
                            }
                            // The image-transmission signal follows the 4G sky level only when
                            // isSignalByRemote is 0 and the data says 4G is in use.
                            if (drone.airBaseParameters.isSignalByRemote == 0) {
                                if (useData.isUse4G) {
                                    //图传信号
                                    setVideoSignal(useData.skySignal4G)
                                }
                            }
                        } else {
                            //未开启 灰色
                            mVBind!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)
                            mVBind!!.sv4GSignal.Builder()
                                .setSkyNetLevel(0)
                                .setTerNetLevel(0)
                                .setConnected(true)
                                .setSkyNetPrimaryColor(ContextCompat.getColor(context, R.color.home_text))
                                .setSkyNetLevelColor(ContextCompat.getColor(context, R.color.home_text))
                                .setTerNetPrimaryColor(ContextCompat.getColor(context, R.color.home_text))
                                .setTerNetLevelColor(ContextCompat.getColor(context, R.color.home_text))
                                .build()
                        }
                    } else {
                        mVBind!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)
                        mVBind!!.sv4GSignal.Builder()
                            .setSkyNetLevel(0)
                            .setTerNetLevel(0)
                            .setConnected(false)
                            .setSkyNetPrimaryColor(ContextCompat.getColor(context, R.color.home_text))
                            .setSkyNetLevelColor(ContextCompat.getColor(context, R.color.home_text))
                            .setTerNetPrimaryColor(ContextCompat.getColor(context, R.color.home_text))
                            .setTerNetLevelColor(ContextCompat.getColor(context, R.color.home_text))
                            .build()
                    }
                }

                // Showing also greys the remote-signal image and sets the full small icon; hiding
                // uses INVISIBLE and touches only img4GIT. The return statements just end
                // handleMessage early.
                MSG_WHAT_SET_SHOW_4G_IT -> {
                    val show = msg.obj as Boolean
                    if (show) {
                        if (mVBind!!.img4GIT.visibility != View.VISIBLE) {
                            mVBind!!.img4GIT.visibility = View.VISIBLE
                        }

                        //遥控器信号
                        mVBind!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                        when (remoteSignalType) {
                            0, 1 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                            2 -> mVBind!!.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                        }
                        return
                    } else {
                        if (mVBind!!.img4GIT.visibility != View.INVISIBLE) {
                            mVBind!!.img4GIT.visibility = View.INVISIBLE
                            return
                        }
                    }
                }

                // Redraws only when the sky level differs from temp4GSignal but stores it either
                // way. Zero draws red bars marked disconnected with ground level 0; any other
                // value draws white with the ground level read live from drone.air4GData, e.g. sky
                // 3 with ground 4 gives the shared 2-3 sky colours and white ground colours.
                MSG_WHAT_SET_4G_SIGNAL_CHANGED -> {
                    var signal = msg.obj as Int
                    if (temp4GSignal != signal) {
                        //信号发生变化
                        if (signal == 0) {
                            mVBind!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)
                            mVBind!!.sv4GSignal.Builder()
                                .setSkyNetLevel(signal)
                                .setTerNetLevel(0)
                                .setConnected(false)
                                .setSkyNetPrimaryColor(ContextCompat.getColor(context, R.color.color_7fffc0cb))
                                .setSkyNetLevelColor(ContextCompat.getColor(context, R.color.color_ff0d0d))
                                .setTerNetPrimaryColor(ContextCompat.getColor(context, R.color.color_7fffc0cb))
                                .setTerNetLevelColor(ContextCompat.getColor(context, R.color.color_ff0d0d))
                                .build()
                        } else {
                            mVBind!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_white)
                            mVBind!!.sv4GSignal.Builder()
                                .setSkyNetLevel(signal)
                                .setTerNetLevel(getDrone().air4GData.rxGroundSignal4G)
                                .setConnected(true)
                                .setSkyNetPrimaryColor(getSkyNetPrimaryColorLevel(signal))
                                .setSkyNetLevelColor(getSkyNetLevelColorLevel(signal))
                                .setTerNetPrimaryColor(getTerNetPrimaryColorLevel(drone.air4GData.rxGroundSignal4G))
                                .setTerNetLevelColor(getTerNetLevelColorLevel(drone.air4GData.rxGroundSignal4G))
                                .build()
                        }

                        if (drone.airBaseParameters.isSignalByRemote == 0) {
                            //图传信号
                            setVideoSignal(signal)
                        }
                    }
                    temp4GSignal = signal
                }
                MSG_WHAT_SET_RID_STATE -> {
                    var show = msg.obj as Boolean
                    var state = msg.arg1
                    setRIDInspectState(show, state)
                }
                // Raised by the ALRETRA_4G_HEARTBEAT event; it only refreshes tv4GState through
                // setBuiltIn.
                MESSAGE_STATUS_BAR_4G_CHARGING_STOP -> {
                    setBuiltIn()
                }

                // A modified battery overrides the reading: the abnormal icon is set once, and the
                // percentage and voltage texts are hidden with GONE. Otherwise the percentage is
                // redrawn when arg1 changes, with a negative value showing N/A and the neutral
                // icon, and the voltage when voltage1 changes, e.g. voltage1 1520 shows 15.2V.
                MSG_WHAT_SET_BATTERY -> {
                    if (drone.airMode.isModifiedBattery) {
                        if (!tempIsModifiedBattery) {
                            mVBind!!.alretraBatteryImg.setImageResource(R.drawable.icon_battery_abnormal)
                            tempIsModifiedBattery = true
                        }
                        if (mVBind!!.alretraBatteryLevel.visibility != View.GONE) {
                            mVBind!!.alretraBatteryLevel.visibility = View.GONE
                        }

                        if (mVBind!!.batteryV.visibility != View.GONE) {
                            mVBind!!.batteryV.visibility = View.GONE
                        }
                    } else {
                        tempIsModifiedBattery = false

                        if (tempBatteryVlaue != msg.arg1) {
                            if (msg.arg1 >= 0) {
                                setBatteryVlaue507A(
                                    msg.arg1
                                )
                                if (mVBind!!.alretraBatteryLevel.visibility != View.VISIBLE) {
                                    mVBind!!.alretraBatteryLevel.visibility = View.VISIBLE
                                }
                                mVBind!!.alretraBatteryLevel.text = msg.arg1.toString() + "%"
                            } else {
                                mVBind!!.alretraBatteryImg.setImageResource(R.drawable.icon_battery_level_normal)
                                if (mVBind!!.alretraBatteryLevel.visibility != View.VISIBLE) {
                                    mVBind!!.alretraBatteryLevel.visibility = View.VISIBLE
                                }
                                mVBind!!.alretraBatteryLevel.text = "N/A"
                            }
                            tempBatteryVlaue = msg.arg1
                        }

                        if (tempBatteryVoltage != drone.battery.voltage1) {
                            // The voltage text depends on the sign of the percentage: a negative
                            // arg1 shows N/A even when voltage1 holds a value.
                            if (msg.arg1 >= 0) {
                                if (mVBind!!.batteryV.visibility != View.VISIBLE) {
                                    mVBind!!.batteryV.visibility = View.VISIBLE
                                }
                                mVBind!!.batteryV.text = (drone.battery.voltage1 / 100.0f)
                                    .toString() + "V"
                            } else {
                                if (mVBind!!.batteryV.visibility != View.VISIBLE) {
                                    mVBind!!.batteryV.visibility = View.VISIBLE
                                }
                                mVBind!!.batteryV.text = "N/A"
                            }
                            tempBatteryVoltage = drone.battery.voltage1
                        }
                    }
                }
                else -> {

                }
            }

        }
    }

    /**
     * Clears the handler before the base teardown so no queued message runs against this
     * fragment's views afterwards.
     */
    override fun onDestroy() {
        cleanHandler()
        super.onDestroy()
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending message and callback; nulling the field
     * turns later setter calls into no-ops through the safe call.
     */
    private fun cleanHandler() {
        if (mMyHandler != null) {
            mMyHandler!!.removeCallbacksAndMessages(null)
            mMyHandler = null
        }
    }

    //显示退出联机模式的Dialog
    private fun showExitDialog() {
        // The dialog cannot be closed by back or outside touches, so the user must pick a button.
        // Confirm notifies the host through isReturnHomePage before dismissing and calling
        // exitActivity, which still does nothing while H501M_ROCKER_DOING is set.
        val mExitDialog = CommonDialog(
            context,
            getString(R.string.hubsna_zino_exit_title),
            getString(R.string.hubsna_zino_exit_content),
            getString(R.string.hubsna_zino_exit_next),
            getString(R.string.cancel),
            R.drawable.alretra_zino_exit_pic,
            R.drawable.alretra_lock_logo
        )
        mExitDialog.setCanceledOnTouchOutside(false)
        mExitDialog.setCancelable(false)
        mExitDialog.show()
        mExitDialog.setClicklistener(object : CommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                //退出回到首页
                listener?.isReturnHomePage()
                mExitDialog.dismiss()
                exitActivity()
            }

            override fun doCancel() {
                mExitDialog.dismiss()
            }
        })
    }

    /**
     * Only two event types are handled, and both just post messages, so all drawing still happens
     * on the main looper.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        when (event) {

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SIGNAL -> {
                // Acts only when isSignalByRemote is 0 and recentSignalTime is more than 2 * 1000
                // ahead of recent4GHeartBeatTime; a smaller gap, e.g. 1500, posts nothing. mObject
                // must be an Int or the cast throws.
                if (drone.airBaseParameters.isSignalByRemote == 0) {
                    val remoteWifiSignal = mObject as Int
                    if (drone.air4GData.recentSignalTime - drone.air4GData.recent4GHeartBeatTime > 2 * 1000) {
                        val msg = Message()
                        msg.what = MSG_WHAT_SET_4G_SIGNAL_CHANGED
                        msg.obj = remoteWifiSignal
                        mMyHandler?.sendMessage(msg)
                    }
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_HEARTBEAT -> {
                val msg = Message()
                msg.what = MESSAGE_STATUS_BAR_4G_CHARGING_STOP
                mMyHandler?.sendMessage(msg)
            }

            else -> {

            }
        }
    }

    private fun setTopRotateIconView(tempRunning: Boolean) {
    }
}
