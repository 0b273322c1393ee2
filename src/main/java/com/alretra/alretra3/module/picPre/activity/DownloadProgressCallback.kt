/*
 * Updates the video screen's dProcess label with the percentage of totalLength already read,
 * taking the shared totalBytesRead counter at each call.
 */
package com.alretra.alretra3.module.picPre.activity

import com.alretra.alretra3.utils.Utils

import kotlin.jvm.internal.Ref

class DownloadProgressCallback(private val activity: ShowVideoActivity,
                               private val totalBytesRead: Ref.LongRef,
                               private val totalLength: Long) : ((Long) -> Unit) {

    override fun invoke(p: Long) {
        activity.videoBinding.dProcess.text = "${(Utils.doubleBigDec( (totalBytesRead.element / totalLength.toDouble()).times(100) , 0))}%"
    }

}
