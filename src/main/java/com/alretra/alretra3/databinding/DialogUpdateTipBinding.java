/*
 * Binds the update-tip dialog layout, a RelativeLayout with cancel and confirm text views and a
 * content TextView, to typed fields. inflate hands the inflated root to bind. bind returns an
 * instance only after finding all three children, and otherwise throws with the name of the first
 * id not found.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogUpdateTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView alretraUpdateCancel;

    @NonNull
    public final AppCompatTextView alretraUpdateConfirm;

    @NonNull
    public final TextView alretraUpdateContent;

    private DialogUpdateTipBinding(@NonNull RelativeLayout rootView,
                                   @NonNull AppCompatTextView alretraUpdateCancel,
                                   @NonNull AppCompatTextView alretraUpdateConfirm,
                                   @NonNull TextView alretraUpdateContent) {
        this.rootView = rootView;
        this.alretraUpdateCancel = alretraUpdateCancel;
        this.alretraUpdateConfirm = alretraUpdateConfirm;
        this.alretraUpdateContent = alretraUpdateContent;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new root; with true, inflate would return
        // parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.dialog_update_tip, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateTipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the first one that is missing.
        int id;
        missingId:
        {
            id = R.id.alretraUpdateCancel;
            AppCompatTextView alretraUpdateCancel = ViewBindings.findChildViewById(rootView, id);
            if (alretraUpdateCancel == null) {
                break missingId;
            }

            id = R.id.alretraUpdateConfirm;
            AppCompatTextView alretraUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
            if (alretraUpdateConfirm == null) {
                break missingId;
            }

            id = R.id.alretraUpdateContent;
            // Declared as a plain TextView while the other two are AppCompatTextView. The found
            // view must match the declared type, or ClassCastException is thrown.
            TextView alretraUpdateContent = ViewBindings.findChildViewById(rootView, id);
            if (alretraUpdateContent == null) {
                break missingId;
            }

            // Only reached with all three views found; the RelativeLayout cast follows them.
            return new DialogUpdateTipBinding((RelativeLayout) rootView, alretraUpdateCancel,
                    alretraUpdateConfirm, alretraUpdateContent);
        }
        // With only alretraUpdateContent absent, id is R.id.alretraUpdateContent here and the
        // message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
