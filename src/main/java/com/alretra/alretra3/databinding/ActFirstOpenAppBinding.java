/*
 * Wraps an act_first_open_app root that has no child views bound, so bind only checks and casts
 * the root itself.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Holds the views of act_first_open_app that its callers use.
 */
public final class ActFirstOpenAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActFirstOpenAppBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFirstOpenAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFirstOpenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_first_open_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFirstOpenAppBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-ID message. This check and the cast are the
    // only ways bind can fail, and a null rootView is reported as a NullPointerException whose
    // text is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new ActFirstOpenAppBinding((LinearLayout) rootView);
  }
}
