/*
 * Mutable holder that groups a list of PicBean, one optional PicBean, an error text, two long
 * counters and several int and boolean flags. It has no logic beyond toString, so the meaning of
 * each value is set by the code that fills it. picList starts empty and picBean starts null.
 */
package com.alretra.alretra3.module.picPre.bean

class PicBus {
    var useType = 0
    var fileType = 0
    var error: String? = null
    var process: Long = 0
    var receive: Long = 0
    var picList: List<PicBean> = ArrayList()
    var picBean: PicBean? = null
    var opeType = 0
    var isDownloading = false

    override fun toString(): String {
        return "PicBus{" +
                "useType=" + useType +
                ", fileType=" + fileType +
                ", error='" + error + '\''.toString() +
                ", process=" + process +
                ", receive=" + receive +
                ", picList=" + picList +
                ", picBean=" + picBean +
                ", opeType=" + opeType +
                ", isDownloading=" + isDownloading +
                '}'.toString()
    }
}
