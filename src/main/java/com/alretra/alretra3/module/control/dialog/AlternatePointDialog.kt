/*
 * Shows a full-screen dialog that slides in toward the centre, with its content panel sized from
 * the screen's pixel dimensions.
 */
package com.alretra.alretra3.module.control.dialog

import android.util.DisplayMetrics

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogAlternatePointBinding

class AlternatePointDialog(mActivity: FragmentActivity) :
    BaseDialog<DialogAlternatePointBinding>(mActivity, R.style.CommonDialogStyle) {

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initWidget() {
        dialogWindow!!.setWindowAnimations(R.style.animTranslateCenter)
        val dm: DisplayMetrics = activity!!.resources.displayMetrics
        // The panel takes two fifths of the width and three fifths of the height, so a 2400x1080
        // screen gives 960x648; requestLayout applies the changed params.
        binding.llDialog.layoutParams.width = dm.widthPixels * 2 / 5
        binding.llDialog.layoutParams.height = dm.heightPixels * 3 / 5
        binding.llDialog.requestLayout()
    }

    override fun initViewBinding(): DialogAlternatePointBinding {
        return DialogAlternatePointBinding.inflate(inflater)
    }
}
