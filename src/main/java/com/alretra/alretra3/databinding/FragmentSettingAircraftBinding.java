/*
 * Holds typed references to the 86 child views of the layout R.layout.fragment_setting_aircraft,
 * plus its RelativeLayout root. Callers get an instance either from one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or by calling bind on a view tree
 * that already exists. bind resolves every child by resource id, one after another in a fixed
 * order. Only when all of them are present does it call the private constructor, which copies each
 * reference into a final field. A missing view ends binding with a NullPointerException naming the
 * first id not found, so a partly filled instance is never returned.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class FragmentSettingAircraftBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * view it receives to RelativeLayout before this is stored, so the field never holds any other
   * view type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView advancedSettings;

  /**
   * The lookups in bind search every level below the root, not only direct children. Views placed
   * inside this ScrollView therefore still get their own fields and need no separate search
   * through it.
   */
  @NonNull
  public final ScrollView aircraftScrollView;

  @NonNull
  public final AppCompatTextView appControl;

  /**
   * The only FrameLayout among the fields. Nothing in this class adds children to it, so any
   * content it shows comes from code outside this class.
   */
  @NonNull
  public final FrameLayout aricraftFragment;

  @NonNull
  public final AppCompatTextView batteryCycleNumber;

  @NonNull
  public final RelativeLayout batteryCycleNumberLay;

  @NonNull
  public final AppCompatTextView batteryVersion;

  @NonNull
  public final RelativeLayout batteryVersionLay;

  @NonNull
  public final AppCompatTextView callCalibrationGeomagnetic;

  @NonNull
  public final AppCompatTextView compassContent;

  @NonNull
  public final AppCompatTextView compassHorizontalCalibration;

  /**
   * PercentRelativeLayout comes from an imported widget library rather than the platform. Several
   * containers below use that type, and the field type exposes that class's own methods without a
   * cast.
   */
  @NonNull
  public final PercentRelativeLayout compassLay;

  @NonNull
  public final AppCompatTextView compassText;

  @NonNull
  public final AppCompatTextView describBindingStstus;

  @NonNull
  public final PercentRelativeLayout glLay;

  @NonNull
  public final ImageView glOption;

  @NonNull
  public final AppCompatTextView glQuality;

  @NonNull
  public final RelativeLayout glQualityLay;

  @NonNull
  public final AppCompatTextView glTip;

  /**
   * The only EditText field, and so the only bound view whose text the user can edit. This class
   * reads nothing from it and applies no parsing or limits, so any conversion of its text is left
   * to the caller.
   */
  @NonNull
  public final EditText gpsTestTimeout;

  @NonNull
  public final PercentRelativeLayout heightAboveGroundLay;

  @NonNull
  public final ImageView heightAboveGroundOption;

  @NonNull
  public final PercentRelativeLayout hsmLay;

  @NonNull
  public final ImageView hsmOption;

  @NonNull
  public final AppCompatTextView hsmTip;

  @NonNull
  public final RelativeLayout hubsnaAirVersion;

  @NonNull
  public final AppCompatTextView imuCalibration;

  @NonNull
  public final AppCompatTextView imuContent;

  @NonNull
  public final PercentRelativeLayout imuLay;

  @NonNull
  public final RelativeLayout imuTLay;

  @NonNull
  public final AppCompatTextView imuTemperature;

  @NonNull
  public final AppCompatTextView imuText;

  @NonNull
  public final ImageView isCloseCourseLamp;

  @NonNull
  public final ImageView isCloseESCTip;

  @NonNull
  public final PercentRelativeLayout lightLayout;

  @NonNull
  public final RelativeLayout llRemotelyRID;

  @NonNull
  public final ImageView lowBatteryImage;

  @NonNull
  public final PercentRelativeLayout lowBatteryLay;

  @NonNull
  public final AppCompatTextView lowBatteryTip;

  @NonNull
  public final PercentRelativeLayout miniReturnHeightLay;

  @NonNull
  public final ImageView openAutoPark;

  @NonNull
  public final PercentRelativeLayout otherAuthentication;

  @NonNull
  public final AppCompatTextView otherAuthenticationStatus;

  @NonNull
  public final RelativeLayout otherSetting;

  @NonNull
  public final PercentRelativeLayout powerLay;

  @NonNull
  public final ImageView powerOption;

  /**
   * Typed LinearLayout, while the other power fields are PercentRelativeLayout, ImageView and
   * AppCompatTextView. Changing its container type means changing this field, its constructor
   * parameter and its local in bind together.
   */
  @NonNull
  public final LinearLayout powerSetLay;

  @NonNull
  public final AppCompatTextView powerTip;

  @NonNull
  public final PercentRelativeLayout qsmLay;

  @NonNull
  public final ImageView qsmOption;

  @NonNull
  public final AppCompatTextView qsmTip;

  @NonNull
  public final PercentRelativeLayout rlApron;

  @NonNull
  public final RelativeLayout rlHeadRoot;

  /**
   * Declared as a plain TextView, not AppCompatTextView like most text fields here, so
   * AppCompat-specific methods need a cast. Its lookup in bind uses the same TextView type.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final AppCompatTextView settingAirModel517a;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final AppCompatTextView settingTitle;

  @NonNull
  public final AppCompatTextView showGPSPrecision;

  @NonNull
  public final AppCompatTextView startBinding;

  @NonNull
  public final AppCompatTextView startGPSTest;

  @NonNull
  public final AppCompatTextView tly;

  @NonNull
  public final AppCompatTextView tlyCalibration;

  @NonNull
  public final PercentRelativeLayout tlyLay;

  @NonNull
  public final PercentRelativeLayout tofLay;

  @NonNull
  public final ImageView tofOption;

  /**
   * Typed with the library IndicatorSeekBar. This class never reads its position, so any mapping
   * from the seek bar to a displayed value happens outside this class.
   */
  @NonNull
  public final IndicatorSeekBar turnBackHeightSeekBar;

  @NonNull
  public final AppCompatTextView tvAirNameTitle;

  /**
   * Also a plain TextView. The field, the constructor parameter and the local in bind all share
   * this type and must change together.
   */
  @NonNull
  public final TextView tvAllDetele;

  @NonNull
  public final AppCompatTextView tvBritishSystem;

  @NonNull
  public final AppCompatTextView tvCompassTitle;

  @NonNull
  public final AppCompatTextView tvFillLightAuto;

  @NonNull
  public final AppCompatTextView tvFillLightBlinkingSlowly;

  @NonNull
  public final AppCompatTextView tvFillLightClose;

  @NonNull
  public final AppCompatTextView tvFillLightOpen;

  @NonNull
  public final AppCompatTextView tvMetricSystem;

  @NonNull
  public final AppCompatTextView tvMetricSystemKm;

  @NonNull
  public final AppCompatTextView tvReturnHeightDes;

  @NonNull
  public final AppCompatTextView tvReturnHeightTitle;

  /**
   * Typed LinearLayout even though it shares the tv prefix with the text fields. As a LinearLayout
   * it offers no setText, so callers reach any text inside it through its children.
   */
  @NonNull
  public final LinearLayout tvTestGpsDes;

  @NonNull
  public final AppCompatTextView tvTestGpsTitle;

  @NonNull
  public final AppCompatTextView tvTurnBackHeightValue;

  @NonNull
  public final RelativeLayout waypointParameterSetting517;

  @NonNull
  public final PercentRelativeLayout windLay;

  @NonNull
  public final ImageView windOption;

  @NonNull
  public final PercentRelativeLayout zhinanzhenLay;

  /**
   * Takes the root and all 86 views in the order bind passes them. Many parameters share a type,
   * such as AppCompatTextView and ImageView, so reordering them on one side only still compiles
   * but silently binds views to the wrong fields.
   */
  private FragmentSettingAircraftBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView advancedSettings, @NonNull ScrollView aircraftScrollView,
      @NonNull AppCompatTextView appControl, @NonNull FrameLayout aricraftFragment,
      @NonNull AppCompatTextView batteryCycleNumber,
      @NonNull RelativeLayout batteryCycleNumberLay, @NonNull AppCompatTextView batteryVersion,
      @NonNull RelativeLayout batteryVersionLay,
      @NonNull AppCompatTextView callCalibrationGeomagnetic,
      @NonNull AppCompatTextView compassContent,
      @NonNull AppCompatTextView compassHorizontalCalibration,
      @NonNull PercentRelativeLayout compassLay, @NonNull AppCompatTextView compassText,
      @NonNull AppCompatTextView describBindingStstus, @NonNull PercentRelativeLayout glLay,
      @NonNull ImageView glOption, @NonNull AppCompatTextView glQuality,
      @NonNull RelativeLayout glQualityLay, @NonNull AppCompatTextView glTip,
      @NonNull EditText gpsTestTimeout, @NonNull PercentRelativeLayout heightAboveGroundLay,
      @NonNull ImageView heightAboveGroundOption, @NonNull PercentRelativeLayout hsmLay,
      @NonNull ImageView hsmOption, @NonNull AppCompatTextView hsmTip,
      @NonNull RelativeLayout hubsnaAirVersion, @NonNull AppCompatTextView imuCalibration,
      @NonNull AppCompatTextView imuContent, @NonNull PercentRelativeLayout imuLay,
      @NonNull RelativeLayout imuTLay, @NonNull AppCompatTextView imuTemperature,
      @NonNull AppCompatTextView imuText, @NonNull ImageView isCloseCourseLamp,
      @NonNull ImageView isCloseESCTip, @NonNull PercentRelativeLayout lightLayout,
      @NonNull RelativeLayout llRemotelyRID, @NonNull ImageView lowBatteryImage,
      @NonNull PercentRelativeLayout lowBatteryLay, @NonNull AppCompatTextView lowBatteryTip,
      @NonNull PercentRelativeLayout miniReturnHeightLay, @NonNull ImageView openAutoPark,
      @NonNull PercentRelativeLayout otherAuthentication,
      @NonNull AppCompatTextView otherAuthenticationStatus,
      @NonNull RelativeLayout otherSetting, @NonNull PercentRelativeLayout powerLay,
      @NonNull ImageView powerOption, @NonNull LinearLayout powerSetLay,
      @NonNull AppCompatTextView powerTip, @NonNull PercentRelativeLayout qsmLay,
      @NonNull ImageView qsmOption, @NonNull AppCompatTextView qsmTip,
      @NonNull PercentRelativeLayout rlApron, @NonNull RelativeLayout rlHeadRoot,
      @NonNull TextView save, @NonNull AppCompatTextView settingAirModel517a,
      @NonNull ImageView settingBack, @NonNull ImageView settingClose,
      @NonNull AppCompatTextView settingTitle, @NonNull AppCompatTextView showGPSPrecision,
      @NonNull AppCompatTextView startBinding, @NonNull AppCompatTextView startGPSTest,
      @NonNull AppCompatTextView tly, @NonNull AppCompatTextView tlyCalibration,
      @NonNull PercentRelativeLayout tlyLay, @NonNull PercentRelativeLayout tofLay,
      @NonNull ImageView tofOption, @NonNull IndicatorSeekBar turnBackHeightSeekBar,
      @NonNull AppCompatTextView tvAirNameTitle, @NonNull TextView tvAllDetele,
      @NonNull AppCompatTextView tvBritishSystem, @NonNull AppCompatTextView tvCompassTitle,
      @NonNull AppCompatTextView tvFillLightAuto,
      @NonNull AppCompatTextView tvFillLightBlinkingSlowly,
      @NonNull AppCompatTextView tvFillLightClose, @NonNull AppCompatTextView tvFillLightOpen,
      @NonNull AppCompatTextView tvMetricSystem, @NonNull AppCompatTextView tvMetricSystemKm,
      @NonNull AppCompatTextView tvReturnHeightDes,
      @NonNull AppCompatTextView tvReturnHeightTitle, @NonNull LinearLayout tvTestGpsDes,
      @NonNull AppCompatTextView tvTestGpsTitle, @NonNull AppCompatTextView tvTurnBackHeightValue,
      @NonNull RelativeLayout waypointParameterSetting517, @NonNull PercentRelativeLayout windLay,
      @NonNull ImageView windOption, @NonNull PercentRelativeLayout zhinanzhenLay) {
    // The order of these assignments does not matter, since nothing reads the fields during
    // construction. Only the parameter order must match the call in bind.
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.aircraftScrollView = aircraftScrollView;
    this.appControl = appControl;
    this.aricraftFragment = aricraftFragment;
    this.batteryCycleNumber = batteryCycleNumber;
    this.batteryCycleNumberLay = batteryCycleNumberLay;
    this.batteryVersion = batteryVersion;
    this.batteryVersionLay = batteryVersionLay;
    this.callCalibrationGeomagnetic = callCalibrationGeomagnetic;
    this.compassContent = compassContent;
    this.compassHorizontalCalibration = compassHorizontalCalibration;
    this.compassLay = compassLay;
    this.compassText = compassText;
    this.describBindingStstus = describBindingStstus;
    this.glLay = glLay;
    this.glOption = glOption;
    this.glQuality = glQuality;
    this.glQualityLay = glQualityLay;
    this.glTip = glTip;
    this.gpsTestTimeout = gpsTestTimeout;
    this.heightAboveGroundLay = heightAboveGroundLay;
    this.heightAboveGroundOption = heightAboveGroundOption;
    this.hsmLay = hsmLay;
    this.hsmOption = hsmOption;
    this.hsmTip = hsmTip;
    this.hubsnaAirVersion = hubsnaAirVersion;
    this.imuCalibration = imuCalibration;
    this.imuContent = imuContent;
    this.imuLay = imuLay;
    this.imuTLay = imuTLay;
    this.imuTemperature = imuTemperature;
    this.imuText = imuText;
    this.isCloseCourseLamp = isCloseCourseLamp;
    this.isCloseESCTip = isCloseESCTip;
    this.lightLayout = lightLayout;
    this.llRemotelyRID = llRemotelyRID;
    this.lowBatteryImage = lowBatteryImage;
    this.lowBatteryLay = lowBatteryLay;
    this.lowBatteryTip = lowBatteryTip;
    this.miniReturnHeightLay = miniReturnHeightLay;
    this.openAutoPark = openAutoPark;
    this.otherAuthentication = otherAuthentication;
    this.otherAuthenticationStatus = otherAuthenticationStatus;
    this.otherSetting = otherSetting;
    this.powerLay = powerLay;
    this.powerOption = powerOption;
    this.powerSetLay = powerSetLay;
    this.powerTip = powerTip;
    this.qsmLay = qsmLay;
    this.qsmOption = qsmOption;
    this.qsmTip = qsmTip;
    this.rlApron = rlApron;
    this.rlHeadRoot = rlHeadRoot;
    this.save = save;
    this.settingAirModel517a = settingAirModel517a;
    this.settingBack = settingBack;
    this.settingClose = settingClose;
    this.settingTitle = settingTitle;
    this.showGPSPrecision = showGPSPrecision;
    this.startBinding = startBinding;
    this.startGPSTest = startGPSTest;
    this.tly = tly;
    this.tlyCalibration = tlyCalibration;
    this.tlyLay = tlyLay;
    this.tofLay = tofLay;
    this.tofOption = tofOption;
    this.turnBackHeightSeekBar = turnBackHeightSeekBar;
    this.tvAirNameTitle = tvAirNameTitle;
    this.tvAllDetele = tvAllDetele;
    this.tvBritishSystem = tvBritishSystem;
    this.tvCompassTitle = tvCompassTitle;
    this.tvFillLightAuto = tvFillLightAuto;
    this.tvFillLightBlinkingSlowly = tvFillLightBlinkingSlowly;
    this.tvFillLightClose = tvFillLightClose;
    this.tvFillLightOpen = tvFillLightOpen;
    this.tvMetricSystem = tvMetricSystem;
    this.tvMetricSystemKm = tvMetricSystemKm;
    this.tvReturnHeightDes = tvReturnHeightDes;
    this.tvReturnHeightTitle = tvReturnHeightTitle;
    this.tvTestGpsDes = tvTestGpsDes;
    this.tvTestGpsTitle = tvTestGpsTitle;
    this.tvTurnBackHeightValue = tvTurnBackHeightValue;
    this.waypointParameterSetting517 = waypointParameterSetting517;
    this.windLay = windLay;
    this.windOption = windOption;
    this.zhinanzhenLay = zhinanzhenLay;
  }

  /**
   * Narrowing the return type from View to RelativeLayout is a legal covariant override. Callers
   * holding this class get the root's layout methods without a cast, while callers holding the
   * ViewBinding interface still get a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the root's layout width and height attributes have no effect
   * until code outside this class adds the view somewhere.
   */
  @NonNull
  public static FragmentSettingAircraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it directly. When attachToParent is false, parent may be null and serves only to shape the
   * root's layout params.
   */
  @NonNull
  public static FragmentSettingAircraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is wanted. LayoutInflater returns the parent, not
    // the layout root, when it attaches, and bind needs the layout's own root. The parent is
    // therefore used only to derive layout params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_setting_aircraft, parent, false);
    if (attachToParent) {
      // Adding the view by hand puts the root at the end of parent's children, using the layout
      // params the inflater derived from parent's type.
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, the exception is thrown with the
    // root already left inside parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must contain every id looked up below and
   * must itself be a RelativeLayout, or this method throws instead of returning.
   */
  @NonNull
  public static FragmentSettingAircraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, while normal completion ends in the return inside the block. The label shares
    // the name missingId with the String declared after the block. Java allows this because labels
    // and local variables live in separate namespaces.
    missingId: {
      // Lookups run from top to bottom. For example, if both appControl and glTip are absent, the
      // break after appControl fires first and the exception names only appControl's id; glTip is
      // never searched.
      id = R.id.advancedSettings;
      // findChildViewById is generic, so the declared type of the local variable decides the cast
      // applied to its result. If the layout gives this id a view of another class, the assignment
      // throws ClassCastException rather than taking the missing-view path.
      AppCompatTextView advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }

      // The lookups do not depend on one another. Each one searches from rootView again rather
      // than inside the container found just before it.
      id = R.id.aircraftScrollView;
      ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aircraftScrollView == null) {
        break missingId;
      }

      // The local views are scoped to this block, so after a break only id remains visible to the
      // error path. That is why id is declared outside the label.
      id = R.id.appControl;
      AppCompatTextView appControl = ViewBindings.findChildViewById(rootView, id);
      if (appControl == null) {
        break missingId;
      }

      // Visibility plays no part in the lookup. A view set to GONE or INVISIBLE in the layout is
      // still found and bound like any other.
      id = R.id.aricraftFragment;
      FrameLayout aricraftFragment = ViewBindings.findChildViewById(rootView, id);
      if (aricraftFragment == null) {
        break missingId;
      }

      id = R.id.batteryCycleNumber;
      AppCompatTextView batteryCycleNumber = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleNumber == null) {
        break missingId;
      }

      id = R.id.batteryCycleNumberLay;
      RelativeLayout batteryCycleNumberLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleNumberLay == null) {
        break missingId;
      }

      id = R.id.batteryVersion;
      AppCompatTextView batteryVersion = ViewBindings.findChildViewById(rootView, id);
      if (batteryVersion == null) {
        break missingId;
      }

      id = R.id.batteryVersionLay;
      RelativeLayout batteryVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryVersionLay == null) {
        break missingId;
      }

      id = R.id.callCalibrationGeomagnetic;
      AppCompatTextView callCalibrationGeomagnetic = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationGeomagnetic == null) {
        break missingId;
      }

      id = R.id.compassContent;
      AppCompatTextView compassContent = ViewBindings.findChildViewById(rootView, id);
      if (compassContent == null) {
        break missingId;
      }

      id = R.id.compassHorizontalCalibration;
      AppCompatTextView compassHorizontalCalibration = ViewBindings.findChildViewById(rootView, id);
      if (compassHorizontalCalibration == null) {
        break missingId;
      }

      id = R.id.compassLay;
      PercentRelativeLayout compassLay = ViewBindings.findChildViewById(rootView, id);
      if (compassLay == null) {
        break missingId;
      }

      id = R.id.compassText;
      AppCompatTextView compassText = ViewBindings.findChildViewById(rootView, id);
      if (compassText == null) {
        break missingId;
      }

      id = R.id.describBindingStstus;
      AppCompatTextView describBindingStstus = ViewBindings.findChildViewById(rootView, id);
      if (describBindingStstus == null) {
        break missingId;
      }

      id = R.id.glLay;
      PercentRelativeLayout glLay = ViewBindings.findChildViewById(rootView, id);
      if (glLay == null) {
        break missingId;
      }

      id = R.id.glOption;
      ImageView glOption = ViewBindings.findChildViewById(rootView, id);
      if (glOption == null) {
        break missingId;
      }

      id = R.id.glQuality;
      AppCompatTextView glQuality = ViewBindings.findChildViewById(rootView, id);
      if (glQuality == null) {
        break missingId;
      }

      id = R.id.glQualityLay;
      RelativeLayout glQualityLay = ViewBindings.findChildViewById(rootView, id);
      if (glQualityLay == null) {
        break missingId;
      }

      id = R.id.glTip;
      AppCompatTextView glTip = ViewBindings.findChildViewById(rootView, id);
      if (glTip == null) {
        break missingId;
      }

      // If two views in the tree share an id, the tree walk returns the first one it reaches, and
      // only that one is bound.
      id = R.id.gpsTestTimeout;
      EditText gpsTestTimeout = ViewBindings.findChildViewById(rootView, id);
      if (gpsTestTimeout == null) {
        break missingId;
      }

      id = R.id.heightAboveGroundLay;
      PercentRelativeLayout heightAboveGroundLay = ViewBindings.findChildViewById(rootView, id);
      if (heightAboveGroundLay == null) {
        break missingId;
      }

      id = R.id.heightAboveGroundOption;
      ImageView heightAboveGroundOption = ViewBindings.findChildViewById(rootView, id);
      if (heightAboveGroundOption == null) {
        break missingId;
      }

      id = R.id.hsmLay;
      PercentRelativeLayout hsmLay = ViewBindings.findChildViewById(rootView, id);
      if (hsmLay == null) {
        break missingId;
      }

      id = R.id.hsmOption;
      ImageView hsmOption = ViewBindings.findChildViewById(rootView, id);
      if (hsmOption == null) {
        break missingId;
      }

      id = R.id.hsmTip;
      AppCompatTextView hsmTip = ViewBindings.findChildViewById(rootView, id);
      if (hsmTip == null) {
        break missingId;
      }

      id = R.id.hubsnaAirVersion;
      RelativeLayout hubsnaAirVersion = ViewBindings.findChildViewById(rootView, id);
      if (hubsnaAirVersion == null) {
        break missingId;
      }

      id = R.id.imuCalibration;
      AppCompatTextView imuCalibration = ViewBindings.findChildViewById(rootView, id);
      if (imuCalibration == null) {
        break missingId;
      }

      id = R.id.imuContent;
      AppCompatTextView imuContent = ViewBindings.findChildViewById(rootView, id);
      if (imuContent == null) {
        break missingId;
      }

      id = R.id.imuLay;
      PercentRelativeLayout imuLay = ViewBindings.findChildViewById(rootView, id);
      if (imuLay == null) {
        break missingId;
      }

      id = R.id.imuTLay;
      RelativeLayout imuTLay = ViewBindings.findChildViewById(rootView, id);
      if (imuTLay == null) {
        break missingId;
      }

      id = R.id.imuTemperature;
      AppCompatTextView imuTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imuTemperature == null) {
        break missingId;
      }

      id = R.id.imuText;
      AppCompatTextView imuText = ViewBindings.findChildViewById(rootView, id);
      if (imuText == null) {
        break missingId;
      }

      id = R.id.isCloseCourseLamp;
      ImageView isCloseCourseLamp = ViewBindings.findChildViewById(rootView, id);
      if (isCloseCourseLamp == null) {
        break missingId;
      }

      id = R.id.isCloseESCTip;
      ImageView isCloseESCTip = ViewBindings.findChildViewById(rootView, id);
      if (isCloseESCTip == null) {
        break missingId;
      }

      id = R.id.lightLayout;
      PercentRelativeLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.llRemotelyRID;
      RelativeLayout llRemotelyRID = ViewBindings.findChildViewById(rootView, id);
      if (llRemotelyRID == null) {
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

      id = R.id.miniReturnHeightLay;
      PercentRelativeLayout miniReturnHeightLay = ViewBindings.findChildViewById(rootView, id);
      if (miniReturnHeightLay == null) {
        break missingId;
      }

      id = R.id.openAutoPark;
      ImageView openAutoPark = ViewBindings.findChildViewById(rootView, id);
      if (openAutoPark == null) {
        break missingId;
      }

      id = R.id.otherAuthentication;
      PercentRelativeLayout otherAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (otherAuthentication == null) {
        break missingId;
      }

      id = R.id.otherAuthenticationStatus;
      AppCompatTextView otherAuthenticationStatus = ViewBindings.findChildViewById(rootView, id);
      if (otherAuthenticationStatus == null) {
        break missingId;
      }

      id = R.id.otherSetting;
      RelativeLayout otherSetting = ViewBindings.findChildViewById(rootView, id);
      if (otherSetting == null) {
        break missingId;
      }

      id = R.id.powerLay;
      PercentRelativeLayout powerLay = ViewBindings.findChildViewById(rootView, id);
      if (powerLay == null) {
        break missingId;
      }

      id = R.id.powerOption;
      ImageView powerOption = ViewBindings.findChildViewById(rootView, id);
      if (powerOption == null) {
        break missingId;
      }

      id = R.id.powerSetLay;
      LinearLayout powerSetLay = ViewBindings.findChildViewById(rootView, id);
      if (powerSetLay == null) {
        break missingId;
      }

      id = R.id.powerTip;
      AppCompatTextView powerTip = ViewBindings.findChildViewById(rootView, id);
      if (powerTip == null) {
        break missingId;
      }

      id = R.id.qsmLay;
      PercentRelativeLayout qsmLay = ViewBindings.findChildViewById(rootView, id);
      if (qsmLay == null) {
        break missingId;
      }

      id = R.id.qsmOption;
      ImageView qsmOption = ViewBindings.findChildViewById(rootView, id);
      if (qsmOption == null) {
        break missingId;
      }

      id = R.id.qsmTip;
      AppCompatTextView qsmTip = ViewBindings.findChildViewById(rootView, id);
      if (qsmTip == null) {
        break missingId;
      }

      id = R.id.rlApron;
      PercentRelativeLayout rlApron = ViewBindings.findChildViewById(rootView, id);
      if (rlApron == null) {
        break missingId;
      }

      id = R.id.rlHeadRoot;
      RelativeLayout rlHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadRoot == null) {
        break missingId;
      }

      // A null here means no view with this id exists below rootView. The root itself is not
      // examined, so an id carried only by the root would also count as missing.
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.settingAirModel517a;
      AppCompatTextView settingAirModel517a = ViewBindings.findChildViewById(rootView, id);
      if (settingAirModel517a == null) {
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

      id = R.id.showGPSPrecision;
      AppCompatTextView showGPSPrecision = ViewBindings.findChildViewById(rootView, id);
      if (showGPSPrecision == null) {
        break missingId;
      }

      id = R.id.startBinding;
      AppCompatTextView startBinding = ViewBindings.findChildViewById(rootView, id);
      if (startBinding == null) {
        break missingId;
      }

      id = R.id.startGPSTest;
      AppCompatTextView startGPSTest = ViewBindings.findChildViewById(rootView, id);
      if (startGPSTest == null) {
        break missingId;
      }

      id = R.id.tly;
      AppCompatTextView tly = ViewBindings.findChildViewById(rootView, id);
      if (tly == null) {
        break missingId;
      }

      id = R.id.tlyCalibration;
      AppCompatTextView tlyCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tlyCalibration == null) {
        break missingId;
      }

      id = R.id.tlyLay;
      PercentRelativeLayout tlyLay = ViewBindings.findChildViewById(rootView, id);
      if (tlyLay == null) {
        break missingId;
      }

      id = R.id.tofLay;
      PercentRelativeLayout tofLay = ViewBindings.findChildViewById(rootView, id);
      if (tofLay == null) {
        break missingId;
      }

      id = R.id.tofOption;
      ImageView tofOption = ViewBindings.findChildViewById(rootView, id);
      if (tofOption == null) {
        break missingId;
      }

      // Each lookup walks the view tree, and bind performs 86 of them. Callers should therefore
      // use the fields rather than repeating findViewById on the same ids after binding.
      id = R.id.turnBackHeightSeekBar;
      IndicatorSeekBar turnBackHeightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (turnBackHeightSeekBar == null) {
        break missingId;
      }

      id = R.id.tvAirNameTitle;
      AppCompatTextView tvAirNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirNameTitle == null) {
        break missingId;
      }

      id = R.id.tvAllDetele;
      TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDetele == null) {
        break missingId;
      }

      id = R.id.tvBritishSystem;
      AppCompatTextView tvBritishSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvBritishSystem == null) {
        break missingId;
      }

      id = R.id.tvCompassTitle;
      AppCompatTextView tvCompassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompassTitle == null) {
        break missingId;
      }

      id = R.id.tvFillLightAuto;
      AppCompatTextView tvFillLightAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvFillLightAuto == null) {
        break missingId;
      }

      id = R.id.tvFillLightBlinkingSlowly;
      AppCompatTextView tvFillLightBlinkingSlowly = ViewBindings.findChildViewById(rootView, id);
      if (tvFillLightBlinkingSlowly == null) {
        break missingId;
      }

      id = R.id.tvFillLightClose;
      AppCompatTextView tvFillLightClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFillLightClose == null) {
        break missingId;
      }

      id = R.id.tvFillLightOpen;
      AppCompatTextView tvFillLightOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFillLightOpen == null) {
        break missingId;
      }

      id = R.id.tvMetricSystem;
      AppCompatTextView tvMetricSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricSystem == null) {
        break missingId;
      }

      id = R.id.tvMetricSystemKm;
      AppCompatTextView tvMetricSystemKm = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricSystemKm == null) {
        break missingId;
      }

      id = R.id.tvReturnHeightDes;
      AppCompatTextView tvReturnHeightDes = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightDes == null) {
        break missingId;
      }

      id = R.id.tvReturnHeightTitle;
      AppCompatTextView tvReturnHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightTitle == null) {
        break missingId;
      }

      // If a lookup this late fails, every view already found is discarded with the block's
      // locals. No partial set of references escapes to the caller.
      id = R.id.tvTestGpsDes;
      LinearLayout tvTestGpsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTestGpsDes == null) {
        break missingId;
      }

      id = R.id.tvTestGpsTitle;
      AppCompatTextView tvTestGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestGpsTitle == null) {
        break missingId;
      }

      id = R.id.tvTurnBackHeightValue;
      AppCompatTextView tvTurnBackHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnBackHeightValue == null) {
        break missingId;
      }

      id = R.id.waypointParameterSetting517;
      RelativeLayout waypointParameterSetting517 = ViewBindings.findChildViewById(rootView, id);
      if (waypointParameterSetting517 == null) {
        break missingId;
      }

      id = R.id.windLay;
      PercentRelativeLayout windLay = ViewBindings.findChildViewById(rootView, id);
      if (windLay == null) {
        break missingId;
      }

      id = R.id.windOption;
      ImageView windOption = ViewBindings.findChildViewById(rootView, id);
      if (windOption == null) {
        break missingId;
      }

      // Adding a view means adding a lookup like this one, plus a matching field, constructor
      // parameter, assignment and argument in the call below. The lookup's position only decides
      // which missing id is reported first when several are absent.
      id = R.id.zhinanzhenLay;
      PercentRelativeLayout zhinanzhenLay = ViewBindings.findChildViewById(rootView, id);
      if (zhinanzhenLay == null) {
        break missingId;
      }

      // Reached only when all 86 lookups returned views. The cast of rootView is checked here,
      // after the lookups, so a root that is not a RelativeLayout fails with ClassCastException
      // instead of the missing-view message. The arguments must follow the constructor's parameter
      // order exactly.
      return new FragmentSettingAircraftBinding((RelativeLayout) rootView, advancedSettings,
          aircraftScrollView, appControl, aricraftFragment, batteryCycleNumber,
          batteryCycleNumberLay, batteryVersion, batteryVersionLay, callCalibrationGeomagnetic,
          compassContent, compassHorizontalCalibration, compassLay, compassText,
          describBindingStstus, glLay, glOption, glQuality, glQualityLay, glTip, gpsTestTimeout,
          heightAboveGroundLay, heightAboveGroundOption, hsmLay, hsmOption, hsmTip, hubsnaAirVersion,
          imuCalibration, imuContent, imuLay, imuTLay, imuTemperature, imuText, isCloseCourseLamp,
          isCloseESCTip, lightLayout, llRemotelyRID, lowBatteryImage, lowBatteryLay, lowBatteryTip,
          miniReturnHeightLay, openAutoPark, otherAuthentication, otherAuthenticationStatus,
          otherSetting, powerLay, powerOption, powerSetLay, powerTip, qsmLay, qsmOption, qsmTip,
          rlApron, rlHeadRoot, save, settingAirModel517a, settingBack, settingClose, settingTitle,
          showGPSPrecision, startBinding, startGPSTest, tly, tlyCalibration, tlyLay, tofLay,
          tofOption, turnBackHeightSeekBar, tvAirNameTitle, tvAllDetele, tvBritishSystem,
          tvCompassTitle, tvFillLightAuto, tvFillLightBlinkingSlowly, tvFillLightClose,
          tvFillLightOpen, tvMetricSystem, tvMetricSystemKm, tvReturnHeightDes,
          tvReturnHeightTitle, tvTestGpsDes, tvTestGpsTitle, tvTurnBackHeightValue,
          waypointParameterSetting517, windLay, windOption, zhinanzhenLay);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the package:type/entry form. If the id has no resource entry, this call itself throws
    // Resources.NotFoundException, and the NullPointerException below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. The
    // message is the fixed prefix followed by the full resource name; for example, when
    // advancedSettings is absent it ends in id/advancedSettings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
