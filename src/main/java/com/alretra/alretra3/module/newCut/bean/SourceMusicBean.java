/*
 * Describes a music track (path, name, album, artist, size, duration, id) as a Parcelable, plus
 * the editing state of a start position, a wanted length and whether the seek control shows.
 * needDurring follows durring: the constructor and setDurring copy any positive durring into it.
 * setNeedDurring ignores values of zero or below, so needDurring stays 0 only when no positive
 * value was ever given.
 */
package com.alretra.alretra3.module.newCut.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceMusicBean implements Parcelable {
    private long startSecond;
    private long needDurring;
    private boolean isShowSeek = false;
    private String path;
    private String name;
    private String album;
    private String artist;
    private long size;
    private int durring;
    private int id;

    /**
     * Reads the ten fields in the exact order writeToParcel writes them, so both must change
     * together.
     */
    protected SourceMusicBean(Parcel in) {
        startSecond = in.readLong();
        needDurring = in.readLong();
        // The boolean travels as a byte: writeToParcel writes 1 or 0, and any non-zero byte reads
        // back as true.
        isShowSeek = in.readByte() != 0;
        path = in.readString();
        name = in.readString();
        album = in.readString();
        artist = in.readString();
        size = in.readLong();
        durring = in.readInt();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startSecond);
        dest.writeLong(needDurring);
        dest.writeByte((byte) (isShowSeek ? 1 : 0));
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(album);
        dest.writeString(artist);
        dest.writeLong(size);
        dest.writeInt(durring);
        dest.writeInt(id);
    }

    public static final Creator<SourceMusicBean> CREATOR = new Creator<SourceMusicBean>() {
        @Override
        public SourceMusicBean createFromParcel(Parcel in) {
            return new SourceMusicBean(in);
        }

        @Override
        public SourceMusicBean[] newArray(int size) {
            return new SourceMusicBean[size];
        }
    };

    public long getStartSecond() {
        return startSecond;
    }

    public void setStartSecond(long startSecond) {
        this.startSecond = startSecond;
    }

    public long getNeedDurring() {
        return needDurring;
    }

    /**
     * For example, setNeedDurring(0) or a negative value leaves the current length alone, while
     * setNeedDurring(15000) replaces it.
     */
    public void setNeedDurring(long needDurring) {
        if (needDurring > 0) {
            this.needDurring = needDurring;
        }
    }

    public boolean isShowSeek() {
        return isShowSeek;
    }

    public void setShowSeek(boolean showSeek) {
        isShowSeek = showSeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SourceMusicBean(String path, String name, String album, String artist, long size, int durring, int id) {
        this.path = path;
        this.name = name;
        this.album = album;
        this.artist = artist;
        this.size = size;
        this.durring = durring;
        if(durring > 0){
            needDurring = durring;
        }
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDurring() {
        return durring;
    }

    /**
     * A positive duration also overwrites any wanted length set earlier. For example,
     * setNeedDurring(5) then setDurring(30) leaves needDurring at 30, while setDurring(0) keeps it
     * at 5.
     */
    public void setDurring(int durring) {
        this.durring = durring;
        if(durring > 0){
            needDurring = durring;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
