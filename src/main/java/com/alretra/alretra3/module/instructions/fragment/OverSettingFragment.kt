/*
 * Closes the connection walkthrough. When drone.airConnectionStatus reports a connection, it
 * offers a button into the control screen. Otherwise it shows connect tips with a guidance image
 * or, for some aircraft, a relay Wi-Fi list with refresh and reset buttons. Button clicks send
 * relay instructions through drone.sendInstructionAirH517A, and droneEvent answers the matching
 * list, success, failure and timeout events by rebuilding the adapter, re-enabling the buttons and
 * hiding the wait indicator. The host must implement OnConnectOverListener, and selectItem,
 * listViewScrollItem and mMyAdapter are shared by the item click, the reset click and the
 * main-thread handler.
 */
package com.alretra.alretra3.module.instructions.fragment

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentInstructionsConnectOverBinding
import com.alretra.alretra3.databinding.ItemSettingRelayListBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment
import com.alretra.alretra3.alretraDrone.bean.NotifyBean
import com.alretra.alretra3.module.instructions.helpers.StartActivityManager
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.*
import com.bridalor.drone.bean.RelayWifiItem
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirType

/**
 *Describe:连接设备成功页面UI
 */
class OverSettingFragment :
    BaseParamEventFragment<BasePresenter, FragmentInstructionsConnectOverBinding>() {

    /**
     * Built anew on each ALRETRA_RELAY_WIFI_LIST event and null until the first list arrives,
     * which is why the item click and the handler reach it through safe calls.
     */
    private var mMyAdapter: MyAdapter? = null
    /**
     * Assigned in onAttach by casting the host; reading it before then throws
     * UninitializedPropertyAccessException, so back and exit clicks depend on attach having run.
     */
    private lateinit var onConnectOverListener: OnConnectOverListener
    /**
     * Position of the last tapped row, -1 until a row is tapped; message 2 on the handler
     * reapplies it to the adapter.
     */
    private var listViewScrollItem = -1
    /**
     * SSID of the last tapped row; it stays empty until a row is tapped, and the reset click
     * checks that before sending anything.
     */
    private var selectItem = ""
    /**
     * Implemented by the hosting Activity; the back and exit buttons forward to these two calls
     * with no work of their own.
     */
    interface OnConnectOverListener {
        fun OnConnectOverBack()
        fun OnConnectOverExit()
    }
    /**
     * One listener serves all five buttons, dispatched by view id; ids not listed do nothing.
     */
    private val onClickListener = View.OnClickListener {
        when(it.id){
            R.id.instrucationConnOverBack->{
                onConnectOverListener.OnConnectOverBack()
            }
            R.id.instrucationConnOverExit->{
                onConnectOverListener.OnConnectOverExit()
            }
            R.id.tvInstructionConnOver->{
                // When connected the button opens the control screen through intoControl;
                // otherwise it calls finish on context instead.
                if(drone.airConnectionStatus.isAirConnection){intoControl()}else{ context.finish() }
            }
            R.id.alretraRelayRefresh->{//刷新wifi列表
                getWifiList()
            }
            R.id.alretraRelayReset-> {//重置wifi
                // Reset and refresh stay disabled, with the wait indicator shown, until
                // ALRETRA_RELAYER_SETTING_SUCCESS, ALRETRA_RELAYER_SETTING_FAILED or
                // ALRETRA_SET_WIFI_TIME_OUT re-enables them. With no row chosen, selectItem is
                // still "" and the click only logs.
                if (!TextUtils.isEmpty(selectItem)) {
                    mVBind.alretraRelayReset.isClickable = false
                    mVBind.alretraRelayReset.isEnabled = false
                    mVBind.alretraRelayRefresh.isEnabled = false
                    mVBind.alretraRelayRefresh.isClickable = false
                    showWait(true)
                    // The key and SSID are written onto drone.relayList before ALRETRA_SET_WIFI is
                    // sent. Keep that order so the instruction goes out with this selection.
                    drone.relayList.relayerKey="12345678";
                    drone.relayList.relayerSSID=selectItem;
                    drone.sendInstructionAirH517A.sendRelayerInstruction(
                        AlretraDroneInterfaces.RelayerType.ALRETRA_SET_WIFI
                    )
                } else {
                    LogX.e("kai.wang log ssid 为空")
                }
            }

        }
    }

    //列表选中
    private val onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        var relaySsid=mMyAdapter?.getScanResult(position)?.relayWifiListItem
        // The tapped row's SSID becomes the target of the next reset, and its position is kept so
        // the handler can mark it again after the list redraws.
        selectItem = relaySsid!!
        mMyAdapter?.setSelectPosition(position)
        listViewScrollItem = position
        // Message code 2 routes the selection update through the main-looper handler rather than
        // touching the adapter directly here.
        val message = Message()
        message.what = 2
        handler.sendMessage(message)
    }
    /**
     * Opens the control screen for drone.airBaseParameters.airSelectMode, logging that mode first;
     * the flag passed as true is handed on unchanged.
     */
    private fun intoControl() {
        LogX.e(
            "kai.wang log -----------airName = " + drone.airBaseParameters.airSelectMode
        )
        StartActivityManager.getActivityManager().startControlActivity(
            context, drone.airBaseParameters.airSelectMode,
            true
        )
    }
    /**
     * Wires the buttons and the list, then picks one of three layouts from the connection state
     * and the aircraft type. The ALRETRA_HEARTBEAT case repeats the same branches, so a change
     * made here must be mirrored there or the screen will switch layouts on the next heartbeat.
     */
    override fun initWidget() {
        mVBind.instrucationConnOverBack.setOnClickListener(onClickListener)
        mVBind.instrucationConnOverExit.setOnClickListener(onClickListener)
        mVBind.tvInstructionConnOver.setOnClickListener(onClickListener);
        mVBind.alretraRelayRefresh.setOnClickListener(onClickListener);
        mVBind.alretraRelayReset.setOnClickListener(onClickListener);
        mVBind.h117pLay.visibility=View.VISIBLE
        // An empty listener makes h117pLay clickable, so taps on it are consumed instead of
        // reaching views underneath.
        mVBind.h117pLay.setOnClickListener{}
        // Connected: only the success panel and the enter-flight button show, and both relay
        // buttons are hidden.
        if (drone.airConnectionStatus.isAirConnection) {
            mVBind.tvInstructionConnOver.visibility = View.VISIBLE
            mVBind.tvInstructionConnOver.text =
                getString(R.string.enter_main_interface_flight_operation)
            mVBind.h117pLay.visibility=View.GONE
            mVBind.rlConnectionSucceeded.visibility=View.VISIBLE;
            mVBind.alretraRelayRefresh.visibility=View.GONE
            mVBind.alretraRelayReset.visibility=View.GONE;

        }else{
            mVBind.h117pLay.visibility=View.VISIBLE
            mVBind.rlConnectionSucceeded.visibility=View.GONE

            // Aircraft with a relay Wi-Fi channel list get the list layout with refresh and reset
            // and no finish button.
            if (AirType.isWifiSignalChannalList(drone)) {
                mVBind.connectTips.text =getString(R.string.h117p_connect_wifi_tip1) ;
                mVBind.rlConWifiLay.visibility=View.GONE
                mVBind.connectWifLay.visibility=View.VISIBLE;
                mVBind.alretraRelayRefresh.visibility=View.VISIBLE
                mVBind.alretraRelayReset.visibility=View.VISIBLE;
                mVBind.tvInstructionConnOver.visibility=View.GONE;
            }else{
                // Tip text by series: a 717-series aircraft gets tip2 when isH170AAir holds and
                // tip1 otherwise, the 817 series gets h817d_connect_tip, and any other type gets
                // tip1; the guidance image then loads into instructionConWifi.
                if (AirType.is717SeriesPlaneType(drone)) {
                    if (AirType.isH170AAir(drone)) {
                        mVBind.connectTips.text =
                            getString(R.string.h817d_connect_tip2)
                    } else {
                        mVBind.connectTips.text =getString(R.string.h817d_connect_tip1)
                    }
                }else if(AirType.is817SeriesPlaneType(drone)){
                    mVBind.connectTips.text =getString(R.string.h817d_connect_tip);
                }else { mVBind.connectTips.text =
                    getString(R.string.h817d_connect_tip1);}
                mVBind.rlConWifiLay.visibility=View.VISIBLE
                mVBind.connectWifLay.visibility=View.GONE;
                mVBind.alretraRelayRefresh.visibility=View.GONE
                mVBind.alretraRelayReset.visibility=View.GONE;
                mVBind.tvInstructionConnOver.visibility = View.VISIBLE
                mVBind.tvInstructionConnOver.text =
                    getString(R.string.instructions_course_over);
                AirImage.optGrequencyGuidanceGif(
                    context,
                    drone,
                    mVBind.instructionConWifi
                )
            }
        }

        mVBind.alretraRelayListView.onItemClickListener = onItemClickListener
        // The list is requested on open only when isDetect817DorC9or717 is false and
        // connectionType equals 1; in every other case it waits for a refresh tap.
        if (!(AirType.isDetect817DorC9or717(drone)))
        { if (drone.airConnectionStatus.connectionType == 1) {getWifiList()} }
    }

    /**
     * Clears the list and disables refresh until ALRETRA_RELAY_WIFI_LIST or
     * ALRETRA_REQUEST_WIFI_LIST_TIME_OUT arrives. mMyAdapter still refers to the previous list
     * here, because a new adapter is only built when the list event comes in.
     */
    private fun getWifiList() {
        // Detaching the adapter and removing the child views blanks the list while the request is
        // pending, so stale rows cannot be tapped.
        mVBind.alretraRelayListView.adapter = null
        mVBind.alretraRelayListView.removeAllViewsInLayout()
        mVBind.alretraRelayListView.postInvalidate()
        mVBind.alretraRelayRefresh.isClickable = false
        mVBind.alretraRelayRefresh.isEnabled = false
        showWait(true)
        // The answer arrives later as a drone event rather than a return value, so the rest of
        // this request is handled in droneEvent.
        drone.sendInstructionAirH517A.sendRelayerInstruction(
            AlretraDroneInterfaces.RelayerType.ALRETRA_REQUEST_WIFI_LIST
        )
        mMyAdapter?.notifyDataSetChanged()
    }

    /**
     * The cast throws ClassCastException if the host does not implement OnConnectOverListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onConnectOverListener = context as OnConnectOverListener
    }
    /**
     * 低版本支持
     * @param activity
     */
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // From API 23 on, the Context overload above sets the listener, so this overload only does
        // it on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            onConnectOverListener = activity as OnConnectOverListener
        }
    }
    /*
    *事件集合
    * */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any
    ) {
        // Each completion or timeout re-enables exactly what its request disabled. List events
        // restore refresh only, while Wi-Fi set events restore both reset and refresh. Events not
        // named here fall into the empty else and are ignored.
        when (event) {
            ALRETRA_RELAY_WIFI_LIST->{
                // The new adapter wraps drone.airRelayAck.relayWifiLists and starts with no row
                // marked; selectItem is not cleared, so it keeps the SSID tapped in the previous
                // list.
                mMyAdapter= MyAdapter(context,drone.airRelayAck.relayWifiLists);
                mVBind.alretraRelayListView.adapter=mMyAdapter
                mVBind.alretraRelayRefresh.isClickable=true;
                mVBind.alretraRelayRefresh.isEnabled=true;
                showWait(false)
            }
            ALRETRA_RELAYER_SETTING_SUCCESS->{
                //设置Wifi成功
                mVBind.alretraRelayReset.isClickable=true;
                mVBind.alretraRelayReset.isEnabled=true;
                mVBind.alretraRelayRefresh.isEnabled=true;
                mVBind.alretraRelayRefresh.isClickable=true;
                showWait(false)
                showShortToast(getString(R.string.synchLeas_text2))
                // Besides the toast, the success text is sent as a ALRETRA_ZINO_TIPS event so other
                // listeners can show it.
                val  drawNotice = NotifyBean(getString(R.string.synchLeas_text2), AnimMessage.DESC_TYPE, 3000)
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,drawNotice)
            }
            ALRETRA_RELAYER_SETTING_FAILED->{
                //设置Wifi失败
                LogX.e(
                    "kai.wang log 设置失败"
                );
                showShortToast(getString(R.string.synchLeas_text3))
                mVBind.alretraRelayReset.isClickable=true;
                mVBind.alretraRelayReset.isEnabled=true;
                mVBind.alretraRelayRefresh.isEnabled=true;
                mVBind.alretraRelayRefresh.isClickable=true;
                showWait(false)
            }
            ALRETRA_REQUEST_WIFI_LIST_TIME_OUT->{
                //加载WiFi列表超时
                LogX.e(
                    "kai.wang log 请求WiFi列表超时"
                );
                showShortToast(getString(R.string.synchLeas_text4))
                mVBind.alretraRelayRefresh.isClickable=true;
                mVBind.alretraRelayRefresh.isEnabled=true;
                showWait(false)
            }
            ALRETRA_SET_WIFI_TIME_OUT->{
                //设置更新WiFi超时
                LogX.e(
                    "kai.wang log 设置WiFi超时"
                );
                showShortToast(getString(R.string.h117p_wifi_set_3))
                mVBind.alretraRelayReset.isClickable=true;
                mVBind.alretraRelayReset.isEnabled=true;
                mVBind.alretraRelayRefresh.isEnabled=true;
                mVBind.alretraRelayRefresh.isClickable=true;
                showWait(false)
            }
            // Redraws the current adapter without rebuilding it; when mMyAdapter is still null
            // this does nothing.
            ALRETRA_SET_WIFI_UPDATE->{
                //设置更新WiFi列表
                mMyAdapter?.notifyDataSetChanged();
            }
            /*
             *心跳包（刷新连接状态）
             **/
            ALRETRA_HEARTBEAT -> if (drone.airConnectionStatus.isAirConnection) {
                // On every heartbeat the layout choice from initWidget runs again, so the screen
                // moves to the connected view as soon as isAirConnection turns true and back once
                // it turns false.
                mVBind.tvInstructionConnOver.visibility = View.VISIBLE
                mVBind.tvInstructionConnOver.text =
                    getString(R.string.enter_main_interface_flight_operation)
                mVBind.h117pLay.visibility=View.GONE
                mVBind.rlConnectionSucceeded.visibility=View.VISIBLE;
                mVBind.alretraRelayRefresh.visibility=View.GONE
                mVBind.alretraRelayReset.visibility=View.GONE;
            } else {
                mVBind.h117pLay.visibility=View.VISIBLE
                mVBind.rlConnectionSucceeded.visibility=View.GONE
                if (AirType.isWifiSignalChannalList(drone)) {
                    mVBind.connectTips.text =getString(R.string.h117p_connect_wifi_tip1) ;
                    mVBind.rlConWifiLay.visibility=View.GONE
                    mVBind.connectWifLay.visibility=View.VISIBLE;
                    mVBind.alretraRelayRefresh.visibility=View.VISIBLE
                    mVBind.alretraRelayReset.visibility=View.VISIBLE;
                    mVBind.tvInstructionConnOver.visibility=View.GONE;
                }else{
                    if (AirType.is717SeriesPlaneType(drone)) {
                        if (AirType.isH170AAir(drone)) {
                            mVBind.connectTips.text =
                                getString(R.string.h817d_connect_tip2)
                        } else {
                            mVBind.connectTips.text =getString(R.string.h817d_connect_tip1)
                        }
                    }else if(AirType.is817SeriesPlaneType(drone)){
                        mVBind.connectTips.text =getString(R.string.h817d_connect_tip);
                    }else { mVBind.connectTips.text =
                        getString(R.string.h817d_connect_tip1);}
                    mVBind.rlConWifiLay.visibility=View.VISIBLE
                    mVBind.connectWifLay.visibility=View.GONE;
                    mVBind.alretraRelayRefresh.visibility=View.GONE
                    mVBind.alretraRelayReset.visibility=View.GONE;
                    mVBind.tvInstructionConnOver.visibility = View.VISIBLE
                    mVBind.tvInstructionConnOver.text =
                        getString(R.string.instructions_course_over);
                    AirImage.optGrequencyGuidanceGif(
                        context,
                        drone,
                        mVBind.instructionConWifi
                    )
                }
            }
            // On disconnection the relay layout is chosen from five named aircraft checks, not
            // from isWifiSignalChannalList. The other branch uses h817d_connect_tip for every
            // type, without the series-specific tips.
            ALRETRA_AIR_DISCONNECTION -> {
                mVBind.h117pLay.visibility=View.VISIBLE
                mVBind.rlConnectionSucceeded.visibility=View.GONE
                if (AirType.isH817CYAir(drone)|| AirType.isH817CRAir(drone)||
                    AirType.isH717LYAir(drone)|| AirType.isH717LYCAir(drone) || AirType.isH817YPAir(drone)){
                    mVBind.connectTips.text =getString(R.string.h117p_connect_wifi_tip1) ;
                    mVBind.rlConWifiLay.visibility=View.GONE
                    mVBind.connectWifLay.visibility=View.VISIBLE;
                    mVBind.alretraRelayRefresh.visibility=View.VISIBLE
                    mVBind.alretraRelayReset.visibility=View.VISIBLE;
                    mVBind.tvInstructionConnOver.visibility=View.GONE;
                }else{
                    mVBind.connectTips.text =
                        getString(R.string.h817d_connect_tip);
                    mVBind.rlConWifiLay.visibility=View.VISIBLE
                    mVBind.connectWifLay.visibility=View.GONE;
                    mVBind.alretraRelayRefresh.visibility=View.GONE
                    mVBind.alretraRelayReset.visibility=View.GONE;
                    mVBind.tvInstructionConnOver.visibility = View.VISIBLE
                    mVBind.tvInstructionConnOver.text =
                        getString(R.string.instructions_course_over);
                    AirImage.optGrequencyGuidanceGif(
                        context,
                        drone,
                        mVBind.instructionConWifi
                    )
                }
            } else -> {}
        }
    }

    /**
     * Bound to the main looper, so both message codes are handled on the UI thread whatever thread
     * sends them. Code 1 sends ALRETRA_CLOSE_SETTINGDIALOG with 0, code 2 reapplies
     * listViewScrollItem to the current adapter, and any other code is ignored.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG,
                        0
                    )
                }
                2 -> {
                    // Skipped while no list has arrived; for example, a tap at position 3 stores
                    // 3, and this branch passes 3 to setSelectPosition before redrawing.
                    if (mMyAdapter!= null) {
                        mMyAdapter?.setSelectPosition(listViewScrollItem)
                        mMyAdapter?.notifyDataSetInvalidated()
                        mMyAdapter?.notifyDataSetChanged()
                    }
                }
                else -> { }
            }
        }
    }
    /**
     * When run, it queues message code 1 on the handler and removes any further pending posts of
     * itself from that handler.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            val msg = Message()
            msg.what = 1
            handler.sendMessage(msg)
            handler.removeCallbacks(this)
        }
    }

    /**
     * Shows each RelayWifiItem by its relayWifiListItem text. getItem returns the position rather
     * than the item, so callers read rows through getScanResult.
     */
    inner class MyAdapter(private val context: Context, private val mList: List<RelayWifiItem>) : BaseAdapter() {
        private var defaultSelection = -1
        private var isSelectItem = false;
        fun getScanResult(position: Int): RelayWifiItem {
            return mList[position]
        }

        override fun getCount(): Int {
            return mList.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A fresh binding is inflated for every row and convertView is ignored, so each call
         * builds new views, with the text color set from R.color.home_text.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val mConvertView = ItemSettingRelayListBinding.inflate(LayoutInflater.from(context));
            mConvertView.alretraRelayListViewItem.setTextColor( ContextCompat.getColor(context, R.color.home_text))
            mConvertView.alretraRelayListViewItem.text=mList[position].relayWifiListItem;
            LogX.e("kai.wang log adtapte wifi列表"+mList[position].relayWifiListItem);
            return mConvertView.root
        }

        /**
         * Accepts positions from 0 through mList.size inclusive; any other value leaves
         * defaultSelection and isSelectItem unchanged.
         */
        fun setSelectPosition(position: Int) {
            if (position in 0..mList.size) {
                defaultSelection = position
                isSelectItem = false
            }
        }
    }

    /**
     * Removing pending mRunnable posts before teardown keeps message code 1 from being sent after
     * the fragment is gone.
     */
    override fun onDestroy() {
        handler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    /**
     * No presenter is created for this screen; all work goes through the drone object and its
     * events.
     */
    override fun initPresenter(): BasePresenter? = null
}
