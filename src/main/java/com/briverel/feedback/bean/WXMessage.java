/*
 * Mutable row model for a log-file list: title, time and path are plain strings set by the caller,
 * and select starts false and records whether the row is ticked. Nothing here is checked or
 * derived.
 */
package com.briverel.feedback.bean;

/**
 * A log file in the feedback lists: its title, modified time, path, and whether it is ticked.
 */
public class WXMessage {
    private String title;
    private String time;
    private String filePath;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
