/*
 * Binds the pop_select_drone_spiner_layout layout, whose LinearLayout root must contain a ListView
 * with id listview. inflate always inflates without attaching and then calls bind, which either
 * returns both views or throws naming the missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class PopSelectDroneSpinerLayoutBinding implements ViewBinding {
    @NonNull

    private final LinearLayout rootView;
    @NonNull
    public final ListView listview;

    private PopSelectDroneSpinerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView listview) {
        this.rootView = rootView;
        this.listview = listview;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSelectDroneSpinerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectDroneSpinerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so bind receives the new root rather than the
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_select_drone_spiner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectDroneSpinerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before the lookup so the exception below can name the view that failed;
            // with a single required view it is always listview here.
            id = R.id.listview;
            ListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new PopSelectDroneSpinerLayoutBinding((LinearLayout) rootView, listview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
