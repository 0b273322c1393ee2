/*
 * Callbacks for a short drag's release y and for each show or hide.
 */
package com.alretra.alretra3.module.cutvideo.widgets.slidebottom;

public interface ShortSlideListener {
    void onShortSlide(float downy);
    void onShortSlideisShow(boolean isShow);
}
