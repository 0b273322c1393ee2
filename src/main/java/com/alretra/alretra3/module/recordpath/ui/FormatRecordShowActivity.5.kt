package com.alretra.alretra3.module.recordpath.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FormatUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.LoadingDialog
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.recordpath.bean.DataHolder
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
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.recordpath.util.GPSConverterUtils
import com.alretra.alretra3.module.recordpath.util.RecordUtil
import com.alretra.alretra3.utils.Utils
import com.mapbox.geojson.Point
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Shows one saved flight record. initData reads the record selected in DataHolder, parses its file
 * in several background passes and splits every item into per-field lists for display.
 */
class FormatRecordShowActivity : BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(), FileRecordShareFragment.OnShareTool,
    View.OnClickListener, View.OnLongClickListener {

    /**
     * 当前查看的记录
     */
    private var recordBean: OptRecordBean? = null

    /**
     * 记录文件
     */
    private var recordFile: File? = null

    /**
     * 记录文件尾信息
     */
    private var recordFoot: RecordFoot? = null
    /**
     * 记录文件头信息
     */
    private var recordHead: RecordHead? = null
    /**
     * 起始点经纬度
     */
    private var startPoint: Point? = null
    /**
     * 所有点
     */
    private var allAirPoint: MutableList<Point> = ArrayList()
    /**
     * 所有点(过滤掉0,0)
     */
    private var allAirPointFilter: MutableList<Point> = ArrayList()
    /**
     * 地图实际所有点，包括没有有效返回的也显示
     */
    private var allAirPointReally: MutableList<Point> = ArrayList()

    //home点坐标
    private var homePoint: MutableList<Point> = ArrayList()

    //备份home点坐标
    private var alternHomePoint: MutableList<Point> = ArrayList()

    /**
     * 异常记录
     */
    private var mFileRecordAbnormal: MutableList<OptRecordBean> = ArrayList()
    /**
     * 记录的数据项
     */
    private var recordItems: List<RecordItem> = ArrayList()
    /**
     * Replaced by the parsed list when the attitude parse delivers.
     */
    private var recordFlightAttitude: MutableList<RecordFlightAttitude> = ArrayList()
    private var recordMotorValue: MutableList<RecordMotorValue> = ArrayList()

    /**
     * Refilled only from a non-empty 4G parse result.
     */
    private var recordLog4GInfo: MutableList<Log4GInfoBean> = ArrayList()
    /**
     * Stays "" unless the record carries a non-empty date.
     */
    private var recordDate = ""
    private var isShowSceneReplay = false
    /**
     * 所有的高度
     */
    private var allHeight: MutableList<String> = ArrayList()

    /**
     * 所有的电池电量
     */
    private var allBattery: MutableList<String> = ArrayList()

    /**
     * RMT电池电量
     */
    private var rmtBattery: MutableList<String> = ArrayList()

    //AGC值放入列表
    private var agcValue0Str: MutableList<String> = ArrayList()

    /**
     * 所有的GPS数量
     */
    private var allGPSNumber: MutableList<String> = ArrayList()
    /**
     * 所有wifi
     */
    private var allWifiSignal: MutableList<String> = ArrayList()
    /**
     * 所有图传信号
     */
    private var allHdSignal: MutableList<String> = ArrayList()
    /**
     * 所有的距离
     */
    private var allDistance: MutableList<String> = ArrayList()
    /**
     * 飞行路线距离
     */
    private var flyLineDis: MutableList<String> = ArrayList()
    /**
     * 所有的速度
     */
    private var allSpeed: MutableList<String> = ArrayList()
    /**
     * fc的stick数据
     */
    private var FCRecStickData: MutableList<String> = ArrayList()
    /**
     * 所有的偏航角
     */
    private var allRotate: MutableList<String> = ArrayList()
    /**
     * 电机数据记录的时间
     */
    private var dtimesMotorValue: ArrayList<String> = ArrayList()
    /**
     * 4G数据记录的时间
     */
    private var dtimesLog4GInfo: ArrayList<String> = ArrayList()
    /**
     * 姿态数据记录的时间
     */
    private var dtimesFlightAttitude: ArrayList<String> = ArrayList()
    /**
     * 所有的空中姿态2个参数
     */
    private var airPitch: MutableList<String> = ArrayList()
    /**
     * Filled together with airPitch, from the second Posture_PRY field.
     */
    private var airRoll: MutableList<String> = ArrayList()

    /**
     * 所有的空中姿态Yaw
     */
    private var airYaw: MutableList<String> = ArrayList()
    /**
     * 磁场方向x
     */
    private var ciChangX: MutableList<String> = ArrayList()
    /**
     * 磁场方向y
     */
    private var ciChangY: MutableList<String> = ArrayList()
    /**
     * 磁场方向Z
     */
    private var ciChangZ: MutableList<String> = ArrayList()
    /**
     * GPS校准状态
     */
    private var gpsStatus: MutableList<String> = ArrayList()

    /**
     * 飞行模式状态
     */
    private var airStatus: MutableList<String> = ArrayList()
    /**
     * 传感器状态
     */
    private var sensorStatus: MutableList<String> = ArrayList()
    /**
     * 磁场强度
     */
    private var ciChangLoad: MutableList<String> = ArrayList()
    /**
     * 电机A的值
     */
    private var morotA: MutableList<String> = ArrayList()
    /**
     * 电机B的值
     */
    private var morotB: MutableList<String> = ArrayList()
    /**
     * 电机C的值
     */
    private var morotC: MutableList<String> = ArrayList()
    /**
     * 电机D的值
     */
    private var morotD: MutableList<String> = ArrayList()
    /**
     * 频带
     */
    private var rFreband: MutableList<String> = ArrayList()
    /**
     * 遥控地面帧率
     */
    private var rMCSValueList: MutableList<String> = ArrayList()
    /**
     * 遥控机载帧率
     */
    private var pMCSValueList: MutableList<String> = ArrayList()
    /**
     * 图传码流
     */
    private var snrValueList: MutableList<String> = ArrayList()
    /**
     * 图传HDD码流
     */
    private var skySnrList: MutableList<String> = ArrayList()
    /**
     * 无线网cmcs
     */
    private var kxwmcsList: MutableList<String> = ArrayList()
    /**
     * 电池序列码
     */
    private var batSNList: MutableList<String> = ArrayList()
    /**
     * 网络延迟
     */
    private var icmpNetWorkList: MutableList<String> = ArrayList()

    /**
     * 包电
     */
    private var abnormalPowerList: MutableList<String> = ArrayList()
    /**
     * 遥控机型
     */
    private var rmcsClassList: MutableList<String> = ArrayList()
    /**
     * 图传
     */
    private var pmcsclassList: MutableList<String> = ArrayList()

    /**
     * 使用遥控器信号
     */
    private var useRSignalList: MutableList<String> = ArrayList()
    /**
     * 电池容量
     */
    private var batPowerList: MutableList<String> = ArrayList()

    /**
     * 电机状态
     */
    private var morotStr: MutableList<String> = ArrayList()
    /**
     * 云台错误
     */
    private var errorGim: MutableList<String> = ArrayList()
    /**
     * 云台状态
     */
    private var yuntaiStatusList: MutableList<String> = ArrayList()
    /**
     * 电池状态
     */
    private var batteryStatus: MutableList<String> = ArrayList()

    /**
     * IMEI
     */
    private var imeiData: MutableList<String> = ArrayList()
    /**
     * 电池电压差状态
     */
    private var volDiffDtStatus: MutableList<String> = ArrayList()
    /**
     * 电池电芯故障状态
     */
    private var batErrorCntStatus: MutableList<String> = ArrayList()
    /**
     * 惯性加速度飞行状态
     */
    private var accZStatus: MutableList<String> = ArrayList()
    /**
     * 加速度计状态
     */
    private var pyhagorous3Accstatus: MutableList<String> = ArrayList()
    /**
     * 陀螺仪飞行状态
     */
    private var pyhagorous3Gyrostatus: MutableList<String> = ArrayList()
    /**
     * 光流
     */
    private var optFlowEnabledStatus: MutableList<String> = ArrayList()

    /**
     * imu传感器状态
     */
    private var imuSensorErrorStatus: MutableList<String> = ArrayList()
    /**
     * gps部件状态
     */
    private var gpsPositionStatus: MutableList<String> = ArrayList()
    /**
     * 电池E状态
     */
    private var batEStatus: MutableList<String> = ArrayList()
    /**
     * 电池电压
     */
    private var voltages: MutableList<String> = ArrayList()
    /**
     * 气压计高度
     */
    private var altitudeLocals: MutableList<String> = ArrayList()
    /**
     * 异常信息
     */
    private var tips: MutableList<String> = ArrayList()

    /**
     * 左摇杆XY
     */
    private var allLeftXY: MutableList<LeftXYValue> = ArrayList()

    /**
     * 读取当前记录及其各类数据，并按数据项拆分到各个列表
     */
    private fun initData(){
        // This try covers only the synchronous setup: the record lookup, the abnormal-list update
        // and the subscribing. The subscriber bodies run later on the main thread, so an exception
        // thrown inside them does not reach this catch. Examples are a verCode that is not a whole
        // number or a comma list with too few fields.
        try {
            // Shown before any parsing starts. It is closed either by the item subscriber or by
            // the catch below.
            LoadingDialog.showRecordDialogForLoading(mBContext as Activity?)

            // The record comes from DataHolder's list at recordPosition. An index out of range
            // throws and lands in the catch below.
            recordBean = DataHolder.getInstance().fileRecord[DataHolder.getInstance().recordPosition]
            recordHead = recordBean?.head
            recordFoot = recordBean?.foot
            // The !! throws when recordBean or its date is null, which also ends in the catch. An
            // empty date leaves recordDate as "".
            if (!TextUtils.isEmpty(recordBean?.date!!)){
                recordDate = recordBean?.date!!
            }
            recordFile = recordBean?.recordFile
            //移除未掉线且未断电的记录
            for (i in (mFileRecordAbnormal.size - 1) downTo 0) {
                val recordHead = mFileRecordAbnormal[i].getHead()
                if (recordHead!!.isDrop.equals("0") && recordHead!!.isPowOff.equals("0")) {
                    mFileRecordAbnormal.removeAt(i)
                }
            }

            // The current record is appended only when neither flag is set, using the same "0"
            // test as the removal loop above.
            if (recordHead!!.isDrop.equals("0") && recordHead!!.isPowOff.equals("0")) {
                mFileRecordAbnormal.add(recordBean!!)
            }

            // The five parses below each read the same file on an io thread and deliver on the
            // main thread, in no fixed order. Only the item subscriber calls initView and closes
            // the loading dialog. It therefore cannot rely on the attitude, motor, 4G or real-info
            // lists being filled yet. isShowSceneReplay may also run before or after the view is
            // built.
            addSubscription(Observable.create(ObservableOnSubscribe<MutableList<RealInfo>?> { e -> //文件读取和解析调用入口
                e.onNext(FileRecord.getFileRecord().getFileJsonRealInfo(recordFile!!.absolutePath))
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // realInfoBean is assigned before isShowSceneReplay is called.
                    this@FormatRecordShowActivity.realInfoBean = it!!
                    isShowSceneReplay()
                })

            addSubscription(Observable.create(ObservableOnSubscribe<MutableList<RecordFlightAttitude>?> { e -> //文件读取和解析调用入口
                e.onNext(
                    FileRecord.getFileRecord().getFileJsonFlightAttitude(
                        recordFile!!.absolutePath
                    )
                )
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    this.recordFlightAttitude = it!!
                    // The list is rebuilt from scratch on each delivery. Only non-empty dtime
                    // values are kept, so when any is empty, dtimesFlightAttitude is shorter than
                    // recordFlightAttitude and their indices no longer match.
                    this.dtimesFlightAttitude.clear()
                    for (flightAttitude in recordFlightAttitude) {
                        if (flightAttitude != null && !TextUtils.isEmpty(flightAttitude.dtime)) {
                            this.dtimesFlightAttitude.add(flightAttitude.dtime)
                        }
                    }
                })

            addSubscription(Observable.create(ObservableOnSubscribe<MutableList<RecordMotorValue>?> { e -> //文件读取和解析调用入口
                e.onNext(
                    FileRecord.getFileRecord().getFileJsonMotorValue(
                        recordFile!!.absolutePath
                    )
                )
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    this.recordMotorValue = it!!
                    this.dtimesMotorValue.clear()
                    var i = 0
                    val j = recordMotorValue.size
                    while (i < j) {
                        // Only a null dtime is skipped here; an empty string is kept, unlike the
                        // attitude and 4G time lists.
                        if (recordMotorValue[i].dtime != null) {
                            this.dtimesMotorValue.add(recordMotorValue[i].dtime)
                        }

                        i++
                    }
                })

            addSubscription(Observable.create(ObservableOnSubscribe<MutableList<Log4GInfoBean>?> { e -> //文件读取和解析调用入口
                e.onNext(
                    FileRecord.getFileRecord().getFileJson4GLogValue(
                        recordFile!!.absolutePath
                    )
                )
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // An empty result leaves the previous 4G list and its times untouched; only a
                    // non-empty result replaces them.
                    if (it != null && it!!.isNotEmpty()) {
                        this.recordLog4GInfo.clear()
                        this.recordLog4GInfo.addAll(it)
                        this.dtimesLog4GInfo.clear()
                        var i = 0
                        val j = recordLog4GInfo.size
                        while (i < j) {
                            // Null and empty dtime values are both skipped, so dtimesLog4GInfo can
                            // be shorter than recordLog4GInfo.
                            if (recordLog4GInfo[i].dtime != null && recordLog4GInfo[i].dtime.isNotEmpty()) {
                                this.dtimesLog4GInfo.add(recordLog4GInfo[i].dtime)
                            }

                            i++
                        }

                    }
                })


            addSubscription(Observable.create(ObservableOnSubscribe<MutableList<RecordItem>?> { e -> //文件读取和解析调用入口
                e.onNext(FileRecord.getFileRecord().getFileJsonItem(recordFile!!.absolutePath))
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    recordItems = it!!
                    // The parsed items are written back onto the DataHolder record, so later
                    // readers of that record get them. The position is read again when this
                    // callback runs rather than taken from recordBean, so it follows
                    // recordPosition as it is at that moment.
                    if (DataHolder.getInstance().getFileRecord().get(DataHolder.getInstance().getRecordPosition()) != null) {
                        DataHolder.getInstance().getFileRecord()
                            .get(DataHolder.getInstance().getRecordPosition()).recordItems =
                            recordItems
                    }
                    // With no items, nothing below runs: no defaults, no lists and no initView.
                    // Only the loading dialog is closed.
                    if (recordItems != null && recordItems.isNotEmpty()) {
                        setDefauleValue()
                        // Every item appends one entry to each per-item list. A missing field
                        // becomes a placeholder ("", a 0,0 point or the unknown string) instead of
                        // being skipped, so entry i of those lists belongs to recordItems[i]. The
                        // lists are appended to here, not cleared. allAirPointFilter and the
                        // attitude, motor and user-behaviour lists only receive entries that pass
                        // their test, so their indices do not follow recordItems.
                        for (i in recordItems.indices) {
                            // Every converted point goes into both allAirPointReally and
                            // allAirPoint. The filtered list drops a point if either coordinate is
                            // exactly 0.0, so (0.0, 22.5) is dropped as well as (0.0, 0.0).
                            val allPointFile = RecordUtil.getAllPointFile(recordItems[i].getPlaneLAL())
                            allAirPointReally.add(allPointFile)
                            allAirPoint.add(allPointFile)
                            if (allPointFile.longitude() != 0.toDouble() && allPointFile.latitude() != 0.toDouble()) {
                                allAirPointFilter.add(allPointFile)
                            }
                            if (!recordItems[i].getAlt().isNullOrEmpty()) {
                                allHeight.add(recordItems[i].getAlt())
                            } else {
                                allHeight.add("")
                            }
                            if (!recordItems[i].getPower().isNullOrEmpty()) {
                                allBattery.add(recordItems[i].getPower())
                            } else {
                                allBattery.add("")
                            }
                            if (!recordItems[i].getRmtPower().isNullOrEmpty()) {
                                rmtBattery.add(recordItems[i].getRmtPower())
                            } else {
                                rmtBattery.add("")
                            }
                            if (!recordItems[i].getTips().isNullOrEmpty()) {
                                tips.add(recordItems[i].getTips())
                            } else {
                                tips.add("")
                            }
                            // No empty check is made here. Each entry is the four AGC values
                            // joined with commas; for example, 12, 13, 40 and 41 give
                            // "12,13,40,41".
                            agcValue0Str.add("${recordItems[i].getAgcValue0()},${recordItems[i].getAgcValue1()},${recordItems[i].getSkyAgc0()},${recordItems[i].getSkyAgc1()}")


                            if (!recordItems[i].getGpsNum().isNullOrEmpty()) {
                                allGPSNumber.add(recordItems[i].getGpsNum())
                            } else {
                                allGPSNumber.add("")
                            }
                            gpsInterfs.add(recordItems[i].getGpsInterf())
                            TofEnabledStaDatas.add(recordItems[i].getTofEnabledSta().toString())
                            if (!recordItems[i].getSystime().isNullOrEmpty()) {
                                timeStamps.add(recordItems[i].getSystime())
                            } else {
                                timeStamps.add("")
                            }
                            if (!recordItems[i].getSgnFC().isNullOrEmpty()) {
                                allWifiSignal.add(recordItems[i].getSgnFC())
                            } else {
                                allWifiSignal.add("")
                            }
                            if (!recordItems[i].getSgnIT().isNullOrEmpty()) {
                                allHdSignal.add(recordItems[i].getSgnIT())
                            } else {
                                allHdSignal.add("")
                            }
                            if (!recordItems[i].getDis().isNullOrEmpty()) {
                                allDistance.add(recordItems[i].getDis())
                            } else {
                                allDistance.add("")
                            }
                            if (!recordItems[i].getSumDis().isNullOrEmpty()) {
                                flyLineDis.add(recordItems[i].getSumDis())
                            } else {
                                flyLineDis.add("")
                            }
                            if (!recordItems[i].getSpeed().isNullOrEmpty()) {
                                allSpeed.add(recordItems[i].getSpeed())
                            } else {
                                allSpeed.add("")
                            }
                            if (!recordItems[i].getErrGim().isNullOrEmpty()) {
                                errorGim.add(recordItems[i].getErrGim())
                            } else {
                                errorGim.add("")
                            }

                            //经纬度按 纬度,经度 存储；旧版安卓国内记录需由GCJ-02转换为WGS84
                            if (recordItems[i].getPhoneLAL() != null) {
                                // The literal string "null" counts as missing, and so does a value
                                // without a comma. Each of these cases adds a 0,0 point so
                                // allJoystickPoint keeps one entry per item.
                                if (recordItems[i].getPhoneLAL().isNotEmpty() && recordItems[i].getPhoneLAL() != "null") {
                                    if (recordItems[i].getPhoneLAL().contains(",")) {
                                        // Conversion happens only when all of these hold: verCode
                                        // is present and at most 18, the platform contains
                                        // "android" in any case, and the footer code equals "cn"
                                        // in any case. verCode "18" from "Android" with code "CN"
                                        // is converted. verCode "19", or any record not from
                                        // Android, is used as stored. A verCode that is not a
                                        // whole number makes toInt throw.
                                        if (recordHead?.getVerCode()
                                                .isNullOrEmpty() || recordHead?.getVerCode()!!.toInt() > 18 || recordHead!!.getPlat()
                                                .isNullOrEmpty() || !recordHead!!.getPlat()
                                                .contains("android", true) || recordFoot?.code.isNullOrEmpty()
                                            || !recordFoot!!.code.equals("cn", true)
                                        ) {
                                            // Point.fromLngLat takes longitude first, so the
                                            // second field is passed first. "22.54,113.95" becomes
                                            // longitude 113.95, latitude 22.54.
                                            val point = Point.fromLngLat(
                                                recordItems[i].getPhoneLAL().split(",")[1].toDouble(),
                                                recordItems[i].getPhoneLAL().split(",")[0].toDouble()
                                            )
                                            allJoystickPoint.add(point)
                                        } else {
                                            val joystickLatitude = recordItems[i].getPhoneLAL().split(",")[0].toDouble()
                                            val joystickLongitude = recordItems[i].getPhoneLAL().split(",")[1].toDouble()
                                            // gcj_To_Gps84 is called with latitude then longitude.
                                            // The result is read back through getLon and getLat
                                            // into the same longitude-first Point.
                                            val gps = GPSConverterUtils.gcj_To_Gps84(joystickLatitude, joystickLongitude)
                                            val point = Point.fromLngLat(gps.getLon(), gps.getLat())
                                            allJoystickPoint.add(point)
                                        }
                                    } else {
                                        allJoystickPoint.add(Point.fromLngLat(0.0, 0.0))
                                    }
                                } else {
                                    allJoystickPoint.add(Point.fromLngLat(0.0, 0.0))
                                }
                            } else {
                                allJoystickPoint.add(Point.fromLngLat(0.0, 0.0))
                            }
                            // Joystick_RTAE must carry at least four comma-separated fields. The
                            // first two go to the left stick and the next two to the right; fewer
                            // fields throw IndexOutOfBoundsException. A missing value adds empty
                            // left and right objects, so both lists keep one entry per item.
                            if (!recordItems[i].getJoystick_RTAE().isNullOrEmpty()) {
                                val data = recordItems[i].getJoystick_RTAE().split(",")
                                val leftXYValue = LeftXYValue()
                                leftXYValue.setLeftX(data[0])
                                leftXYValue.setLeftY(data[1])
                                allLeftXY.add(leftXYValue)

                                val rightXYValue = RightXYValue()
                                rightXYValue.setRightX(data[2])
                                rightXYValue.setRightY(data[3])
                                allRightXY.add(rightXYValue)
                            } else {
                                allLeftXY.add(LeftXYValue())
                                allRightXY.add(RightXYValue())
                            }
                            // Posture_PRY is pitch, roll and yaw in that order, and at least three
                            // fields are needed. The yaw field goes into both airYaw and
                            // allRotate.
                            if (!recordItems[i].getPosture_PRY().isNullOrEmpty()) {
                                val airPitchStr = recordItems[i].getPosture_PRY().split(",")[0]
                                val airRollStr = recordItems[i].getPosture_PRY().split(",")[1]
                                airPitch.add(airPitchStr)
                                airRoll.add(airRollStr)

                                airYaw.add(recordItems[i].getPosture_PRY().split(",")[2])
                                allRotate.add(recordItems[i].getPosture_PRY().split(",")[2])

                                // Only items whose StMotor is "4" are checked. Pitch or roll
                                // strictly beyond plus or minus 35 records an attitude error, so
                                // 36 or -36 is flagged and 35 or -35 is not. Both strings must be
                                // non-empty and pass FormatUtil.isNumeric before toInt is called.
                                // This if has no braces and governs only the nested check; the
                                // else further down pairs with the Posture_PRY test, not with this
                                // one.
                                if (recordItems[i].getStMotor() == "4")
                                    if (airPitchStr.isNotEmpty() && airRollStr.isNotEmpty() && com.briverel.hubsanlib.commonutils.FormatUtil.isNumeric(
                                            airPitchStr
                                        ) && FormatUtil.isNumeric(
                                            airRollStr
                                        ) && (airPitchStr.toInt() > 35 || airPitchStr.toInt() < -35 || airRollStr.toInt() > 35 || airRollStr.toInt() < -35)) {
                                        val recordErrorData = RecordErrorData()
                                        recordErrorData.setIndex(i)
                                        recordErrorData.setContent(recordItems[i].getPosture_PRY())
                                        // The time is set only for a non-empty systime. A value
                                        // containing "-" is taken as already formatted. Otherwise
                                        // it is parsed as a Long and formatted with
                                        // dateFormatYMDHMS, and a value that fails to parse is
                                        // kept as the raw string.
                                        if (recordItems[i].getSystime().isNotEmpty()) {
                                            if (isStringNull(recordItems[i].getSystime())) {
                                                if (recordItems[i].getSystime().contains("-")) {
                                                    recordErrorData.setTime(recordItems[i].getSystime())
                                                } else {
                                                    try {
                                                        recordErrorData.setTime(
                                                            TimeUtil.strFormatData(
                                                                TimeUtil.dateFormatYMDHMS,
                                                                recordItems[i].getSystime().toLong()
                                                            )
                                                        )
                                                    } catch (e: Exception) {
                                                        recordErrorData.setTime(recordItems[i].getSystime())
                                                    }
                                                }

                                            }
                                        }
                                        attitudeErrorData.add(recordErrorData)
                                    }

                            } else {
                                airPitch.add("")
                                airRoll.add("")

                                airYaw.add("")
                                allRotate.add("")
                            }

                            // MagMsg holds x, y, z and field strength in that order, and all four
                            // fields are required.
                            if (!recordItems[i].getMagMsg().isNullOrEmpty()) {
                                ciChangX.add(recordItems[i].getMagMsg().split(",")[0])
                                ciChangY.add(recordItems[i].getMagMsg().split(",")[1])
                                ciChangZ.add(recordItems[i].getMagMsg().split(",")[2])
                                ciChangLoad.add(recordItems[i].getMagMsg().split(",")[3])
                            } else {
                                ciChangX.add("")
                                ciChangY.add("")
                                ciChangZ.add("")
                                ciChangLoad.add("")
                            }

                            if (!recordItems[i].getIsGpsPool().isNullOrEmpty()) {
                                gpsStatus.add(recordItems[i].getIsGpsPool())
                            } else {
                                gpsStatus.add("")
                            }

                            if (!recordItems[i].getObsFInfo().isNullOrEmpty()) {
                                fAvoidanceData.add(recordItems[i].getObsFInfo())
                            } else {
                                fAvoidanceData.add("")
                            }

                            if (!recordItems[i].getObsRInfo().isNullOrEmpty()) {
                                bAvoidanceData.add(recordItems[i].getObsRInfo())
                            } else {
                                bAvoidanceData.add("")
                            }
                            if (!recordItems[i].getObsLeftInfo().isNullOrEmpty()) {
                                leftAvoData.add(recordItems[i].getObsLeftInfo())
                            } else {
                                leftAvoData.add("")
                            }

                            if (!recordItems[i].getObsRightInfo().isNullOrEmpty()) {
                                rightAvoData.add(recordItems[i].getObsRightInfo())
                            } else {
                                rightAvoData.add("")
                            }

                            if (!recordItems[i].getObsTopInfo().isNullOrEmpty()) {
                                topAvoData.add(recordItems[i].getObsTopInfo())
                            } else {
                                topAvoData.add("")
                            }

                            if (!recordItems[i].getObsBottomInfo().isNullOrEmpty()) {
                                bootomAvoData.add(recordItems[i].getObsBottomInfo())
                            } else {
                                bootomAvoData.add("")
                            }

                            if (!recordItems[i].getTofLog_forward().isNullOrEmpty()) {
                                tofLogForwardData.add(recordItems[i].getTofLog_forward())
                            } else {
                                tofLogForwardData.add("")
                            }

                            if (!recordItems[i].getTofLog_rear().isNullOrEmpty()) {
                                tofLogRearData.add(recordItems[i].getTofLog_rear())
                            } else {
                                tofLogRearData.add("")
                            }

                            if (!recordItems[i].getTofLog_left().isNullOrEmpty()) {
                                tofLogLeftData.add(recordItems[i].getTofLog_left())
                            } else {
                                tofLogLeftData.add("")
                            }

                            if (!recordItems[i].getTofLog_rear().isNullOrEmpty()) {
                                tofLogRightData.add(recordItems[i].getTofLog_rear())
                            } else {
                                tofLogRightData.add("")
                            }

                            if (!recordItems[i].getTofLog_top().isNullOrEmpty()) {
                                tofLogTopData.add(recordItems[i].getTofLog_top())
                            } else {
                                tofLogTopData.add("")
                            }

                            if (recordItems[i].getRealTimeIT().toString().isNotEmpty()) {
                                realTimeITData.add(recordItems[i].getRealTimeIT().toString())
                            } else {
                                realTimeITData.add("")
                            }

                            if (recordItems[i].getRealTimeRUSB().toString().isNotEmpty()) {
                                realTimeRUSBData.add(recordItems[i].getRealTimeRUSB().toString())
                            } else {
                                realTimeRUSBData.add("")
                            }

                            has4GData.add(recordItems[i].getHas4G().toString())

                            use4GData.add(recordItems[i].getUse4G().toString())
                            if (recordItems[i].getSignal4G().toString().isNotEmpty()) {
                                signal4GData.add(recordItems[i].getSignal4G().toString())
                            } else {
                                signal4GData.add("")
                            }
                            // 旧版iOS记录的手机4G信号需转换为安卓的取值
                            if (!(recordHead!!.verCode.isNullOrEmpty()) && recordHead!!.verCode.toInt() < 18 && recordHead!!.getPlat()
                                    .contains("iOS")
                            ) {
                                // Reached only when verCode is present and below 18 and the
                                // platform contains "iOS" with exactly that case. verCode 17 from
                                // "iOS" goes through phoneSignalIOS2Android; 18 is kept as
                                // recorded.
                                if (recordItems[i].getPhoneSignal4G().toString().isNotEmpty()) {
                                    phoneSignal4GData.add(
                                        phoneSignalIOS2Android(
                                            recordItems[i].getPhoneSignal4G()
                                        ).toString()
                                    )
                                } else {
                                    phoneSignal4GData.add("")
                                }
                            } else {
                                if (recordItems[i].getPhoneSignal4G().toString().isNotEmpty()) {
                                    phoneSignal4GData.add(recordItems[i].getPhoneSignal4G().toString())
                                } else {
                                    phoneSignal4GData.add("")
                                }
                            }

                            typeUse4GData.add(recordItems[i].getTypeUse4G().toString())
                            if (recordItems[i].getBitrate4G().toString().isNotEmpty()) {
                                bitrate4GData.add(recordItems[i].getBitrate4G().toString())
                            } else {
                                bitrate4GData.add("")
                            }

                            if (recordItems[i].getExhaustionMode().toString().isNotEmpty()) {
                                exhaustionModeData.add(recordItems[i].getExhaustionMode().toString())
                            } else {
                                exhaustionModeData.add("")
                            }

                            if (recordItems[i].getAirLock().toString().isNotEmpty()) {
                                airLockData.add(recordItems[i].getAirLock().toString())
                            } else {
                                airLockData.add("")
                            }
                            if (recordItems[i].getMovingTakeOff().toString().isNotEmpty()) {
                                movingTakeOffData.add(recordItems[i].getMovingTakeOff().toString())
                            } else {
                                movingTakeOffData.add("")
                            }
                            if (recordItems[i].getBeginnerMode().toString().isNotEmpty()) {
                                beginnerModeData.add(recordItems[i].getBeginnerMode().toString())
                            } else {
                                beginnerModeData.add("")
                            }

                            // Disc_behavior is read unless the record comes from an Android
                            // platform with verCode below 20; in that case
                            // DisconnectionBehaviorType is read instead. An Android record with
                            // verCode 19 uses the type field, and one with 20 uses Disc_behavior.
                            // Both fill the same list.
                            if (recordHead!!.verCode.isNullOrEmpty() || recordHead!!.verCode.toInt() >= 20 || recordHead?.getPlat().isNullOrEmpty() || !recordHead?.getPlat()!!.contains("android",true)) {
                                if (recordItems[i].getDisc_behavior().toString().isNotEmpty()) {
                                    disconnectionBehaviorData.add(
                                        recordItems[i].getDisc_behavior().toString()
                                    )
                                } else {
                                    disconnectionBehaviorData.add("")
                                }
                            }else{
                                if (recordItems[i].getDisconnectionBehaviorType().toString().isNotEmpty()) {
                                    disconnectionBehaviorData.add(
                                        recordItems[i].getDisconnectionBehaviorType().toString()
                                    )
                                } else {
                                    disconnectionBehaviorData.add("")
                                }
                            }


                            if (recordItems[i].getGimbalAngle().toString().isNotEmpty()) {
                                gimbalAngleData.add(recordItems[i].getGimbalAngle().toString())
                            } else {
                                gimbalAngleData.add("")
                            }

                            if (recordItems[i].getRcfpvbitrate().toString().isNotEmpty()) {
                                rcfpvbitrateData.add(recordItems[i].getRcfpvbitrate().toString())
                            } else {
                                rcfpvbitrateData.add("")
                            }

                            if (recordItems[i].getAirdropperSta().toString().isNotEmpty()) {
                                // The mapping is -1 to unknown, 0 to airdropperSta2 and 1 to
                                // airdropperSta1.
                                when(recordItems[i].getAirdropperSta()){
                                    -1 ->{airdropperStaData.add(getString(R.string.unknown))}
                                    0 ->{airdropperStaData.add(getString(R.string.airdropperSta2))}
                                    1 ->{airdropperStaData.add(getString(R.string.airdropperSta1))}
                                }
                            } else {
                                airdropperStaData.add(getString(R.string.unknown))
                            }
                            if (recordItems[i].getBatAdaptive().toString().isNotEmpty()) {
                                // The mapping is -1 to unknown, 0 to the closed text and 1 to the
                                // open text.
                                when(recordItems[i].getBatAdaptive()){
                                    -1 ->{batAdaptiveData.add(getString(R.string.unknown))}
                                    0 ->{batAdaptiveData.add(getString(R.string.setting_map_calibration_close))}
                                    1 ->{batAdaptiveData.add(getString(R.string.setting_map_calibration_open))}
                                }
                            } else {
                                batAdaptiveData.add(getString(R.string.unknown))
                            }
                            // 1 maps to no and 2 to yes; 0 and any other value show unknown.
                            when(recordItems[i].getModifiedBat()){
                                1 ->{modifiedBatData.add(getString(R.string.setting_no))}
                                2 ->{modifiedBatData.add(getString(R.string.setting_yes))}
                                else ->{modifiedBatData.add(getString(R.string.unknown))}
                            }

                            // Only the three named states get their own text. Any other value,
                            // including an unset one, shows as good.
                            if (recordItems[i].getVolDiffStatus() == AirConstant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_AIRFLOW_DISTURBANCE.value) {
                                volDiffStatusData.add(getString(R.string.bat_status_airflow_disturbance))
                            } else if (recordItems[i].getVolDiffStatus() == AirConstant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LOW_TEMPERATURE.value) {
                                volDiffStatusData.add(getString(R.string.bat_status_low_tempture))
                            } else if (recordItems[i].getVolDiffStatus() == AirConstant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LARGER.value) {
                                volDiffStatusData.add(getString(R.string.bat_status_lager_vol_diff))
                            } else {
                                volDiffStatusData.add(getString(R.string.cloudStatusGood))
                            }

                            // "4" is the same motor state that enables the attitude and motor
                            // error checks.
                            when (recordItems[i].getStMotor()) {
                                "3" ->
                                    morotStr.add(getString(R.string.alretra_501_waypoint_stop))
                                "5" ->
                                    morotStr.add(getString(R.string.h501m_idling))
                                "4" ->
                                    morotStr.add(getString(R.string.flight_turn))
                                else ->
                                    morotStr.add("")
                            }

                            if (!recordItems[i].getPPowstatus().isNullOrEmpty()) {
                                batteryStatus.add(recordItems[i].getPPowstatus())
                            } else {
                                batteryStatus.add("")
                            }

                            if (!recordItems[i].getHil_sen().isNullOrEmpty()) {
                                fkFlyLog.add(recordItems[i].getHil_sen())
                            } else {
                                fkFlyLog.add("")
                            }

                            if (!recordItems[i].getHil_state().isNullOrEmpty()) {
                                fkFlyLog2.add(recordItems[i].getHil_state())
                            } else {
                                fkFlyLog2.add("")
                            }

                            // Same RmtPower value as rmtBattery above, kept in a separate list.
                            if (!recordItems[i].getRmtPower().isNullOrEmpty()) {
                                batteryRemain.add(recordItems[i].getRmtPower())
                            } else {
                                batteryRemain.add("")
                            }

                            if (!recordItems[i].getBatStatus().isNullOrEmpty()) {
                                // This needs at least 7 BatStatus fields and takes the third,
                                // while the battery split further down needs 9. A status with 7 or
                                // 8 fields therefore fills batteryLongUnUsed but leaves the other
                                // battery lists blank for that item.
                                if (recordItems[i].getBatStatus().split(",").size >= 7) batteryLongUnUsed.add(
                                    recordItems[i].getBatStatus().split(",")[2]
                                ) else batteryLongUnUsed.add("")
                            } else {
                                batteryLongUnUsed.add("")
                            }

                            if (!recordItems[i].getMoFly().isNullOrEmpty()) {
                                airStatus.add(recordItems[i].getMoFly())
                            } else {
                                airStatus.add("")
                            }

                            if (recordItems[i].getBatEStatus().toString().isNotEmpty()) {
                                batEStatus.add(recordItems[i].getBatEStatus().toString())
                            } else {
                                batEStatus.add("")
                            }
                            if (!recordItems[i].getSens_FHC().isNullOrEmpty()) {
                                sensorStatus.add(recordItems[i].getSens_FHC().split(",")[0])
                            } else {
                                sensorStatus.add("")
                            }

                            if (!recordItems[i].getIsGimnor().isNullOrEmpty()) {
                                yuntaiStatusList.add(recordItems[i].getIsGimnor())
                            } else {
                                yuntaiStatusList.add("")
                            }

                            if (!recordItems[i].getPVoltage().isNullOrEmpty()) {
                                voltages.add(recordItems[i].getPVoltage())
                            } else {
                                voltages.add("")
                            }

                            if (!recordItems[i].getQyjAlt().isNullOrEmpty()) {
                                altitudeLocals.add(recordItems[i].getQyjAlt())
                            } else {
                                altitudeLocals.add("")
                            }

                            //经纬度按 纬度,经度 存储
                            if (!recordItems[i].getHomeLAL().isNullOrEmpty() && recordItems[i].getHomeLAL()
                                    .contains(",")
                            ) {
                                val point = Point.fromLngLat(
                                    recordItems[i].getHomeLAL().split(",")[1].toDouble(),
                                    recordItems[i].getHomeLAL().split(",")[0].toDouble()
                                )
                                homePoint.add(point)
                            } else {
                                homePoint.add(Point.fromLngLat(0.0, 0.0))
                            }

                            // The literal string "null" and a value without a comma are treated as
                            // missing here too, giving a 0,0 point.
                            if (recordItems[i].getAltpointLAL() != null && recordItems[i].getAltpointLAL()
                                    .isNotEmpty() && recordItems[i].getAltpointLAL() != "null" && recordItems[i].getAltpointLAL()
                                    .contains(",")
                            ) {

                                //新版本且非iOS的记录直接使用，否则由GCJ-02转换为WGS84
                                if ((TextUtils.isEmpty(recordHead!!.verCode) || recordHead?.getVerCode()!!.toInt() >= 20)
                                    && (recordHead?.getPlat() == null || !recordHead?.getPlat()!!.contains("IOS",true))) {
                                    // Taken when verCode is empty or at least 20, and the platform
                                    // is null or lacks "ios" in any case. The threshold here is
                                    // 20, not the 18 used for the phone point. An Android record
                                    // with verCode 19 is therefore converted here but not for the
                                    // phone point, and an iOS record is converted whatever its
                                    // verCode. An empty platform string does not contain "ios", so
                                    // it counts as non-iOS.
                                    val point = Point.fromLngLat(
                                        recordItems[i].getAltpointLAL().split(",")[1].toDouble(),
                                        recordItems[i].getAltpointLAL().split(",")[0].toDouble()
                                    )
                                    alternHomePoint.add(point)
                                } else if (!TextUtils.isEmpty(recordItems[i].getAltpointLAL().split(",")[1])) {
                                    val altpointLatitude =
                                        recordItems[i].getAltpointLAL().split(",")[0].toDouble()
                                    val altpointLongitude =
                                        recordItems[i].getAltpointLAL().split(",")[1].toDouble()
                                    val gps =
                                        GPSConverterUtils.gcj_To_Gps84(altpointLatitude, altpointLongitude)
                                    val point = Point.fromLngLat(gps.getLon(), gps.getLat())
                                    alternHomePoint.add(point)
                                } else {
                                    alternHomePoint.add(Point.fromLngLat(0.0, 0.0))
                                }
                            } else {
                                alternHomePoint.add(Point.fromLngLat(0.0, 0.0))
                            }

                            if (!recordItems[i].getIsUSB().isNullOrEmpty()) {
                                isUSBConnects.add(
                                    Utils.int2BooleanStr(recordItems[i].getIsUSB())
                                )
                            } else {
                                isUSBConnects.add("")
                            }

                            if (!recordItems[i].getMoJst().isNullOrEmpty()) {
                                uRockType.add(
                                    recordItems[i].getMoJst()
                                )
                            } else {
                                uRockType.add("")
                            }
                            // "1" means head mode; any other non-empty value counts as no-head
                            // mode.
                            if (!recordItems[i].getIsHead().isNullOrEmpty()) {
                                if (recordItems[i].getIsHead() == "1") {
                                    isHeadMode.add(getString(R.string.alretra_501_head_mode))
                                } else {
                                    isHeadMode.add(getString(R.string.alretra_501_no_head_mode))
                                }
                            } else {
                                isHeadMode.add("")
                            }

                            if (!recordItems[i].getPPowAct().isNullOrEmpty()) {
                                powAct.add(recordItems[i].getPPowAct())
                            } else {
                                powAct.add("")
                            }

                            if (!recordItems[i].getPPowstatus().isNullOrEmpty()) {
                                batteryFunction.add(recordItems[i].getPPowstatus())
                            } else {
                                batteryFunction.add("")
                            }


                            //电池状态
                            if (!recordItems[i].getBatStatus().isNullOrEmpty()) {
                                // Fields 0, 1 and 3 to 8 are taken here; field 2 went into
                                // batteryLongUnUsed above. With fewer than 9 fields, all eight
                                // lists get a blank entry for the item.
                                if (recordItems[i].getBatStatus().split(",").size >= 9) {
                                    isBatteryXundian.add(recordItems[i].getBatStatus().split(",")[0])
                                    isBatteryOld.add(recordItems[i].getBatStatus().split(",")[1])
                                    isOld.add(recordItems[i].getBatStatus().split(",")[3])
                                    xudiancount.add(recordItems[i].getBatStatus().split(",")[4])
                                    haodianfastcount.add(recordItems[i].getBatStatus().split(",")[5])
                                    guofangCount.add(recordItems[i].getBatStatus().split(",")[6])
                                    //当前电池电芯电压不一致数量 最大差异
                                    volMathchMax.add(recordItems[i].getBatStatus().split(",")[7])
                                    //当前电池电芯电压不一致数量 大于平均差异
                                    volMathchBigger.add(recordItems[i].getBatStatus().split(",")[8])
                                } else {
                                    isBatteryXundian.add("")
                                    isBatteryOld.add("")
                                    isOld.add("")
                                    xudiancount.add("")
                                    haodianfastcount.add("")
                                    guofangCount.add("")
                                    volMathchMax.add("")
                                    volMathchBigger.add("")
                                }
                            } else {
                                isBatteryXundian.add("")
                                isBatteryOld.add("")
                                isOld.add("")
                                xudiancount.add("")
                                haodianfastcount.add("")
                                guofangCount.add("")
                                volMathchMax.add("")
                                volMathchBigger.add("")
                            }

                            //传感器信息
                            if (!recordItems[i].getSens_FHC().isNullOrEmpty()) {
                                // The three leading Sens_FHC fields are split only when at least
                                // three are present. sensorStatus above already took field 0
                                // without a length check.
                                if (recordItems[i].getSens_FHC().split(",").size >= 3) {
                                    sensorsPresent.add(recordItems[i].getSens_FHC().split(",")[0].toString())
                                    sensorsHealth.add(recordItems[i].getSens_FHC().split(",")[1].toString())
                                    errorsCount1.add(recordItems[i].getSens_FHC().split(",")[2].toString())
                                } else {
                                    sensorsPresent.add("")
                                    sensorsHealth.add("")
                                    errorsCount1.add("")
                                }
                            } else {
                                sensorsPresent.add("")
                                sensorsHealth.add("")
                                errorsCount1.add("")
                            }

                            if (!recordItems[i].getStMag().isNullOrEmpty()) {
                                errorsCount2.add(recordItems[i].getStMag().toString())
                            } else {
                                errorsCount2.add("")
                            }

                            if (!recordItems[i].getStTOF().isNullOrEmpty()) {
                                tofStatus.add(recordItems[i].getStTOF().toString())
                            } else {
                                tofStatus.add("")
                            }
                            if (!recordItems[i].getDisTOF().isNullOrEmpty()) {
                                tofbottooms.add(recordItems[i].getDisTOF().toString())
                            } else {
                                tofbottooms.add("")
                            }

                            if (!recordItems[i].getTofReflection().isNullOrEmpty()) {
                                this.tofReflection.add(recordItems[i].getTofReflection().toString())
                            } else {
                                this.tofReflection.add("")
                            }

                            if (!recordItems[i].FCRecStick.isNullOrEmpty()) {
                                FCRecStickData.add(recordItems[i].FCRecStick.toString())
                            } else {
                                FCRecStickData.add("")
                            }

                            if (!recordItems[i].getStGL().isNullOrEmpty()) {
                                glStatus.add(recordItems[i].getStGL().toString())
                            } else {
                                glStatus.add("")
                            }
                            if (!recordItems[i].getQuGL().isNullOrEmpty()) {
                                glQualitys.add(recordItems[i].getQuGL().toString())
                            } else {
                                glQualitys.add("")
                            }
                            if (!recordItems[i].getBatTimes().isNullOrEmpty()) {
                                batteryUseTimes.add(recordItems[i].getBatTimes().toString())
                            } else {
                                batteryUseTimes.add("")
                            }
                            if (!recordItems[i].getBatComStatus().isNullOrEmpty()) {
                                batteryCo.add(recordItems[i].getBatComStatus().toString())
                            } else {
                                batteryCo.add("")
                            }
                            if (!recordItems[i].getApscaltime().isNullOrEmpty()) {
                                aspTimeDatas.add(recordItems[i].getApscaltime().toString())
                            } else {
                                aspTimeDatas.add("")
                            }
                            if (!recordItems[i].getFPVRate().isNullOrEmpty()) {
                                fpvRateDatas.add(recordItems[i].getFPVRate().toString())
                            } else {
                                fpvRateDatas.add("")
                            }
                            if (!recordItems[i].getBigIntervalNum().isNullOrEmpty()) {
                                bigIntervalNumDatas.add(recordItems[i].getBigIntervalNum().toString())
                            } else {
                                bigIntervalNumDatas.add("")
                            }
                            // Same IsUSB value as isUSBConnects, but kept raw here instead of
                            // passing through Utils.int2BooleanStr.
                            if (!recordItems[i].getIsUSB().isNullOrEmpty()) {
                                usbConStatus.add(recordItems[i].getIsUSB().toString())
                            } else {
                                usbConStatus.add("")
                            }


                            if (!recordItems[i].getPVoltage().isNullOrEmpty()) {
                                batteryV.add(recordItems[i].getPVoltage().toString())
                            } else {
                                batteryV.add("")
                            }
                            // Header values are repeated once per item, so these lists stay the
                            // same length as the item lists.
                            if (!recordHead!!.getBatteryType().isNullOrEmpty()) {
                                batteryType.add(recordHead!!.getBatteryType().toString())
                            } else {
                                batteryType.add("")
                            }

                            if (!recordHead!!.getVerFCHW().isNullOrEmpty()) {
                                fkFiremwareV.add(recordHead!!.getVerFCHW().toString())
                            } else {
                                fkFiremwareV.add("")
                            }

                            if (!recordItems[i].getTemprate().isNullOrEmpty()) {
                                imTemperature.add(recordItems[i].getTemprate().toString())
                            } else {
                                imTemperature.add("")
                            }

                            if (!recordItems[i].getUa().isNullOrEmpty()) {
                                userActions.add(recordItems[i].getUa().toString())
                                // Every non-empty Ua goes into userActions. Only values other than
                                // "0" that also pass isStringNull become spinner entries. The
                                // content comes from AirConstant.getUserOptionStr after toInt, so
                                // a non-numeric Ua throws there.
                                if (isStringNull(recordItems[i].getUa()) && recordItems[i].getUa() != "0") {
                                    val userBehaviorSpinerData = UserBehaviorSpinerData()
                                    userBehaviorSpinerData.setContent(AirConstant.getUserOptionStr(this as Context,recordItems[i].getUa().toInt()))
                                    // Same time rule as for attitude errors: a "-" means already
                                    // formatted, otherwise the Long is formatted, falling back to
                                    // the raw string.
                                    if (recordItems[i].getSystime().isNotEmpty()) {
                                        if (isStringNull(recordItems[i].getSystime())) {
                                            if (recordItems[i].getSystime().contains("-")) {
                                                userBehaviorSpinerData.setTime(recordItems[i].getSystime())
                                            } else {
                                                try {
                                                    userBehaviorSpinerData.setTime(
                                                        TimeUtil.strFormatData(
                                                            TimeUtil.dateFormatYMDHMS,
                                                            recordItems[i].getSystime().toLong()
                                                        )
                                                    )
                                                } catch (e: Exception) {
                                                    userBehaviorSpinerData.setTime(recordItems[i].getSystime())
                                                }
                                            }

                                        }
                                    }

                                     userBehaviorParameterList.add(userBehaviorSpinerData)
                                }
                            } else {
                                userActions.add("")
                            }

                            if (!recordItems[i].getRmode().isNullOrEmpty()) {
                                remoteType.add(recordItems[i].getRmode().toString())
                            } else {
                                remoteType.add("")
                            }

                            if (!recordItems[i].getOverDischarged().isNullOrEmpty()) {
                                isOVerchange.add(recordItems[i].getOverDischarged().toString())
                            } else {
                                isOVerchange.add("")
                            }
                            if (!recordItems[i].getStrongWind().isNullOrEmpty()) {
                                this.strongWind.add(recordItems[i].getStrongWind().toString())
                            } else {
                                this.strongWind.add("")
                            }


                            // MotorValue holds motors A to D in order and needs four fields.
                            if (!recordItems[i].getMotorValue().isNullOrEmpty()) {
                                morotA.add(recordItems[i].getMotorValue().split(",")[0])
                                morotB.add(recordItems[i].getMotorValue().split(",")[1])
                                morotC.add(recordItems[i].getMotorValue().split(",")[2])
                                morotD.add(recordItems[i].getMotorValue().split(",")[3])

                                // In the same StMotor "4" state, each motor field that is numeric
                                // and either exactly 1000 or below 150 is flagged. One error entry
                                // is added per offending field, and each carries the whole
                                // MotorValue string. For example, "1000,820,149,900" adds two
                                // entries with the same index i.
                                if (recordItems[i].getStMotor() == "4") {
                                    for (j in recordItems[i].getMotorValue().split(",").indices) {
                                        if (recordItems[i].getMotorValue().split(",")[j].isNotEmpty()) {
                                            if (com.briverel.hubsanlib.commonutils.FormatUtil.isNumeric(recordItems[i].getMotorValue().split(",")[j])) {
                                                if (recordItems[i].getMotorValue().split(",")[j].toInt() == 1000 || recordItems[i].getMotorValue().split(",")[j].toInt() < 150) {
                                                    val recordErrorData = RecordErrorData()
                                                    recordErrorData.setIndex(i)
                                                    recordErrorData.setContent(recordItems[i].getMotorValue())
                                                    // Same time rule again: a "-" is kept as is,
                                                    // otherwise the Long is formatted, and a parse
                                                    // failure keeps the raw string.
                                                    if (recordItems[i].getSystime().isNotEmpty()) {
                                                        if (isStringNull(recordItems[i].getSystime())) {
                                                            if (recordItems[i].getSystime().contains("-")) {
                                                                recordErrorData.setTime(recordItems[i].getSystime())
                                                            } else {
                                                                try {

                                                                    recordErrorData.setTime(
                                                                        TimeUtil.strFormatData(
                                                                            TimeUtil.dateFormatYMDHMS,
                                                                            recordItems[i].getSystime().toLong()
                                                                        )
                                                                    )
                                                                } catch (e: Exception) {
                                                                    recordErrorData.setTime(recordItems[i].getSystime())
                                                                }
                                                            }

                                                        }
                                                    }
                                                    motorErrorData.add(recordErrorData)
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                morotA.add("")
                                morotB.add("")
                                morotC.add("")
                                morotD.add("")
                            }

                            // The two band constants are shown as "2.3G" and "2.4G"; any other
                            // value is shown as its number.
                            if (recordItems[i].getRFreband().toString().isNotEmpty()) {
                                when {
                                    recordItems[i].getRFreband() == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value -> {
                                        rFreband.add("2.3G")
                                    }
                                    recordItems[i].getRFreband() == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value -> {
                                        rFreband.add("2.4G")
                                    }
                                    else -> {
                                        rFreband.add(recordItems[i].getRFreband().toString())
                                    }
                                }
                            } else {
                                rFreband.add("")
                            }

                            if (recordItems[i].getRMCSValue().toString().isNotEmpty()) {
                                rMCSValueList.add(recordItems[i].getRMCSValue().toString())
                            } else {
                                rMCSValueList.add("")
                            }

                            if (recordItems[i].getPMCSValue().toString().isNotEmpty()) {
                                pMCSValueList.add(recordItems[i].getPMCSValue().toString())
                            } else {
                                pMCSValueList.add("")
                            }

                            if (recordItems[i].getSnrValue().toString().isNotEmpty()) {
                                snrValueList.add(recordItems[i].getSnrValue().toString())
                            } else {
                                snrValueList.add("")
                            }

                            if (recordItems[i].getSkySnr().toString().isNotEmpty()) {
                                skySnrList.add(recordItems[i].getSkySnr().toString())
                            } else {
                                skySnrList.add("")
                            }

                            if (recordItems[i].getKXWMCS().toString().isNotEmpty()) {
                                kxwmcsList.add(recordItems[i].getKXWMCS().toString())
                            } else {
                                kxwmcsList.add("")
                            }
                            if (!recordItems[i].getBatSN().isNullOrEmpty()) {
                                batSNList.add(recordItems[i].getBatSN())
                            } else {
                                batSNList.add("")
                            }

                            if (recordItems[i].getIcmpNetWork().toString().isNotEmpty()) {
                                icmpNetWorkList.add(recordItems[i].getIcmpNetWork().toString())
                            } else {
                                icmpNetWorkList.add("")
                            }

                            // A missing IMEI shows the unknown string rather than "".
                            if (!recordItems[i].getImei().isNullOrEmpty()) {
                                imeiData.add(recordItems[i].getImei())
                            } else {
                                imeiData.add(getString(R.string.unknown))
                            }

                            // This list always gets yes or no, never a blank.
                            if (recordItems[i].isAbnormalPower()) {
                                abnormalPowerList.add(getString(R.string.setting_yes))
                            } else {
                                abnormalPowerList.add(getString(R.string.setting_no))
                            }

                            if (recordItems[i].getRMCSClass().toString().isNotEmpty()) {
                                rmcsClassList.add(recordItems[i].getRMCSClass().toString())
                            } else {
                                rmcsClassList.add("")
                            }

                            if (recordItems[i].getPMCSClass().toString().isNotEmpty()) {
                                pmcsclassList.add(recordItems[i].getPMCSClass().toString())
                            } else {
                                pmcsclassList.add("")
                            }

                            if (recordItems[i].getUseRSignal().toString().isNotEmpty()) {
                                useRSignalList.add(recordItems[i].getUseRSignal().toString())
                            } else {
                                useRSignalList.add("")
                            }

                            if (recordItems[i].getBat_power().toString().isNotEmpty()) {
                                batPowerList.add(recordItems[i].getBat_power().toString())
                            } else {
                                batPowerList.add("")
                            }
                            if (!recordItems[i].getBatCapacity().isNullOrEmpty()) {
                                this.batCapacity.add(recordItems[i].getBatCapacity().toString())
                            } else {
                                this.batCapacity.add("")
                            }
                            if (!recordItems[i].getReturnHeight().isNullOrEmpty()) {
                                this.returnHeight.add(recordItems[i].getReturnHeight().toString())
                            } else {
                                this.returnHeight.add("")
                            }
                            if (!recordItems[i].getFillLightSet().isNullOrEmpty()) {
                                this.fillLightSet.add(recordItems[i].getFillLightSet().toString())
                            } else {
                                this.fillLightSet.add("")
                            }

                            if (recordItems[i].getPlanetemprate().toString().isNotEmpty()) {
                                airTemplates.add(recordItems[i].getPlanetemprate().toString())
                            } else {
                                airTemplates.add("")
                            }

                            if (!recordItems[i].getAvoidanceSet().isNullOrEmpty()) {
                                this.avoidanceSet.add(recordItems[i].getAvoidanceSet().toString())
                            } else {
                                this.avoidanceSet.add("")
                            }

                            if (!recordItems[i].getAntiWind().isNullOrEmpty()) {
                                antiWindSet.add(recordItems[i].getAntiWind().toString())
                            } else {
                                antiWindSet.add("")
                            }

                            if (!recordItems[i].getBinbot_dis().isNullOrEmpty()) {
                                binbotDis.add(recordItems[i].getBinbot_dis().toString())
                            } else {
                                binbotDis.add("")
                            }
                            if (!recordItems[i].getVolDiffDt().isNullOrEmpty()) {
                                volDiffDtStatus.add(recordItems[i].getVolDiffDt().toString())
                            } else {
                                volDiffDtStatus.add("")
                            }
                            if (!recordItems[i].getBatErrorCnt().isNullOrEmpty()) {
                                batErrorCntStatus.add(recordItems[i].getBatErrorCnt().toString())
                            } else {
                                batErrorCntStatus.add("")
                            }
                            if (!recordItems[i].getAccZ().isNullOrEmpty()) {
                                accZStatus.add(recordItems[i].getAccZ().toString())
                            } else {
                                accZStatus.add("")
                            }

                            if (!recordItems[i].getPyhagorous3_ACC().isNullOrEmpty()) {
                                pyhagorous3Accstatus.add(recordItems[i].getPyhagorous3_ACC().toString())
                            } else {
                                pyhagorous3Accstatus.add("")
                            }
                            if (!recordItems[i].getPyhagorous3_GYRO().isNullOrEmpty()) {
                                pyhagorous3Gyrostatus.add(recordItems[i].getPyhagorous3_GYRO().toString())
                            } else {
                                pyhagorous3Gyrostatus.add("")
                            }
                            if (!recordItems[i].getOptFlowEnabled().isNullOrEmpty()) {
                                optFlowEnabledStatus.add(recordItems[i].getOptFlowEnabled().toString())
                            } else {
                                optFlowEnabledStatus.add("")
                            }
                            if (!recordItems[i].getImuSensorError().isNullOrEmpty()) {
                                imuSensorErrorStatus.add(recordItems[i].getImuSensorError().toString())
                            } else {
                                imuSensorErrorStatus.add("")
                            }

                            if (!recordItems[i].getGpsPositionStatus().isNullOrEmpty()) {
                                this.gpsPositionStatus.add(recordItems[i].getGpsPositionStatus().toString())
                            } else {
                                this.gpsPositionStatus.add("")
                            }
                            if (recordItems[i].getCsq_rssi().toString().isNotEmpty()) {
                                csqRssi4GData.add(recordItems[i].getCsq_rssi().toString())
                            } else {
                                csqRssi4GData.add("")
                            }

                            if (recordItems[i].getCsq_ber().toString().isNotEmpty()) {
                                csqBer4GData.add(recordItems[i].getCsq_ber().toString())
                            } else {
                                csqBer4GData.add("")
                            }

                            if (recordItems[i].getSqi_RSRP().toString().isNotEmpty()) {
                                sqiRSRP4GData.add(recordItems[i].getSqi_RSRP().toString())
                            } else {
                                sqiRSRP4GData.add("")
                            }

                            if (recordItems[i].getSqi_RSRQ().toString().isNotEmpty()) {
                                sqiRSRQ4GData.add(recordItems[i].getSqi_RSRQ().toString())
                            } else {
                                sqiRSRQ4GData.add("")
                            }

                            if (recordItems[i].getSqi_RSRQ().toString().isNotEmpty()) {
                                sqiRSRQ4GData.add(recordItems[i].getSqi_RSRQ().toString())
                            } else {
                                sqiRSRQ4GData.add("")
                            }

                            if (recordItems[i].getSqi_SINR().toString().isNotEmpty()) {
                                sqiSINR4GData.add(recordItems[i].getSqi_SINR().toString())
                            } else {
                                sqiSINR4GData.add("")
                            }

                            if (recordItems[i].getMain_mode().toString().isNotEmpty()) {
                                mainMode4GData.add(recordItems[i].getMain_mode().toString())
                            } else {
                                mainMode4GData.add("")
                            }

                            if (recordItems[i].getSub_mode().toString().isNotEmpty()) {
                                subMode4GData.add(recordItems[i].getSub_mode().toString())
                            } else {
                                subMode4GData.add("")
                            }

                            if (recordItems[i].getActType().toString().isNotEmpty()) {
                                actType4GData.add(recordItems[i].getActType().toString())
                            } else {
                                actType4GData.add("")
                            }

                            if (recordItems[i].isSimInstall()) {
                                simInstall4GData.add(getString(R.string.setting_yes))
                            } else {
                                simInstall4GData.add(getString(R.string.setting_no))
                            }

                            if (recordItems[i].isNetworkLogin()) {
                                networkLogin4GData.add(getString(R.string.setting_yes))
                            } else {
                                networkLogin4GData.add(getString(R.string.setting_no))
                            }

                        }
                        //起始点
                        startPoint = RecordUtil.getStartEndN0Point(recordItems)
                        initView()
                    }
                    // The dialog is closed whether or not any items were found. The other four
                    // subscriptions may still be parsing at this point.
                    stopProgressDialog()
                })
        } catch (e: java.lang.Exception) {
            // The dialog is also closed here, because an early exception can stop the item
            // subscriber that normally closes it from ever being subscribed.
            LogX.e("sam.lee log FormatRecordShowActivity initData e:$e")

            e.printStackTrace()
            stopProgressDialog()
        }
    }
}
