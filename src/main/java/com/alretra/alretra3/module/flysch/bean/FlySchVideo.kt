/*
 * Holds one video entry of the flying-school module and passes it between Android components as a
 * Parcelable. Equality and hashing depend only on id, and the natural order is driven by sortid.
 * The Parcel constructor and writeToParcel must stay field-for-field in the same order, since
 * Parcel data carries no names. CREATOR routes unparcelling through that constructor.
 */
package com.alretra.alretra3.module.flysch.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

class FlySchVideo() : Parcelable, Comparable<FlySchVideo> {

    var id: Long = 0
    var cid: Long = 0
    var title: String? = null
    var url: String? = null
    var introduction: String? = null
    var media_type: Int = 0
    var video_image: String? = null
    var sortid: Int = 0
    var mark: String? = null
    var release_time: String? = null
    var media_source: String? = null
    var image_group: List<FlySchImage> = arrayListOf()
    var recommend: Int = 0
    var status: Int = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each readValue pairs with a
     * writeValue, which stores a type tag before the number.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        cid = parcel.readLong()
        title = parcel.readString()
        url = parcel.readString()
        introduction = parcel.readString()
        media_type = parcel.readValue(Int::class.java.classLoader) as Int
        video_image = parcel.readString()
        sortid = parcel.readValue(Long::class.java.classLoader) as Int
        mark = parcel.readString()
        release_time = parcel.readString()
        media_source = parcel.readString()
        // image_group is non-null, so writeTypedList always writes a list here, and the non-null
        // assertion holds for data written by this class.
        image_group = parcel.createTypedArrayList(FlySchImage.CREATOR)!!
        recommend = parcel.readValue(Int::class.java.classLoader) as Int
        status = parcel.readValue(Int::class.java.classLoader) as Int
    }

    /**
     * Two videos are equal when their ids match, whatever their other fields. hashCode hashes the
     * same single field, so hash-based collections agree with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FlySchVideo) {
            return false
        }
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return Objects.hash(this.id)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(cid)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(introduction)
        parcel.writeValue(media_type)
        parcel.writeString(video_image)
        parcel.writeValue(sortid)
        parcel.writeString(mark)
        parcel.writeString(release_time)
        parcel.writeString(media_source)
        parcel.writeTypedList(image_group)
        parcel.writeValue(recommend)
        parcel.writeValue(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchVideo> = object : Parcelable.Creator<FlySchVideo> {
            override fun createFromParcel(source: Parcel): FlySchVideo {
                return FlySchVideo(source)
            }

            override fun newArray(size: Int): Array<FlySchVideo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Sorts in descending order: higher sortid first, and on equal sortid, higher id first.
     * Example: this.sortid 5 and other.sortid 3 give 3 - 5 = -2, so this sorts before other.
     */
    override fun compareTo(other: FlySchVideo): Int {
        var result = other.sortid - this.sortid
        if (result == 0) {
            result = (other.id - this.id).toInt()
        }
        return result
    }

}
