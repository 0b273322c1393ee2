/*
 * Wraps the views of the dialog_status_list layout in one object whose public final fields give
 * typed access to each required child view. Callers either pass an already inflated root to bind
 * or call inflate, which inflates R.layout.dialog_status_list and then hands the root to bind.
 * bind looks up every child by its R.id in a fixed order inside a labeled block and calls the
 * private constructor only when all lookups return a view. The first lookup that returns null ends
 * the block and leads to a NullPointerException naming that id, so a binding object with a null
 * field is never returned. The root itself must be a LinearLayout, since bind casts it before
 * construction.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * 状态列表设备信息
 */
public final class DialogStatusListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to LinearLayout before storing it here, so a root of any other type fails with
   * ClassCastException and never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and assigned exactly once in the constructor. Because bind
   * calls the constructor only after each lookup has returned a non-null view, callers can use
   * these fields without null checks for as long as the binding exists.
   */
  @NonNull
  public final TextView batteryM;

  @NonNull
  public final TextView batteryStruggles;

  @NonNull
  public final TextView batteryStrugglesContext;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView batteryText2;

  @NonNull
  public final TextView batteryV;

  /**
   * Typed as LinearLayout, so the layout must declare a view of that class under R.id.bzTipLay; a
   * view of another class with this id throws ClassCastException in bind instead of being treated
   * as missing.
   */
  @NonNull
  public final LinearLayout bzTipLay;

  /**
   * Typed as plain View, so any view class with this id is accepted; callers needing a subclass
   * must cast it themselves.
   */
  @NonNull
  public final View bzTipLine;

  /**
   * Typed as AppCompatTextView rather than TextView, so the lookup in bind only succeeds when the
   * view found under R.id.callCalibration_geomagnetic is an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView callCalibrationGeomagnetic;

  @NonNull
  public final AppCompatTextView callCalibrationLevel;

  @NonNull
  public final LinearLayout callCalibrationRoot;

  @NonNull
  public final TextView callCalibrationStatus;

  @NonNull
  public final TextView callCalibrationWrong;

  @NonNull
  public final TextView cloudStatus;

  @NonNull
  public final TextView cloudVersion;

  @NonNull
  public final LinearLayout deviceListHorCal;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final TextView dialogTittleTxt;

  @NonNull
  public final TextView droneRam;

  @NonNull
  public final RelativeLayout droneRamLay;

  @NonNull
  public final TextView droneRamTitle;

  @NonNull
  public final TextView glStatu;

  @NonNull
  public final RelativeLayout lightLayout;

  @NonNull
  public final TextView newGuide;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final LinearLayout openTimeLay;

  @NonNull
  public final AppCompatTextView otherGyroscopeCalibration;

  @NonNull
  public final LinearLayout otherGyroscopeCalibrationRoot;

  @NonNull
  public final ImageView picGif;

  @NonNull
  public final RelativeLayout pwLay;

  @NonNull
  public final TextView pwVersion;

  @NonNull
  public final TextView relayNameText;

  @NonNull
  public final ImageView remoteControlAntennaGif;

  @NonNull
  public final TextView remoteControlAntennaText2;

  @NonNull
  public final LinearLayout remoteControlAntennaTipsLay;

  /**
   * Held as a bare View like bzTipLine, so its lookup can fail only by being absent, not by having
   * an unexpected class.
   */
  @NonNull
  public final View remoteControlAntennaTipsLine;

  @NonNull
  public final TextView remoteControlAntennaTitle;

  @NonNull
  public final TextView remoteRS;

  @NonNull
  public final TextView remoteRW;

  @NonNull
  public final RelativeLayout remoteRW1002Lay;

  @NonNull
  public final TextView remoteRW1002Ver;

  @NonNull
  public final RelativeLayout rlBatteryStruggles;

  @NonNull
  public final RelativeLayout rlRIDFunctionStatus;

  @NonNull
  public final RelativeLayout rsLay;

  @NonNull
  public final RelativeLayout sdCLay;

  @NonNull
  public final TextView sdCText;

  @NonNull
  public final TextView sdCapacity;

  @NonNull
  public final TextView sdRam;

  @NonNull
  public final RelativeLayout sdRamLay;

  @NonNull
  public final TextView sdRamTitle;

  @NonNull
  public final AppCompatTextView settingAirModel;

  @NonNull
  public final TextView settingAirVersion;

  @NonNull
  public final TextView settingAutopilotVer;

  @NonNull
  public final TextView settingPW1002Ver;

  @NonNull
  public final RelativeLayout settingPW1002VerLay;

  @NonNull
  public final RelativeLayout statusHeadHeight;

  @NonNull
  public final LinearLayout statusLay;

  /**
   * Typed as ScrollView; a view of another class under R.id.statusScrollView makes bind throw
   * ClassCastException rather than report a missing id.
   */
  @NonNull
  public final ScrollView statusScrollView;

  @NonNull
  public final TextView sysStatus;

  @NonNull
  public final RelativeLayout tofLayout;

  @NonNull
  public final TextView tofStatu;

  @NonNull
  public final TextView tvRIDFunctionStatus;

  /**
   * Last field in declaration order and the last view bind looks up; a layout lacking only this id
   * still makes the whole bind fail.
   */
  @NonNull
  public final TextView zhinanzhen;

  /**
   * Private, so bind is the only way to build an instance; every parameter is stored unchanged in
   * the field of the same name. A parameter added or reordered here must be matched at the single
   * call in bind, since many neighbouring arguments share the type TextView and a swap between
   * them would still compile.
   */
  private DialogStatusListBinding(@NonNull LinearLayout rootView, @NonNull TextView batteryM,
      @NonNull TextView batteryStruggles, @NonNull TextView batteryStrugglesContext,
      @NonNull TextView batteryText, @NonNull TextView batteryText2, @NonNull TextView batteryV,
      @NonNull LinearLayout bzTipLay, @NonNull View bzTipLine,
      @NonNull AppCompatTextView callCalibrationGeomagnetic,
      @NonNull AppCompatTextView callCalibrationLevel, @NonNull LinearLayout callCalibrationRoot,
      @NonNull TextView callCalibrationStatus, @NonNull TextView callCalibrationWrong,
      @NonNull TextView cloudStatus, @NonNull TextView cloudVersion,
      @NonNull LinearLayout deviceListHorCal, @NonNull ImageView dialogCancel,
      @NonNull TextView dialogTittleTxt, @NonNull TextView droneRam,
      @NonNull RelativeLayout droneRamLay, @NonNull TextView droneRamTitle,
      @NonNull TextView glStatu, @NonNull RelativeLayout lightLayout, @NonNull TextView newGuide,
      @NonNull TextView openTime, @NonNull LinearLayout openTimeLay,
      @NonNull AppCompatTextView otherGyroscopeCalibration,
      @NonNull LinearLayout otherGyroscopeCalibrationRoot, @NonNull ImageView picGif,
      @NonNull RelativeLayout pwLay, @NonNull TextView pwVersion, @NonNull TextView relayNameText,
      @NonNull ImageView remoteControlAntennaGif, @NonNull TextView remoteControlAntennaText2,
      @NonNull LinearLayout remoteControlAntennaTipsLay, @NonNull View remoteControlAntennaTipsLine,
      @NonNull TextView remoteControlAntennaTitle, @NonNull TextView remoteRS,
      @NonNull TextView remoteRW, @NonNull RelativeLayout remoteRW1002Lay,
      @NonNull TextView remoteRW1002Ver, @NonNull RelativeLayout rlBatteryStruggles,
      @NonNull RelativeLayout rlRIDFunctionStatus, @NonNull RelativeLayout rsLay,
      @NonNull RelativeLayout sdCLay, @NonNull TextView sdCText, @NonNull TextView sdCapacity,
      @NonNull TextView sdRam, @NonNull RelativeLayout sdRamLay, @NonNull TextView sdRamTitle,
      @NonNull AppCompatTextView settingAirModel, @NonNull TextView settingAirVersion,
      @NonNull TextView settingAutopilotVer, @NonNull TextView settingPW1002Ver,
      @NonNull RelativeLayout settingPW1002VerLay, @NonNull RelativeLayout statusHeadHeight,
      @NonNull LinearLayout statusLay, @NonNull ScrollView statusScrollView,
      @NonNull TextView sysStatus, @NonNull RelativeLayout tofLayout, @NonNull TextView tofStatu,
      @NonNull TextView tvRIDFunctionStatus, @NonNull TextView zhinanzhen) {
    // Stores the root that getRoot returns; nothing is derived or computed, so the binding holds
    // only references into the inflated view hierarchy.
    this.rootView = rootView;
    this.batteryM = batteryM;
    this.batteryStruggles = batteryStruggles;
    this.batteryStrugglesContext = batteryStrugglesContext;
    this.batteryText = batteryText;
    this.batteryText2 = batteryText2;
    this.batteryV = batteryV;
    this.bzTipLay = bzTipLay;
    this.bzTipLine = bzTipLine;
    this.callCalibrationGeomagnetic = callCalibrationGeomagnetic;
    this.callCalibrationLevel = callCalibrationLevel;
    this.callCalibrationRoot = callCalibrationRoot;
    this.callCalibrationStatus = callCalibrationStatus;
    this.callCalibrationWrong = callCalibrationWrong;
    this.cloudStatus = cloudStatus;
    this.cloudVersion = cloudVersion;
    this.deviceListHorCal = deviceListHorCal;
    this.dialogCancel = dialogCancel;
    this.dialogTittleTxt = dialogTittleTxt;
    this.droneRam = droneRam;
    this.droneRamLay = droneRamLay;
    this.droneRamTitle = droneRamTitle;
    this.glStatu = glStatu;
    this.lightLayout = lightLayout;
    this.newGuide = newGuide;
    this.openTime = openTime;
    this.openTimeLay = openTimeLay;
    this.otherGyroscopeCalibration = otherGyroscopeCalibration;
    this.otherGyroscopeCalibrationRoot = otherGyroscopeCalibrationRoot;
    this.picGif = picGif;
    this.pwLay = pwLay;
    this.pwVersion = pwVersion;
    this.relayNameText = relayNameText;
    this.remoteControlAntennaGif = remoteControlAntennaGif;
    this.remoteControlAntennaText2 = remoteControlAntennaText2;
    this.remoteControlAntennaTipsLay = remoteControlAntennaTipsLay;
    this.remoteControlAntennaTipsLine = remoteControlAntennaTipsLine;
    this.remoteControlAntennaTitle = remoteControlAntennaTitle;
    this.remoteRS = remoteRS;
    this.remoteRW = remoteRW;
    this.remoteRW1002Lay = remoteRW1002Lay;
    this.remoteRW1002Ver = remoteRW1002Ver;
    this.rlBatteryStruggles = rlBatteryStruggles;
    this.rlRIDFunctionStatus = rlRIDFunctionStatus;
    this.rsLay = rsLay;
    this.sdCLay = sdCLay;
    this.sdCText = sdCText;
    this.sdCapacity = sdCapacity;
    this.sdRam = sdRam;
    this.sdRamLay = sdRamLay;
    this.sdRamTitle = sdRamTitle;
    this.settingAirModel = settingAirModel;
    this.settingAirVersion = settingAirVersion;
    this.settingAutopilotVer = settingAutopilotVer;
    this.settingPW1002Ver = settingPW1002Ver;
    this.settingPW1002VerLay = settingPW1002VerLay;
    this.statusHeadHeight = statusHeadHeight;
    this.statusLay = statusLay;
    this.statusScrollView = statusScrollView;
    this.sysStatus = sysStatus;
    this.tofLayout = tofLayout;
    this.tofStatu = tofStatu;
    this.tvRIDFunctionStatus = tvRIDFunctionStatus;
    // The constructor does no checks of its own and relies on bind having rejected nulls; the
    // @NonNull annotations are not enforced at runtime, so a direct call with a null argument
    // would go unchecked.
    this.zhinanzhen = zhinanzhen;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return type, so callers get the concrete
   * root class without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and attaches nothing. With a null parent,
   * LayoutInflater cannot turn the XML root's layout_ attributes into LayoutParams, so those
   * attributes are dropped until the caller adds the root somewhere with new params.
   */
  @NonNull
  public static DialogStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that the XML root's layout attributes become LayoutParams of the
    // parent's type, but always passes false and performs the attach afterwards. This keeps the
    // returned view equal to the inflated LinearLayout; with true, LayoutInflater.inflate would
    // return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_status_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // with a null parent, only false can be passed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root rather than on parent, so views elsewhere in parent with
    // matching ids are not picked up even after attaching.
    return bind(root);
  }

  @NonNull
  public static DialogStatusListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; each step assigns it just before its lookup for that reason.
    int id;
    // Labeled block used as a single exit for every failed lookup: a break skips the return below
    // and falls through to the exception. Lookups run in field order, so the first absent id in
    // that order is the one reported even if several are missing; with both batteryV and sdRam
    // absent, only batteryV is named.
    missingId: {
      id = R.id.batteryM;
      // The generic return type is inferred from the local variable, so the cast happens at this
      // assignment: a view with this id but the wrong class throws ClassCastException here instead
      // of taking the missing-id path.
      TextView batteryM = ViewBindings.findChildViewById(rootView, id);
      if (batteryM == null) {
        break missingId;
      }

      id = R.id.batteryStruggles;
      TextView batteryStruggles = ViewBindings.findChildViewById(rootView, id);
      if (batteryStruggles == null) {
        break missingId;
      }

      id = R.id.batteryStrugglesContext;
      TextView batteryStrugglesContext = ViewBindings.findChildViewById(rootView, id);
      if (batteryStrugglesContext == null) {
        break missingId;
      }

      id = R.id.batteryText;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.batteryText2;
      TextView batteryText2 = ViewBindings.findChildViewById(rootView, id);
      if (batteryText2 == null) {
        break missingId;
      }

      id = R.id.batteryV;
      TextView batteryV = ViewBindings.findChildViewById(rootView, id);
      if (batteryV == null) {
        break missingId;
      }

      id = R.id.bzTipLay;
      LinearLayout bzTipLay = ViewBindings.findChildViewById(rootView, id);
      if (bzTipLay == null) {
        break missingId;
      }

      id = R.id.bzTipLine;
      // Declared as View, so this lookup can fail only by returning null, never by a class
      // mismatch.
      View bzTipLine = ViewBindings.findChildViewById(rootView, id);
      if (bzTipLine == null) {
        break missingId;
      }

      id = R.id.callCalibration_geomagnetic;
      // The resource name keeps its underscore while the field is camel-cased, so a missing view
      // here is reported under the entry callCalibration_geomagnetic, not under the field name.
      AppCompatTextView callCalibrationGeomagnetic = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationGeomagnetic == null) {
        break missingId;
      }

      id = R.id.callCalibration_level;
      AppCompatTextView callCalibrationLevel = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationLevel == null) {
        break missingId;
      }

      id = R.id.callCalibrationRoot;
      LinearLayout callCalibrationRoot = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationRoot == null) {
        break missingId;
      }

      id = R.id.callCalibrationStatus;
      TextView callCalibrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationStatus == null) {
        break missingId;
      }

      id = R.id.callCalibrationWrong;
      TextView callCalibrationWrong = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationWrong == null) {
        break missingId;
      }

      id = R.id.cloudStatus;
      TextView cloudStatus = ViewBindings.findChildViewById(rootView, id);
      if (cloudStatus == null) {
        break missingId;
      }

      id = R.id.cloudVersion;
      TextView cloudVersion = ViewBindings.findChildViewById(rootView, id);
      if (cloudVersion == null) {
        break missingId;
      }

      id = R.id.device_list_hor_cal;
      // Same mapping as above: R.id.device_list_hor_cal backs the field deviceListHorCal, and an
      // error message for it shows the snake_case entry.
      LinearLayout deviceListHorCal = ViewBindings.findChildViewById(rootView, id);
      if (deviceListHorCal == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogTittleTxt;
      TextView dialogTittleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTxt == null) {
        break missingId;
      }

      id = R.id.droneRam;
      TextView droneRam = ViewBindings.findChildViewById(rootView, id);
      if (droneRam == null) {
        break missingId;
      }

      id = R.id.droneRamLay;
      RelativeLayout droneRamLay = ViewBindings.findChildViewById(rootView, id);
      if (droneRamLay == null) {
        break missingId;
      }

      id = R.id.droneRamTitle;
      TextView droneRamTitle = ViewBindings.findChildViewById(rootView, id);
      if (droneRamTitle == null) {
        break missingId;
      }

      id = R.id.glStatu;
      TextView glStatu = ViewBindings.findChildViewById(rootView, id);
      if (glStatu == null) {
        break missingId;
      }

      id = R.id.lightLayout;
      RelativeLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.newGuide;
      TextView newGuide = ViewBindings.findChildViewById(rootView, id);
      if (newGuide == null) {
        break missingId;
      }

      id = R.id.openTime;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      id = R.id.openTimeLay;
      LinearLayout openTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (openTimeLay == null) {
        break missingId;
      }

      id = R.id.otherGyroscopeCalibration;
      AppCompatTextView otherGyroscopeCalibration = ViewBindings.findChildViewById(rootView, id);
      if (otherGyroscopeCalibration == null) {
        break missingId;
      }

      id = R.id.otherGyroscopeCalibrationRoot;
      LinearLayout otherGyroscopeCalibrationRoot = ViewBindings.findChildViewById(rootView, id);
      if (otherGyroscopeCalibrationRoot == null) {
        break missingId;
      }

      id = R.id.picGif;
      ImageView picGif = ViewBindings.findChildViewById(rootView, id);
      if (picGif == null) {
        break missingId;
      }

      id = R.id.pwLay;
      RelativeLayout pwLay = ViewBindings.findChildViewById(rootView, id);
      if (pwLay == null) {
        break missingId;
      }

      id = R.id.pwVersion;
      TextView pwVersion = ViewBindings.findChildViewById(rootView, id);
      if (pwVersion == null) {
        break missingId;
      }

      id = R.id.relayNameText;
      TextView relayNameText = ViewBindings.findChildViewById(rootView, id);
      if (relayNameText == null) {
        break missingId;
      }

      id = R.id.remoteControlAntennaGif;
      ImageView remoteControlAntennaGif = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlAntennaGif == null) {
        break missingId;
      }

      id = R.id.remoteControlAntennaText2;
      TextView remoteControlAntennaText2 = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlAntennaText2 == null) {
        break missingId;
      }

      id = R.id.remoteControlAntennaTipsLay;
      LinearLayout remoteControlAntennaTipsLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlAntennaTipsLay == null) {
        break missingId;
      }

      id = R.id.remoteControlAntennaTipsLine;
      View remoteControlAntennaTipsLine = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlAntennaTipsLine == null) {
        break missingId;
      }

      id = R.id.remoteControlAntennaTitle;
      TextView remoteControlAntennaTitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlAntennaTitle == null) {
        break missingId;
      }

      id = R.id.remoteRS;
      TextView remoteRS = ViewBindings.findChildViewById(rootView, id);
      if (remoteRS == null) {
        break missingId;
      }

      id = R.id.remoteRW;
      TextView remoteRW = ViewBindings.findChildViewById(rootView, id);
      if (remoteRW == null) {
        break missingId;
      }

      id = R.id.remoteRW1002Lay;
      RelativeLayout remoteRW1002Lay = ViewBindings.findChildViewById(rootView, id);
      if (remoteRW1002Lay == null) {
        break missingId;
      }

      id = R.id.remoteRW1002Ver;
      TextView remoteRW1002Ver = ViewBindings.findChildViewById(rootView, id);
      if (remoteRW1002Ver == null) {
        break missingId;
      }

      id = R.id.rlBatteryStruggles;
      RelativeLayout rlBatteryStruggles = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryStruggles == null) {
        break missingId;
      }

      id = R.id.rlRIDFunctionStatus;
      RelativeLayout rlRIDFunctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlRIDFunctionStatus == null) {
        break missingId;
      }

      id = R.id.rsLay;
      RelativeLayout rsLay = ViewBindings.findChildViewById(rootView, id);
      if (rsLay == null) {
        break missingId;
      }

      id = R.id.sdCLay;
      RelativeLayout sdCLay = ViewBindings.findChildViewById(rootView, id);
      if (sdCLay == null) {
        break missingId;
      }

      id = R.id.sdCText;
      TextView sdCText = ViewBindings.findChildViewById(rootView, id);
      if (sdCText == null) {
        break missingId;
      }

      id = R.id.sdCapacity;
      TextView sdCapacity = ViewBindings.findChildViewById(rootView, id);
      if (sdCapacity == null) {
        break missingId;
      }

      id = R.id.sdRam;
      TextView sdRam = ViewBindings.findChildViewById(rootView, id);
      if (sdRam == null) {
        break missingId;
      }

      id = R.id.sdRamLay;
      RelativeLayout sdRamLay = ViewBindings.findChildViewById(rootView, id);
      if (sdRamLay == null) {
        break missingId;
      }

      id = R.id.sdRamTitle;
      TextView sdRamTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdRamTitle == null) {
        break missingId;
      }

      id = R.id.settingAirModel;
      AppCompatTextView settingAirModel = ViewBindings.findChildViewById(rootView, id);
      if (settingAirModel == null) {
        break missingId;
      }

      id = R.id.settingAirVersion;
      TextView settingAirVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingAirVersion == null) {
        break missingId;
      }

      id = R.id.settingAutopilotVer;
      TextView settingAutopilotVer = ViewBindings.findChildViewById(rootView, id);
      if (settingAutopilotVer == null) {
        break missingId;
      }

      id = R.id.settingPW1002Ver;
      TextView settingPW1002Ver = ViewBindings.findChildViewById(rootView, id);
      if (settingPW1002Ver == null) {
        break missingId;
      }

      id = R.id.settingPW1002VerLay;
      RelativeLayout settingPW1002VerLay = ViewBindings.findChildViewById(rootView, id);
      if (settingPW1002VerLay == null) {
        break missingId;
      }

      id = R.id.statusHeadHeight;
      RelativeLayout statusHeadHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusHeadHeight == null) {
        break missingId;
      }

      id = R.id.statusLay;
      LinearLayout statusLay = ViewBindings.findChildViewById(rootView, id);
      if (statusLay == null) {
        break missingId;
      }

      id = R.id.statusScrollView;
      // As with every typed lookup, finding a view of a class that is not a ScrollView here ends
      // bind with ClassCastException, not with the missing-id message.
      ScrollView statusScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statusScrollView == null) {
        break missingId;
      }

      id = R.id.sysStatus;
      TextView sysStatus = ViewBindings.findChildViewById(rootView, id);
      if (sysStatus == null) {
        break missingId;
      }

      id = R.id.tofLayout;
      RelativeLayout tofLayout = ViewBindings.findChildViewById(rootView, id);
      if (tofLayout == null) {
        break missingId;
      }

      id = R.id.tofStatu;
      TextView tofStatu = ViewBindings.findChildViewById(rootView, id);
      if (tofStatu == null) {
        break missingId;
      }

      id = R.id.tvRIDFunctionStatus;
      TextView tvRIDFunctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDFunctionStatus == null) {
        break missingId;
      }

      id = R.id.zhinanzhen;
      // Final lookup; getting past this check means every required id resolved to a view of the
      // expected class.
      TextView zhinanzhen = ViewBindings.findChildViewById(rootView, id);
      if (zhinanzhen == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. rootView has not been checked as a
      // LinearLayout until this cast, so a root of another class whose children all match still
      // fails here with ClassCastException. Arguments are passed in the same order as the
      // constructor parameters.
      return new DialogStatusListBinding((LinearLayout) rootView, batteryM, batteryStruggles,
          batteryStrugglesContext, batteryText, batteryText2, batteryV, bzTipLay, bzTipLine,
          callCalibrationGeomagnetic, callCalibrationLevel, callCalibrationRoot,
          callCalibrationStatus, callCalibrationWrong, cloudStatus, cloudVersion, deviceListHorCal,
          dialogCancel, dialogTittleTxt, droneRam, droneRamLay, droneRamTitle, glStatu,
          lightLayout, newGuide, openTime, openTimeLay, otherGyroscopeCalibration,
          otherGyroscopeCalibrationRoot, picGif, pwLay, pwVersion, relayNameText,
          remoteControlAntennaGif, remoteControlAntennaText2, remoteControlAntennaTipsLay,
          remoteControlAntennaTipsLine, remoteControlAntennaTitle, remoteRS, remoteRW,
          remoteRW1002Lay, remoteRW1002Ver, rlBatteryStruggles, rlRIDFunctionStatus, rsLay, sdCLay,
          sdCText, sdCapacity, sdRam, sdRamLay, sdRamTitle, settingAirModel, settingAirVersion,
          settingAutopilotVer, settingPW1002Ver, settingPW1002VerLay, statusHeadHeight, statusLay,
          statusScrollView, sysStatus, tofLayout, tofStatu, tvRIDFunctionStatus, zhinanzhen);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing zhinanzhen
    // is reported as "com.alretra.alretra3:id/zhinanzhen".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the resource whose lookup failed. The local
    // String shares its name with the block label, which Java allows because labels and variables
    // live in separate namespaces. The failure surfaces as NullPointerException, so code that
    // catches only InflateException will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
