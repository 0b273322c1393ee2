/*
 * Converts between the string forms that identify an aircraft: the selected-mode code held in
 * airBaseParameters.airSelectMode, the activation serial prefix, the model name the aircraft
 * reports, suffixed per-spelling product codes, and the labels shown to the user. Most methods are
 * stateless lookups that read an AlretraDrone and fall back to an empty string on null or
 * unmatched input. A reported name usually goes through optAirModeName or optAirModeProductName to
 * a code, and a code goes through optGetRecordAirName to a label. Only the two lastProductChoose
 * methods write anything: they set airSelectMode and store preferences, and their index numbers
 * must match the list positions built by optGetAirProductArray.
 */
package com.bridalor.utils

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.briverel.hubsanlib.R
import com.alretra.bean.ProductBean
import com.alretra.alretra3.utils.PhoneInfoUtil
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import java.util.Locale

object AirName {

    // 把空的 和 错误的数据 排除
    @JvmStatic
    fun optAirName(drone: AlretraDrone): String {
        // Reads the selected-mode code, not the reported model name, and turns it into an
        // upper-case label. For example "H717DR" gives "ACEPROR" and "H817E" gives "MINI1INCH".
        // The match is exact, so codes outside the table, such as "H717K", "H717SWC" or "H817Y",
        // keep the empty start value.
        val selectMode = drone.airBaseParameters.airSelectMode
        if (TextUtils.isEmpty(selectMode)) {
            return ""
        }
        // Stays empty when no branch matches, so callers get the same result for an unknown code
        // as for a missing one.
        var modelName = ""
        val air = selectMode
        when (air) {
            "H117M" -> {
                modelName = "ZinoPro+".uppercase(Locale.ROOT)
            }
            "H517A" -> {
                modelName = "ZINO2".uppercase(Locale.ROOT)
            }
            "H517P" -> {
                modelName = "ZINO2+".uppercase(Locale.ROOT)
            }
            "H717G" ->{
                modelName = "ALRETRA ACE 2 PRO".uppercase(Locale.ROOT)
            }
            "H717S" ->{
                modelName = "BLACKHAWK PRO".uppercase(Locale.ROOT)
            }
            "H717F" ->{
                modelName = "BLACKHAWK".uppercase(Locale.ROOT)
            }
            "H170A" -> {
                modelName = "OCEAN1".uppercase(Locale.ROOT)
            }
            "H717D" -> {
                modelName = "ACEPRO".uppercase(Locale.ROOT)
            }
            "H717E" -> {
                modelName = "HUBSANACE2".uppercase(Locale.ROOT)
            }
            "H817D" -> {
                modelName = "ZinoMiniPro".uppercase(Locale.ROOT)
            }
            "H817E" -> {
                modelName = "MINI1INCH".uppercase(Locale.ROOT)
            }
            "H717CP" ->{
                // uppercase uses Locale.ROOT, so "AlretraAce" becomes "ALRETRAACE" on every
                // device. With a Turkish default locale, labels in this table that contain a
                // lower-case i would otherwise get a dotted capital.
                modelName = "AlretraAce".uppercase(Locale.ROOT)
            }
            "H717CK" ->{
                modelName = "ACESE".uppercase(Locale.ROOT)
            }
            "H717DR" ->{
                modelName = "ACEPROR".uppercase(Locale.ROOT)
            }
            "H717LY" ->{
                modelName = "ACESER".uppercase(Locale.ROOT)
            }
            "H717LYC" ->{
                modelName = "BLACKHAWK2".uppercase(Locale.ROOT)
            }
            "H817C9" ->{
                modelName = "ZinoMini".uppercase(Locale.ROOT)
            }
            "H817YP" ->{
                modelName = "AlretraMini".uppercase(Locale.ROOT)
            }
            "H817CR" ->{
                modelName = "ZinoMiniSER".uppercase(Locale.ROOT)
            }
            "H817CY" ->{
                modelName = "ZinoMiniSE".uppercase(Locale.ROOT)
            }
            "H817DR" ->{
                modelName = "ZinoMiniProR".uppercase(Locale.ROOT)
            }
            else -> {
            }
        }
        return modelName
    }


    /**
     * Derives a selected-mode code from the first two letters of the activation serial, so the
     * aircraft can be identified from its serial alone. Each branch tests one or two two-letter
     * prefixes with startsWith. No prefix leads to two different codes, so the order of the chain
     * does not change the result. Some codes are reached from two prefixes: "AE" and "AF" give
     * "H117M", "BK" and "BR" give "H717F", and "CD" and "CF" give "H817Y". A serial such as
     * "BC1234" gives "H717DR". An unknown prefix gives "".
     */
    @JvmStatic
    fun optAirSnName(drone: AlretraDrone?): String {
        if (drone == null) {
            return ""
        }
        // TextUtils.isEmpty treats null and "" alike, so both return here before startsWith is
        // called.
        val activationSN = drone.airBaseParameters.activationSN
        if (TextUtils.isEmpty(activationSN)) {
            return ""
        }
        // The codes "H717SWC", "H717K" and "H817Y" from the later branches have no entry in
        // optAirName, which returns "" for them. optGetRecordAirName gives a label for all three.
        return if (activationSN.startsWith("AD")) {
            "H517P"
        } else if (activationSN.startsWith("AE") || activationSN.startsWith("AF")) {
            "H117M"
        } else if (activationSN.startsWith("AC")) {
            "H517A"
        } else if (activationSN.startsWith("AP")) {
            "H717CK"
        } else if (activationSN.startsWith("AL")) {
            "H817D"
        }else if(activationSN.startsWith("BF")){
            //Zino Mini Pro R
            "H817DR"
        }
        else if(activationSN.startsWith("AK")){
            "H817CY"
        }
        else if(activationSN.startsWith("BG")){
            "H817CR"
        }
        else if(activationSN.startsWith("BB") || activationSN.startsWith("BN")){
            "H717LY"
        }
        else if(activationSN.startsWith("BH") ){
            "H717LYC"
        }
        else if(activationSN.startsWith("BK") || activationSN.startsWith("BR")){
            "H717F"
        }
        else if(activationSN.startsWith("AU")){
            //Zino Mini
            "H817C9"
        }
        else if(activationSN.startsWith("AY") ){
            //Alretra Mini
            "H817YP"
        }
        else if(activationSN.startsWith("AQ") ){
            "H717D"
        }
        else if(activationSN.startsWith("BC") ){
            "H717DR"
        }
        else if(activationSN.startsWith("BJ") ){
            "H717E"
        }
        else if(activationSN.startsWith("BT") ){
            "H817E"
        }
        else if(activationSN.startsWith("AV") ){
           "H717CP"
        }
        else if(activationSN.startsWith("BP") ){
            //BLACKHAWK PRO
           "H717S"
        }
        else if(activationSN.startsWith("BQ") ){
            "H717G"
        }
        else if(activationSN.startsWith("BW") ){
            "H170A"
        }
        else if(activationSN.startsWith("BX") || activationSN.startsWith("BX")){
            "H717SWC"
        }
        else if(activationSN.startsWith("CB") ){
            "H717K"
        }
        else if(activationSN.startsWith("CD") ){
            "H817Y"
        }
        else if(activationSN.startsWith("CF") ){
            "H817Y"
        }
        else {
            ""
        }
    }



