/*
 * Two delete callbacks: one carries a row position and a numeric id, the other the position and
 * the record itself.
 */
package com.alretra.alretra3.alretraDrone.listioner;

import com.alretra.alretra3.module.recordpath.bean.OptRecordBean;

/** Delete taps in list rows. */
public interface OnDeleteListioner {
    void onDelete(int position, int deleteId);

    void onDeleteItem(int position, OptRecordBean item);
}
