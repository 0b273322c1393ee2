/*
 * Base for dialogs built on a view binding and tied to a FragmentActivity. onCreate runs a fixed
 * order: it takes the binding, sets its root as content, applies the cancel flags, window size,
 * gravity and system UI flags from the hooks, and then calls setDialogAnimations and initWidget.
 * Rx subscriptions passed to addSubscription share one CompositeDisposable, which is cleared on
 * every dismiss.
 */
package com.briverel.hubsanlib.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.commonutils.ToastUitl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Dialog on a view binding. Subclasses give the binding and set up their widgets; the window is
 * sized, placed and animated by the is/init hooks. Subscriptions added here end on dismiss.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    /**
     * Used to start activities and read strings; the inflater is built from this activity, not
     * from the dialog's themed context.
     */
    public FragmentActivity activity;
    protected LayoutInflater inflater;
    protected VB binding;
    protected Window dialogWindow;
    /**
     * It is cleared, not disposed, on dismiss, so the dialog can take new subscriptions if it is
     * shown again.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public BaseDialog(FragmentActivity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public BaseDialog(FragmentActivity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Called once at the start of onCreate; its root becomes the content view, so it must return a
     * non-null binding.
     */
    public abstract VB initViewBinding();

    /**
     * Called last in onCreate, after the binding, window attributes and animations are in place,
     * so widgets can read binding fields.
     */
    public abstract void initWidget();

    /** Whether the window fills the screen. */
    protected boolean isFullScreen() {
        return false;
    }

    /** Whether the status bar stays visible; otherwise the system bars are hidden. */
    protected boolean isShowStatusBars() {
        return false;
    }

    protected boolean isCancelable() {
        return true;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /** Gravity of the window on the screen. */
    protected int initUseDirectionMode() {
        return Gravity.CENTER;
    }

    protected void setDialogAnimations() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = initViewBinding();
        setContentView(binding.getRoot());
        // Read only after setContentView; every window step below, and subclass onStart overrides,
        // rely on this field.
        dialogWindow = getWindow();
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // Width and height stay as the theme set them unless isFullScreen is true; gravity is
        // always applied, for example CENTER here or BOTTOM in BaseBottomDialog.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (isFullScreen()) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        lp.gravity = initUseDirectionMode();
        dialogWindow.setAttributes(lp);
        if (!isShowStatusBars()) {
            // Hides the navigation and status bars; IMMERSIVE_STICKY lets a swipe show them
            // briefly without clearing these flags.
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setDialogAnimations();
        initWidget();
    }

    public void addSubscription(Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void dismiss() {
        // Disposing before the window goes stops pending callbacks from reaching the dialog's
        // views.
        mCompositeDisposable.clear();
        super.dismiss();
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        activity.startActivity(intent);
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void showShortToast(int strResId) {
        ToastUitl.showShort(strResId);
    }
}
