/*
 * Holds typed references to the views of the dialog_camera_other_param layout, so callers can
 * reach the dialog's switches, seek bars, lists and labels without repeated lookups. Callers get
 * an instance from one of the two inflate methods, which inflate the layout and pass its root to
 * bind, or they call bind directly on a root that is already inflated. bind looks up each required
 * view beneath the root in a fixed order and, when all are found, passes them to the private
 * constructor, which stores them in final fields. If any lookup fails, bind throws instead of
 * returning a partly filled object, so every instance a caller holds has all of its fields set.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Implements ViewBinding so generic code can get the root through getRoot. An instance holds only
 * the view references fixed at construction; it adds no listeners and does not read or change any
 * view itself.
 */
public final class DialogCameraOtherParamBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as mainCameraOtherLay,
   * because bind passes the root for both.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. It holds the view found under
   * the id of the same name, except tvCamScale169 and tvCamScale43, whose ids contain underscores,
   * and mainCameraOtherLay, which is the root itself.
   */
  @NonNull
  public final View camScaleDef;

  /**
   * Declared as ScrollView, so if the view under this id had another class, bind would fail at
   * this assignment with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final RelativeLayout fpvBitLay;

  @NonNull
  public final AppCompatTextView fpvBitRate;

  @NonNull
  public final View fpvBitRateDef;

  @NonNull
  public final View fpvResDef;

  /**
   * The percent layout types come from the hubsanlib commonwidget package, not the platform, so
   * the matching layout elements must use those classes or the typed lookups in bind fail.
   */
  @NonNull
  public final PercentRelativeLayout fpvResLay;

  @NonNull
  public final RelativeLayout hLogLay;

  /**
   * The fields ending in Swith are plain ImageView instances, which have no checked state of their
   * own, so any on or off look they show is whatever image or state the caller sets.
   */
  @NonNull
  public final ImageView hLogSwith;

  @NonNull
  public final RelativeLayout hdrLay;

  @NonNull
  public final ImageView hdrSwith;

  @NonNull
  public final RelativeLayout histogramLay;

  @NonNull
  public final ImageView histogramSwith;

  /**
   * The Add and Des image views are only found and stored here; no click handling is attached, so
   * they do nothing until the caller wires them.
   */
  @NonNull
  public final ImageView imgAcuityAdd;

  @NonNull
  public final ImageView imgAcuityDes;

  @NonNull
  public final ImageView imgContrastAdd;

  @NonNull
  public final ImageView imgContrastDes;

  @NonNull
  public final ImageView imgFpvBitAdd;

  @NonNull
  public final ImageView imgFpvBitDes;

  @NonNull
  public final ImageView imgSaturationAdd;

  @NonNull
  public final ImageView imgSaturationDes;

  @NonNull
  public final ImageView imgVideoBitAdd;

  @NonNull
  public final ImageView imgVideoBitDes;

  @NonNull
  public final ImageView imgZinoRecResetCameraFormatLable;

  @NonNull
  public final ImageView imgZinoRecSdcardFormatLable;

  @NonNull
  public final ImageView ivSaveSubtitles;

  @NonNull
  public final LinearLayout llCamScale;

  /**
   * Public alias of the root: bind casts rootView for this field instead of searching for a child,
   * so it always equals the value getRoot returns.
   */
  @NonNull
  public final PercentRelativeLayout mainCameraOtherLay;

  @NonNull
  public final RelativeLayout mp48Lay;

  @NonNull
  public final ImageView mp48Swith;

  @NonNull
  public final RelativeLayout rlAcuityLay;

  @NonNull
  public final RelativeLayout rlContrastLay;

  @NonNull
  public final RelativeLayout rlSaturationLay;

  @NonNull
  public final RelativeLayout rlSaveSubtitles;

  @NonNull
  public final PercentRelativeLayout rootCamScale;

  @NonNull
  public final PercentLinearLayout rootCameraOtherLay;

  @NonNull
  public final View rootCameraParameDef;

  @NonNull
  public final RelativeLayout rootCameraParameSet;

  @NonNull
  public final PercentRelativeLayout rootGridLinesLay;

  @NonNull
  public final PercentRelativeLayout rootStyleLay;

  @NonNull
  public final PercentRelativeLayout rootSuperNight;

  @NonNull
  public final RelativeLayout rootVideoBitLay;

  /**
   * The four RecyclerView fields are only located here; no adapter or layout manager is set, and a
   * RecyclerView without a layout manager shows no items, so callers must configure them before
   * use.
   */
  @NonNull
  public final RecyclerView rvFpvResLay;

  @NonNull
  public final RecyclerView rvGridLinesLay;

  @NonNull
  public final RecyclerView rvStyleLay;

  @NonNull
  public final RecyclerView rvSuperNight;

  /**
   * The IndicatorSeekBar fields come from the hubsanlib library; bind sets no range, progress or
   * listener on them, so their starting values are whatever the layout declares.
   */
  @NonNull
  public final IndicatorSeekBar sbAcuity;

  @NonNull
  public final IndicatorSeekBar sbContrast;

  @NonNull
  public final IndicatorSeekBar sbFpvBit;

  @NonNull
  public final IndicatorSeekBar sbSaturation;

  @NonNull
  public final IndicatorSeekBar sbVideoBit;

  @NonNull
  public final AppCompatTextView superNightTip;

  @NonNull
  public final AppCompatTextView tvAcuityRestart;

  @NonNull
  public final AppCompatTextView tvAcuityValue;

  @NonNull
  public final AppCompatTextView tvCamScale;

  /**
   * Bound from the id tvCamScale16_9; the field name drops the underscore, so a search for this
   * field name among the ids will not find it.
   */
  @NonNull
  public final AppCompatTextView tvCamScale169;

  /**
   * Bound from the id tvCamScale4_3, with the underscore dropped in the same way as tvCamScale169.
   */
  @NonNull
  public final AppCompatTextView tvCamScale43;

  @NonNull
  public final AppCompatTextView tvCameraOtherTitle;

  @NonNull
  public final AppCompatTextView tvContrastRestart;

  @NonNull
  public final AppCompatTextView tvContrastValue;

  @NonNull
  public final AppCompatTextView tvFpvBitRestart;

  @NonNull
  public final AppCompatTextView tvFpvResLay;

  @NonNull
  public final AppCompatTextView tvGridLinesLay;

  @NonNull
  public final AppCompatTextView tvOtherParam;

  @NonNull
  public final AppCompatTextView tvSaturationRestart;

  @NonNull
  public final AppCompatTextView tvSaturationValue;

  @NonNull
  public final AppCompatTextView tvShootMp;

  @NonNull
  public final AppCompatTextView tvStyleLay;

  @NonNull
  public final AppCompatTextView tvVideoBitRestart;

  /**
   * The fields ending in Def, and vSuperNight, are typed as plain View, so bind accepts any view
   * class under those ids, and callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View vHdrDef;

  @NonNull
  public final View vHistogramDef;

  @NonNull
  public final View vMp48Def;

  @NonNull
  public final View vSaveSubtitlesDef;

  @NonNull
  public final View vStyleDef;

  @NonNull
  public final View vSuperNight;

  @NonNull
  public final View vhLogDef;

  @NonNull
  public final AppCompatTextView videoBitRate;

  @NonNull
  public final View videoBitRateDef;

  @NonNull
  public final View videoFormatDef;

  @NonNull
  public final RelativeLayout videoFormatLay;

  @NonNull
  public final AppCompatTextView videoFormatType;

  @NonNull
  public final RelativeLayout zinoRecResetCameraFormatLay;

  @NonNull
  public final RelativeLayout zinoRecSdcardFormatLay;

  /**
   * Private, so an instance comes only from bind, after every lookup has returned a view. Many
   * parameters share a type, so their order must match the argument list at the end of bind:
   * swapping two ImageView or AppCompatTextView arguments would still compile but would store
   * views in the wrong fields.
   */
  private DialogCameraOtherParamBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull View camScaleDef, @NonNull ScrollView camScaleView, @NonNull RelativeLayout fpvBitLay,
      @NonNull AppCompatTextView fpvBitRate, @NonNull View fpvBitRateDef, @NonNull View fpvResDef,
      @NonNull PercentRelativeLayout fpvResLay, @NonNull RelativeLayout hLogLay,
      @NonNull ImageView hLogSwith, @NonNull RelativeLayout hdrLay, @NonNull ImageView hdrSwith,
      @NonNull RelativeLayout histogramLay, @NonNull ImageView histogramSwith,
      @NonNull ImageView imgAcuityAdd, @NonNull ImageView imgAcuityDes,
      @NonNull ImageView imgContrastAdd, @NonNull ImageView imgContrastDes,
      @NonNull ImageView imgFpvBitAdd, @NonNull ImageView imgFpvBitDes,
      @NonNull ImageView imgSaturationAdd, @NonNull ImageView imgSaturationDes,
      @NonNull ImageView imgVideoBitAdd, @NonNull ImageView imgVideoBitDes,
      @NonNull ImageView imgZinoRecResetCameraFormatLable,
      @NonNull ImageView imgZinoRecSdcardFormatLable, @NonNull ImageView ivSaveSubtitles,
      @NonNull LinearLayout llCamScale, @NonNull PercentRelativeLayout mainCameraOtherLay,
      @NonNull RelativeLayout mp48Lay, @NonNull ImageView mp48Swith,
      @NonNull RelativeLayout rlAcuityLay, @NonNull RelativeLayout rlContrastLay,
      @NonNull RelativeLayout rlSaturationLay, @NonNull RelativeLayout rlSaveSubtitles,
      @NonNull PercentRelativeLayout rootCamScale, @NonNull PercentLinearLayout rootCameraOtherLay,
      @NonNull View rootCameraParameDef, @NonNull RelativeLayout rootCameraParameSet,
      @NonNull PercentRelativeLayout rootGridLinesLay, @NonNull PercentRelativeLayout rootStyleLay,
      @NonNull PercentRelativeLayout rootSuperNight, @NonNull RelativeLayout rootVideoBitLay,
      @NonNull RecyclerView rvFpvResLay, @NonNull RecyclerView rvGridLinesLay,
      @NonNull RecyclerView rvStyleLay, @NonNull RecyclerView rvSuperNight,
      @NonNull IndicatorSeekBar sbAcuity, @NonNull IndicatorSeekBar sbContrast,
      @NonNull IndicatorSeekBar sbFpvBit, @NonNull IndicatorSeekBar sbSaturation,
      @NonNull IndicatorSeekBar sbVideoBit, @NonNull AppCompatTextView superNightTip,
      @NonNull AppCompatTextView tvAcuityRestart, @NonNull AppCompatTextView tvAcuityValue,
      @NonNull AppCompatTextView tvCamScale, @NonNull AppCompatTextView tvCamScale169,
      @NonNull AppCompatTextView tvCamScale43, @NonNull AppCompatTextView tvCameraOtherTitle,
      @NonNull AppCompatTextView tvContrastRestart, @NonNull AppCompatTextView tvContrastValue,
      @NonNull AppCompatTextView tvFpvBitRestart, @NonNull AppCompatTextView tvFpvResLay,
      @NonNull AppCompatTextView tvGridLinesLay, @NonNull AppCompatTextView tvOtherParam,
      @NonNull AppCompatTextView tvSaturationRestart, @NonNull AppCompatTextView tvSaturationValue,
      @NonNull AppCompatTextView tvShootMp, @NonNull AppCompatTextView tvStyleLay,
      @NonNull AppCompatTextView tvVideoBitRestart, @NonNull View vHdrDef,
      @NonNull View vHistogramDef, @NonNull View vMp48Def, @NonNull View vSaveSubtitlesDef,
      @NonNull View vStyleDef, @NonNull View vSuperNight, @NonNull View vhLogDef,
      @NonNull AppCompatTextView videoBitRate, @NonNull View videoBitRateDef,
      @NonNull View videoFormatDef, @NonNull RelativeLayout videoFormatLay,
      @NonNull AppCompatTextView videoFormatType,
      @NonNull RelativeLayout zinoRecResetCameraFormatLay,
      @NonNull RelativeLayout zinoRecSdcardFormatLay) {
    // Plain field stores in parameter order; no view is changed, so building the binding has no
    // visible effect on the screen.
    this.rootView = rootView;
    this.camScaleDef = camScaleDef;
    this.camScaleView = camScaleView;
    this.fpvBitLay = fpvBitLay;
    this.fpvBitRate = fpvBitRate;
    this.fpvBitRateDef = fpvBitRateDef;
    this.fpvResDef = fpvResDef;
    this.fpvResLay = fpvResLay;
    this.hLogLay = hLogLay;
    this.hLogSwith = hLogSwith;
    this.hdrLay = hdrLay;
    this.hdrSwith = hdrSwith;
    this.histogramLay = histogramLay;
    this.histogramSwith = histogramSwith;
    this.imgAcuityAdd = imgAcuityAdd;
    this.imgAcuityDes = imgAcuityDes;
    this.imgContrastAdd = imgContrastAdd;
    this.imgContrastDes = imgContrastDes;
    this.imgFpvBitAdd = imgFpvBitAdd;
    this.imgFpvBitDes = imgFpvBitDes;
    this.imgSaturationAdd = imgSaturationAdd;
    this.imgSaturationDes = imgSaturationDes;
    this.imgVideoBitAdd = imgVideoBitAdd;
    this.imgVideoBitDes = imgVideoBitDes;
    this.imgZinoRecResetCameraFormatLable = imgZinoRecResetCameraFormatLable;
    this.imgZinoRecSdcardFormatLable = imgZinoRecSdcardFormatLable;
    this.ivSaveSubtitles = ivSaveSubtitles;
    this.llCamScale = llCamScale;
    this.mainCameraOtherLay = mainCameraOtherLay;
    this.mp48Lay = mp48Lay;
    this.mp48Swith = mp48Swith;
    this.rlAcuityLay = rlAcuityLay;
    this.rlContrastLay = rlContrastLay;
    this.rlSaturationLay = rlSaturationLay;
    this.rlSaveSubtitles = rlSaveSubtitles;
    this.rootCamScale = rootCamScale;
    this.rootCameraOtherLay = rootCameraOtherLay;
    this.rootCameraParameDef = rootCameraParameDef;
    this.rootCameraParameSet = rootCameraParameSet;
    this.rootGridLinesLay = rootGridLinesLay;
    this.rootStyleLay = rootStyleLay;
    this.rootSuperNight = rootSuperNight;
    this.rootVideoBitLay = rootVideoBitLay;
    this.rvFpvResLay = rvFpvResLay;
    this.rvGridLinesLay = rvGridLinesLay;
    this.rvStyleLay = rvStyleLay;
    this.rvSuperNight = rvSuperNight;
    this.sbAcuity = sbAcuity;
    this.sbContrast = sbContrast;
    this.sbFpvBit = sbFpvBit;
    this.sbSaturation = sbSaturation;
    this.sbVideoBit = sbVideoBit;
    this.superNightTip = superNightTip;
    this.tvAcuityRestart = tvAcuityRestart;
    this.tvAcuityValue = tvAcuityValue;
    this.tvCamScale = tvCamScale;
    this.tvCamScale169 = tvCamScale169;
    this.tvCamScale43 = tvCamScale43;
    this.tvCameraOtherTitle = tvCameraOtherTitle;
    this.tvContrastRestart = tvContrastRestart;
    this.tvContrastValue = tvContrastValue;
    this.tvFpvBitRestart = tvFpvBitRestart;
    this.tvFpvResLay = tvFpvResLay;
    this.tvGridLinesLay = tvGridLinesLay;
    this.tvOtherParam = tvOtherParam;
    this.tvSaturationRestart = tvSaturationRestart;
    this.tvSaturationValue = tvSaturationValue;
    this.tvShootMp = tvShootMp;
    this.tvStyleLay = tvStyleLay;
    this.tvVideoBitRestart = tvVideoBitRestart;
    this.vHdrDef = vHdrDef;
    this.vHistogramDef = vHistogramDef;
    this.vMp48Def = vMp48Def;
    this.vSaveSubtitlesDef = vSaveSubtitlesDef;
    this.vStyleDef = vStyleDef;
    this.vSuperNight = vSuperNight;
    this.vhLogDef = vhLogDef;
    this.videoBitRate = videoBitRate;
    this.videoBitRateDef = videoBitRateDef;
    this.videoFormatDef = videoFormatDef;
    this.videoFormatLay = videoFormatLay;
    this.videoFormatType = videoFormatType;
    this.zinoRecResetCameraFormatLay = zinoRecResetCameraFormatLay;
    this.zinoRecSdcardFormatLay = zinoRecSdcardFormatLay;
  }

  /**
   * Narrows the ViewBinding return type to PercentRelativeLayout and performs no lookup; it
   * returns the same object on every call.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attachment, so the layout attributes on the root element are not
   * resolved against any parent, and the caller must place the returned root in a container or
   * dialog itself.
   */
  @NonNull
  public static DialogCameraOtherParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, then delegates to bind, so this
   * method can fail in the same ways bind can.
   */
  @NonNull
  public static DialogCameraOtherParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with false the inflater returns the layout's own root,
    // which bind needs, rather than parent, while a non-null parent still supplies fitting
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.dialog_camera_other_param, parent, false);
    // Attaching is done by hand after inflation, so the same root object both joins parent and
    // goes to bind; this step needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true,
    // so the caller sees an exception while the view stays attached.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout, a PercentRelativeLayout with all the listed
   * ids beneath it. Example: a root that lacks only sbFpvBit passes every lookup before it, stops
   * at that check, and bind throws with a message naming sbFpvBit.
   */
  @NonNull
  public static DialogCameraOtherParamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: each failed check leaves it with break, which skips the return and falls
    // through to the error code after the block, so bind either returns a full binding or throws.
    missingId: {
      id = R.id.camScaleDef;
      // findChildViewById looks for the id among rootView's children and their descendants and
      // returns null when no view has it; the null check turns that into a break.
      View camScaleDef = ViewBindings.findChildViewById(rootView, id);
      if (camScaleDef == null) {
        break missingId;
      }

      id = R.id.camScaleView;
      // The generic lookup casts to the declared local type at this assignment, so a view of the
      // wrong class under this id throws here, before the null check runs.
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.fpvBitLay;
      RelativeLayout fpvBitLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvBitLay == null) {
        break missingId;
      }

      id = R.id.fpvBitRate;
      AppCompatTextView fpvBitRate = ViewBindings.findChildViewById(rootView, id);
      if (fpvBitRate == null) {
        break missingId;
      }

      id = R.id.fpvBitRateDef;
      View fpvBitRateDef = ViewBindings.findChildViewById(rootView, id);
      if (fpvBitRateDef == null) {
        break missingId;
      }

      id = R.id.fpvResDef;
      View fpvResDef = ViewBindings.findChildViewById(rootView, id);
      if (fpvResDef == null) {
        break missingId;
      }

      id = R.id.fpvResLay;
      // Same pattern with a library layout type; a platform RelativeLayout under fpvResLay would
      // fail this cast.
      PercentRelativeLayout fpvResLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvResLay == null) {
        break missingId;
      }

      id = R.id.hLogLay;
      RelativeLayout hLogLay = ViewBindings.findChildViewById(rootView, id);
      if (hLogLay == null) {
        break missingId;
      }

      id = R.id.hLogSwith;
      ImageView hLogSwith = ViewBindings.findChildViewById(rootView, id);
      if (hLogSwith == null) {
        break missingId;
      }

      id = R.id.hdrLay;
      RelativeLayout hdrLay = ViewBindings.findChildViewById(rootView, id);
      if (hdrLay == null) {
        break missingId;
      }

      id = R.id.hdrSwith;
      ImageView hdrSwith = ViewBindings.findChildViewById(rootView, id);
      if (hdrSwith == null) {
        break missingId;
      }

      id = R.id.histogramLay;
      RelativeLayout histogramLay = ViewBindings.findChildViewById(rootView, id);
      if (histogramLay == null) {
        break missingId;
      }

      id = R.id.histogramSwith;
      ImageView histogramSwith = ViewBindings.findChildViewById(rootView, id);
      if (histogramSwith == null) {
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

      id = R.id.imgFpvBitAdd;
      ImageView imgFpvBitAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgFpvBitAdd == null) {
        break missingId;
      }

      id = R.id.imgFpvBitDes;
      ImageView imgFpvBitDes = ViewBindings.findChildViewById(rootView, id);
      if (imgFpvBitDes == null) {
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

      id = R.id.imgVideoBitAdd;
      ImageView imgVideoBitAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoBitAdd == null) {
        break missingId;
      }

      id = R.id.imgVideoBitDes;
      ImageView imgVideoBitDes = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoBitDes == null) {
        break missingId;
      }

      id = R.id.imgZinoRecResetCameraFormatLable;
      ImageView imgZinoRecResetCameraFormatLable = ViewBindings.findChildViewById(rootView, id);
      if (imgZinoRecResetCameraFormatLable == null) {
        break missingId;
      }

      id = R.id.imgZinoRecSdcardFormatLable;
      ImageView imgZinoRecSdcardFormatLable = ViewBindings.findChildViewById(rootView, id);
      if (imgZinoRecSdcardFormatLable == null) {
        break missingId;
      }

      id = R.id.ivSaveSubtitles;
      ImageView ivSaveSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveSubtitles == null) {
        break missingId;
      }

      id = R.id.llCamScale;
      LinearLayout llCamScale = ViewBindings.findChildViewById(rootView, id);
      if (llCamScale == null) {
        break missingId;
      }

      // The root itself is used here instead of a child lookup, so no id is recorded and this step
      // cannot trigger the missing-view break; a root of another class throws ClassCastException
      // here.
      PercentRelativeLayout mainCameraOtherLay = (PercentRelativeLayout) rootView;

      // id still holds llCamScale's id from the previous step, but it is replaced before the next
      // lookup, so skipping a lookup for the root does not affect which view an error names.
      id = R.id.mp48Lay;
      RelativeLayout mp48Lay = ViewBindings.findChildViewById(rootView, id);
      if (mp48Lay == null) {
        break missingId;
      }

      id = R.id.mp48Swith;
      ImageView mp48Swith = ViewBindings.findChildViewById(rootView, id);
      if (mp48Swith == null) {
        break missingId;
      }

      id = R.id.rlAcuityLay;
      RelativeLayout rlAcuityLay = ViewBindings.findChildViewById(rootView, id);
      if (rlAcuityLay == null) {
        break missingId;
      }

      id = R.id.rlContrastLay;
      RelativeLayout rlContrastLay = ViewBindings.findChildViewById(rootView, id);
      if (rlContrastLay == null) {
        break missingId;
      }

      id = R.id.rlSaturationLay;
      RelativeLayout rlSaturationLay = ViewBindings.findChildViewById(rootView, id);
      if (rlSaturationLay == null) {
        break missingId;
      }

      id = R.id.rlSaveSubtitles;
      RelativeLayout rlSaveSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveSubtitles == null) {
        break missingId;
      }

      id = R.id.rootCamScale;
      PercentRelativeLayout rootCamScale = ViewBindings.findChildViewById(rootView, id);
      if (rootCamScale == null) {
        break missingId;
      }

      id = R.id.rootCameraOtherLay;
      // The only PercentLinearLayout lookup; rootCameraOtherLay must be that class, not a platform
      // LinearLayout, or this assignment fails.
      PercentLinearLayout rootCameraOtherLay = ViewBindings.findChildViewById(rootView, id);
      if (rootCameraOtherLay == null) {
        break missingId;
      }

      id = R.id.rootCameraParameDef;
      View rootCameraParameDef = ViewBindings.findChildViewById(rootView, id);
      if (rootCameraParameDef == null) {
        break missingId;
      }

      id = R.id.rootCameraParameSet;
      RelativeLayout rootCameraParameSet = ViewBindings.findChildViewById(rootView, id);
      if (rootCameraParameSet == null) {
        break missingId;
      }

      id = R.id.rootGridLinesLay;
      PercentRelativeLayout rootGridLinesLay = ViewBindings.findChildViewById(rootView, id);
      if (rootGridLinesLay == null) {
        break missingId;
      }

      id = R.id.rootStyleLay;
      PercentRelativeLayout rootStyleLay = ViewBindings.findChildViewById(rootView, id);
      if (rootStyleLay == null) {
        break missingId;
      }

      id = R.id.rootSuperNight;
      PercentRelativeLayout rootSuperNight = ViewBindings.findChildViewById(rootView, id);
      if (rootSuperNight == null) {
        break missingId;
      }

      id = R.id.rootVideoBitLay;
      RelativeLayout rootVideoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (rootVideoBitLay == null) {
        break missingId;
      }

      id = R.id.rvFpvResLay;
      // First of four list lookups in a row; each stops the bind on its own if its id is missing.
      RecyclerView rvFpvResLay = ViewBindings.findChildViewById(rootView, id);
      if (rvFpvResLay == null) {
        break missingId;
      }

      id = R.id.rvGridLinesLay;
      RecyclerView rvGridLinesLay = ViewBindings.findChildViewById(rootView, id);
      if (rvGridLinesLay == null) {
        break missingId;
      }

      id = R.id.rvStyleLay;
      RecyclerView rvStyleLay = ViewBindings.findChildViewById(rootView, id);
      if (rvStyleLay == null) {
        break missingId;
      }

      id = R.id.rvSuperNight;
      RecyclerView rvSuperNight = ViewBindings.findChildViewById(rootView, id);
      if (rvSuperNight == null) {
        break missingId;
      }

      id = R.id.sbAcuity;
      // The seek bar lookups run in field-name order: sbAcuity, sbContrast, sbFpvBit,
      // sbSaturation, sbVideoBit. If two of them are missing, the error names the earlier one in
      // this order.
      IndicatorSeekBar sbAcuity = ViewBindings.findChildViewById(rootView, id);
      if (sbAcuity == null) {
        break missingId;
      }

      id = R.id.sbContrast;
      IndicatorSeekBar sbContrast = ViewBindings.findChildViewById(rootView, id);
      if (sbContrast == null) {
        break missingId;
      }

      id = R.id.sbFpvBit;
      IndicatorSeekBar sbFpvBit = ViewBindings.findChildViewById(rootView, id);
      if (sbFpvBit == null) {
        break missingId;
      }

      id = R.id.sbSaturation;
      IndicatorSeekBar sbSaturation = ViewBindings.findChildViewById(rootView, id);
      if (sbSaturation == null) {
        break missingId;
      }

      id = R.id.sbVideoBit;
      IndicatorSeekBar sbVideoBit = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoBit == null) {
        break missingId;
      }

      id = R.id.superNightTip;
      AppCompatTextView superNightTip = ViewBindings.findChildViewById(rootView, id);
      if (superNightTip == null) {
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

      id = R.id.tvCamScale;
      AppCompatTextView tvCamScale = ViewBindings.findChildViewById(rootView, id);
      if (tvCamScale == null) {
        break missingId;
      }

      // The resource id here has an underscore that the local and the field drop, so an error for
      // this view reports the name tvCamScale16_9, not tvCamScale169.
      id = R.id.tvCamScale16_9;
      AppCompatTextView tvCamScale169 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamScale169 == null) {
        break missingId;
      }

      // Same underscore mapping: the id tvCamScale4_3 fills the field tvCamScale43.
      id = R.id.tvCamScale4_3;
      AppCompatTextView tvCamScale43 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamScale43 == null) {
        break missingId;
      }

      id = R.id.tvCameraOtherTitle;
      AppCompatTextView tvCameraOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraOtherTitle == null) {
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

      id = R.id.tvFpvBitRestart;
      AppCompatTextView tvFpvBitRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvFpvBitRestart == null) {
        break missingId;
      }

      id = R.id.tvFpvResLay;
      AppCompatTextView tvFpvResLay = ViewBindings.findChildViewById(rootView, id);
      if (tvFpvResLay == null) {
        break missingId;
      }

      id = R.id.tvGridLinesLay;
      AppCompatTextView tvGridLinesLay = ViewBindings.findChildViewById(rootView, id);
      if (tvGridLinesLay == null) {
        break missingId;
      }

      id = R.id.tvOtherParam;
      AppCompatTextView tvOtherParam = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherParam == null) {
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

      id = R.id.tvShootMp;
      AppCompatTextView tvShootMp = ViewBindings.findChildViewById(rootView, id);
      if (tvShootMp == null) {
        break missingId;
      }

      id = R.id.tvStyleLay;
      AppCompatTextView tvStyleLay = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleLay == null) {
        break missingId;
      }

      id = R.id.tvVideoBitRestart;
      AppCompatTextView tvVideoBitRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBitRestart == null) {
        break missingId;
      }

      id = R.id.vHdrDef;
      View vHdrDef = ViewBindings.findChildViewById(rootView, id);
      if (vHdrDef == null) {
        break missingId;
      }

      id = R.id.vHistogramDef;
      View vHistogramDef = ViewBindings.findChildViewById(rootView, id);
      if (vHistogramDef == null) {
        break missingId;
      }

      id = R.id.vMp48Def;
      View vMp48Def = ViewBindings.findChildViewById(rootView, id);
      if (vMp48Def == null) {
        break missingId;
      }

      id = R.id.vSaveSubtitlesDef;
      View vSaveSubtitlesDef = ViewBindings.findChildViewById(rootView, id);
      if (vSaveSubtitlesDef == null) {
        break missingId;
      }

      id = R.id.vStyleDef;
      View vStyleDef = ViewBindings.findChildViewById(rootView, id);
      if (vStyleDef == null) {
        break missingId;
      }

      id = R.id.vSuperNight;
      View vSuperNight = ViewBindings.findChildViewById(rootView, id);
      if (vSuperNight == null) {
        break missingId;
      }

      id = R.id.vhLogDef;
      View vhLogDef = ViewBindings.findChildViewById(rootView, id);
      if (vhLogDef == null) {
        break missingId;
      }

      id = R.id.videoBitRate;
      AppCompatTextView videoBitRate = ViewBindings.findChildViewById(rootView, id);
      if (videoBitRate == null) {
        break missingId;
      }

      id = R.id.videoBitRateDef;
      View videoBitRateDef = ViewBindings.findChildViewById(rootView, id);
      if (videoBitRateDef == null) {
        break missingId;
      }

      id = R.id.videoFormatDef;
      View videoFormatDef = ViewBindings.findChildViewById(rootView, id);
      if (videoFormatDef == null) {
        break missingId;
      }

      id = R.id.videoFormatLay;
      RelativeLayout videoFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (videoFormatLay == null) {
        break missingId;
      }

      id = R.id.videoFormatType;
      AppCompatTextView videoFormatType = ViewBindings.findChildViewById(rootView, id);
      if (videoFormatType == null) {
        break missingId;
      }

      id = R.id.zinoRecResetCameraFormatLay;
      RelativeLayout zinoRecResetCameraFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResetCameraFormatLay == null) {
        break missingId;
      }

      // Last lookup; passing this check means every required id has been found and the return
      // below runs.
      id = R.id.zinoRecSdcardFormatLay;
      RelativeLayout zinoRecSdcardFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSdcardFormatLay == null) {
        break missingId;
      }

      // Reached only when every check passed. It casts rootView again for the private root field,
      // so the binding holds the same object as both rootView and mainCameraOtherLay.
      return new DialogCameraOtherParamBinding((PercentRelativeLayout) rootView, camScaleDef,
          camScaleView, fpvBitLay, fpvBitRate, fpvBitRateDef, fpvResDef, fpvResLay, hLogLay,
          hLogSwith, hdrLay, hdrSwith, histogramLay, histogramSwith, imgAcuityAdd, imgAcuityDes,
          imgContrastAdd, imgContrastDes, imgFpvBitAdd, imgFpvBitDes, imgSaturationAdd,
          imgSaturationDes, imgVideoBitAdd, imgVideoBitDes, imgZinoRecResetCameraFormatLable,
          imgZinoRecSdcardFormatLable, ivSaveSubtitles, llCamScale, mainCameraOtherLay, mp48Lay,
          mp48Swith, rlAcuityLay, rlContrastLay, rlSaturationLay, rlSaveSubtitles, rootCamScale,
          rootCameraOtherLay, rootCameraParameDef, rootCameraParameSet, rootGridLinesLay,
          rootStyleLay, rootSuperNight, rootVideoBitLay, rvFpvResLay, rvGridLinesLay, rvStyleLay,
          rvSuperNight, sbAcuity, sbContrast, sbFpvBit, sbSaturation, sbVideoBit, superNightTip,
          tvAcuityRestart, tvAcuityValue, tvCamScale, tvCamScale169, tvCamScale43, tvCameraOtherTitle,
          tvContrastRestart, tvContrastValue, tvFpvBitRestart, tvFpvResLay, tvGridLinesLay,
          tvOtherParam, tvSaturationRestart, tvSaturationValue, tvShootMp, tvStyleLay,
          tvVideoBitRestart, vHdrDef, vHistogramDef, vMp48Def, vSaveSubtitlesDef, vStyleDef,
          vSuperNight, vhLogDef, videoBitRate, videoBitRateDef, videoFormatDef, videoFormatLay,
          videoFormatType, zinoRecResetCameraFormatLay, zinoRecSdcardFormatLay);    }
    // Reached only through a break, so id holds the id of the failed lookup. getResourceName
    // returns the package, type and entry form, so a failure at hdrLay gives a name ending in
    // id/hdrLay. If hdrLay and sbFpvBit were both missing, hdrLay is checked first, so only it is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved id name, so a layout mismatch appears at
    // bind time rather than later as a null field; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
