/*
 * Describes one fault entry of a flight record in plain mutable fields. It holds the index of its
 * record, the fault text, the moment it happened (kept as text, not a parsed time) and a selection
 * flag for list views.
 */
package com.alretra.alretra3.module.recordpath.bean;

/**
 * 飞行记录中的一条故障：记录序号、内容、发生时间与是否选中
 */
public class RecordErrorData {
    private int index;
    private String content;
    private String time;
    private boolean select;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
