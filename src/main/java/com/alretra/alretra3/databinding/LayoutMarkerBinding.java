/*
 * Binds the layout_marker resource: a RelativeLayout root with two required children, the
 * ImageView imgMarkerIndex and the AppCompatTextView tvMarkerIndex. The inflate overloads create
 * the tree without attaching it, add it to a parent on request, and call bind. bind looks the
 * children up in order and stops at the first one it cannot find, throwing a NullPointerException
 * that names it.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class LayoutMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both child fields are non-null once bind succeeds.
   */
  @NonNull
  public final ImageView imgMarkerIndex;

  @NonNull
  public final AppCompatTextView tvMarkerIndex;

  private LayoutMarkerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMarkerIndex,
      @NonNull AppCompatTextView tvMarkerIndex) {
    this.rootView = rootView;
    this.imgMarkerIndex = imgMarkerIndex;
    this.tvMarkerIndex = tvMarkerIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, so bind receives the
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.layout_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one, so the exception names
      // the first view found missing.
      id = R.id.imgMarkerIndex;
      ImageView imgMarkerIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgMarkerIndex == null) {
        break missingId;
      }

      // If the ImageView exists but this view does not, id still holds R.id.tvMarkerIndex at the
      // break, and the message names tvMarkerIndex.
      id = R.id.tvMarkerIndex;
      AppCompatTextView tvMarkerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerIndex == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutMarkerBinding((RelativeLayout) rootView, imgMarkerIndex, tvMarkerIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
