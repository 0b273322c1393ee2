/*
 * Binds the fragment_air_video layout, which contains a SurfaceView and a TextureView under a
 * FrameLayout root. Each is named with a 4G or USB prefix and paired by that prefix with a
 * FrameLayout and an ImageView, and there is one further ImageView. Both inflate overloads funnel
 * into bind, which checks all seven child IDs in a fixed order. It either returns an instance
 * whose public fields are all non-null or throws on the first one absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class FragmentAirVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView default4GBg;

    @NonNull
    public final ImageView defaultUSBBg;

    @NonNull
    public final FrameLayout fl4GRootLayout;

    @NonNull
    public final FrameLayout flUSBRootLayout;

    @NonNull
    public final SurfaceView sv4GVideoLayout;

    @NonNull
    public final TextureView tvUSBVideoLayout;

    @NonNull
    public final ImageView videoImg;

    /**
     * Private, so bind is the only way to create an instance, and it passes a value for every
     * field only after all lookups have succeeded.
     */
    private FragmentAirVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView default4GBg,
            @NonNull ImageView defaultUSBBg, @NonNull FrameLayout fl4GRootLayout,
            @NonNull FrameLayout flUSBRootLayout, @NonNull SurfaceView sv4GVideoLayout,
            @NonNull TextureView tvUSBVideoLayout, @NonNull ImageView videoImg) {
        this.rootView = rootView;
        this.default4GBg = default4GBg;
        this.defaultUSBBg = defaultUSBBg;
        this.fl4GRootLayout = fl4GRootLayout;
        this.flUSBRootLayout = flUSBRootLayout;
        this.sv4GVideoLayout = sv4GVideoLayout;
        this.tvUSBVideoLayout = tvUSBVideoLayout;
        this.videoImg = videoImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAirVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAirVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the root by hand lets the parent still
        // supply layout parameters. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_air_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAirVideoBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which ID is reported when several are missing. If both
        // sv4GVideoLayout and videoImg are absent, only sv4GVideoLayout appears in the message,
        // since the break happens at the first null.
        missingId: {
            id = R.id.default4GBg;
            ImageView default4GBg = ViewBindings.findChildViewById(rootView, id);
            if (default4GBg == null) {
                break missingId;
            }

            id = R.id.defaultUSBBg;
            ImageView defaultUSBBg = ViewBindings.findChildViewById(rootView, id);
            if (defaultUSBBg == null) {
                break missingId;
            }

            id = R.id.fl4GRootLayout;
            FrameLayout fl4GRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (fl4GRootLayout == null) {
                break missingId;
            }

            id = R.id.flUSBRootLayout;
            FrameLayout flUSBRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (flUSBRootLayout == null) {
                break missingId;
            }

            id = R.id.sv4GVideoLayout;
            // The variable's type fixes the generic result of findChildViewById. A view with this
            // ID that is not a SurfaceView therefore fails with a ClassCastException on assignment
            // instead of taking the missing-ID path.
            SurfaceView sv4GVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (sv4GVideoLayout == null) {
                break missingId;
            }

            id = R.id.tvUSBVideoLayout;
            TextureView tvUSBVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvUSBVideoLayout == null) {
                break missingId;
            }

            id = R.id.videoImg;
            ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
            if (videoImg == null) {
                break missingId;
            }

            return new FragmentAirVideoBinding((FrameLayout) rootView, default4GBg, defaultUSBBg,
                    fl4GRootLayout, flUSBRootLayout, sv4GVideoLayout, tvUSBVideoLayout, videoImg);
        }
        // getResourceName turns the numeric ID into its full resource name, in package:type/entry
        // form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
