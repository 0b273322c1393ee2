/*
 * Date picker dialog built on BaseBottomDialog: Builder collects the activity, a listener, an
 * optional start date string and a dismiss listener. initWidget wires confirm and cancel to the
 * listener, stops the picker before the current moment, and preselects the start date when one is
 * given. Confirm reports the picked date as year-month-day without zero padding and leaves
 * dismissing to the listener.
 */
package com.alretra.alretra3.module.service.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseBottomDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogDateChoiceBinding;

import java.util.Calendar;

public class DateChoiceDialog extends BaseBottomDialog<DialogDateChoiceBinding> {

    private Builder mBuilder;

    public interface onItemSelectListener {
        void sureClick(String date);

        void cancelClick();
    }

    public static class Builder {
        private FragmentActivity activity;
        private onItemSelectListener listener;
        private DialogInterface.OnDismissListener dismissListener;
        private String startTime = "";


        public Builder(FragmentActivity activity){
            this.activity =activity;
        }

        /**
         * The constructor reads build.activity, so a replacement must be set before create.
         */
        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setListener(onItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Expects three numeric parts joined by "-" with a 1-based month; non-numeric parts throw
         * NumberFormatException and fewer than three parts throw ArrayIndexOutOfBoundsException in
         * initWidget.
         */
        public Builder setData(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DateChoiceDialog create() {
            return new DateChoiceDialog(this);
        }
    }
    public DateChoiceDialog(Builder build) {
        super(build.activity, R.style.updateSoftBoomtTipDialog);
        this.mBuilder = build;
    }

    @Override
    public DialogDateChoiceBinding initViewBinding() {
        return DialogDateChoiceBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        if (mBuilder.listener != null) {
            binding.sureBtn.setOnClickListener(view -> {
                int year = binding.datePicker.getYear();
                // DatePicker months are 0-based, hence the +1; numbers are joined unpadded, so
                // month 3 and day 7 end in "-3-7".
                int month = binding.datePicker.getMonth()+1;
                int day = binding.datePicker.getDayOfMonth();

                mBuilder.listener.sureClick(year+"-"+month+"-"+day);

            });

            binding.cancelBtn.setOnClickListener(view -> {
                mBuilder.listener.cancelClick();
            });
        }

        // The minimum is the current moment, so earlier days cannot be picked while today stays
        // selectable.
        Calendar calendar = Calendar.getInstance();
        long minDate = calendar.getTimeInMillis();
        binding.datePicker.setMinDate(minDate);

        if(!TextUtils.isEmpty(mBuilder.startTime)){
            String[] startTime = mBuilder.startTime.split("-");

            // Calendar is lenient by default, so an out-of-range day rolls over, for example day
            // 30 of month 2 in a non-leap year becomes day 2 of month 3.
            Calendar c = Calendar.getInstance();
            c.set(Integer.parseInt(startTime[0]), Integer.parseInt(startTime[1]) - 1, Integer.parseInt(startTime[2]));
            // A null change listener means the picked value is read only when confirm is tapped.
            binding.datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), null);
        }

        // Back press and outside touches close the dialog without calling cancelClick, which only
        // the cancel button triggers.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
