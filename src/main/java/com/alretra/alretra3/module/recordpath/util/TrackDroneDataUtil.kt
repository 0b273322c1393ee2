/*
 * Copies the live drone state into the shared track record held by the application, and refreshes
 * a JSON header file for the current flight log. startFlyRecording fills every group of fields in
 * one pass, and the public track and update methods each refresh a single group. Each step reads
 * from the same drone instance and writes into app.mTrackUtil, so later calls overwrite earlier
 * values field by field. A field is left unchanged when its condition does not hold, for example a
 * missing serial number or a count of 1000 or more. initTrackYuntai can start a background header
 * rewrite, and isUpdateHeader keeps a second rewrite from starting while one is running.
 */
package com.alretra.alretra3.module.recordpath.util

import android.text.TextUtils
import com.alretra.bean.variables.Version
import com.alretra.common.AirConstant
import com.alretra.common.MonitorGPSStatus
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.module.recordpath.falllLog.FallDataUtil
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.utils.AirType
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * A singleton, so all callers share the cached drone reference, userInfo and the header-rewrite
 * flag.
 */
object TrackDroneDataUtil {
    /**
     * This is the holder of mTrackUtil, the record object that every method here writes into.
     */
    private val app: AlretraDroneApplication = AlretraDroneApplication.application as AlretraDroneApplication
    /**
     * This is evaluated once, when the object is first accessed, so every method reads that same
     * drone instance.
     */
    private val drone = (AlretraApplication.getApplication() as AlretraHandleMessageApp).drone
    /**
     * This is only loaded by startFlyRecording. While it is null, the email is written as empty
     * and the header is read from the no-login record path.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * This is true while a header rewrite is running, and updataHeader skips new requests until
     * then. It is reset on completion, on error, or when setting up the rewrite throws.
     */
    var isUpdateHeader = false

    /**
     * Loads the logged-in user first, because initTrackData and initUpdateVersion both read
     * userInfo when they choose the email. It then fills data, versions, battery, obstacle and
     * GPS/motor fields in that order. The gimbal group is not filled here and needs a separate
     * trackYuntai call.
     */
    fun startFlyRecording(fallDataStr: String, droneName: String, motorStatus: Int, homeLat: Double, homeLng: Double) {
        // If the preferences hold no user, this stays null, and the rest of the flight is treated
        // as logged out.
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        initTrackData(fallDataStr)
        initUpdateVersion()
        initTrackBatterStatus(droneName)
        initUpdatOBSFInfo()
        initGPSStatusandMotroStatus(motorStatus)
    }

    /**
     * Like the other public methods below, this one only delegates, so a single group can be
     * refreshed without repeating startFlyRecording.
     */
    fun trackData(fallDataStr: String) {
        initTrackData(fallDataStr)
    }

    fun trackBatterStatus(droneName: String) {
        initTrackBatterStatus(droneName)
    }

    fun trackGPSStatusandMotroStatus(motorStatus: Int) {
        initGPSStatusandMotroStatus(motorStatus)
    }

    fun trackYuntai(homeLat: Double, homeLng: Double) {
        initTrackYuntai(homeLat, homeLng)
    }

    fun updatOBSFInfo() {
        initUpdatOBSFInfo()
    }

    fun updateVersion() {
        initUpdateVersion()
    }


    /**
     * Stores firmware versions, the flight number, the fall-data text and the battery counters
     * from the drone. It also stores the user email that setHeaderData later copies into the
     * header.
     */
    private fun initTrackData(fallDataStr: String) {
        // This is the stored over-discharge history text, and it is empty when the preference was
        // never written.
        val batteryGuoFangStr = PreferencesUtils.getInstance().getString("BATTERY_OVER_DISCHARGE", "")

        app.mTrackUtil.setPictureVer(drone.airBaseParameters.softwareVersion)
        app.mTrackUtil.verRS = drone.relayHeartBeat.softwareVer
        app.mTrackUtil.verRW = drone.relayHeartBeat.remotoStickVer
        app.mTrackUtil.verPW = drone.airBaseParameters.airRemoteVersion
        app.mTrackUtil.setFlyID(drone.droneFallLog.flyNumber.toString())
        app.mTrackUtil.tofVer = drone.airBaseParameters.tofVersion.toString()
        app.mTrackUtil.fallDataStr = fallDataStr
        // Only the H117M type takes voltage2 as xudianCount. For other types the previous value is
        // kept.
        if (AirType.isH117MAir(drone)) {
            app.mTrackUtil.xudianCount = drone.battery.voltage2.toString()
        }
        app.mTrackUtil.haodianFastCount = drone.battery.voltage3.toString()
        app.mTrackUtil.batteryGuoFangStr = batteryGuoFangStr
        app.mTrackUtil.overDischarged = drone.battery.batteryFunction.toString()
        // A null user or a blank email both give an empty email, so the record never holds null
        // here.
        if (userInfo != null && !TextUtils.isEmpty(userInfo?.email)) {
            app.mTrackUtil.setUserEmail(userInfo?.email)
        } else {
            app.mTrackUtil.setUserEmail("")
        }
    }

