/*
 * Sorts MAVLink parameter-value packets that describe onboard media into a picture list or a video
 * list. The choice rests on whether the trimmed parameter id contains "PIC", and every other id
 * goes to the video side. Each packet posts a sticky bus message naming the list and hands the
 * packet to the matching sub-manager. Once its index reaches the count, the trimmed second value
 * is passed to that manager's refresh.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_param_value;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.alretra3.module.picPre.bean.MessageBus;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class AirAlbumManager extends AlretraDroneVariable {

    /**
     * Starts at 1 and is read and written here only through the accessors.
     */
    public int dealStatus = 1;
    public AirPicManager airPicManager = new AirPicManager();
    public AirVideoManager airVideoManager = new AirVideoManager();

    public AirAlbumManager(AlretraDrone myDrone) {
        super(myDrone);
    }

    public AirAlbumManager() {
        super();
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setMavData(msg_param_value mPacket) {
        // The byte arrays are decoded with the platform default charset and trimmed before use.
        String value2 = new String(mPacket.param_value2).trim();
        String idStr = new String(mPacket.param_id).trim();
        int index = mPacket.param_index;
        int countIndex = mPacket.param_count;

        LogX.e("dev.user log value2Str = " + value2 + " paramIdStr = " + idStr + " index = " + index + " count = " + countIndex);
        if (idStr.contains("PIC")) {
            RxBus.getDefault().postSticky(new MessageBus("pic list","PIC_LIST"));
            airPicManager.setPicList(mPacket);
            // Only the last packet of a listing triggers refresh: index 5 with count 5 refreshes,
            // while index 3 with count 5 only adds an entry.
            if (index >= countIndex) {
                airPicManager.setRefreshData(value2);
            }
        }else {
            RxBus.getDefault().postSticky(new MessageBus("video list","VIDEO_LIST"));
            airVideoManager.setVideoList(mPacket);
            if (index >= countIndex) {
                airVideoManager.setRefreshData(value2);
            }
        }

    }

    /**
     * Empties both sub-managers but leaves dealStatus unchanged.
     */
    public void clear() {
        airPicManager.clear();
        airVideoManager.clear();
    }

}
