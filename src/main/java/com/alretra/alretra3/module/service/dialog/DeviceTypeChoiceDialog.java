/*
 * Shows a bottom sheet with a wheel built from a set of device type names and reports the chosen
 * position. initWidget copies the Builder's set into a list for the wheel. The wheel's selection
 * callback keeps curType current, and the confirm button passes curType to the listener. With the
 * default HashSet, the wheel order is the set's iteration order, so the reported index counts
 * positions in that order.
 */
package com.alretra.alretra3.module.service.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseBottomDialog;
import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogDeviceTypeChoiceBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bottom dialog for choosing a device type from a wheel list.
 */
public class DeviceTypeChoiceDialog extends BaseBottomDialog<DialogDeviceTypeChoiceBinding> {


    private Builder mBuilder;

    public DeviceTypeChoiceDialog(Builder builder) {
        super(builder.activity, R.style.updateSoftBoomtTipDialog);
        mBuilder = builder;
    }

    @Override
    public DialogDeviceTypeChoiceBinding initViewBinding() {
        return DialogDeviceTypeChoiceBinding.inflate(inflater);
    }


    @Override
    public void initWidget() {

        // Both buttons are wired only when a listener was given. Their clicks go straight to the
        // listener, and this code does not dismiss the dialog on them.
        if (mBuilder.listener != null) {

            binding.sureBtn.setOnClickListener(view -> mBuilder.listener.sureClick(curType));
            binding.cancelBtn.setOnClickListener(view -> mBuilder.listener.cancelClick());
        }

        // A back press or an outside tap closes the dialog and then fires the Builder's dismiss
        // listener, if set.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }

        setWheelViewStyle(binding.wheelView);

        // Copying the set into a list gives the wheel indexed items in the order the set's
        // iterator yields them.
        data = new ArrayList<>(mBuilder.array);

        binding.wheelView.setStringItems(data, 0);

        binding.wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // curType starts at 0 and changes only here, so confirming without scrolling
                // reports 0, the first wheel item.
                curType = index;
            }
        });

    }

    private int curType = 0;
    private List<String> data;


    /**
     * Uses the same wheel styling as DeviceChoiceDialog; keep the two in step.
     */
    private void setWheelViewStyle(WheelView wv) {
        wv.setLineSpaceMultiplier(3.0F);
        wv.setTextPadding(0);
        wv.setTextSize(10.0F);
        wv.setTextColor(ContextCompat.getColor(activity, R.color.color_333333), ContextCompat.getColor(activity, R.color.color_333333));
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig()
                .setColor(ContextCompat.getColor(activity, R.color.color_939191))
                .setAlpha(255)
                .setVisible(true)
                .setRatio(0.0F)
                .setThick(1.0F);
        wv.setDividerConfig(dividerConfig);
        wv.setScaleX(false);
        wv.setOffset(3);
        wv.setCycleDisable(true);
        wv.setUseWeight(true);
        wv.setTextSizeAutoFit(true);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }


    public static class Builder {

        private FragmentActivity activity;

        private onItemSelectListener listener;
        private DialogInterface.OnDismissListener dismissListener;

        /**
         * Defaults to an empty set, so initWidget can copy it even when setData was never called.
         */
        private Set<String> array = new HashSet<>();

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setListener(onItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setData(Set<String> array) {
            this.array = array;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DeviceTypeChoiceDialog create() {

            return new DeviceTypeChoiceDialog(this);
        }
    }


    /**
     * sureClick gets the wheel position, not the name; cancelClick carries no data.
     */
    public interface onItemSelectListener {
        void sureClick(int type);

        void cancelClick();
    }


}
