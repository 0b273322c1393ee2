/*
 * Shows the relay Wi-Fi networks reported by the aircraft, lets the user pick one, and sends it
 * back as the relay SSID. Requests go out through drone.sendInstructionAirH517A. The replies are
 * handled asynchronously in droneEvent, which either builds the adapter from
 * drone.airRelayAck.relayWifiLists or restores the buttons after success, failure or timeout.
 * While a request is pending, the refresh button (and, for a set, the reset button) is disabled
 * and alretraRelayDialogLay is shown, and each handled reply hides it again. Row clicks store the
 * SSID in selectItem and post message 2 to the main-thread handler. A successful set posts
 * mRunnable, which sends message 1 to close the settings dialog.
 */
package com.alretra.alretra3.module.control.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentSettingRelayListBinding
import com.alretra.alretra3.databinding.ItemSettingRelayListBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.RelayWifiItem
import com.bridalor.utils.AirType

/**
 * Settings page bound to FragmentSettingRelayListBinding, which is also the click listener for the
 * refresh, reset and overlay views.
 */
class RelayWifiFragment : BaseSettingFragment<BasePresenter, FragmentSettingRelayListBinding>(), View.OnClickListener {

    private var mMyAdapter: MyAdapter? = null
    /**
     * SSID of the last clicked row; while it is empty, pressing reset only logs and sends nothing.
     */
    private var selectItem = ""
    /**
     * Position of the last clicked row, read when the handler gets message 2; it is -1 until a row
     * is clicked.
     */
    private var listViewScrollItem = -1

