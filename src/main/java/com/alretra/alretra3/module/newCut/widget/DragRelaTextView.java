/*
 * Holds one EditText inside a layout that intercepts every touch while the text is not focused. A
 * drag moves the box, and a tap with little movement switches it into editing. The position lives
 * in this view's RelativeLayout margins, so the cast in onTouchEvent needs the parent to be a
 * RelativeLayout. setEtFocusable is the way back from editing to dragging.
 */
package com.alretra.alretra3.module.newCut.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alretra.alretra3.R;

/**
 * Caption over the edited video: a text box that can be dragged inside its parent (the position
 * is kept in the left and top margins) and edited after a tap.
 */
public class DragRelaTextView extends RelativeLayout {
    public EditText editText;
    private float downRawX;
    private float downRawY;
    private int downLeft;
    private int downTop;
    private boolean moved;

    public DragRelaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setId(R.id.drag_rela_text_cut);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.WHITE);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The text starts out non-focusable, so the first touches drag the box rather than edit
        // it.
        setEtFocusable();
    }

    /**
     * Ends editing: the text loses focus and the keyboard goes away until the next tap.
     */
    public void setEtFocusable() {
        if (editText.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the text is being edited, touches reach the EditText for cursor and selection;
        // otherwise this view takes all of them.
        return !editText.hasFocus();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves with each step, and
                // view-relative coordinates would shift under the finger.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downLeft = params.leftMargin;
                downTop = params.topMargin;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downRawX);
                int dy = (int) (event.getRawY() - downRawY);
                // Once the finger has gone more than 10 px in either axis, moved stays true for
                // the rest of the gesture, so the release will not open editing.
                moved = moved || Math.abs(dx) > 10 || Math.abs(dy) > 10;
                // Clamped to keep the box inside the parent: with parent 1080, box 300 and start
                // 700, a 200 px drag gives min(780, 900), which is 780. A box wider than its
                // parent sticks at 0.
                params.leftMargin = Math.max(0, Math.min(parent.getWidth() - getWidth(), downLeft + dx));
                params.topMargin = Math.max(0, Math.min(parent.getHeight() - getHeight(), downTop + dy));
                setLayoutParams(params);
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, 0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
