/*
 * Tracks which pages are open, by page code, and a few boolean switches that buttons and pages
 * read and write. A code added through addPageValue is kept at most once in the list.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the control buttons and the pages that use them.
 */
public class CommonButtonStatus extends AlretraDroneVariable {

    public CommonButtonStatus(AlretraDrone drone) {
        super(drone);
    }

    /**
     * Codes of the pages currently open that read the buttons' state; a page adds its code when
     * it opens and removes it when it closes.
     */
    public final List<Integer> pageValues = new ArrayList<>();

    public void addPageValue(int page) {
        // The contains check keeps each code once, so a single deletePageValue removes it even if
        // the page registered twice.
        if (!pageValues.contains(page)) {
            pageValues.add(page);
        }
    }

    public void deletePageValue(int page) {
        // The boxing is needed because remove(int) removes by position: deletePageValue(2) would
        // then drop the third entry instead of code 2. Removing a code that is absent does
        // nothing.
        pageValues.remove(Integer.valueOf(page));
    }

    public boolean hasPageValue(int page) {
        return pageValues.contains(page);
    }

    /**
     * All flags start false and are public, so they can be set without the setters.
     */
    public boolean commRelayerName;
    public boolean HT009IsConnection;
    public boolean relayerCmaeraIsTouch;
    public boolean waypointHistory;

    public boolean isCommRelayerName() {
        return commRelayerName;
    }

    public boolean isHT009IsConnection() {
        return HT009IsConnection;
    }

    public boolean isRelayerCmaeraIsTouch() {
        return relayerCmaeraIsTouch;
    }

    public void setRelayerCmaeraIsTouch(boolean relayerCmaeraIsTouch) {
        this.relayerCmaeraIsTouch = relayerCmaeraIsTouch;
    }

    public void setWaypointHistory(boolean waypointHistory) {
        this.waypointHistory = waypointHistory;
    }

}
