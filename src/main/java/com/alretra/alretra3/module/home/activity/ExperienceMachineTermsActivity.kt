/*
 * Shows an experience machine terms screen and reports an OK result only after the user has ticked
 * the agreement row. initWidget sets a coloured tip text and picks an image, then wires two click
 * listeners that share the selected state of llExperienceMachineNextTip. The row toggles that
 * state and dims or restores the next button. The next button reads the same state and either
 * calls setResultOk or shows a toast.
 */
package com.alretra.alretra3.module.home.activity

import android.os.Build
import android.text.Html

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActExperienceMachineTermsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.utils.Utils

class ExperienceMachineTermsActivity : BasePermissionActivity<BasePresenter, ActExperienceMachineTermsBinding>() {

    override fun isShowState(): Boolean {
        return true
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        // Html.fromHtml with a flags argument exists only from API 24 (N), so older devices use
        // the deprecated one-argument form, which parses in the same legacy mode.
        val tips = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<font color =#0095eb>(" + getString(R.string.terms_experience_read_tip) + ")</font>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("<font color =#0095eb>(" + getString(R.string.terms_experience_read_tip) + ")</font>")
        }
        mVBind.tvExperienceMachineTip.text = tips

        if (Utils.isLunarCnSetting()) {
            mVBind.tvExperienceMachineContent.setImageResource(R.drawable.img_experience_machine_cn)
        } else {
            mVBind.tvExperienceMachineContent.setImageResource(R.drawable.img_experience_machine_en)
        }

        mVBind.llExperienceMachineNextTip.setOnClickListener {
            // The selected flag is the only record of agreement; alpha 0.5 shows the next button
            // as not yet usable and 1 as usable.
            if (mVBind.llExperienceMachineNextTip.isSelected) {
                mVBind.llExperienceMachineNextTip.isSelected = false
                mVBind.tvExperienceMachineNext.alpha = 0.5f
            } else {
                mVBind.llExperienceMachineNextTip.isSelected = true
                mVBind.tvExperienceMachineNext.alpha = 1f
            }
        }

        mVBind.tvExperienceMachineNext.setOnClickListener {
            if (mVBind.llExperienceMachineNextTip.isSelected) {
                setResultOk()
            } else {
                showShortToast(R.string.agree_terms_tip)
            }
        }
        // Starts unagreed, so the button is dimmed and only shows the toast until the row is
        // tapped.
        mVBind.llExperienceMachineNextTip.isSelected = false
        mVBind.tvExperienceMachineNext.alpha = 0.5f
    }
}
