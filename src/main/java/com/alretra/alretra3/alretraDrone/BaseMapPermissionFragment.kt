/*
 * Base for map fragments that need the application, the drone and the developer flags. onCreate
 * fills them once, and subclasses use them after that point. commNotify lets any subclass show a
 * notice at the top of the screen by sending it on the drone event bus.
 */
package com.alretra.alretra3.alretraDrone

import android.os.Bundle
import com.briverel.hubsanlib.base.BaseMapFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.alretraDrone.bean.NotifyBean
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

abstract class BaseMapPermissionFragment<P : BasePresenter> : BaseMapFragment<P>() {

    /**
     * A lateinit field, so reading app or drone before onCreate throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var app: AlretraDroneApplication
    protected lateinit var drone: AlretraDrone
    protected var isDeveloperMode = false
    protected var isDeveloperTest = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails with ClassCastException unless the application is a AlretraDroneApplication.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone

        // Read only in onCreate, so a change to either preference takes effect only after the
        // fragment is created again.
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
    }

    fun isTestMode(): Boolean {
        // True when either developer flag is set.
        return isDeveloperMode || isDeveloperTest
    }

    /**
     * 发送顶部提示通知
     */
    fun commNotify(message: String, duration: Int) {
        // Sent on the drone event bus as ALRETRA_ZINO_TIPS, so every registered listener receives
        // it, always as SUGGEST_TYPE.
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }
}
