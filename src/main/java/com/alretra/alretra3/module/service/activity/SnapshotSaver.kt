/*
 * Map snapshot callback that writes the bitmap as temp_img.jpg in the ScreenSnapshot folder under
 * the share-image directory. Any existing file with that name is deleted first, so an old image is
 * removed before the new one is saved.
 */
package com.alretra.alretra3.module.service.activity

import android.graphics.Bitmap

import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import com.mapbox.maps.MapView

import java.io.File

class SnapshotSaver : MapView.OnSnapshotReady {
    override fun onSnapshotReady(bitmap: Bitmap?) {
        val path = Constants.DOWNLAOD_SHARE_IMAGE + "ScreenSnapshot/"
        val file = File("$path${"temp_img.jpg"}")
        if (file.exists()) {
            file.delete()
        }

        Utils.saveBitmap(bitmap, path, "temp_img.jpg")
    }
}
