/*
 * Manual record for an aircraft that can be passed through a Parcel, with fields for download
 * state and progress. Equality and hash use only id, so a copy whose download state has changed
 * still matches the original in lists and sets. The Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package com.alretra.alretra3.module.flysch.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class FlySchManuals : Parcelable {
    var id: Long = 0 //手册id
    var pid: Long = 0 //飞行器id
    var lang: String? = null //语言
    var title: String? = null //标题
    var release_time: String? = null //发布时间
    var file: String? = null //下载地址
    var loadStatus: Int = 0 //下载状态
    var progress: Int = 0 //下载进度

    constructor()

    /**
     * Only id is compared, so a copy with a different loadStatus or progress still counts as
     * equal; this matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FlySchManuals) {
            return false
        }

        return id == other.id
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * Reads two longs, four strings and two ints in the order writeToParcel writes them; the
     * nullable strings may come back null.
     */
    constructor(parcel: Parcel):this(){
        id = parcel.readLong()
        pid = parcel.readLong()
        lang = parcel.readString()
        title = parcel.readString()
        release_time = parcel.readString()
        file = parcel.readString()
        loadStatus = parcel.readInt()
        progress = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(pid)
        parcel.writeString(lang)
        parcel.writeString(title)
        parcel.writeString(release_time)
        parcel.writeString(file)
        parcel.writeInt(loadStatus)
        parcel.writeInt(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchManuals> = object : Parcelable.Creator<FlySchManuals> {
            override fun createFromParcel(source: Parcel): FlySchManuals {
                return FlySchManuals(source)
            }

            override fun newArray(size: Int): Array<FlySchManuals?> {
                return arrayOfNulls(size)
            }
        }
    }
}
