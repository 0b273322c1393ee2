/*
 * Maps the activity_cut_creat_video layout, whose root is a PercentRelativeLayout, onto typed
 * fields for a RelativeLayout, an ImageView, two RecyclerViews and two text views. inflate builds
 * the tree and passes its root to bind. bind casts the root, then looks up six children by id, and
 * either returns the binding or throws naming the first missing id. flCutCreatVideoRoot and
 * rootView refer to the same object.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class ActivityCutCreatVideoBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentRelativeLayout flCutCreatVideoRoot;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recycleResource;

  @NonNull
  public final RecyclerView recycleSelectResource;

  @NonNull
  public final RelativeLayout rlCutCreatVideoTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityCutCreatVideoBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout flCutCreatVideoRoot, @NonNull ImageView imgBack,
      @NonNull RecyclerView recycleResource, @NonNull RecyclerView recycleSelectResource,
      @NonNull RelativeLayout rlCutCreatVideoTitle, @NonNull TextView tvRight,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flCutCreatVideoRoot = flCutCreatVideoRoot;
    this.imgBack = imgBack;
    this.recycleResource = recycleResource;
    this.recycleSelectResource = recycleSelectResource;
    this.rlCutCreatVideoTitle = rlCutCreatVideoTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutCreatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutCreatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind always gets this layout's root while a
    // non-null parent still supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cut_creat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutCreatVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // The root cast comes before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing child can be reported.
      PercentRelativeLayout flCutCreatVideoRoot = (PercentRelativeLayout) rootView;

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recycleResource;
      RecyclerView recycleResource = ViewBindings.findChildViewById(rootView, id);
      if (recycleResource == null) {
        break missingId;
      }

      id = R.id.recycleSelectResource;
      RecyclerView recycleSelectResource = ViewBindings.findChildViewById(rootView, id);
      if (recycleSelectResource == null) {
        break missingId;
      }

      id = R.id.rlCutCreatVideoTitle;
      RelativeLayout rlCutCreatVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCutCreatVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Each lookup result is cast to its declared type on assignment. If the view under tvTitle
      // is not an AppCompatTextView, this throws ClassCastException instead of the missing-view
      // NullPointerException.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCutCreatVideoBinding((PercentRelativeLayout) rootView,
          flCutCreatVideoRoot, imgBack, recycleResource, recycleSelectResource, rlCutCreatVideoTitle,
          tvRight, tvTitle);
    }
    // Reached only through a break, with id naming the failed lookup. For example, it names
    // rlCutCreatVideoTitle when imgBack and both RecyclerViews were found but the title layout was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
