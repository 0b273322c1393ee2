/*
 * Exposes only the RelativeLayout root of layout_cut_gudie_13 and no child views. inflate builds
 * the tree and passes it to bind, which rejects null and casts; getRoot returns that root.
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

public final class LayoutCutGudie13Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutCutGudie13Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCutGudie13Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCutGudie13Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only lends layout params; the root is added by hand
        // for attachToParent true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_cut_gudie_13, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCutGudie13Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child is looked up, so any content is accepted, yet a root that is not a
        // RelativeLayout throws ClassCastException.
        return new LayoutCutGudie13Binding((RelativeLayout) rootView);
    }
}
