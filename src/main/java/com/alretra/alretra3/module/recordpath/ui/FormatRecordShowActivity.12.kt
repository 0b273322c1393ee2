package com.alretra.alretra3.module.recordpath.ui

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.LeftXYValue
import com.alretra.alretra3.module.recordpath.bean.RightXYValue
import com.alretra.alretra3.module.recordpath.bean.UserBehaviorSpinerData
import com.mapbox.geojson.Point

/**
 * Display screen for a record, bound to ActivityRecordDisplayBinding. It keeps each series in its
 * own list, handles clicks and long clicks, and receives the share callback from
 * FileRecordShareFragment.
 */
class FormatRecordShowActivity : BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(),
    FileRecordShareFragment.OnShareTool, View.OnClickListener, View.OnLongClickListener {

    /**
     * Every series is a val list that setDefauleValue empties in place rather than replacing. Code
     * holding a reference to one of these lists still has the same object after a reset, now
     * empty.
     */
    private val allAirPoint = mutableListOf<Point>()
    private val allAirPointFilter = mutableListOf<Point>()
    private val allAirPointReally = mutableListOf<Point>()
    private val homePoint = mutableListOf<Point>()
    private val alternHomePoint = mutableListOf<Point>()
    /**
     * Most series here hold String entries. gpsInterfs is the only list declared in this class
     * that holds Int.
     */
    private val allHeight = mutableListOf<String>()
    private val allBattery = mutableListOf<String>()
    private val rmtBattery = mutableListOf<String>()
    private val agcValue0Str = mutableListOf<String>()
    private val allGPSNumber = mutableListOf<String>()
    private val allWifiSignal = mutableListOf<String>()
    private val allHdSignal = mutableListOf<String>()
    private val userBehaviorParameterList = mutableListOf<UserBehaviorSpinerData>()
    private val allDistance = mutableListOf<String>()
    private val allSpeed = mutableListOf<String>()
    private val flyLineDis = mutableListOf<String>()
    private val FCRecStickData = mutableListOf<String>()
    private val allRotate = mutableListOf<String>()
    private val airPitch = mutableListOf<String>()
    private val airRoll = mutableListOf<String>()
    private val airYaw = mutableListOf<String>()
    private val ciChangX = mutableListOf<String>()
    private val ciChangY = mutableListOf<String>()
    private val ciChangZ = mutableListOf<String>()
    private val gpsStatus = mutableListOf<String>()
    private val airStatus = mutableListOf<String>()
    private val sensorStatus = mutableListOf<String>()
    private val ciChangLoad = mutableListOf<String>()
    private val morotA = mutableListOf<String>()
    private val morotB = mutableListOf<String>()
    private val morotC = mutableListOf<String>()
    private val morotD = mutableListOf<String>()
    private val rFreband = mutableListOf<String>()
    private val rMCSValueList = mutableListOf<String>()
    private val pMCSValueList = mutableListOf<String>()
    private val snrValueList = mutableListOf<String>()
    private val skySnrList = mutableListOf<String>()
    private val kxwmcsList = mutableListOf<String>()
    private val batSNList = mutableListOf<String>()
    private val icmpNetWorkList = mutableListOf<String>()
    private val abnormalPowerList = mutableListOf<String>()
    private val rmcsClassList = mutableListOf<String>()
    private val pmcsclassList = mutableListOf<String>()
    private val useRSignalList = mutableListOf<String>()
    private val batPowerList = mutableListOf<String>()
    private val morotStr = mutableListOf<String>()
    private val errorGim = mutableListOf<String>()
    private val yuntaiStatusList = mutableListOf<String>()
    private val batteryStatus = mutableListOf<String>()
    private val imeiData = mutableListOf<String>()
    private val volDiffDtStatus = mutableListOf<String>()
    private val batErrorCntStatus = mutableListOf<String>()
    private val accZStatus = mutableListOf<String>()
    private val pyhagorous3Accstatus = mutableListOf<String>()
    private val pyhagorous3Gyrostatus = mutableListOf<String>()
    private val optFlowEnabledStatus = mutableListOf<String>()
    private val imuSensorErrorStatus = mutableListOf<String>()
    private val gpsPositionStatus = mutableListOf<String>()
    private val batEStatus = mutableListOf<String>()
    /**
     * These two are declared as ArrayList rather than with mutableListOf. Both are emptied by
     * clear() in setDefauleValue like the rest.
     */
    private val voltages = ArrayList<String>()
    private val altitudeLocals = ArrayList<String>()
    /**
     * Stick positions are kept as LeftXYValue and RightXYValue objects rather than strings. They
     * are reset separately from allJoystickPoint, which holds Point entries.
     */
    private val allLeftXY = mutableListOf<LeftXYValue>()
    private val allRightXY = mutableListOf<RightXYValue>()
    private val allJoystickPoint = mutableListOf<Point>()
    private val tips = mutableListOf<String>()
    private val batCapacity = mutableListOf<String>()
    private val returnHeight = mutableListOf<String>()
    private val fillLightSet = mutableListOf<String>()
    private val avoidanceSet = mutableListOf<String>()
    private val antiWindSet = mutableListOf<String>()
    private val binbotDis = mutableListOf<String>()
    private val airTemplates = mutableListOf<String>()
    /**
     * Unlike the String series around it, this list takes Int values, so entries must already be
     * numbers when they are added.
     */
    private val gpsInterfs = mutableListOf<Int>()
    private val TofEnabledStaDatas = mutableListOf<String>()
    private val timeStamps = mutableListOf<String>()


    /**
     * Puts the screen back to empty. Every series list is cleared and all eight stick progress
     * bars are set to 0. A second call finds everything empty and changes nothing. It writes to
     * views through mVBind, so it must run on the main thread and only after mVBind is bound. Any
     * series list added to the class also has to be cleared here, or the entries it held before a
     * reset are still there afterwards.
     */
    private fun setDefauleValue() {//设置默认值
        //清除数据
        if (allAirPointReally.isNotEmpty()) allAirPointReally.clear()
        if (allAirPoint.isNotEmpty()) allAirPoint.clear()
        if (allAirPointFilter.isNotEmpty()) allAirPointFilter.clear()
        if (allHeight.isNotEmpty()) allHeight.clear()
        if (allBattery.isNotEmpty()) allBattery.clear()
        if (rmtBattery.isNotEmpty()) rmtBattery.clear()
        if (agcValue0Str.isNotEmpty()) agcValue0Str.clear()
        if (allGPSNumber.isNotEmpty()) allGPSNumber.clear()
        if (allWifiSignal.isNotEmpty()) allWifiSignal.clear()
        if (allHdSignal.isNotEmpty()) allHdSignal.clear()
        if (motorErrorData.isNotEmpty()) motorErrorData.clear()
        if (userBehaviorParameterList.isNotEmpty()) userBehaviorParameterList.clear()
        if (attitudeErrorData.isNotEmpty()) attitudeErrorData.clear()
        if (allDistance.isNotEmpty()) allDistance.clear()
        if (allLeftXY.isNotEmpty()) allLeftXY.clear()
        if (allRightXY.isNotEmpty()) allRightXY.clear()
        if (allSpeed.isNotEmpty()) allSpeed.clear()
        if (flyLineDis.isNotEmpty()) flyLineDis.clear()
        if (allRotate.isNotEmpty()) allRotate.clear()
        if (airPitch.isNotEmpty()) airPitch.clear()
        if (airRoll.isNotEmpty()) airRoll.clear()
        if (airYaw.isNotEmpty()) airYaw.clear()
        if (fAvoidanceData.isNotEmpty()) fAvoidanceData.clear()
        if (bAvoidanceData.isNotEmpty()) bAvoidanceData.clear()
        if (leftAvoData.isNotEmpty()) leftAvoData.clear()
        if (rightAvoData.isNotEmpty()) rightAvoData.clear()
        if (topAvoData.isNotEmpty()) topAvoData.clear()
        if (bootomAvoData.isNotEmpty()) bootomAvoData.clear()
        if (tofLogForwardData.isNotEmpty()) tofLogForwardData.clear()
        if (TofEnabledStaDatas.isNotEmpty()) TofEnabledStaDatas.clear()
        if (tofLogRearData.isNotEmpty()) tofLogRearData.clear()
        if (tofLogLeftData.isNotEmpty()) tofLogLeftData.clear()
        if (tofLogRightData.isNotEmpty()) tofLogRightData.clear()
        if (tofLogTopData.isNotEmpty()) tofLogTopData.clear()
        if (realTimeITData.isNotEmpty()) realTimeITData.clear()
        if (realTimeRUSBData.isNotEmpty()) realTimeRUSBData.clear()
        if (has4GData.isNotEmpty()) has4GData.clear()
        if (use4GData.isNotEmpty()) use4GData.clear()
        if (signal4GData.isNotEmpty()) signal4GData.clear()
        if (phoneSignal4GData.isNotEmpty()) phoneSignal4GData.clear()
        if (typeUse4GData.isNotEmpty()) typeUse4GData.clear()
        if (bitrate4GData.isNotEmpty()) bitrate4GData.clear()
        if (exhaustionModeData.isNotEmpty()) exhaustionModeData.clear()
        if (airLockData.isNotEmpty()) airLockData.clear()
        if (movingTakeOffData.isNotEmpty()) movingTakeOffData.clear()
        if (beginnerModeData.isNotEmpty()) beginnerModeData.clear()
        if (disconnectionBehaviorData.isNotEmpty()) disconnectionBehaviorData.clear()
        if (gimbalAngleData.isNotEmpty()) gimbalAngleData.clear()
        if (rcfpvbitrateData.isNotEmpty()) rcfpvbitrateData.clear()
        if (airdropperStaData.isNotEmpty()) airdropperStaData.clear()
        if (batAdaptiveData.isNotEmpty()) batAdaptiveData.clear()
        if (modifiedBatData.isNotEmpty()) modifiedBatData.clear()
        if (volDiffStatusData.isNotEmpty()) volDiffStatusData.clear()
        if (ciChangX.isNotEmpty()) ciChangX.clear()
        if (ciChangY.isNotEmpty()) ciChangY.clear()
        if (ciChangZ.isNotEmpty()) ciChangZ.clear()
        if (gpsStatus.isNotEmpty()) gpsStatus.clear()
        if (morotStr.isNotEmpty()) morotStr.clear()
        if (errorGim.isNotEmpty()) errorGim.clear()
        if (batteryStatus.isNotEmpty()) batteryStatus.clear()
        if (airStatus.isNotEmpty()) airStatus.clear()
        if (sensorStatus.isNotEmpty()) sensorStatus.clear()
        if (yuntaiStatusList.isNotEmpty()) yuntaiStatusList.clear()
        if (allJoystickPoint.isNotEmpty()) allJoystickPoint.clear()
        if (ciChangLoad.isNotEmpty()) ciChangLoad.clear()
        if (morotA.isNotEmpty()) morotA.clear()
        if (morotB.isNotEmpty()) morotB.clear()
        if (morotC.isNotEmpty()) morotC.clear()
        if (morotD.isNotEmpty()) morotD.clear()
        if (rFreband.isNotEmpty()) rFreband.clear()
        if (rMCSValueList.isNotEmpty()) rMCSValueList.clear()
        if (pMCSValueList.isNotEmpty()) pMCSValueList.clear()
        if (snrValueList.isNotEmpty()) snrValueList.clear()
        if (skySnrList.isNotEmpty()) skySnrList.clear()
        if (kxwmcsList.isNotEmpty()) kxwmcsList.clear()
        if (batSNList.isNotEmpty()) batSNList.clear()
        if (icmpNetWorkList.isNotEmpty()) icmpNetWorkList.clear()
        if (imeiData.isNotEmpty()) imeiData.clear()
        if (abnormalPowerList.isNotEmpty()) abnormalPowerList.clear()
        if (rmcsClassList.isNotEmpty()) rmcsClassList.clear()
        if (pmcsclassList.isNotEmpty()) pmcsclassList.clear()
        if (useRSignalList.isNotEmpty()) useRSignalList.clear()
        if (batPowerList.isNotEmpty()) batPowerList.clear()
        if (homePoint.isNotEmpty()) homePoint.clear()
        if (alternHomePoint.isNotEmpty()) alternHomePoint.clear()
        if (voltages.isNotEmpty()) voltages.clear()
        if (isUSBConnects.isNotEmpty()) isUSBConnects.clear()
        if (uRockType.isNotEmpty()) uRockType.clear()
        if (isHeadMode.isNotEmpty()) isHeadMode.clear()
        if (powAct.isNotEmpty()) powAct.clear()
        if (batteryFunction.isNotEmpty()) batteryFunction.clear()
        if (isBatteryXundian.isNotEmpty()) isBatteryXundian.clear()
        if (isBatteryOld.isNotEmpty()) isBatteryOld.clear()
        if (isOld.isNotEmpty()) isOld.clear()
        if (batteryLongUnUsed.isNotEmpty()) batteryLongUnUsed.clear()
        if (guofangCount.isNotEmpty()) guofangCount.clear()
        if (volMathchMax.isNotEmpty()) volMathchMax.clear()
        if (volMathchBigger.isNotEmpty()) volMathchBigger.clear()
        if (xudiancount.isNotEmpty()) xudiancount.clear()
        if (haodianfastcount.isNotEmpty()) haodianfastcount.clear()
        if (sensorsPresent.isNotEmpty()) sensorsPresent.clear()
        if (sensorsHealth.isNotEmpty()) sensorsHealth.clear()
        if (errorsCount1.isNotEmpty()) errorsCount1.clear()
        if (errorsCount2.isNotEmpty()) errorsCount2.clear()
        if (tofStatus.isNotEmpty()) tofStatus.clear()
        if (tofbottooms.isNotEmpty()) tofbottooms.clear()
        if (tofReflection.isNotEmpty()) tofReflection.clear()
        if (FCRecStickData.isNotEmpty()) FCRecStickData.clear()
        if (glStatus.isNotEmpty()) glStatus.clear()
        if (glQualitys.isNotEmpty()) glQualitys.clear()
        if (batteryUseTimes.isNotEmpty()) batteryUseTimes.clear()
        if (batteryCo.isNotEmpty()) batteryCo.clear()
        if (aspTimeDatas.isNotEmpty()) aspTimeDatas.clear()
        if (fpvRateDatas.isNotEmpty()) fpvRateDatas.clear()
        if (bigIntervalNumDatas.isNotEmpty()) bigIntervalNumDatas.clear()
        if (usbConStatus.isNotEmpty()) usbConStatus.clear()
        if (batteryV.isNotEmpty()) batteryV.clear()
        if (batteryType.isNotEmpty()) batteryType.clear()
        if (fkFiremwareV.isNotEmpty()) fkFiremwareV.clear()
        if (imTemperature.isNotEmpty()) imTemperature.clear()
        if (userActions.isNotEmpty()) userActions.clear()
        if (remoteType.isNotEmpty()) remoteType.clear()
        if (isOVerchange.isNotEmpty()) isOVerchange.clear()
        if (strongWind.isNotEmpty()) strongWind.clear()
        if (altitudeLocals.isNotEmpty()) altitudeLocals.clear()
        if (tips.isNotEmpty()) tips.clear()
        // There are four bars per stick: up, bottom, right and left, for the left stick and then
        // the right. Math.abs(0) evaluates to 0, so the bars set through Math.abs end up at the
        // same 0 as the ones set directly.
        mVBind.alretraProgressBarLeftUp.progress = 0
        mVBind.alretraProgressBarLeftBottom.progress = Math.abs(0)
        mVBind.alretraProgressBarLeftright.progress = 0
        mVBind.alretraProgressBarLeftleft.progress = Math.abs(0)
        mVBind.alretraProgressBarRightUp.progress = 0
        mVBind.alretraProgressBarRightBottom.progress = Math.abs(0)
        mVBind.alretraProgressBarRightright.progress = 0
        mVBind.alretraProgressBarRightleft.progress = Math.abs(0)
        // These lists are cleared after the bar reset. The order has no effect, because no step
        // here reads anything another step cleared or set.
        if (batCapacity.isNotEmpty()) batCapacity.clear()
        if (returnHeight.isNotEmpty()) returnHeight.clear()
        if (fillLightSet.isNotEmpty()) fillLightSet.clear()
        if (airTemplates.isNotEmpty()) airTemplates.clear()
        if (avoidanceSet.isNotEmpty()) avoidanceSet.clear()
        if (antiWindSet.isNotEmpty()) antiWindSet.clear()
        if (binbotDis.isNotEmpty()) binbotDis.clear()
        if (gpsInterfs.isNotEmpty()) gpsInterfs.clear()
        if (timeStamps.isNotEmpty()) timeStamps.clear()
        if (volDiffDtStatus.isNotEmpty()) volDiffDtStatus.clear()
        if (batErrorCntStatus.isNotEmpty()) batErrorCntStatus.clear()
        if (accZStatus.isNotEmpty()) accZStatus.clear()
        if (pyhagorous3Accstatus.isNotEmpty()) pyhagorous3Accstatus.clear()
        if (pyhagorous3Gyrostatus.isNotEmpty()) pyhagorous3Gyrostatus.clear()
        if (optFlowEnabledStatus.isNotEmpty()) optFlowEnabledStatus.clear()
        if (imuSensorErrorStatus.isNotEmpty()) imuSensorErrorStatus.clear()
        if (gpsPositionStatus.isNotEmpty()) gpsPositionStatus.clear()
        if (batEStatus.isNotEmpty()) batEStatus.clear()
        if (fkFlyLog.isNotEmpty()) fkFlyLog.clear()
        if (fkFlyLog2.isNotEmpty()) fkFlyLog2.clear()
        if (batteryRemain.isNotEmpty()) batteryRemain.clear()
        //清除数据end
    }

}
