/*
 * Shows a success or failure result screen for the MyEquipment passed in through the intent.
 * initWidget reads the network code and the device, wires the buttons through initTitle, posts a
 * DeviceBus and a BindDeviceBus, then picks the result image and which texts to show. A network
 * code of zero or above selects the failure layout, with its tip text from DeviceBusinessUtil,
 * while -1 selects the success layout. On success, test mode and a region check together decide
 * whether the apply button or the two tip texts are visible.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActFidouCertificaStateBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.equipmentManage.bean.BindDeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.DeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.utils.DeviceBusinessUtil
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils

class FidouCertificaStateActivity : BasePermissionActivity<BasePresenter, ActFidouCertificaStateBinding>() {

    /**
     * Placeholder until initWidget replaces it from the intent; it is only read when the apply
     * button forwards it.
     */
    private var device = MyEquipment()
    /**
     * -1 means no error code was passed; any value of 0 or more selects the failure layout.
     */
    private var netCode= -1

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initWidget() {
        // Falls back to -1 when the extra is absent, which leads to the success layout.
        netCode= intent.getIntExtra("ALRETRA_NET_CODE",-1)
        // From API 33 the typed getParcelableExtra is used, and older versions use the untyped
        // one; either way the !! throws if the "AIRBEAN" extra is missing, so every caller must
        // supply it.
        device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent.getParcelableExtra("AIRBEAN", MyEquipment::class.java)!!
        }else{
            intent.getParcelableExtra("AIRBEAN")!!
        }
        initTitle()
        // Both events are posted each time this screen opens, whatever the outcome.
        RxBus.getDefault().postSticky(DeviceBus())
        RxBus.getDefault().postSticky(BindDeviceBus())
        // Example: a code of 0 hides the apply button and both tips, while -1 falls through to the
        // success branch.
        if (netCode>=0){
            mVBind!!.tvApplyFidouCertifica.visibility= View.GONE
            mVBind!!.tvFidouCertifiedTip1.visibility= View.GONE
            mVBind!!.tvFidouCertifiedTip2.visibility= View.GONE
            mVBind!!.imgFidouCertifiedState.setImageResource(R.drawable.image_equipment_management_page_failure)
            mVBind!!.tvFidouCertifiedTip.text=DeviceBusinessUtil.obtainFidouCertificaNetTip(this,netCode);
        }else{
            mVBind!!.imgFidouCertifiedState.setImageResource(R.drawable.image_activation_page_successful)
            // In test mode isLunarCnSetting decides, and otherwise Constants.isForeign decides; in
            // both cases true shows only the apply button and false shows only the two tips.
            if (Utils.isTestMode()){
                if (Utils.isLunarCnSetting()) {
                    mVBind!!.tvApplyFidouCertifica.visibility= View.VISIBLE
                    mVBind!!.tvFidouCertifiedTip1.visibility= View.GONE
                    mVBind!!.tvFidouCertifiedTip2.visibility= View.GONE
                } else {
                    mVBind!!.tvApplyFidouCertifica.visibility= View.GONE
                    mVBind!!.tvFidouCertifiedTip1.visibility= View.VISIBLE
                    mVBind!!.tvFidouCertifiedTip2.visibility= View.VISIBLE
                }
            }else{
                if (Constants.isForeign()){
                    mVBind!!.tvApplyFidouCertifica.visibility= View.VISIBLE
                    mVBind!!.tvFidouCertifiedTip1.visibility= View.GONE
                    mVBind!!.tvFidouCertifiedTip2.visibility= View.GONE
                }else{
                    mVBind!!.tvApplyFidouCertifica.visibility= View.GONE
                    mVBind!!.tvFidouCertifiedTip1.visibility= View.VISIBLE
                    mVBind!!.tvFidouCertifiedTip2.visibility= View.VISIBLE
                }
            }
        }
    }

    /**
     * The back arrow and the return text both just close the screen.
     */
    private fun initTitle() {
        mVBind!!.ntbFidouCertificaState.setNtbWhiteBg(true)
        mVBind!!.ntbFidouCertificaState.setTitleText("")
        mVBind!!.ntbFidouCertificaState.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind!!.tvFidouCertificaReturn.setOnClickListener(object :OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })

        mVBind!!.tvApplyFidouCertifica.setOnClickListener(object :OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                val bundle = Bundle()
                // Uses the same "AIRBEAN" key that initWidget reads the device from.
                bundle.putParcelable("AIRBEAN", device)
                openActivity(ReplacementServiceActivity::class.java,bundle)
                // Closes this screen once the next one is opened, so back from
                // ReplacementServiceActivity does not come here.
                finish()
            }
        })
    }

    /**
     * No presenter is used, so null is returned.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isShowState(): Boolean {
        return true
    }
}
