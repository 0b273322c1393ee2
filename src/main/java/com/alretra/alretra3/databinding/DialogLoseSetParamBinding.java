/*
 * Binds the views of the dialog_lose_set_param layout to typed final fields so callers need no
 * per-view lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and hands its root to bind, or by calling bind on a view already inflated from that
 * layout. bind looks up each required child by id and aborts with a NullPointerException naming
 * the first id it cannot find; otherwise it passes every view to the private constructor.
 * Instances only hold references, and getRoot exposes the root.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogLoseSetParamBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the same root for mainLoseSetParamLay as well, so both
   * fields point at one object.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentRelativeLayout buzzerSoundsLay;

  @NonNull
  public final ImageView buzzerSoundsSwith;

  @NonNull
  public final PercentRelativeLayout headingLightFlashingLay;

  @NonNull
  public final ImageView headingLightFlashingSwith;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot() return the
   * same instance.
   */
  @NonNull
  public final PercentRelativeLayout mainLoseSetParamLay;

  @NonNull
  public final PercentRelativeLayout mapCorrectionLay;

  @NonNull
  public final ImageView mapCorrectionSwith;

  @NonNull
  public final PercentLinearLayout rootLoseSetParamLay;

  @NonNull
  public final ScrollView svLoseSetView;

  @NonNull
  public final AppCompatTextView tvMisalignmentCoordinates;

  @NonNull
  public final AppCompatTextView tvReleaseLoss;

  @NonNull
  public final PercentRelativeLayout videoFormatLay;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * views is null.
   */
  private DialogLoseSetParamBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout buzzerSoundsLay, @NonNull ImageView buzzerSoundsSwith,
      @NonNull PercentRelativeLayout headingLightFlashingLay,
      @NonNull ImageView headingLightFlashingSwith, @NonNull PercentRelativeLayout mainLoseSetParamLay,
      @NonNull PercentRelativeLayout mapCorrectionLay, @NonNull ImageView mapCorrectionSwith,
      @NonNull PercentLinearLayout rootLoseSetParamLay, @NonNull ScrollView svLoseSetView,
      @NonNull AppCompatTextView tvMisalignmentCoordinates,
      @NonNull AppCompatTextView tvReleaseLoss, @NonNull PercentRelativeLayout videoFormatLay) {
    this.rootView = rootView;
    this.buzzerSoundsLay = buzzerSoundsLay;
    this.buzzerSoundsSwith = buzzerSoundsSwith;
    this.headingLightFlashingLay = headingLightFlashingLay;
    this.headingLightFlashingSwith = headingLightFlashingSwith;
    this.mainLoseSetParamLay = mainLoseSetParamLay;
    this.mapCorrectionLay = mapCorrectionLay;
    this.mapCorrectionSwith = mapCorrectionSwith;
    this.rootLoseSetParamLay = rootLoseSetParamLay;
    this.svLoseSetView = svLoseSetView;
    this.tvMisalignmentCoordinates = tvMisalignmentCoordinates;
    this.tvReleaseLoss = tvReleaseLoss;
    this.videoFormatLay = videoFormatLay;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoseSetParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoseSetParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. The parent is still given so the inflater
    // can build layout params for it, and the binding wraps the layout's own root rather than the
    // parent that inflate returns when it attaches. With attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_lose_set_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoseSetParamBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id is assigned before
    // each lookup, so after a break it still holds the id that was not found. Lookups run in field
    // order, so if both buzzerSoundsLay and videoFormatLay are absent, the message names
    // buzzerSoundsLay.
    missingId: {
      id = R.id.buzzerSoundsLay;
      PercentRelativeLayout buzzerSoundsLay = ViewBindings.findChildViewById(rootView, id);
      if (buzzerSoundsLay == null) {
        break missingId;
      }

      id = R.id.buzzerSoundsSwith;
      ImageView buzzerSoundsSwith = ViewBindings.findChildViewById(rootView, id);
      if (buzzerSoundsSwith == null) {
        break missingId;
      }

      id = R.id.headingLightFlashingLay;
      PercentRelativeLayout headingLightFlashingLay = ViewBindings.findChildViewById(rootView, id);
      if (headingLightFlashingLay == null) {
        break missingId;
      }

      id = R.id.headingLightFlashingSwith;
      ImageView headingLightFlashingSwith = ViewBindings.findChildViewById(rootView, id);
      if (headingLightFlashingSwith == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a PercentRelativeLayout
      // fails here with ClassCastException, but only after the four lookups above have succeeded.
      PercentRelativeLayout mainLoseSetParamLay = (PercentRelativeLayout) rootView;

      id = R.id.mapCorrectionLay;
      PercentRelativeLayout mapCorrectionLay = ViewBindings.findChildViewById(rootView, id);
      if (mapCorrectionLay == null) {
        break missingId;
      }

      id = R.id.mapCorrectionSwith;
      ImageView mapCorrectionSwith = ViewBindings.findChildViewById(rootView, id);
      if (mapCorrectionSwith == null) {
        break missingId;
      }

      id = R.id.rootLoseSetParamLay;
      PercentLinearLayout rootLoseSetParamLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLoseSetParamLay == null) {
        break missingId;
      }

      id = R.id.svLoseSetView;
      ScrollView svLoseSetView = ViewBindings.findChildViewById(rootView, id);
      if (svLoseSetView == null) {
        break missingId;
      }

      id = R.id.tvMisalignmentCoordinates;
      AppCompatTextView tvMisalignmentCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (tvMisalignmentCoordinates == null) {
        break missingId;
      }

      id = R.id.tvReleaseLoss;
      AppCompatTextView tvReleaseLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseLoss == null) {
        break missingId;
      }

      id = R.id.videoFormatLay;
      PercentRelativeLayout videoFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (videoFormatLay == null) {
        break missingId;
      }

      return new DialogLoseSetParamBinding((PercentRelativeLayout) rootView, buzzerSoundsLay,
          buzzerSoundsSwith, headingLightFlashingLay, headingLightFlashingSwith,
          mainLoseSetParamLay, mapCorrectionLay, mapCorrectionSwith, rootLoseSetParamLay,
          svLoseSetView, tvMisalignmentCoordinates, tvReleaseLoss, videoFormatLay);
    }
    // getResourceName turns the numeric id into its full resource name, ending for example in
    // id/tvReleaseLoss, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
