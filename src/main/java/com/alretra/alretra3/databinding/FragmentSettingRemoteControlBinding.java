/*
 * Holds direct references to the child views of the fragment_setting_remote_control layout, so
 * callers can reach them without repeated id lookups. inflate builds the view tree from that
 * layout resource and passes its root to bind. bind looks up each required child by id in a fixed
 * order, stopping at the first one it cannot find, and passes the root with every found view to
 * the private constructor. An instance therefore exists only when every lookup succeeded. A
 * missing child ends binding with a NullPointerException that names the absent id instead of
 * returning a partly filled object.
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

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * Final, and its references are never reassigned once built. Holding a binding longer than its
 * view tree keeps that whole tree reachable through these fields.
 */
public final class FragmentSettingRemoteControlBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed RelativeLayout because bind casts
   * the root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView airEmergencyStopModeAny;

  @NonNull
  public final AppCompatTextView airEmergencyStopModeFault;

  @NonNull
  public final PercentRelativeLayout airEmergencyStopModeLayout;

  @NonNull
  public final LinearLayout disconnectionBehaviorContent;

  /**
   * Declared as a RelativeLayout rather than a checkable widget, so it holds no on or off state of
   * its own. Any toggling has to come from listeners and state kept by the caller.
   */
  @NonNull
  public final RelativeLayout disconnectionBehaviorSwitch;

  @NonNull
  public final AppCompatTextView disconnectionBehaviorTip;

  @NonNull
  public final PercentRelativeLayout fnLayout;

  @NonNull
  public final AppCompatTextView fnSpiner1;

  @NonNull
  public final AppCompatTextView fnSpiner2;

  @NonNull
  public final AppCompatTextView fnSpiner3;

  @NonNull
  public final LinearLayout fpvModeTipContext;

  @NonNull
  public final ProgressBar hoverProgress;

  @NonNull
  public final ScrollView hubsanbleScrollview;

  /**
   * These three fields are ImageViews, which do not implement Checkable. Any enabled state they
   * show is whatever image or selection the caller sets on them.
   */
  @NonNull
  public final ImageView isAirEmergencyStopMode;

  @NonNull
  public final ImageView isImageStabilization;

  @NonNull
  public final ImageView isNeedGps;

  @NonNull
  public final AppCompatTextView isNeedGpsTip;

  @NonNull
  public final ImageView ivPayloadStability;

  @NonNull
  public final RelativeLayout llAirEmergencyStopMode;

  @NonNull
  public final PercentRelativeLayout llImageStabilization;

  @NonNull
  public final PercentRelativeLayout payloadStabilityLay;

  @NonNull
  public final PercentLinearLayout pllAirAcceleration;

  @NonNull
  public final PercentRelativeLayout prlGPSSafe;

  @NonNull
  public final AppCompatTextView remoteControlModel;

  @NonNull
  public final TextView remoteControlNetwork;

  @NonNull
  public final RelativeLayout remoteControlToAir;

  @NonNull
  public final FrameLayout remoteMode;

  @NonNull
  public final ProgressBar returnProgress;

  @NonNull
  public final RelativeLayout rlDisconnectionBehavior;

  @NonNull
  public final RelativeLayout rlHeadRoot;

  @NonNull
  public final RelativeLayout rockSetting;

  @NonNull
  public final TextView save;

  @NonNull
  public final IndicatorSeekBar sbAirAcceleration;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final AppCompatTextView settingTitle;

  @NonNull
  public final TextView tvAirAcceleration;

  @NonNull
  public final AppCompatTextView tvAirAccelerationDefault;

  @NonNull
  public final TextView tvAllDetele;

  @NonNull
  public final AppCompatTextView tvControlNameTitle;

  @NonNull
  public final AppCompatTextView tvHover;

  @NonNull
  public final AppCompatTextView tvPayloadStabilityTip;

  @NonNull
  public final AppCompatTextView tvReturn;

  /**
   * Typed as the base View class, so only View methods are available without a cast.
   */
  @NonNull
  public final View vAirAcceleration;

  /**
   * Private, so bind is the only way to obtain an instance. bind passes the views positionally in
   * exactly the order declared here.
   */
  private FragmentSettingRemoteControlBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView airEmergencyStopModeAny,
      @NonNull AppCompatTextView airEmergencyStopModeFault,
      @NonNull PercentRelativeLayout airEmergencyStopModeLayout,
      @NonNull LinearLayout disconnectionBehaviorContent,
      @NonNull RelativeLayout disconnectionBehaviorSwitch,
      @NonNull AppCompatTextView disconnectionBehaviorTip,
      @NonNull PercentRelativeLayout fnLayout, @NonNull AppCompatTextView fnSpiner1,
      @NonNull AppCompatTextView fnSpiner2, @NonNull AppCompatTextView fnSpiner3,
      @NonNull LinearLayout fpvModeTipContext, @NonNull ProgressBar hoverProgress,
      @NonNull ScrollView hubsanbleScrollview, @NonNull ImageView isAirEmergencyStopMode,
      @NonNull ImageView isImageStabilization, @NonNull ImageView isNeedGps,
      @NonNull AppCompatTextView isNeedGpsTip, @NonNull ImageView ivPayloadStability,
      @NonNull RelativeLayout llAirEmergencyStopMode,
      @NonNull PercentRelativeLayout llImageStabilization,
      @NonNull PercentRelativeLayout payloadStabilityLay,
      @NonNull PercentLinearLayout pllAirAcceleration, @NonNull PercentRelativeLayout prlGPSSafe,
      @NonNull AppCompatTextView remoteControlModel, @NonNull TextView remoteControlNetwork,
      @NonNull RelativeLayout remoteControlToAir, @NonNull FrameLayout remoteMode,
      @NonNull ProgressBar returnProgress, @NonNull RelativeLayout rlDisconnectionBehavior,
      @NonNull RelativeLayout rlHeadRoot, @NonNull RelativeLayout rockSetting, @NonNull TextView save,
      @NonNull IndicatorSeekBar sbAirAcceleration, @NonNull ImageView settingBack,
      @NonNull ImageView settingClose, @NonNull AppCompatTextView settingTitle,
      @NonNull TextView tvAirAcceleration, @NonNull AppCompatTextView tvAirAccelerationDefault,
      @NonNull TextView tvAllDetele, @NonNull AppCompatTextView tvControlNameTitle,
      @NonNull AppCompatTextView tvHover, @NonNull AppCompatTextView tvPayloadStabilityTip,
      @NonNull AppCompatTextView tvReturn, @NonNull View vAirAcceleration) {
    // Only stores references. No text, listener or visibility is set, so each view keeps the state
    // the layout gave it until the caller changes it.
    this.rootView = rootView;
    this.airEmergencyStopModeAny = airEmergencyStopModeAny;
    this.airEmergencyStopModeFault = airEmergencyStopModeFault;
    this.airEmergencyStopModeLayout = airEmergencyStopModeLayout;
    this.disconnectionBehaviorContent = disconnectionBehaviorContent;
    this.disconnectionBehaviorSwitch = disconnectionBehaviorSwitch;
    this.disconnectionBehaviorTip = disconnectionBehaviorTip;
    this.fnLayout = fnLayout;
    this.fnSpiner1 = fnSpiner1;
    this.fnSpiner2 = fnSpiner2;
    this.fnSpiner3 = fnSpiner3;
    this.fpvModeTipContext = fpvModeTipContext;
    this.hoverProgress = hoverProgress;
    this.hubsanbleScrollview = hubsanbleScrollview;
    this.isAirEmergencyStopMode = isAirEmergencyStopMode;
    this.isImageStabilization = isImageStabilization;
    this.isNeedGps = isNeedGps;
    this.isNeedGpsTip = isNeedGpsTip;
    this.ivPayloadStability = ivPayloadStability;
    this.llAirEmergencyStopMode = llAirEmergencyStopMode;
    this.llImageStabilization = llImageStabilization;
    this.payloadStabilityLay = payloadStabilityLay;
    this.pllAirAcceleration = pllAirAcceleration;
    this.prlGPSSafe = prlGPSSafe;
    this.remoteControlModel = remoteControlModel;
    this.remoteControlNetwork = remoteControlNetwork;
    this.remoteControlToAir = remoteControlToAir;
    this.remoteMode = remoteMode;
    this.returnProgress = returnProgress;
    this.rlDisconnectionBehavior = rlDisconnectionBehavior;
    this.rlHeadRoot = rlHeadRoot;
    this.rockSetting = rockSetting;
    this.save = save;
    this.sbAirAcceleration = sbAirAcceleration;
    this.settingBack = settingBack;
    this.settingClose = settingClose;
    this.settingTitle = settingTitle;
    this.tvAirAcceleration = tvAirAcceleration;
    this.tvAirAccelerationDefault = tvAirAccelerationDefault;
    this.tvAllDetele = tvAllDetele;
    this.tvControlNameTitle = tvControlNameTitle;
    this.tvHover = tvHover;
    this.tvPayloadStabilityTip = tvPayloadStabilityTip;
    this.tvReturn = tvReturn;
    this.vAirAcceleration = vAirAcceleration;
  }

  /**
   * Implements ViewBinding with the return type narrowed from View to RelativeLayout, which Java
   * allows as a covariant override. It returns the same object bind received as its root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent the inflater has no container to create layout
   * params from the root's layout_ attributes, so those take effect only once something adds the
   * root to a parent.
   */
  @NonNull
  public static FragmentSettingRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view rather
    // than parent. A non-null parent still supplies layout params generated from the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_setting_remote_control, parent, false);
    // Attaching by hand after inflation keeps the returned root the layout's view. This path
    // requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a required child is missing, the exception comes after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one created by inflate. The
   * root must also be a RelativeLayout, or the cast at construction throws ClassCastException once
   * every lookup has passed.
   */
  @NonNull
  public static FragmentSettingRemoteControlBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    // The labeled block gives all null checks one shared exit. Each break skips the return and
    // falls through to the throw after the block, without a flag or nested ifs.
    missingId: {
      // Ids are checked in field order, so when several are absent the exception names the
      // earliest one in this sequence. For example, if both save and tvReturn are missing, save is
      // reached first and becomes the id reported.
      id = R.id.airEmergencyStopModeAny;
      // findChildViewById searches the descendants of rootView by id and returns null when none
      // matches. Its generic result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException here instead of taking the break.
      AppCompatTextView airEmergencyStopModeAny = ViewBindings.findChildViewById(rootView, id);
      if (airEmergencyStopModeAny == null) {
        break missingId;
      }

      id = R.id.airEmergencyStopModeFault;
      AppCompatTextView airEmergencyStopModeFault = ViewBindings.findChildViewById(rootView, id);
      if (airEmergencyStopModeFault == null) {
        break missingId;
      }

      id = R.id.airEmergencyStopModeLayout;
      PercentRelativeLayout airEmergencyStopModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (airEmergencyStopModeLayout == null) {
        break missingId;
      }

      id = R.id.disconnectionBehaviorContent;
      LinearLayout disconnectionBehaviorContent = ViewBindings.findChildViewById(rootView, id);
      if (disconnectionBehaviorContent == null) {
        break missingId;
      }

      id = R.id.disconnectionBehaviorSwitch;
      RelativeLayout disconnectionBehaviorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disconnectionBehaviorSwitch == null) {
        break missingId;
      }

      id = R.id.disconnectionBehaviorTip;
      AppCompatTextView disconnectionBehaviorTip = ViewBindings.findChildViewById(rootView, id);
      if (disconnectionBehaviorTip == null) {
        break missingId;
      }

      id = R.id.fnLayout;
      PercentRelativeLayout fnLayout = ViewBindings.findChildViewById(rootView, id);
      if (fnLayout == null) {
        break missingId;
      }

      id = R.id.fnSpiner1;
      AppCompatTextView fnSpiner1 = ViewBindings.findChildViewById(rootView, id);
      if (fnSpiner1 == null) {
        break missingId;
      }

      id = R.id.fnSpiner2;
      AppCompatTextView fnSpiner2 = ViewBindings.findChildViewById(rootView, id);
      if (fnSpiner2 == null) {
        break missingId;
      }

      id = R.id.fnSpiner3;
      AppCompatTextView fnSpiner3 = ViewBindings.findChildViewById(rootView, id);
      if (fnSpiner3 == null) {
        break missingId;
      }

      id = R.id.fpvModeTipContext;
      LinearLayout fpvModeTipContext = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeTipContext == null) {
        break missingId;
      }

      id = R.id.hoverProgress;
      ProgressBar hoverProgress = ViewBindings.findChildViewById(rootView, id);
      if (hoverProgress == null) {
        break missingId;
      }

      id = R.id.hubsanbleScrollview;
      ScrollView hubsanbleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hubsanbleScrollview == null) {
        break missingId;
      }

      id = R.id.isAirEmergencyStopMode;
      ImageView isAirEmergencyStopMode = ViewBindings.findChildViewById(rootView, id);
      if (isAirEmergencyStopMode == null) {
        break missingId;
      }

      id = R.id.isImageStabilization;
      ImageView isImageStabilization = ViewBindings.findChildViewById(rootView, id);
      if (isImageStabilization == null) {
        break missingId;
      }

      id = R.id.isNeedGps;
      ImageView isNeedGps = ViewBindings.findChildViewById(rootView, id);
      if (isNeedGps == null) {
        break missingId;
      }

      id = R.id.isNeedGpsTip;
      AppCompatTextView isNeedGpsTip = ViewBindings.findChildViewById(rootView, id);
      if (isNeedGpsTip == null) {
        break missingId;
      }

      id = R.id.ivPayloadStability;
      ImageView ivPayloadStability = ViewBindings.findChildViewById(rootView, id);
      if (ivPayloadStability == null) {
        break missingId;
      }

      id = R.id.llAirEmergencyStopMode;
      RelativeLayout llAirEmergencyStopMode = ViewBindings.findChildViewById(rootView, id);
      if (llAirEmergencyStopMode == null) {
        break missingId;
      }

      id = R.id.llImageStabilization;
      PercentRelativeLayout llImageStabilization = ViewBindings.findChildViewById(rootView, id);
      if (llImageStabilization == null) {
        break missingId;
      }

      id = R.id.payloadStabilityLay;
      PercentRelativeLayout payloadStabilityLay = ViewBindings.findChildViewById(rootView, id);
      if (payloadStabilityLay == null) {
        break missingId;
      }

      id = R.id.pllAirAcceleration;
      PercentLinearLayout pllAirAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (pllAirAcceleration == null) {
        break missingId;
      }

      id = R.id.prlGPSSafe;
      PercentRelativeLayout prlGPSSafe = ViewBindings.findChildViewById(rootView, id);
      if (prlGPSSafe == null) {
        break missingId;
      }

      id = R.id.remoteControlModel;
      AppCompatTextView remoteControlModel = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlModel == null) {
        break missingId;
      }

      id = R.id.remoteControlNetwork;
      TextView remoteControlNetwork = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlNetwork == null) {
        break missingId;
      }

      id = R.id.remoteControlToAir;
      RelativeLayout remoteControlToAir = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlToAir == null) {
        break missingId;
      }

      id = R.id.remoteMode;
      FrameLayout remoteMode = ViewBindings.findChildViewById(rootView, id);
      if (remoteMode == null) {
        break missingId;
      }

      id = R.id.returnProgress;
      ProgressBar returnProgress = ViewBindings.findChildViewById(rootView, id);
      if (returnProgress == null) {
        break missingId;
      }

      id = R.id.rlDisconnectionBehavior;
      RelativeLayout rlDisconnectionBehavior = ViewBindings.findChildViewById(rootView, id);
      if (rlDisconnectionBehavior == null) {
        break missingId;
      }

      id = R.id.rlHeadRoot;
      RelativeLayout rlHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadRoot == null) {
        break missingId;
      }

      id = R.id.rockSetting;
      RelativeLayout rockSetting = ViewBindings.findChildViewById(rootView, id);
      if (rockSetting == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Typed as the library IndicatorSeekBar, so the view found under this id must be that class
      // or a subclass, or the assignment's cast fails.
      id = R.id.sbAirAcceleration;
      IndicatorSeekBar sbAirAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (sbAirAcceleration == null) {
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

      id = R.id.tvAirAcceleration;
      TextView tvAirAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (tvAirAcceleration == null) {
        break missingId;
      }

      id = R.id.tvAirAccelerationDefault;
      AppCompatTextView tvAirAccelerationDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvAirAccelerationDefault == null) {
        break missingId;
      }

      id = R.id.tvAllDetele;
      TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDetele == null) {
        break missingId;
      }

      id = R.id.tvControlNameTitle;
      AppCompatTextView tvControlNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvControlNameTitle == null) {
        break missingId;
      }

      id = R.id.tvHover;
      AppCompatTextView tvHover = ViewBindings.findChildViewById(rootView, id);
      if (tvHover == null) {
        break missingId;
      }

      id = R.id.tvPayloadStabilityTip;
      AppCompatTextView tvPayloadStabilityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayloadStabilityTip == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      AppCompatTextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      // The last lookup accepts any View class, since the declared type is the base View. Only the
      // presence of the id is checked here.
      id = R.id.vAirAcceleration;
      View vAirAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (vAirAcceleration == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments are positional, and many
      // share a type, so swapping two of them in this call or in the constructor would still
      // compile but wire the wrong views to fields.
      return new FragmentSettingRemoteControlBinding((RelativeLayout) rootView,
          airEmergencyStopModeAny, airEmergencyStopModeFault, airEmergencyStopModeLayout,
          disconnectionBehaviorContent, disconnectionBehaviorSwitch, disconnectionBehaviorTip,
          fnLayout, fnSpiner1, fnSpiner2, fnSpiner3, fpvModeTipContext, hoverProgress,
          hubsanbleScrollview, isAirEmergencyStopMode, isImageStabilization, isNeedGps,
          isNeedGpsTip, ivPayloadStability, llAirEmergencyStopMode, llImageStabilization,
          payloadStabilityLay, pllAirAcceleration, prlGPSSafe, remoteControlModel,
          remoteControlNetwork, remoteControlToAir, remoteMode, returnProgress,
          rlDisconnectionBehavior, rlHeadRoot, rockSetting, save, sbAirAcceleration, settingBack,
          settingClose, settingTitle, tvAirAcceleration, tvAirAccelerationDefault, tvAllDetele,
          tvControlNameTitle, tvHover, tvPayloadStabilityTip, tvReturn, vAirAcceleration);
    }
    // Runs only after a break, so id holds the one lookup that returned null. getResourceName
    // gives the full "package:type/entry" form. For example, a missing save view reads as
    // com.alretra.alretra3:id/save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive an instance with an unset field. The message is
    // built with concat from the name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
