package com.alretra.alretra3.module.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.equipmentManage.dialog.PayCostDialog
import com.alretra.alretra3.module.equipmentManage.dialog.PayExpAirDialog
import com.alretra.alretra3.module.home.dialog.BuyExchangeDialog
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.wxapi.WXPayEntryActivity

// Handles returning from a payment flow: reads the WeChat pay result type from a
// new intent, closes any open payment dialogs and launches the result screen with
// the matching payment extras.
class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(),
    HomeContract.View, View.OnClickListener, UCenterCallBack {

    private var buyExchangeDialog: BuyExchangeDialog? = null
    private var payDialog: PayCostDialog? = null
    private var payExpDialog: PayExpAirDialog? = null
    private var productBySku: ProductBySku? = null
    private var registerModeActivity: ActivityResultLauncher<Intent>? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra gives -1, which matches no branch below, so the dialogs close but no
        // result screen opens.
        val payType = intent!!.getIntExtra("WX_PAY_TYPE", -1)
        // This runs before the type check, so every new intent closes open payment dialogs,
        // whatever its pay type.
        dismissDialog()
        // From here on, intent names the new PayResultActivity intent, not the incoming one, whose
        // extra is read only above.
        val intent = Intent(activity, PayResultActivity::class.java)
        val bundle = Bundle()
        when (payType) {
            0 ->{
                bundle.putInt("ALRETRA_NET_CODE", 0)
                // WXTYPE 3 and 4 are account payments, everything else is a product payment
                when (WXPayEntryActivity.WXTYPE) {
                    3,
                    4 ->{
                        bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    } else ->
                        bundle.putInt("ALRETRA_PAY_TYPE", 1)
                }
                intent.putExtras(bundle)
                // A null launcher skips the launch without error.
                registerModeActivity?.launch(intent)
            }
            1 -> {
                // This uses the same ALRETRA_PAY_TYPE mapping as type 0; only the net code differs.
                bundle.putInt("ALRETRA_NET_CODE", 1)
                when (WXPayEntryActivity.WXTYPE) {
                    3,
                    4 ->{
                        bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    } else ->
                        bundle.putInt("ALRETRA_PAY_TYPE", 1)
                }
                intent.putExtras(bundle)
                registerModeActivity?.launch(intent)
            }
            // Type 2 sends no ALRETRA_NET_CODE or ALRETRA_PAY_TYPE, only WX_PAY_TYPE 1 and the
            // current SKU, which may be null.
            2 ->{
                bundle.putInt("WX_PAY_TYPE", 1)
                bundle.putParcelable("WX_PAY_SKU", productBySku)
                intent.putExtras(bundle)
                registerModeActivity?.launch(intent)
            }
        }
    }

    private fun dismissDialog(){
        if (payDialog != null && payDialog !== null){
            payDialog?.dismiss()
        }
        if (payExpDialog != null && payExpDialog !== null){
            payExpDialog?.dismiss()
        }
        if (buyExchangeDialog != null && buyExchangeDialog !== null){
            buyExchangeDialog?.dismiss()
        }
    }
}
