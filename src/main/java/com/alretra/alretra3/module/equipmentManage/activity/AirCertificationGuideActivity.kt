/*
 * Shows the certification guide screen that the certification screen's guide link opens.
 * initWidget only sets up the white title bar with its title text and a back action that finishes
 * the activity.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.view.View
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirCertificationGuideBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.mvp.presenterimpl.AbnormalMaintenancePresenterImpl

class AirCertificationGuideActivity : BasePermissionActivity<AbnormalMaintenancePresenterImpl, ActivityAirCertificationGuideBinding>(), View.OnClickListener {

    override fun initWidget() {
        initTitle()
    }

    /**
     * No presenter is created for this screen.
     */
    override fun initPreData(): AbnormalMaintenancePresenterImpl? {
        return null
    }

    private fun initTitle() {
        mVBind!!.ntbAbnormal.setNtbWhiteBg(true)
        mVBind!!.ntbAbnormal.setTitleText(getString(R.string.certification_str18))
        mVBind!!.ntbAbnormal.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun onClick(p0: View?) {
    }
}
