/*
 * Binds the remotely RID settings layout, rooted at a LinearLayout, exposing fifteen child views:
 * mostly TextViews, plus two LinearLayouts and two plain Views. Both inflate overloads inflate
 * R.layout.fragment_setting_remotely_rid and delegate to bind, which looks up each id below the
 * root and builds the object only when all are found. A missing id ends bind with a
 * NullPointerException naming that id, so a constructed binding never holds a null field.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Only final fields and no setters, so each instance reflects exactly the view tree passed to
 * bind; a re-inflated layout needs a new binding.
 */
public final class FragmentSettingRemotelyRidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llJARIDImport;
    @NonNull
    public final LinearLayout llOperatorImport;
    @NonNull
    public final TextView tdRIDOperatorID;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvImport;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvOperatorImport;
    @NonNull
    public final TextView tvRIDFunctionStatus;
    @NonNull
    public final TextView tvRIDModelName;
    @NonNull
    public final TextView tvRIDSNCode;
    @NonNull
    public final TextView tvRIDSNCopy;
    @NonNull
    public final TextView tvRIDVer;
    @NonNull
    public final TextView tvUnknow;
    @NonNull
    public final View vJARIDImport;
    @NonNull
    public final View vOperatorImport;

    /**
     * Private so only bind creates instances, and bind reaches this call only after every argument
     * tested non-null.
     */
    private FragmentSettingRemotelyRidBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llJARIDImport,
            @NonNull LinearLayout llOperatorImport, @NonNull TextView tdRIDOperatorID, @NonNull TextView tvClose,
            @NonNull TextView tvImport, @NonNull TextView tvOpen, @NonNull TextView tvOperatorImport,
            @NonNull TextView tvRIDFunctionStatus, @NonNull TextView tvRIDModelName, @NonNull TextView tvRIDSNCode,
            @NonNull TextView tvRIDSNCopy, @NonNull TextView tvRIDVer, @NonNull TextView tvUnknow,
            @NonNull View vJARIDImport, @NonNull View vOperatorImport) {
        this.rootView = rootView;
        this.llJARIDImport = llJARIDImport;
        this.llOperatorImport = llOperatorImport;
        this.tdRIDOperatorID = tdRIDOperatorID;
        this.tvClose = tvClose;
        this.tvImport = tvImport;
        this.tvOpen = tvOpen;
        this.tvOperatorImport = tvOperatorImport;
        this.tvRIDFunctionStatus = tvRIDFunctionStatus;
        this.tvRIDModelName = tvRIDModelName;
        this.tvRIDSNCode = tvRIDSNCode;
        this.tvRIDSNCopy = tvRIDSNCopy;
        this.tvRIDVer = tvRIDVer;
        this.tvUnknow = tvUnknow;
        this.vJARIDImport = vJARIDImport;
        this.vOperatorImport = vOperatorImport;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingRemotelyRidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingRemotelyRidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_remotely_rid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, yet bind searches only beneath root, so the parent's other
        // children cannot satisfy a lookup.
        return bind(root);
    }

    @NonNull
    public static FragmentSettingRemotelyRidBinding bind(@NonNull View rootView) {
        // Looks up every required child in order; the first one missing is reported by its resource name.
        int id;
        // Breaking from this labeled block skips the return and lands on the throw; id lives
        // outside the block so it keeps the value of the lookup that failed.
        missingId: {
            id = R.id.llJARIDImport;
            // The assignment casts the generic result, so a view with this id but another class
            // throws ClassCastException here rather than failing the null check.
            LinearLayout llJARIDImport = ViewBindings.findChildViewById(rootView, id);
            if (llJARIDImport == null) {
                break missingId;
            }

            id = R.id.llOperatorImport;
            LinearLayout llOperatorImport = ViewBindings.findChildViewById(rootView, id);
            if (llOperatorImport == null) {
                break missingId;
            }

            id = R.id.tdRIDOperatorID;
            TextView tdRIDOperatorID = ViewBindings.findChildViewById(rootView, id);
            if (tdRIDOperatorID == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvImport;
            TextView tvImport = ViewBindings.findChildViewById(rootView, id);
            if (tvImport == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvOperatorImport;
            TextView tvOperatorImport = ViewBindings.findChildViewById(rootView, id);
            if (tvOperatorImport == null) {
                break missingId;
            }

            id = R.id.tvRIDFunctionStatus;
            TextView tvRIDFunctionStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRIDFunctionStatus == null) {
                break missingId;
            }

            id = R.id.tvRIDModelName;
            TextView tvRIDModelName = ViewBindings.findChildViewById(rootView, id);
            if (tvRIDModelName == null) {
                break missingId;
            }

            id = R.id.tvRIDSNCode;
            TextView tvRIDSNCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRIDSNCode == null) {
                break missingId;
            }

            id = R.id.tvRIDSNCopy;
            TextView tvRIDSNCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvRIDSNCopy == null) {
                break missingId;
            }

            id = R.id.tvRIDVer;
            TextView tvRIDVer = ViewBindings.findChildViewById(rootView, id);
            if (tvRIDVer == null) {
                break missingId;
            }

            id = R.id.tvUnknow;
            TextView tvUnknow = ViewBindings.findChildViewById(rootView, id);
            if (tvUnknow == null) {
                break missingId;
            }

            id = R.id.vJARIDImport;
            View vJARIDImport = ViewBindings.findChildViewById(rootView, id);
            if (vJARIDImport == null) {
                break missingId;
            }

            id = R.id.vOperatorImport;
            View vOperatorImport = ViewBindings.findChildViewById(rootView, id);
            if (vOperatorImport == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups returned non-null; most arguments are
            // TextViews, so the order must follow the constructor's parameters, since a swapped
            // pair would still compile and bind the wrong widgets.
            return new FragmentSettingRemotelyRidBinding((LinearLayout) rootView, llJARIDImport, llOperatorImport,
                    tdRIDOperatorID, tvClose, tvImport, tvOpen, tvOperatorImport, tvRIDFunctionStatus, tvRIDModelName,
                    tvRIDSNCode, tvRIDSNCopy, tvRIDVer, tvUnknow, vJARIDImport, vOperatorImport);
        }
        // Example: without vOperatorImport in the layout, id holds R.id.vOperatorImport and
        // getResourceName gives a name of the form package:id/vOperatorImport for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException replaces a null return, so a caller never gets a binding with an
        // unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
