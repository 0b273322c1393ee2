/*
 * Shows a full-screen dialog with a title, message, two buttons and a list of record beans drawn
 * by an AbnormalRecordAdapter, or a no-data message when the list is empty. The constructor only
 * stores its arguments. initWidget sets the window animation, fills in the texts, chooses between
 * the list and the empty view by size, and wires both buttons to a listener that calls doConfirm
 * with an empty string or doCancel.
 */
package com.alretra.alretra3.module.recordpath.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogSendRecordListBinding;
import com.alretra.alretra3.module.recordpath.adapter.AbnormalRecordAdapter;
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公用dialog，带标题、内容以及确定取消按钮
 *
 */
public class SendRecordListDialog extends BaseDialog<DialogSendRecordListBinding> {

    private String title;
    private String confirmButtonText;
    private String cacelButtonText;
    private String content;
    private OnCommonClickListenerInterface clickListenerInterface;
    
    private AbnormalRecordAdapter mAdapter;
    private List<OptRecordBean> fileRecordAbnormal = new ArrayList<>();

    /**
     * Needed before a button is tapped; onClick calls it without checking for null.
     */
    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    public SendRecordListDialog(FragmentActivity activity,String title,  String content, String confirmButtonText, String cacelButtonText, List<OptRecordBean> fileRecordAbnormal) {
        super(activity, R.style.CommonActionBarDialogStyle);
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        this.content = content;
        // A null argument keeps the empty ArrayList from the field, so the size check in
        // initWidget always has a list to read.
        if (fileRecordAbnormal!=null){
            this.fileRecordAbnormal = fileRecordAbnormal;
        }
    }

    @Override
    public DialogSendRecordListBinding initViewBinding() {
        return DialogSendRecordListBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        dialogWindow.setWindowAnimations(R.style.animTranslateCenter);
        binding.alretraCommonTitle.setText(title);
        binding.alretraCommonConfirm.setText(confirmButtonText);
        binding.alretraCommonCancel.setText(cacelButtonText);
        binding.alretraCommonContent.setText(content);

        // Exactly one of the two views is shown: the list for one or more entries, the no-data
        // text for zero.
        if (fileRecordAbnormal.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
            binding.recordFlyList.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.recordFlyList.setVisibility(View.GONE);
        }
        // The adapter is built once; if initWidget runs again, the existing adapter receives the
        // current list through setPathRecordValue instead of a new adapter being made.
        if (mAdapter == null) {
            mAdapter = new AbnormalRecordAdapter(activity, fileRecordAbnormal);
        } else {
            mAdapter.setPathRecordValue(fileRecordAbnormal);
        }
        binding.recordFlyList.setAdapter(mAdapter);

        binding.alretraCommonConfirm.setOnClickListener(new SendRecordListDialog.onClickListener());
        binding.alretraCommonCancel.setOnClickListener(new SendRecordListDialog.onClickListener());
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isShowStatusBars() {
        return true;
    }

    private class onClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraCommonConfirm:
                    // Confirm always passes an empty string, as this dialog has no note input.
                    clickListenerInterface.doConfirm("");
                    break;
                case R.id.alretraCommonCancel:
                    clickListenerInterface.doCancel();
                    break;
            }
        }
    }

    public interface OnCommonClickListenerInterface {
        void doConfirm(String content);

        void doCancel();
    }
}
