package com.alretra.alretra3.module.home.activity

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.MAVLink.common.msg_file_transfer_protocol
import com.google.gson.Gson
import com.briverel.feedback.helper.SystemErrorUpload
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.ForbidAreaInfoBean
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils
import com.alretra.alretra3.module.forbidFlyArea.utils.MapUtil
import com.alretra.alretra3.module.noFlyFile.NoFlyFileSend
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.VideoUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(), HomeContract.View, View.OnClickListener,
    UCenterCallBack {
    private var userInfo: UserInfoResponse? = null
    private var needUploadMap = HashMap<String, String>() //一个名字记录是哪个app ，一个记录路径
    private val recordRecords = ArrayList<String?>()
    private var zipfile: File? = null
    private var synThread : Thread? = null
    private var newName: String = ""
    private var downloadCount = 0
    private var downloadPosition = 0
    private var itemFile: SendFileInfoBean? = null//当前项
    private val sendCountList = ArrayList<SendFileInfoBean>()
    private var sendFileProgress = 0
    private var sendPosition = 0
    private var sendIndex = 0
    private var errorCode = -1
    private var noFlyHandler: Handler? = null
    private var httpClient: OkHttpClient? = null
    private fun sendLogToNoLogin(filePath: String) {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        val user = userInfo?.let {
            // An email is used when it is non-empty, otherwise the username; with no stored user
            // info the name is "UnknownUser".
            if (it.email != null && "" != userInfo!!.email) {
                userInfo!!.email!!
            }else{
                userInfo!!.username!!
            }
        }?: run {
            "UnknownUser"
        }
        val item = if (needUploadMap.containsKey(filePath)) {
            needUploadMap[filePath]
        } else ""
        // The name is user_item_path with any trailing slash dropped; user "a", item
        // "Alretra3Analysis" and path "log1/" give "a_Alretra3Analysis_log1".
        newName= user+"_"+item+"_"+filePath
        if (newName.endsWith("/")){
            newName= newName.substring(0, newName.length-1)
        }
        if (!File(FileRecord.txtrecordFilePathNoLogin).exists()) {
            File(FileRecord.txtrecordFilePathNoLogin).mkdirs()
        }
        val path = FileRecord.txtrecordFilePathNoLogin + filePath
        // A record path that no longer exists is skipped and the queue advances.
        if (File(path).exists()) {
            zipfile = FileRecord.getFileRecord().zipFile(path, "$newName.zip")
            LogX.e("sam.lee log 自动上传：$path   $newName.zip")
            // A failed zip returns without calling uploadNext, so the remaining entries in
            // recordRecords are not processed.
            if (zipfile == null) return
            // Only entries tagged "Alretra3Analysis" are uploaded here; other tags return without
            // moving on to the next entry.
            if ((item == "Hubsan3Analysis")){
                LogX.e("sam.lee log path2:${zipfile!!.absolutePath}")
                // Whole seconds since the epoch, from milliseconds divided by 1000 and truncated;
                // 1700000000123 ms gives about 1700000000.
                val createTime = ((System.currentTimeMillis()/1000.toFloat())).toLong()
                // ".zip" is appended before signing, so the sign and the fileName field both cover
                // the name with its extension.
                newName += ".zip"
                val sign = SystemErrorUpload.digest("${newName}YOUR_SIGN_KEY")
                val fileBody: RequestBody =
                    zipfile!!.asRequestBody("application/zip".toMediaTypeOrNull())
                //2.构建MultipartBody
                val requestBody: MultipartBody.Builder = MultipartBody.Builder()
                requestBody.setType(MultipartBody.FORM)
                requestBody.addFormDataPart("file", zipfile!!.name, fileBody)
                requestBody.addFormDataPart("act", "upload")
                requestBody.addFormDataPart("createTime", createTime.toString(10))
                requestBody.addFormDataPart("fileName", newName)
                requestBody.addFormDataPart("folderOpt", Common.FlyLog_type.FLYLOG_COMMON.value.toString())
                requestBody.addFormDataPart("sign", sign)
                requestBody.addFormDataPart("user", "UnknownUser")
                mPresenter.uploadJsonRecordFileNew(requestBody.build() )
            }
        } else uploadNext()
    }

    private fun uploadNext() {
        // The previous zip and upload leftovers are removed before the next entry is zipped.
        zipfile?.delete()
        FileRecord.cleanUpload()
        // sendIndex only advances while a further entry exists, and the upload route depends on
        // whether userInfo was loaded.
        if (recordRecords.size > sendIndex +1) {
            sendIndex++
            if (userInfo != null) {
                sendLogToUs(recordRecords[sendIndex]!!)
            } else sendLogToNoLogin(recordRecords[sendIndex]!!)
        }

    }

    /**
     * 查询更新禁飞区文件列表
     */
    private fun getForbidAreaInfo() {
        RxOkHttpUtil.getInstance()
            .get("https://api.example/droneactive/drone_stop.php", "getForbidAreaInfo", object : Callback {
                // Network failures are ignored, so no download round starts.
                override fun onFailure(call: Call, e: IOException) {}
                override fun onResponse(call: Call, response: Response) {
                    runOnUiThread {
                        val result = response.body!!.string()
                        if (TextUtils.isEmpty(result)) return@runOnUiThread
                        val bean: ForbidAreaInfoBean =
                            Gson().fromJson(result, ForbidAreaInfoBean::class.java)
                        // The raw result is cached even when its data list is empty.
                        PreferencesUtils.getInstance().putString("FORBID_RESULT", result)
                        if (bean.data.isEmpty()) return@runOnUiThread
                        // The counters are reset for each round, because the recursive walk reads
                        // and advances them.
                        downloadCount = 0
                        downloadPosition = 0
                        downloadForbidAreaFile(bean.data)

                    }
                }
            })
    }

    /**
     * 下载禁飞区文件
     */
    private fun downloadForbidAreaFile(ruList: List<ForbidAreaInfoBean.ForbidAreaInfo?>) {
        // A file whose stored timestamp is not older than the server's update_time is skipped.
        // Once every entry has been walked, sending to the aircraft starts.
        val after = PreferencesUtils.getInstance().getLong(ruList[downloadPosition]!!.filename, 0)
        if (after >= Utils.getTimeLong(ruList[downloadPosition]!!.update_time)) {
            downloadPosition = downloadPosition + 1
            if (downloadPosition > ruList.size - 1) {
                // Forbid data is rebuilt only when this round actually downloaded something.
                if (downloadCount > 0) MapUtil.updateForbidJsonData()
                sendCountList.clear()
                sendPosition = 0
                sendCountList.addAll(FirmwareUtils.getNoFlyFileInfo(mBContext))
                dealSendNoFlyFileToAir()
            } else downloadForbidAreaFile(ruList)
            return
        }
        val path = mBContext.filesDir.toString() + ruList[downloadPosition]!!.filename
        val tempPath = mBContext.filesDir.toString() + "temp_" + ruList[downloadPosition]!!.filename
        val filesDir = mBContext.filesDir
        // The paths are joined to filesDir without a separator. The final file lands inside
        // filesDir only if the filename starts with one, while "temp_" lands beside filesDir,
        // hence the check against its parent. On failure the chain stops silently.
        if (!isWithin(filesDir, path) || filesDir.parentFile == null || !isWithin(filesDir.parentFile!!, tempPath)) {
            return
        }
        var before = false
        if (httpClient == null) {
            httpClient = OkHttpClient()
        }
        // The download runs off the UI thread. Any exception sets before, which leaves the
        // timestamp unstored and halts the walk, so a later query retries that file.
        synThread = Thread(Runnable {
            try {
                if (getActivity() == null) {
                    synThread = null
                    return@Runnable
                }
                val request: Request = Request.Builder().url(ruList[downloadPosition]!!.url).build()
                val response: Response = httpClient!!.newCall(request).execute()
                if (response.code == 200) {
                    val file = File(tempPath)
                    // A stale temp file is removed so the new body is not appended to old bytes.
                    if (file.exists()) file.delete()
                    val `is`: InputStream = response.body!!.byteStream()
                    val buf = ByteArray(1024)
                    var len: Int
                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(File(tempPath))
                        while (`is`.read(buf).also { len = it } != -1) {
                            fos.write(buf, 0, len)
                            fos.flush()
                        }
                    } catch (e: Exception) {
                        before = true
                        e.printStackTrace()
                    } finally {
                        try {
                            `is`.close()
                        } catch (e: IOException) {
                            before = true
                        }
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                            before = true
                        }
                        // The temp file is copied over the final path in finally, so the copy runs
                        // even after a write error.
                        val fileTest = File(path)
                        if (fileTest.exists()) fileTest.delete()
                        VideoUtil.copyFile(tempPath, path)
                    }
                }
            } catch (e: Exception) {
                before = true
            } finally {
                if (getActivity() != null){
                    runOnUiThread(Runnable {
                        if (!before){//下载
                            downloadCount++;
                            // The timestamp is saved only after a successful download, so the next
                            // check skips this file.
                            PreferencesUtils.getInstance().putLong(ruList[downloadPosition]!!.filename, Utils.getTimeLong(ruList[downloadPosition]!!.update_time))
                            downloadPosition = downloadPosition + 1
                            if (downloadPosition > ruList.size - 1)  MapUtil.updateForbidJsonData()
                                else downloadForbidAreaFile(ruList)
                        }
                    })
                }
            }
        })
        synThread!!.start()
    }

    private fun isWithin(base: File, target: String): Boolean {
        return try {
            // Appending the separator stops a sibling such as "files2" from matching "files", and
            // the base directory itself never matches.
            File(target).canonicalPath.startsWith(base.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

//=========================================================禁飞区文件发送===========================================================
    /**
     * 处理发送禁飞区文件到飞机
     */
    private fun dealSendNoFlyFileToAir() {
        // Any queued message with what = 1 is dropped before the next step is started.
        noFlyHandler!!.removeMessages(1)
        // Nothing is sent without an aircraft connection. When sendPosition passes the end of
        // sendCountList, the sending stops.
        if (drone!!.airConnectionStatus.isAirConnection) {
            if (sendCountList.size > sendPosition) {
                //开始发送
                itemFile = sendCountList[sendPosition]
                //发送命令开始传输文件
                drone!!.sendMsgAPIH517A.sendTransferStepBegin(itemFile!!.name, itemFile!!.fileSize.toInt(), itemFile!!.updateTime, itemFile!!.id,false)
            }
        }
    }

    /**
     * 发送文件状态Ack到飞机
     */
    private fun sendTransferStepUploadStatusAck(msg: msg_file_transfer_protocol) {
        // Acks always describe sendCountList[sendPosition] together with the current errorCode and
        // sendFileProgress.
        itemFile = sendCountList[sendPosition]
        drone!!.sendMsgAPIH517A.sendAckNoFLyFile(itemFile!!.name, errorCode, itemFile!!.fileSize.toInt(), sendFileProgress, itemFile!!.id)
    }

    /**
     * 发送下载文件Ack
     */
    private fun sendTransferStepDownloadAck(msg: msg_file_transfer_protocol) {
        itemFile = sendCountList[sendPosition]
        drone!!.sendMsgAPIH517A.sendAckDownloadFile(itemFile!!.name, errorCode, itemFile!!.fileSize.toInt(), sendFileProgress, itemFile!!.id)
    }

    /**
     * 处理开始传输文件到飞控回调
     */
    private fun getTransferStepBeginAck(msg: msg_file_transfer_protocol) {
        val transferAckResult = msg.payload[0]
        // payload[0] carries the result. Success streams the file, NotUpdateError moves to the
        // next file, and any other value aborts with exit(true).
        if (transferAckResult.toInt() == AirConstant.TransferAckResult.TransferAckResultSuccess.value) {
            NoFlyFileSend.getInstance(activity as Context?)!!.sendFile(itemFile!!, drone!!)
        } else if (transferAckResult.toInt() == AirConstant.TransferAckResult.TransferAckResultNotUpdateError.value) {
            sendPosition = sendPosition + 1
            dealSendNoFlyFileToAir()
        } else {
            noFlyHandler!!.removeMessages(1)
            NoFlyFileSend.getInstance(activity as Context?)!!.exit(true)
        }
    }

    /**
     * This is true only when the id belongs to the current send list and the target component is
     * the forbid-area file type.
     */
    private fun isCurPageData(id: Int, msg: msg_file_transfer_protocol): Boolean {
        var isHave = false
        for (item in sendCountList) {
            if (id == item.id) {
                isHave = true
                break
            }
        }
        if (isHave) {
            return msg.target_component.toInt() == AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.value
        }
        return false
    }
//=========================================================禁飞区文件发送===========================================================
}
