/*
 * A Parcelable holder for the try-out aircraft record, passed as two strings. Its only constructor
 * is protected and reads a Parcel. From another package, a new instance comes only from CREATOR.
 */
package com.alretra.alretra3.module.equipmentManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体验机信息：addtime 为体验开始时间，description 为体验状态码
 */
public class DroneTryBean implements Parcelable {
    private String addtime;
    private String description;

    /**
     * Reads addtime, then description, the order writeToParcel writes them. Null strings survive
     * the round trip.
     */
    protected DroneTryBean(Parcel in) {
        addtime = in.readString();
        description = in.readString();
    }

    public static final Creator<DroneTryBean> CREATOR = new Creator<DroneTryBean>() {
        @Override
        public DroneTryBean createFromParcel(Parcel in) {
            return new DroneTryBean(in);
        }

        @Override
        public DroneTryBean[] newArray(int size) {
            return new DroneTryBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means nothing special, such as a file descriptor, is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addtime);
        dest.writeString(description);
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
