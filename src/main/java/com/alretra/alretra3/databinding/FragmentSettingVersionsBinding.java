/*
 * Binds the settings versions layout, rooted at a RelativeLayout, exposing twenty-two child views
 * as final fields: a ScrollView, a FrameLayout, six PercentRelativeLayouts and fourteen text
 * views. Both inflate overloads inflate R.layout.fragment_setting_versions and delegate to bind.
 * bind fetches every id from below the root in a fixed order and calls the private constructor
 * only when all were found. If any is absent, bind throws a NullPointerException carrying that
 * id's resource name, so no binding exists with a null field.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * Only final fields and no setters: one instance stays bound to one view tree, and a fresh inflate
 * or bind is needed for another.
 */
public final class FragmentSettingVersionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ScrollView aircraftScrollView;
    @NonNull
    public final AppCompatTextView batUpdate;
    @NonNull
    public final AppCompatTextView batVText;
    @NonNull
    public final PercentRelativeLayout batVersionLay;
    @NonNull
    public final AppCompatTextView batVersionText;
    @NonNull
    public final AppCompatTextView droneUpdate;
    @NonNull
    public final TextView fkV;
    @NonNull
    public final PercentRelativeLayout hubsnaAirVersion;
    @NonNull
    public final AppCompatTextView otherVersion;
    @NonNull
    public final AppCompatTextView remoteUpdate;
    @NonNull
    public final AppCompatTextView remoteVText;
    @NonNull
    public final AppCompatTextView remoteVersionText;
    @NonNull
    public final AppCompatTextView ridUpdate;
    @NonNull
    public final AppCompatTextView ridVText;
    @NonNull
    public final PercentRelativeLayout ridVersionLay;
    @NonNull
    public final AppCompatTextView ridVersionText;
    @NonNull
    public final PercentRelativeLayout rlAppVersions;
    @NonNull
    public final FrameLayout settingFarme;
    @NonNull
    public final TextView tcV;
    @NonNull
    public final PercentRelativeLayout tcVersionLay;
    @NonNull
    public final PercentRelativeLayout updateTips;
    @NonNull
    public final AppCompatTextView versionText;

    private FragmentSettingVersionsBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView aircraftScrollView,
            @NonNull AppCompatTextView batUpdate, @NonNull AppCompatTextView batVText,
            @NonNull PercentRelativeLayout batVersionLay, @NonNull AppCompatTextView batVersionText,
            @NonNull AppCompatTextView droneUpdate, @NonNull TextView fkV,
            @NonNull PercentRelativeLayout hubsnaAirVersion, @NonNull AppCompatTextView otherVersion,
            @NonNull AppCompatTextView remoteUpdate, @NonNull AppCompatTextView remoteVText,
            @NonNull AppCompatTextView remoteVersionText, @NonNull AppCompatTextView ridUpdate,
            @NonNull AppCompatTextView ridVText, @NonNull PercentRelativeLayout ridVersionLay,
            @NonNull AppCompatTextView ridVersionText, @NonNull PercentRelativeLayout rlAppVersions,
            @NonNull FrameLayout settingFarme, @NonNull TextView tcV, @NonNull PercentRelativeLayout tcVersionLay,
            @NonNull PercentRelativeLayout updateTips, @NonNull AppCompatTextView versionText) {
        this.rootView = rootView;
        this.aircraftScrollView = aircraftScrollView;
        this.batUpdate = batUpdate;
        this.batVText = batVText;
        this.batVersionLay = batVersionLay;
        this.batVersionText = batVersionText;
        this.droneUpdate = droneUpdate;
        this.fkV = fkV;
        this.hubsnaAirVersion = hubsnaAirVersion;
        this.otherVersion = otherVersion;
        this.remoteUpdate = remoteUpdate;
        this.remoteVText = remoteVText;
        this.remoteVersionText = remoteVersionText;
        this.ridUpdate = ridUpdate;
        this.ridVText = ridVText;
        this.ridVersionLay = ridVersionLay;
        this.ridVersionText = ridVersionText;
        this.rlAppVersions = rlAppVersions;
        this.settingFarme = settingFarme;
        this.tcV = tcV;
        this.tcVersionLay = tcVersionLay;
        this.updateTips = updateTips;
        this.versionText = versionText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingVersionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingVersionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_versions, parent, false);
        // Attaching first does not widen bind's search: it looks only beneath root, so other views
        // in parent never match an id.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingVersionsBinding bind(@NonNull View rootView) {
        // Looks up every required child in order; the first one missing is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw; id is declared before
        // it so the failing id survives the break.
        missingId: {
            id = R.id.aircraftScrollView;
            // The assignment casts the generic lookup result, so a view with this id but a
            // different class throws ClassCastException here rather than failing the null check.
            ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
            if (aircraftScrollView == null) {
                break missingId;
            }

            id = R.id.batUpdate;
            AppCompatTextView batUpdate = ViewBindings.findChildViewById(rootView, id);
            if (batUpdate == null) {
                break missingId;
            }

            id = R.id.batVText;
            AppCompatTextView batVText = ViewBindings.findChildViewById(rootView, id);
            if (batVText == null) {
                break missingId;
            }

            id = R.id.batVersionLay;
            PercentRelativeLayout batVersionLay = ViewBindings.findChildViewById(rootView, id);
            if (batVersionLay == null) {
                break missingId;
            }

            id = R.id.batVersionText;
            AppCompatTextView batVersionText = ViewBindings.findChildViewById(rootView, id);
            if (batVersionText == null) {
                break missingId;
            }

            id = R.id.droneUpdate;
            AppCompatTextView droneUpdate = ViewBindings.findChildViewById(rootView, id);
            if (droneUpdate == null) {
                break missingId;
            }

            id = R.id.fkV;
            TextView fkV = ViewBindings.findChildViewById(rootView, id);
            if (fkV == null) {
                break missingId;
            }

            id = R.id.hubsnaAirVersion;
            PercentRelativeLayout hubsnaAirVersion = ViewBindings.findChildViewById(rootView, id);
            if (hubsnaAirVersion == null) {
                break missingId;
            }

            id = R.id.otherVersion;
            AppCompatTextView otherVersion = ViewBindings.findChildViewById(rootView, id);
            if (otherVersion == null) {
                break missingId;
            }

            id = R.id.remoteUpdate;
            AppCompatTextView remoteUpdate = ViewBindings.findChildViewById(rootView, id);
            if (remoteUpdate == null) {
                break missingId;
            }

            id = R.id.remoteVText;
            AppCompatTextView remoteVText = ViewBindings.findChildViewById(rootView, id);
            if (remoteVText == null) {
                break missingId;
            }

            id = R.id.remoteVersionText;
            AppCompatTextView remoteVersionText = ViewBindings.findChildViewById(rootView, id);
            if (remoteVersionText == null) {
                break missingId;
            }

            id = R.id.ridUpdate;
            AppCompatTextView ridUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ridUpdate == null) {
                break missingId;
            }

            id = R.id.ridVText;
            AppCompatTextView ridVText = ViewBindings.findChildViewById(rootView, id);
            if (ridVText == null) {
                break missingId;
            }

            id = R.id.ridVersionLay;
            PercentRelativeLayout ridVersionLay = ViewBindings.findChildViewById(rootView, id);
            if (ridVersionLay == null) {
                break missingId;
            }

            id = R.id.ridVersionText;
            AppCompatTextView ridVersionText = ViewBindings.findChildViewById(rootView, id);
            if (ridVersionText == null) {
                break missingId;
            }

            id = R.id.rlAppVersions;
            PercentRelativeLayout rlAppVersions = ViewBindings.findChildViewById(rootView, id);
            if (rlAppVersions == null) {
                break missingId;
            }

            id = R.id.settingFarme;
            FrameLayout settingFarme = ViewBindings.findChildViewById(rootView, id);
            if (settingFarme == null) {
                break missingId;
            }

            id = R.id.tcV;
            TextView tcV = ViewBindings.findChildViewById(rootView, id);
            if (tcV == null) {
                break missingId;
            }

            id = R.id.tcVersionLay;
            PercentRelativeLayout tcVersionLay = ViewBindings.findChildViewById(rootView, id);
            if (tcVersionLay == null) {
                break missingId;
            }

            id = R.id.updateTips;
            PercentRelativeLayout updateTips = ViewBindings.findChildViewById(rootView, id);
            if (updateTips == null) {
                break missingId;
            }

            id = R.id.versionText;
            AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // Only reached when all twenty-two lookups succeeded; twelve arguments are
            // AppCompatTextViews and six PercentRelativeLayouts, so the order must mirror the
            // constructor exactly, since swapping same-typed views still compiles.
            return new FragmentSettingVersionsBinding((RelativeLayout) rootView, aircraftScrollView, batUpdate,
                    batVText, batVersionLay, batVersionText, droneUpdate, fkV, hubsnaAirVersion, otherVersion,
                    remoteUpdate, remoteVText, remoteVersionText, ridUpdate, ridVText, ridVersionLay, ridVersionText,
                    rlAppVersions, settingFarme, tcV, tcVersionLay, updateTips, versionText);
        }
        // Example: if versionText is missing, every earlier lookup passed and id holds
        // R.id.versionText, so getResourceName returns a name of the form package:id/versionText.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with a NullPointerException instead of returning null means callers either get a
        // full binding or an exception naming the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
