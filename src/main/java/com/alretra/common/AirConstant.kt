/*
 * Collects, in one Kotlin object, the integer and string codes that the app exchanges with an
 * aircraft, its remote controller and their modules. Most codes are enums whose value field
 * carries the number. getUserOptionStr turns a UserAction number into a localized label by
 * comparing it with each entry's value in turn, so a new action needs both an enum entry and a
 * matching branch there. Next to the codes sit mutable global fields such as system ids, refresh
 * flags and counters, which any caller can read or write. obtModeSwitchRxTime clears
 * isReceiveRefresh and sets it back when a timer from RxTimerUtil fires after MODE_SWITCH_TIME.
 * Because the object is a singleton, all of this state is shared across the whole process.
 */
package com.alretra.common

import android.content.Context
import com.briverel.hubsanlib.R
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil

object AirConstant {


    /**
     * 用户操作枚举类
     */
    enum class UserAction(val value: Int) {
        /**
         * Each entry's value is the number getUserOptionStr compares against. Values run 0 through
         * 67 in declaration order, one per entry, with UA_UNKNOWN at the end reusing 0. Because of
         * the guard in getUserOptionStr, 0 always yields an empty label.
         */
        UA_NoOperation(0),  //没有操作     0
        UA_OneKeyTakeOff(1), //一键起飞    1
        UA_OneKeyLand(2),    //一键降落     2
        UA_CancerLand(3),   //取消一键降落    3
        UA_ReturnToHome(4), //返回   4
        UA_ReturnToDevice(5), //返回遥控器  5
        UA_CancerReturn(6),  //取消返回  6
        UA_CancerReturnForLowPower(7),  //取消低电量返回  7
        UA_CancerLandingForLowPower(8),  //取消低电量降落 8
        UA_WayPoint(9),   //智能航线 9
        UA_CancerWayPoint(10),   //智能航线取消  10
        UA_WayPointRecord(11), //智能航点   11
        UA_CancerWayPointRecord(12), //智能航点取消  12
        UA_Surround(13),   //环绕拍摄 13
        UA_CancerSurround(14), //环绕取消拍摄 14
        UA_GPSFollow(15), //GPS跟随   15
        UA_CancerGPSFollow(16), //取消GPS跟随


        UA_LineFly(17),   //直线飞行   17
        UA_CancerLineFly(18),  //取消直线飞行 18


        UA_DelayPhotography_Free(19),  //延时摄影自由模式 19
        UA_CancerDelayPhotography_Free(20),  //取消延时摄影自由模式  20
        UA_DelayPhotography_Circle(21),  //延时摄影环绕模式   21
        UA_CancerDelayPhotography_Circle(22),  //取消延时摄影环绕模式  22
        UA_ImageFollow(23),   //图像跟随  23
        UA_CancerImageFollow(24), //取消图像跟随  24

        UA_FullScreen(25),  //全景录影  25
        UA_CancerFullScreen(26),  //取消全景录影 26

        UA_ReturnForLowPower(27),  //低电量返回   27
        UA_LandingForLowPower(28),  //低电量降落   28
        UA_BACK_TO_FASTER(29),  //返回由快到慢    29

        UA_ELLIPSE(30),   //椭圆环绕拍摄  30
        UA_ELLIPSE_FINISH(31),  //取消椭圆环绕拍摄  31
        UA_ROKET(32),   //飞天拍摄 32
        UA_ROKET_FINISH(33),  //取消飞天拍摄 33
        UA_GOAWAY(34),   //渐渐远离 34
        UA_GOAWAY_FINISH(35),  //取消渐渐远离 35

        UA_ReturnToAlternate(36),  //返回备选点 36
        UA_Open_ObstacleStop(37), //开启避障 37
        UA_Close_ObstacleStop(38),  //关闭避障 38
        UA_Close_Visual(39),    //关闭视觉系统 39
        UA_Restart_Visual(40),  //重启视觉系统 40
        UA_ForceOpen_Obstacle(41),  //强制开启避障 41
        UA_DRIFT_DIGICAM(42),   //仰拍旋拍 42
        UA_DRIFT_DIGICAM_FINISH(43),  //取仰拍旋拍 43

        UA_Open_AssistedFlightStop(44),  //开启辅助刹车 44

        UA_Open_PanoramicPhoto(45),   //拍摄全景拍摄 45
        UA_Close_PanoramicPhoto(46),  //关闭全景拍摄 46

        UA_Takeoff_BeginnerMode(47), //一键新手模式  47

        UA_RT_Continue(48), //继续返航 48

        UA_Avoid_obstacles_manually(49), //手动规避 49


        // 飞行黑匣子记录
        FlyRecord_UserAction_stop_BeginnerMode(50), //新手模式 停止

        FlyRecord_UserAction_set_RTPoint(51), //自定义返航点

        FlyRecord_UserAction_no_cloudandfog_interference(52), //云层雾层干扰

        Delay_Photography_image(53), //延时摄影
        Close_Delay_Photography_image(54), //关闭延时摄影


        // 大师镜头
        UA_OPEN_MASTER_LENS(55), //开启大师镜头 55
        UA_CLOSE_MASTER_LENS(56), //关闭大师镜头 56

        // 距离拉伸模式
        UA_OPEN_RANGE_MODE(57), //开启距离拉伸模式 57
        UA_CLOSE_RANGE_MODE(58), //关闭距离拉伸模式 58

        // 返航自定义点
        UA_RETURN_CUSTOMIZE_POINT(59),     // 返航自定义点 59