    /**
     * Reduces the reported model name to one base code per model, the same kind of code that
     * airSelectMode holds. A null drone, an empty name and any unlisted spelling all give "", so
     * the result does not tell these cases apart. For example "ACEPRORC" gives "H717DR" here,
     * while optAirModeProductName gives "H717DRC" for the same name.
     */
    @JvmStatic
    fun optAirModeName(drone: AlretraDrone?): String {
        if (drone == null) {
            return ""
        }
        val modelName = drone.airBaseParameters.modelName
        if (TextUtils.isEmpty(modelName)) {
            return ""
        }

        val air = modelName
        // Matching is exact and case-sensitive. Many spellings of one model collapse to the same
        // base code. For example, "HUBSANACE2C" and "ALRETRA ACE 2" both give "H717E", while
        // optAirModeProductName keeps them apart as H717EC and H717EB.
        when (air) {
            "ALRETRA ACE 2+",
            "ALRETRA ACE-2+",
            "HUBSANACE-2+",
            "HUBSANACE2+",
            "HUBSANACE2C",
            "HUBSANACE2D",
            "ALRETRA. ACE. 2", "HUBSANACE2", "ALRETRA ACE 2", "Alretra. Ace. 2." -> {
                return "H717E"
            }
            "Alretra Ace 2 Plus", "ALRETRA ACE 2 PLUS" -> {
                // Both "Plus" spellings collapse to "H717K". optAirModeProductName splits them
                // into "H717KA" and "H717KB".
                return "H717K"
            }
            "ZinoPro+" -> {
                return "H117M"
            }
            "ZINO2" -> {
                return "H517A"
            }
            "ZINO2+" -> {
                return "H517P"
            }
            "ALRETRA ACE 2 PRO" -> {
                return "H717G"
            }
            "Black Hawk", "BLACK HAWK.", "BLACKHAWK" -> {
                return "H717F"
            }
            "Mini 1Inch", "Mini1Inch", "MINI 1 INCH.", "MINI1INCH" -> {
                return "H817E"
            }
            "MINI 1 INCH" -> {
                return "H817E"
            }
            "OCEAN 1", "OCEAN.1", "OCEAN1." -> {
                return "H170A"
            }

            "OCEAN1" -> {
                return "H170A"
            }
            "ZinoMiniPro" -> {
                return "H817D"
            }
            "ZinoMini" -> {
                return "H817C9"
            }
            "ACEPRO" -> {
                return "H717D"
            }
            "ACESE" -> {
                return "H717CK"
            }
            "ACESER", "AceSe R" -> {
                return "H717LY"
            }
            "Black Hawk2", "BLACKHAWK2" -> {
                return "H717LYC"
            }
            "AlretraAce" -> {
                return "H717CP"
            }

            "ZinoMiniSE" -> {
                return "H817CY"
            }
            "AlretraMini" -> {
                return "H817YP"
            }
            "ZinoMiniSER" ->{
                return "H817CR"
            }
            "ZinoMiniProR" ->{
                return "H817DR"
            }
            "ZinoMiniProRB" ->{
                return "H817DR"
            }
            "Mini Pro" ->{
                return "H817Y"
            }
            "Mini Pro.", "MINI PRO.", "MINI PRO" ->{
                return "H817Y"
            }
            "ACEPRORB" -> {
                return "H717DR"
            }
            "ACE SE R" -> {
                return "H717LY"
            }
            "ACEPRORC","ACEPRORD","ACEPROR" -> {
                return "H717DR"
            }
            "BLACKHAWK-2+" -> {
                // "H717SWC" is also the code optAirSnName derives from the "BX" serial prefix, so
                // the name and the serial give the same code for this model.
                return "H717SWC"
            }
            "BLACKHAWK PRO" -> {
                return "H717S"
            }
            "Mini Pro CY" -> {
                return "H817Y"
            }
            else -> {
            }
        }
        // Reached only when no branch matched, because every listed spelling returns from inside
        // its branch.
        return ""
    }

    /**
     * 获取实际的飞机产品型号
     */
    @JvmStatic
    fun optAirModeProductName(drone: AlretraDrone?, isEmpty: Boolean): String {
        // isEmpty picks the fallback used for a null drone, an empty name and an unlisted name:
        // true gives "" and false gives "H517A". No branch in this table returns "H517A". So with
        // isEmpty false, that value always means the name was missing or not listed.
        val defaultAirMode = if (isEmpty) "" else "H517A"
        if (drone == null) {
            return defaultAirMode
        }
        val modelName = drone.airBaseParameters.modelName
        if (TextUtils.isEmpty(modelName)) {
            return defaultAirMode
        }

        val air = modelName
        // Each reported spelling gets its own suffixed code, so variants of one model stay
        // distinguishable. For example, "HUBSANACE2", "ALRETRA ACE 2" and "HUBSANACE2C" give H717E,
        // H717EB and H717EC. Keep this table in step with the String overload below.
        when (air) {
            "ALRETRA ACE 2+" -> {
                return "H717EF"
            }
            "HUBSANACE2D" -> {
                return "H717ED"
            }
            "HUBSANACE2C" -> {
                return "H717EC"
            }
            "HUBSANACE2+" -> {
                return "H717EE"
            }
            "HUBSANACE2" ->{
                return "H717E"
            }
            "ALRETRA ACE 2" ->{
                return "H717EB"
            }
            "Mini Pro." ->{
                return "H817FB"
            }
            "ALRETRA ACE-2+" -> {
                return "H717EH"
            }
            "HUBSANACE-2+" -> {
                return "H717EG"
            }
            "ZINO2+" -> {
                return "H517P"
            }
            "ALRETRA ACE 2 PRO" -> {
                return "H717G"
            }
            "Black Hawk", "BLACK HAWK." -> {
                return "H717FH"
            }
            "BLACKHAWK" -> {
                return "H717F"
            }
            "BLACKHAWK2" -> {
                return "H717LYC"
            }
            "Mini1Inch" -> {
                return "H817ED"
            }
            "MINI 1 INCH", "MINI1INCH" -> {
                return "H817E"
            }
            "OCEAN 1" -> {
                // Each spelling of this model gets its own code: "OCEAN 1" gives "H170AD",
                // "OCEAN.1" gives "H170AK", "OCEAN1." gives "H170A" and "OCEAN1" gives "H170AC".
                // optGetRecordAirName turns all four into the same resource label.
                return "H170AD"
            }
            "OCEAN.1" -> {
                return "H170AK"
            }
            "OCEAN1." -> {
                return "H170A"
            }
            "OCEAN1" -> {
                return "H170AC"
            }
            "ZinoMiniPro" -> {
                return "H817D"
            }
            "ACEPRO" -> {
                return "H717D"
            }
            "ACEPROR" -> {
                return "H717DR"
            }
            "ACESE" -> {
                return "H717CK"
            }
            "ACESER" -> {
                return "H717LY"
            }
            "AceSe R" -> {
                // "AceSe R" gives "H717LYH" and "ACE SE R" gives "H717LYG", while "ACESER" keeps
                // the base "H717LY". optGetRecordAirName labels all three "ACE SE R".
                return "H717LYH"
            }
            "Black Hawk2" -> {
                return "H717LYCH"
            }
            "AlretraAce" -> {
                return "H717CP"
            }
            "ZinoMiniSE" -> {
                return "H817CY"
            }
            "BLACKHAWK-2+" -> {
                return "H717SWC"
            }
            "BLACKHAWK PRO" -> {
                return "H717S"
            }
            "MINI PRO" ->{
                return "H817Y"
            }
            "MINI PRO." ->{
                return "H817FA"
            }
            "Mini Pro" ->{
                return "H817YB"
            }
            "ALRETRA ACE 2 PLUS" -> {
                return "H717KA"
            }
            "Alretra Ace 2 Plus"  -> {
                return "H717KB"
            }
            "ALRETRA. ACE. 2" -> {
                return "H717EI"
            }
            "Alretra. Ace. 2." -> {
                return "H717EJ"
            }
            "Mini 1Inch" -> {
                return "H817EB"
            }
            "MINI 1 INCH." -> {
                return "H817EC"
            }
            "ZinoMiniProR" -> {
                return "H817DR"
            }
            "ZinoMiniProRB" ->{
                return "H817DRB"
            }
            "ZinoMiniSER" ->{
                return "H817CR"
            }
            "ZinoMini" ->{
                return "H817C9"
            }
            "AlretraMini" ->{
                return "H817YP"
            }
            "ACEPRORB" -> {
                // The ACEPRORB, C and D names each get their own code. optGetRecordAirName labels
                // these "ACEPROr", "AceProR" and "Ace Pro R", the same spellings that
                // optGetSettingAirModel517a and optDRBAirToDRrAirName produce from these names.
                return "H717DRB"
            }
            "ACE SE R" ->{
                return "H717LYG"
            }
            "ACEPRORC" -> {
                return "H717DRC"
            }
            "ACEPRORD" -> {
                return "H717DRD"
            }
            "Mini Pro CY" -> {
                return "H817YCY"
            }
            else -> {
            }
        }
        return defaultAirMode
    }

