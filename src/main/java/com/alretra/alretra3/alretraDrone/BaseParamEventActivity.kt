/*
 * Registers the activity as a drone listener from onCreate until onDestroy and forwards each event
 * to the subclass's droneEvent. The drone comes from BasePermissionActivity, which assigns it
 * before this class registers.
 */
package com.alretra.alretra3.alretraDrone

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * Base activity that receives drone events.
 */
abstract class BaseParamEventActivity<P : BasePresenter, VB : ViewBinding> : BasePermissionActivity<P, VB>(),
    AlretraDroneInterfaces.OnDroneListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed after super.onCreate because that call is where the lateinit drone is assigned.
        drone.events.addDroneListener(this)
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        droneEvent(event, drone, mObject)
    }
    abstract fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any)


    override fun onDestroy() {
        // Unregisters before super.onDestroy, so the destroyed activity receives no more events.
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }




}
