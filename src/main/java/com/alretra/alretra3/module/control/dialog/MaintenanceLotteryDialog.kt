/*
 * Runs a one-time prize draw for a device serial number: the first tap on the image posts a
 * request and shows an animation while waiting, then the image for the prize that came back is
 * shown. A private state value drives both the click handling and the picture that initStateView
 * loads. The reply is parsed into BaseResponseBean<PrizeBean> on the UI thread, and any failure,
 * error code or missing prize shows a toast and dismisses the dialog. Tapping the image again
 * after a prize is shown tells the LotteryListener and closes the dialog.
 */
package com.alretra.alretra3.module.control.dialog

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.bean.PrizeBean
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogMaintenanceLotteryBinding
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MaintenanceLotteryDialog(activity: FragmentActivity, sn:String, style:Int) : BaseDialog<DialogMaintenanceLotteryBinding>(activity, style) {

    /**
     * Last parsed server reply, kept so the response handler can check code, data and prize in
     * turn.
     */
    private var prizeBean : BaseResponseBean<PrizeBean>? = null
     private var sn = sn
     var mLotteryListener: LotteryListener? = null

     /**
      * 0,未抽奖 ； 1，正在抽奖 ； 2，抽取完成
      */
      private var state = 0

    /**
     * Uses the common dialog style when no style is passed.
     */
    constructor(activity: FragmentActivity, sn:String) : this(activity, sn, R.style.CommonDialogStyle)

    interface LotteryListener{
        // Called only when the user taps the image after a prize is shown, just before the dialog
        // is dismissed; the close button dismisses without calling it.
        fun onLotteryResult()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initWidget() {
        // state is still 0 here, so the argument is ignored and the static image is shown.
        initStateView(-1)

        binding.imgMaintenanceLottery.setOnClickListener {
            if(state == 2){
                mLotteryListener?.onLotteryResult()
                dismiss()
                return@setOnClickListener
            }
            // While a request is running further taps do nothing, so only one draw is posted.
            if(state == 1){
                return@setOnClickListener
            }
            state = 1
            initStateView(-1)
            getLottery()
        }

        binding.imgMaintenanceLotteryClose.setOnClickListener{
            dismiss()
        }
    }

    override fun initViewBinding(): DialogMaintenanceLotteryBinding {
        return DialogMaintenanceLotteryBinding.inflate(inflater)
    }


    private fun getLottery(){

        // Form fields: serial_number is the serial given to the constructor, and lucky_id is fixed
        // at "3".
        val mMap = HashMap<String, String>()
        mMap["serial_number"] = sn
        mMap["lucky_id"] = "3"

        RxOkHttpUtil.getInstance().postBody("https://after-sale.vendor.example/index/service/lucky.html", mMap, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                showToast(activity.getString(R.string.network_error))
                dismiss()
                LogX.e("prizeBean = $e")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the network callback thread; if reading fails jsonStr is
                // null, Gson then returns null for it, and the else branch shows the network
                // error.
                val jsonStr = runCatching { response.body?.string() }.getOrNull()
                activity.runOnUiThread{
                    LogX.e("prizeBean jsonStr = $jsonStr")
                    try{
                        val token = object : TypeToken<BaseResponseBean<PrizeBean>>() {}
                        prizeBean = Gson().fromJson(jsonStr,token.type)
                        if (prizeBean != null){
                            LogX.e("prizeBean prizeBean = ${prizeBean.toString()}")
                            // Checks run in order: a code other than 1 counts as a network error,
                            // a reply with code 1 but no prize shows the server's own message, and
                            // only a prize moves state to 2.
                            if (prizeBean?.code != 1){
                                showToast(activity.getString(R.string.network_error))
                                dismiss()
                                return@runOnUiThread
                            }
                            if (prizeBean?.data==null || prizeBean?.data?.prize==null){
                                showToast(prizeBean?.message!!)
                                dismiss()
                                return@runOnUiThread
                            }

                            state = 2
                            // discount_id picks the result image, e.g. 4 loads
                            // maintenance_lottery_4.
                            initStateView(prizeBean?.data?.prize?.discount_id!!)
                        }else{
                            showToast(activity.getString(R.string.network_error))
                            dismiss()
                            return@runOnUiThread
                        }
                    }catch (e:Exception){
                        showToast(activity.getString(R.string.network_error))
                        dismiss()
                        return@runOnUiThread
                    }
                }
            }
        })
    }

     /**
      * Posts to the UI thread so that it can also be called from the network failure callback.
      */
     private fun showToast(msg:String){
        activity.runOnUiThread{
            ToastUitl.showShort(msg)
        }
    }

    /**
     * coupon matters only in state 2; in states 0 and 1 the static and animated images are shown
     * whatever value is passed.
     */
    private fun initStateView (coupon:Int){
        if(state ==0){
            Glide.with(activity).load(R.drawable.maintenance_lottery).into(binding.imgMaintenanceLottery)
        }else if(state ==1){
            Glide.with(activity).load(R.raw.maintenance_lottery_gif).into(binding.imgMaintenanceLottery)
        }else if(state ==2){
            // 0 shows the same image as the idle state, 1 to 9 load the drawable with that digit,
            // and any other value, such as 12 or -1, loads maintenance_lottery_0.
            when (coupon) {
                0 -> {
                    Glide.with(activity).load(R.drawable.maintenance_lottery).into(binding.imgMaintenanceLottery)
                }
                1 -> {
                    Glide.with(activity).load(R.drawable.maintenance_lottery_1).into(binding.imgMaintenanceLottery)
                }
                2 -> {
                    Glide.with(activity).load( R.drawable.maintenance_lottery_2).into(binding.imgMaintenanceLottery)
                }
                3 -> {
                    Glide.with(activity).load( R.drawable.maintenance_lottery_3).into(binding.imgMaintenanceLottery)
                }
                4 -> {
                    Glide.with(activity).load( R.drawable.maintenance_lottery_4).into(binding.imgMaintenanceLottery)
                }
                5 -> {
                    Glide.with(activity).load( R.drawable.maintenance_lottery_5).into(binding.imgMaintenanceLottery)
                }
                6 -> {
                    Glide.with(activity).load( R.drawable.maintenance_lottery_6).into(binding.imgMaintenanceLottery)
                }
                7 -> {
                    Glide.with(activity).load( R.drawable.maintenance_lottery_7).into(binding.imgMaintenanceLottery)
                }
                8 -> {
                    Glide.with(activity).load( R.drawable.maintenance_lottery_8).into(binding.imgMaintenanceLottery)
                }
                9 -> {
                    Glide.with(activity).load( R.drawable.maintenance_lottery_9).into(binding.imgMaintenanceLottery)
                }
                else -> {
                    Glide.with(activity).load( R.drawable.maintenance_lottery_0).into(binding.imgMaintenanceLottery)
                }
            }
        }
    }

}
