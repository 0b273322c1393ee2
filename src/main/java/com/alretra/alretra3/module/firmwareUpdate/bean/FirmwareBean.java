/*
 * Plain holder for one firmware entry, filled by Gson from JSON and then given a local path and a
 * software name by ProductUpdateBean. Two beans count as equal when their file strings match, so
 * hash-based collections treat entries with the same file as duplicates.
 */
package com.alretra.alretra3.module.firmwareUpdate.bean;

import java.util.Objects;

/**
 * @desc: 固件版本bean
 */
public class FirmwareBean {
    /**
     * The string fields default to "" so that a bean whose JSON lacks these keys still has
     * non-null values. equals relies on this for file.
     */
    private String file = "";
    private String version = "";
    private String release_time = "";
    private String firmwarepath = "";
    private String softwareName = "";
    private long file_size;

    public String getSoftwareName() {
        return softwareName;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public String getFirmwarepath() {
        return firmwarepath;
    }

    public void setFirmwarepath(String firmwarepath) {
        this.firmwarepath = firmwarepath;
    }

    /**
     * Leaves out softwareName and file_size.
     */
    @Override
    public String toString() {
        return "FirmwareBean{" +
                "file='" + file + '\'' +
                ", version='" + version + '\'' +
                ", release_time='" + release_time + '\'' +
                ", firmwarepath='" + firmwarepath + '\'' +
                '}';
    }

    /**
     * Compares only file, so beans with different versions or paths but the same file are equal.
     * file must be non-null here, because file.equals is called on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FirmwareBean that = (FirmwareBean) o;
        return file.equals(that.file);
    }

    /**
     * Hashes the same single field that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(file);
    }
}
