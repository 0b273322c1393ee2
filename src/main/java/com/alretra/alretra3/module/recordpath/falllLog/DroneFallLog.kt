/*
 * Handles the flight controller's status handshake: when it reports a crash or power loss from the
 * previous flight, the newest local flight record is matched by flight number and its header is
 * rewritten with the flags. flyTrack drives the whole path and calls saveFallLog, whose true
 * result gates every later step: queueing the record name, rewriting the header, an optional crash
 * report to the server, and a tip event. refreshDroneLog runs only after the server accepts a
 * report, fetching the drone's abnormal list and firing an event. controlTemp and isRecordingTemp
 * keep the last processed state so that repeated identical messages are skipped.
 */
package com.alretra.alretra3.module.recordpath.falllLog

import android.text.TextUtils
import com.MAVLink.common.msg_data_transmission_handshake
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.module.equipmentManage.bean.AbnormalList
import com.alretra.alretra3.module.recordpath.bean.FallLogBean
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.recordpath.util.TrackUtil
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneVariable
import com.bridalor.drone.bean.CommonNotify
import java.io.File
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 *发送飞行状态的异常
 */
class DroneFallLog :AlretraDroneVariable {
    internal var startTime: Long = 0
    /**
     * Only the value FlyID_Type_Lasttime lets a message reach the crash path in flyTrack.
     */
    var datatType = 0//上一次还是实时发送的
    /**
     * Bit flags: bit 0 adds Roll, bit 1 adds RollSideways and bit 2 adds Collision to the uploaded
     * type string.
     */
    var isFall = 0//是否摔机
    var isBomber = 0 //是否轰炸
    var isPowerOff = 0//是否断电

    var restartType = 0 //重启类型
    var isRecordingTemp = false //上次处理时是否在录制飞行记录
    var logTime = "" //飞行记录的时间名称
    private var logFlyNumber = "0" //日志的编号
    /**
     * Holds isPowerOff + isFall + flyNumber from the last handled message; for example, power-off
     * 1, fall 0 and flight 7 store 8, and the next message is handled only if its sum differs from
     * 8 or the recording state changed.
     */
    private var controlTemp = 0
    /**
     * Set only by the upload callbacks: true when the server answers with code 1, false on failure
     * or on a parse error.
     */
    private var isSubmitedCrash = false
    /**
     * Header of the newest record, which is element 0 of the list from getJsonHead; its flags are
     * overwritten and saved back.
     */
    var headFile: RecordHead? = null
    /**
     * Compared as text with the header's flyID in saveFallLog to confirm that the newest record is
     * the reported flight.
     */
    var flyNumber = 0 //flight number

    constructor(myDrone: AlretraDrone) : super(myDrone)

