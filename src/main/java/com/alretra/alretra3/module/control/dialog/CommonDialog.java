/*
 * Shows a general full-screen dark dialog with a confirm and a cancel button. It has a title, a
 * content text, an optional title icon and an optional image. All texts and resource ids are
 * passed to the constructor and kept in fields until initWidget binds them. Taps on either button
 * are sent to an OnCommonClickListenerInterface, and this class dismisses the dialog on neither
 * tap. Both buttons are always visible.
 */
package com.alretra.alretra3.module.control.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogCommonBinding;

public class CommonDialog extends BaseDialog<DialogCommonBinding> {
    private String title;
    private String confirmButtonText;

    private String cacelButtonText;
    private OnCommonClickListenerInterface clickListenerInterface;
    /**
     * Both fields are drawable resource ids, and 0 means the matching image view is hidden.
     */
    private int titleIcon;
    private int image;
    private String content;


    /**
     * The image id comes before titleIcon in the parameter list, so swapping the two arguments
     * would put each drawable in the wrong view.
     */
    public CommonDialog(FragmentActivity activity, String title, String content, String confirmButtonText, String cacelButtonText, int image, int titleIcon) {
        super(activity, R.style.DarkCommonDialogStyle);
        this.title = title;

        this.confirmButtonText = confirmButtonText;

        this.cacelButtonText = cacelButtonText;
        this.image = image;
        this.titleIcon = titleIcon;
        this.content = content;
    }


    /**
     * Passes 0 for both image ids, so neither the image nor the title icon is shown.
     */
    public CommonDialog(FragmentActivity activity, String title, String content, String confirmButtonText, String cacelButtonText) {
        this(activity, title, content, confirmButtonText, cacelButtonText, 0, 0);
    }

    /**
     * Must be called before either button is tapped, because the click handler calls this listener
     * without checking it.
     */
    public void setClicklistener(OnCommonClickListenerInterface clicklistener) {
        this.clickListenerInterface = clicklistener;
    }

    @Override
    public DialogCommonBinding initViewBinding() {
        return DialogCommonBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {

        // The empty listener makes the root view clickable. Taps on its blank areas are then
        // consumed by the root and do nothing.
        binding.getRoot().setOnClickListener(v -> {
        });
        binding.alretraCommonTitle.setText(title);
        binding.alretraCommonConfirm.setText(confirmButtonText);
        binding.alretraCommonCancel.setText(cacelButtonText);
        binding.alretraCommonContent.setText(content);
        // Alignment is chosen just before drawing, once the wrapped line count is known.
        // Multi-line content is aligned to the TOP and a single line is centred. The listener
        // stays registered and returns true, so drawing always goes ahead.
        binding.alretraCommonContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (binding.alretraCommonContent.getLineCount() > 1) {
                    binding.alretraCommonContent.setGravity(Gravity.TOP);
                } else {
                    binding.alretraCommonContent.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });
        // An id of 0 hides the image with GONE. Any other id is shown and loaded as a drawable
        // resource.
        if (image == 0) {
            binding.alretraCommonImage.setVisibility(View.GONE);
        } else {
            binding.alretraCommonImage.setVisibility(View.VISIBLE);
            binding.alretraCommonImage.setImageResource(image);
        }
        if (titleIcon == 0) {
            binding.alretraCommonTitleIcon.setVisibility(View.GONE);
        } else {
            binding.alretraCommonTitleIcon.setVisibility(View.VISIBLE);
            binding.alretraCommonTitleIcon.setImageResource(titleIcon);
        }
        // Each button gets its own listener instance, but both send the tap on by view id to the
        // same callback.
        binding.alretraCommonConfirm.setOnClickListener(new clickListener());
        binding.alretraCommonCancel.setOnClickListener(new clickListener());
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * The confirm button calls doConfirm and the cancel button calls doCancel. The implementation
     * must dismiss the dialog itself if it should close.
     */
    public interface OnCommonClickListenerInterface {
        void doCancel();

        void doConfirm();
    }


    /**
     * Only the two button ids are handled. A click from any other view falls through the switch
     * and is ignored.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraCommonCancel:
                    clickListenerInterface.doCancel();
                    break;
                case R.id.alretraCommonConfirm:
                    clickListenerInterface.doConfirm();
                    break;
            }
        }


    }


}
