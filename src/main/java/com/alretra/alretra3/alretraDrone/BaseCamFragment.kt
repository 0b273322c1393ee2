/*
 * Base for the camera settings tabs. It listens to drone events from onCreate until onDestroy and
 * hands each one to the subclass through droneEvent. It also offers helpers that log a camera
 * command and pass its arguments unchanged to drone.sendMsgAPIH517A.
 */
package com.alretra.alretra3.alretraDrone

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * 设置界面相机tab相关设置一些共用逻辑
 */
abstract class BaseCamFragment<P: BasePresenter, VB: ViewBinding> : BasePermissionFragment<P, VB>(), AlretraDroneInterfaces.OnDroneListener {

    var callback: CameraSetListener? = null

    interface CameraSetListener {
        fun cancelFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drone.events.addDroneListener(this)
        // The cast gives null when activity is null, but throws ClassCastException if the activity
        // does not implement CameraSetListener.
        callback = activity as CameraSetListener?
    }

    fun sendCameraParameter(type: Int, value: Int) {
        LogX.e("sam.lee log =========相机设置====type:$type value:$value")
        drone.sendMsgAPIH517A.sendCameraParameter(type, value)
    }
    fun sendCameraValueH717(type: Int, param1: Int, param2: Int) {
        LogX.e("sam.lee log =========相机设置====type:$type param1:$param1 param2:$param2")
        drone.sendMsgAPIH517A.sendCameraValueH717(type, param1, param2)
    }
    fun sendCameraParameterH717(type: Int, value: Int) {
        LogX.e("sam.lee log =========相机设置====type:$type value:$value")
        drone.sendMsgAPIH517A.sendCameraParameterH717(type, value)
    }
    fun sendSDStatuValueH717(type: Int) {
        LogX.e("sam.lee log =========存储方式设置====type:$type")
        drone.sendMsgAPIH517A.sendSDStatuValueH717(type)
    }

    /**
     * The listener always passes non-null values.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        droneEvent(event, drone, mObject)
    }

    /**
     * Receives every event the drone sends while this fragment is registered, with no filtering.
     */
    abstract fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any)

    open fun mOnDestroy() {}

    override fun onDestroy() {
        // Removed before super.onDestroy, matching the registration in onCreate.
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }
}
