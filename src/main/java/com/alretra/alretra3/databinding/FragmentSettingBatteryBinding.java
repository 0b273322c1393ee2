/*
 * Connects the views of the fragment_setting_battery layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or hands an already inflated root straight to bind. bind
 * resolves each required child by its resource ID. Only when all are found does it call the
 * private constructor, which stores each reference once in a final field. If any lookup fails, no
 * binding object is produced, and a NullPointerException names the ID that was not found.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final, so the
 * set of views a binding refers to cannot change after it is built. Holding a binding keeps its
 * whole view tree reachable, since it keeps strong references to the root and to each bound child.
 */
public final class FragmentSettingBatteryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its static type is RelativeLayout because bind casts
   * the root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is named after a view ID in the layout and typed as the class bind
   * asks findChildViewById for. A type change in the layout must be matched here, in the
   * constructor and in bind, or the mismatch surfaces as a ClassCastException inside bind.
   */
  @NonNull
  public final PercentRelativeLayout batAdaptiveProtectionLay;

  @NonNull
  public final ImageView batAdaptiveProtectionSwitch;

  @NonNull
  public final AppCompatTextView batAdaptiveProtectionTip;

  @NonNull
  public final AppCompatTextView batteryDifferentialPressure;

  @NonNull
  public final AppCompatTextView batteryDifferentialPressureText;

  /**
   * The numbered battery views come as ProgressBar and AppCompatTextView pairs; fields are ordered
   * by name, so the pairs appear as Five, Four, One, Six, Three, Two rather than in numeric order.
   */
  @NonNull
  public final ProgressBar batteryFiveProgressBar;

  @NonNull
  public final AppCompatTextView batteryFiveText;

  @NonNull
  public final ProgressBar batteryFourProgressBar;

  @NonNull
  public final AppCompatTextView batteryFourText;

  @NonNull
  public final FrameLayout batteryFragment;

  @NonNull
  public final PercentRelativeLayout batteryMore;

  @NonNull
  public final ProgressBar batteryOneProgressBar;

  @NonNull
  public final AppCompatTextView batteryOneText;

  @NonNull
  public final ProgressBar batterySixProgressBar;

  @NonNull
  public final AppCompatTextView batterySixText;

  @NonNull
  public final AppCompatTextView batteryStatus;

  @NonNull
  public final LinearLayout batterySuiLay;

  @NonNull
  public final LinearLayout batteryTemLay;

  @NonNull
  public final AppCompatTextView batteryTemText;

  @NonNull
  public final AppCompatTextView batteryTemperature;

  @NonNull
  public final AppCompatTextView batteryTemperatureUnit;

  @NonNull
  public final ProgressBar batteryThreeProgressBar;

  @NonNull
  public final AppCompatTextView batteryThreeText;

  @NonNull
  public final ProgressBar batteryTwoProgressBar;

  @NonNull
  public final AppCompatTextView batteryTwoText;

  @NonNull
  public final TextView hasFlightTime;

  @NonNull
  public final ImageView lowBatteryImage;

  @NonNull
  public final PercentRelativeLayout lowBatteryLay;

  @NonNull
  public final AppCompatTextView lowBatteryTip;

  @NonNull
  public final ScrollView mapSetView;

  @NonNull
  public final PercentRelativeLayout rlBasicParameLay;

  @NonNull
  public final RelativeLayout rlHeadRoot;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final AppCompatTextView settingTitle;

  @NonNull
  public final AppCompatTextView surplusPowerUnit;

  @NonNull
  public final AppCompatTextView surplusTotalPower;

  @NonNull
  public final AppCompatTextView surplusTotalVoltage;

  @NonNull
  public final AppCompatTextView surplusVoltageUnit;

  @NonNull
  public final TextView tvAllDetele;

  @NonNull
  public final AppCompatTextView tvBasicParameTitle;

  /**
   * Takes the root followed by each child in the same alphabetical order that bind resolves them.
   * Many parameters share a type, so swapping two of the same type would still compile and bind
   * the wrong view; the argument list in bind must stay aligned with this one.
   */
  private FragmentSettingBatteryBinding(@NonNull RelativeLayout rootView,
      @NonNull PercentRelativeLayout batAdaptiveProtectionLay,
      @NonNull ImageView batAdaptiveProtectionSwitch,
      @NonNull AppCompatTextView batAdaptiveProtectionTip,
      @NonNull AppCompatTextView batteryDifferentialPressure,
      @NonNull AppCompatTextView batteryDifferentialPressureText,
      @NonNull ProgressBar batteryFiveProgressBar, @NonNull AppCompatTextView batteryFiveText,
      @NonNull ProgressBar batteryFourProgressBar, @NonNull AppCompatTextView batteryFourText,
      @NonNull FrameLayout batteryFragment, @NonNull PercentRelativeLayout batteryMore,
      @NonNull ProgressBar batteryOneProgressBar, @NonNull AppCompatTextView batteryOneText,
      @NonNull ProgressBar batterySixProgressBar, @NonNull AppCompatTextView batterySixText,
      @NonNull AppCompatTextView batteryStatus, @NonNull LinearLayout batterySuiLay,
      @NonNull LinearLayout batteryTemLay, @NonNull AppCompatTextView batteryTemText,
      @NonNull AppCompatTextView batteryTemperature,
      @NonNull AppCompatTextView batteryTemperatureUnit,
      @NonNull ProgressBar batteryThreeProgressBar, @NonNull AppCompatTextView batteryThreeText,
      @NonNull ProgressBar batteryTwoProgressBar, @NonNull AppCompatTextView batteryTwoText,
      @NonNull TextView hasFlightTime, @NonNull ImageView lowBatteryImage,
      @NonNull PercentRelativeLayout lowBatteryLay, @NonNull AppCompatTextView lowBatteryTip,
      @NonNull ScrollView mapSetView, @NonNull PercentRelativeLayout rlBasicParameLay,
      @NonNull RelativeLayout rlHeadRoot, @NonNull TextView save, @NonNull ImageView settingBack,
      @NonNull ImageView settingClose, @NonNull AppCompatTextView settingTitle,
      @NonNull AppCompatTextView surplusPowerUnit,
      @NonNull AppCompatTextView surplusTotalPower,
      @NonNull AppCompatTextView surplusTotalVoltage,
      @NonNull AppCompatTextView surplusVoltageUnit, @NonNull TextView tvAllDetele,
      @NonNull AppCompatTextView tvBasicParameTitle) {
    // No checks happen here; the non-null guarantee on each field comes from bind having rejected
    // any missing view before this constructor runs.
    this.rootView = rootView;
    this.batAdaptiveProtectionLay = batAdaptiveProtectionLay;
    this.batAdaptiveProtectionSwitch = batAdaptiveProtectionSwitch;
    this.batAdaptiveProtectionTip = batAdaptiveProtectionTip;
    this.batteryDifferentialPressure = batteryDifferentialPressure;
    this.batteryDifferentialPressureText = batteryDifferentialPressureText;
    this.batteryFiveProgressBar = batteryFiveProgressBar;
    this.batteryFiveText = batteryFiveText;
    this.batteryFourProgressBar = batteryFourProgressBar;
    this.batteryFourText = batteryFourText;
    this.batteryFragment = batteryFragment;
    this.batteryMore = batteryMore;
    this.batteryOneProgressBar = batteryOneProgressBar;
    this.batteryOneText = batteryOneText;
    this.batterySixProgressBar = batterySixProgressBar;
    this.batterySixText = batterySixText;
    this.batteryStatus = batteryStatus;
    this.batterySuiLay = batterySuiLay;
    this.batteryTemLay = batteryTemLay;
    this.batteryTemText = batteryTemText;
    this.batteryTemperature = batteryTemperature;
    this.batteryTemperatureUnit = batteryTemperatureUnit;
    this.batteryThreeProgressBar = batteryThreeProgressBar;
    this.batteryThreeText = batteryThreeText;
    this.batteryTwoProgressBar = batteryTwoProgressBar;
    this.batteryTwoText = batteryTwoText;
    this.hasFlightTime = hasFlightTime;
    this.lowBatteryImage = lowBatteryImage;
    this.lowBatteryLay = lowBatteryLay;
    this.lowBatteryTip = lowBatteryTip;
    this.mapSetView = mapSetView;
    this.rlBasicParameLay = rlBasicParameLay;
    this.rlHeadRoot = rlHeadRoot;
    this.save = save;
    this.settingBack = settingBack;
    this.settingClose = settingClose;
    this.settingTitle = settingTitle;
    this.surplusPowerUnit = surplusPowerUnit;
    this.surplusTotalPower = surplusTotalPower;
    this.surplusTotalVoltage = surplusTotalVoltage;
    this.surplusVoltageUnit = surplusVoltageUnit;
    this.tvAllDetele = tvAllDetele;
    this.tvBasicParameTitle = tvBasicParameTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, which holds because
   * bind cast the root before construction; every call returns the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the inflater builds no layout
   * params for the root from its layout_ attributes, so the caller settles the root's params when
   * adding it to a container.
   */
  @NonNull
  public static FragmentSettingBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView; a null parent in that case ends in a NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentSettingBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent; passing the parent still lets the inflater build
    // layout params for the root that suit that parent.
    View root = inflater.inflate(R.layout.fragment_setting_battery, parent, false);
    if (attachToParent) {
      // Adding the view after inflation appends it as the last child of parent, while the local
      // root still points at the inflated layout, which is what bind expects.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the root may already sit inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate; it neither inflates nor
   * attaches anything itself, and repeated calls on the same root return distinct binding objects
   * that reference the same views.
   */
  @NonNull
  public static FragmentSettingBatteryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts the bind.
    int id;
    // id is declared outside this labeled block so that after any break it still holds the ID that
    // failed, and break missingId skips the return to fall through to the exception code. Example:
    // if batteryMore is absent, the lookups from batAdaptiveProtectionLay through batteryFragment
    // succeed, id is set to R.id.batteryMore, its lookup returns null, and control leaves the
    // block with that value.
    missingId: {
      // Lookups run in alphabetical order of ID name, so when several views are missing, only the
      // one earliest in this order is reported.
      id = R.id.batAdaptiveProtectionLay;
      // ViewBindings.findChildViewById looks only below rootView, not at rootView itself, and
      // returns null when no descendant has the ID; the result type is inferred from the variable,
      // so the cast to PercentRelativeLayout is checked at this assignment.
      PercentRelativeLayout batAdaptiveProtectionLay = ViewBindings.findChildViewById(rootView, id);
      if (batAdaptiveProtectionLay == null) {
        break missingId;
      }

      id = R.id.batAdaptiveProtectionSwitch;
      ImageView batAdaptiveProtectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (batAdaptiveProtectionSwitch == null) {
        break missingId;
      }

      id = R.id.batAdaptiveProtectionTip;
      AppCompatTextView batAdaptiveProtectionTip = ViewBindings.findChildViewById(rootView, id);
      if (batAdaptiveProtectionTip == null) {
        break missingId;
      }

      id = R.id.batteryDifferentialPressure;
      AppCompatTextView batteryDifferentialPressure = ViewBindings.findChildViewById(rootView, id);
      if (batteryDifferentialPressure == null) {
        break missingId;
      }

      id = R.id.batteryDifferentialPressureText;
      AppCompatTextView batteryDifferentialPressureText = ViewBindings.findChildViewById(rootView, id);
      if (batteryDifferentialPressureText == null) {
        break missingId;
      }

      id = R.id.batteryFiveProgressBar;
      ProgressBar batteryFiveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryFiveProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryFiveText;
      AppCompatTextView batteryFiveText = ViewBindings.findChildViewById(rootView, id);
      if (batteryFiveText == null) {
        break missingId;
      }

      id = R.id.batteryFourProgressBar;
      ProgressBar batteryFourProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryFourProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryFourText;
      AppCompatTextView batteryFourText = ViewBindings.findChildViewById(rootView, id);
      if (batteryFourText == null) {
        break missingId;
      }

      id = R.id.batteryFragment;
      FrameLayout batteryFragment = ViewBindings.findChildViewById(rootView, id);
      if (batteryFragment == null) {
        break missingId;
      }

      id = R.id.batteryMore;
      PercentRelativeLayout batteryMore = ViewBindings.findChildViewById(rootView, id);
      if (batteryMore == null) {
        break missingId;
      }

      id = R.id.batteryOneProgressBar;
      ProgressBar batteryOneProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryOneProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryOneText;
      AppCompatTextView batteryOneText = ViewBindings.findChildViewById(rootView, id);
      if (batteryOneText == null) {
        break missingId;
      }

      id = R.id.batterySixProgressBar;
      ProgressBar batterySixProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batterySixProgressBar == null) {
        break missingId;
      }

      id = R.id.batterySixText;
      AppCompatTextView batterySixText = ViewBindings.findChildViewById(rootView, id);
      if (batterySixText == null) {
        break missingId;
      }

      id = R.id.batteryStatus;
      AppCompatTextView batteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatus == null) {
        break missingId;
      }

      id = R.id.batterySuiLay;
      LinearLayout batterySuiLay = ViewBindings.findChildViewById(rootView, id);
      if (batterySuiLay == null) {
        break missingId;
      }

      id = R.id.batteryTemLay;
      LinearLayout batteryTemLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryTemLay == null) {
        break missingId;
      }

      id = R.id.batteryTemText;
      AppCompatTextView batteryTemText = ViewBindings.findChildViewById(rootView, id);
      if (batteryTemText == null) {
        break missingId;
      }

      id = R.id.batteryTemperature;
      AppCompatTextView batteryTemperature = ViewBindings.findChildViewById(rootView, id);
      if (batteryTemperature == null) {
        break missingId;
      }

      id = R.id.batteryTemperatureUnit;
      AppCompatTextView batteryTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (batteryTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.batteryThreeProgressBar;
      ProgressBar batteryThreeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryThreeProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryThreeText;
      AppCompatTextView batteryThreeText = ViewBindings.findChildViewById(rootView, id);
      if (batteryThreeText == null) {
        break missingId;
      }

      id = R.id.batteryTwoProgressBar;
      ProgressBar batteryTwoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryTwoProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryTwoText;
      AppCompatTextView batteryTwoText = ViewBindings.findChildViewById(rootView, id);
      if (batteryTwoText == null) {
        break missingId;
      }

      id = R.id.hasFlightTime;
      TextView hasFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (hasFlightTime == null) {
        break missingId;
      }

      id = R.id.lowBatteryImage;
      ImageView lowBatteryImage = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryImage == null) {
        break missingId;
      }

      id = R.id.lowBatteryLay;
      PercentRelativeLayout lowBatteryLay = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryLay == null) {
        break missingId;
      }

      id = R.id.lowBatteryTip;
      AppCompatTextView lowBatteryTip = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryTip == null) {
        break missingId;
      }

      id = R.id.mapSetView;
      ScrollView mapSetView = ViewBindings.findChildViewById(rootView, id);
      if (mapSetView == null) {
        break missingId;
      }

      id = R.id.rlBasicParameLay;
      PercentRelativeLayout rlBasicParameLay = ViewBindings.findChildViewById(rootView, id);
      if (rlBasicParameLay == null) {
        break missingId;
      }

      id = R.id.rlHeadRoot;
      RelativeLayout rlHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadRoot == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.settingBack;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.settingClose;
      ImageView settingClose = ViewBindings.findChildViewById(rootView, id);
      if (settingClose == null) {
        break missingId;
      }

      id = R.id.settingTitle;
      AppCompatTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.surplusPowerUnit;
      AppCompatTextView surplusPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (surplusPowerUnit == null) {
        break missingId;
      }

      id = R.id.surplusTotalPower;
      AppCompatTextView surplusTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (surplusTotalPower == null) {
        break missingId;
      }

      id = R.id.surplusTotalVoltage;
      AppCompatTextView surplusTotalVoltage = ViewBindings.findChildViewById(rootView, id);
      if (surplusTotalVoltage == null) {
        break missingId;
      }

      id = R.id.surplusVoltageUnit;
      AppCompatTextView surplusVoltageUnit = ViewBindings.findChildViewById(rootView, id);
      if (surplusVoltageUnit == null) {
        break missingId;
      }

      id = R.id.tvAllDetele;
      TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDetele == null) {
        break missingId;
      }

      id = R.id.tvBasicParameTitle;
      AppCompatTextView tvBasicParameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicParameTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each argument is non-null. The cast of
      // rootView is the last check and throws ClassCastException if the layout root is not a
      // RelativeLayout, even though all children were found.
      return new FragmentSettingBatteryBinding((RelativeLayout) rootView,
          batAdaptiveProtectionLay, batAdaptiveProtectionSwitch, batAdaptiveProtectionTip,
          batteryDifferentialPressure, batteryDifferentialPressureText, batteryFiveProgressBar,
          batteryFiveText, batteryFourProgressBar, batteryFourText, batteryFragment, batteryMore,
          batteryOneProgressBar, batteryOneText, batterySixProgressBar, batterySixText,
          batteryStatus, batterySuiLay, batteryTemLay, batteryTemText, batteryTemperature,
          batteryTemperatureUnit, batteryThreeProgressBar, batteryThreeText, batteryTwoProgressBar,
          batteryTwoText, hasFlightTime, lowBatteryImage, lowBatteryLay, lowBatteryTip, mapSetView,
          rlBasicParameLay, rlHeadRoot, save, settingBack, settingClose, settingTitle,
          surplusPowerUnit, surplusTotalPower, surplusTotalVoltage, surplusVoltageUnit, tvAllDetele,
          tvBasicParameTitle);
    }
    // getResourceName returns the full name, for example "com.alretra.alretra3:id/save" when the
    // save view is absent. The message then names the exact view that has to be restored in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only when a lookup broke out of the block. A binding is never partly built, because the
    // constructor call sits inside the block and is skipped on any break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
