/*
 * Holds one FAQ question and answer with an open flag and parcels them in a fixed field order. Two
 * entries are equal when their ids match, and entries sort by sortid and then id, both descending.
 */
package com.alretra.alretra3.module.flysch.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

class FlySchoolFaqs() : Parcelable, Comparable<FlySchoolFaqs> {

    var id: Long = 0
    var lang: Int = 0;
    var question: String? = null
    var answer: String? = null
    var sortid: Int = 0
    /**
     * Nullable so it can carry a missing value through the Parcel; writeValue records null, and
     * the reader gets it back as null.
     */
    var isopen: Boolean? = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        lang = parcel.readInt()
        question = parcel.readString()
        answer = parcel.readString()
        sortid = parcel.readInt()
        // The as? cast yields null instead of throwing when the stored value is null.
        isopen = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FlySchoolFaqs) {
            return false
        }
        // Only id decides equality, so two entries with different text but the same id are equal;
        // hashCode uses the same field.
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return Objects.hash(this.id)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(lang)
        parcel.writeString(question)
        parcel.writeString(answer)
        parcel.writeInt(sortid)
        parcel.writeValue(isopen)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchoolFaqs> = object : Parcelable.Creator<FlySchoolFaqs> {
            override fun createFromParcel(source: Parcel): FlySchoolFaqs {
                return FlySchoolFaqs(source)
            }

            override fun newArray(size: Int): Array<FlySchoolFaqs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun compareTo(other: FlySchoolFaqs): Int {
        var result = other.sortid - this.sortid
        if (result == 0) {
            result = (other.id - this.id).toInt()
        }
        return result
    }

}
