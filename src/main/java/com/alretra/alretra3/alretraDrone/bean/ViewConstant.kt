/*
 * Singleton holding fixed tip codes 1 to 5 and one mutable Long shared process-wide.
 */
package com.alretra.alretra3.alretraDrone.bean

object ViewConstant {
    val TIPSUSB = 1
    val TIPSFREEDELAYCAM = 2
    val TIPSRROUNDDELAYCAM = 3
    val TIPS_FULLSCENERY = 4
    val NEWTIPSRROUNDDELAYCAM = 5


    @JvmField
    var perFrameTimeTemp: Long = 0


}
