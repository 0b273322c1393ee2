/*
 * Shows a full-screen tip after painting, playing an animated GIF chosen by paint style and
 * requiring a tick before submitting. The checkbox image and its explanation text both toggle one
 * shared selected state. That state also flips the highlighted state of the cancel and confirm
 * buttons, so exactly one of them looks active. The confirm button reads the state to decide
 * between calling submit on the Builder's listener and showing a toast, while cancel calls reset
 * every time. Settings come from the nested Builder, which the dialog keeps and reads in
 * initWidget.
 */
package com.alretra.alretra3.module.service.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.base.BaseDialog;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogPaintFinishTipsBinding;

public class PaintFinishTipsDialog extends BaseDialog<DialogPaintFinishTipsBinding> {
    private Builder mBuilder;

    public PaintFinishTipsDialog(Builder mBuilder) {
        super(mBuilder.activity, R.style.CommonDialogStyle);
        this.mBuilder = mBuilder;
    }

    @Override
    public DialogPaintFinishTipsBinding initViewBinding() {
        return DialogPaintFinishTipsBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        // Usable width is the screen width minus a 10dp margin; if dip2px turns 10dp into 30 px on
        // a 1080 px wide screen, the width is 1050.
        int screenWidth = DisplayUtil.getScreenWidth(activity) - DisplayUtil.dip2px(activity,10);
        int screenHeight = DisplayUtil.getScreenHeight(activity);
        // Only when that width is smaller than the screen height is the GIF view forced to a
        // square of that width; otherwise the layout's own size stays.
        if (screenWidth < screenHeight) {
            LinearLayout.LayoutParams parparms = new LinearLayout.LayoutParams(screenWidth, screenWidth);
            binding.gifView.setLayoutParams(parparms);
        }
        // Cancel starts highlighted to match the unticked checkbox.
        binding.cancelBtn.setSelected(true);
        int img;
        // Style 1 loads the polygon animation; any other value, including the Builder's default 0,
        // loads the circle one.
        if (mBuilder.paintStyle == 1) {
            img = R.drawable.paint_polygon;
        } else {
            img = R.drawable.paint_circle;
        }
        Glide.with(activity)
                .asGif()
                .load(img)
                .into(binding.gifView);
        binding.chooseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking moves the highlight to confirm, unticking moves it back to cancel.
                binding.chooseImg.setSelected(!binding.chooseImg.isSelected());
                if (binding.chooseImg.isSelected()) {
                    binding.cancelBtn.setSelected(false);
                    binding.sureBtn.setSelected(true);
                } else {
                    binding.cancelBtn.setSelected(true);
                    binding.sureBtn.setSelected(false);
                }
            }
        });
        binding.tvLoginTermsExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the explanation text toggles the tick exactly as the checkbox does, so
                // changes to one handler must be repeated in the other.
                binding.chooseImg.setSelected(!binding.chooseImg.isSelected());
                if (binding.chooseImg.isSelected()) {
                    binding.cancelBtn.setSelected(false);
                    binding.sureBtn.setSelected(true);
                } else {
                    binding.cancelBtn.setSelected(true);
                    binding.sureBtn.setSelected(false);
                }
            }
        });
        binding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only goes ahead once the box is ticked; otherwise a long toast is shown
                // and nothing in these handlers closes the dialog.
                if (binding.chooseImg.isSelected()) {
                    mBuilder.positiveButtonClickListener.submit();
                } else {
                    ToastUitl.showLong("请确认按照提示完成调整并勾选");
                }
            }
        });
        binding.cancelBtn.setOnClickListener(v -> {
            // Cancel calls reset whether or not the box is ticked; both buttons use the same
            // listener, which therefore has to be set before either is tapped.
            mBuilder.positiveButtonClickListener.reset();
        });

        // Back key and outside taps cancel the dialog only if setDismiss(true) was called.
        setCancelable(mBuilder.isDismiss);
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Callback for the two buttons: reset for cancel, submit for confirm after the box is ticked.
     */
    public interface OnItemClickListener {
        void reset();

        void submit();
    }

    public static class Builder {
        private OnItemClickListener positiveButtonClickListener;

        private DialogInterface.OnDismissListener dismissListener;

        private boolean isDismiss;

        private FragmentActivity activity;

        /**
         * 1 selects the polygon GIF; every other value selects the circle GIF.
         */
        private int paintStyle;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setPaintStyle(int paintStyle) {
            this.paintStyle = paintStyle;
            return this;
        }

        public Builder setPositiveButtonClickListener(OnItemClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setDismiss(boolean isDismiss) {
            this.isDismiss = isDismiss;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public PaintFinishTipsDialog create() {
            return new PaintFinishTipsDialog(this);
        }
    }
}
