/*
 * Parcelable record of one remote bound to a drone: an id, a bind time and both serial numbers.
 * writeToParcel and the Parcel constructor handle the fields in the same order, a long and then
 * three strings, and CREATOR rebuilds instances through that constructor.
 */
package com.alretra.alretra3.module.equipmentManage.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 雷神三设备-device-已绑定遥控器
 */
class DeviceRemote() : Parcelable {
    var id: Long = 0
    var bind_time: String? = null
    var remote_sn: String? = null
    var drone_sn: String? = null


    /**
     * Reads in exactly the order writeToParcel wrote; a string written as null reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        bind_time = parcel.readString()
        remote_sn = parcel.readString()
        drone_sn = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(bind_time)
        parcel.writeString(remote_sn)
        parcel.writeString(drone_sn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceRemote> = object : Parcelable.Creator<DeviceRemote> {
            override fun createFromParcel(source: Parcel): DeviceRemote {
                return DeviceRemote(source)
            }

            override fun newArray(size: Int): Array<DeviceRemote?> {
                return arrayOfNulls(size)
            }
        }
    }

}
