package com.alretra.alretra3.module.home.activity

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.carefree.bean.CarefreeBean
import com.alretra.alretra3.module.carefree.bean.ProductBySku
import com.alretra.alretra3.module.equipmentManage.bean.AirCertificationInfoBean
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.home.dialog.Module4GPublicityDialog
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.AirAbnormal
import com.bridalor.drone.bean.CommonNotify
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.HashMap

open class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(),
    UCenterCallBack,
    HomeContract.View, View.OnClickListener {

    private var gson: Gson = Gson()
    private var isGetDevice = true

    private var onDataListener: OkHttpUtil.OnDataListener? = null

    /**
     * 查询是否激活
     */
    private fun getAirCertificationState() {
        SamApi.getAirCertificationState(
            this,
            object : OkHttpUtil.OnDataListener {
                override fun onResponse(
                    url: String?,
                    json: String?,
                    headers: Headers?,
                    response: Response?
                ) {
                    // 100、101：保存服务器返回的认证信息；其他情况使用本地缓存
                    try {
                        // A body that is null, is not JSON, or has no int "code" throws here and
                        // reaches the catch, which falls back to the cache like any other code.
                        when (JSONObject(json).getInt("code")) {
                            100, 101 -> {
                                val airCertificationBean =
                                    gson.fromJson(json, AirCertificationInfoBean::class.java)
                                // The saved record carries the SN that was queried rather than
                                // whatever the server sent.
                                airCertificationBean.data.snCode = drone.airBaseParameters.activationSN
                                drone.airBaseParameters.airCertificationBean = airCertificationBean
                                PreferencesUtils.getInstance().putString(
                                    "AIR_CERTIFICATION_DATA",
                                    gson.toJson(airCertificationBean)
                                )
                            }

                            104 -> {
                                // The keep timer is started only once. Later 104 answers leave a
                                // running timer alone and then fall back to the cache like other
                                // codes.
                                if (!drone.airBaseParameters.keepTimeStarted) {
                                    drone.airBaseParameters.startKeepTime()
                                }
                                // The cached record is applied only when one exists for this SN.
                                // Otherwise the bean already set stays in place; the same rule
                                // holds in the branches below.
                                if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN) != null) {
                                    drone.airBaseParameters.airCertificationBean =
                                        drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN)
                                }


                            }
                            else -> {
                                if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN) != null) {
                                    drone.airBaseParameters.airCertificationBean =
                                        drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN) != null) {
                            drone.airBaseParameters.airCertificationBean =
                                drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN)
                        }
                    }
                }

                override fun onFailure(url: String?, error: String?) {
                    if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN) != null) {
                        drone.airBaseParameters.airCertificationBean =
                            drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN)
                    }
                }
            },
            drone.airBaseParameters.activationSN
        )
    }
    /**
     * 查询飞机绑定信息
     */
    private fun getBindDevice() {
        val sendParams = HashMap<String, String>()
        sendParams["sn"] = drone.airBaseParameters.activationSN
        RxOkHttpUtil.getInstance().postBody(
            "https://dl.vendor.example/index/api/getDroneBySn", sendParams,
            "NSMF_BindDevice", object : Callback {
                // A network failure hides both the bind and buy rows, the same as an unparseable
                // answer.
                override fun onFailure(call: Call, e: IOException) {
                    // Callbacks arrive on an OkHttp thread, so views are touched only inside
                    // runOnUiThread.
                    runOnUiThread {
                        showWait(false)
                        mVBind.llBindNowDevice.visibility = View.GONE
                        mVBind.llBuyNowDevice.visibility = View.GONE
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    runOnUiThread {
                        showWait(false)
                        try {
                            val bindDeviceResult: BaseResponseBean<MyEquipment> = Gson().fromJson(
                                response.body!!.string(),
                                object : TypeToken<BaseResponseBean<MyEquipment>>() {}.type
                            )
                            getEquipmentDetails(bindDeviceResult)
                        } catch (e: Exception) {
                            mVBind.llBindNowDevice.visibility = View.GONE
                            mVBind.llBuyNowDevice.visibility = View.GONE
                        }
                    }
                }
            }
        )
        // Cleared as soon as the request is queued, not when it answers. The flag therefore marks
        // that the lookup was started, even if it later fails.
        isGetDevice = false
    }

    /**
     * 判断是否可以更换新机
     */
    private fun getCanReplaceService(newAir: Int) {
        val sendParams = HashMap<String, String>()
        sendParams["sn"] = drone.airBaseParameters.activationSN
        RxOkHttpUtil.getInstance().postBody(
            "https://dl.vendor.example/index/api/canReplace", sendParams,
            "NSMF_CanReplaceService",
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        showWait(false)
                        mVBind.llBindNowDevice.visibility = View.GONE
                        mVBind.llBuyNowDevice.visibility = View.GONE
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    runOnUiThread {
                        showWait(false)
                        try {
                            val serviceResult: BaseResponseBean<String> = Gson().fromJson(
                                response.body!!.string(),
                                object : TypeToken<BaseResponseBean<String>>() {}.type
                            )
                            onCanReplaceService(serviceResult, newAir)
                        } catch (e: Exception) {
                            mVBind.llBindNowDevice.visibility = View.GONE
                            mVBind.llBuyNowDevice.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }



    private fun getCarefreeProductBySn() {
        val sendParams = HashMap<String, String>()
        sendParams["sn"] = drone.airBaseParameters.activationSN
        RxOkHttpUtil.getInstance().postBody("https://carefree.vendor.example/index/api/getCarefreeProductBySn",
            sendParams, "NSMF_CarefreeProductBySn",
            object : Callback {
                // Both failure and an unparseable answer only dismiss the wait state. The rows
                // keep their current visibility.
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread { showWait(false) }
                }

                override fun onResponse(call: Call, response: Response) {
                    runOnUiThread {
                        showWait(false)
                        try {
                            val serviceResult: BaseResponseBean<ProductBySku> = Gson().fromJson(
                                response.body!!.string(),
                                object : TypeToken<BaseResponseBean<ProductBySku>>() {}.type
                            )
                            onCarefreeProductBySn(serviceResult)
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        )
    }


    private fun getCanBuyCarefree() {
        val sendParams = HashMap<String, String>()
        sendParams["sn"] = drone.airBaseParameters.activationSN
        RxOkHttpUtil.getInstance().postBody(
            "https://carefree.vendor.example/index/api/canBuyCarefree", sendParams, "NSMF_CanBuyCarefree",
            object : Callback {
                // A network failure hides only the buy row, while an unparseable answer also hides
                // the bind row.
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        showWait(false)
                        mVBind.llBuyNowDevice.visibility = View.GONE
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    runOnUiThread {
                        showWait(false)
                        try {
                            val canBuyResult: BaseResponseBean<CarefreeBean> = Gson().fromJson(
                                response.body!!.string(),
                                object : TypeToken<BaseResponseBean<CarefreeBean>>() {}.type
                            )
                            onCanBuyCarefree(canBuyResult)
                        } catch (e: Exception) {
                            mVBind.llBindNowDevice.visibility = View.GONE
                            mVBind.llBuyNowDevice.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }


    private fun canBuyCarefree() {
        SamApi.canBuyCarefree(activity, onDataListener, drone.airBaseParameters.activationSN)
    }


    private fun getPromotingEvent() {
        val params = HashMap<Any, Any>()
        mPresenter.getPromotingEvent(params)
    }


    private var userInfo: UserInfoResponse? = null

    fun doExitApp() {
        finish()
        exitApp()
    }


    /**
     * flat购买产品 请求接口
     */
    private fun postCarefreeProductService(type: Int) {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        val builder = FormBody.Builder()
        // Requires a saved user with an email. If either is missing, this throws before any
        // request is built.
        builder.add("email", userInfo?.email!!)
        builder.add("serial_number", drone.airBaseParameters.activationSN)
        builder.add("json", "1")
        if (Constants.isForeignDomestic()) {
            builder.add("currency_type", "cny")
        } else {
            builder.add("currency_type", "usd")
        }
        mPresenter.onCarefreeProductService(builder.build(), type)
    }


    /**
     * 微信支付
     *
     * @param payUrl
     */
    private fun requestWxappapiPayUrl(payUrl: String, type: Int) {
        // An empty URL returns before the progress dialog starts, so no dialog is left open.
        if (TextUtils.isEmpty(payUrl)) return
        startProgressDialog()
        val params = HashMap<Any, Any>()
        // The suffix is appended with "&", so payUrl is expected to already carry a query string.
        // For example, "pay?id=7" becomes "pay?id=7&app_source=alretra3".
        mPresenter.onWxappapiPay("$payUrl&app_source=alretra3", params, type)
    }

    var index = 0


    /**
     * 展示用户类别
     */
    fun setUserType() {
        // Labels are joined with "/" in a fixed order: OQC, agent, Live, factory test. For
        // example, an OQC device that is also a test device shows "<OQC label>/<factory test
        // label>".
        var typeTx = ""
        // The OQC, agent and Live labels and the two OQC entries appear only when OQC is open. The
        // factory test label is checked either way.
        if (Utils.isOpenOQC()) {
            if (Utils.isOQCODevice()) {
                typeTx = getString(R.string.device_OQC)
                mVBind.tvOQCDetect.visibility = View.VISIBLE
                mVBind.tvSNRegistrationAndEntry.visibility = View.VISIBLE
            } else {
                mVBind.tvOQCDetect.visibility = View.GONE
                mVBind.tvSNRegistrationAndEntry.visibility = View.GONE
            }
            if (Utils.isAgentDevice()) {
                if (!TextUtils.isEmpty(typeTx)) {
                    typeTx += "/" + getString(R.string.agent_device)
                } else {
                    typeTx = getString(R.string.agent_device)
                }
            }
            if (Utils.isLiveDevice()) {
                if (!TextUtils.isEmpty(typeTx)) {
                    typeTx += "/Live"
                } else {
                    typeTx = "Live"
                }
            }
        } else {
            mVBind.tvOQCDetect.visibility = View.GONE
            mVBind.tvSNRegistrationAndEntry.visibility = View.GONE
        }
        if (Utils.isTestDevice()) {
            if (!TextUtils.isEmpty(typeTx)) {
                typeTx += "/" + getString(R.string.device_factorytest)
            } else {
                typeTx = getString(R.string.device_factorytest)
            }
        }
        // With no label at all, the type view is hidden rather than shown empty.
        if (TextUtils.isEmpty(typeTx)) {
            mVBind.userType.visibility = View.GONE
        } else {
            mVBind.userType.visibility = View.VISIBLE
            mVBind.userType.text = typeTx
        }
    }


    private fun show4GModulePublicityDialog() {
        val data =  PreferencesUtils.getInstance().getString("USER_TYPE_4GMODULEPUBLICITY","")
        // Shown at most once per day, and only for foreign builds before 2023. The stored date is
        // compared with today's date formatted with the same pattern.
        if(Constants.isForeign() && TimeUtil.getYearDate() < 2023 && data != TimeUtil.strFormatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()) ){
            val module4GPublicityDialog = Module4GPublicityDialog(this)
            module4GPublicityDialog.show()
            module4GPublicityDialog.setCancelable(true)
            module4GPublicityDialog.setClicklistener(object : Module4GPublicityDialog.On4gModulePublicityClickListener {
                override fun onClick() {
                }
            })
            // Saved right after showing, so a dialog closed without any click still counts for
            // today.
            PreferencesUtils.getInstance().putString("USER_TYPE_4GMODULEPUBLICITY",TimeUtil.strFormatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()))
        }
    }

    private fun uploadCrashLog() {
        // Reset so that the count covers only the uploads started by this call.
        index = 0
        val datas = PreferencesUtils.getInstance().getListHashMap("SUBMITED_CRASH_LOG")
        if (datas != null && datas.size > 0) {
            for (data in datas) {
                RxOkHttpUtil.getInstance().postBody(
                    "https://dl.vendor.example/index/api/droneLog.html", data,
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Only successful responses advance the counter, so the stored list is
                            // replaced only once every entry has been answered. A single failed
                            // upload leaves all entries stored for the next call.
                            ++index
                            // 全部上传完成后，只保留上传期间新产生的日志
                            if (index == datas.size) {
                                PreferencesUtils.getInstance().putString("crash", "crashlogs is uploaded")
                                datas.clear()
                                // Entries written under the temp key during the upload become the
                                // new pending list. If there are none, the pending list is stored
                                // empty.
                                val tempDatas = PreferencesUtils.getInstance().getListHashMap("SUBMITED_CRASH_LOG_TEMP")
                                if (tempDatas != null && tempDatas.size > 0) {
                                    datas.addAll(tempDatas)
                                }
                                PreferencesUtils.getInstance().putListHashMap("SUBMITED_CRASH_LOG", datas)
                            }
                        }
                    }
                )
            }
        }
    }

    internal fun refreshDroneLog() {
        // Without an activation SN there is nothing to query, so no request is sent.
        if (TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
            return
        }
        val sendParams = HashMap<String, String>()
        sendParams["serial_number"] = drone.airBaseParameters.activationSN
        RxOkHttpUtil.getInstance().postBody(
            "https://dl.vendor.example/index/api/getDroneLog.html", sendParams,
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                }

                override fun onResponse(call: Call, response: Response) {
                    // Runs on the OkHttp thread. Unlike the other calls, this one does not switch
                    // to the UI thread.
                    val body = response.body!!.string()
                    try {
                        val gson = Gson()
                        val refreshDroneLogResult = gson.fromJson<BaseResponseBean<List<AirAbnormal>>?>(
                            body,
                            object : TypeToken<BaseResponseBean<List<AirAbnormal>>>() {}.type
                        )
                        // The list is stored before the event fires, so listeners read the new
                        // data. A parse error skips both steps and keeps the old list.
                        drone.airBaseParameters.setAirAbnormalList(refreshDroneLogResult)
                        drone.events
                            .notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.ABNORMAL_DATA,
                                CommonNotify.DEFAUL
                            )
                    } catch (e: Exception) {
                    }
                }
            }
        )
    }

}
