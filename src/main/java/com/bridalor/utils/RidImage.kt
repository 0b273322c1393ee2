/*
 * Returns the drawable resource for a drone's RID module, chosen by ridData.ridModeName; both
 * branches of the check give image_update_rid.
 */
package com.bridalor.utils

import com.briverel.hubsanlib.R
import com.bridalor.drone.AlretraDrone
import kotlin.jvm.JvmStatic

/**
 * RID图片
 */
object RidImage {

    @JvmStatic
    fun getRidPicture(drone: AlretraDrone): Int {
        val ridModelName = drone.ridData.ridModeName
        return if (ridModelName == "RemoteID-I01") {
            R.drawable.image_update_rid
        } else {
            R.drawable.image_update_rid
        }
    }

}
