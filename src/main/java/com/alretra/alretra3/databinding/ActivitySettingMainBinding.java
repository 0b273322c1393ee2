/*
 * Wraps the views of R.layout.activity_setting_main in 25 typed fields on a PercentLinearLayout
 * root. inflate builds the tree, optionally attaches it and passes the root to bind, which runs 24
 * ID lookups in the order the fields are declared and then takes the root itself as settingView.
 * If any lookup finds nothing, bind throws a NullPointerException naming that ID and builds
 * nothing, so an instance either has every field set or does not exist.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.alretra3.R;

public final class ActivitySettingMainBinding implements ViewBinding {
  /**
   * Also stored as settingView; getRoot returns this reference.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView batteryImage;

  @NonNull
  public final LinearLayout batteryLay;

  @NonNull
  public final AppCompatTextView batteryText;

  @NonNull
  public final ImageView flightImage;

  /**
   * Declared as LinearLayout, as are the other RBtn fields; the view found under each such ID has
   * to be a LinearLayout or a subclass, otherwise the assignment in bind throws ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout flightParameterSettingsRBtn;

  @NonNull
  public final AppCompatTextView flightText;

  @NonNull
  public final FrameLayout hbsSettingFLy;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final LinearLayout mapSettingsRBtn;

  @NonNull
  public final AppCompatTextView mapText;

  @NonNull
  public final ImageView otherImage;

  @NonNull
  public final LinearLayout otherSettingsRBtn;

  @NonNull
  public final AppCompatTextView otherText;

  @NonNull
  public final ImageView relayImage;

  @NonNull
  public final AppCompatTextView relayText;

  @NonNull
  public final LinearLayout relaysettingsRBtn;

  @NonNull
  public final LinearLayout remoteControlSettingsRBtn;

  @NonNull
  public final ImageView remoteImage;

  @NonNull
  public final AppCompatTextView remoteText;

  @NonNull
  public final ImageView setCloundImage;

  @NonNull
  public final LinearLayout setCloundLay;

  @NonNull
  public final AppCompatTextView setCloundText;

  @NonNull
  public final ScrollView setScroll;

  /**
   * The root view again, not a child. bind sets it from the cast root, so it can never be missing
   * and is the same object as rootView.
   */
  @NonNull
  public final PercentLinearLayout settingView;

  /**
   * Private: the only caller is bind, which passes all 25 views already checked for null, in the
   * same order as the fields.
   */
  private ActivitySettingMainBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView batteryImage, @NonNull LinearLayout batteryLay,
      @NonNull AppCompatTextView batteryText, @NonNull ImageView flightImage,
      @NonNull LinearLayout flightParameterSettingsRBtn, @NonNull AppCompatTextView flightText,
      @NonNull FrameLayout hbsSettingFLy, @NonNull LinearLayout leftView,
      @NonNull ImageView mapImage, @NonNull LinearLayout mapSettingsRBtn,
      @NonNull AppCompatTextView mapText, @NonNull ImageView otherImage,
      @NonNull LinearLayout otherSettingsRBtn, @NonNull AppCompatTextView otherText,
      @NonNull ImageView relayImage, @NonNull AppCompatTextView relayText,
      @NonNull LinearLayout relaysettingsRBtn, @NonNull LinearLayout remoteControlSettingsRBtn,
      @NonNull ImageView remoteImage, @NonNull AppCompatTextView remoteText,
      @NonNull ImageView setCloundImage, @NonNull LinearLayout setCloundLay,
      @NonNull AppCompatTextView setCloundText, @NonNull ScrollView setScroll,
      @NonNull PercentLinearLayout settingView) {
    this.rootView = rootView;
    this.batteryImage = batteryImage;
    this.batteryLay = batteryLay;
    this.batteryText = batteryText;
    this.flightImage = flightImage;
    this.flightParameterSettingsRBtn = flightParameterSettingsRBtn;
    this.flightText = flightText;
    this.hbsSettingFLy = hbsSettingFLy;
    this.leftView = leftView;
    this.mapImage = mapImage;
    this.mapSettingsRBtn = mapSettingsRBtn;
    this.mapText = mapText;
    this.otherImage = otherImage;
    this.otherSettingsRBtn = otherSettingsRBtn;
    this.otherText = otherText;
    this.relayImage = relayImage;
    this.relayText = relayText;
    this.relaysettingsRBtn = relaysettingsRBtn;
    this.remoteControlSettingsRBtn = remoteControlSettingsRBtn;
    this.remoteImage = remoteImage;
    this.remoteText = remoteText;
    this.setCloundImage = setCloundImage;
    this.setCloundLay = setCloundLay;
    this.setCloundText = setCloundText;
    this.setScroll = setScroll;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the return value is the PercentLinearLayout root,
    // which bind casts; when a parent is given, it only supplies layout params until the addView
    // call. Calling with attachToParent true and a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null, so when batteryImage and setScroll
      // are both missing only batteryImage is reported; supplying one missing ID can then reveal
      // the next.
      id = R.id.batteryImage;
      ImageView batteryImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryImage == null) {
        break missingId;
      }

      id = R.id.batteryLay;
      LinearLayout batteryLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryLay == null) {
        break missingId;
      }

      id = R.id.batteryText;
      AppCompatTextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.flightImage;
      ImageView flightImage = ViewBindings.findChildViewById(rootView, id);
      if (flightImage == null) {
        break missingId;
      }

      // Each lookup both tests for null and fixes the static type, so a view of an incompatible
      // class under this ID fails with ClassCastException rather than with the missing-view
      // message.
      id = R.id.flightParameterSettingsRBtn;
      LinearLayout flightParameterSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (flightParameterSettingsRBtn == null) {
        break missingId;
      }

      id = R.id.flightText;
      AppCompatTextView flightText = ViewBindings.findChildViewById(rootView, id);
      if (flightText == null) {
        break missingId;
      }

      // The single FrameLayout; it is looked up like the others and has no fallback, so a layout
      // without this ID makes bind throw.
      id = R.id.hbsSettingFLy;
      FrameLayout hbsSettingFLy = ViewBindings.findChildViewById(rootView, id);
      if (hbsSettingFLy == null) {
        break missingId;
      }

      id = R.id.leftView;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.mapSettingsRBtn;
      LinearLayout mapSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapSettingsRBtn == null) {
        break missingId;
      }

      id = R.id.mapText;
      AppCompatTextView mapText = ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      id = R.id.otherImage;
      ImageView otherImage = ViewBindings.findChildViewById(rootView, id);
      if (otherImage == null) {
        break missingId;
      }

      id = R.id.otherSettingsRBtn;
      LinearLayout otherSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsRBtn == null) {
        break missingId;
      }

      id = R.id.otherText;
      AppCompatTextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.relayImage;
      ImageView relayImage = ViewBindings.findChildViewById(rootView, id);
      if (relayImage == null) {
        break missingId;
      }

      id = R.id.relayText;
      AppCompatTextView relayText = ViewBindings.findChildViewById(rootView, id);
      if (relayText == null) {
        break missingId;
      }

      id = R.id.relaysettingsRBtn;
      LinearLayout relaysettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (relaysettingsRBtn == null) {
        break missingId;
      }

      id = R.id.remoteControlSettingsRBtn;
      LinearLayout remoteControlSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlSettingsRBtn == null) {
        break missingId;
      }

      id = R.id.remoteImage;
      ImageView remoteImage = ViewBindings.findChildViewById(rootView, id);
      if (remoteImage == null) {
        break missingId;
      }

      id = R.id.remoteText;
      AppCompatTextView remoteText = ViewBindings.findChildViewById(rootView, id);
      if (remoteText == null) {
        break missingId;
      }

      id = R.id.setCloundImage;
      ImageView setCloundImage = ViewBindings.findChildViewById(rootView, id);
      if (setCloundImage == null) {
        break missingId;
      }

      id = R.id.setCloundLay;
      LinearLayout setCloundLay = ViewBindings.findChildViewById(rootView, id);
      if (setCloundLay == null) {
        break missingId;
      }

      id = R.id.setCloundText;
      AppCompatTextView setCloundText = ViewBindings.findChildViewById(rootView, id);
      if (setCloundText == null) {
        break missingId;
      }

      // Last ID lookup; once it passes, id is no longer read, because the steps below take the
      // root itself and cannot break out.
      id = R.id.setScroll;
      ScrollView setScroll = ViewBindings.findChildViewById(rootView, id);
      if (setScroll == null) {
        break missingId;
      }

      // The cast happens only after all 24 lookups, so a root of the wrong type throws
      // ClassCastException even when every child exists.
      PercentLinearLayout settingView = (PercentLinearLayout) rootView;

      // The same cast root goes in as both rootView and settingView.
      return new ActivitySettingMainBinding((PercentLinearLayout) rootView, batteryImage, batteryLay,
          batteryText, flightImage, flightParameterSettingsRBtn, flightText, hbsSettingFLy,
          leftView, mapImage, mapSettingsRBtn, mapText, otherImage, otherSettingsRBtn, otherText,
          relayImage, relayText, relaysettingsRBtn, remoteControlSettingsRBtn, remoteImage,
          remoteText, setCloundImage, setCloundLay, setCloundText, setScroll, settingView);
    }
    // Only reached through a break, so id holds the first ID whose lookup returned null;
    // getResourceName turns it into the package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
