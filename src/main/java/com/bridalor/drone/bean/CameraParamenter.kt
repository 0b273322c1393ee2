/*
 * Defines the numeric camera codes used with the drone as enums, and turns the drone's current
 * state into lists of options. Each list builder reads fields of AlretraDrone (hCamera,
 * sdCardStatus, air4GData) and AirType checks to pick one fixed table. It fills an ArrayList of
 * CameraParamenterBean entries, then pads both ends with mCountValue blank placeholders. The
 * lookup helpers work the other way: they map a stored code back to a group index or a Resolution
 * value. Those indices (4K 0, 2K7 1, 720P 2, 1080P 3) match the first argument of the group beans
 * that getResolutionList builds. Everything is kept in one object, so callers need no set-up or
 * call order; the only shared mutable points are the evDatas field's list and the var value of
 * TEST_CAM_VALUE.
 */
package com.bridalor.drone.bean

import android.content.Context
import com.briverel.hubsanlib.R
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

object CameraParamenter {
    /**
     * Exposed to Java as a plain static field. Its 19 labels run from -3 to 3.0 in the same order
     * as the entries evDatas() builds, so label index i pairs with EV code i - 9. For example,
     * index 0 "-3" pairs with -9 and index 9 "0" pairs with 0. Every caller shares this one
     * ArrayList, so adding or removing items changes it for all of them.
     */
    @JvmField
    val evDatas = arrayListOf<String>("-3","-2.6","-2.3","-2.0","-1.6","-1.3","-1.0","-0.6","-0.3","0","0.3","0.6","1.0","1.3","1.6","2.0","2.3","2.6","3.0")

    /**
     * value is declared var, so assigning it changes the number that every later user of that
     * constant sees. TEST_STORAGETYPE_SELECT and TEST_SWITCH_LOG_MESSAGE both carry 11. A search
     * of values() by number therefore returns TEST_STORAGETYPE_SELECT, the one declared first.
     */
    enum class TEST_CAM_VALUE(var value: Int) {
        TEST_SWICTH_CEVA(0),            // 开关ceva
        TEST_SWICTH_BASEBAND(1),        // 开关基带
        TEST_SWICTH_MAINPHOTO(2),       // 开关相机
        TEST_SWICTH_CAMERA(3),          // 切换前置相机
        TEST_SWICTH_FRONTBINOCULAR(4),  // 切换前置双目
        TEST_SWICTH_REARBINOCULAR(5),   // 切换后置双目
        TEST_SWICTH_LIGHTFLOW(6),       // 切换光流
        TEST_SWICTH_TOF(7),             // 切换TOF
        TEST_CPUFREQ_VALUE(8),              // 测试CPU频率挡位
        TEST_ANTENNASET(9),                 // 天线设置
        TEST_CLOSE_ALL_VISION(10),          // 关闭所有视觉
        TEST_STORAGETYPE_SELECT(11),          // 内外置内存卡选择
        TEST_SWITCH_LOG_MESSAGE(11),        //开关log
        HBS_FREQUENCYBAND_SWITCH(12);        //频段切换
    }

    /**
     * getISODatasList compares VPS_AE_MODE_AUTO's value, 0, with hCamera.aeMode. Any other aeMode,
     * including 1 or an unknown number, takes the non-auto ISO table on the 717E-family path.
     */
    enum class VPS_AE_MODE_E(val value: Int) {
        VPS_AE_MODE_AUTO(0),
        VPS_AE_MODE_MANUAL(1),
        /**
         * Holds 2, the number of real modes declared before it.
         */
        VPS_AE_MODE_BUTT(2);
    }

    /**
     * On its fallback path, getISODatasList checks hCamera.videoMode against VPS_VIDEO_MODE_HDR
     * (1) to choose the 400–1600 ISO table. NORMAL, ZOOM and any unknown number all get the wider
     * non-HDR table.
     */
    enum class VPS_VIDEO_MODE_E(val value: Int) {
        VPS_VIDEO_MODE_NORMAL(0),
        VPS_VIDEO_MODE_HDR(1),
        VPS_VIDEO_MODE_ZOOM(2),
        VPS_VIDEO_MODE_BUTT(3);
    }

    /**
     * Declaration order is not value order: UHD is declared second but carries 2, and NOR is
     * declared third with 1. Map incoming numbers through value, not ordinal, or NOR and UHD swap
     * places.
     */
    enum class HBS_FPV_MODE(val value: Int) {
        HBS_FPV_HD(0),//高清
        HBS_FPV_UHD(2),
        HBS_FPV_NOR(1);//标准

    }

    /**
     * Same numbering as HBS_RES_E: 0 is unknown and 1 is narrow, then 720P 2 up to 8K 7, with 8
     * after the last real entry.
     */
    enum class VPS_RESOLUTION_E(val value: Int) {
        VPS_RES_UNKOWN(0),
        VPS_RES_NARROW(1),
        VPS_RES_720P(2),
        VPS_RES_1080P(3),
        VPS_RES_2K7(4),
        VPS_RES_4K(5),
        VPS_RES_5K4(6),
        VPS_RES_8K(7),
        VPS_RES_BUTT(8);
    }

    /**
     * Matches HBS_FPS_E one for one, from 24fps at 1 to 120fps at 7. The closing constant,
     * VPS_RES_BUTT, holds 8 here just as HBS_FPS_BUTT does.
     */
    enum class VPS_FPS_E(val value: Int) {
        VPS_FPS_UNKOWN(0),
        VPS_FPS_24FPS(1),
        VPS_FPS_25FPS(2),
        VPS_FPS_30FPS(3),
        VPS_FPS_48FPS(4),
        VPS_FPS_50FPS(5),
        VPS_FPS_60FPS(6),
        VPS_FPS_120FPS(7),
        VPS_RES_BUTT(8);
    }

    enum class VPS_PIC_RATIO_E(val value: Int) {
        VPS_PIC_RATIO_4_3(0),
        VPS_PIC_RATIO_16_9(1),
        VPS_PIC_RATIO_BUTT(2);
    }

    enum class VPS_BLC_MODE_E(val value: Int) {
        VPS_BLC_MODE_DEFAULT(0),
        VPS_BLC_MODE_CUSTOM(1),
        VPS_BLC_MODE_LOCK(2),
        VPS_BLC_MODE_BUTT(3);
    }

    enum class VPS_SD_SELECT_E(val value: Int) {
        VPS_SD_SELECT_INTERNAL(0),
        VPS_SD_SELECT_EXTERNAL(1),
        VPS_SD_SELECT_BUTT(2);
    }

    enum class VPS_CTIS_ST_E(val value: Int) {
        VPS_CTIS_ST_IDLE(0),
        VPS_CTIS_ST_ONGOING(1),
        VPS_CTIS_ST_BUTT(2);
    }

    /**
     * The commands 0–2 and the notify code 3 form one run, with 4 closing it. The vision codes
     * jump to 10–12, so any number from 5 to 9 matches no constant.
     */
    enum class DelayCamStatus(val value: Int) {
        TLAPSE_CMD_START(0),
        TLAPSE_CMD_PAUSE(1),
        TLAPSE_CMD_STOP(2),
        VPS_TLAPSE_NOTIFY(3),
        VPS_TLAPSE_BUT(4),
        VPS_TLAPSE_VISION_ENTER(10),
        VPS_TLAPSE_VISION_CANCEL(11),
        VPS_TLAPSE_VISION_APPCPU(12);
    }

    /**
     * PREPARE sits at -1, below IDLE at 0. A check of value > 0 therefore counts only PAUSED and
     * ONGOING, and value >= 0 leaves out only PREPARE.
     */
    enum class VPS_TLAPSE_ST_E(val value: Int) {
        VPS_TLAPSE_PREPARE(-1),
        VPS_TLAPSE_IDLE(0),
        VPS_TLAPSE_PAUSED(1),
        VPS_TLAPSE_ONGOING(2),
        VPS_TLAPSE_BUTT(3);
    }

    enum class VPS_ADJ_E(val value: Int) {
        VPS_ADJ_INC(0),   //  plus
        VPS_ADJ_DEC(1),   //  sub
        VPS_ADJ_RESET(2), //  reset
        VPS_ADJ_BUT(3);
    }

    enum class CAM_BEHAVIOR_DETECTION(val value: Int) {
        CAM_BEHAVIOR_UNKOWN(0),
        CAM_BEHAVIOR_AUTO_OPEN_NIGHT(1),
        CAM_BEHAVIOR_AUTO_CLOSE_NIGHT(2),
        CAM_BEHAVIOR_DARK_LIGHT(3);
    }


    /**
     * A separate scale from VPS_TLAPSE_ST_E. PAUSE 1 and STARTING 2 line up numerically with
     * PAUSED 1 and ONGOING 2, and NOSTART 0 lines up with IDLE, but there is no -1 state here.
     */
    enum class DelayCamCurrentStatus(val value: Int) {
        CAM_TLAPSE_STATUS_NOSTART(0),
        CAM_TLAPSE_STATUS_PAUSE(1),
        CAM_TLAPSE_STATUS_STARTING(2);
    }

    enum class CamMode(val value: Int) {
        VPS_CAM_MODE_PHOTOS(0),
        VPS_CAM_MODE_VIDEO(1);
    }

    enum class FPVMode(val value: Int) {
        CAM_FPV_MODE_AUTO(0),
        CAM_FPV_MODE_MANUAL(1);
    }

    //4K/2K7/1080P/720P 与帧率的组合
    enum class Resolution(val value: Int) {
        /**
         * Each constant pairs a resolution with a frame rate. Values 0–13 run in four blocks (4K,
         * 2K7, 1080P, 720P), and the two 90fps entries sit at 14 and 15 after all four blocks. The
         * value is therefore not a block start plus a step; use getResolutionType or the
         * isResolution helpers to group them. 4K and 2K7 have no 120fps or 90fps constant.
         */
        RES_4K_25FPS(0),     //4K(25)
        RES_4K_30FPS(1),     //4K(30)
        RES_4K_60FPS(2),     //4K(60)

        RES_2K7_25FPS(3),     //2K7(25)
        RES_2K7_30FPS(4),     //2K7(30)
        RES_2K7_60FPS(5),     //2K7(60)

        RES_1080P_25FPS(6),   //1080P(25)
        RES_1080P_30FPS(7),   //1080P(30)
        RES_1080P_60FPS(8),   //1080P(60)
        RES_1080P_120FPS(9),  //1080P(120)
        RES_720P_25FPS(10),
        RES_720P_30FPS(11),   //720P(30)
        RES_720P_60FPS(12),   //720P(60)
        RES_720P_120FPS(13),  //720P(120)


        /**
         * getResolutionType and getResolutionTypeList put these two in the 1080P (3) and 720P (2)
         * groups, but getResolutionValue never produces them.
         */
        RES_1080P_90FPS(14),  //1080P(90)
        RES_720P_90FPS(15),   //720P(90)

    }

    enum class ISOMode(val value: Int) {
        CAM_ISO_MODE_AUTO(0),
        CAM_ISO_MODE_MANUAL(1);
    }

