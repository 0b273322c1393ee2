/*
 * Binds dialog_buy_exchange: nine looked-up views under a LinearLayout root, including a second
 * LinearLayout and two RelativeLayouts alongside an image and several text views. inflate builds
 * the tree and passes its root to bind, which looks up the nine children in declaration order and
 * constructs the holder only when all are present. The first absent ID aborts bind with a
 * NullPointerException naming it. A view of the wrong class at an ID aborts it with
 * ClassCastException.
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

import com.alretra.alretra3.R;

/**
 * Holds the views of dialog_buy_exchange that its callers use.
 */
public final class DialogBuyExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBuyExchangeState;

  /**
   * findChildViewById searches only the root's descendants, so this field is always a view below
   * rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llBuyExchangeRoot;

  @NonNull
  public final RelativeLayout rlBuyExchangeAmount;

  @NonNull
  public final RelativeLayout rlBuyExchangeLine;

  @NonNull
  public final TextView tvBuyExchangeAmount;

  @NonNull
  public final TextView tvBuyExchangeContent;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvBuyYet;

  /**
   * Looked up last, so a layout that lacks it passes all eight earlier checks before failing.
   */
  @NonNull
  public final TextView tvTestDeviceTitle;

  private DialogBuyExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBuyExchangeState, @NonNull LinearLayout llBuyExchangeRoot,
      @NonNull RelativeLayout rlBuyExchangeAmount, @NonNull RelativeLayout rlBuyExchangeLine,
      @NonNull TextView tvBuyExchangeAmount, @NonNull TextView tvBuyExchangeContent,
      @NonNull AppCompatTextView tvBuyNow, @NonNull AppCompatTextView tvBuyYet,
      @NonNull TextView tvTestDeviceTitle) {
    this.rootView = rootView;
    this.imgBuyExchangeState = imgBuyExchangeState;
    this.llBuyExchangeRoot = llBuyExchangeRoot;
    this.rlBuyExchangeAmount = rlBuyExchangeAmount;
    this.rlBuyExchangeLine = rlBuyExchangeLine;
    this.tvBuyExchangeAmount = tvBuyExchangeAmount;
    this.tvBuyExchangeContent = tvBuyExchangeContent;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyYet = tvBuyYet;
    this.tvTestDeviceTitle = tvTestDeviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no params from a parent, and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false to the inflater, so the return value is the inflated root. When attachToParent
    // is true the root is added below, and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_buy_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyExchangeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the nine lookups; a break leaves it at the one that
    // returned null.
    missingId: {
      id = R.id.imgBuyExchangeState;
      ImageView imgBuyExchangeState = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyExchangeState == null) {
        break missingId;
      }

      id = R.id.llBuyExchangeRoot;
      LinearLayout llBuyExchangeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBuyExchangeRoot == null) {
        break missingId;
      }

      id = R.id.rlBuyExchangeAmount;
      RelativeLayout rlBuyExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyExchangeAmount == null) {
        break missingId;
      }

      id = R.id.rlBuyExchangeLine;
      RelativeLayout rlBuyExchangeLine = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyExchangeLine == null) {
        break missingId;
      }

      id = R.id.tvBuyExchangeAmount;
      TextView tvBuyExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyExchangeContent;
      TextView tvBuyExchangeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyExchangeContent == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      AppCompatTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      // tvBuyNow and tvBuyYet are both AppCompatTextView; each must match that type or its lookup
      // throws ClassCastException.
      id = R.id.tvBuyYet;
      AppCompatTextView tvBuyYet = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyYet == null) {
        break missingId;
      }

      id = R.id.tvTestDeviceTitle;
      TextView tvTestDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDeviceTitle == null) {
        break missingId;
      }

      // All nine views are present; the root cast is the last check.
      return new DialogBuyExchangeBinding((LinearLayout) rootView, imgBuyExchangeState,
          llBuyExchangeRoot, rlBuyExchangeAmount, rlBuyExchangeLine, tvBuyExchangeAmount,
          tvBuyExchangeContent, tvBuyNow, tvBuyYet, tvTestDeviceTitle);
    }
    // Example: a tree missing both tvBuyNow and tvTestDeviceTitle breaks at the seventh lookup, so
    // the message names only tvBuyNow and the ninth lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
