/*
 * Binds the fragment_air_test_video layout to typed fields. The inflate overloads build the view
 * tree and pass it to bind, which can also be called on a tree that already exists. bind looks up
 * an ImageView, a FrameLayout and a TextureView under the FrameLayout root. It either returns an
 * instance with every field set or throws, so no field of a constructed object is null.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentAirTestVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView defaultUSBBg;

    @NonNull
    public final FrameLayout flUSBRootLayout;

    @NonNull
    public final TextureView tvUSBVideoLayout;

    private FragmentAirTestVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView defaultUSBBg,
            @NonNull FrameLayout flUSBRootLayout, @NonNull TextureView tvUSBVideoLayout) {
        this.rootView = rootView;
        this.defaultUSBBg = defaultUSBBg;
        this.flUSBRootLayout = flUSBRootLayout;
        this.tvUSBVideoLayout = tvUSBVideoLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAirTestVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAirTestVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters from the XML are resolved
        // against it. Adding to the parent happens below, so attachToParent true needs a non-null
        // parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_air_test_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAirTestVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup, so breaking out leaves id naming the first
        // view not found. For example, if defaultUSBBg exists but flUSBRootLayout does not, the
        // exception names flUSBRootLayout.
        missingId: {
            id = R.id.defaultUSBBg;
            ImageView defaultUSBBg = ViewBindings.findChildViewById(rootView, id);
            if (defaultUSBBg == null) {
                break missingId;
            }

            id = R.id.flUSBRootLayout;
            FrameLayout flUSBRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (flUSBRootLayout == null) {
                break missingId;
            }

            id = R.id.tvUSBVideoLayout;
            TextureView tvUSBVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvUSBVideoLayout == null) {
                break missingId;
            }

            return new FragmentAirTestVideoBinding((FrameLayout) rootView, defaultUSBBg,
                    flUSBRootLayout, tvUSBVideoLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
