/*
 * Gives typed, non-null access to the 26 views of the fragment_setting_map_ransfer layout under a
 * RelativeLayout root: percent-based containers, a ScrollView, five ImageViews, several text views
 * and one IndicatorSeekBar. Either inflate overload creates the tree and passes it to bind. Bind
 * resolves each view by R.id in declaration order and calls the private constructor only when all
 * are found. The first missing id aborts bind with a NullPointerException naming it. The resulting
 * fields are final, so the binding describes one inflated tree and is read, not updated, by its
 * users.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Many fields share a class (eight AppCompatTextView, five ImageView, four PercentRelativeLayout,
 * three PercentLinearLayout, three TextView), so the compiler cannot catch a mix-up between
 * same-typed fields; only the R.id used in bind ties each field to its widget.
 */
public final class FragmentSettingMapRansferBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout; it is the same object bind received, cast
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView isLngLatShow;

  /**
   * For each of the three PercentLinearLayout fields, the layout must declare a view of that class
   * under its id, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PercentLinearLayout llMapNormalModelLay;

  @NonNull
  public final PercentLinearLayout llMapSatelliteModelLay;

  @NonNull
  public final PercentLinearLayout llMapSatelliteStreetModelLay;

  @NonNull
  public final ImageView mapCalibrationRadioIsOpen;

  @NonNull
  public final PercentRelativeLayout mapCalibrationRadioLay;

  @NonNull
  public final ImageView mapCenterRadioIsOpen;

  @NonNull
  public final PercentRelativeLayout mapCenterRadioLay;

  @NonNull
  public final PercentRelativeLayout mapLngLatLay;

  /**
   * mapSetView is a ScrollView, yet the views inside it are still bound as direct fields, because
   * the lookups in bind search the whole tree below the root at any depth.
   */
  @NonNull
  public final ScrollView mapSetView;

  /**
   * rlHeadRoot is a plain RelativeLayout and always a different object from the root, since the id
   * lookups only search the root's descendants and never match the root itself.
   */
  @NonNull
  public final RelativeLayout rlHeadRoot;

  @NonNull
  public final PercentRelativeLayout rlMapMode;

  @NonNull
  public final TextView save;

  @NonNull
  public final IndicatorSeekBar sbLineRoude;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final AppCompatTextView settingTitle;

  @NonNull
  public final TextView tvAllDetele;

  @NonNull
  public final AppCompatTextView tvLineRoudeDefault;

  @NonNull
  public final TextView tvLineRoudeValue;

  /**
   * tvMapNormalModel and tvMapNormalModelLay, like the two satellite pairs below, are separate
   * AppCompatTextView ids that differ only by the Lay suffix, so each pair is easy to swap in the
   * constructor call without a compile error.
   */
  @NonNull
  public final AppCompatTextView tvMapNormalModel;

  @NonNull
  public final AppCompatTextView tvMapNormalModelLay;

  @NonNull
  public final AppCompatTextView tvMapSatelliteModel;

  @NonNull
  public final AppCompatTextView tvMapSatelliteModelLay;

  @NonNull
  public final AppCompatTextView tvMapSatelliteStreetModel;

  @NonNull
  public final AppCompatTextView tvMapSatelliteStreetModelLay;

  /**
   * Private, so instances come only from bind; the 27 arguments are positional, and bind must list
   * them in exactly this order.
   */
  private FragmentSettingMapRansferBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView isLngLatShow, @NonNull PercentLinearLayout llMapNormalModelLay,
      @NonNull PercentLinearLayout llMapSatelliteModelLay,
      @NonNull PercentLinearLayout llMapSatelliteStreetModelLay,
      @NonNull ImageView mapCalibrationRadioIsOpen,
      @NonNull PercentRelativeLayout mapCalibrationRadioLay,
      @NonNull ImageView mapCenterRadioIsOpen, @NonNull PercentRelativeLayout mapCenterRadioLay,
      @NonNull PercentRelativeLayout mapLngLatLay, @NonNull ScrollView mapSetView,
      @NonNull RelativeLayout rlHeadRoot, @NonNull PercentRelativeLayout rlMapMode,
      @NonNull TextView save, @NonNull IndicatorSeekBar sbLineRoude, @NonNull ImageView settingBack,
      @NonNull ImageView settingClose, @NonNull AppCompatTextView settingTitle,
      @NonNull TextView tvAllDetele, @NonNull AppCompatTextView tvLineRoudeDefault,
      @NonNull TextView tvLineRoudeValue, @NonNull AppCompatTextView tvMapNormalModel,
      @NonNull AppCompatTextView tvMapNormalModelLay,
      @NonNull AppCompatTextView tvMapSatelliteModel,
      @NonNull AppCompatTextView tvMapSatelliteModelLay,
      @NonNull AppCompatTextView tvMapSatelliteStreetModel,
      @NonNull AppCompatTextView tvMapSatelliteStreetModelLay) {
    this.rootView = rootView;
    this.isLngLatShow = isLngLatShow;
    this.llMapNormalModelLay = llMapNormalModelLay;
    this.llMapSatelliteModelLay = llMapSatelliteModelLay;
    this.llMapSatelliteStreetModelLay = llMapSatelliteStreetModelLay;
    this.mapCalibrationRadioIsOpen = mapCalibrationRadioIsOpen;
    this.mapCalibrationRadioLay = mapCalibrationRadioLay;
    this.mapCenterRadioIsOpen = mapCenterRadioIsOpen;
    this.mapCenterRadioLay = mapCenterRadioLay;
    this.mapLngLatLay = mapLngLatLay;
    this.mapSetView = mapSetView;
    this.rlHeadRoot = rlHeadRoot;
    this.rlMapMode = rlMapMode;
    this.save = save;
    this.sbLineRoude = sbLineRoude;
    this.settingBack = settingBack;
    this.settingClose = settingClose;
    this.settingTitle = settingTitle;
    this.tvAllDetele = tvAllDetele;
    this.tvLineRoudeDefault = tvLineRoudeDefault;
    this.tvLineRoudeValue = tvLineRoudeValue;
    this.tvMapNormalModel = tvMapNormalModel;
    this.tvMapNormalModelLay = tvMapNormalModelLay;
    this.tvMapSatelliteModel = tvMapSatelliteModel;
    this.tvMapSatelliteModelLay = tvMapSatelliteModelLay;
    this.tvMapSatelliteStreetModel = tvMapSatelliteStreetModel;
    this.tvMapSatelliteStreetModelLay = tvMapSatelliteStreetModelLay;
  }

  /**
   * Returns the RelativeLayout given to the constructor, satisfying ViewBinding without a cast at
   * call sites.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingMapRansferBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingMapRansferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own top view, which
    // bind casts to RelativeLayout; with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_setting_map_ransfer, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingMapRansferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in the fixed order below and stop at the first gap; e.g. a layout lacking
      // only tvMapSatelliteStreetModelLay passes 25 checks, then leaves the block with id set to
      // that last id.
      id = R.id.isLngLatShow;
      ImageView isLngLatShow = ViewBindings.findChildViewById(rootView, id);
      if (isLngLatShow == null) {
        break missingId;
      }

      id = R.id.llMapNormalModelLay;
      PercentLinearLayout llMapNormalModelLay = ViewBindings.findChildViewById(rootView, id);
      if (llMapNormalModelLay == null) {
        break missingId;
      }

      id = R.id.llMapSatelliteModelLay;
      PercentLinearLayout llMapSatelliteModelLay = ViewBindings.findChildViewById(rootView, id);
      if (llMapSatelliteModelLay == null) {
        break missingId;
      }

      id = R.id.llMapSatelliteStreetModelLay;
      PercentLinearLayout llMapSatelliteStreetModelLay = ViewBindings.findChildViewById(rootView, id);
      if (llMapSatelliteStreetModelLay == null) {
        break missingId;
      }

      id = R.id.mapCalibrationRadioIsOpen;
      ImageView mapCalibrationRadioIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCalibrationRadioIsOpen == null) {
        break missingId;
      }

      id = R.id.mapCalibrationRadioLay;
      PercentRelativeLayout mapCalibrationRadioLay = ViewBindings.findChildViewById(rootView, id);
      if (mapCalibrationRadioLay == null) {
        break missingId;
      }

      id = R.id.mapCenterRadioIsOpen;
      ImageView mapCenterRadioIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterRadioIsOpen == null) {
        break missingId;
      }

      id = R.id.mapCenterRadioLay;
      PercentRelativeLayout mapCenterRadioLay = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterRadioLay == null) {
        break missingId;
      }

      id = R.id.mapLngLatLay;
      PercentRelativeLayout mapLngLatLay = ViewBindings.findChildViewById(rootView, id);
      if (mapLngLatLay == null) {
        break missingId;
      }

      id = R.id.mapSetView;
      // The local's declared type is the type findChildViewById returns; a ScrollView subclass in
      // the layout still fits, but an unrelated class throws ClassCastException here.
      ScrollView mapSetView = ViewBindings.findChildViewById(rootView, id);
      if (mapSetView == null) {
        break missingId;
      }

      id = R.id.rlHeadRoot;
      RelativeLayout rlHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadRoot == null) {
        break missingId;
      }

      id = R.id.rlMapMode;
      PercentRelativeLayout rlMapMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMapMode == null) {
        break missingId;
      }

      // save is bound as a plain TextView, so any TextView subclass in the layout,
      // AppCompatTextView included, satisfies this lookup.
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sbLineRoude;
      IndicatorSeekBar sbLineRoude = ViewBindings.findChildViewById(rootView, id);
      if (sbLineRoude == null) {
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

      id = R.id.tvAllDetele;
      TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDetele == null) {
        break missingId;
      }

      id = R.id.tvLineRoudeDefault;
      AppCompatTextView tvLineRoudeDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvLineRoudeDefault == null) {
        break missingId;
      }

      id = R.id.tvLineRoudeValue;
      TextView tvLineRoudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineRoudeValue == null) {
        break missingId;
      }

      id = R.id.tvMapNormalModel;
      AppCompatTextView tvMapNormalModel = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNormalModel == null) {
        break missingId;
      }

      id = R.id.tvMapNormalModelLay;
      AppCompatTextView tvMapNormalModelLay = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNormalModelLay == null) {
        break missingId;
      }

      id = R.id.tvMapSatelliteModel;
      AppCompatTextView tvMapSatelliteModel = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSatelliteModel == null) {
        break missingId;
      }

      id = R.id.tvMapSatelliteModelLay;
      AppCompatTextView tvMapSatelliteModelLay = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSatelliteModelLay == null) {
        break missingId;
      }

      id = R.id.tvMapSatelliteStreetModel;
      AppCompatTextView tvMapSatelliteStreetModel = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSatelliteStreetModel == null) {
        break missingId;
      }

      id = R.id.tvMapSatelliteStreetModelLay;
      AppCompatTextView tvMapSatelliteStreetModelLay = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSatelliteStreetModelLay == null) {
        break missingId;
      }

      // Runs only when all 26 lookups returned a view; the cast to RelativeLayout throws
      // ClassCastException if the layout's top view is of another class.
      return new FragmentSettingMapRansferBinding((RelativeLayout) rootView, isLngLatShow,
          llMapNormalModelLay, llMapSatelliteModelLay, llMapSatelliteStreetModelLay,
          mapCalibrationRadioIsOpen, mapCalibrationRadioLay, mapCenterRadioIsOpen,
          mapCenterRadioLay, mapLngLatLay, mapSetView, rlHeadRoot, rlMapMode, save, sbLineRoude,
          settingBack, settingClose, settingTitle, tvAllDetele, tvLineRoudeDefault, tvLineRoudeValue,
          tvMapNormalModel, tvMapNormalModelLay, tvMapSatelliteModel, tvMapSatelliteModelLay,
          tvMapSatelliteStreetModel, tvMapSatelliteStreetModelLay);
    }
    // Only reached through a break, when id holds the first missing view; getResourceName gives
    // its package:type/name, so the message shows that full name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
