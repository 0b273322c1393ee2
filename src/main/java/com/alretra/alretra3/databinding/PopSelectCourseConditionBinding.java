/*
 * Holds direct references to the views of the pop_select_course_condition layout, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads end in bind, which looks
 * up each required child by resource id. It builds the instance only when every child is found;
 * otherwise it throws, naming the first missing id. The root RelativeLayout is stored twice, as
 * the private root returned by getRoot and as the public llRootView, so the two always refer to
 * the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.FlowLayout;
import com.alretra.alretra3.R;

public final class PopSelectCourseConditionBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy; it is the same object as llRootView, since bind passes the
     * cast root for both.
     */
    @NonNull

    private final RelativeLayout rootView;
    @NonNull
    public final FlowLayout flFilterCourseFsSource;
    @NonNull
    public final ImageView imgFilterCourseFsSource;
    @NonNull
    public final View lineFilterCourseFsSource;
    @NonNull
    public final RelativeLayout llCourseFsSourceRoot;
    @NonNull
    public final LinearLayout llFilterCourseFsSource;
    @NonNull
    public final RelativeLayout llRootView;
    @NonNull
    public final TextView tvCourseFsSourceDefine;
    @NonNull
    public final TextView tvCourseFsSourceReset;

    /**
     * Private so that instances come only from bind, which guarantees that every argument was
     * found and is non-null.
     */
    private PopSelectCourseConditionBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout flFilterCourseFsSource,
                                            @NonNull ImageView imgFilterCourseFsSource, @NonNull View lineFilterCourseFsSource,
                                            @NonNull RelativeLayout llCourseFsSourceRoot, @NonNull LinearLayout llFilterCourseFsSource,
                                            @NonNull RelativeLayout llRootView, @NonNull TextView tvCourseFsSourceDefine,
                                            @NonNull TextView tvCourseFsSourceReset) {
        this.rootView = rootView;
        this.flFilterCourseFsSource = flFilterCourseFsSource;
        this.imgFilterCourseFsSource = imgFilterCourseFsSource;
        this.lineFilterCourseFsSource = lineFilterCourseFsSource;
        this.llCourseFsSourceRoot = llCourseFsSourceRoot;
        this.llFilterCourseFsSource = llFilterCourseFsSource;
        this.llRootView = llRootView;
        this.tvCourseFsSourceDefine = tvCourseFsSourceDefine;
        this.tvCourseFsSourceReset = tvCourseFsSourceReset;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSelectCourseConditionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the inflater cannot apply the root's
        // layout_ attributes until the caller places it in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectCourseConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params for it.
        // Attaching is always false here and done by hand below, so bind receives the inflated
        // root rather than the parent. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.pop_select_course_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectCourseConditionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its resource id in id, so a break leaves id naming exactly the
        // view that was not found; lookups stop at the first miss, in the order written.
        missingId:
        {
            id = R.id.flFilterCourseFsSource;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when the id is absent.
            FlowLayout flFilterCourseFsSource = ViewBindings.findChildViewById(rootView, id);
            if (flFilterCourseFsSource == null) {
                break missingId;
            }
            id = R.id.imgFilterCourseFsSource;
            ImageView imgFilterCourseFsSource = ViewBindings.findChildViewById(rootView, id);
            if (imgFilterCourseFsSource == null) {
                break missingId;
            }
            id = R.id.lineFilterCourseFsSource;
            View lineFilterCourseFsSource = ViewBindings.findChildViewById(rootView, id);
            if (lineFilterCourseFsSource == null) {
                break missingId;
            }
            id = R.id.llCourseFsSourceRoot;
            RelativeLayout llCourseFsSourceRoot = ViewBindings.findChildViewById(rootView, id);
            if (llCourseFsSourceRoot == null) {
                break missingId;
            }
            id = R.id.llFilterCourseFsSource;
            LinearLayout llFilterCourseFsSource = ViewBindings.findChildViewById(rootView, id);
            if (llFilterCourseFsSource == null) {
                break missingId;
            }
            // llRootView is the root itself, taken by cast rather than by id lookup; a root that
            // is not a RelativeLayout throws ClassCastException here, after the five earlier
            // lookups have succeeded.
            RelativeLayout llRootView = (RelativeLayout) rootView;
            id = R.id.tvCourseFsSourceDefine;
            TextView tvCourseFsSourceDefine = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseFsSourceDefine == null) {
                break missingId;
            }
            id = R.id.tvCourseFsSourceReset;
            TextView tvCourseFsSourceReset = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseFsSourceReset == null) {
                break missingId;
            }
            return new PopSelectCourseConditionBinding((RelativeLayout) rootView, flFilterCourseFsSource,
                    imgFilterCourseFsSource, lineFilterCourseFsSource, llCourseFsSourceRoot, llFilterCourseFsSource,
                    llRootView, tvCourseFsSourceDefine, tvCourseFsSourceReset);
        }
        // Reached only by a break. getResourceName turns the stored id into its full resource name
        // for the message; for example, a layout lacking tvCourseFsSourceReset fails naming that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
