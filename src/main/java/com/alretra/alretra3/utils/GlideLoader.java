package com.alretra.alretra3.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Glide-backed picture loader for the image picker. */
public class GlideLoader implements com.briverel.hubsanlib.commonwidget.imagepicker.utils.ImageLoader {

    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath)
                .apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }
}
