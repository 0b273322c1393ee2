/*
 * Binds the dialog_air_certification_result layout to typed fields for its four child views and
 * its RelativeLayout root. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks the children up by ID in a fixed order and either builds the binding or throws,
 * naming the first ID not found. The constructor is private, so every instance comes through bind
 * and has all fields set.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogAirCertificationResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView atvContent;

    @NonNull
    public final AppCompatTextView atvTitle;

    @NonNull
    public final AppCompatTextView atvYes;

    @NonNull
    public final ImageView ivTip;

    private DialogAirCertificationResultBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView atvContent, @NonNull AppCompatTextView atvTitle,
            @NonNull AppCompatTextView atvYes, @NonNull ImageView ivTip) {
        this.rootView = rootView;
        this.atvContent = atvContent;
        this.atvTitle = atvTitle;
        this.atvYes = atvYes;
        this.ivTip = ivTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAirCertificationResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAirCertificationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. The parent only supplies layout params for the
        // root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_air_certification_result, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAirCertificationResultBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on failure so the missing view's ID can be reported.
        int id;
        missingId: {
            id = R.id.atvContent;
            AppCompatTextView atvContent = ViewBindings.findChildViewById(rootView, id);
            if (atvContent == null) {
                break missingId;
            }

            id = R.id.atvTitle;
            AppCompatTextView atvTitle = ViewBindings.findChildViewById(rootView, id);
            if (atvTitle == null) {
                break missingId;
            }

            id = R.id.atvYes;
            AppCompatTextView atvYes = ViewBindings.findChildViewById(rootView, id);
            if (atvYes == null) {
                break missingId;
            }

            id = R.id.ivTip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            // Throws ClassCastException if bind is given a root that is not a RelativeLayout.
            return new DialogAirCertificationResultBinding((RelativeLayout) rootView, atvContent,
                    atvTitle, atvYes, ivTip);
        }
        // id still holds the lookup that failed. With atvContent found but atvTitle missing, the
        // message names the resource for R.id.atvTitle in Android's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
