/*
 * Shows a full-screen tips dialog for firmware-update screens, configured only through its nested
 * Builder. Callers set texts, flags and DialogInterface listeners on the Builder and call
 * create(), and the dialog keeps that Builder. initWidget reads the Builder's fields to fill the
 * title and message and to show or hide each button with its divider. Each button click is
 * forwarded to the matching listener, with the dialog and a DialogInterface BUTTON_* constant.
 */
package com.alretra.alretra3.module.firmwareUpdate.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogFirmwareUpdateTipsBinding;

public class FirmwareUpdateTipsDialog extends BaseDialog<DialogFirmwareUpdateTipsBinding>
{
    /**
     * The builder is held by reference, not copied, so initWidget sees whatever values the builder
     * holds when it runs.
     */
    private Builder mBuilder;

    public FirmwareUpdateTipsDialog(Builder builder) {
        // The builder's activity is the dialog's context, and CommonDialogStyle is the theme
        // passed to BaseDialog.
        super(builder.activity, R.style.CommonDialogStyle);
        this.mBuilder = builder;
    }

    @Override
    public DialogFirmwareUpdateTipsBinding initViewBinding() {
        return DialogFirmwareUpdateTipsBinding.inflate(inflater);
    }


    @Override
    public void initWidget() {
        if (mBuilder == null) {
            return;
        }
        binding.dialogTittleTxt.setText(mBuilder.title);
        binding.message.setText(mBuilder.message);
        // isVisibility defaults to false, so the delete-submit button and its bottom line stay
        // hidden unless setButtonVisibility(true) was called. Both views are always toggled
        // together.
        if (mBuilder.isVisibility) {
            binding.alretraCommDialogDeleteSubmit.setVisibility(View.VISIBLE);
            binding.alretraCommDialogBottomLine.setVisibility(View.VISIBLE);
        }else{
            binding.alretraCommDialogDeleteSubmit .setVisibility(View.GONE);
            binding.alretraCommDialogBottomLine.setVisibility(View.GONE);
        }

        // multi-line messages are left aligned, single lines centered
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

        // canClose defaults to true, so the cancel view shows and dismisses the dialog unless
        // setCanClose(false) was called.
        if (mBuilder.canClose) {
            binding.dialogCancel.setVisibility(View.VISIBLE);
            binding.dialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            binding.dialogCancel.setVisibility(View.GONE);
        }


        // A button appears only when its text was set. If text is given with a null listener, for
        // example setPositiveButton("OK", null), the button shows but has no handler attached
        // here. The listener does not dismiss the dialog itself, so the callback must call dismiss
        // on the DialogInterface it receives if it wants the dialog closed.
        if (mBuilder.positiveButtonText != null) {
            binding.positiveButton.setVisibility(View.VISIBLE);
            binding.positiveButton.setText(mBuilder.positiveButtonText);
            if (mBuilder.positiveButtonClickListener != null) {
                binding.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBuilder.positiveButtonClickListener.onClick(FirmwareUpdateTipsDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
        } else {
            binding.positiveButton.setVisibility(View.GONE);
        }
        // The negative button and the separator line are shown or hidden together, so the divider
        // never appears next to a missing button.
        if (mBuilder.negativeButtonText != null) {
            binding.negativeButton.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
            binding.negativeButton.setText(mBuilder.negativeButtonText);
            if (mBuilder.negativeButtonClickListener != null) {
                binding.negativeButton.setOnClickListener(view ->
                        mBuilder.negativeButtonClickListener.onClick(FirmwareUpdateTipsDialog.this, DialogInterface.BUTTON_NEGATIVE));
            }
        } else {
            binding.negativeButton.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        }
        // This handler is attached whether or not the button is visible. It relays clicks as
        // BUTTON_NEUTRAL to the listener stored by setDeleteAndSubmitButton, which is the only
        // setter that supplies it.
        binding.alretraCommDialogDeleteSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBuilder.deleteSubmitButtonClickListener.onClick(FirmwareUpdateTipsDialog.this, DialogInterface.BUTTON_NEUTRAL);
            }
        });
        // isDismiss defaults to false. Unless setCancelable(true) was called, the back key and
        // touches outside do not cancel the dialog, and only the cancel view or a listener that
        // dismisses can close it.
        setCancelable(mBuilder.isDismiss);
    }


    /**
     * Every setter returns the builder for chaining, except setButtonVisibility, which returns
     * void and so must be called as a separate statement.
     */
    public static class Builder {
        private FragmentActivity activity;
        private String title, message;
        private boolean canClose = true;
        private boolean isVisibility = false;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private String negativeButtonText;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private String deleteSubmitButtonText;
        private DialogInterface.OnClickListener deleteSubmitButtonClickListener;
        private boolean isDismiss;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // The resource id is resolved through the activity. The other int overloads below
            // resolve title and button texts the same way.
            this.message = (String) activity.getText(message);
            return this;
        }


        public Builder setTitle(int title) {
            this.title = (String) activity.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public void setButtonVisibility(boolean isVisibility) {
            this.isVisibility = isVisibility;
        }

        /**
         * The value is stored as isDismiss, which initWidget passes to the dialog's own
         * setCancelable. It has no effect on the cancel view, which setCanClose controls.
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isDismiss = isCancelable;
            return this;
        }

        public Builder setCanClose(boolean canClose) {
            this.canClose = canClose;
            return this;
        }

        public Builder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) activity.getText(textId);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, final DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }


        public Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) activity.getText(textId);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, final DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setDeleteAndSubmitButton(int text, final DialogInterface.OnClickListener listener) {
            this.deleteSubmitButtonText = (String) activity.getText(text);
            this.deleteSubmitButtonClickListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog that shares this same builder instance.
         */
        public FirmwareUpdateTipsDialog create() {
            return new FirmwareUpdateTipsDialog(this);
        }
    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
