/*
 * Shows the result of a bind or unbind request as an image, a message and an optional tip, chosen
 * by the intent's result type and network code. On failure the message comes from
 * DeviceBusinessUtil for that type, and on success from string resources. Most branches also close
 * an earlier screen of the flow through AppManager. Every time the screen starts, it posts sticky
 * BindDeviceBus and DeviceBus events so that subscribers can refresh their device data.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityDealResultBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.equipmentManage.bean.BindDeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.DeviceBus
import com.alretra.alretra3.module.equipmentManage.utils.DeviceBusinessUtil

/**
 * ALRETRA_RESULT_TYPE selects the operation: 0 bind aircraft, 1 remove aircraft, 2 bind remote, 3
 * remove remote. ALRETRA_NET_CODE is absent on success.
 */
class DealResultActivity : BasePermissionActivity<BasePresenter, ActivityDealResultBinding>() {

    private var resultType = 0
    /**
     * -1 is the success marker. Any value of 0 or more counts as a failure, including 0 itself.
     */
    private var netCode = -1

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isShowState(): Boolean {
        return true
    }

    override fun initWidget() {
        resultType = intent.getIntExtra("ALRETRA_RESULT_TYPE", 0)
        netCode = intent.getIntExtra("ALRETRA_NET_CODE", -1)
        initTitle()
        // For example, a reply code of 94 arrives as netCode 94, which gives the failure image
        // plus the tip. A reply code of 100 is never put in the extra, so netCode reads -1 and the
        // success branch runs.
        if (netCode >= 0) {
            mVBind.imgDealResult.setImageResource(R.drawable.image_equipment_management_page_failure)
            // Only code 94 reveals tvDealResultTip. Every other failure code hides it.
            if (netCode == 94) {
                mVBind.tvDealResultTip.visibility = View.VISIBLE
            } else {
                mVBind.tvDealResultTip.visibility = View.GONE
            }
            // Failure with type 0 or 1 closes DeviceAssAccountDesActivity, and type 2 or 3 closes
            // BindRemoteControlDesActivity. Any other type leaves the message unset and closes
            // nothing.
            when (resultType) {
                0 -> {
                    mVBind.tvDealResult.setText(DeviceBusinessUtil.obtainUnbindVehicleNetTip(
                        activity, netCode))
                    AppManager.getAppManager()
                        .finishActivity(DeviceAssAccountDesActivity::class.java)
                }
                1 -> {
                    mVBind.tvDealResult.setText(DeviceBusinessUtil.obtainRemoveVehicleNetTip(
                        activity, netCode))
                    AppManager.getAppManager()
                        .finishActivity(DeviceAssAccountDesActivity::class.java)
                }
                2 -> {
                    mVBind.tvDealResult.setText(DeviceBusinessUtil.obtainBindControlNetTip(
                        activity, netCode))
                    AppManager.getAppManager()
                        .finishActivity(BindRemoteControlDesActivity::class.java)
                }
                3 -> {
                    mVBind.tvDealResult.setText(DeviceBusinessUtil.obtainRemoveControlNetTip(
                        activity, netCode))
                    AppManager.getAppManager()
                        .finishActivity(BindRemoteControlDesActivity::class.java)
                }
            }
        } else {
            mVBind.tvDealResultTip.visibility = View.GONE
            mVBind.imgDealResult.setImageResource(R.drawable.image_activation_page_successful)
            // On success, type 1 closes AccountManageActivity instead, and type 3 closes no other
            // screen. An unknown type again leaves the message empty.
            when (resultType) {
                0 -> {
                    mVBind.tvDealResult.text = getString(R.string.device_associat_account_succeed)
                    AppManager.getAppManager()
                        .finishActivity(DeviceAssAccountDesActivity::class.java)
                }
                1 -> {
                    mVBind.tvDealResult.text = getString(R.string.device_remov_account_succeed)
                    AppManager.getAppManager()
                        .finishActivity(AccountManageActivity::class.java)
                }
                2 -> {
                    mVBind.tvDealResult.text =
                        getString(R.string.alretra_501_setting_other_equipment_certification_success)
                    AppManager.getAppManager()
                        .finishActivity(BindRemoteControlDesActivity::class.java)
                }
                3 -> {
                    mVBind.tvDealResult.text = getString(R.string.device_remov_bind_control_succeed)
                }
            }
        }

        // Both events are posted on success and on failure alike. Being sticky, they also reach
        // subscribers that register after this point.
        RxBus.getDefault().postSticky(BindDeviceBus())
        RxBus.getDefault().postSticky(DeviceBus())
    }

    private fun initTitle() {
        // The back button only finishes this screen. Earlier screens closed above stay closed.
        mVBind.ntbDealResult.setNtbWhiteBg(false)
        mVBind.ntbDealResult.setTitleText("")
        mVBind.ntbDealResult.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }
}
