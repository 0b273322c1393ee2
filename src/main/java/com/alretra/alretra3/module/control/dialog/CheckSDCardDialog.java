/*
 * Shows a full-screen dark progress dialog while an SD card is checked. It displays a title, plays
 * an animated raw resource in an image view through Glide, and passes cancel-button taps to a
 * listener set by the caller. The title from the constructor is applied in initWidget, and
 * setTitleContext can change it afterwards.
 */
package com.alretra.alretra3.module.control.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogCheckSdcardBinding;

public class CheckSDCardDialog extends BaseDialog<DialogCheckSdcardBinding> {


    private String title;
    private OnCheckSDcardClickListener clickListenerInterface;


    public CheckSDCardDialog(FragmentActivity activity, String title) {
        super(activity, R.style.DarkCommonDialogStyle);
        this.title = title;
    }

    @Override
    public DialogCheckSdcardBinding initViewBinding() {
       return DialogCheckSdcardBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        binding.checkDialogTitle.setText(title);
        // GIF frames are decoded as ARGB_8888, which gives full 8-bit colour and alpha per pixel.
        // The raw resource id is boxed to Integer so that Glide loads it as a resource id.
        Glide.with(activity)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .load(Integer.valueOf(R.raw.alretra_zino_check_sdcard_status))
                .into(binding.checkDialogSeekbar);
        binding.cancelCheckDialog.setOnClickListener(new clickListener());
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Changes the title after display. It writes to the bound view, so the view binding must
     * already exist.
     */
    public void setTitleContext(String text) {
        binding.checkDialogTitle.setText(text);
    }


    public interface OnCheckSDcardClickListener {
        void doCancel();
    }

    /**
     * Must be called before the cancel button is tapped, because the click handler calls this
     * listener without checking it.
     */
    public void setClicklistener(OnCheckSDcardClickListener clicklistener) {
        this.clickListenerInterface = clicklistener;
    }

    /**
     * Clicks are handled by view id. Only cancelCheckDialog is acted on, and it calls doCancel.
     * This class does not dismiss the dialog on that tap.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancelCheckDialog:
                    clickListenerInterface.doCancel();
                    break;
            }
        }


    }
}
