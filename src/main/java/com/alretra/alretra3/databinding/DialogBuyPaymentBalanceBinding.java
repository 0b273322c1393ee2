/*
 * Binds the four required views of dialog_buy_payment_balance to final fields. inflate builds the
 * tree and passes its root to bind, which looks each child up by id and then either builds the
 * binding or throws for the first absent view.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Holds the views of dialog_buy_payment_balance that its callers use.
 */
public final class DialogBuyPaymentBalanceBinding implements ViewBinding {
  /**
   * The same root object bind was given, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared AppCompatTextView, like tvBuyYet, so the views with these ids in the layout must be
   * of that class.
   */
  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final TextView tvBuyPaymentBalanceContent;

  @NonNull
  public final AppCompatTextView tvBuyYet;

  @NonNull
  public final TextView tvPaymentFeeAmount;

  private DialogBuyPaymentBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvBuyNow, @NonNull TextView tvBuyPaymentBalanceContent,
      @NonNull AppCompatTextView tvBuyYet, @NonNull TextView tvPaymentFeeAmount) {
    this.rootView = rootView;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyPaymentBalanceContent = tvBuyPaymentBalanceContent;
    this.tvBuyYet = tvBuyYet;
    this.tvPaymentFeeAmount = tvPaymentFeeAmount;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyPaymentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root that no parent holds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPaymentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_buy_payment_balance, parent, false);
    // A true flag with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPaymentBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If tvBuyYet were absent, id would still hold R.id.tvBuyYet at
    // the break, and tvPaymentFeeAmount would never be searched.
    missingId: {
      id = R.id.tvBuyNow;
      AppCompatTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvBuyPaymentBalanceContent;
      TextView tvBuyPaymentBalanceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPaymentBalanceContent == null) {
        break missingId;
      }

      id = R.id.tvBuyYet;
      AppCompatTextView tvBuyYet = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyYet == null) {
        break missingId;
      }

      id = R.id.tvPaymentFeeAmount;
      TextView tvPaymentFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFeeAmount == null) {
        break missingId;
      }

      // Built only when all four views were found.
      return new DialogBuyPaymentBalanceBinding((LinearLayout) rootView, tvBuyNow,
          tvBuyPaymentBalanceContent, tvBuyYet, tvPaymentFeeAmount);
    }
    // Turns the recorded id into its resource name for the message. Handlers that catch only other
    // exception types will not intercept this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
