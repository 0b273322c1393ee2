/*
 * Gallery picker tabs, each carrying its numeric type key from 0 to 2.
 */
package com.alretra.alretra3.module.cutvideo.bean

/**
 * Gallery tabs; value is the resource type key (CutUtil.VIDEO "0", PHOTO "1", COLLECT "2").
 */
enum class SelectType(val value: Int) {
    GALLERY_VIDEO(0),
    GALLERY_IMAGE(1),
    GALLERY_COLLECT(2)
}
