package com.alretra.alretra3.module.firmwareUpdate

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener

/**
 * Result of joining the drone's Wi-Fi right before a wireless update; it is handled as any join
 * on the update screen (start the update once on the drone's network).
 */
class ReadyUpdateConnectionListener(activity: AirFirmwareUpdateActivity) :
    ConnectionSuccessListener by WifiConnectListener(activity)
