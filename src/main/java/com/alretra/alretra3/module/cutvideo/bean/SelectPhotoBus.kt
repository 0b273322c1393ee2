/*
 * Holds three untyped nullable values; SelectAdapter posts one to report selection counts.
 */
package com.alretra.alretra3.module.cutvideo.bean

class SelectPhotoBus (
    var selectIndex:Any?,
    var photoList:Any?,
    var objct:Any?
) {
}
