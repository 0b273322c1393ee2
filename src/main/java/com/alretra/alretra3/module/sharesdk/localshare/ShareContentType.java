/*
 * MIME type strings used as share content types; SOURCE retention drops the annotation when
 * compiling.
 */
package com.alretra.alretra3.module.sharesdk.localshare;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    String TEXT = "text/plain";
    String IMAGE = "image/*";
    String AUDIO = "audio/*";
    String VIDEO = "video/*";
    String FILE = "*/*";
}
