/*
 * Holds a page count together with a data payload of any type.
 */
package com.alretra.alretra3.module.flysch.bean

class FlySchPages<T> {
    var pages : Int = 0
    val data : T? = null
}