        UA_APP_ENTERS_THE_BACKGROUND(60),  // app进入后台 60
        UA_APP_BACK_TO_FOREGROUND(61),     // app进入前台 61

        UA_CANCEL_RETURN_CUSTOMIZE_POINT(62), //取消返航自定义点  62

        // 空投模式
        UA_Open_AirDropFly(63), //开启空投模式 63
        UA_Close_AirDropFly(64),  //关闭空投模式 64

        FlyRecord_UserAction_openTOF(65), //打开TOF

        FlyRecord_UserAction_closeTOF(66), //关闭TOF

        FlyRecord_UserAction_cancerRTH_alert_RCLowPower(67), //取消返航（遥控器电量警告）


        /**
         * Shares value 0 with UA_NoOperation. getUserOptionStr filters 0 out before its branch
         * chain, so this entry also gets an empty string.
         */
        UA_UNKNOWN(0)

    }


    /**
     * 设备检测枚举类
     */
    enum class DetectOption(val value: Int) {
        /**
         * Values 1 to 7 are consecutive, then BEGINMASTERLENS jumps to 11. Code that range-checks
         * or iterates by value cannot assume one contiguous block, and 8 to 10 have no entry.
         */
        PREPARE(1),
        BEGIN(2),
        PAUSE(3),
        QUIT(4),
        HEIGHT_LOAD(5),
        CANCEL(6),
        RESTART(7),
        BEGINMASTERLENS(11)
    }

    /**
     * 目标追踪状态枚举类
     */
    enum class DeStatus(val value: Int) {
                /**
                 * Value 14 has no entry and TOO_LOW2 sits apart at 101. A status of 14, or
                 * anything between 17 and 100, matches no DeStatus entry when looked up by value.
                 */
                NO_TRACK(0),//开始检测
                SHOW_GO(1),     //20m~7m之间
                TRACKING(2),      //开始跟踪
                LOST(3),         //匹配时跟丢
                TOO_MIN(4),     //小于7米
                TOO_MAX(5),     //大于20米
                TOO_LOW(6) ,    //检测到的目标初始高度过低
                NOT_GPS_MODE(7), //非GPS模式
                BATTERY_LOW(8),   //电量不足
                NOT_FLY(9),   //不在空中
                CLOUD_LOW(10) ,   //云台完全向下
                CANCEL(11),    //取消
                GIMBAL_ERROR(12), //云台健康异常
                SURROUND_MODE(13), //mode==surround
                TARGET_FAR_AWAY(15),   //进入环绕时候保存的目标位置和当前位置偏差过大
                MASTER_LENS_QUIT(16),  //发生意外自动退出大师镜头模式，用于和用户主动取消做区分
                TOO_LOW2(101)


    }

    /**
     * 大师镜头状态枚举类
     */
    enum class MastercamStatus(val value: Int) {
        /**
         * Values 0 to 14 are consecutive, one per stage, in the order the entries are listed.
         */
        NO_TIP(0),  //大师拍摄
        POSITION_ADJUSTMENT(1), //请调整飞机至画面的最佳机位附近
        READY_START(2), //标定完成，请该飞机机头往顺指针方向保持飞行
        DRIFT_AWAY(3),  //拉出过程中
        SURROUNDING(4),  //第一环绕过程中
        FLY_FORWARD(5),  //第一环绕完成，开始往前飞
        CLOSE_UP_SURROUND(6),  //第二次环绕中
        ASYMPTOTIC_SURROUND(7),  //第三次环绕中
        SOAR(8),  // 跟拍 拉升过程中
        FLY_BEFORE(9),  // 跟拍 渐渐远离过程中
        SPIRAL_UP(10),  //轨迹二 螺旋上升中
        FLAT_BEAT_DOWN(11),  //轨迹三 平推下拉中
        SLAP_DOWN(12),   //轨迹四 掴拍中
        BACK_TO_START(13),  //返回至起飞点中
        EXIT_MASTER_SHOT(14) //退出大师镜头
    }


    //Alretra Map mode
    enum class ALRETRA_MAP_MODE(val value: Int) {
        /**
         * Numbering starts at 1, so 0 is not a valid map mode here.
         */
        NORMAL(1),  //标准地图
        SATELLITE(2), //卫星地图
        SATELLITE_STREET(3) //卫星街道
    }


    enum class COMPID_PLANE_E(val value: Int) {
        /**
         * The aircraft and remote enums both use 0xBE, for the aircraft version list here and the
         * remote SSID list there. Both also use 0xC0, so a bare number only means something
         * together with the device it targets.
         */
        AIRCRAFT_VERSION_GET_LIST_REQUEST(0xBE), //获取飞机版本号信息
        AIRCRAFT_WIFI_SIGNAL_LIST_REQUEST(0xC0),   //wifi信号
        AIRCRAFT_PIC_LIST_REQUEST(0xC3),    //图片列表
        AIRCRAFT_VIDEO_LIST_REQUEST(0xC4)  //视频列表
    }

    enum class COMPID_REMOTE_E(val value: Int) {
        REMOTE_WIFI_SSID_LIST_REQUEST(0xBE),   //wifi名称列表
        REMOTE_VERSION_GET_LIST_REQUEST(0xBF), //获取遥控器版本号信息
        REMOTE_WIFI_SIGNAL_LIST_REQUEST(0xC0)   //wifi信号
    }

