/*
 * Shows the result of a payment from the pay state, pay type, optional product and network code
 * carried in the intent. initWidget reads those extras, wires the return button, posts bus events
 * and then sets the image and texts. A network code of zero or above shows a failure tip from
 * DeviceBusinessUtil; otherwise a pay state of 1 shows success with the amount, and any other
 * value shows failure. The return button either just finishes or hands the same values back
 * through setResultOk.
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
import com.alretra.alretra3.databinding.ActPayResultBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.equipmentManage.bean.BindDeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.DeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.equipmentManage.utils.DeviceBusinessUtil
import com.alretra.alretra3.wxapi.WXPayEntryActivity

class PayResultActivity : BasePermissionActivity<BasePresenter, ActPayResultBinding>() {

    /**
     * 1 means paid; the default 0, like any other value, leads to the failure text.
     */
    private var payState=0
    /**
     * Only type 0 also posts a DeviceBus, while a BindDeviceBus is posted for every type.
     */
    private var payType=0
    private var product: ProductBySku?=null
    private var netCode=-1;

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initWidget() {
        payState=intent.getIntExtra("WX_PAY_TYPE",0)
        payType=intent.getIntExtra("ALRETRA_PAY_TYPE",0)
        product= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // No !! here, so a missing product is allowed and only leaves the amount text unset.
            intent.getParcelableExtra("WX_PAY_SKU", ProductBySku::class.java)
        }else{
            intent.getParcelableExtra("WX_PAY_SKU")
        }
        netCode=intent.getIntExtra("ALRETRA_NET_CODE",-1)
        mVBind!!.tvPayResultReturn.setOnClickListener(object :OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                // Only a positive code just finishes; 0 and -1 both send the result bundle back,
                // even though 0 shows the failure layout.
                if (netCode>0){
                    finish()
                }else{
                    // Echoes the same three keys that initWidget read, so the caller gets back the
                    // values it passed.
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_PAY_TYPE",payType)
                    bundle.putInt("WX_PAY_TYPE",payState)
                    bundle.putInt("ALRETRA_NET_CODE",netCode)
                    // The shared static is set to -1 before the result is delivered.
                    WXPayEntryActivity.WXYUANSHENGPEI=-1
                    setResultOk(bundle)
                }
            }
        })

        if (payType==0){
            RxBus.getDefault().postSticky(DeviceBus())
        }
        RxBus.getDefault().postSticky(BindDeviceBus())
        if (netCode>=0){
            mVBind!!.tvPayAmount.visibility= View.GONE
            mVBind!!.imgPayResult.setImageResource(R.drawable.image_equipment_management_page_failure)
            mVBind!!.tvPayState.text=DeviceBusinessUtil.obtainWrChatPayNetTip(this,netCode)
        }else {
            // Made visible here, but hidden again below when the pay state is not 1.
            mVBind!!.tvPayAmount.visibility= View.VISIBLE
            mVBind!!.imgPayResult.setImageResource(R.drawable.image_activation_page_successful)
            if (payState==1){
                if (product!=null){
                    // Example: a cny of 99 shows "¥99"; without a product the text keeps whatever
                    // the layout holds.
                    mVBind!!.tvPayAmount.text = "¥"+product?.cny
                }
                mVBind!!.tvPayAmount.visibility= View.VISIBLE
                mVBind!!.tvPayState.text= getString(R.string.pay_success)
            }else{
                mVBind!!.tvPayAmount.visibility= View.GONE
                mVBind!!.imgPayResult.setImageResource(R.drawable.image_equipment_management_page_failure)
                mVBind!!.tvPayState.text= getString(R.string.pay_failure)
            }
        }
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isShowState(): Boolean {
        return true
    }
}
