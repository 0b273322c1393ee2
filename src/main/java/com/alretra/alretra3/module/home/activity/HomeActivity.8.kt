package com.alretra.alretra3.module.home.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.feedback.helper.SystemErrorUpload
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.language.AppLanguageUtils
import com.alretra.bean.variables.Version
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.RSAsecurity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.hutils.DeviceIdUtil
import com.alretra.alretra3.alretraDrone.hutils.ValidateHelper
import com.alretra.alretra3.module.equipmentManage.bean.AirCarefreeBean
import com.alretra.alretra3.module.equipmentManage.bean.DroneTryBean
import com.alretra.alretra3.module.home.bean.UpdateBean
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.wxapi.WXPayEntryActivity
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import net.tsz.afinal.FinalHttp
import net.tsz.afinal.http.AjaxCallBack

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * Home screen that checks for app updates, looks up the state of the connected trial drone by
 * serial number and uploads saved flight logs.
 */
class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(), HomeContract.View, View.OnClickListener, UCenterCallBack {
    private lateinit var mHandler: Handler
    private var droneTryState = 1//体验机状态
    private var tempAirCarefreeBean: AirCarefreeBean? = null
    private val expAirHandler: Handler = Handler(Looper.getMainLooper())
    private var isOnShow = false
    private var isFront = false
    private var http: FinalHttp? = null
    private var isShowBuyPaymentBalance = false
    private var userInfo: UserInfoResponse? = null
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var emtaRegisterActivity: ActivityResultLauncher<Intent>? = null
    private var registerModeActivity: ActivityResultLauncher<Intent>? = null
    var showTiping = false
    var zipfile: File? = null
    private var needUploadMap: MutableMap<String, String> = HashMap()
    private val recordRecords: MutableList<String> = ArrayList()
    private var newName:String ="";
    override fun onDestroy() {
        isOnShow = false
        // Drops any update message still queued for mHandler so none is handled after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null)
        drone.commonButtonStatus.deletePageValue(0)
        drone.gpsManager.closeLocation()
        drone.events.removeDroneListener(this)
        // Both payment flags are static, so they are reset to -1 here; otherwise they would carry
        // over into the next activity instance.
        WXPayEntryActivity.WXYUANSHENGPEI = -1
        WXPayEntryActivity.WXTYPE = -1
        registerActivity?.unregister()
        emtaRegisterActivity?.unregister()
        registerModeActivity?.unregister()
        Utils.ALRETRA_AOA_APP_IS_START = 0

        //注销USB
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
            app.musbBroadcastReceiver.musbUpdateReceiver
        )
        LogX.e("alex.kim log ------------->程序退出 NewSelectTableActivity onDestroy")
        // Called last so the teardown above can still use the drone, app and activity references.
        super.onDestroy()
    }

    /**
     * Every path that has data posts what=1 with the JSON under "msg". When offline, or when the
     * request fails, the JSON cached under "UPDATE_INFO" is used instead; if that cache is empty,
     * nothing is posted.
     */
    private fun requestUpdatePost() {
        if (!ValidateHelper.isNetworkAvailable(activity)) {
            val data: String = PreferencesUtils.getInstance().getString("UPDATE_INFO", "")
            if ("" != data) {
                val message = Message()
                val bundle = Bundle()
                bundle.putString("msg", data)
                message.data = bundle
                message.what = 1
                mHandler.sendMessage(message)
            }
            return
        }
        val utl: String = Constants.alretra_app_update_url + "?language=" + AppLanguageUtils.getAppLanguage(activity)
        http!!.get(utl, object : AjaxCallBack<String>() {
            override fun onStart() {}
            override fun onLoading(count: Long, current: Long) {}
            override fun onSuccess(data: String?) {
                val message = Message()
                val bundle = Bundle()
                bundle.putString("msg", data)
                message.data = bundle
                message.what = 1
                mHandler.sendMessage(message)
            }

            override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
                super.onFailure(t, errorNo, strMsg)
                LogX.e("alex.kim log APP检查更新 请求onFailure:$strMsg")
                val data = PreferencesUtils.getInstance().getString("UPDATE_INFO", "")
                if (!TextUtils.isEmpty(data)) {
                    val message = Message()
                    val bundle = Bundle()
                    bundle.putString("msg", data)
                    message.data = bundle
                    message.what = 1
                    mHandler.sendMessage(message)
                }
            }
        })

    }

    /**
     * 读取缓存的更新信息，设置强制更新状态
     */
    private fun getUpdateConfig() {
        val versionCode = Version.getVersionCode(activity)
        // A version code of 0 returns early and leaves Constants.isFocusUpdate unchanged.
        if (versionCode == 0L) {
            return
        }
        val updateString = PreferencesUtils.getInstance().getString("UPDATE_INFO", "")
        if (TextUtils.isEmpty(updateString)) {
            return
        }
        val updateBean = Gson().fromJson(updateString, UpdateBean::class.java)
        // Only a response with code 600 is acted on. If the cached value under
        // FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X3 is empty, the flag is left unchanged.
        if (updateBean.code == 600) {
            val appurl: String = updateBean.data.appurl
            val appCodeVersion = updateBean.data.getAppCodeVersion(activity).toLong()
            val description: String = updateBean.data.description
            val lastinfo = PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X3", "")
            if (!TextUtils.isEmpty(lastinfo)) {
                try {
                    // Sets 2 (and shows the dialog) when below the stored floor, 1 when only below
                    // the latest version, else 0. Example: versionCode 120 with floor 125 gives 2;
                    // with floor 100 and latest 130 it gives 1. A non-numeric floor throws, and
                    // the flag is left as it was.
                    if (versionCode < lastinfo.toLong()) {
                        Constants.isFocusUpdate = 2
                        showUpdateDialog(appurl, description)
                    } else if (versionCode < appCodeVersion) {
                        Constants.isFocusUpdate = 1
                    } else {
                        Constants.isFocusUpdate = 0
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 根据序列号查询体验机信息
     */
    fun getProductBySn(isActive: Boolean) {
        // The flag is set at the end of this method as soon as the request is queued, not when it
        // answers. A failed or unanswered request still blocks later calls until something clears
        // the flag.
        if (Constants.isSHowExperienceMachineTermsDialog) {
            return
        }
        val map: MutableMap<String, String> = HashMap()
        map["serial_number"] = drone.airBaseParameters.activationSN
        map["currency_type"] = "cny"
        RxOkHttpUtil.getInstance().postBody(
            "https://mall.vendor.example/index/api/getProductBySn.html",
            map,
            "NSTA_ProductBySn",
            object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // Parsing runs on the UI thread because the branches below open screens and
                    // dialogs. Any exception, such as a null body or a non-numeric description, is
                    // swallowed.
                    runOnUiThread {
                        try {
                            val data = response.body!!.string()
                            LogX.e("alex.kim log 体验机  ProductBySn：$data")
                            val airCarefreeBean: BaseResponseBean<AirCarefreeBean>? = Gson().fromJson(
                                data,
                                object : TypeToken<BaseResponseBean<AirCarefreeBean>>() {}.type
                            )
                            if (airCarefreeBean != null && airCarefreeBean.code == 1) {
                                tempAirCarefreeBean = airCarefreeBean.data
                                if (tempAirCarefreeBean != null) {
                                    val droneTry: DroneTryBean? = tempAirCarefreeBean?.droneTry
                                    if (droneTry != null) {
                                        // If droneTry is null, the previous state is kept; it
                                        // starts at 1.
                                        droneTryState = droneTry.description.toInt()
                                    }
                                    // Removing before reposting keeps at most one pending
                                    // expAirRunnable. It is scheduled 1 s later only when the
                                    // server state differs from the drone's expAircraftStatus.
                                    expAirHandler.removeCallbacks(expAirRunnable)
                                    if (droneTryState != drone.airBaseParameters.expAircraftStatus) {
                                        expAirHandler.postDelayed(expAirRunnable, 1000L)
                                    }
                                    // Active: 1 opens the terms, and 2, 3 or 4 open the balance
                                    // dialog. Not active: 0 or 2 show activation, 3 or 4 the
                                    // balance dialog, and anything else the terms.
                                    // isShowBuyPaymentBalance limits the balance dialog to once
                                    // per activity instance.
                                    if (isActive) {
                                        if (droneTryState == 1) {
                                            if (isFront) {
                                                showExperienceMachineTerms()
                                            }
                                        } else if (droneTryState == 2) {
                                            if (!isShowBuyPaymentBalance && isFront) {
                                                showBuyPaymentBalance(droneTryState, tempAirCarefreeBean!!)
                                                isShowBuyPaymentBalance = true
                                            }
                                        } else if ((droneTryState == 3 || droneTryState == 4) && !isShowBuyPaymentBalance && isFront) {
                                            showBuyPaymentBalance(droneTryState, tempAirCarefreeBean!!)
                                            isShowBuyPaymentBalance = true
                                        }
                                    } else {
                                        when (droneTryState) {
                                            0, 2 -> showActivation()
                                            3, 4 -> if (!isShowBuyPaymentBalance && isFront) {
                                                showBuyPaymentBalance(droneTryState, tempAirCarefreeBean!!)
                                                isShowBuyPaymentBalance = true
                                            }
                                            else -> if (isFront) {
                                                showExperienceMachineTerms()
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                }
            })
        Constants.isSHowExperienceMachineTermsDialog = true
    }

    fun showExperienceMachineTerms() {
        // Skips launching when the terms screen is already in front or the launcher window is
        // showing, so it does not open twice.
        if (!Utils.isForeground(activity, "com.alretra.alretra3.module.home.activity.ExperienceMachineTermsActivity") && !isLauncherWindow()) {
            onPauseActivity()
            val bundle = Bundle()
            val intent = Intent(activity, ExperienceMachineTermsActivity::class.java)
            intent.putExtras(bundle)
            emtaRegisterActivity!!.launch(intent)
            Constants.isSHowExperienceMachineTermsDialog = true
        }
    }

    private fun updateTokenInfo() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        if (userInfo != null) {
            val formBody = FormBody.Builder()
            // Throws if a stored user has a null username or token.
            formBody.add("username", userInfo!!.username!!)
            formBody.add("token", RSAsecurity.getDESAndRSAEncrypt(userInfo!!.token!!))
            val deviceId = DeviceIdUtil.getDeviceId(activity)
            formBody.add("deviceid", deviceId)
            mPresenter.updateAppToken(formBody.build())
        }
    }

    private fun getFirmwareUpdate() {
        var url: String = if (Constants.isForeign()) {
            "https://cnfirmware.vendor.example/index/index/info"
        } else {
            "https://firmware.vendor.example/index/index/info"
        }
        var formBody = FormBody.Builder().build()
        RxOkHttpUtil.getInstance().postBody(url, formBody, object : Callback {
            override fun onResponse(call: Call, response: Response) {
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    /**
     *  获取需要上传的飞行记录
     */
    private fun uploadFlyLog() {
        if (userInfo != null) {
            // Logged-in and logged-out users keep their pending logs under separate preference
            // keys.
            needUploadMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD")
        } else {
            needUploadMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD_TO_COMMON")
        }

        recordRecords.clear()
        var iterator: Iterator<MutableMap.MutableEntry<String, String>> = needUploadMap.entries.iterator()
        while (iterator.hasNext()) {
            var entry = iterator.next()
            var key = entry.key
            var value = entry.value
            LogX.e("alex.kim log fallLog-----需要上传飞行记录 key:$key value:$value")
            // Only keys (relative record paths) are collected. Their order follows the map's
            // iteration order.
            recordRecords.add(entry.key)

        }
        if (!needUploadMap.isEmpty() && recordRecords.size > 0) {
            // Only the first record is sent from here.
            sendIndex = 0
            if (userInfo != null) {
                sendLogToUs(recordRecords.get(0))
            } else {
                sendLogToNoLogin(recordRecords.get(0))
            }
        }
    }

    private var sendIndex = 0
    private fun sendLogToUs(filePath: String) {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        // Uses the email when non-empty, otherwise the username. It stays "" when no user is
        // stored.
        var user:String = ""
        if (userInfo != null){
            if (userInfo!!.email!= null && ""!= userInfo!!.email) {
                user = userInfo!!.email!!
            }else {
                user = userInfo!!.username!!
            }
        }

        var folderName: String? = ""
        if(needUploadMap.containsKey(filePath)){
            folderName = needUploadMap[filePath]
        }
        newName = user + "_" + folderName + "_" + filePath
        if(newName.endsWith("/")){
            newName=newName.substring(0,newName.length-1)
        }
        if(!File(FileRecord.txtrecordFilePath).exists()){
            File(FileRecord.txtrecordFilePath).mkdirs()
        }

        // Unlike user, this falls back to "Unknown" rather than the username. It selects the
        // per-user folder under txtrecordFilePath.
        var userName = "Unknown"
        if(userInfo!= null && !TextUtils.isEmpty(userInfo!!.email)){
            userName = userInfo!!.email!!
        }else{
            userName = "Unknown"
        }

        val recordPath = FileRecord.txtrecordFilePath + userName + File.separator + filePath


        // A record whose folder no longer exists is skipped by moving on to the next one.
        if(File(recordPath).exists()){
            this.zipfile = FileRecord.getFileRecord().zipFile(recordPath, "$newName.zip")
            LogX.e("alex.kim log 自动上传：$recordPath   $newName.zip")
            if(this.zipfile!=null){
                LogX.e("alex.kim log path2:"+this.zipfile!!.absolutePath)
                // Converts milliseconds to whole seconds for createTime.
                var fileTime = ((System.currentTimeMillis() + 0.0f) / 1000).toLong()
                // ".zip" is appended before signing, so the signed name matches the fileName field
                // sent below.
                newName = "$newName.zip"
                var sign = SystemErrorUpload.digest(newName + "SIGN_SALT_PLACEHOLDER")
                var fileBody = this.zipfile!!.asRequestBody("application/zip".toMediaTypeOrNull());

                var multipartBodyBuilder = MultipartBody.Builder()
                multipartBodyBuilder.setType(MultipartBody.FORM);
                multipartBodyBuilder.addFormDataPart("file", this.zipfile!!.name, fileBody);
                multipartBodyBuilder.addFormDataPart("act", "upload")
                multipartBodyBuilder.addFormDataPart("createTime", "$fileTime");
                multipartBodyBuilder.addFormDataPart("fileName", newName)
                // Only the "Alretra3Analysis" folder is sent as the common log type; every other
                // folder is sent as special.
                if (folderName == "Hubsan3Analysis") {
                    multipartBodyBuilder.addFormDataPart("folderOpt", Common.FlyLog_type.FLYLOG_COMMON.value.toString())

                } else {
                    multipartBodyBuilder.addFormDataPart("folderOpt", Common.FlyLog_type.FLYLOG_SPECIAL.value.toString())

                }
                multipartBodyBuilder.addFormDataPart("sign", sign)
                var userName = "Unknown"
                if(userInfo!= null && !TextUtils.isEmpty(userInfo!!.email)){
                    userName = userInfo!!.email!!
                }else{
                    userName = "Unknown"
                }
                multipartBodyBuilder.addFormDataPart("user", userName)
                mPresenter!!.uploadJsonRecordFileNew(multipartBodyBuilder.build())
            }
        }else{
            uploadNext()
        }

    }


}
