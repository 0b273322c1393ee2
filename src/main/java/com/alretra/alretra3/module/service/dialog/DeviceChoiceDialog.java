/*
 * Shows a bottom sheet with a wheel of device names and a search box that narrows the wheel as the
 * user types. The full list lives in array, which updateData sets. arrayNew holds the filtered
 * copy that the wheel shows, so a wheel index is read against arrayNew. initWidget copies array
 * into arrayNew once, and every text change and every updateData call rebuilds arrayNew and hands
 * it back to the wheel. The confirm button maps the selected index through arrayNew, passes that
 * string to the Builder's listener and then dismisses.
 */
package com.alretra.alretra3.module.service.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseBottomDialog;
import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogDeviceChoiceBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog for choosing a device from a filterable wheel list.
 */
public class DeviceChoiceDialog extends BaseBottomDialog<DialogDeviceChoiceBinding> {


    private Builder mBuilder;

    /**
     * The Builder's activity and a fixed dialog style go to the base class; the Builder itself is
     * kept so initWidget can read its listeners later.
     */
    public DeviceChoiceDialog(Builder builder) {
        super(builder.activity, R.style.updateSoftBoomtTipDialog);
        mBuilder = builder;
    }

    @Override
    public DialogDeviceChoiceBinding initViewBinding() {
        return DialogDeviceChoiceBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {

        // A back press or an outside tap closes the dialog, and the dismiss listener from the
        // Builder then runs if one was set.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }

        setWheelViewStyle(binding.wheelView);

        // If updateData ran before the binding existed, only array was stored, so the data reaches
        // the wheel here.
        arrayNew.clear();
        arrayNew.addAll(array);

        binding.wheelView.setStringItems(arrayNew, 0);

        if (mBuilder.onItemSelectListener != null) {
            binding.wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                }
            });
        }

        // Cancel closes the dialog without calling the select listener.
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index counts positions in arrayNew, not in array. With items A, AB and B and
                // the search text B, arrayNew is AB, B, so index 1 yields B.
                int index = binding.wheelView.getSelectedIndex();
                // The filtered list may be empty when the search text matches nothing
                if (mBuilder.onItemSelectListener != null && index >= 0 && index < arrayNew.size()) {
                    mBuilder.onItemSelectListener.onItemSelect(arrayNew.get(index));
                }
                dismiss();
            }
        });

        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The filter rebuilds arrayNew from the full list on every keystroke. An item is
                // kept when it contains the typed text, so an empty box shows every item. Letter
                // case must still match.
                arrayNew.clear();
                for (String s : array) {
                    // For example, with items Drone1 and drone2, the text Drone keeps only Drone1.
                    if (s.contains(charSequence.toString())) {
                        arrayNew.add(s);
                    }
                }

                binding.wheelView.setStringItems(arrayNew, 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Holds the full, unfiltered list. updateData replaces it with the caller's list object rather
     * than copying it, so later changes the caller makes show up in the next filter pass.
     */
    List<String> array = new ArrayList<>();

    /**
     * Holds the filtered list the wheel displays. It is cleared and refilled in place, so the same
     * list object stays in use.
     */
    private List<String> arrayNew = new ArrayList<>();

    /**
     * Can be called before or after the views exist. When the binding or wheel is missing, it only
     * stores the list, and initWidget shows it later. Otherwise it drops any filtering and shows
     * the whole new list, while the search box keeps whatever text it holds.
     */
    public void updateData(List<String> data) {
        array = data;

        if (binding != null) {
            if (binding.wheelView != null) {
                arrayNew.clear();
                arrayNew.addAll(array);
                binding.wheelView.setStringItems(arrayNew, 0);
            }
        }
    }

    /**
     * Applies the same wheel styling as DeviceTypeChoiceDialog, with colors resolved from
     * activity, so the two pickers look alike; a change here should be mirrored there.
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


    /**
     * Collects the activity and listeners. create hands this Builder itself, not a copy, to the
     * dialog, which reads its fields in initWidget.
     */
    public static class Builder {

        private FragmentActivity activity;

        private onItemSelectListener onItemSelectListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setOnItemSelectListener(onItemSelectListener onItemSelectListener) {
            this.onItemSelectListener = onItemSelectListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DeviceChoiceDialog create() {

            return new DeviceChoiceDialog(this);
        }
    }

    /**
     * Receives the chosen name itself rather than a position, since positions depend on the
     * current filter text.
     */
    public interface onItemSelectListener {
        void onItemSelect(String item);
    }


}
