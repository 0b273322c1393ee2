/*
 * Wraps the RelativeLayout at the root of the layout_cut_gudie_5 resource. Both inflate overloads
 * build that view tree and hand it to bind, which checks it and stores it for getRoot.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.alretra3.R;

public final class LayoutCutGudie5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutCutGudie5Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCutGudie5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCutGudie5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout parameters
    // here, and the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_cut_gudie_5, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCutGudie5Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is any view type other than RelativeLayout, this cast throws ClassCastException.
    return new LayoutCutGudie5Binding((RelativeLayout) rootView);
  }
}