    /**
     * Uses the same name-to-code table as the drone overload but takes the name directly, for
     * callers that hold a stored name instead of a live AlretraDrone. Null, empty and unlisted
     * names all give "". There is no "H517A" default here. Example: "ACEPRORD" gives "H717DRD",
     * which optGetRecordAirName turns into "Ace Pro R".
     */
    @JvmStatic
    fun optAirModeProductName(airName: String?): String {
        if (TextUtils.isEmpty(airName)) {
            return ""
        }

        // when compares with String equality, so matching is exact and case-sensitive. "Mini Pro",
        // "MINI PRO" and "MINI PRO." give three different codes: "H817YB", "H817Y" and "H817FA".
        var air = airName
        when (air) {
            "ALRETRA ACE 2+" -> {
                return "H717EF"
            }
            "HUBSANACE2D" -> {
                return "H717ED"
            }
            "HUBSANACE2C" -> {
                return "H717EC"
            }
            "HUBSANACE2+" -> {
                return "H717EE"
            }
            "HUBSANACE2" -> {
                return "H717E"
            }
            "ALRETRA ACE 2" -> {
                return "H717EB"
            }
            "Mini Pro." -> {
                return "H817FB"
            }
            "ALRETRA ACE-2+" -> {
                return "H717EH"
            }
            "HUBSANACE-2+" -> {
                return "H717EG"
            }
            "ZINO2+" -> {
                return "H517P"
            }
            "ALRETRA ACE 2 PRO" -> {
                return "H717G"
            }
            "Black Hawk" -> {
                return "H717FH"
            }
            "BLACK HAWK." -> {
                return "H717FK"
            }
            "BLACKHAWK" -> {
                return "H717F"
            }
            "BLACKHAWK2" -> {
                return "H717LYC"
            }
            "Mini1Inch" -> {
                return "H817ED"
            }
            "MINI 1 INCH", "MINI1INCH" -> {
                return "H817E"
            }
            "OCEAN 1" -> {
                return "H170AD"
            }
            "OCEAN.1" -> {
                return "H170AK"
            }
            "OCEAN1." -> {
                return "H170A"
            }
            "OCEAN1" -> {
                return "H170AC"
            }
            "ZinoMiniPro" -> {
                return "H817D"
            }
            "ACEPRO" -> {
                return "H717D"
            }
            "ACEPROR" -> {
                return "H717DR"
            }
            "ACESE" -> {
                return "H717CK"
            }
            "ACESER" -> {
                return "H717LY"
            }
            "AceSe R" -> {
                return "H717LYH"
            }
            "Black Hawk2" -> {
                return "H717LYCH"
            }
            "AlretraAce" -> {
                return "H717CP"
            }
            "ZinoMiniSE" -> {
                return "H817CY"
            }
            "BLACKHAWK-2+" -> {
                return "H717SWC"
            }
            "BLACKHAWK PRO" -> {
                return "H717S"
            }
            "MINI PRO" -> {
                return "H817Y"
            }
            "MINI PRO." -> {
                return "H817FA"
            }
            "Mini Pro" -> {
                return "H817YB"
            }
            "ALRETRA ACE 2 PLUS" -> {
                return "H717KA"
            }
            "Alretra Ace 2 Plus" -> {
                return "H717KB"
            }
            "ALRETRA. ACE. 2" -> {
                return "H717EI"
            }
            "Alretra. Ace. 2." -> {
                return "H717EJ"
            }
            "Mini 1Inch" -> {
                return "H817EB"
            }
            "MINI 1 INCH." -> {
                return "H817EC"
            }
            "ZinoMiniProR" -> {
                return "H817DR"
            }
            "ZinoMiniProRB" -> {
                return "H817DRB"
            }
            "ZinoMiniSER" -> {
                return "H817CR"
            }
            "ZinoMini" -> {
                return "H817C9"
            }
            "AlretraMini" -> {
                return "H817YP"
            }
            "ACEPRORB" -> {
                return "H717DRB"
            }
            "ACEPRORC" -> {
                return "H717DRC"
            }
            "ACEPRORD" -> {
                return "H717DRD"
            }
            "ACE SE R" -> {
                return "H717LYG"
            }
            "Mini Pro CY" -> {
                return "H817YCY"
            }
            else -> {
            }
        }
        return ""
    }


    /**
     * Rewrites the reported model name into an alternate spelling, so the three ACEPROR suffixes
     * come out as three different strings. Each branch tests with contains and then calls replace,
     * so only the matched part changes and any surrounding text is kept. The first matching branch
     * wins and later ones are skipped. For example "ACEPRORC" becomes "AceProR" and "Mini1Inch"
     * becomes "MINI 1 INCH". A name that matches no branch is returned unchanged. A null drone or
     * an empty name gives "".
     */
    @JvmStatic
    fun optDRBAirToDRrAirName(drone: AlretraDrone?): String {
        if (drone == null) {
            return ""
        }
        val modelName = drone.airBaseParameters.modelName
        if (TextUtils.isEmpty(modelName)) {
            return ""
        }
        var airModelName = modelName
        if (modelName.contains("ZinoMiniProRB")) {
            airModelName = modelName.replace("ZinoMiniProRB", "ZinoMiniPror")
        } else if (modelName.contains("ACEPRORB")) {
            // These replacements equal the labels optGetRecordAirName gives for "H717DRB",
            // "H717DRC" and "H717DRD", so a name rewritten here matches the label of its product
            // code.
            airModelName = modelName.replace("ACEPRORB", "ACEPROr")
        } else if (modelName.contains("ACEPRORC")) {
            airModelName = modelName.replace("ACEPRORC", "AceProR")
        } else if (modelName.contains("ACEPRORD")) {
            airModelName = modelName.replace("ACEPRORD", "Ace Pro R")
        } else if (modelName.contains("ALRETRA ACE 2")) {
            airModelName = modelName.replace("ALRETRA ACE 2", "ALRETRA ACE 2")
        } else if (modelName.contains("HUBSANACE2C")) {
            airModelName = modelName.replace("HUBSANACE2C", "AlretraAce2")
        } else if (modelName.contains("HUBSANACE2D")) {
            airModelName = modelName.replace("HUBSANACE2D", "Alretra Ace 2")
        } else if (modelName.contains("HUBSANACE2+")) {
            airModelName = modelName.replace("HUBSANACE2+", "ALRETRA ACE 2.")
        } else if (modelName.contains("ALRETRA ACE 2+")) {
            airModelName = modelName.replace("ALRETRA ACE 2+", "Alretra Ace 2.")
        } else if (modelName.contains("HUBSANACE-2+")) {
            airModelName = modelName.replace("HUBSANACE-2+", "ALRETRA ACE. 2.")
        } else if (modelName.contains("ALRETRA ACE-2+")) {
            airModelName = modelName.replace("ALRETRA ACE-2+", "Alretra Ace. 2.")
        } else if (modelName.contains("ALRETRA. ACE. 2")) {
            airModelName = modelName.replace("ALRETRA. ACE. 2", "ALRETRA-ACE-2+")
        } else if (modelName.contains("Alretra. Ace. 2.")) {
            airModelName = modelName.replace("Alretra. Ace. 2.", "ALRETRA- ACE-2+")
        } else if (modelName.contains("Mini 1Inch")) {
            airModelName = modelName.replace("Mini 1Inch", "MINI 1 INCH")
        } else if (modelName.contains("MINI 1 INCH.")) {
            airModelName = modelName.replace("MINI 1 INCH.", "MINI 1 INCH")
        } else if (modelName.contains("Mini1Inch")) {
            airModelName = modelName.replace("Mini1Inch", "MINI 1 INCH")
        }

        return airModelName
    }

