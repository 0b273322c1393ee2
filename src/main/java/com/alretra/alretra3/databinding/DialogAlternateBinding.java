/*
 * Binds the dialog_alternate layout to typed fields for the message and time text views and the
 * negativeButton and positiveButton AppCompatButtons, under a RelativeLayout root. Inflation
 * always ends in bind, which checks the four IDs in turn and throws naming the first one absent. A
 * returned binding therefore never holds a missing view.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogAlternateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final AppCompatTextView time;

    /**
     * Reachable only from bind, after each of the four lookups has succeeded.
     */
    private DialogAlternateBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView message, @NonNull AppCompatButton negativeButton,
            @NonNull AppCompatButton positiveButton, @NonNull AppCompatTextView time) {
        this.rootView = rootView;
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.time = time;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlternateBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent with attachToParent false; the root comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlternateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's root rather than parent, so
        // both addView and bind use root.
        View root = inflater.inflate(R.layout.dialog_alternate, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlternateBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on failure so the missing view's ID can be reported.
        int id;
        missingId: {
            id = R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            // The field type must match the view in the layout; a mismatched type fails with
            // ClassCastException on this assignment.
            AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.time;
            AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless it is a RelativeLayout.
            return new DialogAlternateBinding((RelativeLayout) rootView, message, negativeButton,
                    positiveButton, time);
        }
        // If message and negativeButton are found but positiveButton is not, id is
        // R.id.positiveButton and the text names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
