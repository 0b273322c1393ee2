/*
 * Holds shared firmware constants: model and part name strings, two version markers, two firmware
 * URL strings, and enums that name the updatable parts and the update decisions. getOptionNumber
 * links the part-name enums to FirmwareParameter's system-ID types, turning a name string into the
 * numeric ID for that part. sendingType is a single mutable value shared by every caller.
 */
package com.alretra.alretra3.module.firmwareUpdate.common

import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_TYPE

object FirmwareCommon {
    const val H170A = "H170A"
    const val H170AB = "H170AB"
    const val H170AC = "H170AC"
    const val H170AD = "H170AD"
    const val H170AK = "H170AK"

    const val H517P = "H517P"
    const val H517A = "H517A"
    const val H717E = "H717E"
    const val H717EB = "H717EB"
    const val H717G = "H717G"
    const val H717D = "H717D"
    const val H717DR = "H717DR"
    const val H717DRB = "H717DRB"
    const val H717DRC = "H717DRC"
    const val H717DRD = "H717DRD"
    const val H717KA = "H717KA"
    const val H717S = "H717S"
    const val H717KB = "H717KB"
    const val H717LY = "H717LY"
    const val H717LYC = "H717LYC"
    const val H717LYH = "H717LYH"
    const val H717LYG = "H717LYG"
    const val H717LYCH = "H717LYCH"
    const val H717CP = "H717CP"
    const val H717EC = "H717EC"
    const val H717EG = "H717EG"
    const val H717EH = "H717EH"
    const val H717CK = "H717CK"
    const val H717ED = "H717ED"
    const val H717EE = "H717EE"
    const val H717EF = "H717EF"
    const val H717FK = "H717FK"
    const val H817C9 = "H817C9"
    const val H817CR = "H817CR"
    const val H817CY = "H817CY"
    const val H817D = "H817D"
    const val H817DR = "H817DR"
    const val H817DRB = "H817DRB"
    const val H817E = "H817E"
    const val H817EB = "H817EB"
    const val H817EC = "H817EC"
    const val H817ED = "H817ED"
    const val H817Y = "H817Y"
    const val H717EJ = "H717EJ"
    const val H817YCY = "H817YCY"
    const val H817YB = "H817YB"
    const val H717FH = "H717FH"
    const val H817YP = "H817YP"
    const val H817FA = "H817FA"
    const val H717EI = "H717EI"
    const val H817FB = "H817FB"
    const val H717F = "H717F"
    const val H717SWC = "H717SWC"
    const val HT009M = "HT009M"
    const val HT016M = "HT016M"
    const val HT016MJ = "HT016MJ"
    const val HT18MAF = "HT18MAF"
    const val HT18MCF = "HT18MCF"
    const val HT18MDF = "HT18MDF"
    const val HT18MY = "HT18MY"
    const val HT18MF = "HT18MF"
    const val HT16MY = "HT16MY"
    const val HT16MYC = "HT16MYC"
    const val HT018A = "HT018A"
    const val HT018AF = "HT018AF"
    /**
     * These six spellings differ only in letter case, and Kotlin string equality is
     * case-sensitive, so each one is a distinct value.
     */
    const val Ht018f = "Ht018f"
    const val Ht018F = "Ht018F"
    const val HT018F = "HT018F"
    const val HT018f = "HT018f"
    const val hT018f = "hT018f"
    const val ht018f = "ht018f"
    const val HT018G = "HT018G"
    const val HT018P = "HT018P"
    const val HT018Y = "HT018Y"
    const val ht018g = "ht018g"
    const val HT018GA = "HT018GA"
    const val HT018GB = "HT018GB"
    const val HT018y = "HT018y"
    /**
     * Constant names use underscores where their string values use hyphens, so Mini_DR01 holds
     * Mini-DR01.
     */
    const val Mini_DR01 = "Mini-DR01"
    const val ACE_LY01 = "ACE-LY01"
    const val ACE_LY02 = "ACE-LY02"
    const val ACE_LY03 = "ACE-LY03"
    const val ACE_LY06 = "ACE-LY06"
    const val ACE_LY07 = "ACE-LY07"
    const val ACE_LY08 = "ACE-LY08"
    const val BAT_F01 = "BAT-F01"
    const val BAT_B01 = "BAT-B01"
    const val BAT_L01 = "BAT-L01"
    const val BAT_F02 = "BAT-F02"
    const val BAT_L02 = "BAT-L02"
    const val BAT_F06 = "BAT-F06"
    const val BAT_F07 = "BAT-F07"
    const val BAT_D01 = "BAT-D01"
    const val RID_HUBSANRID_101 = "RemoteID-I01"

    const val zino: String = "zino"

    const val VERSION_FACTORY = "V_factory"
    const val VERSION_UPDATE = "upgrading"

    const val cnFirmwareURL = "https://cnfirmware.vendor.example/index/index/info"
    const val enFirmwareURL = "https://firmware.vendor.example/index/index/info"

    @JvmField
    var sendingType: Int = 0

    @JvmStatic
    fun getOptionNumber(softwareName: String): Int {
        if (softwareName == RemoteFW.RemoteStick.value) {
            return HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE_STICK.getValue()
        } else if (softwareName == RemoteFW.RemoteWifi.value) {
            return HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.getValue()
        } else if (softwareName == PlaneFW.PlaneFlyControl.value) {
            return HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.getValue()
        } else if (softwareName == PlaneFW.PlaneRepeater.value) {
            return HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue()
        } else if (softwareName == PlaneFW.PlaneVideo.value) {
            return HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue()
        } else if (softwareName == PlaneFW.PlaneGimbal.value) {
            return HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_GIMBAL.getValue()
        } else if (softwareName == PlaneFW.Battery.value) {
            return HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.getValue()
        } else if (softwareName == PlaneFW.RID.value) {
            return HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue()
        }
        return 0
    }


    /**
     * Each entry's string equals its own name, and value just reads s. Because s is a var,
     * changing it at runtime changes what getOptionNumber matches.
     */
    enum class RemoteFW(var s: String) {
        RemoteWifi("RemoteWifi"),
        RemoteStick("RemoteStick");

        val value: String
            get() = s
    }

    /**
     * Same pattern as RemoteFW, covering the remaining part names that getOptionNumber accepts.
     */
    enum class PlaneFW(var s: String) {
        PlaneFlyControl("PlaneFlyControl"),
        PlaneGimbal("PlaneGimbal"),
        PlaneVideo("PlaneVideo"),
        PlaneRepeater("PlaneRepeater"),
        Battery("Battery"),
        RID("RID");

        val value: String
            get() = s
    }


    /**
     * Update decisions with fixed codes 0 to 5 in declaration order, so each value equals its
     * ordinal; UPDATE_FORCE, for example, is 2.
     */
    enum class FirUpdateType(val value: Int) {
        UPDATE_NO_NEED(0), UPDATE_NORMAL(1),
        UPDATE_FORCE(2), UPDATE_CONTINUE(3),
        UPDATE_SET_VERSION(4), UPDATE_RECHECK(5);

        companion object {
            /**
             * Returns the given Int itself rather than an entry: 2 returns 2, and any other number
             * is returned the same way.
             */
            fun getByValue(value: Int): Int {
                return value
            }
        }

    }


}
