/*
 * Generic wrapper for a server reply, holding a status code, message fields, payload fields and a
 * count, made Parcelable so it can travel in a Bundle or Intent.
 */
package com.briverel.hubsanlib.basemvp.basebean

import android.os.Parcel
import android.os.Parcelable

/**
 * 用于包装返回内容
 */
class BaseResponseBean<T> : Parcelable {
    var code: Int = 0
    var msg: String? = null
        /**
         * Every field except code has a private setter, so outside this class only code can be
         * assigned.
         */
        private set
    var data: T? = null
        private set
    var count: Int = 0
        private set
    var errorCode: Int = 0
        private set
    var errorMsg: String? = null
        private set
    var responseData: T? = null
        private set
    var message: String? = null
        private set

    constructor()

    constructor(parcel: Parcel) : this() {
        code = parcel.readInt()
    }

    /**
     * Writes only code; the Parcel constructor must read the same fields in the same order, so the
     * other fields come back at their defaults after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BaseResponseBean(code=$code, msg=$msg, data=$data, count=$count, errorCode=$errorCode, errorMsg=$errorMsg, responseData=$responseData, message=$message)"
    }

    companion object CREATOR : Parcelable.Creator<BaseResponseBean<Any>> {
        override fun createFromParcel(parcel: Parcel): BaseResponseBean<Any> {
            return BaseResponseBean(parcel)
        }

        override fun newArray(size: Int): Array<BaseResponseBean<Any>?> {
            return arrayOfNulls(size)
        }
    }

}
