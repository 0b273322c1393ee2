/*
 * Defines the two sides of a control screen's model-view-presenter contract, nested in one class.
 * View, bound to Presenter through BaseView, lists the calls the presenter can push to the screen:
 * telemetry values, flight-mode results, map updates and notices. Presenter, extending
 * BasePresenter, lists the commands the screen can issue: flight modes, waypoint and air-drop
 * editing, and camera and detection settings. Several mode families pair a start command on
 * Presenter with a Boolean result callback on View, such as sendRocketStart and
 * rocketStartSuccess. Only signatures are declared here, so no state or call order is fixed by
 * this code.
 */
package com.alretra.alretra3.module.control

import android.os.Message
import com.alretra.bean.CalHistogramBean
import com.alretra.alretra3.alretraDrone.BasePresenter
import com.alretra.alretra3.alretraDrone.BaseView
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropItem
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropPointh
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirWaypointh
import com.alretra.alretra3.module.paidMode.bean.PaidModesBean
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Air4GData
import com.bridalor.drone.bean.DetectStatusBean
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

/**
 * Has no members of its own and serves only as a namespace, so implementations name the types
 * AirControlContract.View and AirControlContract.Presenter.
 */
class AirControlContract {
    /**
     * The type argument ties each View to the Presenter interface declared below rather than to
     * BasePresenter alone.
     */
    interface View : BaseView<Presenter> {
        /**
         * The Message is nullable, so implementations must handle a null instruction.
         */
        fun receiveInstructions(msg: Message?)

        fun setAirLatLon(data: String)

        fun setSrroundAriRadiusData(airRadius: Double)
        /**
         * Takes Float radius and speed, while setSrroundAriRadiusData above takes a Double radius,
         * so callers convert between the two widths.
         */
        fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float)

        /**
         * Both altitudes arrive as already formatted strings, so the view does no number
         * formatting for them.
         */
        fun setHNAValueAlretraHeight(alitude: String,alitudeT: String)

        fun showRecTime(show: Boolean)
        fun updateRCHWSiliconData()
        fun updateAirHWSiliconData()
        fun updateDistanceToFirst(airPoint: Point)
        fun dismissModeDialog()
        fun closeAllModeDialog()
        //模式开关提示
        fun commNiticeMessage(tipContent: String,tipType: Int,tipShowTime: Int,showState: Int)
        /**
         * This overload lacks showState, and no default value links it to the four-argument form
         * above, so implementers must write both.
         */
        fun commNiticeMessage(tipContent: String,tipType: Int,tipShowTime: Int)
        /**
         * Identifies the notice by an AnimMessage object rather than by its text or type.
         */
        fun removeNiticeMessage(animMessage: AnimMessage)

        fun setAlretraTopRockerLatLon(latlonstr: String)

        fun setWaypointSpeekSuccess(success: Boolean)
        fun hintFollow(followType: Int)
        fun setWaypointSpeektNextPoint(speek: Float, nextPoint: Int)
        fun setAlretraCameraRecTime(recTime: String)
        fun showPromptTipsView(crashTime: String)
        fun setTopRotateIcon(running: Boolean)

        fun showWaitDialogLay(isShow: Boolean)
        /**
         * This overload adds the dialog text, and implementers must supply both forms.
         */
        fun showWaitDialogLay(show: Boolean, textStr: String)

        fun cancelWayPointCallBack(success: Boolean)
        fun startWaypointHisResult(succeess: Boolean)
        fun uploadWaypointHisResult(success: Boolean)
        fun cancelCustomizeReturnSuc()
        fun setCustomizeReturnSuc()
        /**
         * Like onDrone4GHeartbeat below, this takes a non-null Air4GData.
         */
        fun isOpen4GHeartbeat(hearbeat: Air4GData)

        fun setCameraType(type: Int)
        fun setGPSNum(number: Int)
        fun toSetting(todo: String)
        /**
         * Both battery and distance arrive as plain Int values.
         */
        fun setBatteryView(mBattery: Int,dist: Int)

