/*
 * Gives typed access to the views of the activity_find_air layout, so callers do not have to look
 * each one up. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * thirty-two child views by resource id, in a fixed order, and passes them with the root to the
 * private constructor. Binding is all-or-nothing: the first id that cannot be found stops the
 * lookup and raises a NullPointerException naming that id, so every returned instance has all its
 * fields set.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.StrokeTextView;
import com.mapbox.maps.MapView;

/**
 * The constructor is private, so bind is the only way to create an instance, and every reference
 * is final. A binding therefore points at exactly one view tree for its whole life. Re-inflating
 * the layout needs a new binding; you cannot re-point an old one.
 */
public final class ActivityFindAirBinding implements ViewBinding {
  /**
   * The layout's top-level view, held separately from the public fields and exposed through
   * getRoot. bind casts it to RelativeLayout, so the layout's root element must be a
   * RelativeLayout or one of its subclasses.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StrokeTextView airGPSSignal;

  @NonNull
  public final ImageView airGPSSignalImage;

  @NonNull
  public final ImageView airTitleRemoteSignalSignal;

  @NonNull
  public final PercentRelativeLayout batteryBtn;

  @NonNull
  public final StrokeTextView batteryV;

  /**
   * Mapbox map view found in the layout. The binding only holds the reference and does nothing to
   * its lifecycle.
   */
  @NonNull
  public final MapView findAirMap;

  @NonNull
  public final PercentRelativeLayout findAirTitleLay;

  @NonNull
  public final ImageView alretraBatteryImg;

  @NonNull
  public final StrokeTextView alretraBatteryLevel;

  @NonNull
  public final ImageView alretraRemoteSignalImg;

  @NonNull
  public final ImageView alretraSheraVideoBack;

  @NonNull
  public final ImageView imgLoseSet;

  @NonNull
  public final ImageView imgMapCompass;

  @NonNull
  public final ImageView imgMapNight;

  @NonNull
  public final ImageView imgMapPosition;

  @NonNull
  public final ImageView imgMapSatellite;

  @NonNull
  public final ImageView imgMapStandard;

  @NonNull
  public final ImageView imgMapType;

  /**
   * Typed as plain View, not a subclass. Callers get only the View API unless they cast it
   * themselves.
   */
  @NonNull
  public final View imgMapTypeOption;

  /**
   * Also a plain View, like imgMapTypeOption, so only View methods are available without a cast.
   */
  @NonNull
  public final View imgPositionOption;

  @NonNull
  public final RelativeLayout llFindAirMapTool;

  @NonNull
  public final LinearLayout rootMapZoom;

  @NonNull
  public final LinearLayout switchMapPositionLay;

  @NonNull
  public final LinearLayout switchMapTypeLay;

  @NonNull
  public final RelativeLayout switchMapTypeRoot;

  @NonNull
  public final PercentLinearLayout topOne;

  @NonNull
  public final PercentLinearLayout topTwo;

  @NonNull
  public final AppCompatTextView tvOtherMap;

  @NonNull
  public final ImageView tvSwitchMyLocation;

  @NonNull
  public final ImageView tvSwitchPlaneLocation;

  @NonNull
  public final TextView tvZoomLarge;

  @NonNull
  public final TextView tvZoomSmall;

