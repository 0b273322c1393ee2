/*
 * Makes a BaseDialog sit at the bottom edge at full width: the base onCreate reads the gravity
 * hook below, and onStart then widens the window.
 */
package com.briverel.hubsanlib.base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * BaseDialog shown full width at the bottom of the screen.
 */
public abstract class BaseBottomDialog<VB extends ViewBinding> extends BaseDialog<VB> {

    public BaseBottomDialog(FragmentActivity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected int initUseDirectionMode() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate, so dialogWindow is already set; only the width changes, and the
        // height keeps what onCreate or the theme left.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }
}
