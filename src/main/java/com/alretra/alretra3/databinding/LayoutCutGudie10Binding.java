/*
 * Exposes only the RelativeLayout root of layout_cut_gudie_10, with no child views. inflate builds
 * the tree and hands it to bind, which rejects null and casts; getRoot then returns that same
 * root.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.alretra3.R;

public final class LayoutCutGudie10Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutCutGudie10Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCutGudie10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCutGudie10Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the root is added by hand when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_cut_gudie_10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCutGudie10Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child is looked up, so any content is accepted, but a root of another class throws
        // ClassCastException.
        return new LayoutCutGudie10Binding((RelativeLayout) rootView);
    }
}
