/*
 * Answers capability questions about a connected aircraft: each static predicate reads an identity
 * string from an AlretraDrone and tests it against fixed sets of the string constants declared at
 * the top. Most predicates key on airBaseParameters.getAirSelectMode(), a short model code; others
 * key on airBaseParameters.getModelName(), compared with the OfficialName constants; a few read
 * the remote controller name from relayHeartBeat. Some narrow a code test with the model name, an
 * external 4G flag, a stored preference, test mode, or live camera and storage state, and many
 * delegate to sibling predicates, so editing one set can change others. The only shared state is
 * two static maps between numeric code strings and model codes, filled once when the class loads.
 */
package com.bridalor.utils;

import android.text.TextUtils;

import com.alretra.alretra3.utils.LocationCommonUtil;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CameraParamenter;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so callers use the class without an instance; the predicates keep no
 * state between calls beyond the two maps.
 */
public class AirType {
    /**
     * Select-mode codes as returned by getAirSelectMode(). The code-based predicates compare
     * against these with exact, case-sensitive String.equals, so changing a value here changes
     * which aircraft match in every one of them at once.
     */
    public static final String H501A = "H501A";
    public static final String H507A = "H507A";
    public static final String H216A = "H216A";
    public static final String H501M = "H501M";
    public static final String H117S = "H117S";
    public static final String ZINO = "ZINO";
    public static final String ZINO_PRO = "ZINO_PRO";
    public static final String H517A = "H517A";
    public static final String H517P = "H517P";
    public static final String H117M = "H117M";
    public static final String H817D = "H817D";
    public static final String H817CY = "H817CY";
    public static final String H817C9 = "H817C9";
    public static final String H717CK = "H717CK";
    public static final String H717CP = "H717CP";
    public static final String H717D = "H717D";
    public static final String H817YP = "H817YP";
    public static final String H717LY = "H717LY";
    public static final String H717LYC = "H717LYC";
    public static final String H717LYCH = "H717LYCH";
    public static final String H717LYG = "H717LYG";
    public static final String H717LYH = "H717LYH";
    public static final String H817DR = "H817DR";
    public static final String H817DRB = "H817DRB";
    public static final String H717DR = "H717DR";
    public static final String H717DRB = "H717DRB";
    public static final String H717DRC = "H717DRC";
    public static final String H717DRD = "H717DRD";
    public static final String H817CR = "H817CR";
    public static final String H717SWC = "H717SWC";
    public static final String H717E = "H717E";
    public static final String H717EB = "H717EB";
    public static final String H717EC = "H717EC";
    public static final String H717ED = "H717ED";
    public static final String H717EE = "H717EE";
    public static final String H717EF = "H717EF";
    public static final String H717EG = "H717EG";
    public static final String H717EH = "H717EH";
    public static final String H717EI = "H717EI";
    public static final String H717EJ = "H717EJ";
    public static final String H717F = "H717F";
    public static final String H717FH = "H717FH";
    public static final String H717FK = "H717FK";
    public static final String H717S = "H717S";
    public static final String H717G = "H717G";
    public static final String H817E = "H817E";
    public static final String H817EB = "H817EB";
    public static final String H817EC = "H817EC";
    public static final String H817ED = "H817ED";
    public static final String H170A = "H170A";
    public static final String H717K = "H717K";
    public static final String H717KA = "H717KA";
    public static final String H717KB = "H717KB";
    public static final String H817Y = "H817Y";
    public static final String H817YB = "H817YB";
    public static final String H817YCY = "H817YCY";
    public static final String H817FA = "H817FA";
    public static final String H817FB = "H817FB";

    /**
     * Model names as returned by getModelName(). Several spellings differ only in case, spacing or
     * punctuation and are still distinct values under String.equals; for example H817YOfficialName
     * and H817FAOfficialName differ only by a trailing period, and each predicate lists the exact
     * spellings it accepts.
     */
    public static final String H117MOfficialName = "ZinoPro+";
    public static final String H517AOfficialName = "ZINO2";
    public static final String H517POfficialName = "ZINO2+";
    public static final String H717DOfficialName = "ACEPRO";
    public static final String H717DROfficialName = "ACEPROR";
    public static final String H717DRBOfficialName = "ACEPRORB";
    public static final String H717DRCOfficialName = "ACEPRORC";
    public static final String H717DRDOfficialName = "ACEPRORD";
    public static final String H717EOfficialName = "HUBSANACE2";
    public static final String H717EBOfficialName = "ALRETRA ACE 2";
    public static final String H717ECOfficialName = "HUBSANACE2C";
    public static final String H717EDOfficialName = "HUBSANACE2D";
    public static final String H717EEOfficialName = "HUBSANACE2+";
    public static final String H717EFOfficialName = "ALRETRA ACE 2+";
    public static final String H717EGOfficialName = "HUBSANACE-2+";
    public static final String H717EHOfficialName = "ALRETRA ACE-2+";
    public static final String H717EIOfficialName = "ALRETRA. ACE. 2";
    public static final String H717EJOfficialName = "Alretra. Ace. 2.";
    public static final String H717GOfficialName = "ALRETRA ACE 2 PRO";
    public static final String H817DOfficialName = "ZinoMiniPro";
    public static final String H817DROfficialName = "ZinoMiniProR";
    public static final String H817DRBOfficialName = "ZinoMiniProRB";
    public static final String H817CYOfficialName = "ZinoMiniSE";
    public static final String H817CROfficialName = "ZinoMiniSER";
    public static final String H717LYOfficialName = "ACESER";
    public static final String H717LYCOfficialName = "BLACKHAWK2";
    public static final String H717COfficialName = "ACESE";
    public static final String H717CPOfficialName = "AlretraAce";
    public static final String H170ACOfficialName = "OCEAN1";
    public static final String H717KAOfficialName = "ALRETRA ACE 2 PLUS";
    public static final String H717KBOfficialName = "Alretra Ace 2 Plus";
    public static final String H817EOfficialName = "MINI1INCH";
    public static final String H817EOfficialName2 = "MINI 1 INCH";
    public static final String H817C9OfficialName = "ZinoMini";
    public static final String H817EBOfficialName = "Mini 1Inch";
    public static final String H817EDOfficialName = "Mini1Inch";
    public static final String H817ECOfficialName = "MINI 1 INCH.";
    public static final String H817YPOfficialName = "AlretraMini";
    public static final String H817YBOfficialName = "Mini Pro";
    public static final String H817FAOfficialName = "MINI PRO.";
    public static final String H817FBOfficialName = "Mini Pro.";
    public static final String H817YOfficialName = "MINI PRO";
    public static final String H717SLOfficialName = "BLACKHAWKL";
    public static final String H717SLBOfficialName = "Black Hawk L";
    public static final String H170ADOfficialName = "OCEAN 1";
    public static final String H170AKOfficialName = "OCEAN.1";
    public static final String H170AOfficialName = "OCEAN1.";
    public static final String H717SOfficialName = "BLACKHAWK PRO";
    public static final String H717SWCOfficialName = "BLACKHAWK-2+";
    public static final String H717FOfficialName = "BLACKHAWK";
    public static final String H717FHOfficialName = "Black Hawk";
    public static final String H717FKOfficialName = "BLACK HAWK.";
    public static final String H717LYCHOfficialName = "Black Hawk2";
    public static final String H717LYGOfficialName = "ACE SE R";
    public static final String H717LYHOfficialName = "AceSe R";
    public static final String H817YCYOfficialName = "Mini Pro CY";
    /**
     * H117Pro, H170AB, XHUBSAN3, RID_HUBSANRID_101 and H211A are not OfficialName constants;
     * within this class only XHUBSAN3 (in isAlretra3) and H211A (in isUse501MProtocolV2) are
     * compared against anything.
     */
    public static final String H117Pro = "H117Pro";
    public static final String H170AB = "H170AB";
    public static final String XHUBSAN3 = "XAlretra3";
    public static final String RID_HUBSANRID_101 = "RemoteID-I01";
    public static final String H211A = "H211A";

    /**
     * Remote controller names, compared with relayHeartBeat.getH501m_modelName();
     * isGetRemoteActivation uses HT018A, HT018P, HT016M and HT016MJ and isH317SLRC-style checks
     * use HT018GA and HT018GB, while the rest are not referenced in this class.
     */
    public static final String HT011A = "HT011A";
    public static final String Mini_DR01 = "Mini-DR01";
    public static final String HT018AOfficialName = "HT018A";
    public static final String HT018AFOfficialName = "HT018AF";
    public static final String HT018POfficialName = "HT018P";
    public static final String HT018YOfficialName = "HT018Y";
    public static final String HT018FOfficialName = "HT018F";
    public static final String HT018GAOfficialName = "HT018GA";
    public static final String HT018GBOfficialName = "HT018GB";
    public static final String HT018MCFOfficialName = "HT018MCF";
    public static final String HT018MDFOfficialName = "HT018MDF";
    public static final String HT016MOfficialName = "HT016M";
    public static final String HT016MJOfficialName = "HT016MJ";
    public static final String HT016 = "HT016";
    public static final String HT009MOfficialName = "HT009M";
    public static final String HT16MYOfficialName = "HT16MY";
    public static final String HT16MYCOfficialName = "HT16MYC";
    public static final String HT18MFOfficialName = "HT18MF";
    public static final String HT18MAFOfficialName = "HT18MAF";
    public static final String HT18MDFOfficialName = "HT18MDF";
    public static final String HT18MCFOfficialName = "HT18MCF";
    public static final String HT18MYOfficialName = "HT18MY";

    /**
     * None of the BAT_ or ACE_LY constants below is compared by any predicate in this class.
     */
    public static final String BAT_F01 = "BAT-F01";
    public static final String BAT_F06 = "BAT-F06";
    public static final String BAT_F07 = "BAT-F07";
    public static final String BAT_F02 = "BAT-F02";
    public static final String BAT_B01 = "BAT-B01";
    public static final String BAT_D01 = "BAT-D01";
    public static final String BAT_L01 = "BAT-L01";
    public static final String BAT_L02 = "BAT-L02";

    public static final String ACE_LY01 = "ACE-LY01";
    public static final String ACE_LY02 = "ACE-LY02";
    public static final String ACE_LY03 = "ACE-LY03";
    public static final String ACE_LY06 = "ACE-LY06";
    public static final String ACE_LY07 = "ACE-LY07";
    public static final String ACE_LY08 = "ACE-LY08";

    /**
     * Numeric code string to select-mode code, for keys "0" through "29" (30 entries). HashMap.get
     * returns null for any other key, including padded forms such as "07". The field is public and
     * not final, so its contents and even the reference can be changed from outside.
     */
    public static Map<String, String> CODE2PLANE = new HashMap<>();

    static {
        // Values are literals equal to the matching constants, e.g. "7" maps to the same text as
        // H517A. Codes such as H717LYC, H717EB or H817YCY get no numeric code and so appear in
        // neither map.
        CODE2PLANE.put("0", "H501A");
        CODE2PLANE.put("1", "H507A");
        CODE2PLANE.put("2", "H216A");
        CODE2PLANE.put("3", "H501M");
        CODE2PLANE.put("4", "H117S");
        CODE2PLANE.put("5", "ZINO");
        CODE2PLANE.put("6", "ZINO_PRO");
        CODE2PLANE.put("7", "H517A");
        CODE2PLANE.put("8", "H517P");
        CODE2PLANE.put("9", "H117M");
        CODE2PLANE.put("10", "H817D");
        CODE2PLANE.put("11", "H817CY");
        CODE2PLANE.put("12", "H817C9");
        CODE2PLANE.put("13", "H717CK");
        CODE2PLANE.put("14", "H717CP");
        CODE2PLANE.put("15", "H717D");
        CODE2PLANE.put("16", "H817YP");
        CODE2PLANE.put("17", "H717LY");
        CODE2PLANE.put("18", "H817DR");
        CODE2PLANE.put("19", "H717DR");
        CODE2PLANE.put("20", "H817CR");
        CODE2PLANE.put("21", "H717SWC");
        CODE2PLANE.put("22", "H717E");
        CODE2PLANE.put("23", "H717F");
        CODE2PLANE.put("24", "H717S");
        CODE2PLANE.put("25", "H717G");
        CODE2PLANE.put("26", "H817E");
        CODE2PLANE.put("27", "H170A");
        CODE2PLANE.put("28", "H717K");
        CODE2PLANE.put("29", "H817Y");
    }

