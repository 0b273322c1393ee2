/*
 * Shows a dark, full-screen dialog with a title, a message and up to three buttons, all configured
 * through the nested Builder. The caller sets fields with chained setters and calls create(), and
 * the dialog keeps that Builder. initWidget reads its fields to fill the views, hide absent
 * buttons and wire click handlers. Each button appears only when its text is non-null. Its
 * listener receives this dialog plus a DialogInterface button constant, so one listener can serve
 * several buttons. Nothing here dismisses the dialog on a click; that is left to the listeners.
 */
package com.alretra.alretra3.module.control.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogCustomBinding;

public class CustomDialog extends BaseDialog<DialogCustomBinding> {

    /**
     * The same Builder object that create() was called on. The click handlers read its listener
     * fields when a click happens, not when they are wired, so they use whichever listener the
     * Builder holds at that moment.
     */
    private Builder mBuilder;

    public CustomDialog(Builder builder) {
        super(builder.activity, R.style.DarkCommonDialogStyle);
        mBuilder = builder;
    }

    @Override
    public DialogCustomBinding initViewBinding() {
        return DialogCustomBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        binding.tvDialogTitle.setText(mBuilder.title);
        binding.tvDialogContent.setText(mBuilder.message);

        // isVisibility shows the third button and its companion view vCommDialogDeleteSubmit. The
        // text check further down can still hide the button, so it appears only when
        // setVisibility(true) was called and a delete-submit text was given.
        if(mBuilder.isVisibility){
            binding.tvCommDialogDeleteSubmit.setVisibility(View.VISIBLE);
            binding.vCommDialogDeleteSubmit.setVisibility(View.VISIBLE);
        }else {
            binding.tvCommDialogDeleteSubmit.setVisibility(View.GONE);
            binding.vCommDialogDeleteSubmit.setVisibility(View.GONE);
        }

        // Switches the message between left and centre alignment once it is laid out. A one-line
        // message is centred, and a wrapped one (getLineCount of 2 or more) is left-aligned. The
        // listener is never removed, so the check runs before every draw; returning true lets each
        // draw proceed.
        binding.tvDialogContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int layoutCount =binding.tvDialogContent.getLineCount();
                if(layoutCount > 1) {
                    binding.tvDialogContent.setGravity(Gravity.LEFT);
                } else {
                    binding.tvDialogContent.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });

        // A null positive text hides the confirm button entirely. A positive listener set without
        // any text is then never attached.
        if (null != mBuilder.positiveButtonText) {
            binding.tvConfirm.setText(mBuilder.positiveButtonText);
            if (null != mBuilder.positiveButtonClickListener) {
                binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBuilder.positiveButtonClickListener.onClick(CustomDialog.this
                                , DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
        } else {
            binding.tvConfirm.setVisibility(View.GONE);
        }

        if (null != mBuilder.negativeButtonText) {
            binding.tvCancel.setText(mBuilder.negativeButtonText);
            if (null != mBuilder.negativeButtonClickListener) {
                binding.tvCancel.setOnClickListener(v -> {
                    mBuilder.negativeButtonClickListener.onClick(CustomDialog.this
                            , DialogInterface.BUTTON_NEGATIVE);
                });
            }
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }

        // The third button reports BUTTON_NEUTRAL, so a shared listener sees it as neither confirm
        // nor cancel.
        if (null != mBuilder.deleteSubmitButtonText) {
            binding.tvCommDialogDeleteSubmit.setText(mBuilder.deleteSubmitButtonText);
            if (null != mBuilder.deleteSubmitButtonClickListener) {
                binding.tvCommDialogDeleteSubmit.setOnClickListener(v -> {
                    mBuilder.deleteSubmitButtonClickListener.onClick(CustomDialog.this,
                            DialogInterface.BUTTON_NEUTRAL);
                });
            }
        } else {
            binding.tvCommDialogDeleteSubmit.setVisibility(View.GONE);
        }

        // isDismiss defaults to false, so unless setDismiss(true) was called the back key cannot
        // cancel the dialog.
        setCancelable(mBuilder.isDismiss);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public static class Builder {

        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private String deleteSubmitButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener deleteSubmitButtonClickListener;
        private boolean isDismiss;
        private boolean isVisibility=false;
        private FragmentActivity activity;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setTitle(String val) {
            title = val;
            return this;
        }

        public Builder setMessage(String val) {
            message = val;
            return this;
        }

        public Builder setPositiveButtonText(String val) {
            positiveButtonText = val;
            return this;
        }

        public Builder setNegativeButtonText(String val) {
            negativeButtonText = val;
            return this;
        }

        public Builder setDeleteSubmitButtonText(String val) {
            deleteSubmitButtonText = val;
            return this;
        }

        public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener val) {
            positiveButtonClickListener = val;
            return this;
        }

        public Builder setNegativeButtonClickListener(DialogInterface.OnClickListener val) {
            negativeButtonClickListener = val;
            return this;
        }

        public Builder setDeleteSubmitButtonClickListener(DialogInterface.OnClickListener val) {
            deleteSubmitButtonClickListener = val;
            return this;
        }

        public Builder setDismiss(boolean val) {
            isDismiss = val;
            return this;
        }

        public Builder setVisibility(boolean visibility){
            this.isVisibility=visibility;
            return  this;
        }

        /**
         * Only builds the dialog from this Builder's current fields; the caller still has to show
         * it.
         */
        public CustomDialog create() {

            return new CustomDialog(this);
        }
    }
}
