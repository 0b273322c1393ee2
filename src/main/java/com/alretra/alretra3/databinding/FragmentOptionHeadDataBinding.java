/*
 * Binds the R.layout.fragment_option_head_data layout, whose PercentLinearLayout root holds text
 * views, two images, a ZoomRulerView and two nested containers. bind checks ten ids in a fixed
 * order and treats the root itself as headDataView. It calls the private constructor only when
 * every lookup returned a view. The two inflate overloads share one path into bind, so whichever
 * entry point a caller uses, the result either has no null fields or a NullPointerException naming
 * the missing id is thrown.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.StrokeTextView;
import com.alretra.alretra3.widgets.ZoomRulerView;

public final class FragmentOptionHeadDataBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final StrokeTextView cameraZoom;

  @NonNull
  public final PercentLinearLayout headDataView;

  @NonNull
  public final ImageView imgPTZAngle;

  @NonNull
  public final ImageView imgPTZAngleBg;

  /**
   * A second PercentLinearLayout, found by id inside the root and distinct from headDataView.
   */
  @NonNull
  public final PercentLinearLayout llPTZandZoomRoot;

  @NonNull
  public final RelativeLayout rootZoomLay;

  @NonNull
  public final StrokeTextView tvHNAValue;

  @NonNull
  public final StrokeTextView tvHSNAValue;

  @NonNull
  public final StrokeTextView tvPTZAngle;

  @NonNull
  public final StrokeTextView tvVSNAValue;

  @NonNull
  public final ZoomRulerView zrvZoomView;

  private FragmentOptionHeadDataBinding(@NonNull PercentLinearLayout rootView,
      @NonNull StrokeTextView cameraZoom, @NonNull PercentLinearLayout headDataView,
      @NonNull ImageView imgPTZAngle, @NonNull ImageView imgPTZAngleBg,
      @NonNull PercentLinearLayout llPTZandZoomRoot, @NonNull RelativeLayout rootZoomLay,
      @NonNull StrokeTextView tvHNAValue, @NonNull StrokeTextView tvHSNAValue,
      @NonNull StrokeTextView tvPTZAngle, @NonNull StrokeTextView tvVSNAValue,
      @NonNull ZoomRulerView zrvZoomView) {
    this.rootView = rootView;
    this.cameraZoom = cameraZoom;
    this.headDataView = headDataView;
    this.imgPTZAngle = imgPTZAngle;
    this.imgPTZAngleBg = imgPTZAngleBg;
    this.llPTZandZoomRoot = llPTZandZoomRoot;
    this.rootZoomLay = rootZoomLay;
    this.tvHNAValue = tvHNAValue;
    this.tvHSNAValue = tvHSNAValue;
    this.tvPTZAngle = tvPTZAngle;
    this.tvVSNAValue = tvVSNAValue;
    this.zrvZoomView = zrvZoomView;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionHeadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionHeadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, which
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_option_head_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionHeadDataBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by a break with id set to the view being searched, so after the block id
    // names the first missing child; for instance, a found cameraZoom with no imgPTZAngle leaves
    // id at R.id.imgPTZAngle.
    missingId: {
      id = R.id.cameraZoom;
      StrokeTextView cameraZoom = ViewBindings.findChildViewById(rootView, id);
      if (cameraZoom == null) {
        break missingId;
      }

      // The root is used as headDataView without a lookup and without changing id; a root of
      // another type throws a ClassCastException here, after cameraZoom has already been found.
      PercentLinearLayout headDataView = (PercentLinearLayout) rootView;

      id = R.id.imgPTZAngle;
      ImageView imgPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgPTZAngle == null) {
        break missingId;
      }

      id = R.id.imgPTZAngleBg;
      ImageView imgPTZAngleBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPTZAngleBg == null) {
        break missingId;
      }

      id = R.id.llPTZandZoomRoot;
      PercentLinearLayout llPTZandZoomRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPTZandZoomRoot == null) {
        break missingId;
      }

      id = R.id.rootZoomLay;
      RelativeLayout rootZoomLay = ViewBindings.findChildViewById(rootView, id);
      if (rootZoomLay == null) {
        break missingId;
      }

      id = R.id.tvHNAValue;
      StrokeTextView tvHNAValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHNAValue == null) {
        break missingId;
      }

      id = R.id.tvHSNAValue;
      StrokeTextView tvHSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHSNAValue == null) {
        break missingId;
      }

      id = R.id.tvPTZAngle;
      StrokeTextView tvPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTZAngle == null) {
        break missingId;
      }

      id = R.id.tvVSNAValue;
      StrokeTextView tvVSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVSNAValue == null) {
        break missingId;
      }

      id = R.id.zrvZoomView;
      ZoomRulerView zrvZoomView = ViewBindings.findChildViewById(rootView, id);
      if (zrvZoomView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and headDataView end up as
      // the same reference.
      return new FragmentOptionHeadDataBinding((PercentLinearLayout) rootView, cameraZoom, headDataView, imgPTZAngle,
          imgPTZAngleBg, llPTZandZoomRoot, rootZoomLay, tvHNAValue, tvHSNAValue, tvPTZAngle,
          tvVSNAValue, zrvZoomView);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
