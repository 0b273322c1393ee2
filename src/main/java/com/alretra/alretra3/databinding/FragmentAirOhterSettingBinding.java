package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * A view binding class for the layout file
 * res/layout/fragment_air_ohter_setting.xml.
 */
public final class FragmentAirOhterSettingBinding implements ViewBinding {
  /**
   * The root view of the file that the ViewBinding is for.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView mapCalibrationRadioIsOpen;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ImageView mapCenterRadioIsOpen;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final ScrollView mapSetView;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final AppCompatTextView textView1;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final AppCompatTextView textView2;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final PercentRelativeLayout tofLay;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private FragmentAirOhterSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mapCalibrationRadioIsOpen, @NonNull ImageView mapCenterRadioIsOpen,
      @NonNull ScrollView mapSetView, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull PercentRelativeLayout tofLay) {
    this.rootView = rootView;
    this.mapCalibrationRadioIsOpen = mapCalibrationRadioIsOpen;
    this.mapCenterRadioIsOpen = mapCenterRadioIsOpen;
    this.mapSetView = mapSetView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tofLay = tofLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirOhterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirOhterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. bind receives the root before any attaching.
    View root = inflater.inflate(R.layout.fragment_air_ohter_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirOhterSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mapCalibrationRadioIsOpen;
      ImageView mapCalibrationRadioIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCalibrationRadioIsOpen == null) {
        break missingId;
      }

      id = R.id.mapCenterRadioIsOpen;
      ImageView mapCenterRadioIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterRadioIsOpen == null) {
        break missingId;
      }

      // findChildViewById is generic. A view with this ID but of another type fails with
      // ClassCastException at this assignment, not through the null check.
      id = R.id.mapSetView;
      ScrollView mapSetView = ViewBindings.findChildViewById(rootView, id);
      if (mapSetView == null) {
        break missingId;
      }

      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tofLay;
      // The layout must use this PercentRelativeLayout class or a subclass for the assignment to
      // succeed.
      PercentRelativeLayout tofLay = ViewBindings.findChildViewById(rootView, id);
      if (tofLay == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a wrong root type is reported only
      // when every child exists.
      return new FragmentAirOhterSettingBinding((RelativeLayout) rootView, mapCalibrationRadioIsOpen,
          mapCenterRadioIsOpen, mapSetView, textView1, textView2, tofLay);
    }
    // getResourceName returns the "package:type/entry" form, so the message carries the
    // package-qualified ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
