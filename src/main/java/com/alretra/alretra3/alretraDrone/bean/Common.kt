/*
 * Groups integer-coded enums as nested types of a class with no members of its own. All but one
 * enum take an Int value fixed in each constant's declaration, so callers can move between
 * constants and numeric codes. EditorTools takes no value and is told apart only by its constants.
 */
package com.alretra.alretra3.alretraDrone.bean

class Common {

    /**
     * The four codes run from 0x00 to 0x03 without gaps, so every value is distinct.
     */
    enum class FlyLog_type(val value: Int) {
        FLYLOG_NOR(0x00),     //普通日志
        FLYLOG_SPECIAL(0x01), //需要特殊处理日志

        //自定义
        FLYLOG_SUBMITED(0x02),//仅将日志上传
        FLYLOG_COMMON(0X03)
    }

    /**
     * With no value, any numeric form of these constants must come from ordinal, which shifts if
     * constants are inserted or reordered.
     */
    enum class EditorTools {
        HISTORY, LIGHTHOUSE, MARKER, DRAW, POLY, TRASH,
        TRASHAll, NONE, CLEANLINE, MAPMODEL, BACKHMOE,
        COMPASSBTN, SETTINGBTN, MSWITCH, TOGGLERC, GUIDE,
        SHARE, SHAREBEGIN, MYLOCATION, AIRLOCATION, MAPMODE,
        RESETMAPlINE, CLEAN_RADIUS, CLEAN_RADIUS_EQUALS,
        BLE_RECODE_BEGING, BLE_RECODE_END, BLE_UP_FLY,
        BLE_DOWN_FLY, BLE_RETURN_BACK, BLE_CANCEL_RETURN_BACK,
        BLE_PHOTO, BLE_AUTO_CONNECTION, MODE, STOP_ALLMODE, ROCKER, OneKeyBack, UnLock,//返航、上锁

        alretraHead, //飞机的位置
        StartWaypoint,      //航点飞行
        uploadWaypoint,      //航点飞行

        PreviewPic,
        videoOrPic,//视频 和照片
        selectPhotoVideo,//选择图片还是视频

        showModeDialog,      //展示一个dialog

        stopDetectionMode, //跟随模式
        stopDelayMode, //延时一键
        stopOriginalityModeClick, //延时拍摄
        delayCamSuspend, //延时拍摄暂停弹窗
        restartDelayMode, //重新延时拍摄

        stopFullSceneryMode, //全景模式

        stopEllipseMode,//环绕飞行

        stopSceneryVideo,//影片模式

        stopRoket,//火箭模式

        stopGoAway,//远走高飞模式

        stopMasterLens,// 大师镜头

        stopDrift,// 送桨模式

        stopBeginnerMode,// 新手模式

        stopRangeMode,// 区域模式

        stopAirDropMode,// 投放模式

        DRAG, DELETE, MOVE, ONEWAY,

    }

    /**
     * Zero marks the unknown case, and the six placements take 0x01 to 0x06.
     */
    enum class HBS_DEVICE_ORIENTATION(val value: Int) {
        DEVICE_ORIENTATION_UNKOWN(0x00),
        DEVICE_ORIENTATION_FORWARD(0x01), 	//正放
        DEVICE_ORIENTATION_REAR(0x02), 	    //反放
        DEVICE_ORIENTATION_LEFT(0x03),		//左放
        DEVICE_ORIENTATION_RIGHT(0x04),           //右放
        DEVICE_ORIENTATION_TOP(0x05), 	    //屏幕向上放置
        DEVICE_ORIENTATION_BOTTOM(0x06)			//屏幕向下放置
    }

    /**
     * Codes start at 0x01, so zero matches no constant here.
     */
    enum class USER_ACT_TYPE(val value: Int) {
        USER_ACT_OPEN(0x01), 	    // 打开
        USER_ACT_CLOSE(0x02), 	    // 关闭
        USER_ACT_PAUSE(0x03), 	    // 暂停
        USER_ACT_CONTINUE(0x04)			//继续
    }

    /**
     * The two states map to 0 and 1.
     */
    enum class AIRDROP_ON_OFF(val value: Int) {
        USER_ACT_UN_CLOSURE(0x0), 	    // 张开
        USER_ACT_CLOSURE(0x01), 	    // 闭合

    }


    /**
     * Each value equals its constant's ordinal, 0 to 5, in declaration order.
     */
    enum class WifiAuthenType(val value: Int) {
        AUTHEN_TYPE_FCC(0),
        AUTHEN_TYPE_CE(1),
        AUTHEN_TYPE_SRRC(2),
        AUTHEN_TYPE_5GHZ(3),
        AUTHEN_TYPE_MIC(4),
        AUTHEN_TYPE_BUTT(5);
    }


    enum class FNFunction(val value: Int) {
        FN_NULL(0x00),
        FN_QUITE(0x01),//静音,
        FN_YUNTAI(0x02);//云台回正
    }

    /**
     * Only the accepted case is zero; every failure reason is nonzero.
     */
    enum class CalibrateSensor(val value: Int) {
        CALIBRATE_SENSOR_ACCEPTED(0x00),   //校准成功
        CALIBRATE_SENSOR_ARMED(0x01),     //解锁状态
        CALIBRATE_SENSOR_LOW_POWER(0x02), //低电量
        CALIBRATE_IMU_TEMP(0x03)    //陀螺仪温度不够
    }


    /**
     * Unlike the orientation codes, the unknown band is the last value, 0x04, not zero.
     */
    enum class NEW_REMOTE_FREQUENCY_BAND(val value: Int) {
        NEW_FREQUENCY_BAND_2_3G(0x01),   //2.3G频点范围
        NEW_FREQUENCY_BAND_2_4G(0x02),   //2.4G频点范围
        NEW_FREQUENCY_BAND_5_8G(0x03),   //5.8G频点范围
        NEW_FREQUENCY_BAND_UNKOWN(0x04)   //未知频点
    }

}
