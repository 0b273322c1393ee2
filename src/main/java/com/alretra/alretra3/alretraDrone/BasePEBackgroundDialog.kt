/*
 * Gives dialogs access to the application's drone and passes every drone event to the subclass's
 * droneEvent. onCreate fetches the drone, reads two developer flags from preferences, registers
 * the dialog as a drone listener and remembers whether the aircraft is a wake-up type. onStop
 * unregisters the dialog, and the next onStart registers it again. The connection and battery
 * checks post tips as drone events instead of drawing anything themselves. Touches are timestamped
 * into the shared APPSetting only for wake-up aircraft.
 */
package com.alretra.alretra3.alretraDrone

import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.alretraDrone.bean.NotifyBean
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * Base dialog that receives drone events.
 */
abstract class BasePEBackgroundDialog<VB : ViewBinding> : BaseDialog<VB>,
    AlretraDroneInterfaces.OnDroneListener {

    /**
     * Read once in onCreate and combined with isDeveloperTest by isTestMode.
     */
    protected var isDeveloperMode : Boolean = false
    protected var isDeveloperTest : Boolean = false
    /**
     * Nullable, and assigned in onCreate; the notify helpers use safe calls on it, so they do
     * nothing while it is null.
     */
    protected var drone: AlretraDrone? = null
    protected var app: AlretraDroneApplication? = null
    /**
     * Set only in onCreate and never cleared; dispatchTouchEvent reads it.
     */
    private var isWakeUpAir  = false
    /**
     * Guards onStart so the first start after onCreate does not register the listener a second
     * time.
     */
    private var isListenerRemoved = false

    constructor(activity: FragmentActivity) : super(activity)

    constructor(activity: FragmentActivity, themeResId: Int) : super(activity, themeResId)

    constructor(activity: FragmentActivity, cancelable: Boolean,
                cancelListener: DialogInterface.OnCancelListener?) : super(
        activity, cancelable, cancelListener
    )

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the application object is not an
        // AlretraDroneApplication.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone

        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        // The listener is added when the dialog is created, removed when it stops and added
        // again when it starts after a stop.
        drone?.events?.addDroneListener(this)

        // Checked once, against the drone as it is at creation.
        if(AirType.isWakeUpAir(drone)) {
            isWakeUpAir = true
        }
    }


    override fun onStart() {
        super.onStart()
        // Only true after an onStop, so registration and removal stay paired one to one.
        if (isListenerRemoved) {
            drone?.events?.addDroneListener(this)
            isListenerRemoved = false
        }
    }

    override fun onStop() {
        // Unregisters before super.onStop, so no event reaches this dialog during or after the
        // stop.
        drone?.events?.removeDroneListener(this)
        isListenerRemoved = true
        super.onStop()
    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        droneEvent(event, drone, mObject)
    }
    abstract fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any)


    fun airIsConnection() : Boolean{
        // Needs drone and its connection status to be non-null; otherwise the !! throws
        // NullPointerException instead of showing the tip.
        if(!drone?.airConnectionStatus?.isAirConnection!!) {
            commNotify(getString(R.string.disconnected), 3000)
            return false
        }
        return true
    }

    val isTestMode: Boolean
        get() = isDeveloperMode || isDeveloperTest

    /**
     * The JVM name testModeOf keeps this function from clashing with the property getter, which
     * Java already sees as isTestMode().
     */
    @JvmName("testModeOf") fun isTestMode() : Boolean = isTestMode

    /**
     * This shows nothing by itself. It posts a ALRETRA_ZINO_TIPS event, so only listeners of that
     * event display the tip. It does nothing if drone is null.
     */
    fun commNotify(message: String, duration: Int) {
        val notify = NotifyBean(message, AnimMessage.SUGGEST_TYPE , duration)
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notify)
    }
    /**
     * Resolves the resource string first, then builds the same NotifyBean as the String overload.
     */
    fun commNotify(resId: Int, duration: Int) {
        val notify = NotifyBean(getString(resId), AnimMessage.SUGGEST_TYPE , duration)
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notify)
    }

    fun lowBatteryNumber() : Boolean{
        // Throws NullPointerException if drone or battery is null. The threshold of 25 is
        // inclusive: 25 posts a 5000 ms tip and returns true, while 26 returns false with no tip.
        var power = drone?.battery?.batteryValue!!
        if(power <= 25) {
            // power and a literal "%" are passed as separate format arguments to the localized
            // template.
            val msg= String.format(getString(R.string.alretra_battery_notify),power, "%")
            commNotify(msg, 5000)
            return true
        }
        return false
    }

    /**
     * Records the time of the last touch for wake-up aircraft.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isWakeUpAir) {
            APPSetting.fingerActionDownTime = System.currentTimeMillis()
        }
        // The touch is always passed on to super, so recording the time never consumes the event.
        return super.dispatchTouchEvent(ev)
    }
}
