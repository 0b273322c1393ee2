/*
 * Binds the layout_test_show_view layout, a LinearLayout root holding 127 TextViews, to one final
 * field per view. inflate creates the tree and forwards its root to bind. bind checks the ids one
 * by one in a fixed order and throws with the resource name of the first absent view; otherwise it
 * passes every view it found, by position, to the private constructor. Every field is a plain
 * TextView, so only matching order across lookups, constructor parameters and assignments keeps
 * each field tied to the right view, and no type check catches a mix-up.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Holds the views of layout_test_show_view that its callers use.
 */
public final class LayoutTestShowViewBinding implements ViewBinding {
  /**
   * The layout's root, kept private and returned by getRoot. bind casts the view it is given to
   * LinearLayout before storing it here, so a root of any other class fails at that cast rather
   * than when the field is read.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names copy the layout ids verbatim, capital first letters included, so renaming an id in
   * the layout means renaming the field here and the lookup in bind. Fields are declared in the
   * same order bind checks them, ascending by character code, which puts these capitalised names
   * ahead of every lower-case one.
   */
  @NonNull
  public final TextView AFreSwitchValue;

  @NonNull
  public final TextView ETimeMotorStatusValue;

  @NonNull
  public final TextView FPVRate;

  @NonNull
  public final TextView ITErrorCodeValue;

  @NonNull
  public final TextView KXWMCSValue;

  @NonNull
  public final TextView MainSnsTypeValue;

  @NonNull
  public final TextView RFreSwitchValue;

  @NonNull
  public final TextView RUSBErrorCodeValue;

  /**
   * First lower-case field. From here the names run a to z. An upper-case letter inside a name
   * sorts before any lower-case letter at the same position, which puts batSelNum ahead of
   * batteryTypeKt.
   */
  @NonNull
  public final TextView absPressure;

  @NonNull
  public final TextView accZValue;

  @NonNull
  public final TextView actType;

  @NonNull
  public final TextView agcValue0Text;

  @NonNull
  public final TextView ageStatusArm1Value;

  @NonNull
  public final TextView ageStatusArm2Value;

  @NonNull
  public final TextView ageStatusArm3Value;

  @NonNull
  public final TextView ageStatusArm4Value;

  @NonNull
  public final TextView ageTimesValue;

  @NonNull
  public final TextView airdropperStaValue;

  @NonNull
  public final TextView appcode;

  @NonNull
  public final TextView attiQuat;

  @NonNull
  public final TextView attiQuat1;

  @NonNull
  public final TextView attiQuat2;

  @NonNull
  public final TextView attiQuat3;

  @NonNull
  public final TextView bAvoidance;

  @NonNull
  public final TextView batCoulomVerValue;

  @NonNull
  public final TextView batEStatusText;

  @NonNull
  public final TextView batFcc;

  @NonNull
  public final TextView batLog1KT;

  @NonNull
  public final TextView batLog2KT;

  @NonNull
  public final TextView batLog3KT;

  @NonNull
  public final TextView batLog4KT;

  @NonNull
  public final TextView batPowerValue;

  @NonNull
  public final TextView batSelNum;

  @NonNull
  public final TextView batteryTypeKt;

  @NonNull
  public final TextView bigInterval;

  @NonNull
  public final TextView binbotDisKt;

  @NonNull
  public final TextView bottomAvoidance;

  @NonNull
  public final TextView cichangLoad;

  @NonNull
  public final TextView cichangX;

  @NonNull
  public final TextView cichangY;

  @NonNull
  public final TextView cichangZ;

  @NonNull
  public final TextView csqBer;

  @NonNull
  public final TextView csqRssi;

  @NonNull
  public final TextView diffPressure;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final TextView errorsCount1Kt;

  @NonNull
  public final TextView fAvoidance;

  @NonNull
  public final TextView fctestFlagValue;

  @NonNull
  public final TextView fctestTimeValue;

  @NonNull
  public final TextView fieldsUpdated;

  @NonNull
  public final TextView gpsPositionStatusValue;

  @NonNull
  public final TextView guofangCountKt;

  @NonNull
  public final TextView haodianfastcountKt;

  @NonNull
  public final TextView icmpNetWorkValue;

  @NonNull
  public final TextView imeiValue;

  @NonNull
  public final TextView imuSensorErrorValue;

  @NonNull
  public final TextView indAirs;

  @NonNull
  public final TextView isBatteryOldKt;

  @NonNull
  public final TextView isBatteryXundianKt;

  @NonNull
  public final TextView isModifiedBattery;

  @NonNull
  public final TextView isOldKt;

  @NonNull
  public final TextView isOverChange;

  @NonNull
  public final TextView isUSBConnectValue;

  @NonNull
  public final TextView lastAgeDateValue;

  @NonNull
  public final TextView lastflytimemsgKT;

  @NonNull
  public final TextView lastusemsgKT;

  @NonNull
  public final TextView leftAvoidance;

  @NonNull
  public final TextView mainMode;

  @NonNull
  public final TextView networkLogin;

  @NonNull
  public final TextView optFlowEnabledValue;

  @NonNull
  public final TextView pMCSClassValue;

  @NonNull
  public final TextView pMCSValue;

  @NonNull
  public final TextView pitchspeed;

  @NonNull
  public final TextView pressureAlt;

  @NonNull
  public final TextView pyhagorous3ACCValue;

  @NonNull
  public final TextView pyhagorous3GYROValue;

  @NonNull
  public final TextView rFrebandValue;

  @NonNull
  public final TextView rMCSClassValue;

  @NonNull
  public final TextView rMCSValue;

  @NonNull
  public final TextView realTimeITValue;

  @NonNull
  public final TextView realTimeRUSBValue;

  @NonNull
  public final TextView restartType;

  @NonNull
  public final TextView rightAvoidance;

  @NonNull
  public final TextView rollspeed;

