/*
 * Shows the replacement-service status of one MyEquipment and the certification and remote-binding
 * actions that go with it. initWidget reads the device from the "AIRBEAN" argument and the user
 * from preferences. It wires click handlers only when DeviceBusinessUtil.obtainDevicCareRefresh
 * accepts the serial number, then calls setBindInfo. setBindInfo fills in the name and posts the
 * replacement query. The presenter's onCanReplaceService sets serviceState, and
 * setReplaceServiceState then calls setFeidiCertifica to lay out buttons from serviceState, the
 * device fields and the live `drone` connection. Unbinding runs illegalChange, then
 * postUnBindService, then onUnBindService, which flags isDelete so that onResume posts a sticky
 * DeviceBus.
 */
package com.alretra.alretra3.module.equipmentManage.fragment

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentValueAddBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.equipmentManage.activity.BindRemoteControlDesActivity
import com.alretra.alretra3.module.equipmentManage.activity.DealResultActivity
import com.alretra.alretra3.module.equipmentManage.activity.FidouCertificaNoticeActivity
import com.alretra.alretra3.module.equipmentManage.activity.FidouCertificaStateActivity
import com.alretra.alretra3.module.equipmentManage.activity.ReplacementServiceActivity
import com.alretra.alretra3.module.equipmentManage.bean.DeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.SynAirBus
import com.alretra.alretra3.module.equipmentManage.dialog.FCNoticeDialog
import com.alretra.alretra3.module.equipmentManage.utils.DeviceBusinessUtil
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.mvp.contract.ValueAddServiceContract
import com.alretra.alretra3.mvp.presenterimpl.ValueAddServicePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.utils.AirName

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.FormBody

/**
 * @description 增值服务
 */

