/*
 * Mark label with a selection flag that can be passed through a Parcel. Equality and hash use only
 * the label, so selecting or clearing a mark does not change its identity.
 */
package com.alretra.alretra3.module.flysch.bean

import android.os.Parcel
import android.os.Parcelable

class FlySchMarks(
    var marks: String?,
    var isSelect: Boolean
) : Parcelable {

    /**
     * The flag is sent as a byte, and any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel):this(parcel.readString(), parcel.readByte() != 0.toByte())

    /**
     * Compares labels case-sensitively and ignores isSelect; two null labels are equal.
     */
    override fun equals(other: Any?): Boolean {

        if(other !is FlySchMarks){
            return false
        }

        return marks.equals(other.marks, false)
    }

    /**
     * A null label hashes to 0, which agrees with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        return marks?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marks)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, so it serves as the Parcelable creator itself.
     */
    companion object CREATOR : Parcelable.Creator<FlySchMarks> {
        override fun createFromParcel(parcel: Parcel): FlySchMarks {
            return FlySchMarks(parcel)
        }

        override fun newArray(size: Int): Array<FlySchMarks?> {
            return arrayOfNulls(size)
        }
    }
}
