/*
 * Collects the photo file names that the aircraft reports in MAVLink param_value messages into
 * picList. Each name becomes a PicBean with a date and with local thumbnail and detail paths.
 * setPicList is called once per incoming message and only appends to the list. setRefreshData then
 * orders the list and announces completion once. clear empties the list and resets that once-only
 * flag for the next transfer.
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

class AirPicManager {

    /**
     * Filled in arrival order by setPicList and reordered in place by setRefreshData. Entries are
     * not deduplicated, so a name reported twice appears twice.
     */
    var picList = ArrayList<PicBean>()
    var isRefreshData = false

    /**
     * The body runs at most once until clear is called. Reversing before the sort matters because
     * Collections.sort is stable, so entries the comparator ranks equal end up in reverse arrival
     * order.
     */
    fun setRefreshData(value2Str: String) {
        if (!isRefreshData) {
            picList.reverse()
            Collections.sort(picList, Utils.TimeComparator())
            RxBus.getDefault().postSticky(MessageBus(value2Str, "PIC_LIST_TRA_COMPLETE"))
            isRefreshData = true
        }
    }

    fun setPicList(msg: msg_param_value) {
        // Messages of any other param_type are dropped without a log line.
        if (msg.param_type.toInt() == 11) {
            // The trim removes leading and trailing chars at or below space, such as NUL padding
            // in the byte field, so the suffix checks see the real end of the name.
            val value2 = String(msg.param_value2).trim { it <= ' ' }
            if (!(value2.endsWith(".JPG")
                    || value2.endsWith(".jpg")
                    || value2.endsWith(".DNG")
                    || value2.endsWith(".dng")
                    || value2.endsWith(".RAW")
                    || value2.endsWith(".raw"))) {
                return
            }
            // index is used only in the log line below.
            val index = msg.param_index
            // The first eight characters of the file name hold its date
            val date = if (value2.length > 8) {
                try {
                    val dateStr = value2.substring(0, 8)
                    val stringToDate = Utils.stringToDate(dateStr, "yyyyMMdd")
                    // A null parse result and any exception both give 0L, as does a name of eight
                    // chars or fewer.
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
                    // Example: "ABC.JPG" gives thumbnailName "ABC.jpg", with thumbnailPath being
                    // filePath followed by that name, and detailsName "pic_ABC.jpg" under
                    // filePath_big. A name already in lower case passes through unchanged.
                    var thumbnailName = value2
                    if (thumbnailName.endsWith("JPG")) {
                        thumbnailName = thumbnailName.replace("JPG", "jpg")
                    } else if (thumbnailName.endsWith("DNG")) {
                        thumbnailName = thumbnailName.replace("DNG", "dng")
                    }
                    if (thumbnailName.endsWith("RAW")) {
                        thumbnailName = thumbnailName.replace("RAW", "raw")
                    }
                    this.thumbnailName = thumbnailName
                    this.thumbnailPath = PicFileParameter.filePath + thumbnailName
                    this.type = 1
                    this.detailsName = "pic_" + thumbnailName
                    this.detailsPath =
                        PicFileParameter.filePath_big + this.detailsName
                }
            picList.add(picBean)
            LogX.e("alex.moore log pic === 收到图片：index = $index  picBean = $picBean isRefreshData = $isRefreshData")
        }
    }

    fun clear() {
        picList.clear()
        isRefreshData = false
    }
}
