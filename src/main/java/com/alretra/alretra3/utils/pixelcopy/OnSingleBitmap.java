/*
 * Callback that receives either the captured Bitmap or a RuntimeException describing why the copy
 * failed.
 */
package com.alretra.alretra3.utils.pixelcopy;

import android.graphics.Bitmap;

public interface OnSingleBitmap {

    void onSuccess(Bitmap bitmap);

    void onError(RuntimeException e);

}
