/*
 * Shows the signed-in account email, the aircraft serial and, in remote mode, the remote
 * controller serial, then sends them to the presenter as a bind request. initWidget reads the
 * MyEquipment parcel and CONFIRM_TYPE from the intent, and then initTitle and initData fill the
 * view from stored user info and the connected drone's base parameters. Later drone events for the
 * software version and the remote SN update those serials. postBindVehicle checks the input and
 * builds the form, and the presenter's reply reaches onConfirmAccDevInfo, which opens
 * DealResultActivity and closes this screen.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActConfirmAccDevInfoBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.equipmentManage.bean.DeviceRemote
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.mvp.contract.ConfirmAccDevInfoContract
import com.alretra.alretra3.mvp.presenterimpl.ConfirmAccDevInfoPresenterImpl
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

import okhttp3.FormBody

class ConfirmAccDevInfoActivity
    : BaseParamEventActivity<ConfirmAccDevInfoPresenterImpl,ActConfirmAccDevInfoBinding>(),ConfirmAccDevInfoContract.View, AlretraDroneInterfaces.OnDroneListener {

    //我的设备
    private var device: MyEquipment?=null
    // Read from CONFIRM_TYPE with a default of 0. In initData and initTitle, only the value 1
    // shows the remote controller row and the remote title.
    private var confirmType=0
    // Loaded in initData. postBindVehicle needs its email to be non-null in both modes.
    private var userInfo: UserInfoResponse? = null

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initPreData(): ConfirmAccDevInfoPresenterImpl {
       return ConfirmAccDevInfoPresenterImpl(this)
    }

    override fun showErrorView(msg: String?) {

    }

    override fun isShowState(): Boolean {
       return true
    }

    override fun initWidget() {
        // API 33 and later use the typed getParcelableExtra, and older versions use the untyped
        // one. The !! means this screen needs the AIRBEAN extra to start.
        device=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent?.getParcelableExtra("AIRBEAN",MyEquipment::class.java)!!
        }else{
            intent?.getParcelableExtra<MyEquipment>("AIRBEAN")!!
        }
        confirmType=intent.getIntExtra("CONFIRM_TYPE",0)
        // Must run after confirmType is read, because initTitle and initData both branch on it.
        initTitle()
        initData()

        mVBind.tvNext.setOnClickListener({
            postBindVehicle()
        })
    }

    private fun initData() {
        userInfo=PreferencesUtils.getInstance().getPrefUserInfo()
        mVBind.tvAccountLay.setText(userInfo?.email)
        mVBind.tvSnLay.setText(device?.serial_number)
        if (confirmType==1){
            // The controller SN is read only while USB is connected. Otherwise the field stays
            // blank, and postBindVehicle then refuses a remote bind.
            if (drone.airConnectionStatus.isUSBConnect){
                if (device?.remote ==null){
                    device?.remote=DeviceRemote()
                }
                // A non-empty controlSN from the drone replaces any remote_sn that came with the
                // parcel.
                if (!TextUtils.isEmpty(drone.airBaseParameters.controlSN)){
                    device?.remote!!.remote_sn=drone.airBaseParameters.controlSN
                }
                if (!TextUtils.isEmpty(device?.remote!!.remote_sn)){
                    mVBind.tvSnControl.setText(device?.remote!!.remote_sn)
                }else{
                    mVBind.tvSnControl.setText("")
                }
            }else{
                showShortToast(R.string.please_connect_control)
                mVBind.tvSnControl.setText("")
            }
            mVBind.rlSnControl.visibility=View.VISIBLE
        }else{
            mVBind.rlSnControl.visibility=View.GONE
        }
    }

    private fun initTitle() {
        mVBind.ntbConfirmAccDevInfo.setNtbWhiteBg(true)
        if (confirmType==1){
            mVBind.ntbConfirmAccDevInfo.setTitleText(getString(R.string.confirm_bind_remote_control_title))
        }else{
            mVBind.ntbConfirmAccDevInfo.setTitleText(getString(R.string.confirm_account_device_info_title))
        }
        mVBind.ntbConfirmAccDevInfo.setOnBackListener(object :OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    private fun postBindVehicle() {
        val formBody = FormBody.Builder()
        // sku is added before any check, so device.sku must be non-null even when a later check
        // returns early.
        formBody.add("sku", device?.sku!!)
        if (TextUtils.isEmpty(device?.serial_number)){
            showShortToast(R.string.device_net_tip14)
            return
        }
        // The bind goes ahead only for the aircraft that is connected now. For example, parcel
        // serial "A1" with activationSN "B2" shows device_net_tip10 and sends no request.
        if (device?.serial_number!!!=drone.airBaseParameters.activationSN){
            showShortToast(R.string.device_net_tip10)
            return
        }
        formBody.add("sn", device?.serial_number!!)
        formBody.add("ostype", "Android")
        // An account bind sends type 1. A remote bind sends type 3 when the device has no email
        // yet and type 2 otherwise.
        if (confirmType==0){
            formBody.add("type", "1")
            formBody.add("email", userInfo?.email!!)
        }else{
            // The remote SN comes from the displayed text, so it reflects whatever initData or
            // droneEvent last wrote there.
            if (TextUtils.isEmpty(mVBind.tvSnControl.text.toString())){
                showShortToast(R.string.please_connect_control)
                return
            }
            formBody.add("remote_sn", mVBind.tvSnControl.text.toString())
            if (TextUtils.isEmpty(device?.email)){
                formBody.add("type", "3")
            }else{
                formBody.add("type", "2")
            }
            formBody.add("email", userInfo?.email!!)
        }
        // The wait indicator is cleared by onConfirmAccDevInfo on a reply or by showMessage on an
        // error.
        showWait(true)
        mPresenter?.onConfirmAccDevInfo(formBody.build())
    }

    // Result type 0 marks an account bind and 2 a remote bind. Code 100 is sent without
    // ALRETRA_NET_CODE, so DealResultActivity falls back to -1 and shows success.
    override fun onConfirmAccDevInfo(result: BaseResponseBean<String?>?) {
        showWait(false)
        val bundle=Bundle()
        if (confirmType==0){
            bundle.putInt("ALRETRA_RESULT_TYPE",0)
        }else{
            bundle.putInt("ALRETRA_RESULT_TYPE",2)
        }
        // A null result is shown as a network failure (998).
        val code=result?.code ?: 998
        if (code!=100){
            bundle.putInt("ALRETRA_NET_CODE",code)
        }
        openActivity(DealResultActivity::class.java,bundle)
        finish()
    }

    // Error path from the presenter: the user stays on this screen and can tap next again.
    override fun showMessage(message: String, method: String) {
        showWait(false)
        showShortToast(message)
    }

    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when(event){
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION->{//版本号
                // If the parcel has no serial, the drone's activationSN is copied into
                // device.serial_number. tvSnLay shows it on the next such event, when the first
                // branch applies.
                if (!TextUtils.isEmpty(device?.serial_number)){
                    mVBind.tvSnLay.setText(device?.serial_number)
                }else{
                    if (!TextUtils.isEmpty(drone.airBaseParameters.activationSN)){
                        device?.serial_number=drone.airBaseParameters.activationSN!!
                    }else{
                        mVBind.tvSnLay.setText("")
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.REMOTE_SN->{
                // A remote_sn already stored takes priority. Otherwise controlSN is stored and
                // shown on the next REMOTE_SN event.
                if (device?.remote!=null&&!TextUtils.isEmpty(device?.remote!!.remote_sn)){
                    mVBind.tvSnControl.setText(device?.remote!!.remote_sn)
                }else{
                    if (!TextUtils.isEmpty(drone.airBaseParameters.controlSN)){
                        // Skipped when device.remote is null. initData creates it only in remote
                        // mode with USB connected.
                        device?.remote?.remote_sn=drone.airBaseParameters.controlSN
                    }else{
                        mVBind.tvSnControl.setText("")
                    }
                }
            }
            else->{}
        }
    }



    fun sendActionAircraftSnAPI(option: Int, sn: String) {//停用or激活主板
        drone.sendMsgAPIH517A.activationAir(option, sn)
    }
}
