/*
 * Turns a device serial number into a yes/no decision on refreshing its care record, and turns
 * numeric server result codes into localized tip strings. For a serial, its first two characters
 * go to AirName for a model name, which is then matched against fixed names. Each
 * operation-specific tip function handles a few codes of its own and passes every other code to
 * obtainNetTip, the shared table. That table returns an empty string for codes it does not list.
 * Nothing is stored between calls; each function only reads string resources through the given
 * Context.
 */
package com.alretra.alretra3.module.equipmentManage.utils

import android.content.Context
import android.text.TextUtils
import com.alretra.alretra3.R
import com.bridalor.utils.AirName

object DeviceBusinessUtil {

    /**
     * 刷新设备请记录
     */
    fun obtainDevicCareRefresh(context: Context, sn: String):Boolean{
        // Starts false, so an empty serial, a serial with fewer than two characters, or an
        // unmatched model name all return false.
        var isRefresh = false
        if (!TextUtils.isEmpty(sn)){
            // The length check keeps substring(0, 2) from throwing on a one-character serial; such
            // a serial skips the lookup.
            if (sn.length >= 2) {
                val str = sn.substring(0,2);
                // Only the two-character prefix is used, so serials such as "AB123" and "AB999"
                // always get the same answer.
                val deivceType = AirName.obtainDevicName(context, str)
                // Matching is exact and case-sensitive, so each spelling variant is listed on its
                // own. The two resource-based names are uppercased first, so they match only an
                // uppercase lookup result. A name in neither branch leaves the result false.
                when(deivceType){
                    "Zino 2", "Zino 2+","Zino Pro+" ->isRefresh = false
                    "ZinoMiniPror", "Zino Mini Pro", "Zino Mini SE", "Zino Mini Pro R", "Zino Mini",//Zino系列
                    "ALRETRA ACE 2", "Alretra Mini", "Alretra Ace 2", "Alretra Ace 2.", "ALRETRA ACE 2.", "ACE SE R", "ACE SE",//HUBSAN系列
                    "AlretraAce2", "ALRETRA ACE. 2.", "Alretra Ace. 2.", "ALRETRA-ACE-2+", "ALRETRA- ACE-2+", "ALRETRA ACE 2 PRO", //HUBSAN系列
                    "BLACKHAWK", "BLACKHAWK PRO", "BLACKHAWK 2",//BLACK系列
                    "AceProR","Ace Pro R","ACEPROr", "ACE PRO","ACE PRO R","ALRETRA ACE",//ACE PRO系列
                    context.resources.getString(R.string.h717lyc_mode_name).uppercase(),
                    context.resources.getString(R.string.h717f_mode_name).uppercase(),
                    "Zino Mini SE R", "ALRETRA ACE 2", "MINI 1 INCH", "BLACKHAWK PRO", "ALRETRA ACE 2 PRO",
                    "OCEAN 1"
                        ->isRefresh = true
                }
            }
        }
        return isRefresh
    }

    /**
     *  @Description: 网络返回提示语统一
     */
    public fun obtainNetTip(context: Context, code: Int): String {
        // The empty string is the result for any unlisted code, so callers get "" rather than
        // null.
        var tipStr = ""
        // The branches are distinct constants, so their order does not change the result.
        when (code) {
            998 ->{
                tipStr = context.resources.getString(R.string.device_net_tip2)
            }
            97 -> {
                tipStr = context.resources.getString(R.string.device_net_tip6)
            }
            98 -> {
                tipStr = context.resources.getString(R.string.device_net_tip5)
            }
            95 -> {
                tipStr = context.resources.getString(R.string.device_net_tip8)
            }
            94 -> {
                tipStr = context.resources.getString(R.string.device_net_tip9)
            }
            90 -> {
                tipStr = context.resources.getString(R.string.device_net_tip10)
            }
            87 -> {
                tipStr = context.resources.getString(R.string.device_net_tip15)
            }
            88 -> {
                tipStr = context.resources.getString(R.string.device_net_tip14)
            }
            89 -> {
                tipStr = context.resources.getString(R.string.device_net_tip13)
            }
            85 -> {
                tipStr = context.resources.getString(R.string.device_net_tip17)
            }
            84 -> {
                tipStr = context.resources.getString(R.string.device_net_tip18)
            }
            73->{
                tipStr = context.resources.getString(R.string.replace_service_expired)
            }
            72->{
                tipStr = context.resources.getString(R.string.replace_service_not_purchased)
            }
            71->{
                tipStr = context.resources.getString(R.string.adready_replace_serve)
            }
        }
        return tipStr;
    }

