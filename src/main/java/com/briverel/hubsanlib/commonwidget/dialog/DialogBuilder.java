/*
 * Abstract base whose public fields are the state a concrete builder shares with the dialog it
 * makes: texts, button labels and listeners, picture sources, countdowns and the bound views.
 * Subclasses implement the abstract setters against those views, and the one concrete getter reads
 * back the content view's limit.
 */
package com.briverel.hubsanlib.commonwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * What the common dialogs' builders collect before build(), and the views build() binds. The
 * setters that act on views are left to each builder.
 */
public abstract class DialogBuilder {
    public Context context;
    public Dialog dialog;
    public String dialogType;
    public String title;
    public String content;
    public String normalModeContent;
    public String leftBtnText;
    public String rightBtnText;
    public DialogInterface.OnClickListener leftBtnClickListener;
    public DialogInterface.OnClickListener rightBtnClickListener;
    public OnCommDismissListener disListener;
    public OnSelectListener selectListener;
    public int picId;
    public int picGifId;
    public Bitmap picGifBitmap;
    public byte[] picGifByteArray;
    /** Seconds a button stays disabled after showing; 0 for none. */
    public int leftTimeClock;
    public int rightTimeClock;

    /**
     * These stay null until a subclass binds them, so anything reading them earlier must check.
     */
    public TextView titleText;
    public View titleTextLine;
    public TextView contentText;
    public TextView leftBtn;
    public TextView rightBtn;
    public LinearLayout llBtnRoot;
    public ImageView picGifView;
    public View optCommonLine;
    public LinearLayout normalModeLin;
    public ImageView normalModeImage;
    public LinearLayout wirelessModeLin;
    public ImageView wirelessModeImage;
    public ImageView wirelessModeEnable;

    public abstract void setContentColor(int color);

    public abstract void setContentSize(int size);

    public abstract void setContentMaxHeight(int maxHeight);

    public int getContentMaxHeight() {
        // Returns 0 before contentText is bound; otherwise TextView's getMaxHeight, which is -1
        // when the limit was set in lines.
        return contentText == null ? 0 : contentText.getMaxHeight();
    }

    public abstract void setLeftButtonColor(int color);

    /**
     * Takes a boxed Boolean, so callers may pass null; what null does is left to the subclass.
     */
    public abstract void setRightButtonEnable(@Nullable Boolean enable);

    /** The mode the user picked in the mode select dialog. */
    public interface OnSelectListener {
        void select(int mode);
    }
}
