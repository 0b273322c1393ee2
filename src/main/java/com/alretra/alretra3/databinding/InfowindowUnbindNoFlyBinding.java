/*
 * Inflates the infowindow_unbind_no_fly layout and binds its LinearLayout root, a close image and
 * a RecyclerView. Both inflate overloads pass through to bind, which checks close first and then
 * recycler, and throws for the first one it cannot find.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class InfowindowUnbindNoFlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained in bind by casting the root.
   */
  @NonNull
  public final LinearLayout bootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycler;

  private InfowindowUnbindNoFlyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bootView, @NonNull ImageView close, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.bootView = bootView;
    this.close = close;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfowindowUnbindNoFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowUnbindNoFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters at this point; when attachToParent is true the view
    // is added afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.infowindow_unbind_no_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfowindowUnbindNoFlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child could be reported.
      LinearLayout bootView = (LinearLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new InfowindowUnbindNoFlyBinding((LinearLayout) rootView, bootView, close, recycler);
    }
    // If close is present but recycler is absent, id is R.id.recycler here and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
