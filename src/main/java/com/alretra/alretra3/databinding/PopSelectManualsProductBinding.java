/*
 * Binds the pop_select_manuals_product layout: a LinearLayout root holding a RecyclerView. The
 * root is exposed twice, through getRoot and the public llRootView field, and both are set from
 * the same object. inflate hands the new root to bind, which throws naming the id if the
 * RecyclerView is absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class PopSelectManualsProductBinding implements ViewBinding {
    @NonNull

    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llRootView;
    @NonNull
    public final RecyclerView rvSelectManualsProduct;

    private PopSelectManualsProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRootView,
                                           @NonNull RecyclerView rvSelectManualsProduct) {
        this.rootView = rootView;
        this.llRootView = llRootView;
        this.rvSelectManualsProduct = rvSelectManualsProduct;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSelectManualsProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectManualsProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating so bind gets the inflated root, not the parent; a null
        // parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.pop_select_manuals_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectManualsProductBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of the wrong type fails with
        // ClassCastException even when the RecyclerView exists.
        LinearLayout llRootView = (LinearLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.rvSelectManualsProduct;
            RecyclerView rvSelectManualsProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectManualsProduct == null) {
                break missingId;
            }

            return new PopSelectManualsProductBinding((LinearLayout) rootView, llRootView, rvSelectManualsProduct);
        }
        // Only reached via break. id still holds rvSelectManualsProduct, which getResourceName
        // expands into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
