/*
 * Binds the radar_show_layout layout, whose FrameLayout root contains one ImageView, one
 * RelativeLayout and four FrameLayouts, each reachable through a public field. inflate creates the
 * tree unattached, attaches it on request, and passes it to bind. bind finds the six children by
 * id in declaration order and constructs the binding only after all succeed. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class RadarShowLayoutBinding implements ViewBinding {
    @NonNull

    private final FrameLayout rootView;
    @NonNull
    public final ImageView imgRadarFrame;
    @NonNull
    public final RelativeLayout keepoutReal;
    @NonNull
    public final FrameLayout radarFrame;
    @NonNull
    public final FrameLayout radarFrame2;
    @NonNull
    public final FrameLayout radarFrame3;
    /**
     * radarFrameRoot is a descendant found by id, separate from the private rootView returned by
     * getRoot.
     */
    @NonNull
    public final FrameLayout radarFrameRoot;

    private RadarShowLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgRadarFrame,
                                   @NonNull RelativeLayout keepoutReal, @NonNull FrameLayout radarFrame,
                                   @NonNull FrameLayout radarFrame2, @NonNull FrameLayout radarFrame3,
                                   @NonNull FrameLayout radarFrameRoot) {
        this.rootView = rootView;
        this.imgRadarFrame = imgRadarFrame;
        this.keepoutReal = keepoutReal;
        this.radarFrame = radarFrame;
        this.radarFrame2 = radarFrame2;
        this.radarFrame3 = radarFrame3;
        this.radarFrameRoot = radarFrameRoot;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadarShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes have no container to apply
        // to until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadarShowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; attaching afterwards keeps root pointing at the inflated
        // FrameLayout that bind needs. A non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.radar_show_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadarShowLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so on a break id identifies the failing
        // view.
        missingId:
        {
            id = R.id.imgRadarFrame;
            ImageView imgRadarFrame = ViewBindings.findChildViewById(rootView, id);
            if (imgRadarFrame == null) {
                break missingId;
            }
            id = R.id.keepoutReal;
            RelativeLayout keepoutReal = ViewBindings.findChildViewById(rootView, id);
            if (keepoutReal == null) {
                break missingId;
            }
            id = R.id.radarFrame;
            FrameLayout radarFrame = ViewBindings.findChildViewById(rootView, id);
            if (radarFrame == null) {
                break missingId;
            }
            id = R.id.radarFrame2;
            FrameLayout radarFrame2 = ViewBindings.findChildViewById(rootView, id);
            if (radarFrame2 == null) {
                break missingId;
            }
            id = R.id.radarFrame3;
            FrameLayout radarFrame3 = ViewBindings.findChildViewById(rootView, id);
            if (radarFrame3 == null) {
                break missingId;
            }
            id = R.id.radarFrameRoot;
            // Only descendants are searched; a root that itself carried this id would not be found
            // here.
            FrameLayout radarFrameRoot = ViewBindings.findChildViewById(rootView, id);
            if (radarFrameRoot == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the inflated root is not a FrameLayout, after
            // all six lookups have passed.
            return new RadarShowLayoutBinding((FrameLayout) rootView, imgRadarFrame, keepoutReal, radarFrame,
                    radarFrame2, radarFrame3, radarFrameRoot);
        }
        // For example, if radarFrame2 is missing, lookups stop after radarFrame and the message
        // names radarFrame2; radarFrame3 and radarFrameRoot are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