        fun isOpenDrawer(isOpen: Boolean, isWayPoint: Boolean)

        fun hintWaypoint()

        fun toWayPointLocation(latitude: Double, longitude: Double)

        fun cancelSurroundCallBack(success: Boolean)

        fun surroundSuspend(suspend: Boolean)

        fun switchFollowMode()

        fun choosePicFollow()

        fun startSurroundCallBack(success: Boolean)

        fun setMaxSpeek(speed: Float)

        fun showLineModeView()

        fun showWaypointModeView()

        fun updateCustomizeReturnMarker(destLatitude: Double, destLongitude: Double)

        fun cleanLineModeMap()
        fun updateLineModeMap(mLat: Double, mLon: Double)
        fun addGPStoMapLocation(lat: Double,lon: Double)
        fun clearWaypointLine()

        fun showSurroundModeView(surroundMode: Int)

        fun hintSurround(surroundType: Int)

        fun showRangeModeView()

        fun showMapOrFpvChange(change: Boolean)

        /**
         * Two separate indices are passed: one for the fragment and one for the page inside it.
         */
        fun setRightFragment(index: Int, pageIndex: Int)

        fun setRockerData()

        // 设置航线结果
        fun sendWayPointResult(waypointSuccess: Boolean)
        // 机头跟随方向
        fun setHeadModel(headModel: Int)
        // LockFly模式
        fun setLockFly(lockFly: Int)

        fun cancelFullScreen()

        fun showRightMapHistoryView(openWaypointH: Boolean)

        fun isExhaustionMode(showTips: Boolean, showFirstTips: Boolean)

        fun quickParkMode()

        fun startPark()

        fun setCloundBall(cloundBall: Int)

        fun stopPark()

        fun setFollowAirHight(hight: Float)

        fun setFollowAirDistance(distance: Double)

        fun setSurrowAirHight(hight: Float)

        fun setWaypointAirHight(hight: Float)

        fun setFollowGpsSign(gpsSign: Float)

        fun setFragmentBgStatus(show: Boolean, showID: Int)

        fun setSwitchViewOpt()

        /**
         * The dor value and the showPop flag are passed through unchanged with the coordinates.
         */
        fun addMMarkerMap(lat: Double,lon:Double,dor: Double,showPop: Boolean)

        fun updateTimerCamera(showTimer: Boolean)

        fun setSpeakAirhight(distanceHeight: String,hight: String)

        fun showCalHistogram()

        fun setCalHistogram(histogram: CalHistogramBean)

        fun setBarometerHeight(height: Float)
        fun showStudy(showStudy: Boolean)

        fun setRemoteIconIcon(type: Int)

        fun agoraStateMessage(state: Int)

        fun fkDetectStatus(status: DetectStatusBean)

        fun isGestureDetection(isSupport: Boolean)

        /**
         * Frequency is a nullable String while level is an Int, so a null frequency must be
         * handled by the view.
         */
        fun setWifiState(level: Int, frequency: String?)

        fun messageReceived4G()

        fun setUplaodStatu(isSelec: Boolean)

        fun isCalibrationWrong(isWrong: Boolean)

        fun fkParkPosition()

        fun remoteTypeChange(status: Boolean)

        fun showSelectModle(mSwitch: Boolean)

        fun reset4GModuleDataAndDismissDialog()

        fun camZoomUpdate()

        fun refreshTOF()

        /**
         * Takes non-null Points, unlike Presenter.onPathFinished, whose list and elements may both
         * be null.
         */
        fun updateMap(mPath: List<Point>)

         fun showGlobalHorCalib()

        fun restartCalback(isRestart: Boolean)

        fun supportVideoMultichannel()

        fun fnStopAllMode()

        fun isShow4GSet(isShow: Boolean)

        fun isShow4GIT(isShow: Boolean)

        fun cloundFineTuning()

        fun needShow170ABatTips()

        fun openOrCloseRocker(open: Boolean, moved: Int)

        fun selectPlayCamera()

        fun selectMap()

        fun relaySettingCloud(isOpen: Boolean)