    /**
     * Stores aircraft and remote battery levels, battery versions, the two flight-log arrays and
     * the charge-mismatch counters.
     */
    private fun initTrackBatterStatus(droneName: String) {
        app.mTrackUtil.setAirBattery(drone.battery.batteryValue)
        app.mTrackUtil.rmtBattery = drone.battery.remoteBatteryValue
        // This checks the type by the name passed in, not by the drone object, so the caller's
        // name decides which battery fields are used.
        if (!AirType.isH117MAir(droneName)) {
            app.mTrackUtil.batCapacity = drone.battery.voltage0.toString()
        }
        // An H117M takes its battery-specific version. An H717 type takes it from the base
        // parameters. Any other type keeps whatever verBat already held.
        if (AirType.isH117MAir(droneName)) {
            app.mTrackUtil.verBat = drone.battery.batteryVersionH117M.toString()
        } else if (AirType.isH717Type(drone)) {
            app.mTrackUtil.verBat = drone.airBaseParameters.batteryVersion.toString()
        }
        app.mTrackUtil.setBatteryStatus(drone.battery.batteryFunction.toString())
        // The array's string form has its square brackets stripped, so a list printing as [3, 0,
        // 7] is stored as 3, 0, 7. A null log stays null.
        val hil_sen = drone.airBaseParameters.fly_log?.toString()?.replace("[", "")?.replace("]", "")
        val hil_state = drone.airBaseParameters.fly_log2?.toString()?.replace("[", "")?.replace("]", "")
        app.mTrackUtil.hil_sen = hil_sen
        app.mTrackUtil.hil_state = hil_state
        // A count of 1000 or more is not written, so the last value under 1000 stays in the
        // record.
        if (drone.airBaseParameters.overchangeTimes < 1000) {
            app.mTrackUtil.batteryGuoFang = drone.airBaseParameters.overchangeTimes.toString()
        }
        app.mTrackUtil.volAndPowerNotMathchMax = drone.battery.volAndPowerNotMathchMax
        app.mTrackUtil.volAndPowerNotMathchBigger = drone.battery.volAndPowerNotMathchBigger
    }

    /**
     * Stores the GPS signal, satellite count, position, attitude and the four raw servo outputs,
     * plus the motor status as given.
     */
    private fun initGPSStatusandMotroStatus(motorStatus: Int) {
        app.mTrackUtil.setGPSStatus("" + drone.airGPS.gpsSignalStatus)
        app.mTrackUtil.stMotor = motorStatus.toString()
        app.mTrackUtil.setAirGPSNumber(drone.airGPS.gpsNumber)
        app.mTrackUtil.setAirLatLng(drone.airGPS.airLat, drone.airGPS.airLon)
        app.mTrackUtil.setAttitudeValue(drone.attitude.pitch.toString(), drone.attitude.roll.toString(), drone.attitude.yaw.toString())
        val motors = drone.airBaseParameters
        app.mTrackUtil.setMorotStatus(motors.servo1_raw.toString(), motors.servo2_raw.toString(), motors.servo3_raw.toString(), motors.servo4_raw.toString())
        // The GPS interference flag is only updated while the motors are rotating. At other times
        // it keeps its last value.
        if (motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            // This is 1 when MonitorGPSStatus judges the satellite count as lost, and 0 otherwise.
            if (MonitorGPSStatus.lostGPS(drone.airGPS.gpsNumber)) {
                app.mTrackUtil.gpsInterf = 1
            } else {
                app.mTrackUtil.gpsInterf = 0
            }
        }
    }

