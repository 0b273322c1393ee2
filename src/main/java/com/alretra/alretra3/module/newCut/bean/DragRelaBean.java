/*
 * Holds a text string with its width, height, text color and text size as a Parcelable, so it can
 * travel in Intents and Bundles. The Parcel constructor reads the fields in the order
 * writeToParcel writes them: string, width, height, color, then the float size.
 */
package com.alretra.alretra3.module.newCut.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DragRelaBean implements Parcelable {
    private String print;
    private int width;
    private int height;
    private int textColor;
    private float textSize;

    public DragRelaBean(String print, int width, int height, int textColor, float textSize) {
        this.print = print;
        this.width = width;
        this.height = height;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    /**
     * Must read in exactly the same order as writeToParcel; swapping one side alone shifts every
     * later field, for example width would receive height.
     */
    protected DragRelaBean(Parcel in) {
        print = in.readString();
        width = in.readInt();
        height = in.readInt();
        textColor = in.readInt();
        textSize = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(print);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(textColor);
        dest.writeFloat(textSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<DragRelaBean> CREATOR = new Creator<DragRelaBean>() {
        @Override
        public DragRelaBean createFromParcel(Parcel in) {
            return new DragRelaBean(in);
        }

        @Override
        public DragRelaBean[] newArray(int size) {
            return new DragRelaBean[size];
        }
    };

    public String getPrint() {
        return print;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
