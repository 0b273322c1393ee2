/*
 * Binds the views of the avoiding-obstacles dialog layout to typed fields, either by inflating the
 * layout resource or by wrapping a view tree that is already inflated. Both inflate overloads end
 * in bind. Bind looks up each required view by id, stops at the first one that is absent and
 * reports its resource name; otherwise it passes every view to the private constructor. The
 * binding keeps no state beyond these final references, so it describes only the one view tree it
 * was built from.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogAvoidingObstaclesBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to PercentRelativeLayout; a root of any other class throws
   * ClassCastException inside bind before an instance is created.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ProgressBar aFCloseProgress;

  @NonNull
  public final ProgressBar airStopProgress;

  @NonNull
  public final View assistedFlightLine;

  @NonNull
  public final AppCompatTextView assistedFlightTip;

  @NonNull
  public final ProgressBar bypassProgress;

  @NonNull
  public final LinearLayout bzOperateContent;

  @NonNull
  public final LinearLayout bzOperateLay;

  @NonNull
  public final RelativeLayout bzOperateRoot;

  @NonNull
  public final ImageView imgAFLable;

  @NonNull
  public final ImageView imgAFTipLable;

  @NonNull
  public final LinearLayout imgAssistedFlightLay;

  @NonNull
  public final ImageView imgAvoidingObstaclesClose;

  @NonNull
  public final ImageView imgNoLateralFlight;

  /**
   * Refers to the very same object as rootView: bind fills it by casting the root, not by a child
   * lookup, so it always equals getRoot().
   */
  @NonNull
  public final PercentRelativeLayout mainAvoidingObstaclesLay;

  @NonNull
  public final PercentRelativeLayout rlNoLateralFlight;

  @NonNull
  public final ScrollView rootAvoidingObstaclesLay;

  @NonNull
  public final AppCompatTextView tvAFCloseBtn;

  @NonNull
  public final AppCompatTextView tvAirStopBtn;

  @NonNull
  public final AppCompatTextView tvAvoidingObstaclesTitle;

  @NonNull
  public final AppCompatTextView tvBypassBtn;

  @NonNull
  public final AppCompatTextView tvNoLateralFlight;

  @NonNull
  public final View vAFBtnLine1;

  @NonNull
  public final View vAFBtnLine2;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field is non-null
   * once an instance exists. Arguments are matched by position, so two views of the same type
   * passed in swapped order would be stored in the wrong fields without any error.
   */
  private DialogAvoidingObstaclesBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ProgressBar aFCloseProgress, @NonNull ProgressBar airStopProgress,
      @NonNull View assistedFlightLine, @NonNull AppCompatTextView assistedFlightTip,
      @NonNull ProgressBar bypassProgress, @NonNull LinearLayout bzOperateContent,
      @NonNull LinearLayout bzOperateLay, @NonNull RelativeLayout bzOperateRoot,
      @NonNull ImageView imgAFLable, @NonNull ImageView imgAFTipLable,
      @NonNull LinearLayout imgAssistedFlightLay, @NonNull ImageView imgAvoidingObstaclesClose,
      @NonNull ImageView imgNoLateralFlight, @NonNull PercentRelativeLayout mainAvoidingObstaclesLay,
      @NonNull PercentRelativeLayout rlNoLateralFlight,
      @NonNull ScrollView rootAvoidingObstaclesLay, @NonNull AppCompatTextView tvAFCloseBtn,
      @NonNull AppCompatTextView tvAirStopBtn, @NonNull AppCompatTextView tvAvoidingObstaclesTitle,
      @NonNull AppCompatTextView tvBypassBtn, @NonNull AppCompatTextView tvNoLateralFlight,
      @NonNull View vAFBtnLine1, @NonNull View vAFBtnLine2) {
    this.rootView = rootView;
    this.aFCloseProgress = aFCloseProgress;
    this.airStopProgress = airStopProgress;
    this.assistedFlightLine = assistedFlightLine;
    this.assistedFlightTip = assistedFlightTip;
    this.bypassProgress = bypassProgress;
    this.bzOperateContent = bzOperateContent;
    this.bzOperateLay = bzOperateLay;
    this.bzOperateRoot = bzOperateRoot;
    this.imgAFLable = imgAFLable;
    this.imgAFTipLable = imgAFTipLable;
    this.imgAssistedFlightLay = imgAssistedFlightLay;
    this.imgAvoidingObstaclesClose = imgAvoidingObstaclesClose;
    this.imgNoLateralFlight = imgNoLateralFlight;
    this.mainAvoidingObstaclesLay = mainAvoidingObstaclesLay;
    this.rlNoLateralFlight = rlNoLateralFlight;
    this.rootAvoidingObstaclesLay = rootAvoidingObstaclesLay;
    this.tvAFCloseBtn = tvAFCloseBtn;
    this.tvAirStopBtn = tvAirStopBtn;
    this.tvAvoidingObstaclesTitle = tvAvoidingObstaclesTitle;
    this.tvBypassBtn = tvBypassBtn;
    this.tvNoLateralFlight = tvNoLateralFlight;
    this.vAFBtnLine1 = vAFBtnLine1;
    this.vAFBtnLine2 = vAFBtnLine2;
  }

  /**
   * Returns the root that bind received, typed more narrowly than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere until the caller adds it.
   */
  @NonNull
  public static DialogAvoidingObstaclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only while attachToParent is false; with attachToParent true, the
   * addView call below needs a real parent or it throws NullPointerException.
   */
  @NonNull
  public static DialogAvoidingObstaclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root receives layout parameters from
    // it. Attaching is always left to the explicit addView below, so the inflater returns the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_avoiding_obstacles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing view in the fixed order of the lookups below, so when several
   * are absent only the first in that order is named and the remaining lookups never run. A view
   * found under an expected id but of another class throws ClassCastException at its assignment
   * instead.
   */
  @NonNull
  public static DialogAvoidingObstaclesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path, with id still holding the id that was not found.
    missingId: {
      id = R.id.aFCloseProgress;
      ProgressBar aFCloseProgress = ViewBindings.findChildViewById(rootView, id);
      if (aFCloseProgress == null) {
        break missingId;
      }

      id = R.id.airStopProgress;
      ProgressBar airStopProgress = ViewBindings.findChildViewById(rootView, id);
      if (airStopProgress == null) {
        break missingId;
      }

      id = R.id.assistedFlightLine;
      View assistedFlightLine = ViewBindings.findChildViewById(rootView, id);
      if (assistedFlightLine == null) {
        break missingId;
      }

      id = R.id.assistedFlightTip;
      AppCompatTextView assistedFlightTip = ViewBindings.findChildViewById(rootView, id);
      if (assistedFlightTip == null) {
        break missingId;
      }

      id = R.id.bypassProgress;
      ProgressBar bypassProgress = ViewBindings.findChildViewById(rootView, id);
      if (bypassProgress == null) {
        break missingId;
      }

      id = R.id.bzOperateContent;
      LinearLayout bzOperateContent = ViewBindings.findChildViewById(rootView, id);
      if (bzOperateContent == null) {
        break missingId;
      }

      id = R.id.bzOperateLay;
      LinearLayout bzOperateLay = ViewBindings.findChildViewById(rootView, id);
      if (bzOperateLay == null) {
        break missingId;
      }

      id = R.id.bzOperateRoot;
      RelativeLayout bzOperateRoot = ViewBindings.findChildViewById(rootView, id);
      if (bzOperateRoot == null) {
        break missingId;
      }

      id = R.id.imgAFLable;
      ImageView imgAFLable = ViewBindings.findChildViewById(rootView, id);
      if (imgAFLable == null) {
        break missingId;
      }

      id = R.id.imgAFTipLable;
      ImageView imgAFTipLable = ViewBindings.findChildViewById(rootView, id);
      if (imgAFTipLable == null) {
        break missingId;
      }

      id = R.id.imgAssistedFlightLay;
      LinearLayout imgAssistedFlightLay = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistedFlightLay == null) {
        break missingId;
      }

      id = R.id.imgAvoidingObstaclesClose;
      ImageView imgAvoidingObstaclesClose = ViewBindings.findChildViewById(rootView, id);
      if (imgAvoidingObstaclesClose == null) {
        break missingId;
      }

      id = R.id.imgNoLateralFlight;
      ImageView imgNoLateralFlight = ViewBindings.findChildViewById(rootView, id);
      if (imgNoLateralFlight == null) {
        break missingId;
      }

      // Taken by casting the root instead of by an id lookup, so no null check guards it; a root
      // that is not a PercentRelativeLayout throws ClassCastException here.
      PercentRelativeLayout mainAvoidingObstaclesLay = (PercentRelativeLayout) rootView;

      id = R.id.rlNoLateralFlight;
      PercentRelativeLayout rlNoLateralFlight = ViewBindings.findChildViewById(rootView, id);
      if (rlNoLateralFlight == null) {
        break missingId;
      }

      id = R.id.rootAvoidingObstaclesLay;
      ScrollView rootAvoidingObstaclesLay = ViewBindings.findChildViewById(rootView, id);
      if (rootAvoidingObstaclesLay == null) {
        break missingId;
      }

      id = R.id.tvAFCloseBtn;
      AppCompatTextView tvAFCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAFCloseBtn == null) {
        break missingId;
      }

      id = R.id.tvAirStopBtn;
      AppCompatTextView tvAirStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAirStopBtn == null) {
        break missingId;
      }

      id = R.id.tvAvoidingObstaclesTitle;
      AppCompatTextView tvAvoidingObstaclesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvoidingObstaclesTitle == null) {
        break missingId;
      }

      id = R.id.tvBypassBtn;
      AppCompatTextView tvBypassBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBypassBtn == null) {
        break missingId;
      }

      id = R.id.tvNoLateralFlight;
      AppCompatTextView tvNoLateralFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLateralFlight == null) {
        break missingId;
      }

      id = R.id.vAFBtnLine1;
      View vAFBtnLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vAFBtnLine1 == null) {
        break missingId;
      }

      id = R.id.vAFBtnLine2;
      View vAFBtnLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vAFBtnLine2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and mainAvoidingObstaclesLay
      // end up as the same reference.
      return new DialogAvoidingObstaclesBinding((PercentRelativeLayout) rootView, aFCloseProgress,
          airStopProgress, assistedFlightLine, assistedFlightTip, bypassProgress, bzOperateContent,
          bzOperateLay, bzOperateRoot, imgAFLable, imgAFTipLable, imgAssistedFlightLay,
          imgAvoidingObstaclesClose, imgNoLateralFlight, mainAvoidingObstaclesLay,
          rlNoLateralFlight, rootAvoidingObstaclesLay, tvAFCloseBtn, tvAirStopBtn,
          tvAvoidingObstaclesTitle, tvBypassBtn, tvNoLateralFlight, vAFBtnLine1, vAFBtnLine2);
    }
    // Only reached after a break, when id names the lookup that returned null; getResourceName
    // turns it into the full resource name so the message identifies the layout id rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller that wants to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