    // 针对无DRBxxx, DR, D, +, (空格), (.)的飞机型号
    @JvmStatic
    fun optDRBAirToDRAirName(drone: AlretraDrone?): String {
        if (drone == null) {
            return ""
        }
        val modelName = drone.airBaseParameters.modelName
        if (TextUtils.isEmpty(modelName)) {
            return ""
        }
        var airModelName = modelName
        if (modelName.contains("ZinoMiniProRB")) {
            airModelName = modelName.replace("ZinoMiniProRB", "ZinoMiniProR")
        } else if (modelName.contains("ACEPRORB")) {
            airModelName = modelName.replace("ACEPRORB", "ACEPROR")
        } else if (modelName.contains("ACEPRORC")) {
            airModelName = modelName.replace("ACEPRORC", "ACEPROR")
        } else if (modelName.contains("ACEPRORD")) {
            airModelName = modelName.replace("ACEPRORD", "ACEPROR")
        } else if (modelName.contains("ALRETRA ACE 2")) {
            airModelName = modelName.replace("ALRETRA ACE 2", "ALRETRA ACE 2")
        } else if (modelName.contains("HUBSANACE2C")) {
            airModelName = modelName.replace("HUBSANACE2C", "ALRETRA ACE 2")
        } else if (modelName.contains("HUBSANACE2D")) {
            airModelName = modelName.replace("HUBSANACE2D", "ALRETRA ACE 2")
        } else if (modelName.contains("HUBSANACE2+")) {
            airModelName = modelName.replace("HUBSANACE2+", "ALRETRA ACE 2")
        } else if (modelName.contains("ALRETRA ACE 2+")) {
            airModelName = modelName.replace("ALRETRA ACE 2+", "ALRETRA ACE 2")
        } else if (modelName.contains("HUBSANACE-2+")) {
            airModelName = modelName.replace("HUBSANACE-2+", "ALRETRA ACE 2")
        } else if (modelName.contains("ALRETRA ACE-2+")) {
            airModelName = modelName.replace("ALRETRA ACE-2+", "ALRETRA ACE 2")
        } else if (modelName.contains("ALRETRA. ACE. 2")) {
            airModelName = modelName.replace("ALRETRA. ACE. 2", "ALRETRA ACE 2")
        } else if (modelName.contains("Alretra. Ace. 2.")) {
            airModelName = modelName.replace("Alretra. Ace. 2.", "ALRETRA ACE 2")
        } else if (modelName.contains("Mini 1Inch")) {
            airModelName = modelName.replace("Mini 1Inch", "MINI 1 INCH")
        } else if (modelName.contains("MINI 1 INCH")) {
            airModelName = modelName.replace("MINI 1 INCH", "MINI 1 INCH")
        } else if (modelName.contains("MINI 1 INCH.")) {
            airModelName = modelName.replace("MINI 1 INCH.", "MINI 1 INCH")
        } else if (modelName.contains("Mini1Inch")) {
            airModelName = modelName.replace("Mini1Inch", "MINI 1 INCH")
        } else if (modelName.contains("OCEAN1.")) {
            // No Context is passed in, so the label is read through the application instance's
            // resources. It follows the app's current language and is then upper-cased with
            // Locale.ROOT.
            airModelName = modelName.replace("OCEAN1.", AlretraApplication.getInstance().resources.getString(R.string.h170a_mode_name).uppercase(Locale.ROOT))
        } else if (modelName.contains("OCEAN1")) {
            airModelName = modelName.replace("OCEAN1", AlretraApplication.getInstance().resources.getString(R.string.h170a_mode_name).uppercase(Locale.ROOT))
        } else if (modelName.contains("OCEAN 1")) {
            airModelName = modelName.replace("OCEAN 1", AlretraApplication.getInstance().resources.getString(R.string.h170a_mode_name).uppercase(Locale.ROOT))
        } else if (modelName.contains("OCEAN.1")) {
            airModelName = modelName.replace("OCEAN.1", AlretraApplication.getInstance().resources.getString(R.string.h170a_mode_name).uppercase(Locale.ROOT))
        }
        return airModelName
    }

    // 把无法区分的飞机型号名称替换
    @JvmStatic
    fun optGetSettingAirModel517a(drone: AlretraDrone?): String {
        // Gives the model name for the settings screen of the connected aircraft. Spellings that
        // would otherwise look alike are swapped for distinct forms, and every other name is
        // returned as reported by the final else. Unlike the other drone lookups, it also returns
        // "" when airConnectionStatus reports no connection. So nothing comes back while
        // disconnected, even if modelName still holds a value.
        if (drone == null) {
            return ""
        }
        if (!drone.airConnectionStatus.isAirConnection) {
            return ""
        }

        val modelName = drone.airBaseParameters.modelName
        if (TextUtils.isEmpty(modelName)) {
            return ""
        }
        var airModelName: String
        // Each test uses equals, so only the whole name matches, unlike the contains checks in
        // optDRBAirToDRrAirName. "ACEPRORB" gives "ACEPROr", but "ACEPRORB2" falls through
        // unchanged. Names that read alike come out apart: "BLACKHAWK-2+" gives "BLACKHAWK-2." and
        // "Black Hawk2" gives "BLACKHAWK 2".
        airModelName = if (drone.airBaseParameters.modelName
                .equals("ZinoMiniProRB")
        ) {
            "ZinoMiniPror"
        } else if (drone.airBaseParameters.modelName.equals("ACEPRORB")) {
            "ACEPROr"
        } else if (drone.airBaseParameters.modelName.equals("ACEPRORC")) {
            "AceProR"
        } else if (drone.airBaseParameters.modelName.equals("ACEPRORD")) {
            "Ace Pro R"
        } else if (drone.airBaseParameters.modelName.equals("Mini 1Inch")
            || drone.airBaseParameters.modelName.equals("MINI 1 INCH.")
            || drone.airBaseParameters.modelName.equals("Mini1Inch")
        ) {
            "MINI 1 INCH"
        } else if (drone.airBaseParameters.modelName.equals("ALRETRA ACE 2")) {
            "ALRETRA ACE 2"
        } else if (drone.airBaseParameters.modelName.equals("HUBSANACE2C")) {
            "AlretraAce2"
        } else if (drone.airBaseParameters.modelName.equals("HUBSANACE2D")) {
            "Alretra Ace 2"
        } else if (drone.airBaseParameters.modelName.equals("HUBSANACE2+")) {
            "ALRETRA ACE 2."
        } else if (drone.airBaseParameters.modelName.equals("ALRETRA ACE 2+")) {
            "Alretra Ace 2."
        } else if (drone.airBaseParameters.modelName.equals("HUBSANACE-2+")) {
            "ALRETRA ACE. 2."
        } else if (drone.airBaseParameters.modelName.equals("ALRETRA ACE-2+")) {
            "Alretra Ace. 2."
        } else if (drone.airBaseParameters.modelName.equals("ALRETRA. ACE. 2")) {
            "ALRETRA-ACE-2+"
        } else if (drone.airBaseParameters.modelName.equals("Alretra. Ace. 2.")) {
            "ALRETRA- ACE-2+"
        } else if (drone.airBaseParameters.modelName.equals("BLACKHAWK PRO")) {
            "BLACKHAWKPRO"
        } else if (drone.airBaseParameters.modelName.equals("Black Hawk") || drone.airBaseParameters
                .modelName.equals(
                    "BLACK HAWK."
                )
        ) {
            "BLACKHAWK"
        } else if (drone.airBaseParameters.modelName.equals("Black Hawk2")) {
            "BLACKHAWK 2"
        } else if (drone.airBaseParameters.modelName.equals("OCEAN 1")) {
            "OCEAN 1"
        } else if (drone.airBaseParameters.modelName.equals("BLACKHAWK-2+")) {
            "BLACKHAWK-2."
        } else {
            // Any name not listed above, such as "ACEPRO", is returned exactly as the aircraft
            // reported it.
            drone.airBaseParameters.modelName
        }
        return airModelName
    }

    // 把无法区分的飞机型号名称替换
    @JvmStatic
    fun optGetSettingAirModel517a(modeName: String?): String {
        // String form of the same settings mapping, for a name already in hand. It skips the
        // connection check. isNullOrEmpty also lets the compiler treat modeName as non-null below,
        // which is why it can be assigned to a String without !!. Unlisted names come back
        // unchanged, and null or empty input gives "".
        if (modeName.isNullOrEmpty()) {
            return ""
        }
        var airModelName: String = modeName
        // For example "Black Hawk" and "BLACK HAWK." both give "BLACKHAWK", "BLACKHAWK PRO" gives
        // "BLACKHAWKPRO", and "ACEPRORC" gives "AceProR".
        when (airModelName) {
            "Mini 1Inch", "Mini1Inch", "MINI 1 INCH." -> {
                airModelName = "MINI 1 INCH"
            }
            "ALRETRA ACE 2" -> {
                airModelName = "ALRETRA ACE 2"
            }
            "HUBSANACE2C" -> {
                airModelName = "AlretraAce2"
            }
            "HUBSANACE2D" -> {
                airModelName = "Alretra Ace 2"
            }
            "HUBSANACE2+" -> {
                airModelName = "ALRETRA ACE 2."
            }
            "ALRETRA ACE 2+" -> {
                airModelName = "Alretra Ace 2."
            }
            "ALRETRA ACE-2+" -> {
                airModelName = "Alretra Ace. 2."
            }
            "HUBSANACE-2+" -> {
                airModelName = "ALRETRA ACE. 2."
            }
            "ALRETRA. ACE. 2" -> {
                airModelName = "ALRETRA-ACE-2+"
            }
            "Alretra. Ace. 2." -> {
                airModelName = "ALRETRA- ACE-2+"
            }
            "BLACKHAWK PRO" -> {
                airModelName = "BLACKHAWKPRO"
            }
            "Black Hawk", "BLACK HAWK." -> {
                airModelName = "BLACKHAWK"
            }
            "Black Hawk2" -> {
                airModelName = "BLACKHAWK 2"
            }
            "OCEAN 1" -> {
                airModelName = "OCEAN 1"
            }
            "ZinoMiniProRB" -> {
                airModelName = "ZinoMiniPror"
            }
            "ACEPRORB" -> {
                airModelName = "ACEPROr"
            }
            "ACEPRORC" -> {
                airModelName = "AceProR"
            }
            "ACEPRORD" -> {
                airModelName = "Ace Pro R"
            }
            else -> {
            }
        }
        return airModelName
    }