    /**
     * Called once per status message; the message is acknowledged before any filtering, and the
     * rest runs only for previous-flight data carrying a fall or power-off flag.
     */
    fun flyTrack(fly_status: msg_data_transmission_handshake) {
        myDrone.sendMsgAPIH517A.respondFlyStatus()//响应飞控
        // The image-transfer fields of this MAVLink message carry the status: type is the data
        // type, jpg_quality is power-off, payload holds the fall bits, width is the restart type,
        // bit 0 of height is the bomber flag and size is the flight number.
        datatType = fly_status.type
        isPowerOff = fly_status.jpg_quality
        isFall = fly_status.payload
        restartType = fly_status.width
        isBomber = fly_status.height and 1
        flyNumber = fly_status.size.toInt()
        // Stored for every message, including ones that are filtered out below.
        TrackUtil.restartType = "$restartType" //记录重启类型

        val isRecordTrack =
            (AlretraDroneApplication.application as AlretraDroneApplication).mTrackUtil.isRecordTrack //是否正在录制飞行记录
        //判断是否摔机或断电，且为上一次的数据
        if ((isPowerOff > 0 || isFall > 0) && datatType == AirConstant.FlyID_Type.FlyID_Type_Lasttime.value) {
            // The dedupe state is updated before the checks that may return, so a message with no
            // user info or no records is still marked handled and is not retried until its sum or
            // the recording state changes.
            if (controlTemp != isPowerOff + isFall + flyNumber || isRecordingTemp != isRecordTrack) {
                controlTemp = isPowerOff + isFall + flyNumber
                isRecordingTemp = isRecordTrack
                LogX.e("alex.lin log fallLog 是否正在记录飞行记录：" + isRecordTrack)
                val userInfo = PreferencesUtils.getInstance()
                    .prefUserInfo ?: return
                val recordFilePath =
                    FileRecord.txtrecordFilePath + userInfo.email + File.separator
                val heads = FileRecord.getFileRecord().getJsonHead(recordFilePath)
                if (heads == null || heads.size == 0) {
                    return  //没有飞行记录
                }
                // Picks the most recently modified entry in the same user directory; its name
                // becomes the key for the upload queue and the report's addtime.
                val fileDirect = FallDataUtil.getLastRecordFile()
                logTime = fileDirect?.name.toString()//拿到最新的飞行记录的时间文件名
                headFile = heads[0]
                // Kept as text because saveFallLog compares it with the string form of flyNumber.
                logFlyNumber = headFile?.flyID.toString()
                LogX.e("alex.lin log fallLog 最新飞行记录：$logTime logFlyNumber:$logFlyNumber")
                val result = saveFallLog()//保存摔机日志
                if (logTime != "" && result) {
                    var typeStr = ""
                    // Builds a type string from the flags joined by "&". For example, isFall 5
                    // (bits 0 and 2) with isPowerOff 1 gives "Roll", then "Roll&Collision", then
                    // "Roll&Collision&PowerOff".
                    if ((isFall shr 0 and 0x01) == 1) {
                        //摔机
                        typeStr = if (TextUtils.isEmpty(typeStr)) {
                            "Roll"
                        } else {
                            "&Roll"
                        }
                    }
                    if ((isFall shr 1 and 0x01) == 1) {
                        typeStr = if (TextUtils.isEmpty(typeStr)) {
                            "${typeStr}RollSideways"
                        } else {
                            "${typeStr}&RollSideways"
                        }
                    }
                    if ((isFall shr 2 and 0x01) == 1) {
                        typeStr = if (TextUtils.isEmpty(typeStr)) {
                            "${typeStr}Collision"
                        } else {
                            "${typeStr}&Collision"
                        }
                    }
                    if (isPowerOff > 0) {
                        //断电
                        typeStr = if (TextUtils.isEmpty(typeStr)) {
                            "${typeStr}PowerOff"
                        } else {
                            "${typeStr}&PowerOff"
                        }
                    }
                    // Queues the record name with its type string; a later call with the same name
                    // replaces the type.
                    FallDataUtil.recordFallRecordName(logTime, typeStr)//记录需要上传的飞行记录
                    headFile?.isDrop = isFall.toString()
                    headFile?.isPowOff = isPowerOff.toString()
                    headFile?.restartType = "$restartType"
                    // The entry is used as a directory, and the header is written into
                    // flyHeader.txt inside it.
                    var filePath = fileDirect?.absolutePath
                    filePath = "$filePath/flyHeader.txt"
                    LogX.e("alex.lin log fallLog 头部记录路径：$filePath")
                    FileRecord.getFileRecord().writeHeadFile(
                        FileRecord.gson.toJson(headFile),
                        File(filePath)
                    )   //更新头部信息 - 摔机和断电

                    //非快速重复炸机且非OQC设备时，上报服务器
                    if (!Utils.isFastCrash(5 * 1000L) && !Utils.isOQCODevice()) {
                        // The drone SN comes from the activation SN reported by the drone, falling
                        // back to the header's sn; the remote SN likewise uses controlSN, then the
                        // header's remoteSn, then an empty string.
                        var airSn = ""
                        //检查用户的SN
                        if (!TextUtils.isEmpty(myDrone.airBaseParameters.activationSN)) {
                            airSn = myDrone.airBaseParameters.activationSN
                        } else if (headFile != null) {
                            airSn = headFile?.sn!!
                        }
                        val remoteSn =
                            if (!TextUtils.isEmpty(myDrone.airBaseParameters.controlSN)) {
                                myDrone.airBaseParameters.controlSN
                            } else if (headFile != null) {
                                headFile?.remoteSn!!
                            } else {
                                ""
                            }
                        //没有飞机SN不上报
                        if (!TextUtils.isEmpty(airSn)) {
                            //1.保存到本地
                            val queryParam: MutableMap<String, String> =
                                HashMap()
                            // An empty email is sent when no user info is stored at this point.
                            PreferencesUtils.getInstance().prefUserInfo?.let {
                                queryParam["email"] = it.email
                            } ?: kotlin.run {
                                queryParam["email"] = ""
                            }
                            if (!TextUtils.isEmpty(remoteSn)) {
                                queryParam["remote_sn"] = remoteSn
                            } else {
                                queryParam["remote_sn"] = ""
                            }
                            queryParam["serial_number"] = airSn
                            queryParam["type"] = "crash"
                            if (!TextUtils.isEmpty(logTime)) {
                                // For example, a record named "X.alretraRecord" is sent with
                                // addtime "X".
                                queryParam["addtime"] =
                                    logTime.replace(".alretraRecord", "")
                            } else {
                                queryParam["addtime"] = ""
                            }
                            // Raw flag values are sent, so isFall 5 with power-off 1 becomes
                            // "flyAbnormal:5;powerOutage:1".
                            queryParam["description"] =
                                "flyAbnormal:$isFall;powerOutage:$isPowerOff"
                            // Stored before the request goes out, so a local copy exists while the
                            // upload is pending or has failed.
                            PreferencesUtils.getInstance()
                                .putListHashMap(
                                    queryParam,
                                    "SUBMITED_CRASH_LOG",
                                    true
                                ) //保存一份异常记录到本地，成功上传则删除
                            RxOkHttpUtil.getInstance().postBody(
                                "https://dl.dronevendor.example/index/api/droneLog.html",
                                queryParam,
                                object : Callback {
                                    // Failure only clears the flag; the stored copy is left in
                                    // place.
                                    override fun onFailure(call: Call, e: IOException) {
                                        isSubmitedCrash = false
                                    }

                                    @Throws(IOException::class)
                                    override fun onResponse(call: Call, response: Response) {
                                        val responseBody = response.body
                                        // The body can be read only once, so it is read into a
                                        // string before parsing.
                                        val responseBodyString = responseBody!!.string()
                                        try {
                                            val responseBaseBean = Gson()
                                                .fromJson<BaseResponseBean<String>>(
                                                    responseBodyString,
                                                    object :
                                                        TypeToken<BaseResponseBean<String>?>() {
                                                    }.type
                                                )
                                            // Success means code 1; any other code leaves the
                                            // stored copy in place.
                                            isSubmitedCrash = responseBaseBean.code == 1
                                            if (isSubmitedCrash) {  //上传成功，刷新异常记录
                                                // Runs before the stored copy is removed, on the
                                                // callback's thread.
                                                refreshDroneLog(airSn)
                                                PreferencesUtils.getInstance()
                                                    .putListHashMap(
                                                        queryParam,
                                                        "SUBMITED_CRASH_LOG",
                                                        false
                                                    )
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            isSubmitedCrash = false
                                        }
                                    }
                                })
                        }
                    }
                    // Sent whenever the record was saved, whether or not an upload ran: value 1
                    // when altitude is at least 5, otherwise value 2.
                    if (myDrone.airBaseParameters.altitude >= 5) {
                        myDrone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.BOMBER_TIP,
                            1
                        )//轰炸
                    } else {
                        myDrone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.BOMBER_TIP,
                            2
                        )
                    }
                }
            }
        }
    }

