/*
 * Wraps a list of VideoPhoto objects in one object; the constructor and setList keep the caller's
 * list itself, so later changes to it show through getList.
 */
package com.alretra.alretra3.module.newCut.bean;

import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;

import java.util.ArrayList;
import java.util.List;

public class VideoPhotoBus {
    private List<VideoPhoto> list;

    public VideoPhotoBus(List<VideoPhoto> list) {
        this.list =new ArrayList<>();
        this.list = list;

    }

    public List<VideoPhoto> getList() {
        return list;
    }

    public void setList(List<VideoPhoto> list) {
        this.list = list;
    }
}
