package com.alretra.alretra3.module.recordpath.ui

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.databinding.LayoutTestShowViewBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.activation.bean.ActionInfoBean
import com.alretra.alretra3.module.equipmentManage.bean.AbnormalList
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.utils.Constants
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.HashMap

/**
 * Activity that displays recorded flight paths. Looks up the activation email and
 * activation time, and the last use and last flight time messages, from the server.
 */
class FormatRecordShowActivity : BasePermissionActivity<BasePresenter<*, *>?, ActivityRecordDisplayBinding>(), FileRecordShareFragment.OnShareTool, View.OnClickListener, View.OnLongClickListener {
    private var mVDBind: LayoutTestShowViewBinding? = null
    private var recordHead: RecordHead? = null
    /**
     * Looks up activation data by serial number and fills in the activation email, the
     * second-phone flag and the activation time.
     */
    private fun getActionEmail(sn: String?) {
        // Both fields are preset to unknown, so they keep that text if the request fails, because
        // onFailure changes nothing.
        mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
        mVBind.tvActivationTime.text = getString(R.string.unknown)
        val data: MutableMap<String, Any?> = HashMap()
        data["keyword"] = sn
        data["json"] = 1
        RxOkHttpUtil.getInstance().getBody(Constants.DRONEACTIVE_SEARCH, data, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body is read here, on the OkHttp callback thread, because string() does
                // blocking I/O and can be consumed only once; only the resulting text is handed to
                // the UI thread.
                val resultStr = response.body!!.string()
                try {
                    runOnUiThread(Runnable {
                        var baseBean : BaseResponseBean<*>? = null
                        // The TypeToken keeps the full generic type, so Gson builds ActionInfoBean
                        // elements rather than maps; the casts below depend on this.
                        baseBean = Gson().fromJson<BaseResponseBean<*>>(resultStr, object : TypeToken<BaseResponseBean<List<ActionInfoBean>>>() {}.type)
                        // Only the first entry of the result list is used.
                        if (baseBean != null && baseBean!!.data  != null && baseBean!!.data as List<ActionInfoBean>?!= null && (baseBean!!.data as List<ActionInfoBean>).isNotEmpty()) {
                            if((baseBean!!.data as List<ActionInfoBean>)[0]!=null && !TextUtils.isEmpty((baseBean!!.data as List<ActionInfoBean>)[0]!!.email)) {
                                mVBind.tvActionEmail.text = (baseBean!!.data as List<ActionInfoBean>)[0]!!.email
                                if(recordHead!=null) {

                                    //判断被分享飞手的记录归属. 归属即自己
                                    if (isStringNull(recordHead!!.userEmail)) {
                                        // An activation email equal to the record's userEmail
                                        // shows "no". Any other email shows "maybe".
                                        if ((baseBean!!.data as List<ActionInfoBean>)[0]!!.email == recordHead!!.userEmail) {
                                            mVBind.tvIsSecondPhone.text = getString(R.string.setting_no)
                                        } else {
                                            mVBind.tvIsSecondPhone.text = getString(R.string.flight_maybe)
                                        }
                                    } else {
                                        mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
                                    }


                                }else{
                                    mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
                                }
                            }else{
                                mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
                            }
                            if(!TextUtils.isEmpty((baseBean!!.data as List<ActionInfoBean>)[0]!!.active_date)) {
                                mVBind.tvActivationTime.text = (baseBean!!.data as List<ActionInfoBean>)[0]!!.active_date
                            }else{
                                mVBind.tvActivationTime.text = getString(R.string.unknown)
                            }
                        } else {
                            mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
                            mVBind.tvActivationTime.text = getString(R.string.unknown)
                        }
                    })
                } catch (e: IOException) {
                    e.printStackTrace()
                    mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
                    mVBind.tvActivationTime.text = getString(R.string.unknown)
                }
            }
        })
    }

    /**
     * Looks up the last-use and last-flight entries for a serial number and shows each one as a
     * cleaned time followed by the email.
     */
    private fun getLastTimeMsg(sn: String?) {
        // Both fields are cleared first, so a failed request leaves them blank rather than showing
        // another drone's values.
        mVDBind?.lastusemsgKT?.text = ""
        mVDBind?.lastflytimemsgKT?.text = ""
        val data: MutableMap<String, Any?> = HashMap()
        data["serial_number"] = sn
        RxOkHttpUtil.getInstance().getBody("https://dl.vendor.example/index/api/getDroneLog.html", data, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val resultStr = response.body!!.string()
                try {
                    runOnUiThread {
                        // Parsing runs inside the posted Runnable, so this inner catch is what
                        // stops a malformed body or a failed cast from crashing the UI thread.
                        try {
                            var baseBean : BaseResponseBean<*>? = null
                            baseBean = Gson().fromJson<BaseResponseBean<*>>(resultStr, object : TypeToken<BaseResponseBean<AbnormalList>>() {}.type)
                            if (baseBean?.data !=null && baseBean.data as AbnormalList?!=null) {

                                if((baseBean.data as AbnormalList).lastusemsg!=null){
                                    // The text is the addtime with ".alretraRecord" removed, two
                                    // spaces, then the email. For example, "a.alretraRecord" with
                                    // "b@c" becomes "a  b@c".
                                    mVDBind?.lastusemsgKT?.text  = getFallRecordTime((baseBean.data as AbnormalList).lastusemsg?.addtime!!)+"  "+(baseBean.data as AbnormalList).lastusemsg?.email
                                }else{
                                    mVDBind?.lastusemsgKT?.text = ""
                                }


                                if((baseBean.data as AbnormalList).lastflytimemsg!=null) {
                                    mVDBind?.lastflytimemsgKT?.text  = getFallRecordTime((baseBean.data as AbnormalList).lastflytimemsg?.addtime!!)+"  "+(baseBean.data as AbnormalList)?.lastflytimemsg?.email
                                }else{
                                    mVDBind?.lastflytimemsgKT?.text = ""
                                }

                            }else{
                                mVDBind?.lastusemsgKT?.text = ""
                                mVDBind?.lastflytimemsgKT?.text = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mVDBind?.lastusemsgKT?.text = ""
                    mVDBind?.lastflytimemsgKT?.text = ""
                }
            }
        })
    }

    /**
     * An empty time gives "". Otherwise every ".alretraRecord" is removed wherever it appears, not
     * only at the end: "x.alretraRecord" becomes "x".
     */
    private fun getFallRecordTime(time: String): String {

        if(TextUtils.isEmpty(time)){
            return ""
        }
        return time.replace(".alretraRecord","")
    }
}
