/*
 * Starts camera and gallery picks for subclasses and turns each result into one callback. The pick
 * methods start a system activity with their own request code. onPickFromCapture also stores the
 * target Uri, and the path for a file Uri, which onActivityResult reads later. A capture result is
 * therefore only valid after that call on the same instance, and results with other request codes
 * pass through untouched.
 */
package com.briverel.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.takephoto.model.TImage;
import com.briverel.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BaseActivity with a TakePhoto: the camera or gallery result comes back through takeSuccess,
 * takeFail or takeCancel. A gallery pick is copied into the cache so a file path can be given.
 */
public abstract class TakePhotoActivity<P extends BasePresenter, VB extends ViewBinding> extends BaseActivity<P, VB> implements TakePhoto {
    /**
     * These request codes tell the two picks apart in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 0x5001;
    private static final int REQUEST_GALLERY = 0x5002;
    /**
     * Set by onPickFromCapture: capturePath only for a file Uri, captureUri always. Both are read
     * when the capture returns.
     */
    private String capturePath;
    private Uri captureUri;

    public TakePhoto getTakePhoto() {
        return this;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        Uri uri = outPutUri;
        // Cleared first so that a path left from an earlier capture cannot be taken for this one.
        capturePath = null;
        captureUri = outPutUri;
        if ("file".equals(outPutUri.getScheme())) {
            capturePath = outPutUri.getPath();
            // A file Uri is wrapped in a content Uri from the FileProvider whose authority is the
            // package name plus .fileprovider, so the manifest must declare a provider with that
            // authority.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(capturePath));
        }
        // The write grant lets the camera app store the photo at the Uri it is given.
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes belong to the subclass or to super, which has already run.
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        // Any result other than RESULT_OK, such as the user backing out, counts as a cancel.
        if (resultCode != RESULT_OK) {
            takeCancel();
            return;
        }
        // A file capture already sits at capturePath, so no copy is needed.
        if (requestCode == REQUEST_CAPTURE && capturePath != null) {
            takeSuccess(new TResult(new TImage(capturePath)));
            return;
        }
        // A content-Uri capture is read from the Uri it was given, and a gallery pick from the Uri
        // in the result intent.
        Uri source = requestCode == REQUEST_CAPTURE ? captureUri : (data == null ? null : data.getData());
        if (source == null) {
            takeFail(null, "no image picked");
            return;
        }
        // The copy goes to temp/ in the external cache, named by System.currentTimeMillis() plus
        // .jpg; mkdirs creates temp/ when it is missing.
        File file = new File(getExternalCacheDir(), "temp/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        // Both streams close after the copy or when it fails. Any exception ends in takeFail with
        // its message, and takeSuccess only runs after the whole copy.
        try (InputStream in = getContentResolver().openInputStream(source); OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            takeSuccess(new TResult(new TImage(file.getAbsolutePath())));
        } catch (Exception e) {
            takeFail(null, e.getMessage());
        }
    }

    /**
     * Empty hooks for subclasses. On failure the result argument is always null.
     */
    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
