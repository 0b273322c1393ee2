/*
 * Binds the R.layout.fragment_mode_range layout to a RelativeLayout root and three required
 * descendants held in final fields. Callers use either inflate overload or pass an existing view
 * to bind. Both paths check every child before the private constructor runs and throw a
 * NullPointerException naming the first id that is absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.alretra3.R;

public final class FragmentModeRangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView goRange;

  /**
   * Found by id among the root's descendants; it is a separate view from the RelativeLayout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout menuLay;

  @NonNull
  public final IndicatorSeekBar sbRangeHeight;

  private FragmentModeRangeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView goRange, @NonNull LinearLayout menuLay,
      @NonNull IndicatorSeekBar sbRangeHeight) {
    this.rootView = rootView;
    this.goRange = goRange;
    this.menuLay = menuLay;
    this.sbRangeHeight = sbRangeHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mode_range, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModeRangeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still names
    // the view that was missing.
    missingId: {
      id = R.id.goRange;
      AppCompatTextView goRange = ViewBindings.findChildViewById(rootView, id);
      if (goRange == null) {
        break missingId;
      }

      id = R.id.menuLay;
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.sbRangeHeight;
      IndicatorSeekBar sbRangeHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbRangeHeight == null) {
        break missingId;
      }

      return new FragmentModeRangeBinding((RelativeLayout) rootView, goRange, menuLay,
          sbRangeHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
