/*
 * Plain get/set holder for one item's id, url and banner image; nothing is defaulted, so the
 * strings stay null until set and id is 0.
 */
package com.alretra.alretra3.module.home.bean;

/**
 * 首页轮播的一条推广活动
 */
public class PromotionalActivitiesBean {
    private int id;
    private String url;
    private String bannerImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }
}
