/*
 * Binds the layout_slide_item_controller resource, whose root view is itself an AppCompatTextView.
 * No child lookups are needed: bind only rejects a null root and casts it, and the same object
 * serves as both getRoot and tvSlideView.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alretra.alretra3.R;

public final class LayoutSlideItemControllerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final AppCompatTextView tvSlideView;

  private LayoutSlideItemControllerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSlideView) {
    this.rootView = rootView;
    this.tvSlideView = tvSlideView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    // Returns the narrower AppCompatTextView type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutSlideItemControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideItemControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the text view root; parent only
    // lends it layout parameters.
    View root = inflater.inflate(R.layout.layout_slide_item_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideItemControllerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tvSlideView view, so it is reused directly instead of searched for.
    AppCompatTextView tvSlideView = (AppCompatTextView) rootView;

    return new LayoutSlideItemControllerBinding((AppCompatTextView) rootView, tvSlideView);
  }
}
