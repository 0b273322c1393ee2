/*
 * Supplies the shared drone setup for the developer tool screens. onCreate takes the drone from
 * the application object and registers this activity as its event listener, and onDestroy removes
 * it. Every drone event is passed on unchanged to the subclass's droneEvent. onResume re-checks
 * the display language against the app's chosen language each time the screen returns.
 */
package com.alretra.alretra3.module.devMode.activity

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.language.AppLanguageUtils
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.utils.LocaleUtil
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

abstract class BaseToolActivity<P: BasePresenter,VB: ViewBinding>: BaseActivity<P,VB>(),AlretraDroneInterfaces.OnDroneListener {

    protected  lateinit var app: AlretraDroneApplication
    protected  lateinit var drone: AlretraDrone

    /**
     * app and drone are set before super.onCreate, so anything reached during the base setup finds
     * them initialized rather than failing on an unset lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        app = (AlretraApplication.getApplication() as AlretraDroneApplication)
        drone = app.drone
        drone.events.addDroneListener(this)
        super.onCreate(savedInstanceState)
        // The root view fits system windows only when the screen is not in full-screen mode.
        StatusBarUtil.setRootViewFitsSystemWindows(this, !isUseFullScreenMode)
    }



    override fun onResume() {
        super.onResume()
        LocaleUtil.checkSysLanguageC(activity, AppLanguageUtils.getAppLanguage(activity))
    }

    override fun onDestroy() {
        // This pairs with the add in onCreate, so the destroyed activity is no longer called back
        // with drone events.
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }

    protected abstract fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone,mObject: Any)

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone,mObject: Any) {
        droneEvent(event, drone,mObject)
    }
}