    enum class TransferAckResult(val value: Int) {
        /**
         * Success is 0 and the error codes 1 to 10 are consecutive. TransferAckResultTimeout is
         * set apart at 50, so a range check over the 1 to 10 block leaves the timeout out.
         */
        TransferAckResultSuccess(0),  //成功
        TransferAckResultMD5Error(1),
        TransferAckResultNotUpdateError(2),
        TransferAckResultRetransfer(3),
        TransferAckResultMemoryNotEnough(4),
        TransferAckResultNotExsit(5),  //文件不存在
        TransferAckResultParamFormatError(6),
        TransferAckResultPathError(7), //错误的文件系统路径
        TransferAckResultFIDError(8), //错误的数据文件
        TransferAckResultFIDZero(9),//FID 为0
        TransferAckResultCancel(10),  //用户取消
        TransferAckResultTimeout(50)  //超时
    }

    enum class HBS_COMMAND_ACK_TYPE(val value: Int) {
        HBS_COMMAND_ACK_UNKOWN(0),
        HBS_COMMAND_ACK_4G(1)
    }


    //链接方式
    enum class HBS_LINK_METHOD(val value: Int) {
        /**
         * Link methods are numbered 0 to 2, with both USB variants before WiFi.
         */
        HBS_LINK_USB_REMOTE(0),   // 遥控器usb链接
        HBS_LINK_USB_AIRCRAFT(1), // 飞机usb链接
        HBS_LINK_WIFI(2)          // 飞机wifi链接
    }

    // 航线作用类型
    enum class HBS_MsgMode(val value: Int) {
        HBS_MSG_MODE_UNKNOWN(0),
        HBS_MSG_MODE_CALIB_DEBUG(1),   // 用于校准
        HBS_MSG_MODE_CALIB_RELEASE(2), // 用于下载加密数据，包括涉密航点、涉密机场、涉密设备、涉密禁飞区
        HBS_MSG_MODE_BUTT(3)
    }


    //文件功能类型(下载回来的数据想做什么)
    enum class FileFuncType(val value: Int) {
        /**
         * Only 2, 3, 4 and 6 are defined; 0, 1 and 5 have no file function type.
         */
        HBSFileFuncTypeCommon(2),//用普通格式存,不调用数据下载后的回调处理
        HBSFileFuncTypeForbidArea(3),//禁飞区存文件
        HBSFileFuncTypeUnForbidArea(4),//不禁飞格式存文件
        HBSFileFuncTypeSetTotalVersion(6)//总版本
    }

    //飞行ID类型
    enum class FlyID_Type(val value: Int) {
        FlyID_Type_Current(0),  //当前
        FlyID_Type_Lasttime(1)
    }


    /**
     * 定义云台类型
     */
    enum class GIMBAL_GYRO_CAL_TYPE(val value: Int) {
        //云台陀螺仪校准类型
        GIMBAL_GYRO_CAL_NULL(0),
        GIMBAL_GYRO_CAL_NOR(1),      /* normal calibration */
        GIMBAL_GYRO_CAL_ADVANCE(2)   /* advance calibration*/
    }

    /**
     * 定义LED 灯的控制类型
     */
    enum class HBS_LED_CTL(val value: Int) {
        //板灯,串口传递
        HBS_LED_CTL_OPENORNOT(0x01),//开启或关闭
        /**
         * LED control codes run 0x01 to 0x08 without gaps. The battery drain, reset and adaptive
         * entries (0x05 to 0x07) share this numbering with the light controls, so one code space
         * covers both.
         */
        HBS_LED_CTL_UPGRADE(0x02),//升级
        HBS_LED_CTL_SD_LOG(0x03),//sd卡日志记录
        HBS_LED_CTL_FILLLIGHT(0x04),//补光灯
        HBS_BAT_DRAINMODE_OPEN(0x05),//放电
        HBS_BAT_DRAINMODE_RESET(0x06),//还原
        HBS_BAT_ADAPTIVE(0x07),//自适应
        HBS_LED_CTL_UNKOWN(0x08)
    }


    /**
     * A1 v同步补光灯命令数据位
     */
    enum class FillLightStatus(val value: Int) {
        FILLLIGHT_STATUS_AUTO(0),//补光灯自动
        FILLLIGHT_STATUS_OPEN(1),//补光灯常开
        FILLLIGHT_STATUS_CLOSE(2)//补光灯常闭
    }

    /**
     * A1 h返航的种类
     */
    enum class H117SRETURN_TYPE(val value: Int) {
        /**
         * Return types 0 to 8 are consecutive. Entries 5 to 8 use the HBS_ prefix but continue the
         * same numbering, so the whole enum is one range.
         */
        H117SClose_Return(0),
        H117SDERECT_LAND(1),
        H117SRETUNE_TO_STARTFLY_POINT(2),
        H117SRETUNE_TO_DEVICE(3),
        H117SRETUNE_TO_ALTERNATEPOINT(4),
        HBS_RT_CONTINUE(5),
        HBS_SET_RT_POINT_CUSTOM(6),            //设置自定义返航点
        HBS_RT_POINT_CUSTOM(7),                //自定义返航点
        HBS_CANCER_RT_POINT_CUSTOM(8)          //取消自定义返航点
    }

    /**
     * 遥控器模式
     */
    enum class REMOTE_MODE(val value: Int) {
        REMOTE_MODE_US(0),  //US模式
        REMOTE_MODE_JP(1),  //JP模式
        REMOTE_MODE_CN(2)  //CN模式
    }

    /**
     * 是否打开视频流
     */
    enum class SET_STREAM_ON_OFF(val value: Int) {
        MAV_SET_STREAM_OFF(0),  //关闭
        MAV_SET_STREAM_AUTO(1),  //自动
        MAV_SET_STREAM_OPEN(2)  //打开
    }

