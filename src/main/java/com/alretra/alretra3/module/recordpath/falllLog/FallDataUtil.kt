/*
 * Reads and writes the preference-backed crash records that DroneFallLog produces, and locates the
 * newest flight record. serializeFallData turns each FLYERRORLOGS entry into one text line, and
 * the two record methods add a record name to one of two upload queues keyed by that name. The two
 * lookup methods create a record directory if it is missing, sort its entries by modification time
 * and return the newest one, or null when it is empty.
 */
package com.alretra.alretra3.module.recordpath.falllLog

import android.text.TextUtils
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.module.recordpath.bean.FallLogBean
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import java.io.File
import java.util.Arrays
import java.util.Comparator
import kotlin.jvm.JvmStatic

object FallDataUtil {
    /**
     * 将摔机记录序列化为文本
     */
    @JvmStatic
    fun serializeFallData(): String {
        // One line per stored entry, in the map's iteration order. For example, time T, flight 3,
        // isFall 3 and isPowerOff 1 produce "time:T,FlightNumber:3,Roll&RollSideways&PowerOff;"
        // followed by a newline.
        var configData = ""
        val hashMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS")
        for ((_, value) in hashMap.entries) {
            val fallLogBean =
                Gson().fromJson(value.toString(), FallLogBean::class.java)
            var typeStr = ""
            // The flag bits are decoded only when the string form of isFall is non-empty and
            // numeric; otherwise no fall type is added.
            if ("" != fallLogBean.isFall.toString() && Utils.isNumeric(fallLogBean.isFall.toString())) {
                if ((fallLogBean.isFall shr 0 and 0x01) == 1) {//摔机
                    typeStr = if (TextUtils.isEmpty(typeStr)) {
                        "Roll"
                    } else {
                        "&Roll"
                    }
                }
                if ((fallLogBean.isFall shr 1 and 0x01) == 1) {
                    typeStr = if (TextUtils.isEmpty(typeStr)) {
                        "${typeStr}RollSideways"
                    } else {
                        "${typeStr}&RollSideways"
                    }
                }
                if ((fallLogBean.isFall shr 2 and 0x01) == 1) {
                    typeStr = if (TextUtils.isEmpty(typeStr)) {
                        "${typeStr}Collision"
                    } else {
                        "${typeStr}&Collision"
                    }
                }
            }
            // Only the exact value 1 adds PowerOff here, whereas DroneFallLog adds it for any
            // positive isPowerOff.
            if ("1" == fallLogBean.isPowerOff.toString()) { //断电
                typeStr = if (TextUtils.isEmpty(typeStr)) {
                    "${typeStr}PowerOff"
                } else {
                    "${typeStr}&PowerOff"
                }
            }
            configData = "${configData}time:${fallLogBean.time},FlightNumber:${fallLogBean.flyNumber},${typeStr};\n"
        }
        return configData
    }
    /**
     * 记录需要上传到服务器的摔机飞行记录
     * @param startTimeStr 摔机的记录名
     * @param type 类型
     */
    @JvmStatic
    fun recordFallRecordName(startTimeStr: String, type: String) {
        LogX.e("alex.lin log fallLog =====================================写入需要上传：$startTimeStr  type:$type")
        val hashMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD")
        // Keyed by record name, so recording the same name again overwrites its type.
        hashMap[startTimeStr] = type
        PreferencesUtils.getInstance().putHashMap(hashMap, "FLYERRORLOGS_NEED_UPLOAD")
    }

    /**
     * Same as recordFallRecordName but writes to the separate FLYERRORLOGS_NEED_UPLOAD_TO_COMMON
     * queue.
     */
    @JvmStatic
    fun recordFallRecordNameCommon(startTimeStr: String, type: String) {
        LogX.e("alex.lin log fallLog =====================================写入需要上传：$startTimeStr  type:$type")
        val hashMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD_TO_COMMON")
        hashMap[startTimeStr] = type
        PreferencesUtils.getInstance().putHashMap(hashMap, "FLYERRORLOGS_NEED_UPLOAD_TO_COMMON")
    }
    /**
     * 获取最新的飞行记录文件
     */
    @JvmStatic
    fun getLastRecordFile(): File?  {
        // Throws if no user info is stored; DroneFallLog calls this only after its own user-info
        // check has passed.
        val userInfo = PreferencesUtils.getInstance().prefUserInfo!!
        val recordFilePath =
            FileRecord.txtrecordFilePath + userInfo.email + File.separator

            // A directory that had to be created is empty, so the method then returns null.
            if (!File(recordFilePath).exists()) {
                File(recordFilePath).mkdir()
            }
            val files = File(recordFilePath).listFiles()
            if (files == null || files.size == 0) {
                return null
            }
            // Orders entries by newest modification time first, so element 0 is the latest;
            // entries with equal times compare as 0.
            Arrays.sort(files, object : Comparator<File> {
                override fun compare(f1: File, f2: File): Int {
                    val diff = f1.lastModified() - f2.lastModified()
                    if (diff > 0) {
                        return -1
                    } else if (diff == 0L) {
                        return 0
                    }
                    return 1
                }

                override fun equals(other: Any?): Boolean {
                    return true
                }
            })
            return files[0]
    }
    @JvmStatic
    fun getNLLastRecordFile(): File?  {
        val recordFilePath =
            FileRecord.txtrecordFilePathNoLogin
            if (!File(recordFilePath).exists()) {
                File(recordFilePath).mkdir()
            }
            val files = File(recordFilePath).listFiles()
            if (files == null || files.size == 0) {
                return null
            }
            Arrays.sort(files, object : Comparator<File> {
                override fun compare(f1: File, f2: File): Int {
                    val diff = f1.lastModified() - f2.lastModified()
                    if (diff > 0) {
                        return -1
                    } else if (diff == 0L) {
                        return 0
                    }
                    return 1
                }

                override fun equals(other: Any?): Boolean {
                    return true
                }
            })
            return files[0]
    }

}
