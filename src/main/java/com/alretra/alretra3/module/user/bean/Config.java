package com.alretra.alretra3.module.user.bean;

/**
 * 用户中心接口配置
 */
public class Config {
    //用户中心接口版本
    public static final String user_apiversion = "1";
    //用户中心：查询商城/论坛地址
    public static final String ucenter_url = "https://www.dronevendor.example/account/Home/ucenter/index";
    //APP 配置与版本接口，也用于检测网络是否可达
    public static final String APPversion_url = "https://www.dronevendor.example/account/Home/Appconfig/index.html";
}
