/*
 * Shows a centred full-screen dialog listing operation records for upload, with confirm and cancel
 * buttons. The constructor stores the title, record list, drone and upload listener. onCreate
 * inflates the view binding, sizes the window to the screen and calls init. init sizes the inner
 * panel, chooses between the list and a no-data label, and attaches an UploadRecordAdapter whose
 * upload callback is passed on to the constructor's listener. Confirm and cancel go through one
 * click handler to the interface given to setClicklistener, which must be set before either button
 * is tapped.
 */
package com.alretra.alretra3.module.service.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.briverel.feedback.widget.OnFeedbackListioner;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogUploadRecordBinding;
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean;
import com.alretra.alretra3.module.service.adapter.UploadRecordAdapter;
import com.bridalor.drone.AlretraDrone;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传日志记录
 *
 */
public class UploadRecordDialog extends Dialog {

    /**
     * Used for inflating the layout and for reading screen size and display metrics.
     */
    private Context context;
    private String title;
    private OnCommonClickListenerInterface clickListenerInterface;
    private UploadRecordListener uploadRecordListener;
    /**
     * Starts as an empty list, so a null list passed to the constructor still leaves size() usable
     * in init.
     */
    private List<OptRecordBean> fileRecord = new ArrayList<>();
    private UploadRecordAdapter mAdapter;
    private AlretraDrone drone;

    public interface OnCommonClickListenerInterface {
        void doConfirm(String value);

        void doCancel();
    }

    private DialogUploadRecordBinding mVDBind = null;//使用viewBinding

    public UploadRecordDialog(Context context, String title, List<OptRecordBean> fileRecord, UploadRecordListener listener, AlretraDrone drone) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.title = title;
        this.uploadRecordListener = listener;
        this.drone = drone;
        // A non-null list is kept by reference, so the dialog and the adapter see the caller's
        // list.
        if (fileRecord != null) {
            this.fileRecord = fileRecord;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVDBind = DialogUploadRecordBinding.inflate(LayoutInflater.from(context));
        View view = mVDBind.getRoot();
        setContentView(view);
        Window window = getWindow();
        // Removes the decor view's padding so the screen-sized width and height set below are not
        // inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = DisplayUtil.getScreenHeight(context);
        p.width = DisplayUtil.getScreenWidth(context);
        p.gravity = Gravity.CENTER;
        window.setWindowAnimations(R.style.animTranslateCenter);
        window.setAttributes(p);
        init();
    }

    private void init() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The inner panel takes 4/5 of the width and 3/5 of the height; a 2400 x 1080 px display
        // gives 2400 * 4 / 5 = 1920 by 1080 * 3 / 5 = 648.
        mVDBind.llDialog.getLayoutParams().width = dm.widthPixels * 4 / 5;
        mVDBind.llDialog.getLayoutParams().height = dm.heightPixels * 3 / 5;
        mVDBind.llDialog.requestLayout();

        mVDBind.alretraCommonTitle.setText(title);

        // An empty list shows the no-data label in place of the list.
        if (fileRecord.size() > 0) {
            mVDBind.tvNoData.setVisibility(View.GONE);
            mVDBind.recordFlyList.setVisibility(View.VISIBLE);
        } else {
            mVDBind.tvNoData.setVisibility(View.VISIBLE);
            mVDBind.recordFlyList.setVisibility(View.GONE);
        }

        // The list's delete listener is onMyDeleteListioner, whose isCandelete returns false for
        // every position.
        mVDBind.recordFlyList.setDeleteListioner(new onMyDeleteListioner());
        // The first pass builds a new adapter; if one already exists it is given the current list
        // instead of being replaced.
        if (mAdapter == null) {
            mAdapter = new UploadRecordAdapter(drone, context, fileRecord, new UploadRecordAdapter.UploadRecordListener() {
                @Override
                public void onUploadRecordListener(View v, List<OptRecordBean> fileRecord) {
                    // Passes the clicked view and the adapter's list unchanged to the listener
                    // given to the constructor.
                    uploadRecordListener.onUploadRecordListener(v, fileRecord);
                }
            });
        } else {
            mAdapter.setPathRecordValue(fileRecord);
        }
        mVDBind.recordFlyList.setAdapter(mAdapter);
        // Both buttons get instances of the same handler class, which tells them apart by view id.
        mVDBind.alretraCommonConfirm.setOnClickListener(new clickListener());
        mVDBind.alretraCommonCancel.setOnClickListener(new clickListener());
    }

    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraCommonConfirm:
                    // Confirm always passes an empty string as its value.
                    clickListenerInterface.doConfirm("");
                    break;
                case R.id.alretraCommonCancel:
                    clickListenerInterface.doCancel();
                    break;
            }
        }
    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Uses the activity only to reach its WindowManager; updateViewLayout must come after
     * super.show(), because the decor view is attached to the window manager only once the dialog
     * is shown.
     */
    public void show(Activity activity) {
        // show without taking focus, then restore focusability and refresh the window layout
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    public interface UploadRecordListener {
        void onUploadRecordListener(View v, List<OptRecordBean> files);
    }

    /**
     * Its callbacks ignore the position they are given and do nothing, except isCandelete, which
     * returns false.
     */
    private class onMyDeleteListioner implements OnFeedbackListioner {

        @Override
        public void onClickListener(int postion) {
        }

        @Override
        public boolean isCandelete(int postion) {
            return false;
        }

        @Override
        public void onLongCallBack(int postion) {

        }

        @Override
        public void onDelete(int i) {


        }
    }
}
