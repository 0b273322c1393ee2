/*
 * Shows a full-screen dark dialog with an optional image, a title, a message and up to three
 * buttons: positive, negative and a "no show" button. It also has a second text that can be
 * updated after the dialog is built. The nested Builder collects every value and create() passes
 * it to the dialog. initWidget reads the builder to fill the views, show or hide each button
 * depending on whether its text is null, and send each tap to the matching caller listener. This
 * class never calls setCancelable and never dismisses the dialog on a button tap.
 */
package com.alretra.alretra3.module.control.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogBackConfirmBinding;

public class BackConfirmDialog extends BaseDialog<DialogBackConfirmBinding> {


    /**
     * Holds all content and callbacks. initWidget reads them from here directly.
     */
    private Builder mBuilder;

    public BackConfirmDialog(Builder builder) {
        super(builder.activity, R.style.DarkCommonDialogStyle);
        mBuilder = builder;
    }

    @Override
    public DialogBackConfirmBinding initViewBinding() {
        return DialogBackConfirmBinding.inflate(inflater);
    }


    @Override
    public void initWidget() {
        // img is a drawable resource id, and 0 means no image. Because 0 is the default int when
        // setImg is never called, the image view is then left as it is.
        if (mBuilder.img != 0) {
            binding.tipImg.setImageDrawable(ContextCompat.getDrawable(activity, mBuilder.img));
        }
        binding.dialogTittleTxt.setText(mBuilder.title);
        binding.message.setText(mBuilder.message);
        // The alignment needs the wrapped line count, which is only known after layout, so it is
        // chosen just before drawing. A single line is centred and two or more lines are
        // left-aligned. The listener stays registered and returns true, so the check runs again
        // before every draw.
        binding.message.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (binding.message.getLineCount() > 1) {
                    binding.message.setGravity(Gravity.LEFT);
                } else {
                    binding.message.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });
        // Each button is set to VISIBLE when it has text and to GONE when it does not, so the
        // result does not depend on the visibility declared in the layout.
        if (mBuilder.positiveButtonText != null) {
            binding.positiveButton.setText(mBuilder.positiveButtonText);
            binding.positiveButton.setVisibility(View.VISIBLE);
            // If there is text but no listener, the button is shown but this code attaches no
            // click handler to it.
            if (mBuilder.positiveButtonClickListener != null) {
                binding.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBuilder.positiveButtonClickListener.onClick(BackConfirmDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
        } else {
            binding.positiveButton.setVisibility(View.GONE);
        }


        // Works the same way as the positive button. A null text hides the button with GONE.
        if (mBuilder.negativeButtonText != null) {
            binding.negativeButton.setText(mBuilder.negativeButtonText);
            binding.negativeButton.setVisibility(View.VISIBLE);
            if (mBuilder.negativeButtonClickListener != null) {
                binding.negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBuilder.negativeButtonClickListener.onClick(BackConfirmDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
        } else {
            binding.negativeButton.setVisibility(View.GONE);
        }

        // The third button also reports BUTTON_NEGATIVE. A listener shared with the negative
        // button therefore cannot tell the two apart by the which argument alone, so this button
        // should be given its own listener.
        if (mBuilder.noShowButtonText != null) {
            binding.noShowButton.setText(mBuilder.noShowButtonText);
            binding.noShowButton.setVisibility(View.VISIBLE);
            if (mBuilder.noShowButtonClickListener != null) {
                binding.noShowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBuilder.noShowButtonClickListener.onClick(BackConfirmDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
        } else {
            binding.noShowButton.setVisibility(View.GONE);
        }
        // A dismiss listener is installed only when one was given. A null value leaves any
        // existing listener in place.
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }

    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Writes straight to the bound second text view, so it needs the view binding to exist
     * already.
     */
    public void setSecondText(String s) {
        binding.secondText.setText(s);
    }


    /**
     * The builder holds every value the dialog shows. The getters are read-only access for
     * callers, while the enclosing dialog reads the private fields directly. Each setter returns
     * this so calls can be chained.
     */
    public static class Builder {
        private FragmentActivity activity;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private String noShowButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener noShowButtonClickListener;
        private DialogInterface.OnDismissListener dismissListener;
        /**
         * Drawable resource id for tipImg. The default 0 means no image is set.
         */
        private int img;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getPositiveButtonText() {
            return positiveButtonText;
        }

        public String getNegativeButtonText() {
            return negativeButtonText;
        }

        public String getNoShowButtonText() {
            return noShowButtonText;
        }

        public DialogInterface.OnClickListener getPositiveButtonClickListener() {
            return positiveButtonClickListener;
        }

        public DialogInterface.OnClickListener getNegativeButtonClickListener() {
            return negativeButtonClickListener;
        }

        public DialogInterface.OnClickListener getNoShowButtonClickListener() {
            return noShowButtonClickListener;
        }

        public DialogInterface.OnDismissListener getDismissListener() {
            return dismissListener;
        }

        public int getImg() {
            return img;
        }

        /**
         * Replaces the activity given to the constructor. This only affects dialogs created by
         * later calls to create().
         */
        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setNoShowButtonText(String noShowButtonText) {
            this.noShowButtonText = noShowButtonText;
            return this;
        }

        public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public Builder setNegativeButtonClickListener(DialogInterface.OnClickListener negativeButtonClickListener) {
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        public Builder setNoShowButtonClickListener(DialogInterface.OnClickListener noShowButtonClickListener) {
            this.noShowButtonClickListener = noShowButtonClickListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setImg(int img) {
            this.img = img;
            return this;
        }

        /**
         * Each call creates a new dialog that shares this builder. Changing the builder afterwards
         * is visible to any of those dialogs whose initWidget has not run yet.
         */
        public BackConfirmDialog create() {
            return new BackConfirmDialog(this);
        }


    }
}
