/*
 * Maps the location permission result onto the drone's GPS manager: granted opens location and
 * denied closes it. Only onGranted calls the base method.
 */
package com.alretra.alretra3.module.control

import com.briverel.hubsanlib.commonutils.permission.ResultListener

class LocationPermissionResultListener(private val activity: AirControlActivity) :
    ResultListener() {
    override fun onGranted() {
        super.onGranted()
        activity.drone.gpsManager.openLocation()
    }

    override fun onDenied() {
        activity.drone.gpsManager.closeLocation()
    }
}