        /**
         * Callers through the View type get mode 0 when they omit it; Kotlin forbids overrides
         * from redeclaring the default, so every implementation inherits this 0.
         */
        fun startOrStopDetectionMode(status: Boolean,mode: Int = 0)

        fun detectModeRunning(isOpen: Boolean)

        fun delayDigicamSuccess(isOpen: Boolean)
        /**
         * Timer and count come as preformatted strings, and the two progress values as Int.
         */
        fun updateDelayCamShow(timerString: String,existDcamCount: String,timerProgress: Int,mTimerPhasePro: Int)
        fun isDelayCamRUn(modeState: Int)

        fun startAirDropModeResult(airDropModeOpen: Boolean)

        fun beginnerStartSuccess(isOpen: Boolean)

        fun fullSceneryPicRunning(isRunning: Boolean)

        fun focusLock(focusLockState: Int)

        fun setRemoteSignalImg(valueSignalToRemote: Int,distance: Int)
        fun showVideoBackground(showDistance: Long)

        fun showAbnormalData()
        fun fullSceneryVideoStarted(isRun: Boolean)

        fun airReConnect()

        fun showAirportForbidAreaTips()

        fun showForbidAreaTips()

        fun startLineModeResult(success: Boolean)
        fun supentCalback(status: Boolean)
        fun startFollowCallBack(status: Boolean)
        fun cancelFollowCallBack(status: Boolean)
        fun setNewCloundBall(cloundBall: Int)
        fun cancelFragment()
        fun closeAvoidanceVideo()
        fun updateSDCamModeMap(mlat: Double,mlon: Double)
        fun updateDetectPosition()
        fun cancelFrameDrawView()
        fun showFollowModeView()
        fun updateWirelessStatus()
        fun videoWifiSignal(wifiSingal: Int)
        fun showCamShutter()
        /**
         * Carries a success flag together with a separate Int inspection value.
         */
        fun setRIDInspectStutas(success: Boolean,ridInspect: Int)

        fun updateAvoidanceView()

        fun updateAvoidanceVideo()
        /**
         * The presenter hands on the drone event as it arrives.
         */
        fun onDroneViewEvent(droneEventsType: AlretraDroneInterfaces.DroneEventsType, alretraDrone: AlretraDrone, obj: Any)

        /**
         * Both this and consumeMode1FreeNum take the same non-null PaidModesBean.DataBean.
         */
        fun showPaidModesDialog(mPaidModes: PaidModesBean.DataBean)

        fun consumeMode1FreeNum(mPaidModes: PaidModesBean.DataBean)

         fun onDrone4GHeartbeat(fourGBean: Air4GData)

        /**
         * Its four values use three different integer widths (Long, Int, Short), so callers must
         * convert to each one exactly.
         */
        fun setELE(ele: Long, ele1: Long, ele2: Int, ele3: Short)

        fun setAttitude(nrollRad: Float, npitchRad: Float, nyawRad: Float)

        fun showCameraSet()

        fun showRIDSN4OQC()

        fun isShowGridLine(isShow: Boolean)

        fun hintLeftRightView(boolean: Boolean)

        fun againLoginRTM()

        fun waypointSuspend(suspend: Boolean)

        fun enableCameraPhotosOrVideo(b: Boolean)

        fun showFSceneryPicDialog()

        /**
         * These five start-result callbacks share one shape: a Boolean for whether the mode
         * started.
         */
        fun rocketStartSuccess(success: Boolean)
        fun goAwayStartSuccess(success: Boolean)
        fun ellipseStartSuccess(success: Boolean)
        fun driftStartSuccess(success: Boolean)
        fun masterLensStartSuccess(success: Boolean)


        /**
         * The count arrives twice, once as display text and once as an Int.
         */
        fun updateFullSceneryPic(numbStr: String,photoNumInt: Int)

        fun removeAirDropItemDetail()

        fun removeItemDetail()

        fun autoParkStatus(status: Int)

        fun cameraParamenter()

        fun clickAirdrop(airdropperIsOpen: Boolean)

        fun closeAirTimer(timerShow: Boolean)