    // what == 1: close the settings dialog; what == 2: refresh the selected list item
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG, 0)
                2 -> {
                    mMyAdapter?.setSelectPosition(listViewScrollItem)
                    mMyAdapter?.notifyDataSetInvalidated()
                    mMyAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Posted 200 ms after a successful set, it turns the delay into message 1, so the dialog
     * closes shortly after the success notice appears.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
            // removeCallbacks only drops further pending posts of this runnable; the one now
            // running has already left the queue.
            handler.removeCallbacks(this)
        }
    }

    override fun initPresenter(): BasePresenter? {
        // No presenter is used; all work goes straight through the drone object.
        return null
    }

    /**
     * Adapter over the list from the reply; the row at defaultSelection is drawn bold at the sp12
     * size, and every other row is normal weight at sp10.
     */
    private class MyAdapter(private val context: Context, private val mList: List<RelayWifiItem>) : BaseAdapter() {
        private var defaultSelection = -1

        fun getScanResult(position: Int): RelayWifiItem {
            return mList[position]
        }

        override fun getCount(): Int {
            return mList.size
        }

        /**
         * Returns the position itself rather than the item; callers use getScanResult to get the
         * RelayWifiItem.
         */
        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
            // A new row binding is inflated on every call, and the recycled view argument is not
            // used.
            val binding = ItemSettingRelayListBinding.inflate(LayoutInflater.from(context))
            binding.alretraRelayListViewItem.text = mList[position].relayWifiListItem
            LogX.e("jane.doe log adtapte wifi列表" + mList[position].relayWifiListItem)
            if (defaultSelection == position) {
                binding.alretraRelayListViewItem.isSelected = true
                binding.alretraRelayListViewItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.alretraRelayListViewItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp12))
            } else {
                binding.alretraRelayListViewItem.isSelected = false
                binding.alretraRelayListViewItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                binding.alretraRelayListViewItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp10))
            }
            return binding.root
        }

        fun setSelectPosition(position: Int) {
            // Negative values such as the initial -1 are ignored and leave the current highlight
            // as it was.
            if (position >= 0 && position <= mList.size) {
                defaultSelection = position
                notifyDataSetChanged()
            }
        }

    }


    override fun initWidget() {
        mVBind.alretraRelayRefresh.setOnClickListener(this)
        mVBind.alretraRelayReset.setOnClickListener(this)
        mVBind.alretraRelayDialogLay.setOnClickListener(this)
        mVBind.alretraRelayListView.onItemClickListener = onItemClickListener
        // The aircraft types are tested in order, and the first match sets the tip. Six types
        // share tip1, isH717Type gets its own text, and any other type keeps the text from the
        // layout.
        if (AirType.isH817CYAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.isH817CRAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.is717LYAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.isH717LYCAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.isH717FAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.isH817YPOfficialAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.isH717Type(drone)) {
            mVBind.connectTips.text = getString(R.string.h717_connect_tip1)
        }
        // The list is requested at once only when connectionType is 1; otherwise the user must
        // press refresh.
        if (drone.airConnectionStatus.connectionType == 1) {
            getWifiList()
        }
    }

    private val onItemClickListener =
        AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, position: Int, id: Long ->
            selectItem = mMyAdapter?.getScanResult(position)?.relayWifiListItem!!
            mMyAdapter?.setSelectPosition(position)
            listViewScrollItem = position
            val message = Message()
            message.what = 2
            // Message 2 applies the same position again on the main thread and invalidates the
            // list, so every row redraws its highlight.
            handler.sendMessage(message)
        }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.alretraRelayRefresh -> getWifiList()
            R.id.alretraRelayReset -> {
                // Both buttons stay disabled and the overlay stays shown until droneEvent gets a
                // relayer success, relayer failure or set-timeout event.
                if (!TextUtils.isEmpty(selectItem)) {
                    mVBind.alretraRelayReset.isClickable = false
                    mVBind.alretraRelayReset.isEnabled = false
                    mVBind.alretraRelayRefresh.isEnabled = false
                    mVBind.alretraRelayRefresh.isClickable = false
                    mVBind.alretraRelayDialogLay.visibility = View.VISIBLE
                    // The key is a fixed literal; only the SSID comes from the user's choice.
                    drone.relayList.setRelayerKey("12345678")
                    drone.relayList.setRelayerSSID(selectItem)
                    drone.sendInstructionAirH517A.sendRelayerInstruction(AlretraDroneInterfaces.RelayerType.ALRETRA_SET_WIFI)
                } else {
                    LogX.e("jane.doe log ssid 为空")
                }
            }
        }
    }

    /**
     * Clears the old rows so stale entries can't be clicked while waiting. The new adapter is
     * built when ALRETRA_RELAY_WIFI_LIST arrives, and selectItem still holds the previous choice.
     */
    private fun getWifiList() {
        mVBind.alretraRelayListView.adapter = null
        mVBind.alretraRelayListView.removeAllViewsInLayout()
        mVBind.alretraRelayListView.postInvalidate()
        mVBind.alretraRelayRefresh.isClickable = false
        mVBind.alretraRelayRefresh.isEnabled = false
        mVBind.alretraRelayDialogLay.visibility = View.VISIBLE
        // droneEvent handles the answer: ALRETRA_RELAY_WIFI_LIST builds the new adapter and
        // ALRETRA_REQUEST_WIFI_LIST_TIME_OUT shows a notice, and both re-enable refresh and hide
        // the overlay.
        drone.sendInstructionAirH517A.sendRelayerInstruction(AlretraDroneInterfaces.RelayerType.ALRETRA_REQUEST_WIFI_LIST)
        // At this point mMyAdapter still refers to the old adapter, which is already detached from
        // the list view.
        mMyAdapter?.notifyDataSetChanged()
    }

    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any?) {
        when (event) {
            // On success the controls come back and a 3000 ms notice is shown; 200 ms later
            // mRunnable closes the settings dialog.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_SETTING_SUCCESS -> {
                mVBind.alretraRelayReset.isClickable = true
                mVBind.alretraRelayReset.isEnabled = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
                LogX.e("jane.doe log 设置成功")
                val string = getString(R.string.synchLeas_text2)
                commNotify(string, AnimMessage.DESC_TYPE, 3000)
                handler.postDelayed(mRunnable, 200)
            }
            // Failure shows both a toast and a notice, then restores the same controls as success
            // but leaves the dialog open.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_SETTING_FAILED -> {
                LogX.e("jane.doe log 设置失败")
                showShortToast(R.string.synchLeas_text3)
                val string1 = getString(R.string.synchLeas_text3)
                commNotify(string1, AnimMessage.SUGGEST_TYPE, 3000)
                mVBind.alretraRelayReset.isClickable = true
                mVBind.alretraRelayReset.isEnabled = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_WIFI_LIST -> {
                // A fresh adapter wraps the reply's list, so the old highlight is not carried
                // over. Reset is not re-enabled here because getWifiList never disabled it.
                mMyAdapter = MyAdapter(context!!, drone.airRelayAck.relayWifiLists)
                mVBind.alretraRelayListView.adapter = mMyAdapter
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }
            // A list timeout only re-enables refresh, since getWifiList leaves reset untouched.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_REQUEST_WIFI_LIST_TIME_OUT -> {
                LogX.e("jane.doe log 请求WiFi列表超时")
                showShortToast(R.string.synchLeas_text4)
                val string2 = getString(R.string.synchLeas_text4)
                commNotify(string2, AnimMessage.SUGGEST_TYPE, 3000)
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }
            // A set timeout restores both buttons as a failure does, and it shows the same text as
            // the list timeout.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SET_WIFI_TIME_OUT -> {
                LogX.e("jane.doe log 设置WiFi超时")
                showShortToast(R.string.synchLeas_text4)
                val string3 = getString(R.string.synchLeas_text4)
                commNotify(string3, AnimMessage.SUGGEST_TYPE, 3000)
                mVBind.alretraRelayReset.isClickable = true
                mVBind.alretraRelayReset.isEnabled = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }
            // Redraws the current rows without rebuilding the adapter.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SET_WIFI_UPDATE -> mMyAdapter?.notifyDataSetChanged()
            else -> {}
        }
    }

    override fun onDestroy() {
        mVBind.alretraRelayDialogLay.visibility = View.GONE
        // Removes a close-dialog runnable that is still pending, so it cannot send message 1 after
        // destruction; a message 1 already in the queue is not removed.
        handler.removeCallbacks(mRunnable)
        super.onDestroy()
    }
}
