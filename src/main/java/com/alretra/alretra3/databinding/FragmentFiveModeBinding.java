/*
 * Holds typed references to the views of the fragment_five_mode layout, so callers can reach them
 * without their own lookups. Either inflate the layout, which hands the new root to bind, or call
 * bind on a root that is already inflated. bind looks up each required child by id in a fixed
 * order and builds the holder only when all of them are found. The root must be a
 * PercentLinearLayout, and it is exposed both through getRoot and through modeCloseLay, which
 * refer to the same object.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.alretra3.R;

public final class FragmentFiveModeBinding implements ViewBinding {
  /**
   * Returned by getRoot; after bind has run this is the same object as modeCloseLay.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView imgExhaustionMode;

  @NonNull
  public final ImageView imgMaintenancePrompt;

  @NonNull
  public final ImageView imgOpenMode;

  @NonNull
  public final ImageView imgStopMode;

  @NonNull
  public final PercentLinearLayout modeCloseLay;

  @NonNull
  public final RelativeLayout rlModeLay;

  private FragmentFiveModeBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView imgExhaustionMode, @NonNull ImageView imgMaintenancePrompt,
      @NonNull ImageView imgOpenMode, @NonNull ImageView imgStopMode,
      @NonNull PercentLinearLayout modeCloseLay, @NonNull RelativeLayout rlModeLay) {
    this.rootView = rootView;
    this.imgExhaustionMode = imgExhaustionMode;
    this.imgMaintenancePrompt = imgMaintenancePrompt;
    this.imgOpenMode = imgOpenMode;
    this.imgStopMode = imgStopMode;
    this.modeCloseLay = modeCloseLay;
    this.rlModeLay = rlModeLay;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiveModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root instead of parent,
    // which is what bind needs; parent, if given, still supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_five_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiveModeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imgExhaustionMode;
      ImageView imgExhaustionMode = ViewBindings.findChildViewById(rootView, id);
      if (imgExhaustionMode == null) {
        break missingId;
      }

      id = R.id.imgMaintenancePrompt;
      ImageView imgMaintenancePrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgMaintenancePrompt == null) {
        break missingId;
      }

      id = R.id.imgOpenMode;
      ImageView imgOpenMode = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenMode == null) {
        break missingId;
      }

      id = R.id.imgStopMode;
      ImageView imgStopMode = ViewBindings.findChildViewById(rootView, id);
      if (imgStopMode == null) {
        break missingId;
      }

      // There is no lookup here: findChildViewById searches only below rootView, so the root is
      // taken directly. A root that is not a PercentLinearLayout fails at this cast with a
      // ClassCastException, before rlModeLay is checked.
      PercentLinearLayout modeCloseLay = (PercentLinearLayout) rootView;

      id = R.id.rlModeLay;
      RelativeLayout rlModeLay = ViewBindings.findChildViewById(rootView, id);
      if (rlModeLay == null) {
        break missingId;
      }

      return new FragmentFiveModeBinding((PercentLinearLayout) rootView, imgExhaustionMode,
          imgMaintenancePrompt, imgOpenMode, imgStopMode, modeCloseLay, rlModeLay);
    }
    // id holds the last id tried, so the message names the first missing view in the order above;
    // for example, it names imgOpenMode when both imgOpenMode and imgStopMode are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
