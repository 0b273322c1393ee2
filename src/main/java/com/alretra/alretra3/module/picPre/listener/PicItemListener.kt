/*
 * Declares one callback that reports a click on a picture item, passing the clicked view, its
 * PicBean and its position.
 */
package com.alretra.alretra3.module.picPre.listener

import android.view.View
import com.alretra.alretra3.module.picPre.bean.PicBean

interface PicItemListener {
    fun onItemClick(
        view: View,
        picBean: PicBean,
        position: Int
    )

}