    /**
     * Builds the gimbal/battery/sensor snapshot and the many single fields derived from it, then
     * may start a header rewrite. Callers pass the home position, which goes into both the status
     * string and homeLAL.
     */
    private fun initTrackYuntai(homeLat: Double, homeLng: Double) {
        val isGimnorTmp: String
        val errGimTmp: String
        // A healthy gimbal gives "1" with an empty error. Otherwise it gives "0" with the gimbal
        // exception code as text.
        if (drone.airBaseParameters.isCloudGood()) {
            isGimnorTmp = "1"
            errGimTmp = ""
        } else {
            isGimnorTmp = "0"
            errGimTmp = drone.airBaseParameters.yuntaiException.toString()
        }
        // The loop count comes from voltage0 on H117M aircraft and from voltage2 on all others.
        val haodianCountTmp = if (AirType.isH117MAir(drone)) {
            drone.battery.voltage0
        } else {
            drone.battery.voltage2
        }
//        H517A_REMOTE_MODE
        val remoteMode = PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0)
        // This maps the stored remote mode to a stick-mode code: 0 gives "1", 1 gives "2", and any
        // other value gives "3".
        val mJst = when (PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0)) {
            0 -> {
                "1"
            }
            1 -> {
                "2"
            }
            else -> {
                "3"
            }
        }
        // These battery sub-fields hold raw values that are divided by 1000 below. For example,
        // 3850 becomes 3.85 before it is formatted.
        val isLeftSensorErr = drone.battery.voltage6_2.toDouble()
        val leftSensorErrCode = drone.battery.voltage6_1.toDouble()
        val leftSensorCount = drone.battery.voltage7_2.toDouble()
        val rightSensorCount = drone.battery.voltage7_1.toDouble()
        val zoomCount = drone.battery.voltage8_2.toDouble()
        val imgSensorCount = drone.battery.voltage8_1.toDouble()
        val zongV = drone.airBaseParameters.voltage.toDouble()
        val home_alt = drone.airBaseParameters.altitude_local
        val usb = Utils.boolean2IntStr(drone.airConnectionStatus.isUSBConnect)
        val head_sw = Utils.boolean2IntStr(drone.airMode.isHeadMode)
        val servo = drone.battery.batteryFunction
        val send_xundian = Utils.boolean2IntStr(drone.battery.isBatteryXundian)
        val send_old = Utils.boolean2IntStr(drone.battery.isBatteryOld)
        val sens_FHC = drone.airSysStatus.sensors_present
        val sens_EHC = drone.airSysStatus.sensors_health
        val sens_ERC1 = drone.airSysStatus.errors_count1
        val sens_ERC2 = drone.airSysStatus.errors_count2
        val totalTime = drone.airBaseParameters.totalFlyTime
        val stTOF = drone.tofParameter.tofStatus
        val disTOF = drone.tofParameter.bottoomDistance
        val quGL = drone.tofParameter.glStatus
        val libGL = drone.tofParameter.glQuality
        val haodianFastCount = haodianCountTmp
        val usb_2 = Utils.boolean2IntStr(drone.airConnectionStatus.isUSBConnect)
        val batVSBV_1 = Utils.formateDoubleThree(isLeftSensorErr / 1000)
        val batVSBV_2 = Utils.formateDoubleThree(leftSensorErrCode / 1000)
        val batVSBV_3 = Utils.formateDoubleThree(leftSensorCount / 1000)
        val batVSBV_4 = Utils.formateDoubleThree(rightSensorCount / 1000)
        val mac = drone.airBSSID.airBssid
        val isLowReturnback = PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)
        val batteryType = drone.battery.batteryType
        val airHW = drone.airBaseParameters.aPHardwareVer
        val airGratoryTemperature = drone.airBaseParameters.imuTemperature
        val isBatteryReady = Utils.boolean2IntStr(drone.battery.isBatteryReady)
        val ua = "" + AirConstant.cUserAction
        val remoteModeTmp = drone.ht016.remoteModeType
        val whereTmp = if (drone.battery.isLongUnUsedBattery) 1 else 0

        // The total voltage is scaled by ten here, so 123 is stored as "12.3". The status string
        // below carries the unscaled value as a double, "123.0".
        app.mTrackUtil.zongV = (drone.airBaseParameters.voltage / 10f).toString()
        // In the status string below, fields are separated by '#' in a fixed order, so adding a
        // value shifts every later position. The "##" after usb leaves one empty field. The four
        // cell voltages share one field, joined as "3.85V 3.86V 3.84V 3.85V ".
        app.mTrackUtil.batteryLoopCount = haodianCountTmp.toString() + ""
        // '#'-separated status snapshot of gimbal, battery, sensors and settings
        app.mTrackUtil.setYuntaiStatus(isGimnorTmp + "#" + zongV + "#" + home_alt + "#" + homeLat + "#" + homeLng + "#" + usb
                + "##" + head_sw + "#" + servo + "#" + send_xundian + "#" + send_old + "#" + sens_FHC + "#" + sens_EHC
                + "#" + sens_ERC1 + "#" + sens_ERC2 + "#" + totalTime + "#" + stTOF + "#" + disTOF + "#" + quGL
                + "#" + libGL + "#" + haodianFastCount + "#" + usb_2 + "#" + batVSBV_1 + "V " + batVSBV_2 + "V "
                + batVSBV_3 + "V " + batVSBV_4 + "V #" + mac + "#" + isLowReturnback + "#" + batteryType + "#" + airHW + "#" + airGratoryTemperature + "#"
                + isBatteryReady + "#" + ua + "#" + remoteModeTmp)
        // This is stored as "lat,lng", for example "22.5,113.9".
        app.mTrackUtil.homeLAL = "$homeLat,$homeLng"
        app.mTrackUtil.isHead = Utils.boolean2IntStr(drone.airMode.isHeadMode)//飞行模式
        // Six voltages are recorded only when both voltage8 halves are non-zero. If either one is
        // zero, only the first four are written.
        if (imgSensorCount != 0.0 && zoomCount != 0.0) {
            app.mTrackUtil.pVoltage = (Utils.formateDoubleThree(isLeftSensorErr / 1000) + "," + Utils.formateDoubleThree(leftSensorErrCode / 1000) + ","
                    + Utils.formateDoubleThree(leftSensorCount / 1000) + "," + Utils.formateDoubleThree(rightSensorCount / 1000) + ","
                    + Utils.formateDoubleThree(zoomCount / 1000) + "," + Utils.formateDoubleThree(imgSensorCount / 1000))
        } else {
            app.mTrackUtil.pVoltage = (Utils.formateDoubleThree(isLeftSensorErr / 1000) + "," + Utils.formateDoubleThree(leftSensorErrCode / 1000) + ","
                    + Utils.formateDoubleThree(leftSensorCount / 1000) + "," + Utils.formateDoubleThree(rightSensorCount / 1000))
        }
        app.mTrackUtil.qyjAlt = drone.airBaseParameters.altitude_local.toString()
        // This is written as xundian, old and long-unused flags in that order. For example,
        // "1,0,0" means only the xundian flag is set.
        app.mTrackUtil.batStatus = (Utils.boolean2IntStr(drone.battery.isBatteryXundian) + "," + Utils.boolean2IntStr(drone.battery.isBatteryOld) + "," + whereTmp)
        // 二块电池新旧标识
        app.mTrackUtil.isXuDian = Utils.boolean2IntStr(drone.battery.isBatteryXundian)
        app.mTrackUtil.isOld = Utils.boolean2IntStr(drone.battery.isBatteryOld)
        app.mTrackUtil.islongUnUse = whereTmp.toString() + ""
        // This joins sensors present, sensors health and the first error count with commas. The
        // second error count is stored separately in stMag.
        app.mTrackUtil.sens_FHC = drone.airSysStatus.sensors_present.toString() + "," + drone.airSysStatus.sensors_health
                .toString() + "," + drone.airSysStatus.errors_count1.toString()
        // H717 types read TOF and optical-flow health from the V2 sources. All other types use the
        // older tofParameter values.
        if (AirType.isH717Type(drone)) {
            app.mTrackUtil.stTOF = drone.tofParameterV2.isHealth.toString() + ""
            app.mTrackUtil.stGL = drone.opticalFlowData.isHealth.toString() + ""
            app.mTrackUtil.quGL = drone.opticalFlowData.quality.toString() + ""
        } else {
            app.mTrackUtil.stTOF = drone.tofParameter.tofStatus.toString() + ""
            app.mTrackUtil.stGL = drone.tofParameter.glStatus.toString() + ""
            app.mTrackUtil.quGL = drone.tofParameter.glQuality.toString() + ""
        }
        app.mTrackUtil.verFCHW = airHW
        app.mTrackUtil.ua = ua
        app.mTrackUtil.rmode = "" + remoteModeTmp
        app.mTrackUtil.moJst = mJst
        app.mTrackUtil.planeMac = mac

        if (AirType.isH717Type(drone)) {
            app.mTrackUtil.disTOF = drone.tofParameterV2.bottomDis.toString() + ""
        } else {
            app.mTrackUtil.disTOF = drone.tofParameter.bottoomDistance.toString() + ""
        }

        // Reflection quality is only recorded for PID-parameter plane types. Other types clear it
        // to empty.
        if (AirType.isPIDParameterPlaneType(drone)) {
            app.mTrackUtil.tofReflection = drone.tofParameterV2.quality.toString() + ""
        } else {
            app.mTrackUtil.tofReflection = ""
        }
        app.mTrackUtil.batteryType = batteryType.toString() + ""
        app.mTrackUtil.stMag = drone.airSysStatus.errors_count2.toString() + ""
        app.mTrackUtil.temprate = drone.battery.temperature.toString() + ""
        app.mTrackUtil.isGimnor = isGimnorTmp
        app.mTrackUtil.errGim = errGimTmp
        app.mTrackUtil.setUseOriginalCharger(drone.airBaseParameters.illegalCharger)
        app.mTrackUtil.setUseNonOriginalChargerTimes(drone.airBaseParameters.illegalChargerCount)
        app.mTrackUtil.setBatEStatus(drone.airBaseParameters.batEStatusH517P)
        // The alternate landing point defaults to 0 for each axis, giving "0.0,0.0" when it was
        // never set.
        val latitude = PreferencesUtils.getInstance().getFloat("ALTERNATE_LAT", 0F)
        val longitude = PreferencesUtils.getInstance().getFloat("ALTERNATE_LNG", 0F)
        app.mTrackUtil.alternatePoint = "$latitude,$longitude"

        if (PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)) {
            app.mTrackUtil.pPowAct = "1"
        } else {
            app.mTrackUtil.pPowAct = "0"
        }
        // Detect-517/117 types and H717 types each read their own stored minimum return height.
        // When nothing is stored, the fallback comes from AirType.isFlightdataDefaultHeight.
        val returnHeightTag = when {
            AirType.isDetect517or117PlaneType(drone.airBaseParameters.airSelectMode) -> {
                "MIN_BACK_HEIGHT_H517P"
            }
            AirType.isH717Type(drone) -> {
                "MIN_BACK_HEIGHT_H717B"
            }
            else -> {
                ""
            }
        }
        val returnHeight = PreferencesUtils.getInstance().getInt(returnHeightTag, AirType.isFlightdataDefaultHeight(drone))
        app.mTrackUtil.returnHeight = returnHeight.toString()
        val fillLightStatus = PreferencesUtils.getInstance().getInt(Constants.FILL_LIGHT_STATUS, 0).toString()
        app.mTrackUtil.fillLightSet = fillLightStatus
        app.mTrackUtil.avoidanceSet = app.drone.airMode.avoidanceStatus.toString()
        // The front distance is multiplied by 100 before storing, so a reading of 2 becomes 200.
        val binbot_dis = drone.tofParameter.frontDistance * 100
        app.mTrackUtil.binbot_dis = binbot_dis.toString()
        if (PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false)) {
            app.mTrackUtil.antiWind = "1"
        } else {
            app.mTrackUtil.antiWind = "0"
        }
        app.mTrackUtil.setAirHeight(Utils.commRetainDouble(drone.airBaseParameters.altitude.toDouble(), 1))

        // Refresh the header file every 8th record while the Wi-Fi signal is good enough
        if (app.mTrackUtil.idxValue % 8 == 0) {
            // The index check also matches record 0. For example, records 0, 8 and 16 trigger a
            // rewrite when the Wi-Fi signal level is 3 or more, while record 16 with a level of 2
            // does not.
            if (app.mTrackUtil.airWifiSignal >= 3) {
                updataHeader()
            }
        }
    }

    /**
     * Rewrites flyHeader.txt for the latest flight record. It reads the stored JSON header, merges
     * the current mTrackUtil values into its first entry through setHeaderData, and writes the
     * result on an IO thread.
     */
    private fun updataHeader() {
        try {
            // This skips the request while an earlier rewrite is still in progress, because the
            // flag is set here and only cleared when the stream ends.
            if (!isUpdateHeader) {
                isUpdateHeader = true
                // No value is ever emitted, so onNext never runs. A throwable raised inside this
                // block reaches onError, which clears the flag.
                Observable.create<Boolean> { emitter ->
                    if (userInfo == null) {
                        // A logged-out flight reads from the no-login record folder and the
                        // no-login last record. A logged-in flight uses a folder named after the
                        // user's email.
                        val filePath = FileRecord.txtrecordFilePathNoLogin
                        val headerBeans = FileRecord.getFileRecord().getJsonHead(filePath)
                        // With no stored header entries nothing is written, but the stream still
                        // completes and clears the flag.
                        if (headerBeans != null && headerBeans.size != 0) {
                            val record = FallDataUtil.getNLLastRecordFile()
                            val header = setHeaderData(headerBeans[0])
                            // The header file is written into the directory of the most recent
                            // record file.
                            val fileName = (if (record != null) record.absolutePath else null) + "/flyHeader.txt"
                            FileRecord.getFileRecord().writeHeadFile(FileRecord.gson.toJson(header), File(fileName))
                        }
                    } else {
                        val filePath = FileRecord.txtrecordFilePath + userInfo?.email + File.separator
                        val headerBeans = FileRecord.getFileRecord().getJsonHead(filePath)
                        if (headerBeans != null && headerBeans.size != 0) {
                            val record = FallDataUtil.getLastRecordFile()
                            val header = setHeaderData(headerBeans[0])
                            val fileName = (if (record != null) record.absolutePath else null) + "/flyHeader.txt"
                            FileRecord.getFileRecord().writeHeadFile(FileRecord.gson.toJson(header), File(fileName))
                        }
                    }
                    // This signals completion even when nothing was written, so onComplete always
                    // resets isUpdateHeader.
                    emitter.onComplete()
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Boolean> {
                            // This keeps the subscription so it can be disposed once the stream
                            // has ended.
                            var disposa: Disposable? = null
                            override fun onSubscribe(disposable: Disposable) {
                                disposa = disposable
                            }

                            override fun onNext(t: Boolean) {}
                            // This clears the flag on failure so that the next qualifying record
                            // can try the rewrite again.
                            override fun onError(e: Throwable) {
                                isUpdateHeader = false
                                if (disposa != null && !disposa!!.isDisposed) {
                                    disposa!!.dispose()
                                    disposa = null
                                }
                            }

                            override fun onComplete() {
                                isUpdateHeader = false
                                if (disposa != null && !disposa!!.isDisposed) {
                                    disposa!!.dispose()
                                    disposa = null
                                }
                            }
                        })
            }
        } catch (e:Exception){
            // This catches exceptions raised while setting up the subscription, so the flag is not
            // left stuck at true.
            isUpdateHeader = false
        }
    }

    /**
     * Merges the current record values into a header read from disk and returns that same object.
     * The version, serial and history fields are only overwritten when the new value is non-empty,
     * so values already in the file survive when the drone has not reported them. The other fields
     * are always overwritten.
     */
    private fun setHeaderData(header: RecordHead): RecordHead {
        if (!TextUtils.isEmpty(app.mTrackUtil.autopilotVer)) {
            header.verFC = app.mTrackUtil.autopilotVer
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.verFCHW)) {
            header.verFCHW = app.mTrackUtil.verFCHW
        }

        if (!TextUtils.isEmpty(app.mTrackUtil.yuntaiVer)) {
            header.verG = app.mTrackUtil.yuntaiVer
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.pictureVer)) {
            header.verIT = app.mTrackUtil.pictureVer
        }
        if (!TextUtils.isEmpty(TrackUtil.restartType)) {
            header.restartType = TrackUtil.restartType
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.planeMac)) {
            header.planeMac = app.mTrackUtil.planeMac
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.tofVer)) {
            header.verTOF = app.mTrackUtil.tofVer
        }
        // verRS on the header receives the record's verRW, and verRW receives verRS.
        if (!TextUtils.isEmpty(app.mTrackUtil.verRW)) {
            header.verRS = app.mTrackUtil.verRW
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.verRS)) {
            header.verRW = app.mTrackUtil.verRS
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.verRW1002)) {
            header.verRW1002 = app.mTrackUtil.verRW1002
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.verPW1002)) {
            header.verPW1002 = app.mTrackUtil.verPW1002
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.verPW)) {
            header.verPW = app.mTrackUtil.verPW
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.fallDataStr)) {
            header.historyflyErrorMsg = app.mTrackUtil.fallDataStr
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.batteryGuoFangStr)) {
            header.historyoverDischargedMsg = app.mTrackUtil.batteryGuoFangStr
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.SN)) {
            header.setSN(app.mTrackUtil.SN)
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.remoteSn)) {
            header.remoteSn = app.mTrackUtil.remoteSn
        }

        if (!TextUtils.isEmpty(app.mTrackUtil.batSerialNum)) {
            header.batSerialNum = app.mTrackUtil.batSerialNum
        }
        // The platform is built from the system version and model, for example "android-13-Pixel
        // 7".
        header.plat = "android-" + Utils.getSystemVersion() + "-" + Utils.getSystemModel()
        header.flyID = obtHeadDefault(app.mTrackUtil.FlyID)
        header.verApp = Version.getVersionNamse(AlretraDroneApplication.application)
        // The version code is a fixed "20" and does not come from the package.
        header.verCode = "20"
        header.userEmail = obtHeadDefault(app.mTrackUtil.userEmail)
        header.useOriginalCharger = app.mTrackUtil.useOriginalCharger
        header.useNonOriginalChargerTimes = app.mTrackUtil.useNonOriginalChargerTimes
        header.setTotalflytime(app.mTrackUtil.totalflytime)
        header.verBat = obtHeadDefault(app.mTrackUtil.verBat)
        header.batLog_1 = obtHeadDefault(app.mTrackUtil.BatLog_1)
        header.batLog_2 = obtHeadDefault(app.mTrackUtil.BatLog_2)
        header.batLog_3 = obtHeadDefault(app.mTrackUtil.BatLog_3)
        header.batLog_4 = obtHeadDefault(app.mTrackUtil.BatLog_4)
        header.setBatCoulomVer(obtHeadDefault(app.mTrackUtil.batCoulomVet))
        //飞机名字、遥控器名字
        header.aircraftName = obtHeadDefault(app.mTrackUtil.AircraftName)
        header.remoteName = obtHeadDefault(app.mTrackUtil.RemoteName)
        //itErrorCode rUSBErrorCode
        header.setITErrorCode(app.mTrackUtil.ITErrorCode)
        header.setRUSBErrorCode(app.mTrackUtil.RUSBErrorCode)
        header.setBatFcc(drone.airBaseParameters.batFcc)
        header.setETimeMotorStatus(app.mTrackUtil.ETimeMotorStatus)
        header.setFCtestTime(app.mTrackUtil.fcTestTime)
        header.setFCtestFlag(app.mTrackUtil.fcTestFlag)
        header.setLastAgeDate(app.mTrackUtil.lastAgeDate)
        header.setAgeTimes(app.mTrackUtil.ageTimes)
        header.setAgeStatus_arm1(app.mTrackUtil.getAgeStatus_arm1())
        header.setAgeStatus_arm2(app.mTrackUtil.getAgeStatus_arm2())
        header.setAgeStatus_arm3(app.mTrackUtil.getAgeStatus_arm3())
        header.setAgeStatus_arm4(app.mTrackUtil.getAgeStatus_arm4())

        // The H117 Pro air name takes priority over the selected air mode when it is non-null and
        // non-empty.
        var airSelectModeStr = drone.airBaseParameters.airSelectMode
        if (app.mTrackUtil.getH117ProAirName() != null && app.mTrackUtil.getH117ProAirName() != "") {
            airSelectModeStr = app.mTrackUtil.getH117ProAirName()
        }

        // This looks up the plane code for the chosen name. A name without a code gives an empty
        // planeType.
        val planeType2code = AirType.PLANE2CODE.get(airSelectModeStr)
        if (TextUtils.isEmpty(planeType2code)) {
            header.planeType = ""
        } else {
            header.planeType = planeType2code
        }
        header.batteryType = obtHeadDefault(app.mTrackUtil.batteryType)
        return header
    }

    /**
     * This returns the input when it is non-empty, and an empty string otherwise.
     */
    private fun obtHeadDefault(s: String): String {
        return if (!TextUtils.isEmpty(s)) {
            s
        } else {
            ""
        }
    }

    /**
     * Builds the obstacle-distance text for each direction. Avoidance-capable planes get all six
     * directions, while other planes get only front and back.
     */
    private fun initUpdatOBSFInfo() {
        // Each direction starts empty, so on avoidance planes a direction without usable data is
        // written as an empty string and clears its previous value.
        var obsFInfo = ""
        var obsRInfo = ""
        var obsLeftInfo = ""
        var obsRightInfo = ""
        var obsTopInfo = ""
        var obsBottomInfo = ""

        // For each direction with a distance list of at least five entries, eight values are
        // joined by full-width commas: sensor status, five distances, the direction's health, and
        // the overall avoidance status. Indices 0 to 4 are read, which is why the size check uses
        // five.
        if (AirType.isAvoidancePlaneType(drone)) {
            if (drone.avoidanceData?.forward?.dis != null && drone.avoidanceData?.forward?.dis!!.size >= 5) {
                obsFInfo = drone.airMode.smQStatus.toString() + "，"
                obsFInfo += Utils.formateFloat(drone.avoidanceData.forward.dis[0]) + "，"
                obsFInfo += Utils.formateFloat(drone.avoidanceData.forward.dis[1]) + "，"
                obsFInfo += Utils.formateFloat(drone.avoidanceData.forward.dis[2]) + "，"
                obsFInfo += Utils.formateFloat(drone.avoidanceData.forward.dis[3]) + "，"
                obsFInfo += Utils.formateFloat(drone.avoidanceData.forward.dis[4]) + "，"
                obsFInfo += drone.avoidanceData.forward?.isHealth.toString() + "，"
                obsFInfo += drone.airMode.avoidanceStatus.toString()
            }
            if (drone.avoidanceData.back?.dis != null && drone.avoidanceData.back?.dis!!.size >= 5) {
                obsRInfo = drone.airMode.smHStatus.toString() + "，"
                obsRInfo += Utils.formateFloat(drone.avoidanceData.back.dis[0]) + "，"
                obsRInfo += Utils.formateFloat(drone.avoidanceData.back.dis[1]) + "，"
                obsRInfo += Utils.formateFloat(drone.avoidanceData.back.dis[2]) + "，"
                obsRInfo += Utils.formateFloat(drone.avoidanceData.back.dis[3]) + "，"
                obsRInfo += Utils.formateFloat(drone.avoidanceData.back.dis[4]) + "，"
                obsRInfo += drone.avoidanceData?.back?.isHealth.toString() + "，"
                obsRInfo += drone.airMode.avoidanceStatus.toString()
            }
            if (drone.avoidanceData.left?.dis != null && drone.avoidanceData.left?.dis!!.size >= 5) {
                obsLeftInfo = drone.airMode?.smLStatus.toString() + "，"
                obsLeftInfo += Utils.formateFloat(drone.avoidanceData.left.dis[0]) + "，"
                obsLeftInfo += Utils.formateFloat(drone.avoidanceData.left.dis[1]) + "，"
                obsLeftInfo += Utils.formateFloat(drone.avoidanceData.left.dis[2]) + "，"
                obsLeftInfo += Utils.formateFloat(drone.avoidanceData.left.dis[3]) + "，"
                obsLeftInfo += Utils.formateFloat(drone.avoidanceData.left.dis[4]) + "，"
                obsLeftInfo += drone.avoidanceData.left?.isHealth.toString() + "，"
                obsLeftInfo += drone.airMode.avoidanceStatus.toString()
            }
            if (drone.avoidanceData.right?.dis != null && drone.avoidanceData.right?.dis!!.size >= 5) {
                obsRightInfo = drone.airMode.smRStatus.toString() + "，"
                obsRightInfo += Utils.formateFloat(drone.avoidanceData.right.dis[0]) + "，"
                obsRightInfo += Utils.formateFloat(drone.avoidanceData.right.dis[1]) + "，"
                obsRightInfo += Utils.formateFloat(drone.avoidanceData.right.dis[2]) + "，"
                obsRightInfo += Utils.formateFloat(drone.avoidanceData.right.dis[3]) + "，"
                obsRightInfo += Utils.formateFloat(drone.avoidanceData.right.dis[4]) + "，"
                obsRightInfo += drone.avoidanceData.right?.isHealth.toString() + "，"
                obsRightInfo += drone.airMode.avoidanceStatus.toString()
            }
            if (drone.avoidanceData.top?.dis != null && drone.avoidanceData.top?.dis!!.size >= 5) {
                obsTopInfo = drone.airMode.smSStatus.toString() + "，"
                obsTopInfo += Utils.formateFloat(drone.avoidanceData?.top?.dis!![0]) + "，"
                obsTopInfo += Utils.formateFloat(drone.avoidanceData.top.dis[1]) + "，"
                obsTopInfo += Utils.formateFloat(drone.avoidanceData.top.dis[2]) + "，"
                obsTopInfo += Utils.formateFloat(drone.avoidanceData.top.dis[3]) + "，"
                obsTopInfo += Utils.formateFloat(drone.avoidanceData.top.dis[4]) + "，"
                obsTopInfo += drone.avoidanceData.top?.isHealth.toString() + "，"
                obsTopInfo += drone.airMode.avoidanceStatus.toString()
            }
            if (drone.avoidanceData.bottom?.dis != null && drone.avoidanceData.bottom?.dis!!.size >= 5) {
                obsBottomInfo = drone.airMode?.smXStatus.toString() + "，"
                obsBottomInfo += Utils.formateFloat(drone.avoidanceData.bottom.dis[0]) + "，"
                obsBottomInfo += Utils.formateFloat(drone.avoidanceData.bottom.dis[1]) + "，"
                obsBottomInfo += Utils.formateFloat(drone.avoidanceData.bottom.dis[2]) + "，"
                obsBottomInfo += Utils.formateFloat(drone.avoidanceData.bottom.dis[3]) + "，"
                obsBottomInfo += Utils.formateFloat(drone.avoidanceData.bottom.dis[4]) + "，"
                obsBottomInfo += drone.avoidanceData.bottom?.isHealth.toString() + "，"
                obsBottomInfo += drone.airMode.avoidanceStatus.toString()
            }
            app.mTrackUtil.obsFInfo = obsFInfo
            app.mTrackUtil.obsRInfo = obsRInfo
            app.mTrackUtil.obsLeftInfo = obsLeftInfo
            app.mTrackUtil.obsRightInfo = obsRightInfo
            app.mTrackUtil.obsTopInfo = obsTopInfo
            app.mTrackUtil.obsBottomInfo = obsBottomInfo
        } else {
            // These planes record five front and five back distances without status or health. The
            // left, right, top and bottom fields are not touched here.
            obsFInfo = Utils.formateFloat(drone.airBaseParameters.fDis1) + "，"
            obsFInfo += Utils.formateFloat(drone.airBaseParameters.fDis2) + "，"
            obsFInfo += Utils.formateFloat(drone.airBaseParameters.fDis3) + "，"
            obsFInfo += Utils.formateFloat(drone.airBaseParameters.fDis4) + "，"
            obsFInfo += Utils.formateFloat(drone.airBaseParameters.fDis5)

            obsRInfo = Utils.formateFloat(drone.airBaseParameters.bDis1) + "，"
            obsRInfo += Utils.formateFloat(drone.airBaseParameters.bDis2) + "，"
            obsRInfo += Utils.formateFloat(drone.airBaseParameters.bDis3) + "，"
            obsRInfo += Utils.formateFloat(drone.airBaseParameters.bDis4) + "，"
            obsRInfo += Utils.formateFloat(drone.airBaseParameters.bDis5)

            app.mTrackUtil.obsFInfo = obsFInfo
            app.mTrackUtil.obsRInfo = obsRInfo
        }
    }

    /**
     * Stores firmware versions, model names, serial numbers, the flight number, the user email and
     * the total flight time. setHeaderData later copies these into the header file.
     */
    private fun initUpdateVersion() {
        // Without base parameters nothing is updated, and the record keeps its earlier version
        // data.
        if (drone?.airBaseParameters == null) {
            return
        }
        app.mTrackUtil.setAutopilotVer(drone.airBaseParameters.autopilotVer)
        app.mTrackUtil.setYunTaiVer(drone.airBaseParameters.cloudVersion)
        app.mTrackUtil.setPictureVer(drone.airBaseParameters.softwareVersion)
        app.mTrackUtil.setVerRS(drone.relayHeartBeat.softwareVer)
        app.mTrackUtil.setVerRW(drone.relayHeartBeat.remotoStickVer)
        app.mTrackUtil.setAircraftName(drone.airBaseParameters.modelName)
        app.mTrackUtil.setRemoteName(drone.relayHeartBeat.h501m_modelName)
        app.mTrackUtil.setVerRW1002(drone.relayHeartBeat.wifiVersion)
        app.mTrackUtil.setVerPW1002(drone.airBaseParameters.pW1002Var)
        app.mTrackUtil.setVerPW(drone.airBaseParameters.airRemoteVersion)
        app.mTrackUtil.setTofVer(drone.airBaseParameters.tofVersion.toString())
        app.mTrackUtil.setFlyID(drone.droneFallLog.flyNumber.toString())
        app.mTrackUtil.setSN(drone.airBaseParameters.activationSN)
        // The remote and battery serials are only replaced when present, so a null reading keeps
        // the last known serial.
        if (drone.airBaseParameters.controlSN != null) {
            app.mTrackUtil.remoteSn = drone.airBaseParameters.controlSN
        }
        if (drone.airBaseParameters.batSN != null) {
            app.mTrackUtil.batSerialNum = drone.airBaseParameters.batSN
        }

        if (userInfo != null && !TextUtils.isEmpty(userInfo?.email)) {
            app.mTrackUtil.setUserEmail(userInfo?.email)
        } else {
            app.mTrackUtil.setUserEmail("")
        }
        // A total flight time of 0 or less is ignored, so a value stored earlier is not cleared.
        if (drone.airBaseParameters.totalFlyTime > 0) {
            app.mTrackUtil.setTotalflytime(drone.airBaseParameters.totalFlyTime)
        }
    }
}
