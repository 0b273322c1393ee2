package com.alretra.alretra3.module.home.activity

import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.ServiceConfigBean
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Response
import java.io.IOException

open class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(),
    HomeContract.View, View.OnClickListener,UCenterCallBack {

    var currentServiceConfig:ServiceConfigBean? = null
    private var userInfo: UserInfoResponse?=null

    private fun getServiceConfig(){
        //获取配置参数
        val formBuilder = FormBody.Builder()
        formBuilder.add("username","appuser")
        formBuilder.add("password","<PASSWORD>")
        RxOkHttpUtil.getInstance().postBody("https://www.vendor.example/account/Home/Appconfig/index.html",formBuilder.build(),object:
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread{
                    // On failure the last config saved on a successful response is reused; nothing
                    // is applied if none was ever stored.
                    val historyConfig = PreferencesUtils.getInstance().getString("SERVICE_CONFIG_TEXT","")
                    if (!TextUtils.isEmpty(historyConfig)){
                        initServerConfig(historyConfig)
                    }

                    //国内和国外版本都要判断是否有需要弹出提示
                    var showFlyLog = PreferencesUtils.getInstance().getString("SHOW_FLY_LOG","")
                    if (!TextUtils.isEmpty(showFlyLog)){
                        // Trailing empty fields are dropped, so a value needs at least three
                        // non-empty-ended fields: matched emails, then the foreign jump, then the
                        // domestic jump.
                        var configContent = showFlyLog.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (configContent.size<3) return@runOnUiThread
                        // Guards the non-null assertion on the next line; with no signed-in email
                        // the tip is never shown.
                        if (userInfo==null||TextUtils.isEmpty(userInfo?.email)) return@runOnUiThread
                        // Substring match, so field 0 can list several emails in any separator.
                        if (configContent[0].contains(userInfo?.email!!)){
                            //判断跳转的分区内容
                            if (Constants.isForeign()){
                                // Only the text after the first colon is passed on, e.g.
                                // "tip:hello" gives "hello".
                                val jumpcontent = configContent[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (jumpcontent.size<2) return@runOnUiThread
                                needUserTipsDialog(jumpcontent[1],true)
                            }else{
                                val jumpcontent = configContent[2].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (jumpcontent.size<2) return@runOnUiThread
                                needUserTipsDialog(jumpcontent[1],false)
                            }
                        }
                    }

                }
            }

            override fun onResponse(call: Call, response: Response) {
                runOnUiThread{
                    var data = response.body!!.string()
                    if (!TextUtils.isEmpty(data)){
                        LogX.e("dev.user log 服务器配置信息："+data)
                        // Stored before applying, so the failure path has this copy next time.
                        PreferencesUtils.getInstance().putString("SERVICE_CONFIG_TEXT",data)
                        initServerConfig(data)
                    }

                }
            }
        })
    }

}
