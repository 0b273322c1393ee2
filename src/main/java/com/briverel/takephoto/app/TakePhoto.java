/*
 * Declares the two picks; TakePhotoActivity implements both and returns itself from getTakePhoto.
 */
package com.briverel.takephoto.app;

import android.net.Uri;

/**
 * Starts a photo pick: from the camera into a file, or from the gallery.
 */
public interface TakePhoto {
    /** Captures into outPutUri (a file: Uri is shared through the app's FileProvider). */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromGallery();
}
