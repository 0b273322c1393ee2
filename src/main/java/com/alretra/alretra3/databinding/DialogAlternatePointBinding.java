/*
 * Binds the dialog_alternate_point layout, keeping its RelativeLayout root and a single child, the
 * LinearLayout llDialog. inflate hands the root to bind. bind returns a binding only when llDialog
 * is found below the root and otherwise throws with that ID's resource name.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogAlternatePointBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llDialog;

    private DialogAlternatePointBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llDialog) {
        this.rootView = rootView;
        this.llDialog = llDialog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlternatePointBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlternatePointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Attaching is done by addView, so the returned root is the
        // layout's own.
        View root = inflater.inflate(R.layout.dialog_alternate_point, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlternatePointBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on failure so the missing view's ID can be reported.
        int id;
        missingId: {
            id = R.id.llDialog;
            LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new DialogAlternatePointBinding((RelativeLayout) rootView, llDialog);
        }
        // With a single lookup, id can only be R.id.llDialog when this is reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
