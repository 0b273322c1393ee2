/*
 * Binds the views of the no-fly application map screen, which holds a map, a selectable area list,
 * shape-drawing buttons and submit and cancel actions, to typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind checks 18 child ids in a fixed
 * order and builds the binding only when every one is found. The root must be a
 * PercentRelativeLayout, because it is cast and exposed both as the root and as llCaseDetailsGen.
 * The class only holds view references; it sets no listeners or adapters and makes no map calls.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.mapbox.maps.MapView;

public final class ActivityNoFlyApplyMapBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final MapView airMap;

  @NonNull
  public final AppCompatTextView areaName;

  @NonNull
  public final PercentLinearLayout bottom;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final PercentLinearLayout caseLin;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final RelativeLayout editBtn;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final PercentRelativeLayout llCaseDetailsGen;

  @NonNull
  public final ImageView mapStyleBtn;

  @NonNull
  public final ImageView paintCancelBtn;

  @NonNull
  public final ImageView paintCircleBtn;

  @NonNull
  public final ImageView paintFinishBtn;

  @NonNull
  public final ImageView paintPolygonBtn;

  @NonNull
  public final RecyclerView recyclerSelectArea;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller, and only after every lookup has produced a non-null view.
   */
  private ActivityNoFlyApplyMapBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull MapView airMap, @NonNull AppCompatTextView areaName,
      @NonNull PercentLinearLayout bottom, @NonNull AppCompatTextView cancelBtn,
      @NonNull PercentLinearLayout caseLin, @NonNull RelativeLayout closeBtn,
      @NonNull RelativeLayout editBtn, @NonNull ImageView imgBack,
      @NonNull PercentRelativeLayout llCaseDetailsGen, @NonNull ImageView mapStyleBtn,
      @NonNull ImageView paintCancelBtn, @NonNull ImageView paintCircleBtn,
      @NonNull ImageView paintFinishBtn, @NonNull ImageView paintPolygonBtn,
      @NonNull RecyclerView recyclerSelectArea, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView submitBtn,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.airMap = airMap;
    this.areaName = areaName;
    this.bottom = bottom;
    this.cancelBtn = cancelBtn;
    this.caseLin = caseLin;
    this.closeBtn = closeBtn;
    this.editBtn = editBtn;
    this.imgBack = imgBack;
    this.llCaseDetailsGen = llCaseDetailsGen;
    this.mapStyleBtn = mapStyleBtn;
    this.paintCancelBtn = paintCancelBtn;
    this.paintCircleBtn = paintCircleBtn;
    this.paintFinishBtn = paintFinishBtn;
    this.paintPolygonBtn = paintPolygonBtn;
    this.recyclerSelectArea = recyclerSelectArea;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.submitBtn = submitBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoFlyApplyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFlyApplyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies the root's layout params. When attachToParent
    // is true, addView attaches the root, and parent must then be non-null or that call throws.
    View root = inflater.inflate(R.layout.activity_no_fly_apply_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNoFlyApplyMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block always returns at its end, so only a break reaches the throw below, and id then
    // holds the missing view's id.
    missingId: {
      id = R.id.airMap;
      MapView airMap = ViewBindings.findChildViewById(rootView, id);
      if (airMap == null) {
        break missingId;
      }

      id = R.id.areaName;
      AppCompatTextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.bottom;
      PercentLinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.caseLin;
      PercentLinearLayout caseLin = ViewBindings.findChildViewById(rootView, id);
      if (caseLin == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      RelativeLayout editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // A cast, not a lookup; a root of any other type throws ClassCastException here, before any
      // missing-view error could be reported.
      PercentRelativeLayout llCaseDetailsGen = (PercentRelativeLayout) rootView;

      id = R.id.mapStyleBtn;
      ImageView mapStyleBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapStyleBtn == null) {
        break missingId;
      }

      id = R.id.paintCancelBtn;
      ImageView paintCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintCancelBtn == null) {
        break missingId;
      }

      id = R.id.paintCircleBtn;
      ImageView paintCircleBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintCircleBtn == null) {
        break missingId;
      }

      id = R.id.paintFinishBtn;
      ImageView paintFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintFinishBtn == null) {
        break missingId;
      }

      id = R.id.paintPolygonBtn;
      ImageView paintPolygonBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintPolygonBtn == null) {
        break missingId;
      }

      id = R.id.recyclerSelectArea;
      RecyclerView recyclerSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectArea == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All 18 lookups succeeded, so every field of the new instance is non-null.
      return new ActivityNoFlyApplyMapBinding((PercentRelativeLayout) rootView, airMap, areaName,
          bottom, cancelBtn, caseLin, closeBtn, editBtn, imgBack, llCaseDetailsGen, mapStyleBtn,
          paintCancelBtn, paintCircleBtn, paintFinishBtn, paintPolygonBtn, recyclerSelectArea,
          rlBack, rlTitle, submitBtn, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so no caller receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
