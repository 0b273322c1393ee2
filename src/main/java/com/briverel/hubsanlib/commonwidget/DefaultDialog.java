/*
 * Loading dialog on the CustomProgressDialog theme whose content is the dialog_loading layout with
 * an optional message text. The showDialogForLoading overloads and setMessage only set the text
 * and the cancel behaviour, then return the dialog for chaining; showing it is a separate call.
 * onStart, onWindowFocusChanged and show(Activity) set window and system UI flags for fullscreen
 * with hidden navigation. Only the single-argument constructor inflates the layout, so with the
 * other constructors loadingText stays null and the text methods change nothing.
 */
package com.briverel.hubsanlib.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briverel.hubsanlib.R;

public class DefaultDialog extends Dialog {
    View mView;
    /**
     * Set only by the single-argument constructor before init runs, because init inflates the
     * layout from it.
     */
    Context context;
    TextView loadingText;

    public DefaultDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        init();
    }

    public DefaultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DefaultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void init() {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        // An empty listener makes the root view clickable, so taps on the content are consumed by
        // it.
        mView.setOnClickListener(v -> {
        });
        loadingText = mView.findViewById(R.id.id_tv_loading_dialog_text);
        setContentView(mView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示进度加载框，可设置是否可返回取消
     */
    public DefaultDialog showDialogForLoading(String msg, boolean isCancelable) {
        if (loadingText != null) {
            // A null or empty message hides the text view instead of leaving a blank line;
            // setMessage and the one-argument overload follow the same rule.
            if (TextUtils.isEmpty(msg)) {
                loadingText.setVisibility(View.GONE);
            } else {
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText(msg);
            }
        }
        setCancelable(isCancelable);
        // Touches outside never cancel the dialog; only back can, and only when isCancelable is
        // true.
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * 显示进度加载框，可返回取消
     */
    public DefaultDialog showDialogForLoading(String msg) {
        if (loadingText != null) {
            if (TextUtils.isEmpty(msg)) {
                loadingText.setVisibility(View.GONE);
            } else {
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText(msg);
            }

        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * 显示默认的加载文字“加载中...”，可返回取消
     */
    public DefaultDialog showDialogForLoading() {

        if (loadingText != null) {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(("加载中..."));
        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * 设置加载文字
     */
    public DefaultDialog setMessage(String str) {
        if (loadingText != null) {
            if (TextUtils.isEmpty(str)) {
                loadingText.setVisibility(View.GONE);
            } else {
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText(str);
            }
        }
        return this;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs from within show(); the flags are applied to the dialog's own decor view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applied on every focus gain; this set also includes SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
        // which onStart omits.
        if (hasFocus) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Needs a non-null act for its WindowManager. LoadingDialog calls the inherited show() instead
     * of this method.
     */
    public void show(Activity act) {
        // The window is added while not focusable; onStart, which runs inside super.show(), sets
        // the same flag again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        // Clearing the flag after the window is added makes it focusable again. updateViewLayout
        // then pushes the window's current attributes through the activity's WindowManager.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }
}
