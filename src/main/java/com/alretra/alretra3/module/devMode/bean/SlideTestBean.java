/*
 * A row model for the debug data list. The name and shown state are read from DebugUtils once, in
 * the constructor, so later changes there do not reach an existing row. setSelect changes only
 * this object, not the stored selection.
 */
package com.alretra.alretra3.module.devMode.bean;

import com.alretra.alretra3.module.devMode.utils.DebugType;
import com.alretra.alretra3.module.devMode.utils.DebugUtils;

/**
 * One debug data row: its type, display name and whether it is shown (read from the stored
 * selection when created).
 */
public class SlideTestBean {
    private final DebugType tag;
    private final String tagName;
    private boolean isSelect;

    public SlideTestBean(DebugType tag) {
        this.tag = tag;
        this.tagName = DebugUtils.getInstance().getDebugTypeName(tag, "");
        this.isSelect = DebugUtils.getInstance().getSelectState(tag);
    }

    public DebugType getTag() {
        return tag;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
