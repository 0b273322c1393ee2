/*
 * Binds the views of the dialog_mode_follow layout to typed final fields: mostly
 * AppCompatTextViews, plus a ScrollView, layouts and an ImageView. The inflate overloads inflate
 * that layout and defer to bind. bind resolves each child by id in field order and stops at the
 * first missing one with a NullPointerException naming it; otherwise it hands every reference to
 * the private constructor. The root PercentRelativeLayout is exposed both through getRoot and as
 * mainFollowModeLay.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogModeFollowBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final AppCompatTextView GPSSignal;

  @NonNull
  public final AppCompatTextView ariDistanct;

  @NonNull
  public final AppCompatTextView ariHight;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView leftBtnTwo;

  @NonNull
  public final ScrollView mScreollView;

  /**
   * Same object as rootView. bind sets it by casting the root, so it has no lookup of its own.
   */
  @NonNull
  public final PercentRelativeLayout mainFollowModeLay;

  @NonNull
  public final AppCompatTextView rightBtnTwo;

  @NonNull
  public final PercentLinearLayout rootFollowModeLay;

  @NonNull
  public final ImageView shutdown;

  @NonNull
  public final PercentLinearLayout steptwo;

  @NonNull
  public final LinearLayout steptwoBt;

  private DialogModeFollowBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AppCompatTextView GPSSignal, @NonNull AppCompatTextView ariDistanct,
      @NonNull AppCompatTextView ariHight, @NonNull AppCompatTextView leftBtn,
      @NonNull AppCompatTextView leftBtnTwo, @NonNull ScrollView mScreollView,
      @NonNull PercentRelativeLayout mainFollowModeLay, @NonNull AppCompatTextView rightBtnTwo,
      @NonNull PercentLinearLayout rootFollowModeLay, @NonNull ImageView shutdown,
      @NonNull PercentLinearLayout steptwo, @NonNull LinearLayout steptwoBt) {
    this.rootView = rootView;
    this.GPSSignal = GPSSignal;
    this.ariDistanct = ariDistanct;
    this.ariHight = ariHight;
    this.leftBtn = leftBtn;
    this.leftBtnTwo = leftBtnTwo;
    this.mScreollView = mScreollView;
    this.mainFollowModeLay = mainFollowModeLay;
    this.rightBtnTwo = rightBtnTwo;
    this.rootFollowModeLay = rootFollowModeLay;
    this.shutdown = shutdown;
    this.steptwo = steptwo;
    this.steptwoBt = steptwoBt;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the result is in no hierarchy until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root. When attaching is asked
    // for, it happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mode_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break out of this block leaves id at the view
    // that was missing. For example, if only shutdown is absent, the lookups up to
    // rootFollowModeLay succeed, id is R.id.shutdown at the break, and steptwo and steptwoBt are
    // never searched.
    missingId: {
      id = R.id.GPSSignal;
      AppCompatTextView GPSSignal = ViewBindings.findChildViewById(rootView, id);
      if (GPSSignal == null) {
        break missingId;
      }

      id = R.id.ariDistanct;
      AppCompatTextView ariDistanct = ViewBindings.findChildViewById(rootView, id);
      if (ariDistanct == null) {
        break missingId;
      }

      id = R.id.ariHight;
      AppCompatTextView ariHight = ViewBindings.findChildViewById(rootView, id);
      if (ariHight == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      AppCompatTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.leftBtnTwo;
      AppCompatTextView leftBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnTwo == null) {
        break missingId;
      }

      id = R.id.mScreollView;
      ScrollView mScreollView = ViewBindings.findChildViewById(rootView, id);
      if (mScreollView == null) {
        break missingId;
      }

      // Cast instead of lookup. A root that is not a PercentRelativeLayout fails here with
      // ClassCastException once the six earlier lookups have passed, before rightBtnTwo is
      // searched.
      PercentRelativeLayout mainFollowModeLay = (PercentRelativeLayout) rootView;

      id = R.id.rightBtnTwo;
      AppCompatTextView rightBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnTwo == null) {
        break missingId;
      }

      id = R.id.rootFollowModeLay;
      PercentLinearLayout rootFollowModeLay = ViewBindings.findChildViewById(rootView, id);
      if (rootFollowModeLay == null) {
        break missingId;
      }

      id = R.id.shutdown;
      ImageView shutdown = ViewBindings.findChildViewById(rootView, id);
      if (shutdown == null) {
        break missingId;
      }

      id = R.id.steptwo;
      PercentLinearLayout steptwo = ViewBindings.findChildViewById(rootView, id);
      if (steptwo == null) {
        break missingId;
      }

      id = R.id.steptwoBt;
      LinearLayout steptwoBt = ViewBindings.findChildViewById(rootView, id);
      if (steptwoBt == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which keeps the @NonNull promise on all
      // fields.
      return new DialogModeFollowBinding((PercentRelativeLayout) rootView, GPSSignal, ariDistanct,
          ariHight, leftBtn, leftBtnTwo, mScreollView, mainFollowModeLay, rightBtnTwo,
          rootFollowModeLay, shutdown, steptwo, steptwoBt);
    }
    // Resolves the stored id to its resource name, so the message names the missing view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
