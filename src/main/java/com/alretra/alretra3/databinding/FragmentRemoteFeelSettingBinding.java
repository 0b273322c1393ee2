/*
 * Maps the fragment_remote_feel_setting layout onto typed view fields. Either inflate overload
 * expands the layout and passes its root to bind. bind looks up seventeen child views by id, in a
 * fixed order, and builds the binding only when every one is found. If any lookup fails, bind
 * throws, so there is never a binding with some fields missing and callers can use every field
 * without null checks.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.BezierView;

/**
 * Holds the root plus one final reference per child view, all assigned once by the private
 * constructor that only bind calls.
 */
public final class FragmentRemoteFeelSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BezierView exp1;

    @NonNull
    public final BezierView exp2;

    @NonNull
    public final AppCompatTextView exp2T1;

    @NonNull
    public final AppCompatTextView exp2T2;

    @NonNull
    public final EditText exp2Text;

    @NonNull
    public final BezierView exp3;

    @NonNull
    public final AppCompatTextView exp3T1;

    @NonNull
    public final AppCompatTextView exp3T2;

    @NonNull
    public final EditText exp3Text;

    @NonNull
    public final RelativeLayout expLay1;

    @NonNull
    public final RelativeLayout expLay2;

    @NonNull
    public final RelativeLayout expLay3;

    @NonNull
    public final TextView expReset;

    @NonNull
    public final AppCompatTextView expT1;

    @NonNull
    public final AppCompatTextView expT2;

    @NonNull
    public final EditText expText;

    @NonNull
    public final ScrollView fellScaleView;

    /**
     * Private, so the only way to get an instance is through bind, after every argument has been
     * found non-null.
     */
    private FragmentRemoteFeelSettingBinding(@NonNull LinearLayout rootView, @NonNull BezierView exp1,
            @NonNull BezierView exp2, @NonNull AppCompatTextView exp2T1, @NonNull AppCompatTextView exp2T2,
            @NonNull EditText exp2Text, @NonNull BezierView exp3, @NonNull AppCompatTextView exp3T1,
            @NonNull AppCompatTextView exp3T2, @NonNull EditText exp3Text, @NonNull RelativeLayout expLay1,
            @NonNull RelativeLayout expLay2, @NonNull RelativeLayout expLay3, @NonNull TextView expReset,
            @NonNull AppCompatTextView expT1, @NonNull AppCompatTextView expT2, @NonNull EditText expText,
            @NonNull ScrollView fellScaleView) {
        this.rootView = rootView;
        this.exp1 = exp1;
        this.exp2 = exp2;
        this.exp2T1 = exp2T1;
        this.exp2T2 = exp2T2;
        this.exp2Text = exp2Text;
        this.exp3 = exp3;
        this.exp3T1 = exp3T1;
        this.exp3T2 = exp3T2;
        this.exp3Text = exp3Text;
        this.expLay1 = expLay1;
        this.expLay2 = expLay2;
        this.expLay3 = expLay3;
        this.expReset = expReset;
        this.expT1 = expT1;
        this.expT2 = expT2;
        this.expText = expText;
        this.fellScaleView = fellScaleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view passed to bind, not a parent it may have been attached to.
        return rootView;
    }

    @NonNull
    public static FragmentRemoteFeelSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so nothing is added to any container and the
        // caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRemoteFeelSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true. The parent still
        // supplies layout params, but inflate returns the layout root itself rather than the
        // parent, and that root is what bind needs. Attaching is then done separately below.
        View root = inflater.inflate(R.layout.fragment_remote_feel_setting, parent, false);
        // When attachToParent is true, parent must be non-null despite its @Nullable mark, or
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRemoteFeelSettingBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Each step writes the id before searching, so after a break, id still names the view that
        // was not found. Only the first missing view in this order is reported, even if later ones
        // are missing too.
        missingId: {
            id = R.id.exp1;
            // findChildViewById searches rootView's descendants and casts the result to the
            // declared type. A view with the right id but the wrong class fails with a
            // ClassCastException here instead of returning null.
            BezierView exp1 = ViewBindings.findChildViewById(rootView, id);
            if (exp1 == null) {
                break missingId;
            }

            id = R.id.exp2;
            BezierView exp2 = ViewBindings.findChildViewById(rootView, id);
            if (exp2 == null) {
                break missingId;
            }

            id = R.id.exp2T1;
            AppCompatTextView exp2T1 = ViewBindings.findChildViewById(rootView, id);
            if (exp2T1 == null) {
                break missingId;
            }

            id = R.id.exp2T2;
            AppCompatTextView exp2T2 = ViewBindings.findChildViewById(rootView, id);
            if (exp2T2 == null) {
                break missingId;
            }

            id = R.id.exp2Text;
            EditText exp2Text = ViewBindings.findChildViewById(rootView, id);
            if (exp2Text == null) {
                break missingId;
            }

            id = R.id.exp3;
            BezierView exp3 = ViewBindings.findChildViewById(rootView, id);
            if (exp3 == null) {
                break missingId;
            }

            id = R.id.exp3T1;
            AppCompatTextView exp3T1 = ViewBindings.findChildViewById(rootView, id);
            if (exp3T1 == null) {
                break missingId;
            }

            id = R.id.exp3T2;
            AppCompatTextView exp3T2 = ViewBindings.findChildViewById(rootView, id);
            if (exp3T2 == null) {
                break missingId;
            }

            id = R.id.exp3Text;
            EditText exp3Text = ViewBindings.findChildViewById(rootView, id);
            if (exp3Text == null) {
                break missingId;
            }

            id = R.id.expLay1;
            RelativeLayout expLay1 = ViewBindings.findChildViewById(rootView, id);
            if (expLay1 == null) {
                break missingId;
            }

            id = R.id.expLay2;
            RelativeLayout expLay2 = ViewBindings.findChildViewById(rootView, id);
            if (expLay2 == null) {
                break missingId;
            }

            id = R.id.expLay3;
            RelativeLayout expLay3 = ViewBindings.findChildViewById(rootView, id);
            if (expLay3 == null) {
                break missingId;
            }

            id = R.id.expReset;
            TextView expReset = ViewBindings.findChildViewById(rootView, id);
            if (expReset == null) {
                break missingId;
            }

            id = R.id.expT1;
            AppCompatTextView expT1 = ViewBindings.findChildViewById(rootView, id);
            if (expT1 == null) {
                break missingId;
            }

            id = R.id.expT2;
            AppCompatTextView expT2 = ViewBindings.findChildViewById(rootView, id);
            if (expT2 == null) {
                break missingId;
            }

            id = R.id.expText;
            EditText expText = ViewBindings.findChildViewById(rootView, id);
            if (expText == null) {
                break missingId;
            }

            id = R.id.fellScaleView;
            ScrollView fellScaleView = ViewBindings.findChildViewById(rootView, id);
            if (fellScaleView == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded, so every constructor argument is
            // non-null.
            return new FragmentRemoteFeelSettingBinding((LinearLayout) rootView, exp1, exp2, exp2T1, exp2T2,
                    exp2Text, exp3, exp3T1, exp3T2, exp3Text, expLay1, expLay2, expLay3, expReset, expT1, expT2,
                    expText, fellScaleView);
        }
        // Turns the numeric id into its full resource name. For example, if exp3T1 is absent, the
        // name ends in id/exp3T1.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates out of bind and out of either inflate overload. When inflate
        // was called with attachToParent true, the root has already been added to the parent by
        // this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
