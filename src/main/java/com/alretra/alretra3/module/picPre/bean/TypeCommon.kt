/*
 * Process-wide singleton that holds string tags, integer codes and file extensions as compile-time
 * constants. It also holds a few mutable flags that any code can read and write. @JvmField exposes
 * those vars to Java as plain static fields.
 */
package com.alretra.alretra3.module.picPre.bean

object TypeCommon {
    @JvmField
    var sendPhoneLat = true

    @JvmField
    var isInAblum = false //当前是否在相册界面
    const val STR_STREAM_OFF = "STR_STREAM_OFF"
    const val STR_STREAM_ON = "STR_STREAM_ON"
    const val STR_THUMB_READY = "STR_THUMB_READY"
    const val STR_THUMB_ERROR = "STR_THUMB_ERROR"
    const val STR_FILE_SIZE = "STR_FILE_SIZE"
    const val STR_FILE_NOTEXIST = "STR_FILE_NOTEXIST"

    /**
     * Its value is "FREMOVED", unlike the other tags, which mostly match their own names.
     */
    const val STR_FILE_REMOVED = "FREMOVED"
    const val PIC_LIST = "PIC_LIST"
    const val VIDEO_LIST = "VIDEO_LIST"
    const val TRANSSTART = "TRANSSTART"
    const val PIC_LIST_TRA_COMPLETE = "PIC_LIST_TRA_COMPLETE"
    const val VIDEO_LIST_TRA_COMPLETE = "VIDEO_LIST_TRA_COMPLETE"
    const val PICBEAN_REMOVED = "PICBEAN_REMOVED"
    const val VIDEOBEAN_REMOVED = "VIDEOBEAN_REMOVED"
    const val ONLINEVIDEO_REUSLT = "ONLINEVIDEO_REUSLT"
    const val PIC_ACK = "PIC_ACK"
    const val DOWNLOAD_SUCCESS = "DOWNLOAD_SUCCESS"
    const val DOWNLOAD_VIDEO_SUCCESS = "DOWNLOAD_VIDEO_SUCCESS"
    /**
     * Codes 1 to 4 pick the kind of data being handled, and NONE (0) lies outside that range.
     */
    const val DEAL_DATA_TYPE_PIC_LIST = 1
    const val DEAL_DATA_TYPE_VIDEO_LIST = 2
    const val DEAL_DATA_TYPE_PIC_INFO = 3
    const val DEAL_DATA_TYPE_VIDEO_INFO = 4
    const val NONE = 0
    /**
     * Extensions are uppercase with a leading dot, and plain string equality against them is
     * case-sensitive.
     */
    const val rawFormate = ".DNG"
    const val rawFormate2 = ".RAW"
    @JvmField
    var updatingType = 0
    @JvmField
    var firmwareUpdatingType = 0
    @JvmField
    var firmwareAutoUpdating = 0
    @JvmField
    var isInUpdate = false
    @JvmField
    var userCloseDirectLine = false //用户是否关闭了实时画面
    //当前飞机版本是否小于0.6.2
    @JvmField
    var itLessV062= false

}