    /**
     * Built as the exact inverse of CODE2PLANE: for each key k, PLANE2CODE.get(CODE2PLANE.get(k))
     * gives k back, e.g. "22" gives H717E, which gives "22". An entry added to one map needs its
     * mirror in the other or this round trip breaks.
     */
    public static Map<String, String> PLANE2CODE = new HashMap<>();

    static {
        PLANE2CODE.put("H501A", "0");
        PLANE2CODE.put("H507A", "1");
        PLANE2CODE.put("H216A", "2");
        PLANE2CODE.put("H501M", "3");
        PLANE2CODE.put("H117S", "4");
        PLANE2CODE.put("ZINO", "5");
        PLANE2CODE.put("ZINO_PRO", "6");
        PLANE2CODE.put("H517A", "7");
        PLANE2CODE.put("H517P", "8");
        PLANE2CODE.put("H117M", "9");
        PLANE2CODE.put("H817D", "10");
        PLANE2CODE.put("H817CY", "11");
        PLANE2CODE.put("H817C9", "12");
        PLANE2CODE.put("H717CK", "13");
        PLANE2CODE.put("H717CP", "14");
        PLANE2CODE.put("H717D", "15");
        PLANE2CODE.put("H817YP", "16");
        PLANE2CODE.put("H717LY", "17");
        PLANE2CODE.put("H817DR", "18");
        PLANE2CODE.put("H717DR", "19");
        PLANE2CODE.put("H817CR", "20");
        PLANE2CODE.put("H717SWC", "21");
        PLANE2CODE.put("H717E", "22");
        PLANE2CODE.put("H717F", "23");
        PLANE2CODE.put("H717S", "24");
        PLANE2CODE.put("H717G", "25");
        PLANE2CODE.put("H817E", "26");
        PLANE2CODE.put("H170A", "27");
        PLANE2CODE.put("H717K", "28");
        PLANE2CODE.put("H817Y", "29");
    }

    /**
     * Display names by model. Several share one value (DEVICE_H717E and DEVICE_H717EB; the four
     * DEVICE_H817E constants; DEVICE_H717F, DEVICE_H717FH and DEVICE_H717FK; DEVICE_H717LY,
     * DEVICE_H717LYG and DEVICE_H717LYH), so a display name cannot be mapped back to one model. No
     * predicate here reads them.
     */
    public static final String DEVICE_H517A = "Zino 2";
    public static final String DEVICE_517P = "Zino 2+";
    public static final String DEVICE_817C9 = "Zino Mini";
    public static final String DEVICE_817C = "Zino Mini SE";
    public static final String DEVICE_817DRB = "ZinoMiniPror";
    public static final String DEVICE_817CR = "Zino Mini SE R";
    public static final String DEVICE_H717CP = "ALRETRA ACE";
    public static final String DEVICE_717D = "ACE PRO";
    public static final String DEVICE_717CK = "ACE SE";
    public static final String DEVICE_817D = "Zino Mini Pro";
    public static final String DEVICE_H817Y = "ZINO MINI PRO(2025)";
    public static final String DEVICE_817YP = "Alretra Mini";
    public static final String DEVICE_H717E = "ALRETRA ACE 2";
    public static final String DEVICE_H717EB = "ALRETRA ACE 2";
    public static final String DEVICE_H717ED = "Alretra Ace 2";
    public static final String DEVICE_H717EC = "AlretraAce2";
    public static final String DEVICE_H717EE = "ALRETRA ACE 2.";
    public static final String DEVICE_H717K = "ALRETRA ACE 2+";
    public static final String DEVICE_H817E = "MINI 1 INCH";
    public static final String DEVICE_H817EB = "MINI 1 INCH";
    public static final String DEVICE_H817EC = "MINI 1 INCH";
    public static final String DEVICE_H817ED = "MINI 1 INCH";
    public static final String DEVICE_H170A = "OCEAN 1";
    public static final String DEVICE_H170AB = "OCEAN 1";
    public static final String DEVICE_H717S = "BLACKHAWK PRO";
    public static final String DEVICE_H717SWC = "BLACKHAWK-2.";
    public static final String DEVICE_H717FH = "BLACKHAWK";
    public static final String DEVICE_H717DR = "ACE PRO R";
    public static final String DEVICE_H717DRB = "ACEPROr";
    public static final String DEVICE_H817DR = "Zino Mini Pro R";
    public static final String DEVICE_H717EF = "Alretra Ace 2.";
    public static final String DEVICE_H717EG = "ALRETRA ACE. 2.";
    public static final String DEVICE_H717EH = "Alretra Ace. 2.";
    public static final String DEVICE_H717EI = "ALRETRA-ACE-2+";
    public static final String DEVICE_H717EJ = "ALRETRA- ACE-2+";
    public static final String DEVICE_H717DRC = "AceProR";
    public static final String DEVICE_H717LY = "ACE SE R";
    public static final String DEVICE_117M = "Zino Pro+";
    public static final String DEVICE_H717LYC = "BLACKHAWK 2";
    public static final String DEVICE_H717F = "BLACKHAWK";
    public static final String DEVICE_H717FK = "BLACKHAWK";
    public static final String DEVICE_H717LYCH = "BLACKHAWK 2";
    public static final String DEVICE_H717LYG = "ACE SE R";
    public static final String DEVICE_H717LYH = "ACE SE R";
    public static final String DEVICE_H717DRD = "Ace Pro R";
    public static final String DEVICE_H717G = "ALRETRA ACE 2 PRO";
    public static final String DEVICE_BLACKHAWKPRO = "BLACKHAWKPRO";