    enum class MAV4GMsgType(val value: Int) {
        /**
         * Value 6 has no entry: MAV4GMsgTypeATState jumps from 5 to 7.
         */
        MAV4GMsgTypeHearbeat(0), //心跳
        MAV4GMsgTypeOnoff(1),
        MAV4GMsgTypeError(2),
        MAV4GMsgTypeIMEI(3),
        MAV4GMsgTypeGetActivationTime(4),
        MAV4GMsgTypeGetOriginalIMEI(5),
        MAV4GMsgTypeATState(7)  // 4G模块NAT开发
    }

    /**
     * The token types start at 1, with 0 reserved for the unknown entry.
     */
    enum class MAVTransferType(val value: Int) {
        MAVTransferTypeUnknown(0),
        MAVTransferTypeRTMToken(1),
        MAVTransferTypeRTCToken(2)
    }

    enum class MAVParamSetMsgType(val value: Int) {
        MAVParamSetMsgTypeUnknown(0),
        MAVParamSetMsgType4G(1)
    }

    /* *
     * 飞机负载状态
     */
    enum class AIR_MOTOR_STATUS(val value: Int) {
        /**
         * Motor status starts at 3, so 0 to 2 do not map to any entry here.
         */
        AIR_MOTOR_STOP(3), //机臂停转
        AIR_MOTOR_ROTATION(4), //机臂旋转
        AIR_MOTOR_IDLING(5) //机臂怠速
    }

    enum class AIR_MOTOR_BEHAVIOR(val value: Int) {
        AIR_MOTOR_STOP_ANYTIME(1), //任意时刻均可停转
        AIR_MOTOR_STOP_ONLY_ERROR(2), //仅系统异常时可停转
        AIR_MOTOR_UNKOWN(3)
    }

    /**
     * 云台校准状态
     */
    enum class GIMBAL_CAL(val value: Int) {
        /**
         * The trailing comma after the last entry is legal Kotlin and has no effect on the values.
         */
        GIMBAL_CAL_GYRO(0),        //陀螺仪校准开启和关闭
        GIMBAL_CAL_ADVANCED(1),    //高级校准
        GIMBAL_CAL_ADVANCED_HOR(2),//高级校准水平
    }

    /**
     * 视觉避障状态
     */
    enum class HBS_AVOIDANCESTATUS_TYPE(val value: Int) {
        HBS_CLOSE_UNKOWN(0),
        HBS_STOP_STATUS(1),
        HBS_BYPASS_STATUS(2)
    }

    /**
     *飞机传感器异常要求校准
     */
    enum class HBS_CalibRequired(val value: Int) {
        HBS_CALIB_REQUIRED_UNKNOWN(0),
        HBS_CALIB_REQUIRED_MUST(1),
        HBS_CALIB_REQUIRED_NEED(2),
        HBS_CALIB_REQUIRED_BUTT(3)
    }

    /*
     *  * 标定状态
     */
    enum class HBS_CALIBRATION_STATUS(val value: Int) {
        /**
         * Calibration status starts at 1, so 0 has no entry.
         */
        CALIBRATION_OVER(1),                   //标定完成
        CALIBRATION_HORIZONTAL(2),               //水平放置
        CALIBRATION_VERTICAL(3)                   //垂直放置
    }

    /**
     *电池电压差异状态
     */
    enum class BAT_VOL_DIFF_STA(val value: Int) {
        VOL_DIFF_STA_NOR(0),                     //标准
        VOL_DIFF_STA_LARGER(1),                 //电压差异大
        VOL_DIFF_STA_LOW_TEMPERATURE(2),       //低温
        VOL_DIFF_STA_AIRFLOW_DISTURBANCE(3)     //气流扰动
    }

    enum class SignalQuality(val value: Int) {
        /**
         * Quality runs from 4 (best) down to 0 (invalid), so a larger value means a better signal.
         * For example, value >= SignalQualityGood.value selects good or best.
         */
        SignalQualityBest(0x04),
        SignalQualityGood(0x03),
        SignalQualityNormal(0x02),
        SignalQualityPoor(0x01),
        SignalQualityInvalid(0)
    }

    enum class Actication_Device(val value: Int) {
        /**
         * Activation devices are numbered 0 to 3 in the order aircraft, remote, battery,
         * identification module.
         */
        Actication_Device_Aircraft(0), //飞机
        Actication_Device_Remote(1),   //遥控器
        Actication_Device_Bat(2),    //电池
        Actication_Device_RID(3)     //识别模块

    }

    /**
     * 传输步骤
     */
    enum class TransferStep(val value: Int) {
        /**
         * Several codes pair up ten apart: Begin 1 with BeginAck 11, Transfering 2 with ReTransfer
         * 12, End 3 with EndAck 13 and Delete 7 with DeleteAck 17. Download 14 sits ten above
         * DownloadAck 4. Values 8 to 10 have no entry.
         */
        TransferStepReady(0),  //准备
        TransferStepBegin(1),  //开始
        TransferStepTransfering(2), //传输中
        TransferStepEnd(3), //结束
        TransferStepDownloadAck(4), //下载确认
        TransferStepGetDownloadStatus(5),//获取下载状态
        TransferStepUploadStatusAck(6),//上传状态确认
        TransferStepDelete(7),   //删除
        TransferStepBeginAck(11), //开始确认
        TransferStepReTransfer(12),//重新传
        TransferStepEndAck(13),//结束确认
        TransferStepDownload(14),//下载
        TransferStepDownloadStatusAck(15),//下载状态确认
        TransferStepGetUploadStatus(16),//获取上载状态
        TransferStepDeleteAck(17)//删除确认
    }

