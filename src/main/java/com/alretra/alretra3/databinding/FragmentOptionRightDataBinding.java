/*
 * Binds one inflated layout to typed view fields so callers can reach its children without their
 * own ID lookups. Either inflate overload builds the view tree and hands the root to bind, which
 * looks each required child up by its ID, in a fixed order, before calling the private
 * constructor. If any lookup comes back null, bind throws instead of returning a partly filled
 * holder, and the message names the ID that failed. The root view is a PercentRelativeLayout,
 * reachable through getRoot and also as the public field rightDataRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.CustomWidgetLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.StrokeTextView;

/**
 * Holder whose fields are all final and set once by the private constructor, so the only way to
 * get an instance is through bind, directly or via inflate. A non-null instance therefore means
 * every listed view was found under the root it was bound to.
 */
public final class FragmentOptionRightDataBinding implements ViewBinding {
  /**
   * Same object as rightDataRoot; kept private because getRoot returns it with the narrower
   * PercentRelativeLayout type the ViewBinding contract allows.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView cameraPreviewPic;

  @NonNull
  public final TextView cpuText;

  @NonNull
  public final ImageView imgExposureSwitch;

  @NonNull
  public final ImageView imgFunctionCollapse;

  @NonNull
  public final ImageView imgFunctionDeployment;

  @NonNull
  public final ImageView imgParamSdCard;

  @NonNull
  public final ImageView imgScreenSwitching;

  @NonNull
  public final PercentLinearLayout llFunctionRoot;

  @NonNull
  public final LinearLayout llParamDpiLay;

  @NonNull
  public final LinearLayout llParamEvLay;

  @NonNull
  public final LinearLayout llParamIsoLay;

  @NonNull
  public final LinearLayout llParamPhotoFormatLay;

  @NonNull
  public final LinearLayout llParamSLay;

  @NonNull
  public final LinearLayout llParamSdCardLay;

  @NonNull
  public final LinearLayout llParamWbLay;

  @NonNull
  public final PercentRelativeLayout pllCameraParamRoot;

  @NonNull
  public final PercentLinearLayout prlOptionRightBottomRoot;

  @NonNull
  public final PercentRelativeLayout rightDataRoot;

  @NonNull
  public final ImageView showPhotometricSwitch;

  @NonNull
  public final ImageView temperatureImg;

  @NonNull
  public final RelativeLayout temperatureLay;

  @NonNull
  public final TextView temperatureText;

  /**
   * The static type of each field decides the cast that ViewBindings.findChildViewById performs,
   * since that method is generic over its return type. A view with the right ID but a different
   * class in the layout fails with a ClassCastException in bind, not with the missing-ID
   * NullPointerException.
   */
  @NonNull
  public final StrokeTextView tvParamDpi;

  @NonNull
  public final StrokeTextView tvParamEv;

  @NonNull
  public final StrokeTextView tvParamIso;

  @NonNull
  public final StrokeTextView tvParamPhotoFormat;

  @NonNull
  public final StrokeTextView tvParamS;

  @NonNull
  public final StrokeTextView tvParamSdCard;

  @NonNull
  public final StrokeTextView tvParamWb;

  @NonNull
  public final CustomWidgetLayout wlCamParamLay;

