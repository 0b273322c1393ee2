/*
 * Sizes, lists and frames firmware files for upload, and decides whether the remote, the aircraft,
 * its battery or its RID module needs a firmware update. Each public check*FWUpdate method first
 * returns UPDATE_NO_NEED when the product name is empty or no cached "FIRMWARE_VERSIONS"
 * preference exists. Otherwise it builds a ProductUpdateBean and calls the matching
 * check*NeedUpdate method. That method resets and then sets this companion's force and recheck
 * flags and returns the list of firmware names to update. The caller then reads those flags along
 * with the list, so the two calls must run in that order. getBytes wraps one data chunk in the
 * framed packet layout built with the little-endian helpers at the end of the file.
 */
package com.alretra.alretra3.module.firmwareUpdate.utils

import android.content.Context

import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.alretraDrone.api.bean.ForbidAreaInfoBean
import com.alretra.alretra3.module.firmwareUpdate.bean.FirmwareBean
import com.alretra.alretra3.module.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.alretra3.module.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareCommon
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.module.picPre.service.picProtocol.PicDecodeDatas
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlin.jvm.JvmStatic

/**
 * Holds no instance state; every member lives in the companion object below, so its flags are
 * shared by all callers and keep the result of the most recent check.
 */
class FirmwareUtils {
    companion object{

        /**
         * Set to true whenever checkAirNeedUpdate queues video firmware; this class never sets it
         * back to false, so it stays true after the first such check.
         */
        var ITNeddUpdate = false
        /**
         * Force and recheck flags, one pair per device family. Each pair is cleared at the start
         * of its check*NeedUpdate method and read by the matching check*FWUpdate right after. A
         * force flag is only ever set on a path that also adds a name to the returned list.
         */
        private var isRemoteNeedForce = false
        private var isDroneNeedForce = false
        private var isBatNeedForce = false
        private var isRemoteRecheck = false
        private var isDroneRecheck = false
        private var isBatRecheck = false

        /**
         * Remote-only flags: the stick reported no version during an upgrade, or the remote wifi
         * version carried "_bak". Either one makes checkRemoteFWUpdate return UPDATE_CONTINUE.
         */
        private var isRemoteRSNoV = false
        private var isRemoteInBat = false

        /**
         * RID equivalents of the flags above, written by checkRidNeedUpdate and read by
         * checkRidFWUpdate.
         */
        private var isRidNeedForce = false
        private var isRidRecheck = false

        /**
         * Widens each byte to its unsigned value in a short of the same array length, so byte -1
         * (0xFF) becomes 255 rather than -1. A null input gives null.
         */
        fun bytesToShort(bytes: ByteArray?): ShortArray? {
            if (bytes == null) {
                return null
            }
            val shorts = ShortArray(bytes.size)
            var s: Short
            val len = bytes.size
            for (i in 0 until len) {
                s = 0
                // Masking with 0xFF drops the sign extension before the OR. Without it, byte 0x80
                // would become -128 instead of 128.
                s = (s.toInt() or (bytes[i].toInt() and 0xFF)).toShort() //按无符号字节取值
                shorts[i] = s
            }
            return shorts
        }
        /**
         * Copies the range fromIndex inclusive to toIndex exclusive. For example, fromIndex 2 and
         * toIndex 5 give three elements.
         */
        fun subArray(original: ShortArray, fromIndex: Int, toIndex: Int): ShortArray {
            val len = toIndex - fromIndex
            // An equal pair gives an empty array. A reversed pair throws before allocation, and an
            // index past the source end fails in System.arraycopy with an index exception.
            if (len < 0) {
                throw IllegalArgumentException("$fromIndex > $toIndex")
            }
            val subArray = ShortArray(len)
            System.arraycopy(original, fromIndex, subArray, 0, len)
            return subArray
        }
        /**
         * Packs the int into 4 bytes, little-endian unless bigEndian is true. For example,
         * 0x01020304 gives 04 03 02 01.
         */
        fun intToByteArray(value: Int, bigEndian: Boolean = false): ByteArray {
            val size = Int.SIZE_BYTES
            val buffer = ByteBuffer.allocate(size)
            // A call with one argument does not reach this function. Kotlin prefers the explicit
            // intToByteArray(Int) overload further down because it needs no default value, and
            // that overload is big-endian.
            buffer.order(if (bigEndian) ByteOrder.BIG_ENDIAN else ByteOrder.LITTLE_ENDIAN)
            buffer.putInt(value)
            return buffer.array()
        }
        /**
         * Inverse of bytesToShort: keeps only the low 8 bits of each short. So 255 becomes byte
         * -1, and 300 becomes 44 because the upper bits are dropped.
         */
        fun short2byte(buf: ShortArray): ByteArray {
            val bb = ByteArray(buf.size)

            for (i in 0 until buf.size) {
                bb[i + 0] = (buf[i].toInt() and 0xff).toShort().toByte()
            }
            return bb
        }
        /**
         * Builds a map from option number to the summed byte length of that firmware's files, plus
         * the grand total under key 100. It lists the folder Constants.ALRETRA_FIRMWARE +
         * firmwarepath for each entry.
         */
        fun calculationFilesSize(firmwares:ArrayList<FirmwareBean>):HashMap<Int,Long>{
            var totalSize = 0L
            var perTotalSize = 0L
            val firFilesSizeMap = HashMap<Int,Long>()//装下每一类固件的长度
            for (index in firmwares.indices) {
                val firmwareBean = firmwares[index]

                // A null listing counts as zero bytes for this entry, but the entry is still
                // written to the map.
                val allName: List<String>? =
                    FileUtils.getFilesAllName(Constants.ALRETRA_FIRMWARE + firmwareBean.firmwarepath)

                // Reset per entry so each map value covers one firmware only, while totalSize
                // keeps running across all entries. Files that no longer exist add nothing to
                // either sum.
                perTotalSize = 0L
                if (allName != null) {
                    for (i in allName.indices) {
                        val oneFile = File(allName[i])
                        if (oneFile.exists()) {
                            perTotalSize += oneFile.length()
                            totalSize += oneFile.length()
                        }
                    }
                }
                // If two entries map to the same option number, the later one replaces the earlier
                // value in the map, yet both still add to the total.
                firFilesSizeMap[FirmwareCommon.getOptionNumber(firmwareBean.softwareName)] = perTotalSize
                LogX.e("sam.park log firmware perTotalSize:  $perTotalSize")
            }
            // Written after the loop, so it replaces any per-type value whose option number is
            // also 100. Example: types of 3 MB and 2 MB give a total of 5 MB under key 100.
            firFilesSizeMap[100] = totalSize
            LogX.e("sam.park log firmware totalSize:  $totalSize")
            return firFilesSizeMap
        }
        /**
         * Same sums and key-100 total as calculationFilesSize; only the folder listing comes from
         * FileUtils.getFilesAllNameV2.
         */
        fun calculationFilesSizeV2(firmwares:ArrayList<FirmwareBean>):HashMap<Int,Long>{
            var totalSize = 0L
            var perTotalSize = 0L
            val firFilesSizeMap = HashMap<Int,Long>()//装下每一类固件的长度
            for (index in firmwares.indices) {
                val firmwareBean = firmwares[index]

                // This listing call is the only difference from calculationFilesSize, and it is
                // the same one getSendFileInfo uses, so both see the same file set.
                val allName: List<String>? =
                    FileUtils.getFilesAllNameV2(Constants.ALRETRA_FIRMWARE + firmwareBean.firmwarepath)

                perTotalSize = 0L
                if (allName != null) {
                    for (i in allName.indices) {
                        val oneFile = File(allName[i])
                        if (oneFile.exists()) {
                            perTotalSize += oneFile.length()
                            totalSize += oneFile.length()
                        }
                    }
                }
                firFilesSizeMap[FirmwareCommon.getOptionNumber(firmwareBean.softwareName)] = perTotalSize
                LogX.e("sam.park log firmware perTotalSize:  $perTotalSize")
            }
            firFilesSizeMap[100] = totalSize
            LogX.e("sam.park log firmware totalSize:  $totalSize")
            return firFilesSizeMap
        }
        /**
         * Turns every existing file under each firmware's folder into a SendFileInfoBean. Each
         * bean carries size, path, name, software name and the option number as sysID, kept in
         * firmware order and then listing order.
         */
        fun getSendFileInfo(firmwares:ArrayList<FirmwareBean>): ArrayList<SendFileInfoBean>{
            val fileInfoBeans = ArrayList<SendFileInfoBean>()
            // The id runs across all firmwares and starts at 1. It is incremented before the
            // existence check, so a missing file leaves a gap: files a (present), b (missing) and
            // c (present) get ids 1 and 3.
            var id = 0
            for (index in firmwares.indices) {
                val firmwareBean = firmwares[index]

                val allName: List<String>? =
                    FileUtils.getFilesAllNameV2(Constants.ALRETRA_FIRMWARE + firmwareBean.firmwarepath)

                if (allName != null) {
                    for (i in allName.indices) {
                        id ++
                        val oneFile = File(allName[i])
                        if (oneFile.exists()) {
                            val item = SendFileInfoBean()
                            item.fileSize = oneFile.length()
                            item.id = id
                            item.softwareName = firmwareBean.softwareName
                            // sysID reuses FirmwareCommon.getOptionNumber, the same key the size
                            // maps use, so a bean can be matched to its calculationFilesSizeV2
                            // entry.
                            item.sysID = FirmwareCommon.getOptionNumber(firmwareBean.softwareName)
                            item.path = oneFile.path
                            item.name = oneFile.name
                            fileInfoBeans.add(item)
                            LogX.e("sam.park log 需要发送的文件Bean：$item" )
                        }
                    }
                }
            }
            LogX.e("sam.park log 需要发送的文件数：${fileInfoBeans.size}" )
            return fileInfoBeans
        }
        /**
         * Lists the no-fly files named in the cached "FORBID_RESULT" JSON that exist under the
         * app's files directory. Each bean carries its name and update time.
         */
        fun getNoFlyFileInfo(mBContext:Context): ArrayList<SendFileInfoBean>{
            val fileInfoBeans = ArrayList<SendFileInfoBean>()
            val sDataJson = PreferencesUtils.getInstance().getString("FORBID_RESULT", "")
            // Gson returns null for an empty string, so a missing preference ends here with an
            // empty list instead of iterating.
            val resultBean = Gson().fromJson(
                sDataJson,
                ForbidAreaInfoBean::class.java
            ) ?: return fileInfoBeans
            var id = 0
            // As in getSendFileInfo, the id counts every data entry, so missing files leave gaps
            // in the ids.
            for (pValue in resultBean.data) {
                id ++
                val updateTime = pValue.update_time
                val filename = pValue.filename
                // The file name is appended straight to filesDir with no separator added, so only
                // names that begin with one resolve inside that directory.
                val oneFile = File(mBContext.filesDir.toString() + filename)
                if (oneFile.exists()) {
                     val item = SendFileInfoBean()
                    item.fileSize = oneFile.length()
                    item.id = id
                    item.path = oneFile.path
                    item.name = pValue.filename
                    item.updateTime = updateTime
                    fileInfoBeans.add(item)
                }
            }
            return fileInfoBeans
        }

        /**
         * Returns a FirUpdateType value for the remote. Example: an empty need list with base
         * version "V_factory" gives UPDATE_SET_VERSION, and a non-empty list with no flags set
         * gives UPDATE_NORMAL.
         */
        fun checkRemoteFWUpdate(drone: AlretraDrone, context: Context, productName:String):Int{
            LogX.e("sam.park log firmware======checkFWUpdate========="+
                drone.relayHeartBeat.remotoBaseVersion+"  "+
                        drone.relayHeartBeat.softwareVer+"  "+
                        drone.relayHeartBeat.remotoStickVer+" "
                   )
            // Both guards return before any check runs, so the remote flags keep whatever the
            // previous check left in them.
            if (productName.isEmpty()){
                LogX.e("sam.park log 没有这个遥控器名字 productName：$productName" )
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val sDataJson = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "")
            if (sDataJson.isNullOrEmpty()){
                LogX.e("sam.park log Remote没有服务器数据" )
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            // Must run before the flag tests below, because the called check method resets and
            // then sets isRemoteNeedForce, isRemoteRecheck, isRemoteRSNoV and isRemoteInBat.
            val productBean = ProductUpdateBean(context, productName)
            // These three product names only have their remote wifi version checked; the stick
            // version is ignored.
            val needUpdateArray: ArrayList<String> =  if (productName == "HT016M" || productName == "HT016MJ" || productName == "HT009M") {
                checkRemoteNeedFWUpdateHT061M(drone, productBean)//HT016M的版本检查
            }else{
                checkRemoteNeedFWUpdate(drone, productBean)
            }
            // Checked first so that an "upgrading" or "V_factory" base version with nothing to
            // update resolves to setting the version, not to continuing an upgrade.
            if (needUpdateArray.isEmpty() && ("upgrading" == drone.relayHeartBeat.remotoBaseVersion || "V_factory" == drone.relayHeartBeat.remotoBaseVersion)){
                LogX.e("sam.park log 没有固件升级 但是飞机返回了升级中，就改变遥控器总版本号" )
                return FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value
            }
            // A base version of "upgrading" with a non-empty list ends here with UPDATE_CONTINUE,
            // ahead of forced or normal updates.
            if (TypeCommon.updatingType == 1 || isRemoteRSNoV || isRemoteInBat || "upgrading" == drone.relayHeartBeat.remotoBaseVersion) {
                LogX.e("sam.park log 接收到遥控器升级数据" )
                return FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            }
            // Priority after that: force, then any pending firmware, then a recheck when a version
            // was missing.
            if (isRemoteNeedForce){
                return FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
            }else if (needUpdateArray.size > 0) {
                return FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
            }else if (isRemoteRecheck) {
                return FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
            }else if ("upgrading" == drone.relayHeartBeat.remotoBaseVersion || "V_factory" == drone.relayHeartBeat.remotoBaseVersion ) {
                return FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value
            }
            return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
        }

        /**
         * Compares the remote wifi (RW) and stick (RS) versions with the online ones and returns
         * the names to update, in RW then RS order. Each part is skipped entirely when its online
         * version is null or empty.
         */
        fun checkRemoteNeedFWUpdate(drone: AlretraDrone, productBean: ProductUpdateBean): ArrayList<String> {
            // All four remote flags are cleared first, so each call reflects only this heartbeat.
            isRemoteNeedForce = false
            isRemoteRecheck = false
            isRemoteRSNoV = false
            isRemoteInBat = false
            val needFWs = ArrayList<String>()
            val remotoRWVer = drone.relayHeartBeat.softwareVer
            val remotoRSVer = drone.relayHeartBeat.remotoStickVer

            // Online versions come from productBean per firmware name. forceverVersions and
            // minforcever are read once and used by both parts.
            val onLineVersionBeanRW = productBean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteWifi.value)
            val onLineVersionBeanRS = productBean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteStick.value)

            val onLineRWVer = onLineVersionBeanRW?.version
            val onLineRSVer = onLineVersionBeanRS?.version

            val forceVersions = productBean.forceverVersions
            val minForceVersions = productBean.minforcever


            // When the remote reports no version, the firmware is queued only while updatingType
            // is 1; otherwise the caller is asked to recheck.
            if (!onLineRWVer.isNullOrEmpty()) {
                if (remotoRWVer.isNullOrEmpty()) {
                    LogX.e("sam.park log 需要更新的遥控器固件 没拿到版本号 RW版本：$remotoRWVer 线上RW版本：$onLineRWVer")
                    if (TypeCommon.updatingType == 1){
                        needFWs.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                    }else {
                        isRemoteRecheck = true
                    }
                }else{
                    // A "_bak" version queues RW unconditionally and sets isRemoteInBat, skipping
                    // the force and version tests.
                    if (remotoRWVer.contains("_bak")){
                        isRemoteInBat = true
                        LogX.e("sam.park log 需要更新的遥控器固件 备份系统 RW版本：$remotoRWVer ")
                        needFWs.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                    }else{
                        // A device version found in forceVersions is queued and forced no matter
                        // what compareVersion would say.
                        if (!forceVersions.isNullOrEmpty() && forceVersions.contains(remotoRWVer)){
                            isRemoteNeedForce = true
                            LogX.e("sam.park log 需要更新的遥控器固件 版本禁用 RW版本：$remotoRWVer ")
                            needFWs.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                        }else{
                            // Otherwise RW is queued when Utils.compareVersion(online, device)
                            // returns true, and only then is the minimum-force entry tested.
                            if (Utils.compareVersion(onLineRWVer, remotoRWVer)) {
                                LogX.e("sam.park log 需要更新的遥控器固件 RW版本：$remotoRWVer 线上RW版本：$onLineRWVer")
                                needFWs.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                                // The minimum entry for this firmware is looked up from the
                                // ";"-separated minforcever string. If compareVersion(min, device)
                                // returns true, the update becomes forced.
                                if (!minForceVersions.isNullOrEmpty()){
                                    val minVersion = getMinForceVersionStr(minForceVersions,FirmwareCommon.RemoteFW.RemoteWifi.value)
                                    if (Utils.compareVersion(minVersion, remotoRWVer)) {
                                        //当前版本小于最小版本号
                                        isRemoteNeedForce = true
                                        LogX.e("sam.park log 需要更新的遥控器固件 小于最低强制升级版本 minF:$minVersion RW版本：$remotoRWVer ")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Stick part, same steps as RW but with no "_bak" handling.
            if (!onLineRSVer.isNullOrEmpty()) {
                // A missing stick version also counts as mid-upgrade when the base version is
                // "upgrading". In that case it sets isRemoteRSNoV, which checkRemoteFWUpdate turns
                // into UPDATE_CONTINUE.
                if (remotoRSVer.isNullOrEmpty()) {
                    LogX.e("sam.park log 需要更新的遥控器固件 没拿到版本号 RS版本：$remotoRSVer 线上RS版本：$onLineRSVer")
                    if (TypeCommon.updatingType == 1 || "upgrading" == drone.relayHeartBeat.remotoBaseVersion){
                        needFWs.add(FirmwareCommon.RemoteFW.RemoteStick.value)
                        isRemoteRSNoV = true
                    }else {
                        isRemoteRecheck = true
                    }
                }else{
                    // Forced-version and min-version rules match the RW part, using the RS entry
                    // of minforcever.
                    if (!forceVersions.isNullOrEmpty() && forceVersions.contains(remotoRSVer)){
                        isRemoteNeedForce = true
                        LogX.e("sam.park log 需要更新的遥控器固件 版本禁用 RS版本：$remotoRSVer ")
                        needFWs.add(FirmwareCommon.RemoteFW.RemoteStick.value)
                    }else{
                        if (Utils.compareVersion(onLineRSVer, remotoRSVer)) {
                            LogX.e("sam.park log 需要更新的遥控器固件 RS版本：$remotoRSVer 线上RS版本：$onLineRSVer")
                            needFWs.add(FirmwareCommon.RemoteFW.RemoteStick.value)
                            if (!minForceVersions.isNullOrEmpty()){
                                val minVersion = getMinForceVersionStr(minForceVersions,FirmwareCommon.RemoteFW.RemoteStick.value)
                                if (Utils.compareVersion(minVersion, remotoRSVer)) {
                                    //当前版本小于最小版本号
                                    isRemoteNeedForce = true
                                    LogX.e("sam.park log 需要更新的遥控器固件 小于最低强制升级版本 minF:$minVersion RS版本：$remotoRSVer ")
                                }
                            }
                        }
                    }
                }
            }
            LogX.e("sam.park log 需要更新的遥控器固件：$needFWs")
            return needFWs
        }
        //遥控器版本号检查 特殊处理HT016M
        fun checkRemoteNeedFWUpdateHT061M(drone: AlretraDrone, productBean: ProductUpdateBean): ArrayList<String> {
            // RW-only variant used for HT016M, HT016MJ and HT009M. It clears the same four flags,
            // so isRemoteRSNoV always ends false here. Its steps match the RW part of
            // checkRemoteNeedFWUpdate, except that the min-force lookup only requires minforcever
            // to be non-null.
            isRemoteNeedForce = false
            isRemoteRecheck = false
            isRemoteRSNoV = false
            isRemoteInBat = false
            val needFWs = ArrayList<String>()
            val remotoRWVer = drone.relayHeartBeat.softwareVer

            val onLineVersionBeanRW = productBean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteWifi.value)

            val onLineRWVer = onLineVersionBeanRW?.version

            val forceVersions = productBean.forceverVersions
            val minForceVersions = productBean.minforcever


            if (!onLineRWVer.isNullOrEmpty()) {
                if (remotoRWVer.isNullOrEmpty()) {
                    LogX.e("sam.park log 需要更新的遥控器固件 没拿到版本号 RW版本：$remotoRWVer 线上RW版本：$onLineRWVer")
                    if (TypeCommon.updatingType == 1){
                        needFWs.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                    }else {
                        isRemoteRecheck = true
                    }
                }else{
                    if (remotoRWVer.contains("_bak")){
                        isRemoteInBat = true
                        LogX.e("sam.park log 需要更新的遥控器固件 备份系统 RW版本：$remotoRWVer ")
                        needFWs.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                    }else{
                        if (!forceVersions.isNullOrEmpty() && forceVersions.contains(remotoRWVer)){
                            isRemoteNeedForce = true
                            LogX.e("sam.park log 需要更新的遥控器固件 版本禁用 RW版本：$remotoRWVer ")
                            needFWs.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                        }else if (Utils.compareVersion(onLineRWVer, remotoRWVer)) {
                                LogX.e("sam.park log 需要更新的遥控器固件 RW版本：$remotoRWVer 线上RW版本：$onLineRWVer")
                            needFWs.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                            // Only null is excluded here, so an empty minforcever string still
                            // reaches getMinForceVersionStr.
                            if (minForceVersions != null){
                                val minVersion = getMinForceVersionStr(minForceVersions,FirmwareCommon.RemoteFW.RemoteWifi.value)
                                if (Utils.compareVersion(minVersion, remotoRWVer)) {
                                    //当前版本小于最小版本号
                                    isRemoteNeedForce = true
                                    LogX.e("sam.park log 需要更新的遥控器固件 小于最低强制升级版本 minF:$minVersion RW版本：$remotoRWVer ")
                                }
                            }
                        }
                    }
                }
            }else{
                // Reached only when no online RW version exists; the list stays empty and no flag
                // is set.
                LogX.e("sam.park log 遥控器 有数据为空:"+forceVersions+" :"+minForceVersions+" ")
            }
            LogX.e("sam.park log 需要更新的遥控器固件：$needFWs")
            return needFWs
        }
        /**
         * Splits the string on ";" and returns the last segment containing firmwareName, whole and
         * unstripped, or "" when none matches. Example: "RW1.2;RS1.0" with "RS" gives "RS1.0".
         */
        private fun getMinForceVersionStr(minForceVersionsArray:String,firmwareName:String):String{
            var versionStr = ""
            // Matching is by substring, so a name contained in another segment's text also
            // matches, and a later match replaces an earlier one.
            val versions = minForceVersionsArray.split(";")
            versions.forEach {
                if (it.contains(firmwareName)){
                    versionStr = it
                }
            }
            return versionStr
        }
        /**
         * Returns a FirUpdateType value for the aircraft. It runs checkAirNeedUpdate, which sets
         * isDroneNeedForce, isDroneRecheck and possibly ITNeddUpdate, before choosing the result.
         */
        fun checkDroneFWUpdate(drone: AlretraDrone, context: Context, productName:String):Int{
            LogX.e("sam.park log firmware======checkFWUpdate========="+
                    drone.airBaseParameters.airBaseVersion+"  \n"+
                    drone.airBaseParameters.autopilotVer+"  \n"+
                    drone.airBaseParameters.airRemoteVersion+"  \n"+
                    drone.airBaseParameters.cloudVersion+"  \n"+
                    drone.airBaseParameters.softwareVersion+"  \n"+
                    drone.airBaseParameters.tofVersion+"  \n"+
                    productName )
            if (productName.isEmpty()){
                LogX.e("sam.park log 没有这个飞机名字 productName：$productName" )
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val sDataJson = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "")
            if (sDataJson.isNullOrEmpty()){
                LogX.e("sam.park log 没有服务器数据" )
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            // The check runs even when updatingType is 2 and the result is then fixed to
            // UPDATE_CONTINUE, so its flags and ITNeddUpdate are still refreshed.
            val productBean = ProductUpdateBean(context, productName)
            // The product name is passed through so the repeater check can be skipped for the type
            // that AirType.isH717Type identifies.
            val needUpdateArray: ArrayList<String> = checkAirNeedUpdate(drone, productBean, productName)
            // An updatingType of 2 means aircraft data is being received, so it takes precedence
            // over every version comparison.
            if (TypeCommon.updatingType == 2){//1:遥控器 2：飞机
                LogX.e("sam.park log 接收到飞机升级数据 " + TypeCommon.updatingType)
                return FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            }
            // Example: base "upgrading" with an empty list gives UPDATE_SET_VERSION; with FK
            // queued it gives UPDATE_CONTINUE.
            if ("upgrading" == drone.airBaseParameters.airBaseVersion){
                LogX.e("sam.park log 大版本号  bas:" + drone.airBaseParameters.airBaseVersion)
                if (needUpdateArray.size == 0){
                    return FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value
                }else {
                    LogX.e("sam.park log upgrading 并且有固件要升级 提示继续升级 " + TypeCommon.updatingType)
                    return FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
                }}
            // Same priority as for the remote: force, then normal, then recheck.
            if (isDroneNeedForce){
                return FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
            }else if (needUpdateArray.size > 0) {
                return FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
            }else if (isDroneRecheck) {
                return FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
            }else if ("upgrading" == drone.airBaseParameters.airBaseVersion || "V_factory" == drone.airBaseParameters.airBaseVersion)  {
                return FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value
            }
            return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
        }
        /**
         * Returns a FirUpdateType value for the battery, using checkBatNeedUpdate and the
         * batVerStatus reported in airBaseParameters.
         */
        fun checkBatFWUpdate(drone: AlretraDrone, context: Context, productName:String):Int{
            LogX.e("sam.park log firmware======checkBatFWUpdate========="+drone.airBaseParameters.batteryVersion)
            if (productName.isEmpty()){
                LogX.e("sam.park log 没有这个电池名字 productName：$productName" )
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val sDataJson = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "")
            if (sDataJson.isNullOrEmpty()){
                LogX.e("sam.park log 没有服务器数据" )
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val productBean = ProductUpdateBean(context, productName)
            val needUpdateArray: ArrayList<String> = checkBatNeedUpdate(drone, productBean)
            LogX.e("sam.park log 接收到电池升级数据  batVerStatus = ${drone.airBaseParameters.batVerStatus}")
            // A status of 1 with something queued gives UPDATE_CONTINUE, even when isBatNeedForce
            // is set.
            if (drone.airBaseParameters.batVerStatus ==1 && needUpdateArray.size > 0){
                return FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            }else {
                // A status of 1 with an empty list falls through to these tests. An empty battery
                // version is queued when the status is 1, so that case never arrives here with an
                // empty list.
                if (isBatNeedForce){
                    return FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
                }else if (needUpdateArray.size > 0) {
                    return FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
                }else if (isBatRecheck) {
                    return FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
                }
            }
            return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
        }
        /**
         * Returns a FirUpdateType value for the RID module. It mirrors checkBatFWUpdate, but reads
         * ridVer and ridVerStatus from drone.ridData.
         */
        fun checkRidFWUpdate(drone: AlretraDrone, context: Context, productName:String):Int{
            LogX.e("sam.park log firmware======checkRidFWUpdate========="+drone.ridData.ridVer)
            if (productName.isEmpty()){
                LogX.e("sam.park log 没有Rid名称 productName：$productName" )
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val sDataJson = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "")
            if (sDataJson.isNullOrEmpty()){
                LogX.e("sam.park log 没有服务器数据" )
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val productBean = ProductUpdateBean(context, productName)
            val needUpdateArray: ArrayList<String> = checkRidNeedUpdate(drone, productBean)
            LogX.e("sam.park log 接收到Rid升级数据  ridVerStatus = ${drone.ridData.ridVerStatus}")
            // As for the battery, an in-progress status with something queued means
            // UPDATE_CONTINUE, ahead of force.
            if (drone.ridData.ridVerStatus ==1 && needUpdateArray.size > 0){
                return FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            }else {
                if (isRidNeedForce){
                    return FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
                }else if (needUpdateArray.size > 0) {
                    return FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
                }else if (isRidRecheck) {
                    return FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
                }
            }
            return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
        }

        //检查飞机固件版本号
        fun checkAirNeedUpdate(drone: AlretraDrone, productBean: ProductUpdateBean, productName:String): ArrayList<String> {
            // Checks flight control (FK), gimbal (GB), video (IT) and, unless
            // AirType.isH717Type(productName) is true, the repeater (RW). It returns queued names
            // in that order. Unlike the remote check, a part is not skipped when its online
            // version is missing.
            isDroneNeedForce = false
            isDroneRecheck = false
            val needFWs = ArrayList<String>()
            val droneFKVer = drone.airBaseParameters.autopilotVer
            val droneRWVer = drone.airBaseParameters.airRemoteVersion
            val droneGBVer = drone.airBaseParameters.cloudVersion
            val droneITVer = drone.airBaseParameters.softwareVersion

            val onLineVersionBeanFK = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneFlyControl.value)
            val onLineVersionBeanRW = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneRepeater.value)
            val onLineVersionBeanGB = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneGimbal.value)
            val onLineVersionBeanIT = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneVideo.value)
            val onLineFKVer = onLineVersionBeanFK?.version
            val onLineRWVer = onLineVersionBeanRW?.version
            val onLineGBVer = onLineVersionBeanGB?.version
            val onLineITVer = onLineVersionBeanIT?.version
            val forceVersions = productBean.forceverVersions
            val minForceVersions = productBean.minforcever

            //检查飞控
            if (droneFKVer.isNullOrEmpty()) {
                // A missing FK version is queued only while updatingType is 2; otherwise the
                // caller is asked to recheck.
                LogX.e("sam.park log 需要更新的固件 无版本号 FK版本：$droneFKVer 线上IT版本：$onLineFKVer")
                if (TypeCommon.updatingType == 2){
                    needFWs.add(FirmwareCommon.PlaneFW.PlaneFlyControl.value)
                }else {
                    isDroneRecheck = true
                }
            }else{
                // Forced-version and min-version rules match the remote checks. For FK the min
                // lookup only requires minforcever to be non-null, while the other parts require
                // it to be non-empty.
                if (!forceVersions.isNullOrEmpty() && forceVersions.contains(droneFKVer)){
                    isDroneNeedForce = true
                    LogX.e("sam.park log 需要更新的固件 版本禁用 FK版本：$droneFKVer ")
                    needFWs.add(FirmwareCommon.PlaneFW.PlaneFlyControl.value)
                }else{
                    // FK is queued when Utils.compareVersion(online, device) returns true.
                    if (Utils.compareVersion(onLineFKVer, droneFKVer)) {
                        LogX.e("sam.park log 需要更新的固件 FK版本：$droneFKVer 线上FK版本：$onLineFKVer")
                        needFWs.add(FirmwareCommon.PlaneFW.PlaneFlyControl.value)
                        // Only null is excluded here, so an empty minforcever string still reaches
                        // the lookup for FK.
                        if (minForceVersions != null){
                            val minVersion = getMinForceVersionStr(minForceVersions,FirmwareCommon.PlaneFW.PlaneFlyControl.value)
                            if (Utils.compareVersion(minVersion, droneFKVer)) {
                                //当前版本小于最小版本号
                                isDroneNeedForce = true
                                LogX.e("sam.park log 需要更新的固件 小于最低强制升级版本 minF:$minVersion FK版本：$droneFKVer ")
                            }
                        }
                    }
                }
            }
            //检查云台
            if (droneGBVer.isNullOrEmpty()) {
                // Gimbal uses the same updatingType 2 rule for a missing version.
                LogX.e("sam.park log 需要更新的固件 无版本号 GB版本：$droneGBVer 线上GB版本：$onLineGBVer")
                if (TypeCommon.updatingType == 2){
                    needFWs.add(FirmwareCommon.PlaneFW.PlaneGimbal.value)
                }else {
                    isDroneRecheck = true
                }
            }else{
                if (!forceVersions.isNullOrEmpty() && forceVersions.contains(droneGBVer)){
                    isDroneNeedForce = true
                    LogX.e("sam.park log 需要更新的固件 版本禁用 GB版本：$droneGBVer ")
                    needFWs.add(FirmwareCommon.PlaneFW.PlaneGimbal.value)
                }else{
                    if (Utils.compareVersion(onLineGBVer, droneGBVer)) {
                        LogX.e("sam.park log 需要更新的固件 GB版本：$droneGBVer 线上GB版本：$onLineGBVer")
                        needFWs.add(FirmwareCommon.PlaneFW.PlaneGimbal.value)
                        if (!minForceVersions.isNullOrEmpty()){
                            val minVersion = getMinForceVersionStr(minForceVersions,FirmwareCommon.PlaneFW.PlaneGimbal.value)
                            if (Utils.compareVersion(minVersion, droneGBVer)) {
                                //当前版本小于最小版本号
                                isDroneNeedForce = true
                                LogX.e("sam.park log 需要更新的固件 小于最低强制升级版本 minF:$minVersion GB版本：$droneGBVer ")
                            }
                        }
                    }
                }
            }
            //检查图传
            if (droneITVer.isNullOrEmpty()) {
                // A missing video version is judged by the base version rather than updatingType:
                // "upgrading" queues it, anything else asks for a recheck.
                LogX.e("sam.park log 需要更新的固件 没版本号 IT版本：$droneITVer 线上IT版本：$onLineITVer")
                // Every path that queues video firmware also sets ITNeddUpdate.
                if ("upgrading" == drone.airBaseParameters.airBaseVersion){
                    needFWs.add(FirmwareCommon.PlaneFW.PlaneVideo.value)
                    ITNeddUpdate = true
                }else {
                    isDroneRecheck = true
                }
            }else{
                if (!forceVersions.isNullOrEmpty() && forceVersions.contains(droneITVer)){
                    isDroneNeedForce = true
                    LogX.e("sam.park log 需要更新的固件 版本禁用 IT版本：$droneITVer ")
                    needFWs.add(FirmwareCommon.PlaneFW.PlaneVideo.value)
                    ITNeddUpdate = true
                }else{
                    if (Utils.compareVersion(onLineITVer, droneITVer)) {
                        LogX.e("sam.park log 需要更新的固件 IT版本：$droneITVer 线上IT版本：$onLineITVer")
                        needFWs.add(FirmwareCommon.PlaneFW.PlaneVideo.value)
                        ITNeddUpdate = true
                        if (!minForceVersions.isNullOrEmpty()){
                            val minVersion = getMinForceVersionStr(minForceVersions,FirmwareCommon.PlaneFW.PlaneVideo.value)
                            if (Utils.compareVersion(minVersion, droneITVer)) {
                                //当前版本小于最小版本号
                                isDroneNeedForce = true
                                LogX.e("sam.park log 需要更新的固件 小于最低强制升级版本 minF:$minVersion IT版本：$droneITVer ")
                            }
                        }
                    }
                }
            }
            //检查图传
            if (!AirType.isH717Type(productName)) {
                // Repeater check, skipped entirely for the type that AirType.isH717Type
                // identifies, so its flags and list entry never appear for that product.
                if (droneRWVer.isNullOrEmpty()) {
                        LogX.e("sam.park log 需要更新的固件 无版本号 图传版本：$droneRWVer 线上版本：$onLineRWVer")
                    if (TypeCommon.updatingType == 2) {
                        needFWs.add(FirmwareCommon.PlaneFW.PlaneRepeater.value)
                    } else {
                        isDroneRecheck = true
                    }
                } else {
                    if (!forceVersions.isNullOrEmpty() && forceVersions.contains(droneRWVer)) {
                        isDroneNeedForce = true
                        LogX.e("sam.park log 需要更新的固件 版本禁用 图传版本：$droneRWVer ")
                        needFWs.add(FirmwareCommon.PlaneFW.PlaneRepeater.value)
                    } else {
                        if (Utils.compareVersion(onLineRWVer, droneRWVer)) {
                            LogX.e("sam.park log 需要更新的固件 图传版本：$droneRWVer 线上版本：$onLineRWVer")
                            needFWs.add(FirmwareCommon.PlaneFW.PlaneRepeater.value)
                            if (!minForceVersions.isNullOrEmpty()) {
                                val minVersion = getMinForceVersionStr(minForceVersions,FirmwareCommon.PlaneFW.PlaneRepeater.value)
                                if (Utils.compareVersion(minVersion, droneRWVer)) {
                                    //当前版本小于最小版本号
                                    isDroneNeedForce = true
                                    LogX.e("sam.park log 需要更新的固件 小于最低强制升级版本 minF:$minVersion 图传版本：$droneRWVer ")
                                }
                            }
                        }
                    }
                }
            }
            LogX.e("sam.park log 需要更新的飞机固件：$needFWs")
            return needFWs
        }
        //检查电池固件版本号
        fun checkBatNeedUpdate(drone: AlretraDrone, productBean: ProductUpdateBean): ArrayList<String> {
            // Battery check: a missing version is queued only when batVerStatus is 1, else a
            // recheck is asked. Otherwise the force list and min-force entry apply as in the other
            // checks.
            isBatNeedForce = false
            isBatRecheck = false
            val needFWs = ArrayList<String>()
            val droneBatVer = drone.airBaseParameters.batteryVersion

            val onLineVersionBean = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.Battery.value)

            val onLineBatVer = onLineVersionBean?.version

            val forceVersions = productBean.forceverVersions
            val minForceVersions = productBean.minforcever

            // Example: an empty version with batVerStatus 1 returns a single Battery entry and
            // leaves both flags false.
            if (droneBatVer.isNullOrEmpty()) {
                LogX.e("sam.park log 需要更新的固件 没版本号 电池版本：$droneBatVer 线上电池版本：$onLineBatVer   batVerStatus = ${drone.airBaseParameters.batVerStatus}")
                // The status is read again here as well as in checkBatFWUpdate, so both see the
                // same airBaseParameters value only if it does not change between calls.
                if (drone.airBaseParameters.batVerStatus == 1) {
                    needFWs.add(FirmwareCommon.PlaneFW.Battery.value)
                }else {
                    isBatRecheck = true
                }
            }else{
                if (!forceVersions.isNullOrEmpty() && forceVersions.contains(droneBatVer)){
                    isBatNeedForce = true
                    LogX.e("sam.park log 需要更新的固件 版本禁用 电池版本：$droneBatVer ")
                    needFWs.add(FirmwareCommon.PlaneFW.Battery.value)
                }else{
                    if (Utils.compareVersion(onLineBatVer, droneBatVer)) {
                        LogX.e("sam.park log 需要更新的固件 GB版本：$droneBatVer 线上GB版本：$onLineBatVer")
                        needFWs.add(FirmwareCommon.PlaneFW.Battery.value)
                        if (!minForceVersions.isNullOrEmpty()){
                            val minVersion = getMinForceVersionStr(minForceVersions,FirmwareCommon.PlaneFW.Battery.value)
                            if (Utils.compareVersion(minVersion, droneBatVer)) {
                                //当前版本小于最小版本号
                                isBatNeedForce = true
                                LogX.e("sam.park log 需要更新的固件 小于最低强制升级版本 minF:$minVersion GB版本：$droneBatVer ")
                            }
                        }
                    }
                }
            }
            LogX.e("sam.park log 需要更新的电池固件：$needFWs")
            return needFWs
        }
        //检查rid固件版本号
        fun checkRidNeedUpdate(drone: AlretraDrone, productBean: ProductUpdateBean): ArrayList<String> {
            // RID check, the same steps as the battery check, using ridVer, ridVerStatus and the
            // RID entry of minforcever.
            isRidNeedForce = false
            isRidRecheck = false
            val needFWs = ArrayList<String>()
            val droneRidVer = drone.ridData.ridVer

            val onLineVersionBean = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.RID.value)

            val onLineRidVer = onLineVersionBean?.version

            val forceVersions = productBean.forceverVersions
            val minForceVersions = productBean.minforcever

            // An empty RID version is queued only when ridVerStatus is 1; any other status sets
            // isRidRecheck.
            if (droneRidVer.isNullOrEmpty()) {
                LogX.e("sam.park log 需要更新的固件 没版本号 RID版本：$droneRidVer 线上RID版本：$onLineRidVer   ridVerStatus = ${drone.ridData.ridVerStatus}")
                // A status of 1 with an empty version returns a single RID entry and leaves both
                // flags false.
                if (drone.ridData.ridVerStatus == 1) {
                    needFWs.add(FirmwareCommon.PlaneFW.RID.value)
                }else {
                    isRidRecheck = true
                }
            }else{
                if (!forceVersions.isNullOrEmpty() && forceVersions.contains(droneRidVer)){
                    isRidNeedForce = true
                    LogX.e("sam.park log 需要更新的固件 版本禁用 RID版本：$droneRidVer ")
                    needFWs.add(FirmwareCommon.PlaneFW.RID.value)
                }else{
                    if (Utils.compareVersion(onLineRidVer, droneRidVer)) {
                        LogX.e("sam.park log 需要更新的固件 RID版本：$droneRidVer 线上RID版本：$onLineRidVer")
                        needFWs.add(FirmwareCommon.PlaneFW.RID.value)
                        if (!minForceVersions.isNullOrEmpty()){
                            val minVersion = getMinForceVersionStr(minForceVersions,FirmwareCommon.PlaneFW.RID.value)
                            if (Utils.compareVersion(minVersion, droneRidVer)) {
                                //当前版本小于最小版本号
                                isRidNeedForce = true
                                LogX.e("sam.park log 需要更新的固件 小于最低强制升级版本 minF:$minVersion RID版本：$droneRidVer ")
                            }
                        }
                    }
                }
            }
            LogX.e("sam.park log 需要更新的RID固件：$needFWs")
            return needFWs
        }
        /*
            fileID     文件id
            packageID  包id
            mByte      数据
         */
        @JvmStatic
        fun getBytes(fileID:Int, packageID:Int, mByte:ByteArray): ByteArray{
            // Frames one data chunk for sending. The layout is a 4-byte head, a 1-byte version,
            // the 2-byte message size, the message, then a 2-byte checksum of the message.
            val head: ByteArray = "@#\$&".toByteArray()
            val version: Byte = 0x01
            // The message is 1 byte of fileID, 4 bytes of packageID, then the data, so its size is
            // data size + 5. Example: 100 data bytes give 105.
            val messageSize =
                with(mByte) {
                    mByte.size + 2 + 3
                }
            // The total is data size + 14. Example: 100 data bytes give 114. The size field is
            // written little-endian through intToByteArrayV2, so 105 becomes 0x69 0x00, and sizes
            // above 65535 lose their upper bits.
            val sendMessage = ByteArray(head.size + 1 + 2 + messageSize + 2)
            //head
            System.arraycopy(head, 0, sendMessage, 0, head.size)
            //version
            System.arraycopy(intToByteArray(version.toInt()), 3, sendMessage, head.size, 1)
            //message size(fileID + packageID + data)
            System.arraycopy(intToByteArrayV2(messageSize), 0, sendMessage, head.size + 1, 2)
            // The message is built in its own array because the checksum below is computed over
            // these bytes only, not over the head, version or size.
            val msg = ByteArray(messageSize)
            // Byte 3 of the big-endian overload is the low byte, so only fileID & 0xFF is sent.
            // The version byte above is taken the same way.
            System.arraycopy(intToByteArray(fileID), 3, msg, 0, 1)
            // packageID is written as 4 little-endian bytes. Example: 258 becomes 02 01 00 00.
            System.arraycopy(intToByteArrayV24B(packageID), 0, msg, 1, 4)
            System.arraycopy(mByte, 0, msg, 5, mByte.size)
            // After the message is copied in, the code of PicDecodeDatas.checkSum(msg,
            // messageSize) is stored little-endian in the final two bytes.
            System.arraycopy(msg, 0, sendMessage, head.size + 1 + 2, messageSize)
            //checksum
            System.arraycopy(
                intToByteArrayV2(PicDecodeDatas.checkSum(msg, messageSize).code),
                0,
                sendMessage,
                head.size + 1 + 2 + messageSize,
                2
            )
            return sendMessage
        }
        /**
         * Little-endian low 16 bits. Example: 0x1234 becomes 34 12, and bits above 16 are
         * discarded.
         */
        private fun intToByteArrayV2(value: Int): ByteArray {
            val result = ByteArray(2)
            result[0] = (value and 0xFF).toByte()
            result[1] = (value shr 8 and 0xFF).toByte()
            return result
        }
        /**
         * Big-endian 4-byte form. This overload is the one chosen by every one-argument
         * intToByteArray call, including the two in getBytes.
         */
        fun intToByteArray(value: Int): ByteArray {
            val result = ByteArray(4)
            result[0] = (value shr 24 and 0xFF).toByte()
            result[1] = (value shr 16 and 0xFF).toByte()
            result[2] = (value shr 8 and 0xFF).toByte()
            result[3] = (value and 0xFF).toByte()
            return result
        }
        /**
         * Little-endian 4-byte form. It gives the same bytes as intToByteArray(value) with the
         * default bigEndian false, but without allocating a ByteBuffer.
         */
        fun intToByteArrayV24B(value: Int): ByteArray {
            val result = ByteArray(4)
            result[3] = (value shr 24 and 0xFF).toByte()
            result[2] = (value shr 16 and 0xFF).toByte()
            result[1] = (value shr 8 and 0xFF).toByte()
            result[0] = (value and 0xFF).toByte()
            return result
        }
        /**
         * Maps a FirmwareParameter.HBS_FIRWARE_TYPE value to its short firmware code, such as "RW"
         * for the remote or "BAT" for the battery. Any unmatched id gives "".
         */
        fun getCusFirmwareName(fID: Int): String {
            var firmwareType = ""
            when (fID) {
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value -> {
                    firmwareType = "RW"
                }
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value -> {
                    firmwareType = "IT"
                }
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.value -> {
                    firmwareType = "FC"
                }
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PHONE.value -> {
                    firmwareType = "APP"
                }
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value -> {
                    firmwareType = "PW"
                }
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE_STICK.value -> {
                    firmwareType = "RS"
                }
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_GIMBAL.value -> {
                    firmwareType = "G"
                }
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.value -> {
                    firmwareType = "BAT"
                }
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.value -> {
                    firmwareType = "RID"
                }
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_TOF_N0.value -> {
                    firmwareType = "8"
                }
            }
            // An id that matches none of the branches keeps the initial empty string.
            return firmwareType
        }
        /**
         * Returns false for the remote, plane repeater and plane video types, and true for every
         * other value, including ids that match no known type.
         */
        fun isNeetWaitACK(type: Int): Boolean {
            return when (type) {
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value,
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value,
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value
                -> {
                    false
                }
                else -> {
                    true
                }
            }
        }
    }
}
