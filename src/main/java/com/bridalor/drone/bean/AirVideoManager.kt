/*
 * Does for videos what the photo collector does for photos. Each param_value message that names an
 * MP4 file becomes a PicBean in videoList. The bean gets a date read from the name, a jpg
 * thumbnail path under filePath and a detail path under filePath_video. setVideoList only appends,
 * setRefreshData sorts and posts the completion event once, and clear empties the list and rearms
 * that event.
 */
package com.bridalor.drone.bean

import com.MAVLink.common.msg_param_value
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.module.picPre.bean.MessageBus
import com.alretra.alretra3.module.picPre.bean.PicBean
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.utils.Utils
import java.util.Collections

class AirVideoManager {

    var videoList = ArrayList<PicBean>()
    var isRefreshData = false

    var isOnlinePlaying = false

    /**
     * Guarded by isRefreshData, so repeated calls post only once per transfer. The stable sort
     * keeps entries the comparator ranks equal in reversed arrival order.
     */
    fun setRefreshData(value2Str: String) {
        if (!isRefreshData) {
            videoList.reverse()
            Collections.sort(videoList, Utils.TimeComparator())
            RxBus.getDefault().postSticky(MessageBus(value2Str, "VIDEO_LIST_TRA_COMPLETE"))
            isRefreshData = true
        }
    }

    fun setVideoList(msg: msg_param_value) {
        if (msg.param_type.toInt() == 11) {
            // The trim strips padding chars at or below space so the suffix test sees the real end
            // of the name.
            val value2 = String(msg.param_value2).trim { it <= ' ' }
            // The suffix test has no dot, so any name ending in MP4 or mp4 is accepted.
            if (!(value2.endsWith("MP4")
                    || value2.endsWith("mp4"))) {
                return
            }
            val index = msg.param_index
            // The first eight characters of the file name hold its date
            val date = if (value2.length > 8) {
                try {
                    val dateStr = value2.substring(0, 8)
                    val stringToDate = Utils.stringToDate(dateStr, "yyyyMMdd")
                    // A short name, a null parse result or an exception all leave date at 0L.
                    stringToDate?.time ?: 0L
                } catch (e: Exception) {
                    0L
                }
            } else {
                0L
            }
            val picBean =
                PicBean().apply {
                    this.date = date
                    this.serviceName = value2
                    var thumbnailName = value2
                    // Example: "ABC.MP4" gives thumbnailName "ABC.jpg" and detailsName
                    // "Video_ABC.mp4", while "abc.mp4" gives "abc.jpg" and "Video_abc.mp4".
                    if (thumbnailName.endsWith("MP4")) {
                        thumbnailName = thumbnailName.replace("MP4", "jpg")
                    }
                    if (thumbnailName.endsWith("mp4")) {
                        thumbnailName = thumbnailName.replace("mp4", "jpg")
                    }

                    this.thumbnailName = thumbnailName
                    this.thumbnailPath = PicFileParameter.filePath + thumbnailName
                    this.type = 3
                    // Only an upper-case MP4 ending is lowered here, so given the filter above
                    // every detail name ends in lower-case mp4.
                    this.detailsName = "Video_" + if (value2.endsWith("MP4")) {
                        value2.replace("MP4", "mp4")
                    } else {
                        value2
                    }
                    this.detailsPath =
                        PicFileParameter.filePath_video + this.detailsName
                }
            videoList.add(picBean)
            LogX.e("alex.moore log video === 收到视频：index = $index  picBean = $picBean isRefreshData = $isRefreshData")
        }
    }

    fun clear() {
        videoList.clear()
        isRefreshData = false
    }
}
