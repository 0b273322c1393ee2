/*
 * Gives drone-screen fragments shared access to the application, its drone and three developer
 * flags. onCreate fills all of them, so `drone` and `app` (both lateinit) must not be read before
 * onCreate runs, or Kotlin throws UninitializedPropertyAccessException. The flags come from
 * preferences, default to false, and are read once per fragment creation. Subclasses call
 * airIsConnection or airIsConnectionToast before acting on the aircraft. commNotify does not draw
 * anything here: it hands a NotifyBean to the drone's event bus under ALRETRA_ZINO_TIPS.
 */
package com.alretra.alretra3.alretraDrone

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.briverel.hubsanlib.base.BaseFragment
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.alretraDrone.bean.NotifyBean
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

abstract class BasePermissionFragment<P : com.briverel.hubsanlib.basemvp.BasePresenter?, VB : ViewBinding?> :
    BaseFragment<P, VB>() {

    /**
     * Assigned from app.drone in onCreate. Anyone may read it, but only this class and its
     * subclasses may replace it.
     */
    lateinit var drone: AlretraDrone
        protected set
    protected lateinit var app: AlretraDroneApplication
    protected var isDeveloperMode: Boolean = false // 开发者模式
    protected var isDeveloperTest: Boolean = false // 测试者模式
    protected var isDetectLog: Boolean = false
    /**
     * The Boolean property isDetectLog already compiles to a JVM getter named isDetectLog(), so
     * this function needs another JVM name to avoid a signature clash.
     */
    @JvmName("detectLogOf") protected fun isDetectLog(): Boolean = isDetectLog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the running application is not a AlretraDroneApplication.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone

        // A missing key reads as false, so a fresh install starts with every flag off.
        isDeveloperMode =
            (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false))
        isDeveloperTest =
            (PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false))
        isDetectLog =
            (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false))
    }

    /**
     * True when either developer mode or tester mode is on. It is derived on each read, so it
     * follows any later change to the two fields.
     */
    val isTestMode: Boolean
        get() = isDeveloperMode || isDeveloperTest

    @JvmName("testModeOf") fun isTestMode(): Boolean = isTestMode

    /** For callers written in getter form; the JVM names differ from the properties' getters. */
    @JvmName("droneOf") fun getDrone(): AlretraDrone = drone
    @JvmName("appOf") fun getApp(): AlretraDroneApplication = app

    /**
     * When the air link is down, this publishes the disconnected text as a suggestion-type tip
     * with duration 3000 and returns false. Callers should return early on false.
     */
    fun airIsConnection(): Boolean {
        if (!drone.airConnectionStatus.isAirConnection) {
            commNotify(getString(R.string.disconnected), 3000)
            return false
        }
        return true
    }

    /**
     * Runs the same check as airIsConnection but reports the problem with a short toast instead of
     * a drone event.
     */
    fun airIsConnectionToast(): Boolean {
        if (!drone.airConnectionStatus.isAirConnection) {
            showShortToast(R.string.disconnected)
            return false
        }
        return true
    }

    /**
     * The tip is not shown here. It is sent as a ALRETRA_ZINO_TIPS drone event with the suggestion
     * type.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        this.drone.events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            bean
        )
    }

    /**
     * Works like the two-argument overload, but the caller chooses the tip type instead of
     * AnimMessage.SUGGEST_TYPE.
     */
    fun commNotify(message: String, type: Int, duration: Int) {
        val bean = NotifyBean(message, type, duration)
        this.drone.events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            bean
        )
    }

}
