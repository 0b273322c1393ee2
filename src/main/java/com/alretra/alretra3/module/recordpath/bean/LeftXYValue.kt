package com.alretra.alretra3.module.recordpath.bean

/**
 * 手柄高度，方向信息
 */
class LeftXYValue {
    /**
     * Stick values are kept as text and stay null until assigned.
     */
    var leftX: String? = null//左手 水平
    var leftY: String? = null//左手 上下

}
