/*
 * Holds three untyped nullable values that are passed together as one object.
 */
package com.alretra.alretra3.module.cutvideo.bean

class MainResoursBus(
    var selectIndex:Any?,
    var photoList:Any?,
    var objct:Any?
) {
}
