/*
 * Parcelable, so a product can be passed in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must use the same field order (index, name, showName), because a Parcel is read back
 * strictly in the order it was written.
 */
package com.alretra.bean

import android.os.Parcel
import android.os.Parcelable

/** A selectable product: its list index, its model code and the name shown for it. */
class ProductBean(var index: Int, var name: String, var showName: String) : Parcelable {

    /**
     * A null string read from the parcel becomes an empty string, so name and showName are never
     * null after unparcelling.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(name)
        parcel.writeString(showName)
    }

    override fun describeContents(): Int = 0

    /**
     * It is named CREATOR because Parcelable requires that name. newArray returns an array of
     * nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ProductBean> {
        override fun createFromParcel(parcel: Parcel): ProductBean = ProductBean(parcel)
        override fun newArray(size: Int): Array<ProductBean?> = arrayOfNulls(size)
    }
}
