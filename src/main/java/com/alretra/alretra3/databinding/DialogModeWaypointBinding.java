/*
 * Binds the dialog_mode_waypoint layout: the root plus eleven descendants found by ID are exposed
 * as final public fields. inflate builds the view tree and passes its root to bind, and bind may
 * also be given a tree inflated elsewhere. bind looks up each descendant in a fixed order, reuses
 * the root as both rootView and mainWaypointModeLay, and builds the binding only when every lookup
 * succeeded; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * <p>source file: <br><code>res\layout\dialog_mode_waypoint.xml</code>
 */
public final class DialogModeWaypointBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind stores the same root here and in mainWaypointModeLay.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * View ID {@code R.id.ariHightThree} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView ariHightThree;

  /**
   * View ID {@code R.id.alretraMapSeekbar} in
   * {@code com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar}.
   */
  @NonNull
  public final IndicatorSeekBar alretraMapSeekbar;

  /**
   * View ID {@code R.id.leftBtn} in {@code androidx.appcompat.widget.AppCompatButton}.
   */
  @NonNull
  public final AppCompatButton leftBtn;

  /**
   * Root view in
   * {@code com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout}.
   */
  @NonNull
  public final PercentRelativeLayout mainWaypointModeLay;

  /**
   * View ID {@code R.id.modedialogBack} in {@code android.widget.ImageView}.
   */
  @NonNull
  public final ImageView modedialogBack;

  /**
   * View ID {@code R.id.modedialogTitle} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView modedialogTitle;

  /**
   * View ID {@code R.id.rightBtn} in {@code androidx.appcompat.widget.AppCompatButton}.
   */
  @NonNull
  public final AppCompatButton rightBtn;

  /**
   * View ID {@code R.id.rootWaypointModeLay} in
   * {@code com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout}.
   */
  @NonNull
  public final PercentLinearLayout rootWaypointModeLay;

  /**
   * View ID {@code R.id.setSpeed} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView setSpeed;

  /**
   * View ID {@code R.id.shutdown} in {@code android.widget.ImageView}.
   */
  @NonNull
  public final ImageView shutdown;

  /**
   * View ID {@code R.id.suspendMode} in {@code androidx.appcompat.widget.AppCompatButton}.
   */
  @NonNull
  public final AppCompatButton suspendMode;

  /**
   * View ID {@code R.id.waypointNumber} in {@code androidx.appcompat.widget.AppCompatTextView}.
   */
  @NonNull
  public final AppCompatTextView waypointNumber;

  /**
   * Private; only bind constructs it, after all lookups passed. Three AppCompatButton and four
   * AppCompatTextView parameters are matched purely by position, so their order here, in the field
   * assignments and in the call in bind must stay aligned.
   */
  private DialogModeWaypointBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AppCompatTextView ariHightThree, @NonNull IndicatorSeekBar alretraMapSeekbar,
      @NonNull AppCompatButton leftBtn,
      @NonNull PercentRelativeLayout mainWaypointModeLay, @NonNull ImageView modedialogBack,
      @NonNull AppCompatTextView modedialogTitle, @NonNull AppCompatButton rightBtn,
      @NonNull PercentLinearLayout rootWaypointModeLay, @NonNull AppCompatTextView setSpeed,
      @NonNull ImageView shutdown, @NonNull AppCompatButton suspendMode,
      @NonNull AppCompatTextView waypointNumber) {
    this.rootView = rootView;
    this.ariHightThree = ariHightThree;
    this.alretraMapSeekbar = alretraMapSeekbar;
    this.leftBtn = leftBtn;
    this.mainWaypointModeLay = mainWaypointModeLay;
    this.modedialogBack = modedialogBack;
    this.modedialogTitle = modedialogTitle;
    this.rightBtn = rightBtn;
    this.rootWaypointModeLay = rootWaypointModeLay;
    this.setSpeed = setSpeed;
    this.shutdown = shutdown;
    this.suspendMode = suspendMode;
    this.waypointNumber = waypointNumber;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which bind needs; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_mode_waypoint, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent; the root stays
      // attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeWaypointBinding bind(@NonNull View root) {
    // Set before every lookup so the failure path can name the ID that broke out.
    int id;
    // Leaving this block by break means a view was missing, and the only normal exit is the return
    // inside it. If modedialogTitle and waypointNumber were both absent, the search stops at
    // modedialogTitle and that is the ID reported.
    missingId: {
      id = R.id.ariHightThree;
      // Null when no descendant of root carries the ID; a view of another class at that ID fails
      // the implicit cast with ClassCastException instead.
      AppCompatTextView ariHightThree = ViewBindings.findChildViewById(root, id);
      if (ariHightThree == null) {
        break missingId;
      }

      id = R.id.alretraMapSeekbar;
      IndicatorSeekBar alretraMapSeekbar = ViewBindings.findChildViewById(root, id);
      if (alretraMapSeekbar == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      AppCompatButton leftBtn = ViewBindings.findChildViewById(root, id);
      if (leftBtn == null) {
        break missingId;
      }

      // The root itself, cast with no lookup; a root that is not a PercentRelativeLayout throws
      // ClassCastException here. id still holds R.id.leftBtn, which causes no wrong message
      // because the next step reassigns it before any break.
      PercentRelativeLayout mainWaypointModeLay = (PercentRelativeLayout) root;

      id = R.id.modedialogBack;
      ImageView modedialogBack = ViewBindings.findChildViewById(root, id);
      if (modedialogBack == null) {
        break missingId;
      }

      id = R.id.modedialogTitle;
      AppCompatTextView modedialogTitle = ViewBindings.findChildViewById(root, id);
      if (modedialogTitle == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      AppCompatButton rightBtn = ViewBindings.findChildViewById(root, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.rootWaypointModeLay;
      // A descendant found by ID, whereas mainWaypointModeLay needs no lookup.
      PercentLinearLayout rootWaypointModeLay = ViewBindings.findChildViewById(root, id);
      if (rootWaypointModeLay == null) {
        break missingId;
      }

      id = R.id.setSpeed;
      AppCompatTextView setSpeed = ViewBindings.findChildViewById(root, id);
      if (setSpeed == null) {
        break missingId;
      }

      id = R.id.shutdown;
      ImageView shutdown = ViewBindings.findChildViewById(root, id);
      if (shutdown == null) {
        break missingId;
      }

      id = R.id.suspendMode;
      AppCompatButton suspendMode = ViewBindings.findChildViewById(root, id);
      if (suspendMode == null) {
        break missingId;
      }

      id = R.id.waypointNumber;
      AppCompatTextView waypointNumber = ViewBindings.findChildViewById(root, id);
      if (waypointNumber == null) {
        break missingId;
      }

      // root is passed both as rootView and as mainWaypointModeLay, so getRoot() and that field
      // are the same object.
      return new DialogModeWaypointBinding((PercentRelativeLayout) root, ariHightThree,
          alretraMapSeekbar, leftBtn, mainWaypointModeLay, modedialogBack, modedialogTitle,
          rightBtn, rootWaypointModeLay, setSpeed, shutdown, suspendMode,
          waypointNumber);
    }
    // Runs only after a break; getResourceName expands id into its package:type/entry form for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
