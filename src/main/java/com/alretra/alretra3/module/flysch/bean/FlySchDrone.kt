/*
 * Drone entry that can be passed through a Parcel, with equality by id only and a sort order of
 * sortid descending, then id descending. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.alretra.alretra3.module.flysch.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class FlySchDrone : Parcelable, Comparable<FlySchDrone> {

    /**
     * The only field used by equals and hashCode.
     */
    var id: Long = 0
    var drone: String = ""
    var banner: String = ""
    var sortid: Int = 0
    var status: Int = 0

    constructor()

    /**
     * The read order must match writeToParcel field by field, or the values shift into the wrong
     * fields.
     */
    protected constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        drone = "" + `in`.readString()
        banner = "" + `in`.readString()
        sortid = `in`.readInt()
        status = `in`.readInt()
    }

    constructor(id: Long, drone: String) : this() {
        this.id = id
        this.drone = drone
    }

    /**
     * Two drones with the same id are equal even if the name, banner, sortid or status differ;
     * this agrees with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FlySchDrone) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(drone)
        dest.writeString(banner)
        dest.writeInt(sortid)
        dest.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sorts in descending order: sortid 5 against 3 gives 3-5=-2, so the 5 comes first; with equal
     * sortid, id 10 against 7 gives 7-10=-3, so id 10 comes first.
     */
    override fun compareTo(other: FlySchDrone) = if (0 == other.sortid - sortid) (other.id - id).toInt() else other.sortid - sortid

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchDrone> = object : Parcelable.Creator<FlySchDrone> {
            override fun createFromParcel(source: Parcel): FlySchDrone {
                return FlySchDrone(source)
            }

            override fun newArray(size: Int): Array<FlySchDrone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
