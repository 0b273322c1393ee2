/*
 * Gives dialogs the drone, the application and the developer flags, with no event listening. drone
 * and app are lateinit and non-null, so the helpers call them directly without null checks.
 * onCreate assigns every field before calling super.onCreate, so the fields are already set when
 * the base dialog's creation runs. The connection and battery checks post tips as
 * ALRETRA_ZINO_TIPS events on the drone. Touches stamp APPSetting.fingerActionDownTime for wake-up
 * aircraft.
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
 * Base dialog with the common drone parameters, without event listening.
 */
abstract class BaseParamDialog<VB : ViewBinding> : BaseDialog<VB> {

    /**
     * Readable from outside but set only by subclasses; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drone: AlretraDrone
        protected set
    protected var isDeveloperMode : Boolean = false
    protected var isDeveloperTest : Boolean = false
    lateinit var app: AlretraDroneApplication
        protected set
    /**
     * Set once in onCreate and read on every touch.
     */
    private var isWakeUpAir  = false

    constructor(activity: FragmentActivity) : super(activity)

    constructor(activity: FragmentActivity, themeResId: Int) : super(activity, themeResId)

    constructor(
        activity: FragmentActivity, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?
    ) : super(activity, cancelable, cancelListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, unlike in BasePEBackgroundDialog, so the drone is available
        // to anything the base onCreate triggers.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone

        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)

        if(AirType.isWakeUpAir(drone)) {
            isWakeUpAir = true
        }

        super.onCreate(savedInstanceState)
    }

    fun airIsConnection() : Boolean {
        // No null handling: this relies on onCreate having run and on the status being non-null.
        if(!drone.airConnectionStatus.isAirConnection) {
            commNotify(getString(R.string.disconnected), 3000)
            return false
        }
        return true
    }


    val isTestMode: Boolean
        get() = isDeveloperMode || isDeveloperTest

    @JvmName("testModeOf") fun isTestMode() : Boolean = isTestMode

    /** For callers written in getter form; the JVM names differ from the properties' getters. */
    @JvmName("droneOf") fun getDrone(): AlretraDrone = drone
    @JvmName("appOf") fun getApp(): AlretraDroneApplication = app

    /**
     * The tip is shown only by listeners of ALRETRA_ZINO_TIPS, not by this dialog.
     */
    fun commNotify(message: String, duration: Int) {
        val notify = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notify)
    }
    /**
     * Resource-id form: it resolves the string and then posts the same tip event as the String
     * overload.
     */
    fun commNotify(resId: Int, duration: Int) {
        val notify = NotifyBean(getString(resId), AnimMessage.SUGGEST_TYPE, duration)
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notify)
    }


    fun lowBatteryNumber() : Boolean {
        // The threshold is inclusive: 25 posts a 5000 ms tip and returns true, and 26 returns
        // false.
        var power = drone.battery.batteryValue
        if(power <= 25) {
            val msg= String.format(getString(R.string.alretra_battery_notify),power, "%")
            commNotify(msg, 5000)
            return true
        }
        return false
    }

    // Records the time of the last touch for wake-up aircraft
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isWakeUpAir) {
            APPSetting.fingerActionDownTime = System.currentTimeMillis()
        }
        return super.dispatchTouchEvent(ev)
    }


}
