/*
 * Builds a pull-to-refresh header: a padded frame with a centred ProgressBar, wrapped in a
 * RefreshHeader whose getView hands back that frame.
 */
package com.briverel.hubsanlib.commonwidget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header: a spinner centred over the list.
 */
public class RefreshHeaderView {
    private final Context context;

    public RefreshHeaderView(Context context) {
        this.context = context;
    }

    public RefreshHeader getHeaderAlretraHome() {
        FrameLayout layout = new FrameLayout(context);
        // 12 dp converted to pixels and truncated; at density 2.0 this gives 24 px above and below
        // the spinner.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(0, padding, 0, padding);
        layout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Each call makes a new frame, and the returned header's getView always returns that same
        // frame.
        return new RefreshHeader() {
            @Override
            public View getView() {
                return layout;
            }
        };
    }
}
