/*
 * Shows a full-screen confirmation dialog with a given message and confirm and cancel buttons, all
 * in the same bundled font. Both buttons share one inner click listener that forwards by view id
 * to doConfirm or doCancel. The dialog never dismisses itself, so the listener decides what each
 * choice closes, as UpdateSoftDialog.tips does. A listener must be set through setClicklistener
 * before either button is tapped.
 */
package com.alretra.alretra3.module.home.dialog;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogUpdateTipBinding;

public class UpdateTipsDialog extends BaseDialog<DialogUpdateTipBinding> {
    private OnUpdateClickListenerInterface clickListenerInterface;

    /**
     * Message text passed in by the caller and shown in alretraUpdateContent when initWidget runs.
     */
    private String content;

    public UpdateTipsDialog(FragmentActivity activity, String content) {
        super(activity, R.style.CommonDialogStyle);
        this.content = content;
    }

    public void setClicklistener(OnUpdateClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    public DialogUpdateTipBinding initViewBinding() {
        return DialogUpdateTipBinding.inflate(inflater);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void initWidget() {
        // The content and both buttons use the same asset font, loaded once per view.
        binding.alretraUpdateContent.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        binding.alretraUpdateConfirm.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        binding.alretraUpdateCancel.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        binding.alretraUpdateContent.setText(content);
        binding.alretraUpdateConfirm.setOnClickListener(new clickListener());
        binding.alretraUpdateCancel.setOnClickListener(new clickListener());
    }

    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Only the two buttons wired in initWidget reach this switch; any other id does
            // nothing.
            switch (view.getId()) {
                case R.id.alretraUpdateConfirm:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.alretraUpdateCancel:
                    clickListenerInterface.doCancel();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * doConfirm and doCancel carry no arguments; the implementer holds whatever state it needs,
     * such as the dialog reference used in tips.
     */
    public interface OnUpdateClickListenerInterface {
        void doConfirm();
        void doCancel();
    }
}
