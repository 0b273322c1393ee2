/*
 * Lists the IMU calibration step codes, 0 to 7, which CompassCalibration stores from param2 and
 * passes to listeners.
 */
package com.bridalor.drone.bean

/**
 * Status codes reported during calibration.
 */
object CommonStauts {
    /** IMU calibration steps, in the order the aircraft asks for them. */
    enum class ImuStatus(val value: Int) {
        prepare(0),
        nor(1),
        left(2),
        right(3),
        back(4),
        obover(5),
        forward(6),
        finish(7)
    }
}
