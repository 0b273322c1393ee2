/*
 * Full-screen dialog that shows a bitmap supplied by the caller, opens and closes with a scale
 * window animation, and is dismissed by tapping the picture. The binding comes from the base class
 * hook, and initWidget fills the image view from the bitmap held since construction.
 */
package com.alretra.alretra3.module.instructions.dialog

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogBigPicBinding

class ShowBigPicDialog(
    activity: FragmentActivity,
    private val mBitmap: Bitmap
) : BaseDialog<DialogBigPicBinding>(activity, R.style.CommonDialogStyle) {
    override fun initViewBinding(): DialogBigPicBinding = DialogBigPicBinding.inflate(inflater)

    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.pic_scale_anim)
    }

    override fun isFullScreen(): Boolean = true

    override fun initWidget() {
        binding.showPic.setImageBitmap(mBitmap)
        // Any tap on the image dismisses the dialog; the tap coordinates are ignored.
        binding.showPic.setOnViewTapListener { view, x, y -> dismiss() }
    }

}