  private FragmentOptionRightDataBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView cameraPreviewPic, @NonNull TextView cpuText,
      @NonNull ImageView imgExposureSwitch, @NonNull ImageView imgFunctionCollapse,
      @NonNull ImageView imgFunctionDeployment, @NonNull ImageView imgParamSdCard,
      @NonNull ImageView imgScreenSwitching, @NonNull PercentLinearLayout llFunctionRoot,
      @NonNull LinearLayout llParamDpiLay, @NonNull LinearLayout llParamEvLay,
      @NonNull LinearLayout llParamIsoLay, @NonNull LinearLayout llParamPhotoFormatLay,
      @NonNull LinearLayout llParamSLay, @NonNull LinearLayout llParamSdCardLay,
      @NonNull LinearLayout llParamWbLay, @NonNull PercentRelativeLayout pllCameraParamRoot,
      @NonNull PercentLinearLayout prlOptionRightBottomRoot,
      @NonNull PercentRelativeLayout rightDataRoot, @NonNull ImageView showPhotometricSwitch,
      @NonNull ImageView temperatureImg, @NonNull RelativeLayout temperatureLay,
      @NonNull TextView temperatureText, @NonNull StrokeTextView tvParamDpi,
      @NonNull StrokeTextView tvParamEv, @NonNull StrokeTextView tvParamIso,
      @NonNull StrokeTextView tvParamPhotoFormat, @NonNull StrokeTextView tvParamS,
      @NonNull StrokeTextView tvParamSdCard, @NonNull StrokeTextView tvParamWb,
      @NonNull CustomWidgetLayout wlCamParamLay) {
    this.rootView = rootView;
    this.cameraPreviewPic = cameraPreviewPic;
    this.cpuText = cpuText;
    this.imgExposureSwitch = imgExposureSwitch;
    this.imgFunctionCollapse = imgFunctionCollapse;
    this.imgFunctionDeployment = imgFunctionDeployment;
    this.imgParamSdCard = imgParamSdCard;
    this.imgScreenSwitching = imgScreenSwitching;
    this.llFunctionRoot = llFunctionRoot;
    this.llParamDpiLay = llParamDpiLay;
    this.llParamEvLay = llParamEvLay;
    this.llParamIsoLay = llParamIsoLay;
    this.llParamPhotoFormatLay = llParamPhotoFormatLay;
    this.llParamSLay = llParamSLay;
    this.llParamSdCardLay = llParamSdCardLay;
    this.llParamWbLay = llParamWbLay;
    this.pllCameraParamRoot = pllCameraParamRoot;
    this.prlOptionRightBottomRoot = prlOptionRightBottomRoot;
    this.rightDataRoot = rightDataRoot;
    this.showPhotometricSwitch = showPhotometricSwitch;
    this.temperatureImg = temperatureImg;
    this.temperatureLay = temperatureLay;
    this.temperatureText = temperatureText;
    this.tvParamDpi = tvParamDpi;
    this.tvParamEv = tvParamEv;
    this.tvParamIso = tvParamIso;
    this.tvParamPhotoFormat = tvParamPhotoFormat;
    this.tvParamS = tvParamS;
    this.tvParamSdCard = tvParamSdCard;
    this.tvParamWb = tvParamWb;
    this.wlCamParamLay = wlCamParamLay;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Returns the view that bind received, so the root is shared with whoever inflated it rather
    // than copied.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes have no parent to turn them into
   * LayoutParams and the caller must set them when adding the root to a container.
   */
  @NonNull
  public static FragmentOptionRightDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionRightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the layout's root rather than the parent; the
    // parent is used only to build the root's LayoutParams, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_option_right_data, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly. With attachToParent false, parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a lookup failure in bind still leaves the root
    // attached to the parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentOptionRightDataBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing, and the error message below can report it.
    int id;
    // Labeled block used as a single failure exit: any break skips the final return and falls
    // through to the throw after the block. For example, if cpuText is absent, cameraPreviewPic
    // has already been found, id equals R.id.cpuText, and the exception names that resource.
    missingId: {
      id = R.id.cameraPreviewPic;
      // Lookups run in the same fixed order as the constructor parameters, so when several views
      // are absent only the first one in this order is reported.
      ImageView cameraPreviewPic = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewPic == null) {
        break missingId;
      }

      id = R.id.cpuText;
      TextView cpuText = ViewBindings.findChildViewById(rootView, id);
      if (cpuText == null) {
        break missingId;
      }

      id = R.id.imgExposureSwitch;
      ImageView imgExposureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgExposureSwitch == null) {
        break missingId;
      }

      id = R.id.imgFunctionCollapse;
      ImageView imgFunctionCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgFunctionCollapse == null) {
        break missingId;
      }

      id = R.id.imgFunctionDeployment;
      ImageView imgFunctionDeployment = ViewBindings.findChildViewById(rootView, id);
      if (imgFunctionDeployment == null) {
        break missingId;
      }

      id = R.id.imgParamSdCard;
      ImageView imgParamSdCard = ViewBindings.findChildViewById(rootView, id);
      if (imgParamSdCard == null) {
        break missingId;
      }

      id = R.id.imgScreenSwitching;
      ImageView imgScreenSwitching = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenSwitching == null) {
        break missingId;
      }

      id = R.id.llFunctionRoot;
      PercentLinearLayout llFunctionRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionRoot == null) {
        break missingId;
      }

      id = R.id.llParamDpiLay;
      LinearLayout llParamDpiLay = ViewBindings.findChildViewById(rootView, id);
      if (llParamDpiLay == null) {
        break missingId;
      }

      id = R.id.llParamEvLay;
      LinearLayout llParamEvLay = ViewBindings.findChildViewById(rootView, id);
      if (llParamEvLay == null) {
        break missingId;
      }

      id = R.id.llParamIsoLay;
      LinearLayout llParamIsoLay = ViewBindings.findChildViewById(rootView, id);
      if (llParamIsoLay == null) {
        break missingId;
      }

      id = R.id.llParamPhotoFormatLay;
      LinearLayout llParamPhotoFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (llParamPhotoFormatLay == null) {
        break missingId;
      }

      id = R.id.llParamSLay;
      LinearLayout llParamSLay = ViewBindings.findChildViewById(rootView, id);
      if (llParamSLay == null) {
        break missingId;
      }

      id = R.id.llParamSdCardLay;
      LinearLayout llParamSdCardLay = ViewBindings.findChildViewById(rootView, id);
      if (llParamSdCardLay == null) {
        break missingId;
      }

      id = R.id.llParamWbLay;
      LinearLayout llParamWbLay = ViewBindings.findChildViewById(rootView, id);
      if (llParamWbLay == null) {
        break missingId;
      }

      id = R.id.pllCameraParamRoot;
      PercentRelativeLayout pllCameraParamRoot = ViewBindings.findChildViewById(rootView, id);
      if (pllCameraParamRoot == null) {
        break missingId;
      }

      id = R.id.prlOptionRightBottomRoot;
      PercentLinearLayout prlOptionRightBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (prlOptionRightBottomRoot == null) {
        break missingId;
      }

      // rightDataRoot is not looked up by ID; it is the bound root itself, cast to its layout
      // type. A root of any other class fails here with ClassCastException rather than through the
      // missing-ID path.
      PercentRelativeLayout rightDataRoot = (PercentRelativeLayout) rootView;

      id = R.id.showPhotometricSwitch;
      ImageView showPhotometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showPhotometricSwitch == null) {
        break missingId;
      }

      id = R.id.temperatureImg;
      ImageView temperatureImg = ViewBindings.findChildViewById(rootView, id);
      if (temperatureImg == null) {
        break missingId;
      }

      id = R.id.temperatureLay;
      RelativeLayout temperatureLay = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLay == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.tvParamDpi;
      StrokeTextView tvParamDpi = ViewBindings.findChildViewById(rootView, id);
      if (tvParamDpi == null) {
        break missingId;
      }

      id = R.id.tvParamEv;
      StrokeTextView tvParamEv = ViewBindings.findChildViewById(rootView, id);
      if (tvParamEv == null) {
        break missingId;
      }

      id = R.id.tvParamIso;
      StrokeTextView tvParamIso = ViewBindings.findChildViewById(rootView, id);
      if (tvParamIso == null) {
        break missingId;
      }

      id = R.id.tvParamPhotoFormat;
      StrokeTextView tvParamPhotoFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvParamPhotoFormat == null) {
        break missingId;
      }

      id = R.id.tvParamS;
      StrokeTextView tvParamS = ViewBindings.findChildViewById(rootView, id);
      if (tvParamS == null) {
        break missingId;
      }

      id = R.id.tvParamSdCard;
      StrokeTextView tvParamSdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvParamSdCard == null) {
        break missingId;
      }

      id = R.id.tvParamWb;
      StrokeTextView tvParamWb = ViewBindings.findChildViewById(rootView, id);
      if (tvParamWb == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all thirty child views were found.
      id = R.id.wlCamParamLay;
      CustomWidgetLayout wlCamParamLay = ViewBindings.findChildViewById(rootView, id);
      if (wlCamParamLay == null) {
        break missingId;
      }

      // The root is passed twice, once for the private rootView behind getRoot and once as
      // rightDataRoot, so both refer to the same view.
      return new FragmentOptionRightDataBinding((PercentRelativeLayout) rootView, cameraPreviewPic,
          cpuText, imgExposureSwitch, imgFunctionCollapse, imgFunctionDeployment, imgParamSdCard,
          imgScreenSwitching, llFunctionRoot, llParamDpiLay, llParamEvLay, llParamIsoLay,
          llParamPhotoFormatLay, llParamSLay, llParamSdCardLay, llParamWbLay, pllCameraParamRoot,
          prlOptionRightBottomRoot, rightDataRoot, showPhotometricSwitch, temperatureImg,
          temperatureLay, temperatureText, tvParamDpi, tvParamEv, tvParamIso, tvParamPhotoFormat,
          tvParamS, tvParamSdCard, tvParamWb, wlCamParamLay);
    }
    // Reached only by a break from the block above. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, so callers that catch a different
    // exception type will not intercept a layout missing one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