  private ActivityFindAirBinding(@NonNull RelativeLayout rootView,
      @NonNull StrokeTextView airGPSSignal, @NonNull ImageView airGPSSignalImage,
      @NonNull ImageView airTitleRemoteSignalSignal, @NonNull PercentRelativeLayout batteryBtn,
      @NonNull StrokeTextView batteryV, @NonNull MapView findAirMap,
      @NonNull PercentRelativeLayout findAirTitleLay, @NonNull ImageView alretraBatteryImg,
      @NonNull StrokeTextView alretraBatteryLevel, @NonNull ImageView alretraRemoteSignalImg,
      @NonNull ImageView alretraSheraVideoBack, @NonNull ImageView imgLoseSet,
      @NonNull ImageView imgMapCompass, @NonNull ImageView imgMapNight,
      @NonNull ImageView imgMapPosition, @NonNull ImageView imgMapSatellite,
      @NonNull ImageView imgMapStandard, @NonNull ImageView imgMapType,
      @NonNull View imgMapTypeOption, @NonNull View imgPositionOption,
      @NonNull RelativeLayout llFindAirMapTool, @NonNull LinearLayout rootMapZoom,
      @NonNull LinearLayout switchMapPositionLay, @NonNull LinearLayout switchMapTypeLay,
      @NonNull RelativeLayout switchMapTypeRoot, @NonNull PercentLinearLayout topOne,
      @NonNull PercentLinearLayout topTwo, @NonNull AppCompatTextView tvOtherMap,
      @NonNull ImageView tvSwitchMyLocation, @NonNull ImageView tvSwitchPlaneLocation,
      @NonNull TextView tvZoomLarge, @NonNull TextView tvZoomSmall) {
    this.rootView = rootView;
    this.airGPSSignal = airGPSSignal;
    this.airGPSSignalImage = airGPSSignalImage;
    this.airTitleRemoteSignalSignal = airTitleRemoteSignalSignal;
    this.batteryBtn = batteryBtn;
    this.batteryV = batteryV;
    this.findAirMap = findAirMap;
    this.findAirTitleLay = findAirTitleLay;
    this.alretraBatteryImg = alretraBatteryImg;
    this.alretraBatteryLevel = alretraBatteryLevel;
    this.alretraRemoteSignalImg = alretraRemoteSignalImg;
    this.alretraSheraVideoBack = alretraSheraVideoBack;
    this.imgLoseSet = imgLoseSet;
    this.imgMapCompass = imgMapCompass;
    this.imgMapNight = imgMapNight;
    this.imgMapPosition = imgMapPosition;
    this.imgMapSatellite = imgMapSatellite;
    this.imgMapStandard = imgMapStandard;
    this.imgMapType = imgMapType;
    this.imgMapTypeOption = imgMapTypeOption;
    this.imgPositionOption = imgPositionOption;
    this.llFindAirMapTool = llFindAirMapTool;
    this.rootMapZoom = rootMapZoom;
    this.switchMapPositionLay = switchMapPositionLay;
    this.switchMapTypeLay = switchMapTypeLay;
    this.switchMapTypeRoot = switchMapTypeRoot;
    this.topOne = topOne;
    this.topTwo = topTwo;
    this.tvOtherMap = tvOtherMap;
    this.tvSwitchMyLocation = tvSwitchMyLocation;
    this.tvSwitchPlaneLocation = tvSwitchPlaneLocation;
    this.tvZoomLarge = tvZoomLarge;
    this.tvZoomSmall = tvZoomSmall;
  }

  /**
   * Returns the root held at construction. That is the view an activity passes to setContentView,
   * or a caller adds to its own hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The inflated views get no layout params from a
   * parent, and the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityFindAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. A missing required view surfaces here as the
   * NullPointerException thrown by bind.
   */
  @NonNull
  public static ActivityFindAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params from the
    // parent without adding the view yet. That way the returned root is always the layout's own
    // root view, which bind needs, never the parent.
    View root = inflater.inflate(R.layout.activity_find_air, parent, false);
    // Precondition: parent must be non-null when attachToParent is true; otherwise the addView
    // call below throws a NullPointerException. When attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a lookup failure can leave root already added to parent
    // even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one produced by inflate, for
   * example a view already inflated by other code. It returns a new binding on every call, and no
   * state is kept between calls.
   */
  @NonNull
  public static ActivityFindAirBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so that,
    // after a break, the code below the block still knows which lookup failed.
    int id;
    // Each lookup breaks out of this block on the first null result, which skips the constructor
    // call and falls through to the error path. The order of the checks below decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.airGPSSignal;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id. The result is cast to the declared type, so a view of the wrong class fails here with
      // a ClassCastException rather than the missing-id error.
      StrokeTextView airGPSSignal = ViewBindings.findChildViewById(rootView, id);
      if (airGPSSignal == null) {
        break missingId;
      }

      id = R.id.airGPSSignalImage;
      ImageView airGPSSignalImage = ViewBindings.findChildViewById(rootView, id);
      if (airGPSSignalImage == null) {
        break missingId;
      }

      id = R.id.airTitleRemoteSignalSignal;
      ImageView airTitleRemoteSignalSignal = ViewBindings.findChildViewById(rootView, id);
      if (airTitleRemoteSignalSignal == null) {
        break missingId;
      }

