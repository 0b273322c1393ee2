/*
 * Shows an explanation page in the device-to-account association flow and passes the chosen device
 * on to the confirmation screen. `initWidget` reads the `MyEquipment` from the `"AIRBEAN"` extra,
 * sets up the title bar, and fills a scrolling text view with two question-and-answer string
 * resources rendered as HTML. The next button forwards the same device, with `CONFIRM_TYPE` 0, to
 * `ConfirmAccDevInfoActivity`.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActDeviceAssAccountDesBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment

class DeviceAssAccountDesActivity :
    BasePermissionActivity<BasePresenter, ActDeviceAssAccountDesBinding>() {

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initPreData(): BasePresenter? =null

    override fun isShowState(): Boolean =true


    private var device: MyEquipment? = null

    override fun initWidget() {
        // The extra is required, because `!!` throws when the intent has no `"AIRBEAN"`
        // parcelable. API 33 and later use the class-typed overload; older versions use the
        // generic one.
        device =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent?.getParcelableExtra("AIRBEAN",MyEquipment::class.java)!!
        }else{
            intent?.getParcelableExtra<MyEquipment>("AIRBEAN")!!
        }
        initTitle()
        initData()
        // This uses a plain click listener, unlike the back button, so fast repeated taps can open
        // the next screen more than once.
        mVBind.tvAssDesNext.setOnClickListener {
            toNext()
        }
    }


    private fun toNext(){
        val bundle = Bundle()
        // The device is passed under the same `"AIRBEAN"` key it arrived with, so the next screen
        // can read it the same way this one does.
        bundle.putParcelable("AIRBEAN", device)
        bundle.putInt("CONFIRM_TYPE",0)
        openActivity(ConfirmAccDevInfoActivity::class.java, bundle)
    }

    private fun initData() {
        val userName = getString(R.string.equ_text_questions1)
        val userContent = getString(R.string.equ_text_context1)
        val researchName = getString(R.string.equ_text_questions2)
        val researchContent = getString(R.string.equ_text_context2)
        // Both branches build the same markup: each question is enlarged with `<big>` and followed
        // by a line break, then its answer, then a blank line. Only the `fromHtml` overload
        // differs by API level.
        val text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml("<font color =#333333><big>$userName</big><br></font><font color =#333333>$userContent</font><br><br><font color =#333333><big>$researchName</big><br></font><font color =#333333>$researchContent</font><br><br>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("<font color =#333333><big>$userName</big><br></font><font color =#333333>$userContent</font><br><br><font color =#333333><big>$researchName</big><br></font><font color =#333333>$researchContent</font><br><br>")
        }
        mVBind.tvAssDesContent.text = text
        // Without a movement method, a plain `TextView` would cut off text longer than its height
        // instead of scrolling it.
        mVBind.tvAssDesContent.setMovementMethod(ScrollingMovementMethod.getInstance())
    }

    private fun initTitle() {
        mVBind.ntbAssDes.setNtbWhiteBg(true)
        mVBind.ntbAssDes.setTitleText(getString(R.string.equ_text_title))
        // Back closes only this screen, so the user returns to whichever activity opened it.
        mVBind.ntbAssDes.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }
}
