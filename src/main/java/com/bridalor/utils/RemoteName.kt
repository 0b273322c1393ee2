/*
 * Normalizes a remote-controller model name, read from the drone's relay heartbeat or passed in as
 * a string, against a fixed list of known models, and converts between internal model codes and
 * mixed-case display strings. optRemoteName returns a listed code unchanged, except that on the
 * drone path HT18MCF and HT18MDF become lowercase display forms, and it falls back to a default
 * otherwise. optRemotaNameAppShowText rewrites a code inside a longer name into its display form,
 * and optRemoteProductNameText maps most of those display forms back to codes. No state is held,
 * and every function is static on the object.
 */
package com.bridalor.utils

import android.text.TextUtils
import com.bridalor.drone.AlretraDrone
import kotlin.jvm.JvmStatic

object RemoteName {
    @JvmStatic
    fun optRemoteName(drone: AlretraDrone?, isEmpty: Boolean): String {
        // The fallback is "HT018A" unless isEmpty asks for an empty string; it is returned for a
        // null drone, a missing heartbeat, an empty name or any name not listed below.
        var defaultName: String = if (isEmpty) "" else "HT018A"

        if (drone == null) return defaultName

        // The Elvis return covers both a null relayHeartBeat and a null model name.
        val remoteName: String = drone.relayHeartBeat?.h501m_modelName ?: return defaultName
        if (TextUtils.isEmpty(remoteName)) return defaultName

        // Exact, case-sensitive match; for example "HT18MCF" returns "ht018f", while an unlisted
        // "XYZ" leaves the fallback in place.
        when (remoteName) {
            "HT009M" -> defaultName = "HT009M"

            "HT016M" -> defaultName = "HT016M"

            "HT018A" -> defaultName = "HT018A"
            "HT018AF" -> defaultName = "HT018AF"
            "HT18MAF" -> defaultName = "HT18MAF"

            "HT18MF" -> defaultName = "HT18MF"
            "HT018F" -> defaultName = "HT018F"

            "HT18MCF" -> defaultName = "ht018f"

            "HT18MDF" -> defaultName = "hT018f"

            "HT018GA" -> defaultName = "HT018GA"

            "HT018GB" -> defaultName = "HT018GB"

            "HT18MY" -> defaultName = "HT18MY"
            "HT018Y" -> defaultName = "HT018Y"

            "HT16MY" -> defaultName = "HT16MY"

            "HT16MYC" -> defaultName = "HT16MYC"

            "HT018P" -> defaultName = "HT018P"

            "HT016MJ" -> defaultName = "HT016MJ"
        }

        return defaultName
    }

    @JvmStatic
    fun optRemoteName(remoteName: String?): String {
        var defaultName: String = ""
        // TextUtils.isEmpty is true for both null and "", so a null remoteName returns "" here.
        if (TextUtils.isEmpty(remoteName)) return defaultName


        // Same list as the drone overload but without HT18MCF and HT18MDF, so those names and any
        // unknown one yield "".
        when (remoteName) {
            "HT009M" -> defaultName = "HT009M"

            "HT016M" -> defaultName = "HT016M"

            "HT018A" -> defaultName = "HT018A"
            "HT018AF" -> defaultName = "HT018AF"
            "HT18MAF" -> defaultName = "HT18MAF"

            "HT18MF" -> defaultName = "HT18MF"
            "HT018F" -> defaultName = "HT018F"

            "HT018GA" -> defaultName = "HT018GA"

            "HT018GB" -> defaultName = "HT018GB"

            "HT18MY" -> defaultName = "HT18MY"
            "HT018Y" -> defaultName = "HT018Y"

            "HT16MY" -> defaultName = "HT16MY"

            "HT16MYC" -> defaultName = "HT16MYC"

            "HT018P" -> defaultName = "HT018P"

            "HT016MJ" -> defaultName = "HT016MJ"
        }
        return defaultName
    }


    @JvmStatic
    fun optRemoteProductNameText(remoteProductName: String): String {
        // Matching is exact and case-sensitive; any name not listed is returned as given.
        when (remoteProductName) {
            "ht018f" -> return "HT18MCF"
            "hT018f" -> return "HT18MDF"
            "HT018GA" -> return "HT018GA"

            "HT018GB" -> return "HT018GB"

            "Ht018F" -> return "HT018AF"
            "Ht018f" -> return "HT18MAF"
            "HT018f" -> return "HT18MF"
            "HT018y" -> return "HT18MY"
            else -> return remoteProductName
        }
    }

    // APP端图传名称显示
    @JvmStatic
    fun optRemotaNameAppShowText(remoteName: String): String {
        // Only the first matching branch applies, so at most one code is rewritten, though replace
        // changes every occurrence of it; for example "HT18MY-01" becomes "HT018y-01".
        var name = remoteName
        if (name.contains("HT18MF")) {
            name = name.replace("HT18MF", "HT018f")
        } else if (name.contains("HT18MAF")) {
            name = name.replace("HT18MAF", "Ht018f")
        } else if (name.contains("HT18MCF")) {
            name = name.replace("HT18MCF", "ht018f")
        } else if (name.contains("HT18MDF")) {
            name = name.replace("HT18MDF", "hT018f")
        } else if (name.contains("HT18MY")) {
            name = name.replace("HT18MY", "HT018y")
        } else if (name.contains("HT018AF")) {
            name = name.replace("HT018AF", "Ht018F")
        } else if (name.contains("HT018GA")) {
            name = name.replace("HT018GA", "HT018G")
        } else if (name.contains("HT018GB")) {
            name = name.replace("HT018GB", "ht018g")
        }

        return name
    }

}
