/*
 * Registers the fragment as a drone listener from onCreate until onDestroy and forwards each event
 * to the subclass's droneEvent. It relies on the drone that BasePermissionFragment sets up.
 */
package com.alretra.alretra3.alretraDrone

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * Base fragment that receives drone events.
 */
abstract class BaseParamEventFragment<P : BasePresenter, VB : ViewBinding> : BasePermissionFragment<P, VB>(),
    AlretraDroneInterfaces.OnDroneListener {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate, where the inherited drone is made available.
        drone.events.addDroneListener(this)
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        droneEvent(event, drone, mObject)
    }

    abstract fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any)



    override fun onDestroy() {
        // Unregisters before the base teardown runs.
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }
}
