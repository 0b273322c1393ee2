/*
 * Callbacks for touch down, moves by a distance, the full-screen gesture and focus at a point.
 */
package com.alretra.alretra3.alretraDrone.listioner;

/** Touches on the gimbal control view. */
public interface CloundMoveListener {
    void OnDown();

    void OnTouch();

    void OnMoved(float dis);

    void fullScreenGesture();

    void focusShow(float x, float y);
}
