/*
 * lostGPS is true below six satellites, so 5 gives true and 6 gives false. JvmStatic lets Java
 * call it directly on the object's class.
 */
package com.alretra.common

/** Judges the aircraft's GPS reception from its satellite count. */
object MonitorGPSStatus {
    /** Fewest satellites that still give a usable fix. */
    private const val MIN_SATELLITES = 6

    @JvmStatic
    fun lostGPS(satellites: Int): Boolean = satellites < MIN_SATELLITES
}
