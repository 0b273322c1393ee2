/*
 * Binds the reset-password screen's layout to typed fields. inflate builds
 * activity_reset_password, and bind finds eight views by id beneath the root, taking the
 * RelativeLayout root itself as rlResetPassword. All nine views are kept in final fields alongside
 * the root. The first absent id in field order stops construction with a NullPointerException that
 * names it. No binding is returned with a null field.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * 重置密码页
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
    /**
     * The same RelativeLayout as rlResetPassword, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edPassword;

    @NonNull
    public final EditText edRePassword;

    @NonNull
    public final AppCompatTextView next;

    @NonNull
    public final PercentRelativeLayout resetPasswordLay;

    @NonNull
    public final RelativeLayout rlPassword;

    @NonNull
    public final RelativeLayout rlRePassword;

    /**
     * Assigned from the root view by a cast, not by id, because the id search never returns the
     * root.
     */
    @NonNull
    public final RelativeLayout rlResetPassword;

    @NonNull
    public final AppCompatTextView tvBack;

    @NonNull
    public final TextView tvTilte;

    /**
     * Private, so only bind builds instances. rootView and rlResetPassword always arrive as one
     * object.
     */
    private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText edPassword, @NonNull EditText edRePassword,
            @NonNull AppCompatTextView next, @NonNull PercentRelativeLayout resetPasswordLay,
            @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlRePassword,
            @NonNull RelativeLayout rlResetPassword, @NonNull AppCompatTextView tvBack,
            @NonNull TextView tvTilte) {
        this.rootView = rootView;
        this.edPassword = edPassword;
        this.edRePassword = edRePassword;
        this.next = next;
        this.resetPasswordLay = resetPasswordLay;
        this.rlPassword = rlPassword;
        this.rlRePassword = rlRePassword;
        this.rlResetPassword = rlResetPassword;
        this.tvBack = tvBack;
        this.tvTilte = tvTilte;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is detached with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root that bind
        // expects. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The id is set before every lookup, so the break reports the first missing view. For
        // example, if both next and tvBack are absent, next is reported.
        missingId: {
            id = R.id.edPassword;
            EditText edPassword = ViewBindings.findChildViewById(rootView, id);
            if (edPassword == null) {
                break missingId;
            }

            id = R.id.edRePassword;
            EditText edRePassword = ViewBindings.findChildViewById(rootView, id);
            if (edRePassword == null) {
                break missingId;
            }

            id = R.id.next;
            AppCompatTextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.resetPasswordLay;
            // The generic lookup casts on assignment, so a view of another class under this id
            // throws ClassCastException instead of the missing-view error.
            PercentRelativeLayout resetPasswordLay = ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordLay == null) {
                break missingId;
            }

            id = R.id.rlPassword;
            RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
            if (rlPassword == null) {
                break missingId;
            }

            id = R.id.rlRePassword;
            RelativeLayout rlRePassword = ViewBindings.findChildViewById(rootView, id);
            if (rlRePassword == null) {
                break missingId;
            }

            // Runs after six lookups and sets no id. A root of another class therefore fails with
            // ClassCastException only once edPassword through rlRePassword are found.
            RelativeLayout rlResetPassword = (RelativeLayout) rootView;

            id = R.id.tvBack;
            AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvTilte;
            TextView tvTilte = ViewBindings.findChildViewById(rootView, id);
            if (tvTilte == null) {
                break missingId;
            }

            // rlResetPassword fills both the root slot and its own field, which ties getRoot to
            // that field.
            return new ActivityResetPasswordBinding(rlResetPassword, edPassword,
                    edRePassword, next, resetPasswordLay, rlPassword, rlRePassword,
                    rlResetPassword, tvBack, tvTilte);
        }
        // Reached only after a break. The name has package:type/entry form, for example ending in
        // :id/edRePassword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