class ValueAddServiceFragment : BasePermissionFragment<ValueAddServicePresenterImpl, FragmentValueAddBinding>(),
    ValueAddServiceContract.View {

    /**
     * Holds the dialog built by illegalChange so that its dismiss listener can call userOnDismiss
     * on it; each call to illegalChange replaces it with a new dialog.
     */
    private var ilgChangeDialgo: CommonActionDialog? = null
    /**
     * Read from arguments in initWidget or replaced by setDeviceData. setBindInfo and
     * setFeidiCertifica dereference its serial_number and sku with !!, so both must be present
     * before they run.
     */
    private var device: MyEquipment? = null
    /**
     * Set by onUnBindService and consumed once in onResume.
     */
    private var isDelete: Boolean = false
    private var userInfo: UserInfoResponse? = null
    /**
     * Starts at 1 and changes only in onCanReplaceService; a null or unknown response code keeps
     * the previous value.
     */
    private var serviceState: Int = 1//替换服务状态 1:未开启保护 2:保护中 3:保护已过期，存在退货率 4:保护已过期，禁止退货 5:已替换

    override fun onDestroy() {
        super.onDestroy()
        // Clears the companion's static reference so it does not keep pointing at a destroyed
        // fragment.
        mFragment = null
    }

    override fun showErrorView(msg: String?) {

    }

    companion object {


        /**
         * Last instance built by either newInstance; written only there and cleared in onDestroy.
         */
        private var mFragment: ValueAddServiceFragment? = null
        /**
         * new Instance ValueAddServiceFragment
         *
         * @return ValueAddServiceFragment
         */
        fun newInstance(): ValueAddServiceFragment {
            // Arguments stay empty, so initWidget finds no device under "AIRBEAN".
            mFragment = ValueAddServiceFragment()
            val args = Bundle()
            mFragment!!.setArguments(args)
            return mFragment as ValueAddServiceFragment
        }

        fun newInstance(device: MyEquipment): ValueAddServiceFragment {
            mFragment = ValueAddServiceFragment()
            val args = Bundle()
            // Same key that initWidget and the activities opened below read the device from.
            args.putParcelable("AIRBEAN", device)
            mFragment!!.setArguments(args)
            return mFragment as ValueAddServiceFragment
        }
    }

    override fun initPresenter(): ValueAddServicePresenterImpl {
        return ValueAddServicePresenterImpl(this)
    }

    /**
     * Swaps the device after creation and re-runs the name lookup and service query; the click
     * handlers wired in initWidget are not rebuilt.
     */
    fun setDeviceData(device: MyEquipment) {
        this.device = device
        setBindInfo()
    }

    override fun initWidget() {
        // API 33 added the typed getParcelable overload; older versions use the untyped call.
        device = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("AIRBEAN", MyEquipment::class.java)
        } else {
            arguments?.getParcelable("AIRBEAN")
        }
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        // Stays shown until a presenter callback (onCanReplaceService, onUnBindService or
        // showMessage) calls showWait(false).
        showWait(true)
        // The certification and bind section and its handlers are set up only when this check
        // passes for the serial number; setFeidiCertifica repeats the same check and returns early
        // otherwise.
        if (DeviceBusinessUtil.obtainDevicCareRefresh(context, device?.serial_number!!)) {
            mVBind.tvReplaceServiceStateTitle.text = getString(R.string.equ_text14)
            mVBind.rlFeidiCertificaState.visibility = View.VISIBLE
            mVBind.llFidouCertificaNotice.visibility = View.VISIBLE

            // Opens the notice screen only when the device email is set and equals the user's, the
            // remote is USB-connected, the controller's controlSN equals the device's bound
            // remote_sn, and the aircraft is not connected. Each failed condition shows its own
            // toast, checked in that order.
            mVBind.applyFidouCertifica.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (!TextUtils.isEmpty(device?.email) && userInfo?.email == device?.email) {
                        if (drone.airConnectionStatus.isUSBConnect) {
                            if (!TextUtils.isEmpty(drone.airBaseParameters.controlSN) && device?.remote != null && !TextUtils.isEmpty(device?.remote?.remote_sn) && (device?.remote?.remote_sn == drone.airBaseParameters.controlSN)) {
                                if (!drone.airConnectionStatus.isAirConnection) {
                                    val bundle = Bundle()
                                    bundle.putParcelable("AIRBEAN", device)
                                    openActivity(FidouCertificaNoticeActivity::class.java, bundle)
                                } else {
                                    // The aircraft link must be off for this step; with it on,
                                    // only the tip20 toast appears.
                                    showShortToast(getString(R.string.device_net_tip20))
                                }
                            } else if (TextUtils.isEmpty(
                                    drone.airBaseParameters.controlSN
                                )
                            ) {
                                // Failures are reported in order: controller SN unreadable, then
                                // no remote bound on the device, then the two SNs differ.
                                showShortToast(getString(R.string.devicemanager_notGetRemoteSn))

                            } else if (device?.remote == null || TextUtils.isEmpty(
                                    device?.remote?.remote_sn
                                )
                            ) {
                                showShortToast(getString(R.string.device_net_tip27))
                            } else {
                                showShortToast(getString(R.string.device_net_tip19))
                            }
                        } else {
                            showShortToast(getString(R.string.please_connect_control))
                        }
                    } else if (TextUtils.isEmpty(
                            device?.email
                        )
                    ) {
                        // An empty device email gets one message; a non-empty email that differs
                        // from the user's gets the other.
                        showShortToast(getString(R.string.not_associated))
                    } else {
                        showShortToast(getString(R.string.device_net_tip10))
                    }
                }
            })
            mVBind.tvBindControl.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Needs the aircraft link. If the device has no owner email or it matches the
                    // user's, this opens binding when no remote_sn is bound and otherwise offers
                    // unbinding through illegalChange. A different owner email does nothing.
                    // setFeidiCertifica can later replace this listener.
                    if (drone.airConnectionStatus.isAirConnection) {
                        if (TextUtils.isEmpty(
                                device?.email
                            ) || userInfo?.email!! == device?.email!!
                        ) {

                            // The !! operands of the email comparison run only when the device
                            // email is non-empty, so a null user email at that point throws
                            // instead of comparing false.
                            if (device?.remote == null || TextUtils.isEmpty(
                                    device?.remote!!.remote_sn
                                )
                            ) {
                                val bundle = Bundle()
                                bundle.putParcelable("AIRBEAN", device)
                                openActivity(BindRemoteControlDesActivity::class.java, bundle)
                            } else {
                                illegalChange()
                            }
                        }
                    } else {
                        showShortToast(getString(R.string.VideoEdit_LinkAircraftNotice))
                    }


                }
            })
            mVBind.applyReplacement.setOnClickListener {

                // Malaysia opens the web page. Otherwise test mode chooses by
                // Utils.isLunarCnSetting and normal mode by Constants.isForeign; in both cases
                // true opens ReplacementServiceActivity and false opens
                // FidouCertificaStateActivity.
                if (Constants.isMalaysia()) {
                    val bundle = Bundle().apply {
                        putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_MALAYSIA_URL)
                    }
                    openActivity(CommWebActivity::class.java, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putParcelable("AIRBEAN", device)
                    if (Utils.isTestMode()) {
                        if (Utils.isLunarCnSetting()) {
                            openActivity(ReplacementServiceActivity::class.java, bundle)
                        } else {
                            openActivity(FidouCertificaStateActivity::class.java, bundle)
                        }
                    } else {
                        if (Constants.isForeign()) {
                            openActivity(ReplacementServiceActivity::class.java, bundle)
                        } else {
                            openActivity(FidouCertificaStateActivity::class.java, bundle)
                        }
                    }
                }
            }
            // Joins two resources into one text: content1 gets clickableSpan and the equ_text14
            // title gets clickableSpan2. For example, with a 10-character content1 and a
            // 4-character title, the spans cover 0–10 and 10–14.
            val content1 = getString(R.string.equ_text13)
            val content1Title = getString(R.string.equ_text14)
            val content2 = content1 + content1Title
            val builderSpannable = SpannableStringBuilder()
            builderSpannable.append(content2)
            builderSpannable.setSpan(clickableSpan, 0, content1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builderSpannable.setSpan(clickableSpan2, content1.length, content2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is needed for taps on a ClickableSpan to reach its onClick.
            mVBind.tvFidouCertificaNotice.movementMethod = LinkMovementMethod.getInstance()
            mVBind.tvFidouCertificaNotice.text = builderSpannable
        } else {
            // Other devices get a different title, and both certification blocks are hidden.
            mVBind.tvReplaceServiceStateTitle.text = getString(R.string.alretra_care_refresh6)
            mVBind.rlFeidiCertificaState.visibility = View.GONE
            mVBind.llFidouCertificaNotice.visibility = View.GONE
        }
        // Runs on both branches, so the name and the service query are always issued at start.
        setBindInfo()
        // Sticky, so a SynAirBus posted earlier is delivered on subscribe and setBindInfo runs
        // again at once. Every delivery sends another replacement query.
        val addSubscription =
            RxBus.getDefault().toObservableSticky(SynAirBus::class.java).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { airbus ->
                    if (!context.isFinishing) {
                        setBindInfo()
                    }
                }
        addSubscription(addSubscription)
    }

    /**
     * Draws the leading text in grey and turns off the underline that ClickableSpan sets by
     * default.
     */
    private var clickableSpan: ClickableSpan = object : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.color_666666)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {

        }
    }

    /**
     * Draws the title in red without underline; tapping it opens FCNoticeDialog.
     */
    private var clickableSpan2: ClickableSpan = object : ClickableSpan() {

        override fun onClick(widget: View) {
            showFCNoticeDialog()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.color_fe4253)
            ds.isUnderlineText = false
        }
    }

    private fun showFCNoticeDialog() {
        FCNoticeDialog(context).show()
    }

    /**
     * Asks before unbinding the bound remote. "Yes" sends the unbind request and then dismisses,
     * "no" only dismisses, and any dismissal calls userOnDismiss on the stored dialog.
     */
    private fun illegalChange() {
        ilgChangeDialgo =
            CommonActionDialog.BuilderType(context).setDialogType(CommonActionDialog.TIPS).setContent(R.string.equ_text22)
                .setRightButton(R.string.setting_yes) { dialog, which ->
                    postUnBindService()
                    dialog.dismiss()

                }.setDisListener { dialog ->
                    ilgChangeDialgo?.userOnDismiss()
                }.setLeftButton(R.string.setting_no) { dialog, _ ->
                    dialog.dismiss()

                }.build()
        ilgChangeDialgo?.show()
    }

    private fun postUnBindService() {
        // Sends type "33" with the user email, the device serial and the bound remote_sn. Each
        // value uses !!, so a missing one throws before the presenter is called.
        showWait(true)
        val bodyBuilder = FormBody.Builder()
        bodyBuilder.add("type", "33")
        bodyBuilder.add("email", userInfo?.email!!)
        bodyBuilder.add("sn", device?.serial_number!!)
        bodyBuilder.add("remote_sn", device?.remote!!.remote_sn!!)
        mPresenter?.onUnBindService(bodyBuilder.build())
    }

    /**
     * Sends only the serial number; the answer sets serviceState in onCanReplaceService.
     */
    private fun postCanReplaceService() {
        val builder = FormBody.Builder()
        builder.add("sn", device?.serial_number!!)
        mPresenter?.onCanReplaceService(builder.build())
    }

    override fun showMessage(message: String?, method: String?) {
        // Ends the wait indicator started before a request and shows the message as a toast.
        showWait(false)
        showShortToast(message)
    }

    override fun onResume() {
        super.onResume()
        // Posts the sticky DeviceBus once per unbind, on return from DealResultActivity, then
        // clears the flag so that later resumes do not post it again.
        if (isDelete) {
            RxBus.getDefault().postSticky(DeviceBus())
            isDelete = false
        }
    }

    override fun onUnBindService(result: BaseResponseBean<String>?) {
        // Clears the local remote_sn whatever the response code, so the following redraw treats
        // the remote as unbound.
        device?.remote?.remote_sn = ""
        setReplaceServiceState()
        isDelete = true
        showWait(false)
        val bundle = Bundle()
        // Code 100 opens the result page as type 3. Any other code is forwarded as ALRETRA_NET_CODE
        // for the result page to interpret.
        if (result != null && result.code == 100) {
            bundle.putInt("ALRETRA_RESULT_TYPE", 3)
        } else {
            // A null result is passed on as code 998.
            bundle.putInt("ALRETRA_NET_CODE", result?.code ?: 998)
        }
        openActivity(DealResultActivity::class.java, bundle)
    }

    override fun onCanReplaceService(result: BaseResponseBean<String>?) {
        showWait(false)
        // Maps codes 100→2, 71→5, 72→1, 73→3 and 74→4. Any other code or a null result leaves
        // serviceState as it was, but the layout is still redrawn.
        when (result?.code) {
            //保护中
            100 -> {
                serviceState = 2
            }
            //"71->已替换、72->未保护、73->保护已过期，存在退货率、74->保护已过期，禁止退货"
            71 -> {
                serviceState = 5
            }
            72 -> {
                serviceState = 1
            }
            73 -> {
                serviceState = 3
            }
            74 -> {
                serviceState = 4
            }
        }
        setReplaceServiceState()
    }

    private fun setReplaceServiceState() {
        // States 2, 3 and 5 pass true to setFeidiCertifica, and 1 and 4 pass false. For example,
        // code 73 gives state 3 and the protected-style layout, while code 74 gives state 4 and
        // the collapsed one.
        when (serviceState) {
            1 -> {//未开启保护
                mVBind.tvReplaceServiceState.text = getString(R.string.replace_service_unprotect)
                setFeidiCertifica(false)
            }
            2 -> {//保护中
                mVBind.tvReplaceServiceState.text = getString(R.string.replace_service_under_protec)
                setFeidiCertifica(true)
            }
            3 -> {//保护已过期，存在退货率
                mVBind.tvReplaceServiceState.text = getString(R.string.replace_service_expired)
                setFeidiCertifica(true)
            }
            4 -> {//保护已过期，禁止退货
                mVBind.tvReplaceServiceState.text = getString(R.string.replace_service_invalid)
                setFeidiCertifica(false)
            }
            5 -> {//已替换
                mVBind.tvReplaceServiceState.text = getString(R.string.adready_replace_serve)
                setFeidiCertifica(true)
            }
        }

    }

    private fun setBindInfo() {
        // Uses the first non-empty of the AirName lookup by sku, the device name and the product
        // name, or blank otherwise. sku uses !!, so a device without one throws here. The service
        // query is always sent afterwards.
        val airName = AirName.obtainDevicName(context, device?.sku!!)
        if (!TextUtils.isEmpty(airName)) {
            mVBind.tvAirName.text = airName
        } else if (!TextUtils.isEmpty(device?.name)) {
            mVBind.tvAirName.text = device?.name
        } else if (device?.product != null && !TextUtils.isEmpty(
                device?.product!!.name
            )
        ) {
            mVBind.tvAirName.text = device?.product!!.name
        } else {
            mVBind.tvAirName.text = ""
        }
        postCanReplaceService()
    }

    private fun setFeidiCertifica(isNext: Boolean) {
        // Devices that fail the same check as in initWidget keep whatever layout they have.
        if (!DeviceBusinessUtil.obtainDevicCareRefresh(context, device?.serial_number!!)) {
            return
        }
        if (isNext) {//保护中 或者 保护失效
            // losted == 1 shows the state row and hides the apply-certification button; any other
            // value does the reverse.
            if (device?.losted == 1) {
                mVBind.rlFeidiCertificaState.visibility = View.VISIBLE
                mVBind.applyFidouCertifica.visibility = View.GONE
            } else {
                mVBind.rlFeidiCertificaState.visibility = View.GONE
                mVBind.applyFidouCertifica.visibility = View.VISIBLE
            }
            //已申请了有效期内的替换服务 不能再申请FIDO
            if (device?.order != null && device?.order!!.pay_status == 1) {
                // A paid order greys the replacement button as already applied and hides the bind
                // row and the notice; the bind button is not touched on this path.
                mVBind.applyFidouCertifica.visibility = View.GONE
                mVBind.applyReplacement.visibility = View.VISIBLE
                mVBind.applyReplacement.text = getString(R.string.already_apply_replacement)
                mVBind.applyReplacement.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eceef0))
                mVBind.applyReplacement.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                mVBind.applyReplacement.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mVBind.rlBindControl.visibility = View.GONE
                mVBind.llFidouCertificaNotice.visibility = View.GONE
            } else {
                // The replacement button is active only when the device is lost, a remote is bound
                // and serviceState is 2. For example, state 5 with all else true still hides it.
                if (device?.losted == 1 && device?.remote != null && !TextUtils.isEmpty(device?.remote?.remote_sn) && (serviceState == 2)) {
                    mVBind.applyReplacement.visibility = View.VISIBLE
                    mVBind.applyReplacement.text = getString(R.string.apply_replacement)
                    mVBind.applyReplacement.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color))
                    mVBind.applyReplacement.setTextColor(ContextCompat.getColor(context, R.color.white))
                    mVBind.applyReplacement.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    mVBind.applyReplacement.visibility = View.GONE
                }

                mVBind.llFidouCertificaNotice.visibility = View.VISIBLE
                mVBind.rlBindControl.visibility = View.VISIBLE

                //绑定了有效的遥控器
                if (device?.remote != null && !TextUtils.isEmpty(device?.remote?.remote_sn)) {
                    //没有绑定账号 或者 绑定者是自己
                    if (TextUtils.isEmpty(
                            device?.email
                        )
                    ) {
                        // Enabled only for a non-lost device whose serial equals the connected
                        // aircraft's non-empty activationSN. With no owner email, no account check
                        // is made.
                        mVBind.tvBindControl.isEnabled = (device != null
                                && device?.losted == 0
                                && drone.airConnectionStatus.isAirConnection && !TextUtils.isEmpty(drone.airBaseParameters.activationSN) && device?.serial_number == drone.airBaseParameters.activationSN)
                    } else {
                        // Same conditions, plus the owner email must equal the user's; the !!
                        // throws if either email is null here.
                        mVBind.tvBindControl.isEnabled = (device != null
                                && device?.losted == 0
                                && drone.airConnectionStatus.isAirConnection && !TextUtils.isEmpty(drone.airBaseParameters.activationSN) && device?.serial_number == drone.airBaseParameters.activationSN && userInfo?.email!! == device?.email!!)
                    }
                    // Shows the bound remote's SN as the status text.
                    mVBind.tvBindControlStatus.text = device!!.remote!!.remote_sn
                    mVBind.tvBindControl.text = getString(R.string.equ_text21)

                    // The style follows isEnabled, so a disabled button shows the grey look.
                    if (mVBind.tvBindControl.isEnabled) {
                        //跳转 去提示
                        mVBind.tvBindControl.background = ContextCompat.getDrawable(context, R.drawable.shape_cf5f5f5_r5_s999999)
                        mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context, R.color.color_ff2f47))
                    } else {//不跳转
                        mVBind.tvBindControl.background = ContextCompat.getDrawable(context, R.drawable.shape_cf5f3f6_r5)
                        mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                    }
                } else {
                    if (TextUtils.isEmpty(
                            device?.email
                        )
                    ) {
                        // Binding a new remote also needs the aircraft to report that no remote is
                        // bound.
                        mVBind.tvBindControl.isEnabled = (device != null
                                && device?.losted == 0
                                && drone.airConnectionStatus.isAirConnection && !TextUtils.isEmpty(drone.airBaseParameters.activationSN) && device?.serial_number == drone.airBaseParameters.activationSN && !drone.airBaseParameters.isRemoteBinded)
                    } else {
                        mVBind.tvBindControl.isEnabled = (device != null
                                && device?.losted == 0
                                && drone.airConnectionStatus.isAirConnection && !TextUtils.isEmpty(drone.airBaseParameters.activationSN) && device?.serial_number == drone.airBaseParameters.activationSN && userInfo?.email!! == device?.email!! && !drone.airBaseParameters.isRemoteBinded)
                    }
                    // With no bound remote, the status uses a fixed string and the button uses the
                    // equ_text16 label.
                    mVBind.tvBindControlStatus.text =
                        getString(R.string.alretra_501_setting_other_equipment_certification_no)
                    mVBind.tvBindControl.text = getString(R.string.equ_text16)
                    if (mVBind.tvBindControl.isEnabled) {
                        //跳转 去绑定
                        mVBind.tvBindControl.background = ContextCompat.getDrawable(context, R.drawable.shap_c0881f2_r5)
                        mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context, R.color.white))

                    } else {//不跳转
                        mVBind.tvBindControl.background = ContextCompat.getDrawable(context, R.drawable.shape_cf5f3f6_r5)
                        mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context, R.color.color_999999))

                    }
                }
            }

        } else {//不是保护中
            // Unprotected states: the state row, the notice and both apply buttons are hidden. The
            // bind row shows only for the owner with a bound remote.
            mVBind.rlFeidiCertificaState.visibility = View.GONE
            // Kotlin == treats two nulls as equal, so with neither email set this branch is still
            // taken.
            if (userInfo?.email == device?.email) {
                if (device?.remote != null && !TextUtils.isEmpty(device?.remote?.remote_sn)) {
                    mVBind.rlBindControl.visibility = View.VISIBLE
                    mVBind.tvBindControlStatus.text = device!!.remote!!.remote_sn
                    mVBind.tvBindControl.text = getString(R.string.equ_text21)
                    // The button stays enabled whatever happens; enableMatch only chooses its
                    // style, and the listener below checks the same conditions again.
                    mVBind.tvBindControl.isEnabled = true
                    // Needs both aircraft and USB connection, a non-empty controlSN, a bound
                    // remote_sn, and a device serial equal to activationSN. The !! on the
                    // connection flags throws if they are null.
                    val enableMatch = drone.airConnectionStatus?.isAirConnection!! && drone.airConnectionStatus?.isUSBConnect!!
                            && !TextUtils.isEmpty(drone.airBaseParameters?.controlSN) && device!!.remote != null && !TextUtils.isEmpty(
                        device!!.remote!!.remote_sn
                    ) && device!!.serial_number == drone.airBaseParameters.activationSN
                    if (enableMatch) {
                        //跳转 去提示
                        mVBind.tvBindControl.background = ContextCompat.getDrawable(context, R.drawable.shape_cf5f5f5_r5_s999999)
                        mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context, R.color.color_ff2f47))
                    } else {//不跳转
                        mVBind.tvBindControl.background = ContextCompat.getDrawable(context, R.drawable.shape_cf5f3f6_r5)
                        mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                    }
                    // Replaces the listener from initWidget. With the conditions met it opens
                    // illegalChange; with the aircraft connected but the conditions unmet it does
                    // nothing; without the aircraft it shows a toast.
                    mVBind.tvBindControl.setOnClickListener(object : OnNoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            if (drone.airConnectionStatus?.isAirConnection!!) {
                                if (drone.airConnectionStatus?.isUSBConnect!! && !TextUtils.isEmpty(
                                        drone.airBaseParameters?.controlSN
                                    ) && device!!.remote != null && !TextUtils.isEmpty(device!!.remote!!.remote_sn) && device!!.serial_number == drone.airBaseParameters.activationSN
                                ) {
                                    illegalChange()
                                }
                            } else {
                                showShortToast(getString(R.string.VideoEdit_LinkAircraftNotice))
                            }
                        }
                    })

                } else {
                    mVBind.rlBindControl.visibility = View.GONE
                }
            } else {
                mVBind.rlBindControl.visibility = View.GONE
            }
            mVBind.llFidouCertificaNotice.visibility = View.GONE
            mVBind.applyFidouCertifica.visibility = View.GONE
            mVBind.applyReplacement.visibility = View.GONE
        }

    }
}
