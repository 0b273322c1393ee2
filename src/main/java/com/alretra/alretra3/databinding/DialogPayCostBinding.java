/*
 * Wraps the inflated dialog_pay_cost view tree and keeps direct references to eight of its
 * descendants, so callers avoid repeated lookups. Both inflate overloads build the tree and pass
 * its root to bind. bind finds every required view by ID and fails with a NullPointerException
 * naming the first absent one. Otherwise it creates the instance through the private constructor.
 * All references are final, so they stay fixed once bind succeeds, and getRoot returns the same
 * root on every call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogPayCostBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final ImageView imgPayCost;

  @NonNull
  public final ImageView imgPayMode;

  @NonNull
  public final RelativeLayout rlPayCostTitle;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayCostTip;

  @NonNull
  public final TextView tvPayMode;

  /**
   * Private, so bind is the only way to get an instance, and bind has already proved each argument
   * non-null.
   */
  private DialogPayCostBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView imgDialogClose, @NonNull ImageView imgPayCost,
      @NonNull ImageView imgPayMode, @NonNull RelativeLayout rlPayCostTitle,
      @NonNull TextView tvConfirmPay, @NonNull TextView tvPayAmount, @NonNull TextView tvPayCostTip,
      @NonNull TextView tvPayMode) {
    this.rootView = rootView;
    this.imgDialogClose = imgDialogClose;
    this.imgPayCost = imgPayCost;
    this.imgPayMode = imgPayMode;
    this.rlPayCostTitle = rlPayCostTitle;
    this.tvConfirmPay = tvConfirmPay;
    this.tvPayAmount = tvPayAmount;
    this.tvPayCostTip = tvPayCostTip;
    this.tvPayMode = tvPayMode;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added by hand afterwards, so the returned
    // view is the layout's own top view, not the parent, while a non-null parent still supplies
    // layout parameters. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pay_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCostBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order of the checks decides which ID is reported: if imgPayCost and tvPayMode are both
    // absent, id still holds R.id.imgPayCost when the block exits, so that name appears in the
    // message.
    missingId: {
      id = R.id.imgDialogClose;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.imgPayCost;
      ImageView imgPayCost = ViewBindings.findChildViewById(rootView, id);
      if (imgPayCost == null) {
        break missingId;
      }

      id = R.id.imgPayMode;
      ImageView imgPayMode = ViewBindings.findChildViewById(rootView, id);
      if (imgPayMode == null) {
        break missingId;
      }

      id = R.id.rlPayCostTitle;
      RelativeLayout rlPayCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPayCostTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirmPay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayCostTip;
      TextView tvPayCostTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCostTip == null) {
        break missingId;
      }

      id = R.id.tvPayMode;
      TextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMode == null) {
        break missingId;
      }

      return new DialogPayCostBinding((PercentRelativeLayout) rootView, imgDialogClose, imgPayCost,
          imgPayMode, rlPayCostTitle, tvConfirmPay, tvPayAmount, tvPayCostTip, tvPayMode);
    }
    // getResourceName yields the full package:type/entry name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
