/*
 * Position-keyed callbacks for a list: delete check, delete, click, and long press.
 */
package com.briverel.feedback.widget;

public interface OnFeedbackListioner {
    boolean isCandelete(int postion);

    void onDelete(int postion);

    void onClickListener(int position);

    void onLongCallBack(int pos);
}
