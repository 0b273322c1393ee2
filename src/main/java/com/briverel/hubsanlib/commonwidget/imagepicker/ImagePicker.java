/*
 * Holds the picker's settings on one shared instance, set through chained calls and read back
 * through getters. start sends no extras in its intent, so the settings reach ImagePickerActivity
 * only through this instance. Settings persist from one use to the next unless they are set again.
 */
package com.briverel.hubsanlib.commonwidget.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.briverel.hubsanlib.commonwidget.imagepicker.activity.ImagePickerActivity;
import com.briverel.hubsanlib.commonwidget.imagepicker.utils.ImageLoader;

/**
 * Configures and opens the media picker. The picked files' paths come back in the result intent
 * as a string list under EXTRA_SELECT_IMAGES.
 */
public class ImagePicker {
    /**
     * Key of the result extra that holds the picked file paths.
     */
    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    /**
     * volatile so a thread that finds the field non-null without the lock also sees a fully built
     * instance.
     */
    private static volatile ImagePicker instance;

    /**
     * Package-private fields, read by other code through the getters.
     */
    String title;
    boolean showCamera;
    boolean showImage = true;
    boolean showVideo = true;
    boolean singleType;
    /**
     * Defaults to one pick; setMaxCount accepts any value without checking it.
     */
    int maxCount = 1;
    ImageLoader imageLoader;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from each creating one.
     */
    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Whether the first cell takes a photo with the camera. */
    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    /** Whether images and videos may not be picked together. */
    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public boolean isSingleType() {
        return singleType;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void start(Activity activity, int requestCode) {
        // The result comes back to the calling activity's onActivityResult under requestCode.
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
