/*
 * A mutable record of one file queued for sending. The ints pick the transfer and the target
 * system, and the strings hold names, path and update time. Every number starts at 0 and every
 * string at null. An unset field therefore shows as 0 or null in toString, which prints all seven
 * fields.
 */
package com.alretra.alretra3.module.firmwareUpdate.bean;

/**
 * One file to send to the aircraft: its transfer id, the firmware (sysID, softwareName) or no-fly
 * data it carries, where it is and how big it is.
 */
public class SendFileInfoBean {
    /**
     * The transfer id, which is separate from sysID.
     */
    private int id;
    private int sysID;
    private String softwareName;
    private String name;
    private String path;
    private long fileSize;
    private String updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSysID() {
        return sysID;
    }

    public void setSysID(int sysID) {
        this.sysID = sysID;
    }

    public String getSoftwareName() {
        return softwareName;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null", so toString works on a half-filled
        // object.
        return "SendFileInfoBean{id=" + id + ", sysID=" + sysID + ", softwareName=" + softwareName + ", name=" + name
                + ", path=" + path + ", fileSize=" + fileSize + ", updateTime=" + updateTime + "}";
    }
}
