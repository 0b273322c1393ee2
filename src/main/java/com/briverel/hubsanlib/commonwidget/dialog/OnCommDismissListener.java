/*
 * Receives the dismissed dialog, so one listener can serve several dialogs.
 */
package com.briverel.hubsanlib.commonwidget.dialog;

import android.app.Dialog;

/**
 * Called when a common dialog is dismissed.
 */
public interface OnCommDismissListener {
    void onDismiss(Dialog dialog);
}
