/*
 * Holds one image URL and can be passed through a Parcel; the URL may be null.
 */
package com.alretra.alretra3.module.flysch.bean

import android.os.Parcel
import android.os.Parcelable

class FlySchImage : Parcelable {
    var url: String? = null

    constructor(){

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the single string that writeToParcel writes.
     */
    constructor(parcel: Parcel):this(){
        url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchImage> = object : Parcelable.Creator<FlySchImage> {
            override fun createFromParcel(source: Parcel): FlySchImage {
                return FlySchImage(source)
            }

            override fun newArray(size: Int): Array<FlySchImage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
