package com.alretra.alretra3.module.recordpath.ui

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.databinding.LayoutTestShowViewBinding
import com.alretra.alretra3.databinding.MyInfoContentsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.LeftXYValue
import com.alretra.alretra3.module.recordpath.bean.Log4GInfoBean
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean
import com.alretra.alretra3.module.recordpath.bean.RealInfo
import com.alretra.alretra3.module.recordpath.bean.RecordErrorData
import com.alretra.alretra3.module.recordpath.bean.RecordFlightAttitude
import com.alretra.alretra3.module.recordpath.bean.RecordFoot
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.module.recordpath.bean.RecordItem
import com.alretra.alretra3.module.recordpath.bean.RecordMotorValue
import com.alretra.alretra3.module.recordpath.bean.RightXYValue
import com.alretra.alretra3.module.recordpath.bean.UserBehaviorSpinerData
import com.alretra.alretra3.module.recordpath.dialog.RecordErrorDataPopWindow
import com.alretra.alretra3.module.recordpath.dialog.SpinerPopWindow4UserBehavior
import com.alretra.alretra3.module.recordpath.util.Log4GRePlayDelayTimer
import com.alretra.alretra3.module.recordpath.util.RePlayDelayTimer
import com.alretra.alretra3.module.recordpath.util.TraceRePlayTimer
import com.alretra.alretra3.widgets.SpinerPopWindow
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * This activity is itself the click listener, the long-click listener and the share callback
 * target. A single onClick and a single onLongClick therefore serve every view they are registered
 * on.
 */
