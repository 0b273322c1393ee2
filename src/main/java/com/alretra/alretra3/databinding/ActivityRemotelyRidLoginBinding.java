/*
 * Binds activity_remotely_rid_login to typed fields. bind looks up six views by id beneath the
 * RelativeLayout root: a NormalTitleBar, a RelativeLayout and four TextViews. The binding holds
 * them together with the root. No field aliases the root, and any absent view raises a
 * NullPointerException naming its id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

public final class ActivityRemotelyRidLoginBinding implements ViewBinding {
    /**
     * Not exposed as a field; it is reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NormalTitleBar ntbRemotelyRIDLogin;

    @NonNull
    public final RelativeLayout rlImportSuc;

    @NonNull
    public final TextView tvDroneSN;

    @NonNull
    public final TextView tvRemoteIdLogin;

    @NonNull
    public final TextView tvRemoteIdLoginTip1;

    @NonNull
    public final TextView tvRemoteIdLoginTip2;

    /**
     * Private, so the only way in is bind, which checks every argument for null before calling.
     */
    private ActivityRemotelyRidLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull NormalTitleBar ntbRemotelyRIDLogin, @NonNull RelativeLayout rlImportSuc,
            @NonNull TextView tvDroneSN, @NonNull TextView tvRemoteIdLogin,
            @NonNull TextView tvRemoteIdLoginTip1, @NonNull TextView tvRemoteIdLoginTip2) {
        this.rootView = rootView;
        this.ntbRemotelyRIDLogin = ntbRemotelyRIDLogin;
        this.rlImportSuc = rlImportSuc;
        this.tvDroneSN = tvDroneSN;
        this.tvRemoteIdLogin = tvRemoteIdLogin;
        this.tvRemoteIdLoginTip1 = tvRemoteIdLoginTip1;
        this.tvRemoteIdLoginTip2 = tvRemoteIdLoginTip2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRemotelyRidLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent, so the root carries default layout params and is
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemotelyRidLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only influences layout params here, and adding it is done just below.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_remotely_rid_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRemotelyRidLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run top to bottom, and id holds the id being tried, so the reported id is the
        // first absent one in this order.
        missingId: {
            id = R.id.ntbRemotelyRIDLogin;
            NormalTitleBar ntbRemotelyRIDLogin = ViewBindings.findChildViewById(rootView, id);
            if (ntbRemotelyRIDLogin == null) {
                break missingId;
            }

            id = R.id.rlImportSuc;
            RelativeLayout rlImportSuc = ViewBindings.findChildViewById(rootView, id);
            if (rlImportSuc == null) {
                break missingId;
            }

            id = R.id.tvDroneSN;
            TextView tvDroneSN = ViewBindings.findChildViewById(rootView, id);
            if (tvDroneSN == null) {
                break missingId;
            }

            id = R.id.tvRemoteIdLogin;
            TextView tvRemoteIdLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteIdLogin == null) {
                break missingId;
            }

            id = R.id.tvRemoteIdLoginTip1;
            TextView tvRemoteIdLoginTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteIdLoginTip1 == null) {
                break missingId;
            }

            id = R.id.tvRemoteIdLoginTip2;
            TextView tvRemoteIdLoginTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteIdLoginTip2 == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups, so a root that is not a
            // RelativeLayout fails with ClassCastException rather than the missing-view message.
            return new ActivityRemotelyRidLoginBinding((RelativeLayout) rootView,
                    ntbRemotelyRIDLogin, rlImportSuc, tvDroneSN, tvRemoteIdLogin,
                    tvRemoteIdLoginTip1, tvRemoteIdLoginTip2);
        }
        // getResourceName yields package:type/entry text, for example ending in :id/tvDroneSN when
        // that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
