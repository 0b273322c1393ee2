package com.briverel.hubsanlib.commonwidget.imagepicker.utils;

import android.widget.ImageView;

/**
 * Loads the picker's thumbnails (loadImage) and full previews (loadPreImage) from file paths.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);
}
