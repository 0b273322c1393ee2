/*
 * Shows one piece of equipment, passed in as a MyEquipment parcel: its display name, owning
 * account email, aircraft and controller serial numbers, and an account tag whose look and click
 * action follow a status worked out by comparing the device email with the stored user's email.
 * While a drone is connected it also fetches a certification state for the activation SN,
 * repeating once a minute on a main-thread handler until a certification bean is set, and falls
 * back to locally stored data when the reply is unusable. The tag opens either an association
 * screen or a confirm dialog that sends an unbind form through the presenter, whose reply arrives
 * in onUnbindVehicle and leads to DealResultActivity. Drone events keep the controller SN row in
 * step with the connected aircraft. userInfo is loaded in initWidget, so initDeviceData called
 * before that compares the device email against null.
 */
package com.alretra.alretra3.module.equipmentManage.fragment

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAccountInfoBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.equipmentManage.activity.AbnormalMaintenanceActivity
import com.alretra.alretra3.module.equipmentManage.activity.AirCertificationActivity
import com.alretra.alretra3.module.equipmentManage.activity.DealResultActivity
import com.alretra.alretra3.module.equipmentManage.activity.DeviceAssAccountDesActivity
import com.alretra.alretra3.module.equipmentManage.bean.AirCertificationInfoBean
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.mvp.contract.AccountInfoContract
import com.alretra.alretra3.mvp.presenterimpl.AccountInfoPresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.utils.AirName

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Response

import org.json.JSONObject

