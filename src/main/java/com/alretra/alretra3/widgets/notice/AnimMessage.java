/*
 * Holds one on-screen notice: its text, kind, display duration in milliseconds, show state and the
 * time it was displayed. Notices are compared by text alone, so two messages with the same content
 * count as the same notice whatever their type or timing.
 */
package com.alretra.alretra3.widgets.notice;

/**
 * data entity
 */
public class AnimMessage {
    /**
     * Kind codes that NoticeGiftView uses to pick the icon and text colour; a message built
     * without a type gets 0, the description kind.
     */
    public static int DESC_TYPE = 0; // 描述的类型
    public static int SUGGEST_TYPE = 1;
    public static int WARNING_TYPE = 2;
    private int tipType; // 提示的类型
    private String tipContent; // 提示的内容
    private long updateTime; // 提示更新的时间
    /**
     * Milliseconds. The managers' timer drops a state-0 view once now minus updateTime reaches
     * this value, so 0 removes it on the first tick.
     */
    private int showTime; // 正常显示的时长
    private int showState; // 显示的状态，0:显示时长到后自动移除

    public AnimMessage(String tipContent) {
        this.tipContent = tipContent;
    }

    public AnimMessage(String tipContent, int showTime) {
        this.tipContent = tipContent;
        this.showTime = showTime;
    }

    public AnimMessage(String tipContent, int tipType, int showTime) {
        this.tipContent = tipContent;
        this.tipType = tipType;
        this.showTime = showTime;
    }

    public AnimMessage(String tipContent, int tipType, int showTime, int showState) {
        this.tipContent = tipContent;
        this.tipType = tipType;
        this.showTime = showTime;
        this.showState = showState;
    }

    public int getTipType() {
        return tipType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTipContent() {
        return tipContent;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    @Override
    public String toString() {
        return "AnimMessage{" +
                "tipType=" + tipType +
                ", tipContent='" + tipContent + '\'' +
                ", updateTime=" + updateTime +
                ", showTime=" + showTime +
                ", showState=" + showState +
                '}';
    }

    /**
     * Only tipContent is compared and type, times and state are ignored, which lets the managers
     * find a showing notice from a freshly built message with the same text.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimMessage)) {
            return false;
        }
        AnimMessage tipMessage = (AnimMessage) obj;
        return tipContent.equals(tipMessage.getTipContent());
    }
}