      id = R.id.batteryBtn;
      PercentRelativeLayout batteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryBtn == null) {
        break missingId;
      }

      id = R.id.batteryV;
      StrokeTextView batteryV = ViewBindings.findChildViewById(rootView, id);
      if (batteryV == null) {
        break missingId;
      }

      id = R.id.findAirMap;
      // The map view must exist like every other entry; a layout variant without it cannot be
      // bound at all.
      MapView findAirMap = ViewBindings.findChildViewById(rootView, id);
      if (findAirMap == null) {
        break missingId;
      }

      id = R.id.findAirTitleLay;
      PercentRelativeLayout findAirTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (findAirTitleLay == null) {
        break missingId;
      }

      id = R.id.alretraBatteryImg;
      ImageView alretraBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryImg == null) {
        break missingId;
      }

      id = R.id.alretraBatteryLevel;
      StrokeTextView alretraBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryLevel == null) {
        break missingId;
      }

      id = R.id.alretraRemoteSignalImg;
      ImageView alretraRemoteSignalImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraRemoteSignalImg == null) {
        break missingId;
      }

      id = R.id.alretraSheraVideoBack;
      ImageView alretraSheraVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraSheraVideoBack == null) {
        break missingId;
      }

      id = R.id.imgLoseSet;
      ImageView imgLoseSet = ViewBindings.findChildViewById(rootView, id);
      if (imgLoseSet == null) {
        break missingId;
      }

      id = R.id.imgMapCompass;
      ImageView imgMapCompass = ViewBindings.findChildViewById(rootView, id);
      if (imgMapCompass == null) {
        break missingId;
      }

      id = R.id.imgMapNight;
      ImageView imgMapNight = ViewBindings.findChildViewById(rootView, id);
      if (imgMapNight == null) {
        break missingId;
      }

      id = R.id.imgMapPosition;
      ImageView imgMapPosition = ViewBindings.findChildViewById(rootView, id);
      if (imgMapPosition == null) {
        break missingId;
      }

      id = R.id.imgMapSatellite;
      ImageView imgMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (imgMapSatellite == null) {
        break missingId;
      }

      id = R.id.imgMapStandard;
      ImageView imgMapStandard = ViewBindings.findChildViewById(rootView, id);
      if (imgMapStandard == null) {
        break missingId;
      }

      id = R.id.imgMapType;
      ImageView imgMapType = ViewBindings.findChildViewById(rootView, id);
      if (imgMapType == null) {
        break missingId;
      }

      id = R.id.imgMapTypeOption;
      View imgMapTypeOption = ViewBindings.findChildViewById(rootView, id);
      if (imgMapTypeOption == null) {
        break missingId;
      }

      id = R.id.imgPositionOption;
      View imgPositionOption = ViewBindings.findChildViewById(rootView, id);
      if (imgPositionOption == null) {
        break missingId;
      }

      id = R.id.llFindAirMapTool;
      RelativeLayout llFindAirMapTool = ViewBindings.findChildViewById(rootView, id);
      if (llFindAirMapTool == null) {
        break missingId;
      }

      id = R.id.rootMapZoom;
      LinearLayout rootMapZoom = ViewBindings.findChildViewById(rootView, id);
      if (rootMapZoom == null) {
        break missingId;
      }

      id = R.id.switchMapPositionLay;
      LinearLayout switchMapPositionLay = ViewBindings.findChildViewById(rootView, id);
      if (switchMapPositionLay == null) {
        break missingId;
      }

      id = R.id.switchMapTypeLay;
      LinearLayout switchMapTypeLay = ViewBindings.findChildViewById(rootView, id);
      if (switchMapTypeLay == null) {
        break missingId;
      }

      id = R.id.switchMapTypeRoot;
      RelativeLayout switchMapTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchMapTypeRoot == null) {
        break missingId;
      }

      id = R.id.topOne;
      PercentLinearLayout topOne = ViewBindings.findChildViewById(rootView, id);
      if (topOne == null) {
        break missingId;
      }

      id = R.id.topTwo;
      PercentLinearLayout topTwo = ViewBindings.findChildViewById(rootView, id);
      if (topTwo == null) {
        break missingId;
      }

      id = R.id.tvOtherMap;
      AppCompatTextView tvOtherMap = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMap == null) {
        break missingId;
      }

      id = R.id.tvSwitchMyLocation;
      ImageView tvSwitchMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMyLocation == null) {
        break missingId;
      }

      id = R.id.tvSwitchPlaneLocation;
      ImageView tvSwitchPlaneLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPlaneLocation == null) {
        break missingId;
      }

      id = R.id.tvZoomLarge;
      TextView tvZoomLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomLarge == null) {
        break missingId;
      }

      id = R.id.tvZoomSmall;
      TextView tvZoomSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomSmall == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups found a view. The cast requires rootView to be a
      // RelativeLayout; any other root type throws a ClassCastException here instead of producing
      // a binding.
      return new ActivityFindAirBinding((RelativeLayout) rootView, airGPSSignal, airGPSSignalImage,
          airTitleRemoteSignalSignal, batteryBtn, batteryV, findAirMap, findAirTitleLay,
          alretraBatteryImg, alretraBatteryLevel, alretraRemoteSignalImg, alretraSheraVideoBack,
          imgLoseSet, imgMapCompass, imgMapNight, imgMapPosition, imgMapSatellite, imgMapStandard,
          imgMapType, imgMapTypeOption, imgPositionOption, llFindAirMapTool, rootMapZoom,
          switchMapPositionLay, switchMapTypeLay, switchMapTypeRoot, topOne, topTwo, tvOtherMap,
          tvSwitchMyLocation, tvSwitchPlaneLocation, tvZoomLarge, tvZoomSmall);
    }
    // id still holds the value set just before the failed lookup. For example, if both imgMapNight
    // and tvZoomSmall are missing, imgMapNight is checked first, the block breaks there, and only
    // its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, so after a layout change, fixing one
    // reported view can reveal the next missing one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
