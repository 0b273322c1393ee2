/*
 * Groups the integer codes used in the activation exchange and a few related settings. Each
 * constant carries its code in value, set explicitly, so reordering the constants does not change
 * the codes.
 */
package com.bridalor.drone.bean

/**
 * Codes of the activation exchange with the aircraft and related settings.
 */
object CommonActivation {
    /**
     * Codes run 0 to 9 in declaration order, so here value also equals the ordinal.
     */
    enum class activationMsg(val value: Int) {
        HBS_ACTIVATION_SERIALNUM_GET(0),
        HBS_ACTIVATION_SERIALNUM_SET(1),
        HBS_ACTIVATION_SERIALNUM_FILISHED(2),
        HBS_ACTIVATION_SERIALNUM_CANCER(3),
        HBS_ACTIVATION_SERIALNUM_FORBID(4),
        HBS_ACTIVATION_SERIALNUM_CANCERFORBID(5),
        HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE(6),
        HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE(7),
        HBS_SERIALNUM_SET_EXP_STATUS(8),
        HBS_SERIALNUM_SET_RID_OPID(9)
    }

    enum class ActicationStatus(val value: Int) {
        ACTIVATION_NOT_FILISHED(0),
        ACTIVATION_FILISHED(1)
    }

    /** What the aircraft does when the link is lost. */
    enum class DISCONNECTED_BEHAVIOR(val value: Int) {
        DISCONNECTED_BEHAVIOR_RETURN(0),
        DISCONNECTED_BEHAVIOR_HOVER(1)
    }

    /** Which gimbal loop a parameter belongs to. */
    enum class LINK_GIMBAL_PARAM_TYPE(val value: Int) {
        GIMBAL_PARAM_INNER(0),
        GIMBAL_PARAM_MIDDLE(1),
        GIMBAL_PARAM_OUTER(2)
    }

    /**
     * Holds a single constant, code 0.
     */
    enum class HBS_ACE_TYPE(val value: Int) {
        HBS_ACE_INTERFERENCE(0)
    }
}
