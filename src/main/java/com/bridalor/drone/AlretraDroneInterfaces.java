package com.bridalor.drone;

/**
 * Only a holder for nested types. Nested interfaces and enums are implicitly static, so callers
 * reach them as AlretraDroneInterfaces.DroneEventsType and similar, without creating an instance of
 * this class.
 */
public class AlretraDroneInterfaces {

    /**
     * The signature does not fix the runtime type of extraData. A listener has to check the type
     * before casting, or a mismatched payload throws ClassCastException at the cast.
     */
    public interface OnDroneListener {

        /**
         * 用來監聽飛控的行為
         *
         * @param event      飛控事件
         * @param drone      飛控物件
         * @param extraData  额外的数据传递参数
         */
        void onDroneEvent(DroneEventsType event, AlretraDrone drone, Object extraData);

    }

    /**
     * A caller that passes no trailing arguments gives data as an empty array, not null. A caller
     * that writes (Object) null gives an array holding one null. A bare null literal gives a null
     * array. Listeners should handle all three.
     */
    public interface OnMultiDroneListener {

        /**
         * 用来监听多台飞机的行为
         *
         * @param event   飞机事件
         * @param drone   飞机对象
         * @param data    额外的数据传递参数
         */
        void onDroneEvent(DroneEventsType event, AlretraDrone drone, Object... data);

    }

