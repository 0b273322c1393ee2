/*
 * Holds one media file's metadata and display state, and makes it Parcelable so it can be passed
 * between Android components. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and CREATOR is the hook the framework uses to rebuild instances.
 * Equality and hashing use serviceName alone. Two beans with the same serviceName therefore count
 * as the same entry in sets, maps and list lookups, whatever their other fields hold.
 */
package com.alretra.alretra3.module.picPre.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

class PicBean : Parcelable {
    var serviceName: String=""
    var thumbnailName: String=""
    var thumbnailPath: String=""
    var detailsName: String=""
    var detailsPath: String=""
    var date: Long=0
    var isSelect: Boolean = false
    var dIsSelect: Boolean = false
    var sourceIndex: Int = 0
    var playTime: Int = 0
    var fSize: Long=0
    var type:Int = 0
    var state: Int=0
    var progress: Int = 0
    var receive: Long=0
    var isHeader: Boolean = false
    var width: Int = 0
    var height: Int = 0

    constructor()

    /**
     * Reads in the same order and types that writeToParcel writes. Adding or moving a field in one
     * without the other shifts every later value. A null string read back becomes the text "null",
     * not an empty string.
     */
    protected constructor(parcel: Parcel) {
        serviceName = parcel.readString().toString()
        thumbnailName = parcel.readString().toString()
        thumbnailPath = parcel.readString().toString()
        detailsName = parcel.readString().toString()
        detailsPath = parcel.readString().toString()
        date = parcel.readLong()
        // Booleans travel as one byte each, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        isSelect = parcel.readByte() != 0.toByte()
        dIsSelect = parcel.readByte() != 0.toByte()
        sourceIndex = parcel.readInt()
        playTime = parcel.readInt()
        fSize = parcel.readLong()
        type = parcel.readInt()
        state = parcel.readInt()
        progress = parcel.readInt()
        receive = parcel.readLong()
        isHeader = parcel.readByte() != 0.toByte()
        width = parcel.readInt()
        height = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceName)
        parcel.writeString(thumbnailName)
        parcel.writeString(thumbnailPath)
        parcel.writeString(detailsName)
        parcel.writeString(detailsPath)
        parcel.writeLong(date)
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeByte(if (dIsSelect) 1 else 0)
        parcel.writeInt(sourceIndex)
        parcel.writeInt(playTime)
        parcel.writeLong(fSize)
        parcel.writeInt(type)
        parcel.writeInt(state)
        parcel.writeInt(progress)
        parcel.writeLong(receive)
        parcel.writeByte(if (isHeader) 1 else 0)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PicBean) return false
        return serviceName == other.serviceName
    }

    /**
     * Hashes only serviceName to match equals. Changing serviceName while the bean is a set member
     * or map key leaves it under the old hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(serviceName)
    }

    override fun toString(): String {
        return "PicBean(serviceName=" + serviceName + ", thumbnailName=" + thumbnailName +
                ", thumbnailPath=" + thumbnailPath + ", detailsName=" + detailsName +
                ", detailsPath=" + detailsPath + ", date=" + date + ", isSelect=" + isSelect +
                ", dIsSelect=" + dIsSelect + ", sourceIndex=" + sourceIndex + ", playTime=" + playTime +
                ", fSize=" + fSize + ", type=" + type + ", state=" + state + ", progress=" + progress +
                ", receive=" + receive + ", isHeader=" + isHeader + ", width=" + width +
                ", height=" + height + ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PicBean> = object : Parcelable.Creator<PicBean> {
            override fun createFromParcel(parcel: Parcel): PicBean {
                return PicBean(parcel)
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<PicBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
