/*
 * Supplies layout_case_empty as LoadSir's view for this state; callers select it by this class.
 */
package com.briverel.hubsanlib.loadsir;

import com.briverel.hubsanlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown when there are no cases.
 */
public class CaseEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_case_empty;
    }
}
