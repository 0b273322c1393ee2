/*
 * Shows a full-screen dark dialog with a message, up to two buttons and a time text that can be
 * updated later. Every value is collected by the nested Builder. create() passes that builder to
 * the dialog, which keeps a reference to it. initWidget then reads the builder fields to fill the
 * bound views, hide buttons that have no text, wire the click callbacks and apply the cancelable
 * flag and dismiss listener.
 */
package com.alretra.alretra3.module.control.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogAlternateBinding;

public class AlternateCustomDialog extends BaseDialog<DialogAlternateBinding> {


    /**
     * Holds all content and callbacks. initWidget reads them from here instead of from fields
     * copied into the dialog.
     */
    private Builder mBuilder;

    /**
     * The activity and the dark dialog style go to the base class. The builder itself is kept, not
     * copied, so the dialog reads whatever values the builder holds when initWidget runs.
     */
    public AlternateCustomDialog(Builder builder) {
        super(builder.activity, R.style.DarkCommonDialogStyle);
        mBuilder = builder;
    }


    @Override
    public DialogAlternateBinding initViewBinding() {
        return DialogAlternateBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        binding.message.setText(mBuilder.message);
        // The alignment depends on how many lines the text wraps to, which is only known after
        // layout, so it is decided just before drawing. One line is centred; for example, a
        // message that wraps to two lines is left-aligned. The listener is never removed and
        // returns true, so drawing always goes ahead and the choice is made again before every
        // draw.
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


        // A null text means the button is not wanted, so it is set to GONE and takes no layout
        // space. If text is given without a listener, the button is shown but this code attaches
        // no click handler.
        if (mBuilder.positiveButtonText != null) {
            binding.positiveButton.setText(mBuilder.positiveButtonText);
            if (mBuilder.positiveButtonClickListener != null) {
                binding.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog and BUTTON_POSITIVE are passed so the caller can tell which
                        // button fired. Nothing here dismisses the dialog on a tap, so the
                        // listener must call dismiss() itself if the dialog should close.
                        mBuilder.positiveButtonClickListener.onClick(AlternateCustomDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
        } else {
            binding.positiveButton.setVisibility(View.GONE);
        }

        if (mBuilder.negativeButtonText != null) {
            binding.negativeButton.setText(mBuilder.negativeButtonText);
            if (mBuilder.negativeButtonClickListener != null) {
                // Inside this lambda, this refers to the dialog, so the call matches the explicit
                // AlternateCustomDialog.this used for the positive button.
                binding.negativeButton.setOnClickListener(v -> mBuilder.negativeButtonClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE));
            }
        } else {
            binding.negativeButton.setVisibility(View.GONE);
        }
        // isDismiss defaults to false. Unless setDismiss(true) was called, back presses and
        // outside taps cannot cancel the dialog.
        setCancelable(mBuilder.isDismiss);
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
     * Writes straight to the bound time view, so it only works once the view binding exists.
     */
    public void setTimeText(String s) {
        binding.time.setText(s);
    }


    /**
     * A fluent builder: each setter stores one value and returns this so calls can be chained.
     * Unset strings stay null and hide their button, and the unset isDismiss stays false.
     */
    public static class Builder {
        private FragmentActivity activity;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnDismissListener dismissListener;
        private boolean isDismiss;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * Replaces the activity given to the constructor. This only affects dialogs created by
         * later calls to create().
         */
        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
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

        public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public Builder setNegativeButtonClickListener(DialogInterface.OnClickListener negativeButtonClickListener) {
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        public Builder setDismiss(boolean isDismiss) {
            this.isDismiss = isDismiss;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public AlternateCustomDialog create() {
            return new AlternateCustomDialog(this);
        }


    }
}