    /**
     * The condition reads modeName, but the replacement is applied to value, so a version string
     * is rewritten according to the model it belongs to. Only the four plus-suffixed spellings are
     * handled, and at most one replacement happens. Example: modeName "ALRETRA ACE-2+" with value
     * "ALRETRA ACE-2+ V1" gives "Alretra Ace. 2. V1". If value does not contain the matched text,
     * it is returned unchanged. An empty modeName matches nothing and also returns value.
     */
    @JvmStatic
    fun replaceSimilarModelsVersion(modeName: String, value: String): String {
        var hardwareVer = value
        if (modeName.contains("HUBSANACE2+")) {
            hardwareVer = hardwareVer.replace("HUBSANACE2+", "ALRETRA ACE 2.")
        } else if (modeName.contains("ALRETRA ACE 2+")) {
            hardwareVer = hardwareVer.replace("ALRETRA ACE 2+", "Alretra Ace 2.")
        } else if (modeName.contains("HUBSANACE-2+")) {
            hardwareVer = hardwareVer.replace("HUBSANACE-2+", "ALRETRA ACE. 2.")
        } else if (modeName.contains("ALRETRA ACE-2+")) {
            hardwareVer = hardwareVer.replace("ALRETRA ACE-2+", "Alretra Ace. 2.")
        }
        return hardwareVer
    }

    /**
     * Version-string counterpart of optDRBAirToDRrAirName. It picks the rule from modeName,
     * applies the same replacement to value and returns at once, so only the first matching rule
     * is used. An empty modeName or value returns value untouched. Example: modeName "ACEPRORD"
     * with value "ACEPRORD_1.0" gives "Ace Pro R_1.0", because the B and C checks before it do not
     * match.
     */
    @JvmStatic
    fun optGetSimilarModelsVersion(modeName: String, value: String): String {
        var versionHardwareName = value
        if (TextUtils.isEmpty(modeName) || TextUtils.isEmpty(
                value
            )
        ) {
            return versionHardwareName
        }
        if (modeName.contains("ZinoMiniProRB")) {
            versionHardwareName = versionHardwareName.replace("ZinoMiniProRB", "ZinoMiniPror")
            return versionHardwareName
        }
        if (modeName.contains("ACEPRORB")) {
            versionHardwareName = versionHardwareName.replace("ACEPRORB", "ACEPROr")
            return versionHardwareName
        }
        if (modeName.contains("ACEPRORC")) {
            versionHardwareName = versionHardwareName.replace("ACEPRORC", "AceProR")
            return versionHardwareName
        }
        if (modeName.contains("ACEPRORD")) {
            versionHardwareName = versionHardwareName.replace("ACEPRORD", "Ace Pro R")
            return versionHardwareName
        }

        //mini
        if (modeName.contains("Mini 1Inch")) {
            versionHardwareName = versionHardwareName.replace("Mini 1Inch", "MINI 1 INCH")
            return versionHardwareName
        }
        if (modeName.contains("MINI 1 INCH.")) {
            versionHardwareName = versionHardwareName.replace("MINI 1 INCH.", "MINI 1 INCH")
            return versionHardwareName
        }
        if (modeName.contains("Mini1Inch")) {
            versionHardwareName = versionHardwareName.replace("Mini1Inch", "MINI 1 INCH")
            return versionHardwareName
        }
        if (modeName.contains("ALRETRA ACE 2")) {
            versionHardwareName = versionHardwareName.replace("ALRETRA ACE 2", "ALRETRA ACE 2")
            return versionHardwareName
        }
        if (modeName.contains("HUBSANACE2C")) {
            versionHardwareName = versionHardwareName.replace("HUBSANACE2C", "AlretraAce2")
            return versionHardwareName
        }
        if (modeName.contains("HUBSANACE2D")) {
            versionHardwareName = versionHardwareName.replace("HUBSANACE2D", "Alretra Ace 2")
            return versionHardwareName
        }
        if (modeName.contains("HUBSANACE2+")) {
            versionHardwareName = versionHardwareName.replace("HUBSANACE2+", "ALRETRA ACE 2.")
            return versionHardwareName
        }
        if (modeName.contains("ALRETRA ACE 2+")) {
            versionHardwareName = versionHardwareName.replace("ALRETRA ACE 2+", "Alretra Ace 2.")
            return versionHardwareName
        }
        if (modeName.contains("HUBSANACE-2+")) {
            versionHardwareName = versionHardwareName.replace("HUBSANACE-2+", "ALRETRA ACE. 2.")
            return versionHardwareName
        }
        if (modeName.contains("ALRETRA ACE-2+")) {
            versionHardwareName = versionHardwareName.replace("ALRETRA ACE-2+", "Alretra Ace. 2.")
            return versionHardwareName
        }
        if (modeName.contains("ALRETRA. ACE. 2")) {
            versionHardwareName = versionHardwareName.replace("ALRETRA. ACE. 2", "ALRETRA-ACE-2+")
            return versionHardwareName
        }
        if (modeName.contains("Alretra. Ace. 2.")) {
            versionHardwareName = versionHardwareName.replace("Alretra. Ace. 2.", "ALRETRA- ACE-2+")
            return versionHardwareName
        }
        return versionHardwareName
    }

    /**
     * Reads the software version from relayHeartBeat and rewrites the first of five "HT18M" tokens
     * it contains, keeping the rest of the string. None of the five tokens contains another, so
     * the test order only matters when a string holds two of them. The four tokens ending in F map
     * to the same letters in different case, so the results stay distinct. Example: "HT18MCF_V1.2"
     * gives "ht018f_V1.2". A version with none of the tokens is returned as is. A null drone or an
     * empty version gives "".
     */
    @JvmStatic
    fun optGetSoftwareVer(drone: AlretraDrone?): String {
        if (drone == null) {
            return ""
        }
        val softwareVer = drone.relayHeartBeat.softwareVer
        if (TextUtils.isEmpty(softwareVer)) {
            return ""
        }
        // Every branch below assigns, including the else, so this empty start value is never
        // returned.
        var softwareVersion = ""
        if (softwareVer.contains("HT18MF")) {
            softwareVersion = softwareVer.replace("HT18MF", "HT018f")
        } else if (softwareVer.contains("HT18MAF")) {
            softwareVersion = softwareVer.replace("HT18MAF", "Ht018f")
        } else if (softwareVer.contains("HT18MCF")) {
            softwareVersion = softwareVer.replace("HT18MCF", "ht018f")
        } else if (softwareVer.contains("HT18MDF")) {
            softwareVersion = softwareVer.replace("HT18MDF", "hT018f")
        } else if (softwareVer.contains("HT18MY")) {
            softwareVersion = softwareVer.replace("HT18MY", "HT018y")
        } else {
            softwareVersion = drone.relayHeartBeat.softwareVer
        }

        return softwareVersion
    }

    /**
     * Same rewrite for a version string already in hand. Null or empty input gives the placeholder
     * "--", where the drone overload gives "".
     */
    @JvmStatic
    fun optGetSoftwareVer(tempSoftwareVer: String?): String {
        if (TextUtils.isEmpty(tempSoftwareVer)) {
            return "--"
        }
        // TextUtils.isEmpty is true for null, so past that check the value is non-null and the !!
        // operators do not throw.
        var softwareVersion = tempSoftwareVer!!
        if (tempSoftwareVer!!.contains("HT18MF")) {
            softwareVersion = tempSoftwareVer!!.replace("HT18MF", "HT018f")
        } else if (tempSoftwareVer!!.contains("HT18MAF")) {
            softwareVersion = tempSoftwareVer!!.replace("HT18MAF", "Ht018f")
        } else if (tempSoftwareVer!!.contains("HT18MCF")) {
            softwareVersion = tempSoftwareVer!!.replace("HT18MCF", "ht018f")
        } else if (tempSoftwareVer!!.contains("HT18MDF")) {
            softwareVersion = tempSoftwareVer!!.replace("HT18MDF", "hT018f")
        } else if (tempSoftwareVer!!.contains("HT18MY")) {
            softwareVersion = tempSoftwareVer!!.replace("HT18MY", "HT018y")
        }
        return softwareVersion
    }

