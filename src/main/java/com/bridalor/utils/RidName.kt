/*
 * Returns the drone's RID module name when it is exactly "RemoteID-I01", and an empty string for a
 * null drone, an empty name or any other name.
 */
package com.bridalor.utils

import android.text.TextUtils
import com.bridalor.drone.AlretraDrone
import kotlin.jvm.JvmStatic

object RidName {

    @JvmStatic
    fun optRidName(drone: AlretraDrone?): String {
        val defaultName: String = ""

        if (drone == null) return defaultName

        val ridName: String = drone.ridData.ridModeName
        if (TextUtils.isEmpty(ridName)) return defaultName

        return if (ridName == "RemoteID-I01") {
            "RemoteID-I01"
        } else {
            defaultName
        }
    }

}
