/*
 * Gives typed, non-null access to the views of the fragment_setting_flight_data layout: six
 * IndicatorSeekBar sliders, six EditText inputs and two AppCompatTextView labels under a
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind. Bind looks up
 * each view by its R.id in a fixed order and calls the private constructor only after every lookup
 * succeeds. A missing view ends bind with a NullPointerException that names the first absent id,
 * so no partly filled binding can exist. After that the fields never change, and getRoot hands
 * back the tree for the caller to display.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.alretra3.R;

/**
 * The fields are final and set once by the constructor, so a binding points at the same widgets
 * for its whole life; to bind a fresh tree, call inflate or bind again.
 */
public final class FragmentSettingFlightDataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar defaultHeightSeekBar;

  @NonNull
  public final AppCompatTextView defaultMaxHeight;

  @NonNull
  public final AppCompatTextView defaultMaxStayTime;

  @NonNull
  public final IndicatorSeekBar defaultStayTimeSeekBar;

  @NonNull
  public final IndicatorSeekBar maxHeightSeekBar;

  @NonNull
  public final IndicatorSeekBar maxRadiusSeekBar;

  @NonNull
  public final EditText settingDefaultHeight;

  @NonNull
  public final EditText settingMaxHeight;

  @NonNull
  public final EditText settingMaxRadius;

  @NonNull
  public final EditText settingWappointMaxHeight;

  @NonNull
  public final EditText settingWaypointDefaultStayTime;

  @NonNull
  public final EditText settingWaypointStayTime;

  @NonNull
  public final IndicatorSeekBar stayTimeSeekBar;

  @NonNull
  public final IndicatorSeekBar wappointMaxHeightSeekBar;

  /**
   * Private, so bind is the only way to create an instance; several parameters share a type, so
   * swapping two EditText or IndicatorSeekBar arguments in the call from bind would still compile
   * but wire the wrong widgets.
   */
  private FragmentSettingFlightDataBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar defaultHeightSeekBar, @NonNull AppCompatTextView defaultMaxHeight,
      @NonNull AppCompatTextView defaultMaxStayTime, @NonNull IndicatorSeekBar defaultStayTimeSeekBar,
      @NonNull IndicatorSeekBar maxHeightSeekBar, @NonNull IndicatorSeekBar maxRadiusSeekBar,
      @NonNull EditText settingDefaultHeight, @NonNull EditText settingMaxHeight,
      @NonNull EditText settingMaxRadius, @NonNull EditText settingWappointMaxHeight,
      @NonNull EditText settingWaypointDefaultStayTime, @NonNull EditText settingWaypointStayTime,
      @NonNull IndicatorSeekBar stayTimeSeekBar,
      @NonNull IndicatorSeekBar wappointMaxHeightSeekBar) {
    this.rootView = rootView;
    this.defaultHeightSeekBar = defaultHeightSeekBar;
    this.defaultMaxHeight = defaultMaxHeight;
    this.defaultMaxStayTime = defaultMaxStayTime;
    this.defaultStayTimeSeekBar = defaultStayTimeSeekBar;
    this.maxHeightSeekBar = maxHeightSeekBar;
    this.maxRadiusSeekBar = maxRadiusSeekBar;
    this.settingDefaultHeight = settingDefaultHeight;
    this.settingMaxHeight = settingMaxHeight;
    this.settingMaxRadius = settingMaxRadius;
    this.settingWappointMaxHeight = settingWappointMaxHeight;
    this.settingWaypointDefaultStayTime = settingWaypointDefaultStayTime;
    this.settingWaypointStayTime = settingWaypointStayTime;
    this.stayTimeSeekBar = stayTimeSeekBar;
    this.wappointMaxHeightSeekBar = wappointMaxHeightSeekBar;
  }

  /**
   * Covariant override of ViewBinding.getRoot, letting callers use LinearLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingFlightDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-built layout params and stays unattached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingFlightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the layout's top view, which bind needs; a non-null parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_setting_flight_data, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingFlightDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before its lookup so a break carries it out; for example, if
      // defaultHeightSeekBar is found but defaultMaxHeight is not, id still holds
      // R.id.defaultMaxHeight and the later views are never looked up.
      id = R.id.defaultHeightSeekBar;
      // findChildViewById searches beneath rootView and returns the declared type; a view with
      // this id but of another class fails with ClassCastException here rather than with the
      // missing-view message.
      IndicatorSeekBar defaultHeightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (defaultHeightSeekBar == null) {
        break missingId;
      }

      id = R.id.defaultMaxHeight;
      AppCompatTextView defaultMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (defaultMaxHeight == null) {
        break missingId;
      }

      id = R.id.defaultMaxStayTime;
      AppCompatTextView defaultMaxStayTime = ViewBindings.findChildViewById(rootView, id);
      if (defaultMaxStayTime == null) {
        break missingId;
      }

      id = R.id.defaultStayTimeSeekBar;
      IndicatorSeekBar defaultStayTimeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (defaultStayTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.maxHeightSeekBar;
      IndicatorSeekBar maxHeightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (maxHeightSeekBar == null) {
        break missingId;
      }

      id = R.id.maxRadiusSeekBar;
      IndicatorSeekBar maxRadiusSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (maxRadiusSeekBar == null) {
        break missingId;
      }

      id = R.id.settingDefaultHeight;
      EditText settingDefaultHeight = ViewBindings.findChildViewById(rootView, id);
      if (settingDefaultHeight == null) {
        break missingId;
      }

      id = R.id.settingMaxHeight;
      EditText settingMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (settingMaxHeight == null) {
        break missingId;
      }

      id = R.id.settingMaxRadius;
      EditText settingMaxRadius = ViewBindings.findChildViewById(rootView, id);
      if (settingMaxRadius == null) {
        break missingId;
      }

      id = R.id.settingWappointMaxHeight;
      EditText settingWappointMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (settingWappointMaxHeight == null) {
        break missingId;
      }

      id = R.id.settingWaypointDefaultStayTime;
      EditText settingWaypointDefaultStayTime = ViewBindings.findChildViewById(rootView, id);
      if (settingWaypointDefaultStayTime == null) {
        break missingId;
      }

      id = R.id.settingWaypointStayTime;
      EditText settingWaypointStayTime = ViewBindings.findChildViewById(rootView, id);
      if (settingWaypointStayTime == null) {
        break missingId;
      }

      id = R.id.stayTimeSeekBar;
      IndicatorSeekBar stayTimeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (stayTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.wappointMaxHeightSeekBar;
      IndicatorSeekBar wappointMaxHeightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (wappointMaxHeightSeekBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new FragmentSettingFlightDataBinding((LinearLayout) rootView, defaultHeightSeekBar,
          defaultMaxHeight, defaultMaxStayTime, defaultStayTimeSeekBar, maxHeightSeekBar,
          maxRadiusSeekBar, settingDefaultHeight, settingMaxHeight, settingMaxRadius,
          settingWappointMaxHeight, settingWaypointDefaultStayTime, settingWaypointStayTime,
          stayTimeSeekBar, wappointMaxHeightSeekBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; this
    // local and the block label share a name without clash because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
