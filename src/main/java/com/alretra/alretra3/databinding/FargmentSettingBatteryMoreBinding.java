/*
 * Gives typed access to the fargment_setting_battery_more layout, whose LinearLayout root holds
 * five PercentRelativeLayouts and seven AppCompatTextViews. The two inflate overloads produce the
 * view tree and pass it to bind. bind fetches all twelve children by ID, stops at the first
 * missing one, and otherwise hands them to the private constructor. Each field is final and
 * non-null once built, so code using the binding can read any view without checks, and the binding
 * stays tied to the one tree it came from.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class FargmentSettingBatteryMoreBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PercentRelativeLayout batStrugglingModeLay;

  @NonNull
  public final AppCompatTextView batStrugglingModeText;

  @NonNull
  public final PercentRelativeLayout batVersionLay;

  @NonNull
  public final AppCompatTextView batVersionText;

  @NonNull
  public final AppCompatTextView batteryCycleMode;

  @NonNull
  public final PercentRelativeLayout batteryCycleModeLay;

  @NonNull
  public final AppCompatTextView batteryCycleNumber;

  @NonNull
  public final PercentRelativeLayout batteryCycleNumberLay;

  @NonNull
  public final AppCompatTextView batteryID;

  @NonNull
  public final AppCompatTextView batteryUseNumber;

  @NonNull
  public final PercentRelativeLayout batteryUseNumberLay;

  @NonNull
  public final AppCompatTextView tvBatCyclesDes;

  /**
   * Takes the twelve children in bind's lookup order. Seven share AppCompatTextView and five share
   * PercentRelativeLayout, so a reordered argument list would still compile but swap fields
   * silently.
   */
  private FargmentSettingBatteryMoreBinding(@NonNull LinearLayout rootView,
      @NonNull PercentRelativeLayout batStrugglingModeLay,
      @NonNull AppCompatTextView batStrugglingModeText,
      @NonNull PercentRelativeLayout batVersionLay, @NonNull AppCompatTextView batVersionText,
      @NonNull AppCompatTextView batteryCycleMode,
      @NonNull PercentRelativeLayout batteryCycleModeLay,
      @NonNull AppCompatTextView batteryCycleNumber,
      @NonNull PercentRelativeLayout batteryCycleNumberLay, @NonNull AppCompatTextView batteryID,
      @NonNull AppCompatTextView batteryUseNumber,
      @NonNull PercentRelativeLayout batteryUseNumberLay,
      @NonNull AppCompatTextView tvBatCyclesDes) {
    this.rootView = rootView;
    this.batStrugglingModeLay = batStrugglingModeLay;
    this.batStrugglingModeText = batStrugglingModeText;
    this.batVersionLay = batVersionLay;
    this.batVersionText = batVersionText;
    this.batteryCycleMode = batteryCycleMode;
    this.batteryCycleModeLay = batteryCycleModeLay;
    this.batteryCycleNumber = batteryCycleNumber;
    this.batteryCycleNumberLay = batteryCycleNumberLay;
    this.batteryID = batteryID;
    this.batteryUseNumber = batteryUseNumber;
    this.batteryUseNumberLay = batteryUseNumberLay;
    this.tvBatCyclesDes = tvBatCyclesDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FargmentSettingBatteryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root then has no parent-supplied
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FargmentSettingBatteryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; with true it would return the parent,
    // which is not the view bind expects.
    View root = inflater.inflate(R.layout.fargment_setting_battery_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FargmentSettingBatteryMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in ASCII order of the ID names, so uppercase letters sort first:
    // batStrugglingModeLay and batVersionLay come before batteryCycleMode. If batVersionText and
    // batteryID were both missing, only batVersionText would be reported.
    missingId: {
      id = R.id.batStrugglingModeLay;
      // findChildViewById returns its generic type, so each assignment also checks the view's
      // class. A non-matching view throws ClassCastException instead of reaching the break.
      PercentRelativeLayout batStrugglingModeLay = ViewBindings.findChildViewById(rootView, id);
      if (batStrugglingModeLay == null) {
        break missingId;
      }

      id = R.id.batStrugglingModeText;
      AppCompatTextView batStrugglingModeText = ViewBindings.findChildViewById(rootView, id);
      if (batStrugglingModeText == null) {
        break missingId;
      }

      id = R.id.batVersionLay;
      PercentRelativeLayout batVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (batVersionLay == null) {
        break missingId;
      }

      id = R.id.batVersionText;
      AppCompatTextView batVersionText = ViewBindings.findChildViewById(rootView, id);
      if (batVersionText == null) {
        break missingId;
      }

      id = R.id.batteryCycleMode;
      AppCompatTextView batteryCycleMode = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleMode == null) {
        break missingId;
      }

      id = R.id.batteryCycleModeLay;
      PercentRelativeLayout batteryCycleModeLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleModeLay == null) {
        break missingId;
      }

      id = R.id.batteryCycleNumber;
      AppCompatTextView batteryCycleNumber = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleNumber == null) {
        break missingId;
      }

      id = R.id.batteryCycleNumberLay;
      PercentRelativeLayout batteryCycleNumberLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleNumberLay == null) {
        break missingId;
      }

      id = R.id.batteryID;
      AppCompatTextView batteryID = ViewBindings.findChildViewById(rootView, id);
      if (batteryID == null) {
        break missingId;
      }

      id = R.id.batteryUseNumber;
      AppCompatTextView batteryUseNumber = ViewBindings.findChildViewById(rootView, id);
      if (batteryUseNumber == null) {
        break missingId;
      }

      id = R.id.batteryUseNumberLay;
      PercentRelativeLayout batteryUseNumberLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryUseNumberLay == null) {
        break missingId;
      }

      id = R.id.tvBatCyclesDes;
      AppCompatTextView tvBatCyclesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBatCyclesDes == null) {
        break missingId;
      }

      // The root cast runs last, after every child is found, and throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new FargmentSettingBatteryMoreBinding((LinearLayout) rootView, batStrugglingModeLay,
          batStrugglingModeText, batVersionLay, batVersionText, batteryCycleMode,
          batteryCycleModeLay, batteryCycleNumber, batteryCycleNumberLay, batteryID,
          batteryUseNumber, batteryUseNumberLay, tvBatCyclesDes);
    }
    // id holds whichever lookup broke out, and getResourceName resolves it to the
    // package:type/entry name. A throw is the only way out of this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
