/*
 * Shows a full-screen promotional dialog with a close button and a details button, both handled by
 * one inner click listener that branches on view id. Close dismisses the dialog if it is showing,
 * then calls the optional listener's doCancel. Details dismisses it, opens a fixed web page
 * through Utils.openBrowser, then calls onBuyNow. The listener is set through setClicklistener and
 * may stay null, in which case only the dismissal and the browser step happen.
 */
package com.alretra.alretra3.module.home.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.Dialog4gModulePublicityBinding;
import com.alretra.alretra3.utils.Utils;

public class Module4GPublicityDialog extends BaseDialog<Dialog4gModulePublicityBinding> {

    private On4gModulePublicityClickListener clickListenerInterface;

    public Module4GPublicityDialog(FragmentActivity activity) {
        super(activity, R.style.CommonDialogStyle);
    }

    @Override
    public Dialog4gModulePublicityBinding initViewBinding() {
        return Dialog4gModulePublicityBinding.inflate(inflater);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void initWidget() {
        binding.alretraSeeDetails4GModule.setOnClickListener(new clickListener());
        binding.alretraClosePurchase.setOnClickListener(new clickListener());
    }

    public void setClicklistener(On4gModulePublicityClickListener clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.alretraClosePurchase:
                    // dismiss runs only while the dialog is visible; the listener callback below
                    // runs either way.
                    if (isShowing()){
                        dismiss();
                    }
                    if (clickListenerInterface !=null){
                        clickListenerInterface.doCancel();
                    }
                    break;
                case R.id.alretraSeeDetails4GModule:
                    if (isShowing()){
                        dismiss();
                    }
                    Utils.openBrowser(activity,"https://mp.weixin.qq.com/s/R8SWhyyFzhyM4xoW-NArOA");
                    if (clickListenerInterface != null) {
                        clickListenerInterface.onBuyNow();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Both callbacks fire after the dialog has been dismissed; onBuyNow fires only after the
     * browser has been asked to open the page.
     */
    public interface On4gModulePublicityClickListener {
        void doCancel();

        void onBuyNow();
    }
}
