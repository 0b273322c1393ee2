/*
 * Parcelable data holder for one device record with its name, serial, discount, balance, price,
 * image and currency values, plus a nested DroneTryBean. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. Android rebuilds instances on the receiving side
 * through CREATOR, which calls that constructor.
 */
package com.alretra.alretra3.module.equipmentManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AirCarefreeBean implements Parcelable {

    private long id;
    private String name;
    private String sn;
    private int istry;
    private float try_discount;
    private int balance;
    private int discount;
    private int total;
    private DroneTryBean droneTry;
    private float carefree_price;
    private String carefree_img;
    private String currency_type;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Moving, adding or removing
     * a read here without the same change there shifts every later field and corrupts the object.
     */
    protected AirCarefreeBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        sn = in.readString();
        istry = in.readInt();
        try_discount = in.readFloat();
        balance = in.readInt();
        discount = in.readInt();
        total = in.readInt();
        // The nested bean is read with DroneTryBean's class loader so the framework can find its
        // CREATOR. A null droneTry written by writeParcelable reads back as null.
        droneTry = in.readParcelable(DroneTryBean.class.getClassLoader());
        carefree_price = in.readFloat();
        carefree_img = in.readString();
        currency_type = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling. newArray lets the
     * framework build typed arrays such as AirCarefreeBean[] for parcelled lists.
     */
    public static final Creator<AirCarefreeBean> CREATOR = new Creator<AirCarefreeBean>() {
        @Override
        public AirCarefreeBean createFromParcel(Parcel in) {
            return new AirCarefreeBean(in);
        }

        @Override
        public AirCarefreeBean[] newArray(int size) {
            return new AirCarefreeBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getIstry() {
        return istry;
    }

    public void setIstry(int istry) {
        this.istry = istry;
    }

    public float getTry_discount() {
        return try_discount;
    }

    public void setTry_discount(float try_discount) {
        this.try_discount = try_discount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public DroneTryBean getDroneTry() {
        return droneTry;
    }

    public void setDroneTry(DroneTryBean droneTry) {
        this.droneTry = droneTry;
    }

    public float getCarefree_price() {
        return carefree_price;
    }

    public void setCarefree_price(float carefree_price) {
        this.carefree_price = carefree_price;
    }

    public String getCarefree_img() {
        return carefree_img;
    }

    public void setCarefree_img(String carefree_img) {
        this.carefree_img = carefree_img;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor reads by. The flags are passed
     * on unchanged to the nested DroneTryBean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(sn);
        dest.writeInt(istry);
        dest.writeFloat(try_discount);
        dest.writeInt(balance);
        dest.writeInt(discount);
        dest.writeInt(total);
        dest.writeParcelable(droneTry, flags);
        dest.writeFloat(carefree_price);
        dest.writeString(carefree_img);
        dest.writeString(currency_type);
    }
}
