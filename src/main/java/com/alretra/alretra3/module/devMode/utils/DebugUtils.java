/*
 * Tracks which debug items are selected and rebuilds a shared list of every item. Selection lives
 * in one preference string: getSelectState tests it, and setSelectState adds or removes one name.
 * closeSelectState and setDefaultState overwrite the whole string and then refill debugList.
 * getDebugTypeName supplies the text used for both storage and display. debugList stays empty
 * until initDebugList runs, either directly or through closeSelectState or setDefaultState.
 */
package com.alretra.alretra3.module.devMode.utils;

import com.alretra.alretra3.module.devMode.bean.SlideTestBean;
import com.alretra.alretra3.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the selected debug entries in one preference string under ALRETRA_DEBUG_TYPE, as display
 * names each followed by a comma. debugList holds one SlideTestBean per entry.
 */
public class DebugUtils {

    /**
     * Static, so every caller shares one list no matter which instance they use.
     */
    public  static List<SlideTestBean> debugList =  new ArrayList<>() ;
    private static  DebugUtils INSTANCE = null;

    public static DebugUtils getInstance() {
        // Creates the single instance on the first call; later calls return the same object.
        if (INSTANCE == null) {
            synchronized (DebugUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DebugUtils();
                }
            }
        }
        return INSTANCE;
    }
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private DebugUtils() {
    }


    public  boolean  getSelectState(DebugType debugType){
        // A substring test on the name plus a comma. With the default "屏幕宽高,图传宽高,解码类型,"
        // JIEMALEIXING is found and USBMALV is not.
        return PreferencesUtils.getInstance().getString( "ALRETRA_DEBUG_TYPE",getDefaultState()).contains(getDebugTypeName(debugType,","));
    }



    public  void closeSelectState( ){
        // Stores an empty string, which contains none of the names, then refills debugList.
        PreferencesUtils.getInstance().putString("ALRETRA_DEBUG_TYPE", "");
        initDebugList();
    }
    public  void setDefaultState( ) {
        // Writes back the three default names, then refills debugList.
        PreferencesUtils.getInstance().putString("ALRETRA_DEBUG_TYPE", getDefaultState());
        initDebugList();

    }


    public  void setSelectState(DebugType debugType , boolean select){
        // Reads with the default string as fallback and makes the change on top of what was read.
        String string  = PreferencesUtils.getInstance().getString( "ALRETRA_DEBUG_TYPE",getDefaultState());

        // Either branch writes the whole string back; unlike closeSelectState and setDefaultState,
        // debugList is not rebuilt here.
        if (select){
            // Appends without checking for an existing copy, so selecting the same type twice
            // stores its name twice.
            PreferencesUtils.getInstance().putString("ALRETRA_DEBUG_TYPE", string+getDebugTypeName(debugType,","));

        }else {
            // String.replace removes every copy, so one deselect clears duplicates too.
            // "屏幕宽高,图传宽高,解码类型," without TUCHUANKUANGAO becomes "屏幕宽高,解码类型,".
            string = string.replace(getDebugTypeName(debugType,","),"");
            PreferencesUtils.getInstance().putString("ALRETRA_DEBUG_TYPE", string );
        }

    }





    public  void initDebugList( ){

             // Cleared first, so repeated calls leave exactly one SlideTestBean per DebugType
             // constant, 52 in all, in the enum's declaration order. A new constant appears only
             // if a line is added here.
             debugList.clear();
            debugList.add(new SlideTestBean(DebugType.PINGMUKUANGGAO));
            debugList.add(new SlideTestBean(DebugType.TUCHUANKUANGAO));
            debugList.add(new SlideTestBean(DebugType.LIUHAIXINXI));
            debugList.add(new SlideTestBean(DebugType.JIEMALEIXING));
            debugList.add(new SlideTestBean(DebugType.USBMALV));
            debugList.add(new SlideTestBean(DebugType.VIDEOCANSHU));
            debugList.add(new SlideTestBean(DebugType.G4INFO));
            debugList.add(new SlideTestBean(DebugType.G4MALV));
            debugList.add(new SlideTestBean(DebugType.AIRSTATE));
            debugList.add(new SlideTestBean(DebugType.ZHUSHESTATE));
            debugList.add(new SlideTestBean(DebugType.PAIZHAOLUXIANG));
            debugList.add(new SlideTestBean(DebugType.AIRGAODU));
            debugList.add(new SlideTestBean(DebugType.GUANGLIUZHILIANG));
            debugList.add(new SlideTestBean(DebugType.AIRWENDU));
            debugList.add(new SlideTestBean(DebugType.TOFWENDU));
            debugList.add(new SlideTestBean(DebugType.DIANLAINGSTATE));
            debugList.add(new SlideTestBean(DebugType.CEVE));
            debugList.add(new SlideTestBean(DebugType.TIANXIAN));
            debugList.add(new SlideTestBean(DebugType.CPUPINGLV));
            debugList.add(new SlideTestBean(DebugType.JIDAI));
            debugList.add(new SlideTestBean(DebugType.YUNTAIWENDU));
            debugList.add(new SlideTestBean(DebugType.LUXIANGSTATE));
            debugList.add(new SlideTestBean(DebugType.ZIDONGYEJING));
            debugList.add(new SlideTestBean(DebugType.DIANCHIGONGLV));
            debugList.add(new SlideTestBean(DebugType.KXWMCS));
            debugList.add(new SlideTestBean(DebugType.SUDUJINGDU));
            debugList.add(new SlideTestBean(DebugType.WEIZHIJINGDU));
            debugList.add(new SlideTestBean(DebugType.PITCHYAWROLL));
            debugList.add(new SlideTestBean(DebugType.TIANXIANSHOUFA));
            debugList.add(new SlideTestBean(DebugType.XINZAOBI));
            debugList.add(new SlideTestBean(DebugType.WIFIPINDUAN));
            debugList.add(new SlideTestBean(DebugType.AGCVALUE));
            debugList.add(new SlideTestBean(DebugType.SKYAGC));
            debugList.add(new SlideTestBean(DebugType.YAOKONGQIPINDUAN));
            debugList.add(new SlideTestBean(DebugType.FEIXINGQIPINDUAN));
            debugList.add(new SlideTestBean(DebugType.ELE));
            debugList.add(new SlideTestBean(DebugType.TOF));
            debugList.add(new SlideTestBean(DebugType.BAROMETER));
            debugList.add(new SlideTestBean(DebugType.LIGHTFLOW));
            debugList.add(new SlideTestBean(DebugType.BIZHANG));
            debugList.add(new SlideTestBean(DebugType.DETECTLOG1));
            debugList.add(new SlideTestBean(DebugType.DETECTLOG2));
            debugList.add(new SlideTestBean(DebugType.DETECTLOG3));
            debugList.add(new SlideTestBean(DebugType.DETECTLOG4));
            debugList.add(new SlideTestBean(DebugType.DETECTLOG5));
            debugList.add(new SlideTestBean(DebugType.DETECTLOG6));
            debugList.add(new SlideTestBean(DebugType.DETECTLOG7));
            debugList.add(new SlideTestBean(DebugType.METERING_INFO));
            debugList.add(new SlideTestBean(DebugType.TRANSMISSION_INFO));
            debugList.add(new SlideTestBean(DebugType.PICH_INFO));
            debugList.add(new SlideTestBean(DebugType.CACHE_VIDEO));
            debugList.add(new SlideTestBean(DebugType.CUSTOME_INFO));



    }

    /**
     * The names returned are both shown and stored, so renaming one makes earlier stored
     * selections stop matching for that type. A null testType throws NullPointerException at the
     * switch. Every current constant has a case, so the default branch would yield just end.
     */
    public String getDebugTypeName(DebugType testType ,String end ){
        String str = "";
        switch (testType) {
            case PINGMUKUANGGAO:
                str =  "屏幕宽高";
                break;
            case TUCHUANKUANGAO:
                str =  "图传宽高";
                break;
            case LIUHAIXINXI:
                str =  "刘海信息";
                break;
            case JIEMALEIXING:
                str =  "解码类型";
                break;
            case USBMALV:
                str =   "USB码率";
                break;
            case VIDEOCANSHU:
                str =  "Video参数";
                break;
            case G4INFO:
                str =  "4G信息";
                break;
            case G4MALV:
                str =  "4G码率";
                break;
            case AIRSTATE:
                str =  "飞机当前状态";
                break;
            case ZHUSHESTATE:
                str =  "主摄状态";
                break;
            case PAIZHAOLUXIANG:
                str =  "拍照录像";
                break;
            case AIRGAODU:
                str =  "高度";
                break;
            case GUANGLIUZHILIANG:
                str =  "光流质量";
                break;
            case AIRWENDU:
                str =  "飞机温度";
                break;
            case TOFWENDU:
                str =  "TOF温度";
                break;
            case DIANLAINGSTATE:
                str =  "电量状态";
                break;
            case CEVE:
                str =  "CEVE";
                break;
            case TIANXIAN:
                str =  "天线";
                break;
            case CPUPINGLV:
                str =  "CPU频率";
                break;
            case JIDAI:
                str =  "基带";
                break;
            case YUNTAIWENDU:
                str =  "云台温度";
                break;
            case LUXIANGSTATE:
                str =  "录像状态";
                break;
            case ZIDONGYEJING:
                str =  "自动夜景";
                break;
            case DIANCHIGONGLV:
                str =  "电池功率";
                break;
            case KXWMCS:
                str =  "KXWMCS";
                break;
            case SUDUJINGDU:
                str =  "速度精度";
                break;
            case WEIZHIJINGDU:
                str =  "位置精度";
                break;
            case PITCHYAWROLL:
                str =  "Pitch、Yaw、Roll";
                break;
            case TIANXIANSHOUFA:
                str =  "天线收发";
                break;
            case XINZAOBI:
                str =  "信噪比";
                break;
            case WIFIPINDUAN:
                str =  "WIFI频段";
                break;
            case AGCVALUE:
                str =  "agcvalue";
                break;
            case SKYAGC:
                str =  "skyAgc";
                break;
            case YAOKONGQIPINDUAN:
                str =  "遥控器频段";
                break;
            case FEIXINGQIPINDUAN:
                str =  "飞行器频段";
                break;
            case ELE:
                str =  "ELE";
                break;
            case TOF:
                str =  "TOF";
                break;
            case BAROMETER:
                str =  "Barometer";
                break;
            case LIGHTFLOW:
                str = "LightFlow";
                break;
            case BIZHANG:
                str = "避障（前后左右上下）";
                break;
            case DETECTLOG1:
                str = "detectLog1";
                break;
            case DETECTLOG2:
                str = "detectLog2";
                break;
            case DETECTLOG3:
                str = "detectLog3";
                break;
            case DETECTLOG4:
                str = "detectLog4";
                break;
            case DETECTLOG5:
                str = "detectLog5";
                break;
            case DETECTLOG6:
                str = "detectLog6";
                break;
            case DETECTLOG7:
                str = "detectLog7";
                break;
                case METERING_INFO:
                str = "测光";
                break;
                case TRANSMISSION_INFO:
                str = "图传信息";
                break;
            case PICH_INFO:
                str = "角度摇杆";
                break;
            case CACHE_VIDEO:
                str = "视频缓存";
                break;
            case CUSTOME_INFO:
                str = "自定义";
                break;
            default:
                str = "";
                break;
        }

        // With end "," this gives the stored form, such as "TOF,"; an empty end gives the bare
        // name.
        return str + end;


    }


    /**
     * Passed as the getString fallback and written by setDefaultState: three names, each
     * followed by a comma.
     */
    private static String   getDefaultState(){

        // Written out here rather than built with getDebugTypeName, so these three strings must
        // stay equal to the names for PINGMUKUANGGAO, TUCHUANKUANGAO and JIEMALEIXING, or
        // getSelectState will not report those types as selected by default.
        return    "屏幕宽高"+","+"图传宽高"+","+"解码类型"+",";
    }




}
