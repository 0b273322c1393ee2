/*
 * Callbacks as a frame is drawn, finished with its bounds, cancelled, or on creativityGO.
 */
package com.alretra.alretra3.alretraDrone.listioner;

/** Frame drawing on the creative-shot view. */
public interface CreativityDrawViewListener {
    void creativityDrawing();

    void creativityDrawOver(int left, int top, int right, int bottom);

    void creativityCancel();

    void creativityGO();
}
