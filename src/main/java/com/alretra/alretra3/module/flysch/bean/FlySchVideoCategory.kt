/*
 * Holds one video category with a language code and a name. It parcels the category
 * field-for-field in the order the Parcel constructor reads it, and orders categories by sortid
 * and then id, both descending.
 */
package com.alretra.alretra3.module.flysch.bean

import android.os.Parcel
import android.os.Parcelable

class FlySchVideoCategory() : Parcelable, Comparable<FlySchVideoCategory> {

    var id: Long = 0
    var lang: Int = 0;
    var name: String? = null
    var sortid: Int = 0

    /**
     * Uses plain readLong, readInt and readString, matching the untagged write calls in
     * writeToParcel one for one.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        lang = parcel.readInt()
        name = parcel.readString()
        sortid = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(lang)
        parcel.writeString(name)
        parcel.writeInt(sortid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchVideoCategory> = object : Parcelable.Creator<FlySchVideoCategory> {
            override fun createFromParcel(source: Parcel): FlySchVideoCategory {
                return FlySchVideoCategory(source)
            }

            override fun newArray(size: Int): Array<FlySchVideoCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Example: when both sortids are 2 the ids decide; this.id 7 and other.id 9 give 2, which
     * places this after other.
     */
    override fun compareTo(other: FlySchVideoCategory): Int {
        var result = other.sortid - this.sortid
        if (result == 0) {
            result = (other.id - this.id).toInt()
        }
        return result
    }
}