    /**
     * The values are Float because SHUTTER_12_5 needs 12.5f. getShutterSpeed indexes the first 31
     * constants in declaration order. SHUTTER_UNKOWN (0f) is declared last and is never returned
     * there, since out-of-range input falls back to SHUTTER_8.
     */
    enum class CAMSHUTTERVALUE(val value: Float) {
        SHUTTER_8(8f),
        SHUTTER_10(10f),
        SHUTTER_12_5(12.5f),
        SHUTTER_15(15f),
        SHUTTER_20(20f),
        SHUTTER_25(25f),
        SHUTTER_30(30f),
        SHUTTER_40(40f),
        SHUTTER_50(50f),
        SHUTTER_60(60f),
        SHUTTER_80(80f),
        SHUTTER_100(100f),
        SHUTTER_120(120f),
        SHUTTER_160(160f),
        SHUTTER_200(200f),
        SHUTTER_240(240f),
        SHUTTER_320(320f),
        SHUTTER_400(400f),
        SHUTTER_500(500f),
        SHUTTER_640(640f),
        SHUTTER_800(800f),
        SHUTTER_1000(1000f),
        SHUTTER_1250(1250f),
        SHUTTER_1600(1600f),
        SHUTTER_2000(2000f),
        SHUTTER_2500(2500f),
        SHUTTER_3200(3200f),
        SHUTTER_4000(4000f),
        SHUTTER_5000(5000f),
        SHUTTER_6400(6400f),
        SHUTTER_8000(8000f),
        SHUTTER_UNKOWN(0f)
    }
    //曝光模式
    enum class ExposureMode(val value: Int) {
        CAM_EXPOSURE_MODE_AUTO(0),
        CAM_EXPOSURE_MODE_MANUAL(1);
    }

    /**
     * Values 0–6 name the snap modes, and BUTT at 7 equals their count.
     */
    enum class CamSnapMode(val value: Int) {
        VPS_SNAP_MODE_NORMAL(0),
        VPS_SNAP_MODE_HDR(1),
        VPS_SNAP_MODE_CTI(2),
        VPS_SNAP_MODE_AEBCTI(3),
        VPS_SNAP_MODE_TLAPSE(4),
        VPS_SNAP_MODE_PANORAMA(5),
        VPS_SNAP_MODE_LONG_EXPOSURE(6),
        VPS_SNAP_MODE_BUTT(7);
    }

    /**
     * picFormatDatas passes these values as the first argument of each format entry. A format list
     * therefore holds either 0, 1 and 2, or 0 alone.
     */
    enum class CAM_PIC_FMT_E(val value: Int) {
        PIC_FORMAT_JPG(0),
        PIC_FORMAT_RAW(1),
        VPS_PIC_FMT_RJPG(2),
        VPS_PIC_FMT_BUTT(3);
    }

    /**
     * Component codes run from 0 to 41 without gaps, and each number appears once. The trailing
     * comma after the last constant is allowed by Kotlin and changes nothing.
     */
    enum class CamComp(val value: Int) {
        ALRETRA_ZINO3_COMP_DEFAULT(0),
        ALRETRA_ZINO3_COMP_CAM_MODE(1),       // 拍照/摄影模式
        ALRETRA_ZINO3_COMP_CAM_RES(2),       // 分辨率
        ALRETRA_ZINO3_COMP_CAM_ISO(3),       // ISO
        ALRETRA_ZINO3_COMP_CAM_EV(4),
        ALRETRA_ZINO3_COMP_CAM_AE_MODE(5),       // 自动曝光
        ALRETRA_ZINO3_COMP_CAM_SHUTTER(6),       // 手工曝光时间
        ALRETRA_ZINO3_COMP_CAM_SNAP_MODE(7),       // 拍照模式
        ALRETRA_ZINO3_COMP_CAM_PIC_FMT(8),       //  图片格式
        ALRETRA_ZINO3_COMP_CAM_PIC_RATIO(9),       //  图片比例
        ALRETRA_ZINO3_COMP_CAM_PIC_SIZE(10),       //  图片尺寸
        ALRETRA_ZINO3_COMP_CAM_HDR(11),       //  HDR等级设置
        ALRETRA_ZINO3_COMP_CAM_CTI(12),       //  运动检测
        ALRETRA_ZINO3_COMP_CAM_AEBCTI(13),       //  包围检测
        ALRETRA_ZINO3_COMP_CAM_TLAPSE(14),       //  延时摄影(拍照模式下)
        ALRETRA_ZINO3_COMP_CAM_PANO_MODE(15),       //  全景(拍照模式下)
        ALRETRA_ZINO3_COMP_CAM_BLC(16),       //  曝光测光模式
        ALRETRA_ZINO3_COMP_CAM_STYLE(17),       //  图片色彩
        ALRETRA_ZINO3_COMP_CAM_SATURATION(18),       //  饱和度
        ALRETRA_ZINO3_COMP_CAM_CONTRAST(19),       //  对比度
        ALRETRA_ZINO3_COMP_CAM_SHARPNESS(20),       //  锐度
        ALRETRA_ZINO3_COMP_CAM_BITRATE(21),         // 图传码率
        ALRETRA_ZINO3_COMP_TLAPSE(22),         // 延时摄影功能启动
        ALRETRA_ZINO3_COMP_ZOOM(23),         // 焦距调节
        ALRETRA_ZINO3_COMP_RESET(24),                        // 回中
        ALRETRA_ZINO3_COMP_SD(25),         // SD卡格式选择
        ALRETRA_ZINO3_COMP_VIDEO_MODE(26),  // 普通录像/HDR视频
        ALRETRA_ZINO3_COMP_FPV_BITRATE(27),
        ALRETRA_ZINO3_COMP_FPV_RES(28),
        ALRETRA_COMP_CAM_CCT(29),
        ALRETRA_COMP_CAM_DN_MODE(30),
        ALRETRA_ZINO3_COMP_CAM_COLOR(31),
        ALRETRA_ZINO3_COMP_CAM_HLOG(32),
        ALRETRA_ZINO3_COMP_CAM_VER_SHOT(33),
        ALRETRA_ZINO3_COMP_CAM_48M_SHOT(34),
        ALRETRA_COMP_FPV_CODEC_TYPE(35),
        ALRETRA_COMP_FPV_MODE(36),
        ALRETRA_COMP_LONG_EXPOSURE(37),
        ALRETRA_COMP_SUPER_LIGHT(38),
        ALRETRA_COMP_ANTI_FLICKER(39),
        ALRETRA_COMP_CAM_SUBTITLES(40),
        ALRETRA_ZINO3_COMP_CAM_RES_FPS(41),
    }

    /**
     * getGridLinesData offers all four of these in declaration order, with first arguments 1 to 4.
     */
    enum class CAM_GRID_LINE(val value: Int) {
        CAM_GRID_LINE_CLOSE(0),
        CAM_GRID_LINE_COMMON(1),
        CAM_GRID_LINE_ANDAG(2),
        CAM_GRID_CROSS(3);
    }

    //HBS_IMAGE_COLOR_NOR（自然）/HBS_IMAGE_COLOR_SUNNY（天晴）/HBS_IMAGE_COLOR_BUILDING（建筑）/HBS_IMAGE_COLOR_Matte（哑光）
    enum class HBS_IMAGE_COLOR(val value: Int) {
        /**
         * getCamStyleData lists only NOR, SUNNY and BUILDING, so HBS_IMAGE_COLOR_Matte (3) has a
         * code but never appears in that list.
         */
        HBS_IMAGE_COLOR_NOR(0),
        HBS_IMAGE_COLOR_SUNNY(1),
        HBS_IMAGE_COLOR_BUILDING(2),
        HBS_IMAGE_COLOR_Matte(3);
    }

    enum class SHETTERMODE(val value: Int) {
        AE_MODE_OFF(0),          //关闭自动曝光
        AE_MODE_ON(1),           //打开自动曝光，由底层决策
        AE_MODE_SHUTTER_PRIO(2), //打开自动曝光，快门优先
        AE_MODE_ISO_PRIO(3),     //打开自动曝光，ISO优先
        AE_MODE_UNKOWN(4);       //MODE 未知
    }

    /**
     * Numbers start at 5, not 0, and the field is named type rather than value, unlike the other
     * enums here.
     */
    enum class FullSceneryType(val type: Int) {
        PANORAMA_SPHERE(5),
        PANORAMA_180(6),
        PANORAMA_VERTICALGRIP(7),
        PANORAMA_ULTRA_WIDE_ANGLE(8);   //全景加上宽幅
    }

    enum class HBS_FREQUENCY_RANGE(val value: Int) {
        HBS_FREQUENCY_RANGE_UNKOWN(0),
        HBS_FREQUENCY_RANGE_5M(1),
        HBS_FREQUENCY_RANGE_10M(2),
        HBS_FREQUENCY_RANGE_20M(3);
    }

    enum class HBS_ANTI_FLICKER(val value: Int) {
        ANTI_FLICKER_OFF(0),
        ANTI_FLICKER_AUTO(1),
        ANTI_FLICKER_50Hz(2),
        ANTI_FLICKER_60Hz(3);
    }

    /**
     * getISODatasList compares hCamera.superLight with these values to choose one of the four
     * auto-exposure ISO tables for the 717E family. getSuperLightData offers the same four with
     * localized labels.
     */
    enum class HBS_SUPER_LIGHT(val value: Int) {
        SUPER_LIGHT_STANDARD(0),     //标准
        SUPER_LIGHT_LOW(1),     //低
        SUPER_LIGHT_MEDIUM(2),     //中
        SUPER_LIGHT_HIGH(3);     //高
    }

    //HBS_FPS_24FPS,25,30,48,50,60,120   24 25 30 48 50 60 120
    enum class HBS_FPS_E(val value: Int) {
        /**
         * getResolutionValue and getShutterList compare sdCardStatus.camFPS with these values. 24,
         * 48 and 50fps have codes here but no matching Resolution constant, so getResolutionValue
         * returns -1 for them.
         */
        HBS_FPS_UNKOWN(0),
        HBS_FPS_24FPS(1),
        HBS_FPS_25FPS(2),
        HBS_FPS_30FPS(3),
        HBS_FPS_48FPS(4),
        HBS_FPS_50FPS(5),
        HBS_FPS_60FPS(6),
        HBS_FPS_120FPS(7),
        HBS_FPS_BUTT(8);   //仅做消息参考
    }

    //HBS_RES_UNKOWN/HBS_RES_NARROW 窄  HBS_RES_720P,HBS_RES_1080P,HBS_RES_2K7,HBS_RES_4K,HBS_RES_5K4,HBS_RES_8K,HBS_RES_BUTT
    enum class HBS_RES_E(val value: Int) {
        /**
         * Read from sdCardStatus.camRes. This numbering runs 720P 2, 1080P 3, 2K7 4, 4K 5. The
         * group index used by the list builders runs 4K 0, 2K7 1, 720P 2, 1080P 3, and
         * getResFPVTypeList converts from one to the other.
         */
        HBS_RES_UNKOWN(0),
        HBS_RES_NARROW(1),     //窄
        HBS_RES_720P(2),
        HBS_RES_1080P(3),
        HBS_RES_2K7(4),
        HBS_RES_4K(5),
        HBS_RES_5K4(6),
        HBS_RES_8K(7),
        HBS_RES_BUTT(8);   //仅做消息参考
    }

