/*
 * Carries one gallery item between screens and into the LitePal database. The transient Uri and
 * Bitmap still travel through the Parcel, which writes and reads them in the same order as the
 * other fields. equals and hashCode look only at the path. So sets and lists treat two objects for
 * the same file as one item, whatever their selection, collect or thumbnail state.
 */
package com.alretra.alretra3.module.cutvideo.db;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

import java.util.Objects;

/**
 * One picture or video of the cut gallery (type "0" video, "1" picture). Equal when the paths are
 * equal. The image Uri and the thumbnail are only held in memory, never stored.
 */
public class VideoPhoto extends LitePalSupport implements Parcelable {
    private String type;
    private String photoVideoPath;
    private String photoVideoPlayTime;
    private String photoVideoDate;
    private String isCollect;
    /**
     * Selection while the grid is in edit mode; it goes into the Parcel as one byte, 1 for true.
     */
    private boolean isSelect;
    private long durring;
    private int width;
    private int height;
    private int rotation;
    private transient Uri imageUri;
    private transient Bitmap photoVideoThumbnail;

    public VideoPhoto() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must take the
     * same position in both, or every later value shifts into the wrong field.
     */
    protected VideoPhoto(Parcel in) {
        type = in.readString();
        photoVideoPath = in.readString();
        photoVideoPlayTime = in.readString();
        photoVideoDate = in.readString();
        isCollect = in.readString();
        // Any byte other than 0 means selected.
        isSelect = in.readByte() != 0;
        durring = in.readLong();
        width = in.readInt();
        height = in.readInt();
        rotation = in.readInt();
        // A null Uri is allowed: writeParcelable writes a null marker and readParcelable returns
        // null.
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        // Bitmap is itself Parcelable, so the thumbnail's pixels travel with the item.
        photoVideoThumbnail = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(photoVideoPath);
        dest.writeString(photoVideoPlayTime);
        dest.writeString(photoVideoDate);
        dest.writeString(isCollect);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeLong(durring);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
        dest.writeParcelable(imageUri, flags);
        dest.writeParcelable(photoVideoThumbnail, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no file descriptors among the written contents.
        return 0;
    }

    /**
     * Required by Parcelable; an item read back from an Intent or Bundle is rebuilt through
     * createFromParcel.
     */
    public static final Creator<VideoPhoto> CREATOR = new Creator<VideoPhoto>() {
        @Override
        public VideoPhoto createFromParcel(Parcel in) {
            return new VideoPhoto(in);
        }

        @Override
        public VideoPhoto[] newArray(int size) {
            return new VideoPhoto[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhotoVideoPath() {
        return photoVideoPath;
    }

    public void setPhotoVideoPath(String photoVideoPath) {
        this.photoVideoPath = photoVideoPath;
    }

    public String getPhotoVideoPlayTime() {
        return photoVideoPlayTime;
    }

    public void setPhotoVideoPlayTime(String photoVideoPlayTime) {
        this.photoVideoPlayTime = photoVideoPlayTime;
    }

    public String getPhotoVideoDate() {
        return photoVideoDate;
    }

    public void setPhotoVideoDate(String photoVideoDate) {
        this.photoVideoDate = photoVideoDate;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getDurring() {
        return durring;
    }

    public void setDurring(long durring) {
        this.durring = durring;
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

    /**
     * Video rotation in degrees (0, 90, 180 or 270).
     */
    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Bitmap getPhotoVideoThumbnail() {
        return photoVideoThumbnail;
    }

    public void setPhotoVideoThumbnail(Bitmap photoVideoThumbnail) {
        this.photoVideoThumbnail = photoVideoThumbnail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, and a null path equals only another null path.
        if (!(o instanceof VideoPhoto)) return false;
        return Objects.equals(photoVideoPath, ((VideoPhoto) o).photoVideoPath);
    }

    @Override
    public int hashCode() {
        // Matches equals: the same path gives the same hash, and a null path hashes to 0.
        return Objects.hashCode(photoVideoPath);
    }
}
