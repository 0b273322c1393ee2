/*
 * Shows a full-screen tips dialog with a confirm and a cancel button, set up through the nested
 * Builder. Callers set listeners and cancelability on a Builder and call create(). create() hands
 * the Builder itself to the constructor. The dialog keeps that reference and reads it in
 * initWidget to attach the button handlers, the cancelable flag and the dismiss listener.
 */
package com.alretra.alretra3.module.service.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogNoFlyCancelApplyTipsBinding;

public class NoFlyApplyTipsDialog extends BaseDialog<DialogNoFlyCancelApplyTipsBinding> {
    private Builder mBuilder;

    /**
     * The Builder's activity becomes the dialog's host and CommonDialogStyle its theme; a null
     * Builder throws here when its activity is read.
     */
    public NoFlyApplyTipsDialog(Builder mBuilder) {
        super(mBuilder.activity, R.style.CommonDialogStyle);
        this.mBuilder = mBuilder;
    }

    @Override
    public DialogNoFlyCancelApplyTipsBinding initViewBinding() {
        return DialogNoFlyCancelApplyTipsBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        // A button whose listener was never set gets no click handler here; the handlers only call
        // the listener and do not dismiss, so a listener that should close the dialog must call
        // dismiss on the DialogInterface it receives.
        if (mBuilder.positiveButtonClickListener != null) {
            binding.sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the dialog and BUTTON_POSITIVE, so one listener object could serve
                    // both buttons and tell them apart by the second argument.
                    mBuilder.positiveButtonClickListener.onClick(NoFlyApplyTipsDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            });
        }
        if (mBuilder.negativeButtonClickListener != null) {
            binding.cancelBtn.setOnClickListener(v -> {
                mBuilder.negativeButtonClickListener.onClick(NoFlyApplyTipsDialog.this, DialogInterface.BUTTON_NEGATIVE);
            });
        }

        // isDismiss is false unless setDismiss(true) was called, so by default the dialog cannot
        // be cancelled by the back key or an outside tap.
        setCancelable(mBuilder.isDismiss);
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public static class Builder {

        private DialogInterface.OnClickListener positiveButtonClickListener;

        private DialogInterface.OnClickListener negativeButtonClickListener;

        private DialogInterface.OnDismissListener dismissListener;

        /**
         * Only controls cancelability; it does not dismiss anything itself.
         */
        private boolean isDismiss;

        /**
         * Host activity handed to the BaseDialog constructor; setActivity can replace it any time
         * before create().
         */
        private FragmentActivity activity;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public NoFlyApplyTipsDialog.Builder setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public NoFlyApplyTipsDialog.Builder setNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public NoFlyApplyTipsDialog.Builder setDismiss(boolean isDismiss){
            this.isDismiss = isDismiss;
            return this;
        }

        public NoFlyApplyTipsDialog.Builder setDismissListener(DialogInterface.OnDismissListener listener){
            this.dismissListener = listener;
            return this;
        }

        /**
         * Each call returns a new dialog that holds this same Builder instance rather than a copy
         * of its settings.
         */
        public NoFlyApplyTipsDialog create() {
            return new NoFlyApplyTipsDialog(this);
        }
    }
}
