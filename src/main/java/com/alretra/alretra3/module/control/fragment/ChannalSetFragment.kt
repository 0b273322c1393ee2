/*
 * Shows per-channel wireless signal strength in a bar chart and lets the user move the drone link
 * to another channel. initWidget reads the band flag once, labels the buttons and starts a request
 * loop that repeats every five seconds. Each signal-list event from the drone reaches droneEvent,
 * which posts message 10 to MyHandler on the main looper; the handler then refreshes the chart and
 * highlights the active channel. Tapping a button runs the precondition checks, then a confirm
 * dialog sends the set command and closes the activity. onDestroy stops the loop.
 */
package com.alretra.alretra3.module.control.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentChannalSetBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.WifiISignalBean
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

class ChannalSetFragment: BaseSettingFragment<BasePresenter , FragmentChannalSetBinding>() , AlretraDroneInterfaces.OnDroneListener{

    /**
     * Stays null until initWidget, so droneEvent drops any signal event that arrives before then.
     */
    internal var mMyHandler: MyHandler? =null
    /**
     * Set once in initWidget and read by both setChannalNumber and showChannalSelect, so the
     * button labels and the highlight mapping always use the same channel table.
     */
    private var isChannel2_4G : Boolean = false
    /**
     * Posting and cancelling on this one handler lets onDestroy stop the loop with a single
     * removeCallbacksAndMessages call.
     */
    private val updateSignalHandler = Handler(Looper.getMainLooper())
    private val updateSignalRunnable = object : Runnable {
        override fun run() {
            // The same AirType check picks the set command in doConfirm, so the request and the
            // change use the matching message variant.
            if (AirType.isWifiSignalChannalList(getDrone())) {
                getDrone().sendMsgAPIH517A.getWifiSignalChannalList()
            } else {
                getDrone().sendMsgAPIH517A.getWifiSignalList()
            }
            // The runnable re-posts itself, so the loop keeps going until onDestroy clears the
            // handler.
            updateSignalHandler.postDelayed(this, 5000) // poll again every 5 seconds
        }
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        mMyHandler =  MyHandler(this)
        // A delay of 0 sends the first request on the next pass of the main loop rather than
        // during initWidget itself.
        updateSignalHandler.postDelayed(updateSignalRunnable, 0) // İlk çağrı
        // A heartbeat value of 1 selects channels 1 to 14; any other value selects the
        // nine-channel list. The flag is not read again while the fragment lives.
        isChannel2_4G = getDrone().relayHeartBeat.isChannel2_4G == 1
        setChannalNumber()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending runnable and message on this handler, which ends the
        // five-second loop.
        updateSignalHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Each button's label and click id use the same literal as its chart column, so button N lines
     * up with column N. For example, in the nine-channel table channal5 shows 149 and sends 149.
     */
    private fun setChannalNumber(){
        if (isChannel2_4G) {
            val list = ArrayList<Int>()
            for (i in 1..14) {
                list.add(i)
            }
            mVBind.mBarChart.setChannalNumbers(list)

            mVBind.channal1.setText("1")
            mVBind.channal1.setOnClickListener {
                setChannal(1)
            }

            mVBind.channal2.setText("2")
            mVBind.channal2.setOnClickListener {
                setChannal(2)
            }

            mVBind.channal3.setText("3")
            mVBind.channal3.setOnClickListener {
                setChannal(3)
            }

            mVBind.channal4.setText("4")
            mVBind.channal4.setOnClickListener {
                setChannal(4)
            }

            mVBind.channal5.setText("5")
            mVBind.channal5.setOnClickListener {
                setChannal(5)
            }

            mVBind.channal6.setText("6")
            mVBind.channal6.setOnClickListener {
                setChannal(6)
            }

            mVBind.channal7.setText("7")
            mVBind.channal7.setOnClickListener {
                setChannal(7)
            }

            mVBind.channal8.setText("8")
            mVBind.channal8.setOnClickListener {
                setChannal(8)
            }

            mVBind.channal9.setText("9")
            mVBind.channal9.setOnClickListener {
                setChannal(9)
            }
            mVBind.channal10.setText("10")
            mVBind.channal10.setOnClickListener {
                setChannal(10)
            }
            mVBind.channal11.setText("11")
            mVBind.channal11.setOnClickListener {
                setChannal(11)
            }
            mVBind.channal12.setText("12")
            mVBind.channal12.setOnClickListener {
                setChannal(12)
            }
            mVBind.channal13.setText("13")
            mVBind.channal13.setOnClickListener {
                setChannal(13)
            }
            mVBind.channal14.setText("14")
            mVBind.channal14.setOnClickListener {
                setChannal(14)
            }
            // Buttons 10 to 14 are made visible again because the other branch hides them.
            mVBind.channal10.visibility = View.VISIBLE
            mVBind.channal11.visibility = View.VISIBLE
            mVBind.channal12.visibility = View.VISIBLE
            mVBind.channal13.visibility = View.VISIBLE
            mVBind.channal14.visibility = View.VISIBLE
        } else {
            // Only nine channels exist here, so channal1 to channal9 are relabelled and 10 to 14
            // are hidden below.
            val list = ArrayList<Int>()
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

            mVBind.channal1.setText("36")
            mVBind.channal1.setOnClickListener {
                setChannal(36)
            }
            mVBind.channal2.setText("40")
            mVBind.channal2.setOnClickListener {
                setChannal(40)
            }
            mVBind.channal3.setText("44")
            mVBind.channal3.setOnClickListener {
                setChannal(44)
            }
            mVBind.channal4.setText("48")
            mVBind.channal4.setOnClickListener {
                setChannal(48)
            }
            mVBind.channal5.setText("149")
            mVBind.channal5.setOnClickListener {
                setChannal(149)
            }
            mVBind.channal6.setText("153")
            mVBind.channal6.setOnClickListener {
                setChannal(153)
            }
            mVBind.channal7.setText("157")
            mVBind.channal7.setOnClickListener {
                setChannal(157)
            }
            mVBind.channal8.setText("161")
            mVBind.channal8.setOnClickListener {
                setChannal(161)
            }
            mVBind.channal9.setText("165")
            mVBind.channal9.setOnClickListener {
                setChannal(165)
            }
            mVBind.channal10.visibility = View.GONE
            mVBind.channal11.visibility = View.GONE
            mVBind.channal12.visibility = View.GONE
            mVBind.channal13.visibility = View.GONE
            mVBind.channal14.visibility = View.GONE
        }
    }

    /**
     * Only the signal-list update is handled. The work goes through MyHandler, so the chart and
     * the button colours change on the main looper.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when(event){
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_UPDATE_SIGNAL_WIFI -> {
                val message = Message()
                // The value 10 must match the check in MyHandler.handleMessage, or the update is
                // silently ignored.
                message.what = 10
                if (this.mMyHandler != null) {
                    this.mMyHandler?.sendMessage(message)
                }
            }
            else -> {

            }
        }
    }

    /**
     * A null id, or no link outside test mode, makes the tap do nothing. The checks then run in
     * order: no signal data, motors running, recording. The first one that fails shows a toast and
     * returns before the dialog.
     */
    private fun setChannal(channalId : Int?){
        if (channalId != null && (airIsConnection() || isTestMode)) {
            // An empty list means no poll response has arrived yet, so there is nothing to compare
            // the new channel against.
            if (getDrone().airRelayAck.signalWifiList == null || getDrone().airRelayAck.signalWifiList.size < 1) {
                showShortToast(R.string.zino_setting_wifi_signal_nodata)
                return
            } else if (getDrone().airHeartBeat.isMotorRunning) {
                showShortToast(R.string.alretra_501_air_is_running)
                return
            } else if (getDrone().airMode.isRecord) {
                showShortToast(R.string.zino_setting_wifi_signal_on_record)
                return
            }
            showChangeDialog(channalId)
        }
    }

    /**
     * Takes the param_id of the entry whose param_value is 1. If several match, the last one wins.
     * If none match, choose stays 0, which matches no case in showChannalSelect, so every button
     * stays white. For example, entries (6,0) and (11,1) give 11, which highlights channal11 in
     * the 14-channel table.
     */
    fun updateChoose(){
        val list : List<WifiISignalBean?> = getDrone().airRelayAck.getSignalWifiList()
        val count = list.size
        var choose = 0
        if (count > 0) {
            for (i in 0 until count) {
                if (list.get(i)?.getParam_value() == 1) {
                    choose = list.get(i)?.getParam_id() as Int
                }
            }
        }
        // All fourteen buttons are reset first, so the previous highlight is cleared even when the
        // active channel has changed or none is reported.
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
        showChannalSelect(choose)
    }

    /**
     * Maps a channel number back to its button using the same table as setChannalNumber. For
     * example, 161 gives channal8 in the nine-channel table. A number from the other table changes
     * nothing.
     */
    private fun showChannalSelect(number: Int) {
        if (isChannel2_4G) {
            when (number) {
                1 -> mVBind.channal1.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                2 -> mVBind.channal2.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                3 -> mVBind.channal3.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                4 -> mVBind.channal4.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                5 -> mVBind.channal5.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                6 -> mVBind.channal6.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                7 -> mVBind.channal7.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                8 -> mVBind.channal8.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                9 -> mVBind.channal9.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                10 -> mVBind.channal10.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                11 -> mVBind.channal11.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                12 -> mVBind.channal12.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                13 -> mVBind.channal13.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                14 -> mVBind.channal14.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
            }
        } else {
            when (number) {
                36 -> mVBind.channal1.setTextColor(ContextCompat.getColor(context, R.color.signal_3))
                40 -> mVBind.channal2.setTextColor(ContextCompat.getColor(context,R.color.signal_3))
                44 -> mVBind.channal3.setTextColor(ContextCompat.getColor(context,R.color.signal_3))
                48 -> mVBind.channal4.setTextColor(ContextCompat.getColor(context,R.color.signal_3))
                149 -> mVBind.channal5.setTextColor(ContextCompat.getColor(context,R.color.signal_3))
                153 -> mVBind.channal6.setTextColor(ContextCompat.getColor(context,R.color.signal_3))
                157 -> mVBind.channal7.setTextColor(ContextCompat.getColor(context,R.color.signal_3))
                161 -> mVBind.channal8.setTextColor(ContextCompat.getColor(context,R.color.signal_3))
                165 -> mVBind.channal9.setTextColor(ContextCompat.getColor(context,R.color.signal_3))
            }
        }
    }

    /**
     * Nothing is sent until the user confirms, and cancelling leaves the drone untouched.
     */
    private fun showChangeDialog(channalId : Int){
        DarkCommonDefaultDialog.Builder(context)
            .addTitle(getString(R.string.zino_setting_wifi_signal_title))
            .addContent(getString(R.string.zino_setting_wifi_signal_tip3))
            .addConfirmText(getString(R.string.settings))
            .addCancelText(getString(R.string.cancel))
            .addClickListener(object : DarkCommonDefaultDialog.OnCommonClickListener {
                override fun doConfirm() {
                    if (AirType.isWifiSignalChannalList(getDrone())) {
                        getDrone().sendMsgAPIH517A.setWifiSignalChannalList(channalId)
                    } else {
                        getDrone().sendMsgAPIH517A.setWifiSignalList(channalId)
                    }
                    // The activity closes right after the command is sent; no reply is awaited or
                    // checked here.
                    finishActivity()
                }

                override fun doCancel() {}
            })
            .build().show()
    }

    /**
     * handleMessage acts only when the referenced fragment is still there and the message id is
     * 10; all other messages are ignored.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null && msg.what == 10) {
                // The chart gets the whole list from the relay ack, and updateChoose then reads
                // the same list to decide which button to colour.
                mVBind.mBarChart.setData(getDrone().airRelayAck.getSignalWifiList());
                updateChoose()
            }
        }
    }
}
