/*
 * Gives typed access to the activity_login layout: twenty-four child views are found by id, and
 * the RelativeLayout root is also exposed as rlLoginRoot. inflate produces the tree and always
 * ends in bind. bind checks each child in a fixed order and aborts with the first missing id.
 * Otherwise it hands every view to the private constructor, which stores them in final fields.
 * After construction nothing reassigns a field, so every reference keeps pointing into the tree
 * that was bound, even if that tree is later detached or replaced.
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

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The root is a plain RelativeLayout. bind passes the same object both here and to
     * rlLoginRoot, so both names reach one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView chooseImg;

    @NonNull
    public final RelativeLayout chooseLay;

    /**
     * This and the other three EditText fields are only handed out; the binding never reads or
     * changes their contents.
     */
    @NonNull
    public final EditText edCode;

    @NonNull
    public final EditText edLoginName;

    @NonNull
    public final EditText edLoginPassword;

    @NonNull
    public final EditText edTelephone;

    @NonNull
    public final AppCompatTextView login;

    @NonNull
    public final PercentRelativeLayout loginPasswordLay;

    @NonNull
    public final PercentRelativeLayout loginTelephoneLay;

    @NonNull
    public final RelativeLayout rlCode;

    @NonNull
    public final PercentRelativeLayout rlLoginInfo;

    @NonNull
    public final PercentRelativeLayout rlLoginLay;

    @NonNull
    public final RelativeLayout rlLoginName;

    @NonNull
    public final RelativeLayout rlLoginOptRoot;

    @NonNull
    public final RelativeLayout rlLoginPassword;

    /**
     * Holds the same reference as rootView. It is filled by casting the root, not by a lookup,
     * because the lookup helper searches only below the root.
     */
    @NonNull
    public final RelativeLayout rlLoginRoot;

    @NonNull
    public final RelativeLayout rlTelephone;

    @NonNull
    public final AppCompatTextView sendCode;

    @NonNull
    public final AppCompatTextView tvCustomerMode;

    @NonNull
    public final AppCompatTextView tvForgetPassword;

    @NonNull
    public final AppCompatTextView tvLoginTermsExplain;

    @NonNull
    public final AppCompatTextView tvLoginType;

    @NonNull
    public final AppCompatTextView tvTermsExplainTip;

    /**
     * Typed as TextView rather than AppCompatTextView, so the layout may use any TextView subclass
     * under this id; the same holds for tvToRegist.
     */
    @NonNull
    public final TextView tvTilte;

    @NonNull
    public final TextView tvToRegist;

    /**
     * Called only from bind after all twenty-four lookups returned views. The root arrives twice,
     * as rootView and as rlLoginRoot, so no parameter here is ever null.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chooseImg,
            @NonNull RelativeLayout chooseLay, @NonNull EditText edCode,
            @NonNull EditText edLoginName, @NonNull EditText edLoginPassword,
            @NonNull EditText edTelephone, @NonNull AppCompatTextView login,
            @NonNull PercentRelativeLayout loginPasswordLay,
            @NonNull PercentRelativeLayout loginTelephoneLay, @NonNull RelativeLayout rlCode,
            @NonNull PercentRelativeLayout rlLoginInfo, @NonNull PercentRelativeLayout rlLoginLay,
            @NonNull RelativeLayout rlLoginName, @NonNull RelativeLayout rlLoginOptRoot,
            @NonNull RelativeLayout rlLoginPassword, @NonNull RelativeLayout rlLoginRoot,
            @NonNull RelativeLayout rlTelephone, @NonNull AppCompatTextView sendCode,
            @NonNull AppCompatTextView tvCustomerMode, @NonNull AppCompatTextView tvForgetPassword,
            @NonNull AppCompatTextView tvLoginTermsExplain,
            @NonNull AppCompatTextView tvLoginType, @NonNull AppCompatTextView tvTermsExplainTip,
            @NonNull TextView tvTilte, @NonNull TextView tvToRegist) {
        this.rootView = rootView;
        this.chooseImg = chooseImg;
        this.chooseLay = chooseLay;
        this.edCode = edCode;
        this.edLoginName = edLoginName;
        this.edLoginPassword = edLoginPassword;
        this.edTelephone = edTelephone;
        this.login = login;
        this.loginPasswordLay = loginPasswordLay;
        this.loginTelephoneLay = loginTelephoneLay;
        this.rlCode = rlCode;
        this.rlLoginInfo = rlLoginInfo;
        this.rlLoginLay = rlLoginLay;
        this.rlLoginName = rlLoginName;
        this.rlLoginOptRoot = rlLoginOptRoot;
        this.rlLoginPassword = rlLoginPassword;
        this.rlLoginRoot = rlLoginRoot;
        this.rlTelephone = rlTelephone;
        this.sendCode = sendCode;
        this.tvCustomerMode = tvCustomerMode;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLoginTermsExplain = tvLoginTermsExplain;
        this.tvLoginType = tvLoginType;
        this.tvTermsExplainTip = tvTermsExplainTip;
        this.tvTilte = tvTilte;
        this.tvToRegist = tvToRegist;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, then binds. The root gets no layout
     * parameters from a parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so a non-null parent only supplies layout
     * parameters for the root. When attachToParent is true the root is added afterwards with
     * addView. In that case the parent must be non-null, or a NullPointerException is thrown
     * before any binding exists.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // Attaching happens before bind, so a missing view still throws after the root has been
        // added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The views are checked in field order, from chooseImg through tvToRegist, and the method ends
     * at the first one that is absent. A layout missing several views must therefore be rebound
     * once per missing id before all of them have been reported.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block when its view is missing; the id left in "id" names it.
        int id;
        missingId: {
            id = R.id.chooseImg;
            // findChildViewById searches the views below rootView and returns the match typed as
            // the local variable. A view with this id whose class does not fit that type throws a
            // ClassCastException instead of the missing-view error.
            ImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
            if (chooseImg == null) {
                break missingId;
            }

            id = R.id.chooseLay;
            RelativeLayout chooseLay = ViewBindings.findChildViewById(rootView, id);
            if (chooseLay == null) {
                break missingId;
            }

            id = R.id.edCode;
            EditText edCode = ViewBindings.findChildViewById(rootView, id);
            if (edCode == null) {
                break missingId;
            }

            id = R.id.edLoginName;
            EditText edLoginName = ViewBindings.findChildViewById(rootView, id);
            if (edLoginName == null) {
                break missingId;
            }

            id = R.id.edLoginPassword;
            EditText edLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (edLoginPassword == null) {
                break missingId;
            }

            id = R.id.edTelephone;
            EditText edTelephone = ViewBindings.findChildViewById(rootView, id);
            if (edTelephone == null) {
                break missingId;
            }

            id = R.id.login;
            AppCompatTextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.loginPasswordLay;
            PercentRelativeLayout loginPasswordLay = ViewBindings.findChildViewById(rootView, id);
            if (loginPasswordLay == null) {
                break missingId;
            }

            id = R.id.loginTelephoneLay;
            PercentRelativeLayout loginTelephoneLay = ViewBindings.findChildViewById(rootView, id);
            if (loginTelephoneLay == null) {
                break missingId;
            }

            id = R.id.rlCode;
            RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
            if (rlCode == null) {
                break missingId;
            }

            id = R.id.rlLoginInfo;
            PercentRelativeLayout rlLoginInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginInfo == null) {
                break missingId;
            }

            id = R.id.rlLoginLay;
            PercentRelativeLayout rlLoginLay = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginLay == null) {
                break missingId;
            }

            id = R.id.rlLoginName;
            RelativeLayout rlLoginName = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginName == null) {
                break missingId;
            }

            id = R.id.rlLoginOptRoot;
            RelativeLayout rlLoginOptRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginOptRoot == null) {
                break missingId;
            }

            id = R.id.rlLoginPassword;
            RelativeLayout rlLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginPassword == null) {
                break missingId;
            }

            // The root is cast between the rlLoginPassword and rlTelephone lookups. A top view
            // that is not a RelativeLayout therefore fails here with a ClassCastException, and the
            // views after this point are never checked.
            RelativeLayout rlLoginRoot = (RelativeLayout) rootView;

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

            id = R.id.tvCustomerMode;
            AppCompatTextView tvCustomerMode = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerMode == null) {
                break missingId;
            }

            id = R.id.tvForgetPassword;
            AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tvLoginTermsExplain;
            AppCompatTextView tvLoginTermsExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTermsExplain == null) {
                break missingId;
            }

            id = R.id.tvLoginType;
            AppCompatTextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginType == null) {
                break missingId;
            }

            id = R.id.tvTermsExplainTip;
            AppCompatTextView tvTermsExplainTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsExplainTip == null) {
                break missingId;
            }

            // The id is tvTilte, spelled the same as the field; both sides must keep that exact
            // spelling for the lookup to succeed.
            id = R.id.tvTilte;
            TextView tvTilte = ViewBindings.findChildViewById(rootView, id);
            if (tvTilte == null) {
                break missingId;
            }

            id = R.id.tvToRegist;
            TextView tvToRegist = ViewBindings.findChildViewById(rootView, id);
            if (tvToRegist == null) {
                break missingId;
            }

            // rlLoginRoot fills two parameters, first as the root and again as its own public
            // field. It already has the RelativeLayout type, so no further cast is needed here.
            return new ActivityLoginBinding(rlLoginRoot, chooseImg, chooseLay, edCode, edLoginName,
                    edLoginPassword, edTelephone, login, loginPasswordLay, loginTelephoneLay, rlCode,
                    rlLoginInfo, rlLoginLay, rlLoginName, rlLoginOptRoot, rlLoginPassword,
                    rlLoginRoot, rlTelephone, sendCode, tvCustomerMode, tvForgetPassword,
                    tvLoginTermsExplain, tvLoginType, tvTermsExplainTip, tvTilte, tvToRegist);
        }
        // Reached only through a break, with id holding the first id whose lookup returned null.
        // If edCode and sendCode are both missing, for example, the message names edCode. Once
        // edCode exists, the next bind reports sendCode.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the package:type/name form of the id. Throwing instead of
        // returning null means inflate and bind never hand back a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
