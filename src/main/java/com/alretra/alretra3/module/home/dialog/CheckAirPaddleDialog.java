/*
 * Shows a full-screen dialog whose main text button cannot close it until a ten-second countdown
 * ends. initWidget resets the counter and calls init, which saves the button's text as a format
 * pattern and shows it greyed with "10s". It then starts a one-second interval timer named
 * "CheckAirPaddle", and each tick, run on the UI thread, counts down and refreshes the label. At
 * zero the label switches to the main colour, the close flag is set and the timer is cancelled. In
 * test mode a separate close view dismisses the dialog at once.
 */
package com.alretra.alretra3.module.home.dialog;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogCheckAirPaddleBinding;
import com.alretra.alretra3.utils.Utils;

public class CheckAirPaddleDialog extends BaseDialog<DialogCheckAirPaddleBinding> {

    /**
     * The original tvKnow text, used as the format pattern for every label update, with the
     * remaining time as its one argument.
     */
    private String knowText;
    /**
     * Set to true only when the countdown reaches zero; until then the tvKnow click listener
     * ignores taps.
     */
    private boolean isCloseAble = false;
    private int startTime = 10;


    public CheckAirPaddleDialog(FragmentActivity activity) {
        super(activity, R.style.CommonDialogStyle);
    }


    public void init() {
        dialogWindow.setWindowAnimations(R.style.check_count_anim);
        knowText = binding.tvKnow.getText().toString();

        binding.tvKnow.setOnClickListener(v -> {
            if (isCloseAble) {
                dismiss();
            }
        });

        String s = String.format(knowText, startTime + "s");
        binding.tvKnow.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
        binding.tvKnow.setText(s);

        if (Utils.isTestMode()){
            binding.closeChrckCount.setVisibility(View.VISIBLE);
            binding.closeChrckCount.setOnClickListener(v -> dismiss());
        }else {
            binding.closeChrckCount.setVisibility(View.GONE);
        }

    }

    @Override
    public DialogCheckAirPaddleBinding initViewBinding() {
        return DialogCheckAirPaddleBinding.inflate(inflater);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void initWidget() {
        startTime = 10;
        init();
        // Timer ticks call startTime-- on the UI thread, so they do not race the view updates:
        // from 10, the first nine ticks show 9s down to 1s and the tenth reaches 0.
        RxTimerUtil.interval("CheckAirPaddle",1000, param -> activity.runOnUiThread(() -> {
            startTime--;
            if (startTime <= 0) {
                // With an empty argument, brackets are stripped and the text trimmed, so a pattern
                // such as "OK (%s)" would become "OK".
                String  s = String.format(knowText, "").replaceAll("\\(", "").replaceAll("\\)", "").trim();
                binding.tvKnow.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                binding.tvKnow.setText(s);
                isCloseAble = true;
                RxTimerUtil.cancel("CheckAirPaddle");
            } else {
                String  s = String.format(knowText, startTime + "s");
                binding.tvKnow.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
                binding.tvKnow.setText(s);
            }
        }));
    }

}