        fun closeLineModeTwo()

        fun connectRemote()

        fun dismissRightOption()

        fun mFinish()

        fun rangeModeStartSuccess(success: Boolean)

        fun setairConnectionStatusView(status: Int)

        fun showWaypointHisModeView(step: Int)

        fun stepTwoSurround()

        fun switchFocalData(value: Double)

        fun updateHomeMarker(latitude: Double, longitude: Double)

    }

    /**
     * Commands issued by the screen; members inherited from BasePresenter apply as well.
     */
    interface Presenter : BasePresenter {
        fun uploadWaypointHis(startWaypointH: Int)

        fun recordUserBehavior(userBehavior: Int)

        /**
         * Returns a Boolean, so the caller learns at once whether the follow start was accepted,
         * apart from View.startFollowCallBack.
         */
        fun startFollow(): Boolean

        fun startSurround(): Boolean

        fun disChooseFollowTypeWDialog()

        fun doIntelligenceFollowMode()

        fun setFollowType(followType: Int)

        fun setMode(mode: Int)

        fun toSettingCamera()

        fun centerSurround()

        /**
         * Like checkCanRangeMode, checkCanPark and checkCanLineMode, this is a Boolean query
         * callers can test before starting the matching mode.
         */
        fun checkCanGZ(): Boolean

        fun reStartSurround()

        fun doImageSurroundMode()

        fun suspendSurroundMode()

        fun cancelSurround()

        fun setSurroundMapPoint(lat: Double, lon: Double)

        fun setShowdSurroundnDialog(isShowed: Boolean)

        fun setSurroundRadio(maxSurroundNum: Int)

        fun setSpeedSurround(speed: Float)

        fun setSurroundType(surroundType: Int)

        /**
         * The tool argument is nullable, so implementations must decide what a null option means.
         */
        fun option(option: Common.EditorTools?)

        fun checkCanRangeMode(): Boolean

        fun sendCloudPlatform(cloudPlatform: Int)

        fun sendCloudPlatformClick(cloudPlatform: Int)

        fun isOpenDrawer()

        fun lowBatteryNumber(): Boolean

        fun checkCanPark(): Boolean

        fun isParking(isParking: Boolean)

        fun findAriLoction()

        fun checkCanLineMode(): Boolean

        /**
         * Both the list and its elements may be null, so implementations must filter nulls before
         * handing Points to View.updateMap.
         */
        fun onPathFinished(mPath: List<Point?>?)

        fun onTouchListener()

        fun vibrate()

        fun backToAlternatePoint(n: Int)

        fun setCustomizeReturn()

        fun isReturnHome()

        fun cancelCustomizeReturn()

        /**
         * Input and result are both nullable, so callers must check for a null AirMissionItem.
         */
        fun recordOneWapoint(airWaypointh: AirWaypointh?): AirMissionItem?

        fun recordOneAirDrop(airDropPoint: AirDropPointh?): AirDropItem?

        fun sendEllipseTurn(direction: Int)
        /**
         * Ellipse start takes no direction, unlike sendRocketStart and sendGoAwayStart.
         */
        fun sendEllipseStart()
        fun sendEllipseStop()
        /**
         * The x and y values travel with the width and height they were measured against.
         */
        fun sendEllipsePosition(x: Int, y: Int, mWidth: Int, mHeight: Int)

        fun sendRocketStart(direction: Int)
        fun sendRocketStop()
        fun sendRocketPosition(x: Int, y: Int, mWidth: Int, mHeight: Int)

        fun sendShowLineStart()
        /**
         * Takes four Float settings in one call, apart from the start, suspend, stop and recover
         * commands below.
         */
        fun sendShowLinePre(secondAngle: Float, lineLength: Float, speedV: Float, heightSetOrigin: Float)
        fun sendShowLineSuspend()
        fun sendShowLineStop()
        /**
         * The explicit public modifier changes nothing, since interface members in Kotlin are
         * public by default.
         */
        public fun sendShowLineRecover()

        /**
         * Range start takes one Float height, while the other range commands take none.
         */
        fun sendShowRangeStart(heightF: Float)
        fun sendShowRangeSuspend()
        fun sendShowRangeStop()
        public fun sendShowRangeRecover()

        /**
         * GoAway uses the same start, stop and position shape as the Rocket commands.
         */
        fun sendGoAwayStart(direction: Int)
        fun sendGoAwayStop()
        fun sendGoAwaytPosition(x: Int, y: Int, mWidth: Int, mHeight: Int)

        fun sendShowAirDropStart()
        fun sendShowAirDropStop()


        fun destroy()

        fun onResume()

        fun showGuideOver()
        fun showFullSceneryPicTips()
        fun sendFullScenerySpeed( speed: Float)
        fun sendFullSceneryAngle( angle: Float)
        fun sendFullSceneryStart()
        fun sendFullSceneryStop()
        fun reStartWaypoint()
        fun switchPlay()
        fun isGPSMode():Boolean
        fun startWaypointHis()
        fun startFullSceneryPic(type: Int)
        fun setisSendWaypoint(status: Boolean)
        /**
         * Omitted dornum and flowDistance default to 0f and 0; overrides cannot change these
         * defaults.
         */
        fun detectOption(flowUpDown: Int,flowLeftRight: Short, dormax: Float,dornum: Float=0f,flowDistance: Int =0)
        /**
         * An omitted speedFlowSpeed2 defaults to 0.
         */
        fun detectSpeedOption(distanceFlowMode: Int,speedFlowSpeed: Short, speedFlowDistance: Float,speedFlowSpeed2: Int =0)
        /**
         * The annotation manager is nullable, so implementations must cope without one.
         */
        fun setCameraFocus(annotationManager: PointAnnotationManager?)
        fun setCameraZoom(zoomFloat: Float)
        fun setBearing(bearing: Double)
        fun stopDCamSurround()
        /**
         * Takes a non-null AirMissionItem, so a null from addOneWayPoint or recordOneWapoint must
         * be screened out before deletion.
         */
        fun deleteWaypoint(wayPoint: AirMissionItem)

        fun suspendWaypoint()

        fun reEditLine()

        fun cancelWaypoint()
        fun deleteAllWaypoint()
        /**
         * Returns a nullable annotation, so callers must handle having no focus mark.
         */
        fun getFocusMark(): PointAnnotation?

        fun focusChangeCam(chooseCamera: Boolean)

        /**
         * This overload sends a raw box with the image size and a Long system time; the overload
         * two lines below takes a TargetPositionV2, the screen size and an action code.
         */
        fun sendDetectPosition(detectX: Int,detectY: Int,width: Int,hint: Int,imgWidth: Int,imgHeight: Int,sysTime: Long)
        fun sendDetectPositionTest(type: Int)
        fun sendDetectPosition(imgDtPosition: TargetPositionV2,screenWidth: Int,screenHeight: Int,detectAction:Int)

        fun addFocus(mCamera: Point?)

        /**
         * Has no mode argument, unlike View.startOrStopDetectionMode, which defaults mode to 0.
         */
        fun startOrStopDetectionMode(openMode: Boolean)

        /**
         * Eight parameters in one call: Int values plus a Float speed, all fixed positionally, so
         * argument order must match exactly.
         */
        fun startDelayMode(shutterSpeed: Int, videoLength: Int, speed: Float, radius: Int, turnDirection: Int, yaw: Int, type: Int, action: Int)

        fun startExhaustionMode(turn: Boolean)

        /**
         * Input and result are nullable, so callers must check for a null AirDropItem.
         */
        fun addOneAirDrop(point: Point?): AirDropItem?

        fun addOneWayPoint(point: Point?): AirMissionItem?

        fun cancelFollow()

        /**
         * Requires a non-null AirDropItem, like deleteWaypoint does for waypoints.
         */
        fun deleteAirDrop(airDrop: AirDropItem)

        fun deleteAllAirDrop()

        fun dismisDialog()

        fun setSpeedWaypoint(speed: Float)

        fun showDelayTips(type: Int)

        fun toCalibrationSetting()

    }
}
