/*
 * Gives typed access to the views of the dialog_vs_pay_cost layout: a RelativeLayout root holding
 * three ImageViews and four TextViews. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves every child by ID and either returns a complete instance through the
 * private constructor or throws, so no caller ever holds a binding with a null field.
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

import com.alretra.alretra3.R;

public final class DialogVsPayCostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final ImageView imgPayCost;

  @NonNull
  public final ImageView imgPayMode;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayCostTip;

  @NonNull
  public final TextView tvPayMode;

  /**
   * Parameters come in the same ID order that bind uses. Four are TextViews and three are
   * ImageViews, so swapping two of a kind would still compile but wire a field to the wrong view.
   */
  private DialogVsPayCostBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDialogClose, @NonNull ImageView imgPayCost,
      @NonNull ImageView imgPayMode, @NonNull TextView tvConfirmPay, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayCostTip, @NonNull TextView tvPayMode) {
    this.rootView = rootView;
    this.imgDialogClose = imgDialogClose;
    this.imgPayCost = imgPayCost;
    this.imgPayMode = imgPayMode;
    this.tvConfirmPay = tvConfirmPay;
    this.tvPayAmount = tvPayAmount;
    this.tvPayCostTip = tvPayCostTip;
    this.tvPayMode = tvPayMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVsPayCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVsPayCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching is wanted, because inflate would then
    // return the parent rather than the layout root; the attach is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_vs_pay_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVsPayCostBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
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

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new DialogVsPayCostBinding((RelativeLayout) rootView, imgDialogClose, imgPayCost,
          imgPayMode, tvConfirmPay, tvPayAmount, tvPayCostTip, tvPayMode);
    }
    // id still holds the ID of the lookup that failed: for example R.id.imgPayCost when
    // imgDialogClose was found but imgPayCost was not. getResourceName expands it into the
    // package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
