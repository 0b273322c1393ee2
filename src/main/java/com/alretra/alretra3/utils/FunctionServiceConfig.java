/*
 * Decides whether a model-specific feature should be shown by checking a switch string from the
 * server config. showFunction first maps the raw model name to one of the canonical names in the
 * static fields, and returns false for any name it does not know. It then reads the cached service
 * config and finds the first ';'-separated entry whose text before ':' equals that name. The
 * Function enum supplies the token looked for in that entry.
 */
package com.alretra.alretra3.utils;

import android.text.TextUtils;

import com.alretra.alretra3.alretraDrone.api.bean.ServiceConfigBean;

/**
 * 服务器配置，根据支持该功能的 机型名称 判定是否含有相关功能，根据 Function 里的 status 来做区分
 */
public class FunctionServiceConfig {

    /**
     * Canonical model names must match the text before ':' in the server switch string exactly,
     * including case and spaces.
     */
    static String oceanOne       = "OCEAN 1";//ocean one
    static String model717KA     = "H717KA";// 717-kA
    static String model717KB     = "H717KB";// 717-kB
    static String aceSe          = "ACE SE";
    static String alretraAce      = "ALRETRA ACE";
    static String acePro         = "ACE PRO";
    static String aceProR        = "ACE PRO R";
    static String alretraAce2     = "ALRETRA ACE 2";
    static String model717EE     = "H717EE";// 717-EE
    static String blackhawk      = "BLACKHAWK";
    static String alretraAce2Pro  = "ALRETRA ACE 2 PRO";// ALRETRA-ACE-2-PRO
    static String aceSeR         = "ACE SE R";
    static String blackhawk2     = "BLACKHAWK 2";// blackhawk2
    static String blackhawkPro   = "BLACKHAWKPRO";// blackhawkPro
    static String blackhawkL     = "BLACKHAWKL";// blackhawkL
    static String zinoMiniSe     = "Zino Mini SE";
    static String zinoMini       = "Zino Mini";
    static String zinoMiniSeR    = "Zino Mini SE R";
    static String zinoMiniPro    = "Zino Mini Pro";
    static String zinoMiniProR   = "Zino Mini Pro R";
    static String alretraAce2Variant = "ALRETRA ACE 2";
    static String model817FA     = "H817FA";
    static String model817FB     = "H817FB";
    static String h817fycy       = "H817YCY";
    static String model817Y      = "H817Y";
    static String model817YB     = "H817YB";
    static String alretraMini     = "Alretra Mini";
    static String xAlretra3       = "XAlretra3";



