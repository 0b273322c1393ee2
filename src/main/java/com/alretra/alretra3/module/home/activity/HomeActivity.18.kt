package com.alretra.alretra3.module.home.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StringUtils
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadLogFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.WebLoginResponse
import com.alretra.alretra3.alretraDrone.hutils.ResponseTip
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.module.home.bean.PromotingEventBean
import com.alretra.alretra3.module.home.bean.PromotionalActivitiesBean
import com.alretra.alretra3.module.other.activity.NTWebInfoActivity
import com.alretra.alretra3.module.other.activity.WebInfoActivity
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.GitImageOriginWidthAndHeight
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.wxapi.WXPayEntryActivity
import com.alretra.alretra3.wxapi.bean.PayBean
import com.alretra.alretra3.wxapi.bean.WPayBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI

class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(), HomeContract.View, View.OnClickListener, UCenterCallBack {


    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private val promotingEventNames: MutableList<String> = ArrayList()
    private var bannerImg: String? = null
    private var bannerUrl: String? = null
    private var activityUrl: String? = null
    /**
     * Index in activitiesBeans of the next banner to show.
     */
    private var currentPosition = 0
    /**
     * Index in recordRecords of the log file currently being uploaded.
     */
    private var sendIndex = 0
    private var webUrl: String? = null
    private var recentConnectDroneSn: String = ""
    private var activitiesBeans: MutableList<PromotionalActivitiesBean> = ArrayList()
    private var bannerId = 0
    private val onPicPromotionalActivitiesDialogListener: GitImageOriginWidthAndHeight.OnPicListener

    /**
     * 待上传的文件列表
     */
    private var needUploadMap: MutableMap<String, String> = HashMap()