    /**
     * 記錄無人機事件行為列舉
     */
    public enum DroneEventsType {
        /**
         * This constant has ordinal 0, and values() returns constants in declaration order.
         * Inserting a constant anywhere shifts the ordinal of every later one. For example, a new
         * constant placed before ALRETRA_RELAYER_HEARTBEAT moves it from 1 to 2. So any stored or
         * transmitted ordinal would then map to a different event. Adding new constants at the end
         * keeps existing ordinals stable.
         */
        ALRETRA_HEARTBEAT,//飞控心跳包
        ALRETRA_RELAYER_HEARTBEAT,//中继值心跳包
        ALRETRA_4G_HEARTBEAT,//4G心跳包
        ALRETRA_4G_LOG,//4G日志
        ALRETRA_COLSE_TURNBACK,//关闭航点返回
        ALRETRA_COMPASS_CALIBRATION,//飞控开始校准
        ALRETRA_MOTOR_START,//电机启动
        ALRETRA_MOTOR_STOP,//电机停止
        ALRETRA_MOTOR_STOP_NOTIFY,//锁定提醒
        ALRETRA_BATTERY,//电池电量
        ALRETRA_SDCARD_VALUE,//存储卡内存
        ALRETRA_HAVE_SDCARD,//有存储卡
        ALRETRA_NO_SDCARD,//没有存储卡
        ALRETRA_EXCEPT_SDCARD,//存储卡异常
        ALRETRA_GPS_NUMBER,//GPS信号
        ALRETRA_LAT_LON,//飞机位置
        ALRETRA_AIR_GPS,//接收飞控GPS信号
        ALRETRA_BASE_VALUE,//传感器校准提示
        ALRETRA_AIR_ALTITUDE,//相对高度
        ALRETRA_AIR_ALTITUDE_HIGH,//绝对高度
        ALRETRA_AIR_ALTITUDE_HIGH_VTIP,//显示当前VIT的高度
        ALRETRA_AIR_SOFT_VERSION,//软件版本
        ALRETRA_RELAY_EQUIPMENT_SUCCESS,//中继设备匹配成功
        ALRETRA_RELAY_EQUIPMENT_FAILED,//中继设备匹配失败
        ALRETRA_RELAYER_SETTING_SUCCESS,//中继设置成功
        ALRETRA_RELAYER_SETTING_FAILED,//中继设置失败
        ALRETRA_YES_RECORD,//飞机开始录像
        ALRETRA_NO_RECORD,//飞机停止录像
        ALRETRA_HEAD_MODE,//FreeHead Model
        ALRETRA_NO_HEAD_MODE,//No FreeHead Model
        ALRETRA_YES_RETURN_BACK_MODE,//ReturnBack Model
        ALRETRA_NO_RETURN_BACK_MODE,//NO ReturnBack Model
        ALRETRA_YES_WAYPOINTMODE,//WayPointModel
        ALRETRA_NO_WAYPOINTMODE,//not WayPointModel
        ALRETRA_YES_FOLLOW_MODE,//Follow Model
        ALRETRA_NO_FOLLOW_MODE,//NO Follow Model
        ALRETRA_YES_DETECT_MODE,//Detect Model
        ALRETRA_NO_DETECT_MODE,//NO Detect Model
        ALRETRA_YES_SURROUND_FLY,//SurroundModel
        ALRETRA_NO_SURROUND_FLY,//NO SurroundModel
        ALRETRA_WEAK_GPS,//弱GPS模式
        ALRETRA_WEAK_GPS_NOTIFY,//弱GPS模式提示
        ALRETRA_WEAK_GPS_NEED_GPS_NOTIFY,//建议打开GPS
        ALRETRA_MOTOR_STOP_MODE,//电机停止模式
        ALRETRA_GPS_MODE,//GPS模式
        ALRETRA_GPS,//GPS定位
        ALRETRA_CURRENT_MODE,//当前模式
        ALRETRA_AIR_EQUIPMENT_SUCCESS,//飞机设备匹配成功
        ALRETRA_AIR_EQUIPMENT_FAILED,//飞机设备匹配失败
        ALRETRA_SEND_WAYPOINT_SUCCESS,//发航点成功
        ALRETRA_SEND_WAYPOINT_FAILED,//发航点失败
        ALRETRA_CONNECTION_AIR,//飞机连接
        ALRETRA_RID_HB,//ZINO新增 RID心跳
        ALRETRA_AIRDROP_HB,//ZINO新增 AIR_DROP心跳
        ALRETRA_AIRDROP_TIP,//投抛器返回提示信息
        ALRETRA_AIRDROP_CLEAR, //清掉waypoint航点 投抛器航点
        ALRETRA_AIRDROP_CLOSE_WINDOW,//关闭航点气泡
        ALRETRA_AIRDROP_CLEAR_ALL, //清空所有气泡
        ALRETRA_AIRDROP_START,  //投抛器启动
        ALRETRA_SENSOR_STATE, //机身状态
        ALRETRA_RID_OPERATOR_IMPORT, //ZINO新增 RID信息输入
        ALRETRA_CONNECTION_RELAY,//远程控制设备连接
        ALRETRA_RELAY_WIFI_LIST,//远程控制设置wifi列表
        ALRETRA_AIR_RECTIME_TIME,//远程控制设备返回的飞行时长单位为S
        ALRETRA_AIR_CONNECTION,//飞机连接中
        ALRETRA_AIR_DISCONNECTION,//飞机连接断开
        ALRETRA_RELAY_DISCONNECTION,//遥控设备连接断开
        ALRETRA_SDCARD_MEMORY_DEFICIENCY,//sd卡内存不足
        ALRETRA_AIR_ATTITUDE,  //飞机姿态
        ALRETRA_EQUIPMENT_CANCEL_FAILED,//设备解绑失败
        ALRETRA_EQUIPMENT_CANCEL_SUEECSS,//设备解绑成功
        ALRETRA_EQUIPMENT_CLEAN_ALL_FAILED,  //一键解绑失败
        ALRETRA_EQUIPMENT_CLEAN_ALL_SUCCESS,//一键解绑成功
        ALRETRA_OPEN_RETURN_BACK_FAILED,//开启一键返航失败
        ALRETRA_OPEN_WAYPOINT_FAILED,// 开启航点失败
        ALRETRA_OPEN_FOLLOW_ME_FAILED, //开启follow me模式失败
        ALRETRA_OPEN_SURROUND_FAILED, //开启环绕模式失败
        ALRETRA_NO_EQUIPMENT,//匹配中未检测到设备
        ALRETRA_YES_RECORD_NOYIFY,//飞控开始地面录像
        ALRETRA_REQUEST_WIFI_LIST_TIME_OUT,//请求wifi列表超时
        ALRETRA_SET_WIFI_TIME_OUT,//设置wifi超时
        ALRETRA_CAMERA_FOCUS,//相机对焦
        ALRETRA_MISSION_UPDATE,//通知联网模式
        ALRETRA_HEARTBEAT_NO_FLY_TEST,//通知不可飞更新
        ALRETRA_HEARTBEAT_NO_FLY_TEST_TOAST,
        ALRETRA_NO_FLY_TEST_UPDATE,//通知不可飞更新tost
        ALRETRA_AIRDROP_UPDATE,//投抛器信号
        ALRETRA_GUIDEDPOINT,//引导点
        ALRETRA_GUIDE,//引导点提醒
        ALRETRA_AIRLINE,//规划航点
        ALRETRA_AIL_MODE,//ZINO 新增AIL模式
        ALRETRA_RELAYER_VERSION_INFO,//中继版本信息