    /**
     * Applies the same five token rewrites to the remote stick version from relayHeartBeat. An
     * unmatched version is returned through the initial copy. A null drone or an empty version
     * gives "".
     */
    @JvmStatic
    fun optGetRemotoStickVer(drone: AlretraDrone?): String {
        if (drone == null) {
            return ""
        }
        val remotoStickVersion = drone.relayHeartBeat.remotoStickVer
        if (TextUtils.isEmpty(remotoStickVersion)) {
            return ""
        }
        var remotoStickVer = remotoStickVersion
        if (remotoStickVersion.contains("HT18MF")) {
            remotoStickVer = remotoStickVersion.replace("HT18MF", "HT018f")
        } else if (remotoStickVersion.contains("HT18MAF")) {
            remotoStickVer = remotoStickVersion.replace("HT18MAF", "Ht018f")
        } else if (remotoStickVersion.contains("HT18MCF")) {
            remotoStickVer = remotoStickVersion.replace("HT18MCF", "ht018f")
        } else if (remotoStickVersion.contains("HT18MDF")) {
            remotoStickVer = remotoStickVersion.replace("HT18MDF", "hT018f")
        } else if (remotoStickVersion.contains("HT18MY")) {
            remotoStickVer = remotoStickVersion.replace("HT18MY", "HT018y")
        }
        return remotoStickVer
    }

    /**
     * String form: null or empty input gives "--". Otherwise it applies the same first-match token
     * rewrite, so "HT18MY-2" gives "HT018y-2".
     */
    @JvmStatic
    fun optGetRemotoStickVer(tempRemotoStickVer: String?): String {
        if (TextUtils.isEmpty(tempRemotoStickVer)) {
            return "--"
        }
        var remotoStickVer = tempRemotoStickVer!!
        if (tempRemotoStickVer!!.contains("HT18MF")) {
            remotoStickVer = tempRemotoStickVer!!.replace("HT18MF", "HT018f")
        } else if (tempRemotoStickVer!!.contains("HT18MAF")) {
            remotoStickVer = tempRemotoStickVer!!.replace("HT18MAF", "Ht018f")
        } else if (tempRemotoStickVer!!.contains("HT18MCF")) {
            remotoStickVer = tempRemotoStickVer!!.replace("HT18MCF", "ht018f")
        } else if (tempRemotoStickVer!!.contains("HT18MDF")) {
            remotoStickVer = tempRemotoStickVer!!.replace("HT18MDF", "hT018f")
        } else if (tempRemotoStickVer!!.contains("HT18MY")) {
            remotoStickVer = tempRemotoStickVer!!.replace("HT18MY", "HT018y")
        }
        return remotoStickVer
    }

    /**
     * 将型号代码转成展示的飞机名称
     */
    @JvmStatic
    fun optGetRecordAirName(context: Context, airtype: String?): String {
        // Turns a base or suffixed product code into the label shown to the user, so every
        // spelling variant from optAirModeProductName has a label. Many codes share one label:
        // "H717K", "H717KA" and "H717KB" all give "ALRETRA ACE 2+", and "H170A" and its three
        // suffixed forms all give the h170a_mode_name resource. A null airtype or a code with no
        // branch leaves the label "". Context is used only by the branches that read string
        // resources, which are upper-cased with Locale.ROOT.
        var airName = ""
        when (airtype) {
            "ZINO" -> {
                // Some codes map to themselves, so for these the label equals the code.
                airName = "ZINO"
            }
            "H117S" -> {
                airName = "H117S"
            }
            "ZINO_PRO" -> {
                airName = "ZINO_PRO"
            }
            "H717D" -> {
                airName = "ACE PRO"
            }
            "H717E" -> {
                airName = "ALRETRA ACE 2"
            }
            "H717EB" -> {
                airName = "ALRETRA ACE 2"
            }
            "H717EC" -> {
                airName = "AlretraAce2"
            }
            "H717ED" -> {
                airName = "Alretra Ace 2"
            }
            "H717EE" -> {
                // "H717EE" and "H717EF" get labels that end with a dot, so they differ from the
                // "H717E" label. These are the same spellings optGetSettingAirModel517a gives for
                // the names that optAirModeProductName maps to these codes.
                airName = "ALRETRA ACE 2."
            }
            "H717EF" -> {
                airName = "Alretra Ace 2."
            }
            "H717EG" -> {
                airName = "ALRETRA ACE. 2."
            }
            "H717EH" -> {
                airName = "Alretra Ace. 2."
            }
            "H717EI" -> {
                airName = "ALRETRA-ACE-2+"
            }
            "H717EJ" -> {
                airName = "ALRETRA- ACE-2+"
            }
            "H717K" -> {
                airName = "ALRETRA ACE 2+"
            }
            "H717KB" -> {
                airName = "ALRETRA ACE 2+"
            }
            "H717KA" -> {
                airName = "ALRETRA ACE 2+"
            }
            "H717G" -> {
                airName = "ALRETRA ACE 2 PRO"
            }
            "H717LYC","H717LYCH" -> {
                airName = context.getResources().getString(R.string.h717lyc_mode_name).uppercase(Locale.ROOT)
            }
            "H817D" -> {
                airName = "Zino Mini Pro"
            }
            "H817CY" -> {
                airName = "Zino Mini SE"
            }
            "H817DR" -> {
                airName = "Zino Mini Pro R"
            }
            "H817DRB" -> {
                airName = "ZinoMiniPror"
            }
            "H717DRB" -> {
                airName = "ACEPROr"
            }
            "H717DRC" -> {
                airName = "AceProR"
            }
            "H717DRD" -> {
                airName = "Ace Pro R"
            }
            "H717F","H717FH","H717FK" -> {
                // "H717F", "H717FH" and "H717FK" share the h717f_mode_name resource, so all
                // spellings of this model show one label.
                airName = context.getResources().getString(R.string.h717f_mode_name).uppercase(Locale.ROOT)
            }
            "H717S" -> {
                airName = "BLACKHAWK PRO"
            }
            "H717SWC" -> {
                // "H717SWC" shares the h717lyc_mode_name resource with "H717LYC" and "H717LYCH",
                // so these three codes show the same label.
                airName = context.getResources().getString(R.string.h717lyc_mode_name).uppercase(Locale.ROOT)
            }
            "H717CK" -> {
                airName = "ACE SE"
            }
            "H717LY" -> {
                airName = "ACE SE R"
            }
            "H717LYG" -> {
                airName = "ACE SE R"
            }
            "H717CP" -> {
                airName = "ALRETRA ACE"
            }
            "H717DR" -> {
                airName = "ACE PRO R"
            }
            "H817CR" -> {
                airName = "Zino Mini SE R"
            }
            "H817YP" -> {
                airName = "Alretra Mini"
            }
            "H817YCY" -> {
                airName = "ZINO MINI PRO(2025)"
            }
            "H717LYH" -> {
                airName = "ACE SE R"
            }
            "H117M" -> {
                airName = "Zino Pro+"
            }
            "H170A", "H170AC", "H170AD", "H170AK" -> {
                airName = context.getResources().getString(R.string.h170a_mode_name).uppercase(Locale.ROOT)
            }
            "H216A" -> {
                airName = "H216A"
            }
            "H501A" -> {
                airName = "H501A"
            }
            "H501M" -> {
                airName = "H501M"
            }
            "H507A" -> {
                airName = "H507A"
            }
            "H517A" -> {
                airName = "Zino 2"
            }
            "H517P" -> {
                airName = "Zino 2+"
            }
            "H817C9" -> {
                airName = "Zino Mini"
            }
            "H817Y" -> {
                airName = "ZINO MINI PRO(2025)"
            }
            "H817E" -> {
                airName = "MINI 1 INCH"
            }
            "H817EB" -> {
                airName = "MINI 1 INCH"
            }
            "H817EC" -> {
                airName = "MINI 1 INCH"
            }
            "H817ED" -> {
                airName = "MINI 1 INCH"
            }
            "H817FB" -> {
                airName = "ZINO MINI PRO(2025)"
            }
            "H817FA" -> {
                airName = "ZINO MINI PRO(2025)"
            }
            "H817YB" -> {
                airName = "ZINO MINI PRO(2025)"
            }
        }
        return airName
    }

