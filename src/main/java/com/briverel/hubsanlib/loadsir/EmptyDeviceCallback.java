/*
 * Supplies layout_empty_device as LoadSir's view for this state; callers select it by this class.
 */
package com.briverel.hubsanlib.loadsir;

import com.briverel.hubsanlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown when there is no device.
 */
public class EmptyDeviceCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_device;
    }
}
