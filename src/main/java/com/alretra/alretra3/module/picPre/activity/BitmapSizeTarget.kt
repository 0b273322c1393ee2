package com.alretra.alretra3.module.picPre.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alretra.alretra3.module.picPre.bean.PicBean

import io.reactivex.ObservableEmitter

/**
 * Emits the downloaded picture once its pixel size is known, then completes.
 */
class BitmapSizeTarget(private val activity: ShowVideoActivity, private val emitter: ObservableEmitter<PicBean>) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.downloadPicBean?.width = resource.width
        activity.downloadPicBean?.height = resource.height
        // Throws if downloadPicBean is null; the two size writes above are skipped silently in
        // that case.
        emitter.onNext(activity.downloadPicBean!!)
        emitter.onComplete()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The caller subscribes without an error handler, so the size is left unset and the
        // picture is still passed on.
        emitter.onNext(activity.downloadPicBean!!)
        emitter.onComplete()
    }

    /**
     * Nothing to release, since the bitmap is not kept after onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