    /**
     * 外接设备类型
     */
    enum class EXTERNAL_DEVICE(val value: Int) {
        EXTERNAL_DEVICE_UNKOWN(0),
        EXTERNAL_DEVICE_AIRDROPPER(1)  //空投器
    }

    /**
     * 飞控倒计时类型
     */
    enum class FC_COUNTDOWN_TYPE(val value: Int) {
        /**
         * Countdown types start at 1, with no 0 entry.
         */
        FC_COUNTDOWN_HIGH_TEMPERATURE_SHUTDOWN(1),
        FC_COUNTDOWN_NO_OPERATION_SHUTDOWN(2),
        FC_COUNTDOWN_HIGH_TEMPERATURE_CLOSEVISION(3),
        FC_COUNTDOWN_RT_OBSTACLE_BRAKING(4)
    }

    /**
     * 多路码流通道
     */
    enum class MULTI_STREAM_CHAN_E(val value: Int) {
        /**
         * Channels 0 to 13 are consecutive, and MULTI_STREAM_CHAN_BUTT is 14, the number of
         * entries before it.
         */
        MULTI_STREAM_CHAN_MAIN_SNS(0),
        MULTI_STREAM_CHAN_FRONT_LEFT(1),
        MULTI_STREAM_CHAN_FRONT_RIGHT(2),
        MULTI_STREAM_CHAN_REAR_LEFT(3),
        MULTI_STREAM_CHAN_REAR_RIGHT(4),
        MULTI_STREAM_CHAN_LEFT_LEFT(5),
        MULTI_STREAM_CHAN_LEFT_RIGHT(6),
        MULTI_STREAM_CHAN_RIGHT_LEFT(7),
        MULTI_STREAM_CHAN_RIGHT_RIGHT(8),
        MULTI_STREAM_CHAN_TOP_LEFT(9),
        MULTI_STREAM_CHAN_TOP_RIGHT(10),
        MULTI_STREAM_CHAN_BOTTOM_LEFT(11),
        MULTI_STREAM_CHAN_BOTTOM_RIGHT(12),
        MULTI_STREAM_CHAN_INFRARED_SNS(13),
        MULTI_STREAM_CHAN_BUTT(14)
    }


    /**
     * Being internal, it is visible only inside the same module; its value equals its own name.
     */
    internal var ellipseStr = "ellipseStr"          //椭圆环绕拍摄
    @JvmStatic
    var helixCameraStr = "helixCameraStr"        //360度全景轨迹飞行

    /**
     * These message codes overlap across groups: VSF_HEAD_WHAT_1, DETETION_WHAT_1, PARK_WHAT_1 and
     * H717_HEAD_WHAT_1 are all 1. A value therefore only identifies its meaning together with the
     * group the handler expects.
     */
    val VSF_HEAD_WHAT_0 = 0x00   //手柄按下
    /**
     * Declared with val but not const, so each is read through a getter rather than inlined. Java
     * code cannot use them as switch case labels.
     */
    val DETETION_WHAT_1 = 1 //设备检测过程中
    val DETETION_WHAT_2 = 2 //设备检测成功
    val DETETION_WHAT_3 = 3 //设备检测失败

    val PARK_WHAT_1 = 1 //停机坪降落过程中
    val PARK_WHAT_2 = 2 //自动对准停机坪中，正在下降
    val PARK_WHAT_3 = 3 //停机坪降落完成
    @JvmField
    var testX = 0


    /**
     * The stick directions continue from VSF_HEAD_WHAT_0 as 1 to 12, with no gaps.
     */
    val VSF_HEAD_WHAT_1 = 1 //向左打杆
    val VSF_HEAD_WHAT_2 = 2 //向右打杆
    val VSF_HEAD_WHAT_3 = 3  //向左前打杆
    val VSF_HEAD_WHAT_4 = 4   //向右前打杆
    val VSF_HEAD_WHAT_5 = 5   //向左后打杆
    val VSF_HEAD_WHAT_6 = 6    //向右后打杆
    val VSF_HEAD_WHAT_7 = 7    //抬升油门
    val VSF_HEAD_WHAT_8 = 8   //降低油门打杆
    val VSF_HEAD_WHAT_9 = 9  //机头向左
    val VSF_HEAD_WHAT_10 = 10   //机头向右打杆
    val VSF_HEAD_WHAT_11 = 11    //向云台向上打杆
    val VSF_HEAD_WHAT_12 = 12    //向云台向下打杆

    /**
     * The sensitivity level equals value minus 101, so 101 is level 0 and 103 is level 2.
     */
    val VSF_CON_WHAT_101: Int = 101 //打杆灵敏度0级
    val VSF_CON_WHAT_102: Int = 102  //打杆灵敏度1级
    val VSF_CON_WHAT_103: Int = 103  //打杆灵敏度2级
    val VSF_CON_WHAT_104: Int = 104  //打杆灵敏度3级
    val VSF_CON_WHAT_105: Int = 105  //打杆灵敏度4级
 /**
 * MODE1~4为凌蜂摇杆模式
 */
        val ROCKER_WHAT_201: Int = 201 //控制左3D
        val ROCKER_WHAT_202: Int = 202 //控制左2D
        val ROCKER_WHAT_203: Int = 203 //控制右3D

