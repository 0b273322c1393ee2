/*
 * Binds the register screen's layout to typed fields. inflate builds activity_register, and bind
 * resolves fifteen views by id beneath the root. The RelativeLayout root itself becomes
 * rlRegister, so the binding holds sixteen public views plus the root. Lookups run in field order
 * and stop at the first absent id, which becomes the NullPointerException message. Once
 * constructed, every field is non-null and final.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * 注册界面
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Holds the same RelativeLayout as the rlRegister field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView chooseImg;

    @NonNull
    public final EditText edCode;

    @NonNull
    public final EditText edTelPassword;

    @NonNull
    public final EditText edTelephone;

    @NonNull
    public final AppCompatTextView register;

    /**
     * The PercentRelativeLayout type comes from the hubsanlib widget package. The lookup is typed
     * to it, so a view of another class under this id fails with ClassCastException.
     */
    @NonNull
    public final PercentRelativeLayout registerLay;

    @NonNull
    public final RelativeLayout rlCode;

    /**
     * Filled by casting the root view, never by id lookup, because the id search starts below the
     * root.
     */
    @NonNull
    public final RelativeLayout rlRegister;

    @NonNull
    public final RelativeLayout rlTelPassword;

    @NonNull
    public final RelativeLayout rlTelephone;

    @NonNull
    public final AppCompatTextView sendCode;

    @NonNull
    public final PercentRelativeLayout telephoneContenLay;

    @NonNull
    public final AppCompatTextView termsExplain;

    @NonNull
    public final AppCompatTextView tvBackLogin;

    @NonNull
    public final AppCompatTextView tvTelPasswordTip;

    @NonNull
    public final TextView tvTilte;

    /**
     * Private, so only bind creates instances. The rootView and rlRegister arguments are always
     * the same object.
     */
    private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chooseImg,
            @NonNull EditText edCode, @NonNull EditText edTelPassword, @NonNull EditText edTelephone,
            @NonNull AppCompatTextView register, @NonNull PercentRelativeLayout registerLay,
            @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlRegister,
            @NonNull RelativeLayout rlTelPassword, @NonNull RelativeLayout rlTelephone,
            @NonNull AppCompatTextView sendCode,
            @NonNull PercentRelativeLayout telephoneContenLay,
            @NonNull AppCompatTextView termsExplain, @NonNull AppCompatTextView tvBackLogin,
            @NonNull AppCompatTextView tvTelPasswordTip, @NonNull TextView tvTilte) {
        this.rootView = rootView;
        this.chooseImg = chooseImg;
        this.edCode = edCode;
        this.edTelPassword = edTelPassword;
        this.edTelephone = edTelephone;
        this.register = register;
        this.registerLay = registerLay;
        this.rlCode = rlCode;
        this.rlRegister = rlRegister;
        this.rlTelPassword = rlTelPassword;
        this.rlTelephone = rlTelephone;
        this.sendCode = sendCode;
        this.telephoneContenLay = telephoneContenLay;
        this.termsExplain = termsExplain;
        this.tvBackLogin = tvBackLogin;
        this.tvTelPasswordTip = tvTelPasswordTip;
        this.tvTilte = tvTilte;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Narrowed to RelativeLayout, the same view as rlRegister.
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets default layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind always receives the layout root itself. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every lookup sets id first, so after a break id is the first missing view in field
        // order. For example, if both edCode and tvTilte are absent, edCode is reported.
        missingId: {
            id = R.id.chooseImg;
            ImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
            if (chooseImg == null) {
                break missingId;
            }

            id = R.id.edCode;
            EditText edCode = ViewBindings.findChildViewById(rootView, id);
            if (edCode == null) {
                break missingId;
            }

            id = R.id.edTelPassword;
            EditText edTelPassword = ViewBindings.findChildViewById(rootView, id);
            if (edTelPassword == null) {
                break missingId;
            }

            id = R.id.edTelephone;
            EditText edTelephone = ViewBindings.findChildViewById(rootView, id);
            if (edTelephone == null) {
                break missingId;
            }

            id = R.id.register;
            AppCompatTextView register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }

            id = R.id.registerLay;
            PercentRelativeLayout registerLay = ViewBindings.findChildViewById(rootView, id);
            if (registerLay == null) {
                break missingId;
            }

            id = R.id.rlCode;
            RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
            if (rlCode == null) {
                break missingId;
            }

            // This cast runs after the seven lookups from chooseImg to rlCode, so a root of the
            // wrong class is reported only once those are found. It sets no id, and its
            // ClassCastException bypasses the missing-view message.
            RelativeLayout rlRegister = (RelativeLayout) rootView;

            id = R.id.rlTelPassword;
            RelativeLayout rlTelPassword = ViewBindings.findChildViewById(rootView, id);
            if (rlTelPassword == null) {
                break missingId;
            }

            id = R.id.rlTelephone;
            RelativeLayout rlTelephone = ViewBindings.findChildViewById(rootView, id);
            if (rlTelephone == null) {
                break missingId;
            }

            id = R.id.sendCode;
            AppCompatTextView sendCode = ViewBindings.findChildViewById(rootView, id);
            if (sendCode == null) {
                break missingId;
            }

            id = R.id.telephoneContenLay;
            // The generic lookup casts at this assignment, so the declared type must match the
            // view's class in the layout.
            PercentRelativeLayout telephoneContenLay = ViewBindings.findChildViewById(rootView, id);
            if (telephoneContenLay == null) {
                break missingId;
            }

            id = R.id.termsExplain;
            AppCompatTextView termsExplain = ViewBindings.findChildViewById(rootView, id);
            if (termsExplain == null) {
                break missingId;
            }

            id = R.id.tvBackLogin;
            AppCompatTextView tvBackLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvBackLogin == null) {
                break missingId;
            }

            id = R.id.tvTelPasswordTip;
            AppCompatTextView tvTelPasswordTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTelPasswordTip == null) {
                break missingId;
            }

            id = R.id.tvTilte;
            TextView tvTilte = ViewBindings.findChildViewById(rootView, id);
            if (tvTilte == null) {
                break missingId;
            }

            // rlRegister is passed both as the root and as its own field. This is what makes
            // getRoot and rlRegister return one view.
            return new ActivityRegisterBinding(rlRegister, chooseImg, edCode,
                    edTelPassword, edTelephone, register, registerLay, rlCode,
                    rlRegister, rlTelPassword, rlTelephone, sendCode,
                    telephoneContenLay, termsExplain, tvBackLogin, tvTelPasswordTip, tvTilte);
        }
        // Only reached by a break. The resource name has package:type/entry form, ending for
        // example in :id/sendCode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
