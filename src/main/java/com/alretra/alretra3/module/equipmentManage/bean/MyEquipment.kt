/*
 * Parcelable record of one device in the equipment list, with an optional nested DeviceRemote,
 * ProductBySku and OrderBean. writeToParcel and the protected Parcel constructor use one fixed
 * sequence, so a new field must go into both at the same position. Equality and hashing use only
 * serial_number, so entries with the same serial count as one in sets and list searches.
 */
package com.alretra.alretra3.module.equipmentManage.bean

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * 雷神三设备列表-device-
 */
class MyEquipment() : Parcelable {
    /**
     * These strings start empty rather than null; Kotlin reads the fields, Java the explicit getters
     * and setters below.
     */
    @JvmField var bind_time: String = ""
    @JvmField var name: String = ""
    @JvmField var sku: String = ""
    @JvmField var email: String = ""
    @JvmField var lost_time: String=""
    @JvmField var ostype: String=""
    @JvmField var serial_number: String=""
    @JvmField var url: String=""
     var id: Long = 0
     var losted:Int=0
  var remote:DeviceRemote?=null
  var product:ProductBySku?=null
  var order:OrderBean?=null
    /**
     * isSelect and isAdd are parceled as single bytes, 1 for true and 0 for false.
     */
    var isSelect:Boolean=false
    var isAdd:Boolean=false

    /**
     * Calls the primary constructor first, so every field holds its default before the reads
     * overwrite it.
     */
    protected constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        // writeToParcel only writes these non-null fields, so readString returns their text;
        // toString turns the nullable result into the non-null String the field needs.
        bind_time = `in`.readString().toString()
        name = `in`.readString().toString()
        sku = `in`.readString().toString()
        email = `in`.readString().toString()
        lost_time = `in`.readString().toString()
        losted = `in`.readInt()
        ostype = `in`.readString().toString()
        serial_number = `in`.readString().toString()
        url = `in`.readString().toString()
        // API 33 adds a readParcelable overload that also takes the expected class, and earlier
        // levels only have the class-loader form. Either form returns null for a slot that was
        // written as null.
        if (Build.VERSION.SDK_INT >= 33){
            remote = `in`.readParcelable(DeviceRemote::class.java.classLoader,DeviceRemote::class.java)
            product = `in`.readParcelable(ProductBySku::class.java.classLoader,ProductBySku::class.java)
            order = `in`.readParcelable(OrderBean::class.java.classLoader,OrderBean::class.java)
        }else{
            remote = `in`.readParcelable(DeviceRemote::class.java.classLoader)
            product = `in`.readParcelable(ProductBySku::class.java.classLoader)
            order = `in`.readParcelable(OrderBean::class.java.classLoader)
        }

        // Any nonzero byte decodes as true, which matches the 1 or 0 that writeToParcel writes.
        isSelect = `in`.readByte().toInt() != 0
        isAdd = `in`.readByte().toInt() != 0
    }

    fun getBind_time(): String {
        return bind_time
    }

    fun setBind_time(bind_time: String) {
        this.bind_time = bind_time
    }

    fun getName(): String {
        return name
    }

    fun setName(name: String) {
        this.name = name
    }

    fun getSku(): String {
        return sku
    }

    fun setSku(sku: String) {
        this.sku = sku
    }

    fun getEmail(): String {
        return email
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun getLost_time(): String {
        return lost_time
    }

    fun setLost_time(lost_time: String) {
        this.lost_time = lost_time
    }

    fun getOstype(): String {
        return ostype
    }

    fun setOstype(ostype: String) {
        this.ostype = ostype
    }

    fun getSerial_number(): String {
        return serial_number
    }

    fun setSerial_number(serial_number: String) {
        this.serial_number = serial_number
    }

    fun getUrl(): String {
        return url
    }

    fun setUrl(url: String) {
        this.url = url
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(bind_time)
        dest.writeString(name)
        dest.writeString(sku)
        dest.writeString(email)
        dest.writeString(lost_time)
        dest.writeInt(losted)
        dest.writeString(ostype)
        dest.writeString(serial_number)
        dest.writeString(url)
       // When remote, product or order is null, writeParcelable writes a null marker, so the
       // matching read returns null.
       dest.writeParcelable(remote,flags)
        dest.writeParcelable(product,flags)
        dest.writeParcelable(order,flags)
       dest.writeByte(if (isSelect) 1.toByte() else 0.toByte())
        dest.writeByte(if (isAdd) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field except serial_number is ignored. For example, two entries with serial "A1" but
     * different ids and names are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MyEquipment) {
            return false
        }
        if (serial_number != other.serial_number) {
            return false
        }
        return true
    }

    /**
     * Hashes only serial_number, the one field equals compares, so equal entries share a hash code
     * as HashSet and HashMap require.
     */
    override fun hashCode(): Int {
        return serial_number.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyEquipment> = object : Parcelable.Creator<MyEquipment> {
            override fun createFromParcel(source: Parcel): MyEquipment {
                return MyEquipment(source)
            }

            // Returns an array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<MyEquipment?> {
                return arrayOfNulls(size)
            }
        }
    }


}