        /**
         * Blank lines and group comments are only visual. The ordinal sequence runs unbroken
         * across groups, so an insertion in any middle group renumbers everything below it,
         * through TRANSFER_STEP_DELETE_ACK.
         */
        ALRETRA_BLUE_SCAN_RESULT,//ble蓝牙扫描结果
        ALRETRA_BLE_CONNECTION,////ble连接中
        ALRETRA_BLE_GATT_CONNECTED,////ble连接成功
        ALRETRA_BLE_GATT_DISCONNECTED,//ble断开连接
        ALRETRA_BLE_GATT_SERVICES_DISCOVERED,
        ALRETRA_BLE_DATA_AVAILABLE,//接收到ble蓝牙返回的数据
        ALRETRA_BLE_UP_FLAY,//ble拍照摇杆拉升
        ALRETRA_BLE_DOWN_FLAY,//ble拍照摇杆拉降
        ALRETRA_BLE_RECORD_BEGING,//ble录像开始
        ALRETRA_BLE_RECORD_END,//ble录像结束
        ALRETRA_BLE_RETURN_BACK, //ble一键返航
        ALRETRA_BLE_CANCEL_RETURN_BACK,//ble取消一键返航
        ALRETRA_BLE_PHOTO_BEGING,//ble拍照
        ALRETRA_BLE_SYSNC_MSG,//ble同步信息
        ALRETRA_BLE_SEND_MESSAGE_FAILED,//ble发送信息失败

        ALRETRA_HORIZONTAL_CALIBRATION_OVER,//4g 水平校准结束
        ALRETRA_NETWORK_CONNECTION,//4g 网络连接
        ALRETRA_NETWORK_DISCONNECTION,//4g 网络断开连接
        ALRETRA_CONNETED,
        ALRETRA_RECONNECT,
        ALRETRA_DISCONNECTED,
        ALRETRA_LOCATION_GPS,
        ALRETRA_CALIBRATIONCOMPASS_OVER,
        ALRETRA_MY_LOCATION,
        ALRETRA_CLOSE_SETTINGDIALOG,
        ALRETRA_CLOSE_TESTGPSDIALOG,
        ALRETRA_NOTIFY_CLOSE_501,
        ALRETRA_GPS_MANAGER,
        ALRETRA_CLOSE_EQUIMENT_DIALOG,
        ALRETRA_SEND_BEL_HEAR,   //大棚设备3中的心跳反馈
        ALRETRA_JOYSTICK_VALUE,

        ALRETRA_NOVICE_GUIDE,//打开新手引导
        ALRETRA_NEED_HORIZONTAL_CALIBRATION,//需要相机水平校准
        ALRETRA_NEED_HORIZONTAL_CALIBRATION_ING,//相机水平校准中
        ALRETRA_NEED_HORIZONTAL_CALIBRATION_OVER,//相机水平校准完成
        ALRETRA_START_HORIZONTAL,//开始相机水平校准
        ALRETRA_SENSOR_STAABILIZED,//飞控传感器未稳定
        ALRETRA_HT011A_TACK_PICTURE,//拍照
        ALRETRA_HT011A_VIDEO,//录像
        ALRETRA_HT011A_VIDEO_STOP,//停止录像
        ALRETRA_HT011A_FREE_HEAD,//打开FREE_HEAD
        ALRETRA_HT011A_FREE_HEAD_CLOSE, //关闭FREE_HEAD
        ALRETRA_HT011A_FELLOW_MODE,//打开FELLOW_ME
        ALRETRA_HT011A_FELLOW_MODE_CLOSE, //关闭FELLOW_ME
        ALRETRA_HT011A_TAKEOFF,//起飞
        ALRETRA_HT011A_LOCK_OR_UNLOCK,//锁定解锁
        ALRETRA_HT011A_RETURN_BACK,//返航
        ALRETRA_HT011A_RETURN_BACK_CLOSE, //关闭返航
        ALRETRA_HT011A_SURROUND_MODE, //打开环绕
        ALRETRA_HT011A_SURROUND_MODE_CLOSE, //关闭环绕
        ALRETRA_HT011A_IS_BINDING, //是否绑定

        ALRETRA_SWITCHING_MAP,//切换地图
        ALRETRA_SWITCHING_MAP_TEST,//切换地图测试

        ALRETRA_4G_SEND_ROCKER_TEST,//ht015测试

        ALRETRA_LOG_TEST,//日志分析测试

