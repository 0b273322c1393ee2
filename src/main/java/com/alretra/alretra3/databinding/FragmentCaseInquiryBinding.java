/*
 * Binds the fragment_case_inquiry layout. The RelativeLayout root is exposed both through getRoot
 * and as rlCourseFsSource, while a RecyclerView and a SwipeRefreshLayout are looked up by ID in
 * bind. inflate builds the tree and delegates to bind, which returns a complete instance or throws
 * naming the missing ID.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentCaseInquiryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlCourseFsSource;

    @NonNull
    public final RecyclerView rvCourseFsSource;

    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    private FragmentCaseInquiryBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlCourseFsSource, @NonNull RecyclerView rvCourseFsSource,
            @NonNull SwipeRefreshLayout srlRefresh) {
        this.rootView = rootView;
        this.rlCourseFsSource = rlCourseFsSource;
        this.rvCourseFsSource = rvCourseFsSource;
        this.srlRefresh = srlRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCaseInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCaseInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws at addView; otherwise the parent, if
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_case_inquiry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCaseInquiryBinding bind(@NonNull View rootView) {
        int id;
        // Since the first field needs no lookup, only the two later IDs can reach the missing-ID
        // message. A root of the wrong type throws ClassCastException from the cast instead.
        missingId: {
            // The root layout itself is bound as rlCourseFsSource
            RelativeLayout rlCourseFsSource = (RelativeLayout) rootView;

            id = R.id.rvCourseFsSource;
            RecyclerView rvCourseFsSource = ViewBindings.findChildViewById(rootView, id);
            if (rvCourseFsSource == null) {
                break missingId;
            }

            id = R.id.srlRefresh;
            SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            // The first two arguments are the same object, so changes made through
            // rlCourseFsSource are changes to the view getRoot returns.
            return new FragmentCaseInquiryBinding((RelativeLayout) rootView, rlCourseFsSource,
                    rvCourseFsSource, srlRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
