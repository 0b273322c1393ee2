/*
 * Explains remote-controller binding before the confirmation step. It reads the device passed as
 * the AIRBEAN extra, renders two question-and-answer pairs from string resources as styled HTML,
 * and forwards the same device to ConfirmAccDevInfoActivity when Next is tapped. initWidget must
 * read the extra before toNext can run, since device is a lateinit property.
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
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActBindRemoteControlDesBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment

class BindRemoteControlDesActivity : BasePermissionActivity<BasePresenter, ActBindRemoteControlDesBinding>() {

    private lateinit var device:MyEquipment

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initWidget() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up uses the typed overload, and older versions use the untyped one. In
            // both cases the !! makes a missing AIRBEAN extra throw, so callers must always supply
            // it.
            device = intent.getParcelableExtra("AIRBEAN",MyEquipment::class.java)!!
        } else {
            device = intent.getParcelableExtra<MyEquipment>("AIRBEAN")!!
        }

        initTitle()
        initData()

        mVBind!!.tvBindControlNext.setOnClickListener {
            toNext()
        }
    }

    private fun toNext(){
        // Passes the device on under the same key, with CONFIRM_TYPE set to 1 for the confirmation
        // screen to read.
        val bundle = Bundle()
        bundle.putParcelable("AIRBEAN", device)
        bundle.putInt("CONFIRM_TYPE",1)
        openActivity(ConfirmAccDevInfoActivity::class.java,bundle)
    }

    private fun initData(){
        val mPrivacyContent: Spanned
        // From API 24 the flags overload is used in legacy mode, and older versions take the
        // one-argument form. Both branches build the same markup: each question in bigger #333333
        // text, followed by its answer and a blank line.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            mPrivacyContent = Html.fromHtml("<font color =#333333><big>"+getString(R.string.bind_control_des_questions1)+"</big><br></font>" +
                    "<font color =#333333>"+getString(R.string.bind_control_des_context1)+"</font><br><br>" +
                    "<font color =#333333><big>"+getString(R.string.bind_control_des_questions2)+"</big><br></font>" +
                    "<font color =#333333>"+getString(R.string.bind_control_des_context2)+"</font><br><br>",
                Html.FROM_HTML_MODE_LEGACY)
        }else {
            mPrivacyContent = Html.fromHtml("<font color =#333333><big>"+getString(R.string.bind_control_des_questions1)+"</big><br></font>" +
                    "<font color =#333333>"+getString(R.string.bind_control_des_context1)+"</font><br><br>" +
                    "<font color =#333333><big>"+getString(R.string.bind_control_des_questions2)+"</big><br></font>" +
                    "<font color =#333333>"+getString(R.string.bind_control_des_context2)+"</font><br><br>")
        }

        mVBind!!.tvAssDesContent.text = mPrivacyContent
        // Lets the TextView scroll its own content when the text is taller than the view.
        mVBind!!.tvAssDesContent.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun initTitle() {
        mVBind!!.ntbBindControlDes.setNtbWhiteBg(true)
        mVBind!!.ntbBindControlDes.setTitleText(getString(R.string.bind_remote_control_des))

        mVBind!!.ntbBindControlDes.setOnBackListener(object :
            OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isShowState(): Boolean {
        return true
    }
}