        /**
         * Codes 204 and 205 are not defined; the rocker list resumes at 206 and ends at 209.
         */
        val ROCKER_WHAT_206: Int = 206 //控制右2D
        val ROCKER_WHAT_207: Int = 207 //自动起飞_Mode1
        val ROCKER_WHAT_208: Int = 208 //自动降落_Mode1
        val ROCKER_WHAT_209: Int = 209 //自动停机(降落后关闭电机) _Mode1

    /**
     * 选项相关
     */
    val FLYOPTION_WHAT_301: Int = 301 //手动设定飞行指令


    /**
     * 镜头画面变焦
     */
    val CAMZOOM_WHAT_1001: Int = 1001

        /**
         * MAV_SYSID values run from 0x41 to 0x50 consecutively, one per module. They are var, so
         * any code can reassign them at runtime and every later reader sees the new number.
         */
        var MAV_SYSID_REMOTE: Int = 0X41

        var MAV_SYSID_PLANE_VIDEO: Int = 0X42

        var MAV_SYSID_PLANE_FLY_CONTROL: Int = 0X43

        var MAV_SYSID_PHONE: Int = 0X44

        var MAV_SYSID_PLANE_REPEATER: Int = 0X45

        var MAV_SYSID_REMOTE_STICK: Int = 0X46

        var MAV_SYSID_PLANE_GIMBAL: Int = 0X47

        var MAV_SYSID_TOF: Int = 0X48

        var MAV_SYSID_PLANE_BATTERY: Int = 0X49

        var MAV_SYSID_DRONEID_BLE: Int = 0X4A

        var MAV_SYSID_EXTERNAL_DEVICE: Int = 0X4B

        var MAV_SYSID_UNVAILABLE: Int = 0X4C

        var MAV_SYSID_PW1002: Int = 0x4D

        var MAV_SYSID_YUNTAI_HANDLE: Int = 0x4E

        var MAV_SYSID_YUNTAI_CONTROL: Int = 0x4F

        var MAV_SYSID_UNKOWN: Int = 0x50

        /**
         * PLANE_SYSID values step by 0x10 from 0x14 to 0xA4. Only PLANE_SYSID_PHONE (0x44) equals
         * its MAV_SYSID counterpart; every other pair differs.
         */
        var PLANE_SYSID_REMOTE: Int = 0X14

        var PLANE_SYSID_PLANE_VIDEO: Int = 0X24

        var PLANE_SYSID_PLANE_FLY_CONTROL: Int = 0X34

        var PLANE_SYSID_PHONE: Int = 0X44

        var PLANE_SYSID_PLANE_REPEATER: Int = 0X54

        var PLANE_SYSID_REMOTE_STICK: Int = 0X64

        var PLANE_SYSID_PLANE_GIMBAL: Int = 0X74

        var PLANE_SYSID_TOF: Int = 0X84

        var PLANE_SYSID_BATTERY: Int = 0X94

        var PLANE_SYSID_UNKOWN: Int = 0xA4

        @JvmField
        var MAV_SYSID_FK_APP: Int = 0x34

        @JvmField
        var fpvRate: String = ""
        @JvmField
        var wayType: Int = 1

        /**
         * fpvDataLength is a Long, so it can hold totals beyond the Int range. cUserAction starts
         * at 0, the UA_NoOperation value.
         */
        var fpvDataLength: Long = 0
        var cUserAction = 0

        /**
         * Each of these tags holds its own name as its value, so a tag can be compared either by
         * the field or by that literal text.
         */
        var TO_IT_SET: String = "TO_IT_SET"
        var TO_REMOTE_SET: String = "TO_REMOTE_SET"
        var TO_MAP_SET: String = "TO_MAP_SET"
        var TO_BATTERY_SET: String = "TO_BATTERY_SET"
        var TO_CONNECT_SET: String = "TO_CONNECT_SET"


        /**
         * H717_HEAD_WHAT_1 and H717_HEAD_WHAT_2 repeat the numbers of VSF_HEAD_WHAT_1 and
         * VSF_HEAD_WHAT_2.
         */
        val H717_HEAD_WHAT_1 = 1 //向左打杆
        val H717_HEAD_WHAT_2 = 2 //向右打杆


        /**
         * isReceiveRefresh starts true. obtModeSwitchRxTime clears it and its timer callback sets
         * it back, so it is false only between a call and the callback.
         */
        @JvmField
        var isReceiveRefresh: Boolean = true
        var isCloseRefresh: Boolean = true

        /**
         * This is the delay obtModeSwitchRxTime hands to RxTimerUtil.timer. Since it is a var, a
         * new value takes effect from the next call.
         */
        var MODE_SWITCH_TIME: Long = 1500


    //判断是否切换的是远端服务器
    var TARGET_NETWORK_COMMON = 2


