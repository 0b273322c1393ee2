package com.alretra.alretra3.module.control.bean

/**
 * 直播下拉列表item
 */
class LiveStreamBean(
    var streamResId: Int,
    var streamName: String,
    var streamKey: String
)
