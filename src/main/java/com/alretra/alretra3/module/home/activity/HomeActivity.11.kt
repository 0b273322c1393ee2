package com.alretra.alretra3.module.home.activity

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.briverel.feedback.helper.SystemErrorUpload
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.ServiceConfigBean
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils

class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(),
        HomeContract.View, View.OnClickListener, UCenterCallBack {
    private var currentServiceConfig: ServiceConfigBean? = null
    private var userInfo: UserInfoResponse? = null

    /**
     * Applies the server configuration: stores settings, user type flags and no-fly zone data.
     */
    private fun initServerConfig(data: String) {
        // Any exception below, such as malformed JSON, a non-numeric day count or bad coordinates,
        // ends the method at that point. Preferences already written stay, and the later steps are
        // skipped.
        try {
            currentServiceConfig = Gson().fromJson<ServiceConfigBean>(data, ServiceConfigBean::class.java)
            requestUpdatePost()
            LogX.e("sam.lee log 服务器配置信息解析结果：" + currentServiceConfig)
            // Gson returns null for empty input, so this throws and lands in the catch before any
            // preference is written.
            val config = currentServiceConfig!!.config
            val password: String = config.test_mode_key
            SystemErrorUpload.apperr_autoup = (config.apperr_autoup)

            var tempPass: String? = PreferencesUtils.getInstance().getString("DEV_DEVELOPER_PASSWORD", "")
            // Dev settings reset only when a password was stored before and the server now sends a
            // different one. On the first run the stored value is empty, so nothing resets.
            if ("" != tempPass && tempPass != password) {
                resetDevSet()
            }
            PreferencesUtils.getInstance().putString("DEV_DEVELOPER_PASSWORD", password)

            // These keys are overwritten on every run, even when the server leaves the field
            // empty.
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M", config
                    .h117m_fcforcever)
            PreferencesUtils.getInstance().putString("SERVICE_VERSION_FORBIDDEN_117M", config
                    .h117m_forbidver)
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M_CONTENT_EN", config
                    .h117m_fcvermsg_en)
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M_CONTENT_CN", config
                    .h117m_fcvermsg_cn)
            PreferencesUtils.getInstance().putString("FREQUENCY_SWITCH", config
                    .frequencySwitch)

            //强制升级X3
            if(!TextUtils.isEmpty(config.andriodforcever_x3)){
                // Written only when non-empty, so an earlier value survives a config that omits
                // it.
                PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X3", config
                    .andriodforcever_x3)
            }

            //强制升级-alretra3
            if(!TextUtils.isEmpty(config.alretra3andriodupgrate)){
                PreferencesUtils.getInstance().putString("ALRETRA3_ANDRIOD_UPGRATE", config
                    .alretra3andriodupgrate)
            }

            PreferencesUtils.getInstance().putString("FK_UPDATE_VERSION_117M", config
                    .h117m_latestver)
            PreferencesUtils.getInstance().putString("FK_UPDATE_INFO_117M_CN", config
                    .h117m_latestverdes_cn)
            PreferencesUtils.getInstance().putString("FK_UPDATE_INFO_117M_EN", config
                    .h117m_latestverdes_en)
            PreferencesUtils.getInstance().putString("SHOW_FLY_LOG", config
                    .showFlyLog)

            if (!TextUtils.isEmpty(config.need_contacted_user)) {
                PreferencesUtils.getInstance().putString("NEED_CONTACTED_USER", config.need_contacted_user)
                val need_contacted_user = config
                        .need_contacted_user
                val tipsArr = need_contacted_user.split(";")
                if (tipsArr.size >= 3 && userInfo != null) {
                    // Substring match, so the email only has to appear somewhere in the first
                    // part.
                    if (!TextUtils.isEmpty(userInfo!!.email) && tipsArr[0].contains(
                            userInfo!!.email!!) && !isFinishing) {
                        if (Constants.isForeign) {
                            // Only the segment after the first colon is shown. Any text after a
                            // second colon is dropped.
                            val enTipsArr = tipsArr[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            if (enTipsArr.size >= 2) {
                                needUserTipsDialog(enTipsArr[1], true)
                            }
                        } else {
                            val cnTipsArr = tipsArr[2].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            if (cnTipsArr.size >= 2) {
                                needUserTipsDialog(cnTipsArr[1], false)
                            }
                        }
                    }
                }
            }

            // Kept only when non-empty, so a previous value persists otherwise.
            if (!TextUtils.isEmpty(config.need_auto_upload)) {
                PreferencesUtils.getInstance().putString("NEED_AUTO_UPLOAD", config.need_auto_upload)
            }

            PreferencesUtils.getInstance().putString("NOFLY_ZONE_TEST_ACCOUNT", config
                    .nofly_zone_test_account)
            PreferencesUtils.getInstance().putString("CANNOT_USEAPP_NOFLY_AREA",config
                    .cannot_useapp_nofly_area)
            val phoneId = PreferencesUtils.getInstance().getString(
                    "PHONE_ID_FORTEST", "")

            // Without a stored phone ID, the user-type flags below are not rewritten and keep
            // their earlier values.
            if (TextUtils.isEmpty(phoneId)) {
                LogX.e("sam.lee log 服务器配置信息 无tPhoneID用户")
            } else {

                val oqcIds: String = config.oqctestid
                val testIds: String = config.factorytestid
                val liveDevice: String = config.livedevice
                val agent: String = config.agentDevice
                val hwSiliconTest: String = config.hw_silicon_test
                //Oqc 设备ID配置
                if (!TextUtils.isEmpty(oqcIds)) {
                    // contains() is a substring test, so phone ID "12" also matches a list holding
                    // "123". The same applies to every ID list below.
                    if (oqcIds.contains(phoneId)) {
                        LogX.e("sam.lee log 服务器配置信息 -----oqcIds用户$phoneId")
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", true)
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", false)
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", false)
                }
                //海思设备ID配置
                if (!TextUtils.isEmpty(hwSiliconTest)) {
                    if (hwSiliconTest.contains(phoneId)) {
                        LogX.e("服务器配置信息 -----hwSiliconTest:华为海思测试用 $phoneId")
                        PreferencesUtils.getInstance().putBoolean("HW_SILICON_TEST", true)
                    } else {
                        PreferencesUtils.getInstance().putBoolean("HW_SILICON_TEST", false)
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("HW_SILICON_TEST", false)
                }
                //售前试飞设备
                if (!TextUtils.isEmpty(agent)) {
                    if (agent.contains(phoneId)) {
                        LogX.e("服务器配置信息 -----售前试飞设备用户$phoneId")
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", true)
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", false)
                    }
                    LogX.e("服务器配置信息 ----- agentDevice:$agent")
                    // Example "ID1,ID2;Limitdays:7" stores 7. Only the first part containing
                    // Limitdays is used.
                    if (agent.contains(";")) {
                        val tipsArr = agent.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        for (i in tipsArr.indices) {
                            if (tipsArr[i].contains("Limitdays")) {
                                if (tipsArr[i].contains(":")) {
                                    val agentTipsArr = tipsArr[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                    // The text after the colon must be an integer. "Limitdays:"
                                    // with nothing after it leaves a single element, so index 1
                                    // throws into the catch.
                                    val days = agentTipsArr[1]
                                    PreferencesUtils.getInstance()
                                            .putInt("USER_TYPE_AGENT_DEVICE_LIMIT_DAYS", days.toInt())
                                    LogX.e("服务器配置信息 ----- agentDevice  Limitdays:  $days")
                                    break
                                }
                            }
                        }
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", false)
                }
                // The dealer entry is only updated here, inside the branch that has a phone ID.
                if (Utils.isAgentOQCMode) {
                    mVBind.trvDealers.setVisibility(View.VISIBLE)
                } else {
                    mVBind.trvDealers.setVisibility(View.GONE)
                }
                //工厂测试设备ID配置
                if (!TextUtils.isEmpty(testIds)) {
                    if (testIds.contains(phoneId)) {
                        LogX.e("sam.lee log 服务器配置信息 -----工厂测试用户$phoneId")
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", true)
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", false)
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", false)
                }
                //哈博森直播设备
                if (!TextUtils.isEmpty(liveDevice)) {
                    if (liveDevice.contains(phoneId)) {
                        LogX.e("sam.lee log 服务器配置信息 -----哈博森直播设备$phoneId")
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", true)
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", false)
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", false)
                }

                LogX.e("sam.lee log 服务器配置信息 ----- 设备ID = " + phoneId +
                        "  oqcIds:" + oqcIds +
                        "  testIds:" + testIds +
                        "  liveDevice:" + liveDevice)
            }
            //判断是否属于某种用户类型 可使用的功能选项
            setUserType()
            if (!TextUtils.isEmpty(config.temporary_nofly_zone)) {
                LogX.e("sam.lee log 服务器禁飞区数据 = " + config.temporary_nofly_zone)
                // Example
                // "coordinates:22.5,113.9,500/23.1,114.0,1000;content_cn:...;content_en:...". Each
                // '/' entry is lat,lon,radius. Several coordinates groups accumulate into one
                // list.
                val noflyGroupArr: List<String> = config.temporary_nofly_zone.split(";")
                // The descriptions are only logged.
                var contentCn: String? = ""
                var contentEn: String? = ""
                val coordinatesArr = ArrayList<String>()
                for (item in noflyGroupArr) {
                    if (item.contains("coordinates:")) {
                        val noflyDetailArr: Array<String> =
                                item.replace("coordinates:", "").split("/")
                                        .dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                        coordinatesArr.addAll(noflyDetailArr.toList())
                    } else if (item.contains("content_cn:")) {
                        contentCn = item.replace("content_cn:", "")
                    } else if (item.contains("content_en:")) {
                        contentEn = item.replace("content_en:", "")
                    }
                }
                // Clear then add replaces the whole shared list with this config's zones.
                APPSetting.noflyAreaList.clear()
                APPSetting.noflyAreaList.addAll(coordinatesArr)
                LogX.e("sam.lee log 禁飞区中文描述 contentCn = $contentCn")
                LogX.e("sam.lee log 禁飞区英文描述 contentEn = $contentEn")
                //判断手机所在位置是否在临时禁飞区内
                val latitude = getApp().localLatLon.getNotifyLat()
                val longtitude = getApp().localLatLon.getNotifyLon()
                LogX.e("sam.lee log 手机经纬度 latitude - longtitude = $latitude - $longtitude")

                // A 0.0 latitude or longitude is treated as no location fix, so the zone check is
                // skipped.
                if (latitude != 0.0 && longtitude != 0.0) {
                    for (it in coordinatesArr) {
                        val noflyDetailArr: Array<String> =
                                it.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                        // Entries without exactly three comma fields are ignored. The radius must
                        // be an integer or the parse throws.
                        if (noflyDetailArr.size == 3) {
                            val lat = noflyDetailArr[0].toDouble()
                            val lon = noflyDetailArr[1].toDouble()
                            val radius = noflyDetailArr[2].toInt()
                            // Both points are passed longitude first, then latitude.
                            val isNofly: Boolean = Utils.getMapDistance(longtitude, latitude, lon, lat, radius)
                            LogX.e(
                                    "sam.lee log 禁飞区经纬度 lonlat = " + lon + " " + lat)
                            LogX.e("sam.lee log 禁飞区半径 radius = $radius")
                            LogX.e("sam.lee log 是否属于禁飞区 isNofly = $isNofly")

                            // The flag is only ever set to true here. Nothing in this method
                            // clears it, so an earlier true survives later configs.
                            if (isNofly) {
                                PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEMPORARY_NOFLY", true)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
