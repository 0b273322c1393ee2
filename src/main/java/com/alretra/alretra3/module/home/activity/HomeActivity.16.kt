package com.alretra.alretra3.module.home.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.equipmentManage.activity.BindRemoteControlDesActivity
import com.alretra.alretra3.module.equipmentManage.bean.DeviceRemote
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.utils.DeviceBusinessUtil
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.bean.CommonActivation
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

open class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(),
    HomeContract.View, View.OnClickListener, UCenterCallBack {

    private var actionCancerforbidCount = 0
    private var aircraftBindRemoteCount = 0
    private var aircraftCancerRemoteCount = 0
    private var device: MyEquipment? = null
    private var isCustomerMode = false
    private var userInfo: UserInfoResponse? = null
    private var isShowBindDialog :Boolean =false

    private var actionForbid: CompositeDisposable? = null
    private var actionCancerforbid: CompositeDisposable? = null
    private var aircraftBindRemote: CompositeDisposable? = null
    private var aircraftCancerRemote: CompositeDisposable? = null

    private var actionForbidCount = 0               //控制秒发送+1，无人机禁用
    private fun onSynchronizeAirData(newAir: Int) {

        // No remote on record: the bind and buy panels depend only on losted. A drone that still
        // reports itself bound is told to unbind.
        if (device?.remote == null) {
            if (device?.losted  == 1) {
                mVBind.llBindNowDevice.visibility = View.GONE
                mVBind.llBuyNowDevice.visibility=View.GONE
            } else {
                getCanReplaceService(newAir)
            }
            if (getDrone().airBaseParameters.isRemoteBinded) {
                sendActionAircraftSnAPI(
                    CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.value,
                    getDrone().airBaseParameters.activationSN
                )
            }
        } else {
            //远控器绑定了普通模式，不能在绑定当前飞行器
            if (!TextUtils.isEmpty(device?.email)) {
                mVBind.llBindNowDevice.visibility = View.GONE
                mVBind.llBuyNowDevice.visibility=View.GONE
            } else {
                if (device?.losted  == 1) {
                    mVBind.llBindNowDevice.visibility = View.GONE
                    mVBind.llBuyNowDevice.visibility=View.GONE
                } else {
                    getCanReplaceService(newAir)
                }
            }
        }

        //@流程:@3 判断远控器绑定状态
        if (Utils.isAgentOQCMode()) {
            //经销商OQC模式

        } else {
            // Bind is only re-sent when the drone reports unbound but the server pairs it with
            // this same remote. The comparison is case-sensitive.
            if (!getDrone().airBaseParameters.isRemoteBinded) {
                //远控器和飞行器没有绑定
                //判断服务器返回的数据中，远控器和无人机是否是绑定状态
                val remoteSn: String? =
                    device?.remote?.remote_sn
                if (!TextUtils.isEmpty(remoteSn)) {
                    if (device?.remote?.remote_sn.equals(
                            getDrone().airBaseParameters.getControlSN(),
                            false
                        )
                    ) {
                        //无人机和远控器是绑定关系，发送自动绑定指令到无人机
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    }
                }
            }
        }
        //如果服务器返回的数据中找到自己，校验禁飞状态，如果服务器返回的禁飞状态和无人机反馈的不一致，就强制同步
        if (device != null && !TextUtils.isEmpty(
                device?.serial_number
            )
        ) {
            // Forbid state is synced only when the server record matches this drone's SN
            // (case-sensitive). A non-matching record leaves forbid and bind state untouched.
            if (device?.serial_number.equals(
                    getDrone().airBaseParameters.activationSN,
                    false
                )
            ) {
                // losted 0 lifts a forbid and losted 1 applies one. Other losted values change
                // nothing.
                if (device?.losted ==0) {
                    if (getDrone().airBaseParameters.isFlyforbid) {
                        //解禁
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    }
                }else{
                      if (device?.losted ==1) {
                          if (!getDrone().airBaseParameters.isFlyforbid) {
                              //禁飞
                              sendActionAircraftSnAPI(
                                  CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FORBID.value,
                                  getDrone().airBaseParameters.activationSN
                              )
                          }

                      }
                }
            }
        } else {
            //服务器返回的数据中找不到自己，无人机自动解禁
            if (getDrone().airBaseParameters.isFlyforbid) {
                //解禁
                sendActionAircraftSnAPI(
                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.value,
                    getDrone().airBaseParameters.activationSN
                )
            }
            //远控器和飞行器之前绑定，服务器返回数据中没有，自动解绑
            if (getDrone().airBaseParameters.isRemoteBinded) {
                //解绑
                sendActionAircraftSnAPI(
                    CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.value,
                    getDrone().airBaseParameters.activationSN
                )
            }
        }
    }


    private fun showBindDialog(){

        CommonDefaultDialog.Builder(activity)
            .addTitle(
                getString(R.string.warm_tip)
            )
            .addContent(
                getString(R.string.please_bind_remote_control))
            .addConfirmText(
                getString(R.string.bind_now)
            )
            .addCancelText(
                getString(R.string.no_bind_now)
            )
            .addClickListener(object :
                CommonDefaultDialog.OnCommonClickListener {
                override fun doConfirm() {
                    if (isCustomerMode) {
                        gotoLogin()
                    } else {
                        // User info is re-read from preferences on every confirm, not taken from
                        // the cached field.
                        userInfo = PreferencesUtils.getInstance().prefUserInfo
                        if (device == null || userInfo == null) {
                            showShortToast(R.string.equ_text3)
                            return
                        }
                        // Binding is refused only when the device has an email that differs from
                        // the logged-in user's. An empty email is allowed through.
                        if (!TextUtils.isEmpty(device?.email) && !device?.email.equals(
                                userInfo!!.email,
                                false
                            )
                        ) {
                            showShortToast(getString(R.string.device_net_tip10))
                        } else {
                            val bundle = Bundle()
                            // The receiving activity reads the device under the key "AIRBEAN".
                            bundle.putParcelable("AIRBEAN", device)
                            openActivity(BindRemoteControlDesActivity::class.java, bundle)
                        }
                    }
                }

                override fun doCancel() {
                }
            })
            .build()
            .show()
    }






    /*
    操作HBS_ACTIVATION_SERIALNUM_FORBID 飞行器禁飞
            HBS_ACTIVATION_SERIALNUM_CANCERFORBID 取消飞行器禁飞
            HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE 飞行器请求绑定遥控器
            HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE 飞行器取消绑定遥控器
     */
    private fun onSynAirService(type: Int) {
        // Type codes map to commands as follows: 1 forbid, 2 cancel forbid, 3 bind remote, 4
        // cancel bind. Each call schedules one resend after 1000 ms, and the counter caps how many
        // are scheduled.
        when (type) {
            3 -> {
                // The counter grows on every call. The 11th call schedules nothing and disposes
                // the pending timers instead. The counter is reset only when the container still
                // holds something, so an empty or null container leaves it above 10.
                if (++aircraftBindRemoteCount > 10) {
                    if (aircraftBindRemote !=null) {
                        if (aircraftBindRemote!!.size() > 0) {
                            aircraftBindRemote!!.dispose()
                            aircraftBindRemoteCount = 0
                        }
                    }
                    return
                }
                // Assumes aircraftBindRemote was created before this call; a null container throws
                // here.
                aircraftBindRemote!!.add( Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    })
            }
            4 -> {
                if (++aircraftCancerRemoteCount > 10) {
                    if (aircraftCancerRemote !=null) {
                        if (aircraftCancerRemote!!.size() > 0) {
                            aircraftCancerRemote!!.dispose()
                            aircraftCancerRemoteCount = 0
                        }
                    }
                    return
                }
                aircraftCancerRemote!!.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    })
            }
            1 -> {
                if (++actionForbidCount > 10) {
                    if (actionForbid !=null) {
                        if (actionForbid!!.size() > 0) {
                            actionForbid!!.dispose()
                            actionForbidCount = 0
                        }
                    }
                    return
                }
                actionForbid!!.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FORBID.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    })
            }
            2 -> {
                if (++actionCancerforbidCount > 10) {
                    if (actionCancerforbid !=null) {
                        if (actionCancerforbid!!.size() > 0) {
                            actionCancerforbid!!.dispose()
                            actionCancerforbidCount = 0
                        }
                    }
                    return
                }
                actionCancerforbid!!.add( Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    }
                )
            }
            else -> {
            }
        }
    }
    /*
          操作HBS_ACTIVATION_SERIALNUM_FORBID 飞行器禁飞
                 HBS_ACTIVATION_SERIALNUM_CANCERFORBID 取消飞行器禁飞
                 HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE 飞行器请求绑定遥控器
                 HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE 飞行器取消绑定遥控器
        */
    private fun sendActionAircraftSnAPI(option: Int, sn: String) {
        // Only options 4, 5, 7 and 8 get a log line. Any other option is still sent below without
        // one.
        when (option) {

            5 -> {
                LogX.e("sam.porter log sendActionAircraftSnAPI 发送取消飞行器禁用指令")
            }
            4->{
                LogX.e("sam.porter log sendActionAircraftSnAPI 发送飞行器禁用指令")
            }
            8 ->{
                LogX.e("sam.porter log sendActionAircraftSnAPI 取消解除遥控器绑定指令")
            }
            7 ->{

                LogX.e("sam.porter log sendActionAircraftSnAPI 发送绑定遥控器指令")
            }
            else -> {
            }
        }
        // Always sent, whatever option is passed.
        getDrone().sendMsgAPIH517A.activationAir(option, sn)
    }

    override fun onCanReplaceService(
        baseResponseBean: BaseResponseBean<String?>?,
        newAir: Int
    ) {
        // A null response throws here rather than being treated as "no result".
        when (baseResponseBean!!.code) {
            100 -> {
                // newAir == 1 builds a local device record from the drone's own data, so the bind
                // dialog has something to pass on.
                if (newAir==1) {
                    if (device == null) {
                        device = MyEquipment()
                    }
                    device?.name = getDrone().airBaseParameters.modelName
                    if (!TextUtils.isEmpty(
                            getDrone().airBaseParameters.activationSN
                        ) && getDrone().airBaseParameters.activationSN.length > 2
                    ) {
                        device?.serial_number =
                            getDrone().airBaseParameters.activationSN
                        device?.sku =
                            getDrone().airBaseParameters.activationSN.substring(0, 2)
                    }
                    // An empty email lets the dialog's email check pass and proceed to binding.
                    device?.email = ""
                    device?.select = true
                    device?.losted = 0
                    val remote = DeviceRemote()
                    remote.remote_sn = getDrone().airBaseParameters.getControlSN()
                    remote.drone_sn = device?.serial_number
                    remote.bind_time = "0"
                    device?.remote = remote
                }
                mVBind.llBindNowDevice.visibility = View.VISIBLE
                // One-shot flag: it is cleared before showing, so one request shows the dialog
                // once.
                if (isShowBindDialog){
                    isShowBindDialog=false
                    showBindDialog()
                }
                mVBind.llBuyNowDevice.visibility=View.GONE
            }
            // 72 and 73 are handled identically.
            72  ->{
                mVBind.llBindNowDevice.visibility = View.GONE
                if (DeviceBusinessUtil.obtainDevicCareRefresh(
                        activity,
                        getDrone().airBaseParameters.activationSN
                    )
                ) {
                    getCanBuyCarefree()
                    // The offer is fetched either way, but only shown when not suppressed in
                    // DataHolder.
                    if (!DataHolder.getInstance().isNoShowBuyCarefree) {
                        canBuyCarefree()
                    }
                } else {
                    mVBind.llBuyNowDevice.visibility=View.GONE
                }
            }
            73 -> {
                mVBind.llBindNowDevice.visibility = View.GONE
                if (DeviceBusinessUtil.obtainDevicCareRefresh(
                        activity,
                    getDrone().airBaseParameters.activationSN
                    )
                ) {
                    getCanBuyCarefree()
                    if (!DataHolder.getInstance().isNoShowBuyCarefree) {
                        canBuyCarefree()
                    }
                } else {
                    mVBind.llBuyNowDevice.visibility=View.GONE
                }
            }
            74  ->{
                mVBind.llBindNowDevice.visibility = View.GONE
                mVBind.llBuyNowDevice.visibility=View.GONE
            }
            71 ->{                              //禁用
                mVBind.llBindNowDevice.visibility = View.GONE
                mVBind.llBuyNowDevice.visibility=View.GONE
            }
            else -> {
            }
        }
    }
}
