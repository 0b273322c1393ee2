/*
 * Picks a drawable resource id for the aircraft's battery. It matches the battery model name
 * first, and for an unlisted or null name it falls back to the aircraft model name.
 */
package com.bridalor.utils

import com.briverel.hubsanlib.R
import com.bridalor.drone.AlretraDrone

object BatImage {

    @JvmStatic
    fun getBatteryPicture(drone: AlretraDrone): Int {
        var batImage: Int
        batImage = when (drone.airBaseParameters.batModeName) {
            "Mini-DR01" -> R.drawable.update_817_dc
            "ACE-LY01", "ACE-LY02", "ACE-LY03", "ACE-LY06", "ACE-LY07", "ACE-LY08", "BAT-D01", "BAT-L01", "BAT-L02" -> R.drawable.update_717ly_dc
            "BAT-F01", "BAT-F06" -> R.drawable.update_170a_dc
            "BAT-F02", "BAT-F07" -> R.drawable.update_170a_dc
            "BAT-B01" -> R.drawable.update_817_dc
            // Unknown battery: fall back to the aircraft model
            else -> when (drone.airBaseParameters.modelName) {
                "ACESE",
                "AlretraAce",
                "ACEPRO",
                "ACEPROR",
                "HUBSANACE2",
                "BLACKHAWK PRO",
                "ALRETRA ACE 2 PRO"
                ->
                    R.drawable.update_717_dc
                "ACESER",
                "ACE SE R",
                "BLACKHAWK2",
                "BLACKHAWK" -> {
                    // These model names share update_717ly_dc with several of the battery names
                    // matched above.
                    R.drawable.update_717ly_dc
                }
                else -> R.drawable.update_817_dc
            }
        }
        return batImage
    }
}
