/*
 * Binds the popu_base_dialog layout: a RelativeLayout root with a LinearLayout ll and four
 * TextViews exposed as tvTitle, tvContent, tvCancel and tvSubmit. inflate creates the tree
 * unattached, adds it to the parent on request and calls bind. bind looks up the five children in
 * a fixed order and builds the binding only when all are present. The first absent child stops the
 * lookups and is named in the thrown exception.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class PopuBaseDialogBinding implements ViewBinding {
    @NonNull

    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller, so every field is non-null once an instance exists.
     */
    private PopuBaseDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
                                  @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvSubmit,
                                  @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ll = ll;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuBaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attachment is done by hand so the returned
        // binding wraps the inflated root, not the parent.
        View root = inflater.inflate(R.layout.popu_base_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuBaseDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the exception code with id
        // still holding the missing view's resource id.
        missingId:
        {
            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }
            // The resource ids use underscores, as in tv_cancel, while the fields use camel case;
            // the field name does not change the id being searched.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; the cast fails with ClassCastException
            // if the root is not a RelativeLayout.
            return new PopuBaseDialogBinding((RelativeLayout) rootView, ll, tvCancel, tvContent, tvSubmit,
                    tvTitle);
        }
        // For example, a layout without tv_submit stops after tv_content succeeds and throws
        // naming tv_submit, so tv_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
