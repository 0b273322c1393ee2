/*
 * Binds the terms-explain dialog layout, whose LinearLayout root holds a tip text view, a
 * SlidingTabV2Layout, two more text views and a ViewPager2. inflate passes its root to bind, which
 * resolves the children in order and builds the instance only when all are present. Unlike the
 * other fields, llTermsExplainRoot is not searched for. It is the root view itself, so getRoot and
 * that field return the same object.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.commonwidget.flycotab.SlidingTabV2Layout;
import com.alretra.alretra3.R;

public final class DialogTermsExplainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView imgTermsExplainTip;

    @NonNull
    public final LinearLayout llTermsExplainRoot;

    @NonNull
    public final SlidingTabV2Layout tabTermsExplain;

    @NonNull
    public final AppCompatTextView tvConsiderForNow;

    @NonNull
    public final AppCompatTextView tvYetTermsExplain;

    @NonNull
    public final ViewPager2 vpTermsExplain;

    private DialogTermsExplainBinding(@NonNull LinearLayout rootView,
                                      @NonNull AppCompatTextView imgTermsExplainTip,
                                      @NonNull LinearLayout llTermsExplainRoot,
                                      @NonNull SlidingTabV2Layout tabTermsExplain,
                                      @NonNull AppCompatTextView tvConsiderForNow,
                                      @NonNull AppCompatTextView tvYetTermsExplain,
                                      @NonNull ViewPager2 vpTermsExplain) {
        this.rootView = rootView;
        this.imgTermsExplainTip = imgTermsExplainTip;
        this.llTermsExplainRoot = llTermsExplainRoot;
        this.tabTermsExplain = tabTermsExplain;
        this.tvConsiderForNow = tvConsiderForNow;
        this.tvYetTermsExplain = tvYetTermsExplain;
        this.vpTermsExplain = vpTermsExplain;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTermsExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the returned root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTermsExplainBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root, not parent; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.dialog_terms_explain, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTermsExplainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the first one that is missing.
        int id;
        missingId:
        {
            id = R.id.imgTermsExplainTip;
            AppCompatTextView imgTermsExplainTip = ViewBindings.findChildViewById(rootView, id);
            if (imgTermsExplainTip == null) {
                break missingId;
            }

            // The root carries this id itself, so no lookup is needed. This cast runs before the
            // remaining lookups, so a root that is not a LinearLayout throws ClassCastException
            // even if a later child is also missing.
            LinearLayout llTermsExplainRoot = (LinearLayout) rootView;

            id = R.id.tabTermsExplain;
            // The generic lookup is typed to SlidingTabV2Layout, so a different view type with
            // this id fails with ClassCastException instead of the null path.
            SlidingTabV2Layout tabTermsExplain = ViewBindings.findChildViewById(rootView, id);
            if (tabTermsExplain == null) {
                break missingId;
            }

            id = R.id.tvConsiderForNow;
            AppCompatTextView tvConsiderForNow = ViewBindings.findChildViewById(rootView, id);
            if (tvConsiderForNow == null) {
                break missingId;
            }

            id = R.id.tvYetTermsExplain;
            AppCompatTextView tvYetTermsExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvYetTermsExplain == null) {
                break missingId;
            }

            id = R.id.vpTermsExplain;
            ViewPager2 vpTermsExplain = ViewBindings.findChildViewById(rootView, id);
            if (vpTermsExplain == null) {
                break missingId;
            }

            // This second cast of rootView cannot fail, since the same cast already succeeded
            // above.
            return new DialogTermsExplainBinding((LinearLayout) rootView, imgTermsExplainTip,
                    llTermsExplainRoot, tabTermsExplain, tvConsiderForNow, tvYetTermsExplain,
                    vpTermsExplain);
        }
        // id holds the last id tried, e.g. R.id.tvYetTermsExplain if the three earlier lookups
        // found their views but that one did not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
