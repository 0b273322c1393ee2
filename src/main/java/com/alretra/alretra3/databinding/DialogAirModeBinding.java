/*
 * Binds the dialog_air_mode layout to typed fields imgCloseModeType, rvModeTypeList and
 * tvModeTypeTitle, with a PercentRelativeLayout as root. The inflate overloads funnel into bind.
 * bind checks the three IDs in declaration order and stops at the first one with no matching
 * descendant, throwing with its resource name.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogAirModeBinding implements ViewBinding {
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final ImageView imgCloseModeType;

    @NonNull
    public final RecyclerView rvModeTypeList;

    @NonNull
    public final AppCompatTextView tvModeTypeTitle;

    /**
     * Private, so the null checks in bind always run before an instance exists.
     */
    private DialogAirModeBinding(@NonNull PercentRelativeLayout rootView,
            @NonNull ImageView imgCloseModeType, @NonNull RecyclerView rvModeTypeList,
            @NonNull AppCompatTextView tvModeTypeTitle) {
        this.rootView = rootView;
        this.imgCloseModeType = imgCloseModeType;
        this.rvModeTypeList = rvModeTypeList;
        this.tvModeTypeTitle = tvModeTypeTitle;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAirModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAirModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A passed parent only shapes the root's layout params
        // until addView below attaches it.
        View root = inflater.inflate(R.layout.dialog_air_mode, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAirModeBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on failure so the missing view's ID can be reported.
        int id;
        missingId: {
            id = R.id.imgCloseModeType;
            ImageView imgCloseModeType = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseModeType == null) {
                break missingId;
            }

            id = R.id.rvModeTypeList;
            // findChildViewById searches below the root, so an ID set on the root view itself does
            // not count.
            RecyclerView rvModeTypeList = ViewBindings.findChildViewById(rootView, id);
            if (rvModeTypeList == null) {
                break missingId;
            }

            id = R.id.tvModeTypeTitle;
            AppCompatTextView tvModeTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModeTypeTitle == null) {
                break missingId;
            }

            // The root must actually be a PercentRelativeLayout, or this cast throws
            // ClassCastException.
            return new DialogAirModeBinding((PercentRelativeLayout) rootView, imgCloseModeType,
                    rvModeTypeList, tvModeTypeTitle);
        }
        // If imgCloseModeType and rvModeTypeList are found but tvModeTypeTitle is not, id is
        // R.id.tvModeTypeTitle here and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
