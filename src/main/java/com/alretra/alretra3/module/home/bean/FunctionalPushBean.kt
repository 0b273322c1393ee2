/*
 * A plain data holder for a pushed function entry, with defaults of zero and empty strings.
 */
package com.alretra.alretra3.module.home.bean

class FunctionalPushBean {
    var priority_id: Long = 0
    var pushes_num: Int = 0
    var function_tag: String = ""
    var function_name: String = ""
    var video_adress: String = ""
    var cover_address: String = ""
}
