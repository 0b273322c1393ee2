/*
 * Full-screen flight tips page with a white status bar and dark status icons, whose back and close
 * controls both just finish the activity. It has no presenter, and during setup it chooses the
 * tips image based on the app language.
 */
package com.alretra.alretra3.module.instructions.activity

import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.language.AppLanguageUtils
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityFlyTipsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity

class FlyTipsActivity : BasePermissionActivity<BasePresenter, ActivityFlyTipsBinding>() {
    private var locale:String ?=null
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)

    }

    override fun isShowState(): Boolean {
       return   true
    }
    override fun initPreData(): BasePresenter? = null
    override fun initWidget() {
        mVBind.action.setOnClickListener { finish() }
        locale =  AppLanguageUtils.getAppLanguage(getActivity())
        // Any language other than "zh", including a null result, replaces the layout's image with
        // the English drawable; for "zh" the layout's own image stays.
        if(locale!="zh"){    mVBind.tips.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.fly_tips_en))}
        mVBind.close.setOnClickListener { finish() }
    }
}
