/*
 * Binds the pop_spiner_window_layout layout to a LinearLayout root and its single ListView named
 * listview. Both inflate overloads create the view tree unattached, optionally add it to the
 * parent, and pass it to bind. bind returns the binding or throws naming the missing id.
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

public final class PopSpinerWindowLayoutBinding implements ViewBinding {
    @NonNull

    private final LinearLayout rootView;
    @NonNull
    public final ListView listview;

    private PopSpinerWindowLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView listview) {
        this.rootView = rootView;
        this.listview = listview;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so its layout_
        // attributes are dropped until the caller supplies a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_spiner_window_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSpinerWindowLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.listview;
            // Returns null instead of throwing when no descendant carries the id, and the check
            // below turns that null into a break.
            ListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            return new PopSpinerWindowLayoutBinding((LinearLayout) rootView, listview);
        }
        // Converts the integer id into its resource name so the NullPointerException message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
