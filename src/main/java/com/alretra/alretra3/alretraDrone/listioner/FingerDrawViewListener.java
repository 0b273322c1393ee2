/*
 * Callbacks while a target box is drawn, when it is finished with its bounds, when a click yields
 * a TargetPositionV2, and on cancel.
 */
package com.alretra.alretra3.alretraDrone.listioner;

import com.alretra.alretra3.utils.detection.TargetPositionV2;

/** Target framing on the tracking view. */
public interface FingerDrawViewListener {
    void fingerDrawing();

    void fingerDrawOver(int left, int top, int right, int bottom);

    void fingerClickPosition(TargetPositionV2 tag);

    void fingerCancel();
}
