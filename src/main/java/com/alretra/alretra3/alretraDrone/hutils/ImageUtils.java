/*
 * Shows bottom-anchored choice sheets and reports the tapped option to the caller's Handler. Both
 * public methods inflate a layout binding and hand its root to showSheet, which builds, positions
 * and shows the dialog. They then wire each row to choose, which dismisses the dialog before
 * sending the message. Cancel only dismisses, so the handler receives nothing when the user backs
 * out.
 */
package com.alretra.alretra3.alretraDrone.hutils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.alretra.alretra3.databinding.DialogPhotoSheetBinding;
import com.alretra.alretra3.databinding.DialogPhotoSheetFileBinding;

/**
 * Bottom sheets for picking a picture. The choice goes to `handler` as a message: 1 take a photo,
 * 2 pick from the album, 3 pick any file.
 */
public class ImageUtils {

    public static void showSheetPic(Activity activity, Handler handler) {
        DialogPhotoSheetBinding binding = DialogPhotoSheetBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = showSheet(activity, binding.getRoot());
        binding.tvPhotoSelectTake.setOnClickListener(v -> choose(dialog, handler, 1));
        binding.tvPhotoSelectPic.setOnClickListener(v -> choose(dialog, handler, 2));
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    public static void showSheetPicFile(Activity activity, Handler handler) {
        DialogPhotoSheetFileBinding binding = DialogPhotoSheetFileBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = showSheet(activity, binding.getRoot());
        binding.tvPhotoSelectTake.setOnClickListener(v -> choose(dialog, handler, 1));
        binding.tvPhotoSelectPic.setOnClickListener(v -> choose(dialog, handler, 2));
        binding.tvPhotoSelectFile.setOnClickListener(v -> choose(dialog, handler, 3));
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    private static Dialog showSheet(Activity activity, View content) {
        Dialog dialog = new Dialog(activity);
        // The title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // getWindow can return null, and then the sheet shows at the default position.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        return dialog;
    }

    private static void choose(Dialog dialog, Handler handler, int what) {
        // The sheet closes before the message is sent. sendEmptyMessage only queues the code, so
        // the handler acts on it later, on its own thread.
        dialog.dismiss();
        handler.sendEmptyMessage(what);
    }
}
