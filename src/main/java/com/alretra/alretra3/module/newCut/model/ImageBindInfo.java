/*
 * Holds one timeline entry tied to a VideoPhoto: a start and end time, a thumbnail path, a
 * BitmapUrl and an in-memory ImageView. It is Parcelable. writeToParcel writes the photo, both
 * times, the thumbnail path and the BitmapUrl in a fixed order, and the Parcel constructor reads
 * them back in that same order. The ImageView is never written, so an unparcelled copy has it
 * null.
 */
package com.alretra.alretra3.module.newCut.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;
import com.alretra.alretra3.module.newCut.utils.BitmapUrl;

import java.util.Objects;

public class ImageBindInfo implements Parcelable {
    //如果是图片，需要的参数
    private VideoPhoto videoPhot;  //裁切的图片路径
    private long startTime; //开始的时间
    private long endTime; //结束的时间
    private String  thumbPath; //封面地址
    private BitmapUrl bitmapUrl;
    private ImageView imageView;


    /**
     * endTime is clamped to videoPhoto.getDurring(): an endTime of 5000 with a duration of 3000
     * stores 3000, while 2000 is kept as given. videoPhoto is dereferenced here, so a null photo
     * throws.
     */
    public ImageBindInfo(VideoPhoto videoPhoto, long startTime, long endTime, String thumbPath, BitmapUrl bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
        this.videoPhot = videoPhoto;
        this.startTime = startTime;
        this.thumbPath = thumbPath;
        if (endTime>videoPhoto.getDurring()){
            this.endTime = videoPhoto.getDurring();
        }else {
            this.endTime = endTime;
        }
    }

    protected ImageBindInfo(Parcel in) {

        // API 33 (TIRAMISU) and later use the typed readParcelable overload, and older releases
        // use the untyped one; both branches consume the same bytes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.videoPhot = in.readParcelable(VideoPhoto.class.getClassLoader(), VideoPhoto.class);
        }else {
            this.videoPhot = in.readParcelable(VideoPhoto.class.getClassLoader());
        }
        // The reads must stay in writeToParcel's order, or every field read after a mismatch comes
        // back wrong.
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.thumbPath = in.readString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.bitmapUrl = in.readParcelable(BitmapUrl.class.getClassLoader(), BitmapUrl.class);
        }else {
            this.bitmapUrl = in.readParcelable(BitmapUrl.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(videoPhot, flags);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(thumbPath);
        dest.writeParcelable(bitmapUrl, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageBindInfo> CREATOR = new Creator<ImageBindInfo>() {
        @Override
        public ImageBindInfo createFromParcel(Parcel in) {
            return new ImageBindInfo(in);
        }

        @Override
        public ImageBindInfo[] newArray(int size) {
            return new ImageBindInfo[size];
        }
    };

    public VideoPhoto getVideoPhot() {
        return videoPhot;
    }

    public void setVideoPhot(VideoPhoto videoPhot) {
        this.videoPhot = videoPhot;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Unlike the constructor, this setter does not clamp to the photo's duration.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public BitmapUrl getBitmapUrl() {
        return bitmapUrl;
    }

    public void setBitmapUrl(BitmapUrl bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageBindInfo)) return false;
        ImageBindInfo imageBindInfo = (ImageBindInfo) o;
        // Only videoPhot is compared, and hashCode hashes the same field, so entries for one photo
        // with different times are equal and collide in sets and maps.
        return videoPhot.equals(imageBindInfo.videoPhot);
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoPhot);
    }
}
