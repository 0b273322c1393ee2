/*
 * Binds the fragment_alternate_landing layout, whose LinearLayout root holds an ImageView, a
 * RelativeLayout, a RecyclerView and a TextView reached through the public fields. inflate
 * produces the tree and calls bind. bind resolves each child by ID and returns a complete instance
 * or throws, so callers can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentAlternateLandingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgWaypointListBack;

    @NonNull
    public final RelativeLayout rlWaypointListTitle;

    @NonNull
    public final RecyclerView rvAlternateLanding;

    @NonNull
    public final TextView tvClearAlternatePlanning;

    private FragmentAlternateLandingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgWaypointListBack, @NonNull RelativeLayout rlWaypointListTitle,
            @NonNull RecyclerView rvAlternateLanding, @NonNull TextView tvClearAlternatePlanning) {
        this.rootView = rootView;
        this.imgWaypointListBack = imgWaypointListBack;
        this.rlWaypointListTitle = rlWaypointListTitle;
        this.rvAlternateLanding = rvAlternateLanding;
        this.tvClearAlternatePlanning = tvClearAlternatePlanning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlternateLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlternateLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false keeps the root's XML layout parameters while
        // leaving attachment to the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_alternate_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlternateLandingBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is a single exit for lookup failures: any null breaks out with id
        // still holding the ID just searched for. For example, id is R.id.rvAlternateLanding when
        // only the RecyclerView is missing.
        missingId: {
            // findChildViewById searches the root's children, so a matching ID on the root view
            // itself is not found.
            id = R.id.imgWaypointListBack;
            ImageView imgWaypointListBack = ViewBindings.findChildViewById(rootView, id);
            if (imgWaypointListBack == null) {
                break missingId;
            }

            id = R.id.rlWaypointListTitle;
            RelativeLayout rlWaypointListTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlWaypointListTitle == null) {
                break missingId;
            }

            id = R.id.rvAlternateLanding;
            RecyclerView rvAlternateLanding = ViewBindings.findChildViewById(rootView, id);
            if (rvAlternateLanding == null) {
                break missingId;
            }

            id = R.id.tvClearAlternatePlanning;
            TextView tvClearAlternatePlanning = ViewBindings.findChildViewById(rootView, id);
            if (tvClearAlternatePlanning == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the lookups, so a root of another type
            // throws ClassCastException once every child has been found.
            return new FragmentAlternateLandingBinding((LinearLayout) rootView, imgWaypointListBack,
                    rlWaypointListTitle, rvAlternateLanding, tvClearAlternatePlanning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
