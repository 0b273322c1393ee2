/*
 * Returns the battery model name only when it is one of the fifteen names that BatImage maps
 * explicitly, and an empty string otherwise.
 */
package com.bridalor.utils

import android.text.TextUtils
import com.bridalor.drone.AlretraDrone

object BatName {

    @JvmStatic
    fun optBatName(drone: AlretraDrone?): String {
        // A null drone, a null name and an empty name all give an empty string, the same result as
        // an unlisted name.
        if (drone == null) return ""
        val batModeName = drone.airBaseParameters.batModeName ?: return ""
        if (TextUtils.isEmpty(batModeName)) return ""
        var optName = ""
        when (batModeName) {
            "Mini-DR01",
            "ACE-LY01",
            "ACE-LY02",
            "ACE-LY03",
            "ACE-LY06",
            "ACE-LY07",
            "ACE-LY08",
            "BAT-B01",
            "BAT-D01",
            "BAT-F01",
            "BAT-F02",
            "BAT-F06",
            "BAT-F07",
            "BAT-L01",
            "BAT-L02" -> optName = batModeName
        }
        return optName
    }
}
