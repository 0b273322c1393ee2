package com.alretra.alretra3.module.recordpath.bean

/**
 * Right-stick counterpart of LeftXYValue; both fields start null and hold text.
 */
class RightXYValue {
    var rightX: String? = null//右手 水平
    var rightY: String? = null//右手 上下
}
