/*
 * Public-field reply: a result code, an API version and a nested block of mall, forum and language
 * values.
 */
package com.alretra.alretra3.module.user.bean;

/**
 * 用户中心应答：code 为结果码，data 携带商城/论坛地址与语言
 */
public class UserBean {
    public int code;
    public String apiversion;
    public DataBean data;

    public static class DataBean {
        public String mallurl;
        public String forumurl;
        public String applang;
    }
}
