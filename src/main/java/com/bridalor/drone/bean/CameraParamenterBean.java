/*
 * Models one selectable camera setting whose identity is its index alone. The type, the text and
 * the nested frame-rate list travel with it but play no part in equality.
 */
package com.bridalor.drone.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One choice in a camera-parameter picker: the value sent to the camera (index) and the text shown
 * (value). Two beans are equal when their index is, so a picker finds the current camera setting
 * with indexOf(new CameraParamenterBean(current)). Resolution entries carry their frame-rate
 * choices in resolutionList.
 */
public class CameraParamenterBean {

    private int type;
    private int index;
    private String value = "";
    /**
     * Starts empty rather than null, so an entry built without setResolutionList iterates as
     * empty.
     */
    private List<CameraParamenterBean> resolutionList = new ArrayList<>();

    public CameraParamenterBean(int index) {
        this.index = index;
    }

    public CameraParamenterBean(int index, String value) {
        this.index = index;
        this.value = value;
    }

    public CameraParamenterBean(int type, int index, String value) {
        this.type = type;
        this.index = index;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    public List<CameraParamenterBean> getResolutionList() {
        return resolutionList;
    }

    public void setResolutionList(List<CameraParamenterBean> resolutionList) {
        this.resolutionList = resolutionList;
    }

    @Override
    public boolean equals(Object o) {
        // Only index is compared. With entries (0,"A") and (3,"B"), indexOf(new
        // CameraParamenterBean(3)) returns 1, and two entries of different type but equal index
        // count as the same, so a HashSet keeps only one of them.
        return o instanceof CameraParamenterBean && ((CameraParamenterBean) o).index == index;
    }

    @Override
    public int hashCode() {
        // Returning index keeps hashCode consistent with equals.
        return index;
    }
}
