/*
 * Supplies layout_loading as LoadSir's view and consumes clicks on it.
 */
package com.briverel.hubsanlib.loadsir;

import android.content.Context;
import android.view.View;

import com.briverel.hubsanlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown while data is loading.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    /** Clicks on the loading page do not reload. */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true marks the event as handled, so LoadSir does not call its reload listener.
        return true;
    }
}
