/*
 * Puts the text on the system clipboard as a plain-text clip labelled "text", replacing whatever
 * clip was there.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Clipboard copy.
 */
public class CopyUtils {

    public static void copyStringToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
