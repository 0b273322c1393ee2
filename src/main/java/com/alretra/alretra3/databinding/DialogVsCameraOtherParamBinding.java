/*
 * Binds the views of a camera-parameter dialog layout to typed final fields, so callers reach its
 * widgets without looking them up again. A caller gets an instance in one of two ways: through
 * either inflate method, which both end in bind, or by passing an already inflated root straight
 * to bind. bind resolves each required child by resource id, one at a time. At the first id it
 * cannot find, it throws a NullPointerException naming that id, so no partly filled binding is
 * ever returned. A built instance holds only the view references and keeps no other state.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/**
 * A view Binding for R.layout.dialog_vs_camera_other_param.xml
 */
public final class DialogVsCameraOtherParamBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. When built through bind, it is the same object as
   * mainVsCameraOtherLay, because both come from the view handed to bind.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Like every field below, this is final and set once by the private constructor. Its view comes
   * from a lookup by the id of the same name in bind.
   */
  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final ImageView evAdd;

  @NonNull
  public final ImageView evDes;

  @NonNull
  public final AppCompatTextView evRestart;

  @NonNull
  public final LinearLayout evScale;

  @NonNull
  public final PercentLinearLayout evSet;

  @NonNull
  public final ImageView imgAcuityAdd;

  @NonNull
  public final ImageView imgAcuityDes;

  @NonNull
  public final ImageView imgContrastAdd;

  @NonNull
  public final ImageView imgContrastDes;

  @NonNull
  public final ImageView imgSaturationAdd;

  @NonNull
  public final ImageView imgSaturationDes;

  @NonNull
  public final ImageView imgWhiteBalanceAdd;

  @NonNull
  public final ImageView imgWhiteBalanceDes;

  /**
   * The binding sets no range, progress or listener on this IndicatorSeekBar or on the three sb
   * fields. It only holds the reference.
   */
  @NonNull
  public final IndicatorSeekBar isbWhiteBalance;

  @NonNull
  public final PercentLinearLayout llWhiteBalanceRoot;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it and rootView point to
   * one object.
   */
  @NonNull
  public final PercentRelativeLayout mainVsCameraOtherLay;

  @NonNull
  public final PercentRelativeLayout rlEV;

  @NonNull
  public final PercentRelativeLayout rlIso;

  @NonNull
  public final PercentRelativeLayout rlShutter;

  @NonNull
  public final PercentRelativeLayout rlWhiteBalance;

  @NonNull
  public final PercentRelativeLayout rootEV;

  @NonNull
  public final PercentRelativeLayout rootGridLinesLay;

  @NonNull
  public final PercentRelativeLayout rootIso;

  @NonNull
  public final PercentRelativeLayout rootShutter;

  /**
   * Typed PercentLinearLayout, unlike the PercentRelativeLayout groups beside it. A view under
   * this id of any other class fails the cast in bind.
   */
  @NonNull
  public final PercentLinearLayout rootVsCameraOtherLay;

  @NonNull
  public final PercentRelativeLayout rootWhiteBalance;

  /**
   * This class attaches no adapter to any of the four RecyclerViews. It only hands out the
   * references.
   */
  @NonNull
  public final RecyclerView rvEv;

  @NonNull
  public final RecyclerView rvGridLinesLay;

  @NonNull
  public final RecyclerView rvIso;

  @NonNull
  public final RecyclerView rvShutter;

  @NonNull
  public final IndicatorSeekBar sbAcuity;

  @NonNull
  public final IndicatorSeekBar sbContrast;

  @NonNull
  public final IndicatorSeekBar sbSaturation;

  @NonNull
  public final AppCompatTextView tvAcuityRestart;

  @NonNull
  public final AppCompatTextView tvAcuityValue;

  @NonNull
  public final AppCompatTextView tvCamDarkAutoMode;

  @NonNull
  public final AppCompatTextView tvCamDarkManualMode;

  @NonNull
  public final AppCompatTextView tvContrastRestart;

  @NonNull
  public final AppCompatTextView tvContrastValue;

  @NonNull
  public final AppCompatTextView tvGridLinesLay;

  @NonNull
  public final AppCompatTextView tvSaturationRestart;

  @NonNull
  public final AppCompatTextView tvSaturationValue;

  @NonNull
  public final AppCompatTextView tvWhiteBalance;

  @NonNull
  public final AppCompatTextView tvWhiteBalanceRestart;

  /**
   * The four v-prefixed fields are typed as plain View. Only View methods are reachable on them
   * without a cast, and any view class found under their ids passes bind.
   */
  @NonNull
  public final View vEv;

  @NonNull
  public final View vIso;

  @NonNull
  public final View vShutter;

  @NonNull
  public final View vWhiteBalance;

  /**
   * Private, so instances come only from bind. The constructor does no checks of its own, because
   * bind has already turned every null lookup into an exception before it calls here.
   */
  private DialogVsCameraOtherParamBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull ImageView evAdd, @NonNull ImageView evDes,
      @NonNull AppCompatTextView evRestart, @NonNull LinearLayout evScale,
      @NonNull PercentLinearLayout evSet, @NonNull ImageView imgAcuityAdd,
      @NonNull ImageView imgAcuityDes, @NonNull ImageView imgContrastAdd,
      @NonNull ImageView imgContrastDes, @NonNull ImageView imgSaturationAdd,
      @NonNull ImageView imgSaturationDes, @NonNull ImageView imgWhiteBalanceAdd,
      @NonNull ImageView imgWhiteBalanceDes, @NonNull IndicatorSeekBar isbWhiteBalance,
      @NonNull PercentLinearLayout llWhiteBalanceRoot,
      @NonNull PercentRelativeLayout mainVsCameraOtherLay, @NonNull PercentRelativeLayout rlEV,
      @NonNull PercentRelativeLayout rlIso, @NonNull PercentRelativeLayout rlShutter,
      @NonNull PercentRelativeLayout rlWhiteBalance, @NonNull PercentRelativeLayout rootEV,
      @NonNull PercentRelativeLayout rootGridLinesLay, @NonNull PercentRelativeLayout rootIso,
      @NonNull PercentRelativeLayout rootShutter,
      @NonNull PercentLinearLayout rootVsCameraOtherLay,
      @NonNull PercentRelativeLayout rootWhiteBalance, @NonNull RecyclerView rvEv,
      @NonNull RecyclerView rvGridLinesLay, @NonNull RecyclerView rvIso,
      @NonNull RecyclerView rvShutter, @NonNull IndicatorSeekBar sbAcuity,
      @NonNull IndicatorSeekBar sbContrast, @NonNull IndicatorSeekBar sbSaturation,
      @NonNull AppCompatTextView tvAcuityRestart, @NonNull AppCompatTextView tvAcuityValue,
      @NonNull AppCompatTextView tvCamDarkAutoMode,
      @NonNull AppCompatTextView tvCamDarkManualMode,
      @NonNull AppCompatTextView tvContrastRestart, @NonNull AppCompatTextView tvContrastValue,
      @NonNull AppCompatTextView tvGridLinesLay, @NonNull AppCompatTextView tvSaturationRestart,
      @NonNull AppCompatTextView tvSaturationValue, @NonNull AppCompatTextView tvWhiteBalance,
      @NonNull AppCompatTextView tvWhiteBalanceRestart, @NonNull View vEv, @NonNull View vIso,
      @NonNull View vShutter, @NonNull View vWhiteBalance) {
    // Each argument goes into the field of the same name. The constructor has no ordering needs,
    // since the fields are independent references.
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.evAdd = evAdd;
    this.evDes = evDes;
    this.evRestart = evRestart;
    this.evScale = evScale;
    this.evSet = evSet;
    this.imgAcuityAdd = imgAcuityAdd;
    this.imgAcuityDes = imgAcuityDes;
    this.imgContrastAdd = imgContrastAdd;
    this.imgContrastDes = imgContrastDes;
    this.imgSaturationAdd = imgSaturationAdd;
    this.imgSaturationDes = imgSaturationDes;
    this.imgWhiteBalanceAdd = imgWhiteBalanceAdd;
    this.imgWhiteBalanceDes = imgWhiteBalanceDes;
    this.isbWhiteBalance = isbWhiteBalance;
    this.llWhiteBalanceRoot = llWhiteBalanceRoot;
    this.mainVsCameraOtherLay = mainVsCameraOtherLay;
    this.rlEV = rlEV;
    this.rlIso = rlIso;
    this.rlShutter = rlShutter;
    this.rlWhiteBalance = rlWhiteBalance;
    this.rootEV = rootEV;
    this.rootGridLinesLay = rootGridLinesLay;
    this.rootIso = rootIso;
    this.rootShutter = rootShutter;
    this.rootVsCameraOtherLay = rootVsCameraOtherLay;
    this.rootWhiteBalance = rootWhiteBalance;
    this.rvEv = rvEv;
    this.rvGridLinesLay = rvGridLinesLay;
    this.rvIso = rvIso;
    this.rvShutter = rvShutter;
    this.sbAcuity = sbAcuity;
    this.sbContrast = sbContrast;
    this.sbSaturation = sbSaturation;
    this.tvAcuityRestart = tvAcuityRestart;
    this.tvAcuityValue = tvAcuityValue;
    this.tvCamDarkAutoMode = tvCamDarkAutoMode;
    this.tvCamDarkManualMode = tvCamDarkManualMode;
    this.tvContrastRestart = tvContrastRestart;
    this.tvContrastValue = tvContrastValue;
    this.tvGridLinesLay = tvGridLinesLay;
    this.tvSaturationRestart = tvSaturationRestart;
    this.tvSaturationValue = tvSaturationValue;
    this.tvWhiteBalance = tvWhiteBalance;
    this.tvWhiteBalanceRestart = tvWhiteBalanceRestart;
    this.vEv = vEv;
    this.vIso = vIso;
    this.vShutter = vShutter;
    this.vWhiteBalance = vWhiteBalance;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to PercentRelativeLayout, so callers
   * can use the root's concrete type without a cast.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. No container exists to build layout params from, so the
   * layout_width and layout_height attributes of the root are not turned into params at this
   * point.
   */
  @NonNull
  public static DialogVsCameraOtherParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. That is the only combination that is
    // valid with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When a parent is given, LayoutInflater
   * uses it to create layout params for the root from its layout_ attributes.
   */
  @NonNull
  public static DialogVsCameraOtherParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. With true,
    // LayoutInflater would return parent instead of the layout's root, and bind would then search
    // the wrong tree.
    View root = inflater.inflate(R.layout.dialog_vs_camera_other_param, parent, false);
    if (attachToParent) {
      // Attaching here by hand keeps root pointing at the layout's own top view. This step
      // requires parent to be non-null whenever attachToParent is true, or the call dereferences
      // null.
      parent.addView(root);
    }
    // The view is already attached when bind runs. If bind throws for a missing id, the inflated
    // view stays inside parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout. It must be a PercentRelativeLayout, or the casts
   * below throw ClassCastException, and it must contain every id looked up here.
   */
  @NonNull
  public static DialogVsCameraOtherParamBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Labelled block used as a forward jump. A failed lookup breaks out to the error code after
    // the block, and full success returns from inside it, so control reaches the throw only on a
    // missing view.
    missingId: {
      id = R.id.camScaleView;
      // findChildViewById searches the descendants of rootView but not rootView itself. Its
      // generic result is cast to the local variable's type, so a view of the wrong class under
      // this id fails with ClassCastException instead of giving null.
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the whole search. Any later ids that are also missing go unreported
      // until this one is resolved.
      if (camScaleView == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names. The reported id therefore says
      // nothing about where the view sits in the tree.
      id = R.id.evAdd;
      ImageView evAdd = ViewBindings.findChildViewById(rootView, id);
      if (evAdd == null) {
        break missingId;
      }

      id = R.id.evDes;
      ImageView evDes = ViewBindings.findChildViewById(rootView, id);
      if (evDes == null) {
        break missingId;
      }

      id = R.id.evRestart;
      AppCompatTextView evRestart = ViewBindings.findChildViewById(rootView, id);
      if (evRestart == null) {
        break missingId;
      }

      id = R.id.evScale;
      LinearLayout evScale = ViewBindings.findChildViewById(rootView, id);
      if (evScale == null) {
        break missingId;
      }

      id = R.id.evSet;
      PercentLinearLayout evSet = ViewBindings.findChildViewById(rootView, id);
      if (evSet == null) {
        break missingId;
      }

      id = R.id.imgAcuityAdd;
      ImageView imgAcuityAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAcuityAdd == null) {
        break missingId;
      }

      id = R.id.imgAcuityDes;
      ImageView imgAcuityDes = ViewBindings.findChildViewById(rootView, id);
      if (imgAcuityDes == null) {
        break missingId;
      }

      id = R.id.imgContrastAdd;
      ImageView imgContrastAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgContrastAdd == null) {
        break missingId;
      }

      id = R.id.imgContrastDes;
      ImageView imgContrastDes = ViewBindings.findChildViewById(rootView, id);
      if (imgContrastDes == null) {
        break missingId;
      }

      id = R.id.imgSaturationAdd;
      ImageView imgSaturationAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgSaturationAdd == null) {
        break missingId;
      }

      id = R.id.imgSaturationDes;
      ImageView imgSaturationDes = ViewBindings.findChildViewById(rootView, id);
      if (imgSaturationDes == null) {
        break missingId;
      }

      id = R.id.imgWhiteBalanceAdd;
      ImageView imgWhiteBalanceAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgWhiteBalanceAdd == null) {
        break missingId;
      }

      id = R.id.imgWhiteBalanceDes;
      ImageView imgWhiteBalanceDes = ViewBindings.findChildViewById(rootView, id);
      if (imgWhiteBalanceDes == null) {
        break missingId;
      }

      // The seek bar is fetched like every other view. The binding does no configuration, so its
      // state is whatever the inflated layout gave it.
      id = R.id.isbWhiteBalance;
      IndicatorSeekBar isbWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (isbWhiteBalance == null) {
        break missingId;
      }

      id = R.id.llWhiteBalanceRoot;
      PercentLinearLayout llWhiteBalanceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteBalanceRoot == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById skips the view it
      // starts from. No id is assigned first, so a wrong root type surfaces here as a
      // ClassCastException, not through missingId.
      PercentRelativeLayout mainVsCameraOtherLay = (PercentRelativeLayout) rootView;

      id = R.id.rlEV;
      PercentRelativeLayout rlEV = ViewBindings.findChildViewById(rootView, id);
      if (rlEV == null) {
        break missingId;
      }

      id = R.id.rlIso;
      PercentRelativeLayout rlIso = ViewBindings.findChildViewById(rootView, id);
      if (rlIso == null) {
        break missingId;
      }

      id = R.id.rlShutter;
      PercentRelativeLayout rlShutter = ViewBindings.findChildViewById(rootView, id);
      if (rlShutter == null) {
        break missingId;
      }

      id = R.id.rlWhiteBalance;
      PercentRelativeLayout rlWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlWhiteBalance == null) {
        break missingId;
      }

      id = R.id.rootEV;
      PercentRelativeLayout rootEV = ViewBindings.findChildViewById(rootView, id);
      if (rootEV == null) {
        break missingId;
      }

      id = R.id.rootGridLinesLay;
      PercentRelativeLayout rootGridLinesLay = ViewBindings.findChildViewById(rootView, id);
      if (rootGridLinesLay == null) {
        break missingId;
      }

      id = R.id.rootIso;
      PercentRelativeLayout rootIso = ViewBindings.findChildViewById(rootView, id);
      if (rootIso == null) {
        break missingId;
      }

      id = R.id.rootShutter;
      PercentRelativeLayout rootShutter = ViewBindings.findChildViewById(rootView, id);
      if (rootShutter == null) {
        break missingId;
      }

      // The variable type decides the cast. This lookup expects a PercentLinearLayout even though
      // neighbouring root-prefixed ids expect PercentRelativeLayout.
      id = R.id.rootVsCameraOtherLay;
      PercentLinearLayout rootVsCameraOtherLay = ViewBindings.findChildViewById(rootView, id);
      if (rootVsCameraOtherLay == null) {
        break missingId;
      }

      id = R.id.rootWhiteBalance;
      PercentRelativeLayout rootWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (rootWhiteBalance == null) {
        break missingId;
      }

      // Each of these RecyclerView lookups only checks that a view exists under the id and can be
      // cast. It does not check whether the view has an adapter or items.
      id = R.id.rvEv;
      RecyclerView rvEv = ViewBindings.findChildViewById(rootView, id);
      if (rvEv == null) {
        break missingId;
      }

      id = R.id.rvGridLinesLay;
      RecyclerView rvGridLinesLay = ViewBindings.findChildViewById(rootView, id);
      if (rvGridLinesLay == null) {
        break missingId;
      }

      id = R.id.rvIso;
      RecyclerView rvIso = ViewBindings.findChildViewById(rootView, id);
      if (rvIso == null) {
        break missingId;
      }

      id = R.id.rvShutter;
      RecyclerView rvShutter = ViewBindings.findChildViewById(rootView, id);
      if (rvShutter == null) {
        break missingId;
      }

      id = R.id.sbAcuity;
      IndicatorSeekBar sbAcuity = ViewBindings.findChildViewById(rootView, id);
      if (sbAcuity == null) {
        break missingId;
      }

      id = R.id.sbContrast;
      IndicatorSeekBar sbContrast = ViewBindings.findChildViewById(rootView, id);
      if (sbContrast == null) {
        break missingId;
      }

      id = R.id.sbSaturation;
      IndicatorSeekBar sbSaturation = ViewBindings.findChildViewById(rootView, id);
      if (sbSaturation == null) {
        break missingId;
      }

      id = R.id.tvAcuityRestart;
      AppCompatTextView tvAcuityRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvAcuityRestart == null) {
        break missingId;
      }

      id = R.id.tvAcuityValue;
      AppCompatTextView tvAcuityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcuityValue == null) {
        break missingId;
      }

      id = R.id.tvCamDarkAutoMode;
      AppCompatTextView tvCamDarkAutoMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCamDarkAutoMode == null) {
        break missingId;
      }

      id = R.id.tvCamDarkManualMode;
      AppCompatTextView tvCamDarkManualMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCamDarkManualMode == null) {
        break missingId;
      }

      id = R.id.tvContrastRestart;
      AppCompatTextView tvContrastRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvContrastRestart == null) {
        break missingId;
      }

      id = R.id.tvContrastValue;
      AppCompatTextView tvContrastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContrastValue == null) {
        break missingId;
      }

      id = R.id.tvGridLinesLay;
      AppCompatTextView tvGridLinesLay = ViewBindings.findChildViewById(rootView, id);
      if (tvGridLinesLay == null) {
        break missingId;
      }

      id = R.id.tvSaturationRestart;
      AppCompatTextView tvSaturationRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturationRestart == null) {
        break missingId;
      }

      id = R.id.tvSaturationValue;
      AppCompatTextView tvSaturationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturationValue == null) {
        break missingId;
      }

      id = R.id.tvWhiteBalance;
      AppCompatTextView tvWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBalance == null) {
        break missingId;
      }

      id = R.id.tvWhiteBalanceRestart;
      AppCompatTextView tvWhiteBalanceRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBalanceRestart == null) {
        break missingId;
      }

      // The plain View type here means any view class under these four ids is accepted. Only a
      // missing id can stop the search.
      id = R.id.vEv;
      View vEv = ViewBindings.findChildViewById(rootView, id);
      if (vEv == null) {
        break missingId;
      }

      id = R.id.vIso;
      View vIso = ViewBindings.findChildViewById(rootView, id);
      if (vIso == null) {
        break missingId;
      }

      id = R.id.vShutter;
      View vShutter = ViewBindings.findChildViewById(rootView, id);
      if (vShutter == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every field except mainVsCameraOtherLay was
      // found by id.
      id = R.id.vWhiteBalance;
      View vWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteBalance == null) {
        break missingId;
      }

      // Casts rootView again for the root field. Arguments must follow the constructor's parameter
      // order: many adjacent parameters share a type, so a swap would still compile but bind the
      // wrong views.
      return new DialogVsCameraOtherParamBinding((PercentRelativeLayout) rootView, camScaleView, evAdd,
          evDes, evRestart, evScale, evSet, imgAcuityAdd, imgAcuityDes, imgContrastAdd,
          imgContrastDes, imgSaturationAdd, imgSaturationDes, imgWhiteBalanceAdd, imgWhiteBalanceDes,
          isbWhiteBalance, llWhiteBalanceRoot, mainVsCameraOtherLay, rlEV, rlIso, rlShutter,
          rlWhiteBalance, rootEV, rootGridLinesLay, rootIso, rootShutter, rootVsCameraOtherLay,
          rootWhiteBalance, rvEv, rvGridLinesLay, rvIso, rvShutter, sbAcuity, sbContrast, sbSaturation,
          tvAcuityRestart, tvAcuityValue, tvCamDarkAutoMode, tvCamDarkManualMode, tvContrastRestart,
          tvContrastValue, tvGridLinesLay, tvSaturationRestart, tvSaturationValue, tvWhiteBalance,
          tvWhiteBalanceRestart, vEv, vIso, vShutter, vWhiteBalance);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns that
    // number into a readable name in the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it. It passes straight through
    // both inflate methods to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
