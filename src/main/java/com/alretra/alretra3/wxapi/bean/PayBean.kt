/*
 * Holds the payment parameters returned for an order; Gson can read it, and Android components can
 * pass it as a Parcelable. The parcel constructor and writeToParcel handle the ten string fields
 * in one fixed order, and CREATOR rebuilds instances through that constructor.
 */
package com.alretra.alretra3.wxapi.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PayBean() : Parcelable {

    var order_id: String? = null
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    /**
     * Maps the JSON key package onto this property, since package is a Kotlin keyword and cannot
     * be a plain property name.
     */
    @SerializedName("package")
    var wx_package: String? = null
    var packagestr: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
    var alipay_str: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * one place but not the other shifts every value after it.
     */
    protected constructor(parcel: Parcel) : this() {
        order_id = parcel.readString()
        appid = parcel.readString()
        partnerid = parcel.readString()
        prepayid = parcel.readString()
        wx_package = parcel.readString()
        packagestr = parcel.readString()
        noncestr = parcel.readString()
        timestamp = parcel.readString()
        sign = parcel.readString()
        alipay_str = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_id)
        parcel.writeString(appid)
        parcel.writeString(partnerid)
        parcel.writeString(prepayid)
        parcel.writeString(wx_package)
        parcel.writeString(packagestr)
        parcel.writeString(noncestr)
        parcel.writeString(timestamp)
        parcel.writeString(sign)
        parcel.writeString(alipay_str)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Quotes each value; a null field prints as null inside the quotes.
     */
    override fun toString(): String {
        return "PayBean{" +
                "order_id='" + order_id + '\''.toString() +
                ", appid='" + appid + '\''.toString() +
                ", partnerid='" + partnerid + '\''.toString() +
                ", prepayid='" + prepayid + '\''.toString() +
                ", wx_package='" + wx_package + '\''.toString() +
                ", packagestr='" + packagestr + '\''.toString() +
                ", noncestr='" + noncestr + '\''.toString() +
                ", timestamp='" + timestamp + '\''.toString() +
                ", sign='" + sign + '\''.toString() +
                ", alipay_str='" + alipay_str + '\''.toString() +
                '}'.toString()
    }

    companion object {

        const val serialVersionUID: Long = -211018191629342101L

        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PayBean> = object : Parcelable.Creator<PayBean> {
            override fun createFromParcel(parcel: Parcel): PayBean {
                return PayBean(parcel)
            }

            override fun newArray(size: Int): Array<PayBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