  @NonNull
  public final TextView simInstall;

  @NonNull
  public final TextView skySnrValue;

  @NonNull
  public final TextView snrValue;

  @NonNull
  public final TextView sqiRSRP;

  @NonNull
  public final TextView sqiRSRQ;

  @NonNull
  public final TextView sqiSINR;

  @NonNull
  public final TextView starttime;

  @NonNull
  public final TextView stateAlt;

  @NonNull
  public final TextView stateLat;

  @NonNull
  public final TextView stateLon;

  @NonNull
  public final TextView stateVx;

  @NonNull
  public final TextView stateVy;

  @NonNull
  public final TextView stateVz;

  @NonNull
  public final TextView stateXacc;

  @NonNull
  public final TextView stateYacc;

  @NonNull
  public final TextView stateZacc;

  @NonNull
  public final TextView subMode;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView timeUsec;

  @NonNull
  public final TextView timeUsec2;

  @NonNull
  public final TextView tofLogForwardKT;

  @NonNull
  public final TextView tofLogLeftKT;

  @NonNull
  public final TextView tofLogRearKT;

  @NonNull
  public final TextView tofLogRightKT;

  @NonNull
  public final TextView tofLogTopKT;

  @NonNull
  public final TextView topAvoidance;

  @NonNull
  public final TextView trueAirs;

  @NonNull
  public final TextView tvAgcvalue1;

  @NonNull
  public final TextView tvSkyAgc0;

  @NonNull
  public final TextView tvSkyAgc1;

  @NonNull
  public final TextView useNonOriginalChargerTimesText;

  @NonNull
  public final TextView useRSignalValue;

  @NonNull
  public final TextView xacc;

  @NonNull
  public final TextView xgyro;

  @NonNull
  public final TextView xmag;

  @NonNull
  public final TextView xudiancountKt;

  @NonNull
  public final TextView yacc;

  @NonNull
  public final TextView yawspeed;

  @NonNull
  public final TextView ygyro;

  @NonNull
  public final TextView ymag;

  @NonNull
  public final TextView zacc;

  @NonNull
  public final TextView zgyro;

  @NonNull
  public final TextView zmag;

