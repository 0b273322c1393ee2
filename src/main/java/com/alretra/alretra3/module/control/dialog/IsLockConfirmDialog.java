/*
 * Full-screen dark dialog that asks the user to confirm or cancel. The title and both button
 * labels come from the constructor and are applied in initWidget. Both buttons share one click
 * handler that tells them apart by view id and forwards to doConfirm or doCancel on the listener
 * set through setClicklistener. The dialog does not dismiss itself on either click.
 */
package com.alretra.alretra3.module.control.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogIslockConfirmBinding;

public class IsLockConfirmDialog extends BaseDialog<DialogIslockConfirmBinding> {

    private ClickListenerInterface clickListenerInterface;
    private String title, confirmButtonText, cacelButtonText;

    public IsLockConfirmDialog(FragmentActivity activity, String title, String confirmButtonText, String cacelButtonText) {
        super(activity, R.style.DarkCommonDialogStyle);

        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
    }

    @Override
    public DialogIslockConfirmBinding initViewBinding() {
        return DialogIslockConfirmBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        binding.alretraConfirmTitle.setText(title);
        binding.alretraConfirmConfirm.setText(confirmButtonText);
        binding.alretraConfirmCancel.setText(cacelButtonText);
        binding.alretraConfirmConfirm.setOnClickListener(new clickListener());
        binding.alretraConfirmCancel.setOnClickListener(new clickListener());
    }

    /**
     * Dispatches on the clicked view's id and ignores any other id. A listener must be set with
     * setClicklistener before either button is clicked, because it is called without a null check.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.alretraConfirmCancel:
                    clickListenerInterface.doCancel();
                    break;
                case R.id.alretraConfirmConfirm:
                    clickListenerInterface.doConfirm();
                    break;
            }
        }
    }

    /**
     * Updates the stored title as well as the view, so a later initWidget run shows this text
     * rather than the constructor's.
     */
    public void setContextTitle(String title) {
        this.title = title;
        binding.alretraConfirmTitle.setText(title);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }
}
