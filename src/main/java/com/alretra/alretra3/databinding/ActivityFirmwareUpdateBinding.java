/*
 * Wraps the view tree of the activity_firmware_update layout. The inflate methods build the tree
 * from that layout and hand its root to bind. bind finds each required child by id and passes them
 * all, with the root, to the private constructor. The resulting object keeps every view in a final
 * field, so callers read the views directly instead of searching the tree again. Construction
 * either yields a binding whose fields are all non-null or throws a NullPointerException naming
 * the first id that could not be found.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.alretra.alretra3.widgets.UpdateStepLayout;

/**
 * Instances can only come from bind, since the constructor is private. Every view field is final
 * and set once, so a binding stays tied to the tree it was made from.
 */
public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView airName;

  @NonNull
  public final AppCompatTextView fDownLoad;

  @NonNull
  public final ProgressBar fDownLoadProgress;

  @NonNull
  public final AppCompatTextView fTis;

  @NonNull
  public final AppCompatTextView firmwareSize;

  @NonNull
  public final AppCompatTextView firmwareVersion;

  @NonNull
  public final LinearLayout h081fTip;

  @NonNull
  public final ImageView imgAirPic;

  @NonNull
  public final ImageView imgFirmwareUpdateBack;

  @NonNull
  public final ImageView imgFirmwareUpdateClose;

  @NonNull
  public final LinearLayout llUpdateTip;

  @NonNull
  public final PercentRelativeLayout rlAirInfoLay;

  @NonNull
  public final RelativeLayout rlFirmwareUpdateTitle;

  @NonNull
  public final RecyclerView rvUpdateLog;

  @NonNull
  public final AppCompatTextView showLogInfo;

  @NonNull
  public final AppCompatTextView showLogInfo2;

  @NonNull
  public final FrameLayout showLogInfoLay;

  @NonNull
  public final AppCompatTextView step1;

  @NonNull
  public final AppCompatTextView step2;

  @NonNull
  public final AppCompatTextView step3;

  @NonNull
  public final UpdateStepLayout stepLay;

  @NonNull
  public final AppCompatTextView tvClearFirmware;

  @NonNull
  public final AppCompatTextView tvFirmwareUpdateTitle;

  @NonNull
  public final PercentLinearLayout updateLay;

  @NonNull
  public final AppCompatTextView updateTips;

  @NonNull
  public final AppCompatTextView usbConn;

  /**
   * Only stores its arguments and checks none of them, so the non-null guarantee on the fields
   * rests on bind having checked each view before calling it.
   */
  private ActivityFirmwareUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView airName, @NonNull AppCompatTextView fDownLoad,
      @NonNull ProgressBar fDownLoadProgress, @NonNull AppCompatTextView fTis,
      @NonNull AppCompatTextView firmwareSize, @NonNull AppCompatTextView firmwareVersion,
      @NonNull LinearLayout h081fTip, @NonNull ImageView imgAirPic,
      @NonNull ImageView imgFirmwareUpdateBack, @NonNull ImageView imgFirmwareUpdateClose,
      @NonNull LinearLayout llUpdateTip, @NonNull PercentRelativeLayout rlAirInfoLay,
      @NonNull RelativeLayout rlFirmwareUpdateTitle, @NonNull RecyclerView rvUpdateLog,
      @NonNull AppCompatTextView showLogInfo, @NonNull AppCompatTextView showLogInfo2,
      @NonNull FrameLayout showLogInfoLay, @NonNull AppCompatTextView step1,
      @NonNull AppCompatTextView step2, @NonNull AppCompatTextView step3,
      @NonNull UpdateStepLayout stepLay, @NonNull AppCompatTextView tvClearFirmware,
      @NonNull AppCompatTextView tvFirmwareUpdateTitle, @NonNull PercentLinearLayout updateLay,
      @NonNull AppCompatTextView updateTips, @NonNull AppCompatTextView usbConn) {
    this.rootView = rootView;
    this.airName = airName;
    this.fDownLoad = fDownLoad;
    this.fDownLoadProgress = fDownLoadProgress;
    this.fTis = fTis;
    this.firmwareSize = firmwareSize;
    this.firmwareVersion = firmwareVersion;
    this.h081fTip = h081fTip;
    this.imgAirPic = imgAirPic;
    this.imgFirmwareUpdateBack = imgFirmwareUpdateBack;
    this.imgFirmwareUpdateClose = imgFirmwareUpdateClose;
    this.llUpdateTip = llUpdateTip;
    this.rlAirInfoLay = rlAirInfoLay;
    this.rlFirmwareUpdateTitle = rlFirmwareUpdateTitle;
    this.rvUpdateLog = rvUpdateLog;
    this.showLogInfo = showLogInfo;
    this.showLogInfo2 = showLogInfo2;
    this.showLogInfoLay = showLogInfoLay;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.stepLay = stepLay;
    this.tvClearFirmware = tvClearFirmware;
    this.tvFirmwareUpdateTitle = tvFirmwareUpdateTitle;
    this.updateLay = updateLay;
    this.updateTips = updateTips;
    this.usbConn = usbConn;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's concrete
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The returned root is
   * detached and has no layout params taken from a container.
   */
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params can be built from it; any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so a bind that throws still leaves
    // it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold the required ids. The root itself must be a
   * RelativeLayout, or the cast in the final constructor call throws a ClassCastException after
   * all lookups have succeeded.
   */
  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks out with id still
    // holding the id it searched for, while success returns from inside, so the code after the
    // block runs only on failure.
    missingId: {
      // The lookup order decides which id is reported when several are missing. airName is checked
      // first, so a tree lacking both airName and usbConn reports airName.
      id = R.id.airName;
      // The generic result is cast to the local variable's type at this assignment. A view of
      // another class under this id therefore fails with a ClassCastException here rather than
      // being reported as missing.
      AppCompatTextView airName = ViewBindings.findChildViewById(rootView, id);
      if (airName == null) {
        break missingId;
      }

      id = R.id.fDownLoad;
      AppCompatTextView fDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (fDownLoad == null) {
        break missingId;
      }

      id = R.id.fDownLoadProgress;
      ProgressBar fDownLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (fDownLoadProgress == null) {
        break missingId;
      }

      id = R.id.fTis;
      AppCompatTextView fTis = ViewBindings.findChildViewById(rootView, id);
      if (fTis == null) {
        break missingId;
      }

      id = R.id.firmwareSize;
      AppCompatTextView firmwareSize = ViewBindings.findChildViewById(rootView, id);
      if (firmwareSize == null) {
        break missingId;
      }

      id = R.id.firmwareVersion;
      AppCompatTextView firmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersion == null) {
        break missingId;
      }

      id = R.id.h081fTip;
      LinearLayout h081fTip = ViewBindings.findChildViewById(rootView, id);
      if (h081fTip == null) {
        break missingId;
      }

      id = R.id.imgAirPic;
      ImageView imgAirPic = ViewBindings.findChildViewById(rootView, id);
      if (imgAirPic == null) {
        break missingId;
      }

      id = R.id.imgFirmwareUpdateBack;
      ImageView imgFirmwareUpdateBack = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmwareUpdateBack == null) {
        break missingId;
      }

      id = R.id.imgFirmwareUpdateClose;
      ImageView imgFirmwareUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmwareUpdateClose == null) {
        break missingId;
      }

      id = R.id.llUpdateTip;
      LinearLayout llUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTip == null) {
        break missingId;
      }

      id = R.id.rlAirInfoLay;
      PercentRelativeLayout rlAirInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (rlAirInfoLay == null) {
        break missingId;
      }

      id = R.id.rlFirmwareUpdateTitle;
      RelativeLayout rlFirmwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFirmwareUpdateTitle == null) {
        break missingId;
      }

      id = R.id.rvUpdateLog;
      RecyclerView rvUpdateLog = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdateLog == null) {
        break missingId;
      }

      id = R.id.showLogInfo;
      AppCompatTextView showLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfo == null) {
        break missingId;
      }

      id = R.id.showLogInfo2;
      AppCompatTextView showLogInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfo2 == null) {
        break missingId;
      }

      id = R.id.showLogInfoLay;
      FrameLayout showLogInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfoLay == null) {
        break missingId;
      }

      id = R.id.step1;
      AppCompatTextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      AppCompatTextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      AppCompatTextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.stepLay;
      UpdateStepLayout stepLay = ViewBindings.findChildViewById(rootView, id);
      if (stepLay == null) {
        break missingId;
      }

      id = R.id.tvClearFirmware;
      AppCompatTextView tvClearFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFirmware == null) {
        break missingId;
      }

      id = R.id.tvFirmwareUpdateTitle;
      AppCompatTextView tvFirmwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareUpdateTitle == null) {
        break missingId;
      }

      id = R.id.updateLay;
      PercentLinearLayout updateLay = ViewBindings.findChildViewById(rootView, id);
      if (updateLay == null) {
        break missingId;
      }

      id = R.id.updateTips;
      AppCompatTextView updateTips = ViewBindings.findChildViewById(rootView, id);
      if (updateTips == null) {
        break missingId;
      }

      id = R.id.usbConn;
      AppCompatTextView usbConn = ViewBindings.findChildViewById(rootView, id);
      if (usbConn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, so adding a view means keeping the field list, the constructor and this call in the
      // same order.
      return new ActivityFirmwareUpdateBinding((RelativeLayout) rootView, airName, fDownLoad,
          fDownLoadProgress, fTis, firmwareSize, firmwareVersion, h081fTip, imgAirPic,
          imgFirmwareUpdateBack, imgFirmwareUpdateClose, llUpdateTip, rlAirInfoLay,
          rlFirmwareUpdateTitle, rvUpdateLog, showLogInfo, showLogInfo2, showLogInfoLay, step1,
          step2, step3, stepLay, tvClearFirmware, tvFirmwareUpdateTitle, updateLay, updateTips,
          usbConn);
    }
    // id still holds the value from the failed lookup, and getResourceName renders it in
    // package:id/entry form. A missing fTis, for example, yields a message ending in the fTis
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods never hand out a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