    @JvmStatic
     fun getUserOptionStr(content: Context, option:Int):String {

        // Stays empty when no branch matches, so callers get an empty string, never null.
        var optionStr = ""
        // No branch tests 0, so this guard only skips the chain for UA_NoOperation and UA_UNKNOWN;
        // the result would be the same without it.
        if (option != UserAction.UA_NoOperation.value) {

            // The branches follow enum order up to UA_GOAWAY_FINISH, then handle 42, 43 and 44
            // among 36 to 41. Order does not change the result, because apart from 0 every enum
            // value is distinct and matches at most one branch.
            if (option == UserAction.UA_OneKeyTakeOff.value) {
                optionStr = content.getString(R.string.takeoff)
            } else if (option == UserAction.UA_OneKeyLand.value) {
                optionStr = content.getString(R.string.alretra_touch_down)
            } else if (option == UserAction.UA_CancerLand.value) {
                optionStr = content.getString(R.string.down_confirm_tip3)
            } else if (option == UserAction.UA_ReturnToHome.value) {
                optionStr = content.getString(R.string.returntohome)
            } else if (option == UserAction.UA_ReturnToDevice.value) {
                optionStr = content.getString(R.string.returntodevice)
            } else if (option == UserAction.UA_CancerReturn.value) {
                optionStr = content.getString(R.string.back_cancel)
            } else if (option == UserAction.UA_CancerReturnForLowPower.value) {
                optionStr = content.getString(R.string.cancer_lowpowerreturn)
            } else if (option == UserAction.UA_CancerLandingForLowPower.value) {
                optionStr = content.getString(R.string.cancer_lowpowerlanding)
            } else if (option == UserAction.UA_WayPoint.value) {
                optionStr = content.getString(R.string.h501m_waypoint_his_tip12)
            } else if (option == UserAction.UA_CancerWayPoint.value) {
                optionStr = content.getString(R.string.cancer_waypoint)
            } else if (option == UserAction.UA_WayPointRecord.value) {
                optionStr = content.getString(R.string.h501m_waypoint_his_record)
            } else if (option == UserAction.UA_CancerWayPointRecord.value) {
                optionStr = content.getString(R.string.cancer_waypointrecord)
            } else if (option == UserAction.UA_Surround.value) {
                optionStr = content.getString(R.string.alretra_603_surround_fly_mode)
            } else if (option == UserAction.UA_CancerSurround.value) {
                optionStr = content.getString(R.string.cancer_orbiting)
            } else if (option == UserAction.UA_GPSFollow.value) {
                optionStr = content.getString(R.string.h501m_choose_fllow_gps)
            } else if (option == UserAction.UA_CancerGPSFollow.value) {
                optionStr = content.getString(R.string.cancer_GPSFollow)
            } else if (option == UserAction.UA_LineFly.value) {
                optionStr = content.getString(R.string.h501m_line_mode)
            } else if (option == UserAction.UA_CancerLineFly.value) {
                optionStr = content.getString(R.string.cancer_linefly)
            } else if (option == UserAction.UA_DelayPhotography_Free.value) {
                optionStr = content.getString(R.string.delay_cam_free_mode)
            } else if (option == UserAction.UA_CancerDelayPhotography_Free.value) {
                optionStr = content.getString(R.string.cancer_free)
            } else if (option == UserAction.UA_DelayPhotography_Circle.value) {
                optionStr = content.getString(R.string.delay_cam_surro_mode)
            } else if (option == UserAction.UA_CancerDelayPhotography_Circle.value) {
                optionStr = content.getString(R.string.cancer_circle)
            } else if (option == UserAction.UA_ImageFollow.value) {
                optionStr = content.getString(R.string.h501m_choose_fllow)
            } else if (option == UserAction.UA_CancerImageFollow.value) {
                optionStr = content.getString(R.string.cancer_ImageTracking)
            } else if (option == UserAction.UA_FullScreen.value) {
                optionStr = content.getString(R.string.helixCamera)
            } else if (option == UserAction.UA_CancerFullScreen.value) {
                optionStr = content.getString(R.string.cancer_panorama)
            } else if (option == UserAction.UA_ReturnForLowPower.value) {
                optionStr = content.getString(R.string.lowpowerreturn)
            } else if (option == UserAction.UA_LandingForLowPower.value) {
                optionStr = content.getString(R.string.lowpowerlanding)
            } else if (option == UserAction.UA_BACK_TO_FASTER.value) {
                optionStr = content.getString(R.string.status_list_text30)
            } else if (option == UserAction.UA_ELLIPSE.value) {
                optionStr = content.getString(R.string.ellipse_mode)
            } else if (option == UserAction.UA_ELLIPSE_FINISH.value) {
                optionStr = content.getString(R.string.delay_cam_tips5)
            } else if (option == UserAction.UA_ROKET.value) {
                optionStr = content.getString(R.string.rocketCamera)
            } else if (option == UserAction.UA_ROKET_FINISH.value) {
                optionStr = content.getString(R.string.originality_tip6)
            } else if (option == UserAction.UA_GOAWAY.value) {
                optionStr = content.getString(R.string.originality_go_away)
            } else if (option == UserAction.UA_GOAWAY_FINISH.value) {
                optionStr = content.getString(R.string.originality_tip3)
            } else if (option == UserAction.UA_DRIFT_DIGICAM.value) {
                optionStr = content.getString(R.string.originality_go_flick)
            } else if (option == UserAction.UA_DRIFT_DIGICAM_FINISH.value) {
                optionStr = content.getString(R.string.originality_tip4)
            } else if (option == UserAction.UA_ReturnToAlternate.value) {
                optionStr = content.getString(R.string.bei_back_tip5)
            } else if (option == UserAction.UA_Open_ObstacleStop.value) {
                optionStr = content.getString(R.string.av_tips1)
            } else if (option == UserAction.UA_Close_ObstacleStop.value) {
                optionStr = content.getString(R.string.close_obstacle_stop)
            } else if (option == UserAction.UA_Open_AssistedFlightStop.value) {
                optionStr = content.getString(R.string.av_tips3)
            } else if (option == UserAction.UA_Close_Visual.value) {
                optionStr = content.getString(R.string.tips20)
            } else if (option == UserAction.UA_Restart_Visual.value) {
                optionStr = content.getString(R.string.tips21)
            } else if (option == UserAction.UA_ForceOpen_Obstacle.value) {
                optionStr = content.getString(R.string.tips42)
            } else if (option == UserAction.UA_Open_PanoramicPhoto.value) {
                optionStr = content.getString(R.string.useraction_open_panoramicphoto)
            } else if (option == UserAction.UA_Close_PanoramicPhoto.value) {
                optionStr = content.getString(R.string.useraction_Close_panoramicphoto)
            } else if (option == UserAction.UA_Takeoff_BeginnerMode.value) {
                optionStr = content.getString(R.string.h517_setting_newuser_mode)
            } else if (option == UserAction.UA_RT_Continue.value) {
                optionStr = content.getString(R.string.tip_ob_continue_to_return)
            } else if (option == UserAction.UA_Avoid_obstacles_manually.value) {
                optionStr = content.getString(R.string.tip_ob_manual_avoidance)
            } else if (option == UserAction.FlyRecord_UserAction_stop_BeginnerMode.value) {
                // The flight record entries 50 to 52 go through the same lookup as the UA entries,
                // so their labels appear alongside user actions.
                optionStr = content.getString(R.string.ua_stop_beginermode)
            } else if (option == UserAction.FlyRecord_UserAction_set_RTPoint.value) {
                optionStr = content.getString(R.string.ua_set_homepoint)
            } else if (option == UserAction.FlyRecord_UserAction_no_cloudandfog_interference.value) {
                optionStr = content.getString(R.string.no_interference)
            } else if (option == UserAction.Delay_Photography_image.value) {
                optionStr = content.getString(R.string.turn_surround_time_lapse)
            }else if (option == UserAction.Close_Delay_Photography_image.value) {
                optionStr = content.getString(R.string.exit_surround_time_lapse)
            }else if (option == UserAction.UA_OPEN_MASTER_LENS.value) {
                optionStr = content.getString(R.string.greate_master_start)
            }else if (option == UserAction.UA_CLOSE_MASTER_LENS.value) {
                optionStr = content.getString(R.string.greate_master_stop)
            } else if (option == UserAction.UA_OPEN_RANGE_MODE.value) {
                optionStr = content.getString(R.string.start_stretching_distance)
            }else if (option == UserAction.UA_CLOSE_RANGE_MODE.value) {
                optionStr = content.getString(R.string.stretching_distance_finished)
            } else if (option == UserAction.UA_RETURN_CUSTOMIZE_POINT.value) {
                optionStr = content.getString(R.string.custom_rh_tip)
            } else if (option == UserAction.UA_APP_ENTERS_THE_BACKGROUND.value) {
                optionStr = content.getString(R.string.ua_app_enters_the_background)
            }else if (option == UserAction.UA_APP_BACK_TO_FOREGROUND.value) {
                optionStr = content.getString(R.string.ua_app_back_to_foreground)
            } else if (option == UserAction.UA_CANCEL_RETURN_CUSTOMIZE_POINT.value) {
                optionStr = content.getString(R.string.ua_cancel_return_customize_point)
            } else if (option == UserAction.UA_Open_AirDropFly.value) {
                optionStr = content.getString(R.string.start_stretching_distance)
            } else if (option == UserAction.UA_Close_AirDropFly.value) {
                optionStr = content.getString(R.string.ua_close_range_mode)
            }else if (option == UserAction.FlyRecord_UserAction_openTOF.value) {
                optionStr = content.getString(R.string.open_tof)
            }else if (option == UserAction.FlyRecord_UserAction_closeTOF.value) {
                optionStr = content.getString(R.string.close_tof)
            }else if (option == UserAction.FlyRecord_UserAction_cancerRTH_alert_RCLowPower.value) {
                // This last branch covers 67, the highest UserAction value; anything above it
                // falls through and leaves optionStr empty.
                optionStr = content.getString(R.string.ua_cancelRTHAlert_RCLowPower)
            }
        }
        // A single exit returns whatever the chain assigned, or the initial empty string.
        return  optionStr
    }


