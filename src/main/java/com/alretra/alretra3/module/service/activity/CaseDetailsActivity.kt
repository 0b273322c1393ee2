/*
 * Shows the details of one after-sale case: it reads a case id from the launching intent, requests
 * that case, and fills the screen from the parsed CaseDetailsBean. A single OkHttpUtil listener
 * handles both the details reply and the delete reply, and tells them apart by the request URL.
 * The case's done code picks one of three layouts, and only the untreated state (0) shows and
 * wires the delete button. The image URLs are kept in fields, so each preview listener opens the
 * same list its grid adapter was built from.
 */
package com.alretra.alretra3.module.service.activity

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cc.shinichi.library.ImagePreview

import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityCaseDetailsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.module.service.adapter.ImgsAdapter
import com.alretra.alretra3.module.service.bean.CaseDetailsBean

import java.util.ArrayList

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONObject

/**
 * @Description:案例详情
 */
class CaseDetailsActivity : BasePermissionActivity<BasePresenter, ActivityCaseDetailsBinding>() {

    /**
     * Sets the status bar to white and passes true to the icon-colour helper.
     */
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    /**
     * Case id taken from the intent extra "id". It is 0 when the extra is absent, and it is sent
     * unchanged to getCaseDetails.
     */
    private var id = 0

    private val gson = Gson()

    /**
     * The last parsed details reply. The delete click reads data.id and data.email from it, and
     * that click is only wired inside updateView after this field has been set.
     */
    var caseDetailsBean: CaseDetailsBean? = null

    /**
     * The title is set up before the request is sent. The request's reply arrives later through
     * onDataListener and fills the rest of the screen.
     */
    override fun initWidget()
    {
        initTitle()
        id = intent.getIntExtra("id", 0)
        LogX.e("DebugLog: id  " + id)
        SamApi.getCaseDetails(this, onDataListener, id)
    }

    /**
     * This screen uses no presenter.
     */
    override fun initPreData(): BasePresenter?
    {
        return null
    }

    override fun isShowState(): Boolean = true

    private fun initTitle()
    {
        mVBind.tvTitle.text = getString(R.string.case_system_declaration_and_inquiry)

        mVBind.rlBack.setOnClickListener(onClick)
    }

