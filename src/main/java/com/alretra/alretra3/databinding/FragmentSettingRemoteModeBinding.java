/*
 * Binds the remote-mode settings layout, whose root is a LinearLayout, and exposes its seventeen
 * child views as typed final fields so callers need no findViewById calls. Both inflate overloads
 * inflate R.layout.fragment_setting_remote_mode and pass the root to bind. bind resolves every id
 * and only then calls the private constructor. So any instance has every field filled, and a
 * layout lacking one of the ids fails in bind with a NullPointerException rather than yielding a
 * partial object.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * Holds no setters and only final fields, so a binding stays tied to the one view tree it was
 * built from; re-inflating the layout needs a new binding from bind or inflate.
 */
public final class FragmentSettingRemoteModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView cloudDefault;
    @NonNull
    public final IndicatorSeekBar courseBar;
    @NonNull
    public final PercentRelativeLayout fnLayout;
    @NonNull
    public final IndicatorSeekBar horizintalBar;
    @NonNull
    public final ScrollView hremodeScrollview;
    @NonNull
    public final ImageView imgRemoteControModel;
    @NonNull
    public final ImageView isUnlockTakeOff;
    @NonNull
    public final AppCompatTextView isUnlockTakeOffTip;
    @NonNull
    public final RelativeLayout remoteFeel;
    @NonNull
    public final RelativeLayout rlUnlockTakeOff;
    @NonNull
    public final FrameLayout settingRemodeFarme;
    @NonNull
    public final TextView tvCourseValue;
    @NonNull
    public final TextView tvHorizontalSpeedValue;
    @NonNull
    public final AppCompatTextView tvRemoteJpMode;
    @NonNull
    public final AppCompatTextView tvRemoteUsMode;
    @NonNull
    public final TextView tvVerticalSpeedValue;
    @NonNull
    public final IndicatorSeekBar verticalBar;

    private FragmentSettingRemoteModeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView cloudDefault,
            @NonNull IndicatorSeekBar courseBar, @NonNull PercentRelativeLayout fnLayout,
            @NonNull IndicatorSeekBar horizintalBar, @NonNull ScrollView hremodeScrollview,
            @NonNull ImageView imgRemoteControModel, @NonNull ImageView isUnlockTakeOff,
            @NonNull AppCompatTextView isUnlockTakeOffTip, @NonNull RelativeLayout remoteFeel,
            @NonNull RelativeLayout rlUnlockTakeOff, @NonNull FrameLayout settingRemodeFarme,
            @NonNull TextView tvCourseValue, @NonNull TextView tvHorizontalSpeedValue,
            @NonNull AppCompatTextView tvRemoteJpMode, @NonNull AppCompatTextView tvRemoteUsMode,
            @NonNull TextView tvVerticalSpeedValue, @NonNull IndicatorSeekBar verticalBar) {
        this.rootView = rootView;
        this.cloudDefault = cloudDefault;
        this.courseBar = courseBar;
        this.fnLayout = fnLayout;
        this.horizintalBar = horizintalBar;
        this.hremodeScrollview = hremodeScrollview;
        this.imgRemoteControModel = imgRemoteControModel;
        this.isUnlockTakeOff = isUnlockTakeOff;
        this.isUnlockTakeOffTip = isUnlockTakeOffTip;
        this.remoteFeel = remoteFeel;
        this.rlUnlockTakeOff = rlUnlockTakeOff;
        this.settingRemodeFarme = settingRemodeFarme;
        this.tvCourseValue = tvCourseValue;
        this.tvHorizontalSpeedValue = tvHorizontalSpeedValue;
        this.tvRemoteJpMode = tvRemoteJpMode;
        this.tvRemoteUsMode = tvRemoteUsMode;
        this.tvVerticalSpeedValue = tvVerticalSpeedValue;
        this.verticalBar = verticalBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingRemoteModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingRemoteModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_remote_mode, parent, false);
        // Attaching happens before bind, but bind searches only below root, so views elsewhere in
        // parent are never matched.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingRemoteModeBinding bind(@NonNull View rootView) {
        // Looks up every required child in order; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks straight out of this labeled block to the error path; id is
        // declared outside the block so it still holds the id that just failed.
        missingId: {
            id = R.id.cloudDefault;
            // The generic return type makes the assignment cast the result, so a view found under
            // this id but of another class throws ClassCastException here instead of reaching the
            // null check.
            AppCompatTextView cloudDefault = ViewBindings.findChildViewById(rootView, id);
            if (cloudDefault == null) {
                break missingId;
            }

            id = R.id.courseBar;
            IndicatorSeekBar courseBar = ViewBindings.findChildViewById(rootView, id);
            if (courseBar == null) {
                break missingId;
            }

            id = R.id.fnLayout;
            PercentRelativeLayout fnLayout = ViewBindings.findChildViewById(rootView, id);
            if (fnLayout == null) {
                break missingId;
            }

            id = R.id.horizintalBar;
            IndicatorSeekBar horizintalBar = ViewBindings.findChildViewById(rootView, id);
            if (horizintalBar == null) {
                break missingId;
            }

            id = R.id.hremodeScrollview;
            ScrollView hremodeScrollview = ViewBindings.findChildViewById(rootView, id);
            if (hremodeScrollview == null) {
                break missingId;
            }

            id = R.id.imgRemoteControModel;
            ImageView imgRemoteControModel = ViewBindings.findChildViewById(rootView, id);
            if (imgRemoteControModel == null) {
                break missingId;
            }

            id = R.id.isUnlockTakeOff;
            ImageView isUnlockTakeOff = ViewBindings.findChildViewById(rootView, id);
            if (isUnlockTakeOff == null) {
                break missingId;
            }

            id = R.id.isUnlockTakeOffTip;
            AppCompatTextView isUnlockTakeOffTip = ViewBindings.findChildViewById(rootView, id);
            if (isUnlockTakeOffTip == null) {
                break missingId;
            }

            id = R.id.remoteFeel;
            RelativeLayout remoteFeel = ViewBindings.findChildViewById(rootView, id);
            if (remoteFeel == null) {
                break missingId;
            }

            id = R.id.rlUnlockTakeOff;
            RelativeLayout rlUnlockTakeOff = ViewBindings.findChildViewById(rootView, id);
            if (rlUnlockTakeOff == null) {
                break missingId;
            }

            id = R.id.settingRemodeFarme;
            FrameLayout settingRemodeFarme = ViewBindings.findChildViewById(rootView, id);
            if (settingRemodeFarme == null) {
                break missingId;
            }

            id = R.id.tvCourseValue;
            TextView tvCourseValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseValue == null) {
                break missingId;
            }

            id = R.id.tvHorizontalSpeedValue;
            TextView tvHorizontalSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHorizontalSpeedValue == null) {
                break missingId;
            }

            id = R.id.tvRemoteJpMode;
            AppCompatTextView tvRemoteJpMode = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteJpMode == null) {
                break missingId;
            }

            id = R.id.tvRemoteUsMode;
            AppCompatTextView tvRemoteUsMode = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteUsMode == null) {
                break missingId;
            }

            id = R.id.tvVerticalSpeedValue;
            TextView tvVerticalSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVerticalSpeedValue == null) {
                break missingId;
            }

            id = R.id.verticalBar;
            IndicatorSeekBar verticalBar = ViewBindings.findChildViewById(rootView, id);
            if (verticalBar == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly; three arguments
            // are IndicatorSeekBars and several are AppCompatTextViews or TextViews, so a swap
            // among same-typed views would still compile.
            return new FragmentSettingRemoteModeBinding((LinearLayout) rootView, cloudDefault, courseBar, fnLayout,
                    horizintalBar, hremodeScrollview, imgRemoteControModel, isUnlockTakeOff, isUnlockTakeOffTip,
                    remoteFeel, rlUnlockTakeOff, settingRemodeFarme, tvCourseValue, tvHorizontalSpeedValue,
                    tvRemoteJpMode, tvRemoteUsMode, tvVerticalSpeedValue, verticalBar);
        }
        // Example: if courseBar is absent, id was last set to R.id.courseBar, so getResourceName
        // returns a name of the form package:id/courseBar and the message ends with that.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means callers never receive a binding with an
        // empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