        ALRETRA_4G_PROHIBIT_SHIPMENT,//4g禁飞提示收到

        ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,//更新避障视频所需要的信道

        ALRETRA_SWITCHING_MAP_IS_CHINA,//当前是否在中国区

        ALRETRA_EFFECTIVE_NETWORK,//wifi或流量网络有效
        ALRETRA_INALID_NETWORK,//wifi或流量网络无效

        /*------- HTE /HTP相机设计 --------- start***/
        ALRETRA_OPEN_FPV, //自动打开fpv界面
        ALRETRA_CLOSE_FPV,//自动关闭fpv界面
        ALRETRA_SWITCH_GOOGLE_MAP,
        ALRETRA_SWITCH_GAODE_MAP,
        ALRETRA_SHARE_CANCEL_AIR_SELECT_PIC, //fpv界面图片分享取消图片选择
        ALRETRA_SHARE_DOWNLOAD_UODATE, //fpv界面图片分享更新下载按钮变化
        ALRETRA_CUT_UPDATE_VIDEO_PIC,// 视频界面更新视频截帧列表
        ALRETRA_CUT_HIDE_MAIN_TABLE,//隐藏主界面，出现视频编辑界面
        ALRETRA_CUT_CUTVIDEO_FINISH,//视频编辑完成
        ALRETRA_CUT_PREVIEW_VIDEO_FINISH,//预览视频
        ALRETRA_CUT_PREVIEW_PHOTO_FINISH,//预览视频截帧
        /*------- HTE /HTP相机设计 --------- end***/

        /***
         * ZINO相机
         ** ***/
        ALRETRA_CODE_MAIN,//wifilink 跳转主线程
        ALRETRA_NETER_BACKSTAGE,// dialog 弹出
        ALRETRA_IN_CHINA,//是否在中国区
        ALRETRA_HT016_CHANGE_STATE,//更改 pgmode 的状态

        ALRETRA_HT016_CHANGE_NORMAL_MODEL,//更改 进入pgmode 模式
        ALRETRA_HT016_CHANGE_PRO_MODEL,//更改 退出pgmode 模式

        ALRETRA_TIME_OVER, //pic 倒数超时
        ALRETRA_TIME_TASK_TAG,  // 定时任务 开关

        ALRETRA_USB_CONNECTED_STATUS,//usb 连接是否成功
        ALRETRA_USB_FAILED,//usb 连接失败
        ALRETRA_USB_DATA,

        ALRETRA_YUNTAI_CALIBRATION_STATUS,  //云台校准时候需要的状态 开始和失败
        ALRETRA_YUNTAI_CALIBRATION_BUS,  //云台校准时候需要的总线

        ALRETRA_VIDEO_DATA, //六分鏡视频 messagebus

        ALRETRA_PRODUCT_SELECT_POSITION,  //设置页 位置 deskid

        ALRETRA_GET_VIDEO_IMAGE, // 获取位图

        RC_HW_SILICON_TEST,//rc 硅接口
        AIR_HW_SILICON_TEST,//air 硅接口

        ALRETRA_MOTOR_CRITICAL, // 电机达到临界状态

        ALRETRA_SURROUND_SUSPEND,//环绕是否支持 暂停
        ALRETRA_FOLLOW_TYPE,//是否支持自定义起飞
        ALRETRA_START_FOLLOW_FALSE,//主控直接通知手机 不进行 自定义起飞
        ALRETRA_START_SURROUND_FALSE, //主控直接通知手机 不进行 环绕

        ALRETRA_SURROUND_RESTART,  //环绕是否需要重新开启半径修改
        ALRETRA_SURROUND_STATUS_RESTART,  //环绕出现中断，需要重新开启
        ALRETRA_SURROUND_STATUS_DOING, //环绕正常

        ALRETRA_SURROUND_SPEAK_RADIU,//修改半径和速度
        ALRETRA_SURROUND_SETSPEEK_SUCCESS,//半径速度修改成功
        ALRETRA_SURROUND_SETSPEEK_FALSE,//半径速度修改失败
        ALRETRA_CALLCALIBRATION_LEVEL,  //gps水平校准中的 接收msg

        ALRETRA_CALLCALIBRATION_GEOMAGNETIC, //gps地磁校准拿到数据的时候方向角改变ui

        ALRETRA_WAYPOINT_OVER,// 航线结束
        ALRETRA_WAYPOINT_STATUS,//航线状态 开始 停止  刹车 恢复

        ALRETRA_WAYPOINT_FLYING,//航线飞行中
        ALRETRA_WAYPOINT_BEGING,//航线开始

