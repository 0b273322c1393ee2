/*
 * ProductBySku holds a product's id, name, sku, three price strings and a url, and can be sent
 * through an Android Parcel. writeToParcel writes the properties in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.alretra.alretra3.module.equipmentManage.bean

import android.os.Parcel
import android.os.Parcelable

class ProductBySku() : Parcelable {
    var id: Long = 0L
    var name: String = ""
    var sku: String = ""
    var cny: String = ""
    var usd: String = ""
    var gbp: String = ""
    var url: String = ""

    /**
     * The reads must stay in step with writeToParcel. A null string read back becomes the text
     * "null" through the template, so no property ends up null.
     */
    constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        name = "${`in`.readString()}"
        sku = "${`in`.readString()}"
        cny = "${`in`.readString()}"
        usd = "${`in`.readString()}"
        gbp = "${`in`.readString()}"
        url = "${`in`.readString()}"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(sku)
        dest.writeString(cny)
        dest.writeString(usd)
        dest.writeString(gbp)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBySku> = object : Parcelable.Creator<ProductBySku> {
            override fun createFromParcel(source: Parcel): ProductBySku {
                return ProductBySku(source)
            }

            override fun newArray(size: Int): Array<ProductBySku?> {
                return arrayOfNulls(size)
            }
        }
    }
}
