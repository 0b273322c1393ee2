/*
 * Carries an upload reply as a result code and a file address that sits in one of two places.
 * Callers read imgurl or getData().getUrl() according to the call they made. Fields that are never
 * set stay null, so data can be null when the reply carries imgurl.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

/**
 * 文件上传应答：头像接口返回 imgurl，认证/禁飞接口返回 data.url
 */
public class UploadFileResponse {
    private int code;
    private String imgurl;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
