/*
 * Supplies layout_error as LoadSir's view; its reload behaviour is LoadSir's default for
 * callbacks.
 */
package com.briverel.hubsanlib.loadsir;

import com.briverel.hubsanlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown when the request failed; a click on it reloads.
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
