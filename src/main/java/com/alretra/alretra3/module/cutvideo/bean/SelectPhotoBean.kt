/*
 * A plain mutable holder in which every field starts as 0 or an empty string, so a field that is
 * never set never reads as null.
 */
package com.alretra.alretra3.module.cutvideo.bean

/**
 * A picture (type 0) or video (type 1) read from the media store for the resource picker.
 * lastModified is in seconds, as the media store gives it.
 */
class SelectPhotoBean {
    var _id: Long = 0
    var title: String = ""
    var path: String = ""
    var duration: Long = 0
    var type: Int = 0
    var mime_type: String = ""
    var lastModified: Long = 0
    var size: Long = 0
    var videoTime: String = ""
    var videoDate: String = ""
}