    /**
     * Template for the single-code checks below: a null drone, then a null or empty select mode
     * (TextUtils.isEmpty covers both), gives false; otherwise one exact comparison decides.
     * Calling equals on the constant keeps the comparison null-safe on its own. airBaseParameters
     * is dereferenced without a check and must be non-null.
     */
    public static boolean isH501MAAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H501M.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only code H517A. isH517AOfficialAir tests the model name instead; the two read
     * different fields and can give different answers for the same drone if only one field has
     * been reported.
     */
    public static boolean isH517AAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H517A.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only H517P. Because H517P is also in isDetect517PlaneType, this aircraft is excluded
     * by isPIDParameterPlaneType and gets 20 from isFlightdataDefaultHeight.
     */
    public static boolean isH517PAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H517P.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Gives the same result as is117PlaneType for any drone; both read the select mode and accept
     * only H117M.
     */
    public static boolean isH117MAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H117M.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Overload for callers that already hold the select-mode string; no drone fields are read, and
     * null or empty gives false.
     */
    public static boolean isH117MAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H117M.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches H817D only; H817DR is a separate code and returns false here, while
     * is817Dor817DRAirPlanType accepts both.
     */
    public static boolean isH817DAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817D.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Same single comparison as the drone overload, applied to a code supplied by the caller.
     */
    public static boolean isH817DAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817D.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches select mode H817CY. It has no relation to the model name H817YCYOfficialName, which
     * isH817YCYAir tests.
     */
    public static boolean isH817CYAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817CY.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H817CY check; null or empty input gives false.
     */
    public static boolean isH817CYAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817CY.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only H817CR, a code that isSetShow4GPlaneType and is717or817CRModePlaneType also
     * accept.
     */
    public static boolean isH817CRAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817CR.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H817CR check.
     */
    public static boolean isH817CRAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817CR.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only H817YP; H817Y and H817YB are different codes handled by other predicates.
     */
    public static boolean isH817YPAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817YP.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H817YP check.
     */
    public static boolean isH817YPAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817YP.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only H817C9; is817C9Or817DRAir, is817Dor817C9AirPlanType and several group checks
     * also include it.
     */
    public static boolean isH817C9Air(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817C9.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H817C9 check.
     */
    public static boolean isH817C9Air(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817C9.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Accepts H817C9 or H817DR but not H817D; a drone reporting H817D returns false here while
     * is817Dor817C9AirPlanType returns true for it.
     */
    public static boolean is817C9Or817DRAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817C9.equals(activePlane) || H817DR.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * 判断飞机类型
     */
    public static boolean isH817DRAir(AlretraDrone alretraDrone) {
        // Select mode must equal H817DR exactly; H817DRB has no select-mode use in this class and
        // does not match.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817DR.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H817DR check.
     */
    public static boolean isH817DRAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817DR.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only H717CK, which CODE2PLANE assigns numeric code "13".
     */
    public static boolean isH717CKAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717CK.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H717CK check.
     */
    public static boolean isH717CKAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717CK.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only H717CP; H717CP and H717CK appear together in most group checks below.
     */
    public static boolean isH717CPAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717CP.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H717CP check.
     */
    public static boolean isH717CPAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717CP.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches H717D but not H717DR; the software-version gate isH717DSoftwareVerType also applies
     * only to H717D.
     */
    public static boolean isH717DAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717D.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H717D check.
     */
    public static boolean isH717DAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717D.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches H717LY only; H717LYC, H717LYG and H717LYH are distinct codes, and is717LYAir covers
     * H717LY together with H717LYC.
     */
    public static boolean isH717LYAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717LY.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H717LY check.
     */
    public static boolean isH717LYAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717LY.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only H717LYC, a code with no entry in CODE2PLANE or PLANE2CODE.
     */
    public static boolean isH717LYCAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717LYC.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H717LYC check.
     */
    public static boolean isH717LYCAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717LYC.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches H717F whatever the model name; isH717FAndNoH717SAir adds a model-name exclusion on
     * top of this code.
     */
    public static boolean isH717FAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717F.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H717F check.
     */
    public static boolean isH717FAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717F.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches H717DR only; H717DRB, H717DRC and H717DRD are separate constants and do not match.
     */
    public static boolean isH717DRAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717DR.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H717DR check.
     */
    public static boolean isH717DRAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717DR.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches H717E. isBatAdaptiveProtectionAir calls this overload, so a change here also changes
     * that result.
     */
    public static boolean isH717EAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717E.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * 电池自适应保护机型：H717E、H717K、H817E、H717SWC、H717F、H817Y；
     * 偏好设置开启时所有机型都支持
     */
    public static boolean isBatAdaptiveProtectionAir(AlretraDrone alretraDrone) {
        // The stored preference is read before the null check, so with SHOWBATTERYPROTECTAIR
        // stored as true this returns true even for a null drone or an empty select mode. false is
        // passed to getBoolean as the default.
        if (PreferencesUtils.getInstance().getBoolean("SHOWBATTERYPROTECTAIR", false)) {
            return true;
        }
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        // The helper calls repeat the null and empty checks already made, so the result is a plain
        // membership test: H717E, H717K, H817E, H717SWC, H717F or H817Y. For example, H717SWC
        // gives true and H717G gives false.
        return isH717EAir(alretraDrone) || isH717KAir(alretraDrone) || H817E.equals(activePlane)
                || H717SWC.equals(activePlane) || H717F.equals(activePlane) ||
                isH817YAir(alretraDrone);
    }

    /**
     * Matches select mode H817Y for every model-name variant, including H817YCYOfficialName;
     * predicates that must tell those variants apart also read getModelName().
     */
    public static boolean isH817YAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817Y.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Keys on the model name, not the select mode: true for H817YOfficialName, H817YBOfficialName,
     * H817FAOfficialName and H817FBOfficialName, false for any other name including
     * H817YCYOfficialName.
     */
    public static boolean isH817YAndH817YBAndH817FAAndH817FB(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (H817YOfficialName.equals(officialName) || H817YBOfficialName.equals(officialName)
                || H817FAOfficialName.equals(officialName) || H817FBOfficialName.equals(officialName)) {
            return true;
        } else if (H817YCYOfficialName.equals(officialName)) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * Matches only H717K, numeric code "28" in CODE2PLANE.
     */
    public static boolean isH717KAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717K.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Needs both a model name and a software version before any name test. H717KAOfficialName then
     * also needs Utils.compareVersion(version, a fixed version string) to return true, while
     * H717KBOfficialName passes on the name alone; every other name gives false.
     */
    public static boolean isH717KWirelessUpdateAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }
        // An empty version gives false even for H717KBOfficialName, whose branch does not
        // otherwise look at the version.
        if (TextUtils.isEmpty(alretraDrone.airBaseParameters.getSoftwareVersion())) {
            return false;
        }

        if (H717KAOfficialName.equals(officialName)
                && Utils.compareVersion(alretraDrone.airBaseParameters.getSoftwareVersion(), "HUBSANACE2PLUSA_IT_V0.0.3")) {
            return true;
        } else if (H717KBOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Inverted set: any non-empty select mode other than H717K and H817Y returns true, those two
     * return false. A null drone or an empty select mode also returns false, the same answer as
     * H717K, so callers cannot tell an unknown aircraft from those two.
     */
    public static boolean isNotShowExhaustionModeAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717K.equals(activePlane) || H817Y.equals(activePlane)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True for H717EIOfficialName or H717EJOfficialName only; the comparison is exact, so any
     * other spelling in case or punctuation returns false.
     */
    public static boolean isH717EIAndH717EJAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (H717EIOfficialName.equals(officialName) || H717EJOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for H717KAOfficialName or H717KBOfficialName; unlike isH717KWirelessUpdateAir, no
     * software version is consulted.
     */
    public static boolean isH717KAAndH717KBAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (H717KAOfficialName.equals(officialName) || H717KBOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Union of isH817YAndH817YBAir and isH817FAAndH817FBAir, which together accept the same four
     * model names as isH817YAndH817YBAndH817FAAndH817FB. The emptiness check here repeats the one
     * each callee makes.
     */
    public static boolean isWakeUpAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        if (TextUtils.isEmpty(alretraDrone.airBaseParameters.getModelName())) {
            return false;
        }

        return isH817YAndH817YBAir(alretraDrone) || isH817FAAndH817FBAir(alretraDrone);
    }

    /**
     * True for H817YOfficialName or H817YBOfficialName; the FA and FB spellings are covered by
     * isH817FAAndH817FBAir.
     */
    public static boolean isH817YAndH817YBAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (H817YOfficialName.equals(officialName) || H817YBOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for H817FAOfficialName or H817FBOfficialName. These same two names are the only H817Y
     * variants is20MPAir accepts and two of the three that is48MPAirPlanType rejects.
     */
    public static boolean isH817FAAndH817FBAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (H817FAOfficialName.equals(officialName) || H817FBOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for model name H817YCYOfficialName. This is the name the H817Y branches in many
     * predicates below exclude, and the one isOnlySDDrone, isSupport3XFixedZoom and
     * isShow720PDevice accept.
     */
    public static boolean isH817YCYAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (H817YCYOfficialName.equals(officialName)) {
            return true;
        }
        return false;
    }

    /**
     * Keyed on the model name. The Alretra Ace 2 Plus spelling does not match here.
     */
    public static boolean isH717KAAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (H717KAOfficialName.equals(officialName)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H717E check; null or empty gives false.
     */
    public static boolean isH717EAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717E.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H717K check.
     */
    public static boolean isH717KAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717K.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H817Y check; being code-only, it cannot separate the H817YCYOfficialName
     * variant from the others.
     */
    public static boolean isH817YAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817Y.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Tests the select-mode constant H717EE, which has no numeric code in CODE2PLANE; it does not
     * compare against H717EEOfficialName.
     */
    public static boolean isH717EEAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717EE.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches H817E, also the only code isInternalStorageDrone and is817ENotTakeOff accept.
     */
    public static boolean isH817EAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817E.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H817E check.
     */
    public static boolean isH817EAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817E.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /*
    是否是H717S飞机
     */
    public static boolean isH717SAir(AlretraDrone alretraDrone) {
        // Code test only; isH717SOfficialAir tests model name H717SOfficialName instead and is the
        // fallback used by isAssistedFlightPlaneType and isAvoidancePlaneType.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717S.equals(activePlane)) {
            return true;
        }
        return false;
    }


    /**
     * String form of the H717S check.
     */
    public static boolean isH717SAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717S.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * No select-mode constant exists for this aircraft, so it is recognised only by the model name
     * H717SLOfficialName.
     */
    public static boolean isH717SLOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717SLOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Groups H717SLOfficialName, H717SLBOfficialName and H717SWCOfficialName. isUpdate717DParams
     * treats a match as true and isRemoteControlFNSetAir as false, each checking it before any
     * select-mode test.
     */
    public static boolean isH717SLOfficialSeriesAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717SLOfficialName.equals(modelName) || H717SLBOfficialName.equals(modelName)
                || H717SWCOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only H717G, numeric code "25".
     */
    public static boolean isH717GAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717G.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H717G check.
     */
    public static boolean isH717GAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717G.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * There is no drone overload for H717SWC here; drone-based predicates compare against H717SWC
     * inline.
     */
    public static boolean isH717SWCAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717SWC.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only H170A; isBattery6PlaneType and isOnlyFPS30Drone test the same single code.
     */
    public static boolean isH170AAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H170A.equals(activePlane)) {
            return true;
        }
        return false;
    }

    /**
     * String form of the H170A check.
     */
    public static boolean isH170AAir(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H170A.equals(activePlane)) {
            return true;
        }
        return false;
    }


    /**
     * True only for the exact value of XHUBSAN3; null or empty gives false and no drone is
     * involved.
     */
    public static boolean isAlretra3(String airSelectMode) {
        if (TextUtils.isEmpty(airSelectMode)) {
            return false;
        }

        if (XHUBSAN3.equals(airSelectMode)) {
            return true;
        }
        return false;
    }

    /**
     * The OfficialAir checks repeat the template on getModelName(): a null drone or empty name
     * gives false, otherwise one exact comparison. They ignore the select mode, so a drone whose
     * name is reported but whose mode is not yet set can still match.
     */
    public static boolean isH517AOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H517AOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H517POfficialName; isSnTipPlaneType returns false for the same value.
     */
    public static boolean isH517POfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H517POfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H117MOfficialName, another of the three values isSnTipPlaneType
     * rejects.
     */
    public static boolean isH117MOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H117MOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H817DOfficialName; the R and RB spellings are tested by the next two
     * methods.
     */
    public static boolean isH817DOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H817DOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H817DROfficialName.
     */
    public static boolean isH817DROfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H817DROfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H817DRBOfficialName.
     */
    public static boolean isH817DRBOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H817DRBOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H817CYOfficialName.
     */
    public static boolean isH817CYOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H817CYOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H817CROfficialName.
     */
    public static boolean isH817CROfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H817CROfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H817YPOfficialName.
     */
    public static boolean isH817YPOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H817YPOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H817C9OfficialName.
     */
    public static boolean isH817C9OfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H817C9OfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717COfficialName; H717CPOfficialName is tested separately below.
     */
    public static boolean isH717COfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717COfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717CPOfficialName.
     */
    public static boolean isH717CPOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717CPOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717DOfficialName.
     */
    public static boolean isH717DOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717DOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717LYOfficialName.
     */
    public static boolean isH717LYOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717LYOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717LYCOfficialName.
     */
    public static boolean isH717LYCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717LYCOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    public static boolean isH717DRCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717DROfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717DRBOfficialName.
     */
    public static boolean isH717DRBCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717DRBOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717DRCOfficialName.
     */
    public static boolean isH717DRCCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717DRCOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717DRDOfficialName.
     */
    public static boolean isH717DRDCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717DRDOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717EBOfficialName.
     */
    public static boolean isH717EBCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717EBOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717LYCHOfficialName.
     */
    public static boolean isH717LYCHCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717LYCHOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717FHOfficialName; H717FOfficialName and H717FKOfficialName do not
     * match.
     */
    public static boolean isH717FHCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717FHOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717FKOfficialName.
     */
    public static boolean isH717FKCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717FKOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717ECOfficialName.
     */
    public static boolean isH717ECCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717ECOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717EDOfficialName.
     */
    public static boolean isH717EDOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717EDOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717EEOfficialName, the first of the six H717E spellings that
     * isSupport64XZoom and isNewRESFPSAgreementAir group together.
     */
    public static boolean isH717EEOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717EEOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717EFOfficialName.
     */
    public static boolean isH717EFOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717EFOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717LYGOfficialName.
     */
    public static boolean isH717LYGCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717LYGOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717LYHOfficialName.
     */
    public static boolean isH717LYHCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717LYHOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    public static boolean isH717ECOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717EOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Matches H817EOfficialName only; H817EOfficialName2, H817EBOfficialName, H817ECOfficialName
     * and H817EDOfficialName are separate spellings and return false.
     */
    public static boolean isH817EOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H817EOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Exact match on H717SOfficialName; H717SLOfficialName and H717SLBOfficialName do not match,
     * while isTypesOfH717SAir accepts all three.
     */
    public static boolean isH717SOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717SOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Accepts the four model-name constants H170ACOfficialName, H170ADOfficialName,
     * H170AOfficialName and H170AKOfficialName, the same group isNewRESFPSAgreementAir accepts for
     * this aircraft.
     */
    public static boolean isVideoSettingsType1Air(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H170ACOfficialName.equals(modelName) || H170ADOfficialName.equals(modelName)
                || H170AOfficialName.equals(modelName) || H170AKOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H717GOfficialName.
     */
    public static boolean isH717GCOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717GOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Model name must equal H170ACOfficialName only, one of the four spellings
     * isVideoSettingsType1Air accepts.
     */
    public static boolean isH170ACOfficialAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H170ACOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Reads both fields and needs both non-empty, so a drone with code H717F but no model name yet
     * returns false. With code H717F, model H717SOfficialName gives false and any other name gives
     * true.
     */
    public static boolean isH717FAndNoH717SAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String modelName = alretraDrone.airBaseParameters.getModelName();
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717F.equals(activePlane) && !H717SOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Same test as isH717SOfficialAir: true only for model name H717SOfficialName.
     */
    public static boolean isIOSandShutterSingleAutoSetAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717SOfficialName.equals(modelName)) {
            return true;
        }
        return false;
    }

    /**
     * Code-only membership test over 23 codes. Of the codes in CODE2PLANE it leaves out H501A,
     * H507A, H216A, H501M, H117S, ZINO, ZINO_PRO and H717SWC, so H501M itself returns false; it
     * also accepts H717LYC, which has no numeric code.
     */
    public static boolean isUse501MProtocol(AlretraDrone alretraDrone) {

        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H517P.equals(activePlane) || H717CK.equals(activePlane) || H517A.equals(activePlane)
                || H117M.equals(activePlane) || H817D.equals(activePlane) || H817DR.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane) ||
                H817CY.equals(activePlane) || H817CR.equals(activePlane) || H717LY.equals(activePlane)
                || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane) || H817C9.equals(activePlane)
                || H717CP.equals(activePlane) || H717K.equals(activePlane) || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mostly a subset of isUse501MProtocol: it drops H517A, H517P, H117M, H717F, H817CY, H817CR,
     * H717LY, H717LYC, H817YP and H717CP, and adds H211A, which no other predicate here accepts.
     */
    public static boolean isUse501MProtocolV2(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717CK.equals(activePlane) || H211A.equals(activePlane) || H817D.equals(activePlane)
                || H817DR.equals(activePlane) || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H817C9.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The eight codes of iTParamParseAs817CY plus H170A, H717K and H817Y; the H817Y code counts
     * for every model-name variant.
     */
    public static boolean isDetectV2(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717CK.equals(activePlane) || H817CY.equals(activePlane) || H817CR.equals(activePlane)
                || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H717F.equals(activePlane) || H817YP.equals(activePlane) || H717CP.equals(activePlane)
                || H170A.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    //使用817CY方式解析参数的机型
    public static boolean iTParamParseAs817CY(AlretraDrone alretraDrone) {
        // Eight codes: H717CK, H817CY, H817CR, H717LY, H717LYC, H717F, H817YP and H717CP.
        // isWifiSignalChannalList is this set minus H717CK and H717CP.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717CK.equals(activePlane) || H817CY.equals(activePlane) || H817CR.equals(activePlane)
                || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H717F.equals(activePlane) || H817YP.equals(activePlane) || H717CP.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Model-name test equivalent to isH817YCYAir; H817Y drones reporting any other name return
     * false here.
     */
    public static boolean iTParamParseAsMiniProCY(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String officialName = alretraDrone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (AirType.H817YCYOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sixteen codes that include 717 codes and H170A; H717CK, H717CP, H717K, H717SWC and H817Y are
     * not among them and return false.
     */
    public static boolean isDetect817(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H717D.equals(activePlane)
                || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H817CY.equals(activePlane) || H817CR.equals(activePlane) || H717LY.equals(activePlane)
                || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane) || H817C9.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 517 117 类型飞机
     */
    public static boolean isDetect517or117PlaneType(String activePlane) {
        // Delegates the H517A and H517P part to isDetect517PlaneType and adds H117M; these three
        // codes are the set isPIDParameterPlaneType excludes and isCantainPWVerPlaneType accepts.
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (isDetect517PlaneType(activePlane)
                || H117M.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 517 117 类型飞机
     */
    public static boolean isDetect517or117PlaneType(AlretraDrone alretraDrone) {
        // Same three codes read from the drone's select mode; isCantainTOFVerPlaneType,
        // isChannelSetPlaneType and isFlightdataDefaultHeight call the String overload instead.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (isDetect517PlaneType(activePlane)
                || H117M.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 需要展示sn提示的飞机类型
     */
    public static boolean isSnTipPlaneType(String activePlane) {
        //ZINO2 ZINO2+ ZinoPro+这些机型不展示sn
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        // Returns true for any non-empty argument except the values of H517POfficialName,
        // H517AOfficialName and H117MOfficialName; the comparison is with those model-name
        // constants, and null or empty input returns false.
        if (!H517POfficialName.equals(activePlane) && !H517AOfficialName.equals(activePlane)
                && !H117MOfficialName.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 517 类型飞机
     */
    public static boolean isDetect517PlaneType(String activePlane) {
        // Two-code base set reused by isDetect517or117PlaneType, isPIDParameterPlaneType,
        // isCantainPWVerPlaneType and, through them, isFlightdataDefaultHeight; adding a code here
        // changes all of them.
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H517A.equals(activePlane) || H517P.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是不是pid占比类型
     */
    public static boolean isPIDParameterPlaneType(AlretraDrone alretraDrone) {
        // Complement of the 517/117 group over non-empty codes: H717E gives true, H117M gives
        // false, and a code no list knows, such as H501A, also gives true. A null drone or empty
        // select mode gives false.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        //除去517、117机型
        if (!isDetect517PlaneType(activePlane) && !H117M.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Besides H817D, H817DR, H817C9, H717D and H817Y it compares against the select-mode constants
     * H817YB, H817FA, H817FB and H817YCY, which no other predicate here compares against.
     */
    public static boolean isVideoOrPicPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H717D.equals(activePlane) || H817YB.equals(activePlane) || H817Y.equals(activePlane) ||
                H817FA.equals(activePlane) || H817FB.equals(activePlane) || H817YCY.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ten codes: H817D, H817DR, H817C9, H717D, H717DR, H717E, H817E, H717S, H717G and H170A, the
     * same set isNotEVAdjustmentPlaneType tests before its test-mode check.
     */
    public static boolean isStreamOffAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane) || H717E.equals(activePlane)
                || H817E.equals(activePlane) || H717S.equals(activePlane) || H717G.equals(activePlane)
                || H170A.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Four codes, H817D, H817DR, H817C9 and H817E, the same set as isFpvCloseTips.
     */
    public static boolean isNoFPVBeforeTakeoffAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H817E.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Nine codes accept outright. H817Y counts only with a non-empty model name other than
     * H817YCYOfficialName: H817Y with H817FAOfficialName gives true, with H817YCYOfficialName or
     * no name yet false. The same H817Y branch recurs in several predicates below.
     */
    public static boolean isDetect817DorC9or717D(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717G.equals(activePlane)
                || H717K.equals(activePlane)) {
            return true;
        } else if (H817Y.equals(activePlane)) {
            String officialName = alretraDrone.airBaseParameters.getModelName();
            if (TextUtils.isEmpty(officialName)) {
                return false;
            } else if (H817YCYOfficialName.equals(officialName)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The outright list of isDetect817DorC9or717D without H717K and without the H817Y branch,
     * eight codes in all.
     */
    public static boolean isDetect817DorC9or717DHistory(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717G.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The eight codes of isDetect817DorC9or717DHistory plus H717SWC, H717K and H817Y; here H817Y
     * counts for every model name.
     */
    public static boolean isAirUsbUpTips(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717G.equals(activePlane)
                || H717SWC.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fifteen codes; H817CY, H817CR, H717LY, H717LYC, H817YP, H717F and the 517/117 codes are not
     * among them.
     */
    public static boolean isKXWDesign(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717CK.equals(activePlane) || H717CP.equals(activePlane)
                || H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane) || H717SWC.equals(activePlane)
                || H717K.equals(activePlane) || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keys on the model name. The six H717E spellings need air4GData.getIsExternal4G() equal to 1;
     * H717KAOfficialName, H717KBOfficialName and the four H817Y spellings other than
     * H817YCYOfficialName are true regardless. H717EFOfficialName gives true with flag 1 and false
     * with flag 0.
     */
    public static boolean isSupport64XZoom(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (H717EEOfficialName.equals(officialName) || H717EFOfficialName.equals(officialName) ||
                H717EGOfficialName.equals(officialName) || H717EIOfficialName.equals(officialName)
                || H717EJOfficialName.equals(officialName) || H717EHOfficialName.equals(officialName)
        ) {
            // Only an exact value of 1 enables it; any other value, including 0, returns false.
            // air4GData is read only in this branch and must be non-null here.
            if (alretraDrone.air4GData.getIsExternal4G() == 1) {
                return true;
            } else {
                return false;
            }
        } else if (H717KAOfficialName.equals(officialName) || H717KBOfficialName.equals(officialName)) {
            return true;
        } else if (H817YOfficialName.equals(officialName)
                || H817YBOfficialName.equals(officialName)
                || H817FAOfficialName.equals(officialName)
                || H817FBOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 固定6倍轮播
     */
    public static boolean isSupport6XFixedZoom(AlretraDrone alretraDrone) {
        // Plain negation, so it is true wherever isSupport6XZoom is false, including a null drone,
        // an empty select mode and any code outside that set such as H717K or H817Y.
        return !isSupport6XZoom(alretraDrone);
    }

    /**
     * 是否是可调节倍数
     */
    public static boolean isSupport6XZoom(AlretraDrone alretraDrone) {
        // Five codes count regardless of 4G state; H717E counts only through isH717ESupport6XZoom,
        // i.e. without the external 4G flag. isH717KSupport6XZoom and isH817YSupport6XZoom are not
        // consulted, so H717K and H817Y return false here.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane)
                || H817DR.equals(activePlane)
                || H817C9.equals(activePlane)
                || H717D.equals(activePlane)
                || H717DR.equals(activePlane)
                || isH717ESupport6XZoom(alretraDrone)
                ) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 3倍轮播
     */
    public static boolean isSupport3XFixedZoom(AlretraDrone alretraDrone) {
        // Model-name test for H817YCYOfficialName alone. An H817Y drone with that name makes this
        // true and, since H817Y is outside isSupport6XZoom, isSupport6XFixedZoom true as well.
        if (alretraDrone == null) {
            return false;
        }

        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (H817YCYOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 是否是H717E
     */
    public static boolean isH717ESupport6XZoom(AlretraDrone alretraDrone) {
        // Code H717E and getIsExternal4G() not equal to 1: flag 1 gives false, flag 0 gives true.
        // air4GData is read only after the code matches, so it must be non-null for H717E drones.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717E.equals(activePlane)
        ) {
            if (alretraDrone.air4GData.getIsExternal4G() == 1) {//外置4G模块不支持6倍zoom
                return false;
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * 是否是H717K
     */
    public static boolean isH717KSupport6XZoom(AlretraDrone alretraDrone) {
        // Same rule as isH717ESupport6XZoom applied to code H717K: true unless the external 4G
        // flag is exactly 1.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717K.equals(activePlane)
        ) {
            if (alretraDrone.air4GData.getIsExternal4G() == 1) {//外置4G模块不支持6倍zoom
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是H817Y
     */
    public static boolean isH817YSupport6XZoom(AlretraDrone alretraDrone) {
        // Same rule applied to code H817Y, for every model-name variant of that code.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817Y.equals(activePlane)
        ) {
            if (alretraDrone.air4GData.getIsExternal4G() == 1) {//外置4G模块不支持6倍zoom
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The ten codes of isStreamOffAir plus H717K and H817Y; H817Y counts for every model name.
     */
    public static boolean isFpvLowLatType1080P(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H717K.equals(activePlane)|| H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * For the ten listed codes it returns true unless Utils.isTestMode() is on; in test mode these
     * codes return false, the same answer as unlisted codes, null or empty.
     */
    public static boolean isNotEVAdjustmentPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        //test模式显示进光
        if (H817DR.equals(activePlane) || H817D.equals(activePlane) || H817C9.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane) || H717E.equals(activePlane)
                || H817E.equals(activePlane) || H717S.equals(activePlane) || H717G.equals(activePlane)
                || H170A.equals(activePlane)) {

            // Test mode is checked only after the code matches, so it has no effect on unlisted
            // codes.
            if (Utils.isTestMode()) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compared with isDetect817DorC9or717D, adds H717S, H170A, H717CK and H717CP and accepts H817Y
     * for every model name; fourteen codes, the same set as isHT018FPlaneType.
     */
    public static boolean isDetect817DorC9or717(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane) || H717D.equals(activePlane) || H717DR.equals(activePlane) || H717E.equals(activePlane)
                || H817E.equals(activePlane) || H717S.equals(activePlane) || H717G.equals(activePlane) || H170A.equals(activePlane) || H717CK.equals(activePlane)
                || H717CP.equals(activePlane) || H717K.equals(activePlane) || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same four codes as isNoFPVBeforeTakeoffAir.
     */
    public static boolean isFpvCloseTips(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H817E.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Twenty-one codes that include 817 codes and H170A; the same set as isH817WindType and
     * isCloudAdvancedSetPlaneType. The 517/117 codes and the older codes such as H501M return
     * false.
     */
    public static boolean isH717Type(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717CK.equals(activePlane) || H717CP.equals(activePlane) || H717D.equals(activePlane) || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H817D.equals(activePlane) || H817DR.equals(activePlane)
                || H817CY.equals(activePlane) || H817CR.equals(activePlane) || H717LY.equals(activePlane)
                || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane) || H817C9.equals(activePlane) || H717SWC.equals(activePlane) || H717K.equals(activePlane) || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same 21 codes as the drone overload, kept as a separate copy; a code added to one list must
     * be added to the other for the overloads to agree.
     */
    public static boolean isH717Type(String activePlane) {
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717CK.equals(activePlane) || H717CP.equals(activePlane) || H717D.equals(activePlane) || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H817D.equals(activePlane) || H817DR.equals(activePlane)
                || H817CY.equals(activePlane) || H817CR.equals(activePlane) || H717LY.equals(activePlane)
                || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane) || H817C9.equals(activePlane) || H717SWC.equals(activePlane) || H717K.equals(activePlane) || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Nine codes. H717CK, H717CP and H717D are the isBattery3PlaneType set, and the six 817 codes
     * are all in isBattery2PlaneType.
     */
    public static boolean is717BatType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717CK.equals(activePlane) || H717CP.equals(activePlane) || H717D.equals(activePlane)
                || H817D.equals(activePlane) || H817DR.equals(activePlane)
                || H817CY.equals(activePlane) ||
                H817CR.equals(activePlane)
                || H817YP.equals(activePlane) || H817C9.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The 21 codes of isH717Type plus H517A, H517P and H117M. H501A, H507A, H216A, H501M, H117S,
     * ZINO and ZINO_PRO are not listed and return false.
     */
    public static boolean isAllAirType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H517A.equals(activePlane) || H517P.equals(activePlane) || H117M.equals(activePlane)
                || H717CK.equals(activePlane) || H717CP.equals(activePlane) || H717D.equals(activePlane)
                || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H817D.equals(activePlane) || H817DR.equals(activePlane)
                || H817CY.equals(activePlane) ||
                H817CR.equals(activePlane) || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane) || H817C9.equals(activePlane) || H717SWC.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Same 21 codes as isH717Type and isCloudAdvancedSetPlaneType, written in a different order.
     */
    public static boolean isH817WindType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane)
                || H817DR.equals(activePlane)
                || H817CY.equals(activePlane)
                || H817CR.equals(activePlane) || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane) || H817C9.equals(activePlane) ||
                H717CK.equals(activePlane) || H717D.equals(activePlane) || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H717CP.equals(activePlane)
                || H717SWC.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Five codes: H817D, H817DR, H817C9, H717D and H717DR, the codes isSupport6XZoom accepts
     * without a 4G condition.
     */
    public static boolean isCameraColorLayType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 重置摄像机参数页面
     */
    public static boolean isResetCameraParameterPlaneType(AlretraDrone alretraDrone) {
        // Seventeen codes. The similarly named isResetCameraParameters and isResetCameraPlaneType
        // use other sets: H817D, for example, is accepted here but by neither of them.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H817CR.equals(activePlane) || H717SWC.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane) // MINI PRO
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tests select-mode codes only and never reads the remote controller name; the fourteen codes
     * match isDetect817DorC9or717.
     */
    public static boolean isHT018FPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717CK.equals(activePlane) || H717CP.equals(activePlane)
                || H717D.equals(activePlane) || H817D.equals(activePlane)
                || H817DR.equals(activePlane) || H817C9.equals(activePlane) ||
                H717DR.equals(activePlane) || H717E.equals(activePlane)
                || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H717K.equals(activePlane)
                || H817Y.equals(activePlane) // MINI PRO
        ) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Extracts the select mode and delegates, so both overloads share one list.
     */
    public static boolean isACE717PlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        return isACE717PlaneType(activePlane);
    }

    //ACE系列飞机
    public static boolean isACE717PlaneType(String activePlane) {
        // Eleven codes, including H817E and H170A but not H717F, H717LY, H717LYC or any 817 code
        // besides H817E.
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717CK.equals(activePlane) || H717CP.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane)
                || H717S.equals(activePlane) || H717G.equals(activePlane)
                || H170A.equals(activePlane)
                || H717SWC.equals(activePlane) || H717K.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gives the same answer as isDetect517or117PlaneType(AlretraDrone): H517A, H517P or H117M.
     */
    public static boolean isCantainPWVerPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (isDetect517PlaneType(activePlane) || H117M.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * H717CK and H717CP count outright; H817Y counts only with a non-empty model name other than
     * H817YCYOfficialName. All other codes give false.
     */
    public static boolean isCantainPW1002VerPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717CK.equals(activePlane) || H717CP.equals(activePlane)) {
            return true;
        } else if (H817Y.equals(activePlane)) {
            String officialName = alretraDrone.airBaseParameters.getModelName();
            if (TextUtils.isEmpty(officialName)) {
                return false;
            } else if (H817YCYOfficialName.equals(officialName)) {
                return false;

            } else
                return true;


        } else {
            return false;
        }
    }


    /**
     * Same as isH117MAir(AlretraDrone).
     */
    public static boolean is117PlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H117M.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Seven codes, including the 517/117 codes alongside H817CY, H817YP, H817D and H817C9.
     */
    public static boolean isOldPicDecodePlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H117M.equals(activePlane)
                || H517A.equals(activePlane)
                || H517P.equals(activePlane)
                || H817CY.equals(activePlane)
                || H817YP.equals(activePlane)
                || H817D.equals(activePlane)
                || H817C9.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否含有tof版本
     */
    public static boolean isCantainTOFVerPlaneType(AlretraDrone alretraDrone) {
        // Passes the select mode straight to the String overload without its own emptiness check;
        // that overload returns false for null or empty, so the result matches
        // isCantainPWVerPlaneType.
        if (alretraDrone == null) {
            return false;
        }

        if (isDetect517or117PlaneType(alretraDrone.airBaseParameters.getAirSelectMode())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 带校准的机型
     */
    public static boolean isCalibrationRootPlaneType(AlretraDrone alretraDrone) {
        // Eight codes including H170A and H717SWC; H817D is not among them.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817CY.equals(activePlane)
                || H817CR.equals(activePlane)
                || H817YP.equals(activePlane)
                || H817C9.equals(activePlane) ||
                H817DR.equals(activePlane)
                || H817E.equals(activePlane)
                || H170A.equals(activePlane) || H717SWC.equals(activePlane)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 飞机是否支持双电池
     */
    public static boolean isBattery2PlaneType(AlretraDrone alretraDrone) {
        // The eight 817 codes that have numeric codes, the same set as is817SeriesPlaneType;
        // disjoint from isBattery3PlaneType and isBattery6PlaneType.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817CY.equals(activePlane)
                || H817CR.equals(activePlane) || H817YP.equals(activePlane)
                || H817C9.equals(activePlane) || H817E.equals(activePlane)
                || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Five codes: H817D, H817C9, H717D, H817YP and H717CP.
     */
    public static boolean isDarkModeType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817C9.equals(activePlane) || H717D.equals(activePlane)
                || H817YP.equals(activePlane) || H717CP.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 飞机是否支持三电池
     */
    public static boolean isBattery3PlaneType(AlretraDrone alretraDrone) {
        // H717CK, H717CP and H717D. Since the battery-2, battery-3 and battery-6 sets are
        // disjoint, at most one of the three predicates is true for a given code.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717CK.equals(activePlane) || H717CP.equals(activePlane) || H717D.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 6电池
     */
    public static boolean isBattery6PlaneType(AlretraDrone alretraDrone) {
        // H170A only.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H170A.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The three 517/117 codes through the String overload plus H817CY and H817YP, five codes in
     * all.
     */
    public static boolean isChannelSetPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        //带信道选择的飞机
        if (isDetect517or117PlaneType(activePlane) ||
                H817CY.equals(activePlane)
                || H817YP.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Seven codes; isSetFpvModeView and isFpvModePlaneType use other sets, e.g. H717CK is accepted
     * here and by neither of them.
     */
    public static boolean isFPVSetPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        //FPV模式页面的飞机类型
        if (H717CK.equals(activePlane) ||
                H717CP.equals(activePlane)
                || H817CY.equals(activePlane)
                || H817CR.equals(activePlane)
                || H717LY.equals(activePlane)
                || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same 21 codes as isH717Type.
     */
    public static boolean isCloudAdvancedSetPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        //有高级设置的飞机类型
        if (H717CK.equals(activePlane) || H717CP.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H817D.equals(activePlane) || H817DR.equals(activePlane) || H817CY.equals(activePlane)
                || H817CR.equals(activePlane) || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane) || H817C9.equals(activePlane) || H717SWC.equals(activePlane) || H717K.equals(activePlane) || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Seven codes first, then a model-name fallback: a drone outside the list still returns true
     * when its model name is H717SOfficialName, e.g. code H717S with that name, since H717S is not
     * in the list itself.
     */
    public static boolean isAssistedFlightPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane) || H717E.equals(activePlane)
                || H817E.equals(activePlane) || H717K.equals(activePlane)) {
            return true;
        } else if (isH717SOfficialAir(alretraDrone)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Eight codes with no model-name fallback; compare isAvoidancePlaneType.
     */
    public static boolean isAvoidanceFeaturesPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717D.equals(activePlane) || H717DR.equals(activePlane) || H717E.equals(activePlane)
                || H817E.equals(activePlane) || H717S.equals(activePlane) || H717G.equals(activePlane)
                || H170A.equals(activePlane) || H717K.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 自动夜景模式需要特殊处理的飞机
     */
    public static boolean isAutoNightModePlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        return false;
    }

    /**
     * Nine codes; the same as isTrackContrastHW without H717F. H817Y counts for every model name.
     */
    public static boolean is817or717DRModePlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817DR.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane)
                || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ten codes: the set of is817or717DRModePlaneType plus H717F.
     */
    public static boolean isTrackContrastHW(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817DR.equals(activePlane) || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * H717LY, H717LYC and H817CR; isSetShow4GPlaneType accepts the first and last of these.
     */
    public static boolean is717or817CRModePlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H817CR.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Differs from isAvoidanceFeaturesPlaneType: adds H817D and H817DR, drops H170A, and falls
     * back to model name H717SOfficialName for codes outside the list.
     */
    public static boolean isAvoidancePlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717D.equals(activePlane) || H717DR.equals(activePlane) || H717E.equals(activePlane)
                || H817E.equals(activePlane) || H717S.equals(activePlane) || H717G.equals(activePlane) ||
                H817D.equals(activePlane) || H817DR.equals(activePlane) || H717K.equals(activePlane)) {
            return true;
        } else if (isH717SOfficialAir(alretraDrone)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * H717LY or H817CR only; H717LYC returns false here.
     */
    public static boolean isSetShow4GPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717LY.equals(activePlane) || H817CR.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Six codes outright, plus H817Y with a non-empty model name other than H817YCYOfficialName.
     * For an H817Y drone with a name, exactly one of this and isOnlySDDrone is true.
     */
    public static boolean isSDAndInternalStoragePlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane)
                || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H717K.equals(activePlane)
        ) {
            return true;
        } else if (H817Y.equals(activePlane)) {
            String officialName = alretraDrone.airBaseParameters.getModelName();
            if (TextUtils.isEmpty(officialName)) {
                return false;
            } else if (H817YCYOfficialName.equals(officialName)) {
                return false;

            } else
                return true;
        } else {
            return false;
        }
    }

    /**
     * H817E only; this and isSDAndInternalStoragePlaneType decide whether isStoragePlaneType reads
     * the storage mode.
     */
    public static boolean isInternalStorageDrone(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817E.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * H170A and H717SWC outright; H817Y only when its model name is H817YCYOfficialName, the
     * reverse of the H817Y branch in isSDAndInternalStoragePlaneType. An H817Y drone with no name
     * yet returns false from both.
     */
    public static boolean isOnlySDDrone(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                H170A.equals(activePlane) || H717SWC.equals(activePlane)
        ) {
            return true;
        } else if (H817Y.equals(activePlane)) {
            String officialName = alretraDrone.airBaseParameters.getModelName();
            if (TextUtils.isEmpty(officialName)) {
                return false;
            } else if (H817YCYOfficialName.equals(officialName)) {
                return true;

            } else
                return false;
        } else return false;
    }

    //判断当前飞机是否使用内置存储
    public static boolean isStoragePlaneType(AlretraDrone alretraDrone) {
        // Aircraft without internal storage return false without reading the storage mode. For the
        // others the answer is live state: true when sdCardStatus.getStorageMode() equals the
        // VPS_SD_SELECT_INTERNAL value. H817E with that mode gives true; H170A gives false.
        if (alretraDrone == null) {
            return false;
        }
        if (isSDAndInternalStoragePlaneType(alretraDrone) || isInternalStorageDrone(alretraDrone)) {
            return alretraDrone.sdCardStatus.getStorageMode() == CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.getValue();
        } else {
            return false;
        }
    }

    /**
     * Eight codes, the same set as isH264DeCodePlaneType and isH265DeCodePlaneType.
     */
    public static boolean isMiniPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817CY.equals(activePlane)
                || H817CR.equals(activePlane) || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane) || H817C9.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 带平行跟随的飞机
     */
    public static boolean isParallelFollowPlaneType(AlretraDrone alretraDrone) {
        // Eighteen codes: the 21 of isH717Type without H717CK, H717CP and H717D.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817D.equals(activePlane) ||
                H817DR.equals(activePlane) ||
                H817CY.equals(activePlane) ||
                H817CR.equals(activePlane)
                || H817YP.equals(activePlane) || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H817C9.equals(activePlane) || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H717SWC.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same eight codes as isMiniPlaneType and isH265DeCodePlaneType.
     */
    public static boolean isH264DeCodePlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        //支持h264解码的飞机：
        if (H817D.equals(activePlane)
                || H817DR.equals(activePlane)
                || H817CY.equals(activePlane)
                || H817CR.equals(activePlane) || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane) || H817C9.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same eight codes as isH264DeCodePlaneType; the two lists are separate copies.
     */
    public static boolean isH265DeCodePlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        //支持h265解码的飞机：
        if (H817D.equals(activePlane)
                || H817DR.equals(activePlane)
                || H817CY.equals(activePlane)
                || H817CR.equals(activePlane) || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane) || H817C9.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    //支持电池升级机型
    public static boolean isSupportedBatteryUpgrade(AlretraDrone alretraDrone) {
        // Fourteen codes, the same set as isBatteryMorePlaneType, isSupportedVerticalScreen,
        // isResetCameraParameters and isSurroundTypePlaneType.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                H817DR.equals(activePlane)
                || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H817CR.equals(activePlane)
                || H717SWC.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same fourteen codes as isSupportedBatteryUpgrade.
     */
    public static boolean isBatteryMorePlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817DR.equals(activePlane) || H817CR.equals(activePlane)
                || H717LY.equals(activePlane) || H717LYC.equals(activePlane) || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H717SWC.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Thirteen codes, including H170A but not H817E; batteryDrainOpportunity depends on this set.
     */
    public static boolean is717SeriesPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717CK.equals(activePlane) || H717CP.equals(activePlane) || H717D.equals(activePlane) || H717DR.equals(activePlane) || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane) || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                || H717SWC.equals(activePlane) || H717K.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The eight 817 codes, identical to isBattery2PlaneType.
     */
    public static boolean is817SeriesPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817CY.equals(activePlane)
                || H817CR.equals(activePlane) || H817YP.equals(activePlane)
                || H817E.equals(activePlane) || H817C9.equals(activePlane)
                || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns 3 for the codes of is717SeriesPlaneType and 5 for anything else, including a null
     * drone or an empty select mode; H170A gives 3 and H817E gives 5.
     */
    public static int batteryDrainOpportunity(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return 5;
        }
        if (AirType.is717SeriesPlaneType(alretraDrone)) {
            return 3;
        } else {
            return 5;
        }
    }

    /**
     * For H817D only, passes the fixed three-element version array and the reported software
     * version to Utils.checkITVersionTemp and returns its result as is. The version is not checked
     * for empty first; other codes return false without reading it.
     */
    public static boolean isH817DSoftwareVerType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        //密码解锁校验版本号
        if (H817D.equals(activePlane)
        ) {

            String[] versionArray = {"2", "3", "1"};

            String version = alretraDrone.airBaseParameters.getSoftwareVersion();

            return Utils.checkITVersionTemp(versionArray, version);
        } else {
            return false;
        }
    }

    /**
     * Same scheme as isH817DSoftwareVerType for code H817C9, with its own fixed version array.
     */
    public static boolean isH817C9SoftwareVerType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        //密码解锁校验版本号
        if (H817C9.equals(activePlane)
        ) {

            String[] versionArray = {"2", "0", "2"};

            String version = alretraDrone.airBaseParameters.getSoftwareVersion();

            return Utils.checkITVersionTemp(versionArray, version);
        } else {
            return false;
        }
    }

    /**
     * Same scheme for code H717D, with its own fixed version array.
     */
    public static boolean isH717DSoftwareVerType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        //密码解锁校验版本号
        if (H717D.equals(activePlane)
        ) {

            String[] versionArray = {"0", "1", "6"};

            String version = alretraDrone.airBaseParameters.getSoftwareVersion();

            return Utils.checkITVersionTemp(versionArray, version);
        } else {
            return false;
        }
    }


    /**
     * Eleven codes; disjoint from isFunctionPlaneTypeTwo, so no code satisfies both.
     */
    public static boolean isFunctionPlaneTypeOne(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                H817D.equals(activePlane) ||
                        H817DR.equals(activePlane) ||
                        H817C9.equals(activePlane)
                        || H717D.equals(activePlane) || H717DR.equals(activePlane)
                        || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                        || H717G.equals(activePlane) || H170A.equals(activePlane) || H717K.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Five codes: H717CK, H717CP, H817CY, H817CR and H817YP.
     */
    public static boolean isFunctionPlaneTypeTwo(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                H717CK.equals(activePlane) ||
                        H717CP.equals(activePlane) ||
                        H817CY.equals(activePlane) ||
                        H817CR.equals(activePlane)
                        || H817YP.equals(activePlane)) {

            return true;
        } else {
            return false;
        }
    }
    //是否是717 航拍机型
    public static boolean is717LYAir(AlretraDrone alretraDrone) {
        // H717LY or H717LYC.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (
                H717LY.equals(activePlane) ||
                        H717LYC.equals(activePlane)

        ) {

            return true;
        } else {
            return false;
        }
    }

    //航拍模块是否可见
    public static boolean is717LYFunctionShow() {
        //测试模式下，航拍模块一直显示；否则在限定区域内不显示
        if (Utils.isTestMode()) {
            return true;
        } else {
            // Outside test mode the result is the negation of LocationCommonUtil.isInArea(); in
            // test mode it is true without that call.
            return !LocationCommonUtil.isInArea();
        }
    }

    //支持竖屏模式
    public static boolean isSupportedVerticalScreen(AlretraDrone alretraDrone) {
        // Same fourteen codes as isSupportedBatteryUpgrade.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                H817DR.equals(activePlane)
                        || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                        || H717DR.equals(activePlane) || H717F.equals(activePlane)
                        || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                        || H717G.equals(activePlane) || H170A.equals(activePlane)
                        || H817CR.equals(activePlane)
                        || H717SWC.equals(activePlane) || H717K.equals(activePlane)
                        || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same fourteen codes as isSupportedBatteryUpgrade; H817D and H717D return false here, unlike
     * isResetCameraParameterPlaneType.
     */
    public static boolean isResetCameraParameters(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (
                H817DR.equals(activePlane)
                        || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                        || H717DR.equals(activePlane) || H717F.equals(activePlane)
                        || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                        || H717G.equals(activePlane) || H170A.equals(activePlane)
                        || H817CR.equals(activePlane)
                        || H717SWC.equals(activePlane) || H717K.equals(activePlane)
                        || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Thirteen codes outright, plus H817Y with a non-empty model name other than
     * H817YCYOfficialName.
     */
    public static boolean is817DRAfterPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (
                H817DR.equals(activePlane)
                        || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                        || H717DR.equals(activePlane) || H717F.equals(activePlane)
                        || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                        || H717G.equals(activePlane) || H170A.equals(activePlane)
                        || H817CR.equals(activePlane)
                        || H717SWC.equals(activePlane) || H717K.equals(activePlane)

        ) {
            return true;
        } else if (H817Y.equals(activePlane)) {
            String officialName = alretraDrone.airBaseParameters.getModelName();
            if (TextUtils.isEmpty(officialName)) {
                return false;
            } else if (H817YCYOfficialName.equals(officialName)) {
                return false;

            } else
                return true;
        } else {
            return false;
        }
    }

    //带环绕模式
    public static boolean isSurroundTypePlaneType(AlretraDrone alretraDrone) {
        // Same fourteen codes as isSupportedBatteryUpgrade, with H817Y counted for every model
        // name.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (
                H817DR.equals(activePlane)
                        || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                        || H717DR.equals(activePlane) || H717F.equals(activePlane)
                        || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                        || H717G.equals(activePlane) || H170A.equals(activePlane)
                        || H817CR.equals(activePlane)
                        || H717SWC.equals(activePlane) || H717K.equals(activePlane)
                        || H817Y.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Ten codes: the fourteen of isSupportedBatteryUpgrade without H817CR, H717SWC, H717K and
     * H817Y.
     */
    public static boolean isResetCameraPlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (
                H817DR.equals(activePlane)
                        || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                        || H717DR.equals(activePlane) || H717F.equals(activePlane)
                        || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                        || H717G.equals(activePlane) || H170A.equals(activePlane)

        ) {
            return true;
        } else {
            return false;
        }
    }

    //带8GB内存的机型：
    public static boolean is8GBPlaneType(AlretraDrone alretraDrone) {
        // Nine codes, none of them H717K or H817Y.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                H817D.equals(activePlane)
                        || H817C9.equals(activePlane)
                        || H717D.equals(activePlane) || H717DR.equals(activePlane)
                        || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                        || H717G.equals(activePlane) || H170A.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Twelve codes outright, plus H817Y with a non-empty model name other than
     * H817YCYOfficialName. Unlike isSetFpvModeView it also accepts H817DR.
     */
    public static boolean isFpvModePlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                H817DR.equals(activePlane)
                        || H717DR.equals(activePlane) || H717F.equals(activePlane)
                        || H717E.equals(activePlane) || H817E.equals(activePlane) ||
                        H717S.equals(activePlane) || H717G.equals(activePlane) ||
                        H170A.equals(activePlane) || H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                        || H717SWC.equals(activePlane)
                        || H717K.equals(activePlane)) {
            return true;
        } else if (H817Y.equals(activePlane)) {
            String officialName = alretraDrone.airBaseParameters.getModelName();
            if (TextUtils.isEmpty(officialName)) {
                return false;
            } else if (H817YCYOfficialName.equals(officialName)) {
                return false;

            } else
                return true;
        } else {
            return false;
        }
    }

    /**
     * 飞行数据默认高度：
     * 默认80、H717LY/H717LYC/H717SWC：120、517/117：20
     */
    public static int isFlightdataDefaultHeight(AlretraDrone alretraDrone) {
        // H717SWC gives 120, H117M gives 20 through isDetect517or117PlaneType(String), and H717E
        // gives 80. The two special groups do not overlap, so the order of the branches does not
        // change any result.
        if (alretraDrone == null) {
            return 80;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return 80;
        }
        if (
                H717LY.equals(activePlane) || H717LYC.equals(activePlane)
                        || H717SWC.equals(activePlane)) {
            return 120;
        } else if (AirType.isDetect517or117PlaneType(activePlane)) {
            return 20;
        } else {
            return 80;
        }
    }

    /**
     * 可调节分辨率的类型
     */
    public static boolean isResolutionPlaneType(AlretraDrone alretraDrone) {
        // Twelve codes, the same set as isSendFkParams and isSdcardFormat717.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717CK.equals(activePlane) || H717CP.equals(activePlane) || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane) || H817D.equals(activePlane) || H817DR.equals(activePlane)
                || H817C9.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isCleanAirUpdatePlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        // Keys on the model name. Names such as H517AOfficialName, H517POfficialName,
        // H117MOfficialName, H717SLOfficialName, H717SLBOfficialName and H817EOfficialName2 are
        // not listed and return false.
        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (AirType.H717COfficialName.equals(officialName) || AirType.H717CPOfficialName.equals(officialName) ||
                AirType.H717DOfficialName.equals(officialName) ||
                AirType.H717DROfficialName.equals(officialName) ||
                AirType.H717FOfficialName.equals(officialName) || AirType.H717FHOfficialName.equals(officialName)
                || AirType.H717FKOfficialName.equals(officialName) ||
                AirType.H717SOfficialName.equals(officialName) ||
                AirType.H717GOfficialName.equals(officialName) ||
                AirType.H170AOfficialName.equals(officialName) ||
                AirType.H170ACOfficialName.equals(officialName) ||
                AirType.H170ADOfficialName.equals(officialName) || AirType.H170AKOfficialName.equals(officialName) ||
                AirType.H717EOfficialName.equals(officialName) || AirType.H817EOfficialName.equals(officialName) ||
                AirType.H817EBOfficialName.equals(officialName) || AirType.H817ECOfficialName.equals(officialName) ||
                AirType.H817EDOfficialName.equals(officialName)
                || AirType.H717DRBOfficialName.equals(officialName)
                || AirType.H717DRCOfficialName.equals(officialName)
                || AirType.H717DRDOfficialName.equals(officialName)
                || AirType.H717EBOfficialName.equals(officialName)
                || AirType.H717ECOfficialName.equals(officialName)
                || AirType.H717EDOfficialName.equals(officialName)
                || AirType.H717EEOfficialName.equals(officialName)
                || AirType.H717EFOfficialName.equals(officialName)
                || AirType.H717EGOfficialName.equals(officialName)
                || AirType.H717EHOfficialName.equals(officialName)
                || AirType.H717EIOfficialName.equals(officialName)
                || AirType.H717EJOfficialName.equals(officialName)
                || AirType.H717LYGOfficialName.equals(officialName)
                || AirType.H717LYHOfficialName.equals(officialName)
                || AirType.H817DOfficialName.equals(officialName)
                || AirType.H817DROfficialName.equals(officialName)
                || AirType.H817DRBOfficialName.equals(officialName)
                || AirType.H817CYOfficialName.equals(officialName)
                || AirType.H817CROfficialName.equals(officialName)
                || AirType.H717LYOfficialName.equals(officialName)
                || AirType.H717LYCOfficialName.equals(officialName)
                || AirType.H717LYCHOfficialName.equals(officialName)
                || AirType.H817YPOfficialName.equals(officialName)
                || AirType.H817C9OfficialName.equals(officialName)
                || AirType.H717SWCOfficialName.equals(officialName)
                || AirType.H717KAOfficialName.equals(officialName)
                || AirType.H717KBOfficialName.equals(officialName)
                || AirType.H817YOfficialName.equals(officialName)
                || AirType.H817YBOfficialName.equals(officialName)
                || AirType.H817FAOfficialName.equals(officialName)
                || AirType.H817FBOfficialName.equals(officialName)
                || AirType.H817YCYOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 延时暂停控制摄像机
     */
    public static boolean isDelayCamSuspendPlaneType(AlretraDrone alretraDrone) {
        // The twelve codes of isResolutionPlaneType plus H117M.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717CK.equals(activePlane) || H717CP.equals(activePlane) || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane) ||
                H817D.equals(activePlane) || H817DR.equals(activePlane)
                || H817C9.equals(activePlane) || H117M.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return true:支持无线更新  false:不支持无线更新
     */
    public static boolean isFirmwareRemoteUpdatePlaneType(AlretraDrone alretraDrone) {
        // The twelve codes of isResolutionPlaneType plus H517P, the same thirteen as
        // isFirmwareUpdateV1PlaneType.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717CK.equals(activePlane) || H717CP.equals(activePlane) || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane) ||
                H517P.equals(activePlane) ||
                H817D.equals(activePlane) || H817DR.equals(activePlane)
                || H817C9.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same twelve codes as isSendFkParams.
     */
    public static boolean isSdcardFormat717(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane) || H817DR.equals(activePlane) || H817C9.equals(activePlane)
                || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
                || H717CK.equals(activePlane) || H717CP.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Inverted: true for every non-empty code except H717CK, H717CP, H817D, H817DR, H817C9 and
     * H717D, including codes no list knows; a null drone or empty select mode gives false.
     */
    public static boolean isITNeddUpdate(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (!H717CK.equals(activePlane) && !H717CP.equals(activePlane)
                && !H817D.equals(activePlane) && !H817DR.equals(activePlane)
                && !H817C9.equals(activePlane)
                && !H717D.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same thirteen codes as isFirmwareRemoteUpdatePlaneType.
     */
    public static boolean isFirmwareUpdateV1PlaneType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H517P.equals(activePlane)
                || H817D.equals(activePlane)
                || H817C9.equals(activePlane) || H817DR.equals(activePlane)
                || H717CK.equals(activePlane) || H717CP.equals(activePlane) || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane) || H717S.equals(activePlane)
                || H717G.equals(activePlane) || H170A.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否支持发送fk相关参数
     */
    public static boolean isSendFkParams(AlretraDrone alretraDrone) {
        // Twelve codes: the ten of isStreamOffAir plus H717CK and H717CP.
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817D.equals(activePlane)
                || H817DR.equals(activePlane)
                || H817C9.equals(activePlane)
                || H717CK.equals(activePlane)
                || H717CP.equals(activePlane)
                || H717D.equals(activePlane)
                || H717DR.equals(activePlane)
                || H717E.equals(activePlane)
                || H817E.equals(activePlane)
                || H717S.equals(activePlane)
                || H717G.equals(activePlane)
                || H170A.equals(activePlane)) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是支持远程激活的遥控器
     */
    public static boolean isGetRemoteActivation(AlretraDrone alretraDrone) {
        // Reads the controller name from relayHeartBeat, which must be non-null. True for any
        // non-empty name except the HT018A, HT018P, HT016M and HT016MJ constants; an unreported
        // name gives false.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.relayHeartBeat.getH501m_modelName();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (!HT018AOfficialName.equals(activePlane) && !HT018POfficialName.equals(activePlane) &&
                !HT016MOfficialName.equals(activePlane) && !HT016MJOfficialName.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The model-name group of isH717SLOfficialSeriesAir wins first, so H717SWCOfficialName gives
     * true even though H717SWC is not in the code list; otherwise six codes decide, with H817Y
     * counted for every model name.
     */
    public static boolean isUpdate717DParams(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (isH717SLOfficialSeriesAir(alretraDrone)) {
            return true;
        } else if (
                H717D.equals(activePlane)
                        || H717DR.equals(activePlane)
                        || H717E.equals(activePlane)
                        || H717G.equals(activePlane)
                        || H717K.equals(activePlane)
                        || H817Y.equals(activePlane) // MINI PRO
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Nine codes, with H817Y counted for every model name; H717K is included while H717CK and
     * H717CP are not.
     */
    public static boolean isAir717DParams(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                H717D.equals(activePlane)
                        || H717DR.equals(activePlane)
                        || H717E.equals(activePlane)
                        || H817E.equals(activePlane)
                        || H717S.equals(activePlane)
                        || H717G.equals(activePlane)
                        || H170A.equals(activePlane)
                        || H717K.equals(activePlane)
                        || H817Y.equals(activePlane) // MINI PRO
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The nine codes of isAir717DParams without H717D.
     */
    public static boolean isCamFPVBit(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H717DR.equals(activePlane)
                || H717E.equals(activePlane)
                || H817E.equals(activePlane)
                || H717S.equals(activePlane)
                || H717G.equals(activePlane)
                || H170A.equals(activePlane)
                || H717K.equals(activePlane)
                || H817Y.equals(activePlane) // MINI PRO
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 展示FPV模式页面机型
     */
    public static boolean isSetFpvModeView(AlretraDrone alretraDrone) {
        // Twelve codes with H817Y counted for every model name; compare isFpvModePlaneType, which
        // adds H817DR and restricts H817Y.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717DR.equals(activePlane)
                || H717F.equals(activePlane)
                || H717E.equals(activePlane) || H817E.equals(activePlane)
                || H717S.equals(activePlane) || H717G.equals(activePlane)
                || H170A.equals(activePlane)
                || H717LY.equals(activePlane)
                || H717LYC.equals(activePlane)
                || H717SWC.equals(activePlane)
                || H717K.equals(activePlane)
                || H817Y.equals(activePlane) // MINI PRO
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Eight codes: those of isAir717DParams without H817E.
     */
    public static boolean isSet717BzUpdateTips(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                H717D.equals(activePlane)
                        || H717DR.equals(activePlane)
                        || H717E.equals(activePlane) || H717S.equals(activePlane)
                        || H717G.equals(activePlane) || H170A.equals(activePlane)
                        || H717K.equals(activePlane)
                        || H817Y.equals(activePlane) // MINI PRO
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * H817D or H817C9 only.
     */
    public static boolean is817Dor817C9AirPlanType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                H817D.equals(activePlane)
                        || H817C9.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * H817D or H817DR only.
     */
    public static boolean is817Dor817DRAirPlanType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                H817D.equals(activePlane)
                        || H817DR.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The model-name group is checked first and forces false, so code H717SWC with model
     * H717SWCOfficialName returns false even though H717SWC is in the list; without such a name,
     * the five listed codes give true.
     */
    public static boolean isRemoteControlFNSetAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (isH717SLOfficialSeriesAir(alretraDrone)) {
            return false;
        } else if (
                H717F.equals(activePlane)
                        || H717LY.equals(activePlane)
                        || H717LYC.equals(activePlane)
                        || H170A.equals(activePlane)
                        || H717SWC.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * H717SOfficialName, H717SLOfficialName or H717SLBOfficialName; isH717SOfficialAir accepts
     * only the first.
     */
    public static boolean isTypesOfH717SAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (H717SOfficialName.equals(officialName) || H717SLOfficialName.equals(officialName) ||
                H717SLBOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Model-name switch for every isResolution method below: a match makes them read resolution
     * and frame rate as two values from sdCardStatus instead of one combined code from hCamera. An
     * empty name gives false, so those methods use hCamera until the name arrives.
     */
    public static boolean isNewRESFPSAgreementAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }
        if (H717SOfficialName.equals(officialName) || H717SLOfficialName.equals(officialName) ||
                H717SLBOfficialName.equals(officialName)) {
            return true;
        } else if (H717EEOfficialName.equals(officialName) || H717EFOfficialName.equals(officialName) ||
                H717EGOfficialName.equals(officialName) || H717EIOfficialName.equals(officialName)
                || H717EJOfficialName.equals(officialName) || H717EHOfficialName.equals(officialName)
        ) {
            return true;
        } else if (H170ADOfficialName.equals(officialName) ||
                H170AOfficialName.equals(officialName) ||
                H170ACOfficialName.equals(officialName) || H170AKOfficialName.equals(officialName)
        ) {
            return true;
        } else if (H717KAOfficialName.equals(officialName) || H717KBOfficialName.equals(officialName)) {
            return true;
        } else if (H817YBOfficialName.equals(officialName) || H817YOfficialName.equals(officialName) ||
                H817FAOfficialName.equals(officialName) ||
                H817FBOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the controller name from relayHeartBeat; true only for the HT018GA and HT018GB
     * constants.
     */
    public static boolean isH717SLRC(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.relayHeartBeat.getH501m_modelName();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (HT018GAOfficialName.equals(activePlane) || HT018GBOfficialName.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 是否是20MP
     */
    public static boolean is20MPAir(AlretraDrone alretraDrone) {
        // Four codes; for H817Y the model name must also be H817FAOfficialName or
        // H817FBOfficialName.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (
                        H717E.equals(activePlane)
                        || H817E.equals(activePlane)
                        || H717G.equals(activePlane)
                        || H817Y.equals(activePlane) // MINI PRO
        ) {
            // A null or empty model name fails both comparisons here, so an H817Y drone without a
            // name returns false.
            if (H817Y.equals(activePlane)) {
                String officialName = alretraDrone.airBaseParameters.getModelName();
                if (!H817FAOfficialName.equals(officialName) && !H817FBOfficialName.equals(officialName)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }
    //返回wifi设置所有信道
    public static boolean isWifiSignalChannalList(AlretraDrone alretraDrone) {
        // Six codes: the eight of iTParamParseAs817CY without H717CK and H717CP.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if(H817CY.equals(activePlane)
                ||H817CR.equals(activePlane)
                ||H717LY.equals(activePlane)
                ||H717LYC.equals(activePlane)
                ||H717F.equals(activePlane)
                ||H817YP.equals(activePlane)){
            return true;
        }else {
            return false;
        }
    }


    //上传飞行记录
    public static boolean isUploadFlightRecord(AlretraDrone alretraDrone) {
        // H717E only, the same single code as isShowSD.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717E.equals(activePlane)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * H817E or H717E.
     */
    public static boolean isSaveSubtitles(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817E.equals(activePlane) || H717E.equals(activePlane)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * H817E, H717E, H717K and H817Y, with H817Y counted for every model name.
     */
    public static boolean isNeedCloseStarphoto(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817E.equals(activePlane) || H717E.equals(activePlane) || H717K.equals(activePlane)
                || H817Y.equals(activePlane)
        ){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Six codes, the same set as isFPVParametersSet.
     */
    public static boolean isHDRAirPlanType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817E.equals(activePlane)
                || H717E.equals(activePlane)
                || H717G.equals(activePlane)
                || H170A.equals(activePlane)
                || H717K.equals(activePlane)
                || H817Y.equals(activePlane) // MINI PRO
        ){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 是否是48MP的相机
     */
    public static boolean is48MPAirPlanType(AlretraDrone alretraDrone) {
        // Ten codes; for H817Y the model name must be non-empty and not H817YCYOfficialName,
        // H817FAOfficialName or H817FBOfficialName. So for H817Y, is20MPAir and this never both
        // return true.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817D.equals(activePlane)
                || H817DR.equals(activePlane)
                || H817C9.equals(activePlane)
                || H717D.equals(activePlane)
                || H717DR.equals(activePlane)
                || H717E.equals(activePlane)
                || H817E.equals(activePlane)
                || H717G.equals(activePlane)
                || H717K.equals(activePlane)
                || H817Y.equals(activePlane) // MINI PRO
        ){
            // H817YOfficialName or H817YBOfficialName pass this branch and reach the final true.
            if(H817Y.equals(activePlane)){
                String officialName = alretraDrone.airBaseParameters.getModelName();
                if (TextUtils.isEmpty(officialName)) {
                    return false;
                }
                if(H817YCYOfficialName.equals(officialName)
                || H817FAOfficialName.equals(officialName)
                || H817FBOfficialName.equals(officialName)){
                    return false;
                }
            }
            return true;
        }else {
            return false;
        }
    }

    /**
     * Five codes: those of isStyleAirPlanType plus H170A.
     */
    public static boolean isCamScaleAirPlanType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817E.equals(activePlane)
                || H717E.equals(activePlane)
                || H170A.equals(activePlane)
                || H717K.equals(activePlane)
                || H817Y.equals(activePlane) // MINI PRO
        ){
            return true;
        }else {
            return false;
        }
    }


    /**
     * Four codes, the same set as isVideoBitMaxPlanType.
     */
    public static boolean isStyleAirPlanType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817E.equals(activePlane)
                || H717E.equals(activePlane)
                || H717K.equals(activePlane)
                || H817Y.equals(activePlane) // MINI PRO
        ){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Three codes outright, plus H817Y with a non-empty model name other than H817YCYOfficialName.
     */
    public static boolean isSuperNightAirPlanType(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817E.equals(activePlane)
                || H717E.equals(activePlane)
                || H717K.equals(activePlane)
        ){
            return true;
        }else if (H817Y.equals(activePlane)) {
            String officialName = alretraDrone.airBaseParameters.getModelName();
            if (TextUtils.isEmpty(officialName)) {
                return false;
            } else if (H817YCYOfficialName.equals(officialName)) {
                return false;
            } else
                return true;
        }else {
            return false;
        }
    }

    /**
     * H717E, H717G and H717K outright, plus H817Y with a non-empty model name other than
     * H817YCYOfficialName.
     */
    public static boolean isHorizontalAdvancedCalibration(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717E.equals(activePlane)
                || H717G.equals(activePlane)
                || H717K.equals(activePlane)
        ){
            return true;
        }else if (H817Y.equals(activePlane)) {
            String officialName = alretraDrone.airBaseParameters.getModelName();
            if (TextUtils.isEmpty(officialName)) {
                return false;
            } else if (H817YCYOfficialName.equals(officialName)) {
                return false;
            } else
                return true;
        }else {
            return false;
        }
    }

    /**
     * Four codes outright, plus H817Y with a non-empty model name other than H817YCYOfficialName.
     */
    public static boolean isDisconnectionBehavior(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H817E.equals(activePlane) || H717E.equals(activePlane) || H170A.equals(activePlane)
                || H717K.equals(activePlane)
        ){
            return true;
        }else if (H817Y.equals(activePlane)) {
            String officialName = alretraDrone.airBaseParameters.getModelName();
            if (TextUtils.isEmpty(officialName)) {
                return false;
            } else if (H817YCYOfficialName.equals(officialName)) {
                return false;
            } else
                return true;
        }else {
            return false;
        }
    }

    /**
     * Five codes outright, plus H817Y with a non-empty model name other than H817YCYOfficialName.
     */
    public static boolean isAntiFlicker(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817E.equals(activePlane)
                || H717E.equals(activePlane)
                || H170A.equals(activePlane)
                || H717G.equals(activePlane)
                || H717K.equals(activePlane)
        ){
            return true;
        }else if (H817Y.equals(activePlane)) {
            String officialName = alretraDrone.airBaseParameters.getModelName();
            if (TextUtils.isEmpty(officialName)) {
                return false;
            } else if (H817YCYOfficialName.equals(officialName)) {
                return false;
            } else
                return true;
        }else {
            return false;
        }
    }

    /**
     * Same six codes as isHDRAirPlanType, with H817Y counted for every model name.
     */
    public static boolean isFPVParametersSet(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817E.equals(activePlane)
                || H717E.equals(activePlane)
                || H170A.equals(activePlane)
                || H717G.equals(activePlane)
                || H717K.equals(activePlane)
                || H817Y.equals(activePlane) // MINI PRO
        ){
            return true;
        }else {
            return false;
        }
    }

    //视频码率可达最大值的机型
    public static boolean isVideoBitMaxPlanType(AlretraDrone alretraDrone) {
        // Same four codes as isStyleAirPlanType.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817E.equals(activePlane) || H717E.equals(activePlane)
                || H717K.equals(activePlane)
                || H817Y.equals(activePlane) // MINI PRO
        ){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Model name H817YCYOfficialName only; the select mode is not read.
     */
    public static boolean isShow720PDevice(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String officialName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(officialName)) {
            return false;
        }

        if (H817YCYOfficialName.equals(officialName)) {
            return true;
        } else {
            return false;
        }
    }

    //是否是支持720P的机型
    public static boolean isShow720P(AlretraDrone alretraDrone) {
        // Sixteen codes: the 21 of isH717Type without H717E, H817E, H170A, H717K and H817Y.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717CK.equals(activePlane) || H717CP.equals(activePlane) || H717D.equals(activePlane) || H717DR.equals(activePlane)
                || H717F.equals(activePlane)
                || H717S.equals(activePlane)
                || H717G.equals(activePlane)
                || H817D.equals(activePlane) || H817DR.equals(activePlane)
                || H817CY.equals(activePlane)
                || H817CR.equals(activePlane)
                || H717LY.equals(activePlane)
                || H717LYC.equals(activePlane)
                || H817YP.equals(activePlane)
                || H817C9.equals(activePlane)
                || H717SWC.equals(activePlane)
        ) {
            return true;
        } else {
            return false;
        }
    }

    //817E且主摄像机处于关闭状态
    public static boolean is817ENotTakeOff(AlretraDrone alretraDrone) {
        // H817E only, and then live state decides: true when getMainCam() equals the VPS_CAM_OFF
        // value. Every other code gives false without reading the camera state.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H817E.equals(activePlane)) {
            return alretraDrone.airBaseParameters.getMainCam() == CameraParamenter.CamOnOff.VPS_CAM_OFF.getValue();
        } else {
            return false;
        }
    }

    //是否显示sd卡
    public static boolean isShowSD(AlretraDrone alretraDrone) {
        // H717E only.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }
        if (H717E.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isResolution4K25FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            // Both the resolution and the frame-rate value must match; 4K at 30 FPS fails this
            // check even though its resolution matches.
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_4K.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.getValue();
        }
        else {
            // Single combined resolution-and-frame-rate code from hCamera, so one comparison
            // covers both; hCamera must be non-null on this path.
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_4K_25FPS.getValue();
        }
    }

    /**
     * Same two-path scheme as isResolution4K25FPS with the 30 FPS values.
     */
    public static boolean isResolution4K30FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_4K.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_4K_30FPS.getValue();
        }

    }

    /**
     * Same two-path scheme with the 4K and 60 FPS values.
     */
    public static boolean isResolution4K60FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_4K.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_4K_60FPS.getValue();
        }
    }

    /**
     * Same two-path scheme with the HBS_RES_2K7 and 25 FPS values.
     */
    public static boolean isResolution2K725FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_2K7.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_2K7_25FPS.getValue();
        }
    }

    /**
     * Same two-path scheme with the HBS_RES_2K7 and 30 FPS values.
     */
    public static boolean isResolution2K730FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_2K7.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_2K7_30FPS.getValue();
        }
    }

    /**
     * Same two-path scheme with the HBS_RES_2K7 and 60 FPS values.
     */
    public static boolean isResolution2K760FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_2K7.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_2K7_60FPS.getValue();
        }
    }

    /**
     * Same two-path scheme with the 720P and 25 FPS values.
     */
    public static boolean isResolution720P25FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_720P.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_720P_25FPS.getValue();
        }
    }

    /**
     * Same two-path scheme with the 720P and 30 FPS values.
     */
    public static boolean isResolution720P30FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_720P.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_720P_30FPS.getValue();
        }
    }

    /**
     * Same two-path scheme with the 720P and 60 FPS values.
     */
    public static boolean isResolution720P60FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_720P.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_720P_60FPS.getValue();
        }
    }

    public static boolean isResolution720P90FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            // No 90 FPS comparison is made on this path, so a drone matching
            // isNewRESFPSAgreementAir always gets false here.
            return false;
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_720P_90FPS.getValue();
        }
    }

    /**
     * Same two-path scheme with the 720P and 120 FPS values.
     */
    public static boolean isResolution720P120FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_720P.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_720P_120FPS.getValue();
        }
    }

    /**
     * Same two-path scheme with the 1080P and 25 FPS values.
     */
    public static boolean isResolution1080P25FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_1080P.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_1080P_25FPS.getValue();
        }
    }

    /**
     * Same two-path scheme with the 1080P and 30 FPS values.
     */
    public static boolean isResolution1080P30FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_1080P.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_1080P_30FPS.getValue();
        }
    }

    /**
     * Same two-path scheme with the 1080P and 60 FPS values.
     */
    public static boolean isResolution1080P60FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_1080P.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_1080P_60FPS.getValue();
        }
    }

    /**
     * Same two-path scheme with the 1080P and 120 FPS values.
     */
    public static boolean isResolution1080P120FPS(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        if (isNewRESFPSAgreementAir(alretraDrone)) {
            return alretraDrone.sdCardStatus.getCamRes() == CameraParamenter.HBS_RES_E.HBS_RES_1080P.getValue()
                    && alretraDrone.sdCardStatus.getCamFPS() == CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.getValue();
        } else {
            return alretraDrone.hCamera.getResolution() == CameraParamenter.Resolution.RES_1080P_120FPS.getValue();
        }
    }

    /**
     * Eleven codes; H717S, H717G and H170A are not among them, unlike in
     * isSupportedBatteryUpgrade.
     */
    public static boolean isTOFAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (
                H817DR.equals(activePlane) || H817CR.equals(activePlane)
                        || H717LY.equals(activePlane) || H717DR.equals(activePlane) || H717LYC.equals(activePlane)
                        || H717E.equals(activePlane) || H717F.equals(activePlane) || H817E.equals(activePlane)
                        || H717SWC.equals(activePlane) || H717K.equals(activePlane) || H817Y.equals(activePlane)

        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keys on the model name: the six H717E spellings and H717SLOfficialName, the two H717K
     * spellings, and the four H817Y spellings other than H817YCYOfficialName. Unlike
     * isSupport64XZoom, no 4G flag is read.
     */
    public static boolean isSupportUltraHDModeAir(AlretraDrone alretraDrone) {
        if (alretraDrone == null) {
            return false;
        }

        String modelName = alretraDrone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) {
            return false;
        }

        if (H717EEOfficialName.equals(modelName) || H717EFOfficialName.equals(modelName) ||
                H717EGOfficialName.equals(modelName) || H717EIOfficialName.equals(modelName)
                || H717EJOfficialName.equals(modelName) || H717EHOfficialName.equals(modelName) || H717SLOfficialName.equals(modelName)
        ) {
            return true;
        } else if (H717KAOfficialName.equals(modelName) || H717KBOfficialName.equals(modelName)) {
            return true;
        } else if (H817YOfficialName.equals(modelName) || H817YBOfficialName.equals(modelName) ||
                H817FAOfficialName.equals(modelName) ||
                H817FBOfficialName.equals(modelName)) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * Five codes: H717F, H717E, H817E, H717K and H817Y, with H817Y counted for every model name.
     */
    public static boolean isLockByBarometerErrorForAircraft(AlretraDrone alretraDrone) {

        if (alretraDrone == null) {
            return false;
        }

        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (
                H717F.equals(activePlane)
                        || H717E.equals(activePlane)
                        || H817E.equals(activePlane)
                        || H717K.equals(activePlane)
                        || H817Y.equals(activePlane) // MINI PRO

        ) {

            return true;
        } else {
            return false;
        }
    }

    //帧率只显示30
    public static boolean isOnlyFPS30Drone(AlretraDrone alretraDrone) {
        // H170A only, the same single code as isBattery6PlaneType.
        if (alretraDrone == null) {
            return false;
        }
        String activePlane = alretraDrone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(activePlane)) {
            return false;
        }

        if (H170A.equals(activePlane)) {
            return true;
        } else {
            return false;
        }
    }
}