        ALRETRA_OPEN_WAYPOINT_SUCCESS,//航点  或者校准中收到  该msg 表示航点可以开始
        ALRETRA_OPEN_AIRDROP_SUCCESS, //投抛器可以开启，需要判断航点连接是否有校准

        ALRETRA_CLOSE_WAYPOINT_SUCCESS,//关闭成功
        ALRETRA_CLOSE_WAYPOINT_FAILED,//关闭失败 需要用msg 设置ui
        ALRETRA_OPEN_HEADMODE_SUCCESS,
        ALRETRA_CLOSE_HEADMODE_SUCCESS,//headmode 需要启动和关闭

        ALRETRA_CHECK_CERTIFICATION,  //检查饭回gps是否支持
        ALRETRA_CALIBRATION_HORIZONTAL_OVER, //返回航线结束 ui变化
        ALRETRA_CALIBRATION_HORIZONTAL_ING,// 本身航线跑着跑着也需要开始ui播放
        ALRETRA_CALIBRATION_HORIZONTAL_FALSE,//出现gps模式校准失败
        ALRETRA_CALIBRATION_FALSE_ACK,// 直接回到校准页面

        ALRETRA_CHECK_PGSWEEK, //检查pgsweek是否服务

        ALRETRA_WAYPOINT_SETSPEEK_SUCCESS,
        ALRETRA_WAYPOINT_SETSPEEK_FALSE, //航线速度修改成功和失败

        ALRETRA_REMOTETYPE_CHANGE,//遥控切换接口
        ALRETRA_SENSOR_STATUS,  //提示imu
        ALRETRA_CHECK_SENSOR_STATUS,  //进入fpv 内循环判断
        ALRETRA_ROCK_UNLOCK_STATUS, //第一次摇杆解锁
        ALRETRA_ONEKEY_UNLOCK_STATUS, //第一次一键解锁
        ALRETRA_SET_CUSTOMIZE_RETURN,//开启自定义返航
        ALRETRA_CANCEL_CUSTOMIZE_RETURN, //关闭自定义返航
        ALRETRA_CLOSE_LIGHT,//name/light

        ALRETRA_CLEAN_WAYPOINT_HISTORY, //清空航点历史记录
        ALRETRA_OUT_RAW,  //输出raw
        ALRETRA_OUT_NEW_RAW, //输出序号

        ALRETRA_ORIGINALITY_ROCKET_FINISH,//origint rocket开启成功
        ALRETRA_ORIGINALITY_ROCKET_ACK, //开启rocket模式
        ALRETRA_ORIGINALITY_CIRCLE_ACK,  //开启圆的模式
        ALRETRA_ORIGINALITY_CIRCLE_START_SUCCESS, //开启correct
        ALRETRA_ORIGINALITY_CIRCLE_STOP, //line圆的时候关闭圆
        ALRETRA_ORIGINALITY_CIRCLE_FINISH,//gps模式下 要在msg 中重新开启eilisa

        ALRETRA_CALIBRATION_WRONG,  //LINE MODE 没有接受到 pgmode
        ALRETRA_CALIBRATION_NORMAL,//gps模式正常

        ALRETRA_LINE_MODE_STATUS,//line模式状态
        ALRETRA_RANGE_MODE_STATUS,//range模式状态
        ALRETRA_LINE_MODE_POSITION_CHANGE,//line模式 position
        ALRETRA_LINE_MODE_ACK,  //line模式定时向后移动
        ALRETRA_CLOUD_ERROR_TIPS,//云台都处于死区

        ALRETRA_FULL_SCENRY_SUCCESS, //全景拍摄开始
        ALRETRA_FULL_SCENRY_ACK, //云台开启全景拍摄
        ALRETRA_FULL_SCENRY_FINISH, //全景拍摄结束

        ALRETRA_SYSTEM_PREHEATING, //系统预热中

        ALRETRA_BATTERY_UNTREUE, //智能电池读取失败
        ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE,//电池电压不平衡
        ALRETRA_AIR_SIGNAL,//fpv页面 飞机信号
        ALRETRA_VIDEO_SIGNAL, //视频连接信号
        ALRETRA_VIDEO_SHOW, //开启图传 放回连接状态 不同的状态出现不同的ui
        ALRETRA_PORMAP_SDCARD_STATUS, // promap 界面读卡情况
        ALRETRA_INITDECODE_SURFACE, //videomessage 去做相关ui


