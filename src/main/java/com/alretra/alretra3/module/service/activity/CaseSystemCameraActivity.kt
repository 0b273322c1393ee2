/*
 * Runs one camera or picker request per launch and turns its result into file paths. onCreate
 * picks the contract from the "type" extra. Each callback writes images into cacheDir and passes
 * the paths to finishWith, which sets RESULT_OK. An empty result only calls finish, which leaves
 * the default cancelled result.
 */
package com.alretra.alretra3.module.service.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alretra.alretra3.module.service.bean.CaseSystemConstants
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a photo (type TAKE_PHOTO) or picks up to "selectMaxCount" images (type SELECT_PHOTO),
 * copies them into the cache and returns their paths as the "selectItems" string list.
 * Nothing chosen finishes with RESULT_CANCELED.
 */
class CaseSystemCameraActivity : AppCompatActivity() {

    /**
     * Registered as property initialisers because launchers must exist before the activity is
     * started.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        if (bitmap == null) {
            finish()
            return@registerForActivityResult
        }
        val file = newCacheFile()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        finishWith(arrayListOf(file.absolutePath))
    }

    private val selectPhoto = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        if (uris.isEmpty()) {
            finish()
            return@registerForActivityResult
        }
        val paths = ArrayList<String>()
        // Picking 12 images with no selectMaxCount extra copies only the first 9.
        for (uri in uris.take(intent.getIntExtra("selectMaxCount", 9))) {
            val file = newCacheFile()
            contentResolver.openInputStream(uri)?.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
            paths.add(file.absolutePath)
        }
        finishWith(paths)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the pending result reaches the re-registered callbacks, so launching again
        // would start a second request.
        if (savedInstanceState != null) return
        // A missing or unknown type opens the camera.
        if (intent.getIntExtra("type", CaseSystemConstants.TAKE_PHOTO) == CaseSystemConstants.SELECT_PHOTO) {
            selectPhoto.launch("image/*")
        } else {
            takePhoto.launch(null)
        }
    }

    /**
     * nanoTime gives each file written in the loop its own name.
     */
    private fun newCacheFile() = File(cacheDir, "case_${System.nanoTime()}.jpg")

    private fun finishWith(paths: ArrayList<String>) {
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("selectItems", paths))
        finish()
    }
}
