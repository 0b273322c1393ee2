/*
 * Wraps a layout whose root is itself a single TextView, so the root and the one exposed child,
 * videoItem, are the same object. inflate builds the tree from jz_layout_clarity_item and passes
 * it to bind, which casts it.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.alretra3.R;

public final class JzLayoutClarityItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView videoItem;

    private JzLayoutClarityItemBinding(@NonNull TextView rootView, @NonNull TextView videoItem) {
        this.rootView = rootView;
        this.videoItem = videoItem;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static JzLayoutClarityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JzLayoutClarityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout params; the root is added by
        // hand just when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.jz_layout_clarity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JzLayoutClarityItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // videoItem is the root itself; a root of any other class throws ClassCastException here.
        TextView videoItem = (TextView) rootView;

        return new JzLayoutClarityItemBinding((TextView) rootView, videoItem);
    }
}
