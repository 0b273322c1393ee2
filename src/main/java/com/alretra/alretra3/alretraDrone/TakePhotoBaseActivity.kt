/*
 * Extends TakePhotoActivity with the media-read permissions used on newer Android versions. It
 * also adds a commNotify that shows a toast directly, unlike the event-based version in the
 * fragments.
 */
package com.alretra.alretra3.alretraDrone

import android.Manifest

import androidx.viewbinding.ViewBinding

import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.takephoto.app.TakePhotoActivity

abstract class TakePhotoBaseActivity<P : com.briverel.hubsanlib.basemvp.BasePresenter, VB : ViewBinding> :
    TakePhotoActivity<P, VB>() {

    @JvmField protected var storagePermissionsUp13 = arrayOf<String>(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO
    )

    fun commNotify(message: String, duration: Int) {
        // An empty message is dropped, so no blank toast appears.
        if (message.isNotEmpty()) {
            ToastUitl.show(message, duration)
        }
    }
}
