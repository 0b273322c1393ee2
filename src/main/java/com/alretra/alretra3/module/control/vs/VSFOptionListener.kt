/*
 * Declares the operations a VSF control screen exposes, which cover follow and surround modes, map
 * points and waypoints, camera and gimbal commands, and target-detection input. It holds no state
 * or logic, so the order of calls and what each one does are up to the implementor.
 */
package com.alretra.alretra3.module.control.vs

import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.utils.detection.TargetPositionV2

interface VSFOptionListener {
    fun setFollowType(type:Int)
    fun setSurroundType(type:Int)
    fun option(tool: Common.EditorTools)
    fun optVideoFragment(type:Int)
    fun findAriLoction()
    fun findLocation(lat:Double,lng:Double)
    //擦除航点
    fun deleteAllWaypoint()
    fun setMapType(type: Int)
    fun cleanSurroundCircle()
    fun showSurroundCircle(airRadius:Double)
    /**
     * Paired with sendCloudPlatformClick, which takes the same kind of raw servo value.
     */
    fun sendCloudPlatform(mLastServoRaw:Int)
    fun onVSFFollowPause(startVideoType:Int)
    fun setCameraZoom(cameraZoom:Float)
    fun showCameraSet()
    fun setVSFSpeedSurround(vsfSurroundSpeedCurrent:Float)
    //点击返航点
    fun backToAlternatePoint(backType:Int)
    fun closeFullscreen(isClickSwitch:Boolean)
    fun sendCloudPlatformClick(mLastServoRaw:Int)
    fun vsfCleanMapPoint()//擦除urface和route点
    fun vsfCleanLineModeMap()
    fun updateSDCamModeMap(mLat:Double,mLon:Double)
    fun airToCenter()
    fun startVSFSurround()
    fun startVSFFollow()
    fun centerVSFSurround()
    fun editToolChanged(editTool: Common.EditorTools)
    fun setVSFSurroundSpeed(servoSpeedArr: Int)
    fun onTouchListener()
    fun cancelVSFSurround()
    fun suspendVSFSurround()
    fun cancelVSFFollow()
    fun setSurroundMapPoint(lat:Double,lng:Double)
    /**
     * Takes no argument, unlike stopMode, which takes a surround type.
     */
    fun stopAllMode()
    fun setVSFSwitchViewOpt()

    //状态栏断联像头
    fun onDisconnectionStatusView()
    //移除所有surroundframgent
    fun removeVSFItemDetail()
    fun setShowdSurroundnDialog(show:Boolean)
    //接收检测信息
    fun sendDetectPosition(position: TargetPositionV2, picWidth:Int, picHeight:Int, gpsSpeed:Int)
    /**
     * Takes the detection as plain integer coordinates with the image size and a system time,
     * instead of a TargetPositionV2 and a GPS speed.
     */
    fun sendDetectPosition2(x:Int, y:Int, x2:Int, y2:Int, imgWidth:Int, imgHeight:Int, sysTime:Long)
    fun startVSFSurroundMode()
    fun stopMode(surroundType: Int)
    fun switchPlay()
    fun videoDetectInit(picWidth:Int, picHeight:Int, channel:Int, gopLength:Int, encodeType:Int)
    fun detectVSFSpeedOption(operateType: Int, direction: Short, speed: Float, gpsSpeed:Int)
    fun detectVSFOption(operateType: Int, direction: Short, atli: Float, angValue:Float,gpsSpeed:Int, )
    fun startVSFFollowMode(startVideoType:Int)

}
