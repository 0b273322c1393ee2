/*
 * Shows a full-screen notice dialog with a battery warranty image. The image is chosen by
 * Utils.isLunarSetting(), and a single confirm control dismisses the dialog. The dialog uses its
 * own window animation style and reports itself as cancelable.
 */
package com.alretra.alretra3.module.control.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogBatActivationPublicityBinding;
import com.alretra.alretra3.utils.Utils;

public class BatActivationPublicityDialog extends BaseDialog<DialogBatActivationPublicityBinding> {
    public BatActivationPublicityDialog(FragmentActivity activity) {
        super(activity, R.style.CommonDialogStyle);

    }


    /**
     * Overrides the base animation hook to use the animTranslateCenter style. dialogWindow comes
     * from the base class.
     */
    @Override
    protected void setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.animTranslateCenter);
    }
    @Override
    public DialogBatActivationPublicityBinding initViewBinding() {
         return DialogBatActivationPublicityBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        // When this returns true the _cn image is used; when it returns false the _en image is
        // used.
        if(Utils.isLunarSetting()){
            binding.imgBatActivtionBg.setImageResource(R.drawable.pop_battery_warranty_cn);
        }else{
            binding.imgBatActivtionBg.setImageResource(R.drawable.pop_battery_warranty_en);
        }
        binding.tvBatActivationConfirm.setOnClickListener(new clickListener());

    }


    /**
     * Clicks are handled by view id. Only tvBatActivationConfirm does anything, and any other view
     * this listener is attached to is ignored.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvBatActivationConfirm:
                    dismiss();
                    break;
            }
        }


    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
