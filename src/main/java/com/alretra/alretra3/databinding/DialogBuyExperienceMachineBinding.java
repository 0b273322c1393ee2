/*
 * Binds the views of dialog_buy_experience_machine to typed final fields so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and throws at the first absent one; otherwise it builds one
 * instance holding all of them. bind can also be called directly on a tree inflated elsewhere. The
 * fields are set once in the private constructor and never reassigned, so a binding stays tied to
 * the one tree it was built from.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Holds the views of dialog_buy_experience_machine that its callers use.
 */
public final class DialogBuyExperienceMachineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBuyCareRefreshState;

  @NonNull
  public final ImageView imgBuyFinalPaymentState;

  @NonNull
  public final LinearLayout llBuyExchangeRoot;

  @NonNull
  public final LinearLayout llBuyFinalPaymentRoot;

  @NonNull
  public final TextView tvBuyExchangeAmount;

  @NonNull
  public final TextView tvBuyExperienceMachineTip;

  @NonNull
  public final TextView tvBuyFinalPaymentAmount;

  /**
   * tvBuyNow and tvBuyYet are declared as AppCompatTextView, so the layout's views with these ids
   * must be that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvBuyYet;

  private DialogBuyExperienceMachineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBuyCareRefreshState, @NonNull ImageView imgBuyFinalPaymentState,
      @NonNull LinearLayout llBuyExchangeRoot, @NonNull LinearLayout llBuyFinalPaymentRoot,
      @NonNull TextView tvBuyExchangeAmount, @NonNull TextView tvBuyExperienceMachineTip,
      @NonNull TextView tvBuyFinalPaymentAmount, @NonNull AppCompatTextView tvBuyNow,
      @NonNull AppCompatTextView tvBuyYet) {
    this.rootView = rootView;
    this.imgBuyCareRefreshState = imgBuyCareRefreshState;
    this.imgBuyFinalPaymentState = imgBuyFinalPaymentState;
    this.llBuyExchangeRoot = llBuyExchangeRoot;
    this.llBuyFinalPaymentRoot = llBuyFinalPaymentRoot;
    this.tvBuyExchangeAmount = tvBuyExchangeAmount;
    this.tvBuyExperienceMachineTip = tvBuyExperienceMachineTip;
    this.tvBuyFinalPaymentAmount = tvBuyFinalPaymentAmount;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyYet = tvBuyYet;
  }

  /**
   * Returns LinearLayout instead of ViewBinding's View, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyExperienceMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyExperienceMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because an attaching inflate returns the parent rather than
    // the new root, and bind needs the root; the parent is still passed so its layout params are
    // generated.
    View root = inflater.inflate(R.layout.dialog_buy_experience_machine, parent, false);
    // Attaching is done here by hand, so attachToParent true needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyExperienceMachineBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so after a break id holds exactly the view that
    // was absent. Checks run top to bottom and stop at the first failure: if tvBuyExchangeAmount
    // is absent, the three lookups after it never run.
    missingId: {
      id = R.id.imgBuyCareRefreshState;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      ImageView imgBuyCareRefreshState = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyCareRefreshState == null) {
        break missingId;
      }

      id = R.id.imgBuyFinalPaymentState;
      ImageView imgBuyFinalPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyFinalPaymentState == null) {
        break missingId;
      }

      id = R.id.llBuyExchangeRoot;
      LinearLayout llBuyExchangeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBuyExchangeRoot == null) {
        break missingId;
      }

      id = R.id.llBuyFinalPaymentRoot;
      LinearLayout llBuyFinalPaymentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBuyFinalPaymentRoot == null) {
        break missingId;
      }

      id = R.id.tvBuyExchangeAmount;
      TextView tvBuyExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyExperienceMachineTip;
      TextView tvBuyExperienceMachineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyExperienceMachineTip == null) {
        break missingId;
      }

      id = R.id.tvBuyFinalPaymentAmount;
      TextView tvBuyFinalPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyFinalPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      AppCompatTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvBuyYet;
      AppCompatTextView tvBuyYet = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyYet == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the root passed in to be
      // a LinearLayout.
      return new DialogBuyExperienceMachineBinding((LinearLayout) rootView, imgBuyCareRefreshState,
          imgBuyFinalPaymentState, llBuyExchangeRoot, llBuyFinalPaymentRoot, tvBuyExchangeAmount,
          tvBuyExperienceMachineTip, tvBuyFinalPaymentAmount, tvBuyNow, tvBuyYet);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // labels apart from variables. getResourceName gives the package:type/name form, so the
    // message names the qualified id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
