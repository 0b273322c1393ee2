/*
 * Binds the dialog_authority layout to typed fields for imgTermsExplainTip and tvSetting under a
 * LinearLayout root. The inflate overloads pass the inflated root to bind, which looks up both IDs
 * in that order and throws naming the first one it cannot find. A binding therefore exists only
 * when both views are present.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogAuthorityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView imgTermsExplainTip;

    @NonNull
    public final TextView tvSetting;

    private DialogAuthorityBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView imgTermsExplainTip, @NonNull TextView tvSetting) {
        this.rootView = rootView;
        this.imgTermsExplainTip = imgTermsExplainTip;
        this.tvSetting = tvSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root, which bind then
        // expects to be a LinearLayout.
        View root = inflater.inflate(R.layout.dialog_authority, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAuthorityBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on failure so the missing view's ID can be reported.
        int id;
        missingId: {
            id = R.id.imgTermsExplainTip;
            AppCompatTextView imgTermsExplainTip = ViewBindings.findChildViewById(rootView, id);
            if (imgTermsExplainTip == null) {
                break missingId;
            }

            id = R.id.tvSetting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayout.
            return new DialogAuthorityBinding((LinearLayout) rootView, imgTermsExplainTip,
                    tvSetting);
        }
        // If imgTermsExplainTip is found but tvSetting is missing, id is R.id.tvSetting and the
        // exception text names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
