/*
 * Handles the outcome of a Wi-Fi connection attempt for the firmware update screen by comparing
 * the phone's current SSID with the drone's wifiName. On success with a matching name, it
 * publishes a connect-success drone event, shows a short toast and calls updateClick. On failure,
 * it shows a long cancel toast only if the phone is not on that network.
 */
package com.alretra.alretra3.module.firmwareUpdate

import android.widget.Toast

import com.alretra.alretra3.R
import com.alretra.alretra3.utils.ConnectWifiUtils
import com.bridalor.drone.AlretraDroneInterfaces
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener

class WifiConnectListener(
    private val activity: AirFirmwareUpdateActivity
) : ConnectionSuccessListener {

    override fun success() {
        val wifi = ConnectWifiUtils.getConnectedWifiSSID(activity.mBContext)!!
        if (wifi == activity.drone.airBaseParameters.wifiName) {
            activity.drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.WIRELESS_WIFI_CONNECT_SUCCESS, ""
            )
            activity.mBContext?.let {
                Toast.makeText(
                    it,
                    activity.resources.getString(R.string.alretra_wifi_connection_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
            activity.updateClick()
        }
    }

    override fun failed(errorCode: ConnectionErrorCode) {
        // Returns early when there is no context, since both the SSID lookup and the toast need
        // one.
        if (activity.mBContext == null) {
            return
        }
        val wifi = ConnectWifiUtils.getConnectedWifiSSID(activity.mBContext)!!

        if (wifi != activity.drone.airBaseParameters.wifiName) {
            activity.mBContext?.let {
                Toast.makeText(
                    it,
                    activity.resources.getString(R.string.alretra_wifi_connection_cancel),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
