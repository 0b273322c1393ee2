/*
 * Wraps R.layout.jz_layout_clarity, whose outer LinearLayout serves as both rootView and
 * videoQualityWrapperArea. bind does no child lookups; it only rejects a null root and casts it.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.alretra3.R;

public final class JzLayoutClarityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout videoQualityWrapperArea;

  private JzLayoutClarityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoQualityWrapperArea) {
    this.rootView = rootView;
    this.videoQualityWrapperArea = videoQualityWrapperArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzLayoutClarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzLayoutClarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the LinearLayout; the branch below adds it to the
    // parent when asked.
    View root = inflater.inflate(R.layout.jz_layout_clarity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzLayoutClarityBinding bind(@NonNull View rootView) {
    // Because the null cast below would pass unnoticed, this check is what stops a null root from
    // filling both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    LinearLayout videoQualityWrapperArea = (LinearLayout) rootView;

    return new JzLayoutClarityBinding((LinearLayout) rootView, videoQualityWrapperArea);
  }
}
