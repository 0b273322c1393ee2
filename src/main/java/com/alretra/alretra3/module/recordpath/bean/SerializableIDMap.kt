/*
 * Holds an Int-to-Int map inside a class that implements Serializable.
 */
package com.alretra.alretra3.module.recordpath.bean

import java.io.Serializable

class SerializableIDMap : Serializable {
    var map: Map<Int, Int>? = null
}
