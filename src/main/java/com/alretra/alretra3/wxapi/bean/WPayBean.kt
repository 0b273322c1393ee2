/*
 * Wraps a PayBean with a notify_url so both travel together in one Parcelable.
 */
package com.alretra.alretra3.wxapi.bean

import android.os.Parcel
import android.os.Parcelable

class WPayBean() : Parcelable {

    var notify_url: String? = null
    var app_response: PayBean? = null

    constructor(parcel: Parcel) : this() {
        notify_url = parcel.readString()
        // PayBean's class loader is needed to find PayBean's CREATOR, and a null app_response
        // written by writeParcelable reads back as null.
        app_response = parcel.readParcelable(PayBean::class.java.classLoader)
    }

    /**
     * Write order must match the order the parcel constructor reads in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notify_url)
        parcel.writeParcelable(app_response, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WPayBean> = object : Parcelable.Creator<WPayBean> {
            override fun createFromParcel(parcel: Parcel): WPayBean {
                return WPayBean(parcel)
            }

            override fun newArray(size: Int): Array<WPayBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
