package com.alretra.alretra3.module.recordpath.bean;

/**
 * 折线图可选的一条曲线：名称与是否显示
 */
public class LineChartSpinerData {
    private String content;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
