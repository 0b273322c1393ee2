/*
 * Binds the fragment_base_mapbox layout, whose FrameLayout root contains a single Mapbox MapView.
 * inflate builds the tree and bind finds the map by ID, returning an instance only when the map is
 * present.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.mapbox.maps.MapView;

public final class FragmentBaseMapboxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MapView airMap;

    private FragmentBaseMapboxBinding(@NonNull FrameLayout rootView, @NonNull MapView airMap) {
        this.rootView = rootView;
        this.airMap = airMap;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseMapboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseMapboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_base_mapbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseMapboxBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, any failure here reports R.id.airMap by its resource name. Because
        // the variable is typed MapView, a view with this ID of another type throws
        // ClassCastException.
        missingId: {
            id = R.id.airMap;
            MapView airMap = ViewBindings.findChildViewById(rootView, id);
            if (airMap == null) {
                break missingId;
            }

            return new FragmentBaseMapboxBinding((FrameLayout) rootView, airMap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
