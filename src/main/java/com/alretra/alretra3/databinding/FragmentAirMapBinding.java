package com.alretra.alretra3.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * A view binding class for the layout file
 * res/layout/fragment_air_map.xml.
 */
public final class FragmentAirMapBinding implements ViewBinding {
  /**
   * The root view of the file that the ViewBinding is for.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final FrameLayout editmapview;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final GestureOverlayView gestureOverlay;

  /**
   * Private, so every instance comes from bind with both views present.
   */
  private FragmentAirMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout editmapview, @NonNull GestureOverlayView gestureOverlay) {
    this.rootView = rootView;
    this.editmapview = editmapview;
    this.gestureOverlay = gestureOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_air_map, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editmapview;
      FrameLayout editmapview = ViewBindings.findChildViewById(rootView, id);
      if (editmapview == null) {
        break missingId;
      }

      // Reached only when editmapview was found. If both views are absent, the error names
      // editmapview.
      id = R.id.gestureOverlay;
      GestureOverlayView gestureOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gestureOverlay == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout, even though both children
      // were found.
      return new FragmentAirMapBinding((RelativeLayout) rootView, editmapview, gestureOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
