/*
 * Wraps the views of R.layout.activity_scan_code, a title bar and a ZBarView, in typed fields on a
 * LinearLayout root. inflate builds the tree, attaches it to a parent when asked and hands the
 * root to bind. bind returns an instance only if both views are found by ID, and otherwise throws
 * a NullPointerException naming the missing one.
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

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

public final class ActivityScanCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntbAbnormal;

  @NonNull
  public final ZBarView zbarview;

  private ActivityScanCodeBinding(@NonNull LinearLayout rootView,
      @NonNull NormalTitleBar ntbAbnormal, @NonNull ZBarView zbarview) {
    this.rootView = rootView;
    this.ntbAbnormal = ntbAbnormal;
    this.zbarview = zbarview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand below rather than by inflate, so inflate returns the
    // layout root itself for bind; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ntbAbnormal;
      NormalTitleBar ntbAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ntbAbnormal == null) {
        break missingId;
      }

      id = R.id.zbarview;
      ZBarView zbarview = ViewBindings.findChildViewById(rootView, id);
      if (zbarview == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of another type throws ClassCastException once both
      // lookups pass.
      return new ActivityScanCodeBinding((LinearLayout) rootView, ntbAbnormal, zbarview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
