/*
 * Receives drone events only while the dialog is started: it registers in onStart and unregisters
 * in onStop, then forwards each event to the subclass's droneEvent. Because every start adds the
 * listener and every stop removes it, a dialog that is shown again after a stop gets events again,
 * with no flag needed.
 */
package com.alretra.alretra3.alretraDrone

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * Base dialog that receives drone events while it is started.
 */
abstract class BaseParamEventDialog<VB : ViewBinding> : BaseParamDialog<VB>,
    AlretraDroneInterfaces.OnDroneListener {

    constructor(activity: FragmentActivity) : super(activity)

    constructor(activity: FragmentActivity, themeResId: Int) : super(activity, themeResId)

    constructor(
        activity: FragmentActivity, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?
    ) : super(activity, cancelable, cancelListener)


    override fun onStart() {
        super.onStart()
        // drone was assigned in BaseParamDialog.onCreate, which runs before onStart.
        drone.events.addDroneListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Removed after super.onStop, so events arriving during the base stop still reach
        // droneEvent.
        drone.events.removeDroneListener(this)

    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        droneEvent(event, drone, mObject)
    }
    abstract fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any)


}
