package com.alretra.alretra3.module.home.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.bean.variables.Version
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.module.home.bean.UpdateBean
import com.alretra.alretra3.module.instructions.helpers.StartActivityManager
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.utils.AirName

open class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(), HomeContract.View, View.OnClickListener, UCenterCallBack {

    private var autoAirName = ""

    private fun autoChooseProduct() {
        // In test mode auto-selection is always off, whatever the drone reports.
        if (Utils.isTestMode()) {
            disAutoChoose()
            return
        }
        val new_product = drone!!.airBaseParameters.modelName
        if (!TextUtils.isEmpty(new_product)) {
            // Names must match exactly, including case, spaces and dots. Any drone name not listed
            // here turns auto-selection off.
            if ("HUBSANACE2".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("ALRETRA ACE 2".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("HUBSANACE2C".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("HUBSANACE2D".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("HUBSANACE2+".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("ALRETRA ACE 2+".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("HUBSANACE-2+".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("ALRETRA ACE-2+".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("ALRETRA. ACE. 2".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("Alretra. Ace. 2.".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("MINI1INCH".equals(new_product)) {
                showAutoChoose("H817E")
            } else if ("MINI 1 INCH".equals(new_product)) {
                showAutoChoose("H817E")
            } else if ("Mini 1Inch".equals(new_product)) {
                showAutoChoose("H817E")
            } else if ("MINI 1 INCH.".equals(new_product)) {
                showAutoChoose("H817E")
            } else if ("Mini1Inch".equals(new_product)) {
                showAutoChoose("H817E")
            } else if ("OCEAN1.".equals(new_product)) {
                showAutoChoose("H170A")
            } else if ("OCEAN1".equals(new_product)) {
                showAutoChoose("H170A")
            } else if ("OCEAN 1".equals(new_product)) {
                showAutoChoose("H170A")
            } else if ("OCEAN.1".equals(new_product)) {
                showAutoChoose("H170A")
            } else if ("ALRETRA ACE 2 PRO".equals(new_product)) {
                showAutoChoose("H717G")
            } else if ("BLACKHAWK-2+".equals(new_product)) {
                showAutoChoose("H717SWC")
            } else if ("ALRETRA ACE 2 PLUS".equals(new_product)) {
                showAutoChoose("H717K")
            } else if ("Alretra Ace 2 Plus".equals(new_product)) {
                showAutoChoose("H717K")
            } else if ("MINI PRO".equals(new_product)) {
                showAutoChoose("H817Y")
            } else if ("Mini Pro".equals(new_product)) {
                showAutoChoose("H817Y")
            } else if ("MINI PRO.".equals(new_product)) {
                showAutoChoose("H817Y")
            } else if ("Mini Pro.".equals(new_product)) {
                showAutoChoose("H817Y")
            } else if ("Mini Pro CY".equals(new_product)) {
                showAutoChoose("H817Y")
            } else {
                disAutoChoose()
            }
        } else {
            disAutoChoose()
        }
    }

    private fun showAutoChoose(airName: String) {
        mVBind.tvSelectDevice.setText(getString(R.string.home_text_into))
        // gotoAirControl later applies this as the drone's selected mode.
        autoAirName = airName
    }

    private fun disAutoChoose() {
        mVBind.tvSelectDevice.setText(getString(R.string.home_text_select_device))
        // Clearing the name makes the next entry start without an auto-chosen airframe.
        autoAirName = ""
    }

    private fun enterDevice() {
        val curAirName = AirName.optGetRecordAirName(activity, autoAirName) //获取上次制定的机型飞机
        val curNoCode = Version.getVersionCode(activity)
        val info = PreferencesUtils.getInstance().getString("ALRETRA3_ANDRIOD_UPGRATE", "")
        val updateStr = PreferencesUtils.getInstance().getString("UPDATE_INFO", "")
        // With no stored update response, the version check is skipped entirely.
        if (TextUtils.isEmpty(updateStr)) {
            gotoAirControl()
            return
        }
        val gson = Gson()
        val updateBean: UpdateBean = gson.fromJson(updateStr, UpdateBean::class.java)
        try {
            var dowloadUrl = ""
            var desc = ""
            // The download address and description are read only for response code 600. Otherwise
            // the dialog gets empty strings.
            if (updateBean.code == 600) {
                dowloadUrl = updateBean.data.appurl //APP升级地址
                desc = updateBean.data.description //APP升级描述
            }
            val versionCode = updateBean.data.getAppCodeVersion(activity as Activity)//版本号
            // With no newer app version, the module list is ignored and the device opens at once.
            if (curNoCode < versionCode.toLong()) { //版本有更新
                if (TextUtils.isEmpty(info)) {
                    gotoAirControl()
                } else {
                    // info holds entries like "H717E:120_1;H817E:95_0": airframe name, then the
                    // minimum version and the prompt flag. Entries without exactly one colon are
                    // skipped.
                    val modules = info.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var openModule = 0 //模糊更新，默认0
                    var versionNo: Long = 0
                    for (i in modules.indices) {
                        val module = modules[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (module.size != 2) {
                            continue
                        }
                        // Only the entry for the current airframe counts. If the name appears
                        // twice, the later entry wins.
                        if (curAirName == module[0]) {
                            val arr = module[1].split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // With "120_1", versionNo becomes 120 and openModule becomes 1. A
                            // non-numeric part throws, and the catch below then enters the device
                            // directly.
                            if (arr.size == 2) {
                                versionNo = arr[0].trim().toLong()
                                openModule = arr[1].trim().toInt()
                            }
                        }
                    }
                    // An installed version below the airframe's minimum forces the update. The
                    // dialog then shows on every entry, with no daily limit.
                    if (curNoCode < versionNo) { //强制更新标签
                        Constants.isFocusUpdate = 2
                        showUpdateDialog(dowloadUrl, desc)
                    } else {
                        Constants.isFocusUpdate = 1
                        if (openModule == 1) { //模糊升级
                            // The key is the airframe name with spaces removed plus "_UPDATETIME",
                            // so the daily limit is tracked per airframe.
                            val uploadTime = PreferencesUtils.getInstance().getLong(curAirName.replace(" ", "") + "_UPDATETIME", 0)
                            // Today's midnight is stored when the dialog shows. The optional
                            // update is therefore offered at most once per day for each airframe.
                            if (uploadTime == TimeUtil.getTodayZero()) { //判断提示时间是否当天
                                gotoAirControl()
                            } else {
                                PreferencesUtils.getInstance().putLong(curAirName.replace(" ", "") + "_UPDATETIME", TimeUtil.getTodayZero())
                                showUpdateDialog(dowloadUrl, desc)
                            }

                        } else {
                            gotoAirControl()
                        }
                    }
                }

            } else {
                gotoAirControl()
            }
        } catch (e: Exception) {
            gotoAirControl()
        }

    }

    private fun gotoAirControl() {
        // This flag is reset to false on every entry to the control screen.
        PreferencesUtils.getInstance().putBoolean("SHOWBATTERYPROTECTAIR", false)
        // The selected mode must be set before the control screen starts, because the start call
        // reads airSelectMode. An empty autoAirName is passed as well.
        drone!!.airBaseParameters.setAirSelectMode(autoAirName)
        AirName.lastProductChoose(activity, drone)
        StartActivityManager.getActivityManager().startControlActivity(activity, drone!!.airBaseParameters.airSelectMode, false)
    }
    //*******************相关事件********************//

    override fun initPreData(): HomePresenterImpl {
        return HomePresenterImpl(this)
    }

    override fun setRootViewClickListener() {
        hideMoreLayout()
    }

    private fun widgetListener() {
        mVBind.trvMy.setOnClickListener(this)
        mVBind.trvGallery.setOnClickListener(this)
        mVBind.trvCourse.setOnClickListener(this)
        mVBind.trvService.setOnClickListener(this)
        mVBind.trvShop.setOnClickListener(this)
        mVBind.trvDealers.setOnClickListener(this)
        mVBind.tvSelectDevice.setOnClickListener(this)
        mVBind.headImage.setOnClickListener(this)
        mVBind.tvBindNowDevice.setOnClickListener(this)
        mVBind.tvBuyNowDevice.setOnClickListener(this)
        mVBind.tvOQCDetect.setOnClickListener(this)
        mVBind.llFlyRecordLay.setOnClickListener(this)
        mVBind.llFindAirplaneLay.setOnClickListener(this)
        mVBind.llCustomerServiceLay.setOnClickListener(this)
        mVBind.tvSNRegistrationAndEntry.setOnClickListener(this)
        mVBind.trvMore.setOnClickListener { v ->
            if (mVBind.rlMoreLay.visibility == View.GONE) {
                val showAnimation = AnimationUtils.loadAnimation(activity, R.anim.act_fade_in_center_100)
                showAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // The layout is made visible when the fade-in starts, otherwise the
                        // animation would run on a hidden view.
                        mVBind.rlMoreLay.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                mVBind.rlMoreLay.startAnimation(showAnimation)
            } else {
                val hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.act_fade_out_center_100)
                hideAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The layout is hidden only after the fade-out ends, so the animation
                        // stays visible while it plays.
                        mVBind.rlMoreLay.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                mVBind.rlMoreLay.startAnimation(hideAnimation)
            }
        }
    }
}
