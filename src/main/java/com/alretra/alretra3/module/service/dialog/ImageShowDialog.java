/*
 * Displays one image, loaded by Glide from the Builder's URL, in a full-screen dialog that closes
 * when its root view is tapped. Whether the back key can also close it depends on setDismiss,
 * which defaults to false.
 */
package com.alretra.alretra3.module.service.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogImageShowBinding;

/**
 * 图片显示
 */
public class ImageShowDialog extends BaseDialog<DialogImageShowBinding> {

    private Builder mBuilder;

    public ImageShowDialog(Builder builder) {
        super(builder.activity, R.style.CommonDialogStyle);
        mBuilder = builder;
    }

    @Override
    public DialogImageShowBinding initViewBinding() {
        return DialogImageShowBinding.inflate(inflater);
    }


    @Override
    public void initWidget() {

        // Glide ties the load to the activity's lifecycle, so the request ends with that activity.
        Glide.with(activity).load(mBuilder.url).into(binding.image);
        // isDismiss defaults to false, so without setDismiss(true) the back key does not close the
        // dialog; a tap on the root view still does.
        setCancelable(mBuilder.isDismiss);
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }
        // Tapping anywhere on the root view closes the dialog, image included.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }


    public static class Builder {

        private FragmentActivity activity;
        private String url;
        /**
         * Starts false, which keeps the dialog non-cancelable unless setDismiss(true) is called.
         */
        private boolean isDismiss;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPositiveButtonClickListener(OnItemClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        private OnItemClickListener positiveButtonClickListener;

        public Builder setDismiss(boolean isDismiss) {
            this.isDismiss = isDismiss;
            return this;
        }

        private DialogInterface.OnDismissListener dismissListener;

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public ImageShowDialog create() {
            return new ImageShowDialog(this);
        }
    }


    public interface OnItemClickListener {

        /**
         * 重置
         */
        void reset();

        /**
         * 提交
         */
        void submit();
    }

}
