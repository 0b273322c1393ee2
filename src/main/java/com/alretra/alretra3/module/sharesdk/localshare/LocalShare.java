/*
 * Builder collects optional share inputs, defaulting the type to ShareContentType.FILE, and build
 * copies them into final fields. shareBySystem then picks the intent. A non-empty imageUris list
 * wins and sends every Uri with ACTION_SEND_MULTIPLE. Otherwise ACTION_SEND carries the text when
 * the type is TEXT, or the single file Uri. The chooser uses title as its heading and is started
 * from the stored activity.
 */
package com.alretra.alretra3.module.sharesdk.localshare;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Shares text, one file or several images through the system chooser; contentType is a
 * ShareContentType MIME string.
 */
public class LocalShare {

    private final Activity activity;
    private final String contentType;
    private final String title;
    private final String textContent;
    private final Uri shareFileUri;
    private final ArrayList<Uri> imageUris;

    private LocalShare(Builder builder) {
        activity = builder.activity;
        contentType = builder.contentType;
        title = builder.title;
        textContent = builder.textContent;
        shareFileUri = builder.shareFileUri;
        imageUris = builder.imageUris;
    }

    public void shareBySystem() {
        Intent intent;
        // A non-empty image list overrides text and file, so any set text or shareFileUri is
        // ignored in that case.
        if (imageUris != null && !imageUris.isEmpty()) {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            if (ShareContentType.TEXT.equals(contentType)) {
                intent.putExtra(Intent.EXTRA_TEXT, textContent);
            } else if (shareFileUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
            }
        }
        intent.setType(contentType);
        // Lets the chosen app read the content Uris in EXTRA_STREAM; without this flag a receiver
        // may be refused access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Used when setContentType is never called.
         */
        private String contentType = ShareContentType.FILE;
        private String title;
        private String textContent;
        private Uri shareFileUri;
        private ArrayList<Uri> imageUris;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(@ShareContentType String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setImageUris(ArrayList<Uri> imageUris) {
            // Keeps the caller's list reference, so later changes to that list show in the share.
            this.imageUris = imageUris;
            return this;
        }

        public LocalShare build() {
            return new LocalShare(this);
        }
    }
}