    /**
     * Codes handled here take priority; any other code is looked up in obtainNetTip. Example: 97
     * is not listed here, so it returns device_net_tip6 from the shared table.
     */
    public fun obtainProductServiceNetTip(context: Context, code: Int): String {
        var tipStr = ""
        when (code) {
            83 -> {
                tipStr = context.resources.getString(R.string.please_fill_login_email)
            }
            82 -> {
                tipStr = context.resources.getString(R.string.please_fill_correct_telephone)
            }
            99 -> {
                tipStr = context.resources.getString(R.string.device_net_tip22)
            }
            // This maps to the same resource that obtainNetTip gives for 95.
            95 -> {
                tipStr = context.resources.getString(R.string.device_net_tip8)
            }
            else ->{
                // Delegating here means a code unknown to both tables ends up as "".
                tipStr = obtainNetTip(context, code)
            }
        }
        return tipStr;
    }

    /**
     * Codes 0, 1 and 99 are specific to this lookup; every other code uses the shared table.
     */
    public fun obtainWrChatPayNetTip(context: Context, code: Int): String {
        var tipStr = ""
        when (code) {
            1 -> {
                tipStr = context.resources.getString(R.string.device_net_tip32)
            }
            0 -> {
                tipStr = context.resources.getString(R.string.device_net_tip31)
            }
            99 -> {
                tipStr = context.resources.getString(R.string.device_net_tip22)
            }
            else ->{
                tipStr = obtainNetTip(context, code)
            }
        }
        return tipStr;
    }

    /**
     * Here 98 returns device_net_tip23 in place of the shared device_net_tip5, because this when
     * is checked before delegating.
     */
    public fun obtainUnbindVehicleNetTip(context: Context, code: Int): String {
        var tipStr = ""
        when (code) {
            99 -> {
                tipStr = context.resources.getString(R.string.device_associat_account_fail)
            }
            98 -> {
                tipStr = context.resources.getString(R.string.device_net_tip23)
            }
            93 -> {
                tipStr = context.resources.getString(R.string.device_net_tip24)
            }
            else ->{
                tipStr = obtainNetTip(context, code)
            }
        }
        return tipStr;
    }

    /**
     * Unlike the unbind lookup, 98 is not handled here, so it falls through to device_net_tip5.
     */
    public fun obtainRemoveVehicleNetTip(context: Context, code: Int): String {
        var tipStr = ""
        when (code) {
            99 -> {
                tipStr = context.resources.getString(R.string.device_remov_account_fail)
            }
            93 -> {
                tipStr = context.resources.getString(R.string.device_net_tip28)
            }
            else ->{
                tipStr = obtainNetTip(context, code)
            }
        }
        return tipStr;
    }

    /**
     * As in the unbind lookup, 98 and 93 are handled here before the shared table; 98 gives
     * device_net_tip25.
     */
    public fun obtainBindControlNetTip(context: Context, code: Int): String {
        var tipStr = ""
        when (code) {
            99 -> {
                tipStr = context.resources.getString(R.string.device_remov_bind_control_fail)
            }
            98 -> {
                tipStr = context.resources.getString(R.string.device_net_tip25)
            }
            93 -> {
                tipStr = context.resources.getString(R.string.device_net_tip24)
            }
            else ->{
                tipStr = obtainNetTip(context, code)
            }
        }
        return tipStr;
    }

    /**
     * Here 97 gives device_net_tip27 rather than the shared device_net_tip6. Code 98 is not
     * listed, so it still returns device_net_tip5.
     */
    public fun obtainRemoveControlNetTip(context: Context, code: Int): String {
        var tipStr = ""
        when (code) {
            99 -> {
                tipStr = context.resources.getString(R.string.device_net_tip26)
            }
            97 -> {
                tipStr = context.resources.getString(R.string.device_net_tip27)
            }
            93 -> {
                tipStr = context.resources.getString(R.string.device_net_tip28)
            }
            else ->{
                tipStr = obtainNetTip(context, code)
            }
        }
        return tipStr;
    }

    /**
     * Here 98 and 97 both take local resources, overriding the shared entries for those codes; 99
     * has its own failure message.
     */
    public fun obtainFidouCertificaNetTip(context: Context, code: Int): String {
        var tipStr = ""
        when(code){
            99 -> {
                tipStr = context.resources.getString(R.string.feidiao_certifica_failed)
            }
            98 -> {
                tipStr = context.resources.getString(R.string.device_net_tip29)
            }
            97 -> {
                tipStr = context.resources.getString(R.string.device_net_tip30)
            }
            else ->{
                tipStr = obtainNetTip(context, code)
            }
        }
        return tipStr;
    }
}
