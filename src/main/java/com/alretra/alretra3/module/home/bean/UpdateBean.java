/*
 * Holds an update response: a status code, plus data with a download url, a description and a
 * version string. Only getAppCodeVersion adds logic, falling back to the installed version so that
 * a missing server value equals it.
 */
package com.alretra.alretra3.module.home.bean;

import android.app.Activity;

/**
 * APP 升级信息：code 600 时 data 携带下载地址、描述与版本号
 */
public class UpdateBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String appurl;
        private String description;
        private String appcodeversion;

        public String getAppurl() {
            return appurl;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * 服务器版本号；未下发时取当前安装版本，视为无更新
         */
        public String getAppCodeVersion(Activity activity) {
            // An empty string counts as missing, the same as null.
            if (appcodeversion != null && !appcodeversion.isEmpty()) {
                return appcodeversion;
            }
            try {
                // The installed versionCode as text, for example 42 becomes "42". Any lookup
                // failure returns "0" instead.
                return String.valueOf(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode);
            } catch (Exception e) {
                return "0";
            }
        }
    }
}
