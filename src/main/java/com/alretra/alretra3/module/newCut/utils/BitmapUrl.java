/*
 * Pairs a public, mutable Bitmap with a url string and carries both through a Parcel. The bitmap
 * is written first and the url second, and the Parcel constructor reads them in that order, using
 * the typed readParcelable overload on API 33 and later. ExtractFrameWorkThread builds instances
 * that have a path and a null bitmap.
 */
package com.alretra.alretra3.module.newCut.utils;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class BitmapUrl implements Parcelable {
    public Bitmap bitmap;
    public String url;

    public BitmapUrl(String url, Bitmap bitmap) {
        this.url = url;
        this.bitmap = bitmap;
    }

    protected BitmapUrl(Parcel in) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.bitmap = in.readParcelable(Bitmap.class.getClassLoader(),Bitmap.class);
        }else {
            this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        }
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bitmap, flags);
        dest.writeString(this.url);
    }

    public static final Creator<BitmapUrl> CREATOR = new Creator<BitmapUrl>() {
        @Override
        public BitmapUrl createFromParcel(Parcel in) {
            return new BitmapUrl(in);
        }

        @Override
        public BitmapUrl[] newArray(int size) {
            return new BitmapUrl[size];
        }
    };


}