    /**
     * Sends each reply to a branch by checking whether its URL contains a known endpoint. Any
     * failure, for any request, shows the same network-error toast.
     */
    private var onDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
            if (url.contains("https://after-sale.vendor.example/index/cases/appDetails.html")) {
                LogX.e("DebugLog: 案例详情  " + json)
                // A code of 1 means success and triggers updateView. Any other code only shows the
                // server's message, and the screen stays unfilled.
                caseDetailsBean = gson.fromJson(json, CaseDetailsBean::class.java)
                caseDetailsBean!!.let {
                    if (it.code == 1) {
                        updateView(it)
                    } else {
                        showShortToast(it.message)
                    }
                }
            } else if (url.contains("https://after-sale.vendor.example/index/cases/appDelete.html")) {
                LogX.e("DebugLog: 案例删除  " + json)
                val jsonObject = JSONObject(json)
                // On a delete reply, the result is set to OK only when code is 1. The server's
                // message is toasted in either case.
                if (jsonObject.getInt("code") == 1) {
                    setResultOk()
                }
                showShortToast(jsonObject.getString("message"))
            }
        }

        override fun onFailure(url: String, error: String) {
            showShortToast(R.string.net_error_tip)
        }
    }

    /**
     * Does nothing when data is null. Each text line is a localized label with the raw field value
     * appended directly after it.
     */
    private fun updateView(caseDetailsBean: CaseDetailsBean) {
        if (caseDetailsBean.data != null) {
            mVBind.tvCaseCode.text = "${getString(R.string.case_num)}${caseDetailsBean.data.repair_id}"
            mVBind.tvCopyCaseCode.setOnClickListener {
                CopyUtils.copyStringToClipBoard(this, mVBind.tvCaseCode.text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            mVBind.tvUserPhone.text = "${getString(R.string.user_phone_num)}${caseDetailsBean.data.phone}"
            mVBind.tvAircraftType.text = "${getString(R.string.aircraft_type)}${caseDetailsBean.data.product_name}"
            mVBind.tvAircraftSnCode.text = "${getString(R.string.aircraft_sn_num)}${caseDetailsBean.data.serial_number}"
            mVBind.tvCaseDescription.text = "${getString(R.string.case_description)}${caseDetailsBean.data.title}"
            // A losted value of 0 shows "no". Any other value, such as 1 or 2, shows "yes".
            mVBind.tvIsLost.text = getString(R.string.is_lost) + (
                    if (caseDetailsBean.data.losted == 0)
                        getString(R.string.setting_no)
                    else
                        getString(R.string.setting_yes)
                    )
            // With no log, the flight-log row is hidden. Otherwise each ';' becomes a line break,
            // so "a;b" displays on two lines.
            caseDetailsBean.data.log?.let {
                mVBind.llFlightLog.visibility = View.VISIBLE
                mVBind.tvFlightLog.text = caseDetailsBean.data.log.replace(";", "\n")
            } ?: kotlin.run {
                mVBind.llFlightLog.visibility = View.GONE
            }
            // The shared list is cleared before it is refilled, so a repeated details reply does
            // not duplicate images. The images are laid out in a 3-column grid, which puts 7 URLs
            // on 3 rows.
            if (caseDetailsBean.data.imgs.size > 0) {
                mVBind.rlUserUploadImg.visibility = View.VISIBLE
                listImgs.clear()
                for (i in 0 until caseDetailsBean.data.imgs.size) {
                    listImgs.add(caseDetailsBean.data.imgs[i].imgs_urls)
                }
                mVBind.rvUserUploadImg.layoutManager = GridLayoutManager(activity, 3)
                val imgsAdapter =
                    ImgsAdapter(activity, imgClickListener, (R.layout.item_imgs_list), listImgs)
                mVBind.rvUserUploadImg.adapter = imgsAdapter
            } else {
                mVBind.rlUserUploadImg.visibility = View.GONE
            }
            // 0 means untreated, 1 processing, and 2 completed, going by the drawables used. Any
            // other value leaves the state views as the layout defined them.
            when (caseDetailsBean.data.done) {
                0 -> {
                    mVBind.ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_untreated)
                    mVBind.tvCaseState.visibility = View.VISIBLE
                    mVBind.tvCaseState.text = getString(R.string.case_state_tips2)
                    mVBind.tvCaseState.setTextColor(ContextCompat.getColor(this, R.color.color_EC7832))
                    mVBind.tvCaseState.setBackgroundResource(R.drawable.shape_solid_f5dabd_5dp)
                    mVBind.llCaseOutcome.visibility = View.GONE
                    // The delete action is made visible and clickable only for untreated cases.
                    mVBind.tvDelete.visibility = View.VISIBLE
                    mVBind.tvDelete.setOnClickListener(onClick)
                }
                1 -> {
                    mVBind.ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_processing)
                    mVBind.tvCaseState.visibility = View.VISIBLE
                    mVBind.tvCaseState.text = getString(R.string.case_state_tips1)
                    mVBind.tvCaseState.setTextColor(ContextCompat.getColor(this, R.color.color_1C98F8))
                    mVBind.tvCaseState.setBackgroundResource(R.drawable.shape_solid_d7edff_5dp)
                    mVBind.llCaseOutcome.visibility = View.GONE
                }
                2 -> {
                    mVBind.ivCaseState.setBackgroundResource(R.drawable.icon_case_report_and_query_has_been_completed)
                    mVBind.tvCaseState.visibility = View.GONE
                    mVBind.llCaseOutcome.visibility = View.VISIBLE
                    // The update_time value is formatted with TimeUtil.dateFormat before the label
                    // is prepended.
                    mVBind.tvProcessingTime.text = "${getString(R.string.processing_time)}${
                        TimeUtil.formatData(
                            TimeUtil.dateFormat,
                            caseDetailsBean.data.update_time
                        )
                    }"
                    mVBind.tvAnalysisDescription.text =
                        "${getString(R.string.analysis_description)}${caseDetailsBean.data.description}"
                    // Same handling as the user images, but built from imgs1 and imgs_urls1 into
                    // listAnalysisImages, with the analysis title and grid hidden when the list is
                    // empty.
                    if (caseDetailsBean.data.imgs1.size > 0) {
                        mVBind.tvAnalysisImage.visibility = View.VISIBLE
                        mVBind.rlAnalysisImage.visibility = View.VISIBLE
                        listAnalysisImages.clear()
                        for (i in 0 until caseDetailsBean.data.imgs1.size) {
                            listAnalysisImages.add(caseDetailsBean.data.imgs1[i].imgs_urls1)
                        }
                        mVBind.rvAnalysisImage.layoutManager = GridLayoutManager(activity, 3)
                        val imgsAdapter = ImgsAdapter(
                            activity,
                            analysisImageClickListener,
                            (R.layout.item_imgs_list),
                            listAnalysisImages
                        )
                        mVBind.rvAnalysisImage.adapter = imgsAdapter
                    } else {
                        mVBind.tvAnalysisImage.visibility = View.GONE
                        mVBind.rlAnalysisImage.visibility = View.GONE
                    }
                    mVBind.tvProcessingResult.text = getString(R.string.processing_result) + caseDetailsBean.data.content
                }
            }
        }
    }

    /**
     * These lists are the same instances given to the adapters, so a tapped grid position indexes
     * the matching URL when the preview opens.
     */
    var listImgs = ArrayList<String>()
    var listAnalysisImages = ArrayList<String>()

    /**
     * 点击放大图片（用户上传的图片）
     */
    private var imgClickListener: ImgsAdapter.MyClickListener = object : ImgsAdapter.MyClickListener {
        override fun onMyClickListener(view: View, position: Int) {

            // When AntiShake.check reports true for this view id, the tap is dropped and no
            // preview opens.
            if (AntiShake.check(view.id)) {
                return
            }
            // Opens the full-screen preview on the user-uploaded images, starting at the tapped
            // position.
            ImagePreview
                .getInstance()
                .setContext(getActivity())
                .setIndex(position)
                .setImageList(listImgs)
                .start()

        }
    }


    /**
     * 点击放大图片（解析图片）
     */
    private var analysisImageClickListener: ImgsAdapter.MyClickListener =
        object : ImgsAdapter.MyClickListener {
            override fun onMyClickListener(view: View, position: Int)
            {

                // Same tap filter as the user-image listener.
                if (AntiShake.check(view.id))
                {
                    return
                }
                // Previews the analysis images, starting at the tapped index.
                ImagePreview
                    .getInstance()
                    .setContext(getActivity())
                    .setIndex(position)
                    .setImageList(listAnalysisImages)
                    .start()
            }
        }


    /**
     * Handles both the back row and the delete button. Taps that AntiShake.check rejects are
     * ignored before the view id is examined.
     */
    private val onClick =
        View.OnClickListener { v ->
            if (AntiShake.check(v.id))
            {
                return@OnClickListener
            }
            when (v.id)
            {
                R.id.rlBack -> finish()

                R.id.tvDelete -> {
                    // Sends the current case's id and email. The reply returns through
                    // onDataListener's delete branch, which sets the result and shows a toast.
                    SamApi.deleteCase(this, onDataListener, caseDetailsBean!!.data.id,caseDetailsBean!!.data.email)
                }
            }
        }

}
