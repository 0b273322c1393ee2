/*
 * Routes a picture request to the TakePhoto camera or gallery picker, chosen by a type string.
 */
package com.alretra.alretra3.alretraDrone.hutils;

import android.app.Activity;
import android.net.Uri;

import com.briverel.takephoto.app.TakePhoto;

import java.io.File;

/** Starts a TakePhoto pick: "takePhoto" opens the camera, anything else the gallery. */
public class CustomHelper {

    public static void selectPic(Activity activity, String type, TakePhoto takePhoto) {
        if ("takePhoto".equals(type)) {
            // Each camera shot gets a new file named by the current time in milliseconds, and
            // mkdirs creates the temp folder first so the capture has somewhere to write.
            File file = new File(activity.getExternalCacheDir(), "temp/" + System.currentTimeMillis() + ".jpg");
            file.getParentFile().mkdirs();
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else {
            takePhoto.onPickFromGallery();
        }
    }
}