        ALRETRA_WAYPOINT_DRAGE_CHANGE,  //航点拖拽变化
        ALRETRA_AIRDROP_DRAGE_CHANGE, //投抛器拖拽

        ALRETRA_ZINO_EXIT_CAMERA_PARAMENTER, //退出云台页面
        ALRETRA_ZINO_ADD_CAMERA_PARAMENTER, //进入云台页面
        ALRETRA_CAMERA_CHANGE, //云台切换
        ALRETRA_CAMERA_PHOTO_RESULT, //拍照提示

        ALRETRA_ZINO_CAMERA_PARAMENTER, //相机设置
        ALRETRA_MANUAL_FORMATTING_SDCARD, //手动格式化卡
        ALRETRA_EXIT_PICTURE_SETTING,//退出云台设置

        ALRETRA_RESSET_CAMERA_ACK, //回復出厂设置ack
        ALRETRA_ZINO_GRID_LINE, //网格线
        ALRETRA_ZINO_PICTURE_MODE, //图片模式

        ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, //检查是否展开 图片 视频 和音量 说明界面

        ALRETRA_ZINO_TIPS, //提示界面
        ALRETRA_SUPPORT_VIDEO_MULTICHANNEL, //hb 带的支持的信道值
        ALRETRA_CLOSE_AVOIDANCE_VIDEO,  //关闭避障

        ALRETRA_ZINO_NEED_UPDATE_FK,  //云台需要升级
        ALRETRA_TV_SELECT_PIC_EXIT, //tv界面退出

        ALRETRA_ZINO_UPDATE_SIGNAL_WIFI, //信号ui变化处理

        ALRETRA_EXITE_PHOTE_MANAGER, //更新failebutton

        START_AUTO_PARK, //开始自动降落和返航
        AUTO_PARK_USE_STICK,//通过摇杆控制

        ALRETRA_ZINO_AIR_PIC, //拍完照提示消息

        ALRETRA_ZINO_FIRMWARE_PREPARE,//升级准备
        ALRETRA_ZINO_FIRMWARE_BEGAIN,//升级开始
        ALRETRA_ZINO_FIRMWARE_TRANS_LOSE,//升级传输丢包
        ALRETRA_ZINO_FIRMWARE_MD5,//MD5验证
        ALRETRA_ZINO_FIRMWARE_RESTART,//重启
        ALRETRA_ZINO_FIRMWARE_END,//结束
        ALRETRA_ZINO_2_BATTERY,
        ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK,
        ALRETRA_ZINO_FIRMWARE_INTO_UPDATING,
        HE_TOF_REFRESH,

        ALRETRA_ZINO_FIRMWARE_NEED_SD,  //检测sd卡 和 信号值的时候通知业务层跳转和下载
        H_FIRMWARE_STREAM_CHANGE,
        ALRETRA_SET_WIFI_SSID,

        ALRETRA_REMOTE_BATTERY_VALUE,
        H_DELAY_CAM_UPDATE, //延时相机需要升级

        H_DELAY_CAM_STATUS,//延时相机状态消息,
        H_SDCAR_STATUS,//延时相机sd卡提示消息
        BATTERY_OLD, //电池老化


        DELAYCAM_SHOW,//延时摄影页面 ui变化
        FULLSCENERY_SHOW,//全景拍摄页面 ui变化
        FULLSCENERY_UPDATE,//全景拍摄页面需要更新
        FULLSCENERY_CAM_ACK,//全景拍摄开启
        FULLSCENERY_CAM_ACK_FINISH,//全景拍摄完成
        DELAYCAM_CENTER, //延时相机重新居中

        ALRETRA_FN,
        ALRETRA_CLOUND_FINE_TUNING,


        UNKNOWBATTERY, //未知电池
        FIRMWARE_UPDATE_SUCCESS,//发送SD更新成功
        ALRETRA_SET_WIFI_UPDATE,//设置wifi升级
        H_REMOTE_TYPE_CHANGE, //遥控器type切换
        ALRETRA_ELLIPSE_ACK,//正圆和环绕
        LONG_UNUSED_BATTERY, //长期未使用的电池
        MAV_SD_IS_EXFAT,  //格式化卡fatexf
        NEED_ACTIVATION, //是否需要激活 2期账号

        /**
         * 云台页面的状态数据提示
         */
        CAM_PARAMENTER_SET_INT, //参数拉去状态提示

        ALRETRA_FIRMWARE_SEND_LOST,//升级 传输的包丢包提示
        ALRETRA_FIRMWARE_STATUS, //开启升级ack

