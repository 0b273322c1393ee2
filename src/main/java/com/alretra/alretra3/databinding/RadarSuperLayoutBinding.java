/*
 * Binds the radar_super_layout layout: a FrameLayout root containing a LinearLayout planeHead, a
 * FrameLayout planeHeadFrame and an ImageView planeHeadLight. inflate produces an unattached root,
 * optionally adds it to the parent, and hands it to bind. bind resolves the three children in that
 * order and either returns the binding or throws naming the first missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class RadarSuperLayoutBinding implements ViewBinding {
    @NonNull

    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout planeHead;
    @NonNull
    public final FrameLayout planeHeadFrame;
    @NonNull
    public final ImageView planeHeadLight;

    /**
     * Private so that only bind, after every lookup has succeeded, can create an instance.
     */
    private RadarSuperLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout planeHead,
                                    @NonNull FrameLayout planeHeadFrame, @NonNull ImageView planeHeadLight) {
        this.rootView = rootView;
        this.planeHead = planeHead;
        this.planeHeadFrame = planeHeadFrame;
        this.planeHeadLight = planeHeadLight;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadarSuperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadarSuperLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for it, and attaching by hand
        // afterwards keeps root equal to the inflated FrameLayout. A null parent with
        // attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.radar_super_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadarSuperLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed lookup lands after this block with id still set to the view that
        // was not found.
        missingId:
        {
            id = R.id.planeHead;
            LinearLayout planeHead = ViewBindings.findChildViewById(rootView, id);
            if (planeHead == null) {
                break missingId;
            }
            id = R.id.planeHeadFrame;
            FrameLayout planeHeadFrame = ViewBindings.findChildViewById(rootView, id);
            if (planeHeadFrame == null) {
                break missingId;
            }
            id = R.id.planeHeadLight;
            ImageView planeHeadLight = ViewBindings.findChildViewById(rootView, id);
            if (planeHeadLight == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new RadarSuperLayoutBinding((FrameLayout) rootView, planeHead, planeHeadFrame, planeHeadLight);
        }
        // For example, a layout missing planeHeadLight passes the first two lookups, breaks on the
        // third, and throws with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
