/*
 * Holds one country or region entry and lets it travel between Android components as a Parcelable.
 * writeToParcel writes code, name and enName in that order, and the Parcel constructor reads them
 * back in the same order. CREATOR calls that constructor to rebuild instances and makes sized
 * arrays.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 国家/地区：代码、中文名、英文名（来自 raw/coutrycode）
 */
public class ZoneBean implements Parcelable {
    private String code;
    private String name;
    private String enName;

    public ZoneBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must be added at
     * the same place in both.
     */
    protected ZoneBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        enName = in.readString();
    }

    public static final Creator<ZoneBean> CREATOR = new Creator<ZoneBean>() {
        @Override
        public ZoneBean createFromParcel(Parcel in) {
            return new ZoneBean(in);
        }

        @Override
        public ZoneBean[] newArray(int size) {
            return new ZoneBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(enName);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }
}
