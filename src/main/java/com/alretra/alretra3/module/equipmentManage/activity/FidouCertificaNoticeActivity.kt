/*
 * Shows the certification notice and, once the user confirms, forwards the aircraft to
 * FidouCertificaActivity. The aircraft comes from the "AIRBEAN" extra. The notice is built into
 * one styled, scrollable text from four title and content string pairs, and the apply button opens
 * a two-button dialog. Only the right button passes the aircraft on and closes this screen; the
 * left one only dismisses the dialog.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActFidouCertificaNoticeBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment

/**
 * Runs without a presenter, since initPreData returns null.
 */
class FidouCertificaNoticeActivity:BasePermissionActivity<BasePresenter, ActFidouCertificaNoticeBinding>() {
  /**
   * Built on the first apply press and reused for later presses.
   */
  private var applyDialog: CommonActionDialog?=null
    /**
     * Replaced in initWidget by the intent extra and passed on unchanged to the next screen.
     */
    private var device=MyEquipment()

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this,true)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        // As on the certification screen, the API 33 split only picks the getParcelableExtra
        // overload. The !! requires the caller to supply "AIRBEAN".
        device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("AIRBEAN", MyEquipment::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<MyEquipment>("AIRBEAN")!!
        }
        initTitle()
        initData()
        mVBind.applyFidouCertifica.setOnClickListener {
            showDialog()
        }

    }

    /**
     * Because the builder runs only once, the dialog's button handlers stay bound to this
     * activity's device field.
     */
    private fun showDialog() {
        if (applyDialog==null){
            applyDialog = CommonActionDialog.BuilderType(this).setDialogType(CommonActionDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.fidou_certifica_tip)
                .setLeftButton(
                    R.string.under_consideration
                ) { dialog, which ->
                    dialog.dismiss()
                }
                .setRightButton(R.string.carry_on_apply) { dialog, which ->
                    val extras = Bundle()
                    // Forwards the aircraft under the same key that FidouCertificaActivity reads.
                    // Calling finish removes this screen from the back stack.
                    extras.putParcelable("AIRBEAN", device)
                    openActivity(FidouCertificaActivity::class.java, extras)
                    dialog.dismiss()
                    finish() }
                .setDisListener { dialog -> applyDialog?.userOnDismiss() }
                .build()
        }
        applyDialog?.show()
    }

    private fun initData() {
        var fidouCertificaNotice :Spanned
        // API 24 (N) and up pass FROM_HTML_MODE_LEGACY, older releases use the deprecated
        // one-argument form, and the markup is the same. Each pair renders as an enlarged title, a
        // line break and then the content, with a blank line between sections, all in #333333.
        fidouCertificaNotice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<font color =#333333><big>"+getString(R.string.fidou_certifica_notice_title1)+"</big><br></font><font color =#333333>" + getString(R.string.fidou_certifica_notice_content1) +
                    "</font><br><br><font color =#333333><big>"+getString(R.string.fidou_certifica_notice_title2)+"</big><br></font><font color =#333333>" + getString(R.string.fidou_certifica_notice_content2) +
                    "</font><br><br><font color =#333333><big>"+getString(R.string.fidou_certifica_notice_title3)+"</big><br></font><font color =#333333>" + getString(R.string.fidou_certifica_notice_content3) +
                    "</font><br><br><font color =#333333><big>"+getString(R.string.fidou_certifica_notice_title4)+"</big><br></font><font color =#333333>" + getString(R.string.fidou_certifica_notice_content4) +
                    "</font><br>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("<font color =#333333><big>"+getString(R.string.fidou_certifica_notice_title1)+"</big><br></font><font color =#333333>" + getString(R.string.fidou_certifica_notice_content1) +
                    "</font><br><br><font color =#333333><big>"+getString(R.string.fidou_certifica_notice_title2)+"</big><br></font><font color =#333333>" + getString(R.string.fidou_certifica_notice_content2) +
                    "</font><br><br><font color =#333333><big>"+getString(R.string.fidou_certifica_notice_title3)+"</big><br></font><font color =#333333>" + getString(R.string.fidou_certifica_notice_content3) +
                    "</font><br><br><font color =#333333><big>"+getString(R.string.fidou_certifica_notice_title4)+"</big><br></font><font color =#333333>" + getString(R.string.fidou_certifica_notice_content4) +
                    "</font><br>")
        }
        mVBind.tvFidouCertifica.text = fidouCertificaNotice
        // Lets the TextView scroll its own long content instead of depending on a parent scroll
        // container.
        mVBind.tvFidouCertifica.movementMethod = ScrollingMovementMethod.getInstance()

    }

    private fun initTitle() {
        mVBind.ntbFidouCertifica.setNtbWhiteBg(true)
        mVBind.ntbFidouCertifica.setTitleText(getString(R.string.fidou_certifica_notice))
        mVBind.ntbFidouCertifica.setOnBackListener(object : OnNoDoubleClickListener(){
            // The back action only finishes, so no certification step is started from here.
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun isShowState(): Boolean {
        return true
    }

}
