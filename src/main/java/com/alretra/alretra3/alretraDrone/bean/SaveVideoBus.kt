/*
 * Holds one Int option, default 0, and shows it in toString.
 */
package com.alretra.alretra3.alretraDrone.bean

class SaveVideoBus {

    var option: Int = 0

    override fun toString(): String {
        return "SaveVideoBus(option=$option)"
    }

}
