/*
 * Holds typed references to the views of the fragment_course_fs_source layout, so callers need not
 * look them up by ID. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind finds each required child by ID and builds the instance through the
 * private constructor. It stops at the first ID it cannot find and throws, so a returned object
 * has every field set; the root is exposed both by getRoot and as rlCourseFsSource.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.FlowLayout;
import com.alretra.alretra3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so each view field was found under the same root and never
 * changes afterwards.
 */
public final class FragmentCourseFsSourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flFilterCourseFsSource;

  @NonNull
  public final ImageView imgFilterTitle;

  @NonNull
  public final View lineFilterTitle;

  @NonNull
  public final LinearLayout llFilterTitle;

  @NonNull
  public final RelativeLayout llFilterTitleRoot;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root, not by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlCourseFsSource;

  @NonNull
  public final RecyclerView rvCourseFsSource;

  @NonNull
  public final SmartRefreshLayout srlCourseFsSource;

  @NonNull
  public final View vFilterTitleLine;

  private FragmentCourseFsSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flFilterCourseFsSource, @NonNull ImageView imgFilterTitle,
      @NonNull View lineFilterTitle, @NonNull LinearLayout llFilterTitle,
      @NonNull RelativeLayout llFilterTitleRoot, @NonNull RelativeLayout rlCourseFsSource,
      @NonNull RecyclerView rvCourseFsSource, @NonNull SmartRefreshLayout srlCourseFsSource,
      @NonNull View vFilterTitleLine) {
    this.rootView = rootView;
    this.flFilterCourseFsSource = flFilterCourseFsSource;
    this.imgFilterTitle = imgFilterTitle;
    this.lineFilterTitle = lineFilterTitle;
    this.llFilterTitle = llFilterTitle;
    this.llFilterTitleRoot = llFilterTitleRoot;
    this.rlCourseFsSource = rlCourseFsSource;
    this.rvCourseFsSource = rvCourseFsSource;
    this.srlCourseFsSource = srlCourseFsSource;
    this.vFilterTitleLine = vFilterTitleLine;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters declared on the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentCourseFsSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseFsSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is always left to the addView below. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_course_fs_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseFsSourceBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first, so after a break this still holds the ID that failed.
    // For example, if imgFilterTitle is absent, the message names it as package:id/imgFilterTitle.
    int id;
    missingId: {
      id = R.id.flFilterCourseFsSource;
      FlowLayout flFilterCourseFsSource = ViewBindings.findChildViewById(rootView, id);
      if (flFilterCourseFsSource == null) {
        break missingId;
      }

      id = R.id.imgFilterTitle;
      ImageView imgFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterTitle == null) {
        break missingId;
      }

      id = R.id.lineFilterTitle;
      View lineFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterTitle == null) {
        break missingId;
      }

      id = R.id.llFilterTitle;
      LinearLayout llFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTitle == null) {
        break missingId;
      }

      id = R.id.llFilterTitleRoot;
      RelativeLayout llFilterTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTitleRoot == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException; no null
      // check is needed because rootView is the view being bound.
      RelativeLayout rlCourseFsSource = (RelativeLayout) rootView;

      id = R.id.rvCourseFsSource;
      RecyclerView rvCourseFsSource = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseFsSource == null) {
        break missingId;
      }

      id = R.id.srlCourseFsSource;
      SmartRefreshLayout srlCourseFsSource = ViewBindings.findChildViewById(rootView, id);
      if (srlCourseFsSource == null) {
        break missingId;
      }

      id = R.id.vFilterTitleLine;
      View vFilterTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vFilterTitleLine == null) {
        break missingId;
      }

      return new FragmentCourseFsSourceBinding((RelativeLayout) rootView, flFilterCourseFsSource,
          imgFilterTitle, lineFilterTitle, llFilterTitle, llFilterTitleRoot, rlCourseFsSource,
          rvCourseFsSource, srlCourseFsSource, vFilterTitleLine);
    }
    // Reached only through a break: the numeric ID becomes its resource name so the exception
    // points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
