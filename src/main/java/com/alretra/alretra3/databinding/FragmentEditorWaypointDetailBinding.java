/*
 * Binds the fragment_editor_waypoint_detail layout: a RelativeLayout root and fifteen descendants,
 * including three IndicatorSeekBar controls and a set of AppCompatTextView fields, looked up once
 * and stored in public final fields. The inflate overloads create the tree and delegate to bind.
 * bind's chain of lookups either completes and calls the private constructor, or stops at the
 * first absent ID and throws. Afterwards no lookup is repeated; holders of the instance read the
 * fields and use getRoot as the displayed view.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * A view binding class for the layout file fragment_editor_waypoint_detail.xml.
 * This class is used to cache and access children view's directly by their ID,
 * instead of looking for views as you would by calling findViewById().
 */
public final class FragmentEditorWaypointDetailBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, exposed through getRoot; bind casts the given view to
   * RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * DistanceValue, WaypointIndex and WaypointType are declared as plain TextView, while the
   * tv-prefixed fields are AppCompatTextView. bind casts each lookup to the declared type, so a
   * layout view that is not an instance of it fails with ClassCastException.
   */
  @NonNull
  public final TextView DistanceValue;

  @NonNull
  public final TextView WaypointIndex;

  @NonNull
  public final TextView WaypointType;

  /**
   * altitudeView, waypointDelay and waypointSpeed share the IndicatorSeekBar type from the
   * imported widget library, so their lookups require views of that class.
   */
  @NonNull
  public final IndicatorSeekBar altitudeView;

  /**
   * Although named like a root, this is a descendant found by ID under rootView, not the layout
   * root; the layout root is held separately in rootView.
   */
  @NonNull
  public final PercentRelativeLayout rlDetailWaypointRoot;

  @NonNull
  public final RelativeLayout rlWaypointSpeedRoot;

  @NonNull
  public final RelativeLayout titleRect;

  @NonNull
  public final AppCompatTextView tvAltitudeValue;

  @NonNull
  public final AppCompatTextView tvAltitudeValueTitle;

  @NonNull
  public final AppCompatTextView tvWaypointDelay;

  @NonNull
  public final AppCompatTextView tvWaypointDelayTitle;

  @NonNull
  public final AppCompatTextView tvWaypointSpeed;

  @NonNull
  public final AppCompatTextView tvWaypointSpeedTitle;

  @NonNull
  public final IndicatorSeekBar waypointDelay;

  @NonNull
  public final IndicatorSeekBar waypointSpeed;

  /**
   * Only bind calls this, after confirming all sixteen arguments are non-null; it stores them
   * without further checks.
   */
  private FragmentEditorWaypointDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView DistanceValue, @NonNull TextView WaypointIndex,
      @NonNull TextView WaypointType, @NonNull IndicatorSeekBar altitudeView,
      @NonNull PercentRelativeLayout rlDetailWaypointRoot,
      @NonNull RelativeLayout rlWaypointSpeedRoot, @NonNull RelativeLayout titleRect,
      @NonNull AppCompatTextView tvAltitudeValue,
      @NonNull AppCompatTextView tvAltitudeValueTitle, @NonNull AppCompatTextView tvWaypointDelay,
      @NonNull AppCompatTextView tvWaypointDelayTitle, @NonNull AppCompatTextView tvWaypointSpeed,
      @NonNull AppCompatTextView tvWaypointSpeedTitle,
      @NonNull IndicatorSeekBar waypointDelay, @NonNull IndicatorSeekBar waypointSpeed) {
    this.rootView = rootView;
    this.DistanceValue = DistanceValue;
    this.WaypointIndex = WaypointIndex;
    this.WaypointType = WaypointType;
    this.altitudeView = altitudeView;
    this.rlDetailWaypointRoot = rlDetailWaypointRoot;
    this.rlWaypointSpeedRoot = rlWaypointSpeedRoot;
    this.titleRect = titleRect;
    this.tvAltitudeValue = tvAltitudeValue;
    this.tvAltitudeValueTitle = tvAltitudeValueTitle;
    this.tvWaypointDelay = tvWaypointDelay;
    this.tvWaypointDelayTitle = tvWaypointDelayTitle;
    this.tvWaypointSpeed = tvWaypointSpeed;
    this.tvWaypointSpeedTitle = tvWaypointSpeedTitle;
    this.waypointDelay = waypointDelay;
    this.waypointSpeed = waypointSpeed;
  }

  /**
   * Hands back the very object passed to bind, with the narrower RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and without attaching it, by delegating with null and false.
   */
  @NonNull
  public static FragmentEditorWaypointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is invoked on it; with false,
   * parent only informs the root's layout parameters.
   */
  @NonNull
  public static FragmentEditorWaypointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the return value is the layout's root, not parent;
    // attaching, when wanted, happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_editor_waypoint_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs fifteen ordered lookups below rootView; a failure at any step skips all later
   * lookups, so only the earliest missing ID in this order is reported.
   */
  @NonNull
  public static FragmentEditorWaypointDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before every lookup, which keeps it equal to the ID being searched when a
    // break leaves the block.
    missingId: {
      id = R.id.DistanceValue;
      TextView DistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (DistanceValue == null) {
        break missingId;
      }

      id = R.id.WaypointIndex;
      TextView WaypointIndex = ViewBindings.findChildViewById(rootView, id);
      if (WaypointIndex == null) {
        break missingId;
      }

      id = R.id.WaypointType;
      TextView WaypointType = ViewBindings.findChildViewById(rootView, id);
      if (WaypointType == null) {
        break missingId;
      }

      id = R.id.altitudeView;
      IndicatorSeekBar altitudeView = ViewBindings.findChildViewById(rootView, id);
      if (altitudeView == null) {
        break missingId;
      }

      id = R.id.rlDetailWaypointRoot;
      PercentRelativeLayout rlDetailWaypointRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailWaypointRoot == null) {
        break missingId;
      }

      id = R.id.rlWaypointSpeedRoot;
      RelativeLayout rlWaypointSpeedRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlWaypointSpeedRoot == null) {
        break missingId;
      }

      id = R.id.titleRect;
      RelativeLayout titleRect = ViewBindings.findChildViewById(rootView, id);
      if (titleRect == null) {
        break missingId;
      }

      id = R.id.tvAltitudeValue;
      AppCompatTextView tvAltitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeValue == null) {
        break missingId;
      }

      id = R.id.tvAltitudeValueTitle;
      AppCompatTextView tvAltitudeValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeValueTitle == null) {
        break missingId;
      }

      id = R.id.tvWaypointDelay;
      AppCompatTextView tvWaypointDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointDelay == null) {
        break missingId;
      }

      id = R.id.tvWaypointDelayTitle;
      AppCompatTextView tvWaypointDelayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointDelayTitle == null) {
        break missingId;
      }

      id = R.id.tvWaypointSpeed;
      AppCompatTextView tvWaypointSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointSpeed == null) {
        break missingId;
      }

      id = R.id.tvWaypointSpeedTitle;
      AppCompatTextView tvWaypointSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointSpeedTitle == null) {
        break missingId;
      }

      id = R.id.waypointDelay;
      IndicatorSeekBar waypointDelay = ViewBindings.findChildViewById(rootView, id);
      if (waypointDelay == null) {
        break missingId;
      }

      id = R.id.waypointSpeed;
      IndicatorSeekBar waypointSpeed = ViewBindings.findChildViewById(rootView, id);
      if (waypointSpeed == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast of rootView is the last check,
      // and a non-RelativeLayout root throws ClassCastException here.
      return new FragmentEditorWaypointDetailBinding((RelativeLayout) rootView, DistanceValue,
          WaypointIndex, WaypointType, altitudeView, rlDetailWaypointRoot, rlWaypointSpeedRoot,
          titleRect, tvAltitudeValue, tvAltitudeValueTitle, tvWaypointDelay, tvWaypointDelayTitle,
          tvWaypointSpeed, tvWaypointSpeedTitle, waypointDelay, waypointSpeed);
    }
    // For example, a missing waypointSpeed gives "Missing required view with ID:
    // com.alretra.alretra3:id/waypointSpeed".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException at bind time, never as a null field read
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