    /**
     * Maps a 0-based index to a CAMSHUTTERVALUE value in declaration order, from 8f at 0 to 8000f
     * at 30. For example, 11 gives 100f and 22 gives 1250f. A negative index or one above 30 takes
     * the else branch and returns 8f, the same as index 0. This index differs from the second
     * argument in the shutter lists below, where 0 is labelled 1/8000.
     */
    fun getShutterSpeed(speed: Int): Float {
        val param = when (speed) {
            0 -> CAMSHUTTERVALUE.SHUTTER_8.value
            1 -> CAMSHUTTERVALUE.SHUTTER_10.value
            2 -> CAMSHUTTERVALUE.SHUTTER_12_5.value
            3 -> CAMSHUTTERVALUE.SHUTTER_15.value
            4 -> CAMSHUTTERVALUE.SHUTTER_20.value
            5 -> CAMSHUTTERVALUE.SHUTTER_25.value
            6 -> CAMSHUTTERVALUE.SHUTTER_30.value
            7 -> CAMSHUTTERVALUE.SHUTTER_40.value
            8 -> CAMSHUTTERVALUE.SHUTTER_50.value
            9 -> CAMSHUTTERVALUE.SHUTTER_60.value
            10 -> CAMSHUTTERVALUE.SHUTTER_80.value
            11 -> CAMSHUTTERVALUE.SHUTTER_100.value
            12 -> CAMSHUTTERVALUE.SHUTTER_120.value
            13 -> CAMSHUTTERVALUE.SHUTTER_160.value
            14 -> CAMSHUTTERVALUE.SHUTTER_200.value
            15 -> CAMSHUTTERVALUE.SHUTTER_240.value
            16 -> CAMSHUTTERVALUE.SHUTTER_320.value
            17 -> CAMSHUTTERVALUE.SHUTTER_400.value
            18 -> CAMSHUTTERVALUE.SHUTTER_500.value
            19 -> CAMSHUTTERVALUE.SHUTTER_640.value
            20 -> CAMSHUTTERVALUE.SHUTTER_800.value
            21 -> CAMSHUTTERVALUE.SHUTTER_1000.value
            22 -> CAMSHUTTERVALUE.SHUTTER_1250.value
            23 -> CAMSHUTTERVALUE.SHUTTER_1600.value
            24 -> CAMSHUTTERVALUE.SHUTTER_2000.value
            25 -> CAMSHUTTERVALUE.SHUTTER_2500.value
            26 -> CAMSHUTTERVALUE.SHUTTER_3200.value
            27 -> CAMSHUTTERVALUE.SHUTTER_4000.value
            28 -> CAMSHUTTERVALUE.SHUTTER_5000.value
            29 -> CAMSHUTTERVALUE.SHUTTER_6400.value
            30 -> CAMSHUTTERVALUE.SHUTTER_8000.value
            else -> CAMSHUTTERVALUE.SHUTTER_8.value
        }
        return param
    }

    /**
     * Builds a two-level list. There is one group bean per resolution; its third argument is the
     * label and its first argument is the group index that getResolutionType returns. Each group
     * holds a sublist of frame-rate beans carrying Resolution values. Groups end up ordered 4K,
     * 2K7, then 720P when shown, then 1080P. Each sublist and the outer list are padded
     * separately.
     */
    fun getResolutionList(drone: AlretraDrone, mCountValue: Int): List<CameraParamenterBean> {
        val resolutionList = arrayListOf<CameraParamenterBean>()
        // This branch offers 30fps and 60fps choices. The else branch offers 25fps and 30fps, and
        // adds 60fps only in test mode on isH717CKAir.
        if (AirType.isDetect817DorC9or717D(drone)) {
            val resolution_4K = CameraParamenterBean(0, -1, "4K")
            val list_4k = arrayListOf<CameraParamenterBean>()

            // The 60fps 4K entry depends on the airframe. isH717EAir gets it only when
            // air4GData.isExternal4G is 1, and isH717KAir always gets it. Every other airframe in
            // this branch gets 30fps alone.
            if (AirType.isH717EAir(drone) && drone.air4GData.isExternal4G==1) {
                list_4k.add(CameraParamenterBean(0, Resolution.RES_4K_30FPS.value, "30fps"))
                list_4k.add(CameraParamenterBean(0, Resolution.RES_4K_60FPS.value, "60fps"))
            } else if(AirType.isH717KAir(drone)){
                list_4k.add(CameraParamenterBean(0, Resolution.RES_4K_30FPS.value, "30fps"))
                list_4k.add(CameraParamenterBean(0, Resolution.RES_4K_60FPS.value, "60fps"))
            } else {
                list_4k.add(CameraParamenterBean(0, Resolution.RES_4K_30FPS.value, "30fps"))
            }

            // Each prepend pushes the earlier placeholders right, and the loop below appends the
            // same number. The real entries end up mCountValue places from each end. With
            // mCountValue 2 and two real entries, the sublist has 6 items, and the real ones sit
            // at indices 2 and 3. A count of 0 or less adds nothing.
            for (i in 0 until mCountValue) {
                list_4k.add(0, CameraParamenterBean(-1, ""))
            }
            for (i in 0 until mCountValue) {
                list_4k.add(CameraParamenterBean(-1, ""))
            }
            resolution_4K.setResolutionList(list_4k)
            resolutionList.add(resolution_4K)

            val resolution_2K = CameraParamenterBean(1, -1, "2K7")
            val list_2k = arrayListOf<CameraParamenterBean>()

            // isOnlyFPS30Drone or isH817FAAndH817FBAir limits 2K7 to 30fps; otherwise 60fps is
            // added with first argument 1.
            if (AirType.isOnlyFPS30Drone(drone) || AirType.isH817FAAndH817FBAir(drone)) {
                list_2k.add(CameraParamenterBean(0, Resolution.RES_2K7_30FPS.value, "30fps"))
            } else {
                list_2k.add(CameraParamenterBean(0, Resolution.RES_2K7_30FPS.value, "30fps"))
                list_2k.add(CameraParamenterBean(1, Resolution.RES_2K7_60FPS.value, "60fps"))
            }
            for (i in 0 until mCountValue) {
                list_2k.add(0, CameraParamenterBean(-1, ""))
            }
            for (i in 0 until mCountValue) {
                list_2k.add(CameraParamenterBean(-1, ""))
            }
            resolution_2K.setResolutionList(list_2k)
            resolutionList.add(resolution_2K)

            val resolution_1080P = CameraParamenterBean(3, -1, "1080P")
            val list_1080p = arrayListOf<CameraParamenterBean>()
            // The same 30fps-only rule as 2K7. The sublist is not padded or attached until after
            // the optional 720P group below.
            if (AirType.isOnlyFPS30Drone(drone) || AirType.isH817FAAndH817FBAir(drone)) {
                list_1080p.add(CameraParamenterBean(0, Resolution.RES_1080P_30FPS.value, "30fps"))
            } else {
                list_1080p.add(CameraParamenterBean(0, Resolution.RES_1080P_30FPS.value, "30fps"))
                list_1080p.add(CameraParamenterBean(1, Resolution.RES_1080P_60FPS.value, "60fps"))

            }
            // The 720P group is added to the outer list here, before the 1080P group is attached.
            // When both are present, 720P comes before 1080P even though its first argument, 2, is
            // lower than 1080P's 3.
            if (AirType.isShow720P(drone) || AirType.isShow720PDevice(drone)) {
                val resolution_720P = CameraParamenterBean(2, -1, "720P")
                val list_720P = arrayListOf<CameraParamenterBean>()
                list_720P.add(CameraParamenterBean(0, Resolution.RES_720P_30FPS.value, "30fps"))
                list_720P.add(CameraParamenterBean(1, Resolution.RES_720P_60FPS.value, "60fps"))
                for (i in 0 until mCountValue) {
                    list_720P.add(0, CameraParamenterBean(-1, ""))
                }
                for (i in 0 until mCountValue) {
                    list_720P.add(CameraParamenterBean(-1, ""))
                }
                resolution_720P.setResolutionList(list_720P)
                resolutionList.add(resolution_720P)
            }
            // The 1080P sublist is padded and attached only now, which fixes 1080P as the last
            // real group.
            for (i in 0 until mCountValue) {
                list_1080p.add(0, CameraParamenterBean(-1, ""))
            }
            for (i in 0 until mCountValue) {
                list_1080p.add(CameraParamenterBean(-1, ""))
            }
            resolution_1080P.setResolutionList(list_1080p)
            resolutionList.add(resolution_1080P)
        } else {
            // When the airframe is limited to 30fps, the 30fps entry keeps first argument 1 and no
            // 25fps entry is added. That sublist then has no entry with first argument 0.
            val resolution_4K = CameraParamenterBean(0, -1, "4K")
            val list_4k = arrayListOf<CameraParamenterBean>()
            if (AirType.isOnlyFPS30Drone(drone)) {
                list_4k.add(CameraParamenterBean(1, Resolution.RES_4K_30FPS.value, "30fps"))
            } else {
                list_4k.add(CameraParamenterBean(0, Resolution.RES_4K_25FPS.value, "25fps"))
                list_4k.add(CameraParamenterBean(1, Resolution.RES_4K_30FPS.value, "30fps"))
            }
            for (i in 0 until mCountValue) {
                list_4k.add(0, CameraParamenterBean(-1, ""))
            }
            for (i in 0 until mCountValue) {
                list_4k.add(CameraParamenterBean(-1, ""))
            }
            resolution_4K.setResolutionList(list_4k)
            resolutionList.add(resolution_4K)

            val resolution_2K = CameraParamenterBean(1, -1, "2K7")
            val list_2k = arrayListOf<CameraParamenterBean>()
            if (AirType.isOnlyFPS30Drone(drone)) {
                list_2k.add(CameraParamenterBean(1, Resolution.RES_2K7_30FPS.value, "30fps"))
            } else {
                list_2k.add(CameraParamenterBean(0, Resolution.RES_2K7_25FPS.value, "25fps"))
                list_2k.add(CameraParamenterBean(1, Resolution.RES_2K7_30FPS.value, "30fps"))
            }
            for (i in 0 until mCountValue) {
                list_2k.add(0, CameraParamenterBean(-1, ""))
            }
            for (i in 0 until mCountValue) {
                list_2k.add(CameraParamenterBean(-1, ""))
            }
            resolution_2K.setResolutionList(list_2k)
            resolutionList.add(resolution_2K)

            val resolution_1080P = CameraParamenterBean(3, -1, "1080P")
            val list_1080p = arrayListOf<CameraParamenterBean>()
            if (AirType.isOnlyFPS30Drone(drone)) {
                list_1080p.add(CameraParamenterBean(1, Resolution.RES_1080P_30FPS.value, "30fps"))
            } else {
                list_1080p.add(CameraParamenterBean(0, Resolution.RES_1080P_25FPS.value, "25fps"))
                list_1080p.add(CameraParamenterBean(1, Resolution.RES_1080P_30FPS.value, "30fps"))
                // The 60fps 1080P choice appears only when Utils.isTestMode() is true and the
                // airframe passes isH717CKAir. Both are read on each call, so the list can differ
                // from one call to the next.
                if(Utils.isTestMode()&& AirType.isH717CKAir(drone)){
                    list_1080p.add(CameraParamenterBean(2, Resolution.RES_1080P_60FPS.value, "60fps"))
                }
            }
            if (AirType.isShow720P(drone) || AirType.isShow720PDevice(drone)) {
                val resolution_720P = CameraParamenterBean(2, -1, "720P")
                val list_720P = arrayListOf<CameraParamenterBean>()
                // Unlike the first branch, 720P starts at 25fps here. The extra 60fps entry
                // follows the same test-mode rule as 1080P.
                list_720P.add(CameraParamenterBean(0, Resolution.RES_720P_25FPS.value, "25fps"))
                list_720P.add(CameraParamenterBean(1, Resolution.RES_720P_30FPS.value, "30fps"))
                if(Utils.isTestMode()&&AirType.isH717CKAir(drone)){
                    list_720P.add(CameraParamenterBean(2, Resolution.RES_720P_60FPS.value, "60fps"))
                }
                for (i in 0 until mCountValue) {
                    list_720P.add(0, CameraParamenterBean(-1, ""))
                }
                for (i in 0 until mCountValue) {
                    list_720P.add(CameraParamenterBean(-1, ""))
                }
                resolution_720P.setResolutionList(list_720P)
                resolutionList.add(resolution_720P)
            }
            for (i in 0 until mCountValue) {
                list_1080p.add(0, CameraParamenterBean(-1, ""))
            }
            for (i in 0 until mCountValue) {
                list_1080p.add(CameraParamenterBean(-1, ""))
            }
            resolution_1080P.setResolutionList(list_1080p)
            resolutionList.add(resolution_1080P)
        }

        // Outer placeholders are never given a sublist through setResolutionList. Code that opens
        // a group's frame rates should stay within the real groups, mCountValue places in from
        // each end.
        for (i in 0 until mCountValue) {
            resolutionList.add(0, CameraParamenterBean(-1, ""))
        }
        for (i in 0 until mCountValue) {
            resolutionList.add(CameraParamenterBean(-1, ""))
        }

        return resolutionList
    }