    @JvmStatic
    fun getShowName(context:Context, index: Int):String {
        // The index is a position in the four-entry non-test product list. Indexes 0, 1, 2 and 3
        // give the labels of "H717E", "H817E", "H717K" and "H817Y", the order
        // optGetAirProductArray uses outside test mode. Any other index, including 4 to 6 from the
        // test list, gives "".
        return when (index) {
            0 -> {
                optGetRecordAirName(context, "H717E")
            }
            1 -> {
                optGetRecordAirName(context, "H817E")
            }
            2 -> {
                optGetRecordAirName(context, "H717K")
            }
            3 -> {
                optGetRecordAirName(context, "H817Y")
            }
            else -> {
                ""
            }
        }
    }

    @JvmStatic
    fun optGetAirNameArray(context: Context, isTestMode: Boolean):Array<String> {
        // Chooses between the selectModelsArrayTest and selectModelsArrayCN string-array resources
        // by the flag. Their length and order are set in resources, not here.
        return if (isTestMode){
            context.resources.getStringArray(R.array.selectModelsArrayTest)
        }else{
            context.resources.getStringArray(R.array.selectModelsArrayCN)
        }
    }

    @JvmStatic
    fun optGetAirProductArray(context: Context, isTestMode: Boolean):ArrayList<ProductBean>{
        // Builds the model picker list as ProductBean entries holding a position, a base code and
        // a label from optGetRecordAirName. The first argument equals the entry's position in the
        // list. These are the same numbers lastProductChoose stores and accepts. Test mode lists
        // seven models (0 to 6, with "H717G" at 3), and normal mode lists four (0 to 3, with
        // "H717K" at 2). Adding or reordering an entry means changing both lastProductChoose
        // methods and getShowName to match.
        val  list: ArrayList<ProductBean> = ArrayList<ProductBean>()
        if (isTestMode){
            list.add(ProductBean(0,"H717E",optGetRecordAirName(context, "H717E")))
            list.add(ProductBean(1,"H817E",optGetRecordAirName(context, "H817E")))
            list.add(ProductBean(2,"H170A",optGetRecordAirName(context, "H170A")))
            list.add(ProductBean(3,"H717G",optGetRecordAirName(context, "H717G")))
            list.add(ProductBean(4,"H717SWC",optGetRecordAirName(context, "H717SWC")))
            list.add(ProductBean(5,"H717K",optGetRecordAirName(context, "H717K")))
            list.add(ProductBean(6,"H817Y",optGetRecordAirName(context, "H817Y")))
        }else{
            list.add(ProductBean(0,"H717E",optGetRecordAirName(context, "H717E")))
            list.add(ProductBean(1,"H817E",optGetRecordAirName(context, "H817E")))
            list.add(ProductBean(2,"H717K",optGetRecordAirName(context, "H717K")))
            list.add(ProductBean(3,"H817Y",optGetRecordAirName(context, "H817Y")))
        }
        return list
    }

    @JvmStatic
    fun optGetAllAirProductArray(context: Context):ArrayList<ProductBean>{
        // Always returns the seven-entry test-mode list, whatever the mode. Its positions match
        // the test-mode numbering in lastProductChoose.
        val  list: ArrayList<ProductBean> = ArrayList<ProductBean>()

        list.add(ProductBean(0,"H717E",optGetRecordAirName(context, "H717E")))
        list.add(ProductBean(1,"H817E",optGetRecordAirName(context, "H817E")))
        list.add(ProductBean(2,"H170A",optGetRecordAirName(context, "H170A")))
        list.add(ProductBean(3,"H717G",optGetRecordAirName(context, "H717G")))
        list.add(ProductBean(4,"H717SWC",optGetRecordAirName(context, "H717SWC")))
        list.add(ProductBean(5,"H717K",optGetRecordAirName(context, "H717K")))
        list.add(ProductBean(6,"H817Y",optGetRecordAirName(context, "H817Y")))
        return list
    }

    /**
     * Records which picker entry matches the drone's current airSelectMode by storing that entry's
     * index under "LASTPRODUCTCHOOSE". It uses the test-mode numbering when Utils.isTestMode() is
     * true and the four-entry numbering otherwise. A mode missing from the active table, such as
     * "H717G" outside test mode, leaves the stored index as it was. "PHONE_TYPE" is written in
     * every case.
     */
    fun lastProductChoose(context: Context?, drone: AlretraDrone) {
        if (Utils.isTestMode()){
            when(drone.airBaseParameters.airSelectMode){
                "H170A"->{
                    // Writes back the value just matched, so airSelectMode does not change here.
                    // Only the preference write has an effect.
                    drone.airBaseParameters.airSelectMode = "H170A"
                    // Index 2 is the position of "H170A" in the test-mode list of
                    // optGetAirProductArray. The same number means "H717K" in the normal list.
                    PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", 2)
                }
                "H717E"->{
                    drone.airBaseParameters.airSelectMode = "H717E"
                    PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", 0)
                }
                "H717G"->{
                    drone.airBaseParameters.airSelectMode = "H717G"
                    PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE",3)
                }
                "H717K"->{
                    drone.airBaseParameters.airSelectMode = "H717K"
                    PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", 5)
                }
                "H817E"->{
                    drone.airBaseParameters.airSelectMode = "H817E"
                    PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", 1)
                }
                "H817Y"->{
                    drone.airBaseParameters.airSelectMode = "H817Y"
                    PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", 6)
                }
                "H717SWC"->{
                    drone.airBaseParameters.airSelectMode = "H717SWC"
                    PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", 4)
                }
            }
        }else{
            // The normal table records only four modes, numbered 0 to 3 as in the non-test list of
            // optGetAirProductArray.
            when(drone.airBaseParameters.airSelectMode){
                "H717K"->{
                    drone.airBaseParameters.airSelectMode = "H717K"
                    PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", 2)
                }
                "H717E"->{
                    drone.airBaseParameters.airSelectMode = "H717E"
                    PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", 0)
                }
                "H817E"->{
                    drone.airBaseParameters.airSelectMode = "H817E"
                    PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", 1)
                }
                "H817Y"->{
                    drone.airBaseParameters.airSelectMode = "H817Y"
                    PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", 3)
                }
            }
        }
        // Runs after the mode branches, whichever branch was taken. context may be null, as the
        // signature allows, and is passed on to PhoneInfoUtil.phoneType together with the drone.
        PreferencesUtils.getInstance().putInt("PHONE_TYPE",PhoneInfoUtil.phoneType(context, drone))
    }

    /**
     * 按索引选择机型
     * @return boolean 返回的结果表示切换成功, true表示成功，false表示失败
     */
    fun lastProductChoose(context: Context?, drone: AlretraDrone, autoAirName: String?, currentIndex: Int):Boolean {
        // Selects a model by picker index and reports whether that choice matches the connected
        // aircraft. For a listed index, airSelectMode is set before the check, so it changes even
        // when the result is false. The result is true only when the AirType check for that model
        // accepts autoAirName and airConnectionStatus reports a connection. An index outside the
        // active table sets nothing and returns false.
        var isSelectSuccess = false
        // Index numbers follow the same test and normal tables as optGetAirProductArray. For
        // example, index 2 selects "H170A" in test mode but "H717K" otherwise.
        if (Utils.isTestMode()){
            when (currentIndex) {
                0 -> {
                    drone.airBaseParameters.airSelectMode = "H717E"
                    // With index 0, an accepted autoAirName gives true while connected but false
                    // while disconnected. An autoAirName the check rejects gives false either way.
                    isSelectSuccess = if (AirType.isH717EAir(autoAirName)) {
                        drone.airConnectionStatus.isAirConnection
                    } else {
                        false
                    }
                }
                1 -> {
                    drone.airBaseParameters.airSelectMode = "H817E"
                    isSelectSuccess = if (AirType.isH817EAir(autoAirName)) {
                        drone.airConnectionStatus.isAirConnection
                    } else {
                        false
                    }
                }
                2 -> {
                    drone.airBaseParameters.airSelectMode = "H170A"
                    isSelectSuccess = if (AirType.isH170AAir(autoAirName)) {
                        drone.airConnectionStatus.isAirConnection
                    } else {
                        false
                    }
                }
                3 -> {
                    drone.airBaseParameters.airSelectMode = "H717G"
                    isSelectSuccess = if (AirType.isH717GAir(autoAirName)) {
                        drone.airConnectionStatus.isAirConnection
                    } else {
                        false
                    }
                }
                4 -> {
                    drone.airBaseParameters.airSelectMode = "H717SWC"
                    isSelectSuccess = if (AirType.isH717SWCAir(autoAirName)) {
                        drone.airConnectionStatus.isAirConnection
                    } else {
                        false
                    }
                }
                5 -> {
                    drone.airBaseParameters.airSelectMode = "H717K"
                    isSelectSuccess = if (AirType.isH717KAir(autoAirName)) {
                        drone.airConnectionStatus.isAirConnection
                    } else {
                        false
                    }
                }
                6 -> {
                    drone.airBaseParameters.airSelectMode = "H817Y"
                    isSelectSuccess = if (AirType.isH817YAir(autoAirName)) {
                        drone.airConnectionStatus.isAirConnection
                    } else {
                        false
                    }
                }
            }
        }else{
            when (currentIndex) {
                0 -> {
                    drone.airBaseParameters.airSelectMode = "H717E"
                    isSelectSuccess = if (AirType.isH717EAir(autoAirName)) {
                        drone.airConnectionStatus.isAirConnection
                    } else {
                        false
                    }
                }
                1 -> {
                    drone.airBaseParameters.airSelectMode = "H817E"
                    isSelectSuccess = if (AirType.isH817EAir(autoAirName)) {
                        drone.airConnectionStatus.isAirConnection
                    } else {
                        false
                    }
                }
                2 -> {
                    drone.airBaseParameters.airSelectMode = "H717K"
                    isSelectSuccess = if (AirType.isH717KAir(autoAirName)) {
                        drone.airConnectionStatus.isAirConnection
                    } else {
                        false
                    }
                }
                3 -> {
                    drone.airBaseParameters.airSelectMode = "H817Y"
                    isSelectSuccess = if (AirType.isH817YAir(autoAirName)) {
                        drone.airConnectionStatus.isAirConnection
                    } else {
                        false
                    }
                }
            }
        }
        // Written for every index, including unlisted ones, after airSelectMode has been updated.
        // So it is computed from the drone with its new selection.
        PreferencesUtils.getInstance().putInt("PHONE_TYPE",PhoneInfoUtil.phoneType(context, drone))
        return isSelectSuccess
    }

