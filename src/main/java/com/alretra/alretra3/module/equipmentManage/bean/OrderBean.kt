/*
 * OrderBean carries a single order record as mutable properties so it can be filled in field by
 * field and passed between Android components inside a Parcel. writeToParcel flattens the values
 * into the parcel in a fixed sequence. CREATOR rebuilds an instance through the protected Parcel
 * constructor, which reads them back in that same sequence. A parcel holds only positional values,
 * so the write and read sequences are the only contract between the two sides.
 */
package com.alretra.alretra3.module.equipmentManage.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor starts every property at 0 or an empty string, so a fresh
 * bean never holds null before its setters run.
 */
class OrderBean() : Parcelable {
    var id: Long = 0
    var email: String = ""
    var name: String = ""
    var email_address: String = ""
    var post_code: String = ""
    var country: String = ""
    var province: String = ""
    var city: String = ""
    var address: String = ""
    var phone: String = ""
    var create_time: String = ""
    var serial_number: String = ""
    var flight_log: Int = 0
    var product_id: Long = 0
    var product_name: String = ""
    var product_sku: String = ""
    var product_price: String = ""
    var orderid: String = ""
    var currency_type: String = ""
    var pay_method: String = ""
    var payUrl: String = ""
    var pay_time: String = ""
    var pay_money: String = ""
    var pay_status: Int = 0
    var send_email: Int = 0
    var done: Int = 0
    var back_express_company: String = ""
    var back_express_number: String = ""
    var new_sn: String = ""
    var operator: String = ""
    var operate_time: String = ""

    /**
     * Each read must match the corresponding write in writeToParcel in both position and type. If
     * one step is out of place, every later value shifts, for example an Int read from where a
     * String was written. Adding a property means adding it at the same point in both methods.
     */
    protected constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        // The string template turns a null read into the four-letter text "null" rather than null,
        // which keeps the non-null String type of each property.
        email = "${`in`.readString()}"
        name = "${`in`.readString()}"
        email_address = "${`in`.readString()}"
        post_code = "${`in`.readString()}"
        country = "${`in`.readString()}"
        province = "${`in`.readString()}"
        city = "${`in`.readString()}"
        address = "${`in`.readString()}"
        phone = "${`in`.readString()}"
        create_time = "${`in`.readString()}"
        serial_number = "${`in`.readString()}"
        // This is the first Int in the sequence. It sits between serial_number and product_id,
        // just as writeToParcel writes it.
        flight_log = `in`.readInt()
        product_id = `in`.readLong()
        product_name = "${`in`.readString()}"
        product_sku = "${`in`.readString()}"
        product_price = "${`in`.readString()}"
        orderid = "${`in`.readString()}"
        currency_type = "${`in`.readString()}"
        pay_method = "${`in`.readString()}"
        payUrl = "${`in`.readString()}"
        pay_time = "${`in`.readString()}"
        pay_money = "${`in`.readString()}"
        pay_status = `in`.readInt()
        send_email = `in`.readInt()
        done = `in`.readInt()
        back_express_company = "${`in`.readString()}"
        back_express_number = "${`in`.readString()}"
        new_sn = "${`in`.readString()}"
        operator = "${`in`.readString()}"
        operate_time = "${`in`.readString()}"
    }

    /**
     * The flags argument is ignored. Every property is written unconditionally in the order the
     * Parcel constructor expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(email)
        dest.writeString(name)
        dest.writeString(email_address)
        dest.writeString(post_code)
        dest.writeString(country)
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(address)
        dest.writeString(phone)
        dest.writeString(create_time)
        dest.writeString(serial_number)
        dest.writeInt(flight_log)
        dest.writeLong(product_id)
        dest.writeString(product_name)
        dest.writeString(product_sku)
        dest.writeString(product_price)
        dest.writeString(orderid)
        dest.writeString(currency_type)
        dest.writeString(pay_method)
        dest.writeString(payUrl)
        dest.writeString(pay_time)
        dest.writeString(pay_money)
        dest.writeInt(pay_status)
        dest.writeInt(send_email)
        dest.writeInt(done)
        dest.writeString(back_express_company)
        dest.writeString(back_express_number)
        dest.writeString(new_sn)
        dest.writeString(operator)
        dest.writeString(operate_time)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each property is printed, including contact details such as email, phone and address, so any
     * log of this string contains them.
     */
    override fun toString(): String {
        return "OrderBean(id=$id, email=$email, name=$name, email_address=$email_address, post_code=$post_code, country=$country, province=$province, city=$city, address=$address, phone=$phone, create_time=$create_time, serial_number=$serial_number, flight_log=$flight_log, product_id=$product_id, product_name=$product_name, product_sku=$product_sku, product_price=$product_price, orderid=$orderid, currency_type=$currency_type, pay_method=$pay_method, payUrl=$payUrl, pay_time=$pay_time, pay_money=$pay_money, pay_status=$pay_status, send_email=$send_email, done=$done, back_express_company=$back_express_company, back_express_number=$back_express_number, new_sn=$new_sn, operator=$operator, operate_time=$operate_time)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderBean> = object : Parcelable.Creator<OrderBean> {
            override fun createFromParcel(`in`: Parcel): OrderBean {
                return OrderBean(`in`)
            }

            // The array is sized as requested with every slot null, and the entries stay null
            // until the caller fills them.
            override fun newArray(size: Int): Array<OrderBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