    /**
     * Reads hCamera.resolution as a Resolution value and returns its group index. Any 4K gives 0
     * and any 2K7 gives 1. Any 720P, including 90fps and 120fps, gives 2, and any 1080P gives 3;
     * anything else gives -1. For example, 9 (1080P at 120fps) gives 3, and so does 14.
     */
    fun getResolutionTypeList(drone: AlretraDrone): Int {
        val res = drone.hCamera.resolution
        return when {
            res == Resolution.RES_4K_25FPS.value || res == Resolution.RES_4K_30FPS.value || res == Resolution.RES_4K_60FPS.value -> {
                0
            }
            res == Resolution.RES_2K7_25FPS.value || res == Resolution.RES_2K7_30FPS.value || res == Resolution.RES_2K7_60FPS.value -> {
                1
            }
            res == Resolution.RES_720P_25FPS.value || res == Resolution.RES_720P_30FPS.value || res == Resolution.RES_720P_60FPS.value ||
                    res == Resolution.RES_720P_90FPS.value || res == Resolution.RES_720P_120FPS.value -> {
                2
            }
            res == Resolution.RES_1080P_25FPS.value || res == Resolution.RES_1080P_30FPS.value || res == Resolution.RES_1080P_60FPS.value ||
                    res == Resolution.RES_1080P_90FPS.value || res == Resolution.RES_1080P_120FPS.value -> {
                3
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Returns the same group indices, but taken from sdCardStatus.camRes in HBS_RES_E numbering,
     * with frame rate ignored. 5 gives 0, 4 gives 1, 2 gives 2 and 3 gives 3. Unknown 0, narrow 1,
     * 5K4 6, 8K 7 and any other number give -1.
     */
    fun getResFPVTypeList(drone: AlretraDrone): Int {
        val res = drone.sdCardStatus.camRes
        return when {
            res == HBS_RES_E.HBS_RES_4K.value -> 0
            res == HBS_RES_E.HBS_RES_2K7.value -> 1
            res == HBS_RES_E.HBS_RES_720P.value -> 2
            res == HBS_RES_E.HBS_RES_1080P.value -> 3
            else -> -1
        }

    }

    //获取新的分辨率值
    fun getResolutionValue(drone: AlretraDrone): Int {
        // Combines sdCardStatus.camRes (HBS_RES_E) and camFPS (HBS_FPS_E) into one Resolution
        // value. It starts at -1 and is overwritten only for a known pair. For example, camRes 5
        // with camFPS 3 gives RES_4K_30FPS, which is 1, and camRes 3 with camFPS 7 gives
        // RES_1080P_120FPS, which is 9. 120fps is mapped only for 720P and 1080P. 24, 48 and
        // 50fps, unknown resolutions and 5K4 or 8K all return -1.
        var resolution = -1
        val res = drone.sdCardStatus.camRes
        when {
            res == HBS_RES_E.HBS_RES_4K.value -> {
                val fps = drone.sdCardStatus.camFPS
                when {
                    fps == HBS_FPS_E.HBS_FPS_25FPS.value -> resolution = Resolution.RES_4K_25FPS.value
                    fps == HBS_FPS_E.HBS_FPS_30FPS.value -> resolution = Resolution.RES_4K_30FPS.value
                    fps == HBS_FPS_E.HBS_FPS_60FPS.value -> resolution = Resolution.RES_4K_60FPS.value
                }
            }

            //2K
            res == HBS_RES_E.HBS_RES_2K7.value -> {
                val fps = drone.sdCardStatus.camFPS
                when {
                    fps == HBS_FPS_E.HBS_FPS_25FPS.value -> resolution = Resolution.RES_2K7_25FPS.value
                    fps == HBS_FPS_E.HBS_FPS_30FPS.value -> resolution = Resolution.RES_2K7_30FPS.value
                    fps == HBS_FPS_E.HBS_FPS_60FPS.value -> resolution = Resolution.RES_2K7_60FPS.value
                }
            }

            //720P
            res == HBS_RES_E.HBS_RES_720P.value -> {
                val fps = drone.sdCardStatus.camFPS
                when {
                    fps == HBS_FPS_E.HBS_FPS_25FPS.value -> resolution = Resolution.RES_720P_25FPS.value
                    fps == HBS_FPS_E.HBS_FPS_30FPS.value -> resolution = Resolution.RES_720P_30FPS.value
                    fps == HBS_FPS_E.HBS_FPS_60FPS.value -> resolution = Resolution.RES_720P_60FPS.value
                    // 4K and 2K7 have no 120fps branch, so camFPS 7 with those resolutions leaves
                    // -1.
                    fps == HBS_FPS_E.HBS_FPS_120FPS.value -> resolution = Resolution.RES_720P_120FPS.value
                }
            }
            res == HBS_RES_E.HBS_RES_1080P.value -> {
                val fps = drone.sdCardStatus.camFPS
                when {
                    fps == HBS_FPS_E.HBS_FPS_25FPS.value -> resolution = Resolution.RES_1080P_25FPS.value
                    fps == HBS_FPS_E.HBS_FPS_30FPS.value -> resolution = Resolution.RES_1080P_30FPS.value
                    fps == HBS_FPS_E.HBS_FPS_60FPS.value -> resolution = Resolution.RES_1080P_60FPS.value
                    fps == HBS_FPS_E.HBS_FPS_120FPS.value -> resolution = Resolution.RES_1080P_120FPS.value
                }
            }
        }
        return resolution
    }

    /**
     * The same grouping as getResolutionTypeList, applied to a value the caller passes in rather
     * than hCamera.resolution. Each group lists its Resolution constants explicitly, so a constant
     * added to Resolution must be added to both helpers to be grouped.
     */
    fun getResolutionType(res: Int): Int {
        return when {
            res == Resolution.RES_4K_25FPS.value || res == Resolution.RES_4K_30FPS.value || res == Resolution.RES_4K_60FPS.value -> {
                0
            }
            res == Resolution.RES_2K7_25FPS.value || res == Resolution.RES_2K7_30FPS.value || res == Resolution.RES_2K7_60FPS.value -> {
                1
            }
            res == Resolution.RES_720P_25FPS.value || res == Resolution.RES_720P_30FPS.value || res == Resolution.RES_720P_60FPS.value ||
                    res == Resolution.RES_720P_90FPS.value || res == Resolution.RES_720P_120FPS.value -> {
                2
            }
            res == Resolution.RES_1080P_25FPS.value || res == Resolution.RES_1080P_30FPS.value || res == Resolution.RES_1080P_60FPS.value ||
                    res == Resolution.RES_1080P_90FPS.value || res == Resolution.RES_1080P_120FPS.value -> {
                3
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Chooses one ISO table by airframe and camera state, then pads it. In auto exposure, the 717E
     * group (isH717EAir, isH817EAir, isH717KAir, isH817YAndH817YBAir) picks a table by superLight:
     * standard goes up to 3200, low to 6400, medium to 51200 and high to 100000. A superLight
     * outside 0..3 matches no branch and leaves only the padding. Non-auto exposure on that group
     * always gets the full 100–100000 table.
     */
    fun getISODatasList(drone: AlretraDrone, mCountValue: Int): List<CameraParamenterBean> {
        val isoList = arrayListOf<CameraParamenterBean>()
        if (AirType.isH717EAir(drone) || AirType.isH817EAir(drone) || AirType.isH717KAir(drone) || AirType.isH817YAndH817YBAir(drone)) {
            if (VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone.hCamera.aeMode) {
                if (drone.hCamera.superLight == HBS_SUPER_LIGHT.SUPER_LIGHT_STANDARD.value) {
                    Set_717E_AE_Auto_ISO_List_Standard(isoList)
                } else if (drone.hCamera.superLight == HBS_SUPER_LIGHT.SUPER_LIGHT_LOW.value) {
                    Set_717E_AE_Auto_ISO_List_Low(isoList)
                } else if (drone.hCamera.superLight == HBS_SUPER_LIGHT.SUPER_LIGHT_MEDIUM.value) {
                    Set_717E_AE_Auto_ISO_List_Medium(isoList)
                } else if (drone.hCamera.superLight == HBS_SUPER_LIGHT.SUPER_LIGHT_HIGH.value) {
                    Set_717E_AE_Auto_ISO_List_High(isoList)
                }
            } else {
                Set_717E_AE_Non_Auto_ISO_List(isoList)
            }
        } else if (AirType.isH817FAAndH817FBAir(drone)) {
            Set_817F_AE_Auto_ISO_List_Standard(isoList)
        } else {
            // Every other airframe chooses by videoMode. The HDR and non-HDR tables give the same
            // second argument to the same label: 6 is "400" in both. The 717E tables use a
            // different scale, where 6 is "6400".
            if (drone.hCamera.videoMode == VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                Set_HDR_MODE_ISO_List(isoList)
            } else {
                Set_Non_HDR_MODE_ISO_List(isoList)
            }
        }
        // The same padding as the other builders: mCountValue placeholders with first argument -1
        // on each side.
        for (i in 0 until mCountValue) {
            isoList.add(0, CameraParamenterBean(-1, ""))
        }
        for (i in 0 until mCountValue) {
            isoList.add(CameraParamenterBean(-1, ""))
        }
        return isoList
    }

    //817F 100；200；400；800；1600
    private fun Set_817F_AE_Auto_ISO_List_Standard(isoList: MutableList<CameraParamenterBean>) {
        // The first argument counts from 1 and the second from 0; the second rises by one each
        // time the label doubles.
        isoList.add(CameraParamenterBean(1, 0, "100"))
        isoList.add(CameraParamenterBean(2, 1, "200"))
        isoList.add(CameraParamenterBean(3, 2, "400"))
        isoList.add(CameraParamenterBean(4, 3, "800"))
        isoList.add(CameraParamenterBean(5, 4, "1600"))
    }

    //标准：AE模式下100 - 3200
    private fun Set_717E_AE_Auto_ISO_List_Standard(isoList: MutableList<CameraParamenterBean>) {
        // Every wider 717E table repeats this prefix unchanged, so a code keeps its label when
        // superLight changes; only the top end differs.
        isoList.add(CameraParamenterBean(1, 0, "100"))
        isoList.add(CameraParamenterBean(2, 1, "200"))
        isoList.add(CameraParamenterBean(3, 2, "400"))
        isoList.add(CameraParamenterBean(4, 3, "800"))
        isoList.add(CameraParamenterBean(5, 4, "1600"))
        isoList.add(CameraParamenterBean(6, 5, "3200"))
    }

    //低：AE模式下100 - 6400
    private fun Set_717E_AE_Auto_ISO_List_Low(isoList: MutableList<CameraParamenterBean>) {
        isoList.add(CameraParamenterBean(1, 0, "100"))
        isoList.add(CameraParamenterBean(2, 1, "200"))
        isoList.add(CameraParamenterBean(3, 2, "400"))
        isoList.add(CameraParamenterBean(4, 3, "800"))
        isoList.add(CameraParamenterBean(5, 4, "1600"))
        isoList.add(CameraParamenterBean(6, 5, "3200"))
        isoList.add(CameraParamenterBean(7, 6, "6400"))
    }

    //中：AE模式下100 - 51200
    private fun Set_717E_AE_Auto_ISO_List_Medium(isoList: MutableList<CameraParamenterBean>) {
        isoList.add(CameraParamenterBean(1, 0, "100"))
        isoList.add(CameraParamenterBean(2, 1, "200"))
        isoList.add(CameraParamenterBean(3, 2, "400"))
        isoList.add(CameraParamenterBean(4, 3, "800"))
        isoList.add(CameraParamenterBean(5, 4, "1600"))
        isoList.add(CameraParamenterBean(6, 5, "3200"))
        isoList.add(CameraParamenterBean(7, 6, "6400"))
        // 12800 and 25600 carry the doubling on with codes 7 and 8.
        isoList.add(CameraParamenterBean(8, 7, "12800"))
        isoList.add(CameraParamenterBean(9, 8, "25600"))
        isoList.add(CameraParamenterBean(10, 9, "51200"))
    }


    //高：AE模式下100 - 100000
    private fun Set_717E_AE_Auto_ISO_List_High(isoList: MutableList<CameraParamenterBean>) {
        isoList.add(CameraParamenterBean(1, 0, "100"))
        isoList.add(CameraParamenterBean(2, 1, "200"))
        isoList.add(CameraParamenterBean(3, 2, "400"))
        isoList.add(CameraParamenterBean(4, 3, "800"))
        isoList.add(CameraParamenterBean(5, 4, "1600"))
        isoList.add(CameraParamenterBean(6, 5, "3200"))
        isoList.add(CameraParamenterBean(7, 6, "6400"))
        isoList.add(CameraParamenterBean(8, 7, "12800"))
        isoList.add(CameraParamenterBean(9, 8, "25600"))
        isoList.add(CameraParamenterBean(10, 9, "51200"))
        // The last step goes from 51200 to 100000 instead of doubling, and still takes the next
        // code, 10.
        isoList.add(CameraParamenterBean(11, 10, "100000"))
    }

    //非AE模式下100 - 100000
    private fun Set_717E_AE_Non_Auto_ISO_List(isoList: MutableList<CameraParamenterBean>) {
        // The same eleven entries as the high table. Any aeMode other than auto gets this one,
        // whatever superLight holds.
        isoList.add(CameraParamenterBean(1, 0, "100"))
        isoList.add(CameraParamenterBean(2, 1, "200"))
        isoList.add(CameraParamenterBean(3, 2, "400"))
        isoList.add(CameraParamenterBean(4, 3, "800"))
        isoList.add(CameraParamenterBean(5, 4, "1600"))
        isoList.add(CameraParamenterBean(6, 5, "3200"))
        isoList.add(CameraParamenterBean(7, 6, "6400"))
        isoList.add(CameraParamenterBean(8, 7, "12800"))
        isoList.add(CameraParamenterBean(9, 8, "25600"))
        isoList.add(CameraParamenterBean(10, 9, "51200"))
        isoList.add(CameraParamenterBean(11, 10, "100000"))
    }

    /**
     * The first argument restarts at 1 while the second keeps the non-HDR codes. Picking the first
     * HDR entry therefore gives 6, the code the non-HDR table uses for "400", and the last gives
     * 12 for "1600".
     */
    private fun Set_HDR_MODE_ISO_List(isoList: MutableList<CameraParamenterBean>) {
        isoList.add(CameraParamenterBean(1, 6, "400"))
        isoList.add(CameraParamenterBean(2, 7, "500"))
        isoList.add(CameraParamenterBean(3, 8, "640"))
        isoList.add(CameraParamenterBean(4, 9, "800"))
        isoList.add(CameraParamenterBean(5, 10, "1000"))
        isoList.add(CameraParamenterBean(6, 11, "1250"))
        isoList.add(CameraParamenterBean(7, 12, "1600"))
    }

    /**
     * Thirteen entries, codes 0 to 12, running from 100 to 1600 in the 100, 125, 160 series of
     * steps.
     */
    private fun Set_Non_HDR_MODE_ISO_List(isoList: MutableList<CameraParamenterBean>) {
        isoList.add(CameraParamenterBean(1, 0, "100"))
        isoList.add(CameraParamenterBean(2, 1, "125"))
        isoList.add(CameraParamenterBean(3, 2, "160"))
        isoList.add(CameraParamenterBean(4, 3, "200"))
        isoList.add(CameraParamenterBean(5, 4, "250"))
        isoList.add(CameraParamenterBean(6, 5, "320"))
        isoList.add(CameraParamenterBean(7, 6, "400"))
        isoList.add(CameraParamenterBean(8, 7, "500"))
        isoList.add(CameraParamenterBean(9, 8, "640"))
        isoList.add(CameraParamenterBean(10, 9, "800"))
        isoList.add(CameraParamenterBean(11, 10, "1000"))
        isoList.add(CameraParamenterBean(12, 11, "1250"))
        isoList.add(CameraParamenterBean(13, 12, "1600"))
    }

    /**
     * Picks one shutter table from airframe, camera mode and frame rate, then pads it. isH170AAir
     * is tested first and always gets the 717E 30fps table, even in photo mode. The 717E family
     * splits photo from video. In video it asks AirType whether the current resolution runs at 25,
     * 30 or 60fps, in that order, and any other rate takes the Other table.
     */
    fun getShutterList(drone: AlretraDrone, mCountValue: Int): List<CameraParamenterBean> {
        val shutterValues = arrayListOf<CameraParamenterBean>()
        if (AirType.isH170AAir(drone)) {
            Set_717E_Video_Mode_30fps_Shutter_List(shutterValues)
        } else if (AirType.isH717EAir(drone) || AirType.isH817EAir(drone) || AirType.isH717KAir(drone) || AirType.isH817YAndH817YBAir(drone) || AirType.isH817FAAndH817FBAir(drone)) {
            if (drone.hCamera.cameraMode == CamMode.VPS_CAM_MODE_PHOTOS.value) {
                Set_717E_Photo_Mode_Shutter_List(shutterValues)
            } else {
                if (AirType.isResolution4K25FPS(drone)|| AirType.isResolution2K725FPS(drone)||AirType.isResolution720P25FPS(drone)||AirType.isResolution1080P25FPS(drone)){
                    Set_717E_Video_Mode_25fps_Shutter_List(shutterValues)
                }else if(AirType.isResolution4K30FPS(drone)|| AirType.isResolution2K730FPS(drone)||AirType.isResolution720P30FPS(drone)||AirType.isResolution1080P30FPS(drone)){
                    Set_717E_Video_Mode_30fps_Shutter_List(shutterValues)
                }else if(AirType.isResolution4K60FPS(drone)|| AirType.isResolution2K760FPS(drone)||AirType.isResolution720P60FPS(drone)||AirType.isResolution1080P60FPS(drone)){
                    Set_717E_Video_Mode_60fps_Shutter_List(shutterValues)
                }else{
                    Set_717E_Video_Mode_Other_Fps_Shutter_List(shutterValues)
                }
            }
        } else {
            // Photo mode gets a photo table only when isDetect817DorC9or717D holds, and even then
            // isH817YCYAir gets the 25fps video table. Photo mode on other airframes drops into
            // the video branch below.
            if (drone.hCamera.cameraMode == CamMode.VPS_CAM_MODE_PHOTOS.value && AirType.isDetect817DorC9or717D(drone)) {
                if (AirType.isH817YCYAir(drone)) {
                    Set_817_717_Video_Mode_25fps_Shutter_List(shutterValues)
                } else {
                    Set_817_717_Photo_Mode_Shutter_List(shutterValues)
                }

            } else{
                // isNewRESFPSAgreementAir reads the frame rate directly from sdCardStatus.camFPS,
                // where 2 means 25fps. Older airframes ask AirType about each 25fps resolution
                // instead. Only 25fps gets the list ending at 1/25; every other rate, unknown
                // included, gets the list ending at 1/30.
                if(AirType.isNewRESFPSAgreementAir(drone)){
                    if(drone.sdCardStatus.camFPS==HBS_FPS_E.HBS_FPS_25FPS.value){
                        Set_817_717_Video_Mode_25fps_Shutter_List(shutterValues)
                    }else{
                        Set_817_717_Video_Other_25fps_Shutter_List(shutterValues)
                    }
                }else{
                    if (AirType.isResolution4K25FPS(drone) || AirType.isResolution2K725FPS(drone) || AirType.isResolution720P25FPS(drone) || AirType.isResolution1080P25FPS(drone)) {
                        Set_817_717_Video_Mode_25fps_Shutter_List(shutterValues)
                    } else {
                        Set_817_717_Video_Other_25fps_Shutter_List(shutterValues)
                    }
                }

            }
        }

        // Placeholders carry first argument -1, the same as in the other builders.
        for (i in 0 until mCountValue) {
            shutterValues.add(0, CameraParamenterBean(-1, ""))
        }
        for (i in 0 until mCountValue) {
            shutterValues.add(CameraParamenterBean(-1, ""))
        }
        return shutterValues
    }

    //717E照片模式
    private fun Set_717E_Photo_Mode_Shutter_List(shutterList: MutableList<CameraParamenterBean>) {
        // 52 entries, codes 0 to 51, from 1/8000 to 8″. This table has a 1/48 step at code 23 that
        // the 817/717 photo table lacks, so from there on a code means different things. Code 24
        // is 1/40 here but 1/30 in that table.
        shutterList.add(CameraParamenterBean(1, 0, "1/8000"))
        shutterList.add(CameraParamenterBean(2, 1, "1/6400"))
        shutterList.add(CameraParamenterBean(3, 2, "1/5000"))
        shutterList.add(CameraParamenterBean(4, 3, "1/4000"))
        shutterList.add(CameraParamenterBean(5, 4, "1/3200"))
        shutterList.add(CameraParamenterBean(6, 5, "1/2500"))
        shutterList.add(CameraParamenterBean(7, 6, "1/2000"))
        shutterList.add(CameraParamenterBean(8, 7, "1/1600"))
        shutterList.add(CameraParamenterBean(9, 8, "1/1250"))
        shutterList.add(CameraParamenterBean(10, 9, "1/1000"))
        shutterList.add(CameraParamenterBean(11, 10, "1/800"))
        shutterList.add(CameraParamenterBean(12, 11, "1/640"))
        shutterList.add(CameraParamenterBean(13, 12, "1/500"))
        shutterList.add(CameraParamenterBean(14, 13, "1/400"))
        shutterList.add(CameraParamenterBean(15, 14, "1/320"))
        shutterList.add(CameraParamenterBean(16, 15, "1/240"))
        shutterList.add(CameraParamenterBean(17, 16, "1/200"))
        shutterList.add(CameraParamenterBean(18, 17, "1/160"))
        shutterList.add(CameraParamenterBean(19, 18, "1/120"))
        shutterList.add(CameraParamenterBean(20, 19, "1/100"))
        shutterList.add(CameraParamenterBean(21, 20, "1/80"))
        shutterList.add(CameraParamenterBean(22, 21, "1/60"))
        shutterList.add(CameraParamenterBean(23, 22, "1/50"))
        shutterList.add(CameraParamenterBean(24, 23, "1/48"))
        shutterList.add(CameraParamenterBean(25, 24, "1/40"))
        shutterList.add(CameraParamenterBean(26, 25, "1/30"))
        shutterList.add(CameraParamenterBean(27, 26, "1/25"))
        shutterList.add(CameraParamenterBean(28, 27, "1/20"))
        shutterList.add(CameraParamenterBean(29, 28, "1/15"))
        shutterList.add(CameraParamenterBean(30, 29, "1/12.5"))
        shutterList.add(CameraParamenterBean(31, 30, "1/10"))
        shutterList.add(CameraParamenterBean(32, 31, "1/8"))
        shutterList.add(CameraParamenterBean(33, 32, "1/6.25"))
        shutterList.add(CameraParamenterBean(34, 33, "1/5"))
        shutterList.add(CameraParamenterBean(35, 34, "1/4"))
        shutterList.add(CameraParamenterBean(36, 35, "1/3"))
        shutterList.add(CameraParamenterBean(37, 36, "1/2.5"))
        shutterList.add(CameraParamenterBean(38, 37, "1/2"))
        shutterList.add(CameraParamenterBean(39, 38, "1/1.67"))
        shutterList.add(CameraParamenterBean(40, 39, "1/1.25"))
        shutterList.add(CameraParamenterBean(41, 40, "1″"))
        shutterList.add(CameraParamenterBean(42, 41, "1.3″"))
        shutterList.add(CameraParamenterBean(43, 42, "1.6″"))
        shutterList.add(CameraParamenterBean(44, 43, "2″"))
        shutterList.add(CameraParamenterBean(45, 44, "2.5″"))
        shutterList.add(CameraParamenterBean(46, 45, "3″"))
        shutterList.add(CameraParamenterBean(47, 46, "3.2″"))
        shutterList.add(CameraParamenterBean(48, 47, "4″"))
        shutterList.add(CameraParamenterBean(49, 48, "5″"))
        shutterList.add(CameraParamenterBean(50, 49, "6″"))
        shutterList.add(CameraParamenterBean(51, 50, "7″"))
        shutterList.add(CameraParamenterBean(52, 51, "8″"))
    }

    //817&717照片模式
    private fun Set_817_717_Photo_Mode_Shutter_List(shutterList: MutableList<CameraParamenterBean>) {
        // 44 entries, codes 0 to 43, from 1/8000 to 3.2″. There is no 1/48 step, and after 1/4 the
        // steps are written 0.3″ to 0.8″ where the 717E table has 1/3 to 1/1.25.
        shutterList.add(CameraParamenterBean(1, 0, "1/8000"))
        shutterList.add(CameraParamenterBean(2, 1, "1/6400"))
        shutterList.add(CameraParamenterBean(3, 2, "1/5000"))
        shutterList.add(CameraParamenterBean(4, 3, "1/4000"))
        shutterList.add(CameraParamenterBean(5, 4, "1/3200"))
        shutterList.add(CameraParamenterBean(6, 5, "1/2500"))
        shutterList.add(CameraParamenterBean(7, 6, "1/2000"))
        shutterList.add(CameraParamenterBean(8, 7, "1/1600"))
        shutterList.add(CameraParamenterBean(9, 8, "1/1250"))
        shutterList.add(CameraParamenterBean(10, 9, "1/1000"))
        shutterList.add(CameraParamenterBean(11, 10, "1/800"))
        shutterList.add(CameraParamenterBean(12, 11, "1/640"))
        shutterList.add(CameraParamenterBean(13, 12, "1/500"))
        shutterList.add(CameraParamenterBean(14, 13, "1/400"))
        shutterList.add(CameraParamenterBean(15, 14, "1/320"))
        shutterList.add(CameraParamenterBean(16, 15, "1/240"))
        shutterList.add(CameraParamenterBean(17, 16, "1/200"))
        shutterList.add(CameraParamenterBean(18, 17, "1/160"))
        shutterList.add(CameraParamenterBean(19, 18, "1/120"))
        shutterList.add(CameraParamenterBean(20, 19, "1/100"))
        shutterList.add(CameraParamenterBean(21, 20, "1/80"))
        shutterList.add(CameraParamenterBean(22, 21, "1/60"))
        shutterList.add(CameraParamenterBean(23, 22, "1/50"))
        shutterList.add(CameraParamenterBean(24, 23, "1/40"))
        shutterList.add(CameraParamenterBean(25, 24, "1/30"))
        shutterList.add(CameraParamenterBean(26, 25, "1/25"))
        shutterList.add(CameraParamenterBean(27, 26, "1/20"))
        shutterList.add(CameraParamenterBean(28, 27, "1/15"))
        shutterList.add(CameraParamenterBean(29, 28, "1/10"))
        shutterList.add(CameraParamenterBean(30, 29, "1/8"))
        shutterList.add(CameraParamenterBean(31, 30, "1/6"))
        shutterList.add(CameraParamenterBean(32, 31, "1/5"))
        shutterList.add(CameraParamenterBean(33, 32, "1/4"))
        shutterList.add(CameraParamenterBean(34, 33, "0.3″"))
        shutterList.add(CameraParamenterBean(35, 34, "0.4″"))
        shutterList.add(CameraParamenterBean(36, 35, "0.5″"))
        shutterList.add(CameraParamenterBean(37, 36, "0.6″"))
        shutterList.add(CameraParamenterBean(38, 37, "0.8″"))
        shutterList.add(CameraParamenterBean(39, 38, "1″"))
        shutterList.add(CameraParamenterBean(40, 39, "1.3″"))
        shutterList.add(CameraParamenterBean(41, 40, "1.6″"))
        shutterList.add(CameraParamenterBean(42, 41, "2″"))
        shutterList.add(CameraParamenterBean(43, 42, "2.5″"))
        shutterList.add(CameraParamenterBean(44, 43, "3.2″"))
    }

    //717E视频模式25帧的快门选择
    private fun Set_717E_Video_Mode_25fps_Shutter_List(shutterList: MutableList<CameraParamenterBean>) {
        // Codes 0 to 26. The slowest choice is 1/25, one frame time at 25fps; the 30fps table
        // likewise stops at 1/30 and the 60fps table at 1/60.
        shutterList.add(CameraParamenterBean(1, 0, "1/8000"))
        shutterList.add(CameraParamenterBean(2, 1, "1/6400"))
        shutterList.add(CameraParamenterBean(3, 2, "1/5000"))
        shutterList.add(CameraParamenterBean(4, 3, "1/4000"))
        shutterList.add(CameraParamenterBean(5, 4, "1/3200"))
        shutterList.add(CameraParamenterBean(6, 5, "1/2500"))
        shutterList.add(CameraParamenterBean(7, 6, "1/2000"))
        shutterList.add(CameraParamenterBean(8, 7, "1/1600"))
        shutterList.add(CameraParamenterBean(9, 8, "1/1250"))
        shutterList.add(CameraParamenterBean(10, 9, "1/1000"))
        shutterList.add(CameraParamenterBean(11, 10, "1/800"))
        shutterList.add(CameraParamenterBean(12, 11, "1/640"))
        shutterList.add(CameraParamenterBean(13, 12, "1/500"))
        shutterList.add(CameraParamenterBean(14, 13, "1/400"))
        shutterList.add(CameraParamenterBean(15, 14, "1/320"))
        shutterList.add(CameraParamenterBean(16, 15, "1/240"))
        shutterList.add(CameraParamenterBean(17, 16, "1/200"))
        shutterList.add(CameraParamenterBean(18, 17, "1/160"))
        shutterList.add(CameraParamenterBean(19, 18, "1/120"))
        shutterList.add(CameraParamenterBean(20, 19, "1/100"))
        shutterList.add(CameraParamenterBean(21, 20, "1/80"))
        shutterList.add(CameraParamenterBean(22, 21, "1/60"))
        shutterList.add(CameraParamenterBean(23, 22, "1/50"))
        shutterList.add(CameraParamenterBean(24, 23, "1/48"))
        shutterList.add(CameraParamenterBean(25, 24, "1/40"))
        shutterList.add(CameraParamenterBean(26, 25, "1/30"))
        shutterList.add(CameraParamenterBean(27, 26, "1/25"))

    }

    //717E视频模式30帧的快门选择
    private fun Set_717E_Video_Mode_30fps_Shutter_List(shutterList: MutableList<CameraParamenterBean>) {
        // The 25fps table without its final 1/25 entry: codes 0 to 25.
        shutterList.add(CameraParamenterBean(1, 0, "1/8000"))
        shutterList.add(CameraParamenterBean(2, 1, "1/6400"))
        shutterList.add(CameraParamenterBean(3, 2, "1/5000"))
        shutterList.add(CameraParamenterBean(4, 3, "1/4000"))
        shutterList.add(CameraParamenterBean(5, 4, "1/3200"))
        shutterList.add(CameraParamenterBean(6, 5, "1/2500"))
        shutterList.add(CameraParamenterBean(7, 6, "1/2000"))
        shutterList.add(CameraParamenterBean(8, 7, "1/1600"))
        shutterList.add(CameraParamenterBean(9, 8, "1/1250"))
        shutterList.add(CameraParamenterBean(10, 9, "1/1000"))
        shutterList.add(CameraParamenterBean(11, 10, "1/800"))
        shutterList.add(CameraParamenterBean(12, 11, "1/640"))
        shutterList.add(CameraParamenterBean(13, 12, "1/500"))
        shutterList.add(CameraParamenterBean(14, 13, "1/400"))
        shutterList.add(CameraParamenterBean(15, 14, "1/320"))
        shutterList.add(CameraParamenterBean(16, 15, "1/240"))
        shutterList.add(CameraParamenterBean(17, 16, "1/200"))
        shutterList.add(CameraParamenterBean(18, 17, "1/160"))
        shutterList.add(CameraParamenterBean(19, 18, "1/120"))
        shutterList.add(CameraParamenterBean(20, 19, "1/100"))
        shutterList.add(CameraParamenterBean(21, 20, "1/80"))
        shutterList.add(CameraParamenterBean(22, 21, "1/60"))
        shutterList.add(CameraParamenterBean(23, 22, "1/50"))
        shutterList.add(CameraParamenterBean(24, 23, "1/48"))
        shutterList.add(CameraParamenterBean(25, 24, "1/40"))
        shutterList.add(CameraParamenterBean(26, 25, "1/30"))

    }

    //717E视频模式60帧的快门选择
    private fun Set_717E_Video_Mode_60fps_Shutter_List(shutterList: MutableList<CameraParamenterBean>) {
        // Stops at 1/60 with code 21, leaving out the 1/50, 1/48, 1/40 and 1/30 steps.
        shutterList.add(CameraParamenterBean(1, 0, "1/8000"))
        shutterList.add(CameraParamenterBean(2, 1, "1/6400"))
        shutterList.add(CameraParamenterBean(3, 2, "1/5000"))
        shutterList.add(CameraParamenterBean(4, 3, "1/4000"))
        shutterList.add(CameraParamenterBean(5, 4, "1/3200"))
        shutterList.add(CameraParamenterBean(6, 5, "1/2500"))
        shutterList.add(CameraParamenterBean(7, 6, "1/2000"))
        shutterList.add(CameraParamenterBean(8, 7, "1/1600"))
        shutterList.add(CameraParamenterBean(9, 8, "1/1250"))
        shutterList.add(CameraParamenterBean(10, 9, "1/1000"))
        shutterList.add(CameraParamenterBean(11, 10, "1/800"))
        shutterList.add(CameraParamenterBean(12, 11, "1/640"))
        shutterList.add(CameraParamenterBean(13, 12, "1/500"))
        shutterList.add(CameraParamenterBean(14, 13, "1/400"))
        shutterList.add(CameraParamenterBean(15, 14, "1/320"))
        shutterList.add(CameraParamenterBean(16, 15, "1/240"))
        shutterList.add(CameraParamenterBean(17, 16, "1/200"))
        shutterList.add(CameraParamenterBean(18, 17, "1/160"))
        shutterList.add(CameraParamenterBean(19, 18, "1/120"))
        shutterList.add(CameraParamenterBean(20, 19, "1/100"))
        shutterList.add(CameraParamenterBean(21, 20, "1/80"))
        shutterList.add(CameraParamenterBean(22, 21, "1/60"))

    }

    /**
     * The same 26 entries as the 30fps table. It is used for any frame rate that the 25, 30 and
     * 60fps checks in getShutterList do not match.
     */
    private fun Set_717E_Video_Mode_Other_Fps_Shutter_List(shutterList: MutableList<CameraParamenterBean>) {
        shutterList.add(CameraParamenterBean(1, 0, "1/8000"))
        shutterList.add(CameraParamenterBean(2, 1, "1/6400"))
        shutterList.add(CameraParamenterBean(3, 2, "1/5000"))
        shutterList.add(CameraParamenterBean(4, 3, "1/4000"))
        shutterList.add(CameraParamenterBean(5, 4, "1/3200"))
        shutterList.add(CameraParamenterBean(6, 5, "1/2500"))
        shutterList.add(CameraParamenterBean(7, 6, "1/2000"))
        shutterList.add(CameraParamenterBean(8, 7, "1/1600"))
        shutterList.add(CameraParamenterBean(9, 8, "1/1250"))
        shutterList.add(CameraParamenterBean(10, 9, "1/1000"))
        shutterList.add(CameraParamenterBean(11, 10, "1/800"))
        shutterList.add(CameraParamenterBean(12, 11, "1/640"))
        shutterList.add(CameraParamenterBean(13, 12, "1/500"))
        shutterList.add(CameraParamenterBean(14, 13, "1/400"))
        shutterList.add(CameraParamenterBean(15, 14, "1/320"))
        shutterList.add(CameraParamenterBean(16, 15, "1/240"))
        shutterList.add(CameraParamenterBean(17, 16, "1/200"))
        shutterList.add(CameraParamenterBean(18, 17, "1/160"))
        shutterList.add(CameraParamenterBean(19, 18, "1/120"))
        shutterList.add(CameraParamenterBean(20, 19, "1/100"))
        shutterList.add(CameraParamenterBean(21, 20, "1/80"))
        shutterList.add(CameraParamenterBean(22, 21, "1/60"))
        shutterList.add(CameraParamenterBean(23, 22, "1/50"))
        shutterList.add(CameraParamenterBean(24, 23, "1/48"))
        shutterList.add(CameraParamenterBean(25, 24, "1/40"))
        shutterList.add(CameraParamenterBean(26, 25, "1/30"))
    }

    //817&717视频模式25帧的快门选择
    private fun Set_817_717_Video_Mode_25fps_Shutter_List(shutterList: MutableList<CameraParamenterBean>) {
        // Without a 1/48 step, codes 0 to 25 end at 1/25, one code fewer than the 717E 25fps
        // table, which reaches 26.
        shutterList.add(CameraParamenterBean(1, 0, "1/8000"))
        shutterList.add(CameraParamenterBean(2, 1, "1/6400"))
        shutterList.add(CameraParamenterBean(3, 2, "1/5000"))
        shutterList.add(CameraParamenterBean(4, 3, "1/4000"))
        shutterList.add(CameraParamenterBean(5, 4, "1/3200"))
        shutterList.add(CameraParamenterBean(6, 5, "1/2500"))
        shutterList.add(CameraParamenterBean(7, 6, "1/2000"))
        shutterList.add(CameraParamenterBean(8, 7, "1/1600"))
        shutterList.add(CameraParamenterBean(9, 8, "1/1250"))
        shutterList.add(CameraParamenterBean(10, 9, "1/1000"))
        shutterList.add(CameraParamenterBean(11, 10, "1/800"))
        shutterList.add(CameraParamenterBean(12, 11, "1/640"))
        shutterList.add(CameraParamenterBean(13, 12, "1/500"))
        shutterList.add(CameraParamenterBean(14, 13, "1/400"))
        shutterList.add(CameraParamenterBean(15, 14, "1/320"))
        shutterList.add(CameraParamenterBean(16, 15, "1/240"))
        shutterList.add(CameraParamenterBean(17, 16, "1/200"))
        shutterList.add(CameraParamenterBean(18, 17, "1/160"))
        shutterList.add(CameraParamenterBean(19, 18, "1/120"))
        shutterList.add(CameraParamenterBean(20, 19, "1/100"))
        shutterList.add(CameraParamenterBean(21, 20, "1/80"))
        shutterList.add(CameraParamenterBean(22, 21, "1/60"))
        shutterList.add(CameraParamenterBean(23, 22, "1/50"))
        shutterList.add(CameraParamenterBean(24, 23, "1/40"))
        shutterList.add(CameraParamenterBean(25, 24, "1/30"))
        shutterList.add(CameraParamenterBean(26, 25, "1/25"))
    }

    //817&717视频模式非25帧的快门选择
    private fun Set_817_717_Video_Other_25fps_Shutter_List(shutterList: MutableList<CameraParamenterBean>) {
        // The 817/717 25fps list without 1/25: codes 0 to 24, ending at 1/30.
        shutterList.add(CameraParamenterBean(1, 0, "1/8000"))
        shutterList.add(CameraParamenterBean(2, 1, "1/6400"))
        shutterList.add(CameraParamenterBean(3, 2, "1/5000"))
        shutterList.add(CameraParamenterBean(4, 3, "1/4000"))
        shutterList.add(CameraParamenterBean(5, 4, "1/3200"))
        shutterList.add(CameraParamenterBean(6, 5, "1/2500"))
        shutterList.add(CameraParamenterBean(7, 6, "1/2000"))
        shutterList.add(CameraParamenterBean(8, 7, "1/1600"))
        shutterList.add(CameraParamenterBean(9, 8, "1/1250"))
        shutterList.add(CameraParamenterBean(10, 9, "1/1000"))
        shutterList.add(CameraParamenterBean(11, 10, "1/800"))
        shutterList.add(CameraParamenterBean(12, 11, "1/640"))
        shutterList.add(CameraParamenterBean(13, 12, "1/500"))
        shutterList.add(CameraParamenterBean(14, 13, "1/400"))
        shutterList.add(CameraParamenterBean(15, 14, "1/320"))
        shutterList.add(CameraParamenterBean(16, 15, "1/240"))
        shutterList.add(CameraParamenterBean(17, 16, "1/200"))
        shutterList.add(CameraParamenterBean(18, 17, "1/160"))
        shutterList.add(CameraParamenterBean(19, 18, "1/120"))
        shutterList.add(CameraParamenterBean(20, 19, "1/100"))
        shutterList.add(CameraParamenterBean(21, 20, "1/80"))
        shutterList.add(CameraParamenterBean(22, 21, "1/60"))
        shutterList.add(CameraParamenterBean(23, 22, "1/50"))
        shutterList.add(CameraParamenterBean(24, 23, "1/40"))
        shutterList.add(CameraParamenterBean(25, 24, "1/30"))
    }

    /**
     * Four options carrying HBS_SUPER_LIGHT values, with labels read from string resources through
     * the given Context. Unlike most builders here, it adds no padding.
     */
    fun getSuperLightData(context: Context): MutableList<CameraParamenterBean> {
        val superLigList = arrayListOf<CameraParamenterBean>()
        superLigList.add(CameraParamenterBean(1, HBS_SUPER_LIGHT.SUPER_LIGHT_STANDARD.value, context.resources.getString(R.string.setting_map_normal_model)))
        superLigList.add(CameraParamenterBean(2, HBS_SUPER_LIGHT.SUPER_LIGHT_LOW.value, context.resources.getString(R.string.superlight_low)))
        superLigList.add(CameraParamenterBean(3, HBS_SUPER_LIGHT.SUPER_LIGHT_MEDIUM.value, context.resources.getString(R.string.cam_middle)))
        superLigList.add(CameraParamenterBean(4, HBS_SUPER_LIGHT.SUPER_LIGHT_HIGH.value, context.resources.getString(R.string.cam_high)))
        return superLigList
    }

    /**
     * Three styles with localized labels and no padding. HBS_IMAGE_COLOR_Matte has no entry.
     */
    fun getCamStyleData(context: Context): MutableList<CameraParamenterBean> {
        val camStyleList = arrayListOf<CameraParamenterBean>()
        camStyleList.add(CameraParamenterBean(1, HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_NOR.value, context.resources.getString(R.string.cam_color_nature)))
        camStyleList.add(CameraParamenterBean(2, HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_SUNNY.value, context.resources.getString(R.string.zino_video_white_fine_day)))
        camStyleList.add(CameraParamenterBean(3, HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_BUILDING.value, context.resources.getString(R.string.zino_video_architecture)))
        return camStyleList
    }

    /**
     * All four grid modes with first arguments 1 to 4 and localized labels, padded with -1
     * placeholders like the other lists.
     */
    fun getGridLinesData(context: Context, mCountValue: Int): List<CameraParamenterBean> {
        val gridList = arrayListOf<CameraParamenterBean>()
        gridList.add(CameraParamenterBean(1, CAM_GRID_LINE.CAM_GRID_LINE_CLOSE.value, context.resources.getString(R.string.setting_map_calibration_close)))
        gridList.add(CameraParamenterBean(2, CAM_GRID_LINE.CAM_GRID_LINE_COMMON.value, context.resources.getString(R.string.zino_video_setting_grid_line)))
        gridList.add(CameraParamenterBean(3, CAM_GRID_LINE.CAM_GRID_LINE_ANDAG.value, context.resources.getString(R.string.cam_set_text16)))
        gridList.add(CameraParamenterBean(4, CAM_GRID_LINE.CAM_GRID_CROSS.value, context.resources.getString(R.string.cam_set_cross)))
        for (i in 0 until mCountValue) {
            gridList.add(0, CameraParamenterBean(-1, ""))
        }
        for (i in 0 until mCountValue) {
            gridList.add(CameraParamenterBean(-1, ""))
        }
        return gridList
    }

    /**
     * The order differs from CamFPVRes: here 1080 is 0, 720 is 1 and 480 is 2, while CamFPVRes has
     * 480P at 0 and 720P at 1.
     */
    enum class COMP_FPV_RES(val value: Int) {
        FPV1080(0),
        FPV720(1),
        FPV480(2);

    }

    /**
     * Three entries carrying COMP_FPV_RES values with plain numeric labels, padded on both sides.
     */
    fun getFpvBitData(context: Context, mCountValue: Int): List<CameraParamenterBean> {
        val fpvBitData = arrayListOf<CameraParamenterBean>()
        fpvBitData.add(CameraParamenterBean(1, COMP_FPV_RES.FPV1080.value, "1080"))
        fpvBitData.add(CameraParamenterBean(2, COMP_FPV_RES.FPV720.value, "720"))
        fpvBitData.add(CameraParamenterBean(3, COMP_FPV_RES.FPV480.value, "480"))

        for (i in 0 until mCountValue) {
            fpvBitData.add(0, CameraParamenterBean(-1, ""))
        }
        for (i in 0 until mCountValue) {
            fpvBitData.add(CameraParamenterBean(-1, ""))
        }
        return fpvBitData
    }

    /**
     * The inclusive upper bound for the timer choices in getCameraTimerDatas; the lower bound
     * comes from the caller.
     */
    private const val MAX_CAMERATIMER = 30
    /**
     * With the next constant, this gives the inclusive range of burst counts in
     * getContinuousShootDatas: 2 to 8, which is seven entries.
     */
    private const val MIN_CONTINUOUSSHOOT = 2
    private const val MAX_CONTINUOUSSHOOT = 8

    /**
     * HDR choices 2, 4, 8 and 16 with first arguments 1 to 4. Padding here uses the three-argument
     * form with 0 and -1, not the two-argument -1 form used by the builders above.
     */
    @JvmStatic
    fun getHdrParamDatas(content: Context, mCountValue: Int): MutableList<CameraParamenterBean> {
        val paramDatas = arrayListOf<CameraParamenterBean>()
        paramDatas.add(CameraParamenterBean(1, 2, "2"))
        paramDatas.add(CameraParamenterBean(2, 4, "4"))
        paramDatas.add(CameraParamenterBean(3, 8, "8"))
        paramDatas.add(CameraParamenterBean(4, 16, "16"))
        for (i in 0 until mCountValue) {
            paramDatas.add(0, CameraParamenterBean(0, -1, ""))
        }
        for (i in 0 until mCountValue) {
            paramDatas.add(CameraParamenterBean(0, -1, ""))
        }
        return paramDatas
    }

    /**
     * Offers every whole second from min to 30 inclusive, with the first argument counting from 1.
     * For min 28 the entries are (1, 28, "28s"), (2, 29, "29s") and (3, 30, "30s"). A min above 30
     * leaves only the padding.
     */
    @JvmStatic
    fun getCameraTimerDatas(content: Context, min: Int, mCountValue: Int): MutableList<CameraParamenterBean> {
        val timerDatas = arrayListOf<CameraParamenterBean>()
        if (min <= MAX_CAMERATIMER) {
            for (i in min..MAX_CAMERATIMER) {
                timerDatas.add(CameraParamenterBean(i - min + 1, i, "${i}s"))
            }
        }
        for (i in 0 until mCountValue) {
            timerDatas.add(0, CameraParamenterBean(0, -1, ""))
        }
        for (i in 0 until mCountValue) {
            timerDatas.add(CameraParamenterBean(0, -1, ""))
        }
        return timerDatas
    }

    /**
     * i runs from 2 to 8, and the first argument is i - 1, so it starts at 1. The padding matches
     * getHdrParamDatas.
     */
    @JvmStatic
    fun getContinuousShootDatas(content: Context, mCountValue: Int): MutableList<CameraParamenterBean> {
        val shootDatas = arrayListOf<CameraParamenterBean>()
        for (i in MIN_CONTINUOUSSHOOT..MAX_CONTINUOUSSHOOT) {
            shootDatas.add(CameraParamenterBean(i - MIN_CONTINUOUSSHOOT + 1, i, "${i}"))
        }
        for (i in 0 until mCountValue) {
            shootDatas.add(0, CameraParamenterBean(0, -1, ""))
        }
        for (i in 0 until mCountValue) {
            shootDatas.add(CameraParamenterBean(0, -1, ""))
        }
        return shootDatas
    }

    /**
     * Branch order matters: test mode is checked first and offers all three formats on every
     * airframe. Otherwise, airframes passing is817or717DRModePlaneType get JPG alone if they are
     * isH717EAir, isH817EAir or isH717KAir, and all three formats if not. Any other airframe gets
     * JPG alone. Each entry uses the two-argument form with the CAM_PIC_FMT_E value first.
     */
    @JvmStatic
    fun picFormatDatas(content: Context, drone: AlretraDrone, mCountValue: Int): MutableList<CameraParamenterBean> {
        val formatDatas = arrayListOf<CameraParamenterBean>()
        when {
            Utils.isTestMode() -> {
                formatDatas.add(CameraParamenterBean(CAM_PIC_FMT_E.PIC_FORMAT_JPG.value, content.getString(R.string.zino_pic_jpg)))
                formatDatas.add(CameraParamenterBean(CAM_PIC_FMT_E.PIC_FORMAT_RAW.value, content.getString(R.string.zino_pic_raw)))
                formatDatas.add(CameraParamenterBean(CAM_PIC_FMT_E.VPS_PIC_FMT_RJPG.value, content.getString(R.string.zino_pic_raw_jpg)))
            }
            AirType.is817or717DRModePlaneType(drone) -> {
                if (AirType.isH717EAir(drone) || AirType.isH817EAir(drone) || AirType.isH717KAir(drone)) {
                    formatDatas.add(CameraParamenterBean(CAM_PIC_FMT_E.PIC_FORMAT_JPG.value, content.getString(R.string.zino_pic_jpg)))
                } else {
                    formatDatas.add(CameraParamenterBean(CAM_PIC_FMT_E.PIC_FORMAT_JPG.value, content.getString(R.string.zino_pic_jpg)))
                    formatDatas.add(CameraParamenterBean(CAM_PIC_FMT_E.PIC_FORMAT_RAW.value, content.getString(R.string.zino_pic_raw)))
                    formatDatas.add(CameraParamenterBean(CAM_PIC_FMT_E.VPS_PIC_FMT_RJPG.value, content.getString(R.string.zino_pic_raw_jpg)))
                }
            }
            else -> formatDatas.add(CameraParamenterBean(CAM_PIC_FMT_E.PIC_FORMAT_JPG.value, content.getString(R.string.zino_pic_jpg)))
        }

        // Pads with -1 placeholders. -1 is not a format code, so placeholders stay distinct from
        // 0, 1 and 2.
        for (i in 0 until mCountValue) {
            formatDatas.add(0, CameraParamenterBean(-1, ""))
        }
        for (i in 0 until mCountValue) {
            formatDatas.add(CameraParamenterBean(-1, ""))
        }
        return formatDatas
    }


    /**
     * Nineteen EV entries whose first argument runs from -9 to 9 in steps of one. By the labels,
     * each step is a third of a stop: -3 is "-1.0" and 9 is "3.0". The labels follow the same
     * order as the evDatas field.
     */
    @JvmStatic
    fun evDatas(drone: AlretraDrone, mCountValue: Int): MutableList<CameraParamenterBean> {
        val evDatas = arrayListOf<CameraParamenterBean>()

        evDatas.add(CameraParamenterBean(-9, "-3"))
        evDatas.add(CameraParamenterBean(-8, "-2.6"))
        evDatas.add(CameraParamenterBean(-7, "-2.3"))
        evDatas.add(CameraParamenterBean(-6, "-2.0"))
        evDatas.add(CameraParamenterBean(-5, "-1.6"))
        evDatas.add(CameraParamenterBean(-4, "-1.3"))
        evDatas.add(CameraParamenterBean(-3, "-1.0"))
        evDatas.add(CameraParamenterBean(-2, "-0.6"))
        evDatas.add(CameraParamenterBean(-1, "-0.3"))
        evDatas.add(CameraParamenterBean(0, "0"))
        evDatas.add(CameraParamenterBean(1, "0.3"))
        evDatas.add(CameraParamenterBean(2, "0.6"))
        evDatas.add(CameraParamenterBean(3, "1.0"))
        evDatas.add(CameraParamenterBean(4, "1.3"))
        evDatas.add(CameraParamenterBean(5, "1.6"))
        evDatas.add(CameraParamenterBean(6, "2.0"))
        evDatas.add(CameraParamenterBean(7, "2.3"))
        evDatas.add(CameraParamenterBean(8, "2.6"))
        evDatas.add(CameraParamenterBean(9, "3.0"))

        // Padding uses -100 because -1 is already a real entry here, labelled "-0.3". Code that
        // spots placeholders by -1 in the other lists has to look for -100 in this one.
        for (i in 0 until mCountValue) {
            evDatas.add(0, CameraParamenterBean(-100, ""))
        }
        for (i in 0 until mCountValue) {
            evDatas.add(CameraParamenterBean(-100, ""))
        }
        return evDatas
    }


    /**
     * Only the 30fps and 60fps 4K values, 1 and 2, count here. RES_4K_25FPS (0) returns false,
     * unlike in isResolution4K below, so choose the helper by whether 25fps should be included.
     */
    fun is4K(resolution: Int): Boolean {
        return resolution == Resolution.RES_4K_30FPS.value || resolution == Resolution.RES_4K_60FPS.value
    }

    /**
     * True for all three 4K values, 0, 1 and 2; the same set that getResolutionType puts in group
     * 0.
     */
    fun isResolution4K(resolution: Int): Boolean {
        return Resolution.RES_4K_25FPS.value == resolution || Resolution.RES_4K_30FPS.value == resolution || Resolution.RES_4K_60FPS.value == resolution
    }

    /**
     * True for 3, 4 and 5, the 2K7 block; the same set as getResolutionType's group 1.
     */
    fun isResolution2K7(resolution: Int): Boolean {
        return Resolution.RES_2K7_25FPS.value == resolution || Resolution.RES_2K7_30FPS.value == resolution || Resolution.RES_2K7_60FPS.value == resolution
    }


    /**
     * Its own 0/1 scale, separate from both HBS_FPS_E and Resolution numbering.
     */
    enum class ImgFrameRate(val value: Int) {
        FRAMERATE_30FPS((0)),
        FRAMERATE_60FPS(1);
    }

    enum class DELAY_PHOTOGRAPHY_TYPE(val value: Int) {
        DELAY_PHOTOGRAPHY_FREE(0),
        DELAY_PHOTOGRAPHY_COURSELOCK(1),
        DELAY_PHOTOGRAPHY_CIRCLE(2),
        DELAY_PHOTOGRAPHY_WAYPOINT(3),
        DELAY_PHOTOGRAPHY_IMAGE(4);

    }

    enum class N_NIGHTMODE_TYPE(val value: Int) {
        N_NIGHTMODE_CLOSE(0),
        N_NIGHTMODE_OPEN(1),
        N_NIGHTMODE_AUTO(2);
    }

    enum class CamOnOff(val value: Int) {
        VPS_CAM_OFF(0),
        VPS_CAM_ON(1);
    }

    /**
     * CAM_FPV_UNKOWN is 2, which is FPV480 in COMP_FPV_RES, so numbers from one of these two enums
     * cannot be read with the other.
     */
    enum class CamFPVRes(val value: Int) {
        CAM_FPV_480P(0),
        CAM_FPV_720P(1),
        CAM_FPV_UNKOWN(2);
    }

    enum class DarkMode(val value: Int) {
        CAM_DARK_MODE_CLOSE(0),
        CAM_DARK_MODE_OPEN(1);
    }
}