    /**
     * 获取展示的空模数据
     */
    @JvmStatic
    fun optAirNameText(context: Context, drone: AlretraDrone?, airNameText: TextView) {
        // Sets the label for the selected mode on the given TextView. A null drone, an empty mode
        // or an unlisted mode does nothing, and the view keeps whatever text it had. Because it
        // changes a view, it must run on the main thread.
        if (drone == null) {
            return
        }
        val selectMode = drone.airBaseParameters.airSelectMode
        if (TextUtils.isEmpty(selectMode)) {
            return
        }
        when (selectMode) {
            "H170A"->{
                // Resource-backed labels follow the app's language before being upper-cased.
                airNameText.text = context.getResources().getString(R.string.h170a_mode_name).uppercase(Locale.ROOT)
            }
            "H717D" -> {
                // Literal labels are upper-cased with Locale.ROOT, so "ACEPRO" stays as is and
                // "AlretraAce" shows as "ALRETRAACE". The "H717K" label is already upper case and
                // is set directly.
                airNameText.text = "ACEPRO".uppercase(Locale.ROOT)
            }
            "H717E" -> {
                airNameText.text = "HUBSANACE2".uppercase(Locale.ROOT)
            }
            "H717G" ->{
                airNameText.text = "ALRETRA ACE 2 PRO".uppercase(Locale.ROOT)
            }
            "H717S" ->{
                airNameText.text = "BLACKHAWK PRO".uppercase(Locale.ROOT)
            }
            "H717K" ->{
                airNameText.text = "ALRETRA ACE 2+"
            }
            "H717F" ->{
                airNameText.text = context.getResources().getString(R.string.h717f_mode_name).uppercase(Locale.ROOT)
            }
            "H717SWC" ->{
                airNameText.text = context.getResources().getString(R.string.h717lyc_mode_name).uppercase(Locale.ROOT)
            }
            "H817D" -> {
                airNameText.text = "ZinoMiniPro".uppercase(Locale.ROOT)
            }
            "H817E" -> {
                airNameText.text = "MINI 1 INCH".uppercase(Locale.ROOT)
            }
            "H717CK" ->{
                airNameText.text = "ACESE".uppercase(Locale.ROOT)
            }
            "H717DR" ->{
                airNameText.text = "ACEPROR".uppercase(Locale.ROOT)
            }
            "H717LY" ->{
                airNameText.text = "ACESER".uppercase(Locale.ROOT)
            }
            "H717LYC" ->{
                airNameText.text = context.getResources().getString(R.string.h717lyc_mode_name).uppercase(Locale.ROOT)
            }
            "H717CP" ->{
                airNameText.text = "AlretraAce".uppercase(Locale.ROOT)
            }
            "H817C9" ->{
                airNameText.text = "ZinoMini".uppercase(Locale.ROOT)
            }
            "H817CR" ->{
                airNameText.text = "ZinoMiniSER".uppercase(Locale.ROOT)
            }
            "H817Y" ->{
                // "H817Y" uses the h817y_mode_name resource, as the "CD" and "CF" prefixes do in
                // obtainDevicName.
                airNameText.text = context.getResources().getString(R.string.h817y_mode_name).uppercase(Locale.ROOT)
            }
            "H817CY" ->{
                airNameText.text = "ZinoMiniSE".uppercase(Locale.ROOT)
            }
            "H817DR" ->{
                airNameText.text = "ZinoMiniProR".uppercase(Locale.ROOT)
            }
            "H817YP" ->{
                airNameText.text = "AlretraMini".uppercase(Locale.ROOT)
            }
        }
    }

    /**
     * Maps a two-letter serial prefix, one of those optAirSnName tests, to a label. The whole
     * string is matched, so a full serial must first be cut to its first two letters; otherwise no
     * branch matches and "" comes back. Example: "BC" gives "ACE PRO R", the same label
     * optGetRecordAirName gives for "H717DR", the code optAirSnName derives from that prefix.
     */
    fun obtainDevicName(context: Context, mode: String): String {
        var deviceName = ""
        when (mode) {
            "AC" -> {
                deviceName = "Zino 2"
            }
            "AD" -> {
                deviceName = "Zino 2+"
            }
            "AE" -> {
                deviceName = "Zino Pro+"
            }
            "AF" -> {
                deviceName = "Zino Pro+"
            }
            "AK" -> {
                deviceName = "Zino Mini SE"
            }
            "AL" -> {
                deviceName = "Zino Mini Pro"
            }
            "BF" -> {
                deviceName = "Zino Mini Pro R"
            }
            "AP" -> {
                deviceName = "ACE SE"
            }
            "AQ" -> {
                deviceName = "ACE PRO"
            }
            "AU" -> {
                deviceName = "Zino Mini"
            }
            "AV" -> {
                deviceName = "ALRETRA ACE"
            }
            "AY" -> {
                deviceName = "Alretra Mini"
            }
            "BB" -> {
                deviceName = "ACE SE R"
            }
            "BC" -> {
                deviceName = "ACE PRO R"
            }
            "BG" -> {
                deviceName = "Zino Mini SE R"
            }
            "BH" -> {
                // "BH" and "BX" both use the h717lyc_mode_name resource. optGetRecordAirName uses
                // the same resource for "H717LYC" and "H717SWC", the codes optAirSnName derives
                // from these prefixes.
                deviceName = context.getResources().getString(R.string.h717lyc_mode_name).uppercase(Locale.ROOT)
            }
            "BJ" -> {
                deviceName = "ALRETRA ACE 2"
            }
            "BK" -> {
                deviceName = context.getResources().getString(R.string.h717f_mode_name).uppercase(Locale.ROOT)
            }
            "BN" -> {
                deviceName = "ACE SE R"
            }
            "BP" -> {
                deviceName = "BLACKHAWK PRO"
            }
            "CB" -> {
                deviceName = "ALRETRA ACE 2+"
            }
            "BQ" -> {
                deviceName = "ALRETRA ACE 2 PRO"
            }
            "BT" -> {
                deviceName = "MINI 1 INCH"
            }
            "BW" -> {
                deviceName = context.getResources().getString(R.string.h170a_mode_name).uppercase(Locale.ROOT)
            }
            "BX" -> {
                deviceName = context.getResources().getString(R.string.h717lyc_mode_name).uppercase(Locale.ROOT)
            }
            "CD" -> {
                deviceName = context.getResources().getString(R.string.h817y_mode_name).uppercase(Locale.ROOT)
            }
            "CF" -> {
                deviceName = context.getResources().getString(R.string.h817y_mode_name).uppercase(Locale.ROOT)
            }
        }
        return deviceName
    }

}
