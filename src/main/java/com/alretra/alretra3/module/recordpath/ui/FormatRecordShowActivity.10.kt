package com.alretra.alretra3.module.recordpath.ui

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.databinding.LayoutTestShowViewBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.LeftXYValue
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.module.recordpath.bean.RightXYValue
import com.alretra.alretra3.module.recordpath.util.RecordUtil
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.bean.TOFParameterH517
import com.mapbox.geojson.Point
import kotlin.math.abs

/**
 * desc   : 通用格式记录页面
 */
class FormatRecordShowActivity : BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(),
    FileRecordShareFragment.OnShareTool,
    View.OnClickListener,
    View.OnLongClickListener {
    /**
     * Optional second binding. Every write through it uses ?., so its fields are updated only
     * while it is set.
     */
    private var mVDBind: LayoutTestShowViewBinding? = null
    private var recordHead: RecordHead? = null
    /**
     * Each list below holds one entry per recorded sample, in seek-bar order. An empty list means
     * the record has no such column, so that field is skipped rather than cleared.
     */
    private var allAirPointReally = mutableListOf<Point>()
    private var homePoint = mutableListOf<Point>()
    private var recordDate = ""
    private var allHeight = mutableListOf<String>()
    private var allBattery = mutableListOf<String>()
    private var rmtBattery = mutableListOf<String>()
    private var agcValue0Str = mutableListOf<String>()
    private var allGPSNumber = mutableListOf<String>()
    private var allWifiSignal = mutableListOf<String>()
    private var allHdSignal = mutableListOf<String>()
    private var allDistance = mutableListOf<String>()
    private var allSpeed = mutableListOf<String>()
    private var flyLineDis = mutableListOf<String>()
    private var FCRecStickData =mutableListOf<String>()
    private var airPitch = mutableListOf<String>()
    private var airRoll = mutableListOf<String>()
    private var airYaw = mutableListOf<String>()
    private var ciChangX = mutableListOf<String>()
    private var ciChangY = mutableListOf<String>()
    private var ciChangZ = mutableListOf<String>()
    private var gpsStatus = mutableListOf<String>()

    private var airStatus = mutableListOf<String>()
    private var ciChangLoad = mutableListOf<String>()


    private var morotA = mutableListOf<String>()
    private var morotB = mutableListOf<String>()
    private var morotC = mutableListOf<String>()
    private var morotD = mutableListOf<String>()

    private var rFreband = mutableListOf<String>()
    private var rMCSValueList = mutableListOf<String>()
    private var pMCSValueList = mutableListOf<String>()
    private var snrValueList= mutableListOf<String>()
    private var skySnrList= mutableListOf<String>()
    private var kxwmcsList = mutableListOf<String>()
    private var batSNList = mutableListOf<String>()
    private var icmpNetWorkList = mutableListOf<String>()
    private var abnormalPowerList = mutableListOf<String>()
    private var rmcsClassList = mutableListOf<String>()
    private var pmcsclassList = mutableListOf<String>()
    private var useRSignalList = mutableListOf<String>()
    private var batPowerList = mutableListOf<String>()
    private var morotStr = mutableListOf<String>()
    private var errorGim = mutableListOf<String>()
    private var yuntaiStatusList = mutableListOf<String>()
    private var batteryStatus = mutableListOf<String>()


    private var imeiData = mutableListOf<String>()
    private var volDiffDtStatus = mutableListOf<String>()
    private var batErrorCntStatus = mutableListOf<String>()
    private var accZStatus = mutableListOf<String>()
    private var pyhagorous3Accstatus = mutableListOf<String>()
    private var pyhagorous3Gyrostatus = mutableListOf<String>()
    private var optFlowEnabledStatus = mutableListOf<String>()
    private var imuSensorErrorStatus = mutableListOf<String>()
    private var gpsPositionStatus = mutableListOf<String>()


    private var batEStatus: MutableList<String> = ArrayList()
    private var altitudeLocals = mutableListOf<String>()
    private var allLeftXY = mutableListOf<LeftXYValue>()
    private var allRightXY = mutableListOf<RightXYValue>()


    private var allJoystickPoint = mutableListOf<Point>()
    private var tips = mutableListOf<String>()
    private var batCapacity = mutableListOf<String>()
    private var returnHeight = mutableListOf<String>()
    private var fillLightSet = mutableListOf<String>()
    private var avoidanceSet = mutableListOf<String>()
    private var antiWindSet = mutableListOf<String>()
    private var binbotDis = mutableListOf<String>()
    private var airTemplates = mutableListOf<String>()
    private var gpsInterfs = mutableListOf<Int>()
    private var TofEnabledStaDatas = mutableListOf<String>()
    private var timeStamps = mutableListOf<String>()
    private var tofStatus = mutableListOf<String>()
    private var tofbottooms = mutableListOf<String>()
    private var tofReflection = mutableListOf<String>()
    private var glStatus = mutableListOf<String>()
    private var glQualitys = mutableListOf<String>()
    private var batteryUseTimes = mutableListOf<String>()



    /**
     * Renders one recorded sample, the one at index position, into both bindings. Every per-sample
     * list is indexed with the same position, so the lists read here must be at least position + 1
     * long. Any exception here, such as a missing index or a number that does not parse, is caught
     * at the bottom and ends the update at that point. Views written before it keep the new
     * values, and views after it keep the values of the previously shown sample.
     */
    private fun showItemDate(position: Int, isUser: Boolean) {
        try {

            // Nothing is drawn until a record header is loaded.
            if (recordHead == null) {
                return
            }
            mVBind.recordShowDate.setText(recordDate)


            //总飞行路径
            mVBind.recordShowAllDis.setText(
                format2dian(
                    "" + Utils.commRetainDouble(
                        flyLineDis[position].toDouble(),
                        1
                    )
                ) + "m"
            )
            //飞行路程
            if (!TextUtils.isEmpty(allDistance[position])) mVBind.recordShowDis.setText(
                format2dian(
                    "" + Utils.commRetainDouble(
                        allDistance[position].toDouble(),
                        1
                    )
                ) + "m"
            )
            //飞行高度
            mVBind.recordShowHeight.setText(format2dian(allHeight[position]) + "m")
            //飞行速度
            val allSpeed = allSpeed[position]
            mVBind.recordShowSpeed.setText(
                format2dian(
                    "" + Utils.commRetainDouble(
                        allSpeed.toDouble(),
                        1
                    )
                ) + "m/s"
            )


            // When useRSignalList marks the sample with "1", the signal icons come from the MCS
            // class columns; otherwise they come from the wifi and HD signal columns. An empty
            // entry counts as level 0. A negative video level leaves the video icon as it was.
            val rockerHand: Int
            if (useRSignalList[position] == "1") {
                rockerHand =
                    if (!TextUtils.isEmpty(rmcsClassList[position])) rmcsClassList[position].toInt() else 0
                set117WifiSignalImg(rockerHand)

                val videoSignal =
                    if (!TextUtils.isEmpty(pmcsclassList[position])) pmcsclassList[position].toInt() else 0
                if (videoSignal >= 0) {
                    set117VideoWifiSignalImg(videoSignal)
                }
            } else {
                rockerHand =
                    if (!TextUtils.isEmpty(allWifiSignal[position])) allWifiSignal[position].toInt() else 0
                set117WifiSignalImg(rockerHand)

                val videoSignal =
                    if (!TextUtils.isEmpty(allHdSignal[position])) allHdSignal[position].toInt() else 0
                if (videoSignal >= 0) {
                    set117VideoWifiSignalImg(videoSignal)
                }
            }

            // Indexed without an emptiness check, so has4GData must be as long as the lists used
            // above.
            if(has4GData[position] == "1"){
                mVBind.rl4GModule.visibility =View.VISIBLE

                if(use4GData[position] == "1"){
                    mVBind.img4GIT.visibility =View.VISIBLE
                }else{
                    mVBind.img4GIT.visibility =View.GONE
                }
                // Live levels are drawn only when the stream type is "1" or "2" and a signal value
                // exists. Any other case draws the red icon with both levels at 0 in the plain
                // text colour.
                if ((typeUse4GData[position] == "1" || typeUse4GData[position] == "2" )
                    && !TextUtils.isEmpty(signal4GData[position])){
                    mVBind.img4GSignal.setImageResource(R.drawable.ic_4g_sign_white)


                    mVBind.sv4GSignal.Builder()
                        .setSkyNetLevel(signal4GData[position].toInt())
                        .setTerNetLevel(phoneSignal4GData[position].toInt())
                        .setConnected(true)
                        .setSkyNetPrimaryColor(getSkyNetPrimaryColorLevel(signal4GData[position].toInt()))
                        .setSkyNetLevelColor(getSkyNetLevelColorLevel(signal4GData[position].toInt()))
                        .setTerNetPrimaryColor(getTerNetPrimaryColorLevel(phoneSignal4GData[position].toInt()))
                        .setTerNetLevelColor(getTerNetLevelColorLevel(phoneSignal4GData[position].toInt()))
                        .build()

                }else{
                    mVBind.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)


                    mVBind.sv4GSignal.Builder()
                        .setSkyNetLevel(0)
                        .setTerNetLevel(0)
                        .setConnected(true)
                        .setSkyNetPrimaryColor(ContextCompat.getColor(getActivity(), R.color.home_text))
                        .setSkyNetLevelColor(ContextCompat.getColor(getActivity(), R.color.home_text))
                        .setTerNetPrimaryColor(ContextCompat.getColor(getActivity(), R.color.home_text))
                        .setTerNetLevelColor(ContextCompat.getColor(getActivity(), R.color.home_text))
                        .build()

                }

            }else{
                mVBind.rl4GModule.visibility =View.GONE
            }



            //gps卫星数量
            if (isStringNull(allGPSNumber[position])) mVBind.recordGPSnumber.setText(allGPSNumber[position])
            //摇杆位置
            val sb = StringBuilder()

            // With no joystick points recorded, the label shows "()".
            if (allJoystickPoint.isNotEmpty()) {
                sb.append("" + getApp().utils.sevenDouble(allJoystickPoint[position].latitude()))
                sb.append(",")
                sb.append("" + getApp().utils.sevenDouble(allJoystickPoint[position].longitude()))
            }
            mVBind.recordShowJoystickLatLng.setText("($sb)")

            //记录时间
            val current = position / 2

            mVBind.current.text = RecordUtil.formatSecond(current)
            mVBind.recordShowSeekBar.progress = position

            val sb2 = StringBuilder()
            if (allAirPointReally.isNotEmpty()) {
                sb2.append("" + getApp().utils.sevenDouble(allAirPointReally[position].latitude()))
                sb2.append(",")
                sb2.append("" + getApp().utils.sevenDouble(allAirPointReally[position].longitude()))
            }


            //飞机位置
            mVBind.recordShowAirLatLng.setText("($sb2)")
            mVBind.airGpsLatText.setText("$sb2")


            if (airPitch.isNotEmpty() && isStringNull(airPitch[position])) {
                mVBind.airPitchText.setText(airPitch[position])
            }
            if (airRoll.isNotEmpty() && isStringNull(airRoll[position])) {
                mVBind.airRollText.setText(airRoll[position])
            }
            if (airYaw.isNotEmpty() && isStringNull(airYaw[position])) {
                mVBind.airYawText.setText(airYaw[position])
            }

            //前避障
            if (fAvoidanceData.isNotEmpty() &&  isStringNull(fAvoidanceData[position])) {
                mVDBind?.fAvoidance?.setText(fAvoidanceData[position])
            }

            //后避障
            if (bAvoidanceData.isNotEmpty() &&  isStringNull(bAvoidanceData[position])) {
                mVDBind?.bAvoidance?.setText(bAvoidanceData[position])
            }

            //左避障
            if (leftAvoData.isNotEmpty() &&  isStringNull(leftAvoData[position])) {
                mVDBind?.leftAvoidance?.setText(leftAvoData[position])
            }

            //右避障
            if (rightAvoData.isNotEmpty() &&  isStringNull(rightAvoData[position])) {
                mVDBind?.rightAvoidance?.setText(rightAvoData[position])
            }

            //顶部避障
            if (topAvoData.isNotEmpty() &&  isStringNull(topAvoData[position])) {
                mVDBind?.topAvoidance?.setText(topAvoData[position])
            }

            //底部避障
            if (bootomAvoData.isNotEmpty() &&  isStringNull(bootomAvoData[position])) {
                mVDBind?.bottomAvoidance?.setText(bootomAvoData[position])
            }

            //前TOF日志状态
            if (tofLogForwardData.isNotEmpty() &&  isStringNull(tofLogForwardData[position])) {
                mVDBind?.tofLogForwardKT?.setText(tofLogForwardData[position])
            }

            //TOF功能开关
            if (TofEnabledStaDatas.isNotEmpty() && TofEnabledStaDatas[position].isNotEmpty()) {
                // An empty list or empty entry shows unknown, the same as an unrecognised code.
                when (TofEnabledStaDatas[position]) {
                    "0" -> mVBind.TofEnabledSta?.setText(getString(R.string.setting_map_calibration_close))
                    "1" -> mVBind.TofEnabledSta?.setText(getString(R.string.setting_map_calibration_open))
                    else -> mVBind.TofEnabledSta?.setText(getString(R.string.unknown))
                }
            }else{
                mVBind.TofEnabledSta?.setText(getString(R.string.unknown))
            }


            //后TOF日志状态
            if (tofLogRearData.isNotEmpty() &&  isStringNull(tofLogRearData[position])) {
                mVDBind?.tofLogRearKT?.setText(tofLogRearData[position])
            }

            //左TOF日志状态
            if (tofLogLeftData.isNotEmpty() &&  isStringNull(tofLogLeftData[position])) {
                mVDBind?.tofLogLeftKT?.setText(tofLogLeftData[position])
            }

            //右TOF日志状态
            if (tofLogRightData.isNotEmpty() &&  isStringNull(tofLogRightData[position])) {
                mVDBind?.tofLogRightKT?.setText(tofLogRightData[position])
            }

            //顶TOF日志状态
            if (tofLogTopData.isNotEmpty() &&  isStringNull(tofLogTopData[position])) {
                mVDBind?.tofLogTopKT?.setText(tofLogTopData[position])
            }

            if (realTimeITData.isNotEmpty() &&  isStringNull(realTimeITData[position])) {
                mVDBind?.realTimeITValue?.setText(realTimeITData[position])
            }


            if (realTimeRUSBData.isNotEmpty() &&  isStringNull(realTimeRUSBData[position])) {
                mVDBind?.realTimeRUSBValue?.setText(realTimeRUSBData[position])
            }

            //是否有4G模块
            if (has4GData.isNotEmpty() &&  isStringNull(has4GData[position])) {
                if(has4GData[position] == "1"){
                    mVBind.has4GKt?.setText(getString(R.string.flylog_have))
                }else{
                    mVBind.has4GKt?.setText(getString(R.string.flylog_none))
                }
            }


            if (use4GData.isNotEmpty() &&  isStringNull(use4GData[position])) {
                if(use4GData[position] == "1"){
                    mVBind.use4GKt?.setText(getString(R.string.setting_yes))
                }else{
                    mVBind.use4GKt?.setText(getString(R.string.setting_no))
                }
            }


            if (signal4GData.isNotEmpty() &&  isStringNull(signal4GData[position])) {
                mVBind.signal4GKt?.setText(signal4GData[position])
            }


            if (phoneSignal4GData.isNotEmpty() &&  isStringNull(phoneSignal4GData[position])) {
                mVBind.phoneSignal4GKt?.setText(phoneSignal4GData[position])
            }

            if (typeUse4GData.isNotEmpty() &&  isStringNull(typeUse4GData[position])) {

                // Codes are matched against the stream off, auto and open values. Any other code
                // clears the text.
                if(typeUse4GData[position].toInt() == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value){
                    mVBind.typeUse4GKt?.setText(getString(R.string.agora_4g_close))
                }else if(typeUse4GData[position].toInt() == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value){
                    mVBind.typeUse4GKt?.setText(getString(R.string.agora_4g_auto))
                }else if(typeUse4GData[position].toInt() == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value){
                    mVBind.typeUse4GKt?.setText(getString(R.string.agora_4g_open))
                }else{
                    mVBind.typeUse4GKt?.setText("")
                }

            }

            if (bitrate4GData.isNotEmpty() &&  isStringNull(bitrate4GData[position])) {
                mVBind.bitrate4GKt?.setText(bitrate4GData[position])
            }

            if (exhaustionModeData.isNotEmpty()) {
                mVBind.exhaustionModeKt.setText(getStateString(exhaustionModeData[position]))
            }

            if (airLockData.isNotEmpty() &&  isStringNull(airLockData[position])) {

                // Codes other than the two motor-stop behaviours show unknown.
                if(airLockData[position].toInt() == AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value){
                    mVBind.airLockKt?.setText(getString(R.string.air_emergency_stop_mode_any))
                }else if(airLockData[position].toInt() == AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value){
                    mVBind.airLockKt?.setText(getString(R.string.air_emergency_stop_mode_fault))
                }else{
                    mVBind.airLockKt?.setText(getString(R.string.unknown))
                }

            }


            if (movingTakeOffData.isNotEmpty()) {
                mVBind.movingTakeOffKt.setText(getStateString(movingTakeOffData[position]))
            }

            if (beginnerModeData.isNotEmpty()) {
                mVBind.beginnerModeKt.setText(getStateString(beginnerModeData[position]))
            }

            if (disconnectionBehaviorData.isNotEmpty()) {
                mVBind.disconnectionBehavior.setText(getDisconnectionBehaviorString(disconnectionBehaviorData[position]))
            }


            if (gimbalAngleData.isNotEmpty() &&  isStringNull(gimbalAngleData[position])) {
                mVBind.gimbalAngleKt?.setText(gimbalAngleData[position])
            }

            if (rcfpvbitrateData.isNotEmpty() &&  isStringNull(rcfpvbitrateData[position])) {
                mVBind.rcfpvbitrateKt?.setText(rcfpvbitrateData[position])
            }

            //空投器状态
            if (airdropperStaData.isNotEmpty() &&  isStringNull(airdropperStaData[position])) {
                mVDBind?.airdropperStaValue?.setText(airdropperStaData[position])
            }

            //自适应充电
            if (batAdaptiveData.isNotEmpty() &&  isStringNull(batAdaptiveData[position])) {
                mVBind.batAdaptiveValue?.setText(batAdaptiveData[position])
            }

            //是否改电池
            if (modifiedBatData.isNotEmpty() &&  isStringNull(modifiedBatData[position])) {
                mVBind.modifiedBatKt?.setText(modifiedBatData[position])
            }

            //压差状态
            if (volDiffStatusData.isNotEmpty() &&  isStringNull(volDiffStatusData[position])) {
                mVBind.volDiffStatusKt?.setText(volDiffStatusData[position])
            }

            //电机状态字符串
            if (morotStr.isNotEmpty() &&  isStringNull(morotStr[position])) {
                mVBind.airMorotStatusStrText.setText(morotStr[position])
            }


            //电池状态
            if (batteryStatus.isNotEmpty()) {
                // "1" is the only normal state and is shown in white. Codes 0, 2, 3 and 4 are
                // shown in red, and unknown codes in white.
                when (batteryStatus[position]) {
                    "0" -> {
                        mVBind.airBatteryStatusText.setText(getString(R.string.flight_lowElectric))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FF0000"))
                    }
                    "1" -> {
                        //正常
                        mVBind.airBatteryStatusText.setText(getString(R.string.cloudStatusGood))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    "2" -> {
                        mVBind.airBatteryStatusText.setText(getString(R.string.flight_veryLowElectric))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FF0000"))
                    }
                    "3" -> {
                        mVBind.airBatteryStatusText.setText(getString(R.string.flight_forceLand))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FF0000"))
                    }
                    "4" -> {
                        mVBind.airBatteryStatusText.setText(getString(R.string.flight_overLose))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FF0000"))
                    }
                    else -> {
                        mVBind.airBatteryStatusText.setText(getString(R.string.unknown))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }

            // Indexed without an emptiness check, so powAct must have an entry for this position.
            mVBind.batteryControl.setText(getStateString(powAct[position]))


            //电池electricity_strategy
            if (batEStatus.isNotEmpty() &&  isStringNull(batEStatus[position])) {
                mVDBind?.batEStatusText?.setText(batEStatus[position])
            }


            if (airStatus.isNotEmpty()) {
                val showAirModel = showAirModel(airStatus[position])
                mVBind.airAirStatusText.setText("" + showAirModel)
            }

            if (ciChangX.isNotEmpty()) {
                mVDBind?.cichangX?.setText(format2dian(ciChangX[position]))
                mVDBind?.cichangY?.setText(format2dian(ciChangY[position]))
                mVDBind?.cichangZ?.setText(format2dian(ciChangZ[position]))
                mVDBind?.cichangLoad?.setText(format2dian(ciChangLoad[position]))
            }


            if (gpsStatus.isNotEmpty()) {

                val plat: String? = recordHead?.plat
                //gps状态
                val gpsStatuData = gpsStatus[position]
                // iOS records with a numeric verCode below 15 use a two-state code, where "1" is
                // weak and anything else is strong. Newer or unnumbered iOS records use three
                // states: "2" good, "0" weak, anything else strong.
                if (plat != null &&  plat.contains("ios", true)) {

                    val verCode: String? = recordHead?.verCode
                    if (!TextUtils.isEmpty(verCode) && Utils.isNumeric(verCode)) {
                        val integer = verCode!!.toInt()
                        if (integer < 15) {
                            if (gpsStatuData == "1") {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                            } else {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                        } else {
                            if (gpsStatuData == "2") {
                                mVBind.airGPSStatusText.setText(getString(R.string.cloudStatusGood))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            } else if (gpsStatuData == "0") {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                            } else {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                        }
                    } else {
                        if (gpsStatuData == "2") {
                            mVBind.airGPSStatusText.setText(getString(R.string.cloudStatusGood))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                        } else if (gpsStatuData == "0") {
                            mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                        } else {
                            mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                } else {
                    // Non-iOS records with a numeric verCode above 100 use the two-state code ("1"
                    // weak). All other non-iOS records use the three-state code ("2" good, "0"
                    // weak).
                    val  verCode = recordHead?.verCode
                    if (!TextUtils.isEmpty(verCode) && Utils.isNumeric(verCode)) {
                        val integer = verCode!!.toInt()
                        if (integer > 100) {
                            if (gpsStatuData == "1") {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                            } else {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                        } else {

                            if (gpsStatuData == "2") {
                                mVBind.airGPSStatusText.setText(getString(R.string.cloudStatusGood))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            } else if (gpsStatuData == "0") {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                            } else {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                        }
                    } else {
                        if (gpsStatuData == "2") {
                            mVBind.airGPSStatusText.setText(getString(R.string.cloudStatusGood))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                        } else if (gpsStatuData == "0") {
                            mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                        } else {
                            mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                }
            }

            //产品电池剩余电量
            if (allBattery.isNotEmpty() && !TextUtils.isEmpty(allBattery[position])) {
                setBatteryImg(allBattery[position].toInt())
            }


            //摇杆数值 左摇杆
            var left_left_right = 0
            var left_up_donw = 0
            //右摇杆、
            var right_left_right = 0
            var right_up_donw = 0

            // leftX, leftY, rightX and rightY are unwrapped with !!, so a null value in a present
            // entry ends the update.
            if (allLeftXY.isNotEmpty()) {
                left_left_right = allLeftXY[position].leftX!!.toInt()
                left_up_donw = allLeftXY[position].leftY!!.toInt()
            }
            if (allRightXY.isNotEmpty()) {
                right_left_right = allRightXY[position].rightX!!.toInt()
                right_up_donw = allRightXY[position].rightY!!.toInt()
            }


            //摇杆状态
            if (left_left_right > 0) {
                mVBind.alretraProgressBarLeftright.setProgress(left_left_right)
                mVBind.alretraProgressBarLeftleft.setProgress(0)
            } else if (left_left_right == 0) {
                mVBind.alretraProgressBarLeftright.setProgress(0)
                mVBind.alretraProgressBarLeftleft.setProgress(0)
            } else {
                mVBind.alretraProgressBarLeftright.setProgress(0)
                mVBind.alretraProgressBarLeftleft.setProgress(abs(left_left_right))

            }

            if (left_up_donw > 0) {
                mVBind.alretraProgressBarLeftUp.setProgress(left_up_donw)
                mVBind.alretraProgressBarLeftBottom.setProgress(0)
            } else if (left_up_donw == 0) {
                mVBind.alretraProgressBarLeftUp.setProgress(0)
                mVBind.alretraProgressBarLeftBottom.setProgress(0)
            } else {
                mVBind.alretraProgressBarLeftUp.setProgress(0)
                mVBind.alretraProgressBarLeftBottom.setProgress(abs(left_up_donw))
            }

            //右摇杆
            if (right_left_right > 0) {
                mVBind.alretraProgressBarRightright.setProgress(right_left_right)
                mVBind.alretraProgressBarRightleft.setProgress(0)
            } else if (right_left_right == 0) {
                mVBind.alretraProgressBarRightright.setProgress(0)
                mVBind.alretraProgressBarRightleft.setProgress(0)
            } else {
                mVBind.alretraProgressBarRightright.setProgress(0)
                mVBind.alretraProgressBarRightleft.setProgress(abs(right_left_right))

            }

            if (right_up_donw > 0) {
                mVBind.alretraProgressBarRightUp.setProgress(right_up_donw)
                mVBind.alretraProgressBarRightBottom.setProgress(0)
            } else if (right_up_donw == 0) {
                mVBind.alretraProgressBarRightUp.setProgress(0)
                mVBind.alretraProgressBarRightBottom.setProgress(0)
            } else {
                mVBind.alretraProgressBarRightUp.setProgress(0)
                mVBind.alretraProgressBarRightBottom.setProgress(abs(right_up_donw))
            }

            // 飞机轨迹
            setTraceLine(position)


            // The mark is added and the action label set only when the entry has a value. The
            // action code is parsed as an Int, and the raw code is shown when no label exists for
            // it.
            if (userActions.isNotEmpty()) {
                if (isStringNull(userActions[position])) {
                    addUserOptionMark(userActions[position])
                    val action = userActions[position].toInt()
                    val userOptionStr = AirConstant.getUserOptionStr(this, action)
                    if (!TextUtils.isEmpty(userOptionStr)) mVBind.userActionKt.setText(userOptionStr) else mVBind.userActionKt.setText(
                        userActions[position]
                    )
                }
                // The seek-bar mark is placed only when the caller passes isUser, even if this
                // sample has no action.
                if (isUser) setSeekUserMark(position)
            }

            // home点
            if (homePoint.isNotEmpty()) {
                val longitude = getApp().utils.sevenDouble(homePoint[position].longitude())
                val latitude = getApp().utils.sevenDouble(homePoint[position].latitude())
                mVBind.homeLatText.setText(latitude.toString() + "," + longitude)
            }

            if (fkFlyLog.isNotEmpty()) {
                val substring = fkFlyLog[position]
                if (!TextUtils.isEmpty(substring)) {
                    // A filled entry must split into at least 15 comma fields; fewer ends the
                    // update at the first missing field.
                    val strs = substring.split(",")


                    mVDBind?.timeUsec?.setText(format2dian(strs[0]))
                    mVDBind?.xacc?.setText(format2dian(strs[1]))
                    mVDBind?.yacc?.setText(format2dian(strs[2]))
                    mVDBind?.zacc?.setText(format2dian(strs[3]))
                    mVDBind?.xgyro?.setText(format2dian(strs[4]))
                    mVDBind?.ygyro?.setText(format2dian(strs[5]))
                    mVDBind?.zgyro?.setText(format2dian(strs[6]))
                    mVDBind?.xmag?.setText(format2dian(strs[7]))
                    mVDBind?.ymag?.setText(format2dian(strs[8]))
                    mVDBind?.zmag?.setText(format2dian(strs[9]))
                    mVDBind?.absPressure?.setText(format2dian(strs[10]))
                    mVDBind?.diffPressure?.setText(format2dian(strs[11]))
                    mVDBind?.pressureAlt?.setText(format2dian(strs[12]))
                    mVDBind?.temperature?.setText(format2dian(strs[13]))
                    mVDBind?.fieldsUpdated?.setText(format2dian(strs[14]))
                }
            }


            // "1" shows the gimbal as good. Anything else falls through to the error code.
            if (yuntaiStatusList.isNotEmpty()) {
                if (!TextUtils.isEmpty(yuntaiStatusList[position]) && yuntaiStatusList[position] == "1") {
                    mVBind.airYuntaiStatusText.setText(getString(R.string.cloudStatusGood))
                    mVBind.airYuntaiStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                } else {

                    // Reached when the gimbal status is empty or not "1". In that case, an empty
                    // error code leaves the status text as it was.
                    val hex = errorGim[position]
                    if (!TextUtils.isEmpty(hex)) {
                        val errorGimHex = Utils.IntToHex(hex.toInt())
                        // pad the hex code to four digits
                        var errorGimHexStr = ""
                        // Pads short hex codes to four digits. For example, a one-digit code "5"
                        // becomes "0005", and a two-digit code becomes "00" followed by it.
                        if (errorGimHex.length >= 3) {
                            errorGimHexStr = "0$errorGimHex"
                        } else if (errorGimHex.length >= 2) {
                            errorGimHexStr = "00$errorGimHex"
                        } else if (errorGimHex.length >= 1) {
                            errorGimHexStr = "000$errorGimHex"
                        }
                        val errorGimStr =
                            getString(R.string.cloudStatusBad) + " 0x" + errorGimHexStr
                        mVBind.airYuntaiStatusText.setText(errorGimStr)
                        mVBind.airYuntaiStatusText.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }


            // Only "0" counts as a fault. Any other value shows good.
            if (tofStatus.isNotEmpty()) {
                if (tofStatus[position] == "0") {
                    mVBind.tofStatusKt.setText(getString(R.string.cloudStatusBad))
                    mVBind.tofStatusKt.setTextColor(Color.parseColor("#FF0000"))
                } else {
                    mVBind.tofStatusKt.setText(getString(R.string.cloudStatusGood))
                    mVBind.tofStatusKt.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
            if (tofbottooms.isNotEmpty()) {
                // A bottom reading of exactly 10 is shown as "--" instead of a number. An empty
                // entry is passed on to format2dian as it is.
                if (!TextUtils.isEmpty(tofbottooms[position]) && tofbottooms[position].toFloat() == 10f) mVBind.tofBottomKt.setText(
                    "--"
                ) else mVBind.tofBottomKt.setText("" + format2dian(tofbottooms[position]))
            }

            if (tofReflection.isNotEmpty()) {
                mVBind.tofReflectionIntensity.setText("" + format2dian(tofReflection[position]))
            }

            if (FCRecStickData.isNotEmpty()) {
                mVBind.FCRecStickData.setText(FCRecStickData[position])
            }

            if (glStatus.isNotEmpty()) {

                val glStatusdata = glStatus[position]

                // glStatus values are compared with the string form of the OPTFLOW_STATUS values.
                // Anything unmatched shows empty white text.
                if (glStatusdata == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_NORMAL.value.toString()) {
                    mVBind.glStatusKt.setText(getString(R.string.cloudStatusGood))
                    mVBind.glStatusKt.setTextColor(ContextCompat.getColor(this, R.color.white))
                } else if (glStatusdata == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_LOW_LIGHT.value.toString()) {
                    mVBind.glStatusKt.setText(getString(R.string.status_list_text26))
                    mVBind.glStatusKt.setTextColor(ContextCompat.getColor(this, R.color.red))
                } else if (glStatusdata == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_RANGE_LIMIT.value.toString()) {
                    mVBind.glStatusKt.setText(getString(R.string.status_list_text27))
                    mVBind.glStatusKt.setTextColor(ContextCompat.getColor(this, R.color.red))
                } else if (glStatusdata == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_ERROR.value.toString()) {
                    mVBind.glStatusKt.setText(getString(R.string.cloudStatusBad))
                    mVBind.glStatusKt.setTextColor(ContextCompat.getColor(this, R.color.red))
                } else {
                    mVBind.glStatusKt.setText("")
                    mVBind.glStatusKt.setTextColor(ContextCompat.getColor(this, R.color.white))
                }

            }

            if (glQualitys.isNotEmpty() &&  isStringNull(glQualitys[position])) {
                mVBind.glQualityKt.setText(glQualitys[position])
            }

            if (batteryUseTimes.isNotEmpty() && isStringNull(batteryUseTimes[position])) {
                mVBind.batteryUseTime.text = batteryUseTimes[position]
            }


            //遥控器剩余电池
            if (rmtBattery.isNotEmpty() && isStringNull(rmtBattery[position])) {
                // Levels of 4 or less show the very-low text, and levels from 5 to 7 show the low
                // text. Higher levels show the number itself.
                if (rmtBattery[position].toInt() <= 4) mVBind.remotecrolBattery.text =
                    getString(R.string.flyRecord_rc_power_verylow) else if (rmtBattery[position].toInt() <= 7) mVBind.remotecrolBattery.text =
                    getString(R.string.flyRecord_rc_lowpower) else mVBind.remotecrolBattery.text =
                    rmtBattery[position]
            }


            // Tips are stored as "&&"-separated parts such as "Tips:text&&duration:3&&type:1".
            // Duration is in seconds and is passed on as milliseconds, so 3 becomes 3000.
            if (tips.isNotEmpty() && isStringNull(tips[position])) {
                // A badly formed tip is caught here, so it does not end the rest of the update.
                try {
                    val TipsStr = tips[position]
                    var Tips = ""
                    var type = 0
                    var duration = 0
                    val split: List<String> = TipsStr.split("&&")
                    for (str in split) {
                        // Parts are tested for "Tips" first, so a tip text that also contains
                        // "duration" or "type" is still taken as the text.
                        if (str.contains("Tips")) {
                            Tips = str.replace("Tips:", "")
                        } else if (str.contains("duration")) {
                            duration = str.replace("duration:", "").toInt()
                        } else if (str.contains("type")) {
                            type = str.replace("type:", "").toInt()
                        }
                    }
                    // A notice is queued only when there is tip text and a positive duration. Each
                    // call for the same position queues it again.
                    if (!TextUtils.isEmpty(Tips) && duration > 0) {
                        NoticeAnimationManager.getInstance(getActivity() as Activity)
                            .addAnimalMessage(
                                AnimMessage(
                                    Tips, type, duration * 1000
                                )
                            )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (agcValue0Str.isNotEmpty() && isStringNull(agcValue0Str[position])) {

                val agcdata = agcValue0Str[position]
                val datas = agcdata.split(",")
                // AGC values need at least four comma fields. Shorter entries leave the four views
                // unchanged.
                if (datas.size >= 4) {
                    mVDBind?.agcValue0Text?.setText(datas.get(0))
                    mVDBind?.tvAgcvalue1?.setText(datas.get(1))
                    mVDBind?.tvSkyAgc0?.setText(datas.get(2))
                    mVDBind?.tvSkyAgc1?.setText(datas.get(3))
                }
            }


            mVBind.fenya5Lin.visibility = View.GONE
            // Hidden before every sample, so the fifth-cell row appears only for a 7-field entry.
            if (batteryV.isNotEmpty()) {
                //总电量,电芯1，电芯2，电芯3，电芯4
                val batteryPercentage = batteryV[position].split(",")
                // A 5-field entry is the total followed by four cells. A 4-field entry holds cells
                // only, so the total keeps its previous text. A 7-field entry is the total
                // followed by six cells. Any other length changes nothing.
                if (batteryPercentage.size == 5) {
                    mVBind.dianyaText.setText(format2dian(batteryPercentage[0]))
                    mVBind.batteryV.setText(format2dian(batteryPercentage[0]) + "V")
                    mVBind.fenya1.setText(format2dian(batteryPercentage[1]))
                    mVBind.fenya2.setText(format2dian(batteryPercentage[2]))
                    mVBind.fenya3.setText(format2dian(batteryPercentage[3]))
                    mVBind.fenya4.setText(format2dian(batteryPercentage[4]))
                } else if (batteryPercentage.size == 4) {
                    mVBind.fenya1.setText(format2dian(batteryPercentage[0]))
                    mVBind.fenya2.setText(format2dian(batteryPercentage[1]))
                    mVBind.fenya3.setText(format2dian(batteryPercentage[2]))
                    mVBind.fenya4.setText(format2dian(batteryPercentage[3]))
                } else if (batteryPercentage.size == 7) {
                    mVBind.fenya5Lin.visibility = View.VISIBLE
                    mVBind.dianyaText.setText(format2dian(batteryPercentage[0]))
                    mVBind.batteryV.setText(format2dian(batteryPercentage[0]) + "V")
                    mVBind.fenya1.setText(format2dian(batteryPercentage[1]))
                    mVBind.fenya2.setText(format2dian(batteryPercentage[2]))
                    mVBind.fenya3.setText(format2dian(batteryPercentage[3]))

                    mVBind.fenya4.setText(format2dian(batteryPercentage[4]))
                    mVBind.fenya5.setText(format2dian(batteryPercentage[5]))
                    mVBind.fenya6.setText(format2dian(batteryPercentage[6]))

                }
            }

            // This sets returnBackOptionkt from powAct. The gpsInterfs block below runs later and
            // writes the same view, so whenever gpsInterfs has data, its visibility and text win.
            if (powAct.isNotEmpty()) {
                if (powAct[position] == "1") {
                    mVBind.returnBackOptionkt.setText(getString(R.string.return_back_close))
                    mVBind.returnBackOptionkt.visibility = View.VISIBLE
                } else {
                    mVBind.returnBackOptionkt.visibility = View.GONE
                }
            }

            // A value of 1 shows the GPS-lost message and red colouring; any other value hides the
            // message. Either way, this overrides what the powAct block just set.
            if (gpsInterfs.isNotEmpty()) {
                if (gpsInterfs[position] == 1) {
                    mVBind.returnBackOptionkt.setText(getString(R.string.gps_lost2))
                    mVBind.returnBackOptionkt.visibility = View.VISIBLE
                    mVBind.gpsError.setTextColor(Color.parseColor("#CC0000"))
                } else {
                    mVBind.returnBackOptionkt.visibility = View.GONE
                    mVBind.gpsError.setTextColor(Color.parseColor("#FFFFFF"))
                }
                mVBind.gpsError.setText(getStateString(gpsInterfs[position].toString()))
            }


            // Entries that contain "-" are taken as already formatted. Other entries are parsed as
            // a Long and formatted with dateFormatHMSS3, and the raw text is shown if parsing
            // fails.
            if (timeStamps.isNotEmpty() && isStringNull(timeStamps[position])) {
                if (timeStamps[position].contains("-")) {
                    mVBind.timeStampText.setText(timeStamps[position])
                } else {
                    try {
                        val timestamp = timeStamps[position].toLong()
                        val dateTime = TimeUtil.strFormatData(TimeUtil.dateFormatHMSS3, timestamp)
                        mVBind.timeStampText.setText(dateTime)
                    } catch (e: Exception) {
                        mVBind.timeStampText.setText(timeStamps[position])
                    }
                }
            }

            if (batteryType.isNotEmpty() &&  isStringNull(batteryType[position])) {
                mVDBind?.batteryTypeKt?.setText(batteryType[position])
            }


            if (imTemperature.isNotEmpty() &&  isStringNull(imTemperature[position])) {
                mVBind.imuKt?.setText(imTemperature[position])
            }


            if (fkFiremwareV.isNotEmpty() &&  isStringNull(fkFiremwareV[position])) {
                mVBind.fchwVersion.setText(fkFiremwareV[position])
            }
            if (batteryCo.isNotEmpty()) {

                // Only "1" counts as a fault. Every other value, including empty, shows good.
                if ("1" == batteryCo[position]) {
                    mVBind.batteryCom.setText(getString(R.string.cloudStatusBad))
                    val color = ContextCompat.getColor(getActivity(), R.color.red)
                    mVBind.batteryCom.setTextColor(color)
                } else {
                    mVBind.batteryCom.setText(getString(R.string.cloudStatusGood))
                    val color = ContextCompat.getColor(getActivity(), R.color.white)
                    mVBind.batteryCom.setTextColor(color)
                }

            }


            if (aspTimeDatas.isNotEmpty() &&  isStringNull(aspTimeDatas[position])) {
                mVBind.apsTime.setText(aspTimeDatas[position])
            }


            if (fpvRateDatas.isNotEmpty() &&  isStringNull(fpvRateDatas[position])) {
                mVDBind?.FPVRate?.setText(fpvRateDatas[position])
            }

            if (bigIntervalNumDatas.isNotEmpty() &&  isStringNull(bigIntervalNumDatas[position])) {
                mVDBind?.bigInterval?.setText(bigIntervalNumDatas[position])
            }
            if (morotA.isNotEmpty()) {
                mVBind.dianji1.setText(morotA[position])
                mVBind.dianji2.setText(morotB[position])
                mVBind.dianji3.setText(morotC[position])
                mVBind.dianji4.setText(morotD[position])
                mVBind.airEle1Text.setText(morotA[position])
                mVBind.airEle2Text.setText(morotB[position])
                mVBind.airEle3Text.setText(morotC[position])
                mVBind.airEle4Text.setText(morotD[position])
            }

            if (rFreband.isNotEmpty()) {
                mVDBind?.rFrebandValue?.setText(rFreband[position])
            }

            if (rMCSValueList.isNotEmpty()) {
                mVDBind?.rMCSValue?.setText(rMCSValueList[position])
            }

            if (pMCSValueList.isNotEmpty()) {
                mVDBind?.pMCSValue?.setText(pMCSValueList[position])
            }

            if (snrValueList.isNotEmpty()) {
                mVDBind?.snrValue?.setText(snrValueList[position])
            }

            if (skySnrList.isNotEmpty()) {
                mVDBind?.skySnrValue?.setText(skySnrList[position])
            }

            if (kxwmcsList.isNotEmpty()) {
                mVDBind?.KXWMCSValue?.setText(kxwmcsList[position])
            }

            // verCode is parsed here without the numeric check used in the GPS block, so a
            // non-numeric verCode ends the update at this point. Android records below 18 take the
            // battery serial from each sample; all others take it from the header.
            if (!TextUtils.isEmpty(recordHead!!.verCode)
                && recordHead!!.verCode.toInt() < 18
                && recordHead!!.plat.contains("android")
            ) {
                // If the per-sample serial list is empty, both serial views keep their previous
                // text.
                if (batSNList.isNotEmpty()) {
                    mVDBind?.batSelNum?.setText(batSNList[position])
                    mVBind.batSerialNum?.setText(batSNList[position])
                }
            } else {
                mVDBind?.batSelNum?.setText(recordHead!!.batSerialNum)
                mVBind.batSerialNum.setText(recordHead!!.batSerialNum)
            }


            if (icmpNetWorkList.isNotEmpty()) {
                mVDBind?.icmpNetWorkValue?.setText(icmpNetWorkList[position])
            }


            if (imeiData.isNotEmpty()) {
                mVDBind?.imeiValue?.setText(imeiData[position])
            }

            if (abnormalPowerList.isNotEmpty()) {
                mVDBind?.isModifiedBattery?.setText(abnormalPowerList[position])
            }

            if (rmcsClassList.isNotEmpty()) {
                mVDBind?.rMCSClassValue?.setText(rmcsClassList[position])
            }

            if (pmcsclassList.isNotEmpty()) {
                mVDBind?.pMCSClassValue?.setText(pmcsclassList[position])
            }
            if (useRSignalList.isNotEmpty()) {
                mVDBind?.useRSignalValue?.setText(useRSignalList[position])
            }
            if (batPowerList.isNotEmpty()) {
                mVDBind?.batPowerValue?.setText(batPowerList[position])
            }



            if (usbConStatus.isNotEmpty()) {
                mVDBind?.isUSBConnectValue?.setText(usbConStatus[position])
            }

            if (altitudeLocals.isNotEmpty() && isStringNull(altitudeLocals[position])) {
                // Stored in hundredths of a metre. For example, 12345 becomes 123.45 before
                // format2dian and the "m" suffix.
                val height = (altitudeLocals[position].toDouble() + 0f).toDouble() / 100f
                mVBind.jdHeightText.setText(format2dian(height.toString()) + "m")
            }

            if (fkFlyLog2.isNotEmpty()) {
                val substring = fkFlyLog2[position]
                if (!TextUtils.isEmpty(substring)) {
                    // A filled entry must split into at least 19 comma fields; fewer ends the
                    // update at the first missing field.
                    val strs = substring.split(",")

                    mVDBind?.timeUsec2?.setText(format2dian(strs[0]))
                    mVDBind?.attiQuat?.setText(format2dian(strs[1]))
                    mVDBind?.attiQuat1?.setText(format2dian(strs[2]))
                    mVDBind?.attiQuat2?.setText(format2dian(strs[3]))
                    mVDBind?.attiQuat3?.setText(format2dian(strs[4]))
                    mVDBind?.rollspeed?.setText(format2dian(strs[5]))
                    mVDBind?.pitchspeed?.setText(format2dian(strs[6]))
                    mVDBind?.yawspeed?.setText(format2dian(strs[7]))
                    mVDBind?.stateLat?.setText(format2dian(strs[8]))
                    mVDBind?.stateLon?.setText(format2dian(strs[9]))
                    mVDBind?.stateAlt?.setText(format2dian(strs[10]))
                    mVDBind?.stateVx?.setText(format2dian(strs[11]))
                    mVDBind?.stateVy?.setText(format2dian(strs[12]))
                    mVDBind?.stateVz?.setText(format2dian(strs[13]))
                    mVDBind?.indAirs?.setText(format2dian(strs[14]))
                    mVDBind?.trueAirs?.setText(format2dian(strs[15]))

                    mVDBind?.stateXacc?.setText(format2dian(strs[16]))
                    mVDBind?.stateYacc?.setText(format2dian(strs[17]))
                    mVDBind?.stateZacc?.setText(format2dian(strs[18]))
                }
            }

            // The header messages are the same for every sample. Only the title is shown when a
            // message is absent.
            if (isStringNull(recordHead!!.historyflyErrorMsg)) {
                mVBind.historyError.setText(getString(R.string.flight_historyflyErrorMsg) + recordHead!!.historyflyErrorMsg)
            } else {
                mVBind.historyError.setText(getString(R.string.flight_historyflyErrorMsg))
            }

            if (isStringNull(recordHead!!.historyoverDischargedMsg)) {
                mVBind.historyFangdian.setText(getString(R.string.flight_historyoverDischargedMsg) + recordHead!!.historyoverDischargedMsg)
            } else {
                mVBind.historyFangdian.setText(getString(R.string.flight_historyoverDischargedMsg))
            }



            // Same colour rule as the blocks below: "0" is white, and any other value is red.
            if (batteryLongUnUsed.isNotEmpty() &&  isStringNull(batteryLongUnUsed[position])) {
                mVBind.batteryLongUnunseKt?.setText(getStateString(batteryLongUnUsed[position]))
                if(batteryLongUnUsed[position] == "0"){
                    mVBind.batteryLongUnunseKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVBind.batteryLongUnunseKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }



            // Codes "0", "1" and "2" map to N, S and F. Any other code clears the label.
            if (remoteType.isNotEmpty()) {
                val data = remoteType[position]
                var model = ""
                if (data == "0") {
                    model = "N"
                } else if (data == "1") {
                    model = "S"
                } else if (data == "2") {
                    model = "F"
                }
                mVBind.controlMode.setText("" + model)
            }



            // USB mode 2 means the sample reports "true", 1 means any other value, and 0 means the
            // record has no such column. The control signal level chosen above is passed along
            // with it.
            if (isUSBConnects.isNotEmpty()) {
                if ("true" == isUSBConnects[position]) {
                    setUSBConnectsType(2, rockerHand)
                } else {
                    setUSBConnectsType(1, rockerHand)
                }
            } else {
                setUSBConnectsType(0, rockerHand)
            }


            // "2" and "3" select their own stick-mode labels; every other value, including empty,
            // shows the US label.
            if (uRockType.isNotEmpty()) {
                val urockdata = uRockType[position]
                if (urockdata == "2") {
                    mVBind.uRockTypeKt.setText(getString(R.string.setting_remote_jp))
                    mVBind.userLookHand.setText(getString(R.string.setting_remote_jp))
                } else if (urockdata == "3") {
                    mVBind.uRockTypeKt.setText(getString(R.string.h517_setting_aircraft_29))
                    mVBind.userLookHand.setText(getString(R.string.h517_setting_aircraft_29))
                } else {
                    mVBind.uRockTypeKt.setText(getString(R.string.setting_remote_us))
                    mVBind.userLookHand.setText(getString(R.string.setting_remote_us))
                }
            }

            if (isHeadMode.isNotEmpty() &&  isStringNull(isHeadMode[position])) {
                mVBind.isHeadModeKt?.setText(getStateString(isHeadMode[position]))
            }

            if (isBatteryXundian.isNotEmpty() &&  isStringNull(isBatteryXundian[position])) {
                mVDBind?.isBatteryXundianKt?.setText(getStateString(isBatteryXundian[position]))
                if(isBatteryXundian[position] == "0"){
                    mVDBind?.isBatteryXundianKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.isBatteryXundianKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            if (isBatteryOld.isNotEmpty() &&  isStringNull(isBatteryOld[position])) {
                mVDBind?.isBatteryOldKt?.setText(getStateString(isBatteryOld[position]))
                if(isBatteryOld[position] == "0"){
                    mVDBind?.isBatteryOldKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.isBatteryOldKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            if (xudiancount.isNotEmpty() &&  isStringNull(xudiancount[position])) {
                mVDBind?.xudiancountKt?.setText("" + xudiancount[position])
                if(xudiancount[position] == "0"){
                    mVDBind?.xudiancountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.xudiancountKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            if (guofangCount.isNotEmpty() &&  isStringNull(guofangCount[position])) {
                mVDBind?.guofangCountKt?.setText("" + guofangCount[position])
                if(guofangCount[position] == "0"){
                    mVDBind?.guofangCountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.guofangCountKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            // The raw value is written first and then always replaced: "0" shows no, and anything
            // else shows yes.
            if (strongWind.isNotEmpty() &&  isStringNull(strongWind[position])) {
                mVBind.strongWindKt?.setText("" + strongWind[position])
                if(strongWind[position] == "0"){
                    mVBind.strongWindKt?.setText(getString(R.string.setting_no))
                }else{
                    mVBind.strongWindKt?.setText(getString(R.string.setting_yes))
                }
            }

            if (volMathchMax.isNotEmpty() &&  isStringNull(volMathchMax[position])) {
                mVBind.currentBatteryErrorText?.setText(getStateString(volMathchMax[position]))
            }

            if (volMathchBigger.isNotEmpty() &&  isStringNull(volMathchBigger[position])) {
                mVBind.biggerBatteryErrorText?.setText(getStateString(volMathchBigger[position]))
            }

            if (haodianfastcount.isNotEmpty() &&  isStringNull(haodianfastcount[position])) {
                mVDBind?.haodianfastcountKt?.setText("" + haodianfastcount[position])
                if(haodianfastcount[position] == "0"){
                    mVDBind?.haodianfastcountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.haodianfastcountKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }


            if (isOld.isNotEmpty() &&  isStringNull(isOld[position])) {
                mVDBind?.isOldKt?.setText(getStateString(isOld[position]))
                if(isOld[position] == "0"){
                    mVDBind?.isOldKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.isOldKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            if (sensorsPresent.isNotEmpty() &&  isStringNull(sensorsPresent[position])) {

                // The first cleared bit among 1, 2, 8, 32 and 4, checked in that order, picks the
                // message; if all five are set, the status is good. For example, 45 (1+4+8+32) has
                // bit 2 cleared and shows sensor_status_4, while 47 shows good.
                if ((sensorsPresent[position].toLong() and 1L) == 0L) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_3))
                } else if ((sensorsPresent[position].toLong() and 2L) == 0L) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_4))
                } else if ((sensorsPresent[position]
                        .toLong() and 8L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_6))
                } else if ((sensorsPresent[position]
                        .toLong() and 32L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_2))
                } else if ((sensorsPresent[position]
                        .toLong() and 4L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.geomagnetic_init_failed))
                } else if ((sensorsPresent[position]
                        .toLong() and 1L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_8))
                } else if ((sensorsPresent[position]
                        .toLong() and 2L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_9))
                } else if ((sensorsPresent[position]
                        .toLong() and 8L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_6))
                } else if ((sensorsPresent[position]
                        .toLong() and 4L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.geomagnetic_init_failed))
                } else if ((sensorsPresent[position]
                        .toLong() and 32L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_7))
                } else {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.cloudStatusGood))
                }

            }

            if (sensorsHealth.isNotEmpty() &&  isStringNull(sensorsHealth[position])) {
                // Same bit order as sensorsPresent: the first cleared bit among 1, 2, 8, 32 and 4
                // decides, and 47 shows good.
                if ((sensorsHealth[position].toLong() and 1L) == 0L) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_3))
                } else if ((sensorsHealth[position].toLong() and 2L) == 0L) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_4))
                } else if ((sensorsHealth[position]
                        .toLong() and 8L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_6))
                } else if ((sensorsHealth[position]
                        .toLong() and 32L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_2))
                } else if ((sensorsHealth[position]
                        .toLong() and 4L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.geomagnetic_init_failed))
                } else if ((sensorsHealth[position]
                        .toLong() and 1L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_8))
                } else if ((sensorsHealth[position]
                        .toLong() and 2L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_9))
                } else if ((sensorsHealth[position]
                        .toLong() and 8L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_6))
                } else if ((sensorsHealth[position]
                        .toLong() and 4L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.geomagnetic_init_failed))
                } else if ((sensorsHealth[position]
                        .toLong() and 32L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_7))
                } else {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.cloudStatusGood))
                }
            }


            if (errorsCount1.isNotEmpty() &&  isStringNull(errorsCount1[position])) {
                mVDBind?.errorsCount1Kt?.setText(errorsCount1[position])
            }

            if (isOVerchange.isNotEmpty() &&  isStringNull(isOVerchange[position])) {
                mVDBind?.isOverChange?.setText(isOVerchange[position])
            }

            if (errorsCount2.isNotEmpty() &&  isStringNull(errorsCount2[position])) {
                mVBind.errorsCount2Kt?.setText(getStateString(errorsCount2[position]))
                if(errorsCount2[position] == "0"){
                    mVBind.errorsCount2Kt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVBind.errorsCount2Kt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            if (batCapacity.isNotEmpty() &&  isStringNull(batCapacity[position])) {
                mVBind.batCapacityKt?.setText(batCapacity[position])
            }

            if (returnHeight.isNotEmpty() &&  isStringNull(returnHeight[position])) {
                mVBind.returnHeightKt?.setText(returnHeight[position])
            }

            // Codes 0 to 3 map to auto, open, close and tips50. Other codes leave the previous
            // text.
            if (fillLightSet.isNotEmpty()) {
                if(fillLightSet[position] == "0"){
                    mVBind.fillLightSetKt?.setText(getString(R.string.zino_video_auto))
                }
                else if(fillLightSet[position] == "1"){
                    mVBind.fillLightSetKt?.setText(getString(R.string.setting_map_calibration_open))
                } else if(fillLightSet[position] == "2"){
                    mVBind.fillLightSetKt?.setText(getString(R.string.setting_map_calibration_close))
                } else if(fillLightSet[position] == "3"){
                    mVBind.fillLightSetKt?.setText(getString(R.string.tips50))
                }
            }

            if (airTemplates.isNotEmpty() && isStringNull(airTemplates[position])) {
                try {
                    // Shows 90% of the stored value, truncated toward zero. For example, 47
                    // becomes 42 (from 42.3); text that is not a number is shown as it is.
                    mVBind.airTemplatesText?.setText(""+(airTemplates[position].toFloat() * 0.9f).toInt())
                }catch ( e :  Exception){
                    mVBind.airTemplatesText?.setText(airTemplates[position])
                }
            }


            // Codes 0 to 2 map to close, airstop and bypass. Other codes leave the previous text.
            if (avoidanceSet.isNotEmpty()) {


                if(avoidanceSet[position] == "0"){
                    mVBind.avoidanceSetKt?.setText(getString(R.string.setting_map_calibration_close))
                }else if(avoidanceSet[position] == "1"){
                    mVBind.avoidanceSetKt?.setText(getString(R.string.airstop_title))
                }else if(avoidanceSet[position] == "2"){
                    mVBind.avoidanceSetKt?.setText(getString(R.string.bypass_title))
                }
            }

            // Only "0" and "1" change the text. Other codes leave the previous text.
            if (antiWindSet.isNotEmpty()) {
                val antiWindSetData = antiWindSet[position]
                if(antiWindSetData == "0"){
                    mVBind.strongWindKt2?.setText(getString(R.string.setting_map_calibration_close))
                }else if(antiWindSetData == "1"){
                    mVBind.strongWindKt2?.setText(getString(R.string.setting_map_calibration_open))
                }
            }


            if (binbotDis.isNotEmpty() && isStringNull(binbotDis[position])) {
                mVDBind?.binbotDisKt?.setText(binbotDis[position])
            }

            if (volDiffDtStatus.isNotEmpty() && isStringNull(volDiffDtStatus[position])) {
                mVBind.volDiffDtValue?.setText(volDiffDtStatus[position])
            }

            if (batErrorCntStatus.isNotEmpty() && isStringNull(batErrorCntStatus[position])) {
                mVBind.batErrorCntValue?.setText(batErrorCntStatus[position])
            }

            if (accZStatus.isNotEmpty() && isStringNull(accZStatus[position])) {
                mVDBind?.accZValue?.setText(accZStatus[position])
            }

            if (pyhagorous3Accstatus.isNotEmpty() && isStringNull(pyhagorous3Accstatus[position])) {
                mVDBind?.pyhagorous3ACCValue?.setText(pyhagorous3Accstatus[position])
            }

            if (pyhagorous3Gyrostatus.isNotEmpty() && isStringNull(pyhagorous3Gyrostatus[position])) {
                mVDBind?.pyhagorous3GYROValue?.setText(pyhagorous3Gyrostatus[position])
            }

            if (optFlowEnabledStatus.isNotEmpty() && isStringNull(optFlowEnabledStatus[position])) {
                mVDBind?.optFlowEnabledValue?.setText(optFlowEnabledStatus[position])
            }

            if (imuSensorErrorStatus.isNotEmpty() && isStringNull(imuSensorErrorStatus[position])) {
                mVDBind?.imuSensorErrorValue?.setText(imuSensorErrorStatus[position])
            }

            if (gpsPositionStatus.isNotEmpty() && isStringNull(gpsPositionStatus[position])) {
                // Line breaks are removed so the value stays on a single line.
                mVDBind?.gpsPositionStatusValue?.setText(gpsPositionStatus[position].replace("\n",""))
            }
            // A null switch leaves the view unchanged. 1 shows supported, and any other value
            // shows not supported.
            recordHead?.aFreSwitch?.let {
                mVDBind?.AFreSwitchValue?.setText(if (recordHead?.aFreSwitch == 1)getString(R.string.support) else getString(R.string.nonsupport))
            }
            recordHead?.rFreSwitch?.let {
                mVDBind?.RFreSwitchValue?.setText(if (recordHead?.rFreSwitch == 1)getString(R.string.support) else getString(R.string.nonsupport))
            }

            if (csqRssi4GData.isNotEmpty() && isStringNull(csqRssi4GData[position])) {
                mVDBind?.csqRssi?.setText(csqRssi4GData[position])
            }

            if (csqBer4GData.isNotEmpty() && isStringNull(csqBer4GData[position])) {
                mVDBind?.csqBer?.setText(csqBer4GData[position])
            }

            if (sqiRSRP4GData.isNotEmpty() && isStringNull(sqiRSRP4GData[position])) {
                mVDBind?.sqiRSRP?.setText(sqiRSRP4GData[position])
            }

            if (sqiRSRQ4GData.isNotEmpty() && isStringNull(sqiRSRQ4GData[position])) {
                mVDBind?.sqiRSRQ?.setText(sqiRSRQ4GData[position])
            }

            if (sqiSINR4GData.isNotEmpty() && isStringNull(sqiSINR4GData[position])) {
                mVDBind?.sqiSINR?.setText(sqiSINR4GData[position])
            }

            if (mainMode4GData.isNotEmpty() && isStringNull(mainMode4GData[position])) {
                mVDBind?.mainMode?.setText(mainMode4GData[position])
            }

            if (subMode4GData.isNotEmpty() && isStringNull(subMode4GData[position])) {
                mVDBind?.subMode?.setText(subMode4GData[position])
            }

            if (actType4GData.isNotEmpty() && isStringNull(actType4GData[position])) {
                mVDBind?.actType?.setText(actType4GData[position])
            }

            // These two are indexed without an emptiness check, so both lists must cover every
            // position.
            mVDBind?.simInstall?.setText(simInstall4GData[position])
            mVDBind?.networkLogin?.setText(networkLogin4GData[position])

        } catch (e: Exception) {
            e.printStackTrace()
            LogX.e("sam.reed log ===>Exception:" + e)
        }
    }

}