        ERROR_PLAY,//播放失败
        TIMER_CAM_TIME,//定时标题
        CAM_FOCUS_ACK,//相机对焦状态
        RESTART_CONTROL, //重启数据

        HBS_SET_IS_SHOW_LATLNG,  //是否显示gps

        IMU_CALIBRATION,
        ORIGINALITY_GO_AWAY_FINISH,//关闭航线

        ALRETRA_IT_SENDING_LOST_FILE,
        ORIGINALITY_DRIFT_FINISH,  //原点影响 关闭相关模式

        ALRETRA_4G_MESSAGE_RECEIVED,
        ELLIPS_FINISH,//ellipsefinish
        SURROUND_DELAY_FINISH,

        H_BATTER_ERROR_117M,  //117M 的电池
        H_AVOIDANCE_UPDATE,  //避障升级

        H_DIRECT_LINE_OPTION,//开启直线
        CLOSE_APP,

        ZOOM_CONTROL,  //推拉镜头按钮消失
        DETECT_STATUS,// 智能识别状态
        DETECT_POSITION,   //智能识别

        DETECT_PARK,  //收到msg 跳转识别

        /***
         * 根据帧头 帧尾更新sn
         */
        REMOTE_SN,//handler 更新遥控 sn
        AIR_SN,//handler 更新飞机 sn
        BAT_SN, //handler 更新电池 sn

        HBS_GET_RID_SN, // rddid sn

        OQC_TIP_INFO, // 提示信息

        ABNORMAL_DATA,//4g对接飞控机失败

        AIR_NO_FLY,  //飞机手动禁飞

        AUTO_PARK_STATUS,
        AVOIDANCE, //避障视频流改为远程通道
        AVOIDANCE_ERROR,
        AVOIDANCE_TIP,
        AVOIDANCE_CALL,
        AVOIDANCE_NEED_UPDATE,  //新的避障模块
        OPTICALFLOW,
        TOFDATA,
        CLOUDTOFDATA,// 线下背飞机 关闭页面
        CLOSE_AIR,
        AVOIDANCE_STATUS,

        AIR_LOG,
        REMOTE_LOG,

        FIRMWARE_CLEAN, //清除sdcard 中的固件
        BATTERY_COMMINT_ERROR,
        CURRENT_BATTERY_ERROR,
        BIGGER_BATTERY_ERROR,
        DEBUG_SAVE_VIDEO,
        QUATERNION_HIL_STATE, //hil开启状态数据
        FCLOGINFO_BUS,//下载飞控日志

        BOMBER_TIP,//投抛器使能状态
        COMPLETE_UPDATE,//完整升级
        SNTIPDIALOG,
        REMOTESNBUS,//读取到遥控器sn的bus


        ASSISTED_FLIGHT_TIP,//ERROR_A_URL_GETNULL
        GIMBLALCAL_BUS,
        BEGINNER_HOMEPOINT,
        SHOW_CALHISTOGRAM,
        CALHISTOGRAM_DATA,
        OUTER_EIGHT_UNLOCK,//电机怠速中外八解锁tips
        VIDEO_LOG_DATA,
        ALRETRA_AIR_BAT_VERSION,

        ORIGINALITY_MASTER_LENS_FINISH,

        ALT_POINT_REMINDERS,

        ALRETRA_ISSHOW_4G_IT,
        AGORA_STATE_MESSAGE,
        AIR_4G_SIGNAL_MESSAGE,


        SETSHOW4GBUS,
        ALRETRA_4G_ERRORCODE,

        ALRETRA_4G_ORIGINAL_IMEI,
        ALRETRA_4G_2_ONLINE_ACTIVATION,
        ALRETRA_4G_RENEW_TIP,

        BITRATE4G_SHOW,//ppt图像SHOW
        SHOW_SLIDEVIEW,//显示图片滑块信息
        SHOW_SLIDEVIEW_INFO,//显示图片滑块信息
        TEST_ITIMAGE_INFO,
        TEST_BAROMETERHEIGHT_INFO,
        TEST_DETECTLOG1_INFO,
        TEST_DETECTLOG2_INFO,
        TEST_DETECTLOG3_INFO,
        TEST_DETECTLOG4_INFO,
        TEST_DETECTLOG5_INFO,
        TEST_DETECTLOG6_INFO,
        TEST_DETECTLOG7_INFO,
        TEST_ELE_INFO,
        TEST_ATTITUDE_INFO,
        TEST_HANDLERSETROCKERDATA_INFO,
        TEST_REFRESHTOF_INFO,
        TEST_METERING_INFO,
        AIR_HEARTBEAT_INFO,
        MODULE4GINFODIALOG_SHOW,
        MOUNT_WEIGHT_REMINDER,

