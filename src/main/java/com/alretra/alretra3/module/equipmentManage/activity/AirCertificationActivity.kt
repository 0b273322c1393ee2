/*
 * Runs the aircraft certification screen: it shows a QR code built from the cached certification
 * data, queries the certification state when asked, and reports the outcome in a result dialog.
 * initWidget draws the QR code and resumes the button countdown, onClick sends the query, the
 * response handler updates the drone's cached bean and preferences, and
 * showCertificationResultDialog shows one of four states. The handler and runnable update the
 * button once per second while the drone's keep time is running. That state lives in
 * drone.airBaseParameters, not in fields of this class.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirCertificationBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.module.equipmentManage.bean.AirCertificationInfoBean
import com.alretra.alretra3.module.equipmentManage.dialog.AirCertificationResultDialog
import com.alretra.alretra3.mvp.presenterimpl.AbnormalMaintenancePresenterImpl
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONObject
import androidx.core.content.ContextCompat

class AirCertificationActivity : BasePermissionActivity<AbnormalMaintenancePresenterImpl, ActivityAirCertificationBinding>(), View.OnClickListener {
    /**
     * Kept so that a second result dialog is not opened while one is showing; it is cleared by the
     * dialog event when type 1 arrives.
     */
    var mAirCertificationResultDialog: AirCertificationResultDialog? = null
    /**
     * Non-null while the save prompt is open; showSaveQRCodeDialog uses it to refuse a second
     * prompt.
     */
    private var saveQRCodeDialog: BaseCommonDialog? = null
    private val gson = Gson()

    override fun initWidget() {
        initTitle()
        mVBind!!.btnCertification.setOnClickListener(this)
        mVBind!!.tvCertificationGuide.setOnClickListener(this)

        // The QR code needs both the cached bean and its data; without them the code area keeps
        // its layout visibility and nothing is drawn.
        if (drone?.airBaseParameters!!.airCertificationBean != null && drone?.airBaseParameters!!.airCertificationBean?.data != null) {
            mVBind!!.llCode.visibility = View.VISIBLE
            // JSON payload for the QR image: activationSN fills both product_id and product_sn,
            // and the other fields come from the cached certification data.
            val qrCodeValue = "{\"uom_properties\":{\"product_id\":\"" + drone?.airBaseParameters!!.activationSN + "\",\"usccode\":\"" + drone?.airBaseParameters!!.airCertificationBean?.data?.usccode + "\",\"type\":\"uom_product_info\",\"product_type\":\"" + drone?.airBaseParameters!!.airCertificationBean?.data?.product_type + "\",\"product_sn\":\"" + drone?.airBaseParameters!!.activationSN + "\"}}"
            val bitmap = Utils.encodeAsBitmap(qrCodeValue, 400, 400)
            mVBind!!.ivCode.setImageBitmap(bitmap)
            mVBind!!.ivCode.setOnClickListener { showSaveQRCodeDialog(bitmap) }
        }

        // If the keep time was already running when the screen opened, the countdown resumes at
        // once, so the button starts disabled.
        if (drone?.airBaseParameters!!.keepTimeStarted) {
            handler.postDelayed(runnable, 0)
        }
    }

    override fun initPreData(): AbnormalMaintenancePresenterImpl? {
        return null
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    private fun initTitle() {
        mVBind!!.ntbAbnormal.setNtbWhiteBg(true)
        mVBind!!.ntbAbnormal.setTitleText(getString(R.string.certification_str3))
        mVBind!!.ntbAbnormal.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnCertification -> {
                getAirCertificationState()
            }
            R.id.tvCertificationGuide -> {
                openActivity(AirCertificationGuideActivity::class.java)
            }
        }
    }

    /**
     * Built on the looper of the constructing thread, which is the main thread for an activity, so
     * runnable may touch views directly.
     */
    var handler = Handler(Looper.myLooper()!!)

    // Shows the remaining keep time on the button every second and re-enables it once the time is over
    var runnable: Runnable = object : Runnable {
        // Re-posts itself every 1000 ms while keepTimeStarted holds and shows keepTimeNum as read
        // at that tick; once the flag is false it restores the button and drops every pending
        // callback on handler, which ends the loop.
        override fun run() {
            if (drone?.airBaseParameters!!.keepTimeStarted) {
                mVBind!!.btnCertification.isEnabled = false
                mVBind!!.btnCertification.alpha = 0.5f
                mVBind!!.btnCertification!!.text = (getString(R.string.certification_str11) + " (" + drone?.airBaseParameters!!.keepTimeNum + "s)")
                handler.postDelayed(this, 1000)
            } else {
                mVBind!!.btnCertification.isEnabled = true
                mVBind!!.btnCertification.alpha = 1f
                mVBind!!.btnCertification!!.text = (getString(R.string.certification_str11))
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    fun showSaveQRCodeDialog(bitmap: Bitmap) {
        // Only one prompt at a time; a tap while it is open is ignored.
        if (saveQRCodeDialog != null) {
            return
        }
        saveQRCodeDialog = BaseCommonDialog.BuilderType(activity)
                .setDialogType(BaseCommonDialog.TITLE_TIPS)
                .setTitle(R.string.title_alert)
                .setContent(R.string.save_qr_code)
                .setLeftButton(
                        getString(R.string.cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                    // Both buttons clear the field, so a later tap on the QR image can open the
                    // prompt again.
                    saveQRCodeDialog = null
                }
                .setRightButton(
                        getString(R.string.ok)
                ) { dialog, _ ->
                    Utils.saveImageToGallery(this, bitmap)
                    showShortToast(getString(R.string.certification_str21))
                    dialog.dismiss()
                    saveQRCodeDialog = null
                }
                .build()
        // Not cancelable, so it can only close through the buttons that reset saveQRCodeDialog; a
        // back-press dismissal would leave the field set and block every later prompt.
        saveQRCodeDialog?.setCancelable(false)
        saveQRCodeDialog?.show()
    }

    private fun getAirCertificationState() {
        SamApi.getAirCertificationState(this, object : OkHttpUtil.OnDataListener {
            override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
                try {
                    // Codes 100 and 101 carry fresh data: the parsed bean replaces the drone's
                    // cached one and the raw JSON is stored in preferences. A data.value of "0"
                    // gives state 1, and anything else gives state 2.
                    if (JSONObject(json).getInt("code") == 100 || JSONObject(json).getInt("code") == 101) {
                        val bean = gson.fromJson(json, AirCertificationInfoBean::class.java)
                        if (bean == null || bean.data == null) {
                            showCertificationResultDialog(2)
                        } else {
                            drone?.airBaseParameters!!.airCertificationBean = bean
                            PreferencesUtils.getInstance().putString("AIR_CERTIFICATION_DATA", json)
                            if (bean.data!!.value == "0") {
                                showCertificationResultDialog(1)
                            } else {
                                showCertificationResultDialog(2)
                            }
                        }
                    } else if (JSONObject(json).getInt("code") == 104) {
                        if (drone?.airBaseParameters!!.airCertificationBean != null && drone?.airBaseParameters!!.airCertificationBean?.data != null) {
                            if (drone?.airBaseParameters!!.airCertificationBean?.data?.value == "0") {
                                showCertificationResultDialog(1)
                            } else {
                                showCertificationResultDialog(2)
                            }
                        } else {
                            showCertificationResultDialog(2)
                        }

                        if (!drone?.airBaseParameters!!.keepTimeStarted) {
                            drone?.airBaseParameters!!.startKeepTime()
                            handler.postDelayed(runnable, 1000)
                        }
                    } else {
                        // Any other code, e.g. 200, shows state 3.
                        showCertificationResultDialog(3)
                    }
                } catch (e: Exception) {
                    // Reached on unparsable JSON, a missing code, or a failure while handling the
                    // response. A body whose code still parses as 104 gives state 4; anything
                    // else, including non-JSON text, gives state 3.
                    if (runCatching { JSONObject(json).getInt("code") }.getOrNull() == 104) {
                        showCertificationResultDialog(4)
                    } else {
                        showCertificationResultDialog(3)
                    }
                }

            }

            // Transport failures share state 3 with unknown codes.
            override fun onFailure(url: String, error: String) {
                showCertificationResultDialog(3)
            }
        }, drone?.airBaseParameters!!.activationSN)
    }

    private fun showCertificationResultDialog(certificationState: Int) {
        // A visible dialog wins: a new state that arrives while one is showing is dropped, but a
        // dialog that is held and no longer showing is replaced.
        if (mAirCertificationResultDialog != null) {
            if (mAirCertificationResultDialog!!.isShowing) {
                return
            }
        }
        mAirCertificationResultDialog = AirCertificationResultDialog(this, R.style.CommonDialogStyle, mAirCertificationResultDialogEvent, certificationState)
        mAirCertificationResultDialog!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the runnable so it no longer runs against the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

    var mAirCertificationResultDialogEvent: AirCertificationResultDialog.AirCertificationResultDialogEvent = object : AirCertificationResultDialog.AirCertificationResultDialogEvent {
        override fun onAirCertificationResultDialogEvent(type: Int) {
            when (type) {
                // Type 1 closes and forgets the dialog; other types are ignored.
                1 -> {
                    if (mAirCertificationResultDialog != null) {
                        mAirCertificationResultDialog!!.dismiss()
                        mAirCertificationResultDialog = null
                    }
                }
            }
        }
    }
}
