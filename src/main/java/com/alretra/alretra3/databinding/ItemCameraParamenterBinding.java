/*
 * Wraps the inflated item_camera_paramenter layout so callers reach its one text view through a
 * typed field instead of repeated lookups. Both inflate overloads end in bind, which checks that
 * the child exists and casts the root to RelativeLayout. The resulting object only holds the two
 * view references, which are fixed at construction.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemCameraParamenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvCameraParamenter;

  private ItemCameraParamenterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvCameraParamenter) {
    this.rootView = rootView;
    this.tvCameraParamenter = tvCameraParamenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraParamenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraParamenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // what bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_camera_paramenter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraParamenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tvCameraParamenter;
      AppCompatTextView tvCameraParamenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraParamenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemCameraParamenterBinding((RelativeLayout) rootView, tvCameraParamenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
