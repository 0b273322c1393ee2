/*
 * Binds the dialog_soft_update layout: a RelativeLayout root holding an image, three
 * AppCompatTextViews, a TextView, a LinearLayout and a plain View. A caller inflates through
 * either inflate method or hands an existing root to bind. bind resolves all seven children in a
 * fixed order and stops at the first that cannot be found. The returned object only holds
 * references; it adds no listeners and sets no text.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogSoftUpdateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView alretraUpdateCancel;
    @NonNull
    public final AppCompatTextView alretraUpdateConfirm;
    /**
     * Declared as plain View, so any view class with this id satisfies the lookup, whereas the
     * other fields also require a matching class.
     */
    @NonNull
    public final View alretraUpdateLine;
    @NonNull
    public final LinearLayout alretraUpdateRoot;
    @NonNull
    public final AppCompatTextView toGooglePlayUpdate;
    @NonNull
    public final TextView tvUpdateContent;
    @NonNull
    public final AppCompatTextView tvUpdateTitle;

    /**
     * Only bind creates instances, so no field can be null.
     */
    private DialogSoftUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alretraUpdateCancel, @NonNull AppCompatTextView alretraUpdateConfirm, @NonNull View alretraUpdateLine, @NonNull LinearLayout alretraUpdateRoot, @NonNull AppCompatTextView toGooglePlayUpdate, @NonNull TextView tvUpdateContent, @NonNull AppCompatTextView tvUpdateTitle) {
        this.rootView = rootView;
        this.alretraUpdateCancel = alretraUpdateCancel;
        this.alretraUpdateConfirm = alretraUpdateConfirm;
        this.alretraUpdateLine = alretraUpdateLine;
        this.alretraUpdateRoot = alretraUpdateRoot;
        this.toGooglePlayUpdate = toGooglePlayUpdate;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateTitle = tvUpdateTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSoftUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSoftUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout parameters here; attaching is done
        // by the addView call that follows.
        View root = inflater.inflate(R.layout.dialog_soft_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a failed lookup leaves the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogSoftUpdateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is overwritten before each lookup, and on a break it still holds the id that failed.
        // For example, if alretraUpdateCancel and alretraUpdateConfirm are found but
        // alretraUpdateLine is not, id equals R.id.alretraUpdateLine and the four later lookups
        // are skipped.
        missingId: {
            id = R.id.alretraUpdateCancel;
            ImageView alretraUpdateCancel = ViewBindings.findChildViewById(rootView, id);
            if (alretraUpdateCancel == null) {
                break missingId;
            }

            id = R.id.alretraUpdateConfirm;
            AppCompatTextView alretraUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
            if (alretraUpdateConfirm == null) {
                break missingId;
            }

            id = R.id.alretraUpdateLine;
            // No narrowing cast follows this lookup, so a wrong view class here cannot raise
            // ClassCastException.
            View alretraUpdateLine = ViewBindings.findChildViewById(rootView, id);
            if (alretraUpdateLine == null) {
                break missingId;
            }

            id = R.id.alretraUpdateRoot;
            LinearLayout alretraUpdateRoot = ViewBindings.findChildViewById(rootView, id);
            if (alretraUpdateRoot == null) {
                break missingId;
            }

            id = R.id.toGooglePlayUpdate;
            // Assigning to AppCompatTextView fails with ClassCastException if the view under this
            // id is a plain TextView, even though the lookup itself succeeded.
            AppCompatTextView toGooglePlayUpdate = ViewBindings.findChildViewById(rootView, id);
            if (toGooglePlayUpdate == null) {
                break missingId;
            }

            id = R.id.tvUpdateContent;
            TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateContent == null) {
                break missingId;
            }

            id = R.id.tvUpdateTitle;
            AppCompatTextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed; a different top element
            // fails only here, after every child was found.
            return new DialogSoftUpdateBinding((RelativeLayout) rootView, alretraUpdateCancel,
                    alretraUpdateConfirm, alretraUpdateLine, alretraUpdateRoot, toGooglePlayUpdate,
                    tvUpdateContent, tvUpdateTitle);
        }
        // The resulting name is what appears after the colon in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
