/*
 * Has no setters, so the constructor fixes all four values. FaqServiceAdapter draws the icon,
 * title and tip, and switches on type to pick the click action.
 */
package com.alretra.alretra3.module.service.bean;

import com.alretra.alretra3.module.service.utils.UserServiceType;

/**
 * 服务页的一个入口：类型、图标、标题与说明
 */
public class UserServiceBean {
    private UserServiceType type;
    /**
     * A drawable resource ID, passed straight to setImageResource.
     */
    private int icon;
    private String title;
    private String tip;

    public UserServiceBean(UserServiceType type, int icon, String title, String tip) {
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.tip = tip;
    }

    public UserServiceType getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }
}
