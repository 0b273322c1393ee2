/*
 * Subclass whose only change is the tap on the video area: it reports ON_CLICK_START_CONTAINER and
 * leaves the controls' visibility as it is, while start, seek and full screen behave as in the
 * parent.
 */
package com.alretra.alretra3.module.flysch.utils.videoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player used in lists and pushes: a tap on the picture reports ON_CLICK_START_CONTAINER, so
 * the list can open the item, instead of toggling the controls.
 */
public class MyJzvdStd extends JzvdStd {
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClickSurface() {
        onEvent(JZUserActionStd.ON_CLICK_START_CONTAINER);
    }
}
