package com.alretra.alretra3.module.home.activity

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.MAVLink.common.msg_file_transfer_protocol
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.module.equipmentManage.bean.AirFlyBindBean
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.SynAirBus
import com.alretra.alretra3.module.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils
import com.alretra.alretra3.module.noFlyFile.NoFlyFileSend
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.utils.AirType
import io.reactivex.disposables.CompositeDisposable

// Home screen: receives drone events and routes them to file transfer,
// activation, and account and remote-binding handling.
class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(),
    HomeContract.View, View.OnClickListener, UCenterCallBack {


    private var isShowBuyPaymentBalance = false;
    private lateinit var mHandler: Handler
    private var isGetDevice: Boolean = true
    private var device: MyEquipment? = null;
    private var actionForbid: CompositeDisposable? = null
    private var actionForbidCount = 0
    private var actionCancerforbid: CompositeDisposable? = null
    private var actionCancerforbidCount = 0
    private var aircraftBindRemote: CompositeDisposable? = null
    private var aircraftBindRemoteCount = 0
    private var aircraftCancerRemote: CompositeDisposable? = null
    private var aircraftCancerRemoteCount = 0
    private var isFront = false

    private var compositeDisposable = CompositeDisposable()

    private var errorCode = -1

    private var isOnShow = false


    private var itemFile: SendFileInfoBean? = null
    private var sendPosition = 0


    private var showTiping = false
    /**
     * Dispatches each drone event; the file-transfer events carry a msg_file_transfer_protocol and
     * NEED_ACTIVATION carries an Int status, so the casts fail on any other payload.
     */
    override fun droneEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            DroneEventsType.TRANSFER_STEP_GET_UPLOAD_STATUS -> {
                sendTransferStepUploadStatusAck(mObject as msg_file_transfer_protocol)
            }
            DroneEventsType.TRANSFER_STEP_DOWNLOAD -> {
                sendTransferStepDownloadAck(mObject as msg_file_transfer_protocol)
            }
            DroneEventsType.TRANSFER_STEP_BEGIN_ACK -> {
                val msg = mObject as msg_file_transfer_protocol
                // Begin and end acks carry the page id in payload[99], but the retransfer request
                // carries it in payload[0]; isCurPageData drops messages for any other page.
                if (isCurPageData(msg.payload[99].toInt(), msg)) {
                    getTransferStepBeginAck(msg)
                }
            }
            DroneEventsType.TRANSFER_STEP_RE_TRANSFER -> {
                val msg = mObject as msg_file_transfer_protocol
                if (isCurPageData(msg.payload[0].toInt(), msg)) {
                    NoFlyFileSend.getInstance(this).clearTimerOut()
                    var sequenceTrans = HashSet<Int>()
                    // Number of 246-byte packets in the file, e.g. a 1000-byte file gives
                    // ceil(4.07) = 5.
                    var defaultCount = Math.ceil(itemFile!!.fileSize / 246.0);
                    var num = 0
                    // Lost packet indices come as groups of three values after the first two entries
                    for (index in msg.payload.indices) {
                        // num counts only the entries after the first two, so each group is read
                        // once its third value arrives.
                        if (index > 1) {
                            num++;
                            if (num == 3) {
                                var startPosition =
                                    Utils.shotArrayToInt(
                                        msg.payload[index - 2],
                                        msg.payload[index - 1],
                                        msg.payload[index]
                                    )
                                // Indices above the packet count are dropped; an index equal to
                                // the count is still kept.
                                if (startPosition <= defaultCount) {
                                    sequenceTrans.add(startPosition)
                                }
                                // At most 83 distinct packets are resent per request; the HashSet
                                // also drops repeated indices.
                                if (sequenceTrans.size >= 83) {
                                    break
                                }
                                num = 0
                            }
                        }
                    }

                    // The list order comes from the HashSet, so lost packets are not resent in
                    // ascending order.
                    var mList = ArrayList<Int>(sequenceTrans);
                    // The running send is stopped before the lost packets are sent again.
                    NoFlyFileSend.getInstance(this).exit(true)
                    NoFlyFileSend.getInstance(activity).sendFileLost(
                        itemFile!!, mList, drone
                    )
                }
            }
            DroneEventsType.TRANSFER_STEP_END_ACK -> {
                val msg = mObject as msg_file_transfer_protocol
                if (isCurPageData(msg.payload[99].toInt(), msg)) {
                    NoFlyFileSend.getInstance(this).clearTimerOut()
                    // Only status 0 moves on to the next file; any other value clears the timeout
                    // and sends nothing further from here.
                    if (msg.payload[0].toInt() == 0) {
                        sendPosition += 1
                        dealSendNoFlyFileToAir()
                    }
                }
            }
            DroneEventsType.START_UPDATE_NO_FLY_FILE -> {
                // A new update always restarts from the first file and stops any send still
                // running.
                sendPosition = 0
                NoFlyFileSend.getInstance(this).exit(true)
                dealSendNoFlyFileToAir()
            }

            DroneEventsType.TRANSFER_STEP_DOWNLOAD_STATUS_ACK -> {
                val msg = mObject as msg_file_transfer_protocol
                errorCode = msg.payload[1].toInt();
                val taskId = msg.payload[10].toString()
                val statusData =
                    FirmwareUtils.subArray(msg.payload, 11, 12)
                val resultData = IntArray(statusData.size)
                var i = 0
                val length = statusData.size
                while (i < length) {
                    resultData[i] = statusData[i].toInt() and 0xffff
                    i++
                }
                val status = resultData[0]
            }
            DroneEventsType.ALRETRA_CODE_MAIN -> {
                getMyLocation()
            }
            DroneEventsType.NEED_ACTIVATION -> {
                val acticationStatus = mObject as Int
                // The last two checks below apply to both agent and non-agent modes; the two tip
                // checks apply only in agent OQC mode with OQC open.
                if (acticationStatus == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value) {
                    val isAgent = Utils.isAgentOQCMode()
                    if (isAgent) {
                        //当前是代理商的OQC模式，激活判断
                        if (Utils.isOpenOQC()) {
                            //代理商的OQC模式，且开启了OQC模式，激活判断，未激活的飞机，sn为FFFFFFFFFFF的时候提示用户输入
                            if (drone.airBaseParameters.activationSN.contains("FFFFFFFFFF") && !showTiping) {
                                // Setting the flag before posting means the second tip below is
                                // skipped once this one is shown, and the shown code never clears
                                // it, so no tip repeats on this page.
                                showTiping = true
                                var msg = Message()
                                msg.what = 203
                                msg.obj = getString(com.alretra.alretra3.R.string.warn_sn_not_enter)
                                mHandler.sendMessage(msg)
                            }
                            if (acticationStatus == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value && !showTiping) {
                                showTiping = true
                                var msg = Message()
                                msg.what = 203
                                msg.obj = getString(com.alretra.alretra3.R.string.warn_sn_activated)
                                mHandler.sendMessage(msg)
                            }
                        }
                    } else if (!Utils.isTestDevice()) {
                        Utils.isLiveDevice()
                    }

                    if (!TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
                        if (!drone.airBaseParameters.activationSN.contains("FFFFFFFFFF") && !isAgent) {
                            // The length check also ensures substring(11, 12) cannot go out of
                            // range.
                            if (drone.airBaseParameters.activationSN.length > 18) {
                                var string =
                                    drone.airBaseParameters.activationSN.substring(11, 12)
                                // Only a "1" at index 11 leads to the bound-product lookup; this
                                // branch passes true and the not-finished branch passes false.
                                if (!TextUtils.isEmpty(string) && string == "1") {
                                    //获取绑定飞机信息
                                    getProductBySn(true)
                                }
                            }
                        }
                    } else {
                        // 激活飞机执行的东西
                        drone.sendMsgAPIH517A.activationAir(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                            ""
                        );
                    }
                } else if (acticationStatus == CommonActivation.ActicationStatus.ACTIVATION_NOT_FILISHED.value) {
                    //未激活，请求sn
                    if (!TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
                        val isAgent = Utils.isAgentOQCMode()
                        if (!drone.airBaseParameters.activationSN.contains("FFFFFFFFFF") && !isAgent) {
                            if (drone.airBaseParameters.activationSN.length > 18) {
                                var string =
                                    drone.airBaseParameters.activationSN.substring(11, 12)
                                if (!TextUtils.isEmpty(string) && string == "1") {
                                    getProductBySn(false)
                                } else {
                                    // Here and below, the activation prompt shows when index 11 is
                                    // not "1" or the SN is 18 characters or shorter; a placeholder
                                    // SN or agent mode shows nothing.
                                    showActivation()
                                }
                            } else {
                                showActivation()
                            }
                        }
                    } else {
                        // 激活飞机执行的东西
                        drone.sendMsgAPIH517A.activationAir(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                            ""
                        );
                    }
                }
            }

            DroneEventsType.CLOSE_APP -> {
                finish()
            }
            DroneEventsType.ALRETRA_AIR_CONNECTION -> { //飞机连接
                if (isFront) {
                    LogX.e("sam.lee log NewSelectTableActivity ALRETRA_AIR_CONNECTION");
                    Constants.isSHowExperienceMachineTermsDialog = false;
                    isShowBuyPaymentBalance = false;
                }
            }
            DroneEventsType.ALRETRA_INALID_NETWORK -> {
                var msg = Message()
                msg.what = 8
                mHandler.sendMessage(msg)
                LogX.e("sam.lee log ***********ALRETRA_INALID_NETWORK***********");
            }

            DroneEventsType.ALRETRA_TIME_OVER -> {
                LogX.e("sam.lee log ***********ALRETRA_TIME_OVER***********" + mObject);
            }

            DroneEventsType.ALRETRA_TIME_TASK_TAG -> {
                LogX.e("sam.lee log ***********ALRETRA_TIME_TASK_TAG***********" + mObject);
            }

            DroneEventsType.RESTART_CONTROL -> {
                var msg = Message();
                msg.obj = mObject.toString();
                msg.what = 101;
                // The restart notice reaches the handler after a 1000 ms delay.
                mHandler.sendMessageDelayed(msg, 1000)
            }
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                autoChooseProduct()
            }
            DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                // onceTime is reset on relay disconnection, so this flag is cleared on the first
                // relay event after each reconnect.
                if (onceTime == 0) {
                    DataHolder.getInstance().setNoShowBuyCarefree(false)
                }
                onceTime++
                if (isOnShow) {
                    // The relay version is requested until a model name arrives; only then is
                    // remote activation tried.
                    if (TextUtils.isEmpty(drone.relayHeartBeat.h501m_modelName)) {
                        LogX.e("sam.lee log 请求获取遥控器版本号")
                        drone.sendMsgAPIH517A.sendRequesRelayVersion()
                    } else if (
                        AirType.isGetRemoteActivation(drone) &&
                        TextUtils.isEmpty(drone.airBaseParameters.controlSN)
                        && !Utils.isFastClick("remoteActivation", 2000)
                    ) {
                        // isFastClick limits this request to once per 2000 ms under the
                        // "remoteActivation" key.
                        drone.sendMsgAPIH517A.remoteActivation(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                            ""
                        );
                    }
                }
            }
            DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                onceTime = 0
                if (isOnShow) {
                    // Auto-selection is undone only when the aircraft is also disconnected.
                    if (!drone.airConnectionStatus.isAirConnection) {
                        disAutoChoose()
                    }
                }
                // Clearing the model names makes the next relay connection request the version
                // again.
                getDrone().airBaseParameters.modelName = "";
                getDrone().relayHeartBeat.h501m_modelName = "";
            }
            DroneEventsType.OQC_TIP_INFO -> {
                var msg = Message()
                msg.what = 9
                mHandler.sendMessage(msg)
            }

            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                if (isOnShow) {
                    disAutoChoose()
                }
                // With no device and isGetDevice set, device info is fetched again on the next
                // connection.
                device = null
                isGetDevice = true
                getDrone().airBaseParameters.modelName = "";
                (mVBind as ActivityHomeBinding).llBindNowDevice.visibility = View.GONE
                (mVBind as ActivityHomeBinding).llBuyNowDevice.visibility = View.GONE

                bindingAccountDialogDis()


                if (compositeDisposable.size() > 0) {
                    // A disposed CompositeDisposable disposes anything added to it later straight
                    // away, so new subscriptions need a new instance.
                    compositeDisposable.dispose()
                }


                //禁飞线程
                if (actionForbid != null && actionForbid!!.size() > 0) {
                    actionForbid!!.dispose()
                }
                // Counters are reset even when there was nothing to dispose.
                actionForbidCount = 0
                //取消禁飞线程
                if (actionCancerforbid != null && actionCancerforbid!!.size() > 0) {
                    actionCancerforbid!!.dispose()
                }
                actionCancerforbidCount = 0
                //飞机绑定遥控器线程
                if (aircraftBindRemote != null && aircraftBindRemote!!.size() > 0) {
                    aircraftBindRemote!!.dispose()
                }
                aircraftBindRemoteCount = 0
                //解除飞机绑定遥控器线程
                if (aircraftCancerRemote != null && aircraftCancerRemote!!.size() > 0) {
                    aircraftCancerRemote!!.dispose()
                }
                aircraftCancerRemoteCount = 0
            }
            DroneEventsType.AIR_NO_FLY -> {

                val bean = mObject as AirFlyBindBean
                when (bean.type) {
                    //禁止飞行
                    4 -> {
                        // The request is resent while the device record says lost but the aircraft
                        // is not yet flight-forbidden; otherwise, including when device is null,
                        // it counts as done.
                        if (device != null
                            && device!!.losted == 1
                            && !drone.airBaseParameters.isFlyforbid
                        ) {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请禁飞指令发送次数：$actionForbidCount")
                            onSynAirService(1)

                        } else {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请禁飞成功")
                            RxBus.getDefault().postSticky(SynAirBus())

                            //禁飞成功,关闭监听
                            if (actionForbid != null && actionForbid!!.size() > 0) {
                                actionForbid!!.dispose()
                                // The counter is reset only when the disposable still held
                                // subscriptions.
                                actionForbidCount = 0
                            }
                        }

                    }
                    //取消禁飞
                    5 -> {
                        // Resent while the record says not lost but the aircraft is still
                        // flight-forbidden.
                        if (device != null
                            && device!!.losted == 0
                            && drone.airBaseParameters.isFlyforbid
                        ) {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请取消禁飞指令发送次数：$actionCancerforbidCount")
                            onSynAirService(2)

                        } else {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请取消禁飞成功")
                            RxBus.getDefault().postSticky(SynAirBus())

                            //取消禁飞成功,关闭监听
                            if (actionCancerforbid != null && actionCancerforbid!!.size() > 0) {
                                actionCancerforbid!!.dispose()
                                actionCancerforbidCount = 0
                            }

                        }
                    }
                    //飞机绑定遥控器
                    7 -> {
                        // Resent while the device record has a remote but the aircraft reports no
                        // binding.
                        if (!drone.airBaseParameters.isRemoteBinded
                            && (device != null && device!!.remote != null)
                        ) {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请绑定遥控器指令发送次数：$aircraftBindRemoteCount")
                            onSynAirService(3)
                        } else {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请绑定遥控器成功")
                            RxBus.getDefault().postSticky(SynAirBus())
                            if (aircraftBindRemote != null && aircraftBindRemote!!.size() > 0) {
                                aircraftBindRemote!!.dispose()
                                aircraftBindRemoteCount = 0
                            }


                        }
                    }

                    //解除绑定遥控器
                    8 -> {
                        // Resent while the aircraft is still bound but there is no device or the
                        // device has no remote.
                        if (drone.airBaseParameters.isRemoteBinded
                            && (device == null || device!!.remote == null)
                        ) {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请解除绑定遥控器指令发送次数：$aircraftCancerRemoteCount")
                            onSynAirService(4)
                        } else {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请解除绑定遥控器成功")
                            RxBus.getDefault().postSticky(SynAirBus())
                            if (aircraftCancerRemote != null && aircraftCancerRemote!!.size() > 0) {
                                aircraftCancerRemote!!.dispose()
                                aircraftCancerRemoteCount = 0
                            }

                        }
                    }
                }
            }
            else -> {}
        }
    }


    private var onceTime = 0
}
