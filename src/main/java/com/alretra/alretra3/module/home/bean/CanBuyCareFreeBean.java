/*
 * Plain holder for a response whose other part carries an activity banner string and an activity
 * with its url. Every getter returns the field as set with no defaults, so other, activity and url
 * may each be null, and callers must check each level before reading the url.
 */
package com.alretra.alretra3.module.home.bean;

/**
 * 能否购买无忧换新；other 携带活动横幅与链接
 */
public class CanBuyCareFreeBean {
    private OtherBean other;

    public OtherBean getOther() {
        return other;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }

    public static class OtherBean {
        private String activity_banner;
        private ActivityBean activity;

        public String getActivity_banner() {
            return activity_banner;
        }

        public void setActivity_banner(String activity_banner) {
            this.activity_banner = activity_banner;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public static class ActivityBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