/**
 * Posts the drone SN, parses the reply as BaseResponseBean<AbnormalList>, stores the whole bean on
 * airAbnormalList, then notifies ABNORMAL_DATA. Failures and parse errors leave airAbnormalList
 * unchanged and send no event.
 */
fun refreshDroneLog(airSn: String) {
    val queryParam: MutableMap<String, String> =
        java.util.HashMap()
    queryParam["serial_number"] = airSn
    RxOkHttpUtil.getInstance().postBody(
        "https://dl.dronevendor.example/index/api/getDroneLog.html",
        queryParam,
        object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                val responseBodyString = responseBody!!.string()
                try {
                    val gson = Gson()
                    val headerListResult = gson.fromJson<BaseResponseBean<AbnormalList>>(
                        responseBodyString,
                        object : TypeToken<BaseResponseBean<AbnormalList?>?>() {
                        }.type
                    )
                    myDrone.airBaseParameters.airAbnormalList = headerListResult
                    myDrone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ABNORMAL_DATA,
                        CommonNotify.DEFAUL
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
}

    /**
     * 写入飞行记录 - 避免在本地重复生成飞行记录
     */
    private fun saveFallLog(): Boolean {
        //顺便保存摔机/断电记录
        if (logFlyNumber == "" + flyNumber) {
            // Reached only when the header's flyID text equals the flight number; for example,
            // flyID 12 and size 12 match, while a mismatch leaves preferences untouched and
            // returns false, which stops the rest of flyTrack.
            val airSn = PreferencesUtils.getInstance().getString("FLYSERIALNUMBER", "0")
            val fallLogBean = FallLogBean()
            fallLogBean.serialnumber = airSn
            fallLogBean.flyNumber = flyNumber
            fallLogBean.isPowerOff = isPowerOff
            fallLogBean.isFall = isFall
            fallLogBean.datatType = datatType
            fallLogBean.airName = ""
            fallLogBean.time = logTime
            fallLogBean.restartType = restartType
            // FLYERRORLOGS maps a serial number to one JSON FallLogBean, so a new crash for the
            // same serial replaces the older entry; FallDataUtil.serializeFallData reads this map.
            val hashMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS")
            hashMap[airSn] = Gson().toJson(fallLogBean)
            PreferencesUtils.getInstance().putHashMap(hashMap, "FLYERRORLOGS")
            LogX.e("alex.lin log fallLog =====================================写入飞行记录==========================$fallLogBean")
            return true
        } else {
            LogX.e("alex.lin log fallLog 编号不一致 飞行记录最新编号:$logFlyNumber 飞控发送编号:$flyNumber")
        }
        return false
    }
}
