/*
 * Shows a full-screen confirm and cancel dialog whose title, message and button texts come from
 * the constructor, plus a note field in dev mode. initWidget copies the stored texts into the
 * views and attaches the same listener class to both buttons. Confirm passes the trimmed note in
 * dev mode or an empty string otherwise, and cancel calls doCancel.
 */
package com.alretra.alretra3.module.recordpath.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogSendRecordBinding;

/**
 * 公用dialog，带标题、内容以及确定取消按钮
 *
 */
public class SendRecordDialog extends BaseDialog<DialogSendRecordBinding> {

    private String title;
    private String confirmButtonText;
    private String cacelButtonText;
    private String content;
    private boolean isDevMode = false;
    private SendRecordDialog.OnCommonClickListenerInterface clickListenerInterface;

    /**
     * Must be set before either button is tapped, since the click handler calls this listener
     * without a null check.
     */
    public void setClicklistener(SendRecordDialog.OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    public SendRecordDialog(FragmentActivity activity, String title, String content, String confirmButtonText, String cacelButtonText, boolean isDevMode) {
        super(activity, R.style.CommonActionBarDialogStyle);
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        this.content = content;
        this.isDevMode = isDevMode;
    }

    @Override
    public DialogSendRecordBinding initViewBinding() {
        return DialogSendRecordBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        // The note field is only made visible here; when dev mode is off, its visibility stays as
        // the layout defines it.
        if (isDevMode) {
            binding.beizhu.setVisibility(View.VISIBLE);
        }
        binding.alretraCommonTitle.setText(title);
        binding.alretraCommonConfirm.setText(confirmButtonText);
        binding.alretraCommonCancel.setText(cacelButtonText);
        binding.alretraCommonContent.setText(content);

        // The pre-draw listener only returns true, so drawing goes ahead and nothing is changed.
        binding.alretraCommonContent.getViewTreeObserver().addOnPreDrawListener(() -> true);
        binding.alretraCommonConfirm.setOnClickListener(new SendRecordDialog.clickListener());
        binding.alretraCommonCancel.setOnClickListener(new SendRecordDialog.clickListener());
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isShowStatusBars() {
        return true;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraCommonConfirm:
                    // The typed note is read only in dev mode and trimmed of surrounding
                    // whitespace, so "  ok " arrives as "ok".
                    String send_note = "";
                    if (isDevMode) {
                        send_note = binding.beizhu.getText().toString().trim();
                    }
                    else{
                        send_note = "";
                    }
                    clickListenerInterface.doConfirm(send_note);
                    break;
                case R.id.alretraCommonCancel:
                    clickListenerInterface.doCancel();
                    break;
            }
        }
    }

    public interface OnCommonClickListenerInterface {
        void doConfirm(String note);

        void doCancel();
    }
}
