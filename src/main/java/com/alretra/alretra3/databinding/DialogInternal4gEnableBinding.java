/*
 * Gives typed access to the PercentRelativeLayout root and six child views of the
 * dialog_internal_4g_enable layout. inflate creates the tree and passes its root to bind. bind
 * looks up each child by ID in a fixed order and builds the binding only if every lookup succeeds.
 * If any is absent, it throws, naming the first missing ID.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogInternal4gEnableBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to PercentRelativeLayout; getRoot returns it with that type, so
   * callers need no cast.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnActivationYes;

  @NonNull
  public final AppCompatTextView btnNo;

  @NonNull
  public final LinearLayout ll4GActivationCost;

  /**
   * A child of type PercentLinearLayout found by ID, distinct from the PercentRelativeLayout root.
   */
  @NonNull
  public final PercentLinearLayout rlDialog;

  @NonNull
  public final AppCompatTextView tv4gActivationCost;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private DialogInternal4gEnableBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AppCompatTextView btnActivationYes, @NonNull AppCompatTextView btnNo,
      @NonNull LinearLayout ll4GActivationCost, @NonNull PercentLinearLayout rlDialog,
      @NonNull AppCompatTextView tv4gActivationCost, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnActivationYes = btnActivationYes;
    this.btnNo = btnNo;
    this.ll4GActivationCost = ll4GActivationCost;
    this.rlDialog = rlDialog;
    this.tv4gActivationCost = tv4gActivationCost;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternal4gEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternal4gEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; parent serves only to produce the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_internal_4g_enable, parent, false);
    // parent must not be null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternal4gEnableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the view that was absent; for example,
    // if btnNo and tvTips are both missing, btnNo is reported because it comes earlier.
    missingId: {
      id = R.id.btnActivationYes;
      AppCompatTextView btnActivationYes = ViewBindings.findChildViewById(rootView, id);
      if (btnActivationYes == null) {
        break missingId;
      }

      id = R.id.btnNo;
      AppCompatTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.ll4GActivationCost;
      LinearLayout ll4GActivationCost = ViewBindings.findChildViewById(rootView, id);
      if (ll4GActivationCost == null) {
        break missingId;
      }

      id = R.id.rlDialog;
      // The assignment casts the found view to PercentLinearLayout, so a different class under
      // this ID throws ClassCastException instead of reporting a missing view.
      PercentLinearLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tv4gActivationCost;
      AppCompatTextView tv4gActivationCost = ViewBindings.findChildViewById(rootView, id);
      if (tv4gActivationCost == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root of any other class fails at this cast with ClassCastException, not with the
      // missing-ID message.
      return new DialogInternal4gEnableBinding((PercentRelativeLayout) rootView, btnActivationYes,
          btnNo, ll4GActivationCost, rlDialog, tv4gActivationCost, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends here with NullPointerException carrying
    // the ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
