/*
 * Pairs any message object with a string type tag and prints both in toString.
 */
package com.alretra.alretra3.module.picPre.bean

class MessageBus(var message:Any,var type:String){
    override fun toString(): String {
        return "MessageBus{" +
                "message=" + message +
                ", type='" + type + '\''.toString() +
                '}'.toString()
    }
}
