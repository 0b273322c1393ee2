/*
 * Bundles one flight record as parsed pieces: its head, its list of items, its foot, a date string
 * and the File it came from. AbnormalRecordAdapter reads the head, foot and date to build each
 * list row.
 */
package com.alretra.alretra3.module.recordpath.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OptRecordBean {

    private RecordHead head;
    /**
     * Starts empty for the no-argument and four-argument constructors; the five-argument
     * constructor and setRecordItems replace it with the caller's list, which may be null.
     */
    private List<RecordItem> recordItems = new ArrayList<>();
    private RecordFoot foot;
    private String date;
    private File recordFile;

    public OptRecordBean() {

    }

    public OptRecordBean(RecordHead head, RecordFoot foot, String date, File recordFile) {
        this.head = head;
        this.foot = foot;
        this.date = date;
        this.recordFile = recordFile;
    }

    public OptRecordBean(RecordHead head, List<RecordItem> recordItems, RecordFoot foot, String date, File recordFile) {
        this.head = head;
        this.recordItems = recordItems;
        this.foot = foot;
        this.date = date;
        this.recordFile = recordFile;
    }

    public List<RecordItem> getRecordItems() {
        return recordItems;
    }

    public void setRecordItems(List<RecordItem> recordItems) {
        this.recordItems = recordItems;
    }

    /**
     * Null unless set through a constructor or setRecordFile.
     */
    public File getRecordFile() {
        return recordFile;
    }

    public void setRecordFile(File recordFile) {
        this.recordFile = recordFile;
    }

    public RecordHead getHead() {
        return head;
    }

    public void setHead(RecordHead head) {
        this.head = head;
    }

    public RecordFoot getFoot() {
        return foot;
    }

    public void setFoot(RecordFoot foot) {
        this.foot = foot;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