class FormatRecordShowActivity :
    BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(), FileRecordShareFragment.OnShareTool,
    View.OnClickListener, View.OnLongClickListener {
    private var isDebug = false
    /**
     * As a lateinit, reading it before assignment throws UninitializedPropertyAccessException, so
     * it must be set before anything touches the file.
     */
    private lateinit var recordFile: File// 记录路径对应的文件
    private var pointAnnotationManager: PointAnnotationManager? = null
    private var polylineAnnotationManager: PolylineAnnotationManager? = null
    private var viewAnnotationManager: ViewAnnotationManager? = null
    private var annotationPlugin: AnnotationPlugin? = null
    private var backgroundPolylineAnnotation: PolylineAnnotation? = null
    private var currentPolylineAnnotation: PolylineAnnotation? = null
    private var startPointAnnotation: PointAnnotation? = null
    private var rolePointAnnotation: PointAnnotation? = null
    private var customizeReturnPointAnnotation: PointAnnotation? = null
    private var alternPointAnnotation: PointAnnotation? = null// 备降点（与其他不同）
    private var phonePointAnnotation: PointAnnotation? = null
    private var recordShareFragment: FileRecordShareFragment? =null// 分享
    /**
     * As a lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var myInfoBinding: MyInfoContentsBinding

    private var roleViewAnnotation: View? = null
    private var customizeReturnPointInfoWindow: View? = null
    private var startPoint: Point? = null// 起飞点
    private var recordHead: RecordHead? = null
    private var recordFoot: RecordFoot? = null
    private var recordBean: OptRecordBean? = null
    /**
     * This is a Mapbox style URI. Because it is a var, it can be replaced to load a different
     * style.
     */
    private var styleUri = "mapbox://styles/mapbox/outdoors-v11"

    private var mapboxMap: MapboxMap? = null
    private var gesturesPlugin: GesturesPlugin? = null
    private var cameraAnimationsPlugin: CameraAnimationsPlugin? = null
    private var mRePlay: TraceRePlayTimer? = null// 飞行数据回放器
    private var mRePlayMotorValue: RePlayDelayTimer? = null// 电机数值回放器

    private var mRePlayFlightAttitude: RePlayDelayTimer? = null// 飞行状态回放器

    private var mRePlayLog4GInfo: Log4GRePlayDelayTimer? = null// 4g 属性回放器

    /**
     * A Mapbox Point holds longitude first, then latitude, so a point at (0,0) means longitude 0
     * and latitude 0.
     */
    private var allAirPoint: MutableList<Point> = ArrayList()// 飞机经纬度数据集合
    private var allAirPointFilter: MutableList<Point> = ArrayList()//经过筛选的飞机经纬度
    private var allAirPointReally: MutableList<Point> = ArrayList()//第一次点不为(0,0)的集合

    private var homePoint: MutableList<Point> = ArrayList()//起飞点经纬度数据集合
    private var alternHomePoint: MutableList<Point> = ArrayList()// 备降点经纬度集合
    private var mFileRecordAbnormal: MutableList<OptRecordBean> = ArrayList()// 异常告警数据
    private var mMyHandler: MyHandler? = null

    private var preAction = 0
    private var lastX = 0
    private var lastY = 0
    private var rotateAngle = 0.0// 当前角度
    private var airRoate = 0.0
    /**
     * This is the index into the main flight data. It starts at 0, the first frame.
     */
    private var playingFrames = 0// 当前帧
    private var isPlay = false// 是否在播放
    private var isPause = false// 手动停止
    private var startOrStopProgress = false
    private var sns=ArrayList<String>()
    /**
     * Unlike the other record lists this one is nullable, yet it starts as an empty list. Code
     * reading it has to treat null and empty as two separate no-data cases.
     */
    private var recordItems: List<RecordItem>? = ArrayList()
    private var recordFlightAttitude: List<RecordFlightAttitude> = ArrayList()
    private var recordMotorValue: List<RecordMotorValue> = ArrayList() // 电机数值数据集合
    private var recordLog4GInfo: List<Log4GInfoBean> = ArrayList() // 4g 数据集合


    /**
     * The stream lists are separate and nothing here ties their lengths together, so each replayed
     * stream keeps its own index rather than sharing playingFrames.
     */
    private var playingFramesFlightAttitude = 0
    private var playingFramesMotorValue: Int = 0
    private var playingFramesLog4G: Int = 0
    /**
     * Despite sitting among the frame counters, this is a Boolean flag, not an index.
     */
    private var playingFramesLog4GTemp: Boolean = false
    /**
     * Disposing this stops delivery to its observer. Until it is disposed, the subscription stays
     * active.
     */
    private var subscription: Disposable? = null

    private var recordDate = "" //记录的时间
    /**
     * Together with isPlay = false and isPause = false, the screen starts in the stopped state.
     */
    private var isStop = true
    /**
     * Values are kept as raw text, here and in the lists below. Every numeric use has to parse
     * them and cope with text that is not a number.
     */
    private var allHeight: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 height_toHome的值，都放在这个集合中.
    private var allBattery: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 battery_dv:值，都放在这个集合中.
    private var rmtBattery: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 rmtBattery 值，都放在这个集合中.
    private var agcValue0Str: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 tx_rssi 值，都放在这个集合中.
    private var allGPSNumber: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 satel_Num 值，都放在这个集合中.
    private var allWifiSignal: MutableList<String> = ArrayList() //飞行数据NEW.hbs文件中，是所有的 signal_dv值，都放在这个集合中.
    private var allHdSignal: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 hd_signal值，都放在这个集合中.
    private var allDistance: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 distance_YP值，都放在这个集合中.
    private var allSpeed: MutableList<String> = ArrayList() //飞行数据NEW.hbs文件中，是所有的  speedZ值，都放在这个集合中.
    private var flyLineDis: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 distance_mission:值，都放在这个集合中.

    private var FCRecStickData: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 rc_throttle:值，都放在这个集合中.
    private var allRotate: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 yaw_angle值，都放在这个集合中.

    /**
     * Offsets are kept as text, one list per replayed stream, matching the separate replayers
     * declared above.
     */
    private var dtimesMotorValue: ArrayList<String> = ArrayList() // 电机数值时间偏移

    private var dtimesLog4GInfo: ArrayList<String> = ArrayList() // 4G时间偏移

    private var dtimesFlightAttitude: ArrayList<String> = ArrayList()

    private var airPitch: MutableList<String> = ArrayList() // 飞行姿态
    private var airRoll: MutableList<String> = ArrayList() // 飞行姿态
    private var airYaw: MutableList<String> = ArrayList() // 飞行姿态

    private var ciChangX: MutableList<String> = ArrayList() // 磁场X
    private var ciChangY: MutableList<String> = ArrayList() // 磁场Y
    private var ciChangZ: MutableList<String> = ArrayList() // 磁场Z

    private var gpsStatus: MutableList<String> = ArrayList() // GPS的状态
    private var airStatus: MutableList<String> = ArrayList() // 机身状态
    private var sensorStatus: MutableList<String> = ArrayList() // 传感器的状态
    private var ciChangLoad: MutableList<String> = ArrayList() // 负载

    private var morotA: MutableList<String> = ArrayList() // 电机转速
    private var morotB: MutableList<String> = ArrayList() // 电机转速
    private var morotC: MutableList<String> = ArrayList() // 电机转速
    private var morotD: MutableList<String> = ArrayList() // 电机转速
    private var rFreband: MutableList<String> = ArrayList()

    private var rMCSValueList: MutableList<String> = ArrayList() // 遥控mcs 的集合

    private var pMCSValueList: MutableList<String> = ArrayList() // 图包mcs 的集合

    private var snrValueList: MutableList<String> = ArrayList() // 图包snr 的集合

    private var skySnrList: MutableList<String> = ArrayList() // 天空端snr 的集合
    private var kxwmcsList: MutableList<String> = ArrayList() // 天空端mcs 的集合

    private var batSNList: MutableList<String> = ArrayList() // 备用电池 SN 集合
    private var icmpNetWorkList: MutableList<String> = ArrayList() // icmpNetWork 集合
    private var abnormalPowerList: MutableList<String> = ArrayList()

    private var rmcsClassList: MutableList<String> = ArrayList() // 遥控mcsClass 集合
    private var pmcsclassList: MutableList<String> = ArrayList() // 图包mcsClass 集合
    private var useRSignalList: MutableList<String> = ArrayList() // 天空端用的遥控信号
    private var batPowerList: MutableList<String> = ArrayList() // 第二块备用power的状态
    private var morotStr: MutableList<String> = ArrayList() // 电机的状态
    private var errorGim: MutableList<String> = ArrayList()
    private var yuntaiStatusList: MutableList<String> = ArrayList() // 云台状态 集合
    private var batteryStatus: MutableList<String> = ArrayList() // 飞机电池状态

    private var imeiData: MutableList<String> = ArrayList() // 手机imei号

    private var volDiffDtStatus: MutableList<String> = ArrayList() //查看电压均值差数据 单位电池电压与该电池在同一批次充电循环使用的其它电池电压均值差值

    private var batErrorCntStatus: MutableList<String> = ArrayList() //累计电池查看报错次数

    /**
     * For example, a parsed value of 0x35 splits into ACC tilt 5 (value and 0x0F) and proxy check
     * 3 ((value shr 4) and 0x0F). The text must be parsed to an Int before masking.
     */
    private var accZStatus: MutableList<String> = ArrayList() //Z轴倾角, 低4位表示ACC的倾角，高4位表示加速计的代理检测

    private var pyhagorous3Accstatus: MutableList<String> = ArrayList() //三轴加计校准状态

    private var pyhagorous3Gyrostatus: MutableList<String> = ArrayList() //三轴陀螺计校准状态

    private var optFlowEnabledStatus: MutableList<String> = ArrayList() //光流状态

    private var imuSensorErrorStatus: MutableList<String> = ArrayList() //IMU变形检测结果

    private var gpsPositionStatus: MutableList<String> = ArrayList() //GPS定位状态

    private var batEStatus: MutableList<String> = ArrayList() //备用电池剩余保存时间

    private var voltages: MutableList<String> = ArrayList() // 飞机电池电压

    private var altitudeLocals: MutableList<String> = ArrayList() //记录飞机当前高度的实时GPS高度
    private var allLeftXY: MutableList<LeftXYValue> = ArrayList() // （左捏）及（左捏）摇杆数值用于显示
    private var allRightXY: MutableList<RightXYValue> = ArrayList() // （右捏）及（右捏）摇杆数值用于显示
    private var allJoystickPoint: MutableList<Point> = ArrayList() // 根据摇杆的值来显示轨迹点集合

    private var tips: MutableList<String> = ArrayList() // 飞行日志文件里"tips"的数据

    private var firstInit = true // 进入界面的时候首次重置
    private var airType = "" // 飞机类型
    private var batCapacity: MutableList<String> = ArrayList() // 剩余容量
    private var returnHeight: MutableList<String> = ArrayList() // 返航高度

    private var fillLightSet: MutableList<String> = ArrayList() // 补光灯
    private var avoidanceSet: MutableList<String> = ArrayList() // 避障设置
    private var antiWindSet: MutableList<String> = ArrayList() // 抗风模式
    private var binbotDis: MutableList<String> = ArrayList()

    private var airTemplates: MutableList<String> = ArrayList()

    /**
     * Scores are held as Int, unlike the text lists around this one, so reading a score needs no
     * parsing.
     */
    private var gpsInterfs: MutableList<Int> = ArrayList() // 飞机受干扰分数

    private var TofEnabledStaDatas: MutableList<String> = ArrayList() // TOF启用状态

    private var timeStamps: MutableList<String> = ArrayList() // 时间戳

    private var parameterList: MutableList<String> = ArrayList() // 用户行为数据集合

    private var userBehaviorParameterList: MutableList<UserBehaviorSpinerData> = ArrayList() // 用户行为数据集合



    private var motorErrorData: MutableList<RecordErrorData> = ArrayList() // 电机错误数据集合

    private var attitudeErrorData: MutableList<RecordErrorData> = ArrayList() // 姿态错误数据集合
    private var tofStatus: MutableList<String> = ArrayList()
    private var tofbottooms: MutableList<String> = ArrayList()
    private var tofReflection: MutableList<String> = ArrayList()

    private var glStatus: MutableList<String> = ArrayList()
    private var glQualitys: MutableList<String> = ArrayList()
    private var batteryUseTimes: MutableList<String> = ArrayList() //电池使用时间
    private var usbConStatus: MutableList<String> = ArrayList()//遥控usb连接
    private var batteryV: MutableList<String> = ArrayList() // 电池电压
    private var batteryType: MutableList<String> = ArrayList() // 电池类型

    private var fkFiremwareV: MutableList<String> = ArrayList() // 飞控版本号

    private var imTemperature: MutableList<String> = ArrayList() // IMU计算温度
    private var batteryCo: MutableList<String> = ArrayList () // 电芯电量集合

    private var aspTimeDatas: MutableList<String> = ArrayList() // 链路时长
    private var fpvRateDatas: MutableList<String> = ArrayList() // 天空端FPV码率
    private var bigIntervalNumDatas: MutableList<String> = ArrayList() // 任务模式和自动返航模式发生长时间缓存数据

    private var isUSBConnects: MutableList<String> = ArrayList() // 天空端usb连接情况
    private var flyNumber = "";
    private var flySerialNumbers = "";

    private var airBssids = "";// 飞机图包wifi mac地址

    private var pictureVer = ""; // 图包软件版本
    private var uRockType: MutableList<String> = ArrayList() // 记录摇杆的类型说明摇杆为美国手或日本手，1 为日本手，2为美国手
    private var isHeadMode: MutableList<String> = ArrayList() //记录该用户是不是新手模式，0 是老手模式， 1是新手模式

    private var powAct: MutableList<String> = ArrayList() // 电池数值变化的负载，ｗ/s

    /**
     * With this layout, a parsed value of 24 (binary 11000) has the 4th bit (8) and the 5th bit
     * (16) set, meaning balancing is on and custom data is used for battery 1. The value is stored
     * as text, so it must be parsed to an Int before masking.
     */
    private var batteryFunction: MutableList<String> = ArrayList() // 电池功能位，低３位预留，第４位表示电池的均衡功能状态，置位时表示电池均衡功能开启，第５位表示是否使用自定义电池１数据，否则使用配置电池1的信息为电池1,第６位同理表示电池２
    private var isBatteryXundian: MutableList<String> = ArrayList() //电池2是视否是在巡电中
    private var isBatteryOld: MutableList<String> = ArrayList() //电池2是否是旧电池
    private var isOld: MutableList<String> = ArrayList() //电池2里面的电芯是否有老化电芯

    private var xudiancount: MutableList<String> = ArrayList() //电池2里面的是否巡电的次数

    private var haodianfastcount: MutableList<String> = ArrayList() //电池2里面快速耗电的次数

    private var guofangCount: MutableList<String> = ArrayList()

    private var strongWind: MutableList<String> = ArrayList() //记录标记为强风模式
    private var volMathchMax: MutableList<String> = ArrayList() // 电芯最大压降
    private var volMathchBigger: MutableList<String> = ArrayList()

    private var sensorsPresent: MutableList<String> = ArrayList() // 传感器信号

    private var sensorsHealth: MutableList<String> = ArrayList()// 传感器状态

    private var errorsCount1: MutableList<String> = ArrayList() // 传感器告警

    private var errorsCount2: MutableList<String> = ArrayList() // 飞行错误
    private var userActions: MutableList<String> = ArrayList() // 用户操作数据 触发时有状态顺序 start end 重复多次
    private var remoteType: MutableList<String> = ArrayList() //遥控器类型 0-未知 1-8E 2-8SE 3-愚公
    private var isOVerchange: MutableList<String> = ArrayList() //是否过充
    private var fAvoidanceData: MutableList<String> = ArrayList() //更多状态 一栏 前向避障开关和方向监测
    private var bAvoidanceData: MutableList<String> = ArrayList() //返航水平安全距离
    private var leftAvoData: MutableList<String> = ArrayList() //左方向距离
    private var rightAvoData: MutableList<String> = ArrayList() //右方向距离
    private var topAvoData: MutableList<String> = ArrayList() //上方向距离
    private var bootomAvoData: MutableList<String> = ArrayList() //下方向距离
    private var tofLogForwardData: MutableList<String> = ArrayList() //前tof原始数据
    private var tofLogRearData: MutableList<String> = ArrayList() //后
    private var tofLogLeftData: MutableList<String> = ArrayList() //左
    private var tofLogRightData: MutableList<String> = ArrayList() //右
    private var tofLogTopData: MutableList<String> = ArrayList() //上
    private var realTimeITData: MutableList<String> = ArrayList() //TOP状态实时信息
    private var realTimeRUSBData: MutableList<String> = ArrayList() //天空端与遥控器USB通信实时连接状态
    private var has4GData: MutableList<String> = ArrayList() //4G模块是否存在
    private var use4GData: MutableList<String> = ArrayList() //当前是否使用4G链路
    private var signal4GData: MutableList<String> = ArrayList() //4G信号强度 （0-5，业务上0-3即可）数值越大，信号越好
    private var phoneSignal4GData: MutableList<String> = ArrayList() //手机信号强度 （0-5，业务上0-3即可）数值越大，信号越好
    private var typeUse4GData: MutableList<String> = ArrayList() //当前4G使用的运营商： 0-无sim卡 1-移动 2-联通 3-电信
    private var bitrate4GData: MutableList<String> = ArrayList() //4G模块的传输上行码率（fpv上行）
    private var csqRssi4GData: MutableList<String> = ArrayList() //当前4G的csqRssi
    private var csqBer4GData: MutableList<String> = ArrayList() //当前4G的csqBer
    private var sqiRSRP4GData: MutableList<String> = ArrayList() //当前4G的sqiRsrp值
    private var sqiRSRQ4GData: MutableList<String> = ArrayList() //当前4G的sqiRSRQ值
    private var sqiSINR4GData: MutableList<String> = ArrayList() //当前4G的sqiSINR值
    private var mainMode4GData: MutableList<String> = ArrayList() //当前4G的主模态
    private var subMode4GData: MutableList<String> = ArrayList() //当前4G的辅模态
    private var actType4GData: MutableList<String> = ArrayList() //当前4G的激活类型
    private var simInstall4GData: MutableList<String> = ArrayList() //当前4G的Sim卡安装状态
    private var networkLogin4GData: MutableList<String> = ArrayList() //当前4G的网络注册状态
    private var exhaustionModeData: MutableList<String> = ArrayList() //电池自耗模式开关
    private var airLockData: MutableList<String> = ArrayList() //水平锁定开关开启或关闭
    private var movingTakeOffData: MutableList<String> = ArrayList() //移动起飞开启或关闭
    private var beginnerModeData: MutableList<String> = ArrayList() //新手模式开启或关闭
    private var disconnectionBehaviorData: MutableList<String> = ArrayList() //断连后续飞航线行为
    private var gimbalAngleData: MutableList<String> = ArrayList() //云台初始角度开启或关闭
    private var rcfpvbitrateData: MutableList<String> = ArrayList() //当前fpv limit码率
    private var modifiedBatData: MutableList<String> = ArrayList() //自定义电池参数修改时机
    private var volDiffStatusData: MutableList<String> = ArrayList() //电池自损检测状态
    private var airdropperStaData: MutableList<String> = ArrayList() //航空投弹器状态
    private var batAdaptiveData: MutableList<String> = ArrayList() //智能电池均衡 的开启或关闭状态
    private var airRemoteVersion: String = ""// 天空端遥控软件版本
    private var tofVersion: String = ""// tof 版本
    private var rsVersion: String = ""// RS 版本
    private var rwVersion: String = ""// 调频1.8g   / RW版本
    private var rw1002Version: String = ""
    private var pw1002Version: String = ""
    private var modelInfo: String = ""// 飞机型号
    private var fallHisStr: String = ""// 飞机跌落
    private var fallInfo: String = ""// 当前跌落
    private var currentFallDataStr: String = "" // 记录当前解析的角度数据

    private var fkFlyLog: MutableList<String> = ArrayList()


    private var fkFlyLog2: MutableList<String> = ArrayList()

    private var batteryRemain: MutableList<String> = ArrayList() // 电池预计剩余时间
    private var batteryLongUnUsed: MutableList<String> = ArrayList() // 电池存放时长

    private var realInfoBean:MutableList<RealInfo> = ArrayList()
    private var mVDBind: LayoutTestShowViewBinding? = null
    private var isTestPhone = false
    private var isOldRecord = false


    private var attitudeErrorSpinnersPopWindow: RecordErrorDataPopWindow<RecordErrorData>? = null

    private var motorErrorSpinnersPopWindow: RecordErrorDataPopWindow<RecordErrorData>? = null
    private var userBehaviorSpinnersPopWindow: SpinerPopWindow4UserBehavior<UserBehaviorSpinerData>? = null
    private var isShowSceneReplay = false
    private var lastMotorErrorX = 0
    private var lastMotorErrorY = 0
    private var lastAttitudeErrorX = 0
    private var lastAttitudeErrorY = 0
    private var lastUserBehaviorSpinnersX = 0
    private var lastUserBehaviorSpinnersY = 0
    private var clickAttitudeErrorTime = 0L
    private var clickMotorErrorTime = 0L

    private var clickUserBehaviorSpinnersTime = 0L
    private var lastSceneReplayX = 0
    private var lastSceneReplayY = 0
    private var lastShowSceneReplayX = 0
    private var lastShowSceneReplayY = 0
    private var clickSceneReplayTime = 0L
    private var clickShowSceneReplayTime = 0L
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    /**
     * These ids are private to this class. Where they are used as style source and layer ids, each
     * must be unique within the loaded style, because Mapbox rejects a second source or layer with
     * an id already present.
     */
    companion object {
        private const val LINE_SOURCE_ID = "line_source"
        private const val LINE_LAYER_ID = "line_layer"
        private const val PITCH_OUTLINE = "pitch-outline"
    }
}
