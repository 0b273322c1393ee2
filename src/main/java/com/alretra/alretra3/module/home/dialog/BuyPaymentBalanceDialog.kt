/*
 * Shows a full-screen prompt to pay a remaining balance, with text that depends on the trial state
 * passed in. setView runs from initWidget once the binding exists. It builds a headline from the
 * trial state and the bean's droneTry.addtime, then a currency-prefixed amount from the bean's
 * balance. The two buttons hand control back through BuyPaymentBalanceListener. Only "not yet"
 * closes the dialog itself, so the listener decides what happens to the dialog after "buy now".
 */
package com.alretra.alretra3.module.home.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogBuyPaymentBalanceBinding
import com.alretra.alretra3.module.equipmentManage.bean.AirCarefreeBean
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class BuyPaymentBalanceDialog @JvmOverloads constructor(
    activity: FragmentActivity,
    droneTryState: Int,
    airCarefreeBean: AirCarefreeBean,
    style: Int = R.style.CommonDialogStyle,
    listener: BuyPaymentBalanceListener?
) : BaseDialog<DialogBuyPaymentBalanceBinding>(activity, style) {
    private var mListener: BuyPaymentBalanceListener? = listener
    private var mAirCarefreeBean: AirCarefreeBean? = airCarefreeBean
    private var mDroneTryState: Int = droneTryState

    override fun initViewBinding(): DialogBuyPaymentBalanceBinding =
        DialogBuyPaymentBalanceBinding.inflate(inflater)

    /**
     * Fills both text views: the trial headline, then the fee amount.
     */
    private fun setView() {
        // State 2 shows the days left in a 31-day trial. States 3 and 4 show the end text with the
        // return note. Any other state yields null, which leaves the content view empty.
        val tryEndContent = if (mDroneTryState == 2) {
            var day = 0L
            try {
                @SuppressLint("SimpleDateFormat") val sdf =
                    SimpleDateFormat(TimeUtil.dateFormatYMDHMS)
                val getTime = mAirCarefreeBean?.droneTry?.addtime
                //date -> millisecond
                //今天
                val calendarTime = Date()
                //机器的绑定时间
                val birthTimeDate = sdf.parse(getTime) as Date
                // Elapsed milliseconds since the bind time. TimeUnit truncates to whole days, so
                // 10.9 days counts as 10.
                val c = calendarTime.time - birthTimeDate.time
                day = TimeUnit.DAYS.convert(c, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Example: bound 10 days ago gives 31 - 10 = 21. After 40 days it gives -9, which is
            // clamped to 0.
            var dateDiff = 31 - day
            dateDiff = if (dateDiff >= 0) dateDiff else 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    "<font color =#0095eb><big><big>" + String.format(
                        getString(R.string.exp_aircraft_remain_time),
                        dateDiff.toString()
                    ) + "</big></big></font>", Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                // Below API 24 the day count is not shown; only the end description is rendered.
                Html.fromHtml(
                    "<font color =#0095eb><big><big>" + getString(R.string.experience_end_des) + "</big></big></font>"
                )
            }
        } else if (mDroneTryState == 3 || mDroneTryState == 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    "<font color =#0095eb><big><big>" + getString(R.string.experience_end_des) + "</big></big></font>" + "<font color =#c4c4c4>(" + activity.getString(
                        R.string.experience_return_des
                    ) + ")</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                Html.fromHtml(
                    "<font color =#0095eb><big><big>" + getString(R.string.experience_end_des) + "</big></big></font>" + "<font color =#c4c4c4>(" + activity.getString(
                        R.string.experience_return_des
                    ) + ")<br></font>"
                )
            }
        } else {
            null
        }
        binding.tvBuyPaymentBalanceContent.text = tryEndContent
        //支付金额
        var txtTryBalance: String = if (Utils.isTestMode()) {
            if (Utils.isLunarCnSetting()) {
                "¥ "
            } else if (Constants.isForeignTaiWan()) {
                "¥ "
            } else {
                "$ "
            }
        } else {
            if (Constants.isForeign()) {
                "¥ "
            } else if (Constants.isForeignTaiWan()) {
                "¥ "
            } else {
                "$ "
            }
        }
        // The balance is appended as-is to the prefix, with no formatting.
        binding.tvPaymentFeeAmount.text = txtTryBalance + mAirCarefreeBean?.balance
    }

    /**
     * setView must run here, after initViewBinding has created the binding that it writes to.
     */
    override fun initWidget() {
        setView()
        binding.tvBuyYet.setOnClickListener {
            dismiss()
            mListener?.onBuyYet()
        }
        // Unlike "not yet", this does not dismiss. It passes the state and bean on, so the
        // listener can tell which trial case led to the purchase.
        binding.tvBuyNow.setOnClickListener {
            mListener?.onBuyPaymentBalance(mDroneTryState, mAirCarefreeBean)
        }
    }

    override fun isFullScreen() = true

    interface BuyPaymentBalanceListener {
        fun onBuyPaymentBalance(droneTryState: Int, airCarefreeBean: AirCarefreeBean?)
        fun onBuyYet()
    }
}
