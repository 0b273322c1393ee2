/*
 * Pairs a key with a display count and a used flag. equals and hashCode use only the key, so beans
 * that differ only in count or flag match in sets and lookups.
 */
package com.bridalor.drone.bean

class FunctionActionBean(key: String?) {

    var key: String? = null

    var displayedTimes = 0

    var isUsed = false

    constructor(key: String?, displayedTimes: Int, isUsed: Boolean) : this(key) {
        this.displayedTimes = displayedTimes
        this.isUsed = isUsed
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FunctionActionBean

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key?.hashCode() ?: 0
    }

    /**
     * This runs after the null initializer of key above, so key ends up holding the constructor
     * argument.
     */
    init {
        this.key = key
    }
}
