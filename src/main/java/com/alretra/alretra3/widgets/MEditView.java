/*
 * EditText that moves a collapsed cursor back to the end of the text whenever the selection
 * changes.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MEditView extends EditText {

    public MEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MEditView(Context context) {
        super(context);

    }

    // 光标始终保持在文本末尾
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A range selection, where start and end differ, is left in place.
        if(selStart == selEnd){
            setSelection(getText().length());
        }
    }
}