    /**
     * 模式切换后暂停接收刷新图像，定时结束后恢复
     */
    fun obtModeSwitchRxTime() {
        // The flag is cleared before the timer is scheduled, so it is already false when this
        // method returns.
        isReceiveRefresh = false
        // RxTimerUtil.timer receives the tag "Constant_ModeSwitch", the delay MODE_SWITCH_TIME
        // (1500 by default) and the callback below.
        RxTimerUtil.timer("Constant_ModeSwitch", MODE_SWITCH_TIME) {
            LogX.e("obtModeSwitchRxTime:定时结束，开始接收刷新图像")
            // The flag is restored only when the callback runs. Until then, isReceiveRefresh stays
            // false unless other code sets it.
            isReceiveRefresh = true
        }
    }


    enum class HBS_USER_FUNCTION_ACTION(val value: String) {
        /**
         * Every value is its constant's name in lower case, so the entry's name lowercased and its
         * value give the same string for each of the fifteen entries.
         */
        MASTER_MODE("master_mode"),
        TLAPSE_PHOTOGRAPHY("tlapse_photography"),
        ACTIVE_TRACK("active_track"),
        FLY_SKY("fly_sky"),
        FAR_AWAY("far_away"),
        FLY_COMET("fly_comet"),
        TRACK_DRIFT("track_drift"),
        RANGE_MODE("range_mode"),
        IMAGE_WRAP("image_wrap"),
        ORBIT_MODE("orbit_mode"),
        RAY_FLIGHT("ray_flight"),
        WAYPOIT_MODE("waypoit_mode"),
        PARKING_APRON("parking_apron"),
        VISUAL_OBS_AVO("visual_obs_avo"),
        AIRDROP_MODE("airdrop_mode")


    }
}
