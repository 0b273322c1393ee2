package com.alretra.alretra3.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/** Reads files shipped in the app's assets. */
public class OperateAssets {

    private static final OperateAssets instance = new OperateAssets();

    public static OperateAssets getInstance() {
        return instance;
    }

    public Drawable getDrawableFromAssetsFile(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            return Drawable.createFromStream(in, path);
        }
    }
}
