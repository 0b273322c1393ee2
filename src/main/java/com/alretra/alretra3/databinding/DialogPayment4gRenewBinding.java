/*
 * Binds the dialog_payment_4g_renew layout by finding ten required descendant views of its root
 * and holding them, together with the root, in final fields. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind on an existing
 * root. bind checks each ID in turn and stops at the first one it cannot find, reporting that ID's
 * resource name in a NullPointerException. Only when all ten lookups succeed does it cast the root
 * and call the private constructor.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogPayment4gRenewBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView imgPayment4GState;

  @NonNull
  public final AppCompatTextView imgPayment4GTip;

  @NonNull
  public final PercentLinearLayout llDialog;

  @NonNull
  public final LinearLayout llPayment4GRoot;

  @NonNull
  public final RelativeLayout rlPaymentFeeAmount;

  @NonNull
  public final ScrollView svTermsContent;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final TextView tvBuyPaymentBalanceContent;

  @NonNull
  public final AppCompatTextView tvBuyYet;

  @NonNull
  public final TextView tvPaymentFeeAmount;

  /**
   * Reached only from bind, after every argument has been found, so no field is ever null.
   */
  private DialogPayment4gRenewBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView imgPayment4GState, @NonNull AppCompatTextView imgPayment4GTip,
      @NonNull PercentLinearLayout llDialog, @NonNull LinearLayout llPayment4GRoot,
      @NonNull RelativeLayout rlPaymentFeeAmount, @NonNull ScrollView svTermsContent,
      @NonNull AppCompatTextView tvBuyNow, @NonNull TextView tvBuyPaymentBalanceContent,
      @NonNull AppCompatTextView tvBuyYet, @NonNull TextView tvPaymentFeeAmount) {
    this.rootView = rootView;
    this.imgPayment4GState = imgPayment4GState;
    this.imgPayment4GTip = imgPayment4GTip;
    this.llDialog = llDialog;
    this.llPayment4GRoot = llPayment4GRoot;
    this.rlPaymentFeeAmount = rlPaymentFeeAmount;
    this.svTermsContent = svTermsContent;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyPaymentBalanceContent = tvBuyPaymentBalanceContent;
    this.tvBuyYet = tvBuyYet;
    this.tvPaymentFeeAmount = tvPaymentFeeAmount;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Returns the same root instance on every call, already cast to PercentRelativeLayout, so
    // callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static DialogPayment4gRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the root's layout parameters are left for whoever later
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayment4gRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's top view, which
    // bind needs as its root. A non-null parent still supplies layout parameters, and addView then
    // attaches the view. If attachToParent is true, a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_payment_4g_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayment4gRenewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With ten lookups, the first absent ID wins: if svTermsContent and tvBuyYet are both absent,
    // the block exits at svTermsContent and tvBuyYet is never checked.
    missingId: {
      id = R.id.imgPayment4GState;
      ImageView imgPayment4GState = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment4GState == null) {
        break missingId;
      }

      id = R.id.imgPayment4GTip;
      AppCompatTextView imgPayment4GTip = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment4GTip == null) {
        break missingId;
      }

      id = R.id.llDialog;
      PercentLinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.llPayment4GRoot;
      LinearLayout llPayment4GRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPayment4GRoot == null) {
        break missingId;
      }

      id = R.id.rlPaymentFeeAmount;
      RelativeLayout rlPaymentFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentFeeAmount == null) {
        break missingId;
      }

      id = R.id.svTermsContent;
      ScrollView svTermsContent = ViewBindings.findChildViewById(rootView, id);
      if (svTermsContent == null) {
        break missingId;
      }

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

      // The cast comes only after all ten lookups pass, so a missing descendant is reported before
      // a wrong root type is.
      return new DialogPayment4gRenewBinding((PercentRelativeLayout) rootView, imgPayment4GState,
          imgPayment4GTip, llDialog, llPayment4GRoot, rlPaymentFeeAmount, svTermsContent, tvBuyNow,
          tvBuyPaymentBalanceContent, tvBuyYet, tvPaymentFeeAmount);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
