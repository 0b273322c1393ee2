/*
 * Binds the fragment_avoidance_video layout, which under a RelativeLayout root expects a plain
 * View, a RelativeLayout and a TextureView. inflate builds the tree and bind finds the three
 * children by ID. An instance exists only if all three are found; otherwise bind throws, naming
 * the first ID missing.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentAvoidanceVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View defaultVideoBG;

    @NonNull
    public final RelativeLayout flRootLayout;

    @NonNull
    public final TextureView tvVideoLayout;

    private FragmentAvoidanceVideoBinding(@NonNull RelativeLayout rootView, @NonNull View defaultVideoBG,
            @NonNull RelativeLayout flRootLayout, @NonNull TextureView tvVideoLayout) {
        this.rootView = rootView;
        this.defaultVideoBG = defaultVideoBG;
        this.flRootLayout = flRootLayout;
        this.tvVideoLayout = tvVideoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAvoidanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAvoidanceVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws at addView. With false, the parent, when
        // given, still supplies layout parameters to the inflated root.
        View root = inflater.inflate(R.layout.fragment_avoidance_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAvoidanceVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.defaultVideoBG;
            // Declared as View, so any view type with this ID is accepted and only its absence
            // causes a failure.
            View defaultVideoBG = ViewBindings.findChildViewById(rootView, id);
            if (defaultVideoBG == null) {
                break missingId;
            }

            id = R.id.flRootLayout;
            RelativeLayout flRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (flRootLayout == null) {
                break missingId;
            }

            id = R.id.tvVideoLayout;
            TextureView tvVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLayout == null) {
                break missingId;
            }

            // The cast to RelativeLayout follows the lookups, so a tree whose root is a different
            // type passes the ID checks and then throws ClassCastException.
            return new FragmentAvoidanceVideoBinding((RelativeLayout) rootView, defaultVideoBG,
                    flRootLayout, tvVideoLayout);
        }
        // Reached only through a break, with id holding the last ID tried. For example, id is
        // R.id.tvVideoLayout when the first two views exist but the TextureView does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