  /**
   * Takes the root plus one TextView per field, in the order the fields are declared. Every
   * parameter after the root has the same type, so the compiler cannot tell them apart: swapping
   * xacc and yacc in bind's call still builds, but each field would then hold the other's view.
   * When a view is added or removed, the parameter list, the assignments below and the call in
   * bind have to change together.
   */
  private LayoutTestShowViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView AFreSwitchValue, @NonNull TextView ETimeMotorStatusValue,
      @NonNull TextView FPVRate, @NonNull TextView ITErrorCodeValue, @NonNull TextView KXWMCSValue,
      @NonNull TextView MainSnsTypeValue, @NonNull TextView RFreSwitchValue,
      @NonNull TextView RUSBErrorCodeValue, @NonNull TextView absPressure,
      @NonNull TextView accZValue, @NonNull TextView actType, @NonNull TextView agcValue0Text,
      @NonNull TextView ageStatusArm1Value, @NonNull TextView ageStatusArm2Value,
      @NonNull TextView ageStatusArm3Value, @NonNull TextView ageStatusArm4Value,
      @NonNull TextView ageTimesValue, @NonNull TextView airdropperStaValue,
      @NonNull TextView appcode, @NonNull TextView attiQuat, @NonNull TextView attiQuat1,
      @NonNull TextView attiQuat2, @NonNull TextView attiQuat3, @NonNull TextView bAvoidance,
      @NonNull TextView batCoulomVerValue, @NonNull TextView batEStatusText,
      @NonNull TextView batFcc, @NonNull TextView batLog1KT, @NonNull TextView batLog2KT,
      @NonNull TextView batLog3KT, @NonNull TextView batLog4KT, @NonNull TextView batPowerValue,
      @NonNull TextView batSelNum, @NonNull TextView batteryTypeKt, @NonNull TextView bigInterval,
      @NonNull TextView binbotDisKt, @NonNull TextView bottomAvoidance,
      @NonNull TextView cichangLoad, @NonNull TextView cichangX, @NonNull TextView cichangY,
      @NonNull TextView cichangZ, @NonNull TextView csqBer, @NonNull TextView csqRssi,
      @NonNull TextView diffPressure, @NonNull TextView endtime, @NonNull TextView errorsCount1Kt,
      @NonNull TextView fAvoidance, @NonNull TextView fctestFlagValue,
      @NonNull TextView fctestTimeValue, @NonNull TextView fieldsUpdated,
      @NonNull TextView gpsPositionStatusValue, @NonNull TextView guofangCountKt,
      @NonNull TextView haodianfastcountKt, @NonNull TextView icmpNetWorkValue,
      @NonNull TextView imeiValue, @NonNull TextView imuSensorErrorValue, @NonNull TextView indAirs,
      @NonNull TextView isBatteryOldKt, @NonNull TextView isBatteryXundianKt,
      @NonNull TextView isModifiedBattery, @NonNull TextView isOldKt,
      @NonNull TextView isOverChange, @NonNull TextView isUSBConnectValue,
      @NonNull TextView lastAgeDateValue, @NonNull TextView lastflytimemsgKT,
      @NonNull TextView lastusemsgKT, @NonNull TextView leftAvoidance, @NonNull TextView mainMode,
      @NonNull TextView networkLogin, @NonNull TextView optFlowEnabledValue,
      @NonNull TextView pMCSClassValue, @NonNull TextView pMCSValue, @NonNull TextView pitchspeed,
      @NonNull TextView pressureAlt, @NonNull TextView pyhagorous3ACCValue,
      @NonNull TextView pyhagorous3GYROValue, @NonNull TextView rFrebandValue,
      @NonNull TextView rMCSClassValue, @NonNull TextView rMCSValue,
      @NonNull TextView realTimeITValue, @NonNull TextView realTimeRUSBValue,
      @NonNull TextView restartType, @NonNull TextView rightAvoidance, @NonNull TextView rollspeed,
      @NonNull TextView simInstall, @NonNull TextView skySnrValue, @NonNull TextView snrValue,
      @NonNull TextView sqiRSRP, @NonNull TextView sqiRSRQ, @NonNull TextView sqiSINR,
      @NonNull TextView starttime, @NonNull TextView stateAlt, @NonNull TextView stateLat,
      @NonNull TextView stateLon, @NonNull TextView stateVx, @NonNull TextView stateVy,
      @NonNull TextView stateVz, @NonNull TextView stateXacc, @NonNull TextView stateYacc,
      @NonNull TextView stateZacc, @NonNull TextView subMode, @NonNull TextView temperature,
      @NonNull TextView timeUsec, @NonNull TextView timeUsec2, @NonNull TextView tofLogForwardKT,
      @NonNull TextView tofLogLeftKT, @NonNull TextView tofLogRearKT,
      @NonNull TextView tofLogRightKT, @NonNull TextView tofLogTopKT,
      @NonNull TextView topAvoidance, @NonNull TextView trueAirs, @NonNull TextView tvAgcvalue1,
      @NonNull TextView tvSkyAgc0, @NonNull TextView tvSkyAgc1,
      @NonNull TextView useNonOriginalChargerTimesText, @NonNull TextView useRSignalValue,
      @NonNull TextView xacc, @NonNull TextView xgyro, @NonNull TextView xmag,
      @NonNull TextView xudiancountKt, @NonNull TextView yacc, @NonNull TextView yawspeed,
      @NonNull TextView ygyro, @NonNull TextView ymag, @NonNull TextView zacc,
      @NonNull TextView zgyro, @NonNull TextView zmag) {
    // Plain reference stores with no checks. Each argument is non-null because bind reaches the
    // constructor only after every lookup has returned a view.
    this.rootView = rootView;
    this.AFreSwitchValue = AFreSwitchValue;
    this.ETimeMotorStatusValue = ETimeMotorStatusValue;
    this.FPVRate = FPVRate;
    this.ITErrorCodeValue = ITErrorCodeValue;
    this.KXWMCSValue = KXWMCSValue;
    this.MainSnsTypeValue = MainSnsTypeValue;
    this.RFreSwitchValue = RFreSwitchValue;
    this.RUSBErrorCodeValue = RUSBErrorCodeValue;
    this.absPressure = absPressure;
    this.accZValue = accZValue;
    this.actType = actType;
    this.agcValue0Text = agcValue0Text;
    this.ageStatusArm1Value = ageStatusArm1Value;
    this.ageStatusArm2Value = ageStatusArm2Value;
    this.ageStatusArm3Value = ageStatusArm3Value;
    this.ageStatusArm4Value = ageStatusArm4Value;
    this.ageTimesValue = ageTimesValue;
    this.airdropperStaValue = airdropperStaValue;
    this.appcode = appcode;
    this.attiQuat = attiQuat;
    this.attiQuat1 = attiQuat1;
    this.attiQuat2 = attiQuat2;
    this.attiQuat3 = attiQuat3;
    this.bAvoidance = bAvoidance;
    this.batCoulomVerValue = batCoulomVerValue;
    this.batEStatusText = batEStatusText;
    this.batFcc = batFcc;
    this.batLog1KT = batLog1KT;
    this.batLog2KT = batLog2KT;
    this.batLog3KT = batLog3KT;
    this.batLog4KT = batLog4KT;
    this.batPowerValue = batPowerValue;
    this.batSelNum = batSelNum;
    this.batteryTypeKt = batteryTypeKt;
    this.bigInterval = bigInterval;
    this.binbotDisKt = binbotDisKt;
    this.bottomAvoidance = bottomAvoidance;
    this.cichangLoad = cichangLoad;
    this.cichangX = cichangX;
    this.cichangY = cichangY;
    this.cichangZ = cichangZ;
    this.csqBer = csqBer;
    this.csqRssi = csqRssi;
    this.diffPressure = diffPressure;
    this.endtime = endtime;
    this.errorsCount1Kt = errorsCount1Kt;
    this.fAvoidance = fAvoidance;
    this.fctestFlagValue = fctestFlagValue;
    this.fctestTimeValue = fctestTimeValue;
    this.fieldsUpdated = fieldsUpdated;
    this.gpsPositionStatusValue = gpsPositionStatusValue;
    this.guofangCountKt = guofangCountKt;
    this.haodianfastcountKt = haodianfastcountKt;
    this.icmpNetWorkValue = icmpNetWorkValue;
    this.imeiValue = imeiValue;
    this.imuSensorErrorValue = imuSensorErrorValue;
    this.indAirs = indAirs;
    this.isBatteryOldKt = isBatteryOldKt;
    this.isBatteryXundianKt = isBatteryXundianKt;
    this.isModifiedBattery = isModifiedBattery;
    this.isOldKt = isOldKt;
    this.isOverChange = isOverChange;
    this.isUSBConnectValue = isUSBConnectValue;
    this.lastAgeDateValue = lastAgeDateValue;
    this.lastflytimemsgKT = lastflytimemsgKT;
    this.lastusemsgKT = lastusemsgKT;
    this.leftAvoidance = leftAvoidance;
    this.mainMode = mainMode;
    this.networkLogin = networkLogin;
    this.optFlowEnabledValue = optFlowEnabledValue;
    this.pMCSClassValue = pMCSClassValue;
    this.pMCSValue = pMCSValue;
    this.pitchspeed = pitchspeed;
    this.pressureAlt = pressureAlt;
    this.pyhagorous3ACCValue = pyhagorous3ACCValue;
    this.pyhagorous3GYROValue = pyhagorous3GYROValue;
    this.rFrebandValue = rFrebandValue;
    this.rMCSClassValue = rMCSClassValue;
    this.rMCSValue = rMCSValue;
    this.realTimeITValue = realTimeITValue;
    this.realTimeRUSBValue = realTimeRUSBValue;
    this.restartType = restartType;
    this.rightAvoidance = rightAvoidance;
    this.rollspeed = rollspeed;
    this.simInstall = simInstall;
    this.skySnrValue = skySnrValue;
    this.snrValue = snrValue;
    this.sqiRSRP = sqiRSRP;
    this.sqiRSRQ = sqiRSRQ;
    this.sqiSINR = sqiSINR;
    this.starttime = starttime;
    this.stateAlt = stateAlt;
    this.stateLat = stateLat;
    this.stateLon = stateLon;
    this.stateVx = stateVx;
    this.stateVy = stateVy;
    this.stateVz = stateVz;
    this.stateXacc = stateXacc;
    this.stateYacc = stateYacc;
    this.stateZacc = stateZacc;
    this.subMode = subMode;
    this.temperature = temperature;
    this.timeUsec = timeUsec;
    this.timeUsec2 = timeUsec2;
    this.tofLogForwardKT = tofLogForwardKT;
    this.tofLogLeftKT = tofLogLeftKT;
    this.tofLogRearKT = tofLogRearKT;
    this.tofLogRightKT = tofLogRightKT;
    this.tofLogTopKT = tofLogTopKT;
    this.topAvoidance = topAvoidance;
    this.trueAirs = trueAirs;
    this.tvAgcvalue1 = tvAgcvalue1;
    this.tvSkyAgc0 = tvSkyAgc0;
    this.tvSkyAgc1 = tvSkyAgc1;
    this.useNonOriginalChargerTimesText = useNonOriginalChargerTimesText;
    this.useRSignalValue = useRSignalValue;
    this.xacc = xacc;
    this.xgyro = xgyro;
    this.xmag = xmag;
    this.xudiancountKt = xudiancountKt;
    this.yacc = yacc;
    this.yawspeed = yawspeed;
    this.ygyro = ygyro;
    this.ymag = ymag;
    this.zacc = zacc;
    this.zgyro = zgyro;
    this.zmag = zmag;
  }

  /**
   * Returns LinearLayout rather than ViewBinding's View, so callers can use its methods without
   * casting; every call returns the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestShowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: with no parent, the inflater builds no layout params, so the root's
    // layout_ attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestShowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true, because an attaching inflate
    // returns the parent instead of the new root and bind must receive the root. Passing parent
    // still lets its layout params be generated for the root.
    View root = inflater.inflate(R.layout.layout_test_show_view, parent, false);
    // Attaching happens here by hand, as the parent's last child, so attachToParent true with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestShowViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break. The views found so
    // far are locals inside the block and are dropped when a lookup fails.
    int id;
    // Every step has the same shape: record the id, search rootView's descendants for it, and
    // leave the block on null. Lookups stop at the first miss, so only one absent view is reported
    // even when several are gone. A view with a matching id whose class is not TextView fails with
    // a ClassCastException at the assignment, not with the missing-view message.
    missingId: {
      // If AFreSwitchValue is absent, the block is left at once with id still set to it, and none
      // of the remaining 126 ids are searched.
      id = R.id.AFreSwitchValue;
      TextView AFreSwitchValue = ViewBindings.findChildViewById(rootView, id);
      if (AFreSwitchValue == null) {
        break missingId;
      }

      id = R.id.ETimeMotorStatusValue;
      TextView ETimeMotorStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (ETimeMotorStatusValue == null) {
        break missingId;
      }

      id = R.id.FPVRate;
      TextView FPVRate = ViewBindings.findChildViewById(rootView, id);
      if (FPVRate == null) {
        break missingId;
      }

      id = R.id.ITErrorCodeValue;
      TextView ITErrorCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (ITErrorCodeValue == null) {
        break missingId;
      }

      id = R.id.KXWMCSValue;
      TextView KXWMCSValue = ViewBindings.findChildViewById(rootView, id);
      if (KXWMCSValue == null) {
        break missingId;
      }

      id = R.id.MainSnsTypeValue;
      TextView MainSnsTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (MainSnsTypeValue == null) {
        break missingId;
      }

      id = R.id.RFreSwitchValue;
      TextView RFreSwitchValue = ViewBindings.findChildViewById(rootView, id);
      if (RFreSwitchValue == null) {
        break missingId;
      }

      id = R.id.RUSBErrorCodeValue;
      TextView RUSBErrorCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (RUSBErrorCodeValue == null) {
        break missingId;
      }

      // Lower-case ids begin here. Reaching this line means all eight capitalised ids, from
      // AFreSwitchValue to RUSBErrorCodeValue, were found.
      id = R.id.absPressure;
      TextView absPressure = ViewBindings.findChildViewById(rootView, id);
      if (absPressure == null) {
        break missingId;
      }

      id = R.id.accZValue;
      TextView accZValue = ViewBindings.findChildViewById(rootView, id);
      if (accZValue == null) {
        break missingId;
      }

      id = R.id.actType;
      TextView actType = ViewBindings.findChildViewById(rootView, id);
      if (actType == null) {
        break missingId;
      }

      id = R.id.agcValue0Text;
      TextView agcValue0Text = ViewBindings.findChildViewById(rootView, id);
      if (agcValue0Text == null) {
        break missingId;
      }

      id = R.id.ageStatusArm1Value;
      TextView ageStatusArm1Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm1Value == null) {
        break missingId;
      }

      id = R.id.ageStatusArm2Value;
      TextView ageStatusArm2Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm2Value == null) {
        break missingId;
      }

      id = R.id.ageStatusArm3Value;
      TextView ageStatusArm3Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm3Value == null) {
        break missingId;
      }

      id = R.id.ageStatusArm4Value;
      TextView ageStatusArm4Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm4Value == null) {
        break missingId;
      }

      id = R.id.ageTimesValue;
      TextView ageTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (ageTimesValue == null) {
        break missingId;
      }

      id = R.id.airdropperStaValue;
      TextView airdropperStaValue = ViewBindings.findChildViewById(rootView, id);
      if (airdropperStaValue == null) {
        break missingId;
      }

      id = R.id.appcode;
      TextView appcode = ViewBindings.findChildViewById(rootView, id);
      if (appcode == null) {
        break missingId;
      }

      // attiQuat, attiQuat1, attiQuat2 and attiQuat3 are four distinct required ids. A layout that
      // defines attiQuat and attiQuat1 but not attiQuat2 passes the first two checks and breaks at
      // the third, so the message names attiQuat2 and attiQuat3 is never searched.
      id = R.id.attiQuat;
      TextView attiQuat = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat == null) {
        break missingId;
      }

      id = R.id.attiQuat1;
      TextView attiQuat1 = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat1 == null) {
        break missingId;
      }

      id = R.id.attiQuat2;
      TextView attiQuat2 = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat2 == null) {
        break missingId;
      }

      id = R.id.attiQuat3;
      TextView attiQuat3 = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat3 == null) {
        break missingId;
      }

      id = R.id.bAvoidance;
      TextView bAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (bAvoidance == null) {
        break missingId;
      }

      id = R.id.batCoulomVerValue;
      TextView batCoulomVerValue = ViewBindings.findChildViewById(rootView, id);
      if (batCoulomVerValue == null) {
        break missingId;
      }

      id = R.id.batEStatusText;
      TextView batEStatusText = ViewBindings.findChildViewById(rootView, id);
      if (batEStatusText == null) {
        break missingId;
      }

      id = R.id.batFcc;
      TextView batFcc = ViewBindings.findChildViewById(rootView, id);
      if (batFcc == null) {
        break missingId;
      }

      // The numbered batLog ids are checked 1 through 4 in turn, and each needs its own view. If
      // one is removed from the layout without removing its lookup, field and constructor
      // parameter, every bind call throws.
      id = R.id.batLog1KT;
      TextView batLog1KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog1KT == null) {
        break missingId;
      }

      id = R.id.batLog2KT;
      TextView batLog2KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog2KT == null) {
        break missingId;
      }

      id = R.id.batLog3KT;
      TextView batLog3KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog3KT == null) {
        break missingId;
      }

      id = R.id.batLog4KT;
      TextView batLog4KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog4KT == null) {
        break missingId;
      }

      id = R.id.batPowerValue;
      TextView batPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (batPowerValue == null) {
        break missingId;
      }

      // batSelNum is looked up before batteryTypeKt because capital S has a lower character code
      // than lower-case t. The order here is by code point, not case-insensitive spelling, and it
      // decides only which id is named first when several are absent.
      id = R.id.batSelNum;
      TextView batSelNum = ViewBindings.findChildViewById(rootView, id);
      if (batSelNum == null) {
        break missingId;
      }

      id = R.id.batteryTypeKt;
      TextView batteryTypeKt = ViewBindings.findChildViewById(rootView, id);
      if (batteryTypeKt == null) {
        break missingId;
      }

      id = R.id.bigInterval;
      TextView bigInterval = ViewBindings.findChildViewById(rootView, id);
      if (bigInterval == null) {
        break missingId;
      }

      id = R.id.binbotDisKt;
      TextView binbotDisKt = ViewBindings.findChildViewById(rootView, id);
      if (binbotDisKt == null) {
        break missingId;
      }

      id = R.id.bottomAvoidance;
      TextView bottomAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (bottomAvoidance == null) {
        break missingId;
      }

      id = R.id.cichangLoad;
      TextView cichangLoad = ViewBindings.findChildViewById(rootView, id);
      if (cichangLoad == null) {
        break missingId;
      }

      // cichangX, cichangY and cichangZ follow cichangLoad because capital L sorts before X. Like
      // the other lettered groups, each is a separate required id.
      id = R.id.cichangX;
      TextView cichangX = ViewBindings.findChildViewById(rootView, id);
      if (cichangX == null) {
        break missingId;
      }

      id = R.id.cichangY;
      TextView cichangY = ViewBindings.findChildViewById(rootView, id);
      if (cichangY == null) {
        break missingId;
      }

      id = R.id.cichangZ;
      TextView cichangZ = ViewBindings.findChildViewById(rootView, id);
      if (cichangZ == null) {
        break missingId;
      }

      id = R.id.csqBer;
      TextView csqBer = ViewBindings.findChildViewById(rootView, id);
      if (csqBer == null) {
        break missingId;
      }

      id = R.id.csqRssi;
      TextView csqRssi = ViewBindings.findChildViewById(rootView, id);
      if (csqRssi == null) {
        break missingId;
      }

      id = R.id.diffPressure;
      TextView diffPressure = ViewBindings.findChildViewById(rootView, id);
      if (diffPressure == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.errorsCount1Kt;
      TextView errorsCount1Kt = ViewBindings.findChildViewById(rootView, id);
      if (errorsCount1Kt == null) {
        break missingId;
      }

      // fAvoidance comes before fctestFlagValue and fieldsUpdated because capital A precedes any
      // lower-case letter. A lookup inserted at another position would still work, since the order
      // only decides which absent id the error names.
      id = R.id.fAvoidance;
      TextView fAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (fAvoidance == null) {
        break missingId;
      }

      id = R.id.fctestFlagValue;
      TextView fctestFlagValue = ViewBindings.findChildViewById(rootView, id);
      if (fctestFlagValue == null) {
        break missingId;
      }

      id = R.id.fctestTimeValue;
      TextView fctestTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (fctestTimeValue == null) {
        break missingId;
      }

      id = R.id.fieldsUpdated;
      TextView fieldsUpdated = ViewBindings.findChildViewById(rootView, id);
      if (fieldsUpdated == null) {
        break missingId;
      }

      id = R.id.gpsPositionStatusValue;
      TextView gpsPositionStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (gpsPositionStatusValue == null) {
        break missingId;
      }

      id = R.id.guofangCountKt;
      TextView guofangCountKt = ViewBindings.findChildViewById(rootView, id);
      if (guofangCountKt == null) {
        break missingId;
      }

      id = R.id.haodianfastcountKt;
      TextView haodianfastcountKt = ViewBindings.findChildViewById(rootView, id);
      if (haodianfastcountKt == null) {
        break missingId;
      }

      id = R.id.icmpNetWorkValue;
      TextView icmpNetWorkValue = ViewBindings.findChildViewById(rootView, id);
      if (icmpNetWorkValue == null) {
        break missingId;
      }

      id = R.id.imeiValue;
      TextView imeiValue = ViewBindings.findChildViewById(rootView, id);
      if (imeiValue == null) {
        break missingId;
      }

      id = R.id.imuSensorErrorValue;
      TextView imuSensorErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (imuSensorErrorValue == null) {
        break missingId;
      }

      id = R.id.indAirs;
      TextView indAirs = ViewBindings.findChildViewById(rootView, id);
      if (indAirs == null) {
        break missingId;
      }

      // The six is-prefixed ids run isBatteryOldKt, isBatteryXundianKt, isModifiedBattery,
      // isOldKt, isOverChange, isUSBConnectValue. That is capitals B, M, O and U in order, with
      // isOldKt ahead of isOverChange because l sorts before v.
      id = R.id.isBatteryOldKt;
      TextView isBatteryOldKt = ViewBindings.findChildViewById(rootView, id);
      if (isBatteryOldKt == null) {
        break missingId;
      }

      id = R.id.isBatteryXundianKt;
      TextView isBatteryXundianKt = ViewBindings.findChildViewById(rootView, id);
      if (isBatteryXundianKt == null) {
        break missingId;
      }

      id = R.id.isModifiedBattery;
      TextView isModifiedBattery = ViewBindings.findChildViewById(rootView, id);
      if (isModifiedBattery == null) {
        break missingId;
      }

      id = R.id.isOldKt;
      TextView isOldKt = ViewBindings.findChildViewById(rootView, id);
      if (isOldKt == null) {
        break missingId;
      }

      id = R.id.isOverChange;
      TextView isOverChange = ViewBindings.findChildViewById(rootView, id);
      if (isOverChange == null) {
        break missingId;
      }

      id = R.id.isUSBConnectValue;
      TextView isUSBConnectValue = ViewBindings.findChildViewById(rootView, id);
      if (isUSBConnectValue == null) {
        break missingId;
      }

      id = R.id.lastAgeDateValue;
      TextView lastAgeDateValue = ViewBindings.findChildViewById(rootView, id);
      if (lastAgeDateValue == null) {
        break missingId;
      }

      // lastflytimemsgKT falls between lastAgeDateValue and lastusemsgKT because, by character
      // code, capital A comes before f and f before u.
      id = R.id.lastflytimemsgKT;
      TextView lastflytimemsgKT = ViewBindings.findChildViewById(rootView, id);
      if (lastflytimemsgKT == null) {
        break missingId;
      }

      id = R.id.lastusemsgKT;
      TextView lastusemsgKT = ViewBindings.findChildViewById(rootView, id);
      if (lastusemsgKT == null) {
        break missingId;
      }

      id = R.id.leftAvoidance;
      TextView leftAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (leftAvoidance == null) {
        break missingId;
      }

      id = R.id.mainMode;
      TextView mainMode = ViewBindings.findChildViewById(rootView, id);
      if (mainMode == null) {
        break missingId;
      }

      id = R.id.networkLogin;
      TextView networkLogin = ViewBindings.findChildViewById(rootView, id);
      if (networkLogin == null) {
        break missingId;
      }

      id = R.id.optFlowEnabledValue;
      TextView optFlowEnabledValue = ViewBindings.findChildViewById(rootView, id);
      if (optFlowEnabledValue == null) {
        break missingId;
      }

      id = R.id.pMCSClassValue;
      TextView pMCSClassValue = ViewBindings.findChildViewById(rootView, id);
      if (pMCSClassValue == null) {
        break missingId;
      }

      // pMCSValue follows pMCSClassValue because C sorts before V, and pitchspeed comes after both
      // because capital M sorts before lower-case i.
      id = R.id.pMCSValue;
      TextView pMCSValue = ViewBindings.findChildViewById(rootView, id);
      if (pMCSValue == null) {
        break missingId;
      }

      id = R.id.pitchspeed;
      TextView pitchspeed = ViewBindings.findChildViewById(rootView, id);
      if (pitchspeed == null) {
        break missingId;
      }

      id = R.id.pressureAlt;
      TextView pressureAlt = ViewBindings.findChildViewById(rootView, id);
      if (pressureAlt == null) {
        break missingId;
      }

      id = R.id.pyhagorous3ACCValue;
      TextView pyhagorous3ACCValue = ViewBindings.findChildViewById(rootView, id);
      if (pyhagorous3ACCValue == null) {
        break missingId;
      }

      id = R.id.pyhagorous3GYROValue;
      TextView pyhagorous3GYROValue = ViewBindings.findChildViewById(rootView, id);
      if (pyhagorous3GYROValue == null) {
        break missingId;
      }

      // rFrebandValue starts lower-case, so it is searched long after RFreSwitchValue near the
      // top; the two are separate required ids.
      id = R.id.rFrebandValue;
      TextView rFrebandValue = ViewBindings.findChildViewById(rootView, id);
      if (rFrebandValue == null) {
        break missingId;
      }

      id = R.id.rMCSClassValue;
      TextView rMCSClassValue = ViewBindings.findChildViewById(rootView, id);
      if (rMCSClassValue == null) {
        break missingId;
      }

      id = R.id.rMCSValue;
      TextView rMCSValue = ViewBindings.findChildViewById(rootView, id);
      if (rMCSValue == null) {
        break missingId;
      }

      id = R.id.realTimeITValue;
      TextView realTimeITValue = ViewBindings.findChildViewById(rootView, id);
      if (realTimeITValue == null) {
        break missingId;
      }

      id = R.id.realTimeRUSBValue;
      TextView realTimeRUSBValue = ViewBindings.findChildViewById(rootView, id);
      if (realTimeRUSBValue == null) {
        break missingId;
      }

      id = R.id.restartType;
      TextView restartType = ViewBindings.findChildViewById(rootView, id);
      if (restartType == null) {
        break missingId;
      }

      id = R.id.rightAvoidance;
      TextView rightAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (rightAvoidance == null) {
        break missingId;
      }

      id = R.id.rollspeed;
      TextView rollspeed = ViewBindings.findChildViewById(rootView, id);
      if (rollspeed == null) {
        break missingId;
      }

      id = R.id.simInstall;
      TextView simInstall = ViewBindings.findChildViewById(rootView, id);
      if (simInstall == null) {
        break missingId;
      }

      id = R.id.skySnrValue;
      TextView skySnrValue = ViewBindings.findChildViewById(rootView, id);
      if (skySnrValue == null) {
        break missingId;
      }

      id = R.id.snrValue;
      TextView snrValue = ViewBindings.findChildViewById(rootView, id);
      if (snrValue == null) {
        break missingId;
      }

      id = R.id.sqiRSRP;
      TextView sqiRSRP = ViewBindings.findChildViewById(rootView, id);
      if (sqiRSRP == null) {
        break missingId;
      }

      id = R.id.sqiRSRQ;
      TextView sqiRSRQ = ViewBindings.findChildViewById(rootView, id);
      if (sqiRSRQ == null) {
        break missingId;
      }

      id = R.id.sqiSINR;
      TextView sqiSINR = ViewBindings.findChildViewById(rootView, id);
      if (sqiSINR == null) {
        break missingId;
      }

      id = R.id.starttime;
      TextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      // The state-prefixed lookups run Alt, Lat, Lon, then Vx, Vy, Vz, then Xacc, Yacc, Zacc. If
      // the layout had stateVx and stateVz but no stateVy, bind would break on stateVy and never
      // reach stateVz.
      id = R.id.stateAlt;
      TextView stateAlt = ViewBindings.findChildViewById(rootView, id);
      if (stateAlt == null) {
        break missingId;
      }

      id = R.id.stateLat;
      TextView stateLat = ViewBindings.findChildViewById(rootView, id);
      if (stateLat == null) {
        break missingId;
      }

      id = R.id.stateLon;
      TextView stateLon = ViewBindings.findChildViewById(rootView, id);
      if (stateLon == null) {
        break missingId;
      }

      id = R.id.stateVx;
      TextView stateVx = ViewBindings.findChildViewById(rootView, id);
      if (stateVx == null) {
        break missingId;
      }

      id = R.id.stateVy;
      TextView stateVy = ViewBindings.findChildViewById(rootView, id);
      if (stateVy == null) {
        break missingId;
      }

      id = R.id.stateVz;
      TextView stateVz = ViewBindings.findChildViewById(rootView, id);
      if (stateVz == null) {
        break missingId;
      }

      id = R.id.stateXacc;
      TextView stateXacc = ViewBindings.findChildViewById(rootView, id);
      if (stateXacc == null) {
        break missingId;
      }

      id = R.id.stateYacc;
      TextView stateYacc = ViewBindings.findChildViewById(rootView, id);
      if (stateYacc == null) {
        break missingId;
      }

      id = R.id.stateZacc;
      TextView stateZacc = ViewBindings.findChildViewById(rootView, id);
      if (stateZacc == null) {
        break missingId;
      }

      id = R.id.subMode;
      TextView subMode = ViewBindings.findChildViewById(rootView, id);
      if (subMode == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      // timeUsec is checked before timeUsec2 because a name that is a prefix of another sorts
      // first; both are required.
      id = R.id.timeUsec;
      TextView timeUsec = ViewBindings.findChildViewById(rootView, id);
      if (timeUsec == null) {
        break missingId;
      }

      id = R.id.timeUsec2;
      TextView timeUsec2 = ViewBindings.findChildViewById(rootView, id);
      if (timeUsec2 == null) {
        break missingId;
      }

      // Five tofLog lookups run Forward, Left, Rear, Right, Top, with Rear ahead of Right because
      // e sorts before i.
      id = R.id.tofLogForwardKT;
      TextView tofLogForwardKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogForwardKT == null) {
        break missingId;
      }

      id = R.id.tofLogLeftKT;
      TextView tofLogLeftKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogLeftKT == null) {
        break missingId;
      }

      id = R.id.tofLogRearKT;
      TextView tofLogRearKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogRearKT == null) {
        break missingId;
      }

      id = R.id.tofLogRightKT;
      TextView tofLogRightKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogRightKT == null) {
        break missingId;
      }

      id = R.id.tofLogTopKT;
      TextView tofLogTopKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogTopKT == null) {
        break missingId;
      }

      id = R.id.topAvoidance;
      TextView topAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (topAvoidance == null) {
        break missingId;
      }

      id = R.id.trueAirs;
      TextView trueAirs = ViewBindings.findChildViewById(rootView, id);
      if (trueAirs == null) {
        break missingId;
      }

      // agcValue0Text near the top and tvAgcvalue1 here have no link in this method; each is
      // matched only by its own generated id.
      id = R.id.tvAgcvalue1;
      TextView tvAgcvalue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgcvalue1 == null) {
        break missingId;
      }

      id = R.id.tvSkyAgc0;
      TextView tvSkyAgc0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkyAgc0 == null) {
        break missingId;
      }

      id = R.id.tvSkyAgc1;
      TextView tvSkyAgc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkyAgc1 == null) {
        break missingId;
      }

      // useNonOriginalChargerTimesText precedes useRSignalValue because capital N sorts before R.
      id = R.id.useNonOriginalChargerTimesText;
      TextView useNonOriginalChargerTimesText = ViewBindings.findChildViewById(rootView, id);
      if (useNonOriginalChargerTimesText == null) {
        break missingId;
      }

      id = R.id.useRSignalValue;
      TextView useRSignalValue = ViewBindings.findChildViewById(rootView, id);
      if (useRSignalValue == null) {
        break missingId;
      }

      // The last group, xacc through zmag, holds eleven lookups, so reaching xacc means 116 views
      // have already been found.
      id = R.id.xacc;
      TextView xacc = ViewBindings.findChildViewById(rootView, id);
      if (xacc == null) {
        break missingId;
      }

      id = R.id.xgyro;
      TextView xgyro = ViewBindings.findChildViewById(rootView, id);
      if (xgyro == null) {
        break missingId;
      }

      id = R.id.xmag;
      TextView xmag = ViewBindings.findChildViewById(rootView, id);
      if (xmag == null) {
        break missingId;
      }

      id = R.id.xudiancountKt;
      TextView xudiancountKt = ViewBindings.findChildViewById(rootView, id);
      if (xudiancountKt == null) {
        break missingId;
      }

      id = R.id.yacc;
      TextView yacc = ViewBindings.findChildViewById(rootView, id);
      if (yacc == null) {
        break missingId;
      }

      id = R.id.yawspeed;
      TextView yawspeed = ViewBindings.findChildViewById(rootView, id);
      if (yawspeed == null) {
        break missingId;
      }

      id = R.id.ygyro;
      TextView ygyro = ViewBindings.findChildViewById(rootView, id);
      if (ygyro == null) {
        break missingId;
      }

      id = R.id.ymag;
      TextView ymag = ViewBindings.findChildViewById(rootView, id);
      if (ymag == null) {
        break missingId;
      }

      id = R.id.zacc;
      TextView zacc = ViewBindings.findChildViewById(rootView, id);
      if (zacc == null) {
        break missingId;
      }

      id = R.id.zgyro;
      TextView zgyro = ViewBindings.findChildViewById(rootView, id);
      if (zgyro == null) {
        break missingId;
      }

      // If zmag alone is absent, all 126 earlier views are found but discarded, and the exception
      // names zmag.
      id = R.id.zmag;
      TextView zmag = ViewBindings.findChildViewById(rootView, id);
      if (zmag == null) {
        break missingId;
      }

      // Reached only when all 127 lookups succeeded. The arguments match the constructor's
      // parameters position by position. The (LinearLayout) cast throws ClassCastException if
      // rootView is some other view class.
      return new LayoutTestShowViewBinding((LinearLayout) rootView, AFreSwitchValue,
          ETimeMotorStatusValue, FPVRate, ITErrorCodeValue, KXWMCSValue, MainSnsTypeValue,
          RFreSwitchValue, RUSBErrorCodeValue, absPressure, accZValue, actType, agcValue0Text,
          ageStatusArm1Value, ageStatusArm2Value, ageStatusArm3Value, ageStatusArm4Value,
          ageTimesValue, airdropperStaValue, appcode, attiQuat, attiQuat1, attiQuat2, attiQuat3,
          bAvoidance, batCoulomVerValue, batEStatusText, batFcc, batLog1KT, batLog2KT, batLog3KT,
          batLog4KT, batPowerValue, batSelNum, batteryTypeKt, bigInterval, binbotDisKt,
          bottomAvoidance, cichangLoad, cichangX, cichangY, cichangZ, csqBer, csqRssi, diffPressure,
          endtime, errorsCount1Kt, fAvoidance, fctestFlagValue, fctestTimeValue, fieldsUpdated,
          gpsPositionStatusValue, guofangCountKt, haodianfastcountKt, icmpNetWorkValue, imeiValue,
          imuSensorErrorValue, indAirs, isBatteryOldKt, isBatteryXundianKt, isModifiedBattery,
          isOldKt, isOverChange, isUSBConnectValue, lastAgeDateValue, lastflytimemsgKT,
          lastusemsgKT, leftAvoidance, mainMode, networkLogin, optFlowEnabledValue, pMCSClassValue,
          pMCSValue, pitchspeed, pressureAlt, pyhagorous3ACCValue, pyhagorous3GYROValue,
          rFrebandValue, rMCSClassValue, rMCSValue, realTimeITValue, realTimeRUSBValue, restartType,
          rightAvoidance, rollspeed, simInstall, skySnrValue, snrValue, sqiRSRP, sqiRSRQ, sqiSINR,
          starttime, stateAlt, stateLat, stateLon, stateVx, stateVy, stateVz, stateXacc, stateYacc,
          stateZacc, subMode, temperature, timeUsec, timeUsec2, tofLogForwardKT, tofLogLeftKT,
          tofLogRearKT, tofLogRightKT, tofLogTopKT, topAvoidance, trueAirs, tvAgcvalue1, tvSkyAgc0,
          tvSkyAgc1, useNonOriginalChargerTimesText, useRSignalValue, xacc, xgyro, xmag,
          xudiancountKt, yacc, yawspeed, ygyro, ymag, zacc, zgyro, zmag);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // labels in their own namespace. getResourceName returns the package:type/name form, so a
    // missing zmag gives a message ending in id/zmag. Handlers that catch only other exception
    // types will not intercept this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
