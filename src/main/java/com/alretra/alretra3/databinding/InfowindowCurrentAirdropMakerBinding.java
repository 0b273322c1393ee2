/*
 * Gives typed access to the infowindow_current_airdrop_maker layout, whose root is a
 * PercentRelativeLayout from an imported widget library. inflate builds the tree and passes its
 * root to bind, which looks up fourteen child views by id in field order and takes the fifteenth,
 * rlCurrentAirdropMaker, as the root itself. If any lookup returns null the binding is never built
 * and a NullPointerException names the first missing id; otherwise every field is final and
 * non-null for the binding's life, and getRoot returns the same object as rlCurrentAirdropMaker.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class InfowindowCurrentAirdropMakerBinding implements ViewBinding {
  /**
   * Typed as PercentRelativeLayout, so the casts in bind fail with ClassCastException if the
   * layout root is any other class.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView airDropIndex;

  @NonNull
  public final TextView airDropType;

  @NonNull
  public final ImageView imgAirDropWindow;

  /**
   * The two IndicatorSeekBar fields come from the imported library; bind casts each looked-up view
   * to that class on assignment, so a different widget class under the same id fails with
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final IndicatorSeekBar isbAirDropSpeed;

  @NonNull
  public final IndicatorSeekBar isbAirDropaltitude;

  @NonNull
  public final PercentRelativeLayout rlCurrentAirdropMaker;

  @NonNull
  public final PercentLinearLayout rlDetailAirDropRoot;

  @NonNull
  public final RelativeLayout titleRect;

  @NonNull
  public final AppCompatTextView tvAirDropAltitude;

  @NonNull
  public final AppCompatTextView tvAirDropSpeed;

  @NonNull
  public final AppCompatTextView tvAirDropSpeedTitle;

  @NonNull
  public final AppCompatTextView tvAltitudeValueTitle;

  @NonNull
  public final TextView tvClearAllAirDrop;

  @NonNull
  public final TextView tvClearCurrentAirDrop;

  @NonNull
  public final AppCompatTextView tvGoNowAirDrop;

  /**
   * Private; bind is its only caller and passes rootView twice, once as the root and once as
   * rlCurrentAirdropMaker.
   */
  private InfowindowCurrentAirdropMakerBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView airDropIndex, @NonNull TextView airDropType,
      @NonNull ImageView imgAirDropWindow, @NonNull IndicatorSeekBar isbAirDropSpeed,
      @NonNull IndicatorSeekBar isbAirDropaltitude,
      @NonNull PercentRelativeLayout rlCurrentAirdropMaker,
      @NonNull PercentLinearLayout rlDetailAirDropRoot, @NonNull RelativeLayout titleRect,
      @NonNull AppCompatTextView tvAirDropAltitude, @NonNull AppCompatTextView tvAirDropSpeed,
      @NonNull AppCompatTextView tvAirDropSpeedTitle,
      @NonNull AppCompatTextView tvAltitudeValueTitle, @NonNull TextView tvClearAllAirDrop,
      @NonNull TextView tvClearCurrentAirDrop, @NonNull AppCompatTextView tvGoNowAirDrop) {
    this.rootView = rootView;
    this.airDropIndex = airDropIndex;
    this.airDropType = airDropType;
    this.imgAirDropWindow = imgAirDropWindow;
    this.isbAirDropSpeed = isbAirDropSpeed;
    this.isbAirDropaltitude = isbAirDropaltitude;
    this.rlCurrentAirdropMaker = rlCurrentAirdropMaker;
    this.rlDetailAirDropRoot = rlDetailAirDropRoot;
    this.titleRect = titleRect;
    this.tvAirDropAltitude = tvAirDropAltitude;
    this.tvAirDropSpeed = tvAirDropSpeed;
    this.tvAirDropSpeedTitle = tvAirDropSpeedTitle;
    this.tvAltitudeValueTitle = tvAltitudeValueTitle;
    this.tvClearAllAirDrop = tvClearAllAirDrop;
    this.tvClearCurrentAirDrop = tvClearCurrentAirDrop;
    this.tvGoNowAirDrop = tvGoNowAirDrop;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfowindowCurrentAirdropMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowCurrentAirdropMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; with attachToParent true it must be non-null, since the
    // root is then added by addView before bind runs.
    View root = inflater.inflate(R.layout.infowindow_current_airdrop_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order decides only which id is reported: with both isbAirDropSpeed and tvGoNowAirDrop missing,
   * the chain stops at isbAirDropSpeed, the fourth lookup, and the message names that id alone.
   */
  @NonNull
  public static InfowindowCurrentAirdropMakerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.airDropIndex;
      TextView airDropIndex = ViewBindings.findChildViewById(rootView, id);
      if (airDropIndex == null) {
        break missingId;
      }

      id = R.id.airDropType;
      TextView airDropType = ViewBindings.findChildViewById(rootView, id);
      if (airDropType == null) {
        break missingId;
      }

      id = R.id.imgAirDropWindow;
      ImageView imgAirDropWindow = ViewBindings.findChildViewById(rootView, id);
      if (imgAirDropWindow == null) {
        break missingId;
      }

      id = R.id.isbAirDropSpeed;
      IndicatorSeekBar isbAirDropSpeed = ViewBindings.findChildViewById(rootView, id);
      if (isbAirDropSpeed == null) {
        break missingId;
      }

      id = R.id.isbAirDropaltitude;
      IndicatorSeekBar isbAirDropaltitude = ViewBindings.findChildViewById(rootView, id);
      if (isbAirDropaltitude == null) {
        break missingId;
      }

      // Taken by cast from rootView instead of a lookup, since the child search skips the root; id
      // is not updated here and still holds R.id.isbAirDropaltitude, which never matters because
      // the cast cannot return null.
      PercentRelativeLayout rlCurrentAirdropMaker = (PercentRelativeLayout) rootView;

      id = R.id.rlDetailAirDropRoot;
      PercentLinearLayout rlDetailAirDropRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailAirDropRoot == null) {
        break missingId;
      }

      id = R.id.titleRect;
      RelativeLayout titleRect = ViewBindings.findChildViewById(rootView, id);
      if (titleRect == null) {
        break missingId;
      }

      id = R.id.tvAirDropAltitude;
      AppCompatTextView tvAirDropAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAirDropAltitude == null) {
        break missingId;
      }

      id = R.id.tvAirDropSpeed;
      AppCompatTextView tvAirDropSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAirDropSpeed == null) {
        break missingId;
      }

      id = R.id.tvAirDropSpeedTitle;
      AppCompatTextView tvAirDropSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirDropSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tvAltitudeValueTitle;
      AppCompatTextView tvAltitudeValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeValueTitle == null) {
        break missingId;
      }

      id = R.id.tvClearAllAirDrop;
      TextView tvClearAllAirDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAllAirDrop == null) {
        break missingId;
      }

      id = R.id.tvClearCurrentAirDrop;
      TextView tvClearCurrentAirDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCurrentAirDrop == null) {
        break missingId;
      }

      id = R.id.tvGoNowAirDrop;
      AppCompatTextView tvGoNowAirDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoNowAirDrop == null) {
        break missingId;
      }

      // The root argument and rlCurrentAirdropMaker are the same view, so code may use either to
      // reach the root.
      return new InfowindowCurrentAirdropMakerBinding((PercentRelativeLayout) rootView, airDropIndex,
          airDropType, imgAirDropWindow, isbAirDropSpeed, isbAirDropaltitude,
          rlCurrentAirdropMaker, rlDetailAirDropRoot, titleRect, tvAirDropAltitude, tvAirDropSpeed,
          tvAirDropSpeedTitle, tvAltitudeValueTitle, tvClearAllAirDrop, tvClearCurrentAirDrop,
          tvGoNowAirDrop);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
