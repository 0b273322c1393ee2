/*
 * Wraps one int record ID so it can pass between Android components as a Parcelable: writeToParcel
 * writes the int and CREATOR rebuilds an instance through the protected Parcel constructor.
 */
package com.alretra.alretra3.module.recordpath.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordIDBean implements Parcelable {

    private int recordID;

    public RecordIDBean(int recordID) {
        this.recordID = recordID;
    }

    /**
     * Reads the single int from the position where writeToParcel wrote it; any added field must be
     * written and read in the same order.
     */
    protected RecordIDBean(Parcel in) {
        recordID = in.readInt();
    }

    public static final Creator<RecordIDBean> CREATOR = new Creator<RecordIDBean>() {
        @Override
        public RecordIDBean createFromParcel(Parcel in) {
            return new RecordIDBean(in);
        }

        @Override
        public RecordIDBean[] newArray(int size) {
            return new RecordIDBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recordID);
    }

    public int getRecordID() {
        return recordID;
    }

    public void setRecordID(int recordID) {
        this.recordID = recordID;
    }
}