class AccountInfoFragment : BaseParamEventFragment<AccountInfoPresenterImpl, FragmentAccountInfoBinding>(), AccountInfoContract.View,
    OnDroneListener {

    /**
     * Equipment shown here; read from the "AIRBEAN" argument in initWidget or replaced through
     * setDeviceData.
     */
    private var device: MyEquipment? = null
    private var ilgChangeDialgo: CommonActionDialog? = null
    private var userInfo: UserInfoResponse? = null
    /**
     * Starts at 3 until initDeviceData derives the real value; read both by setAccountStatus for
     * styling and by the tag click handler.
     */
    private var status = 3 // 1: bound to another account, 2: not bound, 3: bound to the current account
    private var gson = Gson()
    /**
     * Aircraft SN on screen: the remote's drone_sn when present, otherwise the device
     * serial_number.
     */
    var airSn: String = ""

    override fun onDestroy() {
        // Clears the companion's static reference and drops any pending certification poll so the
        // runnable does not fire after the fragment is gone.
        mFragment = null
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initPresenter(): AccountInfoPresenterImpl {
        return AccountInfoPresenterImpl(this)
    }

    override fun initWidget() {
        // From API 33 the class-typed getParcelable overload is used; older versions use the
        // untyped call.
        device = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("AIRBEAN", MyEquipment::class.java)
        } else {
            arguments?.getParcelable("AIRBEAN")
        }
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        // Certification is only looked up while an aircraft is connected; a bean already held on
        // the drone parameters is shown at once instead of being fetched.
        if (drone.airConnectionStatus.isAirConnection) {
            if (drone.airBaseParameters.airCertificationBean == null) {
                // A zero delay still posts the runnable, so the first request runs on a later pass
                // of the main looper rather than inside initWidget.
                mHandler.postDelayed(mRunnable, 0)
            } else {
                updateCertificationState()
            }
        }
        mVBind.btnCertification.setOnClickListener {
            openActivity(AirCertificationActivity::class.java)
        }
        if (device != null) {
            initDeviceData()
        }
        mVBind.tvBelongAccountStatus.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Status 1 does nothing on click, and setAccountStatus also disables the tag in
                // that state; 2 opens the association screen with the same device parcel; 3 asks
                // for confirmation before unbinding.
                when(status){
                    1->{
                    }
                    2-> {
                        val bundle = Bundle()
                        bundle.putParcelable("AIRBEAN", device)
                        openActivity(DeviceAssAccountDesActivity::class.java, bundle)
                    }
                    3-> illegalChange()
                }
            }
        })
        mVBind.tvCopyAirSn.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                CopyUtils.copyStringToClipBoard(context, mVBind.tvAirSn.text.toString())
                showShortToast(resources.getString(R.string.user_email_alreadcopy))
            }
        })
        mVBind.tvCopyControlSn.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                CopyUtils.copyStringToClipBoard(context, mVBind.tvControlSn.text.toString())
                showShortToast(resources.getString(R.string.user_email_alreadcopy))
            }
        })
        mVBind.rlAbnormalMaintenance.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                val bundle = Bundle()
                bundle.putString("ABNORMAL_DEVICESN", device?.serial_number)
                bundle.putInt("ABNORMAL_OBTAIN_TYPE", 0)
                openActivity(AbnormalMaintenanceActivity::class.java, bundle)

            }

        })
        // The maintenance row needs a serial number to pass as ABNORMAL_DEVICESN, so it is hidden
        // when the device or its serial_number is null or empty.
        if(!device?.serial_number.isNullOrEmpty()){
            mVBind.rlAbnormalMaintenance.visibility = View.VISIBLE
        }else{
            mVBind.rlAbnormalMaintenance.visibility = View.GONE
        }

    }

    var mHandler = Handler(Looper.getMainLooper())
    /**
     * Each run sends a certification request, then checks the bean as it stands right after the
     * request is issued: still null means another run in 60000 ms (one minute), otherwise every
     * pending callback on mHandler is removed.
     */
    var mRunnable: Runnable = object : Runnable {
        override fun run() {
            getAirCertificationState()
            if (drone.airBaseParameters.airCertificationBean == null) {
                mHandler.postDelayed(this, 60000)
            } else {
                mHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Codes 100 and 101 take the server data; code 104 starts the keep-time counter once and then
     * uses local data; any other code, a JSON or Gson exception, or a network failure also uses
     * local data. Local data is looked up by activation SN and applied only when found, otherwise
     * nothing changes.
     */
    private fun getAirCertificationState(){
        SamApi.getAirCertificationState(context, object : OkHttpUtil.OnDataListener {
            override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
                try {
                    if(JSONObject(json).getInt("code") == 100||JSONObject(json).getInt("code")==101){
                        val airCertificationInfo = gson.fromJson(json, AirCertificationInfoBean::class.java)
                        // snCode is overwritten with the connected aircraft's activation SN before
                        // the bean is stored on the drone and saved under AIR_CERTIFICATION_DATA.
                        airCertificationInfo.data.snCode = drone.airBaseParameters.getActivationSN()
                        drone.airBaseParameters.setAirCertificationBean(airCertificationInfo)
                        PreferencesUtils.getInstance().putString("AIR_CERTIFICATION_DATA",gson.toJson(airCertificationInfo))
                        updateCertificationState()
                    }else if(JSONObject(json).getInt("code") == 104){
                        // Checking keepTimeStarted keeps repeated 104 replies from the minute poll
                        // from restarting the counter.
                        if (!drone.airBaseParameters.keepTimeStarted) {
                            drone.airBaseParameters.startKeepTime()
                        }
                        if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                            drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()))
                            updateCertificationState()
                        }
                    }else{
                        if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                            drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()))
                            updateCertificationState()
                        }
                    }
                }catch (e:Exception){
                    if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                        drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()))
                        updateCertificationState()
                    }
                }

            }
            override fun onFailure(url: String, error: String) {
                if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                    drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()))
                    updateCertificationState()
                }
            }
        },drone.airBaseParameters.getActivationSN())
    }

    /**
     * Only a bean with non-null data and value "0" changes the button: it is disabled, restyled
     * grey and given certification_str17; any other value leaves the button as it was.
     */
    private fun updateCertificationState(){
        if(drone.airBaseParameters.airCertificationBean!=null&&drone.airBaseParameters.airCertificationBean.data !=null){
            if(drone.airBaseParameters.airCertificationBean.data.value == "0"){
                mVBind.btnCertification.isEnabled = false
                mVBind.btnCertification.setBackgroundResource(R.drawable.shape_stroke_gray)
                mVBind.btnCertification.text = context.getString(R.string.certification_str17)
                mVBind.btnCertification.setTextColor(ContextCompat.getColor(context, R.color.black_70))
            }
        }
    }

    /**
     * Lets the host swap in another device after creation; the views are then refilled from it.
     */
    fun setDeviceData(device: MyEquipment) {
        this.device = device
        initDeviceData()
    }

     fun initDeviceData() {
        // Example: email "" gives 2; user email "a@x" and device email "a@x" gives 3; device email
        // "b@x", or no stored userInfo (null never equals a non-empty email), gives 1.
        status = if (TextUtils.isEmpty(device?.email)) {
            2
        } else {
            if (userInfo?.email.equals(device?.email)) {
                3
            } else {
                1
            }
        }
        // The device and its sku must be non-null here, since !! throws otherwise; the name then
        // falls back from the SKU lookup to device.name, then product.name, then an empty string.
        val obtainDevicName = AirName.obtainDevicName(context, device?.sku !!)
        if (!TextUtils.isEmpty(obtainDevicName)) {
            mVBind.tvAirName.text = obtainDevicName
        } else {
            if (!TextUtils.isEmpty(device?.name)) {
                mVBind.tvAirName.text = device?.name
            } else {
                if (device?.product != null && !TextUtils.isEmpty(device?.product!!.name)) {
                    mVBind.tvAirName.text = device?.product!!.name
                } else {
                    mVBind.tvAirName.text = ""
                }
            }
        }
        if (!TextUtils.isEmpty(device?.email)) {
            mVBind.tvBelongAccount.text = device?.email
        } else {
            mVBind.tvBelongAccount.text = getString(R.string.not_associated)
        }

        setAccountStatus()
        // A remote with a non-empty drone_sn wins; otherwise serial_number must be non-null or !!
        // throws.
        airSn = if (device?.remote != null && !TextUtils.isEmpty(device?.remote!!.drone_sn)) {
            device?.remote!!.drone_sn!!
        } else {
            device?.serial_number!!
        }
        mVBind.tvAirSn.text = airSn
         // The certification row is only ever made visible here, and only for foreign builds whose
         // connected aircraft reports the same activation SN as airSn; a mismatch leaves its
         // current visibility alone.
         if (Constants.isForeign()) {
             if (drone.airConnectionStatus.isAirConnection) {
                 if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                     if (airSn == drone.airBaseParameters.getActivationSN()) {
                         mVBind.rlCertification.visibility = View.VISIBLE
                     }
                 }
             }
         }
        // Unlike the certification row, this compares the activation SN with serial_number rather
        // than airSn, and needs a non-empty controller SN before the row is shown.
        if (drone.airConnectionStatus.isAirConnection && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN()) && drone.airBaseParameters.getActivationSN() == device?.serial_number &&!TextUtils.isEmpty(drone.airBaseParameters.getControlSN())) {
            mVBind.rlControlSn.visibility = View.VISIBLE
            mVBind.tvControlSn.text = drone.airBaseParameters.getControlSN()
        } else {
            mVBind.rlControlSn.visibility = View.GONE
        }
    }

    private fun setAccountStatus() {
        // Status 1 is always disabled; for 2 and 3 a device with losted == 1 is shown grey and
        // disabled, otherwise the tag stays clickable with a style for each status.
        when (status) {
            1 -> {
                mVBind.tvBelongAccountStatus.isEnabled = false
                mVBind.tvBelongAccountStatus.background = ContextCompat.getDrawable(context, R.drawable.shape_cf5f5f5_r5_scccccc)
                mVBind.tvBelongAccountStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                mVBind.tvBelongAccountStatus.text = getString(R.string.equ_text7)
            }
            2 -> {
                mVBind.tvBelongAccountStatus.text = getString(R.string.equ_text8)
               if(device?.losted ==1){//出现遗失
                   mVBind.tvBelongAccountStatus.background = ContextCompat.getDrawable(context, R.drawable.shap_c999999_r5)
                   mVBind.tvBelongAccountStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
                   mVBind.tvBelongAccountStatus.isEnabled = false
               }else{
                   mVBind.tvBelongAccountStatus.background = ContextCompat.getDrawable(context, R.drawable.shap_c0881f2_r5)
                   mVBind.tvBelongAccountStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
                   mVBind.tvBelongAccountStatus.isEnabled  = true
               }
            }
            3 -> {
                mVBind.tvBelongAccountStatus.text = getString(R.string.equ_text9)
                if(device?.losted ==1){//出现遗失
                    mVBind.tvBelongAccountStatus.background = ContextCompat.getDrawable(context, R.drawable.shap_c999999_r5)
                    mVBind.tvBelongAccountStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
                    mVBind.tvBelongAccountStatus.isEnabled = false
                }else{
                    mVBind.tvBelongAccountStatus.background = ContextCompat.getDrawable(context, R.drawable.shape_cf5f5f5_r5_s999999)
                    mVBind.tvBelongAccountStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff2f47))
                    mVBind.tvBelongAccountStatus.isEnabled = true
                }

            }
        }
    }

    private fun illegalChange() {
        // The dialog is kept in a field so its dismiss listener can call userOnDismiss on the same
        // instance.
        ilgChangeDialgo =
            CommonActionDialog.BuilderType(context).setDialogType(CommonActionDialog.TIPS).setContent(R.string.equ_text20)
                .setRightButton(R.string.setting_yes) { dialog, _ ->
                    postUnbindVehicle()
                    dialog.dismiss()
                }.setDisListener { dialogInterface: DialogInterface? ->
                    ilgChangeDialgo?.userOnDismiss()
                }.setLeftButton(R.string.setting_no) { dialog, _ ->
                    dialog.dismiss()
                }.build()
        ilgChangeDialgo?.show()
    }

    private fun postUnbindVehicle() {
        // Returns before showWait, so an empty serial number only produces a toast and leaves no
        // progress view open.
        if (TextUtils.isEmpty(device?.serial_number)) {
            showShortToast(R.string.device_net_tip14)
            return
        }
        showWait(true)
        // userInfo and its email must be set or !! throws; remote_sn is added only when the device
        // has a remote, and then must itself be non-null.
        val builder = FormBody.Builder().add("type", "11").add("sn", device?.serial_number !!)
            .add("email", userInfo?.email !!)
        if (device?.remote != null) {
            builder.add("remote_sn", device?.remote!!.remote_sn !!)
        }
        // The presenter answers through onUnbindVehicle, or showMessage for a reported message,
        // which also hides the wait view.
        mPresenter?.onUnbindVehicle(builder.build())
    }

    override fun onUnbindVehicle(result: BaseResponseBean<String>?) {
        showWait(false)
        val bundle = Bundle()
        // On code 100 the SN texts are cleared and the tag is restyled as not bound; any other
        // code is forwarded as ALRETRA_NET_CODE, which needs a non-null result. DealResultActivity
        // opens in both cases.
        if (result?.code == 100) {
            mVBind.tvAirSn.text = ""
            mVBind.tvControlSn.text = ""
            status = 2
            setAccountStatus()
            bundle.putInt("ALRETRA_RESULT_TYPE", 1)
        } else {
            bundle.putInt("ALRETRA_NET_CODE", result !!.code)
        }
        openActivity(DealResultActivity::class.java, bundle)
    }

    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
    }

    /**
     * The drone parameter shadows the fragment's drone property inside this method.
     */
    override fun droneEvent(
        event: DroneEventsType, drone: AlretraDrone, mObject: Any
    ) {
        when (event) {
            DroneEventsType.AIR_SN -> {
                // Same test as in initDeviceData minus the connection check, since an AIR_SN event
                // already comes from the aircraft.
                if (!TextUtils.isEmpty(device?.serial_number) &&  drone.airBaseParameters.getActivationSN()
                        .equals(device?.serial_number) &&!TextUtils.isEmpty(drone.airBaseParameters.getControlSN())
                ) {
                    mVBind.rlControlSn.visibility = View.VISIBLE
                    mVBind.tvControlSn.text = drone.airBaseParameters.getControlSN()
                } else {
                    mVBind.rlControlSn.visibility = View.GONE
                }
            }

            // Any other event is ignored, so the control SN row only changes on an SN report or a
            // disconnect.
            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                mVBind.rlControlSn.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    companion object {
        /**
         * Holds the most recently created instance until that fragment's onDestroy sets it back to
         * null.
         */
        private var mFragment: AccountInfoFragment? = null
        /**
         * Creates a fragment with empty arguments, so initWidget reads a null device and skips
         * initDeviceData until setDeviceData is called.
         */
        fun newInstance(): AccountInfoFragment? {
            mFragment = AccountInfoFragment()
            val bundle = Bundle()
            mFragment !!.arguments = bundle
            return mFragment
        }

        /**
         * Puts the device under "AIRBEAN", the key initWidget reads it back from.
         */
        fun newInstance(device: MyEquipment): AccountInfoFragment? {
            mFragment = AccountInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable("AIRBEAN", device)
            mFragment !!.arguments = bundle
            return mFragment
        }
    }
}
