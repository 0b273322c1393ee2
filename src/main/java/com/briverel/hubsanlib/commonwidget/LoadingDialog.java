/*
 * Static helper that keeps one DefaultDialog at a time in mLoadingDialog. Each show method
 * dismisses any dialog that is showing, creates a new one for the given activity and shows it;
 * most of them also post a delayed cancel on the main looper. The delay is 5 s by default, a value
 * from the caller, or 30 s for showRecordDialogForLoading; showDialogForLoadingNoTimingDismiss has
 * none. cancelDialogForLoading acts on whichever dialog is current when it runs, so a timer
 * started for an earlier dialog can cancel a later one.
 */
package com.briverel.hubsanlib.commonwidget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 描述：加载对话框
 */
public class LoadingDialog {
    /**
     * Only the latest dialog is kept. Each show method dismisses the previous one if it is still
     * showing.
     */
    private static DefaultDialog mLoadingDialog;

    /**
     * 显示进度加载框，可设置是否可返回取消，启动timingcancelDialog
     */
    public static DefaultDialog showDialogForLoading(final Activity act, String msg, boolean isCancelable) {
        dismissShowing();
        mLoadingDialog = new DefaultDialog(act);
        // Only sets the text and cancel flags; the show() call below displays the dialog.
        mLoadingDialog.showDialogForLoading(msg, isCancelable);
        mLoadingDialog.show();
        timingcancelDialog(act);
        return mLoadingDialog;
    }

    /**
     * 显示进度加载框，可返回取消，启动timingcancelDialog
     */
    public static DefaultDialog showDialogForLoading(final Activity act, String msg) {
        dismissShowing();
        mLoadingDialog = new DefaultDialog(act);
        mLoadingDialog.showDialogForLoading(msg);
        mLoadingDialog.show();
        timingcancelDialog(act);
        return mLoadingDialog;
    }

    /**
     * 显示进度加载框，不可返回或触摸取消
     * 启动timingcancelDialog
     */
    public static DefaultDialog showDialogForLoading(final Activity act) {
        dismissShowing();
        mLoadingDialog = new DefaultDialog(act);
        // No message method is called, so loadingText keeps whatever text the layout defines.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
        timingcancelDialog(act);
        return mLoadingDialog;
    }

    /**
     * 显示进度加载框，不可返回、不可触摸取消、无定时取消
     */
    public static DefaultDialog showDialogForLoadingNoTimingDismiss(final Activity act) {
        dismissShowing();
        mLoadingDialog = new DefaultDialog(act);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * 关闭正在显示的加载框后显示新的加载框，不可返回或触摸取消，自定义取消时间
     * 启动timingcancelDialog
     */
    public static DefaultDialog showDialogForLoading(final Activity act, long mladddelay) {
        dismissShowing();
        mLoadingDialog = new DefaultDialog(act);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
        // mladddelay is in milliseconds, as postDelayed takes it; for example, 10000 cancels after
        // ten seconds.
        timingcancelDialog(act, mladddelay);
        return mLoadingDialog;
    }

    /**
     * 显示进度加载框，不可返回、不可触摸取消，30秒后自动取消
     */
    public static DefaultDialog showRecordDialogForLoading(final Activity act) {
        dismissShowing();
        mLoadingDialog = new DefaultDialog(act);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();

        // 1000 * 30 = 30000 ms. It calls cancelDialogForLoading directly instead of going through
        // a timingcancelDialog overload.
        new Handler(Looper.getMainLooper()).postDelayed(() -> cancelDialogForLoading(act),1000 * 30);
        return mLoadingDialog;
    }

    private static void dismissShowing() {
        // Uses dismiss, not cancel, so the replaced dialog's OnCancelListener does not run.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 5秒自动取消
     */
    private static void timingcancelDialog(final Activity act) {
        // 1000 * 5 = 5000 ms. Each call posts its own Runnable and none is ever removed, so every
        // earlier timer still fires.
        new Handler(Looper.getMainLooper()).postDelayed(() -> cancelDialogForLoading(act), 1000 * 5);
    }

    private static void timingcancelDialog(final Activity act, long mladddelay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> cancelDialogForLoading(act), mladddelay);
    }

    /**
     * 取消进度加载框
     */
    public static void cancelDialogForLoading(final Activity act) {
        // A null or finishing activity leaves the dialog as it is and cancels nothing.
        if (act == null) {
            return;
        }

        if (act.isFinishing()) {
            return;
        }

        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // Unlike dismiss, cancel also runs any OnCancelListener before the dialog goes away.
            mLoadingDialog.cancel();
        }

    }
}
