/*
 * Wraps the inflated fragment_setting_cloud layout in an object whose public final fields give
 * typed access to 23 of its child views, and whose getRoot returns the outer RelativeLayout. Both
 * inflate overloads end in bind, and bind is the only path to the private constructor. bind looks
 * up each child id under the root in a fixed order, stops at the first one that is absent, and
 * throws a NullPointerException naming it. An instance therefore exists only when every listed
 * view was found, so its fields are never null. Nothing is shared between instances; each holds
 * references into one view tree.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class FragmentSettingCloudBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the passed root to RelativeLayout before storing it
   * here, and getRoot hands it back.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and each public field below hold the child view whose id shares its name. bind fills them
   * all at once, so none is ever null or reassigned.
   */
  @NonNull
  public final AppCompatTextView cCalibration;

  @NonNull
  public final AppCompatTextView cloudDefault;

  @NonNull
  public final AppCompatTextView cloudStatus;

  @NonNull
  public final AppCompatTextView cloudVersion;

  @NonNull
  public final FrameLayout fragmentAdvancedSet;

  @NonNull
  public final IndicatorSeekBar alretraYuntaiSeekbar;

  @NonNull
  public final TextView alretraYuntaiValue;

  @NonNull
  public final PercentRelativeLayout otherGyroscopeCalibration;

  @NonNull
  public final AppCompatTextView pitchSmoothnessDefault;

  @NonNull
  public final PercentLinearLayout pitchSmoothnessRoot;

  @NonNull
  public final IndicatorSeekBar pitchSmoothnessSeekbar;

  @NonNull
  public final TextView pitchSmoothnessValue;

  @NonNull
  public final PercentRelativeLayout rlCloudAdvancedSet;

  @NonNull
  public final PercentRelativeLayout rlGimbalCyroType;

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
  public final ScrollView svH517aSettingCloud;

  @NonNull
  public final TextView tvAllDetele;

  @NonNull
  public final AppCompatTextView tvGimbalCyroType;

  @NonNull
  public final AppCompatTextView yuntaiError;

  /**
   * Private, so bind is the one caller. It stores the references it is given without checking
   * them, relying on bind having rejected every null beforehand.
   */
  private FragmentSettingCloudBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cCalibration, @NonNull AppCompatTextView cloudDefault,
      @NonNull AppCompatTextView cloudStatus, @NonNull AppCompatTextView cloudVersion,
      @NonNull FrameLayout fragmentAdvancedSet, @NonNull IndicatorSeekBar alretraYuntaiSeekbar,
      @NonNull TextView alretraYuntaiValue,
      @NonNull PercentRelativeLayout otherGyroscopeCalibration,
      @NonNull AppCompatTextView pitchSmoothnessDefault,
      @NonNull PercentLinearLayout pitchSmoothnessRoot,
      @NonNull IndicatorSeekBar pitchSmoothnessSeekbar, @NonNull TextView pitchSmoothnessValue,
      @NonNull PercentRelativeLayout rlCloudAdvancedSet,
      @NonNull PercentRelativeLayout rlGimbalCyroType, @NonNull RelativeLayout rlHeadRoot,
      @NonNull TextView save, @NonNull ImageView settingBack, @NonNull ImageView settingClose,
      @NonNull AppCompatTextView settingTitle, @NonNull ScrollView svH517aSettingCloud,
      @NonNull TextView tvAllDetele, @NonNull AppCompatTextView tvGimbalCyroType,
      @NonNull AppCompatTextView yuntaiError) {
    this.rootView = rootView;
    this.cCalibration = cCalibration;
    this.cloudDefault = cloudDefault;
    this.cloudStatus = cloudStatus;
    this.cloudVersion = cloudVersion;
    this.fragmentAdvancedSet = fragmentAdvancedSet;
    this.alretraYuntaiSeekbar = alretraYuntaiSeekbar;
    this.alretraYuntaiValue = alretraYuntaiValue;
    this.otherGyroscopeCalibration = otherGyroscopeCalibration;
    this.pitchSmoothnessDefault = pitchSmoothnessDefault;
    this.pitchSmoothnessRoot = pitchSmoothnessRoot;
    this.pitchSmoothnessSeekbar = pitchSmoothnessSeekbar;
    this.pitchSmoothnessValue = pitchSmoothnessValue;
    this.rlCloudAdvancedSet = rlCloudAdvancedSet;
    this.rlGimbalCyroType = rlGimbalCyroType;
    this.rlHeadRoot = rlHeadRoot;
    this.save = save;
    this.settingBack = settingBack;
    this.settingClose = settingClose;
    this.settingTitle = settingTitle;
    this.svH517aSettingCloud = svH517aSettingCloud;
    this.tvAllDetele = tvAllDetele;
    this.tvGimbalCyroType = tvGimbalCyroType;
    this.yuntaiError = yuntaiError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's type while leaving the root detached. The attach below is then the only one, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.fragment_setting_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout lacking any listed id fails here, not later at
    // first field use.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingCloudBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then holds the view that was not found.
    int id;
    // Lookups run in field order, so when several views are absent only the first of them is
    // named; the rest are never searched for.
    missingId: {
      // id is set before every lookup so that a break leaves it pointing at the view that failed.
      // Each found view is cast to its declared type at assignment, so a view of another class
      // under the same id raises ClassCastException instead.
      id = R.id.cCalibration;
      AppCompatTextView cCalibration = ViewBindings.findChildViewById(rootView, id);
      if (cCalibration == null) {
        break missingId;
      }

      id = R.id.cloudDefault;
      AppCompatTextView cloudDefault = ViewBindings.findChildViewById(rootView, id);
      if (cloudDefault == null) {
        break missingId;
      }

      id = R.id.cloudStatus;
      AppCompatTextView cloudStatus = ViewBindings.findChildViewById(rootView, id);
      if (cloudStatus == null) {
        break missingId;
      }

      id = R.id.cloudVersion;
      AppCompatTextView cloudVersion = ViewBindings.findChildViewById(rootView, id);
      if (cloudVersion == null) {
        break missingId;
      }

      id = R.id.fragmentAdvancedSet;
      FrameLayout fragmentAdvancedSet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdvancedSet == null) {
        break missingId;
      }

      id = R.id.alretraYuntaiSeekbar;
      IndicatorSeekBar alretraYuntaiSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alretraYuntaiSeekbar == null) {
        break missingId;
      }

      id = R.id.alretraYuntaiValue;
      TextView alretraYuntaiValue = ViewBindings.findChildViewById(rootView, id);
      if (alretraYuntaiValue == null) {
        break missingId;
      }

      id = R.id.otherGyroscopeCalibration;
      PercentRelativeLayout otherGyroscopeCalibration = ViewBindings.findChildViewById(rootView, id);
      if (otherGyroscopeCalibration == null) {
        break missingId;
      }

      id = R.id.pitchSmoothnessDefault;
      AppCompatTextView pitchSmoothnessDefault = ViewBindings.findChildViewById(rootView, id);
      if (pitchSmoothnessDefault == null) {
        break missingId;
      }

      id = R.id.pitchSmoothnessRoot;
      PercentLinearLayout pitchSmoothnessRoot = ViewBindings.findChildViewById(rootView, id);
      if (pitchSmoothnessRoot == null) {
        break missingId;
      }

      id = R.id.pitchSmoothnessSeekbar;
      IndicatorSeekBar pitchSmoothnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (pitchSmoothnessSeekbar == null) {
        break missingId;
      }

      id = R.id.pitchSmoothnessValue;
      TextView pitchSmoothnessValue = ViewBindings.findChildViewById(rootView, id);
      if (pitchSmoothnessValue == null) {
        break missingId;
      }

      id = R.id.rlCloudAdvancedSet;
      PercentRelativeLayout rlCloudAdvancedSet = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudAdvancedSet == null) {
        break missingId;
      }

      id = R.id.rlGimbalCyroType;
      PercentRelativeLayout rlGimbalCyroType = ViewBindings.findChildViewById(rootView, id);
      if (rlGimbalCyroType == null) {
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

      id = R.id.svH517aSettingCloud;
      ScrollView svH517aSettingCloud = ViewBindings.findChildViewById(rootView, id);
      if (svH517aSettingCloud == null) {
        break missingId;
      }

      id = R.id.tvAllDetele;
      TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDetele == null) {
        break missingId;
      }

      id = R.id.tvGimbalCyroType;
      AppCompatTextView tvGimbalCyroType = ViewBindings.findChildViewById(rootView, id);
      if (tvGimbalCyroType == null) {
        break missingId;
      }

      id = R.id.yuntaiError;
      AppCompatTextView yuntaiError = ViewBindings.findChildViewById(rootView, id);
      if (yuntaiError == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The RelativeLayout cast happens last, so a root
      // of another type fails only once every child has been found.
      return new FragmentSettingCloudBinding((RelativeLayout) rootView, cCalibration, cloudDefault,
          cloudStatus, cloudVersion, fragmentAdvancedSet, alretraYuntaiSeekbar, alretraYuntaiValue,
          otherGyroscopeCalibration, pitchSmoothnessDefault, pitchSmoothnessRoot,
          pitchSmoothnessSeekbar, pitchSmoothnessValue, rlCloudAdvancedSet, rlGimbalCyroType,
          rlHeadRoot, save, settingBack, settingClose, settingTitle, svH517aSettingCloud,
          tvAllDetele, tvGimbalCyroType, yuntaiError);
    }
    // Example: if cCalibration and cloudDefault are found but cloudStatus is not, the break leaves
    // id equal to R.id.cloudStatus. getResourceName turns it into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