    /**
     * 所有日志记录名称
     */
    private val recordRecords: MutableList<String> = ArrayList()
    override fun onWxappapiPay(bean: BaseResponseBean<WPayBean>?, type: Int) {
        // Request type maps to the WeChat type one higher (1 to 2, 2 to 3, 3 to 4). Code 99 and a
        // non-zero errorCode both open PayResultActivity, carrying that code and the request type.
        // An errorCode of 0 hands the order to WeChat instead.
        when (type) {
            1 -> {
                if (bean!!.code == 99) {
                    stopProgressDialog()
                    dismissDialog()
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.code)
                    bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                } else if (bean.errorCode == 0) {
                    wxPayReq(bean.responseData?.app_response!!, 2)

                } else {
                    stopProgressDialog()
                    dismissDialog()
                    //通知失败时的界面
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.errorCode)
                    bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                }
            }
            2 -> {
                if (bean!!.code == 99) {
                    stopProgressDialog()
                    dismissDialog()
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.code)
                    bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                } else if (bean.errorCode == 0) {

                    wxPayReq(bean.responseData?.app_response!!, 3)

                } else {
                    stopProgressDialog()
                    dismissDialog()
                    //通知失败时的界面
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.errorCode)
                    bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                }
            }
            3 -> {
                if (bean!!.code == 99) {
                    stopProgressDialog()
                    dismissDialog()
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.code)
                    bundle.putInt("ALRETRA_PAY_TYPE", 3)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                } else if (bean.errorCode == 0) {
                    wxPayReq(bean.responseData?.app_response!!, 4)

                } else {
                    stopProgressDialog()
                    dismissDialog()
                    //通知失败时的界面
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.errorCode)
                    bundle.putInt("ALRETRA_PAY_TYPE", 3)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                }
            }
            else -> {
                stopProgressDialog()
            }
        }
    }


    override fun webLogin(webLoginResponse: WebLoginResponse?, type: String) {
        showWait(false)
        if (webLoginResponse != null) {
            if (webLoginResponse.code == 200) {
                val tongbu = webLoginResponse.tongbu
                // Each type opens a web page with the same sync URLs but a different target. An
                // unknown type does nothing.
                when (type) {
                    "promotingEvent" -> {
                        val webUrl1 = StringUtils.getTongbuWebUrl(tongbu)
                        val data = Bundle()
                        data.putStringArrayList("INP_ALRETRA_COMM_SYN_URL", webUrl1)
                        data.putString("ALRETRA_COMM_WEB_URL", "https://after-sale.example/index/activity/index")
                        openActivity(NTWebInfoActivity::class.java, data)
                    }
                    "worryFree" -> {
                        val webUrl1 = StringUtils.getTongbuWebUrl(tongbu)
                        val data = Bundle()
                        data.putStringArrayList("INP_ALRETRA_COMM_SYN_URL", webUrl1)
                        data.putString("ALRETRA_COMM_WEB_URL", activityUrl)
                        openActivity(NTWebInfoActivity::class.java, data)
                    }
                    "promotionalActivitiesLoginRequest" -> {
                        val webUrl1 = StringUtils.getTongbuWebUrl(tongbu)
                        val data = Bundle()
                        data.putStringArrayList("INP_ALRETRA_COMM_SYN_URL", webUrl1)
                        data.putString("ALRETRA_COMM_WEB_URL", webUrl)
                        openActivity(NTWebInfoActivity::class.java, data)
                    }
                    "toShop" -> {
                        val webUrl1 = StringUtils.getTongbuWebUrl(tongbu)
                        val data = Bundle()
                        data.putStringArrayList("INP_ALRETRA_COMM_SYN_URL", webUrl1)
                        data.putString("INP_ALRETRA_COMM_INTOWEBTYPE", "mall")
                        data.putString("ALRETRA_COMM_WEB_URL", webLoginResponse.shopurl)
                        openActivity(WebInfoActivity::class.java, data)
                    }
                }

            } else {
                showShortToast(webLoginResponse.errorMsg)
                // Code 417 means the login is no longer valid: go to the login screen and close
                // this one.
                if (webLoginResponse.code == 417) {
                    gotoLogin()
                    finish()
                }
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    override fun updateAppToken(commonResponse: CommonResponse?) {
        if (commonResponse == null || commonResponse.code != 200) {
            ResponseTip.getErrorMsg(getActivity(), commonResponse?.code!!, "updateToken")
            if (commonResponse.code == 417) {
                gotoLogin()
                finish()
            }
        }
    }


    override fun uploadJsonRecordFileNew(commonRsp: UploadLogFileResponse?) {
        LogX.e("dev.user log fallLog===成功:" + recordRecords[sendIndex])
        LogX.e("dev.user log 上传onSuccess 结果----------------" + commonRsp)
        // Only status "100" counts as uploaded. recordRecords[sendIndex] is the file just sent, so
        // sendIndex must still point at it here.
        if (commonRsp != null && !TextUtils.isEmpty(commonRsp.status) && commonRsp.status == "100") {
            if (needUploadMap.containsKey(recordRecords[sendIndex])) {
                needUploadMap.remove(recordRecords[sendIndex])
                if (!needUploadMap.isEmpty()) {
                    PreferencesUtils.getInstance().putHashMap(needUploadMap, "FLYERRORLOGS_NEED_UPLOAD")
                } else {
                    // An empty map is stored as an empty string under the same key, not as an
                    // empty map.
                    PreferencesUtils.getInstance().putString("FLYERRORLOGS_NEED_UPLOAD", "")
                }
            }
        }
        // Called on success and on failure alike, so one failed file never stalls the queue. A
        // file that fails stays in needUploadMap for a later run.
        uploadNext()
    }

    /**
     * Every failed request lands here. The waiting state is cleared and a generic network error is
     * shown, whatever the code or method.
     */
    override fun showMessage(code: Int, method: String) {
        showWait(false)
        showShortToast(getString(R.string.network_error))
    }


    private var wxapi: IWXAPI? = null
    private fun wxPayReq(weixinPay: PayBean, wxType: Int) {
        // WXTYPE is a static field set before sendReq, so WXPayEntryActivity can read which
        // payment flow started the request when WeChat calls back.
        WXPayEntryActivity.WXTYPE = wxType
        val payRequest = PayReq()
        payRequest.appId = "WECHAT_APP_ID_PLACEHOLDER"
        payRequest.partnerId = weixinPay.partnerid
        payRequest.prepayId = weixinPay.prepayid
        payRequest.packageValue = weixinPay.wx_package
        payRequest.nonceStr = weixinPay.noncestr
        payRequest.timeStamp = weixinPay.timestamp
        payRequest.sign = weixinPay.sign
        wxapi!!.registerApp("WECHAT_APP_ID_PLACEHOLDER")
        wxapi!!.sendReq(payRequest)
        // The progress and dialog are closed 2000 ms after the request is sent, whatever the
        // payment result, because the success branch of onWxappapiPay does not close them itself.
        Handler(Looper.getMainLooper()).postDelayed({
            stopProgressDialog()
            dismissDialog()
        }, 2000)
    }

    private var promotingEventBeans: PromotingEventBean? = null
    override fun getPromotingEvent(promotingEventBeans: PromotingEventBean?) {
        showWait(false)
        this.promotingEventBeans = promotingEventBeans
        // Code 1 is success here. Any other code hides the event bar and goes straight on to the
        // functional push data.
        if (promotingEventBeans!!.code == 1) {
            var strings = ""
            for (i in 0 until this.promotingEventBeans!!.data.size) {
                // All event names are joined, each followed by five spaces, into one string, and
                // that string is added as a single entry of the scrolling list.
                strings += this.promotingEventBeans!!.data[i].name.toString() + "     "
                // Banners are only collected on foreign builds, for events with publicity 1 and a
                // banner image.
                if (Constants.isForeign() && this.promotingEventBeans!!.data[i].publicity == 1) {
                    if (this.promotingEventBeans!!.data[i].banner_url != null) {
                        // Only the first two characters of the last connected drone SN are
                        // matched, case-insensitively, against the event's sn. A multi-model sn is
                        // ";"-separated, and trailing empty entries are dropped. For example, SN
                        // "ZA1234" and sn "za;ZB;" give ["za", "ZB"], which matches "za".
                        if (!TextUtils.isEmpty(recentConnectDroneSn) && recentConnectDroneSn.length > 2) {
                            val sn = this.promotingEventBeans!!.data[i].sn
                            if (sn.contains(";")) {
                                val snArr = sn.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                for (j in snArr.indices) {
                                    val droneSn = recentConnectDroneSn.substring(0, 2)
                                    if (droneSn.equals(sn.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[j], ignoreCase = true)) {
                                        val promotionalActivitiesBean = PromotionalActivitiesBean()
                                        promotionalActivitiesBean.url = this.promotingEventBeans!!.data[i].url
                                        promotionalActivitiesBean.bannerImg = this.promotingEventBeans!!.data[i].banner_url
                                        promotionalActivitiesBean.id = this.promotingEventBeans!!.data[i].id
                                        activitiesBeans.add(promotionalActivitiesBean)
                                    }
                                }
                            } else {
                                val droneSn = recentConnectDroneSn.substring(0, 2)
                                if (droneSn.equals(sn, ignoreCase = true)) {
                                    val promotionalActivitiesBean = PromotionalActivitiesBean()
                                    promotionalActivitiesBean.url = this.promotingEventBeans!!.data[i].url
                                    promotionalActivitiesBean.bannerImg = this.promotingEventBeans!!.data[i].banner_url
                                    promotionalActivitiesBean.id = this.promotingEventBeans!!.data[i].id
                                    activitiesBeans.add(promotionalActivitiesBean)
                                }
                            }
                        }
                    }
                }
            }
            promotingEventNames.add(strings)
            // With no events the string is empty. It is still added to the list, but the bar's
            // visibility is left unchanged.
            if (!TextUtils.isEmpty(strings)) {
                if (Constants.isForeign()) {
                    mVBind?.pllPromotingEvent!!.visibility = View.VISIBLE
                    mVBind?.scrollTextView!!.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_E06900))
                    mVBind?.scrollTextView!!.setList(promotingEventNames)
                    mVBind?.scrollTextView!!.startScroll()
                } else {
                    mVBind?.pllPromotingEvent!!.visibility = View.GONE
                }
            }
            // Banners are shown one at a time. currentPosition is advanced before the image size
            // is requested, so the picture callback sees the next index. Once all are shown, the
            // flow moves on to the functional push data.
            if (activitiesBeans.size > currentPosition) {
                //若存在多个推广活动，需依次弹出，为活动图片请求宽高
                bannerUrl = activitiesBeans[currentPosition]?.url
                bannerImg = activitiesBeans[currentPosition]?.bannerImg
                bannerId = activitiesBeans[currentPosition]?.id!!
                currentPosition++
                GitImageOriginWidthAndHeight.getPicSize(bannerImg, onPicPromotionalActivitiesDialogListener)
            } else {
                getFunctionalPushData()
            }
        } else {
            mVBind?.pllPromotingEvent!!.visibility = View.GONE
            getFunctionalPushData()
        }
    }
}