    public static boolean showFunction(String modelName, Function useFunc){
        // Aliases are compared case-sensitively by calling equals on the literal, so a null
        // modelName falls through to the final else and returns false.
        if ("ZinoMiniPro".equals(modelName)){
            modelName = zinoMiniPro;
        } else if ("ZinoMiniProR".equals(modelName)){
            modelName = zinoMiniProR;
        } else if ("ZinoMini".equals(modelName)){
            modelName = zinoMini;
        } else if ("ZinoMiniSE".equals(modelName)){
            modelName = zinoMiniSe;
        } else if ("ZinoMiniSER".equals(modelName)){
            modelName = zinoMiniSeR;
        } else if ("ACESER".equals(modelName)){
            modelName = aceSeR;
        } else if ("BLACKHAWK2".equals(modelName)){
            modelName = blackhawk2;
        } else if ("BLACKHAWK".equals(modelName)){
            modelName = blackhawk;
        }
        else if ("AlretraMini".equals(modelName)){
            modelName = alretraMini;
        } else if ("ACESE".equals(modelName)){
            modelName = aceSe;
        } else if ("AlretraAce".equals(modelName)){
            modelName = alretraAce;
        } else if ("ACEPRO".equals(modelName)){
            modelName = acePro;
        } else if ("ACEPROR".equals(modelName)){
            modelName = aceProR;
        } else if ("HUBSANACE2".equals(modelName)){
            modelName = alretraAce2;
        } else if ("BLACKHAWK PRO".equals(modelName)) {
            modelName = blackhawkPro;
        } else if ("BLACKHAWKL".equals(modelName) || "Black Hawk L".equals(modelName)) {
            modelName = blackhawkL;
        }else if ("HUBSANACE2+".equals(modelName)
                ||"ALRETRA ACE 2+".equals(modelName)
                ||"HUBSANACE-2+".equals(modelName)
                ||"ALRETRA. ACE. 2".equals(modelName)
                ||"Alretra. Ace. 2.".equals(modelName)
                ||"ALRETRA ACE-2+".equals(modelName)) {
            // All six of these spellings, which differ only in punctuation and case, are treated
            // as the H717EE model.
            modelName = model717EE;
        } else if ("ALRETRA ACE 2 PLUS".equals(modelName)) {
            modelName = model717KA;
        } else if ("Alretra Ace 2 Plus".equals(modelName)) {
            modelName = model717KB;
        }
        else if ("MINI PRO".equals(modelName))
            modelName = model817Y;
        else if ("Mini Pro".equals(modelName))
            modelName = model817YB;
        else if ("MINI PRO.".equals(modelName))
            modelName = model817FA;
        else if ("Mini Pro.".equals(modelName))
            modelName = model817FB;
        else if ("Mini Pro CY".equals(modelName))
            modelName = h817fycy;

        else {
            return false;
        }
        // The cached config may be absent. The switch string must also contain at least one ';',
        // so a single entry with no separator is ignored and the result is false.
        ServiceConfigBean configBean = PreferencesUtils.getInstance().getServiceConfig();
        if (configBean != null && configBean.getConfig() != null
                && !TextUtils.isEmpty(configBean.getConfig().getFunctionSwitch())
                && configBean.getConfig().getFunctionSwitch().contains(";")){
            String functionSwitch = configBean.getConfig().getFunctionSwitch();
            String[] moudles = functionSwitch.split(";");
            // A string made only of semicolons splits to an empty array, so this guard skips the
            // loop.
            if (moudles.length > 0){
                for (int m = 0; m < moudles.length; m++) {
                    String moudle = moudles[m];
                    if (moudle.contains(":")){
                        String[] function = moudle.split(":");
                        // Only the first entry whose name matches decides the result, and later
                        // entries for the same model are never read. Example: with the switch 'ACE
                        // PRO:Apron_0,Color_0;Zino Mini:CCT_0', modelName 'ACEPRO' maps to 'ACE
                        // PRO' and matches the first entry, so Apron returns true and CCT returns
                        // false.
                        if (function.length > 0 && function[0].equals(modelName)){
                            // The token is searched for as a plain substring of the whole entry,
                            // model name included. useFunc must be non-null once an entry matches.
                            return moudle.contains(useFunc.status);
                        }
                    }
                }
            }
        }
        // Reached when the config is missing or malformed, or when no entry names this model.
        return false;
    }


    /**
     * Each constant carries the token that must appear in a model's switch entry for that feature
     * to be shown.
     */
    public enum Function {
        ActiveTarck("ActiveTarck_0"),
        Apron("Apron_0"),
        Creative("Creative_0"),
        Album_1("Album_0"),
        CCT("CCT_0"),
        Color("Color_0"),
        TimeLapse("TimeLapse_0"),
        /**
         * HBS48MP and MP48 share the same token, so for a given model they always give the same
         * answer.
         */
        HBS48MP("48MP_0"),
        NIGHT_MODE("NightMode_0"),
        BYPASS("bypass_0"),
        TRADE_IN("trade-in_0"),
        VERSHOT("vershot_0"),
        MP20("20MP_0"),
        fpv27k("fpv27k_0"),
        ctnShoot("ctnShoot_0"),
        MP48("48MP_0");
        private String status;
        Function(String status){
            this.status = status;
        }
    }

}
