/*
 * A database row for a gallery item. It holds VideoPhoto's text fields, its selection flag and its
 * duration, but none of its size, rotation, Uri or thumbnail. setVideoPhots fills a row from a
 * VideoPhoto. Saving and querying come from LitePalSupport, and the caller must invoke them;
 * nothing in this class touches the database.
 */
package com.alretra.alretra3.module.cutvideo.db;

import org.litepal.crud.LitePalSupport;

/**
 * Stored row of the cut gallery; one per picture or video kept in the app's own folders.
 */
public class VideoPhotos extends LitePalSupport {
    private String type;
    private String photoVideoPath;
    private String photoVideoPlayTime;
    private String photoVideoDate;
    private String isCollect;
    private boolean isSelect;
    private long durring;

    /**
     * Copies the stored fields of a gallery item.
     */
    public void setVideoPhots(VideoPhoto videoPhoto) {
        // Plain reference copies: no field is checked or converted, so null strings stay null. A
        // later change to the source VideoPhoto does not reach this row.
        type = videoPhoto.getType();
        photoVideoPath = videoPhoto.getPhotoVideoPath();
        photoVideoPlayTime = videoPhoto.getPhotoVideoPlayTime();
        photoVideoDate = videoPhoto.getPhotoVideoDate();
        isCollect = videoPhoto.getIsCollect();
        isSelect = videoPhoto.isSelect();
        durring = videoPhoto.getDurring();
    }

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

    /**
     * Unlike VideoPhoto, the accessor here is named getSelect, not isSelect.
     */
    public boolean getSelect() {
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
}
