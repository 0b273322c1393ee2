/*
 * Gives typed access to the fourteen named child views of the activity_imu_calibration layout and
 * to its PercentRelativeLayout root. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order and throws at the first one absent. When every lookup succeeds, the
 * private constructor stores the views in final fields that nothing reassigns, so each binding
 * stays tied to the one view tree it was built from. Callers either inflate a fresh tree or bind a
 * tree they already hold, then read the public fields.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class ActivityImuCalibrationBinding implements ViewBinding {
    /**
     * The top view of the bound tree, returned by getRoot; it is never looked up by id but taken
     * from the view handed to bind.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final ImageView airPic;

    @NonNull
    public final PercentRelativeLayout calibartionLay;

    @NonNull
    public final ImageView close;

    @NonNull
    public final AppCompatTextView ctitle;

    @NonNull
    public final ProgressBar delayProgress;

    @NonNull
    public final AppCompatTextView finishBt;

    @NonNull
    public final LinearLayout finishLay;

    @NonNull
    public final ImageView processText;

    @NonNull
    public final RelativeLayout rlCalibraTionTitle;

    @NonNull
    public final AppCompatTextView rollTv;

    @NonNull
    public final AppCompatTextView startBtn;

    @NonNull
    public final AppCompatTextView stepNotice;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView text2;

    /**
     * Only bind calls this, and only after every lookup returned a non-null view, so no field of a
     * constructed binding is ever null.
     */
    private ActivityImuCalibrationBinding(@NonNull PercentRelativeLayout rootView,
            @NonNull ImageView airPic, @NonNull PercentRelativeLayout calibartionLay,
            @NonNull ImageView close, @NonNull AppCompatTextView ctitle,
            @NonNull ProgressBar delayProgress, @NonNull AppCompatTextView finishBt,
            @NonNull LinearLayout finishLay, @NonNull ImageView processText,
            @NonNull RelativeLayout rlCalibraTionTitle, @NonNull AppCompatTextView rollTv,
            @NonNull AppCompatTextView startBtn, @NonNull AppCompatTextView stepNotice,
            @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2) {
        this.rootView = rootView;
        this.airPic = airPic;
        this.calibartionLay = calibartionLay;
        this.close = close;
        this.ctitle = ctitle;
        this.delayProgress = delayProgress;
        this.finishBt = finishBt;
        this.finishLay = finishLay;
        this.processText = processText;
        this.rlCalibraTionTitle = rlCalibraTionTitle;
        this.rollTv = rollTv;
        this.startBtn = startBtn;
        this.stepNotice = stepNotice;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: the same as the three-argument form with a null parent and
     * attachToParent false.
     */
    @NonNull
    public static ActivityImuCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a non-null parent only supplies layout
     * parameters for the root. Attaching, when asked for, is done afterwards by addView. With
     * attachToParent true the parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityImuCalibrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_imu_calibration, parent, false);
        if (attachToParent) {
            // The root is added as the parent's last child before bind runs, so the binding refers
            // to the tree as attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The views are checked in field order, and the first absent one ends the method. If both
     * close and text2 are missing, for example, only close is named in the exception.
     */
    @NonNull
    public static ActivityImuCalibrationBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block when its view is missing; the id left in "id" names it.
        int id;
        missingId: {
            id = R.id.airPic;
            // findChildViewById searches the views below rootView and returns the match typed as
            // the local variable. A view that carries this id but has an unrelated class fails the
            // implicit cast with a ClassCastException, not with the missing-view error.
            ImageView airPic = ViewBindings.findChildViewById(rootView, id);
            if (airPic == null) {
                break missingId;
            }

            id = R.id.calibartionLay;
            PercentRelativeLayout calibartionLay = ViewBindings.findChildViewById(rootView, id);
            if (calibartionLay == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.ctitle;
            AppCompatTextView ctitle = ViewBindings.findChildViewById(rootView, id);
            if (ctitle == null) {
                break missingId;
            }

            id = R.id.delayProgress;
            ProgressBar delayProgress = ViewBindings.findChildViewById(rootView, id);
            if (delayProgress == null) {
                break missingId;
            }

            id = R.id.finishBt;
            AppCompatTextView finishBt = ViewBindings.findChildViewById(rootView, id);
            if (finishBt == null) {
                break missingId;
            }

            id = R.id.finishLay;
            LinearLayout finishLay = ViewBindings.findChildViewById(rootView, id);
            if (finishLay == null) {
                break missingId;
            }

            id = R.id.processText;
            ImageView processText = ViewBindings.findChildViewById(rootView, id);
            if (processText == null) {
                break missingId;
            }

            id = R.id.rlCalibraTionTitle;
            RelativeLayout rlCalibraTionTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlCalibraTionTitle == null) {
                break missingId;
            }

            id = R.id.rollTv;
            AppCompatTextView rollTv = ViewBindings.findChildViewById(rootView, id);
            if (rollTv == null) {
                break missingId;
            }

            id = R.id.startBtn;
            AppCompatTextView startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            // This is the one id whose resource name differs from its field: step_notice is stored
            // in stepNotice.
            id = R.id.step_notice;
            AppCompatTextView stepNotice = ViewBindings.findChildViewById(rootView, id);
            if (stepNotice == null) {
                break missingId;
            }

            id = R.id.text1;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // The root is cast, not looked up. A layout whose top view is not a
            // PercentRelativeLayout therefore throws a ClassCastException here even when every
            // child was found.
            return new ActivityImuCalibrationBinding((PercentRelativeLayout) rootView, airPic,
                    calibartionLay, close, ctitle, delayProgress, finishBt, finishLay, processText,
                    rlCalibraTionTitle, rollTv, startBtn, stepNotice, text1, text2);
        }
        // Reached only through a break, with id still holding the first id whose lookup returned
        // null. getResourceName turns that number into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers of bind or inflate never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