        SMART_BATTERY_VER,
        WIRELESS_MODE_WIFI_NAME,
        ALRETRA_REMOTE_BATTERY_VALUE_STATUS,
        WIRELESS_WIFI_CONNECT_SUCCESS, //wifi 连接成功
        WIRELESS_WIFI_DIS_CONNECT_FILE, //wifi 连接断开
        WIRELESS_WIFI_DIS_CONNECT_MAVLINK,
        WIRELESS_UPDATE_RESTART, //重连
        WIRELESS_UPDATE_FINISH,//升级完成
        CLOSE_UPDATE_PAGE,//关闭升级页
        WIRELESS_MODE_CLOSE,//结束无线模式
        IS_SHOW_UPDATE_DIALOG,//是否弹出下载提示框
        TRANSFER_STEP_DOWNLOAD_STATUS_ACK,//传输载入ACK
        TRANSFER_STEP_GET_UPLOAD_STATUS,//传输载入状态
        TRANSFER_STEP_DOWNLOAD,//传输下载
        TRANSFER_STEP_BEGIN_ACK,//传输开始ACK
        TRANSFER_STEP_RE_TRANSFER,//传输再传一次
        TRANSFER_STEP_END_ACK,//传输结束ACK
        START_UPDATE_NO_FLY_FILE,//开始更新
        REFRESH_NO_FLY_CANCEL_APPLY_RECORD,//刷新申请禁飞审核记录
        /**
         * The trailing comma after the last constant is legal in Java, so a constant can be
         * appended below it without touching this line.
         */
        TRANSFER_STEP_DELETE_ACK,  //理论传输管理
    }


    /**
     * 記錄無人機行為列舉
     */
    public enum AirAllModeType {
        /**
         * Kept as a separate type from DroneEventsType, so its constants have their own ordinals
         * starting at 0. A name here never clashes with a constant of the same spelling in another
         * enum, and an unqualified name in a switch case resolves against the switched type only.
         */
        ALRETRA_RETURN_HOME,//返航
        ALRETRA_FOLLOW_MODE,//Follow Mode
        ALRETRA_WAYPOINT_FLY,//Waypoint Mode
        ALRETRA_SURROUND_FLY,//Surround Mode
        ALRETRA_FREE_HEAD,//Free Head Mode
        /**
         * ALRETRA_UNLOCK, ALRETRA_FORCE_UNLOCK and ALRETRA_LOCK are distinct constants. Code
         * comparing with == or switching on them treats a forced unlock as a different value from
         * a plain unlock.
         */
        ALRETRA_UNLOCK,//Unlock
        ALRETRA_FORCE_UNLOCK,//ForceUnlock
        ALRETRA_LOCK,//Lock
    }


    /**
     * binding type
     */
    public enum BindingType {
        /**
         * Declaration order gives these constants ordinals 0, 1 and 2. Reordering them changes
         * ordinal() and compareTo results for any code relying on them.
         */
        ALRETRA_BINGDING,//绑定
        ALRETRA_CANCEL_BINDING,//解绑
        ALRETRA_CLEAN_ALL_BINDING,//清除所有绑定
    }


    /**
     * Recording start and stop are separate constants rather than one toggle, so a handler has to
     * act on each value itself. Nothing in this type tracks whether recording is currently on.
     */
    public enum CameraVideoType {
        ALRETRA_SELECT_CAMERA_MODE,//选择相机模式
        ALRETRA_SELECT_VIDEO_MODE,//选择视频模式
        ALRETRA_START_VIDEO,//开始录视频
        ALRETRA_STOP_VIDEO,//停止录视频
        ALRETRA_START_CAMERA,//拍照
    }


    /**
     * 中继类型
     */
    public enum RelayerType {
        /**
         * Each constant names one request kind. The enum carries no payload, so data such as the
         * SSID for ALRETRA_SET_WIFI has to travel beside it.
         */
        ALRETRA_REQUEST_WIFI_LIST,//请求wifi列表
        ALRETRA_SET_WIFI,//设置中继wifi
        /**
         * This last constant has no trailing comma. Appending another constant requires adding one
         * here first, or the enum does not compile.
         */
        ALRETRA_REQUEST_RELAYER_VERSION_INFO//请求中继版本信息
    }
}
