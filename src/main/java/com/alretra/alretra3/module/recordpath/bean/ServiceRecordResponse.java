/*
 * Holds one page of the server's flight-log listing: the current page number, the total page count
 * and the log file addresses of this page. files stays null until set.
 */
package com.alretra.alretra3.module.recordpath.bean;

import java.util.ArrayList;

/**
 * 服务器飞行日志列表（分页）：files 为日志文件地址
 */
public class ServiceRecordResponse {
    private int current_page;
    private int pages;
    private ArrayList<String> files;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public ArrayList<String> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }
}
